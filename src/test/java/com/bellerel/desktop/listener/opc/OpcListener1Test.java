package com.bellerel.desktop.listener.opc;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.enums.PLCDataTypeEnum;

import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.net.OpcUaServerStub;

/**
 * OpcListener1's main: it subscribes, for the panel's workstations, to the nodes of their OPC key
 * settings on the server of opc.properties, and each change reaches the workstation's datagram.
 */
class OpcListener1Test {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void theMainSubscribesAndNodeChangesReachTheDatagram() throws Exception {
        TerminalTestSupport.start();
        Properties opc = AppSettings.getInstance().getOpcProperties();
        Properties shipped = (Properties) opc.clone();
        try (OpcUaServerStub server = new OpcUaServerStub()) {
            int port = server.start(0, 200);
            server.setCount(3000);
            // as in its own JVM, where nothing has put the panel's workstations there: main does
            AppContext.panelWorkStationList.clear();
            opc.setProperty("opc.endpoint.url", "opc.tcp://127.0.0.1:" + port);
            opc.setProperty("opc.port", Integer.toString(port));

            OpcListener1.main(new String[0]);

            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 3000);
            assertTrue(DatagramFactory.getDatagram(WS).getfHSC1() > 3000);
            server.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        } finally {
            opc.putAll(shipped);
        }
    }
}
