/*
 * Contract for HistoryRecord persistence, adding one unpaged lookup that returns every record
 * matching a HistoryRecordDTO.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.tools.dto.HistoryRecordDTO;
import com.lantavio.common.tools.entity.HistoryRecord;

import java.util.List;

public interface IHistoryRecordDAO extends IEntityDAO<HistoryRecord> {
	
	
	/**
	 * 查询计划跟进记录
	 * 
	 * @param queryDTO
	 * @return List<HistoryRecord>
	 */
	public List<HistoryRecord> findAllHistoryRecord(HistoryRecordDTO queryDTO);
}
