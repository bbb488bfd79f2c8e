package com.talrivex.baseplatform.log.util;

import net.sf.json.JSONObject;

import org.dom4j.DocumentException;

/*
 * The message content tool.
 */
public class LogMessageUtil {
	
	/**
	 * ExtendedJDBCAppender reads these keys back by name. Renaming one here changes the JSON it
	 * expects.
	 */
	public static final String MSG_ATTR_LOG_TYPE = "LogType";
	
	public static final String MSG_ATTR_CATEGORY = "Category";
	public static final String MSG_ATTR_OPERATOR = "Operator";
	public static final String MSG_ATTR_CONTENT = "Content";
	public static final String MSG_ATTR_LEVEL = "Level";
	
	public static final String MSG_ATTR_USERNAME = "UserName";
	public static final String MSG_ATTR_LOGINNAME = "LoginName";
	public static final String MSG_ATTR_LOGINIP = "LoginIp";
	
	public static final String MSG_ATTR_SESSIONID = "SessionId";
	
	/**
	 * Values of LogType that choose the target table. The appender discards a message with any
	 * other value without writing it.
	 */
	public static final String MSG_LOG_TYPE_SYSLOG = "SysLog";
	public static final String MSG_LOG_TYPE_LOGINLOG = "LoginLog";
	public static final String MSG_LOG_TYPE_LOGOUTLOG = "LogoutLog";
	
	/**
	 * 非生产逻辑
	 * @param args
	 * @throws DocumentException
	 */
	public static void main(String[] args) throws DocumentException {
	}
	
	/**
	 * 构造JSON形式的系统日志消息
	 * @param logCategory String
	 * @param logOperator String
	 * @param logContent String
	 * @param logLevel String
	 * @return JSONObject
	 */
	public static JSONObject buildSysLogMsg(String logCategory, 
											String logOperator, 
											String logContent,
											String logLevel){
		JSONObject msg = new JSONObject();
		msg.put(MSG_ATTR_CATEGORY, logCategory);
		msg.put(MSG_ATTR_OPERATOR, logOperator);
		msg.put(MSG_ATTR_CONTENT, logContent);
		msg.put(MSG_ATTR_LEVEL, logLevel);
		msg.put(MSG_ATTR_LOG_TYPE, MSG_LOG_TYPE_SYSLOG);
		return msg;
	}
	
	/**
	 * 构造JSON形式的登录日志消息
	 * @param sessionId String
	 * @param userName String
	 * @param loginName String
	 * @param loginIp String
	 * @return JSONObject
	 */
	public static JSONObject buildLoginMsg(String sessionId,
											String userName, 
											String loginName, 
											String loginIp){
		JSONObject msg = new JSONObject();
		msg.put(MSG_ATTR_SESSIONID, sessionId);
		msg.put(MSG_ATTR_USERNAME, userName);
		msg.put(MSG_ATTR_LOGINNAME, loginName);
		msg.put(MSG_ATTR_LOGINIP, loginIp);
		msg.put(MSG_ATTR_LOG_TYPE, MSG_LOG_TYPE_LOGINLOG);
		return msg;
	}
	
	/**
	 * 构造JSON形式的注销日志消息
	 * @param sessionId String
	 * @param userName String
	 * @param loginName String
	 * @param loginIp String
	 * @return JSONObject
	 */
	public static JSONObject buildLogoutMsg(String sessionId,
											String userName, 
											String loginName, 
											String loginIp){
		// When a logout is written, only SessionId is used. It must equal the id in the matching
		// login message, or no LOGIN_LOG row is updated. The other fields are carried but not
		// stored.
		JSONObject msg = new JSONObject();
		msg.put(MSG_ATTR_SESSIONID, sessionId);
		msg.put(MSG_ATTR_USERNAME, userName);
		msg.put(MSG_ATTR_LOGINNAME, loginName);
		msg.put(MSG_ATTR_LOGINIP, loginIp);
		msg.put(MSG_ATTR_LOG_TYPE, MSG_LOG_TYPE_LOGOUTLOG);
		return msg;
	}
	
}
