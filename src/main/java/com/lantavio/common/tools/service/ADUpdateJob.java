/*
 * Quartz job that, each time it fires, prints a marker line and runs the LDAP service's automatic
 * AD update.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.config.util.AppliactionScheduledListener;
import com.lantavio.common.security.service.ILDAPService;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.springframework.context.ApplicationContext;

public class ADUpdateJob implements Job {
    
    @Override
    public void execute(JobExecutionContext context) throws JobExecutionException {
        System.out.println(":::::::::::::执行AD更新::::::::::::::::");
        // The Spring context comes from the listener's static field, which must be set before the
        // first run or getBean fails.
        ApplicationContext ctx = AppliactionScheduledListener.ctx;
        ILDAPService ldapService = (ILDAPService)ctx.getBean("ldapService");
        ldapService.adAutoUpdate();
    }
}
