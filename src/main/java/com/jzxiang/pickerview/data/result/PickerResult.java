/*
 * Each getter takes the values already chosen in the coarser columns. Only when all of them equal
 * the minimum date's values does the column start at that date's field. Otherwise it starts at its
 * natural floor: 1 for month and day, 0 for hour and minute. Without a lower bound, every column
 * uses those floors.
 */
package com.jzxiang.pickerview.data.result;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.DateTime;
import com.jzxiang.pickerview.util.ViewUtils;

/**
 * 根据配置的最小日期计算年月日时分各列的最小值
 */
public final class PickerResult {

    public PickerConfig config;

    public DateTime minDate;
    public DateTime maxDate;

    boolean minUnbounded;
    public boolean maxUnbounded;

    public PickerResult(PickerConfig config) {
        this.config = config;
        this.minDate = config.minDate;
        this.maxDate = config.maxDate;

        // The flags are read once here, while the dates are held by reference from the config.
        this.minUnbounded = minDate.unbounded;
        this.maxUnbounded = maxDate.unbounded;
    }

    public final int getMinYear() {
        // With no lower bound, the year column starts at 2015.
        return minUnbounded ? 2015 : minDate.year;
    }

    public final int getMinMonth(int year) {
        // E.g. with a minimum date in month 3 of year Y, getMinMonth(Y) returns 3 and any other
        // year returns 1.
        if (minUnbounded || !ViewUtils.matches(minDate, year)) return 1;

        return minDate.month;
    }

    public final int getMinDay(int year, int month) {
        if (minUnbounded || !ViewUtils.matches(minDate, year, month)) return 1;

        return minDate.day;
    }

    public final int getMinHour(int year, int month, int day) {
        if (minUnbounded || !ViewUtils.matches(minDate, year, month, day)) return 0;

        return minDate.hour;
    }

    public final int getMinMinute(int year, int month, int day, int hour) {
        if (minUnbounded || !ViewUtils.matches(minDate, year, month, day, hour)) return 0;

        return minDate.minute;
    }
}
