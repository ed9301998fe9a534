/*
 * Stand-in for the Moyosoft Exchange connector (served by no registry): only the members that
 * ExchangeService calls, handing the work on to JavaMail (IMAP for the mailbox, SMTP for sending).
 */
package com.moyosoft.exchange.item;

import com.moyosoft.exchange.search.Restriction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ItemsCollection implements Iterable<ExchangeItem> {

	private final List<ExchangeItem> items;

	public ItemsCollection(List<ExchangeItem> items) {
		this.items = items;
	}

	/**
	 * The items whose received date meets the restriction; a null restriction keeps them all.
	 */
	public ItemsCollection restrict(Restriction restriction) {
		List<ExchangeItem> kept = new ArrayList<ExchangeItem>();
		for (ExchangeItem item : items) {
			if (restriction == null || restriction.accepts(item.getDateTimeReceived())) {
				kept.add(item);
			}
		}
		return new ItemsCollection(kept);
	}

	/**
	 * The items ordered by received date, oldest first (the only field there is).
	 */
	public ItemsCollection sortBy(ExchangeItemField field) {
		List<ExchangeItem> sorted = new ArrayList<ExchangeItem>(items);
		Collections.sort(sorted, new Comparator<ExchangeItem>() {
			public int compare(ExchangeItem a, ExchangeItem b) {
				return a.getDateTimeReceived().compareTo(b.getDateTimeReceived());
			}
		});
		return new ItemsCollection(sorted);
	}

	public Iterator<ExchangeItem> iterator() {
		return items.iterator();
	}

}
