/*
 * Sends configuration commands to the I/O devices of the panel's workstations and starts the
 * listeners that read their data. The setters with a body, apart from setStreamPacketSize, ask
 * sendsOverMqtt which form to build. They build either a JSON MqttBaseDto through buildMqttPayload
 * or a binary SET frame through FrameEncoder.encode, and pass it to writeData. writeData routes it
 * by the device mode in AppContext to the TCP server, the serial port or an MQTT publisher, then
 * notifies the registered DataTransmitEventListeners. startIoDevice and setDeviceMode both go
 * through startDeviceListeners. That method re-enables receiving for the panel's workstations,
 * loads OPC key settings into AppContext, starts barcode listeners and then the listeners of the
 * chosen mode. The receivingDataDisabled set is the per-workstation state shared by the stop,
 * pause, resume and toggle calls.
 */
package com.bellerel.desktop.datagram;

import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.FrameEncoder.CommandType;
import com.bellerel.desktop.datagram.FrameEncoder.DataField;
import com.bellerel.desktop.datagram.FrameEncoder.IoChannel;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.mqtt.MqttPublisher;
import com.bellerel.desktop.listener.mqtt.MqttSubscriber;
import com.bellerel.desktop.listener.modbus.ModbusMaster;
import com.bellerel.desktop.listener.opc.OpcListener;
import com.bellerel.desktop.listener.s7.S7Config;
import com.bellerel.desktop.listener.s7.S7Listener;
import com.bellerel.desktop.listener.s7light.S7LightConfig;
import com.bellerel.desktop.listener.s7light.S7LightListener;
import com.bellerel.desktop.listener.serial.SerialPortListener;
import com.bellerel.desktop.listener.tcp.TcpServerListener;
import com.bellerel.desktop.service.AuthService;
import com.bellerel.desktop.service.barcode.BarcodeListenerManager;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.webservice.OpcKeySettingsWebService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.mqtt.MqttBaseDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.dto.opcKeySetting.RequestOpcKeySettingFilterDto;
import com.bellerel.dto.opcKeySetting.ResponseOpcKeySettingDto;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.EquipmentTypeEnum;
import com.bellerel.enums.MqttSourceTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Single shared service holding two listener lists, the set of disabled workstations, a one-thread
 * executor for device starts and a JSON mapper; it implements DeviceCommands, whose setters are
 * all answered here.
 */
public class ProtocolDataSetService implements DeviceCommands {

    private static final Logger log = LoggerFactory.getLogger(ProtocolDataSetService.class);
    
    /**
     * Copy-on-write, so a thread iterating the list keeps a stable snapshot while another thread
     * adds or removes listeners; addProtocolEventListener keeps duplicates out.
     */
    private final CopyOnWriteArrayList<ProtocolEventListener> protocolEventListenerList = new CopyOnWriteArrayList<>();
    /**
     * Walked by writeData after each dispatch; a send that throws skips this notification, because
     * the exception lands in writeData's catch first.
     */
    private final CopyOnWriteArrayList<DataTransmitEventListener> dataTransmitEventListenerList = new CopyOnWriteArrayList<>();

    /**
     * One worker thread, so startIoDevice requests run strictly in submission order, and a second
     * request waits until the first one's retry loop has returned.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * NON_NULL inclusion leaves any MqttBaseDto field that buildMqttPayload did not set out of the
     * JSON entirely instead of writing it as null.
     */
    private final ObjectMapper objectMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * Workstations whose data the terminal does not take now (stopped or paused); their events are
     * dropped by ProtocolDataParsingService.
     */
    private final Set<Integer> receivingDataDisabled = ConcurrentHashMap.newKeySet();
    /**
     * Created lazily by getInstance and kept for the life of the class.
     */
    private static ProtocolDataSetService instance;

