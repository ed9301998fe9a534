/*
 * Attachment-typed IEntityDAO contract, implemented by AttachmentDAO, adding no operations of its
 * own.
 */
package com.lantavio.common.config.attachment.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.config.attachment.entity.Attachment;

public interface IAttachmentDAO extends IEntityDAO<Attachment> {

}
