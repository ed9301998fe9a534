/*
 * Holds one title string beside what BaseDTO provides, with a plain getter and setter.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class AfficheQueryDTO extends BaseDTO {

	private String affTitle;

	public String getAffTitle() {
		return affTitle;
	}

	public void setAffTitle(String affTitle) {
		this.affTitle = affTitle;
	}

}
