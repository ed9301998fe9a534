/*
 * Attribute DAO inheriting every operation from BaseDAOImplHibernate, typed by its generic
 * argument.
 */
package com.lantavio.common.eav.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.eav.entity.Attribute;

public class AttributesDAO extends BaseDAOImplHibernate<Attribute> implements IAttributesDAO {

}
