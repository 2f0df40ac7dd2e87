package com.bellerel.desktop.factory;

import com.bellerel.desktop.datagram.DatagramDto;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Datagrams for the device listeners: a kept datagram per workstation that sources fill value by
 * value (get*), or a fresh one for a reading that carries all values at once (create*).
 */
public final class DatagramFactory {

    private static final ConcurrentHashMap<Integer, DatagramDto> datagrams = new ConcurrentHashMap<>();

    private DatagramFactory() {
    }

    /**
     * The workstation's kept datagram, stamped with the current time.
     */
    public static DatagramDto getDatagram(Integer workstationId) {
        DatagramDto datagram = datagrams.computeIfAbsent(workstationId, DatagramFactory::createDatagram);
        datagram.setCreatDate(new Date());
        return datagram;
    }

    public static DatagramDto createDatagram(Integer workstationId) {
        DatagramDto datagram = new DatagramDto();
        datagram.setDeviceId(workstationId);
        return datagram;
    }
}
