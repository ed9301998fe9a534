package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dao.UserReturnVisitDetailDTO;
import com.lantavio.common.tools.dto.UserReturnVisitDTO;
import com.lantavio.common.tools.dto.UserReturnVisitQueryDTO;

import java.io.InputStream;

/**
 *用户回访单服务类的接口
 */
public interface IUserReturnVisitService {

	/**
	 *添加用户回访单
	 */
	void saveUserReturnVisit(UserReturnVisitDTO userReturnVisitDTO);
	
	/**
	 *编辑用户回访单
	 */
	void editUserReturnVisit(UserReturnVisitDTO userReturnVisitDTO);
	
	/**
	 * 业务模块审批回复业务员的回访信息
	 */
	boolean replyUserReturnVisit(UserReturnVisitDTO userReturnVisitDTO);
	
	
	/**
	 *删除用户回访单
	 */
	void deleteUserReturnVisit(Long[] ids);
	
	/**
	 *查询我的回访单或所有回访单——分页查询
	 */
	PageDTO findPagerReturnVisit(UserReturnVisitQueryDTO userReturnVisitQueryDTO,String sidx, String sord);
	
	/**
	 *根据id查找一个回访单
	 */
	UserReturnVisitDetailDTO findUserReturnVisitById(Long id);

	/**
	 * 导出当前回访单表格数据
	 */
	InputStream exportReturnVisit(UserReturnVisitQueryDTO queryReturnVisitDTO, String sidx, String sord);
	
}
