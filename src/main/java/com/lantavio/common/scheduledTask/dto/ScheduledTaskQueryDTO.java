/*
 * Paging input for ScheduledTaskDAO.findPageScheduledTask: start is the zero-based row offset,
 * limit the page size, and the inherited companyNo an optional filter.
 */
package com.lantavio.common.scheduledTask.dto;

import com.lantavio.common.dto.BaseDTO;

public class ScheduledTaskQueryDTO extends BaseDTO {

	private int start;
	private int limit;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

}
