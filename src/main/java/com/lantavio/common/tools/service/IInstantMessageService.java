package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dto.InstantMessageDTO;
import com.lantavio.common.tools.dto.InstantMessageQueryDTO;
import com.lantavio.common.tools.entity.InstantMessage;

import java.util.List;

/**
 *即时消息
 */
public interface IInstantMessageService {
	/**
	 * 查询所有即时消息
	 */
	List<InstantMessageDTO> findAllInstantMessage();
	
	/**
	 * 模糊查询即时消息中通知通告
	 */
	public List<InstantMessageDTO> findAllIMLikeTitle(String title);
	
	/**
	 * 添加即时消息
	 */
	void saveInstantMessage(InstantMessageDTO instantMessageDto);
	
	/**
	 * 根据ID删除即时消息
	 */
	void removeInstantMessage(Long[] ids);
	
	/**
	 *更新即时消息状态未读为已读
	 */
	void updateInstantMessage(InstantMessageDTO instantMessageDto);
	
	/**
	 *条件分页查询,查询即时消息/即时消息---我的
	 */
	PageDTO findPagerIM(InstantMessageQueryDTO instantMessageQueryDTO,int start,int limit,String sidx,String sord);
	
	/**
	 * 查询未读消息数量
	 */
	int findUnreadIM();
	
	/**
	 * 根据instantId查找即使消息
	 */
	InstantMessage findInstantMessageById(Long instantMessageId);
	
	/**
	 * 根据Id查询即使消息
	 */
	InstantMessageDTO findInstantMessageDTOById(Long instantMessageId);
}
