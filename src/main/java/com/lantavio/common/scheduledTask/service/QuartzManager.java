/*
 * Wraps a Quartz scheduler to add, reschedule and remove cron-driven jobs, each named by a job
 * name/group and a trigger name/group. Every public method goes through getScheduler, so the
 * scheduler starts on the first call. addJob and modifyJobTime share buildTrigger for the cron
 * trigger and jobData for the requestDTO and reportId entries the job reads.
 */
package com.lantavio.common.scheduledTask.service;

import com.lantavio.common.scheduledTask.dto.ScheduledTaskRequestDTO;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Quartz管理器：所有实例共用一个内存调度器，首次使用时启动
 */
public class QuartzManager {

	/**
	 * Static, so every QuartzManager shares it; the factory hands back the same named scheduler on
	 * each getScheduler call.
	 */
	private static final StdSchedulerFactory SCHEDULER_FACTORY = new StdSchedulerFactory();

	private Scheduler getScheduler() throws SchedulerException {
		Scheduler scheduler = SCHEDULER_FACTORY.getScheduler();
		if (!scheduler.isStarted()) {
			scheduler.start();
		}
		return scheduler;
	}

	/**
	 * 添加任务：以任务的类建立作业，请求DTO与报表编号放入作业数据
	 */
	public void addJob(String jobName, String jobGroupName, String triggerName, String triggerGroupName, Job job,
			String cron, Date start, Date end, ScheduledTaskRequestDTO requestDTO, Long reportId) throws SchedulerException {
		// Only the job's class is used: Quartz creates a fresh instance for each run, so state in
		// the passed object is dropped and the class needs a public no-arg constructor.
		JobDetail jobDetail = JobBuilder.newJob(job.getClass()).withIdentity(jobName, jobGroupName)
				.usingJobData(jobData(requestDTO, reportId)).build();
		// Throws ObjectAlreadyExistsException if the job or trigger key is already stored;
		// existing jobs go through modifyJobTime.
		getScheduler().scheduleJob(jobDetail, buildTrigger(triggerName, triggerGroupName, cron, start, end));
	}

	/**
	 * 修改任务的触发时间及作业数据
	 */
	public void modifyJobTime(String jobName, String jobGroupName, String triggerName, String triggerGroupName,
			String cron, Date start, Date end, ScheduledTaskRequestDTO requestDTO, Long reportId) throws SchedulerException {
		Scheduler scheduler = getScheduler();
		JobDetail old = scheduler.getJobDetail(new JobKey(jobName, jobGroupName));
		// Failing with the job name here keeps a modify call from creating a new job.
		if (old == null) {
			throw new SchedulerException("Job not found: " + jobName);
		}
		// getJobBuilder keeps the stored class, identity and data; usingJobData then overwrites
		// the requestDTO and reportId entries.
		JobDetail jobDetail = old.getJobBuilder().usingJobData(jobData(requestDTO, reportId)).build();
		// replace=true overwrites the stored job and a trigger with the same key instead of
		// raising an already-exists error.
		scheduler.scheduleJob(jobDetail, Collections.singleton(buildTrigger(triggerName, triggerGroupName, cron, start, end)), true);
	}

	/**
	 * 移除任务
	 */
	public void removeJob(String jobName, String jobGroupName, String triggerName, String triggerGroupName) throws SchedulerException {
		Scheduler scheduler = getScheduler();
		// unscheduleJob and deleteJob return false rather than throwing when the key is absent, so
		// removing an unknown task does nothing.
		scheduler.unscheduleJob(new TriggerKey(triggerName, triggerGroupName));
		scheduler.deleteJob(new JobKey(jobName, jobGroupName));
	}

	private JobDataMap jobData(ScheduledTaskRequestDTO requestDTO, Long reportId) {
		JobDataMap data = new JobDataMap();
		data.put("requestDTO", requestDTO);
		// Job code reads these values back by the same two key strings.
		data.put("reportId", reportId);
		return data;
	}

	private Trigger buildTrigger(String triggerName, String triggerGroupName, String cron, Date start, Date end) throws SchedulerException {
		CronExpression expression;
		try {
			expression = new CronExpression(cron);
		} catch (ParseException e) {
			// Wrapping ParseException lets callers handle one SchedulerException for both bad cron
			// text and scheduling failures.
			throw new SchedulerException("Invalid cron expression: " + cron, e);
		}
		// 开始时间已过(或未指定)时从现在开始，过去的触发时间不再补执行；一次性任务因此不会再触发而被拒绝
		Date now = new Date();
		// A null end means the trigger never expires; an end earlier than the chosen start makes
		// build throw IllegalArgumentException.
		return TriggerBuilder.newTrigger().withIdentity(triggerName, triggerGroupName)
				.startAt(start == null || start.before(now) ? now : start).endAt(end)
				.withSchedule(CronScheduleBuilder.cronSchedule(expression)).build();
	}

}
