/*
 * Returns local time as year-month-day-hour-minute-second joined by hyphens. There is no zero
 * padding, so 9:05:07 appears as "9-5-7".
 */
package com.cydedor.util;

import java.util.Calendar;

public final class TimestampFormatter {
	public static String getTimestamp() {
		Calendar calendar = Calendar.getInstance();
		String timestamp = calendar.get(Calendar.YEAR) + "-";
		timestamp = timestamp +(1+calendar.get(Calendar.MONTH))+ "-"; // Note: zero based!
		timestamp = timestamp +calendar.get(Calendar.DAY_OF_MONTH)+ "-";
		timestamp = timestamp +calendar.get(Calendar.HOUR_OF_DAY)+ "-";
		timestamp = timestamp +calendar.get(Calendar.MINUTE)+ "-";
		timestamp = timestamp +calendar.get(Calendar.SECOND);
		return timestamp;
	}
}
