/*
 * Holds an event number and type plus sidx and sord strings. These are the same two names that
 * TaskDAO's paged query passes to addOrder alongside "taskId".
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class EventTaskQueryDTO extends BaseDTO {

	private Long eno;
	private String eventType;
	private String sidx;
	private String sord;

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

	public String getSidx() {
		return sidx;
	}

	public void setSidx(String sidx) {
		this.sidx = sidx;
	}

	public String getSord() {
		return sord;
	}

	public void setSord(String sord) {
		this.sord = sord;
	}

}
