package com.talrivex.baseplatform.core.cycle;

/**
 * 周期类型常量设置
 * 
 *
 */
public class CycleConstants {
	// 周期类型
	/**
	 * Cycle type keys are plain lowercase strings and must be matched exactly.
	 */
	public static final String YEAR = "year"; // 年

	public static final String HALFYEAR = "halfyear"; // 半年
	
	public static final String SEASON = "season"; // 季

	public static final String MONTH = "month"; // 月

	public static final String TENDAYS = "tendays"; // 旬

	public static final String WEEK = "week"; // 周

	public static final String DAY = "day"; // 日
	
	public static final String HOUR = "hour"; // 小时

	public static final String MINUTE = "minute"; // 分钟
	
	public static final String SECOND = "second";// 秒
	
	/**
	 * Numbering within each cycle type starts at 1, not 0. The same numbers recur in the
	 * half-year, season and ten-day groups, so a number means nothing without its cycle type.
	 */
	// 半年
	public static final int HALFYEARUP = 1;// 上半年

	public static final int HALFYEARDOWN = 2;// 下半年
	
	// 季
	public static final int SEASONONE = 1; // 第一季

	public static final int SEASONTWO = 2; // 第二季

	public static final int SEASONTHREE = 3; // 第三季

	public static final int SEASONFOUR = 4; // 第四季
	
	// 旬 
	public static final int TENDAYSUP = 1;//上旬

	public static final int TENDAYSCENTER = 2;//中旬

	public static final int TENDAYSDOWN = 3;//下旬
}
