package com.bellerel.desktop.listener.opc;

import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaMonitoredItem;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaSubscription;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MessageSecurityMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OPC UA sunucularından subscription üzerinden veri dinleyen ve okuma işlemlerini
 * yöneten ana sınıf. İstemci bağlantısını, subscription yaşam döngüsünü, dinleyici thread'lerini,
 * bağlantı izleme, ayar yönetimi ve tekil okuma operasyonlarını koordine eder. Eşzamanlılık,
 * thread yönetimi, çift başlatmaya karşı koruma ve kaynak temizleme işlemlerini ele alır.
 */
public class OpcListener {

    private static final Logger logger = LoggerFactory.getLogger(OpcListener.class);

    // Tipli instance management.
    private static final Map<Integer, OpcListener> instances = new ConcurrentHashMap<>();
    private static final Object instanceLock = new Object();

    private final Integer instanceKey;

    // Thread management.
    private ExecutorService executor;

    // Core components.
    private final OpcClientConfig config;
    private final OpcClientManager clientManager;
    private final ConnectionWatchdog connectionWatchdog;
    private final OpcSettingsManager2 settingsManager;
    private final OpcSettingsManager subscriptionManager;
    private final OpcReadService readService;

    // State management.
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Touched only inside blocks synchronized on instanceLock, which is why a plain ArrayList is
     * used.
     */
    private final List<Future<?>> futures = new ArrayList<>();

    // Shared subscription tracking for cleanup.
    private volatile UaSubscription sharedSubscription;
    /**
     * Never null; it is reset to an empty list, not null, after each release.
     */
    private volatile List<UaMonitoredItem> monitoredItems = Collections.emptyList();

    /**
     * Constructor - private, only through the factory methods.
     *
     * @param instanceKey Instance identifier
     * @param config OPC client configuration
     */
    private OpcListener(Integer instanceKey, OpcClientConfig config) {
        this.instanceKey = instanceKey;
        this.config = config;
        
        // Initialize core components.
        this.clientManager = new OpcClientManager(this.config);
        this.connectionWatchdog = new ConnectionWatchdog(instanceKey);
        this.settingsManager = new OpcSettingsManager2(connectionWatchdog, running);
        this.subscriptionManager = new OpcSettingsManager();
        this.readService = new OpcReadService(clientManager, settingsManager, connectionWatchdog, subscriptionManager);
        
        // Setup executor.
        this.executor = createExecutor("OpcListener-Main-" + instanceKey);
        logger.info("OpcListener | constructor | Level - 1.");
    }

    /**
     * Creates or returns the OpcListener instance for the current workstation.
     * Configuration is loaded from the AppSettings OPC properties.
     *
     * @return OpcListener instance
     */
    public static OpcListener getInstance() {
        // A null DTO selects the AppSettings defaults.
        return getInstanceFromEquipment(AppContext.getInstance().getWorkstationId(), null);
    }
    
    /**
     * Creates or returns the OpcListener instance for the specified key.
     *
     * @param instanceKey  workstation identifier
     * @param equipmentDto equipment DTO holding the connection settings, or null for defaults
     * @return OpcListener instance
     */
    public static OpcListener getInstanceFromEquipment(Integer instanceKey, EquipmentDto equipmentDto) {
        // ConcurrentHashMap.computeIfAbsent runs this factory at most once per key and maps
        // nothing if it throws, so a failed creation is retried on the next call. The DTO is read
        // only when the key is absent; later calls return the existing instance and ignore their
        // DTO. The map rejects a null key with NullPointerException.
        return instances.computeIfAbsent(instanceKey, key -> {
            synchronized (instanceLock) {
                logger.info("OpcListener | getInstance | equipmentDto Level - 1. instanceKey: {}", key);
                // ProtocolDataParsingService init
                ProtocolDataParsingService.getInstance();
                try {
                    // Get or create configuration
                    OpcClientConfig config;
                    if (equipmentDto != null) {
                        config = buildConfigFromEquipment(equipmentDto);
                    } else {
                        // No DTO -> default configuration from AppSettings
                        config = buildDefaultConfig();
                    }

                    // The constructor creates the executor but submits nothing; the loop runs only
                    // after start().
                    OpcListener newInstance = new OpcListener(key, config);
                    return newInstance;
                    
                } catch (Exception e) {
                    logger.error("OpcListener | getInstance | equipmentDto Level - 2. instanceKey: {}", key, e);
                    throw new RuntimeException("Failed to create OpcListener instance", e);
                }
            }
        });
    }

