/*
 * Mirrors the Cost entity's key, event number and event type. Where Cost holds User and EventTask
 * references, this class carries only scalar values: a user id and two name strings, and a task
 * id, title and status.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class CostDTO extends BaseDTO {

	private Long progressId;
	private Long eno;
	private String eventType;
	private Long userId;
	private String userName;
	private String fullName;
	/**
	 * taskId, title and status sit beside the user fields. Nothing here ties them to one
	 * EventTask, so whoever fills them must keep them consistent.
	 */
	private Long taskId;
	private String title;
	private Long status;

	public Long getProgressId() {
		return progressId;
	}

	public void setProgressId(Long progressId) {
		this.progressId = progressId;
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

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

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

	public Long getStatus() {
		return status;
	}

	public void setStatus(Long status) {
		this.status = status;
	}

}
