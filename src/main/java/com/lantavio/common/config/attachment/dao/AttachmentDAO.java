/*
 * Attachment DAO that inherits every operation from BaseDAOImplHibernate, which takes Attachment
 * as its entity type from this class's generic argument.
 */
package com.lantavio.common.config.attachment.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.config.attachment.entity.Attachment;

public class AttachmentDAO extends BaseDAOImplHibernate<Attachment> implements IAttachmentDAO {

}
