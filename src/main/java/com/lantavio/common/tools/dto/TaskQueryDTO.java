/*
 * Holds just an owner string; TaskDAO restricts tasks to it when it is non-null.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class TaskQueryDTO extends BaseDTO {

	private String owner;

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

}
