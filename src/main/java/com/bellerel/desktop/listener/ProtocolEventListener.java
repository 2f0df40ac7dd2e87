package com.bellerel.desktop.listener;

import java.util.EventListener;

/**
 * Receives each IoEvent a device listener or the protocol parser dispatches.
 */
public interface ProtocolEventListener extends EventListener {

    void onProtocolEvent(IoEvent event);
}
