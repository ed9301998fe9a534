/*
 * Serves delegated tasks by calling the task DAO inside transactions and converting between Task
 * entities and DTOs. Paged queries swap the page's entity list for TaskDTOs inside the same
 * PageDTO. Schedule queries turn each task into a calendar entry whose title carries the owner and
 * whose CSS class follows the task status. Edits load the stored task and copy only selected
 * fields onto it before merging, while saves copy the DTO through TaskDTO's own converter.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dao.ITaskDAO;
import com.lantavio.common.tools.dto.ScheduleJsonDTO;
import com.lantavio.common.tools.dto.TaskDTO;
import com.lantavio.common.tools.dto.TaskQueryDTO;
import com.lantavio.common.tools.entity.Task;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 *委托任务服务类
 */
public class TaskService implements ITaskService {

	@Autowired
	private ITaskDAO taskDao;
	
	
	/**
	 * 查询所有委托任务、条件查询
	 */
	@Transactional
	public PageDTO findPagerTask(TaskQueryDTO taskQueryDto,int start,int limit,String sidx,String sord) {
		// The DAO page holds Task entities; only its data list is replaced below, so its other
		// page fields keep the values the DAO set.
		PageDTO p = this.taskDao.findPagerTaskDAO(taskQueryDto, start, limit,sidx,sord);
		List<Task> entities = (List<Task>) p.getData();
		List<TaskDTO> dtos = new ArrayList<TaskDTO>(entities.size());
		for(Task entity:entities){
			TaskDTO adto = new TaskDTO();
			TaskDTO.entity2dto(entity, adto);
			dtos.add(adto);
		}
		p.setData(dtos);
		return p;
	}

	/**
	 *编辑委托任务
	 */
	@Transactional
	public void editTask(TaskDTO taskDto) {
		// The loaded task is written to without a null check, so the id must exist.
		Task task = this.taskDao.findById(taskDto.getTaskId());
		dto2entity(taskDto, task);
		this.taskDao.merge(task);
	}

	/**
	 * Copies only the schedule fields, so other Task fields keep their stored values. It shares
	 * its name with TaskDTO.dto2entity, which saveTask uses instead.
	 */
	public void  dto2entity(TaskDTO taskDto,Task task){
		task.setAllDay(taskDto.isAllDay());
		task.setEndTime(taskDto.getEndTime());
		task.setStartTime(taskDto.getStartTime());
		task.setIntroduction(taskDto.getIntroduction());
		task.setTitle(taskDto.getTitle());
		task.setLocation(taskDto.getLocation());
		task.setOwner(taskDto.getOwner());
		task.setTaskStatus(taskDto.getTaskStatus());
	}
	/**
	 * 新增委托任务
	 */
	@Transactional
	public Long  saveTask(TaskDTO taskDto) {
		Task task = new Task();
		TaskDTO.dto2entity(taskDto, task);
		this.taskDao.save(task);
		// Returns the id the entity carries after save.
		return task.getTaskId();
	}

	/**
	 * 删除委托任务
	 */
	@Transactional
	public void deleteTask(Long[] taskIds) {
		this.taskDao.deleteByIds(taskIds);
	}

	/**
	 *查询我的所有委托任务
	 */
	@Transactional
	public List<Task> findAllTask(TaskQueryDTO taskQueryDto) {
		return this.taskDao.findMyAllTask(taskQueryDto);
	}
	
	/**
	 * 判断是否存在相同时间段的委托任务
	 */
	@Transactional
	public boolean timeConflict(TaskDTO taskDTO){
		return taskDao.findSameTimeTask(taskDTO);
	}

	/**
	 *查询所有委托任务显示到日程表上
	 */
	@Transactional
	public List<ScheduleJsonDTO> findAllTaskShowSchedue(
			TaskQueryDTO taskQueryDto) {
		List<ScheduleJsonDTO> list = new ArrayList<ScheduleJsonDTO>();
		List<Task> taskList = this.taskDao.findMyAllTask(taskQueryDto);
		// A null or empty DAO result gives an empty list, never null.
		if(taskList != null && taskList.size()>0){
			for(Task task:taskList){
				ScheduleJsonDTO dto = new ScheduleJsonDTO();
				entity2dto(task, dto);
				list.add(dto);
			}
		}
		return list;
	}
	
	public void entity2dto(Task task,ScheduleJsonDTO dto){
		dto.setId(task.getTaskId());
		// Example: owner ops and title Backup give "[ops]Backup"; a null owner appears as
		// "[null]".
		dto.setTitle("["+task.getOwner()+"]"+task.getTitle());
		dto.setStart(task.getStartTime());
		dto.setEnd(task.getEndTime());
		dto.setAllDay(task.isAllDay());
		dto.setOwner(task.getOwner());
		dto.setIntroduction(task.getIntroduction());
		dto.setLocation(task.getLocation());
		dto.setStatus(task.getTaskStatus());
		// Status maps to a CSS class: 1 gives processing_fc-event-skin, 2 gives
		// complete_fc-event-skin, and any other value or none gives new_fc-event-skin.
		if(Long.valueOf(1).equals(task.getTaskStatus())){//进行中状态
			dto.setClassName("processing"+"_"+"fc-event-skin");
		}else if(Long.valueOf(2).equals(task.getTaskStatus())){//完成状态
			dto.setClassName("complete"+"_"+"fc-event-skin");
		}else{
			dto.setClassName("new"+"_"+"fc-event-skin");//未开始状态
		}
	}

	/**
	 * Always returns a new DTO filled from the loaded task; no null check is made on that entity
	 * before converting.
	 */
	@Transactional
	public TaskDTO findById(Long taskId) {
		TaskDTO taskDto = new TaskDTO();
		Task task = this.taskDao.findById(taskId);
		TaskDTO.entity2dto(task, taskDto);
		return taskDto;
	}
}
