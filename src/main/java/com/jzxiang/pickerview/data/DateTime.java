package com.jzxiang.pickerview.data;

import java.util.Calendar;

/**
 * The year, month (1 to 12), day, hour and minute of a time in ms; 0L stands for no bound.
 */
public final class DateTime {
    public int year, month, day, hour, minute;
    public boolean unbounded;

    public DateTime(long millseconds) {
        // For 0L the fields are still filled from time 0 in local time, so check unbounded before
        // using them as a bound.
        unbounded = millseconds == 0L;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based; +1 gives the 1 to 12 the month wheel uses.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
