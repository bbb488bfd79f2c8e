/*
 * A Log4j JDBC appender whose flush parses each buffered event's message as JSON and, depending on
 * its LogType, builds one Oracle statement for it. The statement is an INSERT into SYS_LOG, an
 * INSERT into LOGIN_LOG, or an UPDATE that sets LOGIN_LOG.LOGOUT_TIME by session id. Text values
 * are embedded as quoted literals, and the event time is embedded through TO_DATE. Handled events
 * are collected in the inherited removes list and deleted from the buffer only after the loop
 * ends.
 */
package com.talrivex.baseplatform.log.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Iterator;

import net.sf.json.JSONException;
import net.sf.json.JSONObject;

import org.apache.log4j.jdbc.JDBCAppender;
import org.apache.log4j.spi.ErrorCode;
import org.apache.log4j.spi.LoggingEvent;

/*
 * Log4J Tool: JDBCAppender的增强
 */
public class ExtendedJDBCAppender extends JDBCAppender {

	/**
	 * Formats the event timestamp into the literal passed to TO_DATE.
	 */
	public static final SimpleDateFormat JAVA_SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Passed as TO_DATE's format-mask argument.
	 */
	public static final String ORACLE_SDF = "yyyy-mm-dd hh24-mi-ss";
	
	/** 
	 * 将缓冲区中的JSON日志消息按类型写入数据库
	 */
	@Override
	public void flushBuffer() {
		
		// Sized for the case where every buffered event is removed.
		removes.ensureCapacity(buffer.size());
				
		for (Iterator<?> iter = buffer.iterator(); iter.hasNext();) {
			// A failed execute skips removes.add, so that event stays in the buffer and is tried
			// again on the next flush. A non-JSON message or a missing key never succeeds, so such
			// an event is dropped.
			LoggingEvent  logEvent = (LoggingEvent) iter.next();
			try {
				// A message that is not JSON object text throws JSONException here, and the event
				// is then dropped.
				JSONObject msg = JSONObject.fromObject(logEvent.getMessage().toString());
				
				if (msg != null) {
					//根据不同的消息类型,分发不同的SQL
					StringBuffer sql = new StringBuffer();
					// getString throws JSONException when LogType is absent; an unmatched LogType
					// runs no SQL, yet the event is still removed.
					if (LogMessageUtil.MSG_LOG_TYPE_SYSLOG.equals(msg.getString(LogMessageUtil.MSG_ATTR_LOG_TYPE))) {
						//系统日志
						sql.append("INSERT INTO SYS_LOG");
						sql.append("(SYS_LOG_ID, LOG_CATEGORY, LOG_LEVEL, LOG_OPERATOR, LOG_CONTENT, LOG_TIME)");
						// The primary key is taken from an Oracle sequence, so no id is built in
						// Java.
						sql.append(" VALUES (SEQ_SYS_LOG_ID.Nextval, ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_CATEGORY))).append("', ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_LEVEL))).append("', ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_OPERATOR))).append("', ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_CONTENT))).append("', ");
						sql.append("TO_DATE('").append(JAVA_SDF.format(new Timestamp(logEvent.getTimeStamp()))).append("', '").append(ORACLE_SDF).append("'))");
						execute(sql.toString());
						
					} else if (LogMessageUtil.MSG_LOG_TYPE_LOGINLOG.equals(msg.getString(LogMessageUtil.MSG_ATTR_LOG_TYPE))) {
						//登录日志
						sql.append("INSERT INTO LOGIN_LOG");
						sql.append("(LOGIN_LOG_ID, SESSION_ID, USER_NAME, LOGIN_NAME, LOGIN_IP,LOGIN_TIME)");
						sql.append(" VALUES (SEQ_LOGIN_LOG_ID.Nextval, ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_SESSIONID))).append("', ");
						// optString yields an empty string for a missing UserName or LoginIp,
						// while a missing SessionId or LoginName throws.
						sql.append("'").append(escapeSql(msg.optString(LogMessageUtil.MSG_ATTR_USERNAME))).append("', ");
						sql.append("'").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_LOGINNAME))).append("', ");
						sql.append("'").append(escapeSql(msg.optString(LogMessageUtil.MSG_ATTR_LOGINIP))).append("', ");
						sql.append("TO_DATE('").append(JAVA_SDF.format(new Timestamp(logEvent.getTimeStamp()))).append("', '").append(ORACLE_SDF).append("'))");
						execute(sql.toString());
						
					} else if (LogMessageUtil.MSG_LOG_TYPE_LOGOUTLOG.equals(msg.getString(LogMessageUtil.MSG_ATTR_LOG_TYPE))) {
						//注销日志
						sql.append("UPDATE LOGIN_LOG SET LOGOUT_TIME = ");
						sql.append("TO_DATE('").append(JAVA_SDF.format(new Timestamp(logEvent.getTimeStamp()))).append("', '").append(ORACLE_SDF).append("')");
						// Every LOGIN_LOG row with this session id gets the same logout time.
						sql.append(" WHERE SESSION_ID = '").append(escapeSql(msg.getString(LogMessageUtil.MSG_ATTR_SESSIONID))).append("'");
						execute(sql.toString());
						
					}
					System.out.println(sql.toString());
				}
				
				removes.add(logEvent);
			} catch (JSONException e) {
				removes.add(logEvent);
				errorHandler.error("Failed to read log message", e,
						ErrorCode.FLUSH_FAILURE);
			} catch (Exception e) {
				// The event is not added to removes, so it is retried on the next flush.
				errorHandler.error("Failed to excute sql", e,
						ErrorCode.FLUSH_FAILURE);
			}
		}
			
		// remove from the buffer any events that were reported
		buffer.removeAll(removes);
	
		// clear the buffer of report events
		removes.clear();
		
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubling quotes keeps the value inside its literal, e.g. O'Brien becomes 'O''Brien'.
		return value == null ? null : value.replace("'", "''");
	}

}
