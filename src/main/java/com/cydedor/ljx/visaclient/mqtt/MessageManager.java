/*
 * Singleton that owns one MQTT client and a background HandlerThread; client work is queued to
 * handler as what codes handled by MessageHandler, and MessageCallback feeds incoming messages and
 * connection loss back through the same handler. connect checks the network and state, connects
 * with a persistent session, subscribes once to the user's notification topic and announces the
 * client to the server, broadcasting connection status as FlagEvent. The state field is read and
 * written from the handler thread and the MQTT callback, so it is guarded by stateLock.
 */
package com.cydedor.ljx.visaclient.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.base.AppConfig;
import com.cydedor.ljx.visaclient.event.FlagEvent;
import com.cydedor.ljx.visaclient.util.AppEnv;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/**
 * 管理mqtt订阅和接收新消息
 */
public final class MessageManager {
    /**
     * Created or replaced by handler message 3 and cleared by message 4; connect uses it directly,
     * so a null client ends in connect's catch as DISCONNECTED.
     */
    MqttClient mqttClient;
    String host = AppConfig.mqttUrl;
    /**
     * 上一条消息ID，用以过滤重复消息
     */
    int lastMessageId = -1;
    public Handler handler;
    /**
     * Empty means no user, and connect refuses to run with it.
     */
    String userId = "";
    private static MessageManager instance;
    private State state = State.UNKNOWN;
    private Object stateLock = new Object();
    /**
     * Remembers topics already subscribed on this instance so reconnects skip the subscribe; with
     * clean session off the broker also keeps subscriptions across reconnects.
     */
    private Map<String, Boolean> subscribedTopics = new HashMap<>();
    private HandlerThread handlerThread = new HandlerThread("MessageManager");
    public boolean enabled = true;

    /**
     * The thread is started before its looper is taken; getLooper blocks until the thread has
     * prepared it.
     */
    private MessageManager() {
        handlerThread.start();
        handler = new MessageHandler(this, handlerThread.getLooper());
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    //解析出通知的topic识别Id, 返回错误值 -1
    static int parseIdFromTopic(String topic) {
        try {
            // "C/A/u1/0" yields "0" and so 0; a topic without "/" is parsed whole, and a
            // non-numeric tail or a null topic ends at -1.
            int lastIndex = topic.lastIndexOf("/");
            String numStr = topic.substring(lastIndex + 1);
            return Integer.parseInt(numStr);
        } catch (Exception e) {

        }
        return -1;
    }

    private State getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    final void setState(State state) {
        synchronized (stateLock) {
            this.state = state;
        }
    }

    final void connect(String connectUserId) {
        Logger.logDebug("MessageManager", "connect mCurrentUserId=" + connectUserId + ", mMqttClientState=" + getState()
                + ",mHandlerThread.isAlive()=" + handlerThread.isAlive() + ""
                + ",tid=" + handlerThread.getThreadId()
                + ",mm_hashcode=" + hashCode());

        //check network first
        ConnectivityManager cm = (ConnectivityManager) AppEnv.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean networkConnected = (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED);
        Logger.logDebug("MessageManager", "mNetworkConnected=" + networkConnected);
        // With no active network it reports offline and leaves the state untouched, so the next
        // heartbeat tries again.
        if (!networkConnected) {
            EventBus.getDefault().post(new FlagEvent(false));
            return;
        }

        // An established or in-progress connection is left alone; CONNECTED only re-announces
        // online.
        if (getState() == State.CONNECTED) {
            EventBus.getDefault().post(new FlagEvent(true));
            return;
        }
        if (getState() == State.CONNECTING) {
            return;
        }
        // stop() clears userId, so heartbeats and reconnects after a forced logout end here.
        if (connectUserId == null || connectUserId.equals("")) {
            Logger.logDebug("MessageManager", "已强制下线, 取消连接");
            return;
        }

        MqttConnectOptions options = new MqttConnectOptions();
        // Clean session off asks the broker to keep subscriptions and queued QoS 1 and 2 messages
        // across reconnects; keep-alive is 240 s and a connect attempt times out after 10 s.
        options.setCleanSession(false);
        options.setKeepAliveInterval(240);
        options.setConnectionTimeout(10);

        try {
            // Set on every attempt so message and connection-loss events reach this manager.
            mqttClient.setCallback(new MessageCallback(this));

            Logger.logDebug("MessageManager", "Connecting");
            setState(State.CONNECTING);

            // The client can still be connected while the state is DISCONNECTED or UNKNOWN, so
            // connect is skipped then.
            if (!mqttClient.isConnected())
                mqttClient.connect(options);

            Logger.logDebug("MessageManager", "Connected");
            setState(State.CONNECTED);
            EventBus.getDefault().post(new FlagEvent(true));

            //订阅通知topic
            String topic = "C/A/" + userId + "/0";
            Boolean subscribed = subscribedTopics.get(topic);
            // Boolean.TRUE.equals treats a missing entry, which is null, as not subscribed.
            if (!Boolean.TRUE.equals(subscribed)) {
                Logger.logDebug("MessageManager", "subscribe topic: " + topic + ",qos=2");
                mqttClient.subscribe(new String[]{topic}, new int[]{2});
                subscribedTopics.put(topic, true);
            }

            //通知服务器已上线
            String publishTopic = "S/Server";
            // Online notice: byte 0 is 2 and bytes 1 to 4 are the first four UTF-8 bytes of
            // userId; a user id shorter than four bytes makes arraycopy throw, which ends in the
            // catch as DISCONNECTED.
            byte[] idBytes = new byte[5];
            idBytes[0] = 2;
            System.arraycopy(userId.getBytes(Charset.forName("UTF-8")), 0, idBytes, 1, 4);
            MqttMessage message = new MqttMessage(idBytes);
            message.setQos(1);
            message.setRetained(false);

            // Blocks the handler thread until the QoS 1 publish is acknowledged.
            mqttClient.getTopic(publishTopic).publish(message).waitForCompletion();

            EventBus.getDefault().post(new FlagEvent(true));
        } catch (Exception e) {
            // Any failure, including the subscribe or publish after a successful connect, leaves
            // the state DISCONNECTED.
            Log.e("MessageManager", "connect", e);
            setState(State.DISCONNECTED);
            EventBus.getDefault().post(new FlagEvent(false));
        }
    }

    public final void stop() {
        Logger.logDebug("MessageManager", "stop");
        // The disconnect itself runs later on the handler thread, not in the caller.
        handler.sendEmptyMessage(4);
    }

    /**
     * 心跳循环
     */
    final void scheduleHeartbeat() {
        // Removing first keeps at most one heartbeat pending, so repeated scheduling does not
        // multiply the loop.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 10000L);
    }

    public final boolean isConnected() {
        synchronized (stateLock) {
            // UNKNOWN, the state before any connect attempt and after a disconnect or client
            // change, also counts as connected here.
            return state == State.CONNECTED || state == State.UNKNOWN;
        }
    }

    public final boolean isConnecting() {
        synchronized (stateLock) {
            return state == State.CONNECTING;
        }
    }

    public enum State {
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        UNKNOWN
    }
}
