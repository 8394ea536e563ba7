/*
 * Opens an hours-and-minutes picker for the time field. The PickerConfig takes its colours from
 * app resources, its title from the time label's text and its start value from the current time.
 * The new TimePickerDialog is stored on the activity and shown under the tag "Time"; the activity
 * is the picker's listener.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.DateTime;
import com.jzxiang.pickerview.data.Type;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.util.AppEnv;

/**
 * 事件处理
 * <p>
 */
final class TimeClickListener implements View.OnClickListener {
    final VisaActivity activity;

    TimeClickListener(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The toolbar and the selected-item colour both use main_bgc; unselected items use
        // textColor_list.
        int pickerColor = AppEnv.getColorById(R.color.main_bgc);
        int textColor = AppEnv.getColorById(R.color.textColor_list);
        int wheelColor = AppEnv.getColorById(R.color.main_bgc);
        String title = activity.mTimeTitle.getText().toString();
        // picker options are written straight into the config
        PickerConfig config = new PickerConfig();
        config.listener = activity;
        config.cancelText = activity.getString(R.string.cancel);
        config.confirmText = activity.getString(R.string.sure);
        config.titleText = title;
        config.cyclic = false;
        // The picker starts at the current time, not at any time chosen earlier.
        config.currentDate = new DateTime(System.currentTimeMillis());
        config.toolbarColor = pickerColor;
        config.type = Type.HOURS_MINS;
        config.unselectedColor = textColor;
        config.selectedColor = wheelColor;
        config.textSize = 24;
        activity.timePicker = TimePickerDialog.newInstance(config);
        activity.timePicker.show(activity.getSupportFragmentManager(), "Time");
    }
}
