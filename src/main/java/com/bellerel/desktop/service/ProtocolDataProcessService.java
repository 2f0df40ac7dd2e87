/*
 * Turns each device datagram into workstation updates through one pipeline in onProtocolEvent. The
 * pipeline may end early for a job change, an unconfirmed counter write or an MQTT command;
 * otherwise it counts production, scrap and rework, derives machine and maintenance state from
 * digital inputs, drives the machine lock, and records input variables and sensor documents. For
 * IIoT devices, each counter value written to the card is also kept in dynamicSubscriptions until
 * datagrams confirm it, and counting waits meanwhile. Counter resets go out over MQTT, Modbus or
 * the IIoT path. A scheduled job drains the buffered equipment documents and AI data.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.modbus.ModbusMaster;
import com.bellerel.desktop.listener.serial.SerialPortListener;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.dto.aiData.AIDataDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.mqtt.MqttResetQuantitiesDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MqttSourceTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.Container;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.webservice.InputVariableService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.joborder.operation.variables.JobOrderOperationInputVariableDto;
import com.bellerel.dto.joborder.operation.variables.RequestCreateJobOrderOperationInputVariableDto;
import com.google.common.base.Stopwatch;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.utils.ObjectCopyUtil;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import com.bellerel.constaints.DassConstants;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;
import com.bellerel.dto.mqtt.MqttLoginDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.dto.mqtt.MqttStopCauseDto;
import com.bellerel.enums.MachineStateEnum;
import java.util.concurrent.atomic.AtomicBoolean;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.dto.mqtt.MqttPalletDto;
import com.bellerel.desktop.dialog.ProductionPausedDialog;
import com.bellerel.desktop.listener.mqtt.MqttPublisher;
import com.bellerel.desktop.webservice.EquipmentDocumentSaver;
import java.util.concurrent.TimeUnit;

/**
 * Singleton that handles protocol events and pushes counter resets and initial HSC values to
 * devices over MQTT, Modbus or the IIoT path.
 *
 * Listener for device protocol events; each event runs one pipeline that updates the workstation's
 * job order, counters, machine state, input variables and sensor data.
 *
 * Processes IO device events: HSC counter and scrap/rework updates, counter initialization,
 * stock transfer confirmations, end-of-job limit checks and equipment sensor document creation.
 *
 * Processes incoming device datagrams. It handles PLC stop causes, debounced stop and malfunction
 * inputs, the machine lock output, and the machine state of each workstation.
 * Handles machine state, maintenance state and automatic stops driven by IO signals.
 *
 * Listener and data handler that turns protocol datagrams into pallet actions, scrap and rework
 * counts, and HSC counter corrections for the device.
 *
 * Panel iş istasyonları için protokol veri akışını yöneten servis.
 *
 * <p>Bu bölüm; HSC başlangıç değerlerinin eşitlenmesini, ekipman dokümanı ve AI
 * verilerinin periyodik olarak kaydedilmesini, MQTT yayınını ve protokole göre
 * yazma ayarlarının bulunmasını içerir.</p>
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable , IoDataService {

	/** Günlük işlemler için slf4j logger. */
	private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

	/**
	 * PLC'ye beklenen HSC değerlerini yazan servis.
	 * Static, so every instance sends through the same sender.
	 */
	private static ProtocolDataSetService dataSender;
	public static final int AUTO_SINGLE_INCREASE_THRESHOLD = 100;
	private static final int MAX_COUNTER_VALUE = 50000;
	private static final int RETRY_LIMIT = 10;

	// Tracking for cycle-time based standby detection (cycle-interval approach)
	private final ConcurrentHashMap<Integer, Long> lastCycleTimeByDevice = new ConcurrentHashMap<>();

	/** İş istasyonu bazlı yazma key setting önbelleği. */
	private final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsByDevice = new ConcurrentHashMap<>();

	/**
	 * Per device: true once processFirstIoEvent has run the initial counter sync for that device.
	 * resetIoDeviceCounters clears the whole map on the IIoT path, so the next datagram of every
	 * device runs the sync again.
	 */
	private final ConcurrentHashMap<Integer, Boolean> deviceFlags = new ConcurrentHashMap<>();

	/** İş istasyonu bazlı HSC (High Speed Counter) başlangıç değeri nesneleri. */
	// Device ID -> HSC values to initialize for that device
	private final ConcurrentHashMap<Integer, Set<HscInitializeObject>> dynamicSubscriptions = new ConcurrentHashMap<>();
	/** Equipment document ve AI data kaydını yapan zamanlanmış görev. */
	private ScheduledExecutorService scheduler;

	/** İş istasyonu bazlı, ekipman verisine dönüştürülmeyi bekleyen {@link DatagramDto} haritası. */
	private final ConcurrentHashMap<Integer, DatagramDto> datagramsByDevice = new ConcurrentHashMap<>();

	/**
	 * Kaydedilmeyi bekleyen ekipman dokümantasyon DTO listesi.
	 * Holds at most 100 of the newest equipment documents. Older ones are dropped first.
	 */
	private final ConcurrentLinkedQueue<RequestCreateEquipmentDocumentDto> equipmentDocumentDtoList = new ConcurrentLinkedQueue<>();
	/** Kaydedilmeyi bekleyen AI data DTO listesi. */
	private final ConcurrentLinkedQueue<AIDataDto> aiDataDtoList=  new ConcurrentLinkedQueue<>();
	private static final int MAX_PENDING_DOCUMENTS = 100;
	private static final int MAX_PENDING_AI_DATA=100;
	/**
	 * Single worker thread for autoPalletMaterials. Pallet creation runs here instead of on the
	 * event thread, and with one thread the submitted pallet jobs run one after another in
	 * submission order.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(1);
	/**
	 * Job order object shared by the class and used only when a workstation has no loaded job.
	 * processIoEventTimed passes it to adjustMachineState and then resets it, both under its
	 * monitor. The pipeline's own jobOrderData local hides this field.
	 */
	private static final JobOrderData jobOrderData;
	static {
		// Created once when the class loads and reset immediately, so its first use starts from
		// cleared job values.
		jobOrderData = JobOrderRegistry.getInstance().createOperation();
		jobOrderData.resetJobValues();
	}

	/**
	 * Resets the shared job order data
	 */
	private void resetJobOrderData() {
		// Locks the shared object because it is static. processIoEventTimed already holds the same
		// monitor when it calls this method, and Java monitors are reentrant, so that nested call
		// goes through.
		synchronized (jobOrderData) {
			jobOrderData.resetJobValues();
		}
	}

	/**
	 * Set by the first getInstance call; every later call returns this object.
	 */
	private static ProtocolDataProcessService instance;
	private static final ObjectMapper objectMapper = new ObjectMapper();
	/**
	 * Builds and registers the service on the first call only; later calls ignore the listener
	 * argument and return the existing instance. The mapper is switched to omit null fields at the
	 * same moment, so JSON written by resetMqttDeviceCounters never carries null properties.
	 */
	public static ProtocolDataProcessService getInstance(ProtocolDataSetService listener) {
		if(instance == null) {
			instance = new ProtocolDataProcessService(listener);
			objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		}
		return instance;
	}

	/**
	 * Private constructor for singleton pattern
	 * 
	 * @param listener the data set service this service registers with
	 * 
	 */
	private ProtocolDataProcessService(ProtocolDataSetService listener)  {

		// Registration order is: language observer, local state, then the data sender is stored
		// before this object subscribes to protocol events. Any exception is logged and the
		// constructor still completes.
		try {
			LanguageManager.getInstance().addObserver(this);
			initializeState();

			// Assigned before addProtocolEventListener, so an event delivered right after
			// subscription can already write counters through dataSender.
			dataSender=listener;
			listener.addProtocolEventListener(this);
		} catch (Exception e) {
			logger.error("Manuel Mode Exception", e);
		}

	}


	/**
	 * Builds the shared log prefix: formatLogPrefix("autoScrapHsc2", 2) gives
	 * "ProtocolDataProcessService | autoScrapHsc2 | Level - 2. ". The prefix is concatenated onto
	 * the message, so {} placeholders in the message still bind to the arguments passed to the
	 * level helpers below.
	 */
	private static String formatLogPrefix(String methodChain, int level) {
		return "ProtocolDataProcessService | " + methodChain + " | Level - " + level + ". ";
	}
	
	/**
	 * The level helpers differ only in log level; each prefixes the message with the method chain
	 * and the level number.
	 */
	private void traceLog(String mc, int lvl, String msg, Object... args) {
        logger.trace(formatLogPrefix(mc, lvl) + msg, args);
    }
    
    private void debugLog(String mc, int lvl, String msg, Object... args) {
        logger.debug(formatLogPrefix(mc, lvl) + msg, args);
    }
    
    private void infoLog(String mc, int lvl, String msg, Object... args) {
        logger.info(formatLogPrefix(mc, lvl) + msg, args);
    }
    
    private void warnLog(String mc, int lvl, String msg, Object... args) {
        logger.warn(formatLogPrefix(mc, lvl) + msg, args);
    }
    
    private void errorLog(String mc, int lvl, String msg, Object... args) {
        logger.error(formatLogPrefix(mc, lvl) + msg, args);
    }

    /**
     * Passes the throwable as the only argument, so the message has no placeholders and slf4j logs
     * the stack trace.
     */
    private void errorLogWithException(String mc, int lvl, String msg, Throwable t) {
        logger.error(formatLogPrefix(mc, lvl) + msg, t);
    }
	
	/**
	 * Called as a LanguageManager observer when the language changes; it repeats the state setup
	 * done in the constructor.
	 */
	@Override
	public void refresh() {
		initializeState();
	}

	@Override
	public Container getFontContainer() {
		return getAutoContainer();
	}

	private void initializeState() {
    }


	/**
	 * Chooses the DeviceMode from the configured device source, stores it in AppContext, registers
	 * this service as the IO device and starts the device. Outside manual counting mode, and for
	 * sources other than multiple IIoT, only IIoT and Modbus are told apart; every other source
	 * keeps MACHINE, so an OPC source there yields MACHINE. In manual counting mode, or with
	 * multiple IIoT, each known source has its own mode and an unknown one falls back to MANUEL.
	 */
	@Override
	public void startMultipleIoDevices() {
		logger.info("Multiple Iot NEW IO device started method called ");
		DeviceMode deviceMode=DeviceMode.MACHINE;
		if(!AppContext.getInstance().isManuelCountingMode() &&
				!AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MULTIPLE_IIOT)) {
			if(AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_IIOT)) {
				deviceMode = DeviceMode.MACHINE;
			}else if(AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MODBUS)) {
				deviceMode = DeviceMode.MODBUS;
			}
		}else{
			if(AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MULTIPLE_IIOT)) {
				deviceMode = DeviceMode.MULTIPLE;
			} else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MODBUS)) {
				deviceMode = DeviceMode.MODBUS;
			}
			else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_OPC)) {
				deviceMode = DeviceMode.OPC;
			}
			else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MQTT)) {
				deviceMode = DeviceMode.MQTT;
			}else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_GENERIC)) {
				deviceMode = DeviceMode.GENERIC;
			}else{
				deviceMode = DeviceMode.MANUEL;
			}
		}
		// Stored before startIoDevice, so the starting device and later reads of AppContext see
		// the chosen mode; the same mode is also passed directly, with null as the second
		// argument.
		AppContext.getInstance().setDeviceMode(deviceMode);
		IoDeviceRegistry.setIODevice(this);
		dataSender.startIoDevice(deviceMode,null);
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onHscChannelsChanged(List<HSCEnum> hscChannels) {

	}

	/**
	 * Resets the device's counters on every protocol path that applies: an MQTT publish, Modbus
	 * register writes, or zeroing the four HSC channels of an IIoT card. The method is
	 * synchronized on the instance, so it cannot interleave with event processing or other counter
	 * writes.
	 */
	@Override
	public synchronized void resetIoDeviceCounters(Integer deviceId) {

		// Read-only IO devices are never written to, so none of the protocol paths below run.
		if(AppSettings.isIODeviceReadOnly()) {
			return;
		}

		// The three protocol blocks are independent if statements, so a device that matches more
		// than one condition is reset on each matching path. The MQTT path is taken when the
		// device is an MQTT device, the global mode is MQTT, or the device uses the MQTT protocol.
		if(AppContext.getInstance().isMqttDevice(deviceId)||
				(AppContext.getInstance().getDeviceMode() != null
						&& AppContext.getInstance().getDeviceMode().equals(DeviceMode.MQTT))||
				AppContext.getInstance().usesProtocol(deviceId, CommunicationProtocolEnum.MQTT)
		){
			resetMqttDeviceCounters(deviceId);
		}

		if((AppContext.getInstance().isModbusDevice(deviceId) ||
				(AppContext.getInstance().getDeviceMode() != null
						&& AppContext.getInstance().getDeviceMode().equals(DeviceMode.MODBUS)))
				&& AppContext.panelWorkStationList != null
				&& AppContext.panelWorkStationList.containsKey(deviceId)){
			// A Modbus reset needs both host and port on the workstation; a blank value skips the
			// write without logging.
			WorkStationDto2 panelWorkstation = AppContext.panelWorkStationList.get(deviceId);
			if(panelWorkstation.getModbusHost()!=null && !panelWorkstation.getModbusHost().isBlank()
					&& panelWorkstation.getModbusPort()!=null && !panelWorkstation.getModbusPort().isBlank()){
				try {
					String modbusHost=panelWorkstation.getModbusHost();
					// A non-numeric port raises NumberFormatException, which is caught below and
					// logged, leaving the counters unwritten.
					int modbusPort=Integer.parseInt(panelWorkstation.getModbusPort());
					// find returns null when no master is registered for this host and port, and
					// then nothing is written.
					ModbusMaster master=ModbusMaster.find(modbusHost,modbusPort);
					if(master!=null){
						// Writes the reset flag first and then zeroes the produced good quantity
						// register, both addressed by the device id.
						master.writeSingleRegister(deviceId,PLCDataTypeEnum.RESET_COUNTER.getMessage(),"1");
						master.writeSingleRegister(deviceId,PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY.getMessage(),"0");
					}
				}catch (NumberFormatException e){
					logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | Modbus Port Error" ,e );
				}
			}
		}

		// IIoT path: taken for an IIoT device, or when the source is IIoT devices in general.
		if(AppContext.getInstance().isIIotDevice(deviceId) ||
				AppContext.getInstance().isSourceIIotDevices()) {
			logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | deviceId: {}", deviceId);
			// the card's answer to the reset may repeat its last frame; it must still be taken
			SerialPortListener.forgetLastPacket(deviceId);
			// Walks every HSCEnum value. Only the four physical channels are reset; any other
			// value is logged and skipped.
			HSCEnum[] hscChannels = HSCEnum.values();
			try {
				for (HSCEnum hscChannel : hscChannels) {
					switch (hscChannel) {
						case HSC_1: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | HSC_1");
							// The expected value 0 is recorded before the write, so the datagrams
							// that follow are compared against it. Until the card reports 0 on
							// this channel, the event pipeline stops at
							// processPendingHscInitialization.
							addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL, deviceId, "resetIOPatDeviceCounters"));
							dataSender.setHsc1Value(0, deviceId);
							break;
						}
						case HSC_2: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | HSC_2");
							addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL, deviceId, "resetIOPatDeviceCounters"));
							dataSender.setHsc2Value(0, deviceId);
							break;
						}
						case HSC_3: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | HSC_3");
							addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL, deviceId, "resetIOPatDeviceCounters"));
							dataSender.setHsc3Value(0, deviceId);
							break;
						}
						case HSC_4: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | HSC_4");
							addToInitialSet(new HscInitializeObject(hscChannel, 0, ComparisonMode.EQUAL, deviceId, "resetIOPatDeviceCounters"));
							dataSender.setHsc4Value(0, deviceId);
							break;
						}
						default: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | Unknown channelId: {}", hscChannel);
						}
					}
				}
				// Clears the first-event flag of every device, not only this one, so each device
				// repeats processFirstIoEvent's initial quantity sync on its next datagram.
				deviceFlags.clear();
			} catch (Exception e) {
				logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | Exception {}" ,e.getMessage(), e);
			}
		}
	}

	/**
	 * Publishes a reset command for an MQTT workstation. The JSON body comes from a reset DTO
	 * stamped with the desktop source, the current time, the panel, the workstation and the work
	 * center. Nothing is sent unless the workstation has an MQTT write setting for RESET_COUNTER.
	 */
	private void resetMqttDeviceCounters(Integer deviceId) {
		logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level-1 deviceId {}", deviceId);
		// Expects the workstation to be in the panel list, because its work center id goes into
		// the DTO.
		WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(deviceId);
		MqttResetQuantitiesDto mqttResetDto = new MqttResetQuantitiesDto();
		mqttResetDto.setSrc(MqttSourceTypeEnum.DESKTOP);
		mqttResetDto.setTs(new Date().getTime());
		mqttResetDto.setPanelId(AppContext.getInstance().getPanelId());
		mqttResetDto.setWsId(deviceId);
		mqttResetDto.setWorkCenterId(workStationDto.getWorkCenterId());

		try {
			// Serialized with the shared mapper, so null fields are left out. A serialization
			// error is logged and nothing is published.
			String mqttResetDtoJson = objectMapper.writeValueAsString(mqttResetDto);
			logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level-2 deviceId {} mqttResetDtoJson {}", deviceId, mqttResetDtoJson);
		    // Looks up the first write setting for RESET_COUNTER that is enabled for MQTT; a null
		    // result means no publish.
		    OpcKeySettingDto mqttSettings = findWriteSettingByProtocol(deviceId, PLCDataTypeEnum.RESET_COUNTER, CommunicationProtocolEnum.MQTT);
		    if(mqttSettings != null) {
				// Topic choice: the setting's own data topic when it is non-empty; otherwise the
				// publish base of the subscription topic plus "/resetQuantities", so
				// "plant/line1/#" becomes "plant/line1/resetQuantities".
				String baseTopic = StringUtils.isNotEmpty(mqttSettings.getMqttDataTopicName())
						? mqttSettings.getMqttDataTopicName()
						: extractPublishTopic(workStationDto.getMqttSubTopicName())+"/resetQuantities";

				String payload;
				// A BOOLEAN setting receives the fixed {"RESET_COUNTER": 1} body instead of the
				// full DTO JSON.
				if(mqttSettings.getDataType()!=null && mqttSettings.getDataType().equals(DataTypeEnum.BOOLEAN)){
					payload = "{\"RESET_COUNTER\": 1}";
				}else{
					payload = mqttResetDtoJson;
				}
				publishToMqtt(deviceId,baseTopic,payload);
				logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level-3 deviceId {} completed", deviceId);
			}
		} catch (JsonProcessingException e) {
			logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | deviceId {} e {}", deviceId,e.getMessage(),e);
		}
	}

	/**
	 * Turns an MQTT subscription filter into a publish base by cutting at the first wildcard and
	 * dropping one trailing slash. In "a/+/b/#", '+' is at index 2 and '#' at index 6, so the cut
	 * at 2 gives "a/" and then "a". "a/b" has no wildcard and is returned unchanged; null or blank
	 * input yields an empty string.
	 */
	private String extractPublishTopic(String subscriptionTopic) {
		if (subscriptionTopic == null || subscriptionTopic.trim().isEmpty()) {
			logger.warn("MqttRequestService | extractPublishTopicFromSubscription | Level - 1. subscriptionTopic: null or empty");
			return "";
		}

		// Subscription pattern'den publish pattern'ı çıkar
		int wildcardIndex = -1;
		int hashIndex = subscriptionTopic.indexOf('#');
		int plusIndex = subscriptionTopic.indexOf('+');

		// When both wildcards appear, the earlier one wins, so no wildcard is left in the result.
		if (hashIndex != -1 && plusIndex != -1) {
			wildcardIndex = Math.min(hashIndex, plusIndex);
		} else if (hashIndex != -1) {
			wildcardIndex = hashIndex;
		} else if (plusIndex != -1) {
			wildcardIndex = plusIndex;
		}

		if (wildcardIndex != -1) {
			String result = subscriptionTopic.substring(0, wildcardIndex);
			// Only one trailing slash is removed, so "a//#" becomes "a/".
			if (result.endsWith("/")) {
				result = result.substring(0, result.length() - 1);
			}
			logger.debug("MqttRequestService | extractPublishTopicFromSubscription | Level - 2. original: {}, extracted: {}",
					subscriptionTopic, result);
			return result;
		}

		logger.debug("MqttRequestService | extractPublishTopicFromSubscription | Level - 3. subscriptionTopic: {}, noWildcardFound", subscriptionTopic);
		return subscriptionTopic; // Wildcard yoksa, olduğu gibi döndür.
	}


	@Override
	public void setIODeviceOperationCount(int operationCount) {
	
		
	}

	@Override
	public void onOperationCountChanged(int operationCount, HSCEnum hscChannel) {
		
	}

	/**
	 * Pushes an operation count to one HSC channel. For that channel it records the expected value
	 * for IIoT confirmation, updates the workstation's job order HSC value, writes the value
	 * through dataSender and mirrors it into the cached datagram. Because the job order value
	 * changes too, checkHscAndSetHSCValue accepts the card's following readings while they stay
	 * between this value and 50000 above it. Channels other than HSC_1 to HSC_4 are only logged,
	 * and any exception is logged and swallowed.
	 */
	@Override
	public synchronized void setIoDeviceOperationCount(int operationCount,HSCEnum hscChannel,Integer deviceId) {
		logger.info("setIODeviceOperationCount() for deviceId: {} channel: {}  operation count: {} " ,deviceId,hscChannel,operationCount);

		try {
			// The cached datagram for the device may be absent, hence the null checks before each
			// update.
			DatagramDto datagramDto=DatagramFactory.getDatagram(deviceId);
			switch (hscChannel){
				case HSC_1:{
					// Recorded with LESS_2_AND_EQUAL instead of the EQUAL used by resets, so
					// confirmation follows that comparison mode in HscInitializeObject.
					addToInitialSet(
							new HscInitializeObject(hscChannel,
									operationCount, ComparisonMode.LESS_2_AND_EQUAL,deviceId,
									"resetIOPatDeviceCounters"));
					// The value is stored only when the workstation is known to the panel and has
					// a job order.
					if (AppContext.panelWorkStationList.containsKey(deviceId)) {
						if(AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder()!=null) {
							AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder().setHscValue(HSCEnum.HSC_1, operationCount);
						}
					}
					dataSender.setHsc1Value(operationCount,deviceId);
					if(datagramDto!=null) {
						datagramDto.setfHSC1(operationCount);
					}
					break;
				}
				case HSC_2:{
					addToInitialSet(
							new HscInitializeObject(hscChannel,
									operationCount,ComparisonMode.LESS_2_AND_EQUAL,deviceId,
									"resetIOPatDeviceCounters"));
					if (AppContext.panelWorkStationList.containsKey(deviceId)) {
						if(AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder()!=null) {
							AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder().setHscValue(HSCEnum.HSC_2, operationCount);
						}
					}
					dataSender.setHsc2Value(operationCount,deviceId);
					if(datagramDto!=null) {
						datagramDto.setfHSC2(operationCount);
					}
					break;
				}
				case HSC_3:{
					addToInitialSet(
							new HscInitializeObject(hscChannel,
							operationCount,ComparisonMode.LESS_2_AND_EQUAL,deviceId,
									"resetIOPatDeviceCounters"));
					if (AppContext.panelWorkStationList.containsKey(deviceId)) {
						if(AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder()!=null) {
							AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder().setHscValue(HSCEnum.HSC_3, operationCount);
						}
					}
					dataSender.setHsc3Value(operationCount,deviceId);
					if(datagramDto!=null) {
						datagramDto.setfHSC3(operationCount);
					}
					break;
				}
				case HSC_4:{
					addToInitialSet(
							new HscInitializeObject(hscChannel,
							operationCount,ComparisonMode.LESS_2_AND_EQUAL,deviceId,
									"resetIOPatDeviceCounters"));
					if (AppContext.panelWorkStationList.containsKey(deviceId)) {
						if(AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder()!=null) {
							AppContext.panelWorkStationList.get(deviceId).getJobOrderOrder().setHscValue(HSCEnum.HSC_4, operationCount);
						}
					}
					dataSender.setHsc4Value(operationCount,deviceId);
					if(datagramDto!=null) {
						datagramDto.setfHSC4(operationCount);
					}
					break;
				}
				default:{
					logger.info("setIODeviceOperationCount  Unknown channelId {} to reset",hscChannel);
				}
			}
		}catch(Exception e) {
			logger.error("setIODeviceOperationCount e {}",e.getMessage(), e);
		}
	}


	/**
	 * Records an expected counter value for an IIoT device, so processPendingHscInitialization can
	 * wait for the card to confirm it; for other devices nothing is recorded. Each device keeps at
	 * most one entry per channel. For example, expecting HSC_1 = 0 after a reset and then HSC_1 =
	 * 250 leaves only the 250 entry.
	 */
	@Override
	public synchronized void addToInitialSet(HscInitializeObject hscObj) {
		logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-1 | hscObj: {}", hscObj);

		if(AppContext.getInstance().isSourceIIotDevices()||
				AppContext.getInstance().isIIotDevice(hscObj.getDeviceId()))
		{
			// The old entry is found by channel and removed as that exact object before the new
			// one is added, so replacement works by HSCEnum.
			if (!dynamicSubscriptions.isEmpty() && dynamicSubscriptions.containsKey(hscObj.getDeviceId())) {
				Set<HscInitializeObject> hscInitializeSet = dynamicSubscriptions.get(hscObj.getDeviceId());
				Optional<HscInitializeObject> existingObj = hscInitializeSet.stream()
						.filter(k -> k.getHscEnum().equals(hscObj.getHscEnum()))
						.findFirst();
				existingObj.ifPresent(hscInitializeSet::remove);
				hscInitializeSet.add(hscObj);
				logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-2 | set already exists for deviceId: {}, current set: {}", hscObj.getDeviceId(), hscInitializeSet);
			} else {
				logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-3 | hscObj: {}", hscObj);
				// The per-device set is a plain HashSet. It is only changed inside this
				// synchronized method and inside the event pipeline, which runs under the same
				// instance lock.
				Set<HscInitializeObject> hscInitializeSet = new HashSet<>();
				hscInitializeSet.add(hscObj);
				dynamicSubscriptions.put(hscObj.getDeviceId(), hscInitializeSet);
			}
			// Turns on dynamic data reporting for the workstation and the card so the confirming
			// datagrams arrive; stopDynamicReceiving turns it off again once nothing is pending.
			if (AppContext.panelWorkStationList.containsKey(hscObj.getDeviceId())) {
				AppContext.panelWorkStationList.get(hscObj.getDeviceId()).setActiveReceivingDataDynamicallyIfAnyChange(true);
				dataSender.setIotSendDataDynamically(true, hscObj.getDeviceId());
			}
		}

	}


    /**
     * Entry point for device events. It is synchronized on the instance, so event processing and
     * the synchronized counter methods never run at the same time. Events without a datagram are
     * dropped.
     */
    @Override
    public synchronized void onProtocolEvent(com.bellerel.desktop.listener.IoEvent eventObject) {
        if (eventObject.getfPDatagram() != null) {
            updateIoProtocolView(eventObject);
        }
    }

    /**
     * Runs the per-datagram pipeline in a fixed order. First come validation, job change,
     * first-event sync, pending counter confirmation and MQTT commands, and each of these may end
     * the event. Then come the end-job limit, the no-job path, production counts, HSC counters,
     * machine state, scrap and rework, machine lock, input variables and sensor data. A step
     * returning true ends processing of this datagram, so later steps only see datagrams that
     * passed the earlier ones.
     */
    private void updateIoProtocolView(com.bellerel.desktop.listener.IoEvent ioEvent) {
        logger.trace("updateIOProtocolView LEVEL-0 deviceId = {}, ioEvent {}", ioEvent.getfPDatagram().getDeviceId(), ioEvent);

        //region Genel Kontroller
        if (ioEvent.getfPDatagram().getDeviceId() <= 0) {
            return;
        }
        int deviceId = ioEvent.getfPDatagram().getDeviceId();
        // Datagrams of workstations unknown to this panel are ignored.
        if (AppContext.panelWorkStationList == null || AppContext.panelWorkStationList.isEmpty() || !AppContext.panelWorkStationList.containsKey(deviceId)) {
            return;
        }
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(deviceId);
        // While a job is being ended or loaded, datagrams are dropped so counts are not booked to
        // the wrong job.
        if (workStationDto.isEndJobStarted() || workStationDto.isLoadJobStarted()) {
            logger.warn("updateIOProtocolView end job started or load job started for deviceId = {}", deviceId);
            return;
        }
        try {
            final Stopwatch timer = DesktopUtils.startStopwatch();
            if (ioEvent.getfPDatagram() == null) {
                logger.warn("updateIOProtocolView LEVEL-1.1 ioEvent.getfPDatagram() is null");
                DesktopUtils.traceStopwatch(timer, "IOPatDeviceService.updateIOProtocolView1");
                return;
            }
            logger.trace("updateIOProtocolView LEVEL-1.2 deviceId = {}", deviceId);
            final NewIODataDto ioDataDto = workStationDto.getNewIODataDto();
            logger.trace("updateIOProtocolView LEVEL-1.3 ioDataDto.getWorkstationId() = {}", ioDataDto.getWorkstationId());
            // The workstation's own job order; this local hides the static field of the same name.
            final JobOrderData jobOrderData = workStationDto.getJobOrderOrder();
            // When the opc.array.data property is "true", loaded jobs of workstations marked as
            // not actively used are ended first. If this device is one of them, the event ends
            // here.
            if (AppSettings.getInstance().getProperty("opc.array.data", "false").equals("true")) {

                logger.info("updateIOProtocolView | opc.array.data | Level - 1.4. OPC Array Data is enabled");
                if (interruptFlowForDevice(deviceId)) {
                    return;

                }
            }
            // A datagram that names produced materials, or a bulk material together with a batch,
            // is passed to JobOrderService.changeJob; a true answer ends the event.
            if (isJobWillChange(ioEvent, jobOrderData, deviceId)) {
                return;
            }
            //endregion
            //region Protokol mesjaları işleniyor
            if (processFirstIoEvent(ioEvent, deviceId, ioDataDto, jobOrderData)) {
                return;
            }
            // While written counter values are still unconfirmed for this device, the event ends
            // here, so counting does not use stale card values.
            if (processPendingHscInitialization(ioEvent, deviceId, jobOrderData, ioDataDto)) {
                return;
            }
            // Handles MQTT commands carried in the datagram; the first one handled ends the event.
            if (handleJobOrderEvent(ioEvent, jobOrderData, deviceId)) {
                return;
            }
            //endregion
            checkLimitQuantityAndEndJobOrder(ioEvent, jobOrderData, workStationDto);
            // a loaded job order's outputs are set after its counting, below
            if (jobOrderData == null || !jobOrderData.isLoaded()) {
                applyMachineLock(jobOrderData, ioEvent.getfPDatagram());
            }
            // IO Time
            if (processIoEventTimed(ioEvent, jobOrderData, timer, deviceId, ioDataDto)) {
                return;
            }
            logger.trace("updateIOProtocolView LEVEL-3 deviceId = {}", deviceId);
            //region iş emri kontrolü yapılıyor
            setCycleProducedQuantity(ioEvent, workStationDto, jobOrderData, ioDataDto);
            // Read before updateHscCounters. For HSC1 counting, the PLC baseline has already been
            // subtracted.
            int operationQuantity = resolveOperationQuantity(ioEvent, ioDataDto, deviceId, jobOrderData, workStationDto);
            updateHscCounters(ioEvent, jobOrderData, deviceId, ioDataDto, workStationDto);
            // updateHscCounters may have queued a correction for an out-of-range reading; if so,
            // the rest of the pipeline waits for the card to confirm it.
            if (hasPendingHscInitialization(deviceId)) {
                return;
            }
            //endregion
            logger.trace("updateIOProtocolView LEVEL-5 deviceId = {}", deviceId);

            //region tezgah stateleri ayarlanıyor
            adjustMachineState(deviceId, ioEvent.getfPDatagram(), jobOrderData, ioDataDto);
            // Uses the operationQuantity resolved above as the produced cycle quantity.
            processScrapAndReworkCounts(ioEvent, jobOrderData, ioDataDto, deviceId, operationQuantity);
            // Called again after counting, so the lock output reflects the loaded job's state at
            // the end of this datagram.
            applyMachineLock(jobOrderData, ioEvent.getfPDatagram());
            checkMachineLock(jobOrderData, ioEvent.getfPDatagram());

            //endregion
            logger.trace("updateIOProtocolView LEVEL-7 deviceId = {}", deviceId);

            //region giriş değişkenleri işleniyor
            saveInputVariableValues(ioEvent.getfPDatagram(), jobOrderData);
            //endregion
            //region sensör verileri güncelleniyor
            updateSensorData(ioEvent, workStationDto, jobOrderData, deviceId);
            //endregion
            //region diğer işlemler

            resetStreamData(deviceId);
            // Turns dynamic reporting off once no confirmation is pending; see
            // stopDynamicReceiving.
            stopDynamicReceiving(deviceId, ioDataDto, workStationDto);
            // Süre geçen zamanı gösterir
            DesktopUtils.traceStopwatch(timer, "IOPatDeviceService.updateIOProtocolView3");

            //endregion
        } catch (Exception ex) {

            // Any exception aborts the remaining steps for this datagram and is only logged; the
            // next datagram starts the pipeline afresh.
            logger.error("Manuel Mode Exception ex {}", ex.getMessage(), ex);
        }

    }

    /**
     * For process workstations with a loaded job, replaces fHSC1 with the sum of up to three
     * material counters, each measured from its PLC baseline. For example, stock A with baseline
     * 100 and reading 130 gives 30, and stock B without a baseline and reading 5 gives 5, so fHSC1
     * becomes 35. If fHSC1 was 20, the datagram is marked as a good count with a change of 15, and
     * later steps that read fHSC1 see the sum.
     */
    private static void setCycleProducedQuantity(com.bellerel.desktop.listener.IoEvent ioEvent, WorkStationDto2 workStationDto, JobOrderData jobOrderData, NewIODataDto ioDataDto) {

        if (!Boolean.TRUE.equals(workStationDto.getProcessStation()) || !jobOrderData.isLoaded() || jobOrderData.getStockToProduceList() == null || jobOrderData.getStockToProduceList().isEmpty()) {
            return;
        }
        DatagramDto datagram = ioEvent.getfPDatagram();
        List<JobOrderStockState> stockList = jobOrderData.getStockToProduceList();
        // When the PLC counter is not reset per job (the global property or the workstation's
        // counterReset flag), the first reading of each material becomes its baseline.
        if (AppSettings.getInstance().getProperty("plc.counter.reset.enable", "false").equals("true") || Boolean.TRUE.equals(ioDataDto.getCounterReset())) {
            initStockPlcCounter(stockList, datagram.getProducedMaterial1No(), datagram.getProducedGoodQuantityMaterial1());
            initStockPlcCounter(stockList, datagram.getProducedMaterial2No(), datagram.getProducedGoodQuantityMaterial2());
            initStockPlcCounter(stockList, datagram.getProducedMaterial3No(), datagram.getProducedGoodQuantityMaterial3());
        }
        Double stockQuantity1 = calculateStockQuantity(stockList, datagram.getProducedMaterial1No(), datagram.getProducedGoodQuantityMaterial1());
        Double stockQuantity2 = calculateStockQuantity(stockList, datagram.getProducedMaterial2No(), datagram.getProducedGoodQuantityMaterial2());
        Double stockQuantity3 = calculateStockQuantity(stockList, datagram.getProducedMaterial3No(), datagram.getProducedGoodQuantityMaterial3());

        double quantity1 = stockQuantity1 != null ? stockQuantity1 : 0;
        double quantity2 = stockQuantity2 != null ? stockQuantity2 : 0;
        double quantity3 = stockQuantity3 != null ? stockQuantity3 : 0;
        int previousCycleQuantity = datagram.getfHSC1();
        // The cast truncates: stock quantities of 12.6, 0 and 0 give 12.
        int newCycleQuantity = (int) (quantity1 + quantity2 + quantity3);
        // resolveOperationQuantity reads fHSC1 for HSC1 counting and so gets this sum.
        // shouldResetCounter excludes process stations, so the baseline is not subtracted a second
        // time.
        datagram.setfHSC1(newCycleQuantity);
        if (newCycleQuantity != previousCycleQuantity) {
            datagram.setGoodCount(true);
            datagram.setChangedCycleQuantity(newCycleQuantity - previousCycleQuantity);
            logger.debug("ProtocolDataProcessService | setCycleProducedQuantityIfProcessWorkstation | Level - 1. HSC1Changed deviceId: {}, prev: {}, new: {}", datagram.getDeviceId(), previousCycleQuantity, newCycleQuantity);

        }
    }

    /**
     * Stores a material's first reading as its baseline. Only the first stock with the same number
     * is used, and an existing baseline is never replaced, so it stays fixed for the job. A null
     * material number or quantity does nothing.
     */
    private static void initStockPlcCounter(List<JobOrderStockState> stockList, String materialNo, Double stockQuantity) {
        if (materialNo == null || stockQuantity == null) {
            return;
        }
        stockList.stream().filter(stock -> materialNo.equals(stock.getStock().getStockNo())).findFirst().ifPresent(stock -> {
            if (stock.getPlcLastCounterValue() == null) {
                stock.setPlcLastCounterValue(stockQuantity);
            }
        });
    }

    /**
     * Sets the matching stock's quantity to the reading minus its baseline, or to the raw reading
     * when there is no baseline, and returns it; reading 130 with baseline 100 sets and returns
     * 30. Returns null for null inputs or when no stock matches, which the caller counts as 0.
     */
    private static Double calculateStockQuantity(List<JobOrderStockState> stockList, String materialNo, Double quantity) {
        if (materialNo == null || quantity == null || stockList == null) {
            return null;
        }
        return stockList.stream().filter(stock -> materialNo.equals(stock.getStock().getStockNo())).findFirst().map(stock -> {
            Double newQuantity = Optional.ofNullable(stock.getPlcLastCounterValue()).map(plcValue -> quantity - plcValue).orElse(quantity);
            if (!newQuantity.equals(stock.getQuantity())) {
                stock.setQuantity(newQuantity);
            }
            return stock.getQuantity();
        }).orElse(null);
    }

    /**
     * Tries each MQTT command handler in a fixed order: load job, end job, login, quantity change,
     * scrap/rework, stop, stock transfer, pallet creation, pallet print. The first handler that
     * returns true ends the event, so further command objects in the same datagram are not handled
     * during this event.
     */
    private boolean handleJobOrderEvent(com.bellerel.desktop.listener.IoEvent ioEvent, JobOrderData jobOrderData, int deviceId) {
        if (loadJobByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (endJobByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (loginByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (changeQuantityByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (addScrapReworkByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (stopByMqtt(ioEvent, jobOrderData)) {
            return true;
        }
        if (processStockTransferConfirmation(ioEvent, jobOrderData, deviceId)) {
            return true;
        }
        if (createPalletByMqtt(ioEvent, jobOrderData, deviceId)) {
            return true;
        }
        return printPalletByMqtt(ioEvent, jobOrderData, deviceId);
    }

    /**
     * Turns off dynamic reporting for the device and the workstation in two cases. The first is
     * when nothing is pending for the device, the workstation-level dynamic sending flag is off,
     * dynamic receiving is still active and the source is IIoT devices. The second is whenever
     * AppContext.shouldStopDynamicData says so for this device. The && operators bind before ||,
     * so the second case applies on its own.
     */
    private void stopDynamicReceiving(int deviceId, NewIODataDto ioDataDto, WorkStationDto2 workStationDto) {
        if (((!this.dynamicSubscriptions.containsKey(deviceId)) || (this.dynamicSubscriptions.get(deviceId).isEmpty())) && ((!ioDataDto.isIotSendDataDynamically()) && (workStationDto.isActiveReceivingDataDynamicallyIfAnyChange() && AppContext.getInstance().isSourceIIotDevices())) || AppContext.getInstance().shouldStopDynamicData(deviceId)) {
            dataSender.setIotSendDataDynamically(false, deviceId);
            workStationDto.setActiveReceivingDataDynamicallyIfAnyChange(false);
        }
    }

    /**
     * Clears the device's stream-data flag set by processFirstIoEvent, unless a stream-data toggle
     * is selected in either the IO or the analog settings panel.
     */
    private static void resetStreamData(int deviceId) {
        if ((AppContext.getInstance().getMainFrame().panelNewIOSettings.btnShowStreamData.isSelected()) || (AppContext.getInstance().getMainFrame().panelAnalogSettings.btnShowStreamData.isSelected())) {
            return;
        }
        AppContext.showStreamDataMap.put(deviceId, false);
    }

    /**
     * Copies input variable readings from the datagram into the job's input variables, matched
     * first by variable id and then by variable name. Before the initial save, readings are only
     * stored; afterwards each changed value is saved on its own. Values are compared as strings,
     * so a reading of 12 matches a stored "12", but 12.0 becomes "12.0" and counts as changed.
     * Entries used here are removed from the datagram; after the initial save, unchanged ones stay
     * in it.
     */
    private void saveInputVariableValues(DatagramDto datagram, JobOrderData jobOrderData) {

        //datagramın InputVariableValueMap ve InputVariableValueMapByName değerlerini jobOrderData içindeki inputVariable.getGenericReadValue ile karşılaştır
        // jobOrderOperationDetailDto + inputVariableList != null ise devam et

        if (jobOrderData == null || jobOrderData.getJobOrderOperationDetailDto() == null || jobOrderData.getJobOrderOperationDetailDto().getInputVariableList() == null || jobOrderData.getJobOrderOperationDetailDto().getInputVariableList().isEmpty()) {
            return;
        }
        // Read once at the start, so a bulk save made at the end of this call only affects the
        // next datagram.
        boolean isInitialSaved = hasInitialInputVariablesSaved(jobOrderData);
        // datagram içindeki değerlere göre güncelleme yap
        if (datagram.getInputVariableValueMap() != null && !datagram.getInputVariableValueMap().isEmpty()) {
            Map<Integer, Object> inputVariableValueMap = datagram.getNonNullInputVariableValueMap();
            for (Map.Entry<Integer, Object> entry : inputVariableValueMap.entrySet()) {
                Integer variableId = entry.getKey();
                Object value = entry.getValue();
                jobOrderData.getJobOrderOperationDetailDto().getInputVariableList().stream().filter(inputVariable -> variableId.equals(inputVariable.getVariableId())).findFirst().ifPresent(inputVariable -> {
                    String newValue = String.valueOf(value);
                    String currentValue = inputVariable.getGenericReadValue();
                    if (isInitialSaved) {
                        // After the initial save, only a changed value is saved, with one request
                        // per variable.
                        if (!newValue.equals(currentValue)) {
                            inputVariable.setGenericReadValue(newValue);
                            datagram.removeInputVariableValue(variableId);
                            saveInputVariable(inputVariable, jobOrderData);
                        }
                    } else {
                        inputVariable.setGenericReadValue(newValue);
                        datagram.removeInputVariableValue(variableId);
                    }
                });
            }
        }
        if (datagram.getInputVariableValueMapByName() != null && !datagram.getInputVariableValueMapByName().isEmpty()) {
            Map<String, Object> inputVariableValueMapByName = datagram.getNonNullInputVariableValueMapByName();
            for (Map.Entry<String, Object> entry : inputVariableValueMapByName.entrySet()) {
                String referenceCode = entry.getKey();
                Object value = entry.getValue();
                jobOrderData.getJobOrderOperationDetailDto().getInputVariableList().stream().filter(inputVariable -> referenceCode.equals(inputVariable.getVariableName())).findFirst().ifPresent(inputVariable -> {
                    String newValue = String.valueOf(value);
                    String currentValue = inputVariable.getGenericReadValue();
                    if (isInitialSaved) {
                        if (!newValue.equals(currentValue)) {
                            inputVariable.setGenericReadValue(newValue);
                            datagram.removeInputVariableValueByName(referenceCode);
                            saveInputVariable(inputVariable, jobOrderData);
                        }
                    } else {
                        inputVariable.setGenericReadValue(newValue);
                        datagram.removeInputVariableValueByName(referenceCode);
                    }
                });
            }
        }
        // Until the initial save succeeds, each call retries the bulk save, which only goes out
        // once every variable has a value.
        if (!isInitialSaved) {
            addToInitialSet(jobOrderData);
        }
    }

    /**
     * Bulk-saves all input variables of the job once each has a non-blank read value, then marks
     * the job so later changes are saved one by one. With three variables of which two are read,
     * nothing is sent; when the third arrives, one request with three entries goes out. An
     * IOException leaves the flag unset, so the next datagram tries again.
     */
    private void addToInitialSet(JobOrderData jobOrderData) {
        List<JobOrderOperationInputVariableDto> inputVariableList = jobOrderData.getJobOrderOperationDetailDto().getInputVariableList();
        boolean allValuesRead = inputVariableList.stream().allMatch(inputVariable -> inputVariable.getGenericReadValue() != null && !inputVariable.getGenericReadValue().trim().isEmpty());
        if (allValuesRead) {
            try {
                List<RequestCreateJobOrderOperationInputVariableDto> requestList = inputVariableList.stream().map(inputVariable -> buildInputVariableRequest(inputVariable, jobOrderData)).collect(Collectors.toList());
                InputVariableService.getInstance().saveInputVariables(requestList);
                logger.info("saveInputVariablesIfComplete | jobOrderOperationId: {} | {} variables saved", jobOrderData.getJobOrderOperationId(), requestList.size());
                markInitialInputVariablesSaved(jobOrderData);
            } catch (IOException e) {
                logger.error("saveInputVariablesIfComplete | jobOrderOperationId: {} | error e {}", jobOrderData.getJobOrderOperationId(), e.getMessage(), e);
            }
        }
    }

    /**
     * Saves one changed variable. On failure the error is only logged. The new value is already
     * stored on the variable, so the same reading will not trigger another save.
     */
    private void saveInputVariable(JobOrderOperationInputVariableDto inputVariable, JobOrderData jobOrderData) {
        try {
            RequestCreateJobOrderOperationInputVariableDto requestDto = buildInputVariableRequest(inputVariable, jobOrderData);
            List<RequestCreateJobOrderOperationInputVariableDto> requestList = Collections.singletonList(requestDto);
            InputVariableService.getInstance().saveInputVariables(requestList);
            logger.info("saveInputVariable | jobOrderOperationId: {} | variableId: {} | saved", jobOrderData.getJobOrderOperationId(), inputVariable.getVariableId());
        } catch (IOException e) {
            logger.error("saveInputVariable | jobOrderOperationId: {} | variableId: {} | error e {}", jobOrderData.getJobOrderOperationId(), inputVariable.getVariableId(), e.getMessage(), e);
        }
    }

    /**
     * Copies the variable's definition and current read value into a save request. actualDate is
     * the time the request is built, while the measurement timestamp is copied separately from the
     * variable.
     */
    private RequestCreateJobOrderOperationInputVariableDto buildInputVariableRequest(JobOrderOperationInputVariableDto inputVariable, JobOrderData jobOrderData) {
        RequestCreateJobOrderOperationInputVariableDto dto = new RequestCreateJobOrderOperationInputVariableDto();
        dto.setJobOrderOperationId(jobOrderData.getJobOrderOperationId());
        dto.setProductTreeDetailOperationId(inputVariable.getProductTreeDetailOperationId());
        dto.setOperatorId(inputVariable.getOperatorId());
        dto.setVariableId(inputVariable.getVariableId());
        dto.setVariableName(inputVariable.getVariableName());
        dto.setTagName(inputVariable.getTagName());
        dto.setDescription(inputVariable.getDescription());
        dto.setDataType(inputVariable.getDataType());
        dto.setUnit(inputVariable.getUnit());
        dto.setUnitType(inputVariable.getUnitType());
        dto.setUnitPrecision(inputVariable.getUnitPrecision());
        dto.setMinValue(inputVariable.getMinValue());
        dto.setMaxValue(inputVariable.getMaxValue());
        dto.setCritical(inputVariable.getCritical());
        dto.setSource(inputVariable.getSource());
        dto.setSignalType(inputVariable.getSignalType());
        dto.setUpdateFrequency(inputVariable.getUpdateFrequency());
        dto.setAcquisitionMethod(inputVariable.getAcquisitionMethod());
        dto.setEquipmentId(inputVariable.getEquipmentId());
        dto.setCalibrationDate(inputVariable.getCalibrationDate());
        dto.setAlarmLevelLow(inputVariable.getAlarmLevelLow());
        dto.setAlarmLevelHigh(inputVariable.getAlarmLevelHigh());
        dto.setSafetyValue(inputVariable.getSafetyValue());
        dto.setDataLogging(inputVariable.getDataLogging());
        dto.setOperatorControl(inputVariable.getOperatorControl());
        dto.setStatus(inputVariable.getStatus());
        dto.setFaultTolerance(inputVariable.getFaultTolerance());
        dto.setDataQuality(inputVariable.getDataQuality());
        dto.setBackupSensor(inputVariable.getBackupSensor());
        dto.setProcessName(inputVariable.getProcessName());
        dto.setSubsystem(inputVariable.getSubsystem());
        dto.setScadaScreen(inputVariable.getScadaScreen());
        dto.setCommunicationProtocol(inputVariable.getCommunicationProtocol());
        dto.setOpcNodeIdentifier(inputVariable.getOpcNodeIdentifier());
        dto.setOpcNodeNameSpaceIndex(inputVariable.getOpcNodeNameSpaceIndex());
        dto.setOpcNodeAttributeId(inputVariable.getOpcNodeAttributeId());
        dto.setNodeId(inputVariable.getNodeId());
        dto.setNamespaceIndex(inputVariable.getNamespaceIndex());
        dto.setBrowsePath(inputVariable.getBrowsePath());
        dto.setAccessRights(inputVariable.getAccessRights());
        dto.setDataEncoding(inputVariable.getDataEncoding());
        dto.setSubscriptionMode(inputVariable.getSubscriptionMode());
        dto.setMeasurementTimestamp(inputVariable.getMeasurementTimestamp());
        dto.setRemarks(inputVariable.getRemarks());
        dto.setActualValue(inputVariable.getActualValue());
        dto.setActualDate(new Date());
        dto.setCalculationMethod(inputVariable.getCalculationMethod());
        dto.setVariableCategory(inputVariable.getVariableCategory());
        dto.setDataSourceType(inputVariable.getDataSourceType());
        dto.setActiveEnergyImport(inputVariable.getActiveEnergyImport());
        dto.setGenericReadValue(inputVariable.getGenericReadValue());
        return dto;
    }

    private boolean hasInitialInputVariablesSaved(JobOrderData jobOrderData) {
        return jobOrderData.isInitialInputVariablesSaved();
    }

    private void markInitialInputVariablesSaved(JobOrderData jobOrderData) {
        jobOrderData.setInitialInputVariablesSaved(true);
    }

    /**
     * Applies only to workstations with sensor processing on. It builds equipment documents when
     * the datagram has a good-count value or a positive cycle change; a good-count value of false
     * is non-null and also triggers creation. The datagram is then kept as the device's latest for
     * the periodic save and in AppContext.ioDatagramMap.
     */
    private void updateSensorData(com.bellerel.desktop.listener.IoEvent ioEvent, WorkStationDto2 workStationDto, JobOrderData jobOrderData, int deviceId) {
        if (workStationDto.getProcessSensorData() != null && workStationDto.getProcessSensorData()) {
            if (ioEvent.getfPDatagram().getGoodCount() != null || ioEvent.getfPDatagram().getChangedCycleQuantity() > 0) {
                createAndSetEquipmentData(ioEvent.getfPDatagram(), jobOrderData, workStationDto, false);
            }
            // Only the newest datagram per device is kept; startSaveJob removes it after
            // converting it.
            datagramsByDevice.put(deviceId, ioEvent.getfPDatagram());
            AppContext.ioDatagramMap.put(deviceId, ioEvent.getfPDatagram());
        }
    }


    /**
     * Scrap and rework counts follow only while a job is loaded. HSC2 and HSC3 can each feed
     * scrap, rework or both, and each use has its own previous value in the job. The produced
     * cycle quantity is then set from operationQuantity, and auto palletizing runs when enabled.
     */
    private void processScrapAndReworkCounts(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, NewIODataDto ioDataDto, int deviceId, int operationQuantity) {
        if (jobOrderData.isLoaded()) {
            if (ioDataDto.isHsc2ScrapCount()) {
                autoScrapHsc2(deviceId, ioEvent.getfPDatagram().getfHSC2(), jobOrderData);
            }
            if (ioDataDto.isHsc3ScrapCount()) {
                autoScrapHsc3(deviceId, ioEvent.getfPDatagram().getfHSC3(), jobOrderData);
            }
            if (ioDataDto.isHsc2ReworkCount()) {
                autoReworkHsc2(deviceId, ioEvent.getfPDatagram().getfHSC2(), jobOrderData);
            }
            if (ioDataDto.isHsc3ReworkCount()) {
                autoReworkHsc3(deviceId, ioEvent.getfPDatagram().getfHSC3(), jobOrderData);
            }

            logger.trace("updateIOProtocolView LEVEL-6 deviceId = {}", deviceId);
            setHscProduceCount(operationQuantity, deviceId, jobOrderData);
            if (ioDataDto.isAutoPallet() || ioDataDto.isAutoPalletLog()) {
                autoPalletMaterials(jobOrderData, ioDataDto.isAutoPallet(), ioDataDto.isAutoPalletLog(), deviceId);
            }
        }
    }

    /**
     * True while the device still has counter values waiting for confirmation, including ones
     * queued by updateHscCounters during this event.
     */
    private boolean hasPendingHscInitialization(int deviceId) {
        if (dynamicSubscriptions.containsKey(deviceId) && (!dynamicSubscriptions.get(deviceId).isEmpty())) {
            logger.info("updateIOProtocolView LEVEL-4.5 hscInitializeObjectMap map is not empty {}, for deviceId {}", dynamicSubscriptions.get(deviceId), deviceId);
            return true;
        }
        return false;
    }

    /**
     * Checks each of the four channels against the job's stored value; a channel not flagged as a
     * counter is skipped inside checkHscAndSetHSCValue.
     */
    private void updateHscCounters(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, int deviceId, NewIODataDto ioDataDto, WorkStationDto2 workStationDto) {
        if (jobOrderData.isLoaded()) {
            checkHscAndSetHSCValue(ioEvent.getfPDatagram().getfHSC1(), HSCEnum.HSC_1, deviceId, jobOrderData, ioDataDto.isHsc1Counter(), workStationDto);
            checkHscAndSetHSCValue(ioEvent.getfPDatagram().getfHSC2(), HSCEnum.HSC_2, deviceId, jobOrderData, ioDataDto.isHsc2Counter(), workStationDto);
            checkHscAndSetHSCValue(ioEvent.getfPDatagram().getfHSC3(), HSCEnum.HSC_3, deviceId, jobOrderData, ioDataDto.isHsc3Counter(), workStationDto);
            checkHscAndSetHSCValue(ioEvent.getfPDatagram().getfHSC4(), HSCEnum.HSC_4, deviceId, jobOrderData, ioDataDto.isHsc4Counter(), workStationDto);
        }
    }

    /**
     * Takes the production count from the first configured source, in the order HSC1, HSC2, HSC3,
     * HSC4, HSC total, HSC total 2; with none configured the count is 0. Only HSC1 goes through
     * the PLC baseline subtraction. For HSC total, the datagram's total is recomputed as HSC1 +
     * HSC2 and stored back, so 40 and 5 give 45.
     */
    private static int resolveOperationQuantity(IoEvent ioEvent, NewIODataDto ioDataDto, int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, WorkStationDto2 workStationDto) {
        int operationQuantity = 0;
        if (ioDataDto.isHsc1()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSC1();
            logger.trace("updateIOProtocolView LEVEL-4.1 HSC1 operationQuantity {}, deviceId = {}", operationQuantity, deviceId);
            operationQuantity = computeCounterQuantity(deviceId, jobOrderData, operationQuantity, ioDataDto, workStationDto);
        } else if (ioDataDto.isHsc2()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSC2();
            logger.trace("updateIOProtocolView LEVEL-4.2 HSC2 operationQuantity {}, deviceId = {}", operationQuantity, deviceId);
        } else if (ioDataDto.isHsc3()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSC3();
            logger.trace("updateIOProtocolView LEVEL-4.3 HSC3 operationQuantity {}, deviceId = {}", operationQuantity, deviceId);

        } else if (ioDataDto.isHsc4()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSC4();
            logger.trace("updateIOProtocolView LEVEL-4.4 HSC4 operationQuantity {}, deviceId = {}", operationQuantity, deviceId);
        } else if (ioDataDto.isHscTotal()) {
            ioEvent.getfPDatagram().setfHSCTotal(ioEvent.getfPDatagram().getfHSC1() + ioEvent.getfPDatagram().getfHSC2());
            operationQuantity = ioEvent.getfPDatagram().getfHSCTotal();
        } else if (ioDataDto.isHscTotal2()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSCTotal2();
        }
        return operationQuantity;
    }

    private static int applyLastCounterValue(int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, int operationQuantity) {
        if (jobOrderData != null &&
                jobOrderData.getJobOrderOperationDetailDto() != null &&
                jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty() &&
                !AppSettings.getInstance().getProperty("plc.counter.reset.enable", "false").equals("true")) {
            CopyOnWriteArrayList<JobOrderStockState> stockList = jobOrderData.getStockToProduceList();
            JobOrderStockState firstStock = stockList.get(0);
            if (firstStock != null) {
                if (firstStock.getPlcLastCounterValue() == null) {
                    if (operationQuantity < 1000000) {
                        logger.debug("updateLastCounterValue | getOperationQuantity | LEVEL-1 Setting to 0, operationQuantity: {}, deviceId = {}", operationQuantity, deviceId);
                        firstStock.setPlcLastCounterValue(0.0);
                    } else {
                        logger.debug("updateLastCounterValue | getOperationQuantity | LEVEL-2 Setting to operationQuantity: {}, deviceId = {}", operationQuantity, deviceId);
                        firstStock.setPlcLastCounterValue((double) operationQuantity);
                    }
                    stockList.set(0, firstStock);
                    logger.debug("updateLastCounterValue | getOperationQuantity | LEVEL-3 After set, plcLastCounterValue: {}, deviceId = {}", firstStock.getPlcLastCounterValue(), deviceId);
                }
                if (firstStock.getPlcLastCounterValue() != null) {
                    operationQuantity = (int) (operationQuantity - firstStock.getPlcLastCounterValue());
                }
            }
        }
        return operationQuantity;
    }

    // The first counter value seen for the primary stock is stored and subtracted from later readings,
    // so a PLC counter that is not reset yields only the quantity counted since then.
    private static int computeCounterQuantity(int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, int operationQuantity, NewIODataDto ioDataDto, WorkStationDto2 workStationDto) {
        // Applies only when counterReset is set, the job has stock to produce and the workstation
        // is not a process station. For example, a first reading of 1200 becomes the baseline and
        // yields 0; a later reading of 1215 yields 15.
        if (!shouldResetCounter(jobOrderData, ioDataDto, workStationDto)) {
            return operationQuantity;
        }
        CopyOnWriteArrayList<JobOrderStockState> stockList = jobOrderData.getStockToProduceList();
        // The first stock in the list carries the baseline for the whole operation count.
        JobOrderStockState primaryStock = stockList.get(0);
        if (primaryStock == null) {
            return operationQuantity;
        }
        initializeCounterIfNeeded(primaryStock, operationQuantity, deviceId, stockList);
        return subtractLastCounterValue(primaryStock, operationQuantity);
    }

    /**
     * Process stations are excluded because setCycleProducedQuantity already works from
     * per-material baselines there.
     */
    private static boolean shouldResetCounter(com.bellerel.desktop.config2.JobOrderData jobOrderData, NewIODataDto ioDataDto, com.bellerel.desktop.dto2.WorkStationDto2 workStationDto) {
        return jobOrderData != null &&
                jobOrderData.getJobOrderOperationDetailDto() != null &&
                jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty() &&
                Boolean.TRUE.equals(ioDataDto.getCounterReset()) &&
                !Boolean.TRUE.equals(workStationDto.getProcessStation());
    }

    /**
     * Sets the baseline only once; a baseline already stored for the job is kept across datagrams.
     */
    private static void initializeCounterIfNeeded(JobOrderStockState stock, int operationQuantity, int deviceId, CopyOnWriteArrayList<JobOrderStockState> stockList) {
        if (stock.getPlcLastCounterValue() != null) {
            return;
        }
        stock.setPlcLastCounterValue((double) operationQuantity);
        stockList.set(0, stock);
        logger.debug("ProtocolDataProcessService | updateLastCounterValue | initializeCounterIfNeeded | Level - 1. counterValue: {}, operationQuantity: {}, deviceId: {}", operationQuantity, operationQuantity, deviceId);
    }

    private static int subtractLastCounterValue(JobOrderStockState stock, int operationQuantity) {
        if (stock.getPlcLastCounterValue() == null) {
            return operationQuantity;
        }
        // The baseline is truncated to int before subtracting, so 1215 - 1200.7 gives 15.
        return operationQuantity - stock.getPlcLastCounterValue().intValue();
    }

    /**
     * Handles datagrams for a workstation without a loaded job. It calls onDeviceReset, adjusts
     * the machine state against the shared static job order, resets that object, then returns true
     * so the caller skips all counting. With a loaded job it returns false and the pipeline
     * continues.
     */
    private boolean processIoEventTimed(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, Stopwatch stopwatch, int deviceId, NewIODataDto ioDataDto) {
        if (jobOrderData != null && jobOrderData.isLoaded()) {
            return false;
        }
        DesktopUtils.traceStopwatch(stopwatch, "IOPatDeviceService.updateIOProtocolView2");
        onDeviceReset(deviceId);
        // The static object is used instead of the workstation's job order. It is reset afterwards
        // so state written during adjustMachineState does not carry over into the next such
        // datagram.
        synchronized (ProtocolDataProcessService.jobOrderData) {
            adjustMachineState(deviceId, ioEvent.getfPDatagram(), ProtocolDataProcessService.jobOrderData, ioDataDto);
            resetJobOrderData();
        }
        return true;
    }

    /**
     * Checks the device's pending counter values against this datagram, drops the confirmed ones
     * and returns true while any remain. For example, with HSC1 = 0 and HSC2 = 0 expected and a
     * datagram showing HSC1 0 and HSC2 37, HSC1 is removed, HSC2 stays and the event ends. When
     * the set empties, the device key is removed and the pipeline continues with this datagram.
     */
    private boolean processPendingHscInitialization(IoEvent ioEvent, int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, NewIODataDto ioDataDto) throws InterruptedException {
        if (dynamicSubscriptions.containsKey(deviceId) && (!dynamicSubscriptions.get(deviceId).isEmpty())) {
            logger.info("updateIOProtocolView LEVEL-2.2 hscInitializeObjectMap map is not empty {}, for deviceId {}", dynamicSubscriptions.get(deviceId), deviceId);
            setHscInitialValues(ioEvent.getfPDatagram(), jobOrderData, deviceId, ioDataDto);
            logger.info("updateIOProtocolView LEVEL-2.3 hscInitializeObjectMap for deviceId {}", deviceId);
            Set<HscInitializeObject> hscInitializeSet = dynamicSubscriptions.get(deviceId);
            // Drops the entries that setHscInitialValues has just evaluated as successful.
            hscInitializeSet.removeIf(HscInitializeObject::isSuccess);
            if (!hscInitializeSet.isEmpty()) {
                logger.info("updateIOProtocolView LEVEL-2.5 hscInitializeObjectMap for deviceId {}", deviceId);
                return true;
            } else {
                logger.info("updateIOProtocolView LEVEL-2.4 hscInitializeObjectMap for deviceId {}", deviceId);
                dynamicSubscriptions.remove(deviceId);
            }
        }
        return false;
    }

    /**
     * Runs setIODeviceInitialQuantity on the first datagram of each device, after start or after a
     * reset cleared deviceFlags. If counters were written, stream data display is turned on and,
     * for IIoT or source devices, the event ends so the card can confirm the new values first.
     */
    private boolean processFirstIoEvent(IoEvent ioEvent, int deviceId, NewIODataDto ioDataDto, com.bellerel.desktop.config2.JobOrderData jobOrderData) {
        deviceFlags.putIfAbsent(deviceId, false);
        logger.trace("updateIOProtocolView LEVEL-2 deviceId = {}", deviceId);
        if (!deviceFlags.get(deviceId)) {
            logger.info("updateIOProtocolView LEVEL-2.1 initializedMap deviceId = {}", deviceId);
            boolean result = setIODeviceInitialQuantity(ioEvent.getfPDatagram(), ioDataDto, jobOrderData);
            // Set before the result is checked, so a failed or empty sync is not retried until
            // deviceFlags is cleared.
            deviceFlags.put(deviceId, true);
            if (result) {
                AppContext.showStreamDataMap.put(deviceId, true);
                return (AppContext.getInstance().isSourceIIotDevices() || AppContext.getInstance().isSourceDevice(deviceId));
            }
        }
        return false;
    }

    /**
     * Handles a stock transfer confirmation or cancellation for a loaded job. Whenever the DTO is
     * present and a job is loaded, true is returned, including for an unknown command or a
     * confirmation without a usable quantity.
     */
    private static boolean processStockTransferConfirmation(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, int deviceId) {
        if (jobOrderData != null && jobOrderData.isLoaded() && ioEvent.getfPDatagram().getMqttStockTransferConfirmationDto() != null) {
            DatagramDto datagram = ioEvent.getfPDatagram();
            MqttStockTransferConfirmationDto stockNotificationDto = datagram.getMqttStockTransferConfirmationDto();
            switch (stockNotificationDto.getCmd()) {
                case CONFIRM_STOCK_TRANSFER -> {
                    logger.info("ProtocolDataProcessService | updateIOProtocolView | CONFIRM_STOCK_TRANSFER | CONFIRM | deviceId = {}, stockNotificationId = {}", deviceId, stockNotificationDto.getStockTransferNotificationDetailId());
                    // A confirmation is passed on only with a detail id and a quantity above 0; a
                    // cancellation has no such check.
                    if (stockNotificationDto.getStockTransferNotificationDetailId() != null && stockNotificationDto.getQuantity() != null && stockNotificationDto.getQuantity() > 0) {
                        logger.info("ProtocolDataProcessService | confirmStockTransferNotification | CONFIRM_STOCK_TRANSFER | Level - 1.5. deviceId = {}, stockNotificationId = {}", deviceId, stockNotificationDto.getStockTransferNotificationDetailId());
                        StockTransferService.getInstance().confirmStockTransfer(ioEvent, stockNotificationDto, jobOrderData);
                    }
                }
                case CANCEL_STOCK_TRANSFER -> {
                    logger.info("ProtocolDataProcessService | mqttStockTransferConfirmationDto | CANCEL_STOCK_TRANSFER | CANCEL | deviceId = {}, stockNotificationId = {}", deviceId, stockNotificationDto.getStockTransferNotificationDetailId());
                    StockTransferService.getInstance().cancelStockTransfer(ioEvent, stockNotificationDto, jobOrderData);
                }
                default -> {
                    logger.warn("ProtocolDataProcessService | CANCEL_STOCK_TRANSFER | UNKNOWN | deviceId={}, detailId={},, cmd={}", deviceId, stockNotificationDto.getStockTransferNotificationDetailId(), stockNotificationDto.getCmd());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Ends a continuous-line job automatically once the produced quantity reaches its limit,
     * provided the workstation has automatic job control by message. The produced quantity is the
     * first stock's cycle rate times the produced cycle count, so rate 4 and 250 cycles give 1000
     * and end a job whose limit is 1000. Errors are logged and the pipeline continues.
     */
    private static void checkLimitQuantityAndEndJobOrder(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, WorkStationDto2 workStationDto) {
        try {
            if (jobOrderData != null && jobOrderData.getProductionType().equals(ProductionTypeEnum.CONTINUES_LINE) && jobOrderData.getEndJobQuantityLimit() > 0 && workStationDto.getAutoJobCtrlByMsg() != null && workStationDto.getAutoJobCtrlByMsg()) {
                var isReachEndJobQuantityLimit = false;
                logger.debug("updateIOProtocolView-MsfTcpServerr jobOrderData.getEndJobQuantityLimit = {}", jobOrderData.getEndJobQuantityLimit());
                if (jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty()) {
                    var currentProduceQuantity = jobOrderData.getStockToProduceList().get(0).getCycleProducedRate() * jobOrderData.getProducedCycleQuantity();
                    isReachEndJobQuantityLimit = currentProduceQuantity >= jobOrderData.getEndJobQuantityLimit();
                }
                if (isReachEndJobQuantityLimit) {
                    JobOrderService.getInstance().endJobOrder(jobOrderData, false, true, null);
                }
            }
        } catch (Exception e) {
            logger.error("ProtocolDataProcessService checkLimitQuantityAndEndJobOrder error: {}", e.getMessage(), e);
        }
    }

    /**
     * Turns the sensor values in the datagram into equipment documents and one AI data record.
     * Each equipment's service receives its sensor value, and its document gets the counter
     * reading. A document is queued when this is a periodic save or the equipment has anomaly
     * detection or trend calculation on. Queued documents are deep copies annotated with good
     * count, cycle change, the job's produced cycle quantity and the first working employee, so
     * later updates to the original do not change them.
     */
    private void createAndSetEquipmentData(DatagramDto datagramDto, com.bellerel.desktop.config2.JobOrderData jobOrderData, WorkStationDto2 panelWorkstation, boolean periodicSave) {
        if (datagramDto.getNonNullEquipmentSensorValueMap() != null) {
            List<RequestCreateEquipmentDocumentDto> tempList = new ArrayList<>();
            for (var equipmentId : datagramDto.getNonNullEquipmentSensorValueMap().keySet()) {
                var panelEquipmentService = PanelEquipmentService.forEquipment(equipmentId);
                var equipmentDto = panelEquipmentService.findEquipment(equipmentId);
                // A null sensor value leaves the service's previous reading in place, and that
                // reading still goes into the document.
                if (datagramDto.getEquipmentSensorValue(equipmentId) != null) {
                    panelEquipmentService.setCounterReading(datagramDto.getEquipmentSensorValue(equipmentId));
                }
                var original = panelEquipmentService.getDocument();
                original.setCounterReading(panelEquipmentService.getSensorValue());
                if (periodicSave || (equipmentDto != null &&
                        (Boolean.TRUE.equals(equipmentDto.getAnomalyDetectionActive()) || Boolean.TRUE.equals(equipmentDto.getTrendCalculationActive())))) {
                    var copy = ObjectCopyUtil.deepCopy(original);
                    copy.setGoodCount(datagramDto.getGoodCount());
                    copy.setChangedCycleQuantity((double) datagramDto.getChangedCycleQuantity());
                    if (jobOrderData != null) {
                        copy.setCurrentCycleQuantity((double) jobOrderData.getProducedCycleQuantity());
                        if (jobOrderData.getMyWorkingEmployees() != null && !jobOrderData.getMyWorkingEmployees().isEmpty()) {
                            copy.setEmployeeId(jobOrderData.getMyWorkingEmployees().get(0).getEmployeeId());
                        }
                    }
                    tempList.add(copy);
                }
            }
            if (!tempList.isEmpty()) {
                // Drops the oldest queued documents so the queue holds at most 100 after adding:
                // 95 queued plus 10 new means 5 are removed. A negative result skips the loop.
                int equipmentOverflow = equipmentDocumentDtoList.size() + tempList.size() - 100;
                for (int i = 0; i < equipmentOverflow; i++) {
                    equipmentDocumentDtoList.poll();
                }
                for (RequestCreateEquipmentDocumentDto doc : tempList) {
                    equipmentDocumentDtoList.offer(doc);
                }
                // One AI data record per call, built from lightweight versions of the documents
                // just queued.
                var aiDataDto = com.bellerel.desktop.service.lightmapping.LightDtoMapper.buildAiData(
                		com.bellerel.desktop.service.lightmapping.LightDtoMapper.toLightEquipmentDocumentList(tempList), panelWorkstation, jobOrderData);
                aiDataDto.setGoodCount(datagramDto.getGoodCount());
                aiDataDto.setChangedCycleQuantity((double) datagramDto.getChangedCycleQuantity());
                if (jobOrderData != null) {
                    aiDataDto.setCurrentCycleQuantity((double) jobOrderData.getProducedCycleQuantity());
                }
                // Removes the oldest records until fewer than 100 remain, so after adding the AI
                // queue never exceeds 100.
                while (aiDataDtoList.size() >= 100) {
                    aiDataDtoList.poll();
                }
                aiDataDtoList.offer(aiDataDto);
            }
        }
        logger.debug("ProtocolDataProcessService updateIOProtocolView createAndSetEquipmentData equipmentDocumentDtoList size: {}", equipmentDocumentDtoList.size());
    }


    // Closes loaded jobs of workstations that are not actively used; true if one of them is the given device.
    private boolean interruptFlowForDevice(int deviceId) {
        // An AtomicBoolean, because the lambda below cannot assign a local variable.
        AtomicBoolean interruptFlow = new AtomicBoolean(false);
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {
            // Only workstations whose actively-used flag is explicitly false are handled; a null
            // flag counts as in use.
            AppContext.panelWorkStationList.values().stream()
            .filter(ws -> ws.getActivelyUsed() != null && ws.getActivelyUsed().equals(false))
            .forEach(ws -> {
                if (ws.getJobOrderOrder() != null && ws.getJobOrderOrder().isLoaded()) {
                    JobOrderService.getInstance().endJobOrder(ws.getJobOrderOrder(), false, true, null);
                    if (ws.getWorkStationId() == deviceId) interruptFlow.set(true);
                }
            });
        }
        return interruptFlow.get();
    }

    /**
     * Asks JobOrderService whether the datagram's material data means a different job. Nothing is
     * asked when the datagram has no first material, no second material, and not both a bulk
     * material and a batch; a third material alone does not trigger the check. The material list
     * is passed only when more than one material is present: "A" and "B" give [A, B], while "A"
     * alone gives null.
     */
    private static boolean isJobWillChange(IoEvent ioEvent, JobOrderData jobOrderData, int deviceId){
        logger.debug("KafkaConsumerService ProtocolDataProcessService isJobWillChange LEVEL-0 deviceId = {}", deviceId);
        if (!StringUtils.isNotEmpty(ioEvent.getfPDatagram().getProducedMaterial1No()) && !(StringUtils.isNotEmpty(ioEvent.getfPDatagram().getMaterialNoFromBulk()) && StringUtils.isNotEmpty(ioEvent.getfPDatagram().getBatchFromBulk())) && !StringUtils.isNotEmpty(ioEvent.getfPDatagram().getProducedMaterial2No())) return false;
        String producedMaterialNo = ioEvent.getfPDatagram().getProducedMaterial1No();
        String producedMaterial2No = ioEvent.getfPDatagram().getProducedMaterial2No();
        String producedMaterial3No = ioEvent.getfPDatagram().getProducedMaterial3No();
        List<String> materialList = new ArrayList<>();
        if (StringUtils.isNotEmpty(producedMaterialNo)) materialList.add(producedMaterialNo);
        if (StringUtils.isNotEmpty(producedMaterial2No)) materialList.add(producedMaterial2No);
        if (StringUtils.isNotEmpty(producedMaterial3No)) materialList.add(producedMaterial3No);
        materialList = materialList.size() > 1? materialList :null;
        String batch = ioEvent.getfPDatagram().getBatchFromBulk();
        String materialNoFromBulk = ioEvent.getfPDatagram().getMaterialNoFromBulk();
        String erpReferenceNo = ioEvent.getfPDatagram().getErpReferenceNo();
         logger.info("ProtocolDataProcessService | isJobWillChange | Level - 2. deviceId: {}, producedMaterialNo: {}, producedMaterial2No: {}, batch: {}, materialNoFromBulk: {}, materialListSize: {} , erpReferenceNo {}",
                 deviceId, producedMaterialNo, producedMaterial2No, batch, materialNoFromBulk, (materialList != null ? materialList.size() : 0), erpReferenceNo);
        return JobOrderService.getInstance().changeJob(producedMaterialNo, producedMaterial2No, materialList, batch, null, materialNoFromBulk, deviceId, ioEvent.getfPDatagram(), jobOrderData, null, erpReferenceNo);
    }
    /**
     * Books an MQTT quantity change. The job is looked up by operation id, otherwise by the DTO's
     * workstation, rather than taken from the caller. The stock is the one with the DTO's stock
     * id, or else the first stock. If no loaded job or stock is found, false is returned and the
     * DTO stays on the datagram.
     */
    private static boolean changeQuantityByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttChangeQuantityDto dto = ioEvent.getfPDatagram().getMqttChangeQuantityDto();
        if (dto == null || dto.getQuantity() == null) {
            return false;
        }

        Integer jobOrderOperationId = dto.getJobOrderOperationId();
        JobOrderStockState stockData = null;
        if (jobOrderOperationId != null) {
            jobOrderData = JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId);
        }else{
            jobOrderData = JobOrderRegistry.getInstance().findByWorkStation(dto.getWsId());
        }
        if (jobOrderData != null && jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty()) {
            if (dto.getStockId() != null) {
                stockData = jobOrderData.getStockToProduceList().stream()
                        .filter(s -> s.getStockId() == dto.getStockId())
                        .findFirst()
                        .orElse(null);
            } else {
                stockData = jobOrderData.getStockToProduceList().get(0);
            }
        }

        if (stockData != null && jobOrderData != null && jobOrderData.isLoaded()) {
            // intValue truncates a fractional quantity: 2.7 adds 2 to HSC1, while the full 2.7
            // goes to the produced quantity.
            int hsc1 = dto.getQuantity().intValue();
            // HSC1 at 200 plus a quantity of 5 becomes 205. A card reading below the raised value
            // then falls outside the range accepted by checkHscAndSetHSCValue, which queues the
            // raised value as the expected one.
            jobOrderData.setHscValue(HSCEnum.HSC_1, jobOrderData.getHscValue(HSCEnum.HSC_1) + hsc1);
            logger.info("ProtocolDataProcessService | changeQuantityByMqtt | {} | Level - 1. workstationId: {}, jobOrderOperationId: {}, stockId: {}, quantity: {}",
                    dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), stockData.getStockId(), dto.getQuantity());
            ProductionService.getInstance().addProducedQuantity(stockData, dto.getQuantity().doubleValue(), jobOrderData, false);
            ioEvent.getfPDatagram().setMqttChangeQuantityDto(null);
        } else {
            return false;
        }
        return true;
    }
    /**
     * Applies an MQTT scrap or rework command and refuses negative quantities. The job is found by
     * operation id, else by material number and workstation, else by workstation; otherwise the
     * caller's job is kept. Add and edit commands need at least one cause, type or record
     * identifier, and delete commands need the scrap/rework id. When that is missing the method
     * still returns true, so the event ends without booking and the DTO stays. Other commands
     * return false.
     */
    private static boolean addScrapReworkByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttScrapReworkDto dto = ioEvent.getfPDatagram().getMqttScrapReworkDto();
        if (dto == null || dto.getQuantity() == null || dto.getQuantity() < 0) {
            return false;
        }
        Integer jobOrderOperationId = dto.getJobOrderOperationId();
        String materialNo = dto.getMaterialNo();
        Integer wsId = dto.getWsId();
        if (jobOrderOperationId != null) {
            jobOrderData = JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId);
        } else if (materialNo != null && !materialNo.isBlank() && wsId != null) {
            jobOrderData = JobOrderRegistry.getInstance().findByMaterial(materialNo, wsId);
        }else if(wsId != null){
            jobOrderData = JobOrderRegistry.getInstance().findByWorkStation(wsId);
        }
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        switch (dto.getCmd()) {
            case PRODUCED_SCRAP_QUANTITY,EDIT_SCRAP_QUANTITY -> {
                if (dto.getScrapCauseUniqueCode() != null || dto.getScrapTypeUniqueCode() != null || dto.getCauseId() != null || dto.getTypeId() != null || dto.getScrapReworkId() != null) {
                    logger.info("ProtocolDataProcessService | addScrapReworkByMqtt | {} | Level - 1. workstationId: {}, jobOrderOperationId: {}, materialNo: {}, quantity: {}",
                            dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), dto.getMaterialNo(), dto.getQuantity());
                    ScrapReworkService.getInstance().addScrap(jobOrderData, dto.getQuantity(),dto.getStockId(), dto.getScrapTypeUniqueCode(), dto.getScrapCauseUniqueCode(), dto.getCauseId(), dto.getTypeId(), dto.getDirection(), dto.getScrapReworkId());
                    ioEvent.getfPDatagram().setMqttScrapReworkDto(null);
                    return true;
                }
                return true;
            }
            case PRODUCED_REWORK_QUANTITY,EDIT_REWORK_QUANTITY-> {
                if (dto.getScrapCauseUniqueCode() != null || dto.getScrapTypeUniqueCode() != null || dto.getCauseId() != null || dto.getTypeId() != null || dto.getScrapReworkId() != null) {
                    logger.info("ProtocolDataProcessService | addScrapReworkByMqtt | {} | Level - 2. workstationId: {}, jobOrderOperationId: {}, materialNo: {}, quantity: {}",
                            dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), dto.getMaterialNo(), dto.getQuantity());
                    ScrapReworkService.getInstance().addRework(jobOrderData, dto.getQuantity(),dto.getStockId(), dto.getScrapTypeUniqueCode(), dto.getScrapCauseUniqueCode(), dto.getCauseId(), dto.getTypeId(), dto.getDirection(), dto.getScrapReworkId());
                    ioEvent.getfPDatagram().setMqttScrapReworkDto(null);
                    return true;
                }
                return true;
            }
            case DELETE_REWORK_QUANTITY -> {
                if (dto.getScrapReworkId() != null) {
                    logger.info("ProtocolDataProcessService | addScrapReworkByMqtt | {} | Level - 3. workstationId: {}, jobOrderOperationId: {}, scrapReworkId: {}",
                            dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), dto.getScrapReworkId());
                    ScrapReworkService.getInstance().deleteRework(dto.getScrapReworkId(), jobOrderData);
                    ioEvent.getfPDatagram().setMqttScrapReworkDto(null);
                    return true;
                }
                return true;
            }
            case DELETE_SCRAP_QUANTITY -> {
                if (dto.getScrapReworkId() != null) {
                    logger.info("ProtocolDataProcessService | addScrapReworkByMqtt | {} | Level - 4. workstationId: {}, jobOrderOperationId: {}, scrapReworkId: {}",
                            dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), dto.getScrapReworkId());
                    ScrapReworkService.getInstance().deleteScrap(dto.getScrapReworkId(),jobOrderData);
                    ioEvent.getfPDatagram().setMqttScrapReworkDto(null);
                    return true;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Hands a load-job command to JobOrderService; its result decides whether the event ends.
     */
    private static boolean loadJobByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        if (ioEvent.getfPDatagram().getMqttLoadJobDto() != null) {
            logger.debug("MQTT loadJobByMqtt LEVEL-1 deviceId = {}, MqttLoadJobDto = {}", ioEvent.getfPDatagram().getMqttLoadJobDto().getWsId(), ioEvent.getfPDatagram().getMqttLoadJobDto());
            return JobOrderService.getInstance().loadJob(ioEvent.getfPDatagram(), jobOrderData, null);
        }
        return false;
    }
    /**
     * Ends the job on an MQTT command, and clears the DTO only when ProductionService reports
     * success. Without a job, the DTO is left alone and false is returned; exceptions are logged
     * and also give false.
     */
    private static boolean endJobByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        try {
            DatagramDto datagram = ioEvent.getfPDatagram();
            MqttEndJobDto mqttEndJobDto = datagram.getMqttEndJobDto();
            if (jobOrderData == null || mqttEndJobDto == null) {
                return false;
            }
            boolean success = ProductionService.getInstance().endJob(datagram, jobOrderData);
            if (success) {
                ioEvent.getfPDatagram().setMqttEndJobDto(null);
                return true;
            }
        } catch (Exception e) {
            logger.warn("ProtocolDataProcessService | endJobByMqtt | Failed to clear MqttEndJobDto.", e);
        }
        return false;
    }
    /**
     * Logs an operator in or out from an MQTT command that carries an employee id or a badge
     * number. Both known commands clear the DTO and end the event. An unknown command is logged
     * and cleared, and returns false so the following handlers still run.
     */
    private static boolean loginByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttLoginDto dto = ioEvent.getfPDatagram().getMqttLoginDto();
        if (dto == null || (dto.getEmpId() == null && dto.getBadgeNumber() == null)) {
            return false;
        }
        switch (dto.getCmd()) {
            case OPERATOR_LOGIN -> {
                PersonalService.getInstance().login(dto, jobOrderData);
                ioEvent.getfPDatagram().setMqttLoginDto(null);
                return true;
            }
            case OPERATOR_LOGOUT -> {
                PersonalService.getInstance().logout(dto, jobOrderData);
                ioEvent.getfPDatagram().setMqttLoginDto(null);
                return true;
            }
        }
        logger.warn("mqttOperations | loginByMqtt | WARN | unknown cmd: {}", dto.getCmd());
        ioEvent.getfPDatagram().setMqttLoginDto(null);
        return false;
    }

    /**
     * Starts or ends a manual stop from MQTT. It needs a job operation id or a job, and a stop
     * cause id or number. The DTO is cleared only when JobOrderService reports success; otherwise
     * it stays on the datagram and false lets the chain continue.
     */
    private static boolean stopByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttStopCauseDto dto = ioEvent.getfPDatagram().getMqttStopCauseDto();
        if (dto == null || (dto.getJobOrderOperationId() == null && jobOrderData == null) || (dto.getStopCauseId() == null && dto.getStopCauseNo() == null)) {
            return false;
        }
        switch (dto.getCmd()) {
            case ADD_MANUEL_NEW_STOP  -> {
                logger.info("ProtocolDataProcessService | stopByMqtt | ADD_MANUEL_NEW_STOP | deviceId = {}, dto = {}", ioEvent.getDeviceId(), dto);
                boolean successStart = JobOrderService.getInstance().startManualStop(jobOrderData, dto.getJobOrderOperationId(), dto.getStopCauseId(), dto.getStopCauseNo(), "From MQTT");
                if (successStart) {
                    ioEvent.getfPDatagram().setMqttStopCauseDto(null);
                    return true;
                }
            }
            case END_MANUEL_NEW_STOP -> {
                logger.info("ProtocolDataProcessService | stopByMqtt | END_MANUEL_NEW_STOP | deviceId = {}, dto = {}", ioEvent.getDeviceId(), dto);
                boolean successEnd = JobOrderService.getInstance().endManualStop(jobOrderData, dto.getJobOrderOperationId());
                if (successEnd) {
                    ioEvent.getfPDatagram().setMqttStopCauseDto(null);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Stores hscVal as the job's produced cycle quantity only when it differs, passing 0.0 as the
     * second value.
     */
    private void setHscProduceCount(final int hscVal, final int deviceId, JobOrderData jobOrderData) {
        if (jobOrderData != null && jobOrderData.getJobOrderOperationDetailDto() != null) {
            logger.trace("updateIOProtocolView setHSCJobProduceCountByDeviceId LEVEL-1 deviceId = {}, hscVal {} jobOrderId {}", deviceId, hscVal, jobOrderData.getJobOrderId());
            int produced = hscVal;
            logger.trace("updateIOProtocolView setHSCJobProduceCountByDeviceId LEVEL-2 deviceId = {}, hscVal {} jobOrderId {}", deviceId, hscVal, jobOrderData.getJobOrderId());
            if (jobOrderData.getProducedCycleQuantity() != produced) {
                jobOrderData.updateProducedCycleQuantity(produced, 0.0);
            }
        }
    }

    /**
     * True when a loaded job has a current stop whose cause id equals the given one.
     */
    private boolean isStopCauseActive(int stopCauseId, Integer deviceId, JobOrderData jobOrderData) {
        return jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() != null && jobOrderData.getCurrentStopDto().getStopCauseId() == stopCauseId;
    }

    /**
     * Derives the machine state from the digital inputs. Input 3 low sets Closed on the
     * workstation and the loaded job. Input 3 high first ends automatic stops whose signals are
     * gone and may reset the maintenance state. It then uses one of three modes: cycle-interval
     * timing when manual state calculation is on; the running path when input 0 is high and the
     * running state is configured as high; otherwise the stop path with PLC codes, debounced stop
     * inputs, automatic stops and malfunction. Finally the main workstation's state is copied into
     * AppContext.
     */
    private void adjustMachineState(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, NewIODataDto ioDataDto) {
        traceLog("machineStateAdjuster", 1, "deviceId: {}" , datagram.getDeviceId());
        MachineStateEnum currentMachineState = AppContext.panelWorkStationList.get(deviceId).getMachineState();
        if (datagram.isfDigitalInput3()) {
            endAutomaticStopsFromSignals(deviceId, datagram, jobOrderData, ioDataDto);
            resetMaintenanceStateFromSignal(deviceId, datagram, ioDataDto);

            if (ioDataDto.isManuelStateCalculationEnabled()) {
                traceLog("machineStateAdjuster", 4, "deviceId: {}" ,deviceId);
                // In this mode only the job order's state is set. A produced piece means a good
                // count of true or a positive cycle change.
                updateStandbyFromCycleInterval(Boolean.TRUE.equals(datagram.getGoodCount()) || datagram.getChangedCycleQuantity() > 0, deviceId, jobOrderData, ioDataDto);

            } else {
                if (datagram.isfDigitalInput0() && ioDataDto.isRunningStateHigh()) {
                    traceLog("machineStateAdjuster", 5, "deviceId: {} isfDigitalInput0: {} runningStateHigh: {}", deviceId, datagram.isfDigitalInput0(), ioDataDto.isRunningStateHigh());
                    applyMachineStateFromSignals(deviceId, datagram, jobOrderData);

                } else {
                    // PLC stops are handled first, then the debounce checks, whose results feed
                    // both the automatic stop start and the malfunction state.
                    checkAndSetPlcStop(datagram, jobOrderData);
                    boolean isStopSignalSteady1 = checkInput1StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady2 = checkInput2StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady4 = checkInput4StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady6 = checkInput6StopSignal(datagram, jobOrderData);
                    boolean isMalfunctionSignalSteady = checkInput7MalfunctionSignal(datagram, jobOrderData);

                    traceLog("machineStateAdjuster", 6, "deviceId: {} not-running", deviceId);
                    startAutomaticStopsFromSignals(deviceId, datagram, jobOrderData,
                            isStopSignalSteady1, isStopSignalSteady2, isStopSignalSteady4, isStopSignalSteady6, ioDataDto);

                    updateMalfunctionState(deviceId, datagram, isMalfunctionSignalSteady, ioDataDto);

                    // The machine state is only recalculated while none of these automatic stops is active.
                    if (!(isStopCauseActive(DassConstants.stopMap.get(999998), deviceId, jobOrderData) ||
                            isStopCauseActive(DassConstants.stopMap.get(999996), deviceId, jobOrderData) ||
                            isStopCauseActive(DassConstants.stopMap.get(999995), deviceId, jobOrderData) ||
                            isStopCauseActive(DassConstants.stopMap.get(999585), deviceId, jobOrderData) ||
                            isStopCauseActive(DassConstants.stopMap.get(999586), deviceId, jobOrderData))) {
                        traceLog("machineStateAdjuster", 7, "deviceId: {} not-running-not-autoStop", deviceId);
                        updateMachineState(deviceId, datagram, jobOrderData, isMalfunctionSignalSteady);
                    }
                }
            }
        } else {
            // Input 3 low overrides every other input.
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Closed);
            traceLog("machineStateAdjuster", 8, "deviceId: {} Closed", deviceId);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Closed);
            }
        }
        // The global machine state follows only the workstation this panel is set to.
        if (deviceId == AppContext.getInstance().getWorkstationId()) {
            AppContext.getInstance().setMachineState(AppContext.panelWorkStationList.get(deviceId).getMachineState());
        }
    }

    /**
     * Opens and closes PLC-reported stops for a loaded job; a non-empty stopCauseReason takes
     * precedence over the code set. A non-zero reason becomes a stop number with the PLC type
     * suffix appended, so "12" with suffix "P" gives "12P". It starts a stop when none is active,
     * when the active one is an automatic stop, or when the active PLC stop has another number. A
     * reason of "0" finishes an active PLC stop, and a non-numeric reason is logged and ignored.
     */
    private void checkAndSetPlcStop(DatagramDto datagram, JobOrderData jobOrderData) {
        if (!jobOrderData.isLoaded()) {
            return;
        }

        StopDuration currentStop = jobOrderData.getCurrentStopDto();
        Set<String> stopCauseCodes = datagram.getStopCauseCodes();

        String stopCauseReason = datagram.getStopCauseReason();

        if (stopCauseReason != null && !stopCauseReason.trim().isEmpty()) {
            try {
                int reasonCode = Integer.parseInt(datagram.getStopCauseReason());
                if (reasonCode != 0) {
                    String stopCauseNo = datagram.getStopCauseReason() + AppContext.getInstance().getPlcStopCauseTypeNo();
                    traceLog("machineStateAdjuster | checkAndSetPlcStop", 2, "deviceId: {}, stopCauseNo {}", datagram.getDeviceId(), stopCauseNo);

                    if (currentStop == null || AppContext.automaticStopMap.containsKey(currentStop.getStopCauseId()) || (currentStop.isFromPLC() && currentStop.getStopCauseNo() != null && !currentStop.getStopCauseNo().isBlank() && !currentStop.getStopCauseNo().equals(stopCauseNo))) {
                        traceLog("machineStateAdjuster | checkAndSetPlcStop", 3, "deviceId: {}, stopCauseNo {}", datagram.getDeviceId(), stopCauseNo);

                        try {
                            // The cause number is registered before startStop is called with it.
                            StopService.getInstance().insertAutomaticStopCauseByNo(stopCauseNo);
                            JobOrderService.getInstance().startStop(jobOrderData, stopCauseNo, true);
                        } catch (Exception e) {
                            logger.error("machineStateAdjuster | checkAndSetPlcStop | Error e {}", e.getMessage(), e);
                        }
                    }
                } else {
                    if (currentStop != null && currentStop.isFromPLC()) {
                        try {
                            logger.info("machineStateAdjuster | checkAndSetPlcStop | finish stop from plc");
                            JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                        } catch (Exception e) {
                            logger.error(e.getMessage());
                        }
                    }
                }
            } catch (NumberFormatException e) {
                logger.warn("Invalid stopCauseReason format: '{}' for deviceId: {}", stopCauseReason, datagram.getDeviceId());
            }
        } else if (stopCauseCodes != null && !stopCauseCodes.isEmpty()) {
            // Code set path: an active uninterruptible stop is never replaced by PLC codes.
            if (currentStop != null && Boolean.TRUE.equals(currentStop.getUninterruptibleStopCause())) {
                logger.debug("ProtocolDataProcessService | checkAndSetPlcStop | finish stop from plc because of uninterruptible stop cause");
                return;
            }

            if (currentStop != null) {
                String currentStopCode = stripPlcStopSuffix(currentStop.getStopCauseNo());
                // An active stop whose number, without the suffix, is among the reported codes is
                // kept; otherwise it is closed and a new stop is opened for the first code.
                if (stopCauseCodes.contains(currentStopCode)) {
                    logger.debug("ProtocolDataProcessService | checkAndSetPlcStop | Level - 6, deviceId: {}, matching active stop found: {}", datagram.getDeviceId(), currentStop.getStopCauseNo());
                    return;
                }

                try {
                    logger.info("ProtocolDataProcessService | checkAndSetPlcStop | Level - 7, deviceId: {}, closing active stop: {}", datagram.getDeviceId(), currentStop.getStopCauseNo());
                    JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                } catch (Exception e) {
                    logger.error("ProtocolDataProcessService | checkAndSetPlcStop | Level - 8, error: {}", e.getMessage(), e);
                }
            }

            // Takes the first element in the set's iteration order, so with several codes the one
            // chosen depends on the set implementation.
            String stopCode = stopCauseCodes.iterator().next();
            String stopCauseCodeNo = stopCode + AppContext.getInstance().getPlcStopCauseTypeNo();
            logger.debug("ProtocolDataProcessService | checkAndSetPlcStop | Level - 9, deviceId: {}, opening new stop: {}", datagram.getDeviceId(), stopCauseCodeNo);

            try {
                StopService.getInstance().insertAutomaticStopCauseByNo(stopCauseCodeNo);
                JobOrderService.getInstance().startStop(jobOrderData, stopCauseCodeNo, true);
            } catch (Exception e) {
                logger.error("ProtocolDataProcessService | checkAndSetPlcStop | Level - 10, error: {}", e.getMessage(), e);
            }
        }
    }

    /**
     * Removes the PLC stop type suffix from a stop number: "12P" with suffix "P" gives "12". A
     * number equal to the suffix alone is kept, as is any number when the suffix is null or empty;
     * null returns null.
     */
    private String stripPlcStopSuffix(String stopCauseNo) {
        if (stopCauseNo == null) {
            return null;
        }
        String plcStopSuffix = AppContext.getInstance().getPlcStopCauseTypeNo();
        if (plcStopSuffix == null || plcStopSuffix.isEmpty()) {
            return stopCauseNo;
        }
        return stopCauseNo.endsWith(plcStopSuffix) && stopCauseNo.length() > plcStopSuffix.length()
                ? stopCauseNo.substring(0, stopCauseNo.length() - plcStopSuffix.length())
                : stopCauseNo;
    }

    /**
     * Debounced stop signal for input 1. Each datagram with the signal inactive stores the current
     * time; once active, the signal counts as steady when at least the configured tolerance has
     * passed since the last inactive sample. With a tolerance of 3000 ms: inactive at 0, active at
     * 1000 gives false, still active at 3200 gives true. Without a loaded job the result is always
     * false.
     */
    private boolean checkInput1StopSignal(DatagramDto datagram, JobOrderData jobOrderData) {
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(datagram.getDeviceId()).getNewIODataDto();

        boolean isSignalActive = evaluatePulseEdge(ioDataDto, datagram.isfDigitalInput1(), ioDataDto.getIo1PulseEdgeActive(), ioDataDto.getIo1PulseEdge());

        if (isSignalActive) {
            boolean isStable = isSignalStable(jobOrderData.getLastInput1StopSignalTime());
            logger.debug("Input1 stop signal check - DeviceId: {}, Active: true, Stable: {}, LastSignalTime: {}",
                    datagram.getDeviceId(), isStable, jobOrderData.getLastInput1StopSignalTime());
            return isStable;
        } else {
            logger.debug("Input1 stop signal inactive - DeviceId: {}, Resetting timestamp", datagram.getDeviceId());
            // Refreshing the timestamp on every inactive sample means the tolerance is measured
            // from the last moment the signal was inactive.
            jobOrderData.setLastInput1StopSignalTime(System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Same debounce as input 1, using input 2, its pulse edge settings and its own timestamp in
     * the job.
     */
    private boolean checkInput2StopSignal(DatagramDto datagram, JobOrderData jobOrderData) {
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(datagram.getDeviceId()).getNewIODataDto();

        boolean isSignalActive = evaluatePulseEdge(ioDataDto, datagram.isfDigitalInput2(), ioDataDto.getIo2PulseEdgeActive(), ioDataDto.getIo2PulseEdge());

        if (isSignalActive) {
            boolean isStable = isSignalStable(jobOrderData.getLastInput2StopSignalTime());
            logger.debug("Input2 stop signal check - DeviceId: {}, Active: true, Stable: {}, LastSignalTime: {}",
                    datagram.getDeviceId(), isStable, jobOrderData.getLastInput2StopSignalTime());
            return isStable;
        } else {
            logger.debug("Input2 stop signal inactive - DeviceId: {}, Resetting timestamp", datagram.getDeviceId());
            jobOrderData.setLastInput2StopSignalTime(System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Same debounce as input 1, using input 4, its pulse edge settings and its own timestamp.
     */
    private boolean checkInput4StopSignal(DatagramDto datagram, JobOrderData jobOrderData) {
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(datagram.getDeviceId()).getNewIODataDto();

        boolean isSignalActive = evaluatePulseEdge(ioDataDto, datagram.isfDigitalInput4(), ioDataDto.getIo4PulseEdgeActive(), ioDataDto.getIo4PulseEdge());

        if (isSignalActive) {
            boolean isStable = isSignalStable(jobOrderData.getLastInput4StopSignalTime());
            logger.debug("Input4 stop signal check - DeviceId: {}, Active: true, Stable: {}, LastSignalTime: {}",
                    datagram.getDeviceId(), isStable, jobOrderData.getLastInput4StopSignalTime());
            return isStable;
        } else {
            logger.debug("Input4 stop signal inactive - DeviceId: {}, Resetting timestamp", datagram.getDeviceId());
            jobOrderData.setLastInput4StopSignalTime(System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Same debounce as input 1, using input 6, its pulse edge settings and its own timestamp.
     */
    private boolean checkInput6StopSignal(DatagramDto datagram, JobOrderData jobOrderData) {
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(datagram.getDeviceId()).getNewIODataDto();

        boolean isSignalActive = evaluatePulseEdge(ioDataDto, datagram.isfDigitalInput6(), ioDataDto.getIo6PulseEdgeActive(), ioDataDto.getIo6PulseEdge());

        if (isSignalActive) {
            boolean isStable = isSignalStable(jobOrderData.getLastInput6StopSignalTime());
            logger.debug("Input6 stop signal check - DeviceId: {}, Active: true, Stable: {}, LastSignalTime: {}",
                    datagram.getDeviceId(), isStable, jobOrderData.getLastInput6StopSignalTime());
            return isStable;
        } else {
            logger.debug("Input6 stop signal inactive - DeviceId: {}, Resetting timestamp", datagram.getDeviceId());
            jobOrderData.setLastInput6StopSignalTime(System.currentTimeMillis());
            return false;
        }
    }

    /**
     * Compares the time since the last inactive sample with the input stop signal tolerance; a
     * value equal to the tolerance already counts as stable.
     */
    private boolean isSignalStable(long lastSignalTime) {
        long currentTime = System.currentTimeMillis();
        long timeSinceLastSignal = currentTime - lastSignalTime;
        long tolerance = AppSettings.getInstance().getInputStopSignalTolerance();

        boolean isStable = timeSinceLastSignal >= tolerance;
        logger.trace("Signal stability check - TimeSinceLastSignal: {}ms, Tolerance: {}ms, Stable: {}",
                timeSinceLastSignal, tolerance, isStable);

        return isStable;
    }

    /**
     * Decides whether an input counts as active. Without pulse edge mode the raw input is used.
     * With pulse edge mode but no edge configured, the input is never active. Otherwise it is
     * active when it equals the configured edge, so an edge of false makes a low input active.
     */
    private boolean evaluatePulseEdge(NewIODataDto ioDataDto, boolean digitalInput, Boolean pulseEdgeActive, Boolean pulseEdge) {
        if (pulseEdgeActive == null || !pulseEdgeActive) {
            logger.trace("Input1 pulse edge not active - DigitalInput1: {}", digitalInput);
            return digitalInput;
        }

        if (pulseEdge == null) {
            logger.trace("Input1 pulse edge is null - Returning false");
            return false;
        }

        // With pulse edge enabled, the input counts as active when it matches the configured edge level
        boolean isActive = digitalInput == pulseEdge;
        logger.trace("Input1 pulse edge check - DigitalInput1: {}, PulseEdge: {}, Active: {}",
                digitalInput, pulseEdge, isActive);

        return isActive;
    }

    /**
     * Debounced malfunction signal on input 7. It works like the stop inputs but without pulse
     * edge handling, and uses the malfunction tolerance.
     */
    private boolean checkInput7MalfunctionSignal(DatagramDto datagram, JobOrderData jobOrderData) {
        if (jobOrderData == null || !jobOrderData.isLoaded()) {
            return false;
        }
        if (datagram.isfDigitalInput7()) {
            long currentTime = System.currentTimeMillis();
            long difference = currentTime - jobOrderData.getLastInput7MalfunctionSignalTime();
            return difference >= AppSettings.getInstance().getInputMalfunctionSignalTolerance();
        } else {
            jobOrderData.setLastInput7MalfunctionSignalTime(System.currentTimeMillis());
        }
        return false;
    }

    // Writes the digital output byte that locks or releases the machine, depending on the job order state
    private void applyMachineLock(JobOrderData jobOrderData, DatagramDto datagram) {
        // Writes only when the output differs from the wanted state. The lock pattern goes out
        // while output 0 is set and the job is missing, unloaded, has no working employees, or is
        // paused without master permission. The release pattern goes out while output 0 is clear
        // and a loaded job has working employees and is not paused without master permission.
        // Nothing is written when machine lock is disabled.
        if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock() && (
                jobOrderData == null || !jobOrderData.isLoaded() || !hasWorkingEmployees(jobOrderData) ||
                        (isProductionPaused(jobOrderData) && !jobOrderData.isMasterPermission()))
                && datagram.isfDigitalOutput0()) {
            String dObyteString = "00000000";
            dataSender.setDigitalOutputs(dObyteString, datagram.getDeviceId());
        } else if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock() && !datagram.isfDigitalOutput0() && jobOrderData != null && jobOrderData.isLoaded() && hasWorkingEmployees(jobOrderData)) {
            if (isProductionPaused(jobOrderData) && !jobOrderData.isMasterPermission()) {
                return;
            }
            String dObyteString = "11000000";
            dataSender.setDigitalOutputs(dObyteString, datagram.getDeviceId());
        }
    }

    /**
     * Sets the MALFUNCTION maintenance state for a steady input 7 signal, but only while no
     * maintenance operation is active.
     */
    private static void updateMalfunctionState(Integer deviceId, DatagramDto datagram, boolean isMalfunctionSignalSteady, NewIODataDto ioDataDto) {
        if (datagram.isfDigitalInput7() && isMalfunctionSignalSteady && DataService.getInstance().getActiveMaintenanceOperation() == null) {
            AppContext.panelWorkStationList.get(deviceId).setMaintenanceState(MaintenanceStateEnum.MALFUNCTION);
        }
    }

    /**
     * Recomputes the machine state on the stop path. Stop inputs are checked in the order 4, 6, 1,
     * 2. An input counts as stopping when pulse edge mode is on and the input equals its edge, or
     * when pulse edge mode is off and the input is high. Next, a steady malfunction gives
     * Malfunction and reported PLC stop codes give Stopped; otherwise the state becomes StandBy.
     * For example, input 4 in pulse edge mode with edge false and input 4 low gives Stopped.
     */
    private static void updateMachineState(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, boolean isMalfunctionSignalSteady) {
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(deviceId).getNewIODataDto();

        if (datagram.isfDigitalInput5()) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Setup);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Setup);
            }
        }
        if (ioDataDto.getIo4PulseEdgeActive() != null && ioDataDto.getIo4PulseEdgeActive().equals(true) && ioDataDto.getIo4PulseEdge() != null && ((datagram.isfDigitalInput4() && ioDataDto.getIo4PulseEdge()) || (!datagram.isfDigitalInput4() && !ioDataDto.getIo4PulseEdge())) || (datagram.isfDigitalInput4() && (ioDataDto.getIo4PulseEdgeActive() == null || !ioDataDto.getIo4PulseEdgeActive()))) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Stopped);
            }
        } else if (ioDataDto.getIo6PulseEdgeActive() != null && ioDataDto.getIo6PulseEdgeActive().equals(true) && ioDataDto.getIo6PulseEdge() != null && ((datagram.isfDigitalInput6() && ioDataDto.getIo6PulseEdge()) || (!datagram.isfDigitalInput6() && !ioDataDto.getIo6PulseEdge())) || (datagram.isfDigitalInput6() && (ioDataDto.getIo6PulseEdgeActive() == null || !ioDataDto.getIo6PulseEdgeActive()))) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Stopped);
            }
        } else if (ioDataDto.getIo1PulseEdgeActive() != null && ioDataDto.getIo1PulseEdgeActive().equals(true) && ioDataDto.getIo1PulseEdge() != null && ((datagram.isfDigitalInput1() && ioDataDto.getIo1PulseEdge()) || (!datagram.isfDigitalInput1() && !ioDataDto.getIo1PulseEdge())) || (datagram.isfDigitalInput1() && (ioDataDto.getIo1PulseEdgeActive() == null || !ioDataDto.getIo1PulseEdgeActive()))) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Stopped);
            }
        } else if (ioDataDto.getIo2PulseEdgeActive() != null && ioDataDto.getIo2PulseEdgeActive().equals(true) && ioDataDto.getIo2PulseEdge() != null && ((datagram.isfDigitalInput2() && ioDataDto.getIo2PulseEdge()) || (!datagram.isfDigitalInput2() && !ioDataDto.getIo2PulseEdge())) || (datagram.isfDigitalInput2() && (ioDataDto.getIo2PulseEdgeActive() == null || !ioDataDto.getIo2PulseEdgeActive()))) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Stopped);
            }
        } else if (datagram.isfDigitalInput7() && isMalfunctionSignalSteady) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Malfunction);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Malfunction);
            }
        } else if (datagram.getStopCauseCodes() != null && !datagram.getStopCauseCodes().isEmpty()) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Stopped);
            }
        } else if (AppContext.panelWorkStationList.get(deviceId).getMachineState() != MachineStateEnum.StandBy) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.StandBy);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.StandBy);
            }
        }
    }

    // Sets the machine state from the setup / malfunction inputs; when running, a pending stop may be finished.
    private static void applyMachineStateFromSignals(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData) {
        // Input 5 takes precedence over input 7; with neither set, the machine is Running.
        if (datagram.isfDigitalInput5()) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Setup);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Setup);
            }
        } else if (datagram.isfDigitalInput7()) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Malfunction);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Malfunction);
            }
        } else {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Running);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                // A running signal finishes the current stop only if all of these hold: the stop
                // is interruptible, its group is set and is not maintenance, the plant finishes
                // stops after running or the workstation uses automatic stops, and production is
                // STOPPED.
                if (jobOrderData.getCurrentStopDto() != null && !Boolean.TRUE.equals(jobOrderData.getCurrentStopDto().getUninterruptibleStopCause())
                        && jobOrderData.getCurrentStopDto().getStopTypeGroup() != null && !jobOrderData.getCurrentStopDto().getStopTypeGroup().equals(EmployeeGenericGroupTypeEnum.MAINTENANCE)) {
                    if (AppContext.getInstance().getPlantDetail().getFinishStopAfterRunning() || AppContext.panelWorkStationList.get(deviceId).isAutomaticStop()) {
                        if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                            try {
                                JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                logger.error("ProtocolDataProcessService | machineStateAdjuster | setMachineStateAccordingToSignalIfRunning | Level - 1. ex", ex);
                            }
                        }
                    }
                }
            }
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Running);
            }
        }
    }

    // Resets the maintenance state to normal when no malfunction input is active and no maintenance is pending.
    private static void resetMaintenanceStateFromSignal(Integer deviceId, DatagramDto datagram, NewIODataDto ioDataDto) {
        // The state returns to NORMAL only when input 7 is low, the current state is not NORMAL,
        // no maintenance operation is active and no malfunction notification exists.
        if (!datagram.isfDigitalInput7()) {
            if (AppContext.panelWorkStationList.get(deviceId).getMaintenanceState() != null) {
                if (!AppContext.panelWorkStationList.get(deviceId).getMaintenanceState().equals(MaintenanceStateEnum.NORMAL)) {
                    if (DataService.getInstance().getActiveMaintenanceOperation() == null && !DataService.getInstance().isMalfunctionNotificationExist()) {
                        try {
                            AppContext.panelWorkStationList.get(deviceId).setMaintenanceState(MaintenanceStateEnum.NORMAL);
                        } catch (Exception ex) {
                            logger.error("ProtocolDataProcessService | machineStateAdjuster | setMaintenanceStateToNormalAccordingToSignal | Level - 1. ex", ex);
                        }
                    }
                }
            }
        }
    }

    // Ends the automatic stops whose IO signal has gone away.
    private void endAutomaticStopsFromSignals(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, NewIODataDto ioDataDto) {
        String mc = "machineStateAdjuster | endAutomaticStopsAccordingToSignal";

        if (ioDataDto == null) return;
        // Automatic stops are enabled when autoStopEnabled is true, or when it is null and
        // automatic stop is configured as high; false disables them.
        if ((ioDataDto.getAutoStopEnabled() == null || ioDataDto.getAutoStopEnabled())
                && (ioDataDto.getAutoStopEnabled() != null || ioDataDto.isAutomaticStopHigh())) {
            // Signals are ignored while the running input is set and the running state is configured as HIGH
            boolean shouldProcessDI1 = !datagram.isfDigitalInput0() || !ioDataDto.isRunningStateHigh(); // For IO Digital Input #1
            boolean shouldProcessDI2 = !datagram.isfDigitalInput0() || !ioDataDto.isRunningStateHigh(); // For IO Digital Input #2
            boolean shouldProcessDI4 = !datagram.isfDigitalInput0() || !ioDataDto.isRunningStateHigh(); // For IO Digital Input #4
            boolean shouldProcessDI6 = !datagram.isfDigitalInput0() || !ioDataDto.isRunningStateHigh(); // For IO Digital Input #6

            // Check if IO Pulse Edge mode is active
            boolean isIo1PulseEdgeMode = ioDataDto.getIo1PulseEdgeActive() != null && ioDataDto.getIo1PulseEdgeActive();
            boolean isIo2PulseEdgeMode = ioDataDto.getIo2PulseEdgeActive() != null && ioDataDto.getIo2PulseEdgeActive();
            boolean isIo4PulseEdgeMode = ioDataDto.getIo4PulseEdgeActive() != null && ioDataDto.getIo4PulseEdgeActive();
            boolean isIo6PulseEdgeMode = ioDataDto.getIo6PulseEdgeActive() != null && ioDataDto.getIo6PulseEdgeActive();

            // An input counts as released when it is low with high-active automatic stops, high
            // with low-active ones, or, in pulse edge mode, opposite its configured edge.
            boolean isStopSignalFalling1 = (!datagram.isfDigitalInput1() && ioDataDto.isAutomaticStopHigh()) ||
                    (datagram.isfDigitalInput1() && !ioDataDto.isAutomaticStopHigh()) ||
                    (isIo1PulseEdgeMode && ioDataDto.getIo1PulseEdge() != null && ((datagram.isfDigitalInput1() && !ioDataDto.getIo1PulseEdge()) || (!datagram.isfDigitalInput1() && ioDataDto.getIo1PulseEdge())));

            boolean isStopSignalFalling2 = (!datagram.isfDigitalInput2() && ioDataDto.isAutomaticStopHigh()) ||
                    (datagram.isfDigitalInput2() && !ioDataDto.isAutomaticStopHigh()) ||
                    (isIo2PulseEdgeMode && ioDataDto.getIo2PulseEdge() != null && ((datagram.isfDigitalInput2() && !ioDataDto.getIo2PulseEdge()) || (!datagram.isfDigitalInput2() && ioDataDto.getIo2PulseEdge())));

            boolean isStopSignalFalling3 = (!datagram.isfDigitalInput4() && ioDataDto.isAutomaticStopHigh()) ||
                    (datagram.isfDigitalInput4() && !ioDataDto.isAutomaticStopHigh()) ||
                    (isIo4PulseEdgeMode && ioDataDto.getIo4PulseEdge() != null && ((datagram.isfDigitalInput4() && !ioDataDto.getIo4PulseEdge()) || (!datagram.isfDigitalInput4() && ioDataDto.getIo4PulseEdge())));

            boolean isStopSignalFalling4 = (!datagram.isfDigitalInput6() && ioDataDto.isAutomaticStopHigh()) ||
                    (datagram.isfDigitalInput6() && !ioDataDto.isAutomaticStopHigh()) ||
                    (isIo6PulseEdgeMode && ioDataDto.getIo6PulseEdge() != null && ((datagram.isfDigitalInput6() && !ioDataDto.getIo6PulseEdge()) || (!datagram.isfDigitalInput6() && ioDataDto.getIo6PulseEdge())));


            // Check IO 1 stop
            if (shouldProcessDI1 && isStopSignalFalling1) {
                traceLog(mc, 2, "deviceId: {}", deviceId);
                if (jobOrderData != null && jobOrderData.isLoaded()) {
                    if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                        // Only the stop raised for this input is finished: input 1 pairs with the
                        // cause used by raiseAutoStop1, input 2 with raiseAutoStop2, input 4 with
                        // raiseAutoStop3 and input 6 with raiseAutoStop4.
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999998), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                errorLogWithException(mc, 3, "ex", ex);
                            }

                            // After finishing, a job that is still loaded goes to StandBy until
                            // the next state decision.
                            if (jobOrderData.isLoaded()) {
                                traceLog(mc, 4, "deviceId: {}", deviceId);
                                jobOrderData.setMachineState(MachineStateEnum.StandBy);

                            }
                        }

                    }

                }
            }

            if (shouldProcessDI2 && isStopSignalFalling2) {
                traceLog(mc, 5, "deviceId: {}", deviceId);
                if (jobOrderData != null && jobOrderData.isLoaded()) {
                    if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999996), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                errorLogWithException(mc, 6, "ex", ex);
                            }

                            if (jobOrderData.isLoaded()) {
                                traceLog(mc, 7, "deviceId: {}", deviceId);
                                jobOrderData.setMachineState(MachineStateEnum.StandBy);

                            }

                        }

                    }

                }
            }
            if (shouldProcessDI4 && isStopSignalFalling3) {
                traceLog(mc, 8, "deviceId: {}", deviceId);
                if (jobOrderData != null && jobOrderData.isLoaded()) {
                    if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999995), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                errorLogWithException(mc, 9, "ex", ex);
                            }

                            if (jobOrderData.isLoaded()) {
                                traceLog(mc, 10, "deviceId: {}", deviceId);
                                jobOrderData.setMachineState(MachineStateEnum.StandBy);

                            }

                        }

                    }

                }
            }
            if (shouldProcessDI6 && isStopSignalFalling4) {
                traceLog(mc, 11, "deviceId: {}", deviceId);
                if (jobOrderData != null && jobOrderData.isLoaded()) {
                    if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999585), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                errorLogWithException(mc, 12, "ex", ex);
                            }

                            if (jobOrderData.isLoaded()) {
                                traceLog(mc, 13, "deviceId: {}", deviceId);
                                jobOrderData.setMachineState(MachineStateEnum.StandBy);

                            }

                        }

                    }

                }
            }
        }
    }

    // Starts at most one automatic stop, checking IO 1, 2, 4 and 6 in that order.
    private void startAutomaticStopsFromSignals(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, boolean isStopSignalSteady1, boolean isStopSignalSteady2, boolean isStopSignalSteady4, boolean isStopSignalSteady6, NewIODataDto ioDataDto) {
        String mc = "machineStateAdjuster | startAutomaticStopsAccordingToSignal";

        try {
            // Same enable rule as endAutomaticStopsFromSignals: false disables, and null defers to
            // the automatic-stop-high setting.
            if (ioDataDto == null || ioDataDto.getAutoStopEnabled() != null && !ioDataDto.getAutoStopEnabled()
                    || ioDataDto.getAutoStopEnabled() == null && !ioDataDto.isAutomaticStopHigh()) {
                return;
            }
            // IO Pulse Edge mode for IO 1: compare the current signal with the stored edge value
            if (ioDataDto.getIo1PulseEdgeActive() != null && ioDataDto.getIo1PulseEdgeActive()
                    && ioDataDto.getIo1PulseEdge() != null
                    && ((datagram.isfDigitalInput1() && ioDataDto.getIo1PulseEdge()) || (!datagram.isfDigitalInput1() && !ioDataDto.getIo1PulseEdge()))
                    && jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() == null
                    && isStopSignalSteady1) {
                // Pulse edge case for input 1: the input matches its edge, a loaded job has no
                // current stop and the debounce says steady.
                logger.info("IO1 Pulse Edge TRIGGERED - Auto Stop Starting. deviceId: {}, Current: {}, Previous: {}",
                        deviceId, datagram.isfDigitalInput1(), ioDataDto.getIo1PulseEdge());
                raiseAutoStop1(deviceId, jobOrderData);
            } else if (ioDataDto.getIo1PulseEdgeActive() != null && ioDataDto.getIo1PulseEdgeActive()
                    || jobOrderData == null || !jobOrderData.isLoaded() || jobOrderData.getCurrentStopDto() != null
                    || !isStopSignalSteady1) {
                // IO Pulse Edge mode for IO 2
                if (ioDataDto.getIo2PulseEdgeActive() != null && ioDataDto.getIo2PulseEdgeActive()
                        && ioDataDto.getIo2PulseEdge() != null
                        && ((datagram.isfDigitalInput2() && ioDataDto.getIo2PulseEdge()) || (!datagram.isfDigitalInput2() && !ioDataDto.getIo2PulseEdge()))
                        && jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() == null
                        && isStopSignalSteady2) {
                    logger.info("IO2 Pulse Edge TRIGGERED - Auto Stop Starting. deviceId: {}, Current: {}, Previous: {}",
                            deviceId, datagram.isfDigitalInput2(), ioDataDto.getIo2PulseEdge());
                    raiseAutoStop2(deviceId, jobOrderData);
                } else if (ioDataDto.getIo2PulseEdgeActive() != null && ioDataDto.getIo2PulseEdgeActive()
                        || jobOrderData == null || !jobOrderData.isLoaded() || jobOrderData.getCurrentStopDto() != null
                        || !isStopSignalSteady2) {
                    // IO Pulse Edge mode for IO 4
                    if (ioDataDto.getIo4PulseEdgeActive() != null && ioDataDto.getIo4PulseEdgeActive()
                            && ioDataDto.getIo4PulseEdge() != null
                            && ((datagram.isfDigitalInput4() && ioDataDto.getIo4PulseEdge()) || (!datagram.isfDigitalInput4() && !ioDataDto.getIo4PulseEdge()))
                            && jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() == null
                            && isStopSignalSteady4) {
                        logger.info("IO4 Pulse Edge TRIGGERED - Auto Stop Starting. deviceId: {}, Current: {}, Previous: {}",
                                deviceId, datagram.isfDigitalInput4(), ioDataDto.getIo4PulseEdge());
                        raiseAutoStop3(deviceId, jobOrderData);
                    } else if (ioDataDto.getIo4PulseEdgeActive() != null && ioDataDto.getIo4PulseEdgeActive()
                            || !datagram.isfDigitalInput4() || jobOrderData == null || !jobOrderData.isLoaded()
                            || jobOrderData.getCurrentStopDto() != null || !isStopSignalSteady4) {
                        // IO Pulse Edge mode for IO 6
                        if (ioDataDto.getIo6PulseEdgeActive() != null && ioDataDto.getIo6PulseEdgeActive()
                                && ioDataDto.getIo6PulseEdge() != null
                                && ((datagram.isfDigitalInput6() && ioDataDto.getIo6PulseEdge()) || (!datagram.isfDigitalInput6() && !ioDataDto.getIo6PulseEdge()))
                                && jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() == null
                                && isStopSignalSteady6) {
                            logger.info("IO6 Pulse Edge TRIGGERED - Auto Stop Starting. deviceId: {}, Current: {}, Previous: {}",
                                    deviceId, datagram.isfDigitalInput6(), ioDataDto.getIo6PulseEdge());
                            raiseAutoStop4(deviceId, jobOrderData);
                        } else if ((ioDataDto.getIo6PulseEdgeActive() == null || !ioDataDto.getIo6PulseEdgeActive())
                                && datagram.isfDigitalInput6() && jobOrderData != null && jobOrderData.isLoaded()
                                && jobOrderData.getCurrentStopDto() == null && isStopSignalSteady6) {
                            // Input 6 in direct mode: the input is high and steady, and a loaded
                            // job has no current stop.
                            logger.info("IO6 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                            raiseAutoStop4(deviceId, jobOrderData);
                        }
                    } else {
                        // Reached when input 4 is not in pulse edge mode and is high, the job is
                        // loaded with no current stop, and the signal is steady.
                        logger.info("IO4 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                        raiseAutoStop3(deviceId, jobOrderData);
                    }
                } else {
                    // Reached when input 2 is not in pulse edge mode, the job is loaded with no
                    // current stop, and input 2 is steady. Without pulse edge mode, steadiness
                    // already requires the raw input to be active.
                    logger.info("IO2 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                    raiseAutoStop2(deviceId, jobOrderData);
                }
            } else {
                // Reached under the same conditions as input 2, applied to input 1: no pulse edge
                // mode, a loaded job without a current stop, and a steady signal.
                logger.info("IO1 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                raiseAutoStop1(deviceId, jobOrderData);
            }
        } catch (Exception ex) {
            errorLogWithException(mc, 1, "ex", ex);
        }
    }

    // Switches between Running and StandBy depending on the time since the last produced piece.
    private void updateStandbyFromCycleInterval(boolean produced, Integer deviceId, JobOrderData jobOrderData, NewIODataDto ioDataDto) {
        // For example, with minCycleInterval at 60000 ms and the last piece 70 s ago the state is
        // StandBy; a piece in this datagram resets the time and gives Running.
        long minCycleInterval = ioDataDto.getMinCycleInterval();
        long lastCycleTimeMillis = lastCycleTimeByDevice.getOrDefault(deviceId, 0L);

        // Initialize lastCycleTimeMillis if it's the first time
        if (lastCycleTimeMillis == 0) {
            // The first call for a device starts timing from now.
            lastCycleTimeMillis = System.currentTimeMillis();
        }

        // Reset the timer while a job is loaded
        if (jobOrderData.isLoaded()) {
            // Reset the timer when a job starts
            if (jobOrderData.getJobStartTime() != null && jobOrderData.getJobStartTime().getTime() > lastCycleTimeMillis) {
                lastCycleTimeMillis = System.currentTimeMillis();
            }

            // Reset the timer when a piece is produced
            if (produced) {
                lastCycleTimeMillis = System.currentTimeMillis();
            }
        }
        // Stored per device, so the next datagram measures from the last production or job start.
        lastCycleTimeByDevice.put(deviceId, lastCycleTimeMillis);
        // Check if cycle interval has been exceeded
        if (lastCycleTimeMillis > 0 && jobOrderData.isLoaded()) {
            long currentTime = System.currentTimeMillis();
            long currentCycleInterval = currentTime - lastCycleTimeMillis;

            if (currentCycleInterval > minCycleInterval) {
                jobOrderData.setMachineState(MachineStateEnum.StandBy);
            } else {
                jobOrderData.setMachineState(MachineStateEnum.Running);
            }
        } else if (jobOrderData.isLoaded()) {
            // No cycle time recorded yet: consider the loaded job Running
            jobOrderData.setMachineState(MachineStateEnum.Running);
        }
    }

    // Starts automatic stop 1 unless a stop is already active.
    private void raiseAutoStop1(Integer deviceId, JobOrderData jb) {
        // Starts an automatic stop with the cause for input 1 and the configured first cause name.
        // This only happens when a loaded job has no current stop and is not already STOPPED; then
        // both the workstation and the job become Stopped.
        infoLog("machineStateAdjuster | setAutoStop1", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().startStop(DassConstants.stopMap.get(999998), AppContext.getInstance().getAutomaticStopCauseName1(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 2 unless a stop is already active.
    private void raiseAutoStop2(Integer deviceId, JobOrderData jb) {
        // Same as raiseAutoStop1, with the cause for input 2 and the configured second cause name.
        infoLog("machineStateAdjuster | setAutoStop2", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().startStop(DassConstants.stopMap.get(999996), AppContext.getInstance().getAutomaticStopCauseName2(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 3 unless a stop is already active.
    private void raiseAutoStop3(Integer deviceId, JobOrderData jb) {
        // Same as raiseAutoStop1, with the cause for input 4 and the configured third cause name.
        infoLog("machineStateAdjuster | setAutoStop3", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().startStop(DassConstants.stopMap.get(999995), AppContext.getInstance().getAutomaticStopCauseName3(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 4 unless a stop is already active.
    private void raiseAutoStop4(Integer deviceId, JobOrderData jb) {
        // Same as raiseAutoStop1, with the cause for input 6 and the configured fourth cause name.
        infoLog("machineStateAdjuster | setAutoStop4", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().startStop(DassConstants.stopMap.get(999585), AppContext.getInstance().getAutomaticStopCauseName4(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }


    /**
     * Creates a pallet for every stock of a loaded job from an MQTT pallet command. While
     * automatic palletizing is running for this operation, false is returned and the DTO stays, so
     * the print handler is tried next. After each pallet the operation's in-process flag is
     * removed; finally the DTO is cleared and the event ends.
     */
    private boolean createPalletByMqtt(IoEvent mEvent, JobOrderData aJobOrderData, Integer deviceId) {
        MqttPalletDto palletDto = mEvent.getfPDatagram().getMqttPalletDto();


        if (palletDto != null && aJobOrderData != null && aJobOrderData.isLoaded()) {
            if (PalletManager.getInstance().autoPalletInProcess.containsKey(aJobOrderData.getJobOrderOperationId())) {
                if (PalletManager.getInstance().autoPalletInProcess.get(aJobOrderData.getJobOrderOperationId()))
                    return false;
            }

            logger.info("ProtocolDataProcessService | createPalletByMqtt | {} | palletDto: {}", palletDto.getCmd(), palletDto);

            for (JobOrderStockState material : aJobOrderData.getStockToProduceList()) {
                PalletManager.getInstance().createPallet(material, aJobOrderData, deviceId, palletDto);
                PalletManager.getInstance().autoPalletInProcess.remove(Integer.valueOf(aJobOrderData.getJobOrderOperationId()));
            }

            mEvent.getfPDatagram().setMqttPalletDto(null);

            return true;
        }

        return false;
    }

    /**
     * Prints for a loaded job: a template request prints the template and resets the printer, and
     * any other print command prints the pallet. The DTO is cleared and the event ends.
     */
    private boolean printPalletByMqtt(IoEvent mEvent, JobOrderData aJobOrderData, Integer deviceId) {
        if (aJobOrderData != null && aJobOrderData.isLoaded() && mEvent.getfPDatagram().getMqttPrintDto() != null) {
            logger.info("ProtocolDataProcessService | printPalletByMqtt | {} | printDto: {}", mEvent.getfPDatagram().getMqttPrintDto().getCmd(), mEvent.getfPDatagram().getMqttPrintDto());

            if (mEvent.getfPDatagram().getMqttPrintDto().getRequestTemplate() != null && mEvent.getfPDatagram().getMqttPrintDto().getRequestTemplate()) {
                PalletManager.getInstance().printTemplate(aJobOrderData, deviceId);
                PalletManager.getInstance().resetPrinter(deviceId);
            } else {
                PalletManager.getInstance().printPallet(aJobOrderData, mEvent.getfPDatagram().getMqttPrintDto(), deviceId);
            }

            mEvent.getfPDatagram().setMqttPrintDto(null);

            return true;
        }

        return false;
    }

    private void autoPalletMaterials(JobOrderData aJobOrderData, boolean isAutoPallet, boolean doUnlock, Integer deviceId)
    {
        // Skips when automatic palletizing is already running for this operation.
        if (PalletManager.getInstance().autoPalletInProcess.containsKey(aJobOrderData.getJobOrderOperationId())) {
            if (PalletManager.getInstance().autoPalletInProcess.get(aJobOrderData.getJobOrderOperationId())) {return;}
        }

        // Runs on the single worker thread, so the event thread does not wait for pallet creation;
        // the stock list is read when the task runs.
        executor.execute(() -> {
            for (JobOrderStockState material : aJobOrderData.getStockToProduceList()) {
                PalletManager.getInstance().createPalletAuto(material, aJobOrderData, isAutoPallet, doUnlock,false,  deviceId);
            }
        });
    }

    /**
     * Books new HSC2 scrap as the difference from the last seen value; last 40 and now 43 books 3.
     * A jump above 100 or a drop is not booked, but the new value is still stored, so 40 followed
     * by 500 books nothing and later counting starts from 500. A reading of 0 is ignored and keeps
     * the last value.
     */
    private void autoScrapHsc2(int deviceId, int hsc2, JobOrderData jobOrderData)
    {
        infoLog("autoScrapHsc2", 1, "deviceId: {} hsc2: {} prev: {}", deviceId, hsc2, jobOrderData != null ? jobOrderData.getScrapHSC2CycleQuantity() : -1);

        // Nothing is booked while the job is being ended.
        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoScrapHsc2", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }


        if (jobOrderData != null && hsc2 > 0 && jobOrderData.getScrapHSC2CycleQuantity() != hsc2) {
            int newScrapCount = hsc2 - jobOrderData.getScrapHSC2CycleQuantity();
            jobOrderData.setScrapHSC2CycleQuantity(hsc2);
            if (newScrapCount > 0 && newScrapCount <= 100) {
                ScrapReworkCounter.getInstance().addScrapHsc2(jobOrderData, newScrapCount);
            }
        }
    }

    /**
     * Same as autoScrapHsc2 for HSC3 scrap, with its own last value.
     */
    private void autoScrapHsc3(int deviceId, int hsc3, JobOrderData jobOrderData)
    {
        infoLog("autoScrapHsc3", 1, "deviceId: {} hsc3: {} prev: {}", deviceId, hsc3, jobOrderData != null ? jobOrderData.getScrapHSC3CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoScrapHsc3", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }


        if (jobOrderData != null && hsc3 > 0 && jobOrderData.getScrapHSC3CycleQuantity() != hsc3) {
            int newScrapCount = hsc3 - jobOrderData.getScrapHSC3CycleQuantity();
            jobOrderData.setScrapHSC3CycleQuantity(hsc3);
            if (newScrapCount > 0 && newScrapCount <= 100) {
                ScrapReworkCounter.getInstance().addScrapHsc3(jobOrderData, newScrapCount);
            }
        }
    }

    /**
     * Same as autoScrapHsc2 for HSC2 rework, with a last value separate from HSC2 scrap.
     */
    private void autoReworkHsc2(int deviceId, int hsc2, JobOrderData jobOrderData)
    {
        infoLog("autoReworkHsc2", 1, "deviceId: {} hsc2: {} prev: {}", deviceId, hsc2, jobOrderData != null ? jobOrderData.getReworkHSC2CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoReworkHsc2", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }

        if (jobOrderData != null && hsc2 > 0 && jobOrderData.getReworkHSC2CycleQuantity() != hsc2) {
            int newReworkCount = hsc2 - jobOrderData.getReworkHSC2CycleQuantity();
            jobOrderData.setReworkHSC2CycleQuantity(hsc2);
            if (newReworkCount > 0 && newReworkCount <= 100) {
                ScrapReworkCounter.getInstance().addReworkHsc2(jobOrderData, newReworkCount);
            }
        }
    }

    /**
     * Same as autoScrapHsc2 for HSC3 rework, with a last value separate from HSC3 scrap.
     */
    private void autoReworkHsc3(int deviceId, int hsc3, JobOrderData jobOrderData)
    {
        infoLog("autoReworkHsc3", 1, "deviceId: {} hsc3: {} prev: {}", deviceId, hsc3, jobOrderData != null ? jobOrderData.getReworkHSC3CycleQuantity() : -1);

        if (AppContext.panelWorkStationList.get(deviceId).isEndJobStarted()) {
            warnLog("autoReworkHsc3", 2, "deviceId: {} endJobStarted", deviceId);
            return;
        }

        if (jobOrderData != null && hsc3 > 0 && jobOrderData.getReworkHSC3CycleQuantity() != hsc3) {
            int newReworkCount = hsc3 - jobOrderData.getReworkHSC3CycleQuantity();
            jobOrderData.setReworkHSC3CycleQuantity(hsc3);
            if (newReworkCount > 0 && newReworkCount <= 100) {
                ScrapReworkCounter.getInstance().addReworkHsc3(jobOrderData, newReworkCount);
            }
        }
    }

    /**
     * Restores the job's stored counts on a card that reports less, for example after the card
     * restarted. With HSC1 counting, a produced cycle quantity of 250 against a card value of 3
     * sets HSC1 to 250 in the job, the datagram and the card, and records it for confirmation;
     * scrap and rework channels work the same way with their own stored quantities. HSC2 counting
     * compares with HSC2, and HSC total counting splits the total between the two channels.
     * Returns true when anything was written; an exception is logged and the result covers the
     * writes made before it.
     */
    private boolean setIODeviceInitialQuantity(DatagramDto newDatagram, NewIODataDto newIODataDto, JobOrderData jobOrderData)
    {
        boolean isPresent = false;
        try {
            logger.info("setIODeviceInitialQuantity LEVEL-1.1 setIODeviceQuantity");
            if (jobOrderData != null && jobOrderData.getJobOrderOperationDetailDto() != null) {
                logger.info("setIODeviceInitialQuantity LEVEL-2.1  DeviceId = {}, jobOrderData {}", jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId(),jobOrderData);
                int operationCount = jobOrderData.getProducedCycleQuantity();
                int equipmentCapacity = 1;
                operationCount = operationCount / equipmentCapacity;


                logger.info("setIODeviceInitialQuantity LEVEL-2.2  operationCount {} datagram HSC1: {} HSC2: {} HSC3: {} HSC4: {}",
                        operationCount, newDatagram.getfHSC1(),newDatagram.getfHSC2(),newDatagram.getfHSC3(),newDatagram.getfHSC4());

                if (newIODataDto.isHsc1()) {
                    logger.info("setIODeviceInitialQuantity isHsc1 true operationCount: {}, HSC1: {}", operationCount, newDatagram.getfHSC1());
                    if (operationCount > newDatagram.getfHSC1() ) {
                        logger.info("setIODeviceInitialQuantity LEVEL-3.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC1());

                        jobOrderData.setHscValue(HSCEnum.HSC_1, operationCount);
                        newDatagram.setfHSC1(operationCount);

                        dataSender.setHsc1Value((operationCount), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, operationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-3.1.2 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC1());
                    }

                    if (newIODataDto.isHsc2ScrapCount()) {
                        int scrapOperationCount = jobOrderData.getScrapHSC2CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.2 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC2());

                        if (scrapOperationCount > newDatagram.getfHSC2()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.3 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC2());
                            jobOrderData.setHscValue(HSCEnum.HSC_2, scrapOperationCount);
                            newDatagram.setfHSC2(scrapOperationCount);

                            dataSender.setHsc2Value((scrapOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.2.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        }
                    }

                    if (newIODataDto.isHsc3ScrapCount()) {
                        int scrapOperationCount = jobOrderData.getScrapHSC3CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.4 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC3());

                        if (scrapOperationCount > newDatagram.getfHSC3()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.5 scrapOperationCount {}, HSC2 {}", scrapOperationCount, newDatagram.getfHSC3());
                            jobOrderData.setHscValue(HSCEnum.HSC_3, scrapOperationCount);
                            newDatagram.setfHSC3(scrapOperationCount);

                            dataSender.setHsc3Value((scrapOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, scrapOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.4.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC3());
                        }
                    }

                    if (newIODataDto.isHsc2ReworkCount()) {
                        int reworkOperationCount = jobOrderData.getReworkHSC2CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.6 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC2());

                        if (reworkOperationCount > newDatagram.getfHSC2()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.7 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC2());
                            jobOrderData.setHscValue(HSCEnum.HSC_2, reworkOperationCount);
                            newDatagram.setfHSC2(reworkOperationCount);

                            dataSender.setHsc2Value((reworkOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;

                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.6.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        }
                    }



                    if (newIODataDto.isHsc3ReworkCount()) {
                        int reworkOperationCount = jobOrderData.getReworkHSC3CycleQuantity();
                        logger.info("setIODeviceInitialQuantity LEVEL-3.8 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC3());

                        if (reworkOperationCount > newDatagram.getfHSC3()) {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.9 reworkOperationCount {}, HSC2 {}", reworkOperationCount, newDatagram.getfHSC3());
                            jobOrderData.setHscValue(HSCEnum.HSC_3, reworkOperationCount);
                            newDatagram.setfHSC3(reworkOperationCount);

                            dataSender.setHsc3Value((reworkOperationCount), Integer.valueOf(newDatagram.getDeviceId()));
                            addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, reworkOperationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                            isPresent = true;
                        } else {
                            logger.info("setIODeviceInitialQuantity LEVEL-3.8.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC3());
                        }
                    }

                } else if (newIODataDto.isHsc2()) {
                    logger.info("setIODeviceInitialQuantity isHsc2 true");

                    if (operationCount > newDatagram.getfHSC2()) {
                        logger.info("setIODeviceInitialQuantity LEVEL-4.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                        jobOrderData.setHscValue(HSCEnum.HSC_2, operationCount);
                        newDatagram.setfHSC2(operationCount);

                        dataSender.setHsc2Value((operationCount), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, operationCount, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));
                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-4.1.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                    }

                } else if (newIODataDto.isHscTotal()) {
                    logger.info("setIODeviceInitialQuantity isHscTotal true");

                    if (operationCount > newDatagram.getfHSCTotal()) {
                        logger.info("setIODeviceInitialQuantity LEVEL-5.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSCTotal());

                        // Get HSC quantities
                        int hscVal1 = jobOrderData.getHscValue(HSCEnum.HSC_1);
                        int hscVal2 = jobOrderData.getHscValue(HSCEnum.HSC_2);
                        int myHSCTotal = hscVal1 + hscVal2;

                        // update if necessary
                        if (myHSCTotal != operationCount) {
                            // HSC2 is kept and HSC1 takes the rest: job values HSC1 100 and HSC2
                            // 20 with a produced count of 150 give HSC1 130.
                            hscVal1 = operationCount - hscVal2;
                        }

                        jobOrderData.setHscValue(HSCEnum.HSC_1, hscVal1);

                        dataSender.setHsc1Value((hscVal1), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, hscVal1, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));

                        jobOrderData.setHscValue(HSCEnum.HSC_2, hscVal2);

                        dataSender.setHsc2Value((hscVal2), Integer.valueOf(newDatagram.getDeviceId()));
                        addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, hscVal2, ComparisonMode.LESS_2_AND_EQUAL, newDatagram.getDeviceId(), "setIODeviceInitialQuantity"));

                        isPresent = true;
                    } else {
                        logger.info("setIODeviceInitialQuantity LEVEL-5.1.1 operationCount {}, HSC1 {}", operationCount, newDatagram.getfHSC2());
                    }
                }
            }

        } catch (Exception e) {
            logger.error("setIODeviceInitialQuantity Exception {}", e.getMessage());
        }

        return isPresent;
    }

    /**
     * Accepts a card reading for one counter channel or queues the job's value as a correction.
     * With a stored value of 500, a card value of 503 is stored. A card value of 12 after a card
     * reset is out of range, so 500 becomes the expected value; the pipeline then stops at
     * hasPendingHscInitialization until the card reports 500, and setHscInitialValues writes it
     * again after more than ten mismatches. For non-IIoT devices addToInitialSet records nothing,
     * so an out-of-range reading is simply not stored.
     */
    private void checkHscAndSetHSCValue(int val, HSCEnum hsc, int deviceId, JobOrderData jobOrderData,
                                        boolean isIo, WorkStationDto2 workStationDto) {
        if (!isIo) {
            return;
        }
        int counter = jobOrderData.getHscValue(hsc);
        if (workStationDto.isEndJobStarted() || workStationDto.isLoadJobStarted()) {
            logger.info("updateIOProtocolView checkHscAndSetHSCValue = {}", deviceId);
            return;
        }
        // accept the card value only if it lies between the last count and 50000 above it; otherwise re-send the last count
        if (val <= counter + 50000 && val >= counter) {
            logger.debug("checkHscAndSetHSCValue hscChannel {}, hscValue {}", hsc, val);
            jobOrderData.setHscValue(hsc, val);
        } else {
            logger.info("checkHscAndSetHSCValue  hscChannel {} lastHscCount {} new val from Card hscValue {}", hsc, counter, val);
            addToInitialSet(new HscInitializeObject(hsc, counter, ComparisonMode.LESS_2_AND_EQUAL, deviceId, "checkHscAndSetHSCValue"));
        }
    }


    /**
     * Datagramdaki HSC ham değerlerini beklenen başlangıç değeriyle karşılaştırır;
     * eşleşme 10 denemeden sonra hâlâ sağlanamamışsa PLC'deki değeri ayarlar,
     * başarılıysa değeri iş emrine işler.
     *
     * @param datagram      HSC değerlerini içeren protokol verisi
     * @param jobOrder      Eşleşen iş emri; {@code null} olabilir
     * @param deviceId      İlgili cihazın ID'si
     * @param jobOrderOrder Hangi HSC kanal(lar)ının kullanılacağını belirten I/O ayarı
     * @throws InterruptedException Arayüz uyumluluğu için
     * @see #dataSender
     * @see #dynamicSubscriptions
     */
    private void setHscInitialValues(DatagramDto datagram, JobOrderData jobOrder, Integer deviceId, NewIODataDto jobOrderOrder) throws InterruptedException {
        String mn = "setHscInitialValues";
        try {
            // For each pending entry, evaluate checks the channel's reading. An unconfirmed entry
            // whose attempt count exceeds ten has its expected value written again. A confirmed
            // entry stores the reading in the job and the produced cycle quantity when that
            // channel is the counting source; for HSC1 and HSC2 with total counting, the
            // datagram's total is stored instead. processPendingHscInitialization removes
            // confirmed entries afterwards.
            for (HscInitializeObject hscInit : dynamicSubscriptions.get(deviceId)) {
                infoLog(mn, 1, "deviceId: {} ch: {} exp: {}",
                        deviceId, hscInit.getHscEnum(), hscInit.getExpectedValue());
                switch (hscInit.getHscEnum()) {
                    case HSC_1:
                        hscInit.evaluate(datagram.getfHSC1());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc1Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 2, "deviceId: {} set HSC1 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc1()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_1, datagram.getfHSC1());
                                    setHscProduceCount(datagram.getfHSC1(), datagram.getDeviceId(), jobOrder);
                                }
                            } else {
                                if (jobOrderOrder.isHscTotal()) {
                                    if (jobOrder != null) {
                                        jobOrder.setHscValue(HSCEnum.HSC_TOTAL, datagram.getfHSCTotal());
                                        setHscProduceCount(datagram.getfHSCTotal(), datagram.getDeviceId(), jobOrder);
                                    }
                                }
                            }
                        }
                        break;
                    case HSC_2:
                        hscInit.evaluate(datagram.getfHSC2());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc2Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 3, "deviceId: {} set HSC2 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc2()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_2, datagram.getfHSC2());
                                    setHscProduceCount(datagram.getfHSC2(), datagram.getDeviceId(), jobOrder);
                                }
                            } else {
                                if (jobOrderOrder.isHscTotal()) {
                                    if (jobOrder != null) {
                                        jobOrder.setHscValue(HSCEnum.HSC_TOTAL, datagram.getfHSCTotal());
                                        setHscProduceCount(datagram.getfHSCTotal(), datagram.getDeviceId(), jobOrder);
                                    }
                                }
                            }
                        }
                        break;
                    case HSC_3:
                        hscInit.evaluate(datagram.getfHSC3());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc3Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 4, "deviceId: {} set HSC3 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc3()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_3, datagram.getfHSC3());
                                    setHscProduceCount(datagram.getfHSC3(), datagram.getDeviceId(), jobOrder);
                                }
                            }
                        }
                        break;
                    case HSC_4:
                        hscInit.evaluate(datagram.getfHSC4());
                        if (!hscInit.isSuccess() && hscInit.getMatchAttempt() > 10) {
                            dataSender.setHsc4Value(hscInit.getExpectedValue(), deviceId);
                            debugLog(mn, 5, "deviceId: {} set HSC4 exp: {}", deviceId, hscInit.getExpectedValue());
                        } else if (hscInit.isSuccess()) {
                            if (jobOrderOrder.isHsc4()) {
                                if (jobOrder != null) {
                                    jobOrder.setHscValue(HSCEnum.HSC_4, datagram.getfHSC4());
                                    setHscProduceCount(datagram.getfHSC4(), datagram.getDeviceId(), jobOrder);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            errorLogWithException(mn, 6, "ex", ex);
        }
    }

    /**
     * Bu serviste boş bırakılmıştır.
     */
    @Override
    public void onDeviceStopped() {
    }


    /**
     * Bu serviste boş bırakılmıştır.
     *
     * @param deviceId deviceId
     */
    @Override
    public void onDeviceReset(Integer deviceId) {
    }

    /**
     * İş emrinde çalışan personel olup olmadığını kontrol eder.
     *
     * @param jobOrderData İş emri; {@code null} ise {@code false} döner
     */
    private boolean hasWorkingEmployees(JobOrderData jobOrderData) {
        return jobOrderData != null && !jobOrderData.getMyWorkingEmployees().isEmpty();
    }

    /**
     * Üretimin duraklatılmış olup olmadığını kontrol eder.
     *
     * @param jobOrderData İş emri; {@code null} ise {@code false} döner
     */
    private boolean isProductionPaused(JobOrderData jobOrderData) {
        return jobOrderData != null && jobOrderData.isPauseProduction();
    }

    /**
     * Makine kilidi açık olan istasyonda üretim duraklatılmışsa ve aktif RFID çalışanı
     * bu iş emri operasyonundaysa (master yetkisi yoksa) duraklatma diyaloğunu gösterir.
     *
     * @param jobOrderData İş emri nesnesi.
     * @param datagram     İşlenecek protokol datagramı.
     */
    private void checkMachineLock(JobOrderData jobOrderData, DatagramDto datagram) {
        if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock()) {
            // Called for every datagram of a loaded job after counting, so the dialog is requested
            // again on each such datagram while the pause lasts.
            if (isProductionPaused(jobOrderData) && AppContext.getInstance().getActiveRfidEmployee().getJobOrderOperationId() == jobOrderData.getJobOrderOperationId() && !jobOrderData.isMasterPermission()) {
                ProductionPausedDialog.show(jobOrderData);
            }
        }
    }

    // region HELPER METHODS
    /////////////////////////////////////////////////////////////////////////////      HELPER METHODS      /////////////////////////////////////////////////////////////////////////////////

    /**
     * Belirtilen periyotta çalışan, ekipman dokümanlarını hazırlayıp kaydeden
     * zamanlanmış görevi başlatır. Görev zaten aktifse yeniden başlatılmaz.
     *
     * <p><b>Çalışma prensibi:</b>
     * <ol>
     *   <li>Bekleyen cihaz datagram'larını ilgili iş emri üzerinden {@code createAndSetEquipmentData} ile işler.</li>
     *   <li>{@code equipmentDocumentDtoList} kuyruğundaki dokümanları
     *       {@link EquipmentDocumentSaver} aracılığıyla kaydeder.</li>
     *   <li>AI data kuyruğunu aynı şekilde kaydeder.</li>
     * </ol></p>
     *
     * @param period Zamanlanmış görev döngüsü süresi (milisaniye).
     * @see #datagramsByDevice
     * @see #equipmentDocumentDtoList
     * @see #aiDataDtoList
     * @see EquipmentDocumentSaver
     */
    public void startSaveJob(long period) {
        debugLog("startEquipmentDocumentSaveJob", 0, "init");
        // A new scheduler is created only when none exists or the old one was shut down; a running
        // job keeps its original period.
        if (scheduler == null || scheduler.isShutdown() || scheduler.isTerminated()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
            scheduler.scheduleAtFixedRate(() -> {
                try {
                    debugLog("startEquipmentDocumentSaveJob", 1, "hasDatagram: {}", !datagramsByDevice.isEmpty());
                    if(!datagramsByDevice.isEmpty()) {
                        for (Integer deviceId : datagramsByDevice.keySet()) {
                            // Returning null from computeIfPresent removes the entry, so each
                            // stored datagram is converted once; a datagram stored by
                            // updateSensorData after this point waits for the next run.
                            datagramsByDevice.computeIfPresent(deviceId, (id, dto) -> {
                                // Datagrams of unknown workstations, or of workstations without a
                                // job order, are dropped without conversion.
                                if (id > 0 && AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty() && AppContext.panelWorkStationList.containsKey(id))  {
                                    JobOrderData jobOrderData = AppContext.panelWorkStationList.get(id).getJobOrderOrder();
                                    if (jobOrderData != null) {
                                        createAndSetEquipmentData(dto, jobOrderData, AppContext.panelWorkStationList.get(id), true);
                                    }
                                }
                                return null;
                            });
                        }
                    }

                    List<RequestCreateEquipmentDocumentDto> documentsToSave = new ArrayList<>();
                    RequestCreateEquipmentDocumentDto equipmentData1;
                    // Drains the queue into a local list, so documents added while saving wait for
                    // the next run.
                    while ((equipmentData1 = equipmentDocumentDtoList.poll()) != null) {
                        documentsToSave.add(equipmentData1);
                    }
                    if (!documentsToSave.isEmpty()) {
                        debugLog("startEquipmentDocumentSaveJob", 2, "docSize: {}", documentsToSave.size());
                        // All documents go out in one call, while AI data records are saved one
                        // call each below.
                        EquipmentDocumentSaver.getInstance().saveEquipmentDocuments(documentsToSave);
                        debugLog("startEquipmentDocumentSaveJob", 3, "docSaved: {}", documentsToSave.size());
                    }

                    List<AIDataDto> aiDataToSave = new ArrayList<>();
                    AIDataDto aiData;
                    while ((aiData = aiDataDtoList.poll()) != null) {
                        aiDataToSave.add(aiData);
                    }
                    if (!aiDataToSave.isEmpty()) {
                        debugLog("startEquipmentDocumentSaveJob", 4, "aiSize: {}", aiDataToSave.size());
                        for (var aDto : aiDataToSave) {
                            EquipmentDocumentSaver.getInstance().saveAiData(aDto);
                        }
                        debugLog("startEquipmentDocumentSaveJob", 5, "aiSaved: {}", aiDataToSave.size());
                    }
                } catch (Exception ex) {
                    // Catching here keeps scheduleAtFixedRate running, because an uncaught
                    // exception would cancel all later runs.
                    errorLogWithException("startEquipmentDocumentSaveJob", 6, "ex", ex);
                }
            }, period, period, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Arka planda çalışan zamanlanmış kaydetme görevini durdurur; 5 saniye içinde
     * bitmezse zorla kapatır.
     */
    public void stopSaveJob() {
        infoLog("startEquipmentDocumentSaveJob | shutdown", 0, "call");
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            try {
                if(!scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException ex) {
                scheduler.shutdownNow();
                // Restores the interrupt flag for the caller after forcing shutdown.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Zamanlanmış görev executor'ünü döner.
     *
     * @return Zamanlanmış görevleri yöneten {@link ScheduledExecutorService} nesnesi
     */
    public ScheduledExecutorService getScheduledExecutor() {
        return scheduler;
    }

    /**
     * Belirtilen iş istasyonuna ve topic'e MQTT mesajı yayınlar.
     *
     * @param workstationId İş istasyonu ID'si
     * @param topic         MQTT topic adı
     * @param payload       Gönderilecek mesaj gövdesi
     */
    private void publishToMqtt(Integer workstationId, String topic, String payload) {
        try {
            logger.debug("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 1. workstationId: {}, topic: {}", workstationId, topic);
            // Errors are logged, not thrown, so the reset caller continues; a null workstation id
            // publishes nothing.
            if (workstationId == null) {
                logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 2. workstationIdNull");
                return;
            }
            MqttPublisher publisher = MqttPublisher.getInstance(workstationId);
            publisher.publish(topic, payload, 1, false);
        } catch (Exception e) {
            logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | publishToMqtt | Level - 4. workstationId: {}, topic: {}, error: {}",
                    workstationId, topic, e.getMessage(), e);
        }
    }

    /**
     * Belirtilen protokole göre yazma ayarını bulur.
     *
     * @param workstationId İş istasyonu ID
     * @param msfKey        {@link PLCDataTypeEnum} anahtarı
     * @param protocol      {@link CommunicationProtocolEnum}
     * @return Bulunan {@link OpcKeySettingDto} veya {@code null}
     */
    private OpcKeySettingDto findWriteSettingByProtocol(Integer workstationId, PLCDataTypeEnum msfKey, CommunicationProtocolEnum protocol) {
        logger.debug("ProtocolDataProcessService | findWriteSettingByProtocol | Level - 1 | workstationId {} msfKey {} protocol {}", workstationId, msfKey.getMessage(), protocol.getMessage());

        List<OpcKeySettingDto> settings = getWriteKeySettings(workstationId);

        // Returns the first write setting for this key that is enabled for the protocol and has
        // the address that protocol needs. That is a data topic for MQTT, a tag address for S7,
        // S7L and MC, a register start for Modbus, and a node id for OPC. Other protocols log a
        // warning and match nothing.
        return settings.stream()
                .filter(s -> msfKey.equals(s.getMsfKey()))
                .filter(s -> switch (protocol) {
                    case MQTT -> Boolean.TRUE.equals(s.getForMqtt()) && StringUtils.isNotEmpty(s.getMqttDataTopicName());
                    case S7 -> Boolean.TRUE.equals(s.getForS7()) && StringUtils.isNotEmpty(s.getTagAddress());
                    case S7L -> Boolean.TRUE.equals(s.getForS7Light()) && StringUtils.isNotEmpty(s.getTagAddress());
                    case MODBUS -> Boolean.TRUE.equals(s.getForModbus()) && s.getModbusRegisterStart() != null;
                    case OPC -> Boolean.TRUE.equals(s.getForOpc()) && StringUtils.isNotEmpty(s.getOpcNodeId());
                    case MC -> Boolean.TRUE.equals(s.getForMC()) && StringUtils.isNotEmpty(s.getTagAddress());
                    default -> {
                        logger.warn("ProtocolDataProcessService | findWriteSettingByProtocol | Level - 2 | unknown protocol {}", protocol);
                        yield false;
                    }
                })
                .findFirst()
                .orElse(null);
    }

    /**
     * Verilen iş istasyonu için yazma ayarlarını cache'den döner.
     * İlk çağrıda filtreleyip önbelleğe alır.
     *
     * @param workstationId İş istasyonu ID
     * @return {@code write=true} ve msfKey mesajı boş olmayan key ayarlarının listesi
     */
    private List<OpcKeySettingDto> getWriteKeySettings(Integer workstationId) {
        logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 1 | workstationId {}", workstationId);
        // computeIfAbsent caches the filtered list per workstation for the life of this instance,
        // an empty list included, so later changes to AppContext.opcKeySettingsMapByWorkstation
        // are not seen here.
        return opcKeySettingsByDevice.computeIfAbsent(workstationId, k -> {
            logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 2 | cache miss, filtering");
            List<OpcKeySettingDto> opcKeySettings = AppContext.opcKeySettingsMapByWorkstation
                    .getOrDefault(workstationId, List.of());

            List<OpcKeySettingDto> filtered = opcKeySettings.stream()
                    .filter(s -> Boolean.TRUE.equals(s.getWrite())
                            && (StringUtils.isNotEmpty(s.getMsfKey().getMessage())))
                    .toList();

            logger.debug("ProtocolDataProcessService | getWriteKeySettingsByWorkstationId | Level - 3 | filtered count {}", filtered.size());
            return filtered;
        });
    }

    // endregion
}
