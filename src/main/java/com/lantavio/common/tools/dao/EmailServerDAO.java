/*
 * Hibernate DAO for EmailServer with no methods beyond those BaseDAOImplHibernate provides.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.tools.entity.EmailServer;

public class EmailServerDAO extends BaseDAOImplHibernate<EmailServer> implements IEmailServerDAO {
	
}
