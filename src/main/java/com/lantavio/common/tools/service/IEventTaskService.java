/*
 * Declares event task operations: a paged query by query DTO with start offset and limit but no
 * sort arguments, add, edit, batch delete, lookup by id, and a check for another event in the same
 * time span.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.EventTaskDTO;
import com.lantavio.common.tools.dto.EventTaskQueryDTO;

public interface IEventTaskService {

	/**
	 * 分页查询活动
	 */
	PageDTO findPagerEventTask(EventTaskQueryDTO eventTaskQueryDTO,int start,int limit);

	
	/**
	 * 添加活动
	 */
	void saveEventTask(EventTaskDTO eventTaskDTO);
	
	/**
	 * 编辑活动
	 */
	void editEventTask(EventTaskDTO eventTaskDTO);
	
	/**
	 * 删除活动
	 */
	void deleteEventTask(Long[] eventTaskIds);
	
	/**
	 * 判断是否存在相同时间段的活动
	 */
	boolean timeConflict(EventTaskDTO eventTaskDTO);
	
	/**
	 * 根据ID查询记录
	 */
	EventTaskDTO findEventTaskById(Long eventTaskId);
}
