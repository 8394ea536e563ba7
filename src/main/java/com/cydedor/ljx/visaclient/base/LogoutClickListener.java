/*
 * Handles the confirm button of the offline dialog. It stops the messaging service, finishes every
 * tracked activity and opens the login screen, then clears the login-expired flag so that the next
 * resume raises no new prompt.
 */
package com.cydedor.ljx.visaclient.base;

import android.view.View;

import com.cydedor.ljx.visaclient.mqtt.MessageManager;
import com.cydedor.ljx.visaclient.util.Navigator;

public final class LogoutClickListener implements View.OnClickListener {
    final BaseActivity activity;

    public LogoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        MessageManager.getInstance().stop();
        Navigator.restartToLogin(activity);
        AppConfig.loginExpired = false;
    }
}
