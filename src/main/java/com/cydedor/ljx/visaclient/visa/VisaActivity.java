/*
 * Builds and submits a port visa report form. onCreate picks in-port or out-of-port titles from
 * the visa_type extra, restores the last saved ReportData into the fields and attaches the port
 * and time click listeners. The report button checks ReportManager readiness and validateInput,
 * then sends the distinct crew names to CertificateApi.checkCrewCertiData with a
 * CrewCertiCallback. checkCrewCerti resolves one role's certificate into its StringBuilder and
 * posts a message id to the handler. showReportDialog shows a read-only copy of the form whose
 * positive button submits the ReportData. The fields portId1, portId2, visaType, calendar and the
 * certificate builders carry state between these steps.
 */
package com.cydedor.ljx.visaclient.visa;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnTimeSelectedListener;
import com.cydedor.util.EditTextUtils;
import com.cydedor.util.LengthInputFilter;
import com.cydedor.util.Logger;
import com.cydedor.util.NumericRangeFilter;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.ApiServiceFactory;
import com.cydedor.ljx.visaclient.api.CertificateApi;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.ljx.visaclient.data.CrewInfo;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.manager.CertificateCallback;
import com.cydedor.ljx.visaclient.manager.Holder;
import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.manager.ReportManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Form for filing an in-port (visa_type 0) or out-of-port visa report; the picker callback onTimeSelected(long)
 * receives the chosen time.
 */
public class VisaActivity extends BaseActivity implements OnTimeSelectedListener {

    @BindView(R.id.port1Title)
    TextView mPort1Title;
    @BindView(R.id.port1Img)
    ImageView mPort1Image;
    @BindView(R.id.port1Txt)
    TextView mPort1Txt;

    @BindView(R.id.port2Title)
    TextView mPort2Title;
    @BindView(R.id.port2Img)
    ImageView mPort2Image;
    @BindView(R.id.port2Txt)
    TextView mPort2Txt;

    @BindView(R.id.parkEdtTxt)
    EditText mParkEdt;

    @BindView(R.id.timeTitle)
    TextView mTimeTitle;
    @BindView(R.id.timeTxt)
    TextView mTimeTxt;

    @BindView(R.id.passengerEdt)
    EditText mPassengerEdt;

    @BindView(R.id.cargoEdtTxt)
    EditText mCargoEdt;

    @BindView(R.id.totalEdtTxt)
    EditText mTotalEdt;

    @BindView(R.id.captainEdtTxt)
    EditText mCaptainEdt;

    @BindView(R.id.chiefEdtTxt)
    EditText mChiefEdt;

    @BindView(R.id.driverEdtTxt)
    EditText mDriverEdt;

    @BindView(R.id.engineerEdtTxt)
    EditText mEngineerEdt;

    @BindView(R.id.sailor1EdtTxt)
    EditText mSailor1Edt;

    @BindView(R.id.sailor2EdtTxt)
    EditText mSailor2Edt;

    @BindView(R.id.applicantEdtTxt)
    EditText mApplicantEdt;

    @BindView(R.id.phoneNumEdtTxt)
    EditText mPhoneNumEdt;

    @BindView(R.id.remarkEdtTxt)
    EditText mRemarkEdt;

    /**
     * -1 marks a port not yet chosen, and validateInput rejects any id <= 0. visaType 0 means
     * in-port, and any other value is treated as out-of-port. totalCount is written only by
     * validateInput, after it parses a positive total.
     */
    int portId1 = -1, portId2 = -1, visaType, totalCount;

    /**
     * Holds the full chosen date and time. updateTime replaces the whole object instead of
     * changing it.
     */
    Calendar calendar;
    TimePickerDialog timePicker;
    /**
     * checkCrewCerti iterates this list, so it must be assigned before that method runs.
     */
    List<CrewInfo> crewList;
    /**
     * Each role keeps its resolved certificate in a StringBuilder so checkCrewCerti can overwrite
     * it in place through the reference it receives. An empty builder means no certificate, and
     * showReportDialog then shows the bare name.
     */
    StringBuilder captainCerti = new StringBuilder(); //船长
    StringBuilder chiefCerti = new StringBuilder(); //大管轮
    StringBuilder driverCerti = new StringBuilder(); //驾驶员
    StringBuilder engineerCerti = new StringBuilder(); //轮机员
    StringBuilder sailor1Certi = new StringBuilder(); //助理船员
    StringBuilder sailor2Certi = new StringBuilder(); //助理船员
    /**
     * Messages sent here carry the msgId passed to checkCrewCerti, so each id must match a case in
     * VisaMessageHandler.
     */
    Handler handler = new VisaMessageHandler(this);

