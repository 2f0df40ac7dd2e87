package com.bellerel.desktop.device;

import java.util.EventObject;

/**
 * A reply of the PAT device as text: the frame in hex, or "Error" for a frame that failed its
 * checks.
 */
public class ReceivedMessageEvent extends EventObject {

    private final String fReceivedMessage;

    public ReceivedMessageEvent(Object source, String receivedMessage) {
        super(source);
        this.fReceivedMessage = receivedMessage;
    }

    public String getfReceivedMessage() {
        return fReceivedMessage;
    }
}
