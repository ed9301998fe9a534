package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.tools.dto.EventAttachmentDTO;
import com.lantavio.common.tools.entity.EventAttachment;

import java.util.List;

public interface IEventAttachmentDAO extends IEntityDAO<EventAttachment> {
	
	
	/**
	 * 查询绘制属性相关的附件
	 * @param queryDTO
	 * @return List<EventAttachment>
	 */
	public List<EventAttachment> findAllEventAttachment(EventAttachmentDTO queryDTO);
	/**
	 * 查询附件
	 * @param ids
	 * @param eventId
	 * @return List<EventAttachment> 
	 */
	public List<EventAttachment> findByEventAttachment(Long[] ids,Long eventId);
}
