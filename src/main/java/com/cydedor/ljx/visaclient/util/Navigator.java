/*
 * Starts the app's screens by explicit intent. restartToLogin finishes every activity recorded in
 * ActivityCollector and then launches the login screen from the given context.
 */
package com.cydedor.ljx.visaclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydedor.ljx.visaclient.LoginActivity;
import com.cydedor.ljx.visaclient.app.ActivityCollector;
import com.cydedor.ljx.visaclient.history.HistoryActivity;
import com.cydedor.ljx.visaclient.visa.VisaActivity;

public final class Navigator {
    public static void restartToLogin(Context context) {
        for (Activity activity : ActivityCollector.getInstance().activities) {
            activity.finish();
        }
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openVisaActivity(Context context, int visaType) {
        Intent intent = new Intent(context, VisaActivity.class);
        // The value travels under the key visa_type, so the receiving screen must read the same
        // key.
        intent.putExtra("visa_type", visaType);
        context.startActivity(intent);
    }

    public static void openHistoryActivity(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }
}