    /**
     * Creates or returns the OpcListener instance for the specified key.
     * Configuration is built from the workstation DTO, or from AppSettings when it is null.
     *
     * @param instanceKey    workstation identifier
     * @param workStationDto workstation DTO holding the connection settings, or null for defaults
     * @return OpcListener instance
     */
    public static OpcListener getInstanceFromWorkStation(Integer instanceKey, WorkStationDto2 workStationDto) {
        return instances.computeIfAbsent(instanceKey, key -> {
            synchronized (instanceLock) {
                logger.info("OpcListener | getInstance | workStationDto Level - 1. instanceKey: {}", key);
                // ProtocolDataParsingService init
                ProtocolDataParsingService.getInstance();
                try {
                    // Get or create configuration
                    OpcClientConfig config;
                    if (workStationDto != null) {
                        config = buildConfigFromWorkStation(workStationDto);
                    } else {
                        // No DTO -> default configuration from AppSettings
                        config = buildDefaultConfig();
                    }

                    OpcListener newInstance = new OpcListener(key, config);
                    return newInstance;
                    
                } catch (Exception e) {
                    logger.error("OpcListener | getInstance | workStationDto Level - 2. instanceKey: {}", key, e);
                    throw new RuntimeException("Failed to create OpcListener instance", e);
                }
            }
        });
    }

    /**
     * Builds an OpcClientConfig from an EquipmentDto.
     *
     * @param equipmentDto equipment DTO
     * @return OpcClientConfig built from equipment
     */
    private static OpcClientConfig buildConfigFromEquipment(EquipmentDto equipmentDto) {
        logger.info("OpcListener | loadConfigurationFromEquipment | Level - 1.");

        OpcClientConfig.OpcClientConfigBuilder builder = new OpcClientConfig.OpcClientConfigBuilder();

        // A null or blank host throws here. The factory wraps it in a RuntimeException and leaves
        // the registry unchanged.
        if (equipmentDto.getProtocolHostName() == null || equipmentDto.getProtocolHostName().trim().isEmpty()) {
            logger.error("OpcListener | loadConfigurationFromEquipment | Level - 1.2. hostnameNull");
            throw new IllegalArgumentException("Protocol hostname is null or empty");
        }

        String endpointUrl = "opc.tcp://" + equipmentDto.getProtocolHostName();
        if (equipmentDto.getProtocolPort() != null) {
            endpointUrl += ":" + equipmentDto.getProtocolPort();
        }
        logger.info("OpcListener | loadConfigurationFromEquipment | Level - 1.1. endpointUrl: {}", endpointUrl);

        builder.endpointUrl(endpointUrl)
                .hostname(equipmentDto.getProtocolHostName());

        if (equipmentDto.getProtocolPort() != null) {
            builder.port(equipmentDto.getProtocolPort());
        }

        // A non-blank username is enough to set credentials, and the password may still be null.
        if (equipmentDto.getProtocolUsername() != null && !equipmentDto.getProtocolUsername().trim().isEmpty()) {
            builder.credentials(equipmentDto.getProtocolUsername(), equipmentDto.getProtocolPassword());
        }

        // Enum.valueOf needs the exact constant name. A null value throws NullPointerException and
        // an unknown name throws IllegalArgumentException, and the factory wraps either one so no
        // instance is registered.
        SecurityPolicy securityPolicy = SecurityPolicy.valueOf(equipmentDto.getProtocolSecurityPolicy());
        MessageSecurityMode securityMode = MessageSecurityMode.valueOf(equipmentDto.getProtocolMessageSecurityMode());

        builder.security(securityPolicy, securityMode);

        logger.info("OpcListener | loadConfigurationFromEquipment | Level - 2. builder: {}", builder);
        return builder.build();
    }

