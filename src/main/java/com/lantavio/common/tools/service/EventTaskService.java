/*
 * Handles event tasks: it pages, saves, edits, deletes and loads EventTask entities, converting
 * them with EventTaskDTO's static copy helpers. It also asks the DAO whether a task's time clashes
 * with another task.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dao.IEventTaskDAO;
import com.lantavio.common.tools.dto.EventTaskDTO;
import com.lantavio.common.tools.dto.EventTaskQueryDTO;
import com.lantavio.common.tools.entity.EventTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class EventTaskService implements IEventTaskService {
	@Autowired
	private IEventTaskDAO eventTaskDAO;

	@Transactional
	public PageDTO findPagerEventTask(EventTaskQueryDTO queryDto, int start,
			int limit) {
		// The page's entity list is replaced in place with DTOs, and the other page fields pass
		// through unchanged.
		PageDTO p = eventTaskDAO.findPagerEventTask(queryDto, start, limit);
		List<EventTask> entities = (List<EventTask>) p.getData();
		List<EventTaskDTO> dtos = new ArrayList<EventTaskDTO>(entities.size());
		for (EventTask entity : entities) {
			EventTaskDTO eventTaskDto = new EventTaskDTO();
			EventTaskDTO.entity2dto(entity, eventTaskDto);
			dtos.add(eventTaskDto);
		}
		p.setData(dtos);
		return p;
	}

	@Transactional
	public void saveEventTask(EventTaskDTO eventTaskDTO) {
		EventTask eventTask = new EventTask();
		EventTaskDTO.dto2entity(eventTaskDTO, eventTask);
		// Set after the copy so that server time replaces any creation time from the DTO; the
		// generated id is then copied back to the caller.
		eventTask.setCreateTime(new Date());
		eventTaskDAO.save(eventTask);
		eventTaskDTO.setTaskId(eventTask.getTaskId());
	}

	@Transactional
	public void editEventTask(EventTaskDTO eventTaskDTO) {
		EventTask eventTask = eventTaskDAO.findById(eventTaskDTO
				.getTaskId());
		// No time stamp is applied on edit, unlike saveEventTask.
		EventTaskDTO.dto2entity(eventTaskDTO, eventTask);
		eventTaskDAO.merge(eventTask);
	}

	@Transactional
	public void deleteEventTask(Long[] ids) {
		eventTaskDAO.deleteByIds(ids);
	}
	
	@Transactional
	public boolean timeConflict(EventTaskDTO eventTaskDTO){
		// The result comes straight from the DAO's same-time lookup for this task.
		return eventTaskDAO.findSameTimeEventTask(eventTaskDTO);
	}

	@Transactional
	public EventTaskDTO findEventTaskById(Long taskId) {
		 EventTask eventTask = eventTaskDAO.findById(taskId);
		 EventTaskDTO eventTaskDTO = new EventTaskDTO();
		 EventTaskDTO.entity2dto(eventTask, eventTaskDTO);
		return eventTaskDTO;
		
		
	}

}
