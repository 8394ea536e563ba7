/*
 * Default labels and picker type that each new PickerConfig copies. They are the Chinese texts for
 * cancel and confirm, and the unit suffixes for year, month, day, hour and minute.
 */
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;

public final class PickerConstants {

    public static String pickerTag = "TimePicker";

    public static String cancelText = "取消";
    public static String confirmText = "确定";

    public static String yearUnit = "年";
    public static String monthUnit = "月";
    public static String dayUnit = "日";
    public static String hourUnit = "时";
    public static String minuteUnit = "分";

    public static final Type defaultType = Type.ALL;

}
