package com.bellerel.desktop.service;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.mqtt.MqttChangeQuantityDto;
import com.bellerel.dto.mqtt.MqttEndJobDto;
import com.bellerel.dto.mqtt.MqttLoginDto;
import com.bellerel.dto.mqtt.MqttScrapReworkDto;
import com.bellerel.dto.mqtt.MqttStopCauseDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MachineStateEnum;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, DataProcessor {

    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

    private final ConcurrentHashMap<Integer, Boolean> deviceFlags = new ConcurrentHashMap<>();

    // Closes loaded jobs of workstations that are not actively used; true if one of them is the given device.
    private boolean interruptFlowForDevice(int deviceId) {
        // AtomicBoolean because the lambda below cannot assign a local variable.
        AtomicBoolean interruptFlow = new AtomicBoolean(false);
        // A null or empty workstation map closes nothing and returns false.
        if (AppContext.panelWorkStationList != null && !AppContext.panelWorkStationList.isEmpty()) {
            AppContext.panelWorkStationList.values().stream()
            .filter(ws -> ws.getActivelyUsed() != null && ws.getActivelyUsed().equals(false))
            .forEach(ws -> {
                if (ws.getJobOrderOrder() != null && ws.getJobOrderOrder().isLoaded()) {
                    JobOrderService.getInstance().closeJobOrder(ws.getJobOrderOrder(), false, true, null);
                    // Every idle workstation with a loaded job is closed, not just this device.
                    // The result is true only when this device was one of them.
                    if (ws.getWorkStationId() == deviceId) interruptFlow.set(true);
                }
            });
        }
        return interruptFlow.get();
    }

    private static boolean isJobWillChange(IoEvent ioEvent, JobOrderData jobOrderData, int deviceId){
        logger.debug("KafkaConsumerService ProtocolDataProcessService isJobWillChange LEVEL-0 deviceId = {}", deviceId);
        // Returns false unless material 1, material 2, or both the bulk material and the bulk
        // batch are set. Material 3 alone never triggers a job change.
        if (!StringUtils.isNotEmpty(ioEvent.getfPDatagram().getProducedMaterial1No()) && !(StringUtils.isNotEmpty(ioEvent.getfPDatagram().getMaterialNoFromBulk()) && StringUtils.isNotEmpty(ioEvent.getfPDatagram().getBatchFromBulk())) && !StringUtils.isNotEmpty(ioEvent.getfPDatagram().getProducedMaterial2No())) return false;
        String producedMaterialNo = ioEvent.getfPDatagram().getProducedMaterial1No();
        String producedMaterial2No = ioEvent.getfPDatagram().getProducedMaterial2No();
        String producedMaterial3No = ioEvent.getfPDatagram().getProducedMaterial3No();
        List<String> materialList = new ArrayList<>();
        if (StringUtils.isNotEmpty(producedMaterialNo)) materialList.add(producedMaterialNo);
        if (StringUtils.isNotEmpty(producedMaterial2No)) materialList.add(producedMaterial2No);
        if (StringUtils.isNotEmpty(producedMaterial3No)) materialList.add(producedMaterial3No);
        // The list is only passed when two or more materials are present. With material 1 and
        // material 3 set it holds 2 entries; with only material 1 it becomes null and the single
        // material travels in producedMaterialNo.
        materialList = materialList.size() > 1? materialList :null;
        String batch = ioEvent.getfPDatagram().getBatchFromBulk();
        String materialNoFromBulk = ioEvent.getfPDatagram().getMaterialNoFromBulk();
        String erpReferenceNo = ioEvent.getfPDatagram().getErpReferenceNo();
         logger.info("ProtocolDataProcessService | isJobWillChange | Level - 2. deviceId: {}, producedMaterialNo: {}, producedMaterial2No: {}, batch: {}, materialNoFromBulk: {}, materialListSize: {} , erpReferenceNo {}",
                 deviceId, producedMaterialNo, producedMaterial2No, batch, materialNoFromBulk, (materialList != null ? materialList.size() : 0), erpReferenceNo);
        return JobOrderService.getInstance().changeJob(producedMaterialNo, producedMaterial2No, materialList, batch, null, materialNoFromBulk, deviceId, ioEvent.getfPDatagram(), jobOrderData, null, erpReferenceNo);
    }
    private static boolean changeQuantityByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttChangeQuantityDto dto = ioEvent.getfPDatagram().getMqttChangeQuantityDto();
        // A missing DTO or quantity changes nothing.
        if (dto == null || dto.getQuantity() == null) {
            return false;
        }

        Integer jobOrderOperationId = dto.getJobOrderOperationId();
        JobOrderStockState stockData = null;
        if (jobOrderOperationId != null) {
            // The job is always looked up again here, so the caller's jobOrderData is ignored. An
            // operation id takes precedence over the workstation id.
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
                // Without a stock id the first entry of the produce list receives the quantity.
                stockData = jobOrderData.getStockToProduceList().get(0);
            }
        }

        if (stockData != null && jobOrderData != null && jobOrderData.isLoaded()) {
            // intValue drops any fraction for the HSC counter, while addProducedQuantity below
            // receives the full doubleValue.
            int hsc1 = dto.getQuantity().intValue();
            // Cumulative: the quantity is added to the current HSC_1 value, not set.
            jobOrderData.setHscValue(HSCEnum.HSC_1, jobOrderData.getHscValue(HSCEnum.HSC_1) + hsc1);
            logger.info("ProtocolDataProcessService | changeQuantityByMqtt | {} | Level - 1. workstationId: {}, jobOrderOperationId: {}, stockId: {}, quantity: {}",
                    dto.getCmd(), dto.getWsId(), jobOrderData.getJobOrderOperationId(), stockData.getStockId(), dto.getQuantity());
            ProductionService.getInstance().addProducedQuantity(stockData, dto.getQuantity().doubleValue(), jobOrderData, false);
            // The DTO is cleared only after the quantity was applied; on every false return it
            // stays on the datagram.
            ioEvent.getfPDatagram().setMqttChangeQuantityDto(null);
        } else {
            return false;
        }
        return true;
    }
    private static boolean addScrapReworkByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttScrapReworkDto dto = ioEvent.getfPDatagram().getMqttScrapReworkDto();
        // Negative quantities are rejected; zero is accepted.
        if (dto == null || dto.getQuantity() == null || dto.getQuantity() < 0) {
            return false;
        }
        Integer jobOrderOperationId = dto.getJobOrderOperationId();
        String materialNo = dto.getMaterialNo();
        Integer wsId = dto.getWsId();
        // Lookup order is operation id, then material plus workstation, then workstation alone. If
        // none of them is given, the caller's jobOrderData is kept.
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
                // Without any cause, type or record id nothing is recorded, but the call still
                // returns true and the DTO stays on the datagram.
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
        // Commands not listed above fall through to false. A null cmd makes the switch throw
        // NullPointerException.
        return false;
    }
    private static boolean loadJobByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        if (ioEvent.getfPDatagram().getMqttLoadJobDto() != null) {
            logger.debug("MQTT loadJobByMqtt LEVEL-1 deviceId = {}, MqttLoadJobDto = {}", ioEvent.getfPDatagram().getMqttLoadJobDto().getWsId(), ioEvent.getfPDatagram().getMqttLoadJobDto());
            return JobOrderService.getInstance().loadJob(ioEvent.getfPDatagram(), jobOrderData, null);
        }
        return false;
    }
    private static boolean endJobByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        // Any exception from endJob is logged and reported as false, leaving the DTO in place.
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
    private static boolean loginByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttLoginDto dto = ioEvent.getfPDatagram().getMqttLoginDto();
        // A login or logout needs at least an employee id or a badge number.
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
        // Unlike the other handlers, an unknown command still clears the DTO, so it is dropped
        // rather than retried.
        logger.warn("mqttOperations | loginByMqtt | WARN | unknown cmd: {}", dto.getCmd());
        ioEvent.getfPDatagram().setMqttLoginDto(null);
        return false;
    }

    private static boolean stopByMqtt(IoEvent ioEvent, JobOrderData jobOrderData) {
        MqttStopCauseDto dto = ioEvent.getfPDatagram().getMqttStopCauseDto();
        // Requires an operation id or a job, and a stop cause id or a stop cause number.
        if (dto == null || (dto.getJobOrderOperationId() == null && jobOrderData == null) || (dto.getStopCauseId() == null && dto.getStopCauseNo() == null)) {
            return false;
        }
        switch (dto.getCmd()) {
            case ADD_MANUEL_NEW_STOP  -> {
                logger.info("ProtocolDataProcessService | stopByMqtt | ADD_MANUEL_NEW_STOP | deviceId = {}, dto = {}", ioEvent.getDeviceId(), dto);
                boolean successStart = StopService.getInstance().startManualStop(jobOrderData, dto.getJobOrderOperationId(), dto.getStopCauseId(), dto.getStopCauseNo(), "From MQTT");
                if (successStart) {
                    // The DTO is cleared only when the stop service reports success.
                    ioEvent.getfPDatagram().setMqttStopCauseDto(null);
                    return true;
                }
            }
            case END_MANUEL_NEW_STOP -> {
                logger.info("ProtocolDataProcessService | stopByMqtt | END_MANUEL_NEW_STOP | deviceId = {}, dto = {}", ioEvent.getDeviceId(), dto);
                boolean successEnd = StopService.getInstance().endManualStop(jobOrderData, dto.getJobOrderOperationId());
                if (successEnd) {
                    ioEvent.getfPDatagram().setMqttStopCauseDto(null);
                    return true;
                }
            }
        }
        return false;
    }

    private void setHscProduceCount(final int hscVal, final int deviceId, JobOrderData jobOrderData) {
        if (jobOrderData != null && jobOrderData.getJobOrderOperationDetailDto() != null) {
            logger.trace("updateIOProtocolView setHSCJobProduceCountByDeviceId LEVEL-1 deviceId = {}, hscVal {} jobOrderId {}", deviceId, hscVal, jobOrderData.getJobOrderId());
            int produced = hscVal;
            logger.trace("updateIOProtocolView setHSCJobProduceCountByDeviceId LEVEL-2 deviceId = {}, hscVal {} jobOrderId {}", deviceId, hscVal, jobOrderData.getJobOrderId());
            // Writes only on change. The second argument is always 0.0.
            if (jobOrderData.getProducedCycleQuantity() != produced) {
                jobOrderData.updateProducedCycleQuantity(produced, 0.0);
            }
        }
    }

    private boolean isStopCauseActive(int stopCauseId, Integer deviceId, JobOrderData jobOrderData) {
        // False when there is no job, the job is not loaded, or no stop is current.
        return jobOrderData != null && jobOrderData.isLoaded() && jobOrderData.getCurrentStopDto() != null && jobOrderData.getCurrentStopDto().getStopCauseId() == stopCauseId;
    }

    private void adjustMachineState(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, NewIODataDto ioDataDto) {
        traceLog("machineStateAdjuster", 1, "deviceId: {}" , datagram.getDeviceId());
        // Precondition: deviceId must have an entry in panelWorkStationList, otherwise this throws
        // NullPointerException.
        MachineStateEnum currentMachineState = AppContext.panelWorkStationList.get(deviceId).getMachineState();
        // Digital input 3 low puts the workstation in Closed; all other signal handling runs only
        // while it is high.
        if (datagram.isfDigitalInput3()) {
            // These two run on every pass with input 3 high, before any state calculation.
            endAutomaticStopsFromSignals(deviceId, datagram, jobOrderData, ioDataDto);
            resetMaintenanceStateFromSignal(deviceId, datagram, ioDataDto);

            // With manual state calculation enabled, only the cycle-interval standby check runs;
            // the stop and malfunction inputs are ignored.
            if (ioDataDto.isManuelStateCalculationEnabled()) {
                traceLog("machineStateAdjuster", 4, "deviceId: {}" ,deviceId);
                updateStandbyFromCycleInterval(false, deviceId, jobOrderData, ioDataDto);

            } else {
                // The running branch needs both input 0 high and the runningStateHigh setting.
                if (datagram.isfDigitalInput0() && ioDataDto.isRunningStateHigh()) {
                    traceLog("machineStateAdjuster", 5, "deviceId: {} isfDigitalInput0: {} runningStateHigh: {}", deviceId, datagram.isfDigitalInput0(), ioDataDto.isRunningStateHigh());
                    applyMachineStateFromSignals(deviceId, datagram, jobOrderData);

                } else {
                    checkAndSetPlcStop(datagram, jobOrderData);
                    // The steady-signal results are computed once and shared by the stop start and
                    // the malfunction update below.
                    boolean isStopSignalSteady1 = checkInput1StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady2 = checkInput2StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady4 = checkInput4StopSignal(datagram, jobOrderData);
                    boolean isStopSignalSteady6 = checkInput6StopSignal(datagram, jobOrderData);
                    boolean isMalfunctionSignalSteady = checkInput7MalfunctionSignal(datagram, jobOrderData);

                    traceLog("machineStateAdjuster", 6, "deviceId: {} not-running", deviceId);
                    // Runs before the active-stop check below, which reads the job's current stop.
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
            // The workstation is always set to Closed; the job only when it is loaded.
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Closed);
            traceLog("machineStateAdjuster", 8, "deviceId: {} Closed", deviceId);
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Closed);
            }
        }
    }
}
