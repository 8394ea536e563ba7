/*
 * Helpers for picker views. One hides any number of views. The other tests whether a DateTime
 * agrees with a leading run of year, month, day and hour values.
 */
package com.jzxiang.pickerview.util;

import android.view.View;

import com.jzxiang.pickerview.data.DateTime;

public final class ViewUtils {

    public static void setViewsGone(View... views) {
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Compares only as many leading fields as values given, e.g. two values check year and month
     * only. Zero values or more than four return false, and minutes are never compared.
     */
    public static boolean matches(DateTime dateTime, int... times) {
        switch (times.length) {
            case 1:
                return dateTime.year == times[0];
            case 2:
                return dateTime.year == times[0] && dateTime.month == times[1];
            case 3:
                return dateTime.year == times[0] && dateTime.month == times[1] && dateTime.day == times[2];
            case 4:
                return dateTime.year == times[0] && dateTime.month == times[1] && dateTime.day == times[2] && dateTime.hour == times[3];
            default:
                return false;
        }
    }

}
