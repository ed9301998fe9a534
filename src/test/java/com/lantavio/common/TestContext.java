package com.lantavio.common;

import com.lantavio.common.config.util.AppliactionScheduledListener;

import java.io.IOException;
import java.net.ServerSocket;

import org.hibernate.SessionFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * The real applicationContext.xml over an in-memory database, loaded once and set as start-up sets it.
 */
public class TestContext {

	private static ApplicationContext ctx;

	/** A free port of this machine that ldap.url points at, for a test's own directory. */
	public static int ldapPort;

	public static synchronized ApplicationContext get() {
		if (ctx == null) {
			try {
				// Port 0 asks the OS for a free port. The socket closes at once so the test's
				// directory can bind it.
				ServerSocket socket = new ServerSocket(0);
				ldapPort = socket.getLocalPort();
				socket.close();
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			// Set before the context loads so its placeholders resolve to these values.
			System.setProperty("ldap.url", "ldap://localhost:" + ldapPort);
			// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections for the
			// whole JVM.
			System.setProperty("jdbc.url", "jdbc:h2:mem:tools;DB_CLOSE_DELAY=-1");
			ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
			AppliactionScheduledListener.ctx = ctx;
		}
		return ctx;
	}

	@SuppressWarnings("unchecked")
	public static <T> T bean(String name) {
		return (T) get().getBean(name);
	}

	public static long count(String hql, Object... values) {
		return ((Number) new HibernateTemplate(get().getBean(SessionFactory.class)).find(hql, values).get(0)).longValue();
	}

}
