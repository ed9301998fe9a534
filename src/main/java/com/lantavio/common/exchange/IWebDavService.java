/*
 * Declares the mail operations an implementation must provide: testing a connection to a mail
 * server from its settings, sending one message, and listing messages as request DTOs.
 */
package com.lantavio.common.exchange;

import com.lantavio.common.tools.dto.EmailDTO;
import com.lantavio.common.tools.dto.EmailServerDTO;
import com.lantavio.common.tools.dto.MailToRequestDTO;

import java.util.List;

public interface IWebDavService {

    /**
     * 测试邮箱连接
     */
    public boolean emailConnTest(EmailServerDTO emailServerDTO);

    /**
     * 发送邮件
     */
    public boolean sendEmail(EmailDTO emailDTO) ;

    /**
     查看邮件
     */
    public List<MailToRequestDTO> findEmail() ;
    

}
