/*
 * Stores extra attribute values for an event, keyed by its event number, in an EventEav entity
 * whose value map is keyed by Attribute. Incoming values arrive as a name-to-string map. Each name
 * is resolved to an Attribute by attrName, and EavCommService turns each string into a typed
 * value. Editing falls back to saving when no record exists for the event number, and reading
 * returns the values as strings again.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.eav.dao.IAttributesDAO;
import com.lantavio.common.eav.entity.Attribute;
import com.lantavio.common.eav.entity.AttributeValue;
import com.lantavio.common.eav.service.EavCommService;
import com.lantavio.common.tools.dao.IEventEavDAO;
import com.lantavio.common.tools.dto.EventEavDTO;
import com.lantavio.common.tools.entity.EventEav;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

public class EventEavService implements IEventEavService {
    @Autowired
    private IEventEavDAO eventEavDAO;
    
    @Autowired
    private IAttributesDAO attributesDAO;
    
    @Autowired
    private EavCommService eavCommService;
    
    @Transactional 
    public void saveEventEav(EventEavDTO eventEavDTO) {
        EventEav eventEav = new EventEav(); 
        eventEav.setEno(eventEavDTO.getEno());
        eventEav.setEventType(eventEavDTO.getEventType());
        if (eventEavDTO.getAttrVals() != null) {
            for (String attrName : eventEavDTO.getAttrVals().keySet()) {
                // Every name must match an Attribute; an unknown name gives null here, and the
                // getAttrType call below then fails.
                Attribute attr = attributesDAO.findUniqueBy("attrName", attrName);
                String attrRawVal = eventEavDTO.getAttrVals().get(attrName); 
                // Passes null as the value number, whereas editing passes the existing one.
                eventEav.getAttrVals().put(attr,eavCommService.getObjectByType(attr.getAttrType(),attr,attrRawVal,null));
            }
        }
        eventEavDAO.save(eventEav);
        // Copies the generated id back to the caller's DTO.
        eventEavDTO.setEventEavId(eventEav.getEventEavId());
    }

    @Transactional 
    public void editEventEav(EventEavDTO eventEavDTO) {
        EventEav eventEav = eventEavDAO.findUniqueBy("eno", eventEavDTO.getEno());
        if (eventEav==null) {
            // With no record for this event number, the edit becomes a first save.
            saveEventEav(eventEavDTO);
        }
        else {
            eventEav.setEno(eventEavDTO.getEno());
            eventEav.setEventType(eventEavDTO.getEventType());
            if (eventEavDTO.getAttrVals() != null) {
            	// Attributes are resolved once up front and reused by the second loop, which needs
            	// each one three times.
            	Map<String,Attribute> attrs = new HashMap<String,Attribute>();
                for (String attrName : eventEavDTO.getAttrVals().keySet()) {
                    Attribute attr = attributesDAO.findUniqueBy("attrName", attrName);
                    attrs.put(attrName, attr);
                }
                for (String attrName : eventEavDTO.getAttrVals().keySet()) {
                    AttributeValue attrVal = eventEav.getAttrVals().get(attrs.get(attrName));
                    Long valsNo =null;
                    // When the attribute already has a value, its number is passed on to the
                    // conversion; otherwise null is passed, as in saveEventEav. Attributes absent
                    // from the incoming map keep their current values.
                    if (attrVal!=null) {
                        valsNo = attrVal.getAttrValsNo();
                    }
                    String attrRawVal = eventEavDTO.getAttrVals().get(attrName); 
                    eventEav.getAttrVals().put(attrs.get(attrName),eavCommService.getObjectByType(attrs.get(attrName).getAttrType(), attrs.get(attrName), attrRawVal, valsNo));
                }
            }
            eventEavDAO.merge(eventEav);
        }
    }

    @Transactional 
    public Map<String, String> findEventEav(EventEavDTO eventEavDTO) {
        // Returns null, not an empty map, when the event number has no record.
        Map<String, String> attributeVals = null;
        EventEav eventEav = eventEavDAO.findUniqueBy("eno", eventEavDTO.getEno());
        if (eventEav!=null) {
            attributeVals = eavCommService.attributeValue2String(eventEav.getAttrVals());
        }
        return attributeVals;
    }

    @Transactional 
    public EventEavDTO findEventEavById(Long eventEavId) {
        EventEav eventEav = eventEavDAO.findById(eventEavId);
        EventEavDTO eventEavDTO = new EventEavDTO();
        EventEavDTO.entity2dto(eventEav, eventEavDTO);
        return eventEavDTO;
    }
    
}
