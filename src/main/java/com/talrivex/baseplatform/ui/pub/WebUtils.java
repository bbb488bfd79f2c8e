/*
 * Resolves a tag's name to a value: first a request attribute, then a dotted property path on an
 * attribute, then a request parameter.
 */
package com.talrivex.baseplatform.ui.pub;

import javax.servlet.http.HttpServletRequest;

import ognl.Ognl;

import org.apache.commons.lang.StringUtils;

/**
 * Web工具类
 */
public final class WebUtils {

	private WebUtils() {
	}

	/**
	 * 根据标签的name从请求中取值。name如"form.list"：先取名为form的请求属性，再按属性路径list取值；
	 * 请求属性中没有时取同名的请求参数。
	 * @param name 标签的name
	 * @param request 当前请求
	 * @return 取得的值，没有时为null
	 */
	public static Object parseTagName(String name, HttpServletRequest request) {
		if (StringUtils.isBlank(name)) {
			return null;
		}
		Object value = request.getAttribute(name);
		int dot = name.indexOf('.');
		// dot > 0 ignores a leading dot, and only the first dot splits: "form.a.b" reads attribute
		// form and OGNL path a.b.
		if (value == null && dot > 0) {
			Object bean = request.getAttribute(name.substring(0, dot));
			if (bean != null) {
				try {
					value = Ognl.getValue(name.substring(dot + 1), bean);
				} catch (Exception ex) {
					// 属性路径不存在时按请求参数处理
					value = null;
				}
			}
		}
		// The parameter lookup uses the whole name, dots included.
		return value != null ? value : request.getParameter(name);
	}
}
