/*
 * Drives the visa report form through its dialogs and checks what a filed report leaves behind.
 * openVisa and choosePort click through the real buttons and wait for the fragments they open; set
 * fills an EditText. The main test walks the whole path: ports, time picker, crew fields, licence
 * chooser, confirmation, then the stored list, the REPORT table and the JSON kept in LoginPrefs,
 * and finally the prefilled next form. The other tests isolate the picker's minimum time, the
 * unknown crew warning, the validation order and the deduplication in collectCerti.
 */
package com.cydedor.ljx.visaclient.visa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.history.HistoryActivity;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.DateTime;
import com.jzxiang.pickerview.data.result.PickerResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VisaReportTest extends TestEnv {

    /** Opens the visa form from the home screen's in-port (0) or out-port (1) button. */
    static VisaActivity openVisa(Activity home, int button) {
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The button's intent carries the visa type, and building from it gives the form the
        // matching title.
        return Robolectric.buildActivity(VisaActivity.class, intent).setup().get();
    }

    static void choosePort(VisaActivity visa, int field, int position) {
        visa.findViewById(field).performClick();
        waitFor("port dialog", () -> visa.getSupportFragmentManager().findFragmentByTag("PortDialog") != null);
        PortDialog dialog = (PortDialog) visa.getSupportFragmentManager().findFragmentByTag("PortDialog");
        // Clicking item position by index picks the port; the dialog must close before the next
        // field is used.
        dialog.mListView.performItemClick(null, position, position);
        waitFor("port dialog closed", () -> visa.getSupportFragmentManager().findFragmentByTag("PortDialog") == null);
    }

    static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void fileInPortReportWithCrewChooser() {
        Activity home = login("浙海001", "123456");
        VisaActivity visa = openVisa(home, R.id.inPortBtn);
        assertEquals(visa.getString(R.string.in_port), visa.mPort1Title.getText().toString());
        choosePort(visa, R.id.port1Txt, 0);
        choosePort(visa, R.id.port2Txt, 2);
        // Position 0 in the first port list is 宁波港.
        assertEquals("宁波港", visa.mPort1Txt.getText().toString());

        visa.mTimeTxt.performClick();
        waitFor("time picker", () -> visa.getSupportFragmentManager().findFragmentByTag("Time") != null);
        TimePickerDialog picker = (TimePickerDialog) visa.getSupportFragmentManager().findFragmentByTag("Time");
        ((NumberPicker) picker.getView().findViewById(R.id.hour)).setValue(9);
        ((NumberPicker) picker.getView().findViewById(R.id.minute)).setValue(5);
        picker.getView().findViewById(R.id.tv_sure).performClick();
        // Hour 9 and minute 5 are shown zero-padded as "09:05".
        assertEquals("09:05", visa.mTimeTxt.getText().toString());

        set(visa, R.id.totalEdtTxt, "5");
        set(visa, R.id.passengerEdt, "1");
        set(visa, R.id.captainEdtTxt, "张三");
        set(visa, R.id.chiefEdtTxt, "李四");
        set(visa, R.id.applicantEdtTxt, "陈船长");
        visa.findViewById(R.id.reportBtnId).performClick();

        // 李四 holds two licences: the chooser opens, and the second is taken.
        waitFor("licence chooser", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null);
        MaterialDialog chooser = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 1 is the second licence, C2002.
        assertEquals("C2002", chooser.getItems().get(1).toString());
        RecyclerView list = chooser.getRecyclerView();
        list.measure(0, 0);
        // The chooser's RecyclerView has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        waitFor("confirmation", () -> ShadowDialog.getLatestDialog() != chooser);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText chief = (EditText) confirm.getCustomView().findViewById(R.id.chiefEdtTxt);
        // The confirmation shows each crew name with its licence: the chosen C2002 for 李四, and
        // C1001 for 张三, who has only one.
        assertEquals("李四(C2002)", chief.getText().toString());
        assertEquals("张三(C1001)", ((EditText) confirm.getCustomView().findViewById(R.id.captainEdtTxt)).getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        waitFor("history", () -> shadowOf(visa).peekNextStartedActivity() != null);
        assertEquals(HistoryActivity.class.getName(), shadowOf(visa).getNextStartedActivity().getComponent().getClassName());
        // Confirming opens HistoryActivity and finishes the form.
        assertTrue(visa.isFinishing());

        ReportData stored = ReportManager.getInstance().reports.get(0);
        assertTrue(stored.id > 0);
        assertEquals("C2002", stored.chieftEngineerCrewLicenseNum);
        List<ReportData> rows = ReportManager.getInstance().reportDao.queryBySql("SELECT * FROM REPORT");
        assertEquals(1, rows.size());
        // The in-memory report, its single database row and its id agree.
        assertEquals(stored.id, rows.get(0).id);
        assertEquals(stored.getRowId(), rows.get(0).getRowId());
        ReportData saved = new Gson().fromJson(LoginPrefs.prefs.getString("REPORT", null), ReportData.class);
        assertEquals(stored.id, saved.id);
        Calendar time = Calendar.getInstance();
        // inoutTime is stored in seconds, so it is multiplied by 1000 before the local hour and
        // minute are read back as 9 and 5.
        time.setTimeInMillis(saved.inoutTime * 1000L);
        assertEquals(9, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, time.get(Calendar.MINUTE));

        // The next form starts from the saved report, and a second report is refused for ten minutes.
        VisaActivity next = openVisa(home, R.id.inPortBtn);
        // These values come from the report saved in LoginPrefs, not from the empty intent.
        assertEquals("宁波港", next.mPort1Txt.getText().toString());
        assertEquals("上海港", next.mPort2Txt.getText().toString());
        assertEquals("张三", next.mCaptainEdt.getText().toString());
        next.findViewById(R.id.reportBtnId).performClick();
        assertEquals(next.getString(R.string.report_disable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerMinimumTimeIsSelectable() {
        PickerConfig config = new PickerConfig();
        Calendar min = Calendar.getInstance();
        min.set(2026, Calendar.MAY, 1, 10, 59);
        // The minimum is 10:59 on the first of May.
        config.minDate = new DateTime(min.getTimeInMillis());
        PickerResult result = new PickerResult(config);
        // Calendar months start at 0 but getMinHour takes month 5 for May, so PickerResult uses
        // months that start at 1.
        assertEquals(10, result.getMinHour(2026, 5, 1));
        // The boundary minute 59 itself is offered, not only later ones.
        assertEquals(59, result.getMinMinute(2026, 5, 1, 10));
    }

    @Test
    public void unknownCrewNameIsRefused() {
        // Built with no intent; the port ids are set directly so validation reaches the crew
        // lookup.
        VisaActivity visa = Robolectric.buildActivity(VisaActivity.class).setup().get();
        visa.portId1 = 1;
        visa.portId2 = 2;
        set(visa, R.id.totalEdtTxt, "3");
        set(visa, R.id.captainEdtTxt, "赵六");
        visa.findViewById(R.id.reportBtnId).performClick();
        waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The no_crew message names the unknown person, here 赵六.
        assertEquals(visa.getString(R.string.no_crew, "赵六"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void validateInputWarnsInOrder() {
        // visa_type 1 is the out-port form, titled ex_port.
        Intent outPort = new Intent().putExtra("visa_type", 1);
        VisaActivity visa = Robolectric.buildActivity(VisaActivity.class, outPort).setup().get();
        assertEquals(visa.getString(R.string.ex_port), visa.mPort1Title.getText().toString());
        set(visa, R.id.passengerEdt, "2");
        int[] warnings = {R.string.warn_out_port, R.string.warn_next_port, R.string.warn_same_port,
                R.string.warn_total, R.string.warn_crew, R.string.warn_passenger};
        // Each fix clears only the warning just seen, so the next click must show the following
        // warning; portId2 = 1 makes both ports equal to raise warn_same_port. The passenger count
        // of 2 set above stays, and the last fix is empty because nothing is checked after
        // warn_passenger.
        Runnable[] fixes = {
                () -> visa.portId1 = 1,
                () -> visa.portId2 = 1,
                () -> visa.portId2 = 2,
                () -> set(visa, R.id.totalEdtTxt, "2"),
                () -> set(visa, R.id.sailor2EdtTxt, "王五"),
                () -> { }};
        for (int i = 0; i < warnings.length; i++) {
            visa.findViewById(R.id.reportBtnId).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(visa.getString(warnings[i]), ShadowToast.getTextOfLatestToast());
            fixes[i].run();
        }
    }

    @Test
    public void collectCertiKeepsEachNameOnce() throws Exception {
        VisaActivity visa = Robolectric.buildActivity(VisaActivity.class).setup().get();
        // collectCerti is private, so it is reached by reflection.
        Method collect = VisaActivity.class.getDeclaredMethod("collectCerti", EditText.class, List.class);
        collect.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (String name : new String[]{"张三", "", "李四", "张三"}) {
            set(visa, R.id.captainEdtTxt, name);
            // The null receiver works because the method is static.
            collect.invoke(null, visa.mCaptainEdt, names);
        }
        // The empty entry is skipped and the second 张三 is not added again.
        assertEquals(Arrays.asList("张三", "李四"), names);
    }
}
