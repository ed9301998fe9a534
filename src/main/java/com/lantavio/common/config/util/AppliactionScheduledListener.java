/*
 * Servlet listener that, on web-application start, fetches Spring's root context, keeps it in the
 * static ctx field and asks the scheduledTaskService bean to regenerate the saved scheduled tasks.
 */
package com.lantavio.common.config.util;

import com.lantavio.common.scheduledTask.service.IScheduledTaskService;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 启动时保存Spring上下文(供Quartz作业查找Bean)，并重新注册已保存的计划任务；
 * 须在Spring的ContextLoaderListener之后注册
 */
public class AppliactionScheduledListener implements ServletContextListener {

	/**
	 * Null until contextInitialized has run, so any reader before that point gets null.
	 */
	public static ApplicationContext ctx;

	public void contextInitialized(ServletContextEvent event) {
		// Throws IllegalStateException when no root web context is registered, so startup fails
		// here rather than at the bean lookup.
		ctx = WebApplicationContextUtils.getRequiredWebApplicationContext(event.getServletContext());
		// The bean must be named scheduledTaskService and implement IScheduledTaskService, or
		// getBean or the cast fails and startup stops.
		IScheduledTaskService scheduledTaskService = (IScheduledTaskService) ctx.getBean("scheduledTaskService");
		scheduledTaskService.generateScheduledTask();
	}

	public void contextDestroyed(ServletContextEvent event) {
	}

}
