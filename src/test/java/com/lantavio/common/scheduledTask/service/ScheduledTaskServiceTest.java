/*
 * Exercises the scheduled task service in the full test context and checks both sides it keeps in
 * step: the stored ScheduledTask rows, and the jobs and cron triggers in Quartz. Triggers are read
 * from StdSchedulerFactory's default scheduler, so the assertions hold only if the service
 * registers its jobs there. The last test checks the cron derived for each time type without the
 * context.
 */
package com.lantavio.common.scheduledTask.service;

import static org.junit.Assert.*;

import com.lantavio.common.TestContext;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.scheduledTask.dao.IScheduledTaskDAO;
import com.lantavio.common.scheduledTask.dto.*;
import com.lantavio.common.scheduledTask.entity.ScheduledTask;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;

public class ScheduledTaskServiceTest {

	/**
	 * Also used by the directory sync test; every task targets the adUpdateJob bean and carries a
	 * request DTO whose title, creator and company reach the stored and listed fields.
	 */
	public static ScheduledTaskDTO task(String timeType, Date at, Date end) {
		ScheduledTaskRequestDTO request = new ScheduledTaskRequestDTO();
		request.setEtitle("Nightly sync");
		request.setCreatedByName("admin");
		request.setCompanyName("ACME");
		request.setCompanyNo(1L);
		ScheduledTaskDTO dto = new ScheduledTaskDTO();
		dto.setBeanId("adUpdateJob");
		dto.setTimeType(timeType);
		dto.setTaskDate(at);
		dto.setTaskEndDate(end);
		dto.setRequestDTO(request);
		return dto;
	}

	/**
	 * Builds the trigger key from fixed prefixes plus the task id, matching the service's naming;
	 * null means nothing is scheduled for that id.
	 */
	private String cron(Scheduler scheduler, Long id) throws Exception {
		CronTrigger trigger = (CronTrigger) scheduler.getTrigger(new TriggerKey("TRIGGER_NAME_" + id, "TRIGGER_GROUP_NAME_" + id));
		return trigger == null ? null : trigger.getCronExpression();
	}

	@Test
	public void schedulesStoresEditsAndDeletesTasks() throws Exception {
		IScheduledTaskService service = TestContext.bean("scheduledTaskService");
		IScheduledTaskDAO dao = TestContext.bean("scheduledTaskDAO");
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		Calendar at = Calendar.getInstance();
		at.add(Calendar.DAY_OF_MONTH, 1);
		at.set(Calendar.HOUR_OF_DAY, 8);
		at.set(Calendar.MINUTE, 30);
		at.set(Calendar.SECOND, 0);
		Date end = new Date(at.getTimeInMillis() + 10 * 86400000L);
		ScheduledTaskDTO dto = task("day", at.getTime(), end);
		service.saveScheduledTask(dto);
		Long id = dto.getScheduledTaskId();
		ScheduledTask row = dao.findById(id);
		// Seconds 0, minute 30, hour 8, with * for day of month and month, fire daily at 08:30.
		assertEquals("0 30 8 * * ?", row.getCronExpression());
		assertTrue(row.getRequestDtoJson().contains("\"etitle\":\"Nightly sync\""));
		assertEquals(Long.valueOf(1), row.getCompanyNo());
		Calendar stored = Calendar.getInstance();
		stored.setTime(row.getTaskEndDate());
		// The stored end date is moved to the last second of its day, so hour 23 and second 59 are
		// expected.
		assertEquals(23, stored.get(Calendar.HOUR_OF_DAY));
		assertEquals(59, stored.get(Calendar.SECOND));
		assertTrue(scheduler.checkExists(new JobKey("JOB_NAME_" + id, "JOB_GROUP_NAME_" + id)));
		assertEquals("0 30 8 * * ?", cron(scheduler, id));

		ScheduledTaskQueryDTO query = new ScheduledTaskQueryDTO();
		query.setCompanyNo(1L);
		query.setLimit(10);
		ScheduledTaskGridDTO grid = (ScheduledTaskGridDTO) service.findPageScheduledTask(query).getData().get(0);
		assertEquals(id, grid.getScheduledTaskId());
		assertEquals("Nightly sync", grid.getTitle());
		assertEquals("admin", grid.getDescription());
		assertEquals("ACME", grid.getCompanyName());
		assertEquals("ACME", service.findScheduledTaskById(id).getRequestDTO().getCompanyName());

		dto.setTimeType("week");
		service.editScheduledTask(dto);
		// Calendar numbers Sunday 1 through Saturday 7, as Quartz does, so the start's weekday
		// goes straight into the last field.
		String week = "0 30 8 ? * " + at.get(Calendar.DAY_OF_WEEK);
		assertEquals(week, dao.findById(id).getCronExpression());
		assertEquals(week, cron(scheduler, id));

		ScheduledTask ended = new ScheduledTask();
		ended.setBeanId("adUpdateJob");
		ended.setTimeType("day");
		ended.setCronExpression("0 30 8 * * ?");
		ended.setRequestDtoJson("{}");
		ended.setTaskEndDate(new Date(System.currentTimeMillis() - 86400000L));
		dao.save(ended);
		// With the scheduler cleared only the rows remain, so triggers must be rebuilt from them,
		// skipping the row that ended yesterday.
		scheduler.clear();
		service.generateScheduledTask();
		assertEquals(week, cron(scheduler, id));
		assertNull(cron(scheduler, ended.getScheduledTaskId()));

		service.deleteScheduledTask(new Long[] { id });
		assertNull(cron(scheduler, id));
		assertNull(dao.findById(id));
	}

