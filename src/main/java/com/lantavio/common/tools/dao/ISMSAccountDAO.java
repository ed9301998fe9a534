/*
 * Contract for SMSAccount persistence that declares nothing beyond IEntityDAO.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.tools.entity.SMSAccount;

public interface ISMSAccountDAO extends IEntityDAO<SMSAccount>{
	
}
