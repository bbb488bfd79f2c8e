package com.talrivex.baseplatform.cache;

import com.talrivex.baseplatform.core.entity.LabelValueBean;
import com.talrivex.baseplatform.core.exception.DataAccessException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import net.sf.ehcache.Element;

import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 表缓存管理器
 */
public class TableCacheManager extends ReadonlyCacheManager {
	private static Log log = LogFactory.getLog(TableCacheManager.class);
	
	private static final String CONFIG_TABLE = "TABLE_CACHE_CONFIG";
	
	private DataSource dataSource;
	private List<TableCacheConfig> configs;
	
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}
	
	/**
	 * Each active config row gets one entry keyed by its map name, holding key column to value
	 * column in query order.
	 */
	public void afterPropertiesSet() {
		log.debug("[初始化TableCache...]");
		initConfigs();
		for (TableCacheConfig config : configs) {
			List<LabelValueBean> cacheData = getCacheData(config);
			Element element = constructElement(config.getMapName(), cacheData);
			cache.put(element);
		}
		log.debug("[TableCache初始化完毕]");
	}
	
	/**
	 * 获取表缓存信息列表
	 */
	public List<TableCacheConfig> getTableConfigs() {
		// Re-reads the configs from the database on every call and replaces the list that
		// lookupConfig searches.
		initConfigs();
		return configs;
	}
	
	/**
	 * 根据map名称重新加载表缓存数据
	 */
	public void reloadTableCache(String mapName) {
		// The data is queried before the old entry is removed, so a failed query throws and leaves
		// the old map in place.
		List<LabelValueBean> cacheData = getCacheData(lookupConfig(mapName));
		cache.remove(mapName);
		cache.put(constructElement(mapName, cacheData));
	}
	
	/**
	 * 根据map名称获取表缓存数据
	 */
	public Map<String, String> getMap(String mapName) {
		Element e = cache.get(mapName);
		// Returns null for an unknown map name.
		return null == e ? null : (LinkedHashMap<String, String>)e.getValue();
	}
	
	/**
	 * 构造配置表sql语句
	 */
	private StringBuilder buildConfigSql() {
		StringBuilder sql = new StringBuilder("select");
		// The aliases match the TableCacheConfig property names so BeanListHandler can fill them.
		// Only rows with sts 'A' are loaded.
		sql.append(" a.table_cache_config_id tableCacheConfigId, a.table_name tableName,")
			.append(" a.key_column keyColumn, a.value_column valueColumn,")
			.append(" a.condition_clause conditionClause, a.order_column orderColumn,")
			.append(" a.map_name mapName")
			.append(" from ").append(CONFIG_TABLE).append(" a")
			.append(" where a.sts='A'");
		return sql;
	}
	
	/**
	 * 构造获取配置表数据sql语句
	 */
	private StringBuilder buildTableSql(TableCacheConfig config) {
		StringBuilder sql = new StringBuilder();
		// The aliases "value" and "label" fill LabelValueBean. Column names, table, condition and
		// order come from config rows and are inserted as written.
		sql.append("select ").append(config.getKeyColumn()).append(" value,")
			.append(config.getValueColumn()).append(" label")
			.append(" from ").append(config.getTableName());
		if (!StringUtils.isBlank(config.getConditionClause()))
			sql.append(" where ").append(config.getConditionClause());
		if (!StringUtils.isBlank(config.getOrderColumn()))
			sql.append(" order by ").append(config.getOrderColumn());
		log.debug("[sql][" + sql.toString() + "]");
		return sql;
	}
	
	/**
	 * 获取配置数据
	 */
	private void initConfigs() {
		QueryRunner configRunner = new QueryRunner(dataSource);
		ResultSetHandler<List<TableCacheConfig>> configHandler = new BeanListHandler<TableCacheConfig>(TableCacheConfig.class);
		try {
			// SQL failures are rethrown as DataAccessException.
			configs = configRunner.query(buildConfigSql().toString(), configHandler);
		} catch (SQLException e) {
			throw new DataAccessException("[TableCache配置处理异常]", e);
		}
		
		//初始化
		if (configs == null)
			configs = new ArrayList<TableCacheConfig>(0);
	}
	
	/**
	 * 获取需要缓存的数据
	 */
	private List<LabelValueBean> getCacheData(TableCacheConfig config) {
		List<LabelValueBean> cacheData = null;
		QueryRunner runner = new QueryRunner(dataSource);
		ResultSetHandler<List<LabelValueBean>> handler = new BeanListHandler<LabelValueBean>(LabelValueBean.class);
		try {
			// An empty result gives an empty map rather than no entry.
			cacheData = runner.query(buildTableSql(config).toString(), handler);
		} catch (SQLException e) {
			throw new DataAccessException("[TableCache缓存数据生成异常][表名:" + config.getTableName() + "]", e);
		}
		
		//初始化
		if (cacheData == null)
			cacheData = new ArrayList<LabelValueBean>(0);
		return cacheData;
	}
	
	/**
	 * 根据map名称搜索对应的配置对象
	 */
	private TableCacheConfig lookupConfig(String mapName) {
		TableCacheConfig cacheConfig = null;
		// With several configs sharing a map name the last one wins. No match gives null.
		for (TableCacheConfig config : configs) 
			if (mapName.equals(config.getMapName()))
				cacheConfig = config;
		
		return cacheConfig;
	}
	
	/**
	 * 构造缓存对象
	 */
	private Element constructElement(String key, List<LabelValueBean> cacheData) {
		// The LinkedHashMap keeps the SQL order. A repeated key keeps its first position but takes
		// the last label.
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (LabelValueBean bean : cacheData) {
			log.debug("[key:" + bean.getValue() + " value:" + bean.getLabel() + "]");
			map.put(bean.getValue(), bean.getLabel());
		}
		return new Element(key, map);
	}
}
