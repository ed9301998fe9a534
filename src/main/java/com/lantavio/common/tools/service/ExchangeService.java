/*
 * Sends mail and imports inbox mail through an Exchange server client, and keeps a local copy of
 * each message. Both sendEmail and findEmail first call init, which reads the stored server
 * configuration and builds the client held in mExchange. exchangeConnectionTest builds the same
 * client from a passed configuration and also overwrites mExchange. Sent mail is saved under
 * folder OUTBOX through the email service. Inbox mail newer than the latest saved receive date for
 * the configured user is stored under INBOX and returned as request DTOs. Client errors show up as
 * a false result or a shortened list, not as a thrown exception.
 */
package com.lantavio.common.tools.service;

import com.moyosoft.exchange.Exchange;
import com.moyosoft.exchange.ExchangeServiceException;
import com.moyosoft.exchange.folder.ExchangeFolder;
import com.moyosoft.exchange.item.BodyType;
import com.moyosoft.exchange.item.ExchangeItem;
import com.moyosoft.exchange.item.ExchangeItemField;
import com.moyosoft.exchange.item.ItemsCollection;
import com.moyosoft.exchange.mail.ExchangeMail;
import com.moyosoft.exchange.mail.ExchangeMailbox;
import com.moyosoft.exchange.search.If;
import com.moyosoft.exchange.search.Restriction;
import com.lantavio.common.tools.dao.IEmailDAO;
import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.EmailServerDTO;
import com.lantavio.common.tools.dto.MailToRequestDTO;
import com.lantavio.common.tools.entity.EmailMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 *exchange邮服务类的实现
 */
public class ExchangeService implements IExchangeService
{
	private static final Logger LOGGER = Logger.getLogger(ExchangeService.class);
	@Autowired
	private IEmailServerService emailServerService;
	
	
	@Autowired
	private IEmailService emailService;
	
	@Autowired
	private IEmailDAO emailDAO;
	
	/**
	 * Shared client that init or exchangeConnectionTest replaces on every call, so it holds
	 * whichever configuration was used last.
	 */
	private Exchange mExchange;
	
