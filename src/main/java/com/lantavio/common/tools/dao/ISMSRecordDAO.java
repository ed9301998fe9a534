/*
 * Contract for SMSRecord persistence, adding one paged query that takes a filter DTO, a page range
 * and sort settings.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.SMSRecordDTO;
import com.lantavio.common.tools.entity.SMSRecord;

public interface ISMSRecordDAO extends IEntityDAO<SMSRecord>{
	
	public PageDTO findPager(SMSRecordDTO queryDto, int start, int limit,String sidx,String sord);
	

}
