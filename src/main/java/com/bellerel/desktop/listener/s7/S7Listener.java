/*
 * Keeps one listener per workstation key that connects to an S7 controller through PLC4X, loads
 * that workstation's read settings, hands them to a subscription or to a polling fallback, and
 * then idles until it is stopped. getInstance creates or returns the shared instance. start runs
 * runLoop on a single daemon thread. stop clears the running flag, stops polling, disconnects and
 * shuts that thread down. The same running flag is passed to the subscription manager and the
 * writer, and one static lock serializes start and stop across all instances.
 */
package com.bellerel.desktop.listener.s7;

import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.plc4x.java.api.PlcConnection;
import org.apache.plc4x.java.api.model.PlcSubscriptionHandle;
import org.apache.plc4x.java.api.types.PlcResponseCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * S7 listener facade based on Apache PLC4X.
 */
public class S7Listener {
    private static final Logger LOG = LoggerFactory.getLogger(S7Listener.class);
    private static final String LOG_PREFIX = "S7| S7Listener |";

    /**
     * Holds one listener per workstation key for the whole process; a second getInstance call with
     * the same key returns the first instance and ignores its config.
     */
    private static final Map<Integer, S7Listener> INSTANCES = new ConcurrentHashMap<>();
    /**
     * A single static lock shared by every instance, so starting or stopping different
     * workstations also happens one at a time, and instance creation is guarded by it too.
     */
    private static final Object LOCK = new Object();

    private static final String HOST_PROP = "s7.host";
    private static final String PORT_PROP = "s7.port";
    private static final String RACK_PROP = "s7.remote.rack";
    private static final String SLOT_PROP = "s7.remote.slot";
    private static final String POLL_INTERVAL_PROP = "s7.poll.interval.ms";
    private static final String CONTROLLER_TYPE_PROP = "s7.controller.type";

    /**
     * Fallbacks used by getInstance(Integer) when a property is missing; 102 is the standard
     * ISO-on-TCP port that S7 uses.
     */
    private static final int DEFAULT_PORT = 102;
    private static final int DEFAULT_RACK = 0;
    private static final int DEFAULT_SLOT = 1;
    private static final int DEFAULT_POLL_INTERVAL_MS = 500;

    private final Integer workstationId;
    /**
     * Not final because stop shuts the executor down and start replaces a shut-down executor with
     * a new one.
     */
    private ExecutorService executor;

    private final S7Config config;
    private final S7ConnectionManager connectionManager;
    private final S7SettingsManager settingsManager;
    private final DataProcessor pollingState;
    private final S7SubscriptionManager subscriptionPoller;
    private final S7Writer writer;

    /**
     * The same AtomicBoolean object is handed to the subscription manager and the writer, so
     * clearing it here is seen by both.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Volatile because runLoop's thread writes it while stop, on the caller's thread, resets it.
     */
    private volatile List<PlcSubscriptionHandle> subscriptionHandles = List.of();

    /**
     * Builds all collaborators around one DataProcessor and one running flag; the executor is
     * created here, but no task is submitted until start.
     */
    private S7Listener(Integer instanceKey, S7Config config) {
        this.workstationId = instanceKey;
        this.config = config;
        this.pollingState = new DataProcessor();
        this.settingsManager = new S7SettingsManager();
        this.connectionManager = S7ConnectionManager.create(config);
        this.subscriptionPoller = new S7SubscriptionManager(pollingState, running);
        this.writer = new S7Writer(instanceKey, config, connectionManager, settingsManager, running);
        this.executor = createExecutor("S7Listener-Main-" + instanceKey);
    }

    /**
     * computeIfAbsent runs the factory at most once per key, so cfg only matters on the first
     * call; the parsing service is initialized before the listener is built, and a null key is
     * rejected by ConcurrentHashMap with a NullPointerException.
     */
    public static S7Listener getInstance(Integer key, S7Config cfg) {
        LOG.debug("{} getInstance | ENTER | wsId={} cfgNull={} connStr={}", LOG_PREFIX, key, cfg == null, cfg == null ? "<null>" : cfg.toConnectionString());
        return INSTANCES.computeIfAbsent(key, id -> {
            synchronized (LOCK) {
                ProtocolDataParsingService.getInstance();
                LOG.info("{} getInstance | CREATE | wsId={} connStr={}", LOG_PREFIX, id, cfg == null ? "<null>" : cfg.toConnectionString());
                return new S7Listener(id, cfg);
            }
        });
    }

