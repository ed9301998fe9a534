/*
 * JPA entity storing one mail message. It holds a generated id, the folder it is filed under,
 * subject, body, sender, recipient, cc and bcc strings, and send and receive dates.
 * EmailMessageDTO mirrors these fields, and EmailMessageQueryDTO holds a folderName of the same
 * name.
 */
package com.lantavio.common.tools.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

@Entity
public class EmailMessage implements Serializable {

	@Id
	@GeneratedValue
	private Long emailMessageId;
	private String folderName;
	private String subject;
	@Lob
	private String content;
	private String fromUser;
	/**
	 * toUser, cc and bcc are each one String, so several addresses have to share a single value.
	 */
	private String toUser;
	private String cc;
	private String bcc;
	private Date sendDate;
	private Date receiveDate;

	public Long getEmailMessageId() {
		return emailMessageId;
	}

	public void setEmailMessageId(Long emailMessageId) {
		this.emailMessageId = emailMessageId;
	}

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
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

	public String getFromUser() {
		return fromUser;
	}

	public void setFromUser(String fromUser) {
		this.fromUser = fromUser;
	}

	public String getToUser() {
		return toUser;
	}

	public void setToUser(String toUser) {
		this.toUser = toUser;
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

	public Date getSendDate() {
		return sendDate;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

}
