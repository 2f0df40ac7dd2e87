/*
 * Runs a Modbus device stub on a loopback port, sets WS's Modbus settings to it with 200 ms
 * polling, and starts MODBUS device mode. It waits for a good count above 400 and then a stopped
 * machine, and finally writes the reset-counter register through the master found for that host
 * and port. The workstation is restored after each test.
 */
package com.bellerel.desktop.listener.modbus;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.listener.ListenerTestSupport.awaitReading;
import static com.bellerel.desktop.listener.ListenerTestSupport.number;
import static com.bellerel.desktop.listener.ListenerTestSupport.restore;
import static com.bellerel.desktop.listener.ListenerTestSupport.workstation;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.PLCDataTypeEnum;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.net.ModbusDeviceStub;

/**
 * MODBUS device mode: the master polls the holding registers of workstation 1's Modbus key settings
 * into its datagrams, and the counter reset the terminal sends reaches the device.
 */
class ModbusMasterTest {

    @AfterEach
    void restoreWorkstation() {
        restore();
    }

    @Test
    void registersReachTheDatagramAndTheCounterResetReachesTheDevice() throws Exception {
        try (ModbusDeviceStub device = new ModbusDeviceStub()) {
            int port = device.start(0, 200);
            device.setCount(400);
            // The Modbus settings are applied to the workstation returned here, and the AfterEach
            // restore puts it back.
            WorkStationDto2 workstation = workstation();
            workstation.setModbusActive(true);
            workstation.setModbusHost("127.0.0.1");
            workstation.setModbusPort(Integer.toString(port));
            workstation.setModbusPollingInterval(200);

            // Device mode is started only after every Modbus setting is in place.
            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MODBUS, WS);

            awaitReading(PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY, v -> number(v) > 400);
            device.setRunning(false);
            awaitReading(PLCDataTypeEnum.MACHINE_RUNNING, Boolean.FALSE::equals);

            // The master is looked up by host and port, and "1" is written to the register named
            // by RESET_COUNTER's message. The count is checked right after the call with no wait,
            // so the write must already reach the stub when writeSingleRegister returns.
            ModbusMaster.find("127.0.0.1", port).writeSingleRegister(WS, PLCDataTypeEnum.RESET_COUNTER.getMessage(), "1");
            assertEquals(0, device.getCount());
        }
    }
}
