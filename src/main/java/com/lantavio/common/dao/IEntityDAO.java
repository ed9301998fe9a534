/*
 * Generic DAO contract that each shown entity DAO interface extends with its own type, implemented
 * by BaseDAOImplHibernate.
 */
package com.lantavio.common.dao;

import com.lantavio.common.dto.PageDTO;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * 通用实体DAO接口
 */
public interface IEntityDAO<T> {

	void save(T entity);

	T merge(T entity);

	void delete(T entity);

	void deleteByIds(Long[] ids);

	T findById(Long id);

	List<T> findAll();

	/**
	 * Expects at most one matching row; the Hibernate implementation returns null when none
	 * matches.
	 */
	T findUniqueBy(String property, Object value);

	PageDTO findPageByCriteria(DetachedCriteria dc, int start, int limit);

}