    /**
     * Creates the service on the first call and returns that same object on every later call, so
     * all callers share the listener lists and the disabled set.
     */
    public static ProtocolDataSetService getInstance() {
        if (instance == null) {
            instance = new ProtocolDataSetService();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the service.
     */
    private ProtocolDataSetService() {

    }

    /**
     * Returns the live list itself, so additions made through it bypass the duplicate check in
     * addProtocolEventListener.
     */
    public CopyOnWriteArrayList<ProtocolEventListener> getProtocolEventListenerList() {
        return protocolEventListenerList;
    }

    /**
     * Returns the live list that writeData iterates; entries added here are notified on the next
     * send.
     */
    public CopyOnWriteArrayList<DataTransmitEventListener> getDataTransmitEventListenerList() {
        return dataTransmitEventListenerList;
    }

    /**
     * Whether writeData sends to the workstation over MQTT, so a setter builds the MQTT form:
     * always in MQTT mode, and in GENERIC mode only when the workstation uses neither TCP nor
     * serial, which writeData tries first.
     */
    private boolean sendsOverMqtt(int workstationId) {
        // The device mode is read from the shared AppContext on each call, so a mode change
        // affects the very next setter.
        AppContext context = AppContext.getInstance();
        // && binds tighter than ||, so this reads: MQTT mode, or (workstation uses MQTT and (mode
        // is not GENERIC or the workstation uses neither TCP nor SERIAL)). Example: GENERIC mode,
        // workstation with MQTT and TCP gives false, so the binary frame is built and writeData
        // sends it over TCP.
        return context.getDeviceMode() == DeviceMode.MQTT
                || context.usesProtocol(workstationId, CommunicationProtocolEnum.MQTT)
                && (context.getDeviceMode() != DeviceMode.GENERIC
                || !context.usesProtocol(workstationId, CommunicationProtocolEnum.TCP)
                && !context.usesProtocol(workstationId, CommunicationProtocolEnum.SERIAL));
    }

    /**
     * Packs one command into an MqttBaseDto and serializes it. The int value becomes its decimal
     * string, so 1 becomes "1" and -5 becomes "-5". prm is the DataField's toString, and the
     * source is set to DESKTOP. cmd and prm together name the target, as the channel and field do
     * in the binary frame.
     */
    private String buildMqttPayload(int value, Integer workstationId, PLCDataTypeEnum cmd, DataField prm) {
        MqttBaseDto mqttBaseDto = new MqttBaseDto();
        mqttBaseDto.setWsId(workstationId);
        mqttBaseDto.setCmd(cmd);
        mqttBaseDto.setPrm(prm.toString());
        mqttBaseDto.setVal(value + "");
        mqttBaseDto.setSrc(MqttSourceTypeEnum.DESKTOP);
        // Starts empty so that a serialization failure returns "" instead of null; the caller
        // still hands that empty payload to writeData.
        String json = "";
        try {
            json = objectMapper.writeValueAsString(mqttBaseDto);
        } catch (JsonProcessingException ex) {
            log.error("ProtocolDataSetService | setHSC1 | e {}", ex.getMessage(), ex);
        }
        return json;
    }

    /**
     * Sends one command to a workstation, then raises a DataTransmitEvent. data is the binary
     * frame used by the TCP and serial paths, and value is the JSON payload used by the MQTT
     * paths; the setters fill one and pass null for the other. command is only a label carried in
     * the event. Every exception, from a send or a listener, is caught and logged, so callers
     * never see a failure.
     */
    public void writeData(byte[] data, int workstationId,String command,String value) {
        try {

            // Read per call, so the route always follows the current mode rather than the one
            // active when the workstation was started.
            DeviceMode connectionType = AppContext.getInstance().getDeviceMode();

            switch (connectionType) {
                // The TCP server is given the workstation id along with the frame; the serial
                // branch below gets the frame alone.
                case MULTIPLE:

                    log.info("ProtocolDataSetService | writeData | MsfTcpServer | Level - 1 | WorkstationId = {}", workstationId);

                    TcpServerListener.write(data, workstationId);

                    log.info("ProtocolDataSetService | writeData | MsfTcpServer | Level - 2 | WorkstationId = {}, data = {}", workstationId, data);

                    break;

                // One serial port listener serves every workstation here; the workstation id
                // appears only in the logs and the event.
                case MACHINE:

                    log.info("ProtocolDataSetService | writeData | SerialPortListener | Level - 1 | WorkstationId = {}", workstationId);

                    SerialPortListener.getInstance().writeDataToSerialPort(data);

                    log.info("ProtocolDataSetService | writeData | SerialPortListener | Level - 2 | WorkstationId = {}, data = {}", workstationId, data);

                    break;

                // Publishes value, not data, passing 1 and false as the further arguments, the
                // same as the GENERIC MQTT branch.
                case MQTT:

                    log.info("ProtocolDataSetService | writeData | MqttPublisher | Level - 1 | WorkstationId = {}", workstationId);

                    // Per-workstation topic: workstation 7 gives msf100/7/config.
                    String topic = "msf100/" + workstationId + "/config";
                    MqttPublisher.getInstance(workstationId).publish(topic, value, 1, false);

                    break;

                // Checks TCP, then SERIAL, then MQTT and uses the first the workstation has.
                // sendsOverMqtt follows the same order, so in GENERIC mode the JSON form is built
                // only when the MQTT branch here is the one reached.
                case GENERIC:

                    log.info("ProtocolDataSetService | writeData | Generic | Level - 1 | workstationId {}", workstationId);

                    if (AppContext.getInstance().usesProtocol(workstationId, CommunicationProtocolEnum.TCP)) {

                        log.info("ProtocolDataSetService | writeData | Generic | TCP | Level - 2 | workstationId {}", workstationId);

                        TcpServerListener.write(data, workstationId);

                    } else if (AppContext.getInstance().usesProtocol(workstationId, CommunicationProtocolEnum.SERIAL)) {

                        log.info("ProtocolDataSetService | writeData | Generic | Serial | Level - 2 | workstationId {}", workstationId);

                        SerialPortListener.getInstance().writeDataToSerialPort(data);

                    } else if (AppContext.getInstance().usesProtocol(workstationId, CommunicationProtocolEnum.MQTT)) {

                        log.info("ProtocolDataSetService | writeData | Generic | MQTT | Level - 2 | workstationId {}", workstationId);

                        String genericTopic = "msf100/" + workstationId + "/config";
                        
                        MqttPublisher.getInstance(workstationId).publish(genericTopic, value, 1,false);

                    } else {
                        // Nothing is sent for a workstation with none of the three protocols, yet
                        // the listeners below are still notified.
                        log.warn("ProtocolDataSetService | writeData | Generic | Unknown Source | Level - 2 | workstationId {}", workstationId);
                    }

                    break;

                // Modes without a send path here, such as MODBUS or OPC, send nothing but still
                // fire the event.
                default:
                    break;
            }

            // The event carries the frame, the label and the payload as given, so listeners can
            // tell the form used by which of data and value is null.
            DataTransmitEvent dataTransmitEvent = new DataTransmitEvent(this, data, workstationId, command, value);

            // Listeners run on the caller's thread one after another; one that throws stops the
            // rest and is reported by the catch below.
            for (DataTransmitEventListener listener : dataTransmitEventListenerList) {
                listener.onEventObject(dataTransmitEvent);
            }

        } catch (Exception e) {
            // Only the exception message is logged, without the stack trace.
            log.error("ProtocolDataSetService writeData MsfTcpServer Error deviceId = {}, error = {}", workstationId, e.getMessage());
        }
    }

    /**
     * Sends the value 1 on channel ENERGY_VAL_CLEAR_VALUE_MODULE_1 under field ENERGY_VAL_CLEAR.
     * The MQTT form names the same module through the PLCDataTypeEnum constant of the same name.
     */
    @Override
    public void clearEnergyValueForModule1(Integer workstationId) {

        // The transport check decides which single form is built; only that form goes to
        // writeData, with null in the other slot.
        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.ENERGY_VAL_CLEAR_VALUE_MODULE_1, DataField.ENERGY_VAL_CLEAR);

            // data is null here; writeData's MQTT branches read only value.
            writeData(null, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_1.name(), json);

        } else {

            // Binary form: SET command, field ENERGY_VAL_CLEAR, module 1 channel, value 1.
            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ENERGY_VAL_CLEAR, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_1, 1);

            log.info("ProtocolDataSetService -> clearEnergyValueForModule1  deviceId: {}", workstationId);

            // The channel name becomes the event label, and value is null because the frame
            // carries the content.
            writeData(data, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_1.name(), null);

        }

    }

    /**
     * Same as module 1 but addressed to ENERGY_VAL_CLEAR_VALUE_MODULE_2; the value is fixed at 1.
     */
    @Override
    public void clearEnergyValueForModule2(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.ENERGY_VAL_CLEAR_VALUE_MODULE_2, DataField.ENERGY_VAL_CLEAR);

            writeData(null, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_2.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ENERGY_VAL_CLEAR, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_2, 1);

            log.info("ProtocolDataSetService -> clearEnergyValueForModule2  deviceId: {}", workstationId);

            writeData(data, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_2.name(), null);

        }

    }

    /**
     * Same as module 1 but addressed to ENERGY_VAL_CLEAR_VALUE_MODULE_3; the value is fixed at 1.
     */
    @Override
    public void clearEnergyValueForModule3(Integer workstationId) {
        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.ENERGY_VAL_CLEAR_VALUE_MODULE_3, DataField.ENERGY_VAL_CLEAR);

            writeData(null, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_3.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ENERGY_VAL_CLEAR, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_3, 1);

            log.info("ProtocolDataSetService -> clearEnergyValueForModule3  deviceId: {}", workstationId);

            writeData(data, workstationId, IoChannel.ENERGY_VAL_CLEAR_VALUE_MODULE_3.name(), null);

        }
    }

    /**
     * Sends 1 for true and 0 for false on channel IO_CONTROL_STATUS under field
     * IO_CONTROL_WITH_ENERGY. setInitialIotSettings calls it only when the stored flag is true,
     * followed by the voltage and current setters.
     */
    @Override
    public void setIotControlWithEnergy(boolean value, Integer workstationId) {

        // Booleans go out as 1 or 0 in both forms; in the JSON they become the strings "1" and
        // "0".
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.IO_CONTROL_STATUS, DataField.IO_CONTROL_WITH_ENERGY);

            writeData(null, workstationId, IoChannel.IO_CONTROL_STATUS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.IO_CONTROL_WITH_ENERGY, IoChannel.IO_CONTROL_STATUS, dataValue);

            log.info("ProtocolDataSetService -> setIOControlStatus  deviceId: {}, selected: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.IO_CONTROL_STATUS.name(), null);

        }
    }

    /**
     * Shares field IO_CONTROL_WITH_ENERGY with the status and current-threshold setters; only the
     * channel IO_CONTROL_VOLTAGE_THRESHOLD sets it apart. The int is passed through unchanged, so
     * 42 becomes 42 in the frame and "42" in the JSON.
     */
    @Override
    public void setIotControlVoltage(int value, Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(value, workstationId, PLCDataTypeEnum.IO_CONTROL_VOLTAGE_THRESHOLD, DataField.IO_CONTROL_WITH_ENERGY);

            writeData(null, workstationId, IoChannel.IO_CONTROL_VOLTAGE_THRESHOLD.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.IO_CONTROL_WITH_ENERGY, IoChannel.IO_CONTROL_VOLTAGE_THRESHOLD, value);

            log.info("ProtocolDataSetService -> setIOControlVoltage  deviceId: {}, value: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.IO_CONTROL_VOLTAGE_THRESHOLD.name(), null);

        }
    }
    /**
     * Like the voltage setter but on channel IO_CONTROL_CURRENT_THRESHOLD. The id here is named
     * deviceId, and it is the same workstation id that sendsOverMqtt and writeData take.
     */
    @Override
    public void setIotControlCurrentThreshold(int value, Integer deviceId) {

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO_CONTROL_CURRENT_THRESHOLD, DataField.IO_CONTROL_WITH_ENERGY);

            writeData(null, deviceId, IoChannel.IO_CONTROL_CURRENT_THRESHOLD.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.IO_CONTROL_WITH_ENERGY, IoChannel.IO_CONTROL_CURRENT_THRESHOLD, value);

            log.info("ProtocolDataSetService -> setIOControlCurrentThreshold  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, IoChannel.IO_CONTROL_CURRENT_THRESHOLD.name(), null);

        }
    }

    /**
     * Sends 1 for true and 0 for false under field ANALOG_INPUT, addressed to channel
     * ANALOG_INPUT_1 and data type ANALOG_INPUT_1.
     */
    @Override
    public void setAnalogInput1(boolean value, Integer workstationId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.ANALOG_INPUT_1, DataField.ANALOG_INPUT);

            writeData(null, workstationId, IoChannel.ANALOG_INPUT_1.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ANALOG_INPUT, IoChannel.ANALOG_INPUT_1, dataValue);

            log.info("ProtocolDataSetService -> setAnalogInput1  deviceId: {}, value: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.ANALOG_INPUT_1.name(), null);
        }

    }

    /**
     * Same as setAnalogInput1 but for ANALOG_INPUT_2.
     */
    @Override
    public void setAnalogInput2(boolean value, Integer workstationId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.ANALOG_INPUT_2, DataField.ANALOG_INPUT);

            writeData(null, workstationId, IoChannel.ANALOG_INPUT_2.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ANALOG_INPUT, IoChannel.ANALOG_INPUT_2, dataValue);

            log.info("ProtocolDataSetService -> setAnalogInput2  deviceId: {}, value: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.ANALOG_INPUT_2.name(), null);
        }
    }

    /**
     * Same as setAnalogInput1 but for ANALOG_INPUT_3.
     */
    @Override
    public void setAnalogInput3(boolean value, Integer workstationId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.ANALOG_INPUT_3, DataField.ANALOG_INPUT);

            writeData(null, workstationId, IoChannel.ANALOG_INPUT_3.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ANALOG_INPUT, IoChannel.ANALOG_INPUT_3, dataValue);

            log.info("ProtocolDataSetService -> setAnalogInput3  deviceId: {}, value: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.ANALOG_INPUT_3.name(), null);
        }
    }

    /**
     * Same as setAnalogInput1 but for ANALOG_INPUT_4.
     */
    @Override
    public void setAnalogInput4(boolean value, Integer workstationId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.ANALOG_INPUT_4, DataField.ANALOG_INPUT);

            writeData(null, workstationId, IoChannel.ANALOG_INPUT_4.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.ANALOG_INPUT, IoChannel.ANALOG_INPUT_4, dataValue);

            log.info("ProtocolDataSetService -> setAnalogInput4  deviceId: {}, value: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.ANALOG_INPUT_4.name(), null);
        }
    }

    /**
     * Sends the given number for counter HSC_1 under field HSC_VALUE; the MQTT form names the
     * counter HSC1. The int reaches FrameEncoder.encode or the JSON string as is.
     */
    @Override
    public void setHsc1Value(int value, Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(value, workstationId, PLCDataTypeEnum.HSC1, DataField.HSC_VALUE);

            writeData(null, workstationId, IoChannel.HSC_1.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_1, value);

            log.info("ProtocolDataSetService -> setHSC1  deviceId: {}, hscNewValue: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.HSC_1.name(), null);

        }
    }

    /**
     * Counter value for HSC_2, in the JSON form named HSC2.
     */
    @Override
    public void setHsc2Value(int value, Integer workstationId) {
        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(value, workstationId, PLCDataTypeEnum.HSC2, DataField.HSC_VALUE);

            writeData(null, workstationId, IoChannel.HSC_2.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_2, value);

            log.info("ProtocolDataSetService -> setHSC2  deviceId: {}, hscNewValue: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.HSC_2.name(), null);

        }
    }

    /**
     * Counter value for HSC_3, in the JSON form named HSC3.
     */
    @Override
    public void setHsc3Value(int value, Integer workstationId) {
        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(value, workstationId, PLCDataTypeEnum.HSC3, DataField.HSC_VALUE);

            writeData(null, workstationId, IoChannel.HSC_3.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_3, value);

            log.info("ProtocolDataSetService -> setHSC3  deviceId: {}, hscNewValue: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.HSC_3.name(), null);

        }
    }

    /**
     * Counter value for HSC_4, in the JSON form named HSC4.
     */
    @Override
    public void setHsc4Value(int value, Integer workstationId) {
        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(value, workstationId, PLCDataTypeEnum.HSC4, DataField.HSC_VALUE);

            writeData(null, workstationId, IoChannel.HSC_4.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_VALUE, IoChannel.HSC_4, value);

            log.info("ProtocolDataSetService -> setHSC4  deviceId: {}, hscNewValue: {}", workstationId, value);

            writeData(data, workstationId, IoChannel.HSC_4.name(), null);

        }
    }

    /**
     * Edges are coded on field HSC_SIGNAL_EDGE as 0 for rising and 1 for falling. The event label
     * is the field name rather than the channel, so the edge commands of all four counters carry
     * the same label HSC_SIGNAL_EDGE.
     */
    @Override
    public void setHSC1RisingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(0, workstationId, PLCDataTypeEnum.HSC1, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_1, 0);

            log.info("ProtocolDataSetService -> setHSC1RisingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Falling edge for HSC_1: value 1 on the same field and channel that setHSC1RisingEdge writes
     * 0 to.
     */
    @Override
    public void setHSC1FallingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.HSC1, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_1, 1);

            log.info("ProtocolDataSetService -> setHSC1FallingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }

    }

    /**
     * Rising edge, value 0, for counter HSC_2.
     */
    @Override
    public void setHSC2RisingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(0, workstationId, PLCDataTypeEnum.HSC2, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_2, 0);

            log.info("ProtocolDataSetService -> setHSC2RisingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Falling edge, value 1, for counter HSC_2.
     */
    @Override
    public void setHSC2FallingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.HSC2, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_2, 1);

            log.info("ProtocolDataSetService -> setHSC2FallingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Rising edge, value 0, for counter HSC_3.
     */
    @Override
    public void setHSC3RisingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(0, workstationId, PLCDataTypeEnum.HSC3, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_3, 0);

            log.info("ProtocolDataSetService -> setHSC3RisingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Falling edge, value 1, for counter HSC_3.
     */
    @Override
    public void setHSC3FallingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.HSC3, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_3, 1);

            log.info("ProtocolDataSetService -> setHSC3FallingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Rising edge, value 0, for counter HSC_4.
     */
    @Override
    public void setHSC4RisingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(0, workstationId, PLCDataTypeEnum.HSC4, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_4, 0);

            log.info("ProtocolDataSetService -> setHSC4RisingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Falling edge, value 1, for counter HSC_4.
     */
    @Override
    public void setHSC4FallingEdge(Integer workstationId) {

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(1, workstationId, PLCDataTypeEnum.HSC4, DataField.HSC_SIGNAL_EDGE);

            writeData(null, workstationId, DataField.HSC_SIGNAL_EDGE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_SIGNAL_EDGE, IoChannel.HSC_4, 1);

            log.info("ProtocolDataSetService -> setHSC4FallingEdge  deviceId: {}", workstationId);

            writeData(data, workstationId, DataField.HSC_SIGNAL_EDGE.name(), null);

        }
    }

    /**
     * Writes field HSC_FILTER for counter HSC_1; setInitialIotSettings feeds it
     * NewIODataDto.getHsc1Filter. The label is the field name, so filter commands for the four
     * counters share one label.
     */
    @Override
    public void setCounter1(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC1, DataField.HSC_FILTER);

            writeData(null, deviceId, DataField.HSC_FILTER.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_FILTER, IoChannel.HSC_1, value);

            log.info("ProtocolDataSetService -> setHSC1MinSignalTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_FILTER.name(), null);
        }
    }

    /**
     * HSC_FILTER for counter HSC_2, fed by getHsc2Filter during setInitialIotSettings.
     */
    @Override
    public void setCounter2(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC2, DataField.HSC_FILTER);

            writeData(null, deviceId, DataField.HSC_FILTER.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_FILTER, IoChannel.HSC_2, value);

            log.info("ProtocolDataSetService -> setHSC2MinSignalTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_FILTER.name(), null);
        }
    }

    /**
     * HSC_FILTER for counter HSC_3; setInitialIotSettings does not send this one.
     */
    @Override
    public void setCounter3(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC3, DataField.HSC_FILTER);

            writeData(null, deviceId, DataField.HSC_FILTER.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_FILTER, IoChannel.HSC_3, value);

            log.info("ProtocolDataSetService -> setHSC3MinSignalTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_FILTER.name(), null);
        }
    }

    /**
     * HSC_FILTER for counter HSC_4; setInitialIotSettings does not send this one.
     */
    @Override
    public void setCounter4(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC4, DataField.HSC_FILTER);

            writeData(null, deviceId, DataField.HSC_FILTER.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_FILTER, IoChannel.HSC_4, value);

            log.info("ProtocolDataSetService -> setHSC4MinSignalTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_FILTER.name(), null);
        }
    }

    /**
     * Writes field HSC_STANDBY_TIME for counter HSC_1; setInitialIotSettings passes
     * getHsc1Standby.
     */
    @Override
    public void setDelay1(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC1, DataField.HSC_STANDBY_TIME);

            writeData(null, deviceId, DataField.HSC_STANDBY_TIME.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STANDBY_TIME, IoChannel.HSC_1, value);

            log.info("ProtocolDataSetService -> setHSC1StandbyTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STANDBY_TIME.name(), null);
        }
    }

    /**
     * HSC_STANDBY_TIME for counter HSC_2, fed by getHsc2Standby in setInitialIotSettings.
     */
    @Override
    public void setDelay2(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC2, DataField.HSC_STANDBY_TIME);

            writeData(null, deviceId, DataField.HSC_STANDBY_TIME.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STANDBY_TIME, IoChannel.HSC_2, value);

            log.info("ProtocolDataSetService -> setHSC2StandbyTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STANDBY_TIME.name(), null);
        }
    }

    /**
     * HSC_STANDBY_TIME for counter HSC_3, passed through unchanged.
     */
    @Override
    public void setDelay3(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC3, DataField.HSC_STANDBY_TIME);

            writeData(null, deviceId, DataField.HSC_STANDBY_TIME.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STANDBY_TIME, IoChannel.HSC_3, value);

            log.info("ProtocolDataSetService -> setHSC3StandbyTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STANDBY_TIME.name(), null);
        }
    }

    /**
     * HSC_STANDBY_TIME for counter HSC_4, passed through unchanged.
     */
    @Override
    public void setDelay4(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC4, DataField.HSC_STANDBY_TIME);

            writeData(null, deviceId, DataField.HSC_STANDBY_TIME.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STANDBY_TIME, IoChannel.HSC_4, value);

            log.info("ProtocolDataSetService -> setHSC4StandbyTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STANDBY_TIME.name(), null);
        }
    }

    /**
     * Writes HSC_STATUS as 1 or 0 for counter HSC_1; setInitialIotSettings sends it first, from
     * isHsc1Counter.
     */
    @Override
    public void setOption1Enabled(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.HSC1, DataField.HSC_STATUS);

            writeData(null, deviceId, DataField.HSC_STATUS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STATUS, IoChannel.HSC_1, dataValue);

            log.info("ProtocolDataSetService -> changeHSC1Status  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STATUS.name(), null);
        }

    }

    /**
     * HSC_STATUS 1 or 0 for counter HSC_2, sent second by setInitialIotSettings.
     */
    @Override
    public void setOption2Enabled(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.HSC2, DataField.HSC_STATUS);

            writeData(null, deviceId, DataField.HSC_STATUS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STATUS, IoChannel.HSC_2, dataValue);

            log.info("ProtocolDataSetService -> changeHSC2Status  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STATUS.name(), null);
        }
    }

    /**
     * HSC_STATUS 1 or 0 for counter HSC_3.
     */
    @Override
    public void setOption3Enabled(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.HSC3, DataField.HSC_STATUS);

            writeData(null, deviceId, DataField.HSC_STATUS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STATUS, IoChannel.HSC_3, dataValue);

            log.info("ProtocolDataSetService -> changeHSC3Status  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STATUS.name(), null);
        }
    }

    /**
     * HSC_STATUS 1 or 0 for counter HSC_4.
     */
    @Override
    public void setOption4Enabled(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.HSC4, DataField.HSC_STATUS);

            writeData(null, deviceId, DataField.HSC_STATUS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_STATUS, IoChannel.HSC_4, dataValue);

            log.info("ProtocolDataSetService -> changeHSC4Status  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_STATUS.name(), null);
        }
    }

    @Override
    public void setHsc5Value(int value, Integer deviceId) {
    }

    @Override
    public void setHsc6Value(int value, Integer deviceId) {
    }

    @Override
    public void setHsc7Value(int value, Integer deviceId) {
    }

    @Override
    public void setHsc8Value(int value, Integer deviceId) {
    }

    /**
     * Timeout numbering is one lower than the counters: C0 writes HSC_CYCLE_TIMEOUT on HSC_1 (HSC1
     * in JSON), C1 on HSC_2, C2 on HSC_3 and C3 on HSC_4.
     */
    @Override
    public void setC0Timeout(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC1, DataField.HSC_CYCLE_TIMEOUT);

            writeData(null, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_1, value);

            log.info("ProtocolDataSetService -> setC1TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), null);

        }
    }

    /**
     * HSC_CYCLE_TIMEOUT for counter HSC_2; setInitialIotSettings sends it only when getC1Timeout
     * is above zero.
     */
    @Override
    public void setC1Timeout(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC2, DataField.HSC_CYCLE_TIMEOUT);

            writeData(null, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_2, value);

            log.info("ProtocolDataSetService -> setC2TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), null);

        }
    }

    /**
     * HSC_CYCLE_TIMEOUT for counter HSC_3.
     */
    @Override
    public void setC2Timeout(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC3, DataField.HSC_CYCLE_TIMEOUT);

            writeData(null, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_3, value);

            log.info("ProtocolDataSetService -> setC3TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), null);

        }
    }

    /**
     * HSC_CYCLE_TIMEOUT for counter HSC_4.
     */
    @Override
    public void setC3Timeout(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.HSC4, DataField.HSC_CYCLE_TIMEOUT);

            writeData(null, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.HSC_CYCLE_TIMEOUT, IoChannel.HSC_4, value);

            log.info("ProtocolDataSetService -> setC4TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.HSC_CYCLE_TIMEOUT.name(), null);

        }
    }

    /**
     * Limit numbering is one higher than the inputs: Limit1 writes INPUT_TIMEOUT on IO_0, and so
     * on up to Limit8 on IO_7. setInitialIotSettings feeds Limit1 from getI0Timeout.
     */
    @Override
    public void setLimit1(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO0, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_0, value);

            log.info("ProtocolDataSetService -> setI0TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_1, fed by getI1Timeout when that is positive.
     */
    @Override
    public void setLimit2(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO1, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_1, value);

            log.info("ProtocolDataSetService -> setI1TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_2.
     */
    @Override
    public void setLimit3(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO2, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_2, value);

            log.info("ProtocolDataSetService -> setI2TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_3.
     */
    @Override
    public void setLimit4(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO3, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_3, value);

            log.info("ProtocolDataSetService -> setI3TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_4.
     */
    @Override
    public void setLimit5(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO4, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_4, value);

            log.info("ProtocolDataSetService -> setI4TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_5.
     */
    @Override
    public void setLimit6(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO5, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_5, value);

            log.info("ProtocolDataSetService -> setI5TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_6.
     */
    @Override
    public void setLimit7(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO6, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_6, value);

            log.info("ProtocolDataSetService -> setI6TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * INPUT_TIMEOUT on IO_7, the last input channel these setters address.
     */
    @Override
    public void setLimit8(int value, Integer deviceId) {
        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(value, deviceId, PLCDataTypeEnum.IO7, DataField.INPUT_TIMEOUT);

            writeData(null, deviceId, DataField.INPUT_TIMEOUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TIMEOUT, IoChannel.IO_7, value);

            log.info("ProtocolDataSetService -> setI7TimeoutTime  deviceId: {}, value: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TIMEOUT.name(), null);
        }
    }

    /**
     * Flags F through M write INPUT_TOGGLE as 1 or 0 on IO_0 through IO_7 in letter order: F is
     * IO_0, G is IO_1, and M is IO_7.
     */
    @Override
    public void setFlagF(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO0, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_0, dataValue);

            log.info("ProtocolDataSetService -> setI0ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);

        }
    }

    /**
     * INPUT_TOGGLE on IO_1.
     */
    @Override
    public void setFlagG(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO1, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_1, dataValue);

            log.info("ProtocolDataSetService -> setI1ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * INPUT_TOGGLE on IO_2.
     */
    @Override
    public void setFlagH(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO2, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_2, dataValue);

            log.info("ProtocolDataSetService -> setI2ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * INPUT_TOGGLE on IO_3.
     */
    @Override
    public void setFlagI(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO3, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_3, dataValue);

            log.info("ProtocolDataSetService -> setI3ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * INPUT_TOGGLE on IO_4.
     */
    @Override
    public void setFlagJ(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO4, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_4, dataValue);

            log.info("ProtocolDataSetService -> setI4ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * INPUT_TOGGLE on IO_5.
     */
    @Override
    public void setFlagK(boolean value, Integer deviceId) {

        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO5, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_5, dataValue);

            log.info("ProtocolDataSetService -> setI5ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }

    }

    /**
     * INPUT_TOGGLE on IO_6.
     */
    @Override
    public void setFlagL(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO6, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_6, dataValue);

            log.info("ProtocolDataSetService -> setI6ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * INPUT_TOGGLE on IO_7.
     */
    @Override
    public void setFlagM(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO7, DataField.INPUT_TOGGLE);

            writeData(null, deviceId, DataField.INPUT_TOGGLE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.INPUT_TOGGLE, IoChannel.IO_7, dataValue);

            log.info("ProtocolDataSetService -> setI7ToggleStatus  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.INPUT_TOGGLE.name(), null);
        }
    }

    /**
     * Writes DIGITAL_OUTPUT as 1 or 0 on IO_0; setDigitalOutputs calls the eight output setters in
     * index order, one command each.
     */
    @Override
    public void setDigitalOutput0(boolean selected, Integer deviceId) {

        int dataValue = selected ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO0, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_0, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput0  deviceId: {}, selected: {}", deviceId, selected);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_1.
     */
    @Override
    public void setDigitalOutput1(boolean selected, Integer deviceId) {

        int dataValue = selected ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO1, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_1, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput1  deviceId: {}, selected: {}", deviceId, selected);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }

    }

    /**
     * DIGITAL_OUTPUT on IO_2.
     */
    @Override
    public void setDigitalOutput2(boolean selected, Integer deviceId) {

        int dataValue = selected ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO2, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_2, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput2  deviceId: {}, selected: {}", deviceId, selected);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_3.
     */
    @Override
    public void setDigitalOutput3(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO3, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_3, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput3  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_4.
     */
    @Override
    public void setDigitalOutput4(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO4, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_4, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput4  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_5.
     */
    @Override
    public void setDigitalOutput5(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO5, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_5, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput5  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_6.
     */
    @Override
    public void setDigitalOutput6(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO6, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_6, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput6  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * DIGITAL_OUTPUT on IO_7, the last of the eight outputs setDigitalOutputs drives.
     */
    @Override
    public void setDigitalOutput7(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.IO7, DataField.DIGITAL_OUTPUT);

            writeData(null, deviceId, DataField.DIGITAL_OUTPUT.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_OUTPUT, IoChannel.IO_7, dataValue);

            log.info("ProtocolDataSetService -> setDigitalOutput7  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_OUTPUT.name(), null);
        }
    }

    /**
     * Relay indexes are one higher on the device side: output 0 writes DIGITAL_RELAY on RELAY_1
     * (RELAY_1 in JSON), output 1 on RELAY_2.
     */
    @Override
    public void setRelayOutput0(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.RELAY_1, DataField.DIGITAL_RELAY);

            writeData(null, deviceId, DataField.DIGITAL_RELAY.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_RELAY, IoChannel.RELAY_1, dataValue);

            log.info("ProtocolDataSetService -> setRelay1  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_RELAY.name(), null);
        }
    }

    /**
     * DIGITAL_RELAY on RELAY_2, driven by the second character in setRelayOutputs.
     */
    @Override
    public void setRelayOutput1(boolean value, Integer deviceId) {
        int dataValue = value ? 1 : 0;

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(dataValue, deviceId, PLCDataTypeEnum.RELAY_2, DataField.DIGITAL_RELAY);

            writeData(null, deviceId, DataField.DIGITAL_RELAY.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DIGITAL_RELAY, IoChannel.RELAY_2, dataValue);

            log.info("ProtocolDataSetService -> setRelay2  deviceId: {}, selected: {}", deviceId, value);

            writeData(data, deviceId, DataField.DIGITAL_RELAY.name(), null);
        }
    }

    @Override
    public void setOption6Enabled(boolean value, Integer hscId) {
    }

    @Override
    public void setOption5Enabled(boolean value, Integer hscId) {
    }

    @Override
    public void setOption7Enabled(boolean value, Integer hscId) {
    }

    @Override
    public void setOption8Enabled(boolean value, Integer hscId) {
    }

    @Override
    public void setCounter5(int value, Integer hscId) {
    }

    @Override
    public void setCounter6(int value, Integer hscId) {
    }

    @Override
    public void setCounter7(int value, Integer hscId) {
    }

    @Override
    public void setCounter8(int value, Integer hscId) {
    }

    @Override
    public void setHSC5FallingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC6FallingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC7FallingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC8FallingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC5RisingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC6RisingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC7RisingEdge(Integer deviceId) {
    }

    @Override
    public void setHSC8RisingEdge(Integer deviceId) {
    }

    @Override
    public void setDelay5(int hscId, Integer workstationId) {
    }

    @Override
    public void setDelay6(int value, Integer workstationId) {
    }

    @Override
    public void setDelay7(int value, Integer workstationId) {
    }

    @Override
    public void setDelay8(int value, Integer workstationId) {
    }

    @Override
    public void setC4Timeout(int hscId, Integer workstationId) {
    }

    @Override
    public void setC5Timeout(int hscId, Integer workstationId) {
    }

    @Override
    public void setC6Timeout(int hscId, Integer workstationId) {
    }

    @Override
    public void setC7Timeout(int hscId, Integer workstationId) {
    }

    /**
     * Turns the given number into an option code before encoding. 38 gives 2, 114 or 216 give 3,
     * and any other value, for example 100, keeps 1. Only the binary frame is built here, on
     * channel DATA_SEND_OPTIONS_SIZE under field DATA_SEND_OPTIONS.
     */
    @Override
    public void setStreamPacketSize(int scanTimeMs, Integer workstationId) {

        // 1 is the fallback code for every value not named in the switch.
        int option = 1;

        // 114 falls through to 216's branch, so both share code 3.
        switch (scanTimeMs) {
            case 38:
                option = 2;
                break;
            case 114:
            case 216:
                option = 3;
                break;
            default:
                break;
        }

        byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DATA_SEND_OPTIONS, IoChannel.DATA_SEND_OPTIONS_SIZE, option);

        // Logs the number passed in, not the option code that was sent.
        log.info("ProtocolDataSetService -> setIOPackageSize  deviceId: {}, value: {}", workstationId, scanTimeMs);

        writeData(data, workstationId, IoChannel.DATA_SEND_OPTIONS_SIZE.name(), null);

    }

    /**
     * Sends the interval in units of 500 after integer division. For example, 1500 and 1999 both
     * become 3, and anything from 0 to 499 becomes 0. sendCycle and startAutoCycle reach the
     * device through this method.
     */
    @Override
    public void setIotSendDataInterval(int scanTimeMs, Integer workstationId) {

        // Division truncates toward zero, so a negative input such as -700 gives -1.
        scanTimeMs = scanTimeMs / 500;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(scanTimeMs, workstationId, PLCDataTypeEnum.DATA_SEND_OPTIONS_INTERVAL, DataField.DATA_SEND_OPTIONS);

            writeData(null, workstationId, IoChannel.DATA_SEND_OPTIONS_INTERVAL.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DATA_SEND_OPTIONS, IoChannel.DATA_SEND_OPTIONS_INTERVAL, scanTimeMs);

            // The log shows the already divided count.
            log.info("ProtocolDataSetService -> setIOReceiveDataInterval  deviceId: {}, value: {}", workstationId, scanTimeMs);

            writeData(data, workstationId, IoChannel.DATA_SEND_OPTIONS_INTERVAL.name(), null);

        }
    }

    /**
     * Writes DATA_SEND_DYNAMICS as 1 or 0 under the shared DATA_SEND_OPTIONS field.
     */
    @Override
    public void setIotSendDataDynamically(boolean selected, Integer workstationId) {
        int dataValue = selected ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.DATA_SEND_DYNAMICS, DataField.DATA_SEND_OPTIONS);

            writeData(null, workstationId, IoChannel.DATA_SEND_DYNAMICS.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DATA_SEND_OPTIONS, IoChannel.DATA_SEND_DYNAMICS, dataValue);

            log.info("ProtocolDataSetService -> setIOSendDataDynamics  deviceId: {}, selected: {}", workstationId, selected);

            writeData(data, workstationId, IoChannel.DATA_SEND_DYNAMICS.name(), null);
        }

    }

    /**
     * Writes DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY as 1 or 0, also under DATA_SEND_OPTIONS; only
     * the channel sets it apart from the interval and dynamics settings.
     */
    @Override
    public void setKeepFiltersInFlashMemory(boolean selected, Integer workstationId) {

        int dataValue = selected ? 1 : 0;

        if (sendsOverMqtt(workstationId)) {

            String json = buildMqttPayload(dataValue, workstationId, PLCDataTypeEnum.DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY, DataField.DATA_SEND_OPTIONS);

            writeData(null, workstationId, IoChannel.DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.DATA_SEND_OPTIONS, IoChannel.DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY, dataValue);

            log.info("ProtocolDataSetService -> setKeepFiltersInFlashMemory  deviceId: {}, selected: {}", workstationId, selected);

            writeData(data, workstationId, IoChannel.DATA_SEND_KEEP_FILTERS_IN_FLASH_MEMORY.name(), null);

        }
    }

    /**
     * Replays a stored configuration to one workstation as single commands on the caller's thread,
     * pausing 200 ms after each. Twelve commands are unconditional: four statuses, two filters,
     * two standby times, three edges and the interval, so the call blocks at least 2.4 s. With
     * every optional command sent, there are 25, about 5 s.
     */
    public void setInitialIotSettings(NewIODataDto newIODataDto) throws InterruptedException {

        setOption1Enabled(newIODataDto.isHsc1Counter(), newIODataDto.getWorkstationId());

        // Every pause is 200 ms. An interrupt during any of them throws InterruptedException out
        // of this method, and the remaining commands are not sent.
        Thread.sleep(200);

        setOption2Enabled(newIODataDto.isHsc2Counter(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setOption3Enabled(newIODataDto.isHsc3Counter(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setOption4Enabled(newIODataDto.isHsc4Counter(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setCounter1(newIODataDto.getHsc1Filter(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setCounter2(newIODataDto.getHsc2Filter(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setDelay1(newIODataDto.getHsc1Standby(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        setDelay2(newIODataDto.getHsc2Standby(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        // A timeout of 0 or less sends no command at all, rather than sending zero.
        if (newIODataDto.getI0Timeout() > 0) {

            setLimit1(newIODataDto.getI0Timeout(), newIODataDto.getWorkstationId());

            Thread.sleep(200);
        }

        if (newIODataDto.getI1Timeout() > 0) {

            setLimit2(newIODataDto.getI1Timeout(), newIODataDto.getWorkstationId());

            Thread.sleep(200);
        }

        if (newIODataDto.getC0Timeout() > 0) {

            setC0Timeout(newIODataDto.getC0Timeout(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.getC1Timeout() > 0) {

            setC1Timeout(newIODataDto.getC1Timeout(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        // One edge command is always sent per counter: true chooses rising (value 0), false
        // falling (value 1). Counter 4's edge is not part of the sequence.
        if (newIODataDto.isHsc1PulseEdge()) {

            setHSC1RisingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        } else {

            setHSC1FallingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.isHsc2PulseEdge()) {

            setHSC2RisingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        } else {

            setHSC2FallingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.isHsc3PulseEdge()) {

            setHSC3RisingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        } else {

            setHSC3FallingEdge(newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        // The stored interval goes through the divide-by-500 step in setIotSendDataInterval.
        setIotSendDataInterval(newIODataDto.getIotSendDataInterval(), newIODataDto.getWorkstationId());

        Thread.sleep(200);

        // Sent only when true, so the call always passes true; a false flag sends nothing.
        if (newIODataDto.isIotSendDataDynamically()) {

            setIotSendDataDynamically(newIODataDto.isIotSendDataDynamically(), newIODataDto.getWorkstationId());

            Thread.sleep(200);
        }

        // Same pattern: only a true flag produces a command.
        if (newIODataDto.isKeepFiltersInFlashMemory()) {

            setKeepFiltersInFlashMemory(newIODataDto.isKeepFiltersInFlashMemory(), newIODataDto.getWorkstationId());

            Thread.sleep(200);
        }

        // The voltage and current thresholds are sent only together with a true energy-control
        // flag, in that order after it.
        if (newIODataDto.isIotControlWithEnergy()) {

            setIotControlWithEnergy(newIODataDto.isIotControlWithEnergy(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

            setIotControlVoltage(newIODataDto.getIotControlVoltage(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

            setIotControlCurrentThreshold(newIODataDto.getIotControlCurrentThreshold(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        // Each analog channel is sent only when enabled, and then with true; disabled channels
        // produce no command.
        if (newIODataDto.isAnalogInputChannel1()) {

            setAnalogInput1(newIODataDto.isAnalogInputChannel1(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.isAnalogInputChannel2()) {

            setAnalogInput2(newIODataDto.isAnalogInputChannel2(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.isAnalogInputChannel3()) {

            setAnalogInput3(newIODataDto.isAnalogInputChannel3(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

        if (newIODataDto.isAnalogInputChannel4()) {

            setAnalogInput4(newIODataDto.isAnalogInputChannel4(), newIODataDto.getWorkstationId());

            Thread.sleep(200);

        }

    }

    @Override
    public AtomicLong getInactivityTime(Integer deviceId) {
        return null;
    }

    @Override
    public boolean getConnected() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * synchronized makes the contains check and the add one step, so two threads adding the same
     * listener register it once.
     */
    @Override
    public synchronized void addProtocolEventListener(ProtocolEventListener listener) {
        if (!protocolEventListenerList.contains(listener)) {
            protocolEventListenerList.add(listener);
        }
    }

    /**
     * Same guarded add for transmit listeners; a listener added twice is notified once per send.
     */
    @Override
    public synchronized void addDataTransmitEventListener(DataTransmitEventListener listener) {
        if (!dataTransmitEventListenerList.contains(listener)) {
            dataTransmitEventListenerList.add(listener);
        }
    }

    /**
     * Removing a listener that is not in the list leaves the list unchanged.
     */
    @Override
    public synchronized void removeProtocolEventListener(ProtocolEventListener listener) {
        protocolEventListenerList.remove(listener);
    }

    @Override
    public synchronized void removeDataTransmitEventListener(DataTransmitEventListener listener) {
        dataTransmitEventListenerList.remove(listener);
    }

    @Override
    public void configure(int id, Parity parity, int value, StopBits stopBits, Integer deviceId) {
    }

    /**
     * Only marks every panel workstation as not receiving; no listener, port or connection is
     * closed here.
     */
    @Override
    public void stopDevice() {
        // A null id stands for the panel's workstations.
        setReceivingDataEnabled(false, null);
    }

    @Override
    public void suspendDeviceMode() {
    }

    /**
     * Same effect as stopDevice; resumeCycle and startAutoCycle undo it.
     */
    @Override
    public void pauseCycle() {
        setReceivingDataEnabled(false, null);
    }

    /**
     * Removes every panel workstation from the disabled set, including ones disabled one by one
     * through toggleDeviceCycle.
     */
    @Override
    public void resumeCycle() {
        setReceivingDataEnabled(true, null);
    }

    /**
     * If any workstation is disabled, all are enabled; otherwise all are disabled. For example,
     * with one of three workstations paused, the set is non-empty, so the call enables all three
     * rather than flipping each one.
     */
    @Override
    public void toggleCycle() {
        setReceivingDataEnabled(!receivingDataDisabled.isEmpty(), null);
    }

    @Override
    public void startDevice(int value) {
    }

    @Override
    public void stopPolling() {
    }

    @Override
    public void onCounterReset(int hscId) {
    }

    /**
     * Sends the interval to every panel workstation first, then enables receiving for all of them.
     * Each send goes through setIotSendDataInterval, so value 1000 reaches the device as 2.
     */
    @Override
    public void startAutoCycle(int value) {
        AppContext.panelWorkStationList.keySet().forEach(workstationId -> sendCycle(value, workstationId));
        resumeCycle();
    }

    @Override
    public void stopIoDevice(Integer deviceId) {
    }

    /**
     * Sends the value 1 on CARD_RESET_VALUE under field CARD_RESET, choosing the JSON or binary
     * form like the other setters.
     */
    @Override
    public void refreshWorkstation(Integer deviceId) {

        if (sendsOverMqtt(deviceId)) {

            String json = buildMqttPayload(1, deviceId, PLCDataTypeEnum.CARD_RESET_VALUE, DataField.CARD_RESET);

            writeData(null, deviceId, IoChannel.CARD_RESET_VALUE.name(), json);

        } else {

            byte[] data = FrameEncoder.encode(CommandType.SET, DataField.CARD_RESET, IoChannel.CARD_RESET_VALUE, 1);

            log.info("ProtocolDataSetService -> restartIoTDevice  deviceId: {}, dataValue: {}", deviceId, 1);

            writeData(data, deviceId, IoChannel.CARD_RESET_VALUE.name(), null);

        }

    }

    /**
     * Flips one workstation: an id in the disabled set is removed, any other id is added. deviceId
     * must not be null, because it is unboxed for isReceivingDataEnabled.
     */
    @Override
    public void toggleDeviceCycle(Integer deviceId) {
        setReceivingDataEnabled(!isReceivingDataEnabled(deviceId), deviceId);
    }

    @Override
    public void restart() {
    }

    @Override
    public void sendMasterSlaveCommand() {
    }

    /**
     * Output 0 is the first character: "11000000" switches outputs 0 and 1 on, the others off.
     */
    @Override
    public void setDigitalOutputs(String raw, Integer deviceId) {
        // raw needs at least eight characters, or charAt throws after the earlier outputs have
        // already been sent. Any character other than '1', such as '0' or 'x', means off.
        setDigitalOutput0(raw.charAt(0) == '1', deviceId);
        setDigitalOutput1(raw.charAt(1) == '1', deviceId);
        setDigitalOutput2(raw.charAt(2) == '1', deviceId);
        setDigitalOutput3(raw.charAt(3) == '1', deviceId);
        setDigitalOutput4(raw.charAt(4) == '1', deviceId);
        setDigitalOutput5(raw.charAt(5) == '1', deviceId);
        setDigitalOutput6(raw.charAt(6) == '1', deviceId);
        setDigitalOutput7(raw.charAt(7) == '1', deviceId);
    }

    @Override
    public void setRelayOutputs(String decoded, Integer deviceId) {
        // Reads only the first two characters: "10" sends true to relay output 0 and false to
        // relay output 1. A string shorter than two characters throws.
        setRelayOutput0(decoded.charAt(0) == '1', deviceId);
        setRelayOutput1(decoded.charAt(1) == '1', deviceId);
    }

    @Override
    public void sendCycle(int value, Integer deviceId) {
        // Passes the value through setIotSendDataInterval, so it is divided by 500 on the way.
        setIotSendDataInterval(value, deviceId);
    }

    @Override
    public int getDataRate(Integer deviceId) {
        return 0;
    }

    /**
     * A null deviceId stands for every workstation of the panel.
     */
    @Override
    public void setReceivingDataEnabled(boolean value, Integer deviceId) {
        // A specific id becomes a one-element set. Example: with panel workstations 3 and 5,
        // disabling with null adds both, and enabling 5 then removes only 5.
        Set<Integer> workstations = deviceId == null ? AppContext.panelWorkStationList.keySet() : Set.of(deviceId);
        if (value) {
            // Ids that are not in the set are ignored by removeAll, so enabling an already enabled
            // workstation changes nothing.
            receivingDataDisabled.removeAll(workstations);
        } else {
            receivingDataDisabled.addAll(workstations);
        }
        log.info("ProtocolDataSetService -> setReceivingDataEnabled  deviceId: {}, enabled: {}", deviceId, value);
    }

    /**
     * Reports enabled unless the id is in the disabled set, so an id never disabled, including one
     * outside the panel, returns true.
     */
    public boolean isReceivingDataEnabled(int deviceId) {
        return !receivingDataDisabled.contains(deviceId);
    }

    /**
     * Returns at once. The start runs on the single executor thread and is retried every 5 s until
     * startDeviceListeners returns normally or the thread is interrupted.
     */
    @Override
    public void startIoDevice(DeviceMode deviceMode, Integer deviceId) {
    
        executorService.submit(() -> {
            
        // No retry limit: a start that keeps failing keeps the executor busy, and later
        // startIoDevice requests queue behind it.
        while (true) {
                
            try {
                    
                log.info("ProtocolDataSetService startIODevice deviceMode: {}", deviceMode);

                startDeviceListeners(deviceMode);
                    
                    // Leaving the task on success frees the executor for the next queued request.
                    return;
                    
            } catch (Exception e) {
                    
                    // startDeviceListeners has already logged the cause before wrapping it, so
                    // this line adds the wrapped message.
                    log.error("ProtocolDataSetService startIODevice Exception e: {}", e.getMessage());
                    
                    try {
                        Thread.sleep(5000); // Wait before retry
                    } catch (InterruptedException ie) {
                        log.error("ProtocolDataSetService startIODevice InterruptedException ie: {}", ie.getMessage());
                        // Restores the interrupt flag before giving up, so the executor thread
                        // still sees the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        });
    }

    /**
     * Starts the listeners once, on the caller's thread and without retry; unlike startIoDevice, a
     * failure here is dropped after the inner log.
     */
    @Override
    public void setDeviceMode(DeviceMode deviceMode) {
        try {
            startDeviceListeners(deviceMode);
        } catch (Exception e) {
            // Already logged by startDeviceListeners.
        }
    }

    /**
     * Runs in a fixed order: enable receiving, load OPC key settings, start barcode listeners,
     * then the mode's listeners. The two loads catch their own errors, so a failed backend call or
     * barcode start does not block the mode start. An exception from the mode part is logged and
     * rethrown as IllegalStateException, which drives startIoDevice's retry.
     */
    private void startDeviceListeners(DeviceMode deviceMode) {
        try {

            // Clears any earlier stop or pause for the panel's workstations before listeners begin
            // delivering data.
            setReceivingDataEnabled(true, null);

            try {
                // Only IOException is caught here; a runtime exception from the fetch reaches the
                // outer catch and aborts the start.
                fetchOpcKeySettings();
            } catch (IOException e) {
                log.error("ProtocolDataSetService | startListener | fetchAllOpcKeySettings | Exception e: {}", e.getMessage(), e);
            }

            try {
                startEquipmentListeners();
            } catch (Exception e) {
                log.error("ProtocolDataSetService | startListener | startEquipmentListeners | Exception e: {}", e.getMessage(), e);
            }

            // Modes are started independently. MULTIPLE starts OPC listeners before the TCP
            // server, and GENERIC calls every protocol helper, each of which picks its own
            // workstations from their settings.
            switch (deviceMode) {
                case MACHINE:
                    // MACHINE and MANUEL start the same serial listener.
                    SerialPortListener.getInstance().startDevice();
                    break;
                case MULTIPLE:
                    startOpcListeners();
                    TcpServerListener.getInstance().start();
                    break;
                case MQTT:
                    startMqttListeners();                    
                    break;
                case MODBUS:
                    startModbusMasters();                    
                    break;
                case OPC:                    
                    OpcListener.getInstance().start();
                    break;
                case MANUEL:
                    SerialPortListener.getInstance().startDevice();
                    break;
                // startIotListeners may also start the serial listener and TCP server, the
                // transports that writeData's GENERIC branch writes to.
                case GENERIC:
                    startOpcListeners();
                    startMqttListeners(); 	                    
                    startModbusMasters();
                    startIotListeners();
                    startS7Listeners();
                    startS7LightListeners();                    
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            log.error("ProtocolDataSetService.startIODevice startListener Error in starting IO Device. {}", e.getMessage());
            // Wrapping keeps the original exception as the cause; this rethrow is what makes
            // startIoDevice loop again.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks every cached equipment of every workstation and passes each one to
     * startBarcodeListener. A null or empty outer map only logs a warning, and null or empty inner
     * maps are skipped.
     */
    private void startEquipmentListeners() {
        EquipmentCache equipmentCache = EquipmentCache.getInstance();

        ConcurrentHashMap<Integer, ConcurrentHashMap<Integer, EquipmentDto>> equipmentMapByWorkstation
                = equipmentCache.getEquipmentMapByWorkstation();

        // An empty cache is not an error: the start carries on with the mode-specific listeners.
        if (equipmentMapByWorkstation == null || equipmentMapByWorkstation.isEmpty()) {
            log.warn("ProtocolDataSetService | startEquipmentListeners | equipmentMapByWorkstation is empty");
            return;
        }

        log.info("ProtocolDataSetService | startEquipmentListeners | processing {} workstations",
                equipmentMapByWorkstation.size());

        for (ConcurrentHashMap<Integer, EquipmentDto> workstationEquipments
                : equipmentMapByWorkstation.values()) {

            if (workstationEquipments == null || workstationEquipments.isEmpty()) {
                continue;
            }

            for (EquipmentDto equipment : workstationEquipments.values()) {
                startBarcodeListener(equipment);
            }
        }
    }

    /**
     * Starts a listener only for equipment whose type is BARCODE and whose protocolEnabled is
     * exactly TRUE; a null flag counts as disabled. Errors are caught per item, so one failing
     * equipment does not stop the loop in startEquipmentListeners.
     */
    private void startBarcodeListener(EquipmentDto equipment) {

        if (equipment == null || equipment.getEquipmentType() == null) {
            return;
        }

        try {
            // Boolean.TRUE.equals treats a null protocolEnabled like false without unboxing it.
            if (EquipmentTypeEnum.BARCODE.equals(equipment.getEquipmentType())
                    && Boolean.TRUE.equals(equipment.getProtocolEnabled())) {

                log.info(
                        "ProtocolDataSetService | processEquipmentProtocol | starting BARCODE listener for equipmentId: {}",
                        equipment.getEquipmentId()
                );

                // The AuthService session current at start time is handed to the listener.
                BarcodeListenerManager.getInstance()
                        .startListener(equipment, AuthService.getSession());
            }
        } catch (Exception e) {
            // Logs with the stack trace and the equipment id, then returns so the caller moves on
            // to the next equipment.
            log.error(
                    "ProtocolDataSetService | processEquipmentProtocol | failed for equipmentId {}: {}",
                    equipment.getEquipmentId(), e.getMessage(), e
            );
        }
    }

    /**
     * Loads the plant's settings in one request and stores two views in AppContext: the current
     * panel's list and one list per panel workstation. A null or empty result changes nothing.
     * Entries are only put, never removed, so an earlier list stays when a new filter yields none.
     */
    private static void fetchOpcKeySettings() throws IOException {
        // Fetch all OPC key settings of the plant from the backend
        RequestOpcKeySettingFilterDto filterDto = new RequestOpcKeySettingFilterDto();
        filterDto.setPlantId(AppContext.getInstance().getPlantId());
        // One page of up to 999 settings; settings of the plant beyond that count are not fetched.
        filterDto.setPageSize(999);
        filterDto.setPageNumber(1);

        // The IOException this can throw is declared and handled by startDeviceListeners.
        List<ResponseOpcKeySettingDto> allSettings = OpcKeySettingsWebService.getInstance().filterSettings(filterDto);

        if (allSettings != null && !allSettings.isEmpty()) {

            // Group by panel - filter settings for current panel
            List<OpcKeySettingDto> panelSettings = allSettings.stream()
                    .filter(s -> s.getPanelId() != null && s.getPanelId().equals(AppContext.getInstance().getPanelId()))
                    .collect(Collectors.toList());
            // An empty list for the panel leaves any earlier map entry for it in place.
            if (!panelSettings.isEmpty()) {
                AppContext.opcKeySettingsMapByPanel.put(AppContext.getInstance().getPanelId(), panelSettings);
            }

            // Group by workstation - filter settings for each workstation
            AppContext.panelWorkStationList.forEach((wstId, workStationDto) -> {
                // Each workstation rescans the full list, so the work grows with workstations
                // times settings.
                List<OpcKeySettingDto> wstSettings = allSettings.stream()
                        .filter(s -> s.getWorkstationId() != null && s.getWorkstationId().equals(workStationDto.getWorkStationId()))
                        .collect(Collectors.toList());

                if (!wstSettings.isEmpty()) {
                    // Keyed by the DTO's own workstation id, not by the map key wstId.
                    AppContext.opcKeySettingsMapByWorkstation.put(workStationDto.getWorkStationId(), wstSettings);
                }
            });
        }
    }

    /**
     * Starts a subscriber for each panel workstation whose mqttActive is TRUE and that has a
     * subscribe topic name, then records MQTT as an active protocol for it in AppContext. There is
     * no catch here, so an exception aborts the stream and reaches startDeviceListeners.
     */
    private static void startMqttListeners() {

        AppContext.panelWorkStationList.values().stream()
                .filter(ws -> Boolean.TRUE.equals(ws.getMqttActive()))
                .filter(ws -> ws.getMqttSubTopicName() != null)
                .forEach(ws -> {
                    // The workstation id and topic are passed to MqttSubscriber.getInstance before
                    // listening starts.
                    MqttSubscriber listener = MqttSubscriber.getInstance(ws.getWorkStationId(), ws.getMqttSubTopicName());
                    listener.startListening();
                    AppContext.addActiveProtocol(ws.getWorkStationId(), CommunicationProtocolEnum.MQTT);
                });
    }

    /**
     * Needs S7 active, non-blank host and port strings, and non-null rack and slot; the polling
     * interval defaults to 5000 when null. An exception, such as a port "abc" failing
     * Integer.parseInt, is logged and ends the whole stream, so later workstations are not
     * started.
     */
    private static void startS7Listeners() {

        try {
            AppContext.panelWorkStationList.values().stream()
                    .filter(ws -> Boolean.TRUE.equals(ws.getS7Active()))
                    .filter(ws -> ws.getS7Host() != null && !ws.getS7Host().isBlank())
                    .filter(ws -> ws.getS7Port() != null && !ws.getS7Port().isBlank())
                    .filter(ws -> ws.getS7Rack() != null)
                    .filter(ws -> ws.getS7Slot() != null)
                    .forEach(ws -> {

                        // toIntExact throws when the stored interval lies outside the int range;
                        // the catch below logs it like any other failure.
                        S7Config cfg = new S7Config.S7ConfigBuilder()
                                .host(ws.getS7Host())
                                .port(Integer.parseInt(ws.getS7Port()))
                                .rack(ws.getS7Rack())
                                .slot(ws.getS7Slot())
                                .pollingInterval(Math.toIntExact(ws.getS7PollingInterval() != null
                                        ? ws.getS7PollingInterval() : 5000))
                                .controllerType(ws.getS7CntrlType())
                                .build();

                        // Started and recorded as S7 only after the config has been built, so a
                        // failed parse records nothing for that workstation.
                        S7Listener listener = S7Listener.getInstance(ws.getWorkStationId(), cfg);
                        listener.start();
                        AppContext.addActiveProtocol(ws.getWorkStationId(), CommunicationProtocolEnum.S7);
                    });
        } catch (Exception ex) {
            log.error("ProtocolDataSetService | checkSettingsAndStartS7Connector | Level - 1 - err", ex);
        }
    }

    /**
     * Reads the same host, port, rack and slot fields as startS7Listeners, but only for
     * workstations with S7L active and S7 not active. A workstation with both flags set gets only
     * the S7 listener.
     */
    private static void startS7LightListeners() {

        try {
            AppContext.panelWorkStationList.values().stream()
                    .filter(ws -> Boolean.TRUE.equals(ws.getS7LActive()))
                    .filter(ws -> !Boolean.TRUE.equals(ws.getS7Active()))
                    .filter(ws -> ws.getS7Host() != null && !ws.getS7Host().isBlank())
                    .filter(ws -> ws.getS7Port() != null && !ws.getS7Port().isBlank())
                    .filter(ws -> ws.getS7Rack() != null)
                    .filter(ws -> ws.getS7Slot() != null)
                    .forEach(ws -> {

                        S7LightConfig cfg = new S7LightConfig.S7LightConfigBuilder()
                                .host(ws.getS7Host())
                                .port(Integer.parseInt(ws.getS7Port()))
                                .rack(Integer.valueOf(ws.getS7Rack()))
                                .slot(ws.getS7Slot())
                                .pollingInterval(Math.toIntExact(ws.getS7PollingInterval() != null
                                        ? ws.getS7PollingInterval() : 5000))
                                .controllerType(ws.getS7CntrlType())
                                .build();

                        // Recorded as S7L in AppContext once started.
                        S7LightListener listener = S7LightListener.getInstance(ws.getWorkStationId(), cfg);
                        listener.start();
                        AppContext.addActiveProtocol(ws.getWorkStationId(), CommunicationProtocolEnum.S7L);
                    });
        } catch (Exception ex) {
            log.error("ProtocolDataSetService | checkSettingsAndStartS7LightConnector | Level - 1 - err", ex);
        }
    }

    /**
     * For each Modbus-active workstation with non-blank host and port, gets a master for that
     * host, port and interval and starts polling for the workstation id. Only
     * NumberFormatException is caught, so a port like "50x" stops the remaining workstations, and
     * other exceptions reach startDeviceListeners.
     */
    private static void startModbusMasters() {
        try {
            AppContext.panelWorkStationList.values().stream()
                    .filter(ws -> Boolean.TRUE.equals(ws.getModbusActive()))
                    .forEach(ws -> {
                        // Workstations with a blank host or port are skipped silently; nothing is
                        // logged or recorded for them.
                        if (ws.getModbusHost() != null && !ws.getModbusHost().isBlank()
                                && ws.getModbusPort() != null && !ws.getModbusPort().isBlank()) {

                            String host = ws.getModbusHost();
                            int port = Integer.parseInt(ws.getModbusPort());
                            Integer pollingInterval = ws.getModbusPollingInterval();
                            if (pollingInterval == null) {
                                // 2000 is used when no polling interval is stored.
                                pollingInterval = 2000;
                            }
                            int workstationId = ws.getWorkStationId();

                            ModbusMaster master = ModbusMaster.getOrCreate(host, port, pollingInterval);
                            master.startPolling(workstationId);

                            AppContext.addActiveProtocol(ws.getWorkStationId(),
                                    CommunicationProtocolEnum.MODBUS);
                        }
                    });
        } catch (NumberFormatException ex) {
            log.error("ProtocolDataSetService |checkSettingsAndStartModbusMaster | NumberFormatException e: {}", ex.getMessage(), ex);
        }
    }

    /**
     * Starts at most one serial listener and one TCP server for all workstations together. The
     * start happens when at least one workstation has IoT active with TCP or SERIAL as its source.
     */
    private static void startIotListeners() {
        // Check if any workstation has IoT active with TCP or SERIAL
        boolean hasIotActive = AppContext.panelWorkStationList.values().stream()
                .anyMatch(ws -> Boolean.TRUE.equals(ws.getIotActive())
                && ws.getIotComSrc() != null
                && (ws.getIotComSrc().equals(CommunicationProtocolEnum.TCP)
                || ws.getIotComSrc().equals(CommunicationProtocolEnum.SERIAL)));

        if (hasIotActive) {
            // Start the serial listener when an msfio port is present, then the TCP server
            Set<String> portStartWith = PortRegistry.getInstance().getPortNames();
            // The serial start depends only on a port name containing msfio anywhere, not on which
            // workstation chose SERIAL.
            boolean containsSMSFIO = portStartWith.stream()
                    .anyMatch(port -> port.contains("msfio"));
            if (containsSMSFIO) {
                SerialPortListener.getInstance().startDevice();
            }
            // The TCP server starts whenever the IoT check passes, even if every matching
            // workstation chose SERIAL.
            TcpServerListener.getInstance().start();
        }
    }

    /**
     * For each OPC-active workstation, scanner equipment takes precedence. If the cache reports
     * scanners, one listener is started per scanner equipment; otherwise one listener is started
     * for the workstation. OPC is recorded as active for every listener started.
     */
    private void startOpcListeners() {

        try {

            AppContext.panelWorkStationList.values().stream()
                    .filter(ws -> Boolean.TRUE.equals(ws.getOpcActive()))
                    .forEach(ws -> {
                        // The workstation's own OPC host and security fields are ignored when
                        // scanners exist.
                        if (EquipmentCache.getInstance().hasScanner(ws.getWorkStationId())) {
                            List<EquipmentDto> equipmentList
                                    = EquipmentCache.getInstance().getScannerEquipments(ws.getWorkStationId());

                            // A workstation reported as having scanners but with an empty or null
                            // list starts nothing and records nothing.
                            if (equipmentList != null && !equipmentList.isEmpty()) {
                                equipmentList.forEach(eq -> {
                                    OpcListener listener = OpcListener.getInstanceFromEquipment(eq.getEquipmentId(),
                                            eq);
                                    listener.start();
                                    AppContext.addActiveProtocol(ws.getWorkStationId(),
                                            CommunicationProtocolEnum.OPC);

                                });
                            }
                        } else {
                            // All four connection fields must be non-empty for the workstation's
                            // settings to be used.
                            if (ws.getOpcHost() != null && !ws.getOpcHost().isEmpty()
                                    && ws.getOpcPort() != null && !ws.getOpcPort().isEmpty()
                                    && ws.getOpcSecurityMode() != null && !ws.getOpcSecurityMode().isEmpty()
                                    && ws.getOpcSecurityPolicy() != null && !ws.getOpcSecurityPolicy().isEmpty()) {

                                OpcListener listener = OpcListener.getInstanceFromWorkStation(ws.getWorkStationId(),
                                        ws);
                                listener.start();
                                AppContext.addActiveProtocol(ws.getWorkStationId(),
                                        CommunicationProtocolEnum.OPC);
                            } else {
                                // Otherwise the listener is built with no workstation settings,
                                // yet it is still started and OPC is still recorded.
                                OpcListener listener = OpcListener.getInstanceFromWorkStation(ws.getWorkStationId(),
                                        (WorkStationDto2) null);
                                listener.start();
                                AppContext.addActiveProtocol(ws.getWorkStationId(),
                                        CommunicationProtocolEnum.OPC);
                            }
                        }
                    });

        } catch (Exception ex) {
            // One catch covers the whole stream, so an exception for one workstation stops the
            // ones after it.
            log.error("ProtocolDataSetService | checkSettingsAndStartOpcListenerForScanner | Exception e {}", ex.getMessage(), ex);
        }
    }

}
