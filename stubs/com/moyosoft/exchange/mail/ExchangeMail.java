/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.mail;

import com.moyosoft.exchange.ExchangeServiceException;
import com.moyosoft.exchange.item.BodyType;
import com.moyosoft.exchange.item.ExchangeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * A mail: either read from the mailbox, or created to be sent through SMTP at the mailbox's host.
 */
public class ExchangeMail extends ExchangeItem {

	private Session session;
	private String host;
	private String login;
	private String password;
	private List<String> toRecipients = new ArrayList<String>();
	private List<String> ccRecipients = new ArrayList<String>();
	private List<String> bccRecipients = new ArrayList<String>();
	private String subject;
	private String body;
	private String fromEmailAddress;
	private List<ExchangeMailbox> toRecipientsMailboxes;
	private List<ExchangeMailbox> ccRecipientsMailboxes;
	private List<ExchangeMailbox> bccRecipientsMailboxes;
	private Date dateTimeSent;
	private Date dateTimeReceived;

	public ExchangeMail(Session session, String host, String login, String password) {
		this.session = session;
		this.host = host;
		this.login = login;
		this.password = password;
	}

	public ExchangeMail(Message message) throws Exception {
		this.subject = message.getSubject();
		this.body = text(message.getContent());
		Address[] from = message.getFrom();
		this.fromEmailAddress = from == null || from.length == 0 ? null : ((InternetAddress) from[0]).getAddress();
		this.toRecipientsMailboxes = mailboxes(message.getRecipients(Message.RecipientType.TO));
		this.ccRecipientsMailboxes = mailboxes(message.getRecipients(Message.RecipientType.CC));
		this.bccRecipientsMailboxes = mailboxes(message.getRecipients(Message.RecipientType.BCC));
		this.dateTimeSent = message.getSentDate();
		this.dateTimeReceived = message.getReceivedDate();
	}

	private static String text(Object content) throws Exception {
		if (content instanceof Multipart) {
			return text(((Multipart) content).getBodyPart(0).getContent());
		}
		return content == null ? null : content.toString();
	}

	private static List<ExchangeMailbox> mailboxes(Address[] addresses) {
		List<ExchangeMailbox> list = new ArrayList<ExchangeMailbox>();
		if (addresses != null) {
			for (Address address : addresses) {
				list.add(new ExchangeMailbox(((InternetAddress) address).getAddress()));
			}
		}
		return list;
	}

	public void setToRecipients(List<String> toRecipients) {
		this.toRecipients = toRecipients;
	}

	public void setCcRecipients(List<String> ccRecipients) {
		this.ccRecipients = ccRecipients;
	}

	public void setBccRecipients(List<String> bccRecipients) {
		this.bccRecipients = bccRecipients;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/**
	 * This stub ignores bodyType and send always marks the content as HTML, whereas the
	 * connector's setBody records the given body type.
	 */
	public void setBody(String body, BodyType bodyType) {
		this.body = body;
	}

	/**
	 * Sends the mail from the logged-in user through SMTP, logging in with the same account.
	 */
	public void send() throws ExchangeServiceException {
		try {
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress(login));
			for (String to : toRecipients) {
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
			}
			for (String cc : ccRecipients) {
				message.addRecipient(Message.RecipientType.CC, new InternetAddress(cc));
			}
			for (String bcc : bccRecipients) {
				message.addRecipient(Message.RecipientType.BCC, new InternetAddress(bcc));
			}
			message.setSubject(subject, "UTF-8");
			message.setContent(body, "text/html; charset=UTF-8");
			message.setSentDate(new Date());
			Transport transport = session.getTransport("smtp");
			transport.connect(host, login, password);
			try {
				transport.sendMessage(message, message.getAllRecipients());
			} finally {
				transport.close();
			}
		} catch (MessagingException e) {
			throw new ExchangeServiceException(e);
		}
	}

	public String getSubject() {
		return subject;
	}

	public String getBody() {
		return body;
	}

	public String getFromEmailAddress() {
		return fromEmailAddress;
	}

	public List<ExchangeMailbox> getToRecipientsMailboxes() {
		return toRecipientsMailboxes;
	}

	public List<ExchangeMailbox> getCcRecipientsMailboxes() {
		return ccRecipientsMailboxes;
	}

	public List<ExchangeMailbox> getBccRecipientsMailboxes() {
		return bccRecipientsMailboxes;
	}

	public Date getDateTimeSent() {
		return dateTimeSent;
	}

	public Date getDateTimeReceived() {
		return dateTimeReceived;
	}

}
