/*
 * Declares cost operations: a paged query filtered by a cost DTO with offset, size and sort column
 * and direction, plus add, edit, batch delete and lookup by id.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.CostDTO;

public interface ICostService {
	
	/**
	 *分页查询所有费用   
	 */
	PageDTO findPagerCost(CostDTO costDto, int start, int limit, 
			String sidx, String sord);
	
	/**
	 * 添加费用
	 */
	void saveCost(CostDTO costDto);
	
	/**
	 * 编辑费用
	 */
	void editCost(CostDTO costDto);
	
	/**
	 * 删除费用
	 */
	void deleteCost(Long[] ids);
	
	/**
	 * 根据ID查费用
	 */
	CostDTO findCostById(Long costId);
	
}
