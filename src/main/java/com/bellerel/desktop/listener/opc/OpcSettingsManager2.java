/*
 * Turns a listener's OPC settings into monitored items on one subscription and routes each item's
 * value changes to ConnectionWatchdog.processSetting. The calls run in order: createSubscription,
 * createMonitoredItems, activateMonitoredItems, and releaseSubscription at the end.
 * releaseSubscription deletes the subscription through the client that createSubscription stored.
 * Notifications are dropped while the shared running flag is false, without deleting the items.
 */
package com.bellerel.desktop.listener.opc;

import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.NodeIdIdentifierTypeEnum;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaMonitoredItem;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaSubscription;
import org.eclipse.milo.opcua.stack.core.AttributeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.ByteString;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.QualifiedName;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MonitoringMode;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoredItemCreateRequest;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoringParameters;
import org.eclipse.milo.opcua.stack.core.types.structured.ReadValueId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds the OPC UA subscription of a listener: one monitored item per readable OPC setting, whose
 * changes go to the ConnectionWatchdog while the listener runs.
 */
public class OpcSettingsManager2 {

    private static final Logger logger = LoggerFactory.getLogger(OpcSettingsManager2.class);
    /**
     * Requested intervals in milliseconds; the server may revise them.
     */
    private static final double PUBLISHING_INTERVAL_MS = 1000.0;
    private static final double SAMPLING_INTERVAL_MS = 500.0;

    private final ConnectionWatchdog connectionWatchdog;
    /**
     * Shared with the owner and read on every notification, not when items are created.
     */
    private final AtomicBoolean running;
    private volatile OpcUaClient client;

    public OpcSettingsManager2(ConnectionWatchdog connectionWatchdog, AtomicBoolean running) {
        this.connectionWatchdog = connectionWatchdog;
        this.running = running;
    }

    public UaSubscription createSubscription(OpcUaClient client) throws Exception {
        this.client = client;
        // Waits up to 10 seconds for the server to create the subscription.
        return client.getSubscriptionManager().createSubscription(PUBLISHING_INTERVAL_MS).get(10, TimeUnit.SECONDS);
    }

    /**
     * Items for the workstation settings and, when given, the panel settings; a node already
     * monitored is not added twice.
     */
    public List<UaMonitoredItem> createMonitoredItems(UaSubscription subscription,
                                                      Map<Integer, List<OpcKeySettingDto>> workstationSettings,
                                                      Map<Integer, List<OpcKeySettingDto>> panelSettings) throws Exception {
        // The three lists stay index-aligned: the callback's index into requests picks the setting
        // and owner that item was built for.
        List<MonitoredItemCreateRequest> requests = new ArrayList<>();
        List<OpcKeySettingDto> requestSettings = new ArrayList<>();
        List<Integer> requestOwners = new ArrayList<>();
        // Deduplicates across both groups. Workstation settings are added first, so a panel
        // setting naming the same node gets no item and no values. Between settings of one group,
        // the first in iteration order wins.
        Set<NodeId> seen = new HashSet<>();

        List<Map<Integer, List<OpcKeySettingDto>>> groups = new ArrayList<>();
        groups.add(workstationSettings);
        if (panelSettings != null) {
            groups.add(panelSettings);
        }
        for (Map<Integer, List<OpcKeySettingDto>> group : groups) {
            if (group == null) continue;
            group.forEach((ownerId, settings) -> {
                for (OpcKeySettingDto s : settings) {
                    // Only settings marked both for OPC and readable, with a node id, get an item.
                    if (!Boolean.TRUE.equals(s.getForOpc()) || !Boolean.TRUE.equals(s.getRead()) || s.getOpcNodeId() == null) {
                        continue;
                    }
                    // A malformed numeric, GUID or Base64 id throws here and ends the whole call
                    // before any item is created.
                    NodeId nodeId = createNodeId(s.getOpcNodeId(), s.getOpcNameSpaceIndex(), s.getIdentifierTypeEnum());
                    if (!seen.add(nodeId)) continue;
                    ReadValueId readValueId = new ReadValueId(nodeId, AttributeId.Value.uid(), null, QualifiedName.NULL_VALUE);
                    // Queue size 10 with discard-oldest: when more than ten samples build up
                    // between publishes, the server drops the oldest.
                    MonitoringParameters parameters = new MonitoringParameters(subscription.nextClientHandle(), SAMPLING_INTERVAL_MS,
                            null, Unsigned.uint(10), true);
                    requests.add(new MonitoredItemCreateRequest(readValueId, MonitoringMode.Reporting, parameters));
                    requestSettings.add(s);
                    requestOwners.add(ownerId);
                }
            });
        }
        // With nothing to monitor, no request reaches the server and an empty list is returned.
        if (requests.isEmpty()) {
            logger.warn("OpcSettingsManager2 | createMonitoredItems | Level - 1. no readable OPC settings");
            return new ArrayList<>();
        }

        UaSubscription.ItemCreationCallback onItemCreated = (item, index) -> {
            OpcKeySettingDto setting = requestSettings.get(index);
            Integer ownerId = requestOwners.get(index);
            item.setValueConsumer((monitoredItem, dataValue) -> {
                // Notifications without a Variant are dropped; a Variant holding null still
                // reaches processSetting.
                if (running.get() && dataValue.getValue() != null) {
                    connectionWatchdog.processSetting(setting, dataValue.getValue().getValue(), ownerId);
                }
            });
        };
        List<UaMonitoredItem> items = subscription.createMonitoredItems(TimestampsToReturn.Both, requests, onItemCreated).get(10, TimeUnit.SECONDS);
        logger.info("OpcSettingsManager2 | createMonitoredItems | Level - 2. items: {}", items.size());
        return new ArrayList<>(items);
    }

