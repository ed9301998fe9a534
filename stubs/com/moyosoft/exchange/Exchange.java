/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange;

import com.moyosoft.exchange.folder.ExchangeFolder;
import com.moyosoft.exchange.mail.ExchangeMail;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.URLName;

/**
 * A mailbox connection: the constructors open and log in to the IMAP store of the host
 * (imaps where useHttps is true, or the JavaMail URL given, such as imap://host:3143). Ports come
 * from the JavaMail settings (mail.imap.port, mail.smtp.port) in the system properties.
 */
public class Exchange {

	private final Session session = Session.getInstance(System.getProperties());
	private final String host;
	private final String login;
	private final String password;
	private final Store store;

	public Exchange(String host, String user, String password, String domain, boolean useHttps) throws ExchangeServiceException {
		this(host, user, password, domain, new URLName(useHttps ? "imaps" : "imap", host, -1, null, null, null));
	}

	public Exchange(String host, String user, String password, String domain, String connectionUrl) throws ExchangeServiceException {
		this(host, user, password, domain, new URLName(connectionUrl));
	}

	private Exchange(String host, String user, String password, String domain, URLName url) throws ExchangeServiceException {
		this.host = url.getHost() == null ? host : url.getHost();
		this.login = domain == null || domain.length() == 0 ? user : domain + "\\" + user;
		this.password = password;
		try {
			this.store = session.getStore(url.getProtocol());
			store.connect(this.host, url.getPort(), login, password);
		} catch (MessagingException e) {
			throw new ExchangeServiceException(e);
		}
	}

	public ExchangeMail createMail() {
		return new ExchangeMail(session, host, login, password);
	}

	public ExchangeFolder getInboxFolder() throws ExchangeServiceException {
		try {
			return new ExchangeFolder(store.getFolder("INBOX"));
		} catch (MessagingException e) {
			throw new ExchangeServiceException(e);
		}
	}

}
