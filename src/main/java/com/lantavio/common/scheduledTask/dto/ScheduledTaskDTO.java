/*
 * Form-side view of a scheduled task. CronExpConversion reads taskDate and timeType from it to
 * build a cron string. BaseDTO copying with ScheduledTask moves the same-named fields, but
 * requestDTO has no counterpart there, as the entity keeps only the text field requestDtoJson.
 */
package com.lantavio.common.scheduledTask.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class ScheduledTaskDTO extends BaseDTO {

	private Long scheduledTaskId;
	private String scheduledTaskType;
	/**
	 * One of on_off, day, week or month; CronExpConversion rejects anything else.
	 */
	private String timeType;
	/**
	 * Gives the second, minute and hour of every cron string, plus day, month or year depending on
	 * timeType; must not be null for conversion.
	 */
	private Date taskDate;
	private Date taskEndDate;
	private String beanId;
	private Long reportId;
	private ScheduledTaskRequestDTO requestDTO;

	public Long getScheduledTaskId() {
		return scheduledTaskId;
	}

	public void setScheduledTaskId(Long scheduledTaskId) {
		this.scheduledTaskId = scheduledTaskId;
	}

	public String getScheduledTaskType() {
		return scheduledTaskType;
	}

	public void setScheduledTaskType(String scheduledTaskType) {
		this.scheduledTaskType = scheduledTaskType;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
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

	public String getBeanId() {
		return beanId;
	}

	public void setBeanId(String beanId) {
		this.beanId = beanId;
	}

	public Long getReportId() {
		return reportId;
	}

	public void setReportId(Long reportId) {
		this.reportId = reportId;
	}

	public ScheduledTaskRequestDTO getRequestDTO() {
		return requestDTO;
	}

	public void setRequestDTO(ScheduledTaskRequestDTO requestDTO) {
		this.requestDTO = requestDTO;
	}

}
