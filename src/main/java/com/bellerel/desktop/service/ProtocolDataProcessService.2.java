package com.bellerel.desktop.service;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.InputVariableService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.joborder.operation.variables.JobOrderOperationInputVariableDto;
import com.bellerel.dto.joborder.operation.variables.RequestCreateJobOrderOperationInputVariableDto;
import com.google.common.base.Stopwatch;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Listener for device protocol events; each event runs one pipeline that updates the workstation's
 * job order, counters, machine state, input variables and sensor data.
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, IoDataService {

    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

    private final ConcurrentHashMap<Integer, Set<HscInitializeObject>> dynamicSubscriptions = new ConcurrentHashMap<>();

    private static ProtocolDataSetService dataSender;

    private final ConcurrentHashMap<Integer, DatagramDto> datagramsByDevice = new ConcurrentHashMap<>();

    /**
     * Synchronized, so events from all devices run one at a time on this instance and the
     * per-device maps below are not changed by two pipelines at once.
     */
    @Override
    public synchronized void handleIoEvent(com.bellerel.desktop.listener.IoEvent eventObject) {
        if (eventObject.getfPDatagram() != null) {
            updateIoProtocolView(eventObject);
        }
    }

    private void updateIoProtocolView(com.bellerel.desktop.listener.IoEvent ioEvent) {
        logger.trace("updateIOProtocolView LEVEL-0 deviceId = {}, ioEvent {}", ioEvent.getfPDatagram().getDeviceId(), ioEvent);

        //region Genel Kontroller
        if (ioEvent.getfPDatagram().getDeviceId() <= 0) {
            return;
        }
        int deviceId = ioEvent.getfPDatagram().getDeviceId();
        if (AppContext.panelWorkStationList == null || AppContext.panelWorkStationList.isEmpty() || !AppContext.panelWorkStationList.containsKey(deviceId)) {
            return;
        }
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(deviceId);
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
            final JobOrderData jobOrderData = workStationDto.getJobOrderOrder();
            if (AppSettings.getInstance().getProperty("opc.array.data", "false").equals("true")) {

                logger.info("updateIOProtocolView | opc.array.data | Level - 1.4. OPC Array Data is enabled");
                if (interruptFlowForDevice(deviceId)) {
                    return;

                }
            }
            if (isJobWillChange(ioEvent, jobOrderData, deviceId)) {
                return;
            }
            //endregion
            //region Protokol mesjaları işleniyor
            if (processFirstIoEvent(ioEvent, deviceId, ioDataDto, jobOrderData)) {
                return;
            }
            if (processPendingHscInitialization(ioEvent, deviceId, jobOrderData, ioDataDto)) {
                return;
            }
            if (handleJobOrderEvent(ioEvent, jobOrderData, deviceId)) {
                return;
            }
            //endregion
            checkLimitQuantityAndEndJobOrder(ioEvent, jobOrderData, workStationDto);
            // IO Time
            if (processIoEventTimed(ioEvent, jobOrderData, timer, deviceId, ioDataDto)) {
                return;
            }
            logger.trace("updateIOProtocolView LEVEL-3 deviceId = {}", deviceId);
            //region iş emri kontrolü yapılıyor
            setCycleProducedQuantity(ioEvent, workStationDto, jobOrderData, ioDataDto);
            int operationQuantity = resolveOperationQuantity(ioEvent, ioDataDto, deviceId, jobOrderData, workStationDto);
            updateHscCounters(ioEvent, jobOrderData, deviceId, ioDataDto, workStationDto);
            // Checked after the counters are updated, so a pending HSC initialization still
            // records counter values but holds back machine state, scrap, input variable and
            // sensor processing for this event.
            if (hasPendingHscInitialization(deviceId)) {
                return;
            }
            //endregion
            logger.trace("updateIOProtocolView LEVEL-5 deviceId = {}", deviceId);

            //region tezgah stateleri ayarlanıyor
            adjustMachineState(deviceId, ioEvent.getfPDatagram(), jobOrderData, ioDataDto);
            processScrapAndReworkCounts(ioEvent, jobOrderData, ioDataDto, deviceId, operationQuantity);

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
            stopDynamicReceiving(deviceId, ioDataDto, workStationDto);
            // Süre geçen zamanı gösterir
            DesktopUtils.traceStopwatch(timer, "IOPatDeviceService.updateIOProtocolView3");

            //endregion
        } catch (Exception ex) {

            logger.error("Manuel Mode Exception ex {}", ex.getMessage(), ex);
        }

    }

    /**
     * Only runs for process stations with a loaded job order and at least one stock to produce. It
     * writes the cycle total into fHSC1 and flags a good count when it moves. For example, stock
     * quantities 50, 30 and none give 80; with a previous fHSC1 of 70, the changed cycle quantity
     * is 10.
     */
    private static void setCycleProducedQuantity(com.bellerel.desktop.listener.IoEvent ioEvent, WorkStationDto2 workStationDto, JobOrderData jobOrderData, NewIODataDto ioDataDto) {

        if (!Boolean.TRUE.equals(workStationDto.getProcessStation()) || !jobOrderData.isLoaded() || jobOrderData.getStockToProduceList() == null || jobOrderData.getStockToProduceList().isEmpty()) {
            return;
        }
        DatagramDto datagram = ioEvent.getfPDatagram();
        List<JobOrderStockState> stockList = jobOrderData.getStockToProduceList();
        // Baselines are set before the quantities are computed, so on the first reading after a
        // counter reset each stock starts at zero rather than at the raw PLC total.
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
        // The cast truncates, so a sum of 80.9 is stored as 80.
        int newCycleQuantity = (int) (quantity1 + quantity2 + quantity3);
        datagram.setfHSC1(newCycleQuantity);
        if (newCycleQuantity != previousCycleQuantity) {
            datagram.setGoodCount(true);
            datagram.setChangedCycleQuantity(newCycleQuantity - previousCycleQuantity);
            logger.debug("ProtocolDataProcessService | setCycleProducedQuantityIfProcessWorkstation | Level - 1. HSC1Changed deviceId: {}, prev: {}, new: {}", datagram.getDeviceId(), previousCycleQuantity, newCycleQuantity);

        }
    }

    /**
     * Sets a stock's PLC baseline only while it is still null. Later calls leave it unchanged, so
     * the baseline stays at the first counter value seen. Nothing happens when the material number
     * or quantity is missing or no stock matches.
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
     * Returns the stock's quantity as the raw PLC counter minus its baseline, or the raw counter
     * when there is no baseline. For example, counter 1250 with baseline 1200 gives 50. Returns
     * null when an input is missing or no stock has this material number; only the first matching
     * stock is used.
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
     * The MQTT commands are tried in this fixed order, and the first handler that reports true
     * consumes the event.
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

    private void stopDynamicReceiving(int deviceId, NewIODataDto ioDataDto, WorkStationDto2 workStationDto) {
        // The device is stopped when shouldStopDynamicData says so. It is also stopped when all of
        // these hold: it has no dynamic subscriptions (or an empty set), the IO data is not set to
        // send dynamically, the station is receiving dynamically on change, and the source is IIoT
        // devices.
        if (((!this.dynamicSubscriptions.containsKey(deviceId)) || (this.dynamicSubscriptions.get(deviceId).isEmpty())) && ((!ioDataDto.isIotSendDataDynamically()) && (workStationDto.isActiveReceivingDataDynamicallyIfAnyChange() && AppContext.getInstance().isSourceIIotDevices())) || AppContext.getInstance().shouldStopDynamicData(deviceId)) {
            // dataSender is static, so it is shared by every instance of this service.
            dataSender.setIoSendDataDynamics(false, deviceId);
            workStationDto.setActiveReceivingDataDynamicallyIfAnyChange(false);
        }
    }

    /**
     * The device's stream flag is cleared only when neither the IO nor the analog stream-data
     * button is selected.
     */
    private static void resetStreamData(int deviceId) {
        if ((AppContext.getInstance().getMainFrame().panelNewIOSettings.btnShowStreamData.isSelected()) || (AppContext.getInstance().getMainFrame().panelAnalogSettings.btnShowStreamData.isSelected())) {
            return;
        }
        AppContext.showStreamDataMap.put(deviceId, false);
    }

    /**
     * Until the initial set is saved, read values are only cached on the variables. After that,
     * each value that differs from the cached one is saved on its own. Values are removed from the
     * datagram only when they match a variable, so unmatched entries stay.
     */
    private void saveInputVariableValues(DatagramDto datagram, JobOrderData jobOrderData) {

        //datagramın InputVariableValueMap ve InputVariableValueMapByName değerlerini jobOrderData içindeki inputVariable.getGenericReadValue ile karşılaştır
        // jobOrderOperationDetailDto + inputVariableList != null ise devam et

        if (jobOrderData == null || jobOrderData.getJobOrderOperationDetailDto() == null || jobOrderData.getJobOrderOperationDetailDto().getInputVariableList() == null || jobOrderData.getJobOrderOperationDetailDto().getInputVariableList().isEmpty()) {
            return;
        }
        // Read once before the loops, so the whole datagram is handled in a single mode even if
        // the initial set gets saved at the end of this call.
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
                // Entries in the by-name map are matched against the variable name, not the id.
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
        // Runs on every event until it succeeds, so the initial save is retried until all values
        // are present and the request completes.
        if (!isInitialSaved) {
            addToInitialSet(jobOrderData);
        }
    }

    /**
     * Saves all variables in one request only when every variable has a non-blank read value. The
     * saved flag is set only after the request returns, so an IOException leaves it unset and the
     * whole set is sent again on a later event.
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
     * A failed single save is only logged. The new value is already cached on the variable, so an
     * unchanged reading will not trigger another save.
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
     * Copies the variable's fields into a save request and stamps actualDate with the current
     * time, so each save records when it was sent.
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
        dto.setMaxValue(inputVariable.getAlarmLevelHigh());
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
     * Only applies to stations with sensor processing enabled. Sensor data is processed only when
     * a good count is set or the cycle quantity grew. The datagram is still stored as the device's
     * latest in both maps.
     */
    private void updateSensorData(com.bellerel.desktop.listener.IoEvent ioEvent, WorkStationDto2 workStationDto, JobOrderData jobOrderData, int deviceId) {
        if (workStationDto.getProcessSensorData() != null && workStationDto.getProcessSensorData()) {
            if (ioEvent.getfPDatagram().getGoodCount() != null || ioEvent.getfPDatagram().getChangedCycleQuantity() > 0) {
                processSensorData(ioEvent.getfPDatagram(), jobOrderData, workStationDto, false);
            }
            datagramsByDevice.put(deviceId, ioEvent.getfPDatagram());
            AppContext.ioDatagramMap.put(deviceId, ioEvent.getfPDatagram());
        }
    }

}
