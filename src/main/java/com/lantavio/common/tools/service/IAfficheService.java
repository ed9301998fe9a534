/*
 * Declares the bulletin-board operations: listing all, paged and name-based lookup, lookup by id,
 * save, merge, single and batch removal, and updating the view-count field. Paging takes a start
 * offset, a page size, and the sort column and direction.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.AfficheDTO;
import com.lantavio.common.tools.dto.AfficheQueryDTO;

import java.util.List;

/**
 *公告栏信息
 */
public interface IAfficheService {

	/**
	 * 查询所有的公告栏信息
	 */
	List<AfficheDTO> findAllAffiche();
	
	/**
	 * 分页查询
	 */
	PageDTO findPagerAffiche(AfficheQueryDTO afficheQueryDto, int start, int limit, String sidx,String sord);
	
	/**
	 * 保存公告栏
	 */
	void saveAffiche(AfficheDTO affiche);

	
	/**
	 * 删除
	 */
	void removeAffiche(Long afficheId);
	
	/**
	 * 批量删除
	 */
	void removeAffiches(Long[] ids);
	
	void mergeAffiche(AfficheDTO afficheDTO);
	
	List<AfficheDTO> findAfficheByName(String name);
	
	/**
	 * 更新浏览量字段
	 */
	void updateAfficheInfo(AfficheDTO afficheDTO);
	
	/**
	 * 根据id查找单条id
	 */
	AfficheDTO findById(Long id);
}
