/*
 * Completes a submission started by SubmitClickListener. Both outcomes first dismiss the progress
 * indicator. A non-zero code shows the failure text followed by the message mapped from that code,
 * and a failed call shows a fixed toast. On code 0 the report is stored, the history screen opens
 * and the activity closes.
 */
package com.cydedor.ljx.visaclient.visa;

import com.google.gson.Gson;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.manager.ReadyResetTask;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.ljx.visaclient.util.Navigator;
import com.cydedor.ljx.visaclient.util.ResponseMessages;
import com.cydedor.ljx.visaclient.data.ReportData;

/**
 * 报告提交回调
 * <p>
 */
final class SubmitReportCallback implements ApiCallback {
    final SubmitClickListener outer;

    SubmitReportCallback(SubmitClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onSuccess(BaseResult result) {
        outer.activity.dismissProgress();
        if (result.code == 0) {
            // On code 0, result.data is cast to Integer and unboxed, so it must be a non-null
            // Integer id.
            int id = (Integer)result.data;
            outer.data.id = id;
            LoginPrefs.reportData = new Gson().toJson(outer.data);
            LoginPrefs.saveString("REPORT", LoginPrefs.reportData, LoginPrefs.prefs);
            ReportManager mgr = ReportManager.getInstance();
            ReportData report = outer.data;
            // The row id returned by insertReport is kept on the report, so the cap below can
            // later delete the report by that id.
            report.setRowId(mgr.reportDao.insertReport(report));
            mgr.reports.add(0, report);
            // keep at most 1000 reports, dropping the oldest
            if (mgr.reports.size() > 1000) {
                // The add at index 0 pushes the oldest entry to index 1000; with 1001 entries,
                // that entry is removed from both the table and the list.
                ReportData oldest = mgr.reports.get(1000);
                mgr.reportDao.deleteById(oldest.getRowId());
                mgr.reports.remove(1000);
            }
            ReportManager.postReportEvent();
            Navigator.openHistoryActivity(outer.activity);
            mgr = ReportManager.getInstance();
            mgr.ready = false;
            // 600000 ms is ten minutes after this successful submit.
            mgr.handler.postDelayed(new ReadyResetTask(mgr), 600000L);
            outer.activity.finish();
        } else {
            outer.activity.showToast(outer.activity.getString(R.string.submit_failure) + ":" + ResponseMessages.getResponseText(result.code));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        outer.activity.dismissProgress();
        outer.activity.showToast("importExportReport error");
    }
}
