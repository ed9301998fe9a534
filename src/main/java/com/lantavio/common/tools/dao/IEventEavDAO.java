package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.tools.entity.EventEav;

/**
 * <b>IEventEavDAO</b><br>
 * <p>
 * <code>IEventEavDAO</code>
 * </p>
 */
public interface IEventEavDAO extends IEntityDAO<EventEav> {

}
