/*
 * Contract for EmailServer persistence that declares nothing beyond IEntityDAO.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.tools.entity.EmailServer;

public interface IEmailServerDAO extends IEntityDAO<EmailServer>{
	
	
}
