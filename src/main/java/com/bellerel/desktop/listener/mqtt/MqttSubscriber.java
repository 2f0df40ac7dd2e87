/*
 * Receives MQTT messages for one workstation, turns each into a typed value using that
 * workstation's OPC key settings, and pushes the result into the shared datagram stream and a
 * small per-type dashboard queue. getInstance keeps one subscriber per workstation ID, and
 * startListening registers it with the shared connection manager on the subscriber's own worker
 * thread. messageArrived decodes the payload and hands it to that worker. There, payloads carrying
 * a cmd go through processMessageByCommand, matched by command, and all others go through
 * processMessage, matched by topic. A lost connection schedules a one-minute power-off report,
 * which connectComplete cancels on reconnect. Static maps of instances, worker executors and
 * filtered settings are shared across all workstations, and removeInstance or shutdownAll tear the
 * first two down.
 */
package com.bellerel.desktop.listener.mqtt;

import com.bellerel.desktop.dto2.PLCDataMapper;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataParsingService;
import com.bellerel.desktop.dao.OpcKeySettingService;
import com.bellerel.dto.mqtt.MqttBaseDto;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;
import com.bellerel.dto.mqtt.MqttLoadJobDto;
import com.bellerel.dto.mqtt.MqttLoginDto;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.dto.mqtt.MqttPrintDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.dto.mqtt.MqttStopCauseDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.MqttSourceTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance serves a single workstation ID and receives Paho callbacks through
 * MqttCallbackExtended. All payload parsing and dispatch runs on the instance's single-thread
 * executor, so messages for one workstation are handled one at a time, in the order they were
 * submitted.
 */
public class MqttSubscriber implements MqttCallbackExtended {

    private static final Logger logger = LoggerFactory.getLogger(MqttSubscriber.class);
    private final SharedMqttConnectionManager connectionManager;
    /**
     * Set true at registration (if the manager is already connected) and in connectComplete. Set
     * false in connectionLost and disconnect.
     */
    private boolean connected = false;
    /**
     * Registry holding at most one subscriber per workstation ID, filled by getInstance and
     * emptied by removeInstance and shutdownAll.
     */
    private static final ConcurrentMap<Integer, MqttSubscriber> instances = new ConcurrentHashMap<>();
    /**
     * Mirrors each instance's worker executor by workstation ID, so the static helpers isActive
     * and getWorkstationThreadName can answer without looking up the instance.
     */
    private static final ConcurrentMap<Integer, ExecutorService> executors = new ConcurrentHashMap<>();
    /**
     * Used only for the delayed power-off task, so the one-minute wait never occupies the message
     * worker.
     */
    private final ScheduledExecutorService reconnectExecutor;
    /**
     * Keyed by this instance's own workstationId, so it holds at most one entry: the pending
     * power-off task.
     */
    private final ConcurrentHashMap<Integer, ScheduledFuture<?>> powerOffTasks = new ConcurrentHashMap<>();
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Static and shared by all instances; holds the settings list after the MQTT/read/msfKey
     * filter. Nothing in this class removes entries, so the first filtered list computed for a
     * workstation is reused from then on.
     */
    private static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsCache = new ConcurrentHashMap<>();
    private final int workstationId;
    private final String topicName;
    private final ExecutorService executor;

