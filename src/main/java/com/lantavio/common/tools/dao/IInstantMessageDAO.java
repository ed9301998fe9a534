/*
 * Contract for InstantMessage persistence. It adds an unpaged list, a keyword search and a count
 * of unread messages. It also adds a paged query whose sort column and direction are passed apart
 * from the filter DTO.
 */
package com.lantavio.common.tools.dao;

import com.lantavio.common.dao.IEntityDAO;
import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.InstantMessageQueryDTO;
import com.lantavio.common.tools.entity.InstantMessage;

import java.util.List;

public interface IInstantMessageDAO extends IEntityDAO<InstantMessage> {
	/**
	 * 查询所有未读消息及当前用户的所有消息
	 * @return 
	 */
	public List<InstantMessage> findInstantMessage();
	/**
	 * 按关键字查询消息
	 * @param name
	 * @return 
	 */
	public List<InstantMessage> findByKeyWord(String name);
	/**
	 * 根据消息内容或者名字查询条用于分页显示
	 * 
	 * @param queryDto,start,limit,sidx,sord
	 * @return PageDTO
	 */
	public PageDTO findPager(InstantMessageQueryDTO queryDto, int start, int limit,String sidx, String sord);
	
	/**
	 * 获取所有未读信息的条数
	 * @return int
	 */
	public int findUnread();
}
