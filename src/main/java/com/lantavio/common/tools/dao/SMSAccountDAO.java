/*
 * Hibernate DAO for SMSAccount that inherits all of its behaviour from BaseDAOImplHibernate.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.tools.entity.SMSAccount;

public class SMSAccountDAO extends BaseDAOImplHibernate<SMSAccount> implements ISMSAccountDAO{
	
}
