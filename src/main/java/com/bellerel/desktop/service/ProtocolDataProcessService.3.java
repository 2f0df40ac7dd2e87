package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.StopwatchUtil;
import com.bellerel.dto.aiData.AIDataDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.mqtt.MqttStockTransferConfirmationDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.utils.ObjectCopyUtil;
import com.google.common.base.Stopwatch;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes IO device events: HSC counter and scrap/rework updates, counter initialization,
 * stock transfer confirmations, end-of-job limit checks and equipment sensor document creation.
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, DeviceDataListener {
    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);
    private final ConcurrentHashMap<Integer, Boolean> deviceFlags = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Set<HscInitializeObject>> dynamicSubscriptions = new ConcurrentHashMap<>();
    private ScheduledExecutorService scheduledExecutorService;
    private static final JobOrderData jobOrderData;

    /**
     * Works only when a job order is loaded. Scrap and rework from HSC2 and HSC3 are applied
     * before the produce count is set, and auto pallet runs last.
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
     * True only when the device has a non-empty set of pending HSC initializations.
     */
    private boolean hasPendingHscInitialization(int deviceId) {
        if (dynamicSubscriptions.containsKey(deviceId) && (!dynamicSubscriptions.get(deviceId).isEmpty())) {
            logger.info("updateIOProtocolView LEVEL-4.5 hscInitializeObjectMap map is not empty {}, for deviceId {}", dynamicSubscriptions.get(deviceId), deviceId);
            return true;
        }
        return false;
    }

    /**
     * All four counters are checked, each with its own enable flag, and only while a job order is
     * loaded.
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
     * The first enabled flag wins, in the order HSC1, HSC2, HSC3, HSC4, total, total2. Only HSC1
     * goes through baseline subtraction. The result is 0 when no flag is set.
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
            // Writes HSC1 + HSC2 back into the datagram, so later readers of the total see this
            // sum. HSC3 and HSC4 are not included.
            ioEvent.getfPDatagram().setfHSCTotal(ioEvent.getfPDatagram().getfHSC1() + ioEvent.getfPDatagram().getfHSC2());
            operationQuantity = ioEvent.getfPDatagram().getfHSCTotal();
        } else if (ioDataDto.isHscTotal2()) {
            operationQuantity = ioEvent.getfPDatagram().getfHSCTotal2();
        }
        return operationQuantity;
    }

    /**
     * Used only when the plc.counter.reset.enable setting is not "true". On the first reading the
     * primary stock's baseline is stored. A reading below 1,000,000 stores 0, so it counts in
     * full: 350 gives 350. A larger reading stores itself, so counting restarts: 1,200,000 gives
     * 0, and a later 1,200,050 gives 50.
     */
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
                    // The double baseline is subtracted before the cast, so the result is
                    // truncated toward zero.
                    operationQuantity = (int) (operationQuantity - firstStock.getPlcLastCounterValue());
                }
            }
        }
        return operationQuantity;
    }

    // The first counter value seen for the primary stock is stored and subtracted from later readings,
    // so a PLC counter that is not reset yields only the quantity counted since then.
    private static int computeCounterQuantity(int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, int operationQuantity, NewIODataDto ioDataDto, WorkStationDto2 workStationDto) {
        // Returns the raw reading unless counter reset is on for the device, the station is not a
        // process station, and the job has operation details and a non-empty stock list.
        if (!shouldResetCounter(jobOrderData, ioDataDto, workStationDto)) {
            return operationQuantity;
        }
        CopyOnWriteArrayList<JobOrderStockState> stockList = jobOrderData.getStockToProduceList();
        // The baseline is kept only on the first stock of the produce list. Example: the first
        // reading 500 is stored, that call returns 0, and a later 530 returns 30.
        JobOrderStockState primaryStock = stockList.get(0);
        if (primaryStock == null) {
            return operationQuantity;
        }
        initializeCounterIfNeeded(primaryStock, operationQuantity, deviceId, stockList);
        return subtractLastCounterValue(primaryStock, operationQuantity);
    }

    /**
     * A null counterReset counts as off, and a null processStation counts as not a process
     * station. workStationDto must not be null.
     */
    private static boolean shouldResetCounter(com.bellerel.desktop.config2.JobOrderData jobOrderData, NewIODataDto ioDataDto, com.bellerel.desktop.dto2.WorkStationDto2 workStationDto) {
        return jobOrderData != null &&
                jobOrderData.getJobOrderOperationDetailDto() != null &&
                jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty() &&
                Boolean.TRUE.equals(ioDataDto.getCounterReset()) &&
                !Boolean.TRUE.equals(workStationDto.getProcessStation());
    }

    private static void initializeCounterIfNeeded(JobOrderStockState stock, int operationQuantity, int deviceId, CopyOnWriteArrayList<JobOrderStockState> stockList) {
        // The baseline is written only once, so the first reading seen stays the reference for all
        // later ones.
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
        // Any fractional part of the stored baseline is dropped before subtracting.
        return operationQuantity - stock.getPlcLastCounterValue().intValue();
    }

    /**
     * Returns false when a job order is loaded, so event handling continues. Otherwise it resets
     * the device, adjusts machine state and clears the job data, then returns true.
     */
    private boolean processIoEventTimed(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, Stopwatch stopwatch, int deviceId, NewIODataDto ioDataDto) {
        if (jobOrderData != null && jobOrderData.isLoaded()) {
            return false;
        }
        StopwatchUtil.traceStopwatch(stopwatch, "IOPatDeviceService.updateIOProtocolView2");
        onDeviceIdReset(deviceId);
        // Locks and passes the shared static job order data, not the jobOrderData parameter.
        synchronized (ProtocolDataProcessService.jobOrderData) {
            adjustMachineState(deviceId, ioEvent.getfPDatagram(), ProtocolDataProcessService.jobOrderData, ioDataDto);
            resetJobOrderData();
        }
        return true;
    }

    /**
     * Returns true while any HSC initialization for the device has not yet succeeded. Once all
     * have succeeded the map entry is removed, so later checks return false.
     */
    private boolean processPendingHscInitialization(IoEvent ioEvent, int deviceId, com.bellerel.desktop.config2.JobOrderData jobOrderData, NewIODataDto ioDataDto) throws InterruptedException {
        if (dynamicSubscriptions.containsKey(deviceId) && (!dynamicSubscriptions.get(deviceId).isEmpty())) {
            logger.info("updateIOProtocolView LEVEL-2.2 hscInitializeObjectMap map is not empty {}, for deviceId {}", dynamicSubscriptions.get(deviceId), deviceId);
            setHscInitialValues(ioEvent.getfPDatagram(), jobOrderData, deviceId, ioDataDto);
            logger.info("updateIOProtocolView LEVEL-2.3 hscInitializeObjectMap for deviceId {}", deviceId);
            Set<HscInitializeObject> hscInitializeSet = dynamicSubscriptions.get(deviceId);
            // Successful entries are dropped, so the next call retries only the failed ones.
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
     * Initial quantity is tried only once per device. The flag becomes true even when the attempt
     * returns false, so a failed attempt is not repeated.
     */
    private boolean processFirstIoEvent(IoEvent ioEvent, int deviceId, NewIODataDto ioDataDto, com.bellerel.desktop.config2.JobOrderData jobOrderData) {
        deviceFlags.putIfAbsent(deviceId, false);
        logger.trace("updateIOProtocolView LEVEL-2 deviceId = {}", deviceId);
        if (!deviceFlags.get(deviceId)) {
            logger.info("updateIOProtocolView LEVEL-2.1 initializedMap deviceId = {}", deviceId);
            boolean result = setIODeviceInitialQuantity(ioEvent.getfPDatagram(), ioDataDto, jobOrderData);
            deviceFlags.put(deviceId, true);
            if (result) {
                AppContext.showStreamDataMap.put(deviceId, true);
                // True only when initialization succeeded and data comes from IIoT devices or this
                // device is a source device.
                return (AppContext.getInstance().isSourceIIotDevices() || AppContext.getInstance().isSourceDevice(deviceId));
            }
        }
        return false;
    }

    /**
     * Returns true whenever a loaded job receives a stock transfer message. This holds even when a
     * confirm is skipped or the command is unknown.
     */
    private static boolean processStockTransferConfirmation(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, int deviceId) {
        if (jobOrderData != null && jobOrderData.isLoaded() && ioEvent.getfPDatagram().getMqttStockTransferConfirmationDto() != null) {
            DatagramDto datagram = ioEvent.getfPDatagram();
            MqttStockTransferConfirmationDto stockNotificationDto = datagram.getMqttStockTransferConfirmationDto();
            switch (stockNotificationDto.getCmd()) {
                case CONFIRM_STOCK_TRANSFER -> {
                    logger.info("ProtocolDataProcessService | updateIOProtocolView | CONFIRM_STOCK_TRANSFER | CONFIRM | deviceId = {}, stockNotificationId = {}", deviceId, stockNotificationDto.getStockTransferNotificationDetailId());
                    // A confirm needs a detail id and a positive quantity. Otherwise only the log
                    // line is written.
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
     * Ends the job only for continuous-line production with a positive limit and
     * message-controlled auto job. Any exception is logged and not rethrown, so event handling
     * goes on.
     */
    private static void checkLimitQuantityAndEndJobOrder(IoEvent ioEvent, com.bellerel.desktop.config2.JobOrderData jobOrderData, WorkStationDto2 workStationDto) {
        try {
            if (jobOrderData != null && jobOrderData.getProductionType().equals(ProductionTypeEnum.CONTINUES_LINE) && jobOrderData.getEndJobQuantityLimit() > 0 && workStationDto.getAutoJobCtrlByMsg() != null && workStationDto.getAutoJobCtrlByMsg()) {
                var isReachEndJobQuantityLimit = false;
                logger.debug("updateIOProtocolView-MsfTcpServerr jobOrderData.getEndJobQuantityLimit = {}", jobOrderData.getEndJobQuantityLimit());
                if (jobOrderData.getStockToProduceList() != null && !jobOrderData.getStockToProduceList().isEmpty()) {
                    // The produced amount is the first stock's rate times the produced cycles.
                    // Example: rate 2 × 60 cycles = 120, which ends a job with limit 120.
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
     * Holds at most 100 of the newest equipment documents. Older ones are dropped first.
     */
    private final ConcurrentLinkedQueue<RequestCreateEquipmentDocumentDto> equipmentDocumentDtoList = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<AIDataDto> aiDataDtoList = new ConcurrentLinkedQueue<>();
    /**
     * Queues a document per equipment only on periodic save or when anomaly detection or trend
     * calculation is active. The counter reading is still updated for every equipment in the
     * datagram.
     */
    private void createAndSetEquipmentData(DatagramDto datagramDto, com.bellerel.desktop.config2.JobOrderData jobOrderData, WorkStationDto2 panelWorkstation, boolean periodicSave) {
        if (datagramDto.getNonNullEquipmentSensorValueMap() != null) {
            List<RequestCreateEquipmentDocumentDto> tempList = new ArrayList<>();
            for (var equipmentId : datagramDto.getNonNullEquipmentSensorValueMap().keySet()) {
                var panelEquipmentService = PanelEquipmentService.forEquipment(equipmentId);
                var equipmentDto = panelEquipmentService.findEquipment(equipmentId);
                if (datagramDto.getEquipmentSensorValue(equipmentId) != null) {
                    panelEquipmentService.setCounterReading(datagramDto.getEquipmentSensorValue(equipmentId));
                }
                var original = panelEquipmentService.getDocument();
                // The document held by the equipment service gets the counter reading on every
                // call, whether or not a copy is queued.
                original.setCounterReading(panelEquipmentService.getSensorValue());
                if (periodicSave || (equipmentDto != null &&
                        (Boolean.TRUE.equals(equipmentDto.getAnomalyDetectionActive()) || Boolean.TRUE.equals(equipmentDto.getTrendCalculationActive())))) {
                    // Per-reading fields are set on the copy, not on the document held by the
                    // equipment service.
                    var copy = ObjectCopyUtil.deepCopy(original);
                    copy.setGoodCount(datagramDto.getGoodCount());
                    copy.setChangedCycleQuantity((double) datagramDto.getChangedCycleQuantity());
                    if (jobOrderData != null) {
                        copy.setCurrentCycleQuantity((double) jobOrderData.getProducedCycleQuantity());
                        if (jobOrderData.getMyWorkingEmployees() != null && !jobOrderData.getMyWorkingEmployees().isEmpty()) {
                            // The employee is taken from the first working employee only.
                            copy.setEmployeeId(((PanelEmployeeDto) jobOrderData.getMyWorkingEmployees().get(0)).getEmployeeId());
                        }
                    }
                    tempList.add(copy);
                }
            }
            if (!tempList.isEmpty()) {
                // Makes room before adding. Example: 95 queued and 10 new give 5 removals, leaving
                // 100 after the adds. A negative overflow removes nothing.
                int equipmentOverflow = equipmentDocumentDtoList.size() + tempList.size() - 100;
                for (int i = 0; i < equipmentOverflow; i++) {
                    equipmentDocumentDtoList.poll();
                }
                for (RequestCreateEquipmentDocumentDto doc : tempList) {
                    equipmentDocumentDtoList.offer(doc);
                }
                // One AI entry is built from all documents queued in this call, not one per
                // equipment.
                var aiDataDto = com.bellerel.desktop.service.lightmapping.LightDtoMapper.buildAiData(
                		com.bellerel.desktop.service.lightmapping.LightDtoMapper.toLightEquipmentDocumentList(tempList), panelWorkstation, jobOrderData);
                aiDataDto.setGoodCount(datagramDto.getGoodCount());
                aiDataDto.setChangedCycleQuantity((double) datagramDto.getChangedCycleQuantity());
                if (jobOrderData != null) {
                    aiDataDto.setCurrentCycleQuantity((double) jobOrderData.getProducedCycleQuantity());
                }
                // Keeps the AI queue at 100 or fewer entries after the add below.
                while (aiDataDtoList.size() >= 100) {
                    aiDataDtoList.poll();
                }
                aiDataDtoList.offer(aiDataDto);
            }
        }
        logger.debug("ProtocolDataProcessService updateIOProtocolView createAndSetEquipmentData equipmentDocumentDtoList size: {}", equipmentDocumentDtoList.size());
    }

}
