/*
 * Reads OPC UA node values through Eclipse Milo, either on demand for one or many addresses, or at
 * startup for the current panel's configured settings. On-demand reads reuse the connection
 * manager's active client when it is connected. Otherwise they take a client from the manager and
 * disconnect it afterwards if it is not the active one. Startup reads fetch the panel's settings
 * from OpcSettingsManager, filter them and order them by queue number, then read each node one at
 * a time and forward every value, with its setting and panel id, to the ConnectionWatchdog.
 * Failures are logged and swallowed, so callers see null, an empty or partial map, or simply no
 * forwarded value.
 */
package com.bellerel.desktop.listener.opc;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OPC UA Read Service
 */
public class OpcReadService {

    private static final Logger logger = LoggerFactory.getLogger(OpcReadService.class);
    /**
     * Supplies the shared active client, which this class never disconnects because safeDisconnect
     * skips it.
     */
    private final OpcClientManager connectionManager;
    /**
     * Used only to build NodeId objects from stored settings in readAndProcessSetting.
     */
    private final OpcSettingsManager2 subscriptionManager;
    /**
     * Receives each value read at startup through processSetting, together with its setting and
     * panel id.
     */
    private final ConnectionWatchdog opcDataProcessor;
    /**
     * Source of the per-panel setting lists for both startup reads.
     */
    private final OpcSettingsManager settingsManager;

    public OpcReadService(OpcClientManager connectionManager,
                          OpcSettingsManager2 subscriptionManager,
                          ConnectionWatchdog opcDataProcessor,
                          OpcSettingsManager settingsManager) {
        this.connectionManager = connectionManager;
        this.subscriptionManager = subscriptionManager;
        this.opcDataProcessor = opcDataProcessor;
        this.settingsManager = settingsManager;
        logger.info("OpcReadService | constructor | Level - 1.");
    }

    /**
     * Read single node value
     */
    public Object readNodeValue(NodeAddress nodeInfo) {
        logger.info("OpcReadService | readNodeValue | Level - 1.");
        
        // Null input, a null identifier or an empty identifier returns null without touching any
        // client.
        if (nodeInfo == null || nodeInfo.getIdentifier() == null || nodeInfo.getIdentifier().isEmpty()) {
            logger.error("OpcReadService | readNodeValue | Level - 2. empty");
            return null;
        }

        OpcUaClient client = null;
        boolean temporaryClient = false;

        try {
            // The ownership check must come right after obtaining the client: a client that is not
            // the manager's active one is treated as temporary and disconnected in finally. If
            // getOrCreateClient throws, client stays null and temporaryClient stays false, so
            // finally does nothing.
            client = getOrCreateClient();
            temporaryClient = !isActiveClient(client);

            // The identifier is used as a string identifier in the given namespace.
            NodeId node = new NodeId(nodeInfo.getNamespaceIndex(), nodeInfo.getIdentifier());
            // A maxAge of 0 asks the server for a current value rather than a cached one; get()
            // blocks until the read completes or fails.
            DataValue value = client.readValue(0, TimestampsToReturn.Both, node).get();

            // Only a Good status yields a value, and the variant's content is returned as is and
            // may itself be null, so a null result does not by itself mean the read failed.
            if (value.getStatusCode() != null && value.getStatusCode().isGood()) {
                Object result = value.getValue().getValue();
                logger.info("OpcReadService | readNodeValue | Level - 3.");
                return result;
            }

            logger.error("OpcReadService | readNodeValue | Level - 4. status");
            return null;

        } catch (Exception e) {
            logger.error("OpcReadService | readNodeValue | Level - 5.", e);
            return null;
        } finally {
            if (temporaryClient) {
                safeDisconnect(client);
            }
        }
    }

