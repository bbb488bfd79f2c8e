/*
 * Connection definition for a DBCP pool: the driver class, URL, user name and password, plus the
 * pool's active, idle and wait limits, all kept as text exactly as set.
 */
package com.talrivex.baseplatform.core.jdbc;

/**
 * DBCP连接池定义，池的上限以文本保存，建池时再转为整数
 * 
 */
public class DbcpDef extends ConnectionDef {

	private String driverClass;

	private String url;

	private String userName;

	private String password;

	private String maxActive;

	private String maxIdle;

	private String maxWait;

	public String getDriverClass() {
		return driverClass;
	}

	public void setDriverClass(String driverClass) {
		this.driverClass = driverClass;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * No parsing happens here; a blank or non-numeric limit shows up only where the text is turned
	 * into a number.
	 */
	public String getMaxActive() {
		return maxActive;
	}

	public void setMaxActive(String maxActive) {
		this.maxActive = maxActive;
	}

	public String getMaxIdle() {
		return maxIdle;
	}

	public void setMaxIdle(String maxIdle) {
		this.maxIdle = maxIdle;
	}

	public String getMaxWait() {
		return maxWait;
	}

	public void setMaxWait(String maxWait) {
		this.maxWait = maxWait;
	}
}
