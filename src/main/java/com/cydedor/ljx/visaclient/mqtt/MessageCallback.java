/*
 * Receives MQTT events for MessageManager. messageArrived drops a repeat of the previous message
 * id, ignores empty payloads and handles only topics whose last segment is 0, where bits of the
 * first byte pick the command: offline and random-number notices queue a delayed check (what 5) on
 * the manager's handler, and report results are decoded and posted as a ReportEvent on the
 * EventBus. connectionLost marks the manager DISCONNECTED, posts FlagEvent(false) and queues a
 * reconnect (what 6) two seconds later.
 */
package com.cydedor.ljx.visaclient.mqtt;

import android.os.Message;
import android.util.Log;

import com.cydedor.util.ByteUtils;
import com.cydedor.util.Logger;
import com.cydedor.ljx.visaclient.event.FlagEvent;
import com.cydedor.ljx.visaclient.event.ReportEvent;

import java.nio.charset.Charset;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

final class MessageCallback implements MqttCallback {
    final MessageManager manager;

    MessageCallback(MessageManager manager) {
        this.manager = manager;
    }

    // Sorts out and handles incoming messages
    @Override
    public final void messageArrived(String topic, MqttMessage message) throws Exception {
        // Only the id of the immediately previous message is remembered, so for ids 7, 7, 8, 7 the
        // second 7 is dropped but the last 7 is processed.
        int currentMessageId = message.getId();
        if (manager.lastMessageId == currentMessageId) {
            Logger.logDebug("MessageManager", "收到了一样的消息，ignore to process");
            return;
        } else {
            manager.lastMessageId = currentMessageId;
        }

        // parseIdFromTopic gives -1 when the last topic segment is not a number, which fails the
        // tid check below and is ignored.
        int tid = MessageManager.parseIdFromTopic(topic);
        byte[] payload = message.getPayload();

        // Checked before dispatch because processNotifyMsg reads payload[0] without its own check.
        if (payload == null || payload.length == 0) {
            Logger.logDebug("MessageManager", "payload is empty");
            return;
        }
        if (tid == 0) {//提示消息一定在id 0上
            processNotifyMsg(topic, payload);
        }
    }

