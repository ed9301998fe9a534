/*
 * Keeps the mail server settings and treats the first stored row as the one configuration. Reading
 * yields an empty DTO when no row exists, and saving updates the matching row or creates a new
 * one.
 */
package com.lantavio.common.tools.service;

import com.lantavio.common.tools.dao.IEmailServerDAO;
import com.lantavio.common.tools.dto.EmailServerDTO;
import com.lantavio.common.tools.entity.EmailServer;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * EMail服务设置
 *
 */
public class EmailServerService implements IEmailServerService {
    @Autowired
    private IEmailServerDAO emailServerDAO;

    /**
     * 查询邮箱服务器信息。
     */
    public EmailServerDTO findEmail() {
        List<EmailServer> entities = emailServerDAO.findAll();
        EmailServerDTO dto = new EmailServerDTO();
        // With no stored row, the returned DTO is empty rather than null.
        if (!entities.isEmpty()) {
            EmailServerDTO.entity2dto(entities.get(0), dto);
        }
        return dto;
    }

    /**
     * 修改邮箱服务设置。
     * 
     * @param emailServerDTO the dto value to be updated
     */
    public void saveOrUpdateEmailServer(EmailServerDTO emailServerDTO) {
        EmailServer es = emailServerDAO.findById(emailServerDTO.getEmailServerId());
        // An id with no matching row, such as on first setup, produces a new entity, and the same
        // merge call then stores it.
        if (es==null) {
        	es = new EmailServer();           
        }
        es.setSmtpServerAddress(emailServerDTO.getSmtpServerAddress());
        es.setSmtpServerPort(emailServerDTO.getSmtpServerPort());
        es.setPop3ServerAddress(emailServerDTO.getPop3ServerAddress());
        es.setPop3ServerPort(emailServerDTO.getPop3ServerPort());
        es.setUserName(emailServerDTO.getUserName());
        es.setPassword(emailServerDTO.getPassword());
        es.setPersonal(emailServerDTO.getPersonal());
        // dto2entity runs after the explicit setters, so whatever it copies wins over them.
        EmailServerDTO.dto2entity(emailServerDTO, es);
        emailServerDAO.merge(es);
    }
}
