/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.folder;

import com.moyosoft.exchange.ExchangeServiceException;
import com.moyosoft.exchange.item.ExchangeItem;
import com.moyosoft.exchange.item.ItemsCollection;
import com.moyosoft.exchange.mail.ExchangeMail;

import java.util.ArrayList;
import java.util.List;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;

public class ExchangeFolder {

	private final Folder folder;

	public ExchangeFolder(Folder folder) {
		this.folder = folder;
	}

	/**
	 * Reads every message of the folder into items.
	 */
	public ItemsCollection getItems() throws ExchangeServiceException {
		List<ExchangeItem> items = new ArrayList<ExchangeItem>();
		try {
			folder.open(Folder.READ_ONLY);
			try {
				for (Message message : folder.getMessages()) {
					items.add(new ExchangeMail(message));
				}
			} finally {
				folder.close(false);
			}
		} catch (Exception e) {
			throw new ExchangeServiceException(e);
		}
		return new ItemsCollection(items);
	}

}
