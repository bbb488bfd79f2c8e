package com.talrivex.baseplatform.ui.pub;

import net.sf.json.JSONSerializer;

/**
 * JSON工具类
 */
public final class JsonUtils {

	private JsonUtils() {
	}

	/**
	 * 将对象转为JSON字符串：集合和数组转为JSON数组，Map和JavaBean转为JSON对象，字符串按JSON文本解析
	 * @param obj 对象
	 * @return JSON字符串
	 */
	public static String toJsonString(Object obj) {
		return JSONSerializer.toJSON(obj).toString();
	}
}
