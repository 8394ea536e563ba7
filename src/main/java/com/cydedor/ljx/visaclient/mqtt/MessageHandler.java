/*
 * Runs MessageManager's work on its background looper, keyed by msg.what: 2 is the heartbeat, 3
 * creates a client for a user and connects, 4 disconnects and forgets the user, 5 compares a
 * server random number with the stored clientCode, and 6 reconnects. The cases run one after
 * another on that one thread, so client creation, connecting and disconnecting are serialized.
 */
package com.cydedor.ljx.visaclient.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.base.AppConfig;
import com.cydedor.ljx.visaclient.data.UserData;
import com.cydedor.ljx.visaclient.event.EmptyEvent;
import com.cydedor.ljx.visaclient.manager.UserManager;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

final class MessageHandler extends Handler {
    final MessageManager manager;

    MessageHandler(MessageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: //心跳: 检查连接并安排下一次
                // connect returns at once when the state is CONNECTED or CONNECTING, so a
                // heartbeat only re-establishes a dropped link; rescheduling keeps the 10-second
                // loop going.
                manager.connect(manager.userId);
                manager.scheduleHeartbeat();

                break;
            case 4: //断开连接
                // Pending heartbeats are dropped first so none reconnects after the disconnect.
                manager.handler.removeMessages(2);
                Logger.logDebug("MessageManager", "disconnect mClient=" + manager.mqttClient);
                if (manager.mqttClient != null) {
                    try {
                        manager.mqttClient.disconnect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                    manager.mqttClient = null;
                    // The empty user id makes later connect calls, including queued reconnects,
                    // stop at the empty-user check.
                    manager.userId = "";
                    manager.setState(MessageManager.State.UNKNOWN);
                }
                break;
            case 3: //初始化客户端并连接
                String initUserId = (String) msg.obj;
                // A request for the same user while a client exists does nothing, not even
                // rescheduling the heartbeat.
                if (manager.mqttClient == null || !manager.userId.equals(initUserId)) {
                    manager.userId = initUserId;
                    try {
                        // A previous user's client is closed, and the state reset, so the new
                        // client connects.
                        if (manager.mqttClient != null) {
                            if (manager.mqttClient.isConnected()) manager.mqttClient.disconnect();
                            manager.mqttClient.close();
                        }
                        manager.setState(MessageManager.State.UNKNOWN);
                        // The broker address is re-read from AppConfig for each new client;
                        // MemoryPersistence keeps in-flight message state only in memory, so it
                        // does not survive the process.
                        manager.host = AppConfig.mqttUrl;
                        manager.mqttClient = new MqttClient(manager.host,
                                initUserId, new MemoryPersistence());

                        Logger.logDebug("MessageManager", "doInit mCurrentUserId=" + initUserId
                                + ",mClient=" + manager.mqttClient.hashCode() + ",mHost=" + manager.host);
                        manager.connect(initUserId);
                    } catch (MqttException e) {
                        Log.e("MessageManager", "new MqttClient", e);
                    }
                    // Runs even when client creation threw, so the heartbeat retries connect ten
                    // seconds later.
                    manager.scheduleHeartbeat();
                }
                break;
            case 5: {
                //收到下线确认
                int randInt = msg.arg1;
                UserData data = UserManager.getInstance().user;
                Logger.logDebug("MessageManager", "doOffline: randInt=" + randInt + ", my_randInt=" + data.clientCode);
                // A mismatch stops the manager by queuing a disconnect, posts EmptyEvent and sets
                // loginExpired; a matching number leaves the session running.
                if (data.clientCode != randInt) {
                    //下线了
                    manager.stop();
                    EventBus.getDefault().post(new EmptyEvent());
                    AppConfig.loginExpired = true;
                }
                break;
            }
            case 6:  //重新尝试连接服务器
                // Queued by connectionLost two seconds after a drop; it reuses the stored user id.
                manager.connect(manager.userId);
                break;
        }
    }
}
