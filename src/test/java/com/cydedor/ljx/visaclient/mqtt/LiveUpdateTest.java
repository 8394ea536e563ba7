/*
 * Drives the app's live MQTT path end to end: each test logs in, plays the server by publishing
 * binary payloads through a separate Paho client on the user's notice topic, then polls until the
 * app reacts. The payload builders here are shared with MessageParsingTest. A payload's first byte
 * holds the command shifted left by one, followed by big-endian fields. The tests read state
 * shared with the app: ReportManager's list and DAO, MessageManager's client and handler, and the
 * broker URL in AppConfig, which must be set before login for the app to use it.
 */
package com.cydedor.ljx.visaclient.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydedor.ljx.visaclient.LoginActivity;
import com.cydedor.ljx.visaclient.R;
import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.base.AppConfig;
import com.cydedor.ljx.visaclient.base.BaseActivity;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.cydedor.ljx.visaclient.history.HistoryActivity;
import com.cydedor.ljx.visaclient.manager.ReportManager;
import com.cydedor.ljx.visaclient.manager.UserManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

public class LiveUpdateTest extends TestEnv {

    /** Plays the server's side: publishes one payload on the client's notice topic. */
    static void publish(String shipId, byte[] payload) throws Exception {
        // The nanoTime suffix gives each call its own client id, so a fresh publisher never
        // clashes with the app's session or with an earlier publisher. QoS 1 without retain means
        // only a subscriber that is already connected receives the message.
        MqttClient server = new MqttClient(AppConfig.mqttUrl, "test-server-" + System.nanoTime(), new MemoryPersistence());
        server.connect();
        server.publish("C/A/" + shipId + "/0", payload, 1, false);
        server.disconnect();
    }

    /** Command 4: report id, 4 unused bytes, timestamp, status, reason length, reason. */
    static byte[] approval(int reportId, long time, int status, String reason) {
        byte[] text = reason.getBytes(StandardCharsets.UTF_8);
        // The fixed part is 1 + 4 + 4 + 8 + 1 + 4 = 22 bytes, so the reason length field starts at
        // offset 18. A two-byte reason such as "ok" gives 24 bytes, and 4 << 1 = 8 is the first
        // byte.
        return ByteBuffer.allocate(22 + text.length).put((byte) (4 << 1)).putInt(reportId).putInt(0)
                .putLong(time).put((byte) status).putInt(text.length).put(text).array();
    }

    static byte[] notice(int cmd, int code) {
        // Five bytes: the shifted command byte, then the code as a big-endian int.
        return ByteBuffer.allocate(5).put((byte) (cmd << 1)).putInt(code).array();
    }

    @Test
    public void approvalUpdatesReportNotificationRowAndHistory() throws Exception {
        Activity home = login("浙海004", "123456");
        ReportManager rm = ReportManager.getInstance();
        ReportData report = new ReportData();
        report.id = 77;
        report.inoutPortId = 1;
        report.nextOrLastPortId = 2;
        // The report must be in both the database and the in-memory list, with its row id set, so
        // the app can find it by id 77 and write the approval back to the same row.
        report.setRowId(rm.reportDao.insertReport(report));
        rm.reports.add(0, report);
        home.findViewById(R.id.historyBtn).performClick();
        // HistoryActivity is opened before the publish so the test can also see the list redraw
        // when the approval arrives.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        publish("ZH004D", approval(77, 1700001234L, 2, "缺少船员证书"));
        // The row is written last, after the report's fields and the notification.
        waitFor("saved row", () -> rm.reportDao.queryBySql("SELECT * FROM REPORT").get(0).approvalStatus == 2);
        assertEquals("缺少船员证书", rm.reportDao.queryBySql("SELECT * FROM REPORT").get(0).approvalTips);
        assertEquals(2, report.approvalStatus);
        assertEquals(1700001234L, report.approvalTime);
        assertEquals("缺少船员证书", report.approvalTips);
        NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, the one raised for this approval.
        assertEquals(1, shadowOf(notifications).size());
        // Status 2 is shown as the reject text. statusOfFirstRow returns "" until a row is laid
        // out, so the wait keeps polling rather than failing.
        waitFor("history redraw", () -> history.getString(R.string.reject).equals(statusOfFirstRow(history)));
    }

