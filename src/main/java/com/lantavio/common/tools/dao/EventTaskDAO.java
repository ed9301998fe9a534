/*
 * Hibernate DAO for EventTask. It pages tasks through criteria and checks whether a timed task
 * would clash with another task of the same owner. Paging reads filters and sort settings from the
 * query DTO. The clash check runs HQL through the inherited HibernateTemplate and reports only
 * whether any row matched.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.EventTaskDTO;
import com.lantavio.common.tools.dto.EventTaskQueryDTO;
import com.lantavio.common.tools.entity.EventTask;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EventTaskDAO extends BaseDAOImplHibernate<EventTask> implements IEventTaskDAO{
	
	public PageDTO findPagerEventTask(EventTaskQueryDTO queryDto, int start, int limit){
		DetachedCriteria dc = DetachedCriteria.forClass(EventTask.class);
		// eno and eventType must both be present; one alone adds no filter.
		if(queryDto!=null&&queryDto.getEventType()!=null&&queryDto.getEno()!=null){
			dc.add(Restrictions.eq("eno", queryDto.getEno() ));
			dc.add(Restrictions.eq("eventType",queryDto.getEventType() ));
		}
		 // No default order is added when sidx or sord is missing, so page order is left to the
		 // database.
		 if(queryDto!=null&&queryDto.getSord()!=null
				 &&!queryDto.getSord().equals("") 
				 &&queryDto.getSidx()!=null
				 &&!queryDto.getSidx().equals("")){
			 if(queryDto.getSord().equals("desc")){
				 dc.addOrder(Order.desc(queryDto.getSidx()));
			 }else{
				 dc.addOrder(Order.asc(queryDto.getSidx()));
			 }
		 }
		
		return super.findPageByCriteria(dc, start, limit);
	}

	public boolean findSameTimeEventTask(EventTaskDTO eventTaskDTO) {
		//找到所有日程安排并排除与该日程时间重复者
		if (null != eventTaskDTO.getStartTime() && null!=eventTaskDTO.getEndTime() 
				&& null!=eventTaskDTO.getOwner()) {
			// An all-day task is never reported as clashing, and no query runs.
			if (eventTaskDTO.isAllDay()) {
				return false;
			} else {
				// Matches a task whose start or end lies within the new range, inclusive; for a
				// new 09:00-10:00, a stored 09:30-11:00 matches through its start. All-day rows
				// and dataFlag 99 or above are skipped.
				String hql = " from EventTask tk where tk.owner=? and (tk.startTime between ? and ? or tk.endTime between ? and ?)  and tk.allDay=false and tk.dataFlag<99";
				
				List<EventTask> tasks = super.getHibernateTemplate().find(
						hql,
						new Object[] { eventTaskDTO.getOwner(),eventTaskDTO.getStartTime(), eventTaskDTO.getEndTime(), eventTaskDTO.getStartTime(), eventTaskDTO.getEndTime()  });
				if (tasks!=null&&tasks.size()>0) {
					return true ;
				}else{
					return false;
				}
			}
		}
		// Also reached when start, end or owner is null, which counts as no clash.
		return false ;
	}
}
