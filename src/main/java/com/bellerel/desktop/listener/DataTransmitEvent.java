package com.bellerel.desktop.listener;

import java.util.EventObject;

/**
 * One command sent to an IO device: the bytes written (null for MQTT), the target device id, the
 * command name (header) and the text value sent instead of bytes.
 */
public class DataTransmitEvent extends EventObject {

    private final byte[] fTransmittedBytes;
    private final int deviceId;
    private final String header;
    private final String value;

    public DataTransmitEvent(Object source, byte[] transmittedBytes, int deviceId, String header, String value) {
        super(source);
        this.fTransmittedBytes = transmittedBytes;
        this.deviceId = deviceId;
        this.header = header;
        this.value = value;
    }

    public byte[] getfTransmittedBytes() {
        return fTransmittedBytes;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getHeader() {
        return header;
    }

    public String getValue() {
        return value;
    }
}
