/*
 * Extends the SMTP/POP3 connection settings with a record id and the Exchange settings stored on
 * EmailServer. These are the host name, user name and password, domain, an HTTPS flag and an
 * explicit connection URL. Together with its parent it covers every field of the EmailServer
 * entity.
 */
package com.lantavio.common.tools.dto;

public class EmailServerDTO extends EmailConnectionDTO {

	private Long emailServerId;
	private String exchangeHostName;
	private String exchangeUserName;
	private String exchangePassword;
	private String domain;
	/**
	 * A primitive boolean, so it defaults to false and cannot represent an unset value, unlike the
	 * Long ports inherited from the parent.
	 */
	private boolean useHttps;
	private String specifyConnectionUrl;

	public Long getEmailServerId() {
		return emailServerId;
	}

	public void setEmailServerId(Long emailServerId) {
		this.emailServerId = emailServerId;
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
