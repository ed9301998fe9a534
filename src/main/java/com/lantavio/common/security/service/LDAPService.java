/*
 * Copies directory accounts into the user table. Spring injects the connection settings through
 * the four setters and userDAO by autowiring. adAutoUpdate binds with those settings, searches the
 * whole subtree under base, and for each account creates or updates the User with the matching
 * loginName, all in one transaction. Accounts that are absent from the directory are left
 * untouched.
 */
package com.lantavio.common.security.service;

import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.entity.User;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * AD用户同步：用ldap.*设置登录目录，把含sAMAccountName的条目同步到用户表
 */
public class LDAPService implements ILDAPService {

	@Autowired
	private IUserDAO userDAO;

	private String url;
	private String base;
	private String user;
	private String password;

	public void setUrl(String url) {
		this.url = url;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Returns only the first value of a multi-valued attribute, and null when the entry lacks it.
	 */
	private String value(Attributes attrs, String name) throws NamingException {
		Attribute attr = attrs.get(name);
		return attr == null ? null : (String) attr.get();
	}

	/**
	 * 按登录名(sAMAccountName)新建或更新用户，全名取displayName，邮箱取mail；登录失败时抛出异常
	 */
	@Transactional
	public void adAutoUpdate() {
		Hashtable<String, String> env = new Hashtable<String, String>();
		// The JDK's built-in LDAP provider, with simple authentication sending user and password
		// as given.
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, url);
		env.put(Context.SECURITY_AUTHENTICATION, "simple");
		env.put(Context.SECURITY_PRINCIPAL, user);
		env.put(Context.SECURITY_CREDENTIALS, password);
		try {
			// Binding happens here, so a wrong user or password fails as a NamingException before
			// any search runs.
			DirContext ctx = new InitialDirContext(env);
			try {
				SearchControls controls = new SearchControls();
				controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
				// Only these three attributes are fetched, the only ones the loop reads.
				controls.setReturningAttributes(new String[] { "sAMAccountName", "displayName", "mail" });
				NamingEnumeration<SearchResult> results = ctx.search(base, "(sAMAccountName=*)", controls);
				while (results.hasMore()) {
					Attributes attrs = results.next().getAttributes();
					String loginName = value(attrs, "sAMAccountName");
					// Keyed on loginName, so an account whose login name is unchanged updates the
					// same row on every run.
					User entity = userDAO.findUniqueBy("loginName", loginName);
					if (entity == null) {
						entity = new User();
						entity.setLoginName(loginName);
					}
					// A missing displayName or mail sets the field to null, clearing any earlier
					// value.
					entity.setFullName(value(attrs, "displayName"));
					entity.setEmail(value(attrs, "mail"));
					// merge inserts new users and updates loaded ones alike.
					userDAO.merge(entity);
				}
			} finally {
				// Closed in finally so the connection is released even when a search or save
				// fails.
				ctx.close();
			}
		} catch (NamingException e) {
			// Rethrown as the unchecked ApplicationException, which under Spring's default rules
			// rolls back the transaction, undoing users merged earlier in the loop.
			throw new ApplicationException("ERROR_AD_UPDATE/n" + e.getMessage(), e);
		}
	}

}