    /** Fails when the server accepted none of the items, so the listener builds them again. */
    public void activateMonitoredItems(List<UaMonitoredItem> items) {
        // Example: three items with one good status log two errors and pass. An empty list passes
        // as well; only a non-empty list with no good item throws.
        long good = items.stream().filter(i -> i.getStatusCode().isGood()).count();
        items.stream().filter(i -> !i.getStatusCode().isGood()).forEach(i ->
                logger.error("OpcSettingsManager2 | activateMonitoredItems | Level - 1. nodeId: {} status: {}",
                        i.getReadValueId().getNodeId(), i.getStatusCode()));
        if (!items.isEmpty() && good == 0) {
            throw new IllegalStateException("No OPC monitored item was accepted by the server");
        }
        logger.info("OpcSettingsManager2 | activateMonitoredItems | Level - 2. active: {}/{}", good, items.size());
    }

    public void releaseSubscription(UaSubscription subscription, List<UaMonitoredItem> items) {
        if (subscription == null) {
            return;
        }
        try {
            // Items are deleted before their subscription; a failure or 5-second timeout in either
            // step is logged and skips what follows.
            if (items != null && !items.isEmpty()) {
                subscription.deleteMonitoredItems(items).get(5, TimeUnit.SECONDS);
            }
            OpcUaClient c = client;
            // Without a prior createSubscription there is no client, so only the items are
            // deleted.
            if (c != null) {
                c.getSubscriptionManager().deleteSubscription(subscription.getSubscriptionId()).get(5, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            logger.warn("OpcSettingsManager2 | releaseSubscription | Level - 1. {}", e.toString());
        }
    }

    /** A null identifier type reads the id as a string. */
    public NodeId createNodeId(String identifier, Integer namespaceIndex, NodeIdIdentifierTypeEnum identifierType) {
        // A null namespace index means namespace 0.
        int ns = namespaceIndex != null ? namespaceIndex : 0;
        if (identifierType == null) {
            return new NodeId(ns, identifier);
        }
        return switch (identifierType) {
            // Numeric, GUID and opaque ids are trimmed before parsing, so " 42 " gives numeric id
            // 42; opaque ids are read as standard Base64, and string ids keep their spaces.
            case NUMERIC -> new NodeId(ns, Unsigned.uint(Long.parseLong(identifier.trim())));
            case GUID -> new NodeId(ns, UUID.fromString(identifier.trim()));
            case OPAQUE -> new NodeId(ns, ByteString.of(Base64.getDecoder().decode(identifier.trim())));
            case STRING -> new NodeId(ns, identifier);
        };
    }
}
