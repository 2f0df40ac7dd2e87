package com.bellerel.desktop.service;

import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.constants.ComparisonMode;
import com.bellerel.desktop.constants.DeviceMode;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.modbus.ModbusMaster;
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

/**
 * Singleton that handles protocol events and pushes counter resets and initial HSC values to
 * devices over MQTT, Modbus or the IIoT path.
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable , IoEvent{

	private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

	private static ProtocolDataSetService dataSender;
	public static final int AUTO_SINGLE_INCREASE_THRESHOLD = 100;
	private static final int MAX_COUNTER_VALUE = 50000;
	private static final int RETRY_LIMIT = 10;

	private long lastCycleTimeMillis = 0;

	private final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsByDevice = new ConcurrentHashMap<>();

	private final ConcurrentHashMap<Integer, Boolean> deviceFlags = new ConcurrentHashMap<>();

	// Device ID -> HSC values to initialize for that device
	private final ConcurrentHashMap<Integer, Set<HscInitializeObject>> dynamicSubscriptions = new ConcurrentHashMap<>();
	private ScheduledExecutorService scheduler;

	private final ConcurrentHashMap<Integer, DatagramDto> datagramsByDevice = new ConcurrentHashMap<>();

	private final ConcurrentLinkedQueue<RequestCreateEquipmentDocumentDto> equipmentDocumentDtoList = new ConcurrentLinkedQueue<>();
	private final ConcurrentLinkedQueue<AIDataDto> aiDataDtoList=  new ConcurrentLinkedQueue<>();
	private static final int MAX_PENDING_DOCUMENTS = 100;
	private static final int MAX_PENDING_AI_DATA=100;
	private final ExecutorService executor = Executors.newFixedThreadPool(1);
	private static final JobOrderData jobOrderData;
	static {
		// Created once when the class loads and shared by every instance, so job values start
		// reset before any event arrives.
		jobOrderData = JobOrderRegistry.getInstance().createOperation();
		jobOrderData.resetJobValues();
	}

	/**
	 * Resets the shared job order data
	 */
	private void resetJobOrderData() {
		// Locks on the shared job data object itself, so other code holding the same lock cannot
		// see a half-reset state.
		synchronized (jobOrderData) {
			jobOrderData.resetJobValues();
		}
	}

	private static ProtocolDataProcessService instance;
	private static final ObjectMapper objectMapper = new ObjectMapper();
	/**
	 * Only the first call builds the instance; later calls ignore their listener argument and
	 * return the existing one.
	 */
	public static ProtocolDataProcessService getInstance(ProtocolDataSetService listener) {
		if(instance == null) {
			instance = new ProtocolDataProcessService(listener);
			// NON_NULL drops null fields from every JSON this mapper writes, including the MQTT
			// reset payload.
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

		// Any exception here is logged, not thrown, so getInstance still returns an instance.
		try {
			LanguageManager.getInstance().addObserver(this);
			initializeState();

			// The sender is stored before this object registers as a listener, so events delivered
			// after registration find it set.
			dataSender=listener;
			listener.addProtocolEventListener(this);
		} catch (Exception e) {
			logger.error("Manuel Mode Exception", e);
		}

	}


	private static String formatLogPrefix(String methodChain, int level) {
		return "ProtocolDataProcessService | " + methodChain + " | Level - " + level + ". ";
	}
	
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

    private void errorLogWithException(String mc, int lvl, String msg, Throwable t) {
        logger.error(formatLogPrefix(mc, lvl) + msg, t);
    }
	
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


	@Override
	public void startMultipleIoDevices() {
		logger.info("Multiple Iot NEW IO device started method called ");
		DeviceMode deviceMode=DeviceMode.MACHINE;
		// In this branch, an IIoT source maps to MACHINE, Modbus maps to MODBUS, and any other
		// source keeps the MACHINE default.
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
				// Any unrecognised device source falls back to manual mode.
				deviceMode = DeviceMode.MANUEL;
			}
		}
		AppContext.getInstance().setDeviceMode(deviceMode);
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

	@Override
	public synchronized void resetIoDeviceCounters(Integer deviceId) {

		// A read-only IO device gets no reset at all, on any protocol.
		if(AppSettings.isIODeviceReadOnly()) {
			return;
		}

		// The MQTT, Modbus and IIoT checks are separate ifs, so a device matching several of them
		// is reset by each matching path.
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
			WorkStationDto2 panelWorkstation = AppContext.panelWorkStationList.get(deviceId);
			// The Modbus reset is skipped when the host or port is blank.
			if(panelWorkstation.getModbusHost()!=null && !panelWorkstation.getModbusHost().isBlank()
					&& panelWorkstation.getModbusPort()!=null && !panelWorkstation.getModbusPort().isBlank()){
				try {
					String modbusHost=panelWorkstation.getModbusHost();
					// A non-numeric port is logged and skips the Modbus reset without failing the
					// other paths.
					int modbusPort=Integer.parseInt(panelWorkstation.getModbusPort());
					ModbusMaster master=ModbusMaster.find(modbusHost,modbusPort);
					// Nothing is written when no master is registered for this host and port.
					if(master!=null){
						// The reset flag is written before the produced quantity is zeroed.
						master.writeSingleRegister(deviceId,PLCDataTypeEnum.RESET_COUNTER.getMessage(),"1");
						master.writeSingleRegister(deviceId,PLCDataTypeEnum.PRODUCED_GOOD_QUANTITY.getMessage(),"0");
					}
				}catch (NumberFormatException e){
					logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | Modbus Port Error" ,e );
				}
			}
		}

		if(AppContext.getInstance().isIIotDevice(deviceId) ||
				AppContext.getInstance().isSourceIIotDevices()) {
			logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | deviceId: {}", deviceId);
			// Every HSC channel is queued for the dynamic send with target 0 and EQUAL comparison,
			// then pushed to the sender.
			HSCEnum[] hscChannels = HSCEnum.values();
			try {
				for (HSCEnum hscChannel : hscChannels) {
					switch (hscChannel) {
						case HSC_1: {
							logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 2 | HSC_1");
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
				// This clears the flags of all devices, not only deviceId, and runs only if the
				// whole loop finished without an exception.
				deviceFlags.clear();
			} catch (Exception e) {
				logger.error("ProtocolDataProcessService | resetIOPatDeviceCounters | Level - 1 | Exception {}" ,e.getMessage(), e);
			}
		}
	}

	/**
	 * Expects panelWorkStationList to hold deviceId, because workStationDto is dereferenced
	 * without a null check.
	 */
	private void resetMqttDeviceCounters(Integer deviceId) {
		logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level-1 deviceId {}", deviceId);
		WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(deviceId);
		MqttResetQuantitiesDto mqttResetDto = new MqttResetQuantitiesDto();
		mqttResetDto.setSrc(MqttSourceTypeEnum.DESKTOP);
		mqttResetDto.setTs(new Date().getTime());
		mqttResetDto.setPanelId(AppContext.getInstance().getPanelId());
		mqttResetDto.setWsId(deviceId);
		mqttResetDto.setWorkCenterId(workStationDto.getWorkCenterId());

		try {
			String mqttResetDtoJson = objectMapper.writeValueAsString(mqttResetDto);
			logger.info("ProtocolDataProcessService | resetIOPatDeviceCounters | Level-2 deviceId {} mqttResetDtoJson {}", deviceId, mqttResetDtoJson);
		    // Nothing is published when no MQTT RESET_COUNTER write setting is returned for the
		    // device.
		    OpcKeySettingDto mqttSettings = findWriteSettingByProtocol(deviceId, PLCDataTypeEnum.RESET_COUNTER, CommunicationProtocolEnum.MQTT);
		    if(mqttSettings != null) {
				// A configured data topic wins; otherwise the subscription topic is trimmed, e.g.
				// "plant/ws1/#" becomes "plant/ws1/resetQuantities". An empty subscription topic
				// yields "/resetQuantities".
				String baseTopic = StringUtils.isNotEmpty(mqttSettings.getMqttDataTopicName())
						? mqttSettings.getMqttDataTopicName()
						: extractPublishTopic(workStationDto.getMqttSubTopicName())+"/resetQuantities";

				String payload;
				// BOOLEAN settings get a fixed flag object instead of the full reset DTO JSON.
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
	 * Cuts the topic at its first MQTT wildcard and drops one trailing slash: "a/b/+/c" gives
	 * "a/b", "a/#" gives "a", "#" gives "". Null or blank input gives "", and a topic without
	 * wildcards is returned unchanged.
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

		if (hashIndex != -1 && plusIndex != -1) {
			wildcardIndex = Math.min(hashIndex, plusIndex);
		} else if (hashIndex != -1) {
			wildcardIndex = hashIndex;
		} else if (plusIndex != -1) {
			wildcardIndex = plusIndex;
		}

		if (wildcardIndex != -1) {
			String result = subscriptionTopic.substring(0, wildcardIndex);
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

	@Override
	public synchronized void setIoDeviceOperationCount(int operationCount,HSCEnum hscChannel,Integer deviceId) {
		logger.info("setIODeviceOperationCount() for deviceId: {} channel: {}  operation count: {} " ,deviceId,hscChannel,operationCount);

		try {
			// The datagram may be null, in which case only its HSC field update is skipped.
			DatagramDto datagramDto=DatagramFactory.getDatagram(deviceId);
			switch (hscChannel){
				case HSC_1:{
					// Unlike the counter reset, which uses EQUAL, this queues the new count with
					// LESS_2_AND_EQUAL comparison.
					addToInitialSet(
							new HscInitializeObject(hscChannel,
									operationCount, ComparisonMode.LESS_2_AND_EQUAL,deviceId,
									"resetIOPatDeviceCounters"));
					// The job order's HSC value is updated only when the workstation and its job
					// order both exist.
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
			// Exceptions are logged, not thrown, so steps already done for the channel stay
			// applied.
			logger.error("setIODeviceOperationCount e {}",e.getMessage(), e);
		}
	}


	@Override
	public synchronized void addToInitialSet(HscInitializeObject hscObj) {
		logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-1 | hscObj: {}", hscObj);

		if(AppContext.getInstance().isSourceIIotDevices()||
				AppContext.getInstance().isIIotDevice(hscObj.getDeviceId()))
		{
			if (!dynamicSubscriptions.isEmpty() && dynamicSubscriptions.containsKey(hscObj.getDeviceId())) {
				Set<HscInitializeObject> hscInitializeSet = dynamicSubscriptions.get(hscObj.getDeviceId());
				Optional<HscInitializeObject> existingObj = hscInitializeSet.stream()
						.filter(k -> k.getHscEnum().equals(hscObj.getHscEnum()))
						.findFirst();
				// The old entry is matched by channel, not by set equality, so an object with the
				// same channel but a different value or mode is still replaced.
				existingObj.ifPresent(hscInitializeSet::remove);
				hscInitializeSet.add(hscObj);
				logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-2 | set already exists for deviceId: {}, current set: {}", hscObj.getDeviceId(), hscInitializeSet);
			} else {
				logger.info("ProtocolDataProcessService | addToInitialSet | LEVEL-3 | hscObj: {}", hscObj);
				// A plain HashSet is enough here because it is only changed inside this
				// synchronized method.
				Set<HscInitializeObject> hscInitializeSet = new HashSet<>();
				hscInitializeSet.add(hscObj);
				dynamicSubscriptions.put(hscObj.getDeviceId(), hscInitializeSet);
			}
			// Dynamic sending is switched on only for workstations known to the panel list; for
			// other devices the entry is stored but not flagged.
			if (AppContext.panelWorkStationList.containsKey(hscObj.getDeviceId())) {
				AppContext.panelWorkStationList.get(hscObj.getDeviceId()).setActiveReceivingDataDynamicallyIfAnyChange(true);
				dataSender.setIoSendDataDynamics(true, hscObj.getDeviceId());
			}
		}

	}

}
