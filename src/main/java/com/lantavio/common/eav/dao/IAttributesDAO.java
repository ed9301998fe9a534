/*
 * Attribute-typed IEntityDAO contract implemented by AttributesDAO, with no added operations.
 */
package com.lantavio.common.eav.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.eav.entity.Attribute;

public interface IAttributesDAO extends IEntityDAO<Attribute> {

}
