/*
 * Declares a MyBatis call that takes a SQL string, bound as "sql", and returns a map.
 */
package com.talrivex.baseplatform.core.persistence;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface ExecuteSqlMapper {

	public Map<String,Object> isExistBySql(@Param("sql")String sql);

}
