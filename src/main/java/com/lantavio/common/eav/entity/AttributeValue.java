/*
 * JPA entity holding one EAV value under a generated number.
 */
package com.lantavio.common.eav.entity;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class AttributeValue implements Serializable {

	@Id
	@GeneratedValue
	private Long attrValsNo;
	/**
	 * Typed as Serializable so one column can carry the Long, Double, Date or String that
	 * EavCommService builds; length caps the column at 4000.
	 */
	@Column(length = 4000)
	private Serializable attrValue;

	public Long getAttrValsNo() {
		return attrValsNo;
	}

	public void setAttrValsNo(Long attrValsNo) {
		this.attrValsNo = attrValsNo;
	}

	public Serializable getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(Serializable attrValue) {
		this.attrValue = attrValue;
	}

}