    /**
     * Builds an OpcClientConfig from a WorkstationDto.
     *
     * @param panelWorkStationDto workstation configuration DTO
     * @return OpcClientConfig built from workstation DTO
     */
    private static OpcClientConfig buildConfigFromWorkStation(WorkStationDto2 panelWorkStationDto) {
        logger.info("OpcListener | loadConfigurationFromWorkstation | Level - 1.");

        OpcClientConfig.OpcClientConfigBuilder builder = new OpcClientConfig.OpcClientConfigBuilder();

        if (panelWorkStationDto.getOpcHost() == null || panelWorkStationDto.getOpcHost().trim().isEmpty()) {
            logger.error("OpcListener | loadConfigurationFromWorkstation | Level - 1.2. hostNull");
            throw new IllegalArgumentException("OPC host is null or empty");
        }
        
        String endpointUrl = "opc.tcp://" + panelWorkStationDto.getOpcHost();
        if (panelWorkStationDto.getOpcPort() != null) {
            endpointUrl += ":" + panelWorkStationDto.getOpcPort();
        }
        logger.info("OpcListener | loadConfigurationFromWorkstation | Level - 1.1. endpointUrl: {}", endpointUrl);
        
        builder.endpointUrl(endpointUrl)
               .hostname(panelWorkStationDto.getOpcHost());

        if (panelWorkStationDto.getOpcPort() != null) {
            // A non-numeric port throws NumberFormatException here and instance creation fails.
            // The default configuration instead logs such a port and skips it.
            builder.port(Integer.parseInt(panelWorkStationDto.getOpcPort()));
        }
        
        // Add username and password if provided
        if (panelWorkStationDto.getOpcUsername() != null && !panelWorkStationDto.getOpcUsername().trim().isEmpty()) {
            builder.credentials(panelWorkStationDto.getOpcUsername(), panelWorkStationDto.getOpcPassword());
        }
        
        // Parse security policy and mode from string
        SecurityPolicy securityPolicy = SecurityPolicy.valueOf(panelWorkStationDto.getOpcSecurityPolicy());
        MessageSecurityMode securityMode = MessageSecurityMode.valueOf(panelWorkStationDto.getOpcSecurityMode());
        
        builder.security(securityPolicy, securityMode);

        logger.info("OpcListener | loadConfigurationFromWorkstation | Level - 2.");
        return builder.build();
    }

    /**
     * Loads default configuration from the AppSettings OPC properties.
     */
    private static OpcClientConfig buildDefaultConfig() {
        OpcClientConfig.OpcClientConfigBuilder builder = new OpcClientConfig.OpcClientConfigBuilder();
        try {
            if (AppSettings.getInstance().getOpcProperties() != null) {
                Properties props = AppSettings.getInstance().getOpcProperties();
                String endpointUrl = props.getProperty("opc.endpoint.url");
                String hostname = props.getProperty("opc.host.name");
                String portStr = props.getProperty("opc.port");
                String username = props.getProperty("opc.user.name");
                String password = props.getProperty("opc.password");

                if (endpointUrl != null) builder.endpointUrl(endpointUrl);
                if (hostname != null) builder.hostname(hostname);
                if (portStr != null && !portStr.isBlank()) {
                    // Surrounding whitespace is trimmed, so " 4840 " gives 4840. A bad value is
                    // logged and the builder keeps its own port.
                    try { builder.port(Integer.parseInt(portStr.trim())); } catch (NumberFormatException nfe) {
                        logger.warn("OpcListener | loadDefaultConfiguration | Level - 1. port parse");
                    }
                }
                // Credentials are set only when both properties are present, unlike the DTO paths,
                // which need only a username.
                if (username != null && password != null) {
                    builder.credentials(username, password);
                }
            }
            logger.info("OpcListener | loadDefaultConfiguration | Level - 2.");
        } catch (Exception e) {
            logger.warn("OpcListener | loadDefaultConfiguration | Level - 3.", e);
        }
        return builder.build();
    }

    // === PUBLIC API ===
    
