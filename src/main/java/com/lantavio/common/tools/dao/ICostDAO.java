package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.CostDTO;
import com.lantavio.common.tools.entity.Cost;

/**
 * <b>ICostDAO</b><br>
 * <p>
 * <code>ICostDAO</code>
 * </p>
 * <p>
 * dao接口
 * </p>
 * 
 */
public interface ICostDAO extends IEntityDAO<Cost> {
	/**
	 * 获取花销列表
	 * 
	 * @param queryDto
	 * @param start
	 * @param limit
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public PageDTO findPagerCost(CostDTO queryDto, int start, int limit, String sidx, String sord);

	
}
