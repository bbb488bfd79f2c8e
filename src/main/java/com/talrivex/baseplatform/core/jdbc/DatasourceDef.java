/*
 * Connection definition that adds a JNDI name to the shared fields.
 */
package com.talrivex.baseplatform.core.jdbc;

/**
 * JNDI数据源连接定义
 * 
 */
public class DatasourceDef extends ConnectionDef {

	private String jndiName;

	public String getJndiName() {
		return jndiName;
	}

	public void setJndiName(String jndiName) {
		this.jndiName = jndiName;
	}
}
