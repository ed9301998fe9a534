/*
 * Holds one method, initJobTrigger, declared to throw Quartz's SchedulerException.
 */
package com.lantavio.common.scheduledTask.service;

import org.quartz.SchedulerException;

public class InitializingCronTrigger {
	
	public void initJobTrigger() throws SchedulerException {
	}

}
