/*
 * Abstract base for connection definitions: a name, a type text, and an availability flag that is
 * false until it is set.
 */
package com.talrivex.baseplatform.core.jdbc;

/**
 * 连接定义：连接名称、类型（ds或dbcp）及是否可用
 * 
 */
public abstract class ConnectionDef {

	private String name;

	private String type;

	private boolean available;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}
}
