/*
 * Keeps one background loop per workstation that connects through S7ConnectionManager, loads the
 * S7 light tag settings and hands connection, settings and poll interval to S7LightPollingManager,
 * which is built with the same running flag. Every 4 s the loop checks the link; once it drops,
 * polling stops and the next pass reconnects. The loop ends only when the flag is cleared, the
 * thread is interrupted or no settings are found.
 */
package com.bellerel.desktop.listener.s7light;

import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.desktop.listener.s7.DataProcessor;
import com.bellerel.desktop.listener.s7.S7ConnectionManager;
import com.bellerel.desktop.listener.s7.S7SettingsManager;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.plc4x.java.api.PlcConnection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S7 light listener of one workstation: connects, loads the S7 light settings and polls them at
 * the configured interval until stopped; a failure drops the connection and retries after 3 s.
 */
public class S7LightListener {
    private static final Logger logger = LoggerFactory.getLogger(S7LightListener.class);
    private static final String logTag = "S7L| S7LightListener |";

    /**
     * Shared by every caller: one listener per workstation key, and nothing in this class ever
     * removes one.
     */
    private static final Map<Integer, S7LightListener> instances = new ConcurrentHashMap<>();

    private final Integer workstationId;
    private final S7LightConfig config;
    private final S7ConnectionManager connectionManager;
    private final S7SettingsManager settingsManager = new S7SettingsManager();
    private final DataProcessor dataProcessor = new DataProcessor();
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final S7LightPollingManager pollingManager = new S7LightPollingManager(dataProcessor, running);
    private ExecutorService executor;

    private S7LightListener(Integer workstationId, S7LightConfig config) {
        this.workstationId = workstationId;
        this.config = config;
        this.connectionManager = S7ConnectionManager.create(config.toConnectionString());
    }

    /** cfg is used only when no listener exists for the key yet. */
    public static S7LightListener getInstance(Integer key, S7LightConfig cfg) {
        // computeIfAbsent runs the factory at most once per key, even under concurrent calls; the
        // result of ProtocolDataParsingService.getInstance() is not kept.
        return instances.computeIfAbsent(key, id -> {
            ProtocolDataParsingService.getInstance();
            logger.info("{} getInstance | CREATE | wsId={} connStr={}", logTag, id, cfg.toConnectionString());
            return new S7LightListener(id, cfg);
        });
    }

    public synchronized void start() {
        // Because start is synchronized and checks the flag first, two calls cannot launch two
        // loops for one workstation.
        if (running.get()) {
            logger.info("{} start | alreadyRunning | wsId={}", logTag, workstationId);
            return;
        }
        // A fresh executor is made on each start; its daemon thread does not keep the JVM alive at
        // exit.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("S7LightListener-Main-" + workstationId);
            t.setDaemon(true);
            return t;
        });
        // The flag must be set before submitting, or runLoop could read false and return at once.
        running.set(true);
        dataProcessor.start();
        executor.submit(this::runLoop);
        logger.info("{} start | wsId={} connStr={}", logTag, workstationId, config.toConnectionString());
    }

    private void runLoop() {
        while (running.get()) {
            try {
                PlcConnection conn = connectionManager.getOrCreateConnection();
                List<OpcKeySettingDto> settings = settingsManager.getS7LightOpcKeySettings(workstationId);
                // Without settings the loop shuts itself down, closing the connection and clearing
                // the flag, so only a new start() polls again.
                if (settings == null || settings.isEmpty()) {
                    logger.warn("{} runLoop | NO_SETTINGS | wsId={}", logTag, workstationId);
                    connectionManager.disconnect();
                    running.set(false);
                    break;
                }
                pollingManager.startPolling(workstationId, conn, settings, Duration.ofMillis(config.getPollInterval()));
                // The do-while waits at least 4 s before the first check and keeps polling while
                // running and connected; a drop leads to stopPolling, disconnect and a fresh
                // connect on the next pass.
                do {
                    Thread.sleep(4000);
                } while (running.get() && conn.isConnected());
                pollingManager.stopPolling();
                connectionManager.disconnect();
            } catch (InterruptedException ie) {
                // Restores the thread's interrupt flag and leaves the loop without reconnecting.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception ex) {
                // Any other failure, such as a failed connect, tears down polling and the
                // connection, then pauses 3 s before the next attempt.
                logger.error("{} runLoop | error | wsId={} err={}", logTag, workstationId, ex.toString(), ex);
                pollingManager.stopPolling();
                connectionManager.disconnect();
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        logger.info("{} runLoop | exit | wsId={}", logTag, workstationId);
    }
}
