/*
 * Loads dictionary tables into an Ehcache cache as ordered key-to-label maps. Active rows of
 * TABLE_CACHE_CONFIG name a table, its key and value columns, an optional where clause and order
 * column, and the map name used as the cache key. afterPropertiesSet reads these rows and stores
 * one entry per row, getMap serves readers, reloadTableCache rebuilds a single entry, and the
 * inherited reload rebuilds all of them. The configs list is shared state set by initConfigs, and
 * lookupConfig searches it.
 */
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
 * 类名：TableCacheManager<br>
 * 功能：数据库表缓存管理类，管理一些字典表，在初始化时会将表的数据读入缓存<br>
 *
 */
public class TableCacheManager extends ReadonlyCacheManager {
	private static Log log = LogFactory.getLog(TableCacheManager.class);

	private static final String CONFIG_TABLE = "TABLE_CACHE_CONFIG";

	// 数据源
	private DataSource dataSource;

	/**
	 * Holds the rows from the latest initConfigs call; each call replaces the list rather than
	 * merging into it.
	 */
	private List<TableCacheConfig> configs;

	/**
	 * 方法名：setDataSource<br>
	 * 功能：setter方法<br>
	 *
	 */
	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public void afterPropertiesSet() {
		log.debug("[初始化TableCache...]");
		// Config rows are re-read before any data is loaded, so a full reload also picks up added
		// or deactivated config rows.
		initConfigs();

		for (TableCacheConfig config : this.configs) {
			List<LabelValueBean> cacheData = getCacheData(config);
			Element element = this.constructElement(config.getMapName(),
					cacheData);
			// A put with an existing key replaces that entry, so when two configs share a map name
			// only the later one's data stays.
			cache.put(element);
		}
		log.debug("[TableCache初始化完毕]");
	}

	/**
	 * 方法名：getTableConfigs<br>
	 * 功能：取得数据库表的配置信息<br>
	 * 
	 * @return
	 */
	public List<TableCacheConfig> getTableConfigs() {
		// Each call queries the database again and swaps the shared list, which changes what
		// reloadTableCache will find.
		this.initConfigs();
		return this.configs;
	}

	/**
	 * 方法名：reloadTableCache
	 * 功能：重新加载指定的缓存<br>
	 *
	 * @param mapName
	 */
	public void reloadTableCache(String mapName) {
		TableCacheConfig config = this.lookupConfig(mapName);
		// Data is fetched before the old entry is removed, so a failing query leaves the previous
		// map in the cache.
		List<LabelValueBean> cacheData = this.getCacheData(config);
		this.cache.remove(mapName);
		this.cache.put(this.constructElement(mapName, cacheData));
	}

	/**
	 * 方法名：getMap
	 * 功能：取得缓存数据<br>
	 *
	 * @param mapName
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public Map<String, String> getMap(final String mapName) {
		Element e = this.cache.get(mapName);
		// An unknown map name gives null; the cast matches the LinkedHashMap that constructElement
		// stores.
		return e == null ? null : (LinkedHashMap<String, String>) (e.getValue());
	}

	/**
	 * 方法名：buildConfigSql
	 * 功能：生成检索表配置数据SQL<br>
	 *
	 * @return
	 */
	private StringBuilder buildConfigSql() {
		StringBuilder sql = new StringBuilder("select");
		// The column aliases match TableCacheConfig property names so that BeanListHandler can
		// fill the beans; only rows with sts 'A' are read.
		sql.append(
				" a.table_cache_config_id tableCacheConfigId, a.table_name tableName,")
		.append(
				" a.key_column keyColumn, a.value_column valueColumn,")
		.append(
				" a.condition_clause conditionClause, a.order_column orderColumn,")
		.append(" a.map_name mapName").append(" from ")
		.append(CONFIG_TABLE).append(" a where a.sts='A'");
		return sql;
	}

	/**
	 * 方法名：buildTableSql
	 * 功能：生成检索表数据的SQL<br>
	 *
	 * @param config
	 * @return
	 */
	private StringBuilder buildTableSql(TableCacheConfig config) {
		StringBuilder sql = new StringBuilder();
		// The aliases value and label let BeanListHandler fill LabelValueBean, so key column code,
		// value column name, table T, blank condition and order column code give: select code
		// value,name label from T order by code.
		sql.append("select ").append(config.getKeyColumn()).append(" value,")
		.append(config.getValueColumn()).append(" label").append(" from ")
		.append(config.getTableName());
		if (!StringUtils.isBlank(config.getConditionClause())) {
			sql.append(" where ").append(config.getConditionClause());
		}
		if (!StringUtils.isBlank(config.getOrderColumn())) {
			sql.append(" order by ").append(config.getOrderColumn());
		}
		log.debug(new StringBuilder("[sql][").append(sql.toString()).append("]").toString());
		return sql;
	}

	/**
	 * 方法名：initConfigs
	 * 功能：取得表数据的配置数据，并且存起来<br>
	 *
	 * @throws DataAccessException
	 */
	private void initConfigs() {
		QueryRunner configRunner = new QueryRunner(dataSource);
		ResultSetHandler<List<TableCacheConfig>> configHandler = new BeanListHandler<TableCacheConfig>(TableCacheConfig.class);
		try {
			this.configs = configRunner.query(buildConfigSql().toString(), configHandler);
		} catch (SQLException e) {
			throw new DataAccessException("[TableCache配置处理异常]", e);
		}

		if (this.configs == null) {
			this.configs = new ArrayList<TableCacheConfig>(0);
		}
	}

	/**
	 * 方法名：getCacheData
	 * 功能：取得指定表的数据<br>
	 *
	 * @return
	 * @throws DataAccessException
	 */
	private List<LabelValueBean> getCacheData(TableCacheConfig config) {
		List<LabelValueBean> cacheData = null;
		QueryRunner runner = new QueryRunner(this.dataSource);
		ResultSetHandler<List<LabelValueBean>> handler = new BeanListHandler<LabelValueBean>(LabelValueBean.class);
		try {
			cacheData = runner.query(buildTableSql(config).toString(), handler);
		} catch (SQLException e) {
			throw new DataAccessException(new StringBuilder("[TableCache缓存数据生成异常][表名:").append(
					config.getTableName()).append("]").toString(), e);
		}
		// A null result becomes an empty list so that callers get an empty map instead of null.
		return cacheData == null ? new ArrayList<LabelValueBean>(0) : cacheData;
	}

	/**
	 * 方法名：lookupConfig
	 * 功能：取得指定的表数据配置<br>
	 *
	 * @param mapName
	 * @return
	 */
	private TableCacheConfig lookupConfig(String mapName) {
		TableCacheConfig cacheConfig = null;
		// The loop does not stop at the first hit, so with duplicate map names the last config
		// wins; it returns null when nothing matches.
		for (TableCacheConfig config : this.configs) {
			if (mapName.equals(config.getMapName())) {
				cacheConfig = config;
			}
		}
		return cacheConfig;
	}

	/**
	 * 方法名：constructElement
	 * 功能：生成Element<br>
	 *
	 * @param key
	 * @param cacheData
	 * @return
	 */
	private Element constructElement(String key, List<LabelValueBean> cacheData) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (LabelValueBean bean : cacheData) {
			log.debug(new StringBuilder("[key:").append(bean.getValue()).append(" value:").append(
					bean.getLabel()).append("]").toString());
			// Entries keep query order; a repeated key overwrites its label but keeps its first
			// position, so rows (1,A),(2,B),(1,C) give {1=C, 2=B}.
			map.put(bean.getValue(), bean.getLabel());
		}
		return new Element(key, map);
	}
}
