/*
 * AfficheInfo DAO adding a paged, sortable title search and an unpaged title search, both matching
 * titles that contain the given text.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.AfficheQueryDTO;
import com.lantavio.common.tools.entity.AfficheInfo;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class AfficheDAO extends BaseDAOImplHibernate<AfficheInfo> implements IAfficheDAO {

	/**
	 * 获取公告列表：标题包含查询条件中的标题，按sidx、sord排序(默认按编号倒序)
	 */
	public PageDTO findPager(AfficheQueryDTO queryDto, int start, int limit, String sidx, String sord) {
		DetachedCriteria dc = DetachedCriteria.forClass(AfficheInfo.class);
		// A null query or null title applies no filter, while an empty title matches every
		// non-null title.
		if (queryDto != null && queryDto.getAffTitle() != null) {
			dc.add(Restrictions.like("affTitle", queryDto.getAffTitle(), MatchMode.ANYWHERE));
		}
		addOrder(dc, sidx, sord, "affId");
		// start and limit are passed straight through as row offset and page size.
		return super.findPageByCriteria(dc, start, limit);
	}

	/**
	 * 标题包含该名称的公告
	 */
	@SuppressWarnings("unchecked")
	public List<AfficheInfo> findByName(String name) {
		DetachedCriteria dc = DetachedCriteria.forClass(AfficheInfo.class);
		dc.add(Restrictions.like("affTitle", name, MatchMode.ANYWHERE));
		// Returns all matches at once, with no paging and no ordering.
		return super.getHibernateTemplate().findByCriteria(dc);
	}

}
