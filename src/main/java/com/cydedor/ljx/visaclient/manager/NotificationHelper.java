/*
 * Lazily created singleton that exposes the context, builder and NotificationManager that
 * ReportManager reads to build and show notifications.
 */
package com.cydedor.ljx.visaclient.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

public final class NotificationHelper {
    private static NotificationHelper instance;
    /**
     * Android vibration pattern: wait 0 ms, vibrate for 180 ms, pause for 80 ms, then vibrate for
     * 120 ms.
     */
    public static final long[] VIBRATE_PATTERN = {0L, 180L, 80L, 120L};
    public Context context;
    public NotificationCompat.Builder builder;
    public NotificationManager notificationManager;
    Notification notification;

    public static NotificationHelper getInstance() {
        if (instance == null)
            instance = new NotificationHelper();
        return instance;
    }
}
