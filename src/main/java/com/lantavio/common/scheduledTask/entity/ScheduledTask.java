/*
 * JPA entity storing a scheduled task: its timing (taskDate, taskEndDate, timeType and a cron
 * string), the beanId and reportId it concerns, the owning company, and request details kept as
 * text. Same-named fields are exchanged with ScheduledTaskDTO and ScheduledTaskGridDTO through
 * BaseDTO copying.
 */
package com.lantavio.common.scheduledTask.entity;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;

@Entity
public class ScheduledTask implements Serializable {

	@Id
	@GeneratedValue
	private Long scheduledTaskId;
	private String scheduledTaskType;
	private String timeType;
	private Date taskDate;
	private Date taskEndDate;
	private String beanId;
	private Long reportId;
	/**
	 * Matched exactly by ScheduledTaskDAO when the query carries a company number.
	 */
	private Long companyNo;
	private String cronExpression;
	@Lob
	private String requestDtoJson;
	/**
	 * Stamped when the object is constructed; loading a row overwrites it with the stored value,
	 * so only new tasks get the current time.
	 */
	private Date createTime = new Date();
	/**
	 * Stays null until set explicitly; nothing in this class updates it on change.
	 */
	private Date lastUpdateTime;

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

	public Long getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(Long companyNo) {
		this.companyNo = companyNo;
	}

	public String getCronExpression() {
		return cronExpression;
	}

	public void setCronExpression(String cronExpression) {
		this.cronExpression = cronExpression;
	}

	public String getRequestDtoJson() {
		return requestDtoJson;
	}

	public void setRequestDtoJson(String requestDtoJson) {
		this.requestDtoJson = requestDtoJson;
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

}
