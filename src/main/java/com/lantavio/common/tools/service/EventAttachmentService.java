/*
 * Links attachments to an event, identified by its event number and type. Saving parses a packed
 * string into new Attachment rows plus link rows, and can also link existing attachments by id.
 * Listing turns link rows into DTOs that carry the attachment's url, size, name and id. Deleting
 * removes the link rows chosen by id and event number.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.config.attachment.dao.IAttachmentDAO;
import com.lantavio.common.config.attachment.entity.Attachment;
import com.lantavio.common.tools.dao.IEventAttachmentDAO;
import com.lantavio.common.tools.dto.EventAttachmentDTO;
import com.lantavio.common.tools.entity.EventAttachment;
import com.lantavio.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class EventAttachmentService implements IEventAttachmentService {
    @Autowired
    private IEventAttachmentDAO eventAttachmentDAO;
    
    @Autowired
    private IAttachmentDAO attachmentDAO;
    
    @Transactional
	public List<EventAttachmentDTO> findAllEventAttachment(
			EventAttachmentDTO eventAttachmentDto) {
		List<EventAttachmentDTO> eventAttachmentDtos = new ArrayList<EventAttachmentDTO>();
		// A null query returns an empty list rather than null.
		if (eventAttachmentDto != null) {
			List<EventAttachment> eas = eventAttachmentDAO
					.findAllEventAttachment(eventAttachmentDto);
			if (eas != null && eas.size() > 0) {
				for (EventAttachment ea : eas) {
					EventAttachmentDTO eventAttachmentDto2 = new EventAttachmentDTO();
					EventAttachmentDTO.entity2dto(ea, eventAttachmentDto2);
					Attachment ac = ea.getAttachment();
					if (ac != null) {
						eventAttachmentDto2.setUrl(ac.getUrl());
						eventAttachmentDto2.setSize(ac.getSize());
						eventAttachmentDto2.setAttachmentName(ac.getAttachmentName());
						eventAttachmentDto2.setAid(ac.getAid());
					}
					eventAttachmentDtos.add(eventAttachmentDto2);
				}
			}
		}
		return eventAttachmentDtos;
	}
    
    @Transactional
    public void deleteEventAttachment(Long[] ids,Long eno) {
    	List<EventAttachment> li=eventAttachmentDAO.findByEventAttachment(ids,eno);
    	for(EventAttachment att:li){
    		// Only the link rows are deleted here; this method leaves the Attachment rows they
    		// point to untouched.
    		eventAttachmentDAO.delete(att);
    	}
    }
    
	@Transactional
	public void saveEventAttachment(String attachmentStr, Long eno,
			String eventType) {
		// Convenience overload that passes no creator and no existing attachment ids.
		saveEventAttachment(null, null, attachmentStr, eno, eventType);
	}

	@Transactional
	public void saveEventAttachment(String creator, Long[] aids,
			String attachmentStr, Long eno, String eventType) {
		// Entries are split by "-s-", and each has the form "name==url==size". A string without
		// any "-s-" is skipped entirely, so even a single entry needs the separator, e.g.
		// "a.pdf==up/a.pdf==2048-s-".
		if (attachmentStr != null && attachmentStr.indexOf("-s-") != -1) {
			String[] attrArr = attachmentStr.split("-s-");

			for (int i = 0; i < attrArr.length; i++) {
				String url = attrArr[i];
				url = url.replace("\\", "/");
				if (url != null && !url.equals("")) {
					// The -1 limit keeps trailing empty fields, so "a.pdf==up/a.pdf==" still
					// yields three parts with an empty size, which is stored as 0. An entry with
					// fewer than three parts throws, and a non-numeric size fails in Long.valueOf.
					String[] attrArrs = url.split("==", -1);
					Attachment ac = new Attachment();
					if(attrArrs[1].equals("")||attrArrs[1].equals(" ")){
						ac.setUrl(null);
					}else{
						ac.setUrl(attrArrs[1]);
					}
					if(attrArrs[0].equals("")){
						ac.setAttachmentName(null);
					}else{
						ac.setAttachmentName(attrArrs[0]);
					}
					    
					if(StringUtils.hasText(attrArrs[2])){
						ac.setSize(Long.valueOf(attrArrs[2]));
					}else{
						ac.setSize(0L);
					}
					ac.setCreator(creator);
					attachmentDAO.save(ac);

					EventAttachment attr = new EventAttachment();
					attr.setEno(eno);
					attr.setEventType(eventType);
					attr.setAttachment(ac);
					eventAttachmentDAO.save(attr);
				}
			}
		}
		// Existing attachments are linked by id, with no new Attachment rows created.
		if (aids != null) {
			for (Long aid : aids) {
				Attachment ac = attachmentDAO.findById(aid);
				EventAttachment ea = new EventAttachment();
				ea.setAttachment(ac);
				ea.setEno(eno);
				ea.setEventType(eventType);
				eventAttachmentDAO.save(ea);
			}
		}
	}

}
