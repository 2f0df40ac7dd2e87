/*
 * Takes the same steps as the plain S7 case, but the connector is switched on with setS7LActive.
 * The workstation's S7 host, port, rack, slot, interval and controller type point at a local
 * S7PlcStub, and GENERIC mode is started. The test then waits for the stub's count and running
 * flag to reach the readings and the datagram.
 */
package com.bellerel.desktop.listener.s7light;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.PLCDataTypeEnum;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.net.S7PlcStub;

/**
 * GENERIC device mode with a workstation on the S7 light connector: it polls the tags of the S7
 * light key settings and maps them onto the workstation's datagram.
 */
class S7LightListenerTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void tagsPolledFromTheS7ReachTheDatagram() throws Exception {
        try (S7PlcStub plc = new S7PlcStub()) {
            int port = plc.start(0, 200);
            // Starting at 4000 means the checks below pass only after a polled value above that
            // count has been mapped.
            plc.setCount(4000);
            WorkStationDto2 workstation = workstation();
            workstation.setS7LActive(true);
            workstation.setS7Host("127.0.0.1");
            workstation.setS7Port(Integer.toString(port));
            workstation.setS7Rack(0);
            workstation.setS7Slot(1);
            workstation.setS7PollingInterval(200L);
            workstation.setS7CntrlType("S7_1200");

            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.GENERIC, WS);

            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 4000);
            assertTrue(DatagramFactory.getDatagram(WS).getfHSC1() > 4000);
            // Clearing the stub's running flag must end in a MACHINE_RUNNING reading of
            // Boolean.FALSE. Here only the stub is closed afterwards; no listener is stopped.
            plc.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        }
    }
}
