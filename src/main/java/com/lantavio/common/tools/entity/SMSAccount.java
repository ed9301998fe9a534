/*
 * A serializable JPA entity whose only state is a generated Long identifier, said, exposed through
 * a plain getter and setter.
 */
package com.lantavio.common.tools.entity;

import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class SMSAccount implements Serializable {

	@Id
	@GeneratedValue
	private Long said;

	public Long getSaid() {
		return said;
	}

	public void setSaid(Long said) {
		this.said = said;
	}

}
