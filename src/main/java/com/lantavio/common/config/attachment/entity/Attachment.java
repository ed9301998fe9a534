/*
 * JPA entity for an attachment record: an id generated on save plus url, name, size and creator
 * columns, each a plain property with getter and setter.
 */
package com.lantavio.common.config.attachment.entity;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Attachment implements Serializable {

	/**
	 * Null until the entity is saved and the generated key is assigned;
	 * BaseDAOImplHibernate.findById looks records up by this key.
	 */
	@Id
	@GeneratedValue
	private Long aid;
	private String url;
	private String attachmentName;
	private Long size;
	private String creator;

	public Long getAid() {
		return aid;
	}

	public void setAid(Long aid) {
		this.aid = aid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getAttachmentName() {
		return attachmentName;
	}

	public void setAttachmentName(String attachmentName) {
		this.attachmentName = attachmentName;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

}
