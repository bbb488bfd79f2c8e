/*
 * Declares existence checks, either by table, column and value, optionally excluding key values,
 * or by a raw SQL string.
 */
package com.talrivex.baseplatform.core.service;

public interface ExecuteSqlService {

	public boolean isExist(String tableName,String columnName,String columnValue);
	
	public boolean isExist(String tableName,String columnName,String columnValue,String pkName,String pkValue);
	
	public boolean isExist(String sql);

}
