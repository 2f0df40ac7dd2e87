package com.bellerel.multidevice;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.tcp.TcpServerListener;

/**
 * The IIoT cards of several workstations (MULTIPLE_IIOT device source): the same commands as the
 * serial card, sent through ProtocolDataSetService, which reaches each card over the TCP server.
 */
public class MultipleIIotDevice extends IIotDevice {

    /** The card's clear-counters frame. */
    private static final byte[] CLEAR_COMMAND = {0x7e, (byte) 0xee, (byte) 0xee, (byte) 0xee, 0x23};

    private static MultipleIIotDevice instance;

    private MultipleIIotDevice() {
    }

    public static synchronized MultipleIIotDevice getInstance() {
        if (instance == null) {
            instance = new MultipleIIotDevice();
        }
        return instance;
    }

    @Override
    protected DeviceCommands device() {
        return ProtocolDataSetService.getInstance();
    }

    /** A null device clears the card of this panel's workstation. */
    @Override
    public void clear(Integer deviceId) {
        TcpServerListener.write(CLEAR_COMMAND, deviceId != null ? deviceId : AppContext.getInstance().getWorkstationId());
    }

    /** The cards send on their own schedule; beginUpdate paused no poll cycle, so none is restarted. */
    @Override
    public void endUpdate() {
    }
}
