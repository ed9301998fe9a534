/*
 * Drives the event attribute action through the full test context: attribute definitions are saved
 * first, then save, edit and find are checked against the AttributeValue rows of an event number.
 * Each helper call fetches the action bean and hands it a fresh DTO of event type request.
 */
package com.lantavio.common.tools.action;

import static org.junit.Assert.*;

import com.lantavio.common.TestContext;
import com.lantavio.common.eav.dao.IAttributesDAO;
import com.lantavio.common.eav.entity.Attribute;
import com.lantavio.common.exception.ApplicationException;
import com.lantavio.common.tools.dto.EventEavDTO;

import org.junit.Test;

public class EventEavActionTest {

	private EventEavAction action(long eno, String... attrVals) {
		EventEavAction action = TestContext.bean("eventEavAction");
		EventEavDTO dto = new EventEavDTO();
		dto.setEno(eno);
		dto.setEventType("request");
		for (int i = 0; i < attrVals.length; i += 2) {
			dto.getAttrVals().put(attrVals[i], attrVals[i + 1]);
		}
		action.setEventEavDTO(dto);
		return action;
	}

	private void attribute(String name, String type) {
		Attribute attr = new Attribute();
		attr.setAttrName(name);
		attr.setAttrType(type);
		((IAttributesDAO) TestContext.bean("attributesDAO")).save(attr);
	}

	@Test
	public void savesEditsAndFindsEventAttributes() {
		attribute("color", "String");
		attribute("weight", "Long");
		assertEquals("success", action(7, "color", "red", "weight", "12").saveEventEav());
		long values = TestContext.count("select count(*) from AttributeValue");
		// An unchanged row count shows that editing an existing value updates it rather than
		// adding a row.
		action(7, "weight", "15").editEventEav();
		assertEquals(values, TestContext.count("select count(*) from AttributeValue"));
		EventEavAction find = action(7);
		find.findEventEav();
		assertEquals("red", find.getEventEavVals().get("color"));
		assertEquals("15", find.getEventEavVals().get("weight"));
		assertEquals(2, find.getEventEavVals().size());

		EventEavAction nothing = action(70);
		nothing.findEventEav();
		// An event with no values yields a null map, not an empty one; a later edit then creates
		// the value.
		assertNull(nothing.getEventEavVals());
		action(70, "weight", "3").editEventEav();
		nothing.findEventEav();
		assertEquals("3", nothing.getEventEavVals().get("weight"));

		try {
			action(71, "color", "blue", "weight", "abc").saveEventEav();
			fail();
		} catch (ApplicationException e) {
			// The invalid Long makes the whole save fail, so not even the valid color value is
			// kept.
			EventEavAction refused = action(71);
			refused.findEventEav();
			assertNull(refused.getEventEavVals());
		}
	}

}
