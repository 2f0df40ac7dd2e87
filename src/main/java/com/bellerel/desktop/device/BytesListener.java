package com.bellerel.desktop.device;

import java.util.EventListener;

/**
 * Receives the bytes written to the PAT device.
 */
public interface BytesListener extends EventListener {

    void onBytesTransmitted(TransmittedBytesEvent event);
}
