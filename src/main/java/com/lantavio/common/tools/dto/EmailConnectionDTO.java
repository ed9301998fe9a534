/*
 * Holds SMTP and POP3 host names with their ports, an account user name and password, and a
 * personal string. EmailServerDTO extends it to add a record id and Exchange settings.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class EmailConnectionDTO extends BaseDTO {

	private String smtpServerAddress;
	/**
	 * Ports are boxed Long, so they can be null when unset. A caller turning one into an int port
	 * must handle that case.
	 */
	private Long smtpServerPort;
	private String pop3ServerAddress;
	private Long pop3ServerPort;
	private String userName;
	private String password;
	private String personal;

	public String getSmtpServerAddress() {
		return smtpServerAddress;
	}

	public void setSmtpServerAddress(String smtpServerAddress) {
		this.smtpServerAddress = smtpServerAddress;
	}

	public Long getSmtpServerPort() {
		return smtpServerPort;
	}

	public void setSmtpServerPort(Long smtpServerPort) {
		this.smtpServerPort = smtpServerPort;
	}

	public String getPop3ServerAddress() {
		return pop3ServerAddress;
	}

	public void setPop3ServerAddress(String pop3ServerAddress) {
		this.pop3ServerAddress = pop3ServerAddress;
	}

	public Long getPop3ServerPort() {
		return pop3ServerPort;
	}

	public void setPop3ServerPort(Long pop3ServerPort) {
		this.pop3ServerPort = pop3ServerPort;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPersonal() {
		return personal;
	}

	public void setPersonal(String personal) {
		this.personal = personal;
	}

}
