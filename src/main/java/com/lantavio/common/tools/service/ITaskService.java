/*
 * Declares delegated task operations: a paged query with sort column and direction, edit, a save
 * that returns the new id, batch delete, listing tasks as entities, and a check for a
 * same-time-span conflict. It also converts tasks into schedule entries for a calendar view.
 * findById is marked transactional on the interface itself.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.ScheduleJsonDTO;
import com.lantavio.common.tools.dto.TaskDTO;
import com.lantavio.common.tools.dto.TaskQueryDTO;
import com.lantavio.common.tools.entity.Task;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

public interface ITaskService {
	/**
	 *分页查询所有委托任务，查询+返回PageDTO
	 */
	PageDTO findPagerTask(TaskQueryDTO taskQueryDto, int start, int limit, String sidx, String sord);
	/**
	 * 编辑委托任务
	 */
	void editTask(TaskDTO taskDto);
	
	/**
	 * 新增委托任务
	 */
	Long saveTask(TaskDTO taskDto);
	
	/**
	 * 删除委托任务
	 */
	void deleteTask(Long[] taskIds);
	
	/**
	 *查询我的委托任务
	 */
	List<Task> findAllTask(TaskQueryDTO taskQueryDto);
	
	/**
	 * 判断是否存在相同时间段的委托任务
	 */
	boolean timeConflict(TaskDTO taskDTO);
	
	/**
	 *查询所有委托任务显示到日程表
	 */
	public List<ScheduleJsonDTO> findAllTaskShowSchedue(TaskQueryDTO taskQueryDto);
	/**
	 *查询委托任务通过id
	 */
	@Transactional
	TaskDTO findById(Long taskId);
}
