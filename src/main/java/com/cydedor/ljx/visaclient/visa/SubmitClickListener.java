/*
 * Submits a ReportData that was prepared earlier. On click it shows a progress message and then
 * enqueues the importExportReport call on the ReportApi service. The call's callback is a
 * ReportCallback built from the ReportManager instance and a new SubmitReportCallback.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.ApiServiceFactory;
import com.cydedor.ljx.visaclient.api.ReportApi;
import com.cydedor.ljx.visaclient.manager.ReportCallback;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.data.ReportData;

/**
 * 事件处理
 * <p>
 */
final class SubmitClickListener implements View.OnClickListener {
    final VisaActivity activity;
    final ReportData data;

    SubmitClickListener(VisaActivity activity, ReportData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Progress is shown before the request is enqueued; SubmitReportCallback dismisses it on
        // both the success path and the failure path.
        activity.showProgress(activity.getString(R.string.submit_ing));
        ReportManager mgr = ReportManager.getInstance();
        SubmitReportCallback cb = new SubmitReportCallback(this);
        Logger.logDebug("ReportManager", "importExportReport");
        ApiServiceFactory.getInstance().createService(ReportApi.class).importExportReport(data).enqueue(new ReportCallback(mgr, cb));
    }
}
