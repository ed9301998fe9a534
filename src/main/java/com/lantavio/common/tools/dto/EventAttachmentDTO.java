/*
 * Flattens an EventAttachment into plain values: its own id, the event number and type it belongs
 * to, and url, size, name and aid values in place of the Attachment reference.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class EventAttachmentDTO extends BaseDTO {

	private Long eventAttachmentId;
	/**
	 * eno and eventType are the two values findAllEventAttachment reads from this class to build
	 * its filter.
	 */
	private Long eno;
	private String eventType;
	private String url;
	private Long size;
	private String attachmentName;
	/**
	 * Shares its name with the Attachment property that EventAttachmentDAO filters on as ac.aid.
	 */
	private Long aid;

	public Long getEventAttachmentId() {
		return eventAttachmentId;
	}

	public void setEventAttachmentId(Long eventAttachmentId) {
		this.eventAttachmentId = eventAttachmentId;
	}

	public Long getEno() {
		return eno;
	}

	public void setEno(Long eno) {
		this.eno = eno;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}

}
