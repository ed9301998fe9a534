/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.search;

import java.util.Date;

/**
 * Builds a Restriction on the received date.
 */
public class DateTimeCondition {

	private final Restriction previous;

	DateTimeCondition(Restriction previous) {
		this.previous = previous;
	}

	public Restriction isAfter(Date date) {
		return new Restriction(previous, true, date);
	}

	public Restriction isNot(Date date) {
		return new Restriction(previous, false, date);
	}

}
