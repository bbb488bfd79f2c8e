/*
 * Answers whether matching rows exist. It builds a "select distinct 1" query from a table, column
 * and value and passes it to an injected ExecuteSqlComponent, which returns the boolean. The value
 * is embedded as a quoted literal with each single quote doubled, while table and column names are
 * appended as given.
 */
package com.talrivex.baseplatform.core.service;

import com.talrivex.baseplatform.core.component.ExecuteSqlComponent;

import org.apache.commons.lang.StringUtils;
import org.springframework.transaction.annotation.Transactional;

@Transactional
public class ExecuteSqlServiceImpl implements ExecuteSqlService {

	private ExecuteSqlComponent executeSqlComponent;

	public void setExecuteSqlComponent(ExecuteSqlComponent executeSqlComponent) {
		this.executeSqlComponent = executeSqlComponent;
	}

	@Override
	public boolean isExist(String tableName, String columnName,
			String columnValue) {
		// A blank table, column or value returns false without querying; for example, table t,
		// column c and value a'b give: select distinct 1 from t where c ='a''b'.
		if(StringUtils.isBlank(tableName)
				||StringUtils.isBlank(columnName)||StringUtils.isBlank(columnValue)){
			return false;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("select distinct 1 from ");
		sb.append(tableName);
		sb.append(" where ");
		sb.append(columnName);
		sb.append(" ='");
		// 转义单引号
		sb.append(columnValue.replace("'", "''"));
		sb.append("'");
		
		return executeSqlComponent.isExistBySql(sb.toString());
	}
	
	@Override
	public boolean isExist(String tableName, String columnName,
			String columnValue, String pkName, String pkValue) {
		if(StringUtils.isBlank(tableName)||StringUtils.isBlank(columnName)
				||StringUtils.isBlank(pkName)||StringUtils.isBlank(columnValue)){
			return false;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("select distinct 1 from ");
		sb.append(tableName);
		sb.append(" where ");
		sb.append(columnName);
		sb.append(" ='");
		// 转义单引号
		sb.append(columnValue.replace("'", "''"));
		sb.append("'");
		sb.append(" and ");
		sb.append(pkName);
		// Comma-separated key values each become their own literal: pkValue 3,O'B yields not in
		// ('3','O''B'). A null pkValue is treated as empty.
		sb.append(" not in ('");
		// 转义单引号，逗号分隔的每个主键值各自成为一个字符串字面量
		sb.append(StringUtils.defaultString(pkValue).replace("'", "''").replace(",", "','"));
		sb.append("')");
		
		return executeSqlComponent.isExistBySql(sb.toString());
	}
	
	@Override
	public boolean isExist(String sql) {
		
		return executeSqlComponent.isExistBySql(sql);
	}

}
