package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.AfficheQueryDTO;
import com.lantavio.common.tools.entity.AfficheInfo;

import java.util.List;

public interface IAfficheDAO extends IEntityDAO<AfficheInfo> {
	/**
	 * 获取公告列表
	 * 
	 * @param queryDto
	 * @param start
	 * @param limit
	 * @return
	 */
	public PageDTO findPager(AfficheQueryDTO queryDto, int start, int limit, String sidx, String sord);
	/**
	 * 按名称查询公告
	 * @param name
	 * @return List<AfficheInfo>
	 */
	public List<AfficheInfo> findByName(String name);
	
	
}
