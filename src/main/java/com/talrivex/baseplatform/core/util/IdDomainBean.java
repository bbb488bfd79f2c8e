package com.talrivex.baseplatform.core.util;

import com.talrivex.baseplatform.core.entity.ValueObject;

/**
 * 名称：IdDomainBean.java <br>
 * 描述： id编码属性与其分类代码的对应关系。 <br>
 * 类型：JAVA <br>
 */
public class IdDomainBean extends ValueObject{

	private static final long serialVersionUID = -6293988392462947811L;
	//属性对应分类代码
	private String DomainCode;
	//属性名（例如：xzdm.id）
	private String IdCode;
	
	/**
	 * 属性对应分类代码
	 * @return String
	 */
	public String getDomainCode() {
		return DomainCode;
	}
		
	/**
	 * 属性对应分类代码
	 * 
	 * @param domainCode
	 */
	public void setDomainCode(String domainCode) {
		DomainCode = domainCode;
	}
	
	/**
	 * 属性名（例如：xzdm.id）
	 * @return String
	 */
	public String getIdCode() {
		return IdCode;
	}
	
	/**
	 * 属性名
	 * 
	 * @param idCode
	 */
	public void setIdCode(String idCode) {
		IdCode = idCode;
	}
	
}
