/*
 * Runs when the delete confirmation dialog is confirmed: each report selected on the history
 * screen is deleted from the database by its row id and then removed from ReportManager's
 * in-memory list, a report event is posted, and the dialog is closed.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.manager.ReportManager;

import java.util.List;

final class DeleteConfirmListener implements View.OnClickListener {
    final HistoryActivity activity;
    final MaterialDialog dialog;

    DeleteConfirmListener(HistoryActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {

        ReportManager rm = ReportManager.getInstance();
        List<ReportData> saveList = activity.reports;
        for (ReportData s : saveList) {
            rm.reportDao.deleteById(s.getRowId());
        }
        // removeAll matches the selected objects against the shared list through ReportData
        // equality.
        rm.reports.removeAll(saveList);

        ReportManager.postReportEvent();

        dialog.dismiss();
    }
}
