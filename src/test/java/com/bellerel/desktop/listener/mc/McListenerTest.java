/*
 * Runs an MC PLC stub on a loopback port, points the mc.* settings at it with a 200 ms poll
 * interval, builds WS's listener from those settings, and waits for the datagram to show a good
 * count above the stub's start and then a stopped machine. The listener is stopped in finally, and
 * the workstation is restored after each test.
 */
package com.bellerel.desktop.listener.mc;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.enums.PLCDataTypeEnum;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.net.McPlcStub;

/**
 * The Mitsubishi MC listener of the mc.* settings polls the D and M points of workstation 1's MC key
 * settings and maps them onto its datagram. (No device mode of ProtocolDataSetService starts it.)
 */
class McListenerTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void pointsPolledFromTheMcPlcReachTheDatagram() throws Exception {
        McListener listener = null;
        try (McPlcStub plc = new McPlcStub()) {
            int port = plc.start(0, 200);
            // Readings must exceed 70000, so a value at or below the start does not satisfy the
            // wait.
            plc.setCount(70000);
            workstation();
            AppSettings.getInstance().setProperty("mc.host", "127.0.0.1");
            AppSettings.getInstance().setProperty("mc.port", Integer.toString(port));
            AppSettings.getInstance().setProperty("mc.poll.interval.ms", "200");

            // The settings are written first because the listener is created from them here.
            listener = McListener.getOrCreateFromProperties(WS);
            listener.start();

            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 70000);
            assertTrue(DatagramFactory.getDatagram(WS).getfHSC1() > 70000);
            // The running flag is cleared only after a count has arrived, so the later FALSE
            // reading comes from this stub.
            plc.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        } finally {
            if (listener != null) {
                listener.stop();
            }
        }
    }
}
