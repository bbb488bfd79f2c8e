/*
 * Wraps one Ehcache cache that subclasses fill in afterPropertiesSet; setCache must run first, and
 * reload empties the whole cache and then calls the subclass loader again.
 */
package com.talrivex.baseplatform.cache;

import net.sf.ehcache.Cache;

import org.springframework.beans.factory.InitializingBean;

/**
 * ReadonlyCacheManager是一个只读缓存的管理者，它可以由Spring管理，表现为对一个Cache的wrapper，以及提供初始化和reload的功能。
 * 
 * <p>
 * <code>ReadonlyCacheManager</code>是一个只读缓存的管理者。它是一个虚拟类，实现了<code>InitializingBean</code>
 * 和<code>CacheAware</code>接口。具体实现类必须重写<code>afterPropertiesSet</code>方法。
 * </p>
 * 
 */
public abstract class ReadonlyCacheManager implements InitializingBean, CacheAware {
	protected Cache cache;

	@Override
	public void setCache(Cache cache) {
		this.cache = cache;
	}

	@Override
	public abstract void afterPropertiesSet();

	/**
	 * 方法名：reload<br>
	 * 功能：reload，清空缓存，重新装载。
	 *
	 */
	public void reload() {
		// Between removeAll and the reload, readers see an empty cache, and a failing reload
		// leaves it empty.
		cache.removeAll();
		this.afterPropertiesSet();
	}
}
