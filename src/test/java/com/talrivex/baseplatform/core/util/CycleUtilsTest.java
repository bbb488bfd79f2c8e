/*
 * Pins the date arithmetic of CycleUtils with fixed local dates built by d(), which takes a
 * one-based month. It covers four groups: end times after n cycles, and counts of whole cycles
 * between two dates. It also covers counts and lists of one chosen sub-period within a range, and
 * day lists split by parity or filtered. Unknown cycle types, out-of-range choices and reversed
 * ranges give null or -1 rather than throwing.
 */
package com.talrivex.baseplatform.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The cycle rules of CycleUtils, for each cycle type. */
class CycleUtilsTest {

	@Test
	void endTimeAddsCyclesOfEachType() {
		Date start = d(2024, 1, 15, 10, 0);
		assertEquals(d(2025, 1, 15, 10, 0), CycleUtils.getEndTime(start, "year", 1));
		assertEquals(d(2024, 7, 15, 10, 0), CycleUtils.getEndTime(start, "halfyear", 1));
		// Two seasons are six months, the same end as one halfyear.
		assertEquals(d(2024, 7, 15, 10, 0), CycleUtils.getEndTime(start, "season", 2));
		// January 31 plus one month clamps to February 29, the last day of February in the leap
		// year 2024.
		assertEquals(d(2024, 2, 29, 0, 0), CycleUtils.getEndTime(d(2024, 1, 31, 0, 0), "month", 1));
		// day 15 is the 2nd ten-day; four more give the 3rd ten-day of the next month
		assertEquals(d(2024, 2, 21, 10, 0), CycleUtils.getEndTime(start, "tendays", 4));
		// One week adds seven days at the same time of day.
		assertEquals(d(2024, 1, 22, 10, 0), CycleUtils.getEndTime(start, "week", 1));
		// 25 hours from January 15 at 10:00 crosses into the next day, giving 11:00.
		assertEquals(d(2024, 1, 16, 11, 0), CycleUtils.getEndTime(start, "hour", 25));
		// A negative count moves backwards.
		assertEquals(d(2024, 1, 15, 9, 30), CycleUtils.getEndTime(start, "minute", -30));
		// An unknown type or a null start gives null.
		assertNull(CycleUtils.getEndTime(start, "decade", 1));
		assertNull(CycleUtils.getEndTime(null, "day", 1));
	}

	@Test
	void cycleCountCountsWholeCycles() {
		// June 2019 to 31 May 2021 is less than two years, so only one whole year counts.
		assertEquals(1, CycleUtils.getCycleCount(d(2019, 6, 1, 0, 0), d(2021, 5, 31, 0, 0), "year"));
		// From November 15, whole months end on December 15 and January 15; February 15 falls
		// after the end, so the count is 2.
		assertEquals(2, CycleUtils.getCycleCount(d(2020, 11, 15, 0, 0), d(2021, 2, 10, 0, 0), "month"));
		// January 1 to September 1 holds one whole half-year and two whole seasons.
		assertEquals(1, CycleUtils.getCycleCount(d(2024, 1, 1, 0, 0), d(2024, 9, 1, 0, 0), "halfyear"));
		assertEquals(2, CycleUtils.getCycleCount(d(2024, 1, 1, 0, 0), d(2024, 9, 1, 0, 0), "season"));
		// January 5 is in January's first ten-day and March 25 in March's third, eight ten-days
		// later, and the count is 8.
		assertEquals(8, CycleUtils.getCycleCount(d(2024, 1, 5, 0, 0), d(2024, 3, 25, 0, 0), "tendays"));
		assertEquals(1, CycleUtils.getCycleCount(d(2024, 3, 1, 0, 0), d(2024, 3, 10, 0, 0), "tendays"));
		// Fifteen days make two whole weeks.
		assertEquals(2, CycleUtils.getCycleCount(d(2024, 1, 1, 0, 0), d(2024, 1, 16, 0, 0), "week"));
		// 23:00 to 01:00 the next day is two hours, so no whole day counts even though the date
		// changed.
		assertEquals(0, CycleUtils.getCycleCount(d(2024, 1, 1, 23, 0), d(2024, 1, 2, 1, 0), "day"));
		// 23:00 to 00:30 is 90 minutes.
		assertEquals(90, CycleUtils.getCycleCount(d(2024, 1, 1, 23, 0), d(2024, 1, 2, 0, 30), "minute"));
		// An end before the start, or an unknown type, gives -1.
		assertEquals(-1, CycleUtils.getCycleCount(d(2024, 2, 1, 0, 0), d(2024, 1, 1, 0, 0), "day"));
		assertEquals(-1, CycleUtils.getCycleCount(d(2024, 1, 1, 0, 0), d(2024, 2, 1, 0, 0), "decade"));
	}