    /**
     * Writes the plain name first. Only a non-empty certificate replaces it with
     * name(certificate): name N with certificate C1 gives N(C1), while a null or empty certificate
     * leaves N.
     */
    static void fillFieldWithCerti(EditText editText, Editable name, String certificate) {
        fillField(editText, name);
        if (certificate != null) {
            if (certificate.equals(""))
                return;
            editText.setText(name + "(" + certificate + ")");
        }
    }

    /**
     * Turns a field into a read-only display: it is disabled, its hint is cleared so an empty
     * value shows blank, and the text is copied and recoloured with textColor.
     */
    private static void fillField(EditText editText, Editable name) {
        editText.setEnabled(false);
        editText.setHint("");
        editText.setText(name);
        editText.setTextColor(AppEnv.getColorById(R.color.textColor));
    }

    // Resolves the certificate of the crew member typed into editText; several matches open a picker
    void checkCrewCerti(EditText editText, StringBuilder certi, int certiIndex, int msgId) {
        // resolved stays true only when the field is empty or exactly one certificate is found,
        // and only then is msgId posted to the handler.
        boolean resolved = true;
        if (EditTextUtils.hasText(editText)) {
            String name = editText.getText().toString();
            Iterator<CrewInfo> iterator = crewList.iterator();
            boolean dialogShown = false;
            // Scans each crew entry whose name equals the typed text. A match with several
            // certificates opens a chooser through TextInputCallback with certiIndex and keeps
            // scanning. A match with one certificate stores it and ends the scan as resolved. A
            // match with an empty list is skipped. Reaching the end of the list, or a match whose
            // licenseNums is null, ends the scan unresolved.
            while (true) {
                if (iterator.hasNext()) {
                    CrewInfo crew = iterator.next();
                    if (!name.equals(crew.name))
                        continue;
                    ArrayList<String> certificates = crew.licenseNums;
                    if (certificates != null) {
                        if (certificates.size() > 1) {
                            new MaterialDialog.Builder(this)
                                    .title(getString(R.string.select_crew_certi, editText.getText().toString())).items(certificates)
                                    .itemsCallback(new TextInputCallback(this, certiIndex)).show();
                            dialogShown = true;
                            continue;
                        }
                        if (certificates.size() == 1) {
                            certi.replace(0, certi.length(), certificates.get(0));
                            break;
                        }
                        continue;
                    }
                }
                // The no-crew toast is skipped once a chooser is open, because the name did match.
                // For example, a single entry with two certificates shows the chooser but no toast
                // and no message.
                if (!dialogShown)
                    showToast(getString(R.string.no_crew, name));
                resolved = false;
                break;
            }
        } else {
            // An empty field clears any earlier certificate and still counts as resolved, so the
            // message is still sent.
            certi.delete(0, certi.length());
        }
        if (resolved)
            Message.obtain(handler, msgId).sendToTarget();
    }

