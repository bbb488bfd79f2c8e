/*
 * Holds one value and label pair as two strings, extending ValueObject and so Serializable.
 */
package com.talrivex.baseplatform.core.entity;

/**
 * 标签-值对，表缓存中的一行数据（值为key列，标签为value列）。
 * 
 *
 */
public class LabelValueBean extends ValueObject {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = 1781903537185617390L;

	/** 值 */
	private String value;

	/** 标签 */
	private String label;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Both fields start null, and the setters accept any string.
	 */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