	@Test
	public void editOfAnUnknownIdSchedulesANewTask() throws Exception {
		IScheduledTaskService service = TestContext.bean("scheduledTaskService");
		ScheduledTaskDTO dto = task("day", new Date(System.currentTimeMillis() + 3600000L), null);
		// No row has this id, so the edit must create a task; its id is then found as the highest
		// id for the bean.
		dto.setScheduledTaskId(987654L);
		service.editScheduledTask(dto);
		Long id = TestContext.count("select max(scheduledTaskId) from ScheduledTask where beanId=?", "adUpdateJob");
		assertNotNull(cron(StdSchedulerFactory.getDefaultScheduler(), id));
		service.deleteScheduledTask(new Long[] { id });
	}

	@Test
	public void startupSkipsAStoredTaskItCannotLoadAndSchedulesTheRest() throws Exception {
		IScheduledTaskService service = TestContext.bean("scheduledTaskService");
		IScheduledTaskDAO dao = TestContext.bean("scheduledTaskDAO");
		Long[] ids = new Long[3];
		// One row names a bean other than adUpdateJob, one holds request text that is not JSON,
		// and one is valid; the not-JSON row must stay unscheduled while the valid row is
		// scheduled.
		String[][] rows = { { "droppedJob", "{}" }, { "adUpdateJob", "not json" }, { "adUpdateJob", "{}" } };
		for (int i = 0; i < rows.length; i++) {
			ScheduledTask stored = new ScheduledTask();
			stored.setBeanId(rows[i][0]);
			stored.setTimeType("day");
			stored.setCronExpression("0 0 3 * * ?");
			stored.setRequestDtoJson(rows[i][1]);
			dao.save(stored);
			ids[i] = stored.getScheduledTaskId();
		}
		Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
		scheduler.clear();
		service.generateScheduledTask();
		assertNull(cron(scheduler, ids[1]));
		assertEquals("0 0 3 * * ?", cron(scheduler, ids[2]));
		service.deleteScheduledTask(ids);
	}

	@Test
	public void refusesAOneOffTaskWhoseTimeHasPassed() {
		IScheduledTaskService service = TestContext.bean("scheduledTaskService");
		long rows = TestContext.count("select count(*) from ScheduledTask");
		try {
			service.saveScheduledTask(task("on_off", new Date(System.currentTimeMillis() - 3600000L), null));
			fail();
		} catch (ApplicationException expected) {
		}
		// An unchanged row count shows the past one-off time is refused without leaving a row
		// behind.
		assertEquals(rows, TestContext.count("select count(*) from ScheduledTask"));
	}

	@Test
	public void derivesTheCronOfEachTimeType() {
		Calendar at = Calendar.getInstance();
		at.set(2027, Calendar.MARCH, 4, 6, 7, 8); // a Thursday
		CronExpConversion conversion = new CronExpConversion();
		// Fields run seconds, minutes, hours, day of month, month, day of week, then an optional
		// year: on_off pins day, month and year so it fires once, week puts ? in day of month and
		// Calendar's weekday number last, and month keeps only the day of month. Calendar months
		// count from 0, so the month field is Calendar.MONTH plus one.
		String[][] cases = { { "on_off", "8 7 6 4 3 ? 2027" }, { "day", "8 7 6 * * ?" }, { "week", "8 7 6 ? * 5" }, { "month", "8 7 6 4 * ?" } };
		for (String[] c : cases) {
			assertEquals(c[1], conversion.convertDateToCronExp(task(c[0], at.getTime(), null)));
		}
	}

}
