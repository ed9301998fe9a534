/*
 * Carries one boxed Long, said, beside whatever BaseDTO defines.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class SMSAccountDTO extends BaseDTO {

	private Long said;

	public Long getSaid() {
		return said;
	}

	public void setSaid(Long said) {
		this.said = said;
	}

}