    /**
     * Each property is read as a string and parsed, so a non-numeric value throws
     * NumberFormatException before any lookup; with s7.port, s7.remote.rack and s7.remote.slot
     * missing, the result is port 102, rack 0, slot 1. The config is built on every call and
     * thrown away when an instance already exists.
     */
    public static S7Listener getInstance(Integer key) {
        AppSettings props = AppSettings.getInstance();
        String host = props.getString(HOST_PROP, "127.0.0.1");
        int port = Integer.parseInt(props.getString(PORT_PROP, String.valueOf(DEFAULT_PORT)));
        int rack = Integer.parseInt(props.getString(RACK_PROP, String.valueOf(DEFAULT_RACK)));
        int slot = Integer.parseInt(props.getString(SLOT_PROP, String.valueOf(DEFAULT_SLOT)));
        int pollMs = Integer.parseInt(props.getString(POLL_INTERVAL_PROP, String.valueOf(DEFAULT_POLL_INTERVAL_MS)));
        // A blank or whitespace-only controller type becomes null, so the config gets null instead
        // of an empty string.
        String controllerType = props.getString(CONTROLLER_TYPE_PROP, "").trim();
        if (controllerType.isEmpty()) {
            controllerType = null;
        }

        S7Config cfg = new S7Config.S7ConfigBuilder()
                .host(host)
                .port(port)
                .rack(rack)
                .slot(slot)
                .pollingInterval(pollMs)
                .controllerType(controllerType)
                .build();
        return getInstance(key, cfg);
    }

    public S7Writer getS7Writer() { return writer; }

    /**
     * The already-running check and the executor replacement happen under LOCK; the flag is set
     * and runLoop is submitted after leaving it. Calling start again after stop works because stop
     * shuts the executor down and this method creates a new one.
     */
    public void start() {
        synchronized (LOCK) {
            if (running.get()) {
                LOG.info("{} startListener | alreadyRunning | wsId={} connStr={}", LOG_PREFIX, workstationId, config.toConnectionString());
                return;
            }
            if (executor == null || executor.isShutdown()) {
                executor = createExecutor("S7Listener-Main-" + workstationId);
                LOG.info("{} startListener | executorCreated | wsId={} thread={}", LOG_PREFIX, workstationId, "S7Listener-Main-" + workstationId);
            }
            LOG.info("{} startListener | ENTER | wsId={} connStr={}", LOG_PREFIX, workstationId, config.toConnectionString());
        }
        running.set(true);
        pollingState.start();
        executor.submit(this::runLoop);
        LOG.info("{} startListener | EXIT | wsId={} running={}", LOG_PREFIX, workstationId, true);
    }

    /**
     * Clears running before anything else so the heartbeat loop and the polling fallback see the
     * stop; shutdownExecutor then interrupts the sleeping runLoop thread and waits for it.
     */
    public void stop() {
        synchronized (LOCK) {
            if (!running.get()) {
                LOG.info("{} stopListener | alreadyStopped | wsId={}", LOG_PREFIX, workstationId);
                return;
            }
            LOG.info("{} stopListener | ENTER | wsId={} connStr={}", LOG_PREFIX, workstationId, config.toConnectionString());
            running.set(false);
            // Shutdown polling und Handles
            subscriptionPoller.stopPollingFallback();
            subscriptionHandles = List.of();

            connectionManager.disconnect();
            pollingState.stop();
            shutdownExecutor(executor);
            LOG.info("{} stopListener | EXIT | wsId={} running={}", LOG_PREFIX, workstationId, false);
        }
    }

