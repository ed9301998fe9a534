/*
 * Handles cost records: it pages, saves, edits, deletes and loads Cost entities, linking each to a
 * user and an event task by id. Paging flattens the linked user's id, login name and full name,
 * and the task's id and title, into each CostDTO. Saving or editing with a status also updates the
 * linked task's status, so a cost entry can advance its task.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.security.dao.IUserDAO;
import com.lantavio.common.tools.dao.ICostDAO;
import com.lantavio.common.tools.dao.IEventTaskDAO;
import com.lantavio.common.tools.dto.CostDTO;
import com.lantavio.common.tools.entity.Cost;
import com.lantavio.common.tools.entity.EventTask;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class CostService implements ICostService{
	@Autowired
	private ICostDAO costDAO;
	@Autowired
	private IUserDAO userDAO;
	@Autowired
	private IEventTaskDAO eventTaskDAO;
	
	@Transactional
	public PageDTO findPagerCost(CostDTO dto, int start, int limit,
			String sidx, String sord) {
		// Page data arrives as Cost entities and is replaced in place by DTOs.
		PageDTO p=costDAO.findPagerCost(dto,start,limit,sidx,sord);
		List<Cost> cost = (List<Cost>)p.getData();
		List<CostDTO> costDtos = new ArrayList<CostDTO>(cost.size());
		for (Cost entity : cost) {
			CostDTO costDTO=new CostDTO();
			CostDTO.entity2dto(entity, costDTO);
			if(entity.getUsers()!=null){
				costDTO.setUserId(entity.getUsers().getUserId());
				costDTO.setUserName(entity.getUsers().getLoginName());
				costDTO.setFullName(entity.getUsers().getFullName());
				
			}
			if(entity.getEventTask()!=null){
				costDTO.setTaskId(entity.getEventTask().getTaskId());
				costDTO.setTitle(entity.getEventTask().getTitle());
			}
			costDtos.add(costDTO);
		}
		p.setData(costDtos);
		return p;
	}

	@Transactional
	public void saveCost(CostDTO dto) {
		Cost cost=new Cost();
		CostDTO.dto2entity(dto, cost);
		if(dto.getUserId()!=null){
			cost.setUsers(userDAO.findById(dto.getUserId()));
		}
		if(dto.getTaskId()!=null){
			EventTask eventTask=eventTaskDAO.findById(dto.getTaskId());
			cost.setEventTask(eventTask);
			// The status is applied to the task, not to the cost, and only when a task id was
			// given.
			if(dto.getStatus()!=null){
				eventTask.setTaskStatus(dto.getStatus());
				eventTaskDAO.merge(eventTask);
			}
		}
		costDAO.save(cost);
		// Copies the id assigned on save back to the caller's DTO.
		dto.setProgressId(cost.getProgressId());
	}

	@Transactional
	public void editCost(CostDTO dto) {
		Cost cost=costDAO.findById(dto.getProgressId());
		CostDTO.dto2entity(dto, cost);
		if(dto.getUserId()!=null){
			cost.setUsers(userDAO.findById(dto.getUserId()));
		}
		if(dto.getTaskId()!=null){
			EventTask eventTask=eventTaskDAO.findById(dto.getTaskId());
			cost.setEventTask(eventTask);
			if(dto.getStatus()!=null){
				eventTask.setTaskStatus(dto.getStatus());
				eventTaskDAO.merge(eventTask);
			}
		}else{
			// Unlike saveCost, a missing task id on edit clears any existing task link.
			cost.setEventTask(null);
		}
		costDAO.merge(cost);
	}

	@Transactional
	public void deleteCost(Long[] ids) {
		costDAO.deleteByIds(ids);
		
	}

	@Transactional
	public CostDTO findCostById(Long id) {
		CostDTO costDTO=new CostDTO();
		Cost cost=costDAO.findById(id);
		CostDTO.entity2dto(cost, costDTO);
		return costDTO;
	}

}