    /**
     * Read multiple node values
     */
    public Map<String, Object> readMultipleNodeValues(List<NodeAddress> nodes) {
        logger.info("OpcReadService | readMultipleNodeValues | Level - 1.");
        
        Map<String, Object> results = new HashMap<>();

        // Null or empty input returns an empty map; this method never returns null.
        if (nodes == null || nodes.isEmpty()) {
            logger.error("OpcReadService | readMultipleNodeValues | Level - 2. empty");
            return results;
        }

        OpcUaClient client = null;
        boolean temporaryClient = false;

        try {
            client = getOrCreateClient();
            temporaryClient = !isActiveClient(client);

            // The NodeId list keeps input order, so index i in nodeIds and nodes refers to the
            // same address below. A null element throws here, which is caught and yields an empty
            // map.
            List<NodeId> nodeIds = nodes.stream()
                    .map(node -> new NodeId(node.getNamespaceIndex(), node.getIdentifier()))
                    .toList();

            CompletableFuture<?>[] futures = new CompletableFuture[nodeIds.size()];
            for (int i = 0; i < nodeIds.size(); i++) {
                NodeId nodeId = nodeIds.get(i);
                NodeAddress nodeInfo = nodes.get(i);

                // All reads are issued before any is awaited, so they run concurrently and each
                // callback stores its own result.
                futures[i] = client.readValue(0, TimestampsToReturn.Both, nodeId)
                        .thenAccept(value -> {
                            if (value.getStatusCode() != null && value.getStatusCode().isGood()) {
                                Object result = value.getValue().getValue();
                                // Callbacks may complete on client threads, so puts into the plain
                                // HashMap are serialized on the map itself. Results are keyed by
                                // identifier only, so equal identifiers in different namespaces
                                // overwrite each other and the last to complete wins.
                                synchronized (results) {
                                    results.put(nodeInfo.getIdentifier(), result);
                                }
                                logger.info("OpcReadService | readMultipleNodeValues | Level - 3.");
                            } else {
                                logger.error("OpcReadService | readMultipleNodeValues | Level - 4. status");
                            }
                        });
            }

            // Waits for every read; if any read future fails, get throws, and the map returned
            // holds only the reads that succeeded, with bad-status nodes simply absent.
            CompletableFuture.allOf(futures).get();
            logger.info("OpcReadService | readMultipleNodeValues | Level - 5.");

        } catch (Exception e) {
            logger.error("OpcReadService | readMultipleNodeValues | Level - 6.", e);
        } finally {
            if (temporaryClient) {
                safeDisconnect(client);
            }
        }

        return results;
    }

    /**
     * Prefers the active client when connected; otherwise delegates to the manager's
     * getOrCreateClient, whose client may or may not be the active one.
     */
    private OpcUaClient getOrCreateClient() throws Exception {
        if (connectionManager.isConnected()) {
            logger.info("OpcReadService | getOrCreateClient | Level - 1.");
            return connectionManager.getActiveClient();
        }

        logger.info("OpcReadService | getOrCreateClient | Level - 2.");
        return connectionManager.getOrCreateClient();
    }

    private boolean isActiveClient(OpcUaClient client) {
        // Reference identity with the manager's current active client decides ownership, and any
        // other client counts as temporary.
        return client != null && client == connectionManager.getActiveClient();
    }

    private void safeDisconnect(OpcUaClient client) {
        logger.info("OpcReadService | safeDisconnect | Level - 1.");
        
        // Re-checks ownership so the shared active client is left connected even if passed in;
        // disconnect failures are only logged.
        if (client == null || isActiveClient(client)) {
            return;
        }

        try {
            client.disconnect().get();
            logger.info("OpcReadService | safeDisconnect | Level - 2.");
        } catch (Exception e) {
            logger.error("OpcReadService | safeDisconnect | Level - 3.", e);
        }
    }

    // =====================================================================
    //  OPC READING (STARTUP)
    // =====================================================================
    
    /**
     * Reads the panel's OPC settings that have a queue number on startup, in queue order
     */
    public void readArrayDataOnStartup() {
        logger.info("OpcReadService | readArrayDataOnStartup | Level - 1.");

        Map<Integer, List<OpcKeySettingDto>> opcSettingsByPanel = null;

        // The map holds at most one entry, keyed by this panel's id, and is empty when the panel
        // has no settings.
        opcSettingsByPanel = settingsManager.collectAllOpcSettingsByPanel(AppContext.getInstance().getPanelId());

        if (opcSettingsByPanel == null || opcSettingsByPanel.isEmpty()) {
            logger.warn("OpcReadService | readArrayDataOnStartup | Level - 2. opcSettingsByPanel empty");
            return;
        }

        try {
            for (Map.Entry<Integer, List<OpcKeySettingDto>> entry : opcSettingsByPanel.entrySet()) {
                Integer panelId = entry.getKey();
                List<OpcKeySettingDto> settings = entry.getValue();

                // Keeps settings flagged both for OPC and for reading that have a node id and a
                // queue number, sorted ascending by queue number; for example, queue numbers 3, 1,
                // 2 are read in the order 1, 2, 3.
                List<OpcKeySettingDto> sortedSettings = settings.stream()
                        .filter((s) -> Boolean.TRUE.equals(s.getForOpc()) && Boolean.TRUE.equals(s.getRead()))
                        .filter(s -> s.getOpcNodeId() != null && s.getQueueNumber() != null)
                        .sorted((s1, s2) -> {
                            Integer q1 = s1.getQueueNumber();
                            Integer q2 = s2.getQueueNumber();

                            if (q1 == null && q2 == null) return 0;
                            if (q1 == null) return 1;  // q1 null ise sona git
                            if (q2 == null) return -1; // q2 null ise sona git

                            return q1.compareTo(q2);
                        })
                        .toList();

                logger.info("OpcReadService | readArrayDataOnStartup | Level - 3. panelId: {}, sortedSettings: {}",
                        panelId, sortedSettings.size());

                // Reads are sequential and blocking, and readAndProcessSetting catches its own
                // errors, so one failing node does not stop the rest.
                for (OpcKeySettingDto setting : sortedSettings) {
                    readAndProcessSetting(setting, panelId);
                }
            }

        } catch (Exception e) {
            logger.error("OpcReadService | readArrayDataOnStartup | Level - 4.", e);
        }
    }