    /**
     * Updates connection info directly.
     *
     * @param endpointUrl OPC endpoint URL
     * @param hostname destination hostname
     * @param port OPC port
     * @param username user name for connection
     * @param password password for connection
     * @param securityPolicy security policy
     * @param messageSecurityMode message security mode
     */
    public void setConnectionInfo(String endpointUrl, String hostname, int port,
            String username, String password,
            SecurityPolicy securityPolicy,
            MessageSecurityMode messageSecurityMode) {
        // These setters write into the same config object given to OpcClientManager in the
        // constructor.
        config.setEndpointUrl(endpointUrl);
        config.setHostname(hostname);
        config.setPort(port);
        config.setUsername(username);
        config.setPassword(password);
        config.setSecurityPolicy(securityPolicy);
        config.setSecurityMode(messageSecurityMode);
        logger.info("OpcListener | setConnectionInfo | Level - 1.");
    }

    /**
     * Starts subscription-based real-time listeners.
     */
    public void start() {
        // instanceLock is static, so start and stop of every instance, and instance creation, are
        // serialized against each other. Holding it here makes a second start() a no-op.
        synchronized (instanceLock) {
            if (running.get()) {
                logger.warn("OpcListener | startListener | Level - 1. alreadyRunning");
                return;
            }
            
            // Recreate executor if it's shutdown.
            if (executor == null || executor.isShutdown()) {
                this.executor = createExecutor("OpcListener-Main-" + instanceKey);
                logger.info("OpcListener | startListener | Level - 1.1 executor created instanceKey {}", instanceKey);
            }
            
            // running must be true before the loop is submitted, or runListenerLoop would find it
            // false and return at once.
            running.set(true);
            connectionWatchdog.start();
            
            // Check if array data mode is enabled
            String arrayDataMode = AppSettings.getInstance().getStringProperty("opc.array.data", "false");
            boolean isArrayDataEnabled = arrayDataMode.equals("true");
            
            if (isArrayDataEnabled) {
                // Array data mode: read array data once at startup
                logger.info("OpcListener | start | Level - 4. array data mode enabled");
                // This read runs on the calling thread while instanceLock is held. The loop is
                // submitted afterwards in both modes; array mode only adds this one-time read.
                readService.readArrayDataOnStartup();
                
                Future<?> future = executor.submit(this::runListenerLoop);
                futures.add(future);
            } else {
                // Normal mode: Start subscription-based monitoring
                Future<?> future = executor.submit(this::runListenerLoop);
                futures.add(future);
            }
            
            logger.info("OpcListener | startListener | Level - 2.");
        }
    }

    /**
     * Stops this listener and removes it from the instance registry.
     */
    public void stopAndRemove() {
        logger.info("OpcListener | stopListenerAndRemove | Level - 1.");
        stop();
        
        synchronized (instanceLock) {
            // The two-argument remove drops the entry only while the key still maps to this
            // object, so a newer instance registered under the same key is kept.
            boolean removed = instances.remove(instanceKey, this);
            logger.info("OpcListener | stopListenerAndRemove | Level - 2. removed: {}", removed);
        }
    }
    
    /**
     * Stops listener operations (can be restarted later).
     */
    public void stop() {
        synchronized (instanceLock) {
            if (!running.get()) {
                logger.warn("OpcListener | stopListener | Level - 1. notRunning");
                return;
            }
            
            // running is cleared before the futures are cancelled. The loop and maintainConnection
            // both test it, and settingsManager holds this same AtomicBoolean, so all three see
            // the stop.
            running.set(false);
            
            // Cancel threads
            for (Future<?> future : futures) {
                if (!future.isDone() && !future.isCancelled()) {
                    // cancel(true) interrupts the loop thread. Its Thread.sleep in
                    // maintainConnection or sleepQuietly then ends early instead of running out
                    // the delay.
                    future.cancel(true);
                }
            }
            futures.clear();
            
            settingsManager.releaseSubscription(sharedSubscription, monitoredItems);
            sharedSubscription = null;
            monitoredItems = Collections.emptyList();
            
            // Disconnect OPC client and stop watchdog
            clientManager.disconnect();
            connectionWatchdog.stop();

            // Cleanup executor
            shutdownExecutor(executor);

            logger.info("OpcListener | stopListener | Level - 2.");
        }
    }
    
