package com.bellerel.desktop.device;

import java.util.EventListener;

/**
 * Receives each measurement datagram of the PAT device.
 */
public interface PatDatagramListener extends EventListener {

    void onDatagramReceived(DatagramEvent event);
}
