/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.search;

import java.util.Date;

/**
 * A condition on an item's received date; and() adds a further condition that must hold too.
 */
public class Restriction {

	private final Restriction previous;
	private final boolean after;
	private final Date date;

	Restriction(Restriction previous, boolean after, Date date) {
		this.previous = previous;
		this.after = after;
		this.date = date;
	}

	public DateTimeCondition and() {
		return new DateTimeCondition(this);
	}

	public boolean accepts(Date received) {
		if (previous != null && !previous.accepts(received)) {
			return false;
		}
		return after ? received.after(date) : received.getTime() != date.getTime();
	}

}
