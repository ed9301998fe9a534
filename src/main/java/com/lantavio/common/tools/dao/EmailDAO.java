/*
 * EmailMessage DAO with a paged listing filtered by folder and a lookup of the newest received
 * inbox message for one address.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.BaseDAOImplHibernate;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.entity.EmailMessage;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EmailDAO extends BaseDAOImplHibernate<EmailMessage> implements IEmailDAO {

	/**
	 * 按邮箱种类(folderName)分页查询邮件
	 */
	public PageDTO findPager(EmailMessageQueryDTO queryDto, int start, int limit, String sidx, String sord) {
		DetachedCriteria dc = DetachedCriteria.forClass(EmailMessage.class);
		// Folder match is exact; a null query or folder lists the messages of every folder.
		if (queryDto != null && queryDto.getFolderName() != null) {
			dc.add(Restrictions.eq("folderName", queryDto.getFolderName()));
		}
		// Falls back to emailMessageId descending when sidx or sord is empty.
		addOrder(dc, sidx, sord, "emailMessageId");
		return super.findPageByCriteria(dc, start, limit);
	}

	/**
	 * 收件箱中发给该地址的邮件里接收日期最新的一封，没有时为null
	 */
	@SuppressWarnings("unchecked")
	public EmailMessage findLastestReceiveDate(String addr) {
		DetachedCriteria dc = DetachedCriteria.forClass(EmailMessage.class);
		dc.add(Restrictions.eq("folderName", "INBOX"));
		// Substring match, so the address also matches toUser values that hold it inside a longer
		// address or a recipient list.
		dc.add(Restrictions.like("toUser", addr, MatchMode.ANYWHERE));
		// Rows without a receive date are excluded, so they cannot sort ahead of real dates on
		// databases that place nulls first.
		dc.add(Restrictions.isNotNull("receiveDate"));
		dc.addOrder(Order.desc("receiveDate"));
		// Offset 0 and at most 1 row fetch only the newest message.
		List<EmailMessage> list = super.getHibernateTemplate().findByCriteria(dc, 0, 1);
		return list.isEmpty() ? null : list.get(0);
	}

}