    /**
     * Selects readable OPC settings that have a node id and either a variable id or a reference
     * code, and here a missing queue number is allowed.
     */
    public void readVariableBasedSettingsOnStartup() {

        logger.info("OpcReadService | readVariableBasedSettingsOnStartup | Level - 1.");


        Map<Integer, List<OpcKeySettingDto>> opcSettingsByPanel = settingsManager.collectAllOpcSettingsByPanel(AppContext.getInstance().getPanelId());


        if (opcSettingsByPanel == null || opcSettingsByPanel.isEmpty()) {
            logger.warn("OpcReadService | readVariableBasedSettingsOnStartup | Level - 2. opcSettingsByPanel empty");
            return;
        }

        try {
            for (Map.Entry<Integer, List<OpcKeySettingDto>> entry : opcSettingsByPanel.entrySet()) {
                Integer panelId = entry.getKey();
                List<OpcKeySettingDto> settings = entry.getValue();

                List<OpcKeySettingDto> filteredSettings = settings.stream()
                        .filter((s) -> Boolean.TRUE.equals(s.getForOpc()) && Boolean.TRUE.equals(s.getRead()))
                        .filter(s -> s.getOpcNodeId() != null &&
                                (s.getVariableId() != null || s.getReferenceCode() != null))
                        .sorted((s1, s2) -> {
                            // Settings without a queue number sort after numbered ones and, since
                            // the stream sort is stable, keep their list order; for example,
                            // queues 2, null, 1 give 1, 2, null.
                            Integer q1 = s1.getQueueNumber();
                            Integer q2 = s2.getQueueNumber();

                            if (q1 == null && q2 == null) return 0;
                            if (q1 == null) return 1;  // q1 null ise sona git
                            if (q2 == null) return -1; // q2 null ise sona git

                            return q1.compareTo(q2);
                        })
                        .toList();

                logger.info("OpcReadService | readVariableBasedSettingsOnStartup | Level - 3. panelId: {}, filteredSettings: {}",
                        panelId, filteredSettings.size());

                for (OpcKeySettingDto setting : filteredSettings) {
                    readAndProcessSetting(setting, panelId);
                }
            }

        } catch (Exception e) {
            logger.error("OpcReadService | readVariableBasedSettingsOnStartup | Level - 4.", e);
        }
    }





    /**
     * Basit okuma ve işleme
     */
    private void readAndProcessSetting(OpcKeySettingDto setting, Integer panelId) {

        logger.debug("OpcReadService | readAndProcessSetting | Level - 1. " +
                        "panelId: {}, nodeId: {}",
                panelId, setting.getOpcNodeId());

        // Builds the NodeId from the setting's node id, namespace index and identifier type. The
        // status code is not checked, so any value whose variant is non-null is forwarded, even if
        // its content is null.
        try {
            // Node ID oluştur ve oku
            NodeId nodeId = subscriptionManager.createNodeId(
                    setting.getOpcNodeId(),
                    setting.getOpcNameSpaceIndex(),
                    setting.getIdentifierTypeEnum()
            );



            // Uses the manager's client directly instead of this class's getOrCreateClient, and
            // blocks until the read finishes.
            DataValue dataValue = connectionManager.getOrCreateClient().readValue(0, TimestampsToReturn.Both, nodeId).get();

            if (dataValue != null && dataValue.getValue() != null) {
                Object value = dataValue.getValue().getValue();

                logger.debug("OpcReadService | readAndProcessSetting | Level - 2. " +
                        "value: {}", value);


                // ConnectionWatchdog'a gönder
                 opcDataProcessor.processSetting(setting, value, panelId);
            }


        } catch (Exception e) {
            // SLF4J logs the trailing exception with its stack trace because no placeholder
            // consumes it.
            logger.error("OpcReadService | readArrayDataOnStartup | readAndProcessSetting | Level - 3. "+
                    "nodeId: {}", setting.getOpcNodeId(), e);
        }
    }
}
