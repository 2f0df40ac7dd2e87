package com.bellerel.desktop.device;

import java.util.EventObject;

/**
 * One measurement datagram of the PAT device, decoded and as hex text.
 */
public class DatagramEvent extends EventObject {

    private final PatDatagram fPDatagram;
    private final String fReceivedMessage;

    public DatagramEvent(Object source, PatDatagram datagram, String receivedMessage) {
        super(source);
        this.fPDatagram = datagram;
        this.fReceivedMessage = receivedMessage;
    }

    public PatDatagram getfPDatagram() {
        return fPDatagram;
    }

    public String getfReceivedMessage() {
        return fReceivedMessage;
    }
}
