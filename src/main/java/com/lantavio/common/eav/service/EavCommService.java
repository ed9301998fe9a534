/*
 * Converts EAV values between text and typed objects: getObjectByType parses raw input by the
 * attribute's type tag into a new AttributeValue, and attributeValue2String turns a map of values
 * back into text keyed by attribute name. Both directions use the same yyyy-MM-dd pattern, so a
 * Date written by one parses back in the other. The service keeps no state, and each call creates
 * its own SimpleDateFormat.
 */
package com.lantavio.common.eav.service;

import com.lantavio.common.eav.entity.Attribute;
import com.lantavio.common.eav.entity.AttributeValue;
import com.lantavio.common.exception.ApplicationException;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * EAV属性值的类型转换：Long、Double、Date(yyyy-MM-dd)，其它类型按文本处理
 */
public class EavCommService {

	private static final String DATE_PATTERN = "yyyy-MM-dd";

	/**
	 * 按属性类型把文本转换成属性值，valsNo为已有属性值的编号(新值为null)
	 */
	public AttributeValue getObjectByType(String attrType, Attribute attr, String rawVal, Long valsNo) {
		// Starting from the raw text means an unrecognised or null type tag stores the string as
		// given, untrimmed.
		Serializable value = rawVal;
		try {
			if (rawVal == null) {
				value = null;
			} else if ("Long".equalsIgnoreCase(attrType)) {
				// Input is trimmed first: " 42 " becomes 42L, while "4.2" throws
				// NumberFormatException and ends as ApplicationException.
				value = Long.valueOf(rawVal.trim());
			} else if ("Double".equalsIgnoreCase(attrType)) {
				value = Double.valueOf(rawVal.trim());
			} else if ("Date".equalsIgnoreCase(attrType)) {
				SimpleDateFormat fmt = new SimpleDateFormat(DATE_PATTERN);
				// Non-lenient parsing rejects out-of-range fields such as month 13 instead of
				// rolling them into the next year.
				fmt.setLenient(false);
				value = fmt.parse(rawVal.trim());
			}
		} catch (NumberFormatException e) {
			// attr is read only here, to name the attribute in the message.
			throw new ApplicationException("ERROR_ATTRIBUTE_VALUE_TYPE/n" + attr.getAttrName() + "=" + rawVal, e);
		} catch (ParseException e) {
			throw new ApplicationException("ERROR_ATTRIBUTE_VALUE_TYPE/n" + attr.getAttrName() + "=" + rawVal, e);
		}
		AttributeValue attributeValue = new AttributeValue();
		// valsNo is copied unchanged; null marks a value not yet saved.
		attributeValue.setAttrValsNo(valsNo);
		attributeValue.setAttrValue(value);
		return attributeValue;
	}

	/**
	 * 属性值转换成文本：属性名 -> 值
	 */
	public Map<String, String> attributeValue2String(Map<Attribute, AttributeValue> attrVals) {
		Map<String, String> result = new HashMap<String, String>();
		for (Map.Entry<Attribute, AttributeValue> entry : attrVals.entrySet()) {
			// A null AttributeValue and a null stored value both map to null text.
			Object value = entry.getValue() == null ? null : entry.getValue().getAttrValue();
			String text = null;
			if (value instanceof Date) {
				text = new SimpleDateFormat(DATE_PATTERN).format((Date) value);
			} else if (value != null) {
				text = value.toString();
			}
			// Keys are attribute names, so two Attribute keys sharing a name keep only the one
			// iterated last.
			result.put(entry.getKey().getAttrName(), text);
		}
		return result;
	}

}
