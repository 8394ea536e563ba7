/*
 * Keeps the history screen's list of reports chosen for deletion in step with checkbox ticks: a
 * tick adds the report once, an untick removes it, then the delete button and the list are
 * refreshed; isReportable tells the adapter whether a row shows ticked.
 */
package com.cydedor.ljx.visaclient.history;

import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.widget.ReportListener;

final class SelectionListener implements ReportListener {
    final HistoryActivity activity;

    SelectionListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReportResult(boolean result, ReportData object) {

        if (result) {
            // The contains checks keep the list free of duplicates; matching relies on ReportData
            // equality.
            if (!activity.reports.contains(object)) {
                activity.reports.add(object);
            }
        } else {
            if (activity.reports.contains(object)) {
                activity.reports.remove(object);
            }
        }
        activity.updateDeleteButton();
        HistoryActivity.refreshAdapter(activity);
    }

    @Override
    public final boolean isReportable(ReportData object) {
        return activity.reports.contains(object);
    }
}
