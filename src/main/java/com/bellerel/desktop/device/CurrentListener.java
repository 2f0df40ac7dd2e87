package com.bellerel.desktop.device;

import java.util.EventListener;

/**
 * Receives the current limits the PAT device reports back.
 */
public interface CurrentListener extends EventListener {

    void onCurrentReceived(CurrentEvent event);
}
