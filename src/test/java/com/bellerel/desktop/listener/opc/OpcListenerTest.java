/*
 * Two tests each run an OPC UA server stub on a loopback port, point the OPC properties at it,
 * start OPC device mode for WS and wait for readings. The first test also waits for a stopped
 * machine; the second names the server by its endpoint URL alone. In finally the listener is
 * stopped and removed and the saved properties are put back, and the workstation is restored after
 * each test.
 */
package com.bellerel.desktop.listener.opc;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.PLCDataTypeEnum;

import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.net.OpcUaServerStub;

/**
 * OPC device mode: the listener subscribes to the nodes of workstation 1's OPC key settings on the
 * server of opc.properties, and each change becomes the workstation's datagram.
 */
class OpcListenerTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void nodeChangesOfTheOpcServerReachTheDatagram() throws Exception {
        Properties opc = AppSettings.getInstance().getOpcProperties();
        // A copy is taken before any change, and putAll in finally writes its values back over the
        // changed or removed keys.
        Properties shipped = (Properties) opc.clone();
        try (OpcUaServerStub server = new OpcUaServerStub()) {
            int port = server.start(0, 200);
            server.setCount(1000);
            workstation();
            opc.setProperty("opc.endpoint.url", "opc.tcp://127.0.0.1:" + port);
            opc.setProperty("opc.port", Integer.toString(port));

            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.OPC, WS);

            // Readings must exceed the stub's start of 1000 before the machine is stopped.
            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 1000);
            assertTrue(DatagramFactory.getDatagram(WS).getfHSC1() > 1000);
            server.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        } finally {
            // The listener is stopped before the properties are put back.
            OpcListener.getInstance().stopAndRemove();
            opc.putAll(shipped);
        }
    }

    @Test
    void anEndpointUrlAloneNamesTheServer() throws Exception {
        Properties opc = AppSettings.getInstance().getOpcProperties();
        Properties shipped = (Properties) opc.clone();
        try (OpcUaServerStub server = new OpcUaServerStub()) {
            int port = server.start(0, 200);
            server.setCount(5000);
            workstation();
            // With the host name and port removed, the test passes only if the listener reaches
            // the server through the endpoint URL alone.
            opc.remove("opc.host.name");
            opc.remove("opc.port");
            opc.setProperty("opc.endpoint.url", "opc.tcp://127.0.0.1:" + port);

            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.OPC, WS);

            // Only a count above the stub's start of 5000 is checked here.
            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 5000);
        } finally {
            OpcListener.getInstance().stopAndRemove();
            opc.putAll(shipped);
        }
    }
}
