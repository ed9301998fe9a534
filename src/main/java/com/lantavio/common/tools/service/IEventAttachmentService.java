package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.EventAttachmentDTO;

import java.util.List;

/**
 * Attachments tied to an event. The two saves differ only in whether a creator and the ids of
 * existing attachments are passed.
 */
public interface IEventAttachmentService {

	/**
	 * 查询
	 */
	List<EventAttachmentDTO> findAllEventAttachment(EventAttachmentDTO eventAttachment);
	
	/**
	 * 保存
	 */
	void saveEventAttachment(String creator, Long[] aids, String attachmentStr, Long eno, String eventType);
	
	/**
	 * 删除
	 */
	void deleteEventAttachment(Long[] ids, Long eno);
	
	/**
	 * 保存
	 */
	void saveEventAttachment(String attachmentStr, Long eno, String eventType);
}
