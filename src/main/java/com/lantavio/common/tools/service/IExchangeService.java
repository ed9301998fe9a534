package com.lantavio.common.tools.service;

import com.moyosoft.exchange.ExchangeServiceException;
import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.EmailServerDTO;
import com.lantavio.common.tools.dto.MailToRequestDTO;

import java.util.List;

/**
 * exchange邮件系统接口
 */
public interface IExchangeService
{
	 /**
	  * exchange（邮）服务器连接测试
	  */
	 boolean exchangeConnectionTest(EmailServerDTO emailServerDto);
	 
	 /**
	  * 发送邮件至邮箱
	  */
	 boolean sendEmail(EmailDTO email);
	 
	 /**
	  *扫描收件箱的新邮件，进行保存和查询
	  */
	 List<MailToRequestDTO>  findEmail() throws ExchangeServiceException;
	}