    private final void processNotifyMsg(String topic, byte[] payload) {
        // The command is bits 1 to 5 of the first byte: 0x08 & 0x3E is 0x08, shifted right once
        // gives 4, a report result; 0x04 gives 2.
        byte cmd = (byte) ((payload[0] & 0x3E) >>> 1);

        Logger.logDebug("MessageManager", "processNotifyMsg " + topic + ":" + ByteUtils.bytesToHexString(payload));

        switch (cmd) {
            case 0: { //收到下线通知
                int randInt = extractRandInt(payload);
                Logger.logDebug("MessageManager", "收到通知: 下线clientCode: randInt=" + randInt + "," + ByteUtils.bytesToHexString(payload));
                // Removing pending what-5 messages before posting keeps only the newest value, so
                // several notices within a second lead to one check a second after the last.
                manager.handler.removeMessages(5);
                Message refreshMsg = manager.handler.obtainMessage(5, randInt, 0);
                manager.handler.sendMessageDelayed(refreshMsg, 1000);

                break;
            }
            case 2: {
                //收到通知：服务器返回随机数
                int randInt = extractRandInt(payload);
                Logger.logDebug("MessageManager", "收到通知：服务器返回随机数 randInt=" + randInt + "," + ByteUtils.bytesToHexString(payload));
                // The log below treats -1 as a failed fetch of the random number, so no check is
                // queued for it.
                if (randInt != -1) {
                    manager.handler.removeMessages(5);
                    Message refreshMsg = manager.handler.obtainMessage(5, randInt, 0);
                    manager.handler.sendMessageDelayed(refreshMsg, 1000);
                } else {
                    Logger.logDebug("MessageManager", "获取随机码失败");
                }
                break;
            }
            case 4: {
                //format: reportid+timestamp+status+reason
                if (payload.length < 22) {
                    Log.e("MessageManager", "report payload too short" + ByteUtils.bytesToHexString(payload));
                    break;
                }
                byte[] reportIdBytes = new byte[4];
                System.arraycopy(payload, 1, reportIdBytes, 0, 4);
                byte[] reportTimeStampBytes = new byte[8];
                System.arraycopy(payload, 9, reportTimeStampBytes, 0, 8);
                long reportTimestamp;
                // Big-endian assembly of the eight timestamp bytes; each mask strips the sign
                // extension of the widened byte, so a last byte of 0xFF adds 255 rather than -1.
                reportTimestamp = (((long) reportTimeStampBytes[0] << 56) & 0xff00000000000000L)
                        | (((long) reportTimeStampBytes[1] << 48) & 0x00ff000000000000L)
                        | (((long) reportTimeStampBytes[2] << 40) & 0x0000ff0000000000L)
                        | (((long) reportTimeStampBytes[3] << 32) & 0x000000ff00000000L)
                        | (((long) reportTimeStampBytes[4] << 24) & 0x00000000ff000000L)
                        | (((long) reportTimeStampBytes[5] << 16) & 0x0000000000ff0000L)
                        | (((long) reportTimeStampBytes[6] << 8) & 0x000000000000ff00L)
                        | (((long) reportTimeStampBytes[7]) & 0x00000000000000ffL);

                int reportId = ByteUtils.bytesToInt(reportIdBytes);
                byte status = payload[17];
                byte reasonLenBytes[] = new byte[4];
                System.arraycopy(payload, 18, reasonLenBytes, 0, 4);
                int reasonLen = ByteUtils.bytesToInt(reasonLenBytes);
                // Rejects a negative length or one longer than the bytes after the header, keeping
                // the copy below in bounds; a 30-byte payload allows at most 8 reason bytes.
                if (reasonLen < 0 || reasonLen > payload.length - 22) {
                    Log.e("MessageManager", "invalid reason length " + reasonLen + ":" + ByteUtils.bytesToHexString(payload));
                    break;
                }
                byte[] reasonBytes = new byte[reasonLen];
                System.arraycopy(payload, 22, reasonBytes, 0, reasonLen);
                String reason = new String(reasonBytes, Charset.forName("UTF-8"));
                EventBus.getDefault().post(new ReportEvent(reportId, reportTimestamp, status, reason));
                break;
            }
            default: {
                Log.e("MessageManager", "unknown cmd" + ByteUtils.bytesToHexString(payload));
                break;
            }
        }
    }

    /**
     * Reads bytes 1 to 4 through ByteUtils.bytesToInt; a payload shorter than five bytes makes
     * System.arraycopy throw IndexOutOfBoundsException out of messageArrived.
     */
    private static int extractRandInt(byte[] payload) {
        byte[] idBytes = new byte[4];
        System.arraycopy(payload, 1, idBytes, 0, 4);
        return ByteUtils.bytesToInt(idBytes);
    }

    @Override
    public final void deliveryComplete(IMqttDeliveryToken token) {
        Logger.logDebug("MessageManager", "deliveryComplete---------"
                + token.getMessageId() + ":" + token);
    }

    @Override
    public final void connectionLost(Throwable throwable) {
        Logger.logDebug("MessageManager", "connectionLost " + throwable + ":" + throwable.getMessage());
        EventBus.getDefault().post(new FlagEvent(false));

        // DISCONNECTED lets the next connect call proceed instead of returning early as CONNECTED
        // or CONNECTING; any queued reconnect is replaced by a single one two seconds from now.
        manager.setState(MessageManager.State.DISCONNECTED);

        //稍后重新连接
        manager.handler.removeMessages(6);
        manager.handler.sendEmptyMessageDelayed(6, 2000);
    }
}
