/*
 * JPA entity keyed by a generated progressId. It links an event number and type to one User and
 * one EventTask through two many-to-one references.
 */
package com.lantavio.common.tools.entity;

import com.lantavio.common.security.entity.User;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Cost implements Serializable {

	@Id
	@GeneratedValue
	private Long progressId;
	private Long eno;
	private String eventType;
	@ManyToOne
	private User users;
	@ManyToOne
	private EventTask eventTask;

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

	public User getUsers() {
		return users;
	}

	public void setUsers(User users) {
		this.users = users;
	}

	public EventTask getEventTask() {
		return eventTask;
	}

	public void setEventTask(EventTask eventTask) {
		this.eventTask = eventTask;
	}

}
