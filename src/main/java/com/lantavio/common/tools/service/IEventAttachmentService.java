package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.EventAttachmentDTO;

import java.util.List;

/**
 * Attachments tied to an event. The two saves differ only in whether file sizes and a path mode
 * are passed.
 */
public interface IEventAttachmentService {

	/**
	 * 查询
	 */
	List<EventAttachmentDTO> findAllEventAttachment(EventAttachmentDTO eventAttachment);
	
	/**
	 * 保存
	 */
	void saveEventAttachment(String fileName, Long[] sizes, String absOrrel, Long eventId, String type);
	
	/**
	 * 删除
	 */
	void deleteEventAttachment(Long[] numbers, Long eventId);
	
	/**
	 * 保存
	 */
	void saveEventAttachment(String fileName, Long eventId, String type);
}
