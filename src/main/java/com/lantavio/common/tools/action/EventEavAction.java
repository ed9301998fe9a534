/*
 * XWork action that hands its bound eventEavDTO to the injected IEventEavService to save, edit or
 * look up values. The lookup result is exposed as eventEavVals. Each action method returns
 * "success" unless the service throws, so the view cannot tell a failed lookup from an empty one.
 */
package com.lantavio.common.tools.action;

import com.opensymphony.xwork2.ActionSupport;
import com.lantavio.common.tools.dto.EventEavDTO;
import com.lantavio.common.tools.service.IEventEavService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("serial")
public class EventEavAction extends ActionSupport{
	
	/**
	 * Injected by Spring; every action method calls it, so it must be set before any of them runs.
	 */
	@Autowired
	private IEventEavService eventEavService;
	/**
	 * DTO
	 */
	private EventEavDTO eventEavDTO;
	
	/**
	 * Retrieve
	 */
	private Map<String,String> eventEavVals;
	
	/**
	 * 产品参数
	 * @return
	 */
	public EventEavDTO getEventEavDTO() {
		return eventEavDTO;
	}

	public void setEventEavDTO(EventEavDTO eventEavDTO) {
		this.eventEavDTO = eventEavDTO;
	}

	/**
	 * 产品返回值
	 * @return
	 */
	public Map<String, String> getEventEavVals() {
		return eventEavVals;
	}

	public void setEventEavVals(Map<String, String> eventEavVals) {
		this.eventEavVals = eventEavVals;
	}


	public String saveEventEav() {
		
		eventEavService.saveEventEav(this.eventEavDTO);
		
		return "success";
	}
	
	public String editEventEav() {
		
		eventEavService.editEventEav(this.eventEavDTO);
		
		return "success";
	}
	
	public String findEventEav() {
		
		// Replaces any earlier map with the service's result, which the view reads through
		// getEventEavVals.
		this.eventEavVals = eventEavService.findEventEav(this.eventEavDTO);
		
		return "success";
	}

	
}
