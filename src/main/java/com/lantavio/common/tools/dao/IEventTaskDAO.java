/*
 * Contract for EventTask persistence. It adds a paged query driven by a query DTO and a boolean
 * check for another task of the same owner sharing its time.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.EventTaskDTO;
import com.lantavio.common.tools.dto.EventTaskQueryDTO;
import com.lantavio.common.tools.entity.EventTask;

public interface IEventTaskDAO extends IEntityDAO<EventTask>{
	
	/**
	 * start and limit pick the page; filters and sort come from queryDto.
	 */
	public PageDTO findPagerEventTask(EventTaskQueryDTO queryDto, int start, int limit);

	/**
	 * 判断是否存在相同的eventTask(是否有重叠部分)
	 * @param eventTaskDTO
	 * @return
	 */
	public boolean findSameTimeEventTask(EventTaskDTO eventTaskDTO);
	
}
