/*
 * Mirrors every field of the EventTask entity as plain values: a task id and title, the event
 * number and type it belongs to, and the owner. It also holds start and end times, an all-day
 * flag, a data flag, a status and a creation time.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class EventTaskDTO extends BaseDTO {

	private Long taskId;
	private String title;
	private Long eno;
	private String eventType;
	private String owner;
	private Date startTime;
	private Date endTime;
	private boolean allDay;
	/**
	 * Starts at 0, so a new object carries 0 rather than null; a setter call can still set it to
	 * null.
	 */
	private Long dataFlag = 0L;
	/**
	 * Has no default, so it stays null until set.
	 */
	private Long taskStatus;
	private Date createTime;

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public boolean isAllDay() {
		return allDay;
	}

	public void setAllDay(boolean allDay) {
		this.allDay = allDay;
	}

	public Long getDataFlag() {
		return dataFlag;
	}

	public void setDataFlag(Long dataFlag) {
		this.dataFlag = dataFlag;
	}

	public Long getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Long taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

}