    /**
     * Restarts listener.
     */
    public void restart() {
        // stop() on a listener that is not running only logs, so restart() also starts a stopped
        // listener. Each call takes the lock separately.
        stop();
        start();
        logger.info("OpcListener | restartListener | Level - 1.");
    }
    
    // === CORE LOGIC ===
    
    /**
     * Main listening loop. Performs:
     * 1. Get OPC client
     * 2. Read settings
     * 3. Create subscription and monitored items
     * 4. Maintain active session
     */
    private void runListenerLoop() {
        logger.info("OpcListener | runSharedListener | Level - 1.");
        
        // Each pass builds a new subscription. Any failure other than interruption or cancellation
        // is logged, and the finally block releases the pass's own subscription and items, then
        // waits 5 s before the next attempt. This repeats until the listener is stopped.
        while (running.get()) {
            // Track resources for cleanup.
            UaSubscription sharedSubscription = null;
            List<UaMonitoredItem> allItems = new ArrayList<>();
            
            try {
                // Get OPC client.
                OpcUaClient client = clientManager.getOrCreateClient();
                logger.info("OpcListener | runSharedListener | Level - 2. clientReady");

                // Collect settings per workstation.
                Map<Integer, List<OpcKeySettingDto>> allWorkstationSettings = subscriptionManager.collectAllOpcSettingsByWorkstation();

                // The continue still runs the finally block, which sleeps another 5000 ms, so a
                // pass with no settings waits about 10 s in all before collecting again.
                if (allWorkstationSettings == null || allWorkstationSettings.isEmpty()) {
                    logger.warn("OpcListener | runSharedListener | Level - 3. noSettings");
                    if (!sleepQuietly(5000)) return;
                    continue;
                }
                logger.info("OpcListener | runSharedListener | Level - 3.1. allWorkstationSettings {}", allWorkstationSettings);

                Map<Integer, List<OpcKeySettingDto>> allPanelSettings = null;
                String arrayDataMode = AppSettings.getInstance().getStringProperty("opc.array.data", "false");
                boolean isArrayDataEnabled = arrayDataMode.equals("true");
                // The flag is read again on every pass, so a change takes effect at the next
                // rebuild. When the flag is off, null is passed as the panel settings.
                if (isArrayDataEnabled) {
                    logger.info("OpcSettingsManager | runSharedListener | Level - 3.2. OPC Array Data is enabled");
                    allPanelSettings = subscriptionManager.collectAllOpcSettingsByPanel(AppContext.getInstance().getPanelId());
                }
                
                // Create shared subscription for all workstations.
                sharedSubscription = settingsManager.createSubscription(client);
                allItems = settingsManager.createMonitoredItems(sharedSubscription, allWorkstationSettings, allPanelSettings);
                settingsManager.activateMonitoredItems(allItems);

                // Track resources for cleanup.
                this.sharedSubscription = sharedSubscription;
                // The fields are set only after the items are activated, so stop() sees either
                // nothing or a fully built subscription. Both fields are volatile because stop()
                // reads them from another thread.
                this.monitoredItems = allItems;

                logger.info("OpcListener | runSharedListener | Level - 4. monitoringReady");
                
                // Maintain session.
                maintainConnection();
                
            } catch (InterruptedException ie) {
                // Restoring the interrupt flag makes sleepQuietly in the finally block return
                // false at once, so the loop exits without waiting 5 s.
                Thread.currentThread().interrupt();
                logger.info("OpcListener | runSharedListener | Level - 5. interrupted");
                break;
            } catch (CancellationException ce) {
                logger.info("OpcListener | runSharedListener | Level - 6. cancelled");
                break;
            } catch (Exception e) {
                logger.error("OpcListener | runSharedListener | Level - 7.", e);
            } finally {
                // Cleanup subscription resources.
                settingsManager.releaseSubscription(sharedSubscription, allItems);

                // Clear tracking.
                this.sharedSubscription = null;
                this.monitoredItems = Collections.emptyList();

                // Wait before the next attempt; leave the loop when stopped or interrupted.
                if (!running.get() || !sleepQuietly(5000)) break;
            }
        }
        
        logger.info("OpcListener | runSharedListener | Level - 8. exit");
    }
    
