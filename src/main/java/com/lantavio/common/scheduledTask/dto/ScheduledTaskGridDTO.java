/*
 * One row of the scheduled-task list. Copying a ScheduledTask through BaseDTO.entity2dto fills
 * scheduledTaskId, createTime, lastUpdateTime, scheduledTaskType, taskDate, taskEndDate, timeType
 * and companyNo, whose names and types match the entity. title, description and companyName have
 * no same-named entity property, so that copy leaves them null.
 */
package com.lantavio.common.scheduledTask.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class ScheduledTaskGridDTO extends BaseDTO {

	private Long scheduledTaskId;
	private String title;
	private String description;
	private String companyName;
	/**
	 * Matches the entity's createTime, which is stamped when a ScheduledTask object is
	 * constructed.
	 */
	private Date createTime;
	/**
	 * Copied as stored, including null when the entity's lastUpdateTime was never set.
	 */
	private Date lastUpdateTime;
	private String scheduledTaskType;
	private Date taskDate;
	private Date taskEndDate;
	private String timeType;

	public Long getScheduledTaskId() {
		return scheduledTaskId;
	}

	public void setScheduledTaskId(Long scheduledTaskId) {
		this.scheduledTaskId = scheduledTaskId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setLastUpdateTime(Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	public String getScheduledTaskType() {
		return scheduledTaskType;
	}

	public void setScheduledTaskType(String scheduledTaskType) {
		this.scheduledTaskType = scheduledTaskType;
	}

	public Date getTaskDate() {
		return taskDate;
	}

	public void setTaskDate(Date taskDate) {
		this.taskDate = taskDate;
	}

	public Date getTaskEndDate() {
		return taskEndDate;
	}

	public void setTaskEndDate(Date taskEndDate) {
		this.taskEndDate = taskEndDate;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

}
