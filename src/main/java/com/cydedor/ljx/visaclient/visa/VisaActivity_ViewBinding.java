/*
 * Binds VisaActivity's annotated view fields to the views under source and wires the report
 * button, then undoes both in unbind. The constructor resolves each id with
 * Utils.findRequiredViewAsType, which throws with the given field description when the id is
 * absent or the view has another type. The report button view is kept in reportBtn so unbind can
 * detach its listener. unbind then nulls every bound field, so the activity keeps no view
 * references afterwards.
 */
package com.cydedor.ljx.visaclient.visa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.base.BaseActivity_ViewBinding;

public class VisaActivity_ViewBinding<T extends VisaActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View reportBtn;

  public VisaActivity_ViewBinding(T target, View source) {
    super(target, source);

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
    View view;
    // The description string appears only in the failure message when reportBtnId is absent.
    // Clicks go through a ReportButtonClickListener built with this binding and the target.
    view = Utils.findRequiredView(source, R.id.reportBtnId, "method 'onClickReportBtn'");
    reportBtn = view;
    view.setOnClickListener(new ReportButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so the fields below are cleared whatever
    // the base class does with this.target.
    T target = this.target;
    super.unbind();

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

    // Removing the listener lets go of the ReportButtonClickListener that was built with this
    // binding and the target.
    reportBtn.setOnClickListener(null);
    reportBtn = null;
  }
}
