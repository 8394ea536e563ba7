/*
 * Connects DetailActivity's @BindView fields to the views of an inflated layout, and releases them
 * again. The constructor runs the base binding first, then looks up each id in source and stores
 * the view in the matching field of target. unbind lets the base release its part, then sets the
 * same fields back to null. An instance has to be built after the layout exists, and the activity
 * must not use these views once unbind has run.
 */
package com.cydedor.ljx.visaclient.history;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity_ViewBinding;

/**
 * T may be DetailActivity or a subclass of it; the base binding receives the same target and
 * source.
 */
public class DetailActivity_ViewBinding<T extends DetailActivity> extends BaseActivity_ViewBinding<T> {
  public DetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredView throws if the id is not found in source, and the quoted text names the
    // field in that error. A layout that lacks one of these ids therefore fails here at bind time,
    // not later in onCreate.
    target.mStatusDivView = Utils.findRequiredView(source, R.id.statusDivId, "field 'mStatusDivView'");
    target.mReasonView = Utils.findRequiredView(source, R.id.reasonLayoutId, "field 'mReasonView'");
    target.mDateView = Utils.findRequiredView(source, R.id.dateLayoutId, "field 'mDateView'");
    // The AsType variant also casts to the given class. An id that points at a different kind of
    // view fails here, with the field named in the message.
    target.mInOutTypeTxt = Utils.findRequiredViewAsType(source, R.id.inOutTypeTxt, "field 'mInOutTypeTxt'", TextView.class);
    target.mApprovalStatusTxt = Utils.findRequiredViewAsType(source, R.id.statusTxtId, "field 'mApprovalStatusTxt'", TextView.class);
    target.mApprovalTipTxt = Utils.findRequiredViewAsType(source, R.id.reasonTxtId, "field 'mApprovalTipTxt'", TextView.class);
    target.mApprovalDateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxtId, "field 'mApprovalDateTxt'", TextView.class);
    target.mPort1Title = Utils.findRequiredViewAsType(source, R.id.port1Title, "field 'mPort1Title'", TextView.class);
    target.mPort1Image = Utils.findRequiredViewAsType(source, R.id.port1Img, "field 'mPort1Image'", ImageView.class);
    target.mPort1Txt = Utils.findRequiredViewAsType(source, R.id.port1Txt, "field 'mPort1Txt'", TextView.class);
    target.mPort2Title = Utils.findRequiredViewAsType(source, R.id.port2Title, "field 'mPort2Title'", TextView.class);
    target.mPort2Image = Utils.findRequiredViewAsType(source, R.id.port2Img, "field 'mPort2Image'", ImageView.class);
    target.mPort2Txt = Utils.findRequiredViewAsType(source, R.id.port2Txt, "field 'mPort2Txt'", TextView.class);
    target.mParkEdt = Utils.findRequiredViewAsType(source, R.id.parkEdtTxt, "field 'mParkEdt'", EditText.class);
    target.mTimeTitle = Utils.findRequiredViewAsType(source, R.id.timeTitle, "field 'mTimeTitle'", TextView.class);
    target.mTimeTxt = Utils.findRequiredViewAsType(source, R.id.timeTxt, "field 'mTimeTxt'", TextView.class);
    target.mPassengerEdt = Utils.findRequiredViewAsType(source, R.id.passengerEdt, "field 'mPassengerEdt'", EditText.class);
    target.mCargoEdt = Utils.findRequiredViewAsType(source, R.id.cargoEdtTxt, "field 'mCargoEdt'", EditText.class);
    target.mTotalEdt = Utils.findRequiredViewAsType(source, R.id.totalEdtTxt, "field 'mTotalEdt'", EditText.class);
    target.mCaptainEdt = Utils.findRequiredViewAsType(source, R.id.captainEdtTxt, "field 'mCaptainEdt'", EditText.class);
    target.mChiefEdt = Utils.findRequiredViewAsType(source, R.id.chiefEdtTxt, "field 'mChiefEdt'", EditText.class);
    target.mDriverEdt = Utils.findRequiredViewAsType(source, R.id.driverEdtTxt, "field 'mDriverEdt'", EditText.class);
    target.mEngineerEdt = Utils.findRequiredViewAsType(source, R.id.engineerEdtTxt, "field 'mEngineerEdt'", EditText.class);
    target.mSailor1Edt = Utils.findRequiredViewAsType(source, R.id.sailor1EdtTxt, "field 'mSailor1Edt'", EditText.class);
    target.mSailor2Edt = Utils.findRequiredViewAsType(source, R.id.sailor2EdtTxt, "field 'mSailor2Edt'", EditText.class);
    target.mApplicantEdt = Utils.findRequiredViewAsType(source, R.id.applicantEdtTxt, "field 'mApplicantEdt'", EditText.class);
    target.mPhoneNumEdt = Utils.findRequiredViewAsType(source, R.id.phoneNumEdtTxt, "field 'mPhoneNumEdt'", EditText.class);
    target.mRemarkEdt = Utils.findRequiredViewAsType(source, R.id.remarkEdtTxt, "field 'mRemarkEdt'", EditText.class);
    target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.reportBtnId, "field 'mReportBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared through it whatever the base does with its own reference.
    DetailActivity target = (DetailActivity) this.target;
    super.unbind();

    // Clearing the fields drops the activity's references to its views. Each line mirrors an
    // assignment in the constructor, so a new @BindView field needs a line in both places.
    target.mStatusDivView = null;
    target.mReasonView = null;
    target.mDateView = null;
    target.mInOutTypeTxt = null;
    target.mApprovalStatusTxt = null;
    target.mApprovalTipTxt = null;
    target.mApprovalDateTxt = null;
    target.mPort1Title = null;
    target.mPort1Image = null;
    target.mPort1Txt = null;
    target.mPort2Title = null;
    target.mPort2Image = null;
    target.mPort2Txt = null;
    target.mParkEdt = null;
    target.mTimeTitle = null;
    target.mTimeTxt = null;
    target.mPassengerEdt = null;
    target.mCargoEdt = null;
    target.mTotalEdt = null;
    target.mCaptainEdt = null;
    target.mChiefEdt = null;
    target.mDriverEdt = null;
    target.mEngineerEdt = null;
    target.mSailor1Edt = null;
    target.mSailor2Edt = null;
    target.mApplicantEdt = null;
    target.mPhoneNumEdt = null;
    target.mRemarkEdt = null;
    target.mReportBtn = null;
  }
}
