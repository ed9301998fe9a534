/*
 * JPA entity describing an EAV attribute: a generated id, a name and a type tag.
 */
package com.lantavio.common.eav.entity;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Attribute implements Serializable {

	@Id
	@GeneratedValue
	private Long attrId;
	private String attrName;
	/**
	 * Type tag read by EavCommService.getObjectByType: Long, Double or Date in any case select a
	 * conversion; any other value, or null, keeps the text.
	 */
	private String attrType;

	public Long getAttrId() {
		return attrId;
	}

	public void setAttrId(Long attrId) {
		this.attrId = attrId;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getAttrType() {
		return attrType;
	}

	public void setAttrType(String attrType) {
		this.attrType = attrType;
	}

}
