/*
 * Does calendar arithmetic on named cycle types, the CycleConstants strings from year down to
 * second. It can shift a start time by N cycles, count whole cycles between two times, count or
 * list the occurrences of one cycle value inside a span (a given year, half, quarter, month,
 * ten-day segment, weekday, day of month, hour, minute or second), and trim or filter date lists.
 * The cycle-type entry points turn their Date arguments into default-zone Calendar objects and
 * pick a branch through an if/else chain on the type string. They return null or -1 for a null
 * argument, an empty type, a start after the end, or an unrecognised type. In the counting path,
 * the whole-year or whole-month helper runs first and moves the start Calendar forward in place,
 * so the partial-cycle check that follows only sees the leftover part of the span. The list
 * helpers work on clones and append into a list the caller created, and the varargs overloads drop
 * duplicate values and delegate to the single-value versions.
 */
package com.talrivex.baseplatform.core.util;

import com.talrivex.baseplatform.core.cycle.CycleConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.time.DateUtils;

/**
 * Has no fields, so no state is shared between calls; every member is static except the two list
 * filters near the end, which need an instance to be called.
 */
public class CycleUtils {
	/**
	 * 获取截止时间
	 * @param startTime 起始时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @param cycleCount 周期个数
	 * @return 截止时间
	 */
	public static Date getEndTime(Date startTime, String cycleType, int cycleCount){
		// A null start or an empty type yields null instead of a date, so callers must null-check
		// the result.
		if(null == startTime){
			return null;
		}
		if(null == cycleType || "".equals(cycleType)){
			return null;
		}
		// Calendar.getInstance uses the JVM's default time zone and locale, so day boundaries,
		// month lengths and week fields below follow those settings; a fresh instance per call
		// keeps the caller's Date untouched.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(startTime);
		//注：Calendar.DAY_OF_YEAR,Calendar.DATE,Calendar.DAY_OF_MONTH同义
		if(CycleConstants.YEAR.equals(cycleType)){
			// Calendar.add clamps an impossible day, so 29 Feb plus one year gives 28 Feb.
			calendar.add(Calendar.YEAR, cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.HALFYEAR.equals(cycleType)){
			// A half-year is six calendar months, so the day is clamped as for months: 31 Aug plus
			// one half-year gives the last day of February.
			calendar.add(Calendar.MONTH, 6*cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.SEASON.equals(cycleType)){
			// A season is three calendar months, added with the same day clamping.
			calendar.add(Calendar.MONTH, 3*cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.MONTH.equals(cycleType)){
			calendar.add(Calendar.MONTH, cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.TENDAYS.equals(cycleType)){
			// The month splits into segments of days 1-10, 11-20 and 21-end, numbered 1 to 3. With
			// that numbering, a start on the 15th (segment 2, or 1 once shifted to start at 0)
			// plus 4 segments gives (1+4)/3 = 1 extra month and (1+4)%3 = 2, which is segment 3.
			// The result is the 21st of the next month.
			int currTenDaysType = getTenDaysType(calendar);
			//转化为从0开始的不大于2的值
			currTenDaysType -= 1;
			//获得开始时间,增加的月数
			int monthTenDays = (currTenDaysType+cycleCount)/3;
			//增加的月数
			calendar.add(Calendar.MONTH, monthTenDays);
			//获得结束时间，增加的旬数（小于3）
			int tenDaysType = (currTenDaysType+cycleCount)%3;
			//转化为1、2、3
			tenDaysType += 1;
			//设置旬数
			setTenDaysType(tenDaysType, calendar);
			// The day is reset to the first day of the target segment and the time-of-day is kept,
			// so the result is not start plus N*10 days. For a negative count, Java's truncating /
			// and % can give a segment number that matches none of the branches in setTenDaysType,
			// and the day is then left as the month shift set it.
			return calendar.getTime();
		}else if(CycleConstants.WEEK.equals(cycleType)){
			// One week is seven days, whatever the locale's first day of week.
			calendar.add(Calendar.WEEK_OF_YEAR, cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.DAY.equals(cycleType)){
			// DAY_OF_YEAR, DATE and DAY_OF_MONTH all move by whole days when added and roll into
			// the next month or year as needed.
			calendar.add(Calendar.DAY_OF_YEAR, cycleCount);
			System.out.println(calendar.get(Calendar.DAY_OF_YEAR));
			return calendar.getTime();
		}else if(CycleConstants.HOUR.equals(cycleType)){
			// Adding HOUR moves by whole hours and rolls the date over as needed.
			calendar.add(Calendar.HOUR, cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.MINUTE.equals(cycleType)){
			calendar.add(Calendar.MINUTE, cycleCount);
			return calendar.getTime();
		}else if(CycleConstants.SECOND.equals(cycleType)){
			calendar.add(Calendar.SECOND, cycleCount);
			return calendar.getTime();
		}else{
			// An unrecognised type string falls through to null, the same signal as the argument
			// checks.
			return null;
		}
	}
	/**
	 * 传入一个Calendar，判断该日期位于第几旬
	 * @param calendar
	 * @return 1表示第1旬；2表示第2旬；3表示第3旬；
	 */
	private static int getTenDaysType(Calendar calendar) {
		// Only the day of month decides, so the last segment holds 8 to 11 days depending on the
		// month's length; month and time-of-day play no part.
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		if(dayOfMonth < 11){
			return CycleConstants.TENDAYSUP;
		}else if(dayOfMonth >= 11 && dayOfMonth < 21){
			return CycleConstants.TENDAYSCENTER;
		}else if(dayOfMonth >= 21){
			return CycleConstants.TENDAYSDOWN;
		}else{
			return -1;
		}
	}
	/**
	 * 传入旬数，将Calendar对象设置到该旬的开始日期
	 * @param tenDaysType
	 * @param calendar
	 */
	private static Calendar setTenDaysType(int tenDaysType, Calendar calendar) {
		// Any other value matches no branch and leaves the calendar unchanged; the same instance
		// that came in is returned.
		if(CycleConstants.TENDAYSUP == tenDaysType){
			calendar.set(Calendar.DAY_OF_MONTH, 1);
		}else if(CycleConstants.TENDAYSCENTER == tenDaysType){
			calendar.set(Calendar.DAY_OF_MONTH, 11);
		}else if(CycleConstants.TENDAYSDOWN == tenDaysType){
			calendar.set(Calendar.DAY_OF_MONTH, 21);
		}
		return calendar;
	}
	/**
	 * 获得两个date之间相差的周期个数
	 * @param startTime 起始时间
	 * @param endTime 结束时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @return 相差的周期个数
	 */
	public static int getCycleCount(Date startTime,Date endTime,String cycleType){
		// The count methods use -1 as their failure value, so a real count of 0 (start equal to
		// end) can be told apart from bad input.
		if(null == startTime){
			return -1;
		}
		if(null == endTime){
			return -1;
		}
		if(null == cycleType || "".equals(cycleType)){
			return -1;
		}
		//开始时间不能大于结束时间
		if(startTime.after(endTime)){
			// Only a start strictly after the end is refused; equal times go on and count 0 cycles
			// in every branch.
			return -1;
		}
		
		// These calendars are private to this call, which matters because getCycleYearCount and
		// getCycleMonthCount move startCal in place.
		Calendar startCal = Calendar.getInstance(); 
		startCal.setTime(startTime); 
		Calendar endCal = Calendar.getInstance(); 
		endCal.setTime(endTime); 
		//注：Calendar.DAY_OF_YEAR,Calendar.DATE,Calendar.DAY_OF_MONTH同义
		if(CycleConstants.YEAR.equals(cycleType)){
			// Counts whole years: the end must reach the start's month, day and time in the end's
			// year, or one fewer year is counted.
			return getCycleYearCount(startCal, endCal);
		}else if(CycleConstants.HALFYEAR.equals(cycleType)){
			// Whole months divided by 6 with truncation, so 11 months is 1 half-year and 5 months
			// is 0.
			return getCycleMonthCount(startCal, endCal)/6;
		}else if(CycleConstants.SEASON.equals(cycleType)){
			// Whole months divided by 3 with truncation, so 8 months is 2 seasons.
			return getCycleMonthCount(startCal, endCal)/3;
		}else if(CycleConstants.MONTH.equals(cycleType)){
			return getCycleMonthCount(startCal, endCal);
		}else if(CycleConstants.TENDAYS.equals(cycleType)){
			// getCycleMonthCount must run first: it moves startCal forward by the whole months it
			// counted, and getCycleTenDaysByDay then measures only the leftover part of the span.
			// Swapping these two calls counts the leftover from the original start and changes the
			// result.
			int tenDaysByMonth = getCycleMonthCount(startCal, endCal)*3;
			int tenDaysByDay = getCycleTenDaysByDay(startCal, endCal);
			return tenDaysByMonth + tenDaysByDay;
		}else if(CycleConstants.WEEK.equals(cycleType)){
			// Whole weeks come from whole days: 20 days gives 2.
			return getCycleDayCount(startCal, endCal)/7;
		}else if(CycleConstants.DAY.equals(cycleType)){
			return getCycleDayCount(startCal, endCal);
		}else if(CycleConstants.HOUR.equals(cycleType)){
			long start = startCal.getTimeInMillis();
			long end = endCal.getTimeInMillis();
			// The long quotient is cast to int. A span longer than Integer.MAX_VALUE units wraps
			// on the cast; for seconds that is roughly 68 years.
			return (int)((end-start)/(1000*60*60));
		}else if(CycleConstants.MINUTE.equals(cycleType)){
			long start = startCal.getTimeInMillis();
			long end = endCal.getTimeInMillis();
			return (int)((end-start)/(1000*60));
		}else if(CycleConstants.SECOND.equals(cycleType)){
			long start = startCal.getTimeInMillis();
			long end = endCal.getTimeInMillis();
			return (int)((end-start)/(1000));
		}else{
			return -1;
		}
	}
	/**
	 * 获得两个日期之间相差的年数
	 * @param startCal
	 * @param endCal
	 */
	private static int getCycleYearCount(Calendar startCal,Calendar endCal){
		// Year field difference, for example 2023-2020 = 3 for a start of 2020-06-01 and an end of
		// 2023-03-01.
		int separateYear = getSepartateCycle(startCal,endCal,Calendar.YEAR);
		//将开始时间加上相差的年数，如果加上后的开始时间不晚于endCal则返回年数，否则返回年数-1
		startCal.add(Calendar.YEAR, separateYear);
		
		// Continuing the example, startCal becomes 2023-06-01, which is after 2023-03-01, so 2 is
		// returned. The caller's startCal stays moved by the full field difference.
		return startCal.after(endCal)?(separateYear-1):separateYear;
	}
	/**
	 * 获得两个日期之间相差的旬数
	 * @param startCal
	 * @param endCal
	 */
	private static int getCycleTenDaysByDay(Calendar startCal, Calendar endCal){
		int startDay = startCal.get(Calendar.DAY_OF_MONTH);
		int endDay = endCal.get(Calendar.DAY_OF_MONTH);
		int tenDaysByDay = 0;
		// When both ends fall in the same segment, it counts as 1 only if the day before start
		// lies in another segment and the day after end does too. That means the span runs from
		// the segment's first day to its last, for example the 11th to the 20th.
		if(getTenDaysType(startCal)==getTenDaysType(endCal)){
			Calendar tmpCal1 = (Calendar)startCal.clone();
			Calendar tmpCal2 = (Calendar)endCal.clone();
			tmpCal1.add(Calendar.DATE, -1);
			tmpCal2.add(Calendar.DATE, 1);
			
			if(getTenDaysType(tmpCal1)!=getTenDaysType(startCal)&&getTenDaysType(tmpCal2)!=getTenDaysType(endCal)){
				tenDaysByDay = 1;
			}
		}else{
			// When the ends fall in different segments the count is the day difference over 10,
			// truncated: the 5th to the 27th gives 22/10 = 2.
			tenDaysByDay = (endDay-startDay)/10;
		}
		return tenDaysByDay;
	}
	/**
	 * 获得两个日期之间相差的月数
	 * @param startCal
	 * @param endCal
	 */
	private static int getCycleMonthCount(Calendar startCal,Calendar endCal){
		// Both raw field differences can be negative; only their combination in months matters.
		int separateYear = getSepartateCycle(startCal,endCal,Calendar.YEAR);
		int separateMonth = getSepartateCycle(startCal,endCal,Calendar.MONTH);
		//将开始时间加上相差的月份数，如果加上后的开始时间不晚于endCal则返回月数，否则返回月数-1
		startCal.add(Calendar.YEAR, separateYear);
		// Example: a start of 2023-11-20 and an end of 2024-03-10 give a year difference of 1 and
		// a month difference of 2-10 = -8, so startCal becomes 2024-11-20 and then 2024-03-20.
		startCal.add(Calendar.MONTH, separateMonth);
		
		int month = separateYear*12 + separateMonth;
		// Continuing, 1*12-8 = 4 months, but 2024-03-20 is after 2024-03-10, so 3 is returned and
		// startCal stays moved forward.
		return startCal.after(endCal)?(month-1):month;
	}
	/**
	 * 获得两个日期之间相差的天数
	 * @param startCal
	 * @param endCal
	 */
	private static int getCycleDayCount(Calendar startCal,Calendar endCal){
		long start = startCal.getTimeInMillis();
		long end = endCal.getTimeInMillis();
		// The divisor 86,400,000 fits in an int. The count is elapsed milliseconds truncated, not
		// calendar dates crossed, so 23 hours spanning midnight counts 0 days, as can a day
		// shortened by a clock change.
		return (int)((end-start)/(1000*60*60*24));
	}
	/**
	 * 获得两个日期之间某个周期相差的周期数
	 * @param startCal 起始时间
	 * @param endCal 截止时间
	 * @param cycle 需要相差的周期类型(例如：时间周期Calendar.HOUR)
	 * @return 相差的周期数
	 */
	private static int getSepartateCycle(Calendar startCal,Calendar endCal,int cycle){
		// A plain difference of field values with no borrowing from larger fields, for example
		// MONTH of March minus November = -8.
		int start = startCal.get(cycle);
		int end = endCal.get(cycle);
		return end - start;
	}
	/**
	 * 获得指定时间段中,特定日期的周期数
	 * @param startTime 指定时间段的起始时间
	 * @param endTime 指定时间段的结束时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @param cycleValue 周期
	 * @return 指定时间段内特定周期数
	 */
	public static int getSpecialCycleCount(Date startTime,Date endTime,String cycleType,int cycleValue){
		
		if(null == startTime){
			return -1;
		}
		if(null == endTime){
			return -1;
		}
		if(null == cycleType || "".equals(cycleType)){
			return -1;
		}
		//开始时间不能大于结束时间
		if(startTime.after(endTime)){
			return -1;
		}
		
		Calendar startCal = Calendar.getInstance(); 
		startCal.setTime(startTime); 
		Calendar endCal = Calendar.getInstance(); 
		endCal.setTime(endTime); 
		//注：Calendar.DAY_OF_YEAR,Calendar.DATE,Calendar.DAY_OF_MONTH同义
		if(CycleConstants.YEAR.equals(cycleType)){
			// Returns 1 when the given year lies between the two calendar years inclusive,
			// whatever the months; it can never exceed 1.
			int startYear = startCal.get(Calendar.YEAR);
			int endYear = endCal.get(Calendar.YEAR);
			if(cycleValue>=startYear && cycleValue<=endYear){
				return 1;
			}else{
				return 0;
			}
		}else if(CycleConstants.HALFYEAR.equals(cycleType)){
			// The value must be 1 or 2, as the helper's doc describes; anything else returns -1.
			if(cycleValue<1||cycleValue>2){
				return -1;
			}
			//步骤1：获得年数
			int yearCount = getCycleYearCount(startCal, endCal);
			//步骤2：按照特定半年调整数量
			int halfYearCount = getSpecialHalfYearCount(cycleValue, startCal, endCal);
			//汇总两个结果，返回
			return yearCount + halfYearCount;
		}else if(CycleConstants.SEASON.equals(cycleType)){
			// The value must be 1 to 4; anything else returns -1.
			if(cycleValue<1||cycleValue>4){
				return -1;
			}
			//步骤1：获得年数
			int yearCount = getCycleYearCount(startCal, endCal);
			//步骤2：按照特定季节调整数量
			int seasonCount = getSpecialSeasonCount(cycleValue, startCal, endCal);
			//汇总两个结果，返回
			return yearCount + seasonCount;
		}else if(CycleConstants.MONTH.equals(cycleType)){
			//步骤1：获得年数
			int yearCount = getCycleYearCount(startCal, endCal);
			//步骤2：按照特定月调整数量
			int monthCount = getSpecialMonthCount(cycleValue, startCal, endCal);
			//汇总两个结果，返回
			return yearCount + monthCount;
		}else if(CycleConstants.TENDAYS.equals(cycleType)){
			//步骤1：获得月数
			int monthCount = getCycleMonthCount(startCal, endCal);
			//步骤2：按照特定旬调整数量
			int tenDaysCount = getSpecialTenDaysCount(cycleValue, startCal, endCal);
			//汇总两个结果，返回
			return monthCount + tenDaysCount;
		}else if(CycleConstants.WEEK.equals(cycleType)){
			//步骤1：获得周数
			int weekCount = getCycleDayCount(startCal, endCal)/7;
			//步骤2：起始时间需要向增加到富余天数，按照特定周调整数量
			startCal.add(Calendar.WEEK_OF_YEAR, weekCount);
			// startCal now sits within a week of the end, so the leftover days are checked by
			// weekday, for example a leftover from Monday (2) to Thursday (5) with the value 3
			// adds 1.
			int specialWeekCount = getSpecialWeekCount(cycleValue, startCal, endCal);
			//汇总两个结果，返回
			return weekCount + specialWeekCount;
		}else if(CycleConstants.DAY.equals(cycleType)){
			//获得天数
			int daysCount = getSpecialDayCount(cycleValue, startCal, endCal);
			// The day-of-month branch counts directly and needs no whole-cycle step, so it has no
			// validation here; values beyond 31 simply never match.
			return daysCount ;
		}else if(CycleConstants.HOUR.equals(cycleType)){
			//步骤1：获得天数
			int dayCount = getCycleDayCount(startCal, endCal);
			//步骤2起始时间需要向增加到富余时间点，然后比较小时的周期数
			startCal.add(Calendar.DAY_OF_YEAR, dayCount);
			// Checks HOUR_OF_DAY, 0 to 23, on the leftover under a day; the whole days counted
			// above are added one each.
			int specialHourCount = getSpecialTypeCount(cycleValue,startCal,endCal,Calendar.HOUR_OF_DAY);
			//汇总两个结果，返回
			return dayCount + specialHourCount;
		}else if(CycleConstants.MINUTE.equals(cycleType)){
			//步骤1：获得小时数
			long start = startCal.getTimeInMillis();
			long end = endCal.getTimeInMillis();
			// Whole hours from elapsed milliseconds, after which startCal is advanced by that many
			// hours and the leftover minutes are checked by minute value.
			int hourCount = (int)((end-start)/(1000*60*60));
			//步骤2起始时间需要向增加到富余时间点，然后比较分钟的周期数
			startCal.add(Calendar.HOUR_OF_DAY, hourCount);
			int specialMinuteCount = getSpecialTypeCount(cycleValue,startCal,endCal,Calendar.MINUTE);
			//汇总两个结果，返回
			return hourCount + specialMinuteCount;
		}else if(CycleConstants.SECOND.equals(cycleType)){
			//步骤1：获得分钟数
			long start = startCal.getTimeInMillis();
			long end = endCal.getTimeInMillis();
			// Whole minutes from elapsed milliseconds, then the leftover under a minute is checked
			// by second value.
			int minuteCount = (int)((end-start)/(1000*60));
			//步骤2起始时间需要向增加到富余时间点，然后比较秒的周期数
			startCal.add(Calendar.MINUTE, minuteCount);
			int specialSecondCount = getSpecialTypeCount(cycleValue,startCal,endCal,Calendar.SECOND);
			//汇总两个结果，返回
			return minuteCount + specialSecondCount;
		}else{
			return -1;
		}
	}
	/**
	 * 获得指定时间段中,特定周期的周期数
	 * @param startTime 指定时间段的起始时间
	 * @param endTime 指定时间段的结束时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @param cycleValue 周期数组(例如：2月、5月等)
	 * @return 指定时间段内特定周期数
	 */
	public static int getSpecialCycleCount(Date startTime,Date endTime,String cycleType,int... cycleValue){
		
		if(null == startTime){
			return -1;
		}
		if(null == endTime){
			return -1;
		}
		if(null == cycleType || "".equals(cycleType)){
			return -1;
		}
		if(startTime.after(endTime)){
			return -1;
		}
		
		//返回变量，初始化为0
		int retCount = 0;
		//取出相同类型的值
		Set<Integer> set = new HashSet<Integer>();
		// The set drops duplicate values so each distinct value is counted once; an empty argument
		// list gives 0.
		for (int i : cycleValue) {
			set.add(i);
		}
		
		for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
			Integer integer = iterator.next();
			// Passing a single int picks the non-varargs overload, since an exact match wins
			// before varargs are considered, so this does not recurse. A value that overload
			// rejects contributes its -1 to the sum.
			retCount += getSpecialCycleCount(startTime, endTime, cycleType,integer.intValue());
		}
		
		return retCount;
	}
	/**
	 * 获得指定时间段中,特定半年的周期数
	 * @param cycleValue 特定半年(支持1、2，1表示上半年，2表示下半年)
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定半年的周期数
	 */
	private static int getSpecialHalfYearCount(int cycleValue,Calendar startCal, Calendar endCal){
		int halfYearCount = 0;
		switch (cycleValue) {
		//上半年:判断开始结束时间中有没有完全是上半年的
		case CycleConstants.HALFYEARUP:
			// Counts the first half only when startCal is exactly 1 January (any time) and the end
			// is after 29 June at the end's own time-of-day, which means on or after 30 June. In
			// the caller startCal has already been moved into the end's year, for example
			// 2020-01-01 to 2022-08-15 gives 2 years plus 1.
			if(startCal.get(Calendar.MONTH)==Calendar.JANUARY && startCal.get(Calendar.DAY_OF_MONTH)==1){
				Calendar clone = (Calendar)endCal.clone();
				clone.set(Calendar.MONTH, Calendar.JUNE);
				clone.set(Calendar.DAY_OF_MONTH, 29);
				if(endCal.after(clone)){
					halfYearCount = 1;
				}
			}
			break;
		//下半年:判断开始结束时间中有没有完全是下半年的
		case CycleConstants.HALFYEARDOWN:
			// Counts the second half only when the end is 31 December and the start is before 2
			// July at the start's own time-of-day, which means on or before 1 July.
			if(endCal.get(Calendar.MONTH)==Calendar.DECEMBER && endCal.get(Calendar.DAY_OF_MONTH)==31){
				Calendar clone = (Calendar)startCal.clone();
				clone.set(Calendar.MONTH, Calendar.JULY);
				clone.set(Calendar.DAY_OF_MONTH, 2);
				if(startCal.before(clone)){
					halfYearCount = 1;
				}
			}
			break;
		default:
			break;
		}
		return halfYearCount;
	}
	/**
	 * 获得指定时间段中,特定季的周期数
	 * @param cycleValue 特定季(支持1、2、3、4，1表示第一季，1-3月组成；2表示第二季，4-6月组成；3表示第三季，7-9月组成；4表示第四季，10-12月组成)
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定季的周期数
	 */
	private static int getSpecialSeasonCount(int cycleValue,Calendar startCal, Calendar endCal){
		int seasonCount = 0;
		Calendar tempCal;
		switch (cycleValue) {
		//第一季:判断开始结束时间中有没有完全包含第一季的
		case CycleConstants.SEASONONE:
			// The first season counts when the start is 1 January and the end is on or after 31
			// March, since the clone keeps the end's time-of-day.
			if(startCal.get(Calendar.MONTH)==Calendar.JANUARY && startCal.get(Calendar.DAY_OF_MONTH)==1){
				Calendar clone = (Calendar)endCal.clone();
				clone.set(Calendar.MONTH, Calendar.MARCH);
				clone.set(Calendar.DAY_OF_MONTH, 30);
				if(endCal.after(clone)){
					seasonCount = 1;
				}
			}
			break;
		//第二季:判断开始结束时间中有没有完全包含第二季的
		case CycleConstants.SEASONTWO:
			// The second season compares the start with 2 April in the start's year and the end
			// with 29 June in the end's year. Because each clone keeps its own time-of-day, the
			// test reads as a start on or before 1 April and an end on or after 30 June.
			tempCal = (Calendar)startCal.clone();
			tempCal.set(Calendar.MONTH, Calendar.APRIL);
			tempCal.set(Calendar.DAY_OF_MONTH, 2);
			Calendar tempCal2 = (Calendar)endCal.clone();
			tempCal2.set(Calendar.MONTH, Calendar.JUNE);
			tempCal2.set(Calendar.DAY_OF_MONTH, 29);
			if(startCal.before(tempCal)&&endCal.after(tempCal2)){
				seasonCount = 1;
			}
			break;
		//第三季:判断开始结束时间中有没有完全包含第三季的
		case CycleConstants.SEASONTHREE:
			// The same test for the third season: a start on or before 1 July and an end on or
			// after 30 September.
			tempCal = (Calendar)startCal.clone();
			tempCal.set(Calendar.MONTH, Calendar.JULY);
			tempCal.set(Calendar.DAY_OF_MONTH, 2);
			tempCal2 = (Calendar)endCal.clone();
			tempCal2.set(Calendar.MONTH, Calendar.SEPTEMBER);
			tempCal2.set(Calendar.DAY_OF_MONTH, 29);
			if(startCal.before(tempCal)&&endCal.after(tempCal2)){
				seasonCount = 1;
			}
			break;
		//第四季:判断开始结束时间中有没有完全包含第四季的
		case CycleConstants.SEASONFOUR:
			// The fourth season needs the end on 31 December and the start on or before 1 October.
			if(endCal.get(Calendar.MONTH)==Calendar.DECEMBER && endCal.get(Calendar.DAY_OF_MONTH)==31){
				tempCal = (Calendar)startCal.clone();
				tempCal.set(Calendar.MONTH, Calendar.OCTOBER);
				tempCal.set(Calendar.DAY_OF_MONTH, 2);
				if(startCal.before(tempCal)){
					seasonCount = 1;
				}
			}
			break;
		default:
			break;
		}
		return seasonCount;
	}
	/**
	 * 获得指定时间段中,特定月份的周期数
	 * @param cycleValue 特定月份
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定月份的周期数
	 */
	private static int getSpecialMonthCount(int cycleValue,Calendar startCal, Calendar endCal){
		// cycleValue is a Calendar.MONTH value counted from 0, as the list method's 0-11 check
		// shows; the day bounds come from the clone after its month is set.
		Calendar tempCal = (Calendar)startCal.clone();
		tempCal.set(Calendar.MONTH,cycleValue);
		int minActualMax = tempCal.getActualMinimum(Calendar.DAY_OF_MONTH);
		int maxActualMax = tempCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		tempCal.set(Calendar.DATE, minActualMax+1);
		Calendar tempCal2 = (Calendar)endCal.clone();
		tempCal2.set(Calendar.MONTH, cycleValue);
		tempCal2.set(Calendar.DATE, maxActualMax-1);
		// True when the start is before the second day of that month in the start's year and the
		// end is after its second-to-last day in the end's year. In effect the whole month must be
		// covered, for example 1 April to 30 April for the value 3.
		if(startCal.before(tempCal)&&endCal.after(tempCal2)){
			return 1;
		}else{
			return 0;
		}
	}
	/**
	 * 获得指定时间段中,特定旬的周期数
	 * @param cycleValue 特定旬
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定旬的周期数
	 */
	private static int getSpecialTenDaysCount(int cycleValue, Calendar startCal,
            Calendar endCal) {
		int tenDaysCount = 0;
		// The last segment is judged against the length of startCal's month, which the caller has
		// already moved by whole months toward the end's month.
		int endDayOfMonth = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		switch (cycleValue) {
		case CycleConstants.TENDAYSUP:
			// These tests compare only day-of-month numbers. The first segment needs a start on
			// the 1st and an end on or after the 11th.
			if(startCal.get(Calendar.DAY_OF_MONTH)==1 && endCal.get(Calendar.DAY_OF_MONTH)>=11){
				tenDaysCount = 1;
			}
			break;
		case CycleConstants.TENDAYSCENTER:
			// The middle segment needs a start on or before the 11th and an end on or after the
			// 21st, for example the 3rd to the 25th gives 1.
			if(startCal.get(Calendar.DAY_OF_MONTH)<=11 && endCal.get(Calendar.DAY_OF_MONTH)>=21){
				tenDaysCount = 1;
			}
			break;
		case CycleConstants.TENDAYSDOWN:
			// The last segment needs a start on or before the 21st and an end on the last day of
			// the month.
			if(startCal.get(Calendar.DAY_OF_MONTH)<=21 && endCal.get(Calendar.DAY_OF_MONTH)==endDayOfMonth){
				tenDaysCount = 1;
			}
			break;
		default:
			break;
		}
		return tenDaysCount;
	}
	/**
	 * 获得指定时间段中,特定周的周期数
	 * @param cycleValue 特定周
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定周的周期数
	 */
	private static int getSpecialWeekCount(int cycleValue, Calendar startCal,
            Calendar endCal) {
		// DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so cycleValue uses the same numbering.
		int weekDay1 = startCal.get(Calendar.DAY_OF_WEEK);
		int weekDay2 = endCal.get(Calendar.DAY_OF_WEEK);
		//如果第一个日期的周日期小于等于第二个日期的周日期，判断两个日期的周日期范围是不是包含了特定周日期
		if(weekDay1<=weekDay2){
			// When the start weekday is later than the end weekday, the leftover wraps through the
			// week's end. Friday (6) to Tuesday (3) covers 6, 7, 1, 2 and 3, so 4 gives 0 and 7
			// gives 1.
			return cycleValue>=weekDay1&&cycleValue<=weekDay2 ? 1 : 0;
		}else{
			//否则判断第一个日期到周末加上两个日期的周日期是不是不包含特定周日期
			return (cycleValue<weekDay1&&cycleValue>weekDay2)?0:1;
		}
	}
	/**
	 * 获得指定时间段中,特定天的周期数
	 * @param cycleValue 特定天
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定时间段中,特定天的周期数
	 */
	private static int getSpecialDayCount(int cycleValue, Calendar startCal,
            Calendar endCal) {
		//步骤1：判断指定时间段内是不是同一年，同一个月
		if(isSameYearMonth(startCal,endCal)){
			//某天在指定段内返回1；否则返回0；
			return cycleValue>=startCal.get(Calendar.DAY_OF_MONTH)&&cycleValue<=endCal.get(Calendar.DAY_OF_MONTH)?1:0;
		}else{
			//步骤2：开始日期到月末的个数
			int startCount = getDayCountInMonthStart(cycleValue,startCal);
			//步骤3：月初到结束日期的个数
			int endCount = getDayCountInMonthEnd(cycleValue,endCal);
			//步骤4：开始结束日期以内，包含的月数
			int centerCount = getDayCountCenter(cycleValue,startCal,endCal);
			// Example for day 31 with a start of 2024-01-15 and an end of 2024-05-10: January
			// contributes 1 as the start month, February (29 days), March and April (30 days) add
			// only March's 1 in the middle, and May adds 0, for a total of 2.
			return startCount + centerCount + endCount;
		}
	}
	/**
	 * 判断指定时间段内是不是同一年，同一个月
	 * @param startCal
	 * @param endCal
	 * @return true或者false
	 */
	private static boolean isSameYearMonth(Calendar startCal,Calendar endCal){
		int startYear = startCal.get(Calendar.YEAR);
		int EndYear = endCal.get(Calendar.YEAR);
		int startMonth = startCal.get(Calendar.MONTH);
		int EndMonth = endCal.get(Calendar.MONTH);
		// Both year and month must match; the same month in different years counts as different.
		return (startYear==EndYear)&&(startMonth==EndMonth);
		
	}
	/**
	 * 计算指定日期后指定时间段内,特定天的周期数
	 * @param cycleValue 特定天
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @return 指定日期后指定时间段内,特定天的周期数
	 */
	private static int getDayCountCenter(int cycleValue, Calendar startCal,Calendar endCal) {
		int centerCount = 0;
		Calendar startCalCenter = (Calendar)startCal.clone();
		// Months are compared from their first day: the month after start's, up to but not
		// including end's month, which begins at its first midnight.
		Calendar endCalCenter = DateUtils.truncate(endCal, Calendar.MONTH);
		// The day is set to 1 before the month changes so a start on 31 January moves to 1
		// February rather than rolling past the shorter month.
		startCalCenter.set(Calendar.DAY_OF_MONTH, 1);
		// Setting MONTH to 12 is resolved leniently as January of the next year.
		startCalCenter.set(Calendar.MONTH,startCal.get(Calendar.MONTH)+1);
		// Stops before the end's month, whose first midnight is endCalCenter, so only months lying
		// wholly between the two ends are counted.
		while(startCalCenter.before(endCalCenter)){
			int minDayOfMonth = startCalCenter.getActualMinimum(Calendar.DAY_OF_MONTH);
			int maxDayOfMonth = startCalCenter.getActualMaximum(Calendar.DAY_OF_MONTH);
			// A month counts only when it is long enough to contain the day, so 30 matches every
			// month except February.
			centerCount = (cycleValue>=minDayOfMonth && cycleValue<=maxDayOfMonth) ? (centerCount+1) : centerCount;
			startCalCenter.add(Calendar.MONTH, 1);
		}
		return centerCount;
	}
	/**
	 * 获得指定日期后月内,特定天的周期数
	 * @param cycleValue 特定天
	 * @param startCal 指定时间段的起始时间
	 * @return 指定日期后月内,特定天的周期数
	 */
	private static int getDayCountInMonthStart(int cycleValue, Calendar startCal) {
		int currDayOfMonth = startCal.get(Calendar.DAY_OF_MONTH);
		int maxDayOfMonth = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);
		// Example: a start on the 15th of a 30-day month gives 1 for values 15 to 30 and 0 for 31.
		return cycleValue>=currDayOfMonth&&cycleValue<=maxDayOfMonth ? 1 : 0;
	}
	/**
	 * 获得月初到指定时间点内,特定天的周期数
	 * @param cycleValue 特定天
	 * @param endCal 指定时间段的结束时间
	 * @return 月初到指定日期内,特定天的周期数
	 */
	private static int getDayCountInMonthEnd(int cycleValue, Calendar endCal) {
		
		int currDayOfMonth = endCal.get(Calendar.DAY_OF_MONTH);
		int minDayOfMonth = endCal.getActualMinimum(Calendar.DAY_OF_MONTH);
		// The lower bound is the month's first day, 1, so any value up to the end's day of month
		// matches.
		return cycleValue>=minDayOfMonth&&cycleValue<=currDayOfMonth ? 1 : 0;
	}
	/**
	 * 获得某个时间点的周期数
	 * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
	 * @param type 时间类型（小时、分钟、秒）
	 * @return 某个时间点的周期数
	 */
	private static int getSpecialTypeCount(int cycleValue,Calendar startCal, Calendar endCal,int type){
		// Compares raw field values of the leftover span. For minutes running from :50 to :05 the
		// span wraps, so 55 gives 1 and 20 gives 0.
		int start = startCal.get(type);
		int end = endCal.get(type);
		if(start<=end){
			return (cycleValue>=start&&cycleValue<=end) ? 1 : 0;
		}
		// The leftover span wraps past midnight or the top of the hour, as weekdays do above.
		return (cycleValue<start&&cycleValue>end) ? 0 : 1;
	}
	
	/**
	 * 获得指定时间段中，特定的周期日列表
	 * @param startTime 指定时间段的起始时间
	 * @param endTime 指定时间段的结束时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @param cycleValue 特定的周期
	 * @return 周期日列表
	 */
	public static List<Date> getSpecialCycleDateList(Date startTime,Date endTime, String cycleType,int cycleValue){
		
		if(null == startTime){
			return null;
		}
		if(null == endTime){
			return null;
		}
		if(null == cycleType || "".equals(cycleType)){
			return null;
		}
		if(startTime.after(endTime)){
			return null;
		}
		
		// This list is returned even when empty; null is kept for invalid arguments and
		// out-of-range values.
		List<Date> retList = new ArrayList<Date>();
		
		Calendar startCal = Calendar.getInstance(); 
		startCal.setTime(startTime); 
		Calendar endCal = Calendar.getInstance(); 
		endCal.setTime(endTime); 
		//判断开始日期，结束日期是不是在周期范围内
		if(CycleConstants.YEAR.equals(cycleType)){
			int startYear = startCal.get(Calendar.YEAR);
			int endYear = endCal.get(Calendar.YEAR);
			//符合条件，添加日期到集合
			if(cycleValue>=startYear&&cycleValue<=endYear){
				Calendar clone = (Calendar)startCal.clone();
				// Yields 1 January of the given year with the start's time-of-day, and only if
				// that year lies between the two calendar years.
				Date date = getStartCycle(clone, cycleValue, Calendar.JANUARY, 1);
				retList.add(date);
			}
			//返回
			return retList;
		}else if(CycleConstants.HALFYEAR.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>2){
				return null;
			}
			// The helper appends into retList, so the caller receives the same list it created.
			getSpecialHalfYearDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.SEASON.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>4){
				return null;
			}
			getSpecialSeasonDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.MONTH.equals(cycleType)){
			//校验合法性
			if(cycleValue<0||cycleValue>11){
				// Months are 0-11, matching Calendar.MONTH, unlike the 1-based ranges of the other
				// types.
				return null;
			}
			getSpecialMonthDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.TENDAYS.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>3){
				return null;
			}
			getSpecialTenDaysDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.WEEK.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>7){
				return null;
			}
			getSpecialWeekDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.DAY.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>31){
				return null;
			}
			getSpecialDayDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.HOUR.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>24){
				// Hour values 1 to 24 are accepted. Set leniently as HOUR_OF_DAY, 24 becomes hour
				// 0 of the next day, just as minute or second 60 rolls into the next hour or
				// minute.
				return null;
			}
			getSpecialHourDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.MINUTE.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>60){
				return null;
			}
			getSpecialMinuteDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else if(CycleConstants.SECOND.equals(cycleType)){
			//校验合法性
			if(cycleValue<1||cycleValue>60){
				return null;
			}
			getSpecialSecondDateList(cycleValue,startCal,endCal,retList);
			return retList;
		}else{
			// An unrecognised type returns null rather than an empty list.
			return null;
		}
	}
	/**
	 * 设置指定的日期为传入的日期
	 * @param cal 指定的Calendar
	 * @param year 年
	 * @param month 月
	 * @param date 日
	 * @return 设置后的日期
	 */
    private static Date getStartCycle(Calendar cal, int year, int month, int date)  
    {    
        // Changes the passed calendar in place and keeps its time-of-day; the caller passes a
        // clone for this reason.
        cal.set(Calendar.YEAR, year);    
        cal.set(Calendar.MONTH, month);    
        cal.set(Calendar.DATE, date);    
        return cal.getTime(); 
    }
    /**
     * 获得指定时间段内特定半年对应的日期列表
     * @param cycleValue 特定半年
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定半年对应的日期列表
     */
	private static void getSpecialHalfYearDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		switch (cycleValue) {
		//上半年:判断开始结束时间中有没有完全是上半年的
		case CycleConstants.HALFYEARUP:
			// Walks year by year from a clone of the start. The loop test uses the previous
			// candidate, so the first pass runs from the start itself.
			Calendar tmpCal = (Calendar)startCal.clone();
			Calendar tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				// Each pass resets to 1 January of tmpCal's year with the start's time-of-day.
				tmpCal.set(Calendar.MONTH, Calendar.JANUARY);
				tmpCal.set(Calendar.DATE, 1);
				Calendar upHalfYear = (Calendar)tmpCal.clone();
				upHalfYear.set(Calendar.MONTH, Calendar.JUNE);
				upHalfYear.set(Calendar.DATE, 30);
				// Added only when the half lies wholly inside the span. For a start of 2022-03-01
				// and an end of 2024-12-31, 2022 is skipped because 1 January is before the start,
				// while 2023 and 2024 are added.
				if(!tmpCal.before(startCal)&&!upHalfYear.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				// The loop ends once the next 1 January is not before the end.
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		//下半年:判断开始结束时间中有没有完全是下半年的
		case CycleConstants.HALFYEARDOWN:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.MONTH, Calendar.JULY);
				tmpCal.set(Calendar.DATE, 1);
				Calendar downHalfYear = (Calendar)tmpCal.clone();
				downHalfYear.set(Calendar.MONTH, Calendar.DECEMBER);
				downHalfYear.set(Calendar.DATE, 31);
				if(!tmpCal.before(startCal)&&!downHalfYear.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		default:
			break;
		}
	}
	/**
     * 获得指定时间段内特定季对应的日期列表
     * @param cycleValue 特定季
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定季对应的日期列表
     */
	private static void getSpecialSeasonDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal;
		Calendar tmpEndCal;
		switch (cycleValue) {
		//第一季:判断开始结束时间中有没有完全包含第一季的
		case CycleConstants.SEASONONE:
			// Seasons use the same yearly walk, one case per quarter, each testing that the
			// quarter's first day and last day both lie inside the span.
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.MONTH, Calendar.JANUARY);
				tmpCal.set(Calendar.DATE, 1);
				Calendar endSeason = (Calendar)tmpCal.clone();
				endSeason.set(Calendar.MONTH, Calendar.MARCH);
				endSeason.set(Calendar.DATE, 31);
				if(!tmpCal.before(startCal)&&!endSeason.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		//第二季:判断开始结束时间中有没有完全包含第二季的
		case CycleConstants.SEASONTWO:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.MONTH, Calendar.APRIL);
				tmpCal.set(Calendar.DATE, 1);
				Calendar endSeason = (Calendar)tmpCal.clone();
				endSeason.set(Calendar.MONTH, Calendar.JUNE);
				endSeason.set(Calendar.DATE, 30);
				if(!tmpCal.before(startCal)&&!endSeason.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		//第三季:判断开始结束时间中有没有完全包含第三季的
		case CycleConstants.SEASONTHREE:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.MONTH, Calendar.JULY);
				tmpCal.set(Calendar.DATE, 1);
				Calendar endSeason = (Calendar)tmpCal.clone();
				endSeason.set(Calendar.MONTH, Calendar.SEPTEMBER);
				endSeason.set(Calendar.DATE, 30);
				if(!tmpCal.before(startCal)&&!endSeason.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		//第四季:判断开始结束时间中有没有完全包含第四季的
		case CycleConstants.SEASONFOUR:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			//进入循环,对比年数
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.MONTH, Calendar.OCTOBER);
				tmpCal.set(Calendar.DATE, 1);
				Calendar endSeason = (Calendar)tmpCal.clone();
				endSeason.set(Calendar.MONTH, Calendar.DECEMBER);
				endSeason.set(Calendar.DATE, 31);
				if(!tmpCal.before(startCal)&&!endSeason.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.YEAR, 1);
			}
			break;
		default:
			break;
		}
	}
	/**
     * 获得指定时间段内特定旬对应的日期列表
     * @param cycleValue 特定旬
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定旬对应的日期列表
     */
	private static void getSpecialTenDaysDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		switch (cycleValue) {
		case CycleConstants.TENDAYSUP:
			Calendar tmpCal = (Calendar)startCal.clone();
			Calendar tmpEndCal = (Calendar)endCal.clone();
			while(tmpCal.before(tmpEndCal)){
				// Ten-day segments walk month by month; each candidate is the segment's first day
				// with the start's time-of-day.
				tmpCal.set(Calendar.DATE,1);
				Calendar endTenDays = (Calendar)tmpCal.clone();
				endTenDays.set(Calendar.DATE, 10);
				if(!tmpCal.before(startCal)&&!endTenDays.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.MONTH, 1);
			}
			break;
		case CycleConstants.TENDAYSCENTER:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.DATE,11);
				Calendar endTenDays = (Calendar)tmpCal.clone();
				endTenDays.set(Calendar.DATE, 20);
				if(!tmpCal.before(startCal)&&!endTenDays.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.MONTH, 1);
			}
			break;
		case CycleConstants.TENDAYSDOWN:
			tmpCal = (Calendar)startCal.clone();
			tmpEndCal = (Calendar)endCal.clone();
			while(tmpCal.before(tmpEndCal)){
				tmpCal.set(Calendar.DATE,21);
				Calendar endTenDays = (Calendar)tmpCal.clone();
				// The last segment ends on the month's actual last day, 28 to 31.
				endTenDays.set(Calendar.DATE, endTenDays.getActualMaximum(Calendar.DAY_OF_MONTH));
				if(!tmpCal.before(startCal)&&!endTenDays.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
				tmpCal.add(Calendar.MONTH, 1);
			}
			break;
		default:
			break;
		}
	}
	/**
     * 获得指定时间段内特定月份对应的日期列表
     * @param cycleValue 特定月份
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定月份对应的日期列表
     */
	private static void getSpecialMonthDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		while(tmpCal.before(tmpEndCal)){
			// One candidate per year: the first day of the chosen month, kept only if its last day
			// also falls within the span.
			tmpCal.set(Calendar.MONTH, cycleValue);
			tmpCal.set(Calendar.DATE, 1);
			Calendar monthEnd = (Calendar)tmpCal.clone();
			monthEnd.set(Calendar.DATE, tmpCal.getActualMaximum(Calendar.DAY_OF_MONTH));
			if(!tmpCal.before(startCal)&&!monthEnd.after(endCal)){
				dateList.add(tmpCal.getTime());
			}
			tmpCal.add(Calendar.YEAR, 1);
		}
	}
	/**
     * 获得指定时间段内特定周对应的日期列表
     * @param cycleValue 特定周
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定周对应的日期列表
     */
	private static void getSpecialWeekDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		// Setting DAY_OF_WEEK moves within the start's current week and can land on or before the
		// start. That is why only dates strictly after the start are added, and dates equal to the
		// end are also excluded.
		tmpCal.set(Calendar.DAY_OF_WEEK, cycleValue);
		while(tmpCal.before(tmpEndCal)){
			if(tmpCal.after(startCal)){
				dateList.add(tmpCal.getTime());
			}
			tmpCal.add(Calendar.WEEK_OF_YEAR, 1);
		}
	}
	/**
     * 获得指定时间段内特定天对应的日期列表
     * @param cycleValue 特定天
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定天对应的日期列表
     */
	private static void getSpecialDayDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		while(tmpCal.before(tmpEndCal)){
			// The day is checked against the current month's length so months too short for it are
			// skipped.
			int maxDayCurrMonth = tmpCal.getActualMaximum(Calendar.DAY_OF_MONTH);
			int minDayCurrMonth = tmpCal.getActualMinimum(Calendar.DAY_OF_MONTH);
			if(cycleValue>=minDayCurrMonth&&cycleValue<=maxDayCurrMonth){
				tmpCal.set(Calendar.DAY_OF_MONTH, cycleValue);
				if(!tmpCal.before(startCal)&&!tmpCal.after(endCal)){
					dateList.add(tmpCal.getTime());
				}
			}
			// The day is set again for each month, so clamping by add does no harm. From 31
			// January with value 31, the add gives 29 February, which is skipped, and the next add
			// gives 29 March, which is set back to 31.
			tmpCal.add(Calendar.MONTH, 1);
		}
	}
	/**
     * 获得指定时间段内特定小时对应的日期列表
     * @param cycleValue 特定时刻
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定时刻对应的日期列表
     */
	private static void getSpecialHourDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		// Each candidate keeps the start's minutes, seconds and milliseconds and steps by one day;
		// both ends of the span are excluded.
		tmpCal.set(Calendar.HOUR_OF_DAY, cycleValue);
		while(tmpCal.before(tmpEndCal)){
			if(tmpCal.after(startCal)){
				dateList.add(tmpCal.getTime());
			}
			tmpCal.add(Calendar.DATE, 1);
		}
	}
	/**
     * 获得指定时间段内特定分钟对应的日期列表
     * @param cycleValue 特定分钟
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定分钟对应的日期列表
     */
	private static void getSpecialMinuteDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		// Candidates keep the start's seconds and step by one hour, excluding both ends.
		tmpCal.set(Calendar.MINUTE, cycleValue);
		while(tmpCal.before(tmpEndCal)){
			if(tmpCal.after(startCal)){
				dateList.add(tmpCal.getTime());
			}
			tmpCal.add(Calendar.HOUR_OF_DAY, 1);
		}
	}
	/**
     * 获得指定时间段内特定秒对应的日期列表
     * @param cycleValue 特定秒
     * @param startCal 指定时间段的起始时间
	 * @param endCal 指定时间段的结束时间
     * @param dateList 指定时间段内特定秒对应的日期列表
     */
	private static void getSpecialSecondDateList(int cycleValue,Calendar startCal,Calendar endCal,List<Date> dateList){
		Calendar tmpCal = (Calendar)startCal.clone();
		Calendar tmpEndCal = (Calendar)endCal.clone();
		// Candidates keep the start's milliseconds and step by one minute, excluding both ends.
		tmpCal.set(Calendar.SECOND, cycleValue);
		while(tmpCal.before(tmpEndCal)){
			if(tmpCal.after(startCal)){
				dateList.add(tmpCal.getTime());
			}
			tmpCal.add(Calendar.MINUTE, 1);
		}
	}
	
	/**
	 * 获得指定时间段中,特定周期的日期列表
	 * @param startTime 指定时间段的起始时间
	 * @param endTime 指定时间段的结束时间
	 * @param cycleType 周期类型 (year-年;halfyear-半年;season-季;month-月;tendays-旬;week-周;day-天;hour-小时;minute-分;second-秒)
	 * @param cycleValue 周期数组(例如：2月、5月等,注：周数从1开始)
	 * @return 指定时间段内特定周期日期列表
	 */
	public static List<Date> getSpecialCycleDateList(Date startTime,Date endTime,String cycleType,int... cycleValue){
		if(null == startTime){
			return null;
		}
		if(null == endTime){
			return null;
		}
		if(null == cycleType || "".equals(cycleType)){
			return null;
		}
		if(startTime.after(endTime)){
			return null;
		}
		//返回列表
		List<Date> retList = new ArrayList<Date>();
		//取出相同类型的值
		Set<Integer> set = new HashSet<Integer>();
		// Duplicate values are dropped so their dates are not listed twice; an empty argument list
		// gives an empty list.
		for (int i : cycleValue) {
			set.add(i);
		}
		
		for (Iterator<Integer> iterator = set.iterator(); iterator.hasNext();) {
			Integer integer = iterator.next();
			// Resolves to the single-int overload because an exact match beats varargs.
			List<Date> dateList = getSpecialCycleDateList(startTime, endTime, cycleType,integer.intValue());
			//非法的周期值返回null，跳过
			if(dateList != null){
				retList.addAll(dateList);
			}
		}
		
		// Results are concatenated in the set's iteration order, not sorted by date, and dates
		// from different values can repeat.
		return retList;
	}
	
	/**
	 * 单双月
	 * @param list 符合其他条件的集合
	 * @param shuangID true为双，false为单
	 * @return 排除月份后的集合列表
	 */
	public List<Date> getDateListByDoubleCycle(List<Date> list,boolean shuangID) {
		// Walks backwards so removing an element does not shift the indices still to be visited;
		// the list passed in is changed and returned.
		for(int i=list.size()-1;i>=0;i--){
			//按下标奇偶排除元素
			if(i%2==(shuangID?1:0)){
				list.remove(i);
			}
		}
		return list;
	}
	
	/**
	 * 过滤指定日期列表
	 * @param list 符合其他条件的集合
	 * @param filterList 过滤的特定日期列表
	 * @param addType true:在原列表基础上增加; false：在原列表基础上剔除
	 * @return 过滤后的集合列表
	 */
	public List<Date> getFilteredDateList(List<Date> list,List<Date> filterList,boolean addType) {
		// Dates are compared as yyyy-MM-dd text in the default time zone, so time-of-day is
		// ignored when removing.
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		//如果是增加的话，直接追加到原列表上
		if(addType){
			for(int j=0,size=filterList.size();j<size;j++){
				// Adding appends every filter date as given, with no duplicate check.
				list.add(filterList.get(j));
			}
		}else{
			//如果是排除的话，遍历原列表，找出相同的就remove掉
			for(int i=list.size()-1;i>=0;i--){
				Date listDate = list.get(i);
				for(int j=0,size=filterList.size();j<size;j++){
					Date filterDate = filterList.get(j);
					if(sdf.format(listDate).equals(sdf.format(filterDate))){
						// Iterating backwards keeps the remaining indices valid, and break stops
						// after the first match since the element is already gone.
						list.remove(i);
						break;
					}
				}
			}
		}
		return list;
	}
	
	/**
	 * 根据日期段生成日期集合（闭区间）
	 * @param startTime 指定时间段的起始时间
	 * @param endTime 指定时间段的结束时间
	 * @return 指定时间段内的日期列表
	 */
	public static List<Date> getDateListByDateSegment(Date startTime,Date endTime) {
		if(null == startTime){
			return null;
		}
		if(null == endTime){
			return null;
		}
		if(startTime.after(endTime)){
			return null;
		}
		
		List<Date> dateList = new ArrayList<Date>();
		Calendar startCal = Calendar.getInstance();
		Calendar endCal = Calendar.getInstance();
		startCal.setTime(startTime);
		endCal.setTime(endTime);
		// Both ends are included and each date keeps the start's time-of-day. If the end's time is
		// earlier than the start's, its day is left out: 1 January 10:00 to 3 January 09:00 gives
		// only 1 and 2 January.
		while(!startCal.after(endCal)){
			dateList.add(startCal.getTime());
			startCal.add(Calendar.DATE, 1);
		}
		return dateList;
	}
}
