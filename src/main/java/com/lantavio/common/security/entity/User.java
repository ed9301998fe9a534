/*
 * JPA entity for an application user, mapped to table T_USER with a generated id.
 */
package com.lantavio.common.security.entity;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "T_USER")
public class User implements Serializable {

	@Id
	@GeneratedValue
	private Long userId;
	/**
	 * LDAPService finds users by this field through findUniqueBy; no unique constraint is
	 * declared, so two rows with one login name would make that lookup throw.
	 */
	private String loginName;
	private String fullName;
	private String email;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

}
