package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.entity.EmailMessage;

public interface IEmailDAO extends IEntityDAO<EmailMessage>{
	/**
	 * 获取邮箱列表(根据邮箱种类与邮箱地址)
	 * 
	 * @param queryDto
	 * @param start
	 * @param limit
	 * @return
	 */
	public PageDTO findPager(EmailMessageQueryDTO queryDto, int start, int limit,String sidx, String sord);
	/**
	 * 邮件中最后接收的日期
	 * 
	 * @param addr
	 * @return EmailMessage
	 */
	public EmailMessage findLastestReceiveDate(String addr);
}
