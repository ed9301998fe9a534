/*
 * JPA entity attaching a map of attribute values to an event identified by event number and type.
 * Each Attribute key maps to one AttributeValue, and EventEavDTO.entity2dto turns this map into
 * strings.
 */
package com.lantavio.common.tools.entity;

import com.lantavio.common.eav.entity.Attribute;
import com.lantavio.common.eav.entity.AttributeValue;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MapKeyJoinColumn;
import javax.persistence.OneToMany;

@Entity
public class EventEav implements Serializable {

	@Id
	@GeneratedValue
	private Long eventEavId;
	private Long eno;
	private String eventType;
	/**
	 * With CascadeType.ALL and orphanRemoval, saving or deleting the entity saves or deletes its
	 * values, and a value removed from the map is deleted. EAGER loads the whole map with the
	 * entity, and each key is stored as an attrId join column.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER, orphanRemoval = true)
	@MapKeyJoinColumn(name = "attrId")
	private Map<Attribute, AttributeValue> attrVals = new HashMap<Attribute, AttributeValue>();

	public Long getEventEavId() {
		return eventEavId;
	}

	public void setEventEavId(Long eventEavId) {
		this.eventEavId = eventEavId;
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

	public Map<Attribute, AttributeValue> getAttrVals() {
		return attrVals;
	}

	public void setAttrVals(Map<Attribute, AttributeValue> attrVals) {
		this.attrVals = attrVals;
	}

}
