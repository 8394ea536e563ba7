/*
 * Seeds user 101's report database with three reports, then logs in so startSession loads them,
 * and opens history from the home screen. The tests check row order, labels, colors, the read-only
 * detail screen, deleting picked rows and then all of them, and leaving delete mode by cancel or
 * back.
 */
package com.cydedor.ljx.visaclient.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.db.LjxDbHelper;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.util.AppEnv;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class HistoryTest extends TestEnv {

    /** Stores three reports for user 101 (in-port waiting, out-port passed, in-port rejected), then logs in and opens history. */
    HistoryActivity openHistory() {
        // 101 is the userId the server gives this user (see LoginTest), so login's startSession
        // opens this same database. The helper is closed before login.
        LjxDbHelper db = new LjxDbHelper(RuntimeEnvironment.getApplication(), 101);
        // Inserting in the order 11, 12, 13 gives rising _id values, so the newest-first list
        // shows report 13 at the top.
        db.reportTable.insertReport(report(11, 0, 0));
        db.reportTable.insertReport(report(12, 1, 1));
        ReportData rejected = report(13, 0, 2);
        rejected.approvalTips = "人数不符";
        db.reportTable.insertReport(rejected);
        db.close();
        Activity home = login("浙海001", "123456");
        home.findViewById(R.id.historyBtn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        // Idling runs the work posted during setup, so the list rows exist before the tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return history;
    }

    /**
     * Every report uses ports 1 and 3 and four people. reportTime adds the id, so each report has
     * its own time.
     */
    static ReportData report(int id, int type, int status) {
        ReportData report = new ReportData();
        report.id = id;
        report.shipId = "ZH001A";
        report.inoutType = (byte) type;
        report.approvalStatus = (byte) status;
        report.inoutPortId = 1;
        report.nextOrLastPortId = 3;
        report.totalPersonNum = 4;
        report.captainCrewName = "张三";
        report.reportTime = 1700000000 + id;
        report.inoutTime = 1700000000;
        report.approvalTime = 1700003600;
        return report;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling after the click runs the UI work it posted before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyShowsStoredReportsNewestFirst() {
        HistoryActivity history = openHistory();
        // Row 0 is report 13, the last one inserted.
        assertEquals(3, history.mHistoryList.getChildCount());
        View rejected = history.mHistoryList.getChildAt(0);
        assertEquals("1.", text(rejected, R.id.numTxtId));
        assertEquals(history.getString(R.string.type_in_port), text(rejected, R.id.typeTxtId));
        // In-port rows show the last port first.
        assertEquals("上海港", text(rejected, R.id.startPortTxtId));
        // Port 1 is the report's own port. The in-port row ends there, after the last port 3.
        assertEquals("宁波港", text(rejected, R.id.endPortTxtId));
        assertEquals(history.getString(R.string.reject), text(rejected, R.id.statusTxtId));
        assertEquals(AppEnv.getColorById(R.color.history_reject),
                ((TextView) rejected.findViewById(R.id.statusTxtId)).getCurrentTextColor());
        View passed = history.mHistoryList.getChildAt(1);
        // An out-port row starts at its own port.
        assertEquals(history.getString(R.string.type_out_port), text(passed, R.id.typeTxtId));
        assertEquals("宁波港", text(passed, R.id.startPortTxtId));
        assertEquals(AppEnv.getColorById(R.color.history_pass),
                ((TextView) passed.findViewById(R.id.statusTxtId)).getCurrentTextColor());
        // Row 2 is report 11, whose status 0 shows as waiting.
        assertEquals(history.getString(R.string.waiting), text(history.mHistoryList.getChildAt(2), R.id.statusTxtId));
    }

    @Test
    public void tappingRowOpensReadOnlyDetail() {
        HistoryActivity history = openHistory();
        history.mHistoryList.performItemClick(history.mHistoryList.getChildAt(0), 0, 0);
        Intent intent = shadowOf(history).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(history.getString(R.string.reject), detail.mApprovalStatusTxt.getText().toString());
        assertEquals("人数不符", detail.mApprovalTipTxt.getText().toString());
        // For an in-port report, the second port field is titled as the last port.
        assertEquals("宁波港", detail.mPort1Txt.getText().toString());
        assertEquals(history.getString(R.string.last_port), detail.mPort2Title.getText().toString());
        EditText captain = detail.mCaptainEdt;
        assertEquals("张三", captain.getText().toString());
        // A disabled field and a hidden report button show that a stored report opens read-only.
        assertFalse(captain.isEnabled());
        assertEquals("4", detail.mTotalEdt.getText().toString());
        assertEquals(View.GONE, detail.mReportBtn.getVisibility());
    }

    @Test
    public void deletePickedRowsAndAll() {
        HistoryActivity history = openHistory();
        ReportManager rm = ReportManager.getInstance();
        // The first action bar image switches the list into delete mode.
        click(history.actionBar.mImgContainer.getChildAt(0));
        assertEquals(View.VISIBLE, history.mDeleteView.getVisibility());
        click(history.mHistoryList.getChildAt(1).findViewById(R.id.deleteCheckId));
        // Checking row 1 (report 12) puts a count of 1 on the delete button.
        assertEquals(history.getString(R.string.delete_num, 1), history.mDeleteBtn.getText().toString());
        confirmDelete(history);
        assertEquals(2, rm.reports.size());
        assertEquals(2, rm.reportDao.queryBySql("SELECT * FROM REPORT").size());
        // The SERVER_ID column holds the report id, so this shows report 12 itself is gone from
        // the table.
        assertEquals(0, rm.reportDao.queryBySql("SELECT * FROM REPORT WHERE SERVER_ID=12").size());
        assertEquals(2, history.mHistoryList.getChildCount());

        // The All button picks every remaining row before the second delete.
        click(history.mAllBtn);
        confirmDelete(history);
        assertEquals(0, rm.reports.size());
        assertEquals(0, rm.reportDao.queryBySql("SELECT * FROM REPORT").size());
        assertEquals(0, history.mHistoryList.getChildCount());
    }

    /**
     * A delete takes effect only after the positive button of the confirm dialog is tapped.
     */
    static void confirmDelete(HistoryActivity history) {
        click(history.mDeleteBtn);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void cancelAndBackLeaveDeleteMode() {
        HistoryActivity history = openHistory();
        // Guards the getChildAt(0) calls below by proving the action bar image exists.
        assertNotNull(history.findViewById(R.id.imgContainer).findViewById(R.id.img));
        click(history.actionBar.mImgContainer.getChildAt(0));
        click(history.mHistoryList.getChildAt(0).findViewById(R.id.deleteCheckId));
        // Once a row is checked, the action bar shows the text action that cancels delete mode.
        assertNotNull(history.findViewById(R.id.textContainer).findViewById(R.id.text));
        click(history.actionBar.mTextContainer.getChildAt(0));
        assertEquals(View.GONE, history.mDeleteView.getVisibility());
        assertEquals(View.GONE, history.mHistoryList.getChildAt(0).findViewById(R.id.deleteCheckId).getVisibility());

        click(history.actionBar.mImgContainer.getChildAt(0));
        // Re-entering delete mode starts with no rows checked.
        assertFalse(((CheckBox) history.mHistoryList.getChildAt(0).findViewById(R.id.deleteCheckId)).isChecked());
        // Back in delete mode only leaves delete mode: the screen stays open and all three reports
        // remain.
        history.onBackPressed();
        assertEquals(View.GONE, history.mDeleteView.getVisibility());
        assertFalse(history.isFinishing());
        assertEquals(3, ReportManager.getInstance().reports.size());
    }
}
