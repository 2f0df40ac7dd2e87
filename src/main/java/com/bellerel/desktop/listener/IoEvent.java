/*
 * Carries one reading from an IO device to the protocol listeners, together with the received text
 * and the device id. One constructor fills the datagram and leaves the energy values null, and the
 * other does the reverse, so a listener can tell the two kinds apart by which getter returns
 * non-null.
 */
package com.bellerel.desktop.listener;

import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dto2.EnergyDto;

import java.util.Date;
import java.util.EventObject;

/**
 * One reading of an IO device handed to the protocol listeners: the decoded datagram or the
 * energy values, the received message text and the device (workstation) id.
 */
public class IoEvent extends EventObject {

    private final String fReceivedMessage;
    private final DatagramDto fPDatagram;
    private final EnergyDto energyDto;
    private final int deviceId;
    /**
     * Stamped when the event is built, not when the device sent the data, so it also counts any
     * delay before dispatch.
     */
    private final Date date = new Date();

    /**
     * Datagram form: getEnergyDto returns null for events built here.
     */
    public IoEvent(Object source, String receivedMessage, DatagramDto datagram, int deviceId) {
        super(source);
        this.fReceivedMessage = receivedMessage;
        this.fPDatagram = datagram;
        this.energyDto = null;
        this.deviceId = deviceId;
    }

    /**
     * Energy form: getfPDatagram returns null for events built here.
     */
    public IoEvent(Object source, String receivedMessage, EnergyDto energyDto, int deviceId) {
        super(source);
        this.fReceivedMessage = receivedMessage;
        this.fPDatagram = null;
        this.energyDto = energyDto;
        this.deviceId = deviceId;
    }

    public String getfReceivedMessage() {
        return fReceivedMessage;
    }

    public DatagramDto getfPDatagram() {
        return fPDatagram;
    }

    public EnergyDto getEnergyDto() {
        return energyDto;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public String toString() {
        return "IoEvent{deviceId=" + deviceId + ", message=" + fReceivedMessage + ", date=" + date + '}';
    }
}
