package com.bellerel.desktop.listener;

import com.bellerel.desktop.service.IoDataService;

/**
 * Holds the IO data service that counts for the running device mode, so that forms can preset
 * its counters. The service registers itself when it starts.
 */
public final class IoDeviceRegistry {

    private static volatile IoDataService ioDevice;

    private IoDeviceRegistry() {
    }

    public static IoDataService getIODevice() {
        return ioDevice;
    }

    public static void setIODevice(IoDataService device) {
        ioDevice = device;
    }
}
