/*
 * Bean for one value inside a domain, identified by the pair domainId and valueCode rather than by
 * an id of its own. It holds the shown name, a sort position, an enabled flag, and a status with
 * its time, extending Entity.
 */
package com.talrivex.baseplatform.core.entity;

import java.sql.Timestamp;

/**
 * 值域值实体，由值域ID和值代码确定
 * 
 *
 */
public class DomainValue extends Entity {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = -1021576322845139652L;

	/** 值域ID */
	private Long domainId;

	/** 值代码 */
	private String valueCode;

	/** 值名称 */
	private String valueName;

	/** 显示顺序 */
	private Integer displayOrder;

	/** 启用标志：T启用，F禁用 */
	private String enabledFlag;

	/** 状态：A有效，P删除 */
	private String sts;

	/** 状态时间 */
	private Timestamp stsTime;

	public Long getDomainId() {
		return domainId;
	}

	public void setDomainId(Long domainId) {
		this.domainId = domainId;
	}

	public String getValueCode() {
		return valueCode;
	}

	public void setValueCode(String valueCode) {
		this.valueCode = valueCode;
	}

	public String getValueName() {
		return valueName;
	}

	public void setValueName(String valueName) {
		this.valueName = valueName;
	}

	/**
	 * displayOrder is an Integer, so a value with no position carries null, and any sort on it has
	 * to allow for that.
	 */
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	/**
	 * enabledFlag and sts are independent: a value can be live (A) yet disabled (F), or deleted
	 * (P) while still flagged T.
	 */
	public String getEnabledFlag() {
		return enabledFlag;
	}

	public void setEnabledFlag(String enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public String getSts() {
		return sts;
	}

	public void setSts(String sts) {
		this.sts = sts;
	}

	public Timestamp getStsTime() {
		return stsTime;
	}

	public void setStsTime(Timestamp stsTime) {
		this.stsTime = stsTime;
	}
}
