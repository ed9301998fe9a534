/*
 * Checks the directory sync job against an UnboundID in-memory LDAP server on the port TestContext
 * chose for ldap.url. The job must update existing users by login name, create new ones, leave
 * stored users untouched when its bind fails, and run when a scheduled task for its bean fires.
 * The directory holds an admin entry and two people entries.
 */
package com.lantavio.common.tools.service;

import static org.junit.Assert.*;

import com.lantavio.common.TestContext;
import com.lantavio.common.scheduledTask.service.IScheduledTaskService;
import com.lantavio.common.scheduledTask.service.ScheduledTaskServiceTest;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.security.entity.User;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Modification;
import com.unboundid.ldap.sdk.ModificationType;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ADUpdateJobTest {

	private static InMemoryDirectoryServer directory;
	private IUserDAO userDAO = TestContext.bean("userDAO");

	@BeforeClass
	public static void startDirectory() throws Exception {
		// Calling get first fixes ldapPort and loads the context, whose ldap.url points at the
		// port this server then listens on.
		TestContext.get();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// A null schema turns off schema checking, so entries may carry attributes such as
		// sAMAccountName that the standard schema lacks.
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("default", TestContext.ldapPort));
		directory = new InMemoryDirectoryServer(config);
		directory.add("dn: dc=example,dc=com", "objectClass: domain", "dc: example");
		directory.add("dn: cn=admin,dc=example,dc=com", "objectClass: person", "cn: admin", "sn: admin", "userPassword: secret");
		directory.add("dn: ou=people,dc=example,dc=com", "objectClass: organizationalUnit", "ou: people");
		directory.add("dn: cn=jdoe,ou=people,dc=example,dc=com", "objectClass: person", "cn: jdoe", "sn: Doe",
				"sAMAccountName: jdoe", "displayName: John Doe", "mail: jdoe@example.com");
		directory.add("dn: cn=asmith,ou=people,dc=example,dc=com", "objectClass: person", "cn: asmith", "sn: Smith",
				"sAMAccountName: asmith", "displayName: Ann Smith", "mail: asmith@example.com");
		directory.startListening();
	}

	@AfterClass
	public static void stopDirectory() {
		directory.shutDown(true);
	}

	@Before
	public void rightPassword() throws Exception {
		// The first test changes the admin password, so each test starts by restoring the one the
		// job must bind with.
		directory.modify("cn=admin,dc=example,dc=com", new Modification(ModificationType.REPLACE, "userPassword", "secret"));
	}

	private User user(String loginName) {
		return userDAO.findUniqueBy("loginName", loginName);
	}

	@Test
	public void syncsDirectoryUsersAndFailsOnAWrongPassword() throws Exception {
		User old = new User();
		old.setLoginName("jdoe");
		old.setFullName("Old Name");
		userDAO.save(old);
		// The stale full name must give way to displayName while the existing row and its userId
		// are kept, with no second row.
		new ADUpdateJob().execute(null);
		assertEquals("John Doe", user("jdoe").getFullName());
		assertEquals("jdoe@example.com", user("jdoe").getEmail());
		assertEquals(old.getUserId(), user("jdoe").getUserId());
		assertEquals("Ann Smith", user("asmith").getFullName());
		assertEquals(1, TestContext.count("select count(*) from User where loginName=?", "jdoe"));

		directory.modify("cn=jdoe,ou=people,dc=example,dc=com", new Modification(ModificationType.REPLACE, "displayName", "Changed"));
		// With a wrong admin password the job must throw, and the earlier displayName change must
		// not reach the stored user.
		directory.modify("cn=admin,dc=example,dc=com", new Modification(ModificationType.REPLACE, "userPassword", "other"));
		try {
			new ADUpdateJob().execute(null);
			fail();
		} catch (RuntimeException expected) {
		}
		assertEquals("John Doe", user("jdoe").getFullName());
	}

	@Test
	public void aScheduledTaskRunsTheSyncWhenItFires() throws Exception {
		directory.add("dn: cn=kim,ou=people,dc=example,dc=com", "objectClass: person", "cn: kim", "sn: Kim",
				"sAMAccountName: kim", "displayName: Kim Lee", "mail: kim@example.com");
		IScheduledTaskService service = TestContext.bean("scheduledTaskService");
		// A one-off task two seconds ahead runs adUpdateJob; the loop then polls up to 100 × 100
		// ms, ten seconds, for the new entry to appear as a user.
		service.saveScheduledTask(ScheduledTaskServiceTest.task("on_off", new Date(System.currentTimeMillis() + 2000), null));
		for (int i = 0; i < 100 && user("kim") == null; i++) {
			Thread.sleep(100);
		}
		assertEquals("Kim Lee", user("kim").getFullName());
	}

}
