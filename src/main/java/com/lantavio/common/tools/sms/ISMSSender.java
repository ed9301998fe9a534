package com.lantavio.common.tools.sms;

import com.lantavio.common.tools.dto.SMSMessageDTO;

/**
 * Contract for SMS gateways: send a message, check connectivity, and query the account balance,
 * each returning results to the caller.
 */
public interface ISMSSender {
	/**
	 * 发送短信
	 * @param number
	 * @param message
	 * @param serviceNum
	 * @param isLongSms 是否是长短信
	 * @param needTime 是否需要获取到短信发送的时间
	 */
	 public  SMSMessageDTO SendSms(String number,String message,String serviceNum,
			 boolean isLongSms,boolean needTime);
	 /**
	  * 测试网络连接
	  */
	 public Boolean testConnection(String sign);
	 /**
	  * 查询余额返回实体类
	  */
	 public SMSMessageDTO queryMoney(String sign);
}
