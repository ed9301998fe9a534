/*
 * Contract for Task persistence. It offers a paged query, an unpaged list built from the same
 * TaskQueryDTO, and a boolean check for whether a task's time is already taken.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.TaskDTO;
import com.lantavio.common.tools.dto.TaskQueryDTO;
import com.lantavio.common.tools.entity.Task;

import java.util.List;

public interface ITaskDAO extends IEntityDAO<Task>{
	
	
	public PageDTO findPagerTaskDAO(TaskQueryDTO queryDto, int start, int limit,String sidx, String sord);
	

	public List<Task> findMyAllTask(TaskQueryDTO queryDto);
	/**
	 * 判断是否存在相同时间的task
	 * @param taskDTO
	 * @return
	 */
	public boolean findSameTimeTask(TaskDTO taskDTO);
}
