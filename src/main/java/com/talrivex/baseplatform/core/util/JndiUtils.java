/*
 * Looks up JNDI objects and caches them in a static synchronized map, so each key is resolved from
 * a naming context only once and later calls return the same instance. Each lookup on a cache miss
 * opens a fresh InitialContext, built either from the environment defaults or from an explicit
 * factory, provider URL and credentials. The context is closed in a finally block whether or not
 * the lookup succeeds.
 */
package com.talrivex.baseplatform.core.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>
 * 名称：JndiUtils.java
 * </p>
 * <p>
 * 描述： Jndi工具类
 * </p>
 * <p>
 * 类型：JAVA
 * </p>
 */
public final class JndiUtils {
	// 日志处理器
	private static Log log = LogFactory.getLog(JndiUtils.class);
	// 保存已取得的JNDI
	private static Map<String, Object> jndi = Collections.synchronizedMap(new HashMap<String, Object>());

	/**
	 * 获取指定JNDI名称的对象
	 * 
	 * @param jndiName
	 *            JNDI名称
	 * @return 取得的对象实例
	 */
	public static Object lookup(String jndiName) {
		Object obj = null;
		// Once a name is cached, it is not looked up again for as long as the class stays loaded.
		if (jndi.containsKey(jndiName))
			obj = jndi.get(jndiName);
		else {
			Context context = getContext();
			try {
				obj = context.lookup(jndiName);
				// Only successful lookups are cached; a NamingException is logged and rethrown as
				// a RuntimeException that names the JNDI name.
				jndi.put(jndiName, obj);
			} catch (NamingException e) {
				log.error(e.getMessage());
				throw new RuntimeException("[JndiUtils][未查找到指定的对象："
						+ jndiName + "]");
			} finally {
				// Runs after both success and failure, so every context opened here is closed.
				close(context);
			}
		}
		return obj;
	}

	/**
	 * 获取指定JNDI名称的对象
	 * 
	 * @param jndiName
	 *            JNDI名称
	 * @return 取得的对象实例
	 */
	public static Object lookup(String jndiName, String factory, String url,
			String pricipal, String credentials) {
		Object obj = null;
		// The cache is keyed by provider url and jndiName, so a name cached through the default
		// context or another provider is looked up again here.
		String key = url + "|" + jndiName;
		if (jndi.containsKey(key)) {
			obj = jndi.get(key);
		} else {
			// A context is built from the given environment only on a cache miss.
			Context context = getContext(factory, url, pricipal, credentials);
			try {
				obj = context.lookup(jndiName);
				jndi.put(key, obj);
			} catch (NamingException e) {
				log.error(e.getMessage());
				throw new RuntimeException("[JndiUtils][未查找到指定的对象："
						+ jndiName + "]");
			} finally {
				close(context);
			}
		}
		return obj;
	}

	/**
	 * 关闭查找用的上下文环境，关闭失败只记录日志
	 */
	private static void close(Context context) {
		// A failed close is only logged, so it never replaces the lookup result or the lookup's
		// exception.
		try {
			context.close();
		} catch (NamingException e) {
			log.error(e.getMessage());
		}
	}

	/**
	 * 获取默认的上下文环境
	 * 
	 * @return Context
	 */
	static Context getContext() {
		Context context = null;
		try {
			context = new InitialContext();
		} catch (NamingException e) {
			log.error(e.getMessage());
			throw new RuntimeException("[JndiUtils][无法初始化默认的上下文环境]");
		}
		return context;
	}

	static Context getContext(String factory, String url, String pricipal,
			String credentials) {
		Context context = null;
		try {
			Properties properties = new Properties();
			// 初始化上下文工厂类
			properties.put("java.naming.factory.initial", factory);
			// 配置提供者
			properties.put("java.naming.provider.url", url);
			// 安全性验证用户名
			properties.put("java.naming.security.principal", pricipal);
			// 安全性验证密码
			properties.put("java.naming.security.credentials", credentials);
			// A NamingException while creating the context becomes a RuntimeException; its cause
			// is only logged.
			context = new InitialContext(properties);
		} catch (NamingException e) {
			log.error(e.getMessage());
			throw new RuntimeException("[JndiUtils][无法初始化指定的上下文环境]");
		}
		return context;
	}
}
