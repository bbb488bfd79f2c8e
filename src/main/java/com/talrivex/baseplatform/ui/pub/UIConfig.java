/*
 * Loads ui-config.properties from the class path once, when the class initialises, and returns its
 * entries as text. A missing file leaves every getter returning null. A read error throws from the
 * static block, so the class fails to initialise and every later use fails too.
 */
package com.talrivex.baseplatform.ui.pub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * UI配置，读取类路径下的ui-config.properties
 */
public final class UIConfig {

	private static final String CONFIG_FILE = "ui-config.properties";

	private static final Properties CONFIG = new Properties();

	static {
		InputStream is = UIConfig.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
		try {
			if (is != null) {
				CONFIG.load(is);
				is.close();
			}
		} catch (IOException ex) {
			throw new RuntimeException("[UIConfig][无法读取配置文件：" + CONFIG_FILE + "]", ex);
		}
	}

	private UIConfig() {
	}

	/**
	 * 表格每页显示的记录条数
	 */
	public static String getGridRowNum() {
		return CONFIG.getProperty("gridRowNum");
	}

	/**
	 * 前端框架的根路径，如dtui
	 */
	public static String getRootPath() {
		return CONFIG.getProperty("rootPath");
	}

	/**
	 * 引用的文件版本：src为源文件，其他值为min压缩文件
	 */
	public static String getVersionType() {
		return CONFIG.getProperty("versionType");
	}
}
