/*
 * Runs once per process, before any activity, and fills the static holders later code reads
 * without checking. These are the AppEnv context, display metrics, the file logger's directory,
 * the saved login and report from the "login" preferences, the user store and the notification
 * helper. Last, it registers the ReportManager singleton on the default EventBus.
 */
package com.cydedor.ljx.visaclient.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.db.UserDataStore;
import com.cydedor.ljx.visaclient.manager.NotificationHelper;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.util.AppEnv;
import com.cydedor.ljx.visaclient.util.LoginPrefs;
import com.cydedor.util.DisplayUtils;
import com.cydedor.util.FileLogger;

import org.greenrobot.eventbus.EventBus;

/**
 * The start: sets up the shared environment, the saved login and report, the user store and the
 * approval notifications before the first screen opens.
 */
public final class VisaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppEnv.initContext(this);
        DisplayUtils.displayMetrics = getResources().getDisplayMetrics();

        FileLogger logger = FileLogger.getInstance();
        logger.logDir = getFilesDir().getPath();
        logger.context = this;

        // A missing name or password reads as empty, so the login fields start blank. A missing
        // report reads as null.
        SharedPreferences prefs = getSharedPreferences("login", Context.MODE_PRIVATE);
        LoginPrefs.prefs = prefs;
        LoginPrefs.userName = prefs.getString("LOGIN_NAME", "");
        LoginPrefs.password = prefs.getString("LOGIN_PWD", "");
        LoginPrefs.reportData = prefs.getString("REPORT", null);

        // LoginActivity queries this store's user DAO on every login tap.
        AppEnv.setUserDataStore(new UserDataStore(this));

        NotificationHelper helper = NotificationHelper.getInstance();
        helper.context = this;
        // setAutoCancel removes a shown notification once it is tapped.
        helper.builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setAutoCancel(true);
        helper.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // ReportManager receives events for the life of the process; TestEnv clears the default
        // EventBus after each test.
        EventBus.getDefault().register(ReportManager.getInstance());
    }
}
