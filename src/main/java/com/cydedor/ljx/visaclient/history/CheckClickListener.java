/*
 * Handles a tap on one row's delete checkbox: it reads the box's new checked state and passes it,
 * with that row's ReportData, to the adapter's selection listener.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;
import android.widget.CheckBox;

import com.cydedor.ljx.visaclient.data.ReportData;

final class CheckClickListener implements View.OnClickListener {
    final HistoryAdapter adapter;
    final int position;

    CheckClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        boolean isChecked = ((CheckBox) view).isChecked();
        // Any manual tick leaves the all-or-none mode, so later rebinds ask the selection listener
        // about each row instead of forcing every box on or off.
        if (adapter.checkState != HistoryAdapter.CHECK.NORMAL) {
            adapter.checkState = HistoryAdapter.CHECK.NORMAL;
        }
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onReportResult(isChecked,
                    (ReportData) adapter.getItem(position));
        }
    }
}
