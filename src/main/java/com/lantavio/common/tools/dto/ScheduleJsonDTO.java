/*
 * Holds one schedule entry as flat properties: id, title, start and end dates, an all-day flag,
 * owner, introduction, location, a numeric status and a className string. Its start, end and
 * status names differ from TaskDTO's startTime, endTime and taskStatus. Copying a task into it
 * therefore needs an explicit field-by-field mapping.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class ScheduleJsonDTO extends BaseDTO {

	private Long id;
	private String title;
	private Date start;
	private Date end;
	/**
	 * A primitive boolean, so an entry that never had it set reads as false.
	 */
	private boolean allDay;
	private String owner;
	private String introduction;
	private String location;
	private Long status;
	private String className;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Date getStart() {
		return start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getEnd() {
		return end;
	}

	public void setEnd(Date end) {
		this.end = end;
	}

	public boolean isAllDay() {
		return allDay;
	}

	public void setAllDay(boolean allDay) {
		this.allDay = allDay;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

}
