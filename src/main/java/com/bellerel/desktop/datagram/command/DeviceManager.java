/*
 * Each public method picks a fixed data field and channel, and all of them go through request,
 * which encodes a GET frame with FrameEncoder and hands it to ProtocolDataSetService for the given
 * workstation. The only state is the lazily created shared instance. The numbered methods map in
 * runs: 1 to 4 filter, 5 to 12 input timeout, 13 to 16 standby time, 17 to 20 cycle timeout.
 */
package com.bellerel.desktop.datagram.command;

import com.bellerel.desktop.datagram.FrameEncoder;
import com.bellerel.desktop.datagram.FrameEncoder.CommandType;
import com.bellerel.desktop.datagram.FrameEncoder.DataField;
import com.bellerel.desktop.datagram.FrameEncoder.IoChannel;
import com.bellerel.desktop.datagram.ProtocolDataSetService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks an I/O card for its stored settings with GET frames. The card answers with a getter reply
 * that SerialPortListener shows in the settings panel. Filter, standby and cycle timeout are read
 * for HSC 1 to 4, the input timeout for IO 0 to 7, and the energy control thresholds.
 */
public class DeviceManager {

    private static final Logger logger = LoggerFactory.getLogger(DeviceManager.class);
    /**
     * Created on the first getInstance call and never replaced.
     */
    private static DeviceManager instance;

    private DeviceManager() {
    }

    /**
     * synchronized so that two threads making the first call still share one instance.
     */
    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    /**
     * The caller's value fills bytes 4 to 7 big-endian even though the frame only asks; for
     * HSC_FILTER on HSC_2 with value 0 the frame is 7E 01 03 02 00 00 00 00 23. The data field's
     * enum name goes to writeData with the frame, and the fourth argument is always null.
     */
    private void request(DataField dataField, IoChannel channel, int value, Integer workstationId) {
        byte[] data = FrameEncoder.encode(CommandType.GET, dataField, channel, value);
        logger.info("DeviceManager | request | {} {} workstationId: {}", dataField, channel, workstationId);
        ProtocolDataSetService.getInstance().writeData(data, workstationId, dataField.name(), null);
    }

    /**
     * Commands 1 to 4 ask for the filter of HSC 1 to 4, in order.
     */
    public void sendCommand1(int value, Integer workstationId) {
        request(DataField.HSC_FILTER, IoChannel.HSC_1, value, workstationId);
    }

    public void sendCommand2(int value, Integer workstationId) {
        request(DataField.HSC_FILTER, IoChannel.HSC_2, value, workstationId);
    }

    public void sendCommand3(int value, Integer workstationId) {
        request(DataField.HSC_FILTER, IoChannel.HSC_3, value, workstationId);
    }

    public void sendCommand4(int value, Integer workstationId) {
        request(DataField.HSC_FILTER, IoChannel.HSC_4, value, workstationId);
    }

    /**
     * Commands 5 to 12 map to IO 0 to 7, so the channel is the command number minus five:
     * sendCommand9 asks for IO_4.
     */
    public void sendCommand5(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_0, value, workstationId);
    }

    public void sendCommand6(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_1, value, workstationId);
    }

    public void sendCommand7(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_2, value, workstationId);
    }

    public void sendCommand8(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_3, value, workstationId);
    }

    public void sendCommand9(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_4, value, workstationId);
    }

    public void sendCommand10(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_5, value, workstationId);
    }

    public void sendCommand11(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_6, value, workstationId);
    }

    public void sendCommand12(int value, Integer workstationId) {
        request(DataField.INPUT_TIMEOUT, IoChannel.IO_7, value, workstationId);
    }

    /**
     * Commands 13 to 16 ask for the standby time of HSC 1 to 4.
     */
    public void sendCommand13(int value, Integer workstationId) {
        request(DataField.HSC_STANDBY_TIME, IoChannel.HSC_1, value, workstationId);
    }

    public void sendCommand14(int value, Integer workstationId) {
        request(DataField.HSC_STANDBY_TIME, IoChannel.HSC_2, value, workstationId);
    }

    public void sendCommand15(int value, Integer workstationId) {
        request(DataField.HSC_STANDBY_TIME, IoChannel.HSC_3, value, workstationId);
    }

    public void sendCommand16(int value, Integer workstationId) {
        request(DataField.HSC_STANDBY_TIME, IoChannel.HSC_4, value, workstationId);
    }

    /**
     * Commands 17 to 20 ask for the cycle timeout of HSC 1 to 4.
     */
    public void sendCommand17(int value, Integer workstationId) {
        request(DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_1, value, workstationId);
    }

    public void sendCommand18(int value, Integer workstationId) {
        request(DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_2, value, workstationId);
    }

    public void sendCommand19(int value, Integer workstationId) {
        request(DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_3, value, workstationId);
    }

    public void sendCommand20(int value, Integer workstationId) {
        request(DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_4, value, workstationId);
    }

    /**
     * Despite the set prefix this sends a GET, asking for the current threshold of the energy
     * control (channel 3).
     */
    public void setOutputA(int value, Integer workstationId) {
        request(DataField.IO_CONTROL_WITH_ENERGY, IoChannel.IO_CONTROL_CURRENT_THRESHOLD, value, workstationId);
    }

    /**
     * Also a GET, for the voltage threshold of the energy control (channel 2).
     */
    public void setOutputB(int value, Integer workstationId) {
        request(DataField.IO_CONTROL_WITH_ENERGY, IoChannel.IO_CONTROL_VOLTAGE_THRESHOLD, value, workstationId);
    }
}
