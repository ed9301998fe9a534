/*
 * Builds a Quartz cron string (seconds, minutes, hours, day of month, month, day of week, optional
 * year) from a ScheduledTaskDTO's taskDate and timeType, reading fields in the default time zone.
 */
package com.lantavio.common.scheduledTask.service;

import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskDTO;

import java.util.Calendar;

/**
 * 由计划任务的执行时间和周期类型生成Cron表达式
 */
public class CronExpConversion {

	/**
	 * on_off：在该时刻执行一次；day：每天；week：每周的这一天；month：每月的这一日
	 */
	public String convertDateToCronExp(ScheduledTaskDTO dto) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(dto.getTaskDate());
		// A time of 09:30:15 gives "15 30 9"; the date fields that follow depend on timeType.
		String time = cal.get(Calendar.SECOND) + " " + cal.get(Calendar.MINUTE) + " " + cal.get(Calendar.HOUR_OF_DAY);
		String timeType = dto.getTimeType();
		if ("on_off".equals(timeType)) {
			// Calendar months start at 0, hence +1: the 17th of month index 2 in year Y gives "15
			// 30 9 17 3 ? Y", which fires once.
			return time + " " + cal.get(Calendar.DAY_OF_MONTH) + " " + (cal.get(Calendar.MONTH) + 1) + " ? " + cal.get(Calendar.YEAR);
		} else if ("day".equals(timeType)) {
			return time + " * * ?";
		} else if ("week".equals(timeType)) {
			// Calendar and Quartz both number Sunday 1 through Saturday 7, so a Wednesday gives
			// "15 30 9 ? * 4".
			return time + " ? * " + cal.get(Calendar.DAY_OF_WEEK);
		} else if ("month".equals(timeType)) {
			// A taskDate on the 31st gives day 31, which fires only in months that have that day.
			return time + " " + cal.get(Calendar.DAY_OF_MONTH) + " * ?";
		}
		// A null or unknown timeType ends here, with no cause attached.
		throw new ApplicationException("ERROR_CRONEXPRESSION_FAILURE/n" + timeType, null);
	}

}
