package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dto.SMSAccountDTO;

/**
 * 短信账号设置的服务接口
 */
public interface ISMSAccountService {

	/**
	 *查询保存在数据库中的当前信息
	 */
	SMSAccountDTO findSMSAccount();
	
	/**
	 * 保存或者更新数据库中的短信账户信息
	 */
	void saveOrUpdateSMSAccount(SMSAccountDTO smsAccountDto);
	
	
}
