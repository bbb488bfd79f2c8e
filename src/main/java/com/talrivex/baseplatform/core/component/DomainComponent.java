package com.talrivex.baseplatform.core.component;

import com.talrivex.baseplatform.core.entity.Domain;
import com.talrivex.baseplatform.core.entity.DomainValue;
import com.talrivex.baseplatform.core.persistence.DomainMapper;

import java.util.List;

/**
 * 值域数据Component，为组件提供数据访问服务
 * 
 *
 */
public class DomainComponent {
	/**
	 * 值域定义数据操作处理器
	 */
	private DomainMapper domainMapper;
	
	/**
	 * 设置值域定义数据操作处理器
	 * 
	 * @param domainMapper 值域定义数据操作处理器
	 */
	public void setDomainMapper(DomainMapper domainMapper) {
		this.domainMapper = domainMapper;
	}
	
	/**
	 * 查询所有的值域定义
	 * 
	 * @return 值域定义列表
	 */
	public List<Domain> selectDomain() {
		// Unlike the business and system parameter components, nothing converts a null result to
		// an empty list; the mapper's result reaches the caller unchanged.
		return domainMapper.selectDomain();
	}
	
	/**
	 * 创建值域定义
	 * @param domain 值域定义实体
	 */
	public void createDomain(Domain domain) {
		domainMapper.insertDomain(domain);
	}
	
	/**
	 * 更新值域定义
	 * @param domain 值域定义实体
	 */
	public void modifyDomain(Domain domain) {
		domainMapper.updateDomain(domain);
	}
	
	/**
	 * 查询指定值域的值域值
	 * 
	 * @param domainId 值域ID
	 * @return 所有值域值
	 */
	public List<DomainValue> selectDomainValue(Long domainId) {
		// domainId goes to the mapper unchecked, null included.
		return domainMapper.selectDomainValue(domainId);
	}
	
	/**
	 * 创建值域值
	 * @param domainValue 值域值实体
	 */
	public void createDomainValue(DomainValue domainValue) {
		domainMapper.insertDomainValue(domainValue);
	}
	
	/**
	 * 更新值域值
	 * @param domainValue 值域值实体
	 */
	public void modifyDomainValue(DomainValue domainValue) {
		domainMapper.updateDomainValue(domainValue);
	}
}
