/*
 * Carries the complete frame written to the port, STX through ETX, to bytes listeners after a
 * successful write; the array reference is stored as given.
 */
package com.bellerel.desktop.device;

import java.util.EventObject;

/**
 * A frame written to the PAT device.
 */
public class TransmittedBytesEvent extends EventObject {

    private final byte[] fTransmittedBytes;

    public TransmittedBytesEvent(Object source, byte[] transmittedBytes) {
        super(source);
        this.fTransmittedBytes = transmittedBytes;
    }

    public byte[] getfTransmittedBytes() {
        return fTransmittedBytes;
    }
}
