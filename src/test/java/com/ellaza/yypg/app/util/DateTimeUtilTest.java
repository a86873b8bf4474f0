/*
 * Checks how DateTimeUtil formats Unix second strings, along with its clock-based values,
 * durations and end-time labels. Expected strings are built with a Shanghai formatter, since most
 * helpers show Shanghai time whatever the default zone. Tests that change the default zone count
 * on restoreZone putting the earlier one back, so other tests see the zone the JVM started with.
 */
package com.ellaza.yypg.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {
	private static final TimeZone SHANGHAI = TimeZone.getTimeZone("Asia/Shanghai");
	/**
	 * JUnit builds a new instance for each test, so this is the zone before that test changed it.
	 */
	private final TimeZone deviceZone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(deviceZone);
	}

	/**
	 * Formats seconds, times 1000 for Date's milliseconds, in Shanghai time, the way the helpers
	 * are expected to.
	 */
	private static String shanghai(String pattern, long seconds) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(SHANGHAI);
		return format.format(new Date(seconds * 1000));
	}

	@Test
	public void unixHelpersShowShanghaiTimeWhateverTheDeviceZone() {
		// UTC puts the default eight hours off Shanghai, so helpers following the default show a
		// different day and hour.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// 2021-03-04 23:05:06 UTC, which is 2021-03-05 07:05:06 in Shanghai
		String t = "1614899106";
		assertEquals("2021-03-05 07:05:06", DateTimeUtil.getUnixLongDate(t));
		assertEquals("2021-03-05", DateTimeUtil.getUnixDate(t));
		assertEquals("03-05", DateTimeUtil.getUnixDateSecMin(t));
		assertEquals("2021", DateTimeUtil.getUnixDateYear(t));
		assertEquals("03", DateTimeUtil.getUnixDateMonth(t));
		assertEquals("05", DateTimeUtil.getUnixDateDay(t));
		// getUnixShortDate gives only the year.
		assertEquals("2021", DateTimeUtil.getUnixShortDate(t));
		assertEquals("07:05:06", DateTimeUtil.getDate(t));
		// getDateMin gives the minutes and getDateSecond the seconds.
		assertEquals("05", DateTimeUtil.getDateMin(t));
		assertEquals("06", DateTimeUtil.getDateSecond(t));
		// these two follow the device's zone
		assertEquals("03-04 23:05", DateTimeUtil.getUnixDateMonDayHouMin(t));
		assertEquals("23:05", DateTimeUtil.getDateSecMin(t));
	}

	@Test
	public void timesCountFromNow() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		// One second of slack for the clock crossing a second boundary.
		assertTrue(DateTimeUtil.getUnixTimeStamp() - now <= 1);
		// 90500 ms gives 90: the part below a second is dropped.
		assertEquals(90L, DateTimeUtil.getUnixTimeStamp(new Date(90500)));
		// 365 days back counts as one year, 364 days as none.
		assertEquals(1, DateTimeUtil.getAge(now - 365 * 86400L));
		assertEquals(0, DateTimeUtil.getAge(now - 364 * 86400L));
		assertTrue(Math.abs(DateTimeUtil.getSecondToNow(now - 90) - 90) <= 1);
		// Both the no-argument form and the null form give the current time; each is parsed in the
		// default zone and must be within two seconds of now.
		for (String shown : new String[] {DateTimeUtil.getCurrentTime(), DateTimeUtil.getCurrentTime(null)}) {
			long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(shown).getTime();
			assertTrue(shown, Math.abs(time - System.currentTimeMillis()) < 2000);
		}
	}

	@Test
	public void durationShowsMinutesFromOneMinuteAndHoursFromOneHour() {
		// Under a minute shows mm:ss; from 60000 ms on it shows HH:mm:ss.
		assertEquals("00:45", DateTimeUtil.getDuration(45000));
		assertEquals("00:59", DateTimeUtil.getDuration(59000));
		assertEquals("00:01:00", DateTimeUtil.getDuration(60000));
		assertEquals("00:02:05", DateTimeUtil.getDuration(125000));
		assertEquals("01:00:00", DateTimeUtil.getDuration(3600000));
		assertEquals("01:02:03", DateTimeUtil.getDuration(3723000));
		// 360000000 ms is 100 hours, so the hour field grows to three digits.
		assertEquals("100:00:00", DateTimeUtil.getDuration(360000000));
	}

	@Test
	public void endTimeSaysTodayYesterdayOrTheDate() {
		// Makes the device's day the same as the Shanghai day used for the expected values.
		TimeZone.setDefault(SHANGHAI);
		long now = System.currentTimeMillis() / 1000;
		assertEquals("今天 " + shanghai("HH:mm", now), DateTimeUtil.getEndTime(String.valueOf(now)));

		long yesterday = now - 86400;
		// The yesterday label appears only when yesterday is in this month; on a month's first day
		// it falls back to MM-dd, so the expected string takes either form.
		String expected = shanghai("MM", yesterday).equals(shanghai("MM", now))
				? "昨天 " + shanghai("HH:mm", yesterday) : shanghai("MM-dd", yesterday);
		assertEquals(expected, DateTimeUtil.getEndTime(String.valueOf(yesterday)));

		// Forty days back is always another month, so the label is MM-dd.
		long earlierMonth = now - 40 * 86400L;
		assertEquals(shanghai("MM-dd", earlierMonth), DateTimeUtil.getEndTime(String.valueOf(earlierMonth)));
	}
}
