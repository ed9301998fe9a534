/*
 * Sends HTML mail with optional file attachments over SMTP and reads the POP3 inbox, recording
 * each sent mail as an OUTBOX row and scanned mail as INBOX rows through the email DAO. Each
 * connection is opened on a new Session and closed before the public method that needed it
 * returns. Methods without a connection argument load the stored settings from the email server
 * service. Sends routed through trySend turn any failure into false, while the one-argument
 * sendMail lets the exception escape. Inbox reads build unsaved entities, and only scanEmail
 * persists them.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.entity.User;
import com.lantavio.common.tools.dao.EmailMessageQueryDTO;
import com.lantavio.common.tools.dao.IEmailDAO;
import com.lantavio.common.tools.dto.EmailConnectionDTO;
import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.EmailMessageDTO;
import com.lantavio.common.tools.dto.MailToRequestDTO;
import com.lantavio.common.tools.entity.EmailMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 邮件服务：经SMTP发送、经POP3接收，收发的邮件保存在邮件表中
 */
public class EmailService implements IEmailService {
	private static final Logger LOGGER = Logger.getLogger(EmailService.class);

	@Autowired
	private IEmailServerService emailServerService;

	@Autowired
	private IEmailDAO emailDAO;

	@Autowired
	private IUserDAO userDAO;

	/**
	 * Session.getInstance builds a new session on every call; mail.smtp.auth=true makes the SMTP
	 * transport authenticate with the user name and password given to connect.
	 */
	private Session session() {
		Properties props = new Properties();
		props.put("mail.smtp.auth", "true");
		return Session.getInstance(props);
	}

	/**
	 * JavaMail treats port -1 as the protocol's default port, so a missing setting falls back to
	 * it: null gives -1, while 2525 gives 2525.
	 */
	private int port(Long port) {
		return port == null ? -1 : port.intValue();
	}

	/**
	 * Returns an open transport that the caller must close; connect throws MessagingException when
	 * the server is unreachable or rejects the login.
	 */
	private Transport smtpConnect(EmailConnectionDTO conn) throws MessagingException {
		Transport transport = session().getTransport("smtp");
		transport.connect(conn.getSmtpServerAddress(), port(conn.getSmtpServerPort()), conn.getUserName(), conn.getPassword());
		return transport;
	}

	private Store pop3Connect(EmailConnectionDTO conn) throws MessagingException {
		Store store = session().getStore("pop3");
		store.connect(conn.getPop3ServerAddress(), port(conn.getPop3ServerPort()), conn.getUserName(), conn.getPassword());
		return store;
	}

	/**
	 * Keeps only the bare address of each entry, dropping any display name, and separates them
	 * with semicolons: two addresses x and y give "x;y", and a null array gives an empty string.
	 * Each entry is cast to InternetAddress.
	 */
	private String join(Address[] addresses) {
		StringBuffer sb = new StringBuffer("");
		if (addresses != null) {
			for (Address address : addresses) {
				sb.append(sb.length() == 0 ? "" : ";").append(((InternetAddress) address).getAddress());
			}
		}
		return sb.toString();
	}

