/*
 * Describes one message as a sender, a list of recipient addresses, cc and bcc strings, a subject
 * and a body, all plain properties.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.List;

public class EmailDTO extends BaseDTO {

	private String from;
	/**
	 * to is a List of address strings, while cc and bcc are each a single String. The getter
	 * returns the same list the setter received, so changes made through either side are shared.
	 */
	private List<String> to;
	private String cc;
	private String bcc;
	private String subject;
	private String content;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public List<String> getTo() {
		return to;
	}

	public void setTo(List<String> to) {
		this.to = to;
	}

	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	public String getBcc() {
		return bcc;
	}

	public void setBcc(String bcc) {
		this.bcc = bcc;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
