/*
 * Keeps one SMS account setting in the database. It reads the first stored row into a DTO, and
 * saves a DTO by copying it onto a loaded or new entity and then merging.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dao.ISMSAccountDAO;
import com.lantavio.common.tools.dto.SMSAccountDTO;
import com.lantavio.common.tools.entity.SMSAccount;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 短信账户设置服务类
 */
public class SMSAccountService implements ISMSAccountService
{
	@Autowired
	private ISMSAccountDAO smsAccountDAO;

	/**
	 * 查询数据库中的信息并封装
	 */
	public SMSAccountDTO findSMSAccount()
	{	
		// With no stored row an empty DTO is returned, never null; if several rows exist, only the
		// first is used.
		List<SMSAccount> accounts = this.smsAccountDAO.findAll();
		SMSAccountDTO dto = new SMSAccountDTO();
		if(accounts.size() > 0){
			SMSAccountDTO.entity2dto(accounts.get(0), dto);
		}
		return dto;
	}

	/**
	 *保存/更新
	 */
	@Transactional
	public void saveOrUpdateSMSAccount(SMSAccountDTO dto) {
		SMSAccount account = null;
		// A null id, or an id with no matching row, leads to a new entity, so the merge inserts
		// rather than updates.
		if(dto.getSaid() != null){
			account = this.smsAccountDAO.findById(dto.getSaid());
		}
		if(account == null){
			account = new SMSAccount();
 		}
		SMSAccountDTO.dto2entity(dto, account);
		this.smsAccountDAO.merge(account);
	}
	

	

	

}
