/*
 * Carries the same seven values that AfficheInfo persists, field for field: id, title, contents,
 * creator, creation time, and start and end dates. They are plain getters and setters with no
 * checks or conversions.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;
import java.util.Date;

public class AfficheDTO extends BaseDTO {

	private Long affId;
	private String affTitle;
	private String affContents;
	private String affCreator;
	private Date affCreaTime;
	/**
	 * affStart and affEnd are held as given; nothing here checks that the start comes before the
	 * end.
	 */
	private Date affStart;
	private Date affEnd;

	public Long getAffId() {
		return affId;
	}

	public void setAffId(Long affId) {
		this.affId = affId;
	}

	public String getAffTitle() {
		return affTitle;
	}

	public void setAffTitle(String affTitle) {
		this.affTitle = affTitle;
	}

	public String getAffContents() {
		return affContents;
	}

	public void setAffContents(String affContents) {
		this.affContents = affContents;
	}

	public String getAffCreator() {
		return affCreator;
	}

	public void setAffCreator(String affCreator) {
		this.affCreator = affCreator;
	}

	public Date getAffCreaTime() {
		return affCreaTime;
	}

	public void setAffCreaTime(Date affCreaTime) {
		this.affCreaTime = affCreaTime;
	}

	public Date getAffStart() {
		return affStart;
	}

	public void setAffStart(Date affStart) {
		this.affStart = affStart;
	}

	public Date getAffEnd() {
		return affEnd;
	}

	public void setAffEnd(Date affEnd) {
		this.affEnd = affEnd;
	}

}
