/*
 * Runs one MC listener per workstation id, wiring a shared connection manager, settings cache,
 * polling manager, data processor and writer around one running flag. start submits runLoop to a
 * single daemon thread. The loop obtains a client, loads settings, starts the polling scheduler
 * and then idles until the flag drops. Errors before polling starts reset the connection and retry
 * after three seconds. stop clears the flag, stops polling, closes the connection, stops the
 * processor worker and shuts down the loop thread, whose interrupt ends runLoop.
 */
package com.bellerel.desktop.listener.mc;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * =========================================================
 * File : McListener.java
 * Purpose: MC listener core per workstation instance
 *
 * Modules split:
 *  - McConnectionManager : connection lifecycle
 *  - McClient            : MC read/write client
 *  - McSettingsCache     : fetch + cache of settings
 *  - McPollingManager    : polling loop + batch read schedule
 *  - McDataProcessor     : map/update dashboard+queues
 *  - McWriter            : writes to MC
 * =========================================================
 */
public class McListener {

    private static final Logger logger = LoggerFactory.getLogger(McListener.class);
    private static final String logPrefix = "MC| McListener |";

    /**
     * One listener per workstation id. Entries are never removed here, so a stopped listener stays
     * registered and can be started again.
     */
    private static final Map<Integer, McListener> instances = new ConcurrentHashMap<>();
    /**
     * Static, so start, stop and creation of every workstation's listener serialize on this single
     * monitor.
     */
    private static final Object lock = new Object();

    private final Integer instanceKey;
    /**
     * Not final because start replaces it after stop has shut it down.
     */
    private ExecutorService mainExecutor;
    private final McConnectionConfig config;

    /**
     * Obtained by config key, so listeners whose configs share a key also share one client.
     */
    private final McConnectionManager connectionManager;
    private final McSettingsCache settingsManager;
    private final McDataProcessor dataProcessor;
    private final McPollingManager pollingManager;
    private final McWriter mcWriter;

    /**
     * Passed to the polling manager and the writer; clearing it makes poll ticks return early even
     * before the scheduler is torn down.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    private McListener(Integer instanceKey, McConnectionConfig config) {
        this.instanceKey = instanceKey;
        this.config = config;

        this.dataProcessor = new McDataProcessor();
        this.settingsManager = new McSettingsCache();
        this.connectionManager = McConnectionManager.getInstance(config);
        this.pollingManager = new McPollingManager(dataProcessor, running);
        this.mcWriter = new McWriter(instanceKey, connectionManager, settingsManager, running);

        this.mainExecutor = newNamedExecutor("McListener-Main-" + instanceKey);
    }

    /**
     * Get or create an MC listener instance for a workstation.
     * This will lazily construct the underlying connection and polling
     * managers based on the provided configuration.
     *
     * @param key workstation identifier
     * @param cfg connection configuration
     * @return listener instance
     */
    public static McListener getOrCreate(Integer key, McConnectionConfig cfg) {
        // The factory runs only for a new key, so cfg is ignored when a listener for the key
        // already exists. The inner lock serializes creation with start and stop.
        return instances.computeIfAbsent(key, k -> {
            synchronized (lock) {
                logger.info("{} CREATE | wsId={} endpoint={}", logPrefix, k, cfg.getEndpoint());
                return new McListener(k, cfg);
            }
        });
    }

    /**
     * Builds a config from application properties with defaults. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException before any listener is created.
     */
    public static McListener getOrCreateFromProperties(Integer key) {
        AppSettings props = AppSettings.getInstance();

        String host = props.getProperty("mc.host", "127.0.0.1");
        int port = Integer.parseInt(props.getProperty("mc.port", "5000"));
        int pollMs = Integer.parseInt(props.getProperty("mc.poll.interval.ms", "500"));
        int timeoutMs = Integer.parseInt(props.getProperty("mc.timeout.ms", "3000"));
        int net = Integer.parseInt(props.getProperty("mc.network.no", "0"));
        int pc = Integer.parseInt(props.getProperty("mc.pc.no", "255"));
        int io = Integer.parseInt(props.getProperty("mc.io.no", "1023"));
        int st = Integer.parseInt(props.getProperty("mc.station.no", "0"));

        McConnectionConfig cfg = new McConnectionConfig.Builder()
                .host(host)
                .port(port)
                .pollInterval(pollMs)
                .timeout(timeoutMs)
                .networkNo(net)
                .pcNo(pc)
                .ioNo(io)
                .stationNo(st)
                .build();

        // A fresh config is built on every call, but it only takes effect the first time this key
        // is seen.
        return getOrCreate(key, cfg);
    }

