/*
 * System parameter bean keyed by its code, with a name, a text value and an enabled flag,
 * extending Entity. It has the same fields as BusiParam but is a separate type.
 */
package com.talrivex.baseplatform.core.entity;

/**
 * 系统参数实体，由参数代码确定
 * 
 *
 */
public class SysParam extends Entity {
	/** Serial version identifier.<code>serialVersionUID</code> */
	private static final long serialVersionUID = -8794213377061435201L;

	/** 参数代码 */
	private String paramCode;

	/** 参数名称 */
	private String paramName;

	/** 参数值 */
	private String paramValue;

	/** 启用标志：T启用，F禁用 */
	private String enabledFlag;

	public String getParamCode() {
		return paramCode;
	}

	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	/**
	 * Returns the flag text as stored, or null when it was never set.
	 */
	public String getEnabledFlag() {
		return enabledFlag;
	}

	public void setEnabledFlag(String enabledFlag) {
		this.enabledFlag = enabledFlag;
	}
}
