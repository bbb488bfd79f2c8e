/*
 * Value-domain header bean: an id, a code, a name, a type, and a status with its timestamp,
 * extending Entity. DomainValue rows refer back to it through the same Long domainId.
 */
package com.talrivex.baseplatform.core.entity;

import java.sql.Timestamp;

/**
 * 值域定义实体
 * 
 *
 */
public class Domain extends Entity {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = 6243497211837302468L;

	/** 值域ID */
	private Long domainId;

	/** 值域代码 */
	private String domainCode;

	/** 值域名称 */
	private String domainName;

	/** 值域类型 */
	private String domainType;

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

	public String getDomainCode() {
		return domainCode;
	}

	public void setDomainCode(String domainCode) {
		this.domainCode = domainCode;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getDomainType() {
		return domainType;
	}

	public void setDomainType(String domainType) {
		this.domainType = domainType;
	}

	/**
	 * A domain marked P stays as an object with that text; only the status string tells a deleted
	 * domain from a live one.
	 */
	public String getSts() {
		return sts;
	}

	public void setSts(String sts) {
		this.sts = sts;
	}

	public Timestamp getStsTime() {
		return stsTime;
	}

	/**
	 * stsTime is a java.sql.Timestamp, so it can hold nanoseconds that a plain Date would not.
	 */
	public void setStsTime(Timestamp stsTime) {
		this.stsTime = stsTime;
	}
}
