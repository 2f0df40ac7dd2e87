package com.bellerel.desktop.listener;

import java.util.EventListener;

/**
 * Receives each DataTransmitEvent after a command went out to an IO device.
 */
public interface DataTransmitEventListener extends EventListener {

    void onEventObject(DataTransmitEvent event);
}
