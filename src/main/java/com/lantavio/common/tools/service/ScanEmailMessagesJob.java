/*
 * Quartz job that, on each trigger, prints a marker line and asks the emailAction bean to scan
 * mail for each user.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.config.util.AppliactionScheduledListener;
import com.lantavio.common.tools.action.EmailAction;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.context.ApplicationContext;

/**
 * quartz定时扫描邮件信息
 */
public class ScanEmailMessagesJob implements Job
{
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException
	{
		System.out.println("-----------------邮箱扫描-----------------");
		// The context comes from a static field of AppliactionScheduledListener, so that field
		// must be filled before the job first runs.
		ApplicationContext ctx = AppliactionScheduledListener.ctx;
		EmailAction emailAction = (EmailAction) ctx.getBean("emailAction");
		emailAction.scanEmailMessagesByUser();
	}

}
