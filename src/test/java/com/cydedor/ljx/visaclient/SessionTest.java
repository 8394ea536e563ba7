/*
 * Checks the full session start with an MQTT client of its own on the same broker. After login it
 * expects the ship id, three ports with port 2's name, the client's subscription to the ship's
 * topic, and a message on S/Server.
 */
package com.cydedor.ljx.visaclient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import com.cydedor.ljx.visaclient.manager.PortManager;
import com.cydedor.ljx.visaclient.manager.ShipManager;
import com.cydedor.ljx.visaclient.mqtt.MessageManager;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class SessionTest extends TestEnv {
    @Test
    public void loginLoadsPortsShipIdAndGoesOnline() throws Exception {
        BlockingQueue<byte[]> notices = new ArrayBlockingQueue<>(10);
        // The nanoTime suffix keeps the client id unique, since a broker drops an older connection
        // that uses the same id.
        MqttClient server = new MqttClient(System.getProperty("visa.mqtt.url", "tcp://127.0.0.1:1883"),
                "test-server-" + System.nanoTime(), new MemoryPersistence());
        server.connect();
        // Subscribing before login means the message sent when the client goes online cannot be
        // missed.
        server.subscribe("S/Server", (topic, message) -> notices.add(message.getPayload()));
        try {
            login("浙海002", "123456");
            assertEquals("ZH002B", ShipManager.getInstance().shipId);
            assertEquals(3, PortManager.getInstance().ports.size());
            assertEquals("舟山港", PortManager.getInstance().getPortName(2));
            Map<?, ?> topics = getField(MessageManager.getInstance(), "subscribedTopics");
            assertTrue(topics.containsKey("C/A/ZH002B/0"));
            // poll returns null after 10 seconds with no message, which fails the comparison.
            assertArrayEquals(new byte[]{2, 'Z', 'H', '0', '0'}, notices.poll(10, TimeUnit.SECONDS));
        } finally {
            server.disconnect();
        }
    }
}
