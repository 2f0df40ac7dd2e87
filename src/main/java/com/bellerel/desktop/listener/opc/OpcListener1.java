/*
 * Runs one OPC UA subscription per workstation and passes each value change to a mapper. startAll
 * submits startListener for every workstation in AppContext.panelWorkStationList to a cached pool.
 * Each listener discovers endpoints, picks a Security=None one, rewrites its host and port from
 * settings, connects, loads that workstation's key settings and registers monitored items. Their
 * callbacks push work onto one shared single-thread executor, so onDataChange runs serially across
 * all workstations. On failure a listener disconnects, waits five seconds and tries again, and
 * interruption ends it.
 */
package com.bellerel.desktop.listener.opc;

import com.bellerel.desktop.Main;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.plc.opc.mapper.OpcValueMapper;
import com.bellerel.desktop.plc.opc.OpcClientRegistry;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.PLCDataTypeEnum;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.config.OpcUaClientConfig;
import org.eclipse.milo.opcua.sdk.client.api.config.OpcUaClientConfigBuilder;
import org.eclipse.milo.opcua.sdk.client.api.identity.UsernameProvider;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaMonitoredItem;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaSubscription;
import org.eclipse.milo.opcua.stack.client.DiscoveryClient;
import org.eclipse.milo.opcua.stack.core.UaException;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MessageSecurityMode;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MonitoringMode;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.eclipse.milo.opcua.stack.core.types.structured.EndpointDescription;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoredItemCreateRequest;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoringParameters;
import org.eclipse.milo.opcua.stack.core.types.structured.ReadValueId;
import org.eclipse.milo.opcua.stack.core.util.EndpointUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OpcListener1 {

    private static final Logger log = LoggerFactory.getLogger(OpcListener1.class);
    /**
     * Read once when the class initializes, so every workstation's listener discovers endpoints
     * from this same URL.
     */
    private static final String endpointUrl = AppSettings.getInstance().getOpcProperties().getProperty("opc.endpoint.url");

    private static OpcListener1 instance;
    /**
     * One thread, so value updates from all clients are handled one at a time in the order they
     * were submitted.
     */
    private static final ExecutorService dataExecutor = Executors.newSingleThreadExecutor();
    /**
     * Each startListener call blocks its thread indefinitely once connected, so a cached pool is
     * used to give every workstation its own thread.
     */
    private static final ExecutorService listenerExecutor = Executors.newCachedThreadPool();

    private OpcListener1() {
        // Private constructor
    }

    /**
     * Returns the shared instance and creates it on the first call.
     */
    public static OpcListener1 getInstance() {
        if (instance == null) {
            instance = new OpcListener1();
        }
        return instance;
    }

    /**
     * Returns at once after submitting one task per workstation; the tasks run concurrently.
     */
    public void startAll() {
        AppContext.panelWorkStationList.forEach((workstationId, panelWorkStationDto) -> {
            listenerExecutor.submit(() -> {
                startListener(panelWorkStationDto);
            });
        });
    }

    /**
     * Each pass of the loop builds a fresh client. The method returns only when the workstation
     * has no keys or the thread is interrupted; other failures lead to another attempt.
     */
    public void startListener(WorkStationDto2 panelWorkStationDto) {
        int workstationId = panelWorkStationDto.getWorkStationId();

        log.info("PLC-OPC | Starting listener for workstationId: {}", workstationId);

        List<EndpointDescription> endpoints = null;

        // Atomic because the fault listener sets it from a client thread, not from this one.
        AtomicBoolean connected = new AtomicBoolean(false);

        while (!connected.get()) {
            OpcUaClient client = null;
            try {
                log.info("PLC-OPC | Discovering OPC UA endpoints...");
                // Blocks on the discovery future; a failure arrives as ExecutionException and is
                // retried by the catch below.
                endpoints = DiscoveryClient.getEndpoints(endpointUrl).get();

                // Keeps only endpoints whose policy and message mode are both None.
                List<EndpointDescription> noneEndpoints = endpoints.stream()
                        .filter(e -> e.getSecurityPolicyUri().equals(SecurityPolicy.None.getUri()))
                        .filter(e -> e.getSecurityMode() == MessageSecurityMode.None)
                        .toList();

                if (noneEndpoints.isEmpty()) {
                    log.error("PLC-OPC | No endpoint with Security=None found!");
                    // Thrown as a RuntimeException so the catch below retries it after five
                    // seconds, like any other failure.
                    throw new RuntimeException("Security=None endpoint not found!");
                }

                // Use first matching Security=None endpoint
                EndpointDescription endpoint = noneEndpoints.get(0);

                // Replaces the advertised host and port with opc.host.name and opc.port. If
                // opc.port is missing or not numeric, parseInt throws NumberFormatException, which
                // the catch treats as a failed attempt.
                EndpointDescription fixedEndpoint = EndpointUtil.updateUrl(
                        endpoint,
                        AppSettings.getInstance().getOpcProperties().getProperty("opc.host.name"),
                        Integer.parseInt(AppSettings.getInstance().getOpcProperties().getProperty("opc.port"))
                );

                // Calls on this client time out after 5000 ms.
                OpcUaClientConfigBuilder cfgBuilder = new OpcUaClientConfigBuilder()
                        .setEndpoint(fixedEndpoint)
                        .setApplicationName(LocalizedText.english("My Java OPC UA Client"))
                        .setApplicationUri("urn:my:opcua:client")
                        .setRequestTimeout(Unsigned.uint(5000));

                // A username identity is set only when opc.user.name is non-empty; otherwise the
                // builder's default identity is used.
                if (AppSettings.getInstance().getOpcProperties().getProperty("opc.user.name") != null && !AppSettings.getInstance().getOpcProperties().getProperty("opc.user.name").isEmpty()) {
                    cfgBuilder.setIdentityProvider(new UsernameProvider(AppSettings.getInstance().getOpcProperties().getProperty("opc.user.name"), AppSettings.getInstance().getOpcProperties().getProperty("opc.password")));
                }

                OpcUaClientConfig config = cfgBuilder.build();

                client = OpcUaClient.create(config);

                // Registered before connecting so that faults during the session clear the flag.
                client.addFaultListener(ex -> {
                    log.error("PLC-OPC | Connection lost for workstationId: {}, will reconnect... ex {}", workstationId, ex);
                    connected.set(false); // mark disconnected
                });

                // Connect to server
                log.info("PLC-OPC | Connecting to OPC UA server...");
                // Waits until the session is established; a refused connection comes back as
                // ExecutionException.
                client.connect().get();
                log.info("PLC-OPC | Connected successfully!");

                // Create subscription (5000 ms publishing interval)
                UaSubscription subscription = client
                        .getSubscriptionManager()
                        .createSubscription(5000.0)
                        .get();

                List<OpcKeySettingDto> opcKeySettings;
                // A cached, non-empty list for this workstation is reused. Otherwise the service
                // is queried for this workstation, and only a non-empty result is cached, so an
                // empty result is queried again on the next attempt.
                if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId) && AppContext.opcKeySettingsMapByWorkstation.get(workstationId) != null && !AppContext.opcKeySettingsMapByWorkstation.get(workstationId).isEmpty()) {
                    opcKeySettings = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
                } else {
                    opcKeySettings = OpcKeySettingService.getInstance().getOpcKeySettings(0, 999, null, true, workstationId, true, false, false);
                    if (opcKeySettings != null && !opcKeySettings.isEmpty()) {
                        AppContext.opcKeySettingsMapByWorkstation.put(workstationId, opcKeySettings);
                    }
                }

                // With no keys the client is disconnected and the method returns without retrying,
                // so this workstation gets no listener.
                if (opcKeySettings == null || opcKeySettings.isEmpty()) {
                    log.warn("PLC-OPC | No OPC keys configured for workstationId: {}", workstationId);
                    client.disconnect();
                    return;
                }

                OpcClientRegistry.getInstance();

                // One ReadValueId per setting, in list order, each built from the setting's
                // namespace index and node identifier.
                List<ReadValueId> readValueIdList = opcKeySettings
                        .stream()
                        .map(setting -> new ReadValueId(
                                new NodeId(setting.getOpcNameSpaceIndex(), setting.getOpcNodeId()),
                                Unsigned.uint(13), // Value attribute
                                null,
                                null
                        ))
                        .toList();

                // Handles start at 1 and rise by one per request: three settings get handles 1, 2
                // and 3. The counter starts again on every connection attempt.
                AtomicInteger clientHandle = new AtomicInteger(1);

                // Add all nodeIds as monitored items
                List<MonitoredItemCreateRequest> requests = readValueIdList
                        .stream()
                        .map(readValueId ->
                                new MonitoredItemCreateRequest(
                                        readValueId,
                                        MonitoringMode.Reporting,
                                        new MonitoringParameters(Unsigned.uint(clientHandle.getAndIncrement()), (double) 1000L, null, Unsigned.uint(1), true)
                                )
                        ).collect(Collectors.toList());

                // Create monitored items with callback
                List<UaMonitoredItem> items = subscription.createMonitoredItems(
                        TimestampsToReturn.Both,
                        requests,
                        (item, id) -> {
                            // The consumer runs on a client thread and only hands the work to
                            // dataExecutor, so handling happens serially off that thread.
                            item.setValueConsumer((monItem, dataValue) -> {
                                dataExecutor.submit(() -> {
                                    // --- UPDATE HANDLER ---
                                    onDataChange(monItem, dataValue, opcKeySettings);
                                    log.info("PLC-OPC | Update received → nodeId: {}, value: {}",
                                            monItem.getReadValueId().getNodeId(),
                                            dataValue.getValue().getValue());
                                });
                            });
                        }
                ).get();


                // Failed items are only logged; the listener still counts as connected with
                // whatever items succeeded.
                items.forEach(item -> {
                    if (item.getStatusCode().isGood()) {
                        log.info("PLC-OPC | MonitoredItem created: {}", item.getReadValueId().getNodeId());
                    } else {
                        log.error("PLC-OPC | MonitoredItem error: {}", item.getStatusCode());
                    }
                });

                // Set just before the thread joins itself. A thread cannot finish while waiting on
                // itself, so that join blocks until the thread is interrupted.
                connected.set(true);

                // Keep thread alive forever
                Thread.currentThread().join();

            } catch (InterruptedException | UaException | ExecutionException | RuntimeException e) {
                // The client from this attempt is disconnected before the next attempt creates a
                // new one.
                log.error("PLC-OPC | Error for workstationId: {}, retrying...", workstationId, e);
                if (client != null) {
                    client.disconnect();
                }
                // Interruption restores the flag and ends the listener instead of retrying.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                    return;
                }
                // Waits five seconds between attempts; an interrupt during the wait also ends the
                // listener.
                try { Thread.sleep(5000); } catch (InterruptedException ex) { log.error("PLC-OPC | Retry sleep interrupted", ex); Thread.currentThread().interrupt(); return; }
            }
        }

    }

    // --- UPDATE HANDLER ---
    private void onDataChange(UaMonitoredItem monItem, DataValue dataValue, List<OpcKeySettingDto> opcKeySettings) {
            // The update is matched to its setting by comparing the node identifier's string form
            // with getOpcNodeId. The namespace index is not compared, so the first setting with
            // that identifier is used.
            NodeId nodeId = monItem.getReadValueId().getNodeId();
            Object value = dataValue.getValue().getValue();

            // 1️⃣ Find OpcKeySettingDto for this msfKey
            String msfKey = nodeId.getIdentifier().toString();
            Optional<OpcKeySettingDto> settingOpt = opcKeySettings.stream()
                    .filter(s -> s.getOpcNodeId().equals(msfKey))
                    .findFirst();

            // An update with no matching setting is logged and dropped.
            if (!settingOpt.isPresent()) {
                log.warn("No OpcKeySettingDto found for msfKey: {}", msfKey);
                return;
            }

            OpcKeySettingDto setting = settingOpt.get();

            // Only IllegalArgumentException is caught; it is logged with the setting's plc key,
            // and that update is skipped.
            try {
                // 2️⃣ Update PLC data for this setting
                OpcValueMapper.updateData(setting, value, setting.getWorkstationId());

                // 3️⃣ Map msfKey to PLCDataTypeEnum and log mapped values
                PLCDataTypeEnum plcType = setting.getMsfKey();
                // Logs the setting's msfKey enum together with the raw value that was passed to
                // the mapper.
                log.info("Mapped → wsId: {} plcType: {} value: {}",
                        setting.getWorkstationId(),
                        plcType,
                        value);

            } catch (IllegalArgumentException e) {
                log.warn("Unknown PLCDataTypeEnum for key: {}", setting.getPlcKey());
            }
    }

    /**
     * Same as calling startAll.
     */
    public void start() {
        startAll();
    }

    /**
     * Main.init runs first, and startAll is then submitted to the pool. The pool's default threads
     * are not daemon threads, so the JVM keeps running after main returns.
     */
    public static void main(String[] args) {
        Main.init();
        listenerExecutor.submit(() -> {
            getInstance().startAll();
        });
    }
}
