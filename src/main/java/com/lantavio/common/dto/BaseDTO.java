/*
 * Base of the DTOs, carrying a company number and static helpers that copy same-named,
 * type-compatible properties via Spring's BeanUtils.
 */
package com.lantavio.common.dto;

import java.io.Serializable;

import org.springframework.beans.BeanUtils;

/**
 * DTO基类：实体与DTO之间按同名属性复制
 */
public class BaseDTO implements Serializable {

	private Long companyNo;

	public Long getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(Long companyNo) {
		this.companyNo = companyNo;
	}

	/**
	 * Source comes first: ScheduledTask to ScheduledTaskDTO copies scheduledTaskId, timeType,
	 * taskDate and companyNo, but not requestDTO.
	 */
	public static void entity2dto(Object entity, Object dto) {
		BeanUtils.copyProperties(entity, dto);
	}

	public static void dto2entity(Object dto, Object entity) {
		BeanUtils.copyProperties(dto, entity);
	}

}
