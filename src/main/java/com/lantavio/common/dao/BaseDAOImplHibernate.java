/*
 * Generic Hibernate DAO built on Spring's HibernateTemplate: save, merge, delete, lookup by id or
 * by one property, and paged Criteria queries returning a PageDTO. Subclasses fix the entity type
 * through their generic argument, build a DetachedCriteria (using addOrder for grid sorting) and
 * pass it to findPageByCriteria. Every call runs in the session HibernateTemplate supplies, so a
 * session factory must be injected before use.
 */
package com.lantavio.common.dao;

import com.lantavio.common.dto.PageDTO;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.impl.CriteriaImpl;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Hibernate通用DAO实现，实体类型取自子类的泛型参数
 */
@SuppressWarnings("unchecked")
public class BaseDAOImplHibernate<T> extends HibernateDaoSupport implements IEntityDAO<T> {

	/**
	 * Read from the direct superclass's type argument, so the DAO must be declared like extends
	 * BaseDAOImplHibernate<User>; instantiating this class itself, or a subclass of a subclass,
	 * fails with ClassCastException because that superclass is not parameterized.
	 */
	private Class<T> entityClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

	public void save(T entity) {
		getHibernateTemplate().save(entity);
	}

	public T merge(T entity) {
		return getHibernateTemplate().merge(entity);
	}

	public void delete(T entity) {
		getHibernateTemplate().delete(entity);
	}

	/**
	 * Ids with no matching row, and null ids, are skipped; each entity is loaded and then deleted
	 * one at a time, so n ids cost up to 2n operations.
	 */
	public void deleteByIds(Long[] ids) {
		for (Long id : ids) {
			T entity = findById(id);
			if (entity != null) {
				delete(entity);
			}
		}
	}

	public T findById(Long id) {
		// A null id returns null here instead of being passed to get().
		if (id == null) {
			return null;
		}
		// get returns null when no row exists, rather than a proxy.
		return getHibernateTemplate().get(entityClass, id);
	}

	public List<T> findAll() {
		return getHibernateTemplate().loadAll(entityClass);
	}

	public T findUniqueBy(final String property, final Object value) {
		return getHibernateTemplate().execute(new HibernateCallback<T>() {
			public T doInHibernate(Session session) throws HibernateException {
				// uniqueResult gives null for no match and throws NonUniqueResultException when
				// more than one row has this property value.
				return (T) session.createCriteria(entityClass).add(Restrictions.eq(property, value)).uniqueResult();
			}
		});
	}

	/**
	 * With start 20 and limit 10 the page holds rows 21 to 30 in the criteria's order, while
	 * totalSize counts every matching row.
	 */
	public PageDTO findPageByCriteria(final DetachedCriteria dc, final int start, final int limit) {
		return getHibernateTemplate().execute(new HibernateCallback<PageDTO>() {
			public PageDTO doInHibernate(Session session) throws HibernateException {
				Criteria criteria = dc.getExecutableCriteria(session);
				// 统计总数时去掉排序，查询当页数据时再加回
				List<CriteriaImpl.OrderEntry> orders = new ArrayList<CriteriaImpl.OrderEntry>();
				// The cast relies on getExecutableCriteria returning Hibernate's CriteriaImpl;
				// removing through the iterator changes its order list in place.
				for (Iterator<CriteriaImpl.OrderEntry> it = ((CriteriaImpl) criteria).iterateOrderings(); it.hasNext();) {
					orders.add(it.next());
					it.remove();
				}
				PageDTO page = new PageDTO();
				page.setTotalSize(((Number) criteria.setProjection(Projections.rowCount()).uniqueResult()).intValue());
				// Clearing the projection alone keeps the projection result mode; resetting to
				// ROOT_ENTITY makes list() return entities again instead of projected rows.
				criteria.setProjection(null).setResultTransformer(CriteriaSpecification.ROOT_ENTITY);
				// Orders are re-added in their original sequence, so the primary sort key stays
				// first.
				for (CriteriaImpl.OrderEntry order : orders) {
					criteria.addOrder(order.getOrder());
				}
				page.setData(criteria.setFirstResult(start).setMaxResults(limit).list());
				return page;
			}
		});
	}

	/**
	 * 按sidx、sord排序(sord为desc时倒序，其它为正序)；未指定时按默认属性倒序
	 */
	protected void addOrder(DetachedCriteria dc, String sidx, String sord, String defaultProperty) {
		// Both sord and sidx must be non-empty, and "desc" is matched exactly: sidx "title" with
		// sord "DESC" gives Order.asc("title").
		if (sord != null && !sord.equals("") && sidx != null && !sidx.equals("")) {
			dc.addOrder("desc".equals(sord) ? Order.desc(sidx) : Order.asc(sidx));
		} else {
			dc.addOrder(Order.desc(defaultProperty));
		}
	}

}
