package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.f;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.a_2;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.util.AppEnv;

/**
 * 事件处理
 * <p>
 */
final class TimeClickListener implements View.OnClickListener {
    /**
     * This listener opens an hour-and-minute picker, titled with the label shown on screen.
     */
    final VisaActivity activity;

    TimeClickListener(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int pickerColor = AppEnv.getColorById(R.color.main_bgc);
        int textColor = AppEnv.getColorById(R.color.textColor_list);
        int wheelColor = AppEnv.getColorById(R.color.main_bgc);
        String title = activity.mTimeTitle.getText().toString();
        // picker options are written straight into the builder's config
        f builder = new f();
        builder.a.s = activity;
        builder.a.c = activity.getString(R.string.cancel);
        builder.a.d = activity.getString(R.string.sure);
        builder.a.e = title;
        builder.a.j = false;
        // The picker starts at the current time each time it opens, not at a time picked earlier.
        builder.a.r = new a_2(System.currentTimeMillis());
        builder.a.b = pickerColor;
        builder.a.a_3 = Type.HOURS_MINS;
        builder.a.g = textColor;
        builder.a.h = wheelColor;
        builder.a.i = 24;
        // The dialog is kept on the activity so the activity can reach it after the picker is
        // shown.
        activity.timePicker = TimePickerDialog.a(builder.a);
        activity.timePicker.show(activity.getSupportFragmentManager(), "Time");
    }
}
