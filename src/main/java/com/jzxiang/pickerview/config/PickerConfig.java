/*
 * Mutable settings for a time picker. They cover the picker type, toolbar and text colors, button
 * and unit labels, text size, cyclic scrolling, the selectable range and the initially shown time.
 * They also hold the listener that receives the chosen time in milliseconds.
 */
package com.jzxiang.pickerview.config;

import android.graphics.Color;

import com.jzxiang.pickerview.data.DateTime;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnTimeSelectedListener;

public final class PickerConfig {

    public OnTimeSelectedListener listener;

    public Type type = PickerConstants.defaultType;

    /**
     * Colors are ARGB ints, and the leading 0xff makes them opaque.
     */
    public int toolbarColor = 0xffe60012;

    public String cancelText = PickerConstants.cancelText;
    public String confirmText = PickerConstants.confirmText;
    public String titleText = PickerConstants.pickerTag;

    public int selectedColor = Color.WHITE;
    public int unselectedColor = 0xff999999;
    public int centerColor = 0xff404040;

    public int textSize = 12;
    public boolean cyclic = true;

    public String yearText = PickerConstants.yearUnit;
    public String monthText = PickerConstants.monthUnit;
    public String dayText = PickerConstants.dayUnit;
    public String hourText = PickerConstants.hourUnit;
    public String minuteText = PickerConstants.minuteUnit;

    /**
     * Both bounds start as DateTime(0L). PickerResult decides whether a bound is open from its
     * unbounded flag.
     */
    public DateTime minDate = new DateTime(0L);
    public DateTime maxDate = new DateTime(0L);
    /**
     * Captured when the config object is constructed, not when the picker is shown.
     */
    public DateTime currentDate = new DateTime(System.currentTimeMillis());

}
