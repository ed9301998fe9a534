/*
 * Queries Task entities through Hibernate. A shared criteria builder narrows the query by owner
 * when one is given, and both the paged and the unpaged listing start from it. The paged listing
 * also passes sidx, sord and "taskId" to the inherited addOrder, then hands off to
 * findPageByCriteria. A separate HQL check reports whether the owner already has a timed task in a
 * given start–end window.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.TaskDTO;
import com.lantavio.common.tools.dto.TaskQueryDTO;
import com.lantavio.common.tools.entity.Task;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

@SuppressWarnings("unchecked")
public class TaskDAO extends BaseDAOImplHibernate<Task> implements ITaskDAO {

	/**
	 * 委托任务(指定负责人时只查其任务)
	 */
	private DetachedCriteria ownerCriteria(TaskQueryDTO queryDto) {
		DetachedCriteria dc = DetachedCriteria.forClass(Task.class);
		// If the DTO or its owner is null, no restriction is added and every task is returned.
		if (queryDto != null && queryDto.getOwner() != null) {
			dc.add(Restrictions.eq("owner", queryDto.getOwner()));
		}
		return dc;
	}

	public PageDTO findPagerTaskDAO(TaskQueryDTO queryDto, int start, int limit, String sidx, String sord) {
		DetachedCriteria dc = ownerCriteria(queryDto);
		addOrder(dc, sidx, sord, "taskId");
		return super.findPageByCriteria(dc, start, limit);
	}

	public List<Task> findMyAllTask(TaskQueryDTO queryDto) {
		return super.getHibernateTemplate().findByCriteria(ownerCriteria(queryDto));
	}

	/**
	 * 负责人有非全天任务的开始或结束时间落在该时间段内时为true；全天任务、缺少时间或负责人时为false
	 */
	public boolean findSameTimeTask(TaskDTO taskDTO) {
		if (null != taskDTO.getStartTime() && null != taskDTO.getEndTime() && null != taskDTO.getOwner()) {
			if (taskDTO.isAllDay()) {
				return false;
			}
			// Between is inclusive at both ends. With a 10:00–11:00 window, a stored 10:30–12:00
			// task matches through its start time, and a stored task ending exactly at 10:00 also
			// matches.
			String hql = " from Task tk where tk.owner=? and (tk.startTime between ? and ? or tk.endTime between ? and ?) and tk.allDay=false";
			List<Task> tasks = super.getHibernateTemplate().find(hql,
					new Object[] { taskDTO.getOwner(), taskDTO.getStartTime(), taskDTO.getEndTime(), taskDTO.getStartTime(), taskDTO.getEndTime() });
			return tasks != null && tasks.size() > 0;
		}
		return false;
	}

}
