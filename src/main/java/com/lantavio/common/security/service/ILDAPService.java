package com.lantavio.common.security.service;

/**
 * AD(LDAP)用户同步
 */
public interface ILDAPService {

	/**
	 * 把目录中的用户同步到用户表
	 */
	void adAutoUpdate();

}
