/*
 * Data access for ScheduledTask rows; it adds to the generic entity DAO a paged search, driven by
 * a task query DTO, that returns a PageDTO.
 */
package com.lantavio.common.scheduledTask.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskQueryDTO;
import com.lantavio.common.scheduledTask.entity.ScheduledTask;

public interface IScheduledTaskDAO extends IEntityDAO<ScheduledTask> {
    
    /**
     * 分页查询计划任务
     */
    public PageDTO findPageScheduledTask(ScheduledTaskQueryDTO queryDTO);

}
