/*
 * Looks up EventAttachment rows with Hibernate criteria run through the inherited
 * HibernateTemplate. One query matches both the event number and the event type taken from a DTO.
 * The other joins each row to its Attachment and keeps the rows for one event number whose
 * attachment aid is in a given array. Both return plain lists, with no paging or ordering.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.tools.dto.EventAttachmentDTO;
import com.lantavio.common.tools.entity.EventAttachment;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

@SuppressWarnings("unchecked")
public class EventAttachmentDAO extends BaseDAOImplHibernate<EventAttachment> implements IEventAttachmentDAO {

	/**
	 * 该事件编号及事件类型的附件
	 */
	public List<EventAttachment> findAllEventAttachment(EventAttachmentDTO queryDTO) {
		DetachedCriteria dc = DetachedCriteria.forClass(EventAttachment.class);
		dc.add(Restrictions.eq("eno", queryDTO.getEno()));
		dc.add(Restrictions.eq("eventType", queryDTO.getEventType()));
		return super.getHibernateTemplate().findByCriteria(dc);
	}

	/**
	 * 该事件编号与这些附件编号的关联
	 */
	public List<EventAttachment> findByEventAttachment(Long[] ids, Long eventId) {
		DetachedCriteria dc = DetachedCriteria.forClass(EventAttachment.class);
		// The alias is what lets the "ac.aid" restriction below reach the joined Attachment's aid
		// property.
		dc.createAlias("attachment", "ac");
		dc.add(Restrictions.eq("eno", eventId));
		dc.add(Restrictions.in("ac.aid", ids));
		return super.getHibernateTemplate().findByCriteria(dc);
	}

}
