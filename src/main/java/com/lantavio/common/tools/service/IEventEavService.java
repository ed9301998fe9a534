/*
 * Declares operations on event EAV entries: add, update, lookup by id, and a lookup that returns
 * the attribute values as a string-to-string map.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.EventEavDTO;

import java.util.Map;

public interface IEventEavService {

	/**
	 * 添加EAV元素
	 */
	void saveEventEav(EventEavDTO eventEav);
	
	/**
	 * 更新EAV元素
	 */
	void editEventEav(EventEavDTO eventEav);
	
	/**
	 * 根据附件ID查找EAV
	 */
	public Map<String, String>findEventEav(EventEavDTO eventEav);
	
	/**
	 * 根据ID查找
	 */
	EventEavDTO findEventEavById(Long eventEavId);
}