    /**
     * Retrieve the write helper for this listener.
     *
     * @return MC writer instance
     */
    public McWriter getMcWriter() {
        return mcWriter;
    }

    public void start() {
        synchronized (lock) {
            // A start while the flag is set returns without queuing another loop.
            if (running.get()) {
                logger.info("{} alreadyRunning | wsId={}", logPrefix, instanceKey);
                return;
            }
            // stop shuts this executor down, so a restart needs a new thread.
            if (mainExecutor == null || mainExecutor.isShutdown()) {
                mainExecutor = newNamedExecutor("McListener-Main-" + instanceKey);
            }
        }

        // The flag must be true before runLoop is submitted, otherwise the loop's while condition
        // fails at once and it exits.
        running.set(true);
        // Recreates the processor worker that a previous stop shut down.
        dataProcessor.ensureStarted();
        mainExecutor.submit(this::runLoop);
        logger.info("{} startListener | OK | wsId={}", logPrefix, instanceKey);
    }

    public void stop() {
        synchronized (lock) {
            if (!running.get()) return;

            // Cleared first so that any poll tick still scheduled returns without reading and the
            // idle loop ends.
            running.set(false);
            pollingManager.stopPolling();
            connectionManager.resetConnection();
            dataProcessor.shutdown();
            // shutdownNow interrupts runLoop's sleep, which surfaces as InterruptedException and
            // breaks the loop; it waits up to three seconds for that.
            shutdownExecutor(mainExecutor);

            logger.info("{} stopListener | OK | wsId={}", logPrefix, instanceKey);
        }
    }

    private void runLoop() {
        logger.info("{} runLoop | START | wsId={} endpoint={}", logPrefix, instanceKey, config.getEndpoint());

        while (running.get()) {
            try {
                // Waits on the connection manager's lock; a failed connect lands in the generic
                // catch below.
                McClient client = connectionManager.getOrCreateClient();

                // The cache keeps its first result per workstation, empty or not.
                List<OpcKeySettingDto> settings = settingsManager.getSettings(instanceKey);
                if (settings == null || settings.isEmpty()) {
                    logger.warn("{} runLoop | NO_SETTINGS | wsId={} sleepMs=2000", logPrefix, instanceKey);
                    // If stop interrupts this sleep, sleepQuietly only restores the interrupt
                    // flag; the loop then exits because stop has already cleared running.
                    sleepQuietly(2000);
                    continue;
                }

                // startPolling cancels any earlier schedule, so re-entering here after an error
                // does not leave two pollers running.
                pollingManager.startPolling(instanceKey, client, settings, Duration.ofMillis(config.getPollInterval()));

                // polling runs in its own scheduler; here we just idle
                while (running.get()) {
                    // Idles while the scheduler polls. Exceptions inside poll ticks are caught
                    // there and never reach this loop.
                    Thread.sleep(4000);
                }
            } catch (InterruptedException ie) {
                // Restores the interrupt flag and leaves the loop; this is the path stop uses to
                // end it.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception e) {
                logger.error("{} runLoop | error | wsId={} err={}", logPrefix, instanceKey, e.toString(), e);
                // Closing the client forces the next iteration to connect again before polling
                // restarts.
                connectionManager.resetConnection();
                sleepQuietly(3000);
            }
        }

        logger.info("{} runLoop | EXIT | wsId={}", logPrefix, instanceKey);
    }

    private ExecutorService newNamedExecutor(String name) {
        // Daemon threads, so a listener left running does not keep the JVM alive.
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setName(name);
            t.setDaemon(true);
            return t;
        });
    }

    private void shutdownExecutor(ExecutorService ex) {
        if (ex == null) return;
        ex.shutdownNow();
        try {
            // Waits at most three seconds; a loop still running after that is no longer waited
            // for.
            ex.awaitTermination(3, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
            // Restores the caller's interrupt status instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    private void sleepQuietly(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
