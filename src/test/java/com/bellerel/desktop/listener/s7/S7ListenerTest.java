/*
 * Starts GENERIC device mode for the shared test workstation, with its S7 settings pointing at a
 * local S7PlcStub. It then waits until the stub's counter and running flag arrive as
 * PRODUCED_GOOD_QUANTITY and MACHINE_RUNNING readings and in the datagram's fHSC1. A write
 * callback is set on the workstation's S7Listener before startIoDevice runs. After the start, the
 * test checks that the listener still holds that same callback object.
 */
package com.bellerel.desktop.listener.s7;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertSame;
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
 * GENERIC device mode with a workstation on a Siemens S7: the listener polls the tags of the S7 key
 * settings through PLC4X and maps them onto the workstation's datagram.
 */
class S7ListenerTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void tagsPolledFromTheS7ReachTheDatagram() throws Exception {
        try (S7PlcStub plc = new S7PlcStub()) {
            int port = plc.start(0, 200);
            // The counter starts at 3000, so both checks below pass only once a polled value above
            // that count has arrived.
            plc.setCount(3000);
            WorkStationDto2 workstation = workstation();
            workstation.setS7Active(true);
            workstation.setS7Host("127.0.0.1");
            workstation.setS7Port(Integer.toString(port));
            workstation.setS7Rack(0);
            workstation.setS7Slot(1);
            workstation.setS7PollingInterval(200L);
            workstation.setS7CntrlType("S7_1200");

            // a caller's own write callback, set on the workstation's listener before it starts
            S7Writer.WriteCallback writeCallback = (wsId, connStr, tag, addr, rc) -> { };
            // Built with the same host, port, rack, slot, interval and controller type as the
            // workstation settings above. The later getInstance(WS) calls look the listener up by
            // WS alone.
            S7Listener.getInstance(WS, new S7Config.S7ConfigBuilder().host("127.0.0.1").port(port).rack(0).slot(1)
                    .pollingInterval(200).controllerType("S7_1200").build()).setWriteCallback(writeCallback);

            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.GENERIC, WS);

            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 3000);
            assertTrue(DatagramFactory.getDatagram(WS).getfHSC1() > 3000);
            assertSame(writeCallback, S7Listener.getInstance(WS).getS7Writer().getCallback(), "the listener replaced the caller's write callback");
            // Clearing the stub's running flag must end in a MACHINE_RUNNING reading equal to
            // Boolean.FALSE.
            plc.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);
        } finally {
            // Stops the listener even when an assertion fails, after the stub itself has been
            // closed by the try-with-resources.
            S7Listener.getInstance(WS).stop();
        }
    }
}
