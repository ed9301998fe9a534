/*
 * Holds a single folder-name string beside what BaseDTO provides, with a plain getter and setter.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dto.BaseDTO;

public class EmailMessageQueryDTO extends BaseDTO {

	private String folderName;

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

}
