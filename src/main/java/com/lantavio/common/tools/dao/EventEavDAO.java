package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.tools.entity.EventEav;

/**
 * 
 * <b>EventEavDAO</b><br>
 * <p>
 * <code>EventEavDAO</code>
 * </p>
 * <p>
 * DAO实现
 * </p>
 */
@SuppressWarnings("unchecked")
public class EventEavDAO extends BaseDAOImplHibernate<EventEav> implements IEventEavDAO {

	

}
