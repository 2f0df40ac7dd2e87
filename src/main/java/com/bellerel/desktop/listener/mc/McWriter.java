package com.bellerel.desktop.listener.mc;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Write side of an MC listener, sharing the listener's connection, settings and running flag.
 */
public class McWriter {

    private final Integer workstationId;
    private final McConnectionManager connectionManager;
    private final McSettingsCache settingsCache;
    private final AtomicBoolean running;

    public McWriter(Integer workstationId, McConnectionManager connectionManager, McSettingsCache settingsCache, AtomicBoolean running) {
        this.workstationId = workstationId;
        this.connectionManager = connectionManager;
        this.settingsCache = settingsCache;
        this.running = running;
    }
}
