/*
 * Plain bean for one TABLE_CACHE_CONFIG row. It names the table to read, the column for each cache
 * key and the column for its value, an optional condition, an ordering column and the map name the
 * pairs are filed under. Setters store whatever they are given, null included, with no checks.
 */
package com.talrivex.baseplatform.cache;

/**
 * 类名：TableCacheConfig<br>
 * 功能：表缓存配置，TABLE_CACHE_CONFIG表的一行，说明一张表的哪两列缓存为哪个map<br>
 *
 */
public class TableCacheConfig {
	// 配置ID
	private Long tableCacheConfigId;

	// 表名
	private String tableName;

	// 作为key的列
	private String keyColumn;

	// 作为value的列
	private String valueColumn;

	// 查询条件
	private String conditionClause;

	// 排序列
	private String orderColumn;

	// 缓存的map名称
	private String mapName;

	/**
	 * The id is a Long, so a config that has not been saved yet can carry null here.
	 */
	public Long getTableCacheConfigId() {
		return tableCacheConfigId;
	}

	public void setTableCacheConfigId(Long tableCacheConfigId) {
		this.tableCacheConfigId = tableCacheConfigId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getKeyColumn() {
		return keyColumn;
	}

	public void setKeyColumn(String keyColumn) {
		this.keyColumn = keyColumn;
	}

	public String getValueColumn() {
		return valueColumn;
	}

	public void setValueColumn(String valueColumn) {
		this.valueColumn = valueColumn;
	}

	public String getConditionClause() {
		return conditionClause;
	}

	public void setConditionClause(String conditionClause) {
		this.conditionClause = conditionClause;
	}

	public String getOrderColumn() {
		return orderColumn;
	}

	public void setOrderColumn(String orderColumn) {
		this.orderColumn = orderColumn;
	}

	public String getMapName() {
		return mapName;
	}

	public void setMapName(String mapName) {
		this.mapName = mapName;
	}
}
