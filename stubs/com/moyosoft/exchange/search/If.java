/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.search;

public class If {

	public static class Message {

		public static final DateTimeCondition DateTimeReceived = new DateTimeCondition(null);

	}

}
