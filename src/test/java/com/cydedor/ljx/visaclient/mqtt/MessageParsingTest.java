/*
 * Feeds MQTT messages straight into MessageCallback, without a broker, to check how payloads are
 * parsed. Report approvals are observed as ReportEvents on the default EventBus; notices are
 * observed through message 5 on MessageManager's handler. Payloads come from LiveUpdateTest's
 * builders, and MessageManager.parseIdFromTopic is checked on its own.
 */
package com.cydedor.ljx.visaclient.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.event.ReportEvent;
import com.cydedor.ljx.visaclient.manager.ReportManager;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class MessageParsingTest extends TestEnv {
    public static class Events {
        /**
         * Collects every ReportEvent posted while this object is registered.
         */
        final List<ReportEvent> received = new ArrayList<>();

        @Subscribe
        public void on(ReportEvent event) {
            received.add(event);
        }
    }

    static MqttMessage message(int id, byte[] payload) {
        MqttMessage message = new MqttMessage(payload);
        // The message id is set by hand so the test can resend an id and see it counted once.
        message.setId(id);
        return message;
    }

    @Test
    public void reportStatusIsParsedOnceFromCommandBits() throws Exception {
        // A fresh empty list keeps earlier reports from affecting the parse.
        ReportManager.getInstance().reports = new ArrayList<>();
        Events events = new Events();
        EventBus.getDefault().register(events);
        MessageCallback callback = new MessageCallback(MessageManager.getInstance());
        // Bits 1 to 5 carry the command: 0x49 is command 4 with bits 0 and 6 set.
        byte[] payload = LiveUpdateTest.approval(9, 1700000000L, 1, "ok");
        payload[0] = 0x49;
        callback.messageArrived("C/A/ZH001A/0", message(5, payload));
        // The same id 5 is delivered twice, yet only one event may follow, so a repeated message
        // id is dropped.
        callback.messageArrived("C/A/ZH001A/0", message(5, payload));
        assertEquals(1, events.received.size());
        ReportEvent event = events.received.get(0);
        assertEquals(9, event.reportId);
        assertEquals(1700000000L, event.time);
        assertEquals(1, event.status);
        assertEquals("ok", event.note);

        // Another topic id, or a reason length past the payload or below zero, gives no event.
        callback.messageArrived("C/A/ZH001A/1", message(6, payload));
        byte[] tooLong = LiveUpdateTest.approval(9, 1L, 1, "ok");
        // Offset 18 is the reason length field; 3 is one byte past the two-byte "ok" reason.
        ByteBuffer.wrap(tooLong).putInt(18, 3);
        callback.messageArrived("C/A/ZH001A/0", message(7, tooLong));
        ByteBuffer.wrap(tooLong).putInt(18, -1);
        callback.messageArrived("C/A/ZH001A/0", message(8, tooLong));
        // Still the single event from the first delivery.
        assertEquals(1, events.received.size());
    }

    @Test
    public void serverNumberSchedulesOfflineCheckUnlessFailed() throws Exception {
        MessageManager manager = MessageManager.getInstance();
        MessageCallback callback = new MessageCallback(manager);
        // Code -1 schedules no offline check.
        callback.messageArrived("C/A/ZH001A/0", message(1, LiveUpdateTest.notice(2, -1)));
        assertFalse(manager.handler.hasMessages(5));
        // Any other code, here 1234, schedules message 5 on the manager's handler.
        callback.messageArrived("C/A/ZH001A/0", message(2, LiveUpdateTest.notice(2, 1234)));
        assertTrue(manager.handler.hasMessages(5));
    }

    @Test
    public void topicIdIsTheLastSegment() {
        assertEquals(0, MessageManager.parseIdFromTopic("C/A/ZH001A/0"));
        assertEquals(12, MessageManager.parseIdFromTopic("C/A/ZH001A/12"));
        // A last segment that is not a number, or is empty, gives -1.
        assertEquals(-1, MessageManager.parseIdFromTopic("C/A/ZH001A/x"));
        assertEquals(-1, MessageManager.parseIdFromTopic("C/A/ZH001A/"));
    }
}