    /**
     * Maintains subscription session on active connection.
     *
     * @throws InterruptedException error when thread is interrupted
     */
    private void maintainConnection() throws InterruptedException {
        logger.info("OpcListener | maintainConnection | Level - 1.");
        
        while (running.get()) {
            // Polls once per second, so a stop is seen within 1 s even without an interrupt.
            Thread.sleep(1000); // Keep the session alive while running
        }
        
        logger.info("OpcListener | maintainConnection | Level - 2. stopRequested");
    }

    // === UTILITY METHODS ===
    
    /**
     * Sleeps for specified duration.
     *
     * @param millis sleep duration (ms)
     * @return true if sleep completed successfully
     */
    private boolean sleepQuietly(long millis) {
        // Returns false on interrupt and restores the flag so callers can end their loops.
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
    
    /**
     * Creates single-thread executor.
     *
     * @param name thread name
     * @return ExecutorService instance
     */
    private ExecutorService createExecutor(String name) {
        // One thread per instance, so at most one listener loop runs at a time.
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setName(name);
            t.setDaemon(true);
            return t;
        });
    }
    
    /**
     * Performs controlled shutdown of executor.
     *
     * @param executor service to shut down
     */
    private void shutdownExecutor(ExecutorService executor) {
        if (executor == null) return;
        
        // shutdownNow interrupts the running loop, then the wait allows up to 5 s for it to exit.
        // The threads are daemon threads, so one still running after the timeout does not keep the
        // JVM alive.
        executor.shutdownNow();
        try {
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            executor.shutdownNow();
        }
    }
    
    /**
     * Checks if listener is running.
     *
     * @return true if listener is running
     */
    public boolean isRunning() { 
        return running.get(); 
    }
    
    /**
     * Returns list of available security policies.
     *
     * @return array of SecurityPolicy values
     */
    public SecurityPolicy[] getAvailableSecurityPolicies() {
        return SecurityPolicy.values();
    }
    
    /**
     * Returns list of available message security modes.
     *
     * @return array of MessageSecurityMode values
     */
    public MessageSecurityMode[] getAvailableSecurityModes() {
        return MessageSecurityMode.values();
    }

    // === READ OPERATIONS ===
    
    /**
     * Reads a single OPC node.
     *
     * @param nodeInfo node address (namespace index and identifier)
     * @return node value
     */
    public Object readNode(NodeAddress nodeInfo) {
        return readService.readNodeValue(nodeInfo);
    }
    
    /**
     * Reads a node value using node identifier.
     * NodeAddress is constructed internally.
     *
     * @param namespaceIndex namespace index
     * @param nodeId OPC node identifier
     * @return node value
     */
    public Object readNodeById(int namespaceIndex, String nodeId) {
        NodeAddress nodeInfo = new NodeAddress(namespaceIndex, nodeId);
        return readService.readNodeValue(nodeInfo);
    }
    
    /**
     * Reads multiple OPC nodes and returns values.
     *
     * @param nodes list of node addresses to read
     * @return map of read values
     */
    public Map<String, Object> readNodes(List<NodeAddress> nodes) {
        return readService.readMultipleNodeValues(nodes);
    }
    
    /**
     * Reads the node addresses held as values of the given map.
     *
     * @param nodeMap map of keys and node addresses
     * @return map of read values
     */
    public Map<String, Object> readNodesByKey(Map<String, NodeAddress> nodeMap) {
        // Only the addresses are passed on; the map's keys do not reach readMultipleNodeValues.
        List<NodeAddress> nodes = nodeMap.values().stream().toList();
        return readService.readMultipleNodeValues(nodes);
    }
    
    /**
     * Returns OpcReadService instance - for advanced read operations.
     *
     * @return OpcReadService instance
     */
    public OpcReadService getReadService() {
        return readService;
    }

}