	/**
	 * 发送邮件(可带附件)，并在发件箱(OUTBOX)中保存记录
	 */
	private void send(EmailDTO email, EmailConnectionDTO conn, List<File> files) throws Exception {
		MimeMessage message = new MimeMessage(session());
		message.setFrom(new InternetAddress(conn.getUserName(), conn.getPersonal(), "UTF-8"));
		// InternetAddress.parse accepts a comma-separated list, so one To entry may hold several
		// recipients; a null To list fails at this loop.
		for (String to : email.getTo()) {
			message.addRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		}
		// Cc and Bcc arrive as semicolon-separated text, which the replace turns into the comma
		// list parse expects, so "x;y" becomes "x,y". The OUTBOX row keeps the raw semicolon text.
		if (email.getCc() != null) {
			message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(email.getCc().replace(';', ',')));
		}
		if (email.getBcc() != null) {
			message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(email.getBcc().replace(';', ',')));
		}
		message.setSubject(email.getSubject(), "UTF-8");
		Multipart multipart = new MimeMultipart();
		MimeBodyPart body = new MimeBodyPart();
		body.setContent(email.getContent(), "text/html; charset=UTF-8");
		multipart.addBodyPart(body);
		if (files != null) {
			for (File file : files) {
				MimeBodyPart part = new MimeBodyPart();
				part.attachFile(file);
				multipart.addBodyPart(part);
			}
		}
		message.setContent(multipart);
		message.setSentDate(new Date());
		// The transport opens only once the message is fully built, and the finally closes it even
		// when sendMessage throws.
		Transport transport = smtpConnect(conn);
		try {
			transport.sendMessage(message, message.getAllRecipients());
		} finally {
			transport.close();
		}

		// The OUTBOX row is written only after sendMessage returns, so a failed send leaves no
		// record; the date is read back from the Date header, which holds whole seconds.
		EmailMessage emailMessage = new EmailMessage();
		emailMessage.setFolderName("OUTBOX");
		emailMessage.setCc(email.getCc());
		emailMessage.setBcc(email.getBcc());
		emailMessage.setSendDate(message.getSentDate());
		emailMessage.setFromUser(conn.getUserName());
		emailMessage.setSubject(email.getSubject());
		emailMessage.setContent(email.getContent());
		emailMessage.setToUser(join(message.getRecipients(Message.RecipientType.TO)));
		saveEmailMessages(emailMessage);
	}

	/**
	 * Any failure is logged and reported as false, including a failure to save the OUTBOX row
	 * after the mail has already gone out.
	 */
	private boolean trySend(EmailDTO email, EmailConnectionDTO conn, List<File> files) {
		try {
			send(email, conn, files);
			return true;
		} catch (Exception e) {
			LOGGER.error("ERROR_SEND_EMAIL", e);
			return false;
		}
	}

	/**
	 * Descends through nested multiparts by always taking the first body part, so a
	 * multipart/alternative message yields its first alternative; other content goes through
	 * toString, and null stays null.
	 */
	private static String text(Object content) throws Exception {
		if (content instanceof Multipart) {
			return text(((Multipart) content).getBodyPart(0).getContent());
		}
		return content == null ? null : content.toString();
	}

	/**
	 * 读取POP3收件箱中的全部邮件；POP3不提供接收日期，以发送日期代替
	 */
	private List<EmailMessage> readInbox(EmailConnectionDTO conn) throws Exception {
		List<EmailMessage> list = new ArrayList<EmailMessage>();
		Store store = pop3Connect(conn);
		try {
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);
			try {
				// Content is read while the folder is still open, because message content cannot
				// be fetched once the folder is closed.
				for (Message message : inbox.getMessages()) {
					EmailMessage em = new EmailMessage();
					em.setFolderName("INBOX");
					em.setSubject(message.getSubject());
					em.setContent(text(message.getContent()));
					em.setFromUser(join(message.getFrom()));
					em.setToUser(join(message.getRecipients(Message.RecipientType.TO)));
					em.setCc(join(message.getRecipients(Message.RecipientType.CC)));
					em.setSendDate(message.getSentDate());
					em.setReceiveDate(message.getSentDate());
					list.add(em);
				}
			} finally {
				inbox.close(false);
			}
		} finally {
			store.close();
		}
		return list;
	}

	private EmailMessageDTO toDTO(EmailMessage entity) {
		EmailMessageDTO dto = new EmailMessageDTO();
		EmailMessageDTO.entity2dto(entity, dto);
		return dto;
	}

	public void mailSmtpConnection() {
		mailSmtpConnection(emailServerService.findEmail());
	}

	public void mailSmtpConnection(EmailConnectionDTO connectionDTO) {
		try {
			smtpConnect(connectionDTO).close();
		} catch (MessagingException e) {
			throw new ApplicationException("ERROR_SMTP_CONNECTION/n" + e.getMessage(), e);
		}
	}

	public boolean sendEmailConnTest(EmailConnectionDTO connectionDto) {
		try {
			mailSmtpConnection(connectionDto);
			return true;
		} catch (ApplicationException e) {
			return false;
		}
	}

	public boolean receiveEmailConnTest(EmailConnectionDTO connectionDto) {
		try {
			pop3Connect(connectionDto).close();
			return true;
		} catch (MessagingException e) {
			return false;
		}
	}

	/**
	 * 0：收发均正常；1：SMTP连接失败；2：POP3连接失败
	 */
	public int emailConnTest(EmailConnectionDTO connectionDto) {
		// POP3 is tried only if SMTP succeeds, so when both would fail the result is 1, not 2.
		if (!sendEmailConnTest(connectionDto)) {
			return 1;
		}
		return receiveEmailConnTest(connectionDto) ? 0 : 2;
	}

	public PageDTO getEamilMessage(EmailConnectionDTO connectionDto, int start, int limit) {
		try {
			List<EmailMessage> inbox = readInbox(connectionDto);
			List<EmailMessageDTO> dtos = new ArrayList<EmailMessageDTO>();
			// Pages the whole inbox in memory with both bounds clamped to its size: with 2
			// messages, start 0 and limit 10 take subList(0, 2), and start 5 gives an empty page
			// while totalSize stays 2. A negative bound makes subList throw, which the catch turns
			// into an ApplicationException.
			for (EmailMessage em : inbox.subList(Math.min(start, inbox.size()), Math.min(start + limit, inbox.size()))) {
				dtos.add(toDTO(em));
			}
			PageDTO page = new PageDTO();
			page.setData(dtos);
			page.setTotalSize(inbox.size());
			return page;
		} catch (Exception e) {
			throw new ApplicationException("ERROR_RECEIVE_EMAIL/n" + e.getMessage(), e);
		}
	}

	/**
	 * 保存收件箱中比该账户已保存的最新邮件更新的邮件
	 */
	@Transactional
	public List<MailToRequestDTO> scanEmail(EmailConnectionDTO connectionDTO) {
		List<MailToRequestDTO> list = new ArrayList<MailToRequestDTO>();
		EmailMessage last = emailDAO.findLastestReceiveDate(connectionDTO.getUserName());
		List<EmailMessage> inbox;
		try {
			inbox = readInbox(connectionDTO);
		} catch (Exception e) {
			throw new ApplicationException("ERROR_RECEIVE_EMAIL/n" + e.getMessage(), e);
		}
		for (EmailMessage em : inbox) {
			// When a latest row exists, a message is kept only if its receive date is strictly
			// after that row's: with the latest at 10:00, mail dated 10:00 or undated is skipped
			// and 10:01 is kept. With no such row, every message is saved.
			if (last != null && (em.getReceiveDate() == null || !em.getReceiveDate().after(last.getReceiveDate()))) {
				continue;
			}
			emailDAO.save(em);
			MailToRequestDTO dto = new MailToRequestDTO();
			dto.setMailId(em.getEmailMessageId());
			dto.setMailTitle(em.getSubject());
			dto.setMailContent(em.getContent());
			dto.setMailFrom(em.getFromUser());
			list.add(dto);
		}
		return list;
	}

	@Transactional
	public boolean saveReceiveMessages(EmailConnectionDTO connectionDto) {
		try {
			// The list of newly saved mails is discarded; only ApplicationException becomes false,
			// so other exceptions still escape.
			scanEmail(connectionDto);
			return true;
		} catch (ApplicationException e) {
			LOGGER.error(e);
			return false;
		}
	}

	@Transactional
	public Long saveEmailMessages(EmailMessage emailMessage) {
		emailDAO.save(emailMessage);
		return emailMessage.getEmailMessageId();
	}

	@Transactional
	public boolean sendMail(EmailDTO email) throws Exception {
		// This overload skips trySend, so any failure is thrown to the caller and true comes back
		// only after a successful send and save.
		send(email, emailServerService.findEmail(), null);
		return true;
	}

	@Transactional
	public PageDTO getEmailMessage(EmailMessageQueryDTO emailMessageQueryDTO, int start, int limit, String sidx, String sord) {
		PageDTO p = emailDAO.findPager(emailMessageQueryDTO, start, limit, sidx, sord);
		List<EmailMessageDTO> dtos = new ArrayList<EmailMessageDTO>();
		for (Object entity : p.getData()) {
			dtos.add(toDTO((EmailMessage) entity));
		}
		p.setData(dtos);
		return p;
	}

	@Transactional
	public EmailMessageDTO findById(Long id) {
		return toDTO(emailDAO.findById(id));
	}

	@Transactional
	public void deleteEmailMessage(Long[] ids) {
		emailDAO.deleteByIds(ids);
	}

	@Transactional
	public boolean sendMailByLoginName(String loginName, String msgSubject, String msgContent) {
		EmailDTO email = new EmailDTO();
		email.setSubject(msgSubject);
		email.setContent(msgContent);
		return sendMail(email, emailServerService.findEmail(), loginName);
	}

	@Transactional
	public boolean sendMail(EmailDTO emailDTO, EmailConnectionDTO connectionDTO) {
		return trySend(emailDTO, connectionDTO, null);
	}

	/**
	 * 发给该登录名用户的邮箱
	 */
	@Transactional
	public boolean sendMail(EmailDTO emailDTO, EmailConnectionDTO connectionDTO, String loginName) {
		// The user's email replaces any To list on the DTO, which is changed in place; this lookup
		// runs outside trySend, so its exceptions propagate instead of becoming false.
		User user = userDAO.findUniqueBy("loginName", loginName);
		emailDTO.setTo(Arrays.asList(user.getEmail()));
		return sendMail(emailDTO, connectionDTO);
	}

	@Transactional
	public boolean sendMail(EmailDTO emailDTO, List<File> uploadAttachments) {
		return trySend(emailDTO, emailServerService.findEmail(), uploadAttachments);
	}

}
