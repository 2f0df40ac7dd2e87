package com.bellerel.desktop.listener.s7;

import org.apache.plc4x.java.api.PlcConnection;
import org.apache.plc4x.java.api.PlcDriverManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one PLC4X connection per listener and opens it again when it was lost.
 */
public class S7ConnectionManager {
    private static final Logger LOG = LoggerFactory.getLogger(S7ConnectionManager.class);
    private static final String LOG_PREFIX = "S7| S7ConnectionManager |";

    private final String connectionString;
    private PlcConnection connection;

    private S7ConnectionManager(String connectionString) {
        this.connectionString = connectionString;
    }

    public static S7ConnectionManager create(S7Config config) {
        return create(config.toConnectionString());
    }

    public static S7ConnectionManager create(String connectionString) {
        return new S7ConnectionManager(connectionString);
    }

    /**
     * Returns the open connection, or opens a new one through the PLC4X driver for the URL's
     * protocol; throws when no driver or PLC answers.
     */
    public synchronized PlcConnection getOrCreateConnection() throws Exception {
        if (connection != null && connection.isConnected()) {
            return connection;
        }
        disconnect();
        LOG.info("{} connect | connStr={}", LOG_PREFIX, connectionString);
        // getConnection returns the connection already set up; its connected flag may follow a
        // moment later, and a second connect() would open a new channel and drop this one.
        PlcConnection conn = PlcDriverManager.getDefault().getConnectionManager().getConnection(connectionString);
        connection = conn;
        return conn;
    }

    public synchronized void disconnect() {
        if (connection != null) {
            try {
                connection.close();
            } catch (Exception e) {
                LOG.warn("{} disconnect | connStr={} err={}", LOG_PREFIX, connectionString, e.toString());
            } finally {
                connection = null;
            }
        }
    }
}
