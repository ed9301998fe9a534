/*
 * Struts action that starts a mailbox scan from the saved email server settings, with its three
 * services injected through @Autowired fields.
 */
package com.lantavio.common.tools.action;

import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.tools.dto.EmailServerDTO;
import com.lantavio.common.tools.service.IEmailServerService;
import com.lantavio.common.tools.service.IEmailService;
import com.lantavio.common.tools.service.IExchangeService;
import com.lantavio.common.util.StringUtils;
import com.moyosoft.exchange.ExchangeServiceException;
import com.opensymphony.xwork2.ActionSupport;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
public class EmailAction extends ActionSupport {

	@Autowired
	private IEmailServerService emailServerService;

	@Autowired
	private IEmailService emailService;

	@Autowired
	private IExchangeService exchangeService;

	/**
	 * 按已保存的邮件服务器设置扫描收件箱：设置了Exchange服务器时经Exchange扫描，否则经POP3扫描
	 */
	public String scanEmailMessagesByUser() {
		EmailServerDTO serverDTO = emailServerService.findEmail();
		// Only the POP3 branch receives serverDTO; exchangeService.findEmail takes no arguments.
		if (StringUtils.hasText(serverDTO.getExchangeHostName())) {
			try {
				exchangeService.findEmail();
			} catch (ExchangeServiceException e) {
				// The checked ExchangeServiceException is wrapped so the action method needs no
				// throws clause.
				throw new ApplicationException("ERROR_SCAN_EMAIL/n" + e.getMessage(), e);
			}
		} else {
			emailService.scanEmail(serverDTO);
		}
		// SUCCESS is returned whenever no exception escapes, whichever branch ran.
		return SUCCESS;
	}

}