    /**
     * Each outer pass connects, loads settings, picks subscription or polling, and then sleeps in
     * 4 s steps until running is cleared. An InterruptedException ends the loop; any other
     * exception disconnects, waits 3 s and starts a new pass, which reconnects and loads settings
     * again.
     */
    private void runLoop() {
        LOG.info("{} runLoop | START | wsId={} connStr={}", LOG_PREFIX, workstationId, config.toConnectionString());

        while (running.get()) {
            try {
                PlcConnection conn = connectionManager.getOrCreateConnection();
                LOG.debug("{} runLoop | CONNECT_OK | wsId={} connNull={}", LOG_PREFIX, workstationId, conn == null);

                List<OpcKeySettingDto> workstationSettings = settingsManager.getS7OpcKeySettings(workstationId);
                // With no settings the loop ends after 2 s and does not retry. The connection is
                // closed and the running flag cleared, so a later start runs the loop again.
                if (workstationSettings == null || workstationSettings.isEmpty()) {
                    LOG.warn("{} runLoop | NO_SETTINGS | wsId={} action=break sleepMs=2000", LOG_PREFIX, workstationId);
                    sleep(2000);
                    connectionManager.disconnect();
                    running.set(false);
                    break;
                }
                LOG.debug("{} runLoop | SETTINGS_LOADED | wsId={} settingsSize={}", LOG_PREFIX, workstationId, workstationSettings.size());
                LOG.debug("{} runLoop | PROPS | wsId={} propsInstance={}", LOG_PREFIX, workstationId, AppSettings.getInstance() );

                List<PlcSubscriptionHandle> handles = List.of();
                // Subscription is tried only when skip.field is exactly "true"; "TRUE" or any
                // other value goes straight to polling.
                String skipField =  AppSettings.getInstance().getString("skip.field", "false");
                LOG.debug("{} runLoop | MODE_DECISION | wsId={} skip.field={}", LOG_PREFIX, workstationId, skipField);

                if ("true".equals(skipField)) {
                    LOG.info("{} runLoop | SUBSCRIBE_TRY | wsId={} settingsSize={}", LOG_PREFIX, workstationId, workstationSettings.size());
                    handles = subscriptionPoller.startSubscriptionIfSupported(workstationId, conn, workstationSettings);
                    LOG.debug("{} runLoop | SUBSCRIBE_RESULT | wsId={} handles={}", LOG_PREFIX, workstationId, handles == null ? -1 : handles.size());
                }

                // A null or empty result, whether from a failed subscription attempt or from
                // skipping it, falls back to polling at the configured interval, 500 ms by
                // default.
                if (handles != null && !handles.isEmpty()) {
                    subscriptionHandles = handles;
                    LOG.debug("{} runLoop | MODE_SUBSCRIPTION | wsId={} handles={}", LOG_PREFIX, workstationId, handles.size());
                } else {
                    LOG.debug("{} runLoop | MODE_POLLING | wsId={} pollMs={}", LOG_PREFIX, workstationId, config.getPollInterval());
                   subscriptionPoller.startPollingFallback(workstationId, conn, workstationSettings,
                            Duration.ofMillis(config.getPollInterval()));
                }

                // Log the result of every write, unless a caller has set its own callback
                if (writer.getCallback() == null) {
                    setWriteCallback((wsId, connStr, tag, addr, rc) -> {
                        if (rc == PlcResponseCode.OK) {
                            LOG.info("{} WRITE | OK | wsId={} tag={} addr={}", LOG_PREFIX, wsId, tag, addr);
                        } else {
                            LOG.warn("{} WRITE | FAIL | wsId={} tag={} addr={} rc={}", LOG_PREFIX, wsId, tag, addr, rc);
                        }
                    });
                }

                // Loop nur als Heartbeat halten
                while (running.get()) {
                    // This sleep is usually where the interrupt from stop's shutdownNow lands, and
                    // the resulting InterruptedException leaves the outer loop.
                    Thread.sleep(4000);
                }
            } catch (InterruptedException ie) {
                // Restores the interrupt flag so the executor sees the thread was interrupted,
                // then exits instead of retrying.
                Thread.currentThread().interrupt();
                break;
            } catch (Exception ex) {
                LOG.error("S7Listener | runLoop | error e {}", ex.getMessage(), ex);
                // Drops the connection so the next pass goes through getOrCreateConnection again,
                // after a 3 s pause that keeps a repeating failure from spinning.
                connectionManager.disconnect();
                sleep(3000);
            }
        }
        LOG.info("S7Listener | runLoop | exit | instanceKey={}", workstationId);
    }

    /**
     * A daemon thread, so a listener that was never stopped does not keep the JVM alive; the name
     * identifies the workstation in thread dumps.
     */
    private ExecutorService createExecutor(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setName(name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * The awaitTermination result is ignored, so if runLoop has not ended within 3 s, stop returns
     * anyway.
     */
    private void shutdownExecutor(ExecutorService ex) {
        if (ex == null) {
            return;
        }
        ex.shutdownNow();
        try {
            ex.awaitTermination(3, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Sleeps without throwing; an interrupt is kept only as the thread's interrupt flag.
     */
    private void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        }
    }
    /**
     * Replaces the writer's callback; passing null removes it, and runLoop installs its logging
     * callback again only on a later pass, after an error retry or a restart.
     */
    public void setWriteCallback(S7Writer.WriteCallback callback) {
        if (writer != null) {
            writer.setCallback(callback);
            LOG.info("{} setWriteCallback | wsId={} callbackNull={}", LOG_PREFIX, workstationId, callback == null);
        } else {
            LOG.warn("{} setWriteCallback | wsId={} writerNull=true", LOG_PREFIX, workstationId);
        }
    }

}
