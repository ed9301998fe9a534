/*
 * Hibernate DAO for Cost records. It builds one criteria query for a page of costs, optionally
 * filtered and sorted, and hands it to the inherited findPageByCriteria.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.CostDTO;
import com.lantavio.common.tools.entity.Cost;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class CostDAO extends BaseDAOImplHibernate<Cost> implements ICostDAO {
	/**
	 * 获取花销列表 根据产品类型、id号
	 * 
	 * @param queryDto
	 * @param start
	 * @param limit
	 * @param sidx
	 * @param sord
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public PageDTO findPagerCost(CostDTO queryDto, int start, int limit, String sidx, String sord) {
		DetachedCriteria dc = DetachedCriteria.forClass(Cost.class);
		// Filters by eno and eventType only when both are set; if either is null, no restriction
		// is added and every cost is paged.
		if (queryDto != null && queryDto.getEventType() != null && queryDto.getEno() != null) {
			dc.add(Restrictions.eq("eno", queryDto.getEno()));
			dc.add(Restrictions.eq("eventType", queryDto.getEventType()));
		}
		if (sord != null && !sord.equals("") && sidx != null && !sidx.equals("")) {
			// Only the exact string "desc" sorts descending; "DESC" or "asc" both sort ascending
			// by sidx.
			if ("desc".equals(sord)) {
				dc.addOrder(Order.desc(sidx));
			} else {
				dc.addOrder(Order.asc(sidx));
			}
		} else {
			// With no sort column or direction given, rows come newest-first by progressId.
			dc.addOrder(Order.desc("progressId"));
		}

		return super.findPageByCriteria(dc, start, limit);
	}

}
