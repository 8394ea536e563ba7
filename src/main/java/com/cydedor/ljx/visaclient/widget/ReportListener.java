/*
 * Receives a report's outcome and decides whether given data is reportable.
 */
package com.cydedor.ljx.visaclient.widget;

import com.cydedor.ljx.visaclient.data.ReportData;

public interface ReportListener {
    void onReportResult(boolean isOk, ReportData data);
    boolean isReportable(ReportData data);
}