	@Test
	void specialCycleCountCountsTheGivenHalfYearSeasonTenDayAndWeekday() {
		Date start = d(2023, 1, 1, 0, 0);
		Date end = d(2024, 12, 31, 0, 0);
		// The year 2021 lies inside the range once, while 2023 does not lie inside it.
		assertEquals(1, CycleUtils.getSpecialCycleCount(d(2020, 3, 1, 0, 0), d(2022, 2, 1, 0, 0), "year", 2021));
		assertEquals(0, CycleUtils.getSpecialCycleCount(d(2020, 3, 1, 0, 0), d(2022, 2, 1, 0, 0), "year", 2023));
		// Two full years hold each half once per year, so halves 1 and 2 both count 2; 3 is not a
		// half and gives -1.
		assertEquals(2, CycleUtils.getSpecialCycleCount(start, end, "halfyear", 1));
		assertEquals(2, CycleUtils.getSpecialCycleCount(start, end, "halfyear", 2));
		assertEquals(-1, CycleUtils.getSpecialCycleCount(start, end, "halfyear", 3));
		assertEquals(2, CycleUtils.getSpecialCycleCount(start, end, "season", 1));
		assertEquals(-1, CycleUtils.getSpecialCycleCount(start, end, "season", 5));
		// Month values are zero-based, as the date list below shows, so 1 means February, which
		// occurs once in 2023.
		assertEquals(1, CycleUtils.getSpecialCycleCount(d(2023, 1, 1, 0, 0), d(2023, 12, 31, 0, 0), "month", 1));
		assertEquals(3, CycleUtils.getSpecialCycleCount(d(2024, 1, 1, 0, 0), d(2024, 3, 31, 0, 0), "tendays", 3));
		// Friday 5 January to Tuesday 16 January: Sundays twice, Wednesdays once
		Date friday = d(2024, 1, 5, 0, 0);
		Date tuesday = d(2024, 1, 16, 0, 0);
		// Weekdays use Calendar numbering, where 1 is Sunday and 4 is Wednesday.
		assertEquals(2, CycleUtils.getSpecialCycleCount(friday, tuesday, "week", 1));
		assertEquals(1, CycleUtils.getSpecialCycleCount(friday, tuesday, "week", 4));
		// Values add up per distinct weekday: 1, 4 and 1 give 2 Sundays + 1 Wednesday = 3, so the
		// repeated 1 is counted once.
		assertEquals(3, CycleUtils.getSpecialCycleCount(friday, tuesday, "week", 1, 4, 1));
		// Day 15 falls in January, February, March and April within the range, giving 4.
		assertEquals(4, CycleUtils.getSpecialCycleCount(d(2024, 1, 5, 0, 0), d(2024, 4, 25, 0, 0), "day", 15));
		// January 15 is before the start and April 15 after the end, leaving February and March.
		assertEquals(2, CycleUtils.getSpecialCycleCount(d(2024, 1, 20, 0, 0), d(2024, 4, 10, 0, 0), "day", 15));
		// Day 29 exists in February 2024, so February 29 and March 29 count.
		assertEquals(2, CycleUtils.getSpecialCycleCount(d(2024, 1, 31, 0, 0), d(2024, 4, 1, 0, 0), "day", 29));
		// 11:00 is reached on January 1, 2 and 3, since all three fall between 10:30 and 12:00 on
		// the end days.
		assertEquals(3, CycleUtils.getSpecialCycleCount(d(2024, 1, 1, 10, 30), d(2024, 1, 3, 12, 0), "hour", 11));
		// Only 11:00 lies between 10:50 and 11:10.
		assertEquals(1, CycleUtils.getSpecialCycleCount(d(2024, 1, 1, 10, 50), d(2024, 1, 1, 11, 10), "minute", 0));
	}

