/*
 * A Butterknife debouncing click listener that forwards the report button's click to
 * VisaActivity.onClickReportBtn; the base class drops rapid repeat clicks instead of running the
 * handler again.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 事件处理
 * <p>
 */
final class ReportButtonClickListener extends DebouncingOnClickListener {
    final VisaActivity_ViewBinding outer;
    final VisaActivity activity;

    ReportButtonClickListener(VisaActivity_ViewBinding outer, VisaActivity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.onClickReportBtn();
    }
}
