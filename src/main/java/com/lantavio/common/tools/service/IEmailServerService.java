/*
 * Reads the stored mail server configuration and adds or updates it from a DTO.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.EmailServerDTO;

public interface IEmailServerService
{
	/**
	 * 查询邮件服务器配置
	 */
	public EmailServerDTO findEmail();
	
	/**
	 * 添加、编辑邮件服务器
	 */
	public void saveOrUpdateEmailServer(EmailServerDTO emailServerDto);
	
}