    /**
     * Private; instances are created only through getInstance, which keeps the one-per-ID rule.
     */
    private MqttSubscriber(int workstationId, String topicName) {
        this.workstationId = workstationId;
        this.topicName = topicName;
        this.connectionManager = SharedMqttConnectionManager.getInstance();
        
        // Initialize ObjectMapper for MQTT payload processing
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        
        // Initialize executors
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            // This name is the same string that the logs and getWorkstationThreadName report.
            t.setName("MqttListener-WorkStation-" + workstationId);
            // Daemon threads, so pending MQTT work does not keep the JVM running at exit.
            t.setDaemon(true);
            return t;
        });

        reconnectExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r);
            t.setName("MqttReconnection-WorkStation-" + workstationId);
            t.setDaemon(true);
            return t;
        });
        
        // Registered here, so isActive reports true as soon as the instance exists, even before
        // startListening.
        executors.put(workstationId, executor);
        
        logger.info("MqttListener | constructor | LEVEL-1 - Creating MQTT listener for workstation ID: {}, topic: {}, thread: {}", 
                workstationId, topicName, "MqttListener-WorkStation-" + workstationId);
    }

    /**
     * computeIfAbsent means the first call for an ID fixes the topic. For example, getInstance(3,
     * "a") followed by getInstance(3, "b") returns the same subscriber, still on topic "a".
     */
    public static MqttSubscriber getInstance(int workstationId, String topicName) {
        return instances.computeIfAbsent(workstationId, id -> {
            logger.info("MqttListener | getInstance | LEVEL-1 - Creating new instance for workstation ID: {}", id);

            // The result is discarded; the call only makes sure the parsing service singleton
            // exists before the first subscriber is built.
            ProtocolDataParsingService.getInstance();
            return new MqttSubscriber(id, topicName);
        });
    }

    /**
     * Returns null when no subscriber was created for the ID; unlike getInstance, it never creates
     * one.
     */
    public static MqttSubscriber getExisting(int workstationId) {
        return instances.get(workstationId);
    }
    /**
     * Registration runs on the worker thread, so this method returns at once, and a registration
     * failure is only logged.
     */
    public void startListening() {
        logger.info("MqttListener | startListening | LEVEL-1 - Starting MQTT listener for workstation ID: {} in thread: {}", 
                workstationId, "MqttListener-WorkStation-" + workstationId);
        executor.submit(() -> {
            try {
                registerWithSharedConnection();
            } catch (Exception e) {
                logger.error("MqttListener | startListening | ERROR - Failed to start listening for workstation ID: {}", workstationId, e);
            }
        });
    }

    private void registerWithSharedConnection() {
        connectionManager.registerListener(this, topicName);
        // Captures the manager's state at registration time. If the broker is not connected yet,
        // connectComplete sets the flag later.
        connected = connectionManager.isConnected();
        logger.info("MqttListener | registerWithSharedConnection | Level - 1. workstation {}", workstationId);
    }

    /**
     * Both conditions must hold: this subscriber was marked connected, and the shared connection
     * is up right now.
     */
    public boolean isConnected() {
        return connected && connectionManager.isConnected();
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public String getTopicName() {
        return topicName;
    }

    /**
     * Marks the subscriber connected and cancels any pending power-off, so a reconnect within the
     * minute suppresses the power-off datagram. It then asks MqttRequestService for current data,
     * using the filtered settings for this workstation.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        logger.info("MqttListener | connectComplete | Level - 1. workstation {} reconnect {}", workstationId, reconnect);
        connected = true;
        cancelPowerOffTask();
        List<OpcKeySettingDto> opcKeySettings = getOpcKeySettings(workstationId);
        MqttRequestService.getInstance().requestCurrentData(workstationId, opcKeySettings);
        logger.info("MqttListener | connectComplete | Level - 2. workstation {} reconnect {}", workstationId, reconnect);
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Unwraps only one level: the cause's own cause if present, otherwise the cause itself. It
        // is used just for the log message.
        Throwable rootCause = cause != null && cause.getCause() != null ? cause.getCause() : cause;
        logger.warn("MqttListener | connectionLost | Level - 1. workstation {} cause {}", workstationId, rootCause != null ? rootCause.getMessage() : null);
        connected = false;
        // Starts the one-minute countdown; only a later connectComplete or disconnect cancels it.
        schedulePowerOffTask();
    }

    /**
     * Decodes and logs the payload on the calling thread, then queues the real work on the worker
     * and returns. Exceptions inside the queued task are caught and logged there, so they never
     * reach the MQTT client.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // Decoding uses UTF-8.
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        // Created per message, so the LEVEL numbers in the log lines count the steps taken for
        // that one message.
        AtomicInteger counter = new AtomicInteger(1);
        String keyLog ="MqttListener | messageArrived | LEVEL - ";
        logger.info("{}{} | messageArrived | workstation ID: {}, topic: {}, Retained {}, payload: {}, thread: {}", keyLog, counter.getAndIncrement(), workstationId, topic,message.isRetained(), payload, Thread.currentThread().getName());
        executor.submit(() -> {
            try {
                MqttBaseDto mqttObject = null;
                // If the JSON does not parse into the base DTO, the error is logged and mqttObject
                // stays null, so the message falls through to the topic-matched raw path below.
                try {
                    mqttObject = objectMapper.readValue(payload, MqttBaseDto.class);
                } catch (JsonProcessingException e) {
                    logger.error("{}{} | messageArrived | error JsonProcessingException e {}", keyLog, counter.getAndIncrement(),e.getMessage());
                }
                // With no command, the message is resolved by topic against this subscriber's own
                // workstation.
                if (mqttObject == null || mqttObject.getCmd() == null) {
                    WorkStationDto2 workstation = AppContext.panelWorkStationList.get(workstationId);

                    if (workstation != null) {
                        processMessage(workstation, topic, payload);
                    } else {
                        logger.warn("MqttListener | messageArrived | LEVEL-2 - Workstation not found for ID: {} in thread: {}", workstationId, Thread.currentThread().getName());
                    }
                } else {
                    // Commands addressed to another workstation ID are dropped without logging.
                    if (mqttObject.getWsId() != workstationId) {
                        return;
                    }
                    WorkStationDto2 workstation = AppContext.panelWorkStationList.get(mqttObject.getWsId());
                    // Config-source messages are forwarded unchanged into the stream. This check
                    // runs before the workstation lookup, so they are forwarded even when the
                    // workstation is missing from the panel list.
                    if (mqttObject.getSrc()!=null && !mqttObject.getSrc().getMessage().isBlank() && mqttObject.getSrc().equals(MqttSourceTypeEnum.IIOT_CONFIG)) {
                        forwardPayload(payload, mqttObject.getWsId());
                        return;
                    }
                    // Messages whose source is DESKTOP are ignored.
                    if (mqttObject.getSrc()!=null && !mqttObject.getSrc().getMessage().isBlank() && mqttObject.getSrc().equals(MqttSourceTypeEnum.DESKTOP)) {
                        return;
                    }
                    if (workstation == null) {
                        logger.warn("MqttListener | messageArrived | LEVEL-2 - Workstation not found for ID: {} in thread: {}", workstationId, Thread.currentThread().getName());
                        return;
                    }

                    // Each specific case re-reads the full payload into its command DTO, so fields
                    // beyond the base DTO reach processMessageByCommand. A read failure throws to
                    // the outer catch, and the message is dropped.
                    switch (mqttObject.getCmd()) {
                        // Signal-style commands pass the base DTO; convertPayloadToDataType then
                        // converts its val field according to the setting's data type.
                        case HSC1, HSC2, HSC3, HSC4, HSC5, HSC6, HSC7, HSC8 ,IO1, IO2, IO3, IO4, IO5, IO6, IO7, IO0,
                                ENERGY_1, ENERGY_2, ENERGY_3, ENERGY_4, ENERGY_5,
                                PRODUCED_MATERIAL_NO_1, MACHINE_RUNNING, MACHINE_STANDBY, MACHINE_POWER_ON, MACHINE_STOP, EMERGENCY_STOP, SENSOR_1, SENSOR_2, SENSOR_3, SENSOR_4, SENSOR_5, SENSOR_6, SENSOR_7, SENSOR_8, SENSOR_9, SENSOR_10, SENSOR_11, SENSOR_12
                                -> {
                            processMessageByCommand(workstation, mqttObject.getCmd(), mqttObject);
                            logger.info("{}{} | mqttObject {} ", keyLog, counter.getAndIncrement(),mqttObject);
                        }
                        case PRODUCED_GOOD_QUANTITY -> {
                            MqttChangeQuantityDto changeQuantityDto = null;
                            changeQuantityDto = objectMapper.readValue(payload, MqttChangeQuantityDto.class);
                            logger.info("{}{} | PRODUCED_GOOD_QUANTITY {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(changeQuantityDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), changeQuantityDto);

                        }

                        case PRODUCED_SCRAP_QUANTITY, PRODUCED_REWORK_QUANTITY, DELETE_REWORK_QUANTITY, DELETE_SCRAP_QUANTITY,EDIT_REWORK_QUANTITY,EDIT_SCRAP_QUANTITY -> {
                            MqttScrapReworkDto scrapReworkDto = objectMapper.readValue(payload, MqttScrapReworkDto.class);
                            logger.info("{}{} | scrapReworkDto {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(scrapReworkDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), scrapReworkDto);
                        }

                        case LOAD_JOB_COMMAND -> {
                            MqttLoadJobDto loadJobDto = objectMapper.readValue(payload, MqttLoadJobDto.class);
                            logger.info("{}{} | LOAD_JOB_COMMAND {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(loadJobDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), loadJobDto);
                        }
                        case END_JOB_COMMAND -> {
                            MqttEndJobDto endJobDto = objectMapper.readValue(payload, MqttEndJobDto.class);
                            logger.info("{}{} | END_JOB_COMMAND {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(endJobDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), endJobDto);
                        }

                        case CONFIRM_STOCK_TRANSFER, CANCEL_STOCK_TRANSFER -> {
                            MqttStockTransferConfirmationDto stockTransferConfirmationDto = objectMapper.readValue(payload, MqttStockTransferConfirmationDto.class);
                            logger.info("{}{} | CONFIRM_STOCK_TRANSFER CANCEL_STOCK_TRANSFER {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(stockTransferConfirmationDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), stockTransferConfirmationDto);
                        }


                        case OPERATOR_LOGIN, OPERATOR_LOGOUT -> {
                            MqttLoginDto mqttLoginDto = objectMapper.readValue(payload, MqttLoginDto.class);
                            logger.info("{}{} | OPERATOR_LOGIN OPERATOR_LOGOUT {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(mqttLoginDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), mqttLoginDto);
                        }
                        case NEW_PALLET -> {
                            MqttPalletDto mqttPalletDto = objectMapper.readValue(payload, MqttPalletDto.class);
                            logger.info("{}{} | NEW_PALLET {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(mqttPalletDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), mqttPalletDto);
                        }
                        case PRINT_PALLET -> {
                            MqttPrintDto printDto = objectMapper.readValue(payload, MqttPrintDto.class);
                            logger.info("{}{} | PRINT_PALLET {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(printDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), printDto);
                        }
                        case ADD_MANUEL_NEW_STOP,END_MANUEL_NEW_STOP -> {
                            MqttStopCauseDto stopCauseDto = objectMapper.readValue(payload, MqttStopCauseDto.class);
                            logger.info("{}{} | ADD_MANUEL_NEW_STOP END_MANUEL_NEW_STOP {} ", keyLog, counter.getAndIncrement(),objectMapper.writeValueAsString(stopCauseDto));
                            processMessageByCommand(workstation, mqttObject.getCmd(), stopCauseDto);
                        }

                        // Any command not listed above is handled the same way as the signal
                        // commands, using the base DTO.
                        default -> {
                            processMessageByCommand(workstation, mqttObject.getCmd(), mqttObject);
                            logger.info("{}{} | mqttObject {} ", keyLog, counter.getAndIncrement(), mqttObject);
                        }
                    }
                }
            } catch (Exception e) {
                // Catching here keeps the worker alive and makes failures visible. Otherwise a
                // task exception would be stored in the discarded Future and never logged.
                logger.error("MqttListener | messageArrived | ERROR - Failed to process message for workstation ID: {} in thread: {}", 
                        workstationId, Thread.currentThread().getName(), e);
            }
        });
    }

    /**
     * Uses wsId when it is given and falls back to this subscriber's ID when it is null. Only the
     * payload JSON is set on the datagram before it is queued.
     */
    private void forwardPayload(String payload, Integer wsId) throws InterruptedException {
        int deviceId = workstationId;
        if(wsId!=null){
            deviceId=wsId;
        }
        DatagramDto datagramDto = getCachedDatagramDto(deviceId);
        datagramDto.setPayloadJson(payload);
        // put can throw InterruptedException, which reaches the worker task's catch block.
        AppContext.iprotocolStreamData.put(datagramDto);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        logger.debug("MqttListener | deliveryComplete | Level - 1. workstation {}", workstationId);
    }

    /**
     * Gets cached datagram DTO for the specified work station
     */
    private static DatagramDto getCachedDatagramDto(int workstationId) {
        // Callers change the returned DTO (mapped values, payload JSON) and then queue it. Whether
        // it is a fresh object or a shared one is up to DatagramFactory.
        DatagramDto dto = DatagramFactory.getDatagram(workstationId);
        logger.debug("MqttListener | updateCachedDatagramDto | DEBUG - Updated DatagramDto timestamp for workstation ID: {}", workstationId);
        return dto;
    }

    /**
     * Raw path: finds the setting whose MQTT data topic equals the topic, extracts and converts
     * the value, maps it into the datagram, updates the dashboard queue and queues the datagram.
     * Every failure is logged and ends processing without an exception.
     */
    private void processMessage(WorkStationDto2 workstation, String topic, String payload) {
        try {
            logger.debug("MqttListener | processMessage | LEVEL-1 - Processing message for workstation ID: {}, topic: {} in thread: {}", 
                    workstationId, topic, Thread.currentThread().getName());

            // Get OPC key settings for this workstation (cached or freshly loaded)
            List<OpcKeySettingDto> opcKeySettings = getOpcKeySettings(workstation.getWorkStationId());
            if (opcKeySettings == null || opcKeySettings.isEmpty()) {
                logger.warn("MqttListener | processMessage | LEVEL-2 - No OPC key settings found for workstation ID: {}", workstationId);
                return;
            }

            // Exact string match on the topic. If several settings share a topic, the first one in
            // the list wins.
            OpcKeySettingDto matchingSetting = opcKeySettings.stream()
                    .filter(setting -> topic.equals(setting.getMqttDataTopicName()))
                    .findFirst()
                    .orElse(null);
            if (matchingSetting == null) {
                logger.warn("MqttListener | processMessage | LEVEL-2 | topic: {} in workstation ID: {}", topic, workstationId);
                return;
            }

            // Example: payload {"temp": "21.5"} with data type FLOAT becomes "21.5" and then
            // 21.5f. If the conversion fails, the result is null and the message is dropped below.
            Object valueToConvert = extractValueFromPayload(payload);
            Object typedValue = convertPayloadToDataType(valueToConvert, matchingSetting.getDataType());

            if (typedValue == null) {
                logger.error("MqttListener | processMessage | ERROR - Failed to convert payload to data type: {} for workstation ID: {}", 
                        matchingSetting.getDataType(), workstationId);
                return;
            }

            PLCDataTypeEnum plcType = matchingSetting.getMsfKey();
            if (plcType == null) {
                logger.error("MqttListener | processMessage | ERROR - No PLCDataTypeEnum found for msfKey: {} in workstation ID: {}", 
                        matchingSetting.getMsfKey(), workstationId);
                return;
            }

            logger.info("MqttListener | processMessage | LEVEL-2 - Successfully processed message: topic={}, msfKey={}, plcType={}, value={}, workstation={}", 
                    topic, matchingSetting.getMsfKey(), plcType, typedValue, workstationId);

            // The parameter argument is null on this path; only the command path resolves an
            // msfParameterKey.
            DatagramDto datagramDto = getCachedDatagramDto(workstationId);
            PLCDataMapper.mapValue(datagramDto, plcType, typedValue,
                    matchingSetting.getEquipmentId(), matchingSetting.getVariableId(), matchingSetting.getReferenceCode(), null);

            // Store the original payload (JSON) in the datagram
            datagramDto.setPayloadJson(payload);
            // The dashboard queue is updated before the datagram is queued, so the two stay in
            // step per message.
            addToPlcDataQueue(workstationId,plcType, typedValue);
            AppContext.iprotocolStreamData.put(datagramDto);

            logger.info("MqttListener | processMessage | LEVEL-3 - Message processing completed for workstation ID: {}, plcType: {} typedValue {}", workstationId,plcType, typedValue);

        } catch (Exception e) {
            logger.error("MqttListener | processMessage | ERROR - Failed to process message for workstation ID: {} in thread: {}", 
                    workstationId, Thread.currentThread().getName(), e);
        }
    }

    /**
     * Reduces a one-key JSON object to its value text. For example, {"v": 12} gives "12" and
     * {"s":"on"} gives "on". Any other shape, such as a bare 42, is returned whole after trimming.
     */
    private Object extractValueFromPayload(String payload) {
        try {
            payload = payload.trim();

            // Matches: {"key":value}
            String regex = "^\\{\"([^\"]+)\"\\s*:\\s*(.+)\\}$";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(payload);

            if (matcher.matches()) {
                String extractedKey = matcher.group(1);
                // The value is trimmed, and any trailing commas or braces are stripped after this
                // line. For example, {"v": 5,} captures "5," and ends as "5".
                String extractedValue = matcher.group(2).trim();

                // Remove trailing comma or curly braces
                extractedValue = extractedValue.replaceAll("[,}]+$", "").trim();

                // Strip quotes if value is quoted
                if (extractedValue.startsWith("\"") && extractedValue.endsWith("\"")) {
                    // Quotes are removed only when the value both starts and ends with a quote; a
                    // value like "abc with one quote is kept as it is.
                    extractedValue = extractedValue.substring(1, extractedValue.length() - 1);
                }

                logger.debug("MqttListener | processMessage | extractValueFromPayload | Level - 1. key {} value {}", extractedKey, extractedValue);
                return extractedValue;
            }

            logger.debug("MqttListener | processMessage | extractValueFromPayload | Level - 2. direct. payload {}", payload);
            return payload;

        } catch (Exception e) {
            // If the payload is null, trim throws and the catch returns null; the converter then
            // returns null and the caller drops the message.
            logger.warn("MqttListener | processMessage | extractValueFromPayload | Level - 3. parse failed. returning original", e);
            return payload;
        }
    }

    /**
     * Command path: the command's message string selects the setting, and the payload (a command
     * DTO or the base DTO) is converted, mapped with an optional parameter type, queued for the
     * dashboard and sent as a datagram.
     */
    private <T> void processMessageByCommand(WorkStationDto2 workstation, PLCDataTypeEnum command, T payload) {
        try {
            logger.debug("MqttListener | processMessageByCommand | LEVEL-1 - Processing message for workstation ID: {}, command: {} in thread: {}", 
                    workstation.getWorkStationId(), command, Thread.currentThread().getName());

            List<OpcKeySettingDto> opcKeySettings = getOpcKeySettings (workstation.getWorkStationId());
            if (opcKeySettings == null || opcKeySettings.isEmpty()) {
                logger.warn("MqttListener | processMessageByCommand | LEVEL-2 - No OPC key settings found for workstation ID: {}", workstation.getWorkStationId());
                return;
            }

            // Compares the getMessage strings, not enum identity. The first matching setting wins.
            OpcKeySettingDto matchingSetting = opcKeySettings.stream()
                    .filter(setting -> command.getMessage().equals(setting.getMsfKey().getMessage()))
                    .findFirst()
                    .orElse(null);

            if (matchingSetting == null) {
                logger.warn("MqttListener | processMessageByCommand | LEVEL-2 - No matching OPC setting found for command: {} in workstation ID: {}", 
                        command, workstation.getWorkStationId());
                return;
            }
            // Command DTOs come back unchanged, whatever the data type. For a base DTO, its val is
            // converted when it is a String.
            Object typedValue = convertPayloadToDataType(payload, matchingSetting.getDataType());

            if (typedValue == null) {
                logger.warn("MqttListener | processMessageByCommand | WARN - data null: {} for workstation ID: {}", 
                        matchingSetting.getDataType(), workstation.getWorkStationId());
                return;
            }


            PLCDataTypeEnum plcType = matchingSetting.getMsfKey();
            // Null when the setting has no parameter key; this case also logs a warning inside the
            // lookup.
            PLCDataTypeEnum param = findPLCDataTypeByMsfParameterKey(matchingSetting.getMsfParameterKey());
            if (plcType == null) {
                logger.warn("MqttListener | processMessageByCommand | WARN - No PLCDataTypeEnum found for msfKey: {} in workstation ID: {}", 
                        matchingSetting.getMsfKey(), workstation.getWorkStationId());
                return;
            }

            logger.info("MqttListener | processMessageByCommand | LEVEL-2 - command={}, msfKey={}, plcType={}, value={}, workstation={}", 
                    command, matchingSetting.getMsfKey(), plcType, typedValue, workstation.getWorkStationId());

            DatagramDto datagramDto = getCachedDatagramDto(workstation.getWorkStationId());
            PLCDataMapper.mapValue(datagramDto, plcType, typedValue,matchingSetting.getEquipmentId(), matchingSetting.getVariableId(),
                    matchingSetting.getReferenceCode(), param);
            addToPlcDataQueue(workstation.getWorkStationId(), plcType, typedValue);
            // The stored JSON is the re-serialized DTO, not the raw message. Fields the DTO
            // ignored on read are therefore absent.
            datagramDto.setPayloadJson(objectMapper.writeValueAsString(payload));
            AppContext.iprotocolStreamData.put(datagramDto);
            logger.info("MqttListener | processMessageByCommand | LEVEL-3 | successful. workstation ID: {}, command {},  plcType: {} typedValue {}", workstation.getWorkStationId(),command,plcType, typedValue);

        } catch (Exception e) {
            logger.error("MqttListener | processMessageByCommand | ERROR. workstation ID: {} in thread: {} {}", workstation.getWorkStationId(), Thread.currentThread().getName(),e.getMessage(),e);
        }
    }

    /**
     * The disconnect task is submitted before the worker executor is shut down. A shut-down
     * executor would reject the submission, while shutdown still lets already-queued tasks,
     * including this disconnect, run.
     */
    public static void removeInstance(int workstationId) {
        // Disconnect the instance first to clean up resources
        MqttSubscriber instance = instances.remove(workstationId);
        if (instance != null) {
            instance.disconnect();
            instance.reconnectExecutor.shutdown();
            logger.info("MqttListener | removeInstance | INFO - Removed MQTT listener instance for workstation ID: {}", workstationId);
        }
        
        // Clean up the executor
        ExecutorService executor = executors.remove(workstationId);
        // The executor is removed even if no instance was registered for the ID.
        if (executor != null) {
            executor.shutdown();
            logger.info("MqttListener | removeInstance | INFO - Shutdown executor for workstation ID: {}", workstationId);
        }
    }

    /**
     * Disconnects every listener first, then stops every worker, then clears the instance and
     * executor maps. The filtered-settings cache is left as it is.
     */
    public static void shutdownAll() {
        logger.info("MqttListener | shutdownAll | INFO - Shutting down all MQTT listeners, total count: {}", instances.size());

        // First disconnect all listeners
        instances.forEach((workstationId, listener) -> {
            try {
                // Queues each disconnect while the executors still accept tasks, so the waits
                // below let those tasks finish.
                listener.disconnect();
                listener.reconnectExecutor.shutdown();
                logger.debug("MqttListener | shutdownAll | DEBUG - Disconnected listener for workstation ID: {}", workstationId);
            } catch (Exception e) {
                logger.error("MqttListener | shutdownAll | ERROR - Failed to disconnect listener for workstation ID: {}", workstationId, e);
            }
        });

        // Then shutdown all executors
        executors.values().forEach(executor -> {
            try {
                executor.shutdown();
                // The executors are waited on one after another, up to 5 seconds each. For
                // example, three stuck workers can take up to 15 seconds.
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                // Forces this executor down and restores the interrupt flag. Later executors in
                // the loop then fail their awaitTermination at once and are also stopped with
                // shutdownNow.
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        });
        
        // Clear all collections
        executors.clear();
        // Cleared after the loops, so a getInstance call made during shutdown could still find an
        // old entry.
        instances.clear();

        logger.info("MqttListener | shutdownAll | INFO - All MQTT listeners have been shut down and caches cleared");
    }

    /**
     * Loads the raw settings through OpcKeySettingService only when the AppContext map has no
     * entry for the ID. It stores the result there and returns the stored list.
     */
    private List<OpcKeySettingDto> fetchOpcKeySettings(Integer workstationId) {
        if (!AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            List<OpcKeySettingDto> settings = OpcKeySettingService.getInstance().findOpcKeySettings(workstationId, null, null, true, null, null);
            AppContext.opcKeySettingsMapByWorkstation.put(workstationId, settings);
        }
        return AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
    }

    /**
     * Get OPC key settings for a workstation (cached or freshly loaded),
     * filtered to readable MQTT settings that have an MSF key
     */
    private List<OpcKeySettingDto> getOpcKeySettings(Integer workstationId) {
        // Lookup order: this class's filtered cache first, then the raw AppContext map, then a
        // service load. The filter runs only once per workstation.
        if (opcKeySettingsCache.containsKey(workstationId)) {
            return opcKeySettingsCache.get(workstationId);
        }

        List<OpcKeySettingDto> opcKeySettings;
        if (AppContext.opcKeySettingsMapByWorkstation.containsKey(workstationId)) {
            opcKeySettings = AppContext.opcKeySettingsMapByWorkstation.get(workstationId);
        } else {
            opcKeySettings = fetchOpcKeySettings(workstationId);
        }

        // Boolean.TRUE.equals treats a null forMqtt or read value as false, so such settings are
        // excluded.
        List<OpcKeySettingDto> filtered = opcKeySettings.stream()
                .filter(s -> Boolean.TRUE.equals(s.getForMqtt()) && Boolean.TRUE.equals(s.getRead()) && s.getMsfKey() != null)
                .toList();

        // Empty results are cached too, so a workstation with no usable MQTT settings keeps
        // returning an empty list, and both processing paths log a warning and return.
        opcKeySettingsCache.put(workstationId, filtered);
        return filtered;
    }

    /**
     * Returns command DTOs unchanged and takes the val of a base DTO. It trims and parses Strings
     * according to dataType. The specific DTO checks come before MqttBaseDto, so those types pass
     * through whole even if they extend it.
     */
    private Object convertPayloadToDataType(Object payload, DataTypeEnum dataType) {
        try {
            if (payload == null) {
                return null;
            }

            Object trimmedPayload = null;
            if (payload instanceof String) {
                trimmedPayload = ((String) payload).trim();
            } else if (payload instanceof MqttLoadJobDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttEndJobDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttChangeQuantityDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttScrapReworkDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttPalletDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttPrintDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttStockTransferConfirmationDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttLoginDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttStopCauseDto) {
                trimmedPayload = payload;
            } else if (payload instanceof MqttBaseDto) {
                MqttBaseDto baseDto = (MqttBaseDto) payload;
                trimmedPayload = baseDto.getVal();
            }

            // A non-String value passes through unconverted. A payload of any other unlisted type,
            // such as an Integer, leaves trimmedPayload null and returns null.
            if (!(trimmedPayload instanceof String)) {
                return trimmedPayload;
            }
            String stringPayload = (String) trimmedPayload;
            return switch (dataType) {
                // True for "1" or "true" in any case; "yes" or "0" give false.
                case BOOLEAN -> Boolean.parseBoolean(stringPayload) || "1".equals(stringPayload) || "true".equalsIgnoreCase(stringPayload);
                // Parse errors, such as "12.5" for INTEGER, are caught below and turned into null,
                // which makes the callers drop the message.
                case INTEGER -> Integer.parseInt(stringPayload);
                case LONG -> Long.parseLong(stringPayload);
                case FLOAT -> Float.parseFloat(stringPayload);
                case DOUBLE -> Double.parseDouble(stringPayload);
                case STRING -> stringPayload;
                case SHORT_INT -> Short.parseShort(stringPayload);
                default -> {
                    logger.warn("MqttListener | convertPayloadToDataType | LEVEL-2 - Unsupported data type: {}, returning null", dataType);
                    yield null;
                }
            };
        } catch (Exception e) {
            logger.error("MqttListener | convertPayloadToDataType | ERROR - Failed to convert payload to type {}: {}", dataType, payload, e);
            return null;
        }
    }

    /**
     * Tries the enum constant name after trimming and upper-casing, then a case-insensitive match
     * on getMessage. Blank keys and keys with no match give null.
     */
    private PLCDataTypeEnum findPLCDataTypeByMsfKey(String msfKey) {
        if (msfKey == null || msfKey.trim().isEmpty()) {
            return null;
        }

        try {
            return PLCDataTypeEnum.valueOf(msfKey.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            for (PLCDataTypeEnum plcType : PLCDataTypeEnum.values()) {
                if (msfKey.trim().equalsIgnoreCase(plcType.getMessage())) {
                    return plcType;
                }
            }

            logger.warn("MqttListener | findPLCDataTypeByMsfKey | LEVEL-2 - No PLCDataTypeEnum found for msfKey: {}", msfKey);
            return null;
        }
    }

    /**
     * Same two-step lookup as findPLCDataTypeByMsfKey, but for the parameter key. A blank key logs
     * a warning and returns null.
     */
    private PLCDataTypeEnum findPLCDataTypeByMsfParameterKey(String msfParameterKey) {
        if (msfParameterKey == null || msfParameterKey.trim().isEmpty()) {
            logger.warn("MqttListener | findPLCDataTypeByMsfParameterKey | Level - 1. key blank"); return null;
        }
        final String normalizedKey = msfParameterKey.trim().toUpperCase();
        try {
            return PLCDataTypeEnum.valueOf(normalizedKey);
        } catch (IllegalArgumentException ex) {
            for (PLCDataTypeEnum plcType : PLCDataTypeEnum.values()) {
                if (msfParameterKey.trim().equalsIgnoreCase(plcType.getMessage())) {
                    return plcType;
                }
            }
            logger.warn("MqttListener | findPLCDataTypeByMsfParameterKey | Level - 2. no match {}", msfParameterKey);
            return null;
        }
    }

    /**
     * Keeps only the latest two values per workstation and type. For example, adding 1, 2 and 3
     * leaves [2, 3].
     */
    private static void addToPlcDataQueue(int workstationId, PLCDataTypeEnum typeEnum, Object value) {
        logger.debug("MqttListener | addToPlcDataQueue | LEVEL-1 - Adding to plcDataQueue WorkstationId: {}, TypeEnum: {}, Value: {}",
                workstationId, typeEnum, value);

        Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>> typeMap =
                AppContext.plcDataMapForDashboard.computeIfAbsent(workstationId, k -> new ConcurrentHashMap<>());

        LinkedBlockingQueue<Object> queue = typeMap.computeIfAbsent(typeEnum,
                k -> new LinkedBlockingQueue<>(2)); // capacity 2

        // Locking the queue makes the size check, poll and add one step for writers using this
        // method. Without it, a concurrent add could hit the capacity limit and make add throw
        // IllegalStateException.
        synchronized (queue) {
            int sizeBefore = queue.size();

            if (queue.size() >= 2) {
                Object removedValue = queue.poll(); // remove oldest
                logger.debug("MqttListener | addToPlcDataQueue | LEVEL-2 - Queue full, removed old value: {} for type: {}",
                        removedValue, typeEnum);
            }

            queue.add(value); // now safe to add
            logger.debug("MqttListener | addToPlcDataQueue | LEVEL-3 - Queue updated Type: {}, Size: {} -> {}, Added: {}",
                    typeEnum, sizeBefore, queue.size(), value);
        }
    }

    /**
     * Returns a copy of the map, so callers can iterate or change it without affecting the
     * registry. The subscriber objects themselves are shared.
     */
    public static ConcurrentMap<Integer, MqttSubscriber> getAllInstances() {
        return new ConcurrentHashMap<>(instances);
    }

    /**
     * Builds the name from the ID and returns null when no executor is registered. A shut-down
     * executor still yields a name until it is removed from the map.
     */
    public static String getWorkstationThreadName(int workstationId) {
        ExecutorService executor = executors.get(workstationId);
        if (executor != null) {
            return "MqttListener-WorkStation-" + workstationId;
        }
        return null;
    }

    /**
     * True only while an executor is registered and has not been shut down.
     */
    public static boolean isActive(int workstationId) {
        ExecutorService executor = executors.get(workstationId);
        return executor != null && !executor.isShutdown();
    }

    private void subscribeToTopics() {
        // The third argument is a label identifying this call site to the manager.
        connectionManager.subscribe(workstationId, topicName, "MqttListener.subscribeToTopics");
        logger.info(
                "MqttListener | subscribeToTopics | Level - 1. workstation {} topic {}",
                workstationId,
                topicName
        );
    }

    /**
     * Runs on the worker behind any messages already queued, so those are processed before the
     * listener is unregistered. It must be called before the worker is shut down, or the
     * submission is rejected.
     */
    public void disconnect() {
        executor.submit(() -> {
            try {
                cancelPowerOffTask();
                connectionManager.unregisterListener(workstationId);
                connected = false;

                logger.info("MqttListener | disconnect | Level - 1. workstation {}", workstationId);
            } catch (Exception e) {
                logger.error("MqttListener | disconnect | Level - 2. workstation {}",workstationId, e);
            }
        });
    }

    /**
     * Cancels the power-off task, stops the scheduler with a 2-second grace period, then stops the
     * worker with a 5-second grace period. Each step falls back to shutdownNow.
     */
    private void shutdownExecutor() {
        cancelPowerOffTask();

        if (reconnectExecutor != null) {
            reconnectExecutor.shutdown();
            try {
                if (!reconnectExecutor.awaitTermination(2, TimeUnit.SECONDS)) {
                    reconnectExecutor.shutdownNow();
                }
            } catch (InterruptedException e) {
                reconnectExecutor.shutdownNow();
                Thread.currentThread().interrupt();
            }
        }

        executor.shutdown();
        try {
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow();
                logger.warn("MqttListener | shutdownExecutor | Level - 1. forced {}",workstationId);
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
            logger.error("MqttListener | shutdownExecutor | Level - 2. workstation {}",workstationId, e);
        }
    }

    private void schedulePowerOffTask() {
        // Replaces any earlier pending task, so repeated connection losses never stack up several
        // power-off reports.
        cancelPowerOffTask();

        // Example: connection lost at t=0 and regained at t=40s, so connectComplete cancels the
        // task and nothing is sent. With no reconnect, MACHINE_POWER_ON=false is queued at t=60s.
        ScheduledFuture<?> task = reconnectExecutor.schedule(() -> {
            try {
                logger.warn("MqttListener | schedulePowerOffTask | Level - 1. no reconnection workstation {}",workstationId);

                // Send power off signal
                DatagramDto datagramDto = getCachedDatagramDto(workstationId);
                PLCDataMapper.mapValue(datagramDto, PLCDataTypeEnum.MACHINE_POWER_ON, false, null, null, null,null);
                AppContext.iprotocolStreamData.put(datagramDto);
                logger.info("MqttListener | schedulePowerOffTask | Level - 2. power off sent workstation {}",workstationId);
            } catch (Exception e) {
                logger.error("MqttListener | schedulePowerOffTask | Level - 3. failed workstation {}",workstationId, e);
            }
        }, 1, TimeUnit.MINUTES);

        // Stored so that connectComplete, disconnect and shutdownExecutor can cancel it.
        powerOffTasks.put(workstationId, task);
        logger.info("MqttListener | schedulePowerOffTask | Level - 4. task scheduled workstation {}",workstationId);
    }

    private void cancelPowerOffTask() {
        ScheduledFuture<?> task = powerOffTasks.remove(workstationId);
        // Finished tasks are just removed from the map. cancel(false) does not interrupt a task
        // that is already running, so a power-off report already in progress still completes.
        if (task != null && !task.isDone()) {
            task.cancel(false);
            logger.info("MqttListener | cancelPowerOffTask | Level - 1. task cancelled workstation {}",workstationId);
        }
    }
}
