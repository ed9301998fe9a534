/*
 * Extra request details for a scheduled task; QuartzManager puts it in job data under
 * "requestDTO", and BaseDTO copying does not carry it from ScheduledTaskDTO into ScheduledTask.
 */
package com.lantavio.common.scheduledTask.dto;

import com.lantavio.common.dto.BaseDTO;

public class ScheduledTaskRequestDTO extends BaseDTO {

	private String etitle;
	private String createdByName;
	private String companyName;

	public String getEtitle() {
		return etitle;
	}

	public void setEtitle(String etitle) {
		this.etitle = etitle;
	}

	public String getCreatedByName() {
		return createdByName;
	}

	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

}
