package com.lantavio.common.scheduledTask.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskQueryDTO;

/*
* 计划任务业务输出定义接口
*/
public interface IScheduledTaskService {
	
	/**
	 * 分页查询计划任务
	 * @param queryDTO
	 */
	public PageDTO findPageScheduledTask(ScheduledTaskQueryDTO queryDTO);
	
	/**
	 * 保存计划任务
	 * @param dto
	 */
	public void saveScheduledTask(ScheduledTaskDTO dto);
	
	/**
	 * 修改计划任务
	 * @param dto
	 */
	public void editScheduledTask(ScheduledTaskDTO dto);
	
	/**
	 * 删除计划任务
	 * @param ids
	 */
	public void deleteScheduledTask(Long[] ids);
	
	/**
	 * 查询计划任务
	 * @param id
	 */
	public ScheduledTaskDTO findScheduledTaskById(Long id);
	/**
	 * 初始化定时器
	 */
	public void generateScheduledTask();

}
