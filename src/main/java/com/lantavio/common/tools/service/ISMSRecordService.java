package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.SMSRecordDTO;

/**
 * 短信记录的服务接口
 */
public interface ISMSRecordService {
	/**
	 * 分页查询 ，返回 PageDTO
	 */
	public PageDTO findPager(SMSRecordDTO sMSRecordDTO,int start,int limit,String sidx,String sord);

	/**
	 *保存
	 */
	public void save(SMSRecordDTO sMSRecordDTO);
	
	/**
	 * 批量删除短信记录
	 */
	public void delete(Long[] ids);
	
	/**
	 * 保存短信历史记录
	 */
	public void saveSMSHistory(String userNumber, String content, boolean flag);
}
