/*
 * Singleton that applies approval updates to the in-memory report list, saves them, shows a
 * notification and then posts a ReportEvent again. Once registered with EventBus, onMessage runs
 * on the posting thread for each ReportEvent. It acts only on the EVENT state, so the TRIGGER
 * event it posts afterwards does not lead to another update. The constructor also starts a
 * background HandlerThread, and its Handler is public.
 */
package com.cydedor.ljx.visaclient.manager;

import android.app.Notification;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;

import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.db.ReportTable;
import com.cydedor.ljx.visaclient.event.ReportEvent;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ReportManager
{
    private static ReportManager instance;

    public Handler handler;
    public ReportTable reportDao;
    /**
     * Starts as true; ReadyResetTask sets it back to true.
     */
    public boolean ready;
    public List<ReportData> reports;

    private ReportManager()
    {
        this.ready = true;
        // The thread has to be started before getLooper, which otherwise returns null; the handler
        // then runs its messages on this thread.
        HandlerThread thread = new HandlerThread("ReportTime");
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static ReportManager getInstance()
    {
        if (instance == null)
            instance = new ReportManager();
        return instance;
    }

    /**
     * Posts a TRIGGER event, which onMessage ignores because its state is not EVENT.
     */
    public static void postReportEvent()
    {
        EventBus.getDefault().post(new ReportEvent());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public final void onMessage(ReportEvent event)
    {
        if (event.state == ReportEvent.EVENT)
        {
            int reportId = event.reportId;
            int status = event.status;
            Iterator<ReportData> iterator = this.reports.iterator();
            ReportData data;
            // events for reports not in the list are ignored
            do
            {
                if (!iterator.hasNext())
                    return;
                data = iterator.next();
            }
            while (data.id != reportId);
            // The status is narrowed to a byte, so only values from -128 to 127 keep their value.
            data.approvalStatus = (byte)status;
            data.approvalTime = event.time;
            // Only status 2 replaces the stored tips with the note from the event; any other
            // status keeps the old tips.
            if (status == 2)
                data.approvalTips = event.note;
            NotificationHelper helper = NotificationHelper.getInstance();
            helper.builder.setContentText(helper.context.getString(R.string.notify_msg));
            helper.builder.setTicker(helper.context.getString(R.string.notify_msg));
            helper.notification = helper.builder.build();
            helper.notification.vibrate = NotificationHelper.VIBRATE_PATTERN;
            // FLAG_SHOW_LIGHTS makes the LED values below take effect.
            helper.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            helper.notification.ledARGB = Color.BLUE;
            helper.notification.ledOnMS = 300;
            helper.notification.ledOffMS = 300;
            // Every notification uses id 0, so a newer one replaces the one shown before.
            helper.notificationManager.notify(0, helper.notification);
            this.reportDao.updateReport(data);
            postReportEvent();
        }
    }
}