	/**
	 * Configuration read by the last init call; findEmail uses its user name to find where the
	 * previous scan stopped.
	 */
	private EmailServerDTO dto; 
	/**
	 * Picks the client constructor by the connection URL: null or empty uses the host with the
	 * https flag, and any other value passes that URL instead. Throws ExchangeServiceException if
	 * the client cannot be built.
	 */
	private void init() throws ExchangeServiceException{
		// The result is read on the next line without a null check, so a configuration must
		// already be stored.
		this.dto = this.emailServerService.findEmail();
		// Initializing the Moyosoft Exchange Server Client Connector
		if(dto.getSpecifyConnectionUrl()==null||dto.getSpecifyConnectionUrl().equals("")){
			this.mExchange =
			  new Exchange(
			    /*exchange服务器地址*/dto.getExchangeHostName(), 
			    /*用户名*/dto.getExchangeUserName(), 
			    /*用户密码*/dto.getExchangePassword(), 
			    /*域名*/dto.getDomain(),
			    /*是否使用安全链接（true:https false:http）*/dto.isUseHttps());
		}else{
			this.mExchange =
			  new Exchange(
			    /*exchange服务器地址*/dto.getExchangeHostName(), 
			    /*用户名*/dto.getExchangeUserName(), 
			    /*用户密码*/dto.getExchangePassword(), 
			    /*域名*/dto.getDomain(),
			    /*指定的连接地址*/dto.getSpecifyConnectionUrl());
		}
	}
	/**
	 * @{inheritDoc}
	 */
	@Transactional
	public boolean exchangeConnectionTest(EmailServerDTO dto)
	{
		try
		{ // Initializing the Moyosoft Exchange Server Client Connector
			// Success means only that the client constructor did not throw; no mail is sent or
			// read here.
			if(dto.getSpecifyConnectionUrl()==null||dto.getSpecifyConnectionUrl().equals("")){
				this.mExchange =
				  new Exchange(
				    /*exchange服务器地址*/dto.getExchangeHostName(), 
				    /*用户名*/dto.getExchangeUserName(), 
				    /*用户密码*/dto.getExchangePassword(), 
				    /*域名*/dto.getDomain(),
				    /*是否使用安全链接（true:https false:http）*/dto.isUseHttps());
			}else{
				this.mExchange =
				  new Exchange(
				    /*exchange服务器地址*/dto.getExchangeHostName(), 
				    /*用户名*/dto.getExchangeUserName(), 
				    /*用户密码*/dto.getExchangePassword(), 
				    /*域名*/dto.getDomain(),
				    /*指定的连接地址*/dto.getSpecifyConnectionUrl());
			}
		}
		catch (ExchangeServiceException ex)
		{
			// Any client error becomes false, and the exception is printed to standard error
			// rather than logged.
			ex.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * @{inheritDoc}
	 */
	@Transactional
	public boolean sendEmail(EmailDTO dto)
	{
		try {
			
			// init runs on every send, so changed server settings apply to the next mail.
			this.init();
			
			// Sending a Mail
			ExchangeMail mail = this.mExchange.createMail();
			// To recipients arrive as a list, while cc and bcc arrive as one string split on
			// semicolons, e.g. "a@x;b@y" gives two addresses.
			mail.setToRecipients(dto.getTo());    //设置收件人
			// Null or empty cc is skipped so no blank recipient is added; bcc below follows the
			// same rule.
			if(dto.getCc() != null && !dto.getCc().equals("")){
				mail.setCcRecipients(Arrays.asList(dto.getCc().split(";")));    //设置抄送
			}
			if(dto.getBcc() != null && !dto.getBcc().equals("")){
				mail.setBccRecipients(Arrays.asList(dto.getBcc().split(";")));    //设置密送
			}
			mail.setSubject(dto.getSubject());  //设置主题
			// The body is always sent as HTML.
			mail.setBody(dto.getContent(), BodyType.Html); //设置内容
			mail.send();       //发送

			//保存发件箱中的记录
			EmailMessage emailMessage = new EmailMessage();
			emailMessage.setFolderName("OUTBOX");
			emailMessage.setCc(dto.getCc());
			emailMessage.setBcc(dto.getBcc());
			emailMessage.setSendDate(new Date());
			emailMessage.setFromUser(dto.getFrom());
			emailMessage.setSubject(dto.getSubject());
			emailMessage.setContent(dto.getContent());
			// To recipients are joined with semicolons, the same format in which cc and bcc are
			// stored.
			emailMessage.setToUser(this.receiveAddressToString(dto.getTo()));
			this.emailService.saveEmailMessages(emailMessage);
			
		} catch (ExchangeServiceException e) {
			LOGGER.error(e);
			return false;
		}
		
		return true;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Transactional
	public List<MailToRequestDTO> findEmail()
	{
		List<MailToRequestDTO> list = new ArrayList<MailToRequestDTO>();
		try
		{
			this.init();
			
			// Retrieving the connected user Inbox Folder
			ExchangeFolder inbox = this.mExchange.getInboxFolder();
			// Latest stored inbox message for this user, or null if there is none; its receive
			// date marks where this scan resumes.
			EmailMessage emailMessage = this.emailDAO.findLastestReceiveDate(dto.getExchangeUserName());
			
			// Stays null when nothing is stored yet or the stored message has no receive date.
			Restriction restriction = null;
			if(emailMessage != null && emailMessage.getReceiveDate() != null){
				// Keeps only items received after the stored date and not at that exact time.
				restriction = If.Message.DateTimeReceived.isAfter(emailMessage.getReceiveDate()).and()
				.isNot(emailMessage.getReceiveDate());
			}
			
					
			// Looping through the filtered result sorted by receive time and saving
			// each mail that was not saved yet
			ItemsCollection item = inbox.getItems().restrict(restriction).sortBy(ExchangeItemField.item_DateTimeReceived);
			for (ExchangeItem excI : item)
			{
				ExchangeMail mail = (ExchangeMail) excI; // Items retrieved from folders are cast to their correct object type.
				// Second guard that skips a mail whose receive time equals the stored one to the
				// millisecond.
				if(emailMessage != null 
						&& emailMessage.getReceiveDate().getTime() == mail.getDateTimeReceived().getTime())
				{ //去重
					continue;
				}
				
				//保存到表格
				EmailMessage em = new EmailMessage();
				em.setFolderName("INBOX");
				em.setSubject(mail.getSubject());
				em.setContent(mail.getBody());
				em.setFromUser(mail.getFromEmailAddress());
				em.setToUser(this.mailboxesToString(mail.getToRecipientsMailboxes()));
				em.setBcc(this.mailboxesToString(mail.getBccRecipientsMailboxes()));
				em.setCc(this.mailboxesToString(mail.getCcRecipientsMailboxes()));
				em.setSendDate(mail.getDateTimeSent());
				em.setReceiveDate(mail.getDateTimeReceived());
				this.emailDAO.merge(em);

				// This local dto shadows the configuration field for the rest of the loop.
				MailToRequestDTO dto = new MailToRequestDTO();
				// The mail id is read from em after the merge.
				dto.setMailId(em.getEmailMessageId());
				dto.setMailTitle(mail.getSubject());
				dto.setMailContent(mail.getBody());
				dto.setMailFrom(mail.getFromEmailAddress());
				list.add(dto);
			}

		}
		catch (ExchangeServiceException e1)
		{
			// On a client error, the list returned holds whatever was saved before the failure,
			// and it may be empty.
			e1.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Joins mailbox addresses with semicolons and no leading separator; a null list gives "".
	 * Example: mailboxes a@x and b@y give "a@x;b@y".
	 */
	private String mailboxesToString(List<ExchangeMailbox> embs) throws ExchangeServiceException{
		StringBuffer sb = new StringBuffer("");
		if(embs != null){
			for(ExchangeMailbox emb : embs){
				if(sb.toString().equals("")){
					sb.append(emb.getEmailAddress());
				}else{
					sb.append(";"+emb.getEmailAddress());
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Same joining as mailboxesToString, but for plain address strings.
	 */
	private String receiveAddressToString(List<String> tos){
		StringBuffer sb = new StringBuffer("");
		if(tos != null){
			for(String to : tos){
				if(sb.toString().equals("")){
					sb.append(to);
				}else{
					sb.append(";"+to);
				}
			}
		}
		return sb.toString();
	}

}
