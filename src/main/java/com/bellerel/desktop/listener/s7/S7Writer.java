package com.bellerel.desktop.listener.s7;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.plc4x.java.api.types.PlcResponseCode;

/**
 * Write side of an S7 listener; holds the callback that reports the result of each write.
 */
public class S7Writer {

    /** Result of one write: workstation, connection, tag alias, address and response code. */
    public interface WriteCallback {
        void onWriteResult(Integer workstationId, String connectionString, String tag, String address, PlcResponseCode responseCode);
    }

    private final Integer workstationId;
    private final S7Config config;
    private final S7ConnectionManager connectionManager;
    private final S7SettingsManager settingsManager;
    private final AtomicBoolean running;
    private volatile WriteCallback callback;

    public S7Writer(Integer workstationId, S7Config config, S7ConnectionManager connectionManager,
                    S7SettingsManager settingsManager, AtomicBoolean running) {
        this.workstationId = workstationId;
        this.config = config;
        this.connectionManager = connectionManager;
        this.settingsManager = settingsManager;
        this.running = running;
    }

    public void setCallback(WriteCallback callback) {
        this.callback = callback;
    }

    public WriteCallback getCallback() {
        return callback;
    }
}