    // Shows the entered report read-only for confirmation before it is sent
    void showReportDialog(ReportData data) {
        // Reuses the form layout as the dialog body so its view ids match the activity's. The
        // title is copied from the action bar.
        MaterialDialog dialog = new MaterialDialog.Builder(this).customView(R.layout.activity_visa, false)
                .title(actionBar.mTitleTxt.getText().toString()).titleColor(AppEnv.getColorById(R.color.main_bgc))
                .titleGravity(GravityEnum.CENTER).positiveText(R.string.sure).positiveColor(AppEnv.getColorById(R.color.main_bgc)).neutralText(R.string.cancel)
                .neutralColor(AppEnv.getColorById(R.color.main_bgc))
                .backgroundColor(AppEnv.getColorById(R.color.background)).show();
        View view = dialog.getCustomView();
        // The positive button's click is routed to SubmitClickListener, which is given the
        // ReportData to send.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(new SubmitClickListener(this, data));
        // The titles are set again from visaType because onCreate set them only on the activity's
        // own views, not on this new copy of the layout.
        if (visaType == 0) {
            ((TextView) view.findViewById(R.id.port1Title)).setText(getString(R.string.in_port));
            ((TextView) view.findViewById(R.id.port2Title)).setText(getString(R.string.last_port));
            ((TextView) view.findViewById(R.id.timeTitle)).setText(getString(R.string.in_port_time));
        } else {
            ((TextView) view.findViewById(R.id.port1Title)).setText(getString(R.string.ex_port));
            ((TextView) view.findViewById(R.id.port2Title)).setText(getString(R.string.next_port));
            ((TextView) view.findViewById(R.id.timeTitle)).setText(getString(R.string.ex_port_time));
        }
        // Hides the port images in the copy, as onCreate does once a port is known.
        view.findViewById(R.id.port1Img).setVisibility(View.GONE);
        view.findViewById(R.id.port2Img).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.port1Txt)).setText(mPort1Txt.getText());
        ((TextView) view.findViewById(R.id.port2Txt)).setText(mPort2Txt.getText());
        fillField((EditText) view.findViewById(R.id.parkEdtTxt), mParkEdt.getText());
        ((TextView) view.findViewById(R.id.timeTxt)).setText(mTimeTxt.getText());
        fillField((EditText) view.findViewById(R.id.passengerEdt), mPassengerEdt.getText());
        fillField((EditText) view.findViewById(R.id.cargoEdtTxt), mCargoEdt.getText());
        fillField((EditText) view.findViewById(R.id.totalEdtTxt), mTotalEdt.getText());
        // Crew fields append the certificate each role's builder holds after checkCrewCerti.
        fillFieldWithCerti((EditText) view.findViewById(R.id.captainEdtTxt), mCaptainEdt.getText(), captainCerti.toString());
        fillFieldWithCerti((EditText) view.findViewById(R.id.chiefEdtTxt), mChiefEdt.getText(), chiefCerti.toString());
        fillFieldWithCerti((EditText) view.findViewById(R.id.driverEdtTxt), mDriverEdt.getText(), driverCerti.toString());
        fillFieldWithCerti((EditText) view.findViewById(R.id.engineerEdtTxt), mEngineerEdt.getText(), engineerCerti.toString());
        fillFieldWithCerti((EditText) view.findViewById(R.id.sailor1EdtTxt), mSailor1Edt.getText(), sailor1Certi.toString());
        fillFieldWithCerti((EditText) view.findViewById(R.id.sailor2EdtTxt), mSailor2Edt.getText(), sailor2Certi.toString());
        fillField((EditText) view.findViewById(R.id.applicantEdtTxt), mApplicantEdt.getText());
        fillField((EditText) view.findViewById(R.id.phoneNumEdtTxt), mPhoneNumEdt.getText());
        fillField((EditText) view.findViewById(R.id.remarkEdtTxt), mRemarkEdt.getText());
        // The copy's report button is hidden, so the dialog submits only through its positive
        // button.
        view.findViewById(R.id.reportBtnId).setVisibility(View.GONE);
        // Tag views become INVISIBLE rather than GONE, which keeps the space they take in the
        // layout.
        view.findViewById(R.id.port1Tag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.port2Tag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.totalTag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.captainTag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.chiefTag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.driverTag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.engineerTag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.sailor1Tag).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.sailor2Tag).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa);
        // Starts with the current time; the picker later replaces calendar through onTimeSelected(long).
        Calendar calendar = Calendar.getInstance();
        // updateTime writes to mTimeTxt, so this call must follow setContentView. updateTime also
        // stores this local calendar into the field.
        updateTime(calendar);

        // A missing visa_type extra defaults to 0, the in-port form. The value is kept in visaType
        // for validateInput and showReportDialog.
        if ((visaType = getIntent().getIntExtra("visa_type", 0)) == 0) {
            //进港签证
            mPort1Title.setText(getString(R.string.in_port));
            mPort2Title.setText(getString(R.string.last_port));
            mTimeTitle.setText(getString(R.string.in_port_time));
            setActionBarTitle(getString(R.string.in_port_visa));
        } else {
            //离港签证
            mPort1Title.setText(getString(R.string.ex_port));
            mPort2Title.setText(getString(R.string.next_port));
            mTimeTitle.setText(getString(R.string.ex_port_time));
            setActionBarTitle(getString(R.string.ex_port_visa));
        }

        // Keeps the soft keyboard hidden when the form opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mPort1Txt.setOnClickListener(new Port1ClickListener(this));
        mPort2Txt.setOnClickListener(new Port2ClickListener(this));
        mTimeTxt.setOnClickListener(new TimeClickListener(this));

        // Gson returns null when no report JSON is stored, which leaves every field blank.
        ReportData data = new Gson().fromJson(LoginPrefs.reportData, ReportData.class);
        if (data != null) {
            int portId = data.inoutPortId;
            // A stored port is restored only if its id is positive and PortManager still returns a
            // non-empty name for it; otherwise portId1 stays -1 and the user must pick again.
            // Setting portId1 here is what lets validateInput accept the restored port.
            if (portId > 0) {
                String portName = PortManager.getInstance().getPortName(portId);
                if (!portName.equals("")) {
                    mPort1Txt.setText(portName);
                    mPort1Image.setVisibility(View.GONE);
                    portId1 = portId;
                }
            }
            portId = data.nextOrLastPortId;
            if (portId > 0) {
                String portName = PortManager.getInstance().getPortName(portId);
                if (!portName.equals("")) {
                    mPort2Txt.setText(portName);
                    mPort2Image.setVisibility(View.GONE);
                    portId2 = portId;
                }
            }

            mParkEdt.setText(data.parkingPlace);
            EditTextUtils.moveCursorToEnd(mParkEdt);

            mCargoEdt.setText(data.cargo);

            // A total of zero or less is left blank, in line with validateInput's rule that the
            // total must be positive. The passenger count is not restored.
            if (data.totalPersonNum > 0)
                mTotalEdt.setText(String.valueOf(data.totalPersonNum));

            mCaptainEdt.setText(data.captainCrewName);
            mChiefEdt.setText(data.chieftEngineerCrewName);
            mDriverEdt.setText(data.driverCrewName);
            mEngineerEdt.setText(data.engineerCrewName);
            mSailor1Edt.setText(data.sailor1CrewName);
            mSailor2Edt.setText(data.sailor2CrewName);

            mApplicantEdt.setText(data.requestPerson);
            mPhoneNumEdt.setText(data.phoneNum);
            mRemarkEdt.setText(data.requestTips);
        }

        InputFilter[] nameFilter = {new LengthInputFilter(20, this)};
        mParkEdt.setFilters(nameFilter);

        InputFilter[] cargoFilter = {new LengthInputFilter(40, this)};
        mCargoEdt.setFilters(cargoFilter);

        // The passenger and total fields share one filter array instance.
        InputFilter[] inFilter = {new NumericRangeFilter(this)};
        mPassengerEdt.setFilters(inFilter);
        mTotalEdt.setFilters(inFilter);

        // The six crew name fields share one filter array instance.
        InputFilter[] filter = {new LengthInputFilter(20, this)};
        mCaptainEdt.setFilters(filter);
        mChiefEdt.setFilters(filter);
        mDriverEdt.setFilters(filter);
        mEngineerEdt.setFilters(filter);
        mSailor1Edt.setFilters(filter);
        mSailor2Edt.setFilters(filter);

        InputFilter[] phoneFilter = {new LengthInputFilter(15, this)};
        mPhoneNumEdt.setFilters(phoneFilter);
    }

    /**
     * Only hour and minute are shown, but calendar keeps the full date and time.
     */
    private void updateTime(Calendar calendar) {
        // HOUR_OF_DAY runs 0–23, so 2:05 PM is passed to hour_minute as 14 and 5.
        this.calendar = calendar;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        mTimeTxt.setText(getString(R.string.hour_minute, hour, minute));
    }

    @OnClick(R.id.reportBtnId)
    public void onClickReportBtn() {
        // Submission stops with a toast while ReportManager is not ready, before any input checks
        // run.
        if (!ReportManager.getInstance().ready) {
            showToast(getString(R.string.report_disable));
            return;
        } else if (!validateInput()) {
            return;
        }
        // The distinct non-empty crew names from all six roles go to checkCrewCertiData. For
        // example, a name entered as both captain and driver is sent once.
        ArrayList<String> all = new ArrayList<>();
        collectCerti(mCaptainEdt, all);
        collectCerti(mChiefEdt, all);
        collectCerti(mDriverEdt, all);
        collectCerti(mEngineerEdt, all);
        collectCerti(mSailor1Edt, all);
        collectCerti(mSailor2Edt, all);

        // Creates the shared Holder on first use.
        if (Holder.instance == null)
            Holder.instance = new Holder();
        Holder manager = Holder.instance;
        CrewCertiCallback callback = new CrewCertiCallback(this);
        Logger.logDebug("CertificateManager", "checkCrewCertiData");
        // enqueue returns at once. The response is handled later by CertificateCallback, using the
        // shared Holder and a CrewCertiCallback bound to this activity.
        ApiServiceFactory.getInstance().createService(CertificateApi.class).checkCrewCertiData(all)
                .enqueue(new CertificateCallback(manager, callback));
    }

    @Override
    public final void onTimeSelected(long millseconds) {
        // Rebuilds a Calendar in the default time zone from the picked epoch milliseconds, then
        // hands it to updateTime for storing and display.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millseconds);
        updateTime(cal);
    }

    private boolean validateInput() {
        // Checks stop at the first failure, in this order: first port, second port, distinct
        // ports, positive total, at least one crew name, passenger count below total. Every
        // failing path after the two port checks sets warningStr before the toast, so -1 never
        // reaches getString.
        int warningStr = -1;
        if (portId1 <= 0) {
            showToast(getString(visaType == 0 ? R.string.warn_in_port : R.string.warn_out_port));
            return false;
        }

        if (portId2 <= 0) {
            showToast(getString(visaType == 0 ? R.string.warn_last_port : R.string.warn_next_port));
            return false;
        }

        if (portId1 == portId2) {
            warningStr = R.string.warn_same_port;
        } else {
            int totalCount = -1;
            try {
                // A blank or non-numeric total keeps -1 and fails the positive check.
                totalCount = Integer.parseInt(mTotalEdt.getText().toString());
            } catch (NumberFormatException ignored) {
            }

            if (totalCount <= 0) {
                warningStr = R.string.warn_total;
            } else {
                // The field is stored only once the total parses as positive; the local of the
                // same name hides it above.
                this.totalCount = totalCount;
                if (EditTextUtils.hasText(mCaptainEdt) || EditTextUtils.hasText(mChiefEdt) || EditTextUtils.hasText(mDriverEdt)
                        || EditTextUtils.hasText(mEngineerEdt) || EditTextUtils.hasText(mSailor1Edt) || EditTextUtils.hasText(mSailor2Edt)) {
                    int passengerCount = -1;
                    try {
                        passengerCount = Integer.parseInt(mPassengerEdt.getText().toString());
                    } catch (NumberFormatException ignored) {
                    }
                    // A blank or unparsable passenger count stays -1 and passes. With a total of
                    // 10, a passenger count of 9 is accepted, but 10 raises the passenger warning.
                    if (passengerCount < totalCount)
                        return true;
                    else
                        warningStr = R.string.warn_passenger;
                } else {
                    warningStr = R.string.warn_crew;
                }
            }
        }
        showToast(getString(warningStr));
        return false;
    }

    /**
     * Appends the field's text only when it is non-empty and not already in the list, keeping
     * first-seen order through a linear scan.
     */
    private static void collectCerti(EditText editText, List<String> strings) {
        if (EditTextUtils.hasText(editText)) {
            String name = editText.getText().toString();
            for (String string : strings) {
                if (name.equals(string))
                    return;
            }
            strings.add(name);
        }
    }
}
