/*
 * Turns the server's reply to a password change into user feedback for ModifyPwdActivity: result
 * code 0 means success, code 4 gets a dedicated wrong-old-password message, and any other code is
 * described through ResponseMessages. A transport failure shows the throwable's message instead.
 */
package com.cydedor.ljx.visaclient.settings;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.api.BaseResult;
import com.cydedor.ljx.visaclient.base.ApiCallback;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.ljx.visaclient.util.ResponseMessages;

final class ModifyPwdCallback implements ApiCallback {
    final ModifyPwdActivity activity;

    ModifyPwdCallback(ModifyPwdActivity instance) {
        activity = instance;
    }

    @Override
    public final void onSuccess(BaseResult ret) {
        if (ret.code == 0) {
            activity.showToast(activity.getString(R.string.modify_psw) + activity.getString(R.string.success));

            //clear the locally saved password
            LoginPrefs.savePassword("");

            // On success the locally stored password is cleared first, then the screen closes
            // unless it is already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } else if (ret.code == 4) {
            activity.showToast(activity.getString(R.string.modify_psw) + activity.getString(R.string.failure) + ":" + activity.getString(R.string.pwd_old_wrong));
        } else {
            activity.showToast(activity.getString(R.string.modify_psw) + activity.getString(R.string.failure) + ":" + ResponseMessages.getResponseText(ret.code));
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.showToast(t.getMessage());
    }
}
