/*
 * User-typed IEntityDAO contract, implemented by UserDAO and used by LDAPService.
 */
package com.lantavio.common.security.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.security.entity.User;

public interface IUserDAO extends IEntityDAO<User> {

}
