/*
 * Adds no fields or methods; it carries only what BaseDTO defines.
 */
package com.lantavio.common.tools.dto;

import com.lantavio.common.dto.BaseDTO;

public class HistoryRecordDTO extends BaseDTO {

}
