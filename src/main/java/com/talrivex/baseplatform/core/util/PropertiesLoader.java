/*
 * Loads a properties resource from the classpath into a new Properties object in one call, turning
 * load failures into RuntimeExceptions.
 */
package com.talrivex.baseplatform.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 名称：PropertiesLoader.java <br>
 * 描述：一次性加载properties的工具类 <br>
 * 类型：JAVA <br>
 */
public final class PropertiesLoader {
	private static Log log = LogFactory.getLog(PropertiesLoader.class);

	public static Properties load(String fileName) {
		// Uses the current thread's context class loader as the default.
		return PropertiesLoader.load(fileName, Thread.currentThread()
				.getContextClassLoader());
	}

	public static Properties load(String fileName, ClassLoader classLoader) {
		// A blank name or a null loader is rejected before any resource lookup.
		if (StringUtils.isBlank(fileName) || classLoader == null) {
			throw new RuntimeException("[未指定properties文件名或类加载器]");
		}
		Properties config = new Properties();
		InputStream is = classLoader.getResourceAsStream(fileName);
		try {
			config.load(is);
		} catch (IOException e) {
			throw new RuntimeException("[加载properties文件失败：IOException]");
		} finally {
			// The stream is closed in the finally block; a failed close is only logged as a
			// warning.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					log.warn("[关闭InputStream失败：IOException]");
				}
			}
		}
		return config;
	}
}
