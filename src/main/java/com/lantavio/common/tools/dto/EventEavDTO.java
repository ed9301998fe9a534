/*
 * Holds an event's attribute values as a name-to-text map instead of the entity's
 * Attribute-to-AttributeValue map. A static converter copies the id, event number and type from an
 * EventEav and has EavCommService turn the value map into strings.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import com.lantavio.common.eav.service.EavCommService;
import com.lantavio.common.tools.entity.EventEav;

import java.util.HashMap;
import java.util.Map;

public class EventEavDTO extends BaseDTO {

	private Long eventEavId;
	private Long eno;
	private String eventType;
	/**
	 * Starts as an empty map, but entity2dto replaces it wholesale with whatever the service
	 * returns.
	 */
	private Map<String, String> attrVals = new HashMap<String, String>();

	/**
	 * 属性值按属性名转换成文本
	 */
	public static void entity2dto(EventEav entity, EventEavDTO dto) {
		// Both arguments must be non-null. The dto is filled in place and nothing is returned.
		dto.setEventEavId(entity.getEventEavId());
		dto.setEno(entity.getEno());
		dto.setEventType(entity.getEventType());
		dto.setAttrVals(new EavCommService().attributeValue2String(entity.getAttrVals()));
	}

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

	public Map<String, String> getAttrVals() {
		return attrVals;
	}

	public void setAttrVals(Map<String, String> attrVals) {
		this.attrVals = attrVals;
	}

}
