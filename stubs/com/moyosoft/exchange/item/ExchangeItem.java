/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.item;

import java.util.Date;

public abstract class ExchangeItem {

	public abstract Date getDateTimeReceived();

}
