package com.bellerel.desktop.device;

import java.util.EventListener;

/**
 * Receives each other reply of the PAT device.
 */
public interface ReceivedMessageListener extends EventListener {

    void onMessageReceived(ReceivedMessageEvent event);
}
