/*
 * Lists the operation history records that match a filter DTO and adds new records.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.HistoryRecordDTO;

import java.util.List;

public interface IHistoryRecordService {

	/**
	 * 查找所有操作历史记录
	 */
	List<HistoryRecordDTO> findAllHistoryRecord(HistoryRecordDTO historyRecordDto);
	
	/**
	 * 添加操作历史纪录
	 */
	void saveHistoryRecord(HistoryRecordDTO historyRecordDto);
}