	@Test
	void specialCycleDateListListsWholeCyclesInTheRange() {
		Date start = d(2023, 1, 1, 0, 0);
		Date end = d(2024, 12, 31, 0, 0);
		// The listed date keeps the start's time of day, 08:00.
		assertEquals(Arrays.asList(d(2021, 1, 1, 8, 0)),
				CycleUtils.getSpecialCycleDateList(d(2020, 3, 1, 8, 0), d(2022, 2, 1, 0, 0), "year", 2021));
		// Half 1 is listed by its January 1 start and half 2 by its July 1 start.
		assertEquals(Arrays.asList(d(2023, 1, 1, 0, 0), d(2024, 1, 1, 0, 0)), CycleUtils.getSpecialCycleDateList(start, end, "halfyear", 1));
		assertEquals(Arrays.asList(d(2023, 7, 1, 0, 0), d(2024, 7, 1, 0, 0)), CycleUtils.getSpecialCycleDateList(start, end, "halfyear", 2));
		// Season 4 begins October 1. Out-of-range values give null here, where the count method
		// gives -1.
		assertEquals(Arrays.asList(d(2023, 10, 1, 0, 0), d(2024, 10, 1, 0, 0)), CycleUtils.getSpecialCycleDateList(start, end, "season", 4));
		assertNull(CycleUtils.getSpecialCycleDateList(start, end, "season", 5));
		// 1 lists February starts, and 12 is out of range, so it gives null.
		assertEquals(Arrays.asList(d(2023, 2, 1, 0, 0), d(2024, 2, 1, 0, 0)), CycleUtils.getSpecialCycleDateList(start, end, "month", 1));
		assertNull(CycleUtils.getSpecialCycleDateList(start, end, "month", 12));
		Date feb15 = d(2024, 2, 15, 0, 0);
		// February 11 is left out because that ten-day runs past the February 15 end; only whole
		// periods are listed.
		assertEquals(Arrays.asList(d(2024, 1, 11, 0, 0)), CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), feb15, "tendays", 2));
		assertEquals(Arrays.asList(d(2024, 1, 21, 0, 0)), CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), feb15, "tendays", 3));
		// January 1 2024 is a Monday, so the Wednesdays in range are the 3rd, 10th and 17th.
		assertEquals(Arrays.asList(d(2024, 1, 3, 0, 0), d(2024, 1, 10, 0, 0), d(2024, 1, 17, 0, 0)),
				CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), d(2024, 1, 20, 0, 0), "week", 4));
		// Day 31 appears only in months that have it, so February and April give nothing.
		assertEquals(Arrays.asList(d(2024, 1, 31, 0, 0), d(2024, 3, 31, 0, 0)),
				CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), d(2024, 5, 1, 0, 0), "day", 31));
		// January 25 and February 25 are in range; March 25 is after the March 10 end.
		assertEquals(Arrays.asList(d(2024, 1, 25, 0, 0), d(2024, 2, 25, 0, 0)),
				CycleUtils.getSpecialCycleDateList(d(2024, 1, 5, 0, 0), d(2024, 3, 10, 0, 0), "day", 25));
		// January 1 at 09:00 is before the 14:00 start, so listing begins on January 2.
		assertEquals(Arrays.asList(d(2024, 1, 2, 9, 0), d(2024, 1, 3, 9, 0)),
				CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 14, 0), d(2024, 1, 3, 12, 0), "hour", 9));
		// Minute 15 is reached at 00:15, 01:15 and 02:15 before 02:30.
		assertEquals(3, CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), d(2024, 1, 1, 2, 30), "minute", 15).size());
		// 7 is not a ten-day number and is skipped without failing the call.
		assertEquals(Arrays.asList(d(2024, 1, 11, 0, 0), d(2024, 1, 21, 0, 0)),
				CycleUtils.getSpecialCycleDateList(d(2024, 1, 1, 0, 0), feb15, "tendays", 2, 3, 7));
		// A start after the end gives null.
		assertNull(CycleUtils.getSpecialCycleDateList(end, start, "day", 1));
	}

	@Test
	void dateListsBySegmentParityAndFilter() {
		// Days step from the start's time of day. January 4 at 10:00 is past the 09:00 end, so
		// three dates result.
		List<Date> days = CycleUtils.getDateListByDateSegment(d(2024, 1, 1, 10, 0), d(2024, 1, 4, 9, 0));
		assertEquals(Arrays.asList(d(2024, 1, 1, 10, 0), d(2024, 1, 2, 10, 0), d(2024, 1, 3, 10, 0)), days);
		CycleUtils utils = new CycleUtils();
		// true keeps January 1 and 3, and false keeps only January 2.
		assertEquals(Arrays.asList(d(2024, 1, 1, 10, 0), d(2024, 1, 3, 10, 0)),
				utils.getDateListByDoubleCycle(new ArrayList<Date>(days), true));
		assertEquals(Arrays.asList(d(2024, 1, 2, 10, 0)), utils.getDateListByDoubleCycle(new ArrayList<Date>(days), false));
		// With false, a filter date removes the entry on the same day even though the times
		// differ, 00:00 against 10:00.
		assertEquals(Arrays.asList(d(2024, 1, 1, 10, 0), d(2024, 1, 3, 10, 0)),
				utils.getFilteredDateList(new ArrayList<Date>(days), Arrays.asList(d(2024, 1, 2, 0, 0)), false));
		// With true the result holds four dates, one more than the three given, so the filter date
		// is added.
		assertEquals(4, utils.getFilteredDateList(new ArrayList<Date>(days), Arrays.asList(d(2024, 1, 2, 0, 0)), true).size());
	}

	static Date d(int year, int month, int day, int hour, int minute) {
		// GregorianCalendar months are zero-based, hence month - 1; the date uses the default time
		// zone.
		return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
	}
}
