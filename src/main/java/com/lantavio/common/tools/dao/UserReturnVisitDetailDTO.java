/*
 * Declares no fields of its own; everything it carries comes from BaseDTO.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dto.BaseDTO;

public class UserReturnVisitDetailDTO extends BaseDTO {

}
