/*
 * JPA entity holding one mail server configuration under a generated id. It stores SMTP and POP3
 * hosts and ports, an account user name, password and personal string, plus Exchange host, user
 * name, password, domain, an HTTPS flag and a connection URL. EmailConnectionDTO carries the
 * SMTP/POP3 and account fields and EmailServerDTO adds the rest. The two DTO levels together match
 * this entity field for field.
 */
package com.lantavio.common.tools.entity;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class EmailServer implements Serializable {

	@Id
	@GeneratedValue
	private Long emailServerId;
	private String smtpServerAddress;
	/**
	 * Ports are boxed Long, so a row may leave them null; code opening a connection from them must
	 * check before unboxing.
	 */
	private Long smtpServerPort;
	private String pop3ServerAddress;
	private Long pop3ServerPort;
	private String userName;
	/**
	 * Both password fields are ordinary String columns with no conversion in this class, so
	 * whatever is set is what gets stored.
	 */
	private String password;
	private String personal;
	private String exchangeHostName;
	private String exchangeUserName;
	private String exchangePassword;
	private String domain;
	/**
	 * A primitive boolean, so the column cannot hold null and a new entity reads false until set.
	 */
	private boolean useHttps;
	/**
	 * A free-form URL string; nothing here checks it against the Exchange host name or the HTTPS
	 * flag.
	 */
	private String specifyConnectionUrl;

	public Long getEmailServerId() {
		return emailServerId;
	}

	public void setEmailServerId(Long emailServerId) {
		this.emailServerId = emailServerId;
	}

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

	public String getExchangeHostName() {
		return exchangeHostName;
	}

	public void setExchangeHostName(String exchangeHostName) {
		this.exchangeHostName = exchangeHostName;
	}

	public String getExchangeUserName() {
		return exchangeUserName;
	}

	public void setExchangeUserName(String exchangeUserName) {
		this.exchangeUserName = exchangeUserName;
	}

	public String getExchangePassword() {
		return exchangePassword;
	}

	public void setExchangePassword(String exchangePassword) {
		this.exchangePassword = exchangePassword;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public boolean isUseHttps() {
		return useHttps;
	}

	public void setUseHttps(boolean useHttps) {
		this.useHttps = useHttps;
	}

	public String getSpecifyConnectionUrl() {
		return specifyConnectionUrl;
	}

	public void setSpecifyConnectionUrl(String specifyConnectionUrl) {
		this.specifyConnectionUrl = specifyConnectionUrl;
	}

}
