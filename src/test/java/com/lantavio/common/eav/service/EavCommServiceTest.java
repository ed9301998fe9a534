/*
 * Unit-tests EavCommService on a plain instance: text must convert to the class its type names and
 * back to the same text, and text that does not parse must raise ApplicationException.
 */
package com.lantavio.common.eav.service;

import static org.junit.Assert.*;

import com.lantavio.common.eav.entity.Attribute;
import com.lantavio.common.eav.entity.AttributeValue;
import com.lantavio.common.exception.ApplicationException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class EavCommServiceTest {

	private EavCommService service = new EavCommService();

	private Attribute attr(String name, String type) {
		Attribute attr = new Attribute();
		attr.setAttrName(name);
		attr.setAttrType(type);
		return attr;
	}

	@Test
	public void convertsEachTypeAndWritesItBackAsText() {
		Map<Attribute, AttributeValue> vals = new HashMap<Attribute, AttributeValue>();
		// types[i] is the class case i must convert to; the Date case also needs parsing and
		// formatting to share one pattern so the text comes back unchanged.
		String[][] cases = { { "Long", "12" }, { "Double", "1.5" }, { "Date", "2026-03-04" }, { "String", "red" } };
		Class<?>[] types = { Long.class, Double.class, Date.class, String.class };
		for (int i = 0; i < cases.length; i++) {
			Attribute attr = attr("a" + i, cases[i][0]);
			AttributeValue value = service.getObjectByType(cases[i][0], attr, cases[i][1], 5L);
			assertEquals(types[i], value.getAttrValue().getClass());
			assertEquals(Long.valueOf(5), value.getAttrValsNo());
			vals.put(attr, value);
		}
		Map<String, String> text = service.attributeValue2String(vals);
		for (int i = 0; i < cases.length; i++) {
			assertEquals(cases[i][1], text.get("a" + i));
		}
	}

	@Test
	public void refusesTextThatDoesNotFitItsType() {
		// The Date text has its month and day out of range, so the conversion must refuse it
		// rather than roll it over.
		String[][] cases = { { "Long", "abc" }, { "Double", "x1" }, { "Date", "2026-13-45" } };
		for (String[] c : cases) {
			try {
				service.getObjectByType(c[0], attr("a", c[0]), c[1], null);
				fail(c[0] + " accepted " + c[1]);
			} catch (ApplicationException expected) {
			}
		}
	}

}
