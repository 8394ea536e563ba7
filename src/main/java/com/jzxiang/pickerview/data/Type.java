package com.jzxiang.pickerview.data;

/**
 * Which columns the picker shows: ALL is year to minute, HOURS_MINS only hour and minute.
 */
public enum Type {
    ALL,
    /**
     * The year, month and day wheels are hidden but still feed the result.
     */
    HOURS_MINS
}
