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

/**
 * The message codes are: 2 for the heartbeat, 3 to init with a user id, 4 to disconnect, 5 to
 * check the offline code, and 6 to reconnect.
 */
final class MessageHandler extends Handler {
    final MessageManager manager;

    MessageHandler(MessageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        MessageManager mm = manager;
        switch (msg.what) {
            case 2: //心跳: 检查连接并安排下一次
                mm.connect(mm.userId);
                mm.scheduleHeartbeat();

                break;
            case 4: //断开连接
                // The heartbeat is removed first so that it cannot reconnect once the client is
                // closed.
                mm.handler.removeMessages(2);
                Logger.logDebug("MessageManager", "disconnect mClient=" + mm.mqttClient);
                if (mm.mqttClient != null) {
                    try {
                        mm.mqttClient.disconnect();
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                    mm.mqttClient = null;
                    mm.userId = "";
                    mm.setState(MessageManager.State.UNKNOWN);
                }
                break;
            case 3: //初始化客户端并连接
                String initUserId = (String) msg.obj;
                // A new client is built only when there is none or the user has changed; a
                // repeated init for the same user is ignored.
                if (mm.mqttClient == null || !mm.userId.equals(initUserId)) {
                    mm.userId = initUserId;
                    try {
                        // A previous user's client is closed, and the state reset, so the new
                        // client connects.
                        if (mm.mqttClient != null) {
                            if (mm.mqttClient.isConnected()) mm.mqttClient.disconnect();
                            mm.mqttClient.close();
                        }
                        mm.setState(MessageManager.State.UNKNOWN);
                        mm.host = AppConfig.mqttUrl;
                        mm.mqttClient = new MqttClient(mm.host,
                                initUserId, new MemoryPersistence());

                        Logger.logDebug("MessageManager", "doInit mCurrentUserId=" + initUserId
                                + ",mClient=" + mm.mqttClient.hashCode() + ",mHost=" + mm.host);
                        // The heartbeat is scheduled even when building the client fails, so later
                        // ticks keep calling connect.
                        mm.connect(initUserId);
                    } catch (MqttException e) {
                        Log.e("MessageManager", "new MqttClient", e);
                    }
                    mm.scheduleHeartbeat();
                }
                break;
            case 5: {
                //收到下线确认
                int randInt = msg.arg1;
                UserData data = UserManager.getInstance().user;
                Logger.logDebug("MessageManager", "doOffline: randInt=" + randInt + ", my_randInt=" + data.clientCode);
                // A code that differs from this device's clientCode means another login has taken
                // over, so this client stops and marks the login as expired.
                if (data.clientCode != randInt) {
                    //下线了
                    mm.stop();
                    EventBus.getDefault().post(new EmptyEvent());
                    AppConfig.loginExpired = true;
                }
                break;
            }
            case 6:  //重新尝试连接服务器
                mm.connect(mm.userId);
                break;
        }
    }
}