    @Test
    public void loginAsAnotherUserClosesOldClientAndConnectsNewOne() throws Exception {
        login("浙海004", "123456");
        MessageManager mm = MessageManager.getInstance();
        // The first client is kept so the test can check that the second login replaces and
        // disconnects it.
        MqttClient first = mm.mqttClient;
        login("浙海001", "123456");
        waitFor("new client", () -> mm.mqttClient != first && mm.mqttClient.isConnected());
        assertFalse(first.isConnected());
        // The notice goes to the second user's topic, so the offline check scheduled as handler
        // message 5 proves the new client subscribed there.
        publish("ZH001A", notice(2, UserManager.getInstance().user.clientCode));
        waitFor("offline check on the new topic", () -> mm.handler.hasMessages(5));
    }

    static String statusOfFirstRow(HistoryActivity history) {
        View row = ((android.widget.ListView) history.findViewById(R.id.historyListId)).getChildAt(0);
        // A missing first row reads as "" rather than throwing, which lets callers poll it.
        return row == null ? "" : ((TextView) row.findViewById(R.id.statusTxtId)).getText().toString();
    }

    @Test
    public void anotherClientCodeForcesOfflineButOwnCodeDoesNot() throws Exception {
        Activity home = login("浙海004", "123456");
        int own = UserManager.getInstance().user.clientCode;
        // A notice carrying the user's own client code still schedules the offline check, message
        // 5; idling the main looper by one second runs it.
        publish("ZH004D", notice(2, own));
        waitFor("offline check", () -> MessageManager.getInstance().handler.hasMessages(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("offline check done", () -> !MessageManager.getInstance().handler.hasMessages(5));
        Thread.sleep(300);
        waitFor("idle", () -> true);
        assertNull(((BaseActivity) home).getSupportFragmentManager().findFragmentByTag("AffirmDlg"));
        // With its own code the check leaves no AffirmDlg and keeps the connection.
        assertTrue(MessageManager.getInstance().isConnected());

        // A code one above the user's own stands for another client, so this check must end in the
        // offline dialog.
        publish("ZH004D", notice(0, own + 1));
        waitFor("offline check", () -> MessageManager.getInstance().handler.hasMessages(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("offline dialog", () -> ((BaseActivity) home).getSupportFragmentManager().findFragmentByTag("AffirmDlg") != null);
        View dialog = ((BaseActivity) home).getSupportFragmentManager().findFragmentByTag("AffirmDlg").getView();
        assertEquals(home.getString(R.string.offline_hint),
                ((TextView) dialog.findViewById(R.id.alertDlgMessageId)).getText().toString());
        dialog.findViewById(R.id.okBtnId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Confirming the dialog starts LoginActivity and finishes the home screen.
        assertTrue(home.isFinishing());
    }

    /** A broker of this test's own, on a port that it answers once started. */
    static Process startBroker(int port) throws Exception {
        Process broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(port)).start();
        waitFor("broker", () -> {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        return broker;
    }

    @Test
    public void brokerLossShowsBannerAndReconnects() throws Exception {
        int port = 18830;
        Process broker = startBroker(port);
        // Set before login, so the app's client connects to this local broker rather than the
        // default one.
        AppConfig.mqttUrl = "tcp://127.0.0.1:" + port;
        try {
            BaseActivity home = (BaseActivity) login("浙海004", "123456");
            View banner = home.findViewById(R.id.networkError);
            assertEquals(View.GONE, banner.getVisibility());
            broker.destroy();
            // Waiting for the process to exit makes sure the connection is really gone before the
            // banner is awaited.
            broker.waitFor();
            waitFor("banner", () -> banner.getVisibility() == View.VISIBLE);
            waitFor("reconnect scheduled", () -> MessageManager.getInstance().handler.hasMessages(6));
            // broker now refers to the restarted process, so the finally block stops that one and
            // not the one already destroyed.
            broker = startBroker(port);
            // Message 6 reconnects two seconds after the loss.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waitFor("reconnect", () -> banner.getVisibility() == View.GONE);
            // After reconnecting, handler message 2 is pending again.
            assertTrue(MessageManager.getInstance().handler.hasMessages(2));
        } finally {
            broker.destroy();
        }
    }
}
