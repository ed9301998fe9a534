/*
 * JPA entity tying an Attachment to an event by event number and type, under a generated id.
 * EventAttachmentDAO finds rows by eno and eventType, or by eno together with the linked
 * attachment's aid.
 */
package com.lantavio.common.tools.entity;

import com.lantavio.common.config.attachment.entity.Attachment;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class EventAttachment implements Serializable {

	@Id
	@GeneratedValue
	private Long eventAttachmentId;
	private Long eno;
	private String eventType;
	/**
	 * A default many-to-one, so rows for several events may reference one Attachment. Nothing
	 * cascades, so the Attachment must already be persisted.
	 */
	@ManyToOne
	private Attachment attachment;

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

	public Attachment getAttachment() {
		return attachment;
	}

	public void setAttachment(Attachment attachment) {
		this.attachment = attachment;
	}

}
