/*
 * Contract for UserReturnVisit persistence. Its paged query takes no start or limit, only the
 * filter DTO and sort settings, unlike the other paged lookups here.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.UserReturnVisitQueryDTO;
import com.lantavio.common.tools.entity.UserReturnVisit;

public interface IUserReturnVisitDAO extends IEntityDAO<UserReturnVisit>{
	
	/**
	 * 查询所有的回访记录，用于分页显示
	 * @param queryDto
	 * @param sidx
	 * @param sord
	 * @return PageDTO
	 */
	public PageDTO findPagerUserReturnVisit(UserReturnVisitQueryDTO queryDto, String sidx,String sord);
	

}
