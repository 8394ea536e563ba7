/*
 * Shows one submitted port report as a read-only form. onCreate takes the ReportData from the
 * intent extra "report_detail" and disables every input field through lockEditText. It then picks
 * labels, colours and visible rows from approvalStatus and inoutType, and copies the report's
 * fields into the views. The view fields are assigned by DetailActivity_ViewBinding, and
 * everything after setContentView relies on them already being set. Report times are epoch seconds
 * and are converted to milliseconds before the shared SimpleDateFormat formats them.
 */
package com.cydedor.ljx.visaclient.history;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.data.ReportData;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailActivity extends BaseActivity
{
    /**
     * Turns an EditText into plain display text. Disabling it stops focus and input, and clearing
     * the hint makes an empty value show blank rather than a prompt. setTextColor(int) sets a
     * single colour for every state, so the disabled field looks the same as an enabled one.
     */
    private static void lockEditText(EditText edt)
    {
        edt.setEnabled(false);
        edt.setHint("");
        edt.setTextColor( AppEnv.getColorById(R.color.textColor) );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        setActionBarTitle( getString(R.string.report_detail) );

        // Uses the default locale with pattern "yyyy-MM-dd HH:mm" for both the approval time and
        // the in/out time.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // The caller must put a ReportData under "report_detail". If the extra is missing, report
        // is null and the first switch below throws a NullPointerException.
        report = (ReportData)getIntent().getSerializableExtra("report_detail");

        // The port images and the submit button have no use on a read-only view, so they are
        // removed from the layout.
        mPort1Image.setVisibility(View.GONE);
        mPort2Image.setVisibility(View.GONE);
        mReportBtn.setVisibility(View.GONE);

        lockEditText(mParkEdt);
        lockEditText(mPassengerEdt);
        lockEditText(mCargoEdt);
        lockEditText(mTotalEdt);
        lockEditText(mCaptainEdt);
        lockEditText(mChiefEdt);
        lockEditText(mDriverEdt);
        lockEditText(mEngineerEdt);
        lockEditText(mSailor1Edt);
        lockEditText(mSailor2Edt);
        lockEditText(mApplicantEdt);
        lockEditText(mPhoneNumEdt);
        lockEditText(mRemarkEdt);

        //审核状态
        switch (report.approvalStatus)
        {
            // Status 0, which the label switch below shows as waiting, hides the divider, reason
            // and date rows. Status 1 hides only the reason, and any other value, such as 2, keeps
            // all three rows visible.
            case 0:
                mStatusDivView.setVisibility(View.GONE);
                mReasonView.setVisibility(View.GONE);
                mDateView.setVisibility(View.GONE);
                break;
            case 1:
                mReasonView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        switch ( report.inoutType )
        {
            // Only 0 and 1 set the type label; any other value leaves whatever the layout defines.
            // The titles further down treat every non-zero value as outbound.
            case 0:
                mInOutTypeTxt.setText( getString(R.string.type_in_port) );
                break;
            case 1:
                mInOutTypeTxt.setText( getString(R.string.type_out_port) );
                break;
            default:
                break;
        }

        switch (report.approvalStatus)
        {
            // 1 and 2 each get their own colour and label; 0 and every other value show the
            // waiting label.
            case 1:
                mApprovalStatusTxt.setTextColor( AppEnv.getColorById(R.color.history_pass) );
                mApprovalStatusTxt.setText( getString(R.string.pass) );
                break;
            case 2:
                mApprovalStatusTxt.setTextColor( AppEnv.getColorById(R.color.history_reject) );
                mApprovalStatusTxt.setText( getString(R.string.reject) );
                break;
            default:
                mApprovalStatusTxt.setTextColor( AppEnv.getColorById(R.color.history_waiting) );
                mApprovalStatusTxt.setText( getString(R.string.waiting) );
                break;
        }

        // These rows are only filled when a status has been recorded, which matches the rows
        // hidden above for 0.
        if( report.approvalStatus!=0 )
        {
            mApprovalTipTxt.setText(report.approvalTips);
            // approvalTime is in seconds. The long literal makes the product long even if the
            // field is an int, so 1,500,000,000 s becomes 1,500,000,000,000 ms instead of
            // wrapping.
            mApprovalDateTxt.setText( dateFormat.format( new Date(report.approvalTime*1000L) ) );
        }

        if( report.inoutType==0 )//进港
        {
            mPort1Title.setText( getString(R.string.in_port) );
            mPort2Title.setText( getString(R.string.last_port) );
            mTimeTitle.setText( getString(R.string.in_port_time) );
        }
        else//出港
        {
            mPort1Title.setText( getString(R.string.ex_port) );
            mPort2Title.setText( getString(R.string.next_port) );
            mTimeTitle.setText( getString(R.string.ex_port_time) );
        }

        // PortManager turns both ids into names. Port1 is the port entered or left, and port2 is
        // the previous or next port, as the titles above say.
        mPort1Txt.setText( PortManager.getInstance().getPortName(report.inoutPortId) );
        mPort2Txt.setText(PortManager.getInstance().getPortName(report.nextOrLastPortId));
        mParkEdt.setText(report.parkingPlace);
        mTimeTxt.setText(dateFormat.format( new Date(report.inoutTime*1000L) ));
        // A count of zero or less is left unset, so the field stays blank instead of showing 0;
        // the total below follows the same rule.
        if(report.passengerNum>0) mPassengerEdt.setText( String.valueOf(report.passengerNum) );
        mCargoEdt.setText(report.cargo);
        if(report.totalPersonNum>0) mTotalEdt.setText( String.valueOf(report.totalPersonNum) );
        mCaptainEdt.setText(report.captainCrewName);
        mChiefEdt.setText(report.chieftEngineerCrewName);
        mDriverEdt.setText(report.driverCrewName);
        mEngineerEdt.setText(report.engineerCrewName);
        mSailor1Edt.setText(report.sailor1CrewName);
        mSailor2Edt.setText(report.sailor2CrewName);
        mApplicantEdt.setText(report.requestPerson);
        mPhoneNumEdt.setText(report.phoneNum);
        mRemarkEdt.setText(report.requestTips);

        // None of the fields can take input, so this keeps the soft keyboard from opening when the
        // screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // INVISIBLE rather than GONE keeps each tag's space, so the rows stay aligned.
        findViewById(R.id.port1Tag).setVisibility(View.INVISIBLE);
        findViewById(R.id.port2Tag).setVisibility(View.INVISIBLE);
        findViewById(R.id.totalTag).setVisibility(View.INVISIBLE);
        findViewById(R.id.captainTag).setVisibility(View.INVISIBLE);
        findViewById(R.id.chiefTag).setVisibility(View.INVISIBLE);
        findViewById(R.id.driverTag).setVisibility(View.INVISIBLE);
        findViewById(R.id.engineerTag).setVisibility(View.INVISIBLE);
        findViewById(R.id.sailor1Tag).setVisibility(View.INVISIBLE);
        findViewById(R.id.sailor2Tag).setVisibility(View.INVISIBLE);

    }

    private ReportData report;
    private SimpleDateFormat dateFormat;

    /**
     * DetailActivity_ViewBinding assigns these fields. The divider, reason and date rows are the
     * three whose visibility depends on approvalStatus.
     */
    @BindView(R.id.statusDivId) View mStatusDivView;
    @BindView(R.id.reasonLayoutId) View mReasonView;
    @BindView(R.id.dateLayoutId) View mDateView;

    @BindView(R.id.inOutTypeTxt) TextView mInOutTypeTxt;
    @BindView(R.id.statusTxtId) TextView mApprovalStatusTxt;
    @BindView(R.id.reasonTxtId) TextView mApprovalTipTxt;
    @BindView(R.id.dateTxtId) TextView mApprovalDateTxt;

    @BindView(R.id.port1Title) TextView mPort1Title;
    @BindView(R.id.port1Img) ImageView mPort1Image;
    @BindView(R.id.port1Txt) TextView mPort1Txt;
    @BindView(R.id.port2Title) TextView mPort2Title;
    @BindView(R.id.port2Img) ImageView mPort2Image;
    @BindView(R.id.port2Txt) TextView mPort2Txt;
    @BindView(R.id.parkEdtTxt) EditText mParkEdt;
    @BindView(R.id.timeTitle) TextView mTimeTitle;
    @BindView(R.id.timeTxt) TextView mTimeTxt;

    @BindView(R.id.passengerEdt) EditText mPassengerEdt;
    @BindView(R.id.cargoEdtTxt) EditText mCargoEdt;
    @BindView(R.id.totalEdtTxt) EditText mTotalEdt;

    @BindView(R.id.captainEdtTxt) EditText mCaptainEdt;
    @BindView(R.id.chiefEdtTxt) EditText mChiefEdt;
    @BindView(R.id.driverEdtTxt) EditText mDriverEdt;
    @BindView(R.id.engineerEdtTxt) EditText mEngineerEdt;
    @BindView(R.id.sailor1EdtTxt) EditText mSailor1Edt;
    @BindView(R.id.sailor2EdtTxt) EditText mSailor2Edt;

    @BindView(R.id.applicantEdtTxt) EditText mApplicantEdt;
    @BindView(R.id.phoneNumEdtTxt) EditText mPhoneNumEdt;
    @BindView(R.id.remarkEdtTxt) EditText mRemarkEdt;

    @BindView(R.id.reportBtnId) Button mReportBtn;

}
