/*
 * ScheduledTask DAO adding one paged query that builds criteria from a ScheduledTaskQueryDTO and
 * leaves counting and paging to findPageByCriteria.
 */
package com.lantavio.common.scheduledTask.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.scheduledTask.dto.ScheduledTaskQueryDTO;
import com.lantavio.common.scheduledTask.entity.ScheduledTask;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class ScheduledTaskDAO extends BaseDAOImplHibernate<ScheduledTask> implements IScheduledTaskDAO {

	/**
	 * 分页查询计划任务：指定公司时只查该公司的，新建的在前
	 */
	public PageDTO findPageScheduledTask(ScheduledTaskQueryDTO queryDTO) {
		DetachedCriteria dc = DetachedCriteria.forClass(ScheduledTask.class);
		// A null company number applies no filter and returns tasks of all companies.
		if (queryDTO.getCompanyNo() != null) {
			dc.add(Restrictions.eq("companyNo", queryDTO.getCompanyNo()));
		}
		dc.addOrder(Order.desc("scheduledTaskId"));
		// start is a zero-based row offset and limit the page size.
		return super.findPageByCriteria(dc, queryDTO.getStart(), queryDTO.getLimit());
	}

}
