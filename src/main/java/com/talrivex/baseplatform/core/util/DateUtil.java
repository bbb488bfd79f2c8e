/*
 * Static helpers that return the current time as a java.sql.Timestamp, or a timestamp shifted
 * along a Calendar field.
 */
package com.talrivex.baseplatform.core.util;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	/**
	 * 获取当前时间
	 * 
	 * @return timestamp
	 */
	public static Timestamp getCurrentTimestamp() {
		Date date = new java.util.Date();
		return new Timestamp(date.getTime());
	}

	public static void main(String[] args) {
		Timestamp time = getCurrentTimestamp();
		System.out.println(time);
		System.out.println(addMonth(time, 3));

	}

	public static Timestamp addMonth(Timestamp timestamp, int amount) {
		Calendar c = Calendar.getInstance();
		c.setTime(timestamp);
		// Calendar clamps the day to the target month's length, so the 31st plus one month into a
		// 30-day month lands on the 30th.
		c.add(Calendar.MONTH, amount);

		return new Timestamp(c.getTime().getTime());
	}

	/**
	 * 
	 * @param timestamp
	 *            被运算的时间
	 * @param type
	 *            计算类型
	 * @param digital
	 *            加上的值,-一个时间
	 * @return timestamp
	 */
	public static Timestamp calculate(Timestamp timestamp, int type, int digital) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestamp);
		// type is a Calendar field constant such as Calendar.DAY_OF_MONTH, and a negative digital
		// moves backward: -7 with that field gives one week earlier.
		cal.add(type, digital);
		return new Timestamp(cal.getTime().getTime());
	}

}
