/*
 * Plays the device with an MQTT client on the local broker. It subscribes to the request topic
 * before MQTT device mode is started for WS, then checks that a request naming
 * PRODUCED_GOOD_QUANTITY arrives. It publishes a good count and then a stopped state on the data
 * topics, and waits for each to reach WS's readings and datagram. The subscriber and client are
 * released in finally, and the workstation is restored after each test.
 */
package com.bellerel.desktop.listener.mqtt;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.PLCDataTypeEnum;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * MQTT device mode on the broker of mqtt.broker.url (Mosquitto on this machine): the terminal asks
 * the device for its current data, and the values the device publishes on the data topics of
 * workstation 1's MQTT key settings reach its datagram.
 */
class MqttSubscriberTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void theRequestReachesTheDeviceAndItsValuesReachTheDatagram() throws Exception {
        // The nanoTime suffix gives every run a new client id on the broker.
        MqttClient device = new MqttClient("tcp://127.0.0.1:1883", "ws1-device-" + System.nanoTime(), new MemoryPersistence());
        try {
            device.connect();
            BlockingQueue<String> requests = new LinkedBlockingQueue<>();
            // The subscription is made before device mode starts, so the terminal's request cannot
            // arrive unheard.
            device.subscribe("plant1/ws1/request", 1, (topic, message) -> requests.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
            WorkStationDto2 workstation = workstation();
            workstation.setMqttActive(true);
            workstation.setMqttSubTopicName("plant1/ws1/#");

            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MQTT, WS);

            // A null after 20 seconds means no request arrived, and it fails the assertion.
            String request = requests.poll(20, TimeUnit.SECONDS);
            assertTrue(request != null && request.contains("PRODUCED_GOOD_QUANTITY"), "request " + request);
            device.publish("plant1/ws1/good", "{\"value\": 2001}".getBytes(StandardCharsets.UTF_8), 1, false);
            // The exact value 2001 sets this reading apart from any count left by an earlier test.
            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) == 2001);
            assertEquals(2001, DatagramFactory.getDatagram(WS).getfHSC1());
            device.publish("plant1/ws1/running", "{\"value\": false}".getBytes(StandardCharsets.UTF_8), 1, false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        } finally {
            // The subscriber is removed before the device client disconnects, and the client is
            // closed even if it is no longer connected.
            MqttSubscriber.removeInstance(WS);
            if (device.isConnected()) {
                device.disconnect();
            }
            device.close();
        }
    }
}
