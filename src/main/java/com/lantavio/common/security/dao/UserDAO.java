/*
 * User DAO inheriting every operation from BaseDAOImplHibernate, typed by its generic argument.
 */
package com.lantavio.common.security.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.security.entity.User;

public class UserDAO extends BaseDAOImplHibernate<User> implements IUserDAO {

}
