/*
 * Runs a caller-supplied SQL statement through the mapper to tell whether it yields a result, for
 * value-domain checks.
 */
package com.talrivex.baseplatform.core.component;

import com.talrivex.baseplatform.core.persistence.ExecuteSqlMapper;

/**
 * 执行自定义SQL语句Component，为组件提供数据访问服务
 * 
 * 
 */
public class ExecuteSqlComponent {
	/**
	 * 执行自定义SQL语句数据操作处理器
	 */
	private ExecuteSqlMapper executeSqlMapper;
	
	/**
	 * 设置执行自定义SQL语句数据操作处理器
	 * 
	 * @param executeSqlMapper 执行自定义SQL语句数据操作处理器
	 */
	public void setExecuteSqlMapper(ExecuteSqlMapper executeSqlMapper) {
		this.executeSqlMapper = executeSqlMapper;
	}
	
	/**
	 * 用于校验值域问题，执行sql语句并判断是否有查询结果
	 * 
	 * @param sql 执行sql语句
	 * @return 有查询结果时返回true，否则返回false
	 */
    public boolean isExistBySql(String sql) {
		// Any non-null mapper result counts as a match; null yields false.
		return executeSqlMapper.isExistBySql(sql) == null ? false : true;
	}
}
