/*
 * Escapes text placed inside inline script; null comes back as null.
 */
package com.talrivex.baseplatform.ui.pub;

/**
 * 写入JavaScript字符串时使用的编码工具类
 */
public final class JsStringUtils {

	private JsStringUtils() {
	}

	/**
	 * 转义单引号，使值可以放在单引号括起的脚本字符串中，如 it's 变为 it\'s
	 */
	public static String encodeSingleQuote(String value) {
		// Backslashes are doubled first; otherwise the backslash added before each quote would be
		// doubled as well.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * 转义脚本结束标签，使值不会提前结束所在的script元素，如 &lt;/script&gt; 变为 &lt;\/script&gt;
	 */
	public static String encodeScriptEndTag(String value) {
		return value == null ? null : value.replaceAll("(?i)</(script)", "<\\\\/$1");
	}
}
