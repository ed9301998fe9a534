package com.lantavio.common.tools.service;

import com.lantavio.common.dto.PageDTO;
import com.lantavio.common.tools.dao.EmailMessageQueryDTO;
import com.lantavio.common.tools.dto.EmailConnectionDTO;
import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.EmailMessageDTO;
import com.lantavio.common.tools.dto.MailToRequestDTO;
import com.lantavio.common.tools.entity.EmailMessage;

import java.io.File;
import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 *服务类接口
 */
public interface IEmailService {

	/**
	 * 测试smtp连接
	 */
	void mailSmtpConnection();
	
	
	
	
	/**
	 * 查询收件箱中邮箱信息
	 */
	PageDTO getEamilMessage(EmailConnectionDTO connectionDto, int start, int limit);
	
	/**
	 * 用户发送测试发送邮件连接
	 */
	boolean sendEmailConnTest(EmailConnectionDTO connectionDto);
	
	/**
	 * 用户发送测试接收邮件连接
	 */
	boolean receiveEmailConnTest(EmailConnectionDTO connectionDto);
	
	
	/**
	 * 邮箱连接配置
	 */
	int emailConnTest(EmailConnectionDTO connectionDto);
	
	
	
	/**
	 * 接收邮箱信息
	 */
	boolean saveReceiveMessages(EmailConnectionDTO connectionDto);
	
	/**
	 *保存邮件信息
	 */
	Long saveEmailMessages(EmailMessage emailMessage);
	
	/**
	 * 发送邮件
	 */
	boolean sendMail(EmailDTO email) throws Exception;
	
	/**
	 * 条件分页查询已发送、已删除的邮件
	 */
	PageDTO getEmailMessage(EmailMessageQueryDTO emailMessageQueryDTO,int start,int limit,String sidx,String sord);

	
	/**
	 * 根据id查询邮件
	 */
	@Transactional
	EmailMessageDTO findById(Long id);
	
	/**
	 * 根据id删除邮件
	 */
	void deleteEmailMessage(Long[] ids);
	
	/**
	 * 根据用户登录名发邮件
	 */
	boolean sendMailByLoginName(String loginName, String msgSubject, String msgContent);
	
	
	
	/*****************************用户自己设置邮件服务器********************************/
	
	/**
	 *测试当前用户配置邮件服务器连接状况
	 */
	void mailSmtpConnection(EmailConnectionDTO connectionDTO);
	
	/**
	 * 无需添加邮件服务器
	 * 用户自己配置邮件服务器发送邮件
	 */
	boolean sendMail(EmailDTO emailDTO, EmailConnectionDTO connectionDTO);
	
	/**
	 * 无需添加邮箱服务器
	 * 用户自己配置邮箱服务器发送邮件(根据用户登录名发邮件)
	 */
	boolean sendMail(EmailDTO emailDTO, EmailConnectionDTO connectionDTO, String loginName);
	
	/**
	 * 无需添加邮箱服务器
	 * 用户自己配置邮件服务器接收邮件
	 */
	List<MailToRequestDTO> scanEmail(EmailConnectionDTO connectionDTO);
	
	/**
	 * 无需添加邮箱服务器
	 * 发送带附件的邮件
	 */
	boolean sendMail(EmailDTO emailDTO, List<File> uploadAttachments);
}
