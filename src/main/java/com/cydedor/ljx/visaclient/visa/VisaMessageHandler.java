/*
 * Runs the crew-certificate check and report assembly as a chain of messages on the activity's
 * handler. Messages 0 to 5 each call checkCrewCerti for one crew role. Each call passes the role's
 * edit text and its buffer, plus the numbers of the case that stores that role's text (10 to 15)
 * and of the next step (1 to 6). Cases 10 to 15 copy msg.obj into the role's buffer and post the
 * next step. The roles therefore run in the order captain, chief, driver, engineer, sailor1,
 * sailor2, and message 6 builds the report.
 */
package com.cydedor.ljx.visaclient.visa;

import android.os.Handler;
import android.os.Message;

import com.cydedor.ljx.visaclient.manager.ShipManager;
import com.cydedor.ljx.visaclient.manager.UserManager;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.data.UserData;

import java.util.Calendar;

/**
 * Handler实现
 * <p>
 */
final class VisaMessageHandler extends Handler {
    final VisaActivity activity;

    VisaMessageHandler(VisaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // CrewCertiCallback posts step 0 after the crew list loads; the 10 passed here
                // matches case 10, which stores the captain's text and posts step 1.
                activity.checkCrewCerti(activity.mCaptainEdt, activity.captainCerti, 10, 1);
                break;
            case 1:
                activity.checkCrewCerti(activity.mChiefEdt, activity.chiefCerti, 11, 2);
                break;
            case 2:
                activity.checkCrewCerti(activity.mDriverEdt, activity.driverCerti, 12, 3);
                break;
            case 3:
                activity.checkCrewCerti(activity.mEngineerEdt, activity.engineerCerti, 13, 4);
                break;
            case 4:
                activity.checkCrewCerti(activity.mSailor1Edt, activity.sailor1Certi, 14, 5);
                break;
            case 5:
                activity.checkCrewCerti(activity.mSailor2Edt, activity.sailor2Certi, 15, 6);
                break;
            case 6:
                // Step 6 is posted only by case 15, after the chain has filled the certificate
                // buffers through cases 10 to 15.
                ReportData data = new ReportData();
                UserData user = UserManager.getInstance().user;
                data.shipId = ShipManager.getInstance().shipId;
                // shipName takes the logged-in user's userName.
                data.shipName = user.userName;
                data.inoutPortId = activity.portId1;
                data.nextOrLastPortId = activity.portId2;
                data.parkingPlace = activity.mParkEdt.getText().toString();
                // Times are sent as whole seconds: for example, 1700000000123 ms divided by 1000
                // gives 1700000000.
                data.inoutTime = (int)(activity.calendar.getTimeInMillis() / 1000);
                try {
                    // If the passenger text is empty or not a number, passengerNum keeps its
                    // default value.
                    data.passengerNum = Integer.parseInt(activity.mPassengerEdt.getText().toString());
                } catch (NumberFormatException ignore) {}
                data.cargo = activity.mCargoEdt.getText().toString();
                // totalPersonNum comes from the activity's totalCount, not from the passengerNum
                // parsed above.
                data.totalPersonNum = activity.totalCount;
                data.captainCrewName = activity.mCaptainEdt.getText().toString();
                data.captainCrewLicenseNum = activity.captainCerti.toString();
                data.chieftEngineerCrewName = activity.mChiefEdt.getText().toString();
                data.chieftEngineerCrewLicenseNum = activity.chiefCerti.toString();
                data.driverCrewName = activity.mDriverEdt.getText().toString();
                data.driverCrewLicenseNum = activity.driverCerti.toString();
                data.engineerCrewName = activity.mEngineerEdt.getText().toString();
                data.engineerCrewLicenseNum = activity.engineerCerti.toString();
                data.sailor1CrewName = activity.mSailor1Edt.getText().toString();
                data.sailor1CrewLicenseNum = activity.sailor1Certi.toString();
                data.sailor2CrewName = activity.mSailor2Edt.getText().toString();
                data.sailor2CrewLicenseNum = activity.sailor2Certi.toString();
                data.requestPerson = activity.mApplicantEdt.getText().toString();
                data.phoneNum = activity.mPhoneNumEdt.getText().toString();
                data.requestTips = activity.mRemarkEdt.getText().toString();
                // visaType is narrowed to a byte, so only values from -128 to 127 keep their
                // value.
                data.inoutType = (byte)activity.visaType;
                data.reportTime = (int)(Calendar.getInstance().getTimeInMillis() / 1000);
                data.approvalStatus = 0;
                // Nothing is sent from here; the assembled report is handed to the activity's
                // report dialog.
                activity.showReportDialog(data);
                break;
            case 10:
                // Replacing the whole length swaps the buffer's contents for msg.obj, which must
                // be a String; posting message 1 then moves the chain on to the chief.
                activity.captainCerti.replace(0, activity.captainCerti.length(), (String)msg.obj);
                Message.obtain(activity.handler, 1).sendToTarget();
                break;
            case 11:
                activity.chiefCerti.replace(0, activity.chiefCerti.length(), (String)msg.obj);
                Message.obtain(activity.handler, 2).sendToTarget();
                break;
            case 12:
                activity.driverCerti.replace(0, activity.driverCerti.length(), (String)msg.obj);
                Message.obtain(activity.handler, 3).sendToTarget();
                break;
            case 13:
                activity.engineerCerti.replace(0, activity.engineerCerti.length(), (String)msg.obj);
                Message.obtain(activity.handler, 4).sendToTarget();
                break;
            case 14:
                activity.sailor1Certi.replace(0, activity.sailor1Certi.length(), (String)msg.obj);
                Message.obtain(activity.handler, 5).sendToTarget();
                break;
            case 15:
                activity.sailor2Certi.replace(0, activity.sailor2Certi.length(), (String)msg.obj);
                // The last stored certificate posts step 6, which reads all six buffers into the
                // report.
                Message.obtain(activity.handler, 6).sendToTarget();
                break;
        }
    }
}
