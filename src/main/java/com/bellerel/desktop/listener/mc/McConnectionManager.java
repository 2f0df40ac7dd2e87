/*
 * Shares one MC client per connection-config key and rebuilds it when reuse fails. getInstance
 * returns the same manager for every config with an equal key, so all callers on that key share
 * one client field and one connected flag. getOrCreateClient probes the current client with
 * ensureConnected; on failure it closes that client through resetConnection and builds a
 * replacement. A failed build also resets and then rethrows. Client changes happen under the
 * manager's monitor, while isConnected reads the atomic flag without locking.
 */
package com.bellerel.desktop.listener.mc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * =========================================================
 * File : McConnectionManager.java
 * Purpose: Singleton-per-key MC connection lifecycle manager.
 *
 * Notes:
 * - Keep manager stable, recreate McClient when reusing the current one fails
 * - Singleton instance is stable per McConnectionConfig key
 * =========================================================
 */
public class McConnectionManager {

    private static final Logger logger = LoggerFactory.getLogger(McConnectionManager.class);
    private static final String logPrefix = "MC| McConnectionManager |";

    /**
     * Registry keyed by McConnectionConfig.getKey(); entries are only added here, never removed.
     */
    private static final Map<String, McConnectionManager> instances = new ConcurrentHashMap<>();

    private final McConnectionConfig config;
    private final String key;

    private McClient client;
    private final AtomicBoolean connected = new AtomicBoolean(false);

    private McConnectionManager(McConnectionConfig config) {
        this.key = config.getKey();
        this.config = config;
    }

    public static McConnectionManager getInstance(McConnectionConfig config) {
        String k = config.getKey();
        // computeIfAbsent runs the factory at most once per key, so a later config with the same
        // key but different settings gets the existing manager, which keeps its first config.
        return instances.computeIfAbsent(k, key -> {
            logger.info("{} getInstance | CREATE | key={} endpoint={}", logPrefix, key, config.getEndpoint());
            return new McConnectionManager(config);
        });
    }

    /**
     * Get a ready client. If reusing the current client fails, reset and build a new one.
     */
    public synchronized McClient getOrCreateClient() throws Exception {
        // Reuse requires both a stored client and the connected flag. ensureConnected acts as a
        // live probe, and any exception from it drops the old client so that the fall-through
        // below builds a fresh one.
        if (client != null && connected.get()) {
            try {
                client.ensureConnected();
                return client;
            } catch (Exception e1) {
                logger.warn("{} getOrCreateClient | reuse_fail | key={} err={}", logPrefix, key, e1.toString());
                resetConnection();
            }
        }
        return createNewClient();
    }

    /**
     * Called only from getOrCreateClient, so it runs under that method's monitor.
     */
    private McClient createNewClient() throws Exception {
        long t0 = System.currentTimeMillis();
        logger.info("{} createNewClient | connecting | key={} endpoint={}", logPrefix, key, config.getEndpoint());

        try {
            McClient c = new McClient(config);
            c.ensureConnected();

            long ms = System.currentTimeMillis() - t0;
            // The field and flag are set only after ensureConnected succeeds, so callers of
            // getOrCreateClient only receive a client whose connect step passed.
            client = c;
            connected.set(true);

            logger.info("{} createNewClient | connected | key={} ms={}", logPrefix, key, ms);
            return c;

        } catch (Exception ex) {
            long ms = System.currentTimeMillis() - t0;
            logger.error("{} CONNECT | fail | key={} ms={} endpoint={} err={}",
                    logPrefix, key, ms, config.getEndpoint(), ex.toString(), ex);
            // Clears any client still stored before the exception reaches the caller, such as
            // McListener's run loop, which then resets and retries.
            resetConnection();
            throw ex;
        }
    }

    /**
     * Synchronized so it cannot interleave with getOrCreateClient on another thread; with no
     * client stored it only logs.
     */
    public synchronized void resetConnection() {
        logger.info("{} resetConnection | key={} endpoint={}", logPrefix, key, config.getEndpoint());
        if (client != null) {
            try {
                client.close();
            } catch (Exception e1) {
                logger.warn("{} close fail | key={}", logPrefix, key, e1);
            } finally {
                // Cleared in finally, so a close that throws still leaves the manager in the
                // no-client state that getOrCreateClient treats as needing a new client.
                client = null;
                connected.set(false);
            }
        }
    }

    /**
     * Lock-free read of the flag; it stays true while a reset is still closing the client.
     */
    public boolean isConnected() {
        return connected.get();
    }
}
