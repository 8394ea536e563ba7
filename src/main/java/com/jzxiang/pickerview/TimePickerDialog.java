/*
 * A dialog fragment that shows five NumberPicker wheels, set from config.currentDate. After setup
 * and after every wheel change, updateBounds recomputes each wheel's lower bound from PickerResult
 * and the day count from the chosen month. The confirm button passes the picked time in
 * milliseconds to config.listener. config must be set through newInstance before the view is
 * created.
 */
package com.jzxiang.pickerview;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cydedor.ljx.visaclient.R;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.DateTime;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.result.PickerResult;
import com.jzxiang.pickerview.util.ViewUtils;

import java.util.Calendar;

/**
 * A time picker built from a PickerConfig: one wheel per column of its type, starting at
 * currentDate, each bounded below by PickerResult.
 */
public class TimePickerDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {
    PickerConfig config;
    NumberPicker year, month, day, hour, minute;

    public static TimePickerDialog newInstance(PickerConfig config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = config;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.timepicker_layout, container, false);
        view.findViewById(R.id.toolbar).setBackgroundColor(config.toolbarColor);
        ((TextView) view.findViewById(R.id.tv_title)).setText(config.titleText);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setText(config.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        sure.setText(config.confirmText);
        sure.setOnClickListener(v -> {
            config.listener.onTimeSelected(getCurrentMillseconds());
            dismiss();
        });

        DateTime current = config.currentDate;
        // For example, a current year of 2024 gives a range of 2024 to 2034; updateBounds may
        // raise the minimum.
        year = wheel(view, R.id.year, current.year, current.year + 10, current.year);
        month = wheel(view, R.id.month, 1, 12, current.month);
        // The day wheel starts at 1 to 31; updateBounds trims the top to the chosen month's
        // length.
        day = wheel(view, R.id.day, 1, 31, current.day);
        hour = wheel(view, R.id.hour, 0, 23, current.hour);
        minute = wheel(view, R.id.minute, 0, 59, current.minute);
        // Hidden wheels keep their currentDate values, so getCurrentMillseconds still uses that
        // date.
        if (config.type == Type.HOURS_MINS)
            ViewUtils.setViewsGone(year, month, day);
        // This call is made only after all five wheels exist, since updateBounds reads and changes
        // every one of them.
        updateBounds();
        return view;
    }

    private NumberPicker wheel(View parent, int id, int min, int max, int value) {
        NumberPicker picker = (NumberPicker) parent.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // When cyclic is set, scrolling past one end of a wheel wraps to the other.
        picker.setWrapSelectorWheel(config.cyclic);
        picker.setOnValueChangedListener(this);
        return picker;
    }

    /**
     * Each column starts where PickerResult says for the values chosen above it, and the day
     * column ends with the month.
     */
    private void updateBounds() {
        PickerResult result = new PickerResult(config);
        year.setMinValue(result.getMinYear());
        // Bounds are set from the top column down. NumberPicker clamps its value when a bound
        // moves past it, so each later bound reads the already clamped values above it.
        month.setMinValue(result.getMinMonth(year.getValue()));
        Calendar calendar = Calendar.getInstance();
        // Day 1 is used so the calendar stays in the chosen month. With the day picked instead,
        // year 2023, month 2 and day 31 would roll over to March 3 and report 31 days.
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        // For example, February 2024 gives 29 and February 2023 gives 28; a picked day above that
        // is clamped down.
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setMinValue(result.getMinDay(year.getValue(), month.getValue()));
        hour.setMinValue(result.getMinHour(year.getValue(), month.getValue(), day.getValue()));
        minute.setMinValue(result.getMinMinute(year.getValue(), month.getValue(), day.getValue(), hour.getValue()));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any wheel change recomputes every bound, not only the ones below the changed wheel.
        updateBounds();
    }

    public long getCurrentMillseconds() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the result falls exactly on a whole minute
        // in the default time zone.
        calendar.clear();
        // The month wheel counts 1 to 12 while Calendar counts months from 0, hence the -1.
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        return calendar.getTimeInMillis();
    }
}
