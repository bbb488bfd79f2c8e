/*
 * Follows the same structure as the database logger, but for the log4j logger named BPFILE.
 * System, login and logout events each pass through a private method that rejects blank required
 * fields, builds the text with LogMessageUtil and logs it at the level selected by a letter code.
 * Public wrappers fix that code for each level, so callers never pass it. Where BPFILE entries go
 * comes from the log4j configuration, not from this class.
 */
package com.talrivex.baseplatform.log.util;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class BPFileLogger {
	/**
	 * Exposed as a public static field; logging through it directly skips the blank-field checks
	 * below.
	 */
	public static Logger fileLogger = Logger.getLogger("BPFILE");

	/**
	 * 系统日志
	 * 
	 * @param logCategory
	 *            日志分类
	 * @param logOperator
	 *            日志操作者
	 * @param logContent
	 *            日志内容
	 */
	private static void sysLog(String logCategory, String logOperator,
			String logContent, String logLevel) {
		// Checks run first and throw a RuntimeException whose message names the blank field, so
		// nothing is logged for an invalid entry.
		if (StringUtils.isBlank(logCategory)) {
			throw new RuntimeException("日志分类禁止为空.");
		} else if (StringUtils.isBlank(logOperator)) {
			throw new RuntimeException("日志操作者禁止为空.");
		} else if (StringUtils.isBlank(logContent)) {
			throw new RuntimeException("日志内容禁止为空.");
		} else if ("D".equals(logLevel)) {
			fileLogger.debug(LogMessageUtil.buildSysLogMsg(logCategory,
					logOperator, logContent, logLevel));
		} else if ("I".equals(logLevel)) {
			fileLogger.info(LogMessageUtil.buildSysLogMsg(logCategory,
					logOperator, logContent, logLevel));
		} else if ("W".equals(logLevel)) {
			fileLogger.warn(LogMessageUtil.buildSysLogMsg(logCategory,
					logOperator, logContent, logLevel));
		} else if ("E".equals(logLevel)) {
			fileLogger.error(LogMessageUtil.buildSysLogMsg(logCategory,
					logOperator, logContent, logLevel));
		} else if ("F".equals(logLevel)) {
			// F maps to log4j fatal, the most severe level.
			fileLogger.fatal(LogMessageUtil.buildSysLogMsg(logCategory,
					logOperator, logContent, logLevel));
		}
	}

	public static void fatalSysLog(String logCategory, String logOperator,
			String logContent) {
		sysLog(logCategory, logOperator, logContent, "F");
	}

	public static void errorSysLog(String logCategory, String logOperator,
			String logContent) {
		sysLog(logCategory, logOperator, logContent, "E");
	}

	public static void warnSysLog(String logCategory, String logOperator,
			String logContent) {
		sysLog(logCategory, logOperator, logContent, "W");
	}

	public static void infoSysLog(String logCategory, String logOperator,
			String logContent) {
		sysLog(logCategory, logOperator, logContent, "I");
	}

	public static void debugSysLog(String logCategory, String logOperator,
			String logContent) {
		sysLog(logCategory, logOperator, logContent, "D");
	}

	/**
	 * 登录日志
	 * 
	 * @param sessionId
	 *            会话标识
	 * @param userName
	 *            用户名称
	 * @param loginName
	 *            登录名称
	 * @param loginIp
	 *            登录IP
	 */
	private static void loginLog(String sessionId, String userName,
			String loginName, String loginIp, String logLevel) {
		// sessionId is checked before loginName, while userName and loginIp are not checked.
		if (StringUtils.isBlank(sessionId)) {
			throw new RuntimeException("会话标识禁止为空.");
		} else if (StringUtils.isBlank(loginName)) {
			throw new RuntimeException("登录名称禁止为空.");
		} else if ("D".equals(logLevel)) {
			// The login message takes the four user fields but not the level code.
			fileLogger.debug(LogMessageUtil.buildLoginMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("I".equals(logLevel)) {
			fileLogger.info(LogMessageUtil.buildLoginMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("W".equals(logLevel)) {
			fileLogger.warn(LogMessageUtil.buildLoginMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("E".equals(logLevel)) {
			fileLogger.error(LogMessageUtil.buildLoginMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("F".equals(logLevel)) {
			fileLogger.fatal(LogMessageUtil.buildLoginMsg(sessionId, userName,
					loginName, loginIp));
		}

	}

	/**
	 * Like every login wrapper, this one forwards sessionId, userName, loginName and loginIp with
	 * a fixed level code.
	 */
	public static void fatalLoginLog(String sessionId, String userName,
			String loginName, String loginIp, String loginTime) {
		loginLog(sessionId, userName, loginName, loginIp, "F");
	}

	public static void errorLoginLog(String sessionId, String userName,
			String loginName, String loginIp) {
		loginLog(sessionId, userName, loginName, loginIp, "E");
	}

	public static void warnLoginLog(String sessionId, String userName,
			String loginName, String loginIp) {
		loginLog(sessionId, userName, loginName, loginIp, "W");
	}

	public static void infoLoginLog(String sessionId, String userName,
			String loginName, String loginIp) {
		loginLog(sessionId, userName, loginName, loginIp, "I");
	}

	public static void debugLoginLog(String sessionId, String userName,
			String loginName, String loginIp) {
		loginLog(sessionId, userName, loginName, loginIp, "D");
	}

	/**
	 * 登出日志
	 * 
	 * @param sessionId
	 *            会话标识
	 * @param userName
	 *            用户名
	 * @param loginName
	 *            登录名称
	 * @param loginIp
	 *            登录IP
	 */
	private static void logoutLog(String sessionId, String userName,
			String loginName, String loginIp, String logLevel) {
		// Requires the same fields as login entries, so an invalid logout throws the same
		// messages.
		if (StringUtils.isBlank(sessionId)) {
			throw new RuntimeException("会话标识禁止为空.");
		} else if (StringUtils.isBlank(loginName)) {
			throw new RuntimeException("登录名称禁止为空.");
		} else if ("D".equals(logLevel)) {
			// Logout text comes from buildLogoutMsg, and level selection matches the other two
			// kinds.
			fileLogger.debug(LogMessageUtil.buildLogoutMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("I".equals(logLevel)) {
			fileLogger.info(LogMessageUtil.buildLogoutMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("W".equals(logLevel)) {
			fileLogger.warn(LogMessageUtil.buildLogoutMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("E".equals(logLevel)) {
			fileLogger.error(LogMessageUtil.buildLogoutMsg(sessionId, userName,
					loginName, loginIp));
		} else if ("F".equals(logLevel)) {
			// F routes the logout message to log4j fatal.
			fileLogger.fatal(LogMessageUtil.buildLogoutMsg(sessionId, userName,
					loginName, loginIp));
		}

	}

	/**
	 * Each logout wrapper fixes one level code and delegates to logoutLog.
	 */
	public static void fatalLogoutLog(String sessionId, String userName,
			String loginName, String loginIp) {
		logoutLog(sessionId, userName, loginName, loginIp, "F");
	}

	public static void errorLogoutLog(String sessionId, String userName,
			String loginName, String loginIp) {
		logoutLog(sessionId, userName, loginName, loginIp, "E");
	}

	public static void warnLogoutLog(String sessionId, String userName,
			String loginName, String loginIp) {
		logoutLog(sessionId, userName, loginName, loginIp, "W");
	}

	public static void infoLogoutLog(String sessionId, String userName,
			String loginName, String loginIp) {
		logoutLog(sessionId, userName, loginName, loginIp, "I");
	}

	public static void debugLogoutLog(String sessionId, String userName,
			String loginName, String loginIp) {
		// Debug logout entries appear only if the configured level of BPFILE admits DEBUG.
		logoutLog(sessionId, userName, loginName, loginIp, "D");
	}
}
