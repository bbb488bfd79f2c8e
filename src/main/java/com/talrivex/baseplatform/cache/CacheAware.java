package com.talrivex.baseplatform.cache;

import net.sf.ehcache.Cache;

/**
 * 接口名：CacheAware<br>
 */
public interface CacheAware {
	/**
	 * 方法名：setCache<br>
	 * 功能：setter方法<br>
	 *
	 * @param cache 缓存
	 */
	void setCache(Cache cache);
}
