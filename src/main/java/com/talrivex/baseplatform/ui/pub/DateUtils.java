/*
 * Parses date text as GMT+8 time, and rereads a date's calendar fields, taken in the JVM's zone,
 * as GMT+8 time. Both results give the same instant that a GMT reader sees.
 */
package com.talrivex.baseplatform.ui.pub;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期工具类：页面上的日期时间按中国时间（GMT+8）理解，传给客户端时使用GMT毫秒数
 */
public final class DateUtils {

	private static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+8");

	private static final TimeZone GMT = TimeZone.getTimeZone("GMT");

	/** 可识别的格式，先试带时间的格式 */
	private static final String[] PATTERNS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	private DateUtils() {
	}

	/**
	 * 将GMT+8的日期时间文本转为日期，如"2014-05-01 08:00:00"为GMT的2014-05-01 00:00:00
	 * @param value 日期时间文本
	 * @return 日期，无法识别时为null
	 */
	public static Date stringToGMT8Date(String value) {
		if (value == null) {
			return null;
		}
		// The longest pattern goes first because parse stops at the end of a match without
		// requiring the whole text. If yyyy-MM-dd were tried first, it would accept "2014-05-01
		// 08:30" and drop the time.
		for (String pattern : PATTERNS) {
			// SimpleDateFormat keeps parse state, so a fresh one is built per attempt rather than
			// sharing one across callers.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			sdf.setLenient(false);
			sdf.setTimeZone(GMT8);
			try {
				return sdf.parse(value.trim());
			} catch (ParseException ex) {
				// 试下一个格式
			}
		}
		return null;
	}

	/**
	 * 将日期的年月日时分秒当作中国时间，转为同一时刻的GMT日历
	 * @param date 日期
	 * @return GMT时区的日历
	 */
	public static Calendar convertCNTimeToGMT(Date date) {
		Calendar local = Calendar.getInstance();
		local.setTime(date);
		Calendar cn = Calendar.getInstance(GMT8);
		// clear() zeroes the milliseconds, which set() leaves alone, so any fraction of a second
		// is dropped. Example: in a GMT JVM, 2014-05-01 08:00:00 is read as 08:00 GMT+8, which is
		// 00:00 GMT.
		cn.clear();
		cn.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH),
				local.get(Calendar.HOUR_OF_DAY), local.get(Calendar.MINUTE), local.get(Calendar.SECOND));
		Calendar gmt = Calendar.getInstance(GMT);
		gmt.setTimeInMillis(cn.getTimeInMillis());
		return gmt;
	}
}
