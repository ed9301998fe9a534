/*
 * Carries a task's id, title, introduction, location, owner, start and end times, all-day flag and
 * status. TaskDAO.findSameTimeTask reads owner, startTime, endTime and allDay from it to decide
 * whether the owner already has a timed task in that window.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class TaskDTO extends BaseDTO {

	private Long taskId;
	private String title;
	private String introduction;
	private String location;
	private String owner;
	private Date startTime;
	private Date endTime;
	/**
	 * Defaults to false. When it is true, findSameTimeTask returns false without querying, so
	 * all-day tasks are never checked for clashes.
	 */
	private boolean allDay;
	private Long taskStatus;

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

	public Long getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Long taskStatus) {
		this.taskStatus = taskStatus;
	}

}
