/*
 * Runs the job orders of the panel's workstations: starting and finishing stops, loading a job
 * order, and ending one. A stop start goes through beginStop, which first closes any open stop at
 * the same instant and then writes one stop row per working employee via insertStop (or one row
 * with no employee). finishStopAt closes every one of those rows and restores the job order's
 * earlier production state. loadJob and changeJob both resolve an operation id and hand it to
 * switchJob, which ends the current job order through endJobOrder before it fills and registers
 * the new one. Stop and load state is shared through AppContext, JobOrderRegistry, the
 * workstation's load/end flags and UnknownStopService subscriptions, which are made on each start
 * and dropped on each finish.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.EmployeeDao;
import com.bellerel.desktop.dao.JobOrderOperationRepository;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto.PanelStopCause;
import com.bellerel.desktop.dto2.JobOrderOperationDto2;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.webservice.InputVariableService;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.dto.ResponseStopCausesFilterListDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.mqtt.MqttLoadJobDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkstationCategoryEnum;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The life of a job order on the panel: stops started and finished on it (one stop row per working
 * employee), a job order loaded on a workstation from a device command or a produced material,
 * and a job order ended with its quantities written back.
 */
public class JobOrderService {

    /**
     * Shared by all instances; every log line starts with the class and method name so the flows
     * can be followed in the log.
     */
    private static final Logger logger = LoggerFactory.getLogger(JobOrderService.class);
    /**
     * Created on the first getInstance call and kept for the life of the application.
     */
    private static JobOrderService instance;

    /**
     * Supplies the shift, plant, panel and workstation ids and receives each state change through
     * updateJobOrderState.
     */
    private final AppContext appContext = AppContext.getInstance();
    /**
     * Database access for stop rows and stop causes, used by both the stop and the job order
     * flows.
     */
    private final StopService stopDb = StopService.getInstance();
    /**
     * Used only by toStockStates; with unknown properties ignored, a stock DTO field that
     * JobOrderStockState lacks does not make the conversion fail.
     */
    private final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * Synchronized, so two threads calling this at the same time still get one shared instance.
     */
    public static synchronized JobOrderService getInstance() {
        if (instance == null) {
            instance = new JobOrderService();
        }
        return instance;
    }

    private JobOrderService() {
    }

    // ----------------------------------------------------------------- stops

    /**
     * Starts a stop with this cause on the loaded job order. A stop still open is finished first,
     * at the start of the new one.
     */
    public synchronized void startStop(int stopCauseId, String stopCauseName, boolean planned, JobOrderData jobOrder, Integer referenceStopId) {
        // Looks the cause up by id only. The caller's name and planned flag are still the values
        // used; the cause that is found only supplies the group, cost rate, performance flags and
        // limits.
        ResponseStopCausesFilterListDto cause = findStopCause(stopCauseId, null);
        // Not from a PLC, with no cause number and an empty explanation; referenceStopId is passed
        // through to the stop rows.
        beginStop(jobOrder, stopCauseId, stopCauseName, planned, cause, referenceStopId, false, null, "");
    }

    /**
     * Starts the stop whose cause has this number, for example a PLC stop code followed by the PLC
     * stop type suffix. Nothing starts when no such cause exists.
     */
    public synchronized void startStop(JobOrderData jobOrder, String stopCauseNo, boolean fromPlc) {
        // The id is passed as null so the match is made on the number alone. An unmatched number
        // can still resolve through the database lookup in findStopCause.
        ResponseStopCausesFilterListDto cause = findStopCause(null, stopCauseNo);
        if (cause == null) {
            logger.warn("JobOrderService | startStop | no stop cause with number {}", stopCauseNo);
            return;
        }
        // The id, name and planned flag all come from the cause found; a null planned flag counts
        // as unplanned.
        beginStop(jobOrder, cause.getStopCauseId(), cause.getStopCauseName(), Boolean.TRUE.equals(cause.getPlanned()), cause, null, fromPlc, stopCauseNo, "");
    }

    /**
     * A null finish date finishes the stop now.
     */
    public void finishStop(JobOrderData jobOrder, Date finishDate) {
        // Only the date is defaulted; overrideFinish is always false on this path.
        finishStopAt(jobOrder, finishDate != null ? finishDate : new Date(), false);
    }

    /**
     * Finishes the job order's current stop at the given time. With overrideFinish the stop rows
     * get this finish time even when they are already closed. The job order returns to the state it
     * had before the stop.
     */
    public synchronized void finishStopAt(JobOrderData jobOrder, Date end, boolean overrideFinish) {
        // A job order that is null or not loaded has no stop to finish.
        if (jobOrder == null || !jobOrder.isLoaded()) {
            return;
        }
        try {
            // This runs even when there is no current stop, so an unknown stop state is left even
            // if the return below is taken.
            if (jobOrder.getProductionState() == WorkStationStateEnum.UNKNOWN_STOPPED) {
                // The unknown stop keeps its own rows; its service closes them.
                UnknownStopService.getInstance().finishUnknownStopState2(jobOrder);
            }
            StopDuration stop = jobOrder.getCurrentStopDto();
            // Without a current stop the rows, the state and the subscriptions are all left
            // untouched.
            if (stop == null) {
                return;
            }
            int workStationId = workstationIdOf(jobOrder);
            // The set removes duplicates and keeps insertion order. Example: employees A and B got
            // rows 40 and 41, and the current stop is the last one inserted (41). The set then
            // becomes {41, 40}, so row 41 is updated only once.
            Set<Integer> stopIds = new LinkedHashSet<>();
            if (stop.getStopId() > 0) {
                stopIds.add(stop.getStopId());
            }
            for (PanelEmployeeDto employee : jobOrder.getMyWorkingEmployees()) {
                if (employee != null && employee.getStopId() > 0) {
                    stopIds.add(employee.getStopId());
                }
            }
            WorkStationDto2 workStation = AppContext.panelWorkStationList.get(workStationId);
            // Machine and line workstations use a different finish update. An unknown workstation
            // id, meaning no entry in panelWorkStationList, falls to the non-machine update.
            boolean machine = workStation != null && (WorkstationCategoryEnum.MACHINE.equals(workStation.getWorkstationCategory())
                    || WorkstationCategoryEnum.LINE.equals(workStation.getWorkstationCategory()));
            for (Integer stopId : stopIds) {
                if (machine) {
                    stopDb.updateStopFinishTimeMachine(stopId, end, overrideFinish, workStationId);
                } else {
                    stopDb.updateStopFinishTime2(stopId, end, overrideFinish, workStationId);
                }
            }
            // The in-memory stop gets its finish time only after every row has been updated; an
            // exception above leaves it open and still current.
            stop.setFinishTime(end);
            logger.info("JobOrderService | finishStop | jobOrderOperationId {} stop {} finish {}", jobOrder.getJobOrderOperationId(), stop.getStopCauseName(), end);

            WorkStationStateEnum previous = jobOrder.getProductionPreviousState();
            // Any previous stop or waiting state, or no recorded state, returns the job order to
            // PRODUCTION. Any other previous state is restored unchanged.
            WorkStationStateEnum state = previous == null || previous == WorkStationStateEnum.STOPPED || previous == WorkStationStateEnum.UNKNOWN_STOPPED
                    || previous == WorkStationStateEnum.WAITING_FOR_JOB ? WorkStationStateEnum.PRODUCTION : previous;
            // Clearing the current stop is what endManualStop checks to report success.
            jobOrder.setCurrentStopDto(null);
            jobOrder.setLastEventChangeTime(new Date());
            jobOrder.setProductionState(state);
            // Each employee's stop fields are reset to their empty values and take the same
            // restored state as the job order.
            for (PanelEmployeeDto employee : jobOrder.getMyWorkingEmployees()) {
                if (employee == null) {
                    continue;
                }
                employee.setStopId(0);
                employee.setStopCauseId(0);
                employee.setStopReason("");
                employee.setPlannedStop(false);
                employee.setJobOrderState(state);
                UnknownStopService.getInstance().unsubscribeEmployee(employee);
            }
            UnknownStopService.getInstance().unsubscribeJobOrder(jobOrder);
            // AppContext is told the new state last, after the job order and its employees already
            // carry it.
            appContext.updateJobOrderState(jobOrder, state, "finishStop");
        } catch (Exception e) {
            // All failures are swallowed here, so callers find out about them only by inspecting
            // the job order afterwards.
            logger.error("JobOrderService | finishStop | jobOrderOperationId {} error {}", jobOrder.getJobOrderOperationId(), e.getMessage(), e);
        }
    }

    /**
     * Starts a stop asked for from outside the panel, by cause id or cause number, on the given
     * operation or else on the given job order. False when there is no loaded job order or no such
     * cause.
     */
    public synchronized boolean startManualStop(JobOrderData jobOrder, Integer jobOrderOperationId, Integer stopCauseId, String stopCauseNo, String explanation) {
        // When an operation id is given it alone decides the target. An id that is not in the
        // registry gives false even if jobOrder is loaded.
        JobOrderData target = jobOrderOperationId != null ? JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId) : jobOrder;
        if (target == null || !target.isLoaded()) {
            return false;
        }
        // The id wins over the number. The number is used only when the id is null.
        ResponseStopCausesFilterListDto cause = findStopCause(stopCauseId, stopCauseNo);
        if (cause == null) {
            logger.warn("JobOrderService | startManualStop | no stop cause id {} no {}", stopCauseId, stopCauseNo);
            return false;
        }
        // The stored cause number is taken from the cause found rather than from the caller's
        // stopCauseNo.
        return beginStop(target, cause.getStopCauseId(), cause.getStopCauseName(), Boolean.TRUE.equals(cause.getPlanned()), cause, null, false, cause.getStopCauseNo(), explanation);
    }

    /**
     * Finishes the current stop of the given operation, or else of the given job order. False when
     * no stop was open.
     */
    public boolean endManualStop(JobOrderData jobOrder, Integer jobOrderOperationId) {
        // Not synchronized itself; finishStopAt takes the lock.
        JobOrderData target = jobOrderOperationId != null ? JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId) : jobOrder;
        if (target == null || !target.isLoaded() || target.getCurrentStopDto() == null) {
            return false;
        }
        finishStop(target, null);
        // finishStop swallows its errors, so success is read back from the job order: true only if
        // the current stop was actually cleared.
        return target.getCurrentStopDto() == null;
    }

    /**
     * Called only from the synchronized startStop and startManualStop methods. Java monitors are
     * reentrant, so the nested finishStopAt call takes the same lock without blocking.
     */
    private boolean beginStop(JobOrderData jobOrder, int stopCauseId, String stopCauseName, boolean planned, ResponseStopCausesFilterListDto cause,
                              Integer referenceStopId, boolean fromPlc, String stopCauseNo, String explanation) {
        if (jobOrder == null || !jobOrder.isLoaded()) {
            return false;
        }
        // The one timestamp serves as the finish of the previous stop and the start of every new
        // row, so there is no gap between the two stops.
        Date startDate = new Date();
        if (jobOrder.getCurrentStopDto() != null) {
            finishStopAt(jobOrder, startDate, false);
        }
        try {
            // Automatic causes are keyed by cause id. A cause can be in the active list and in
            // this map at once.
            PanelStopCause automaticCause = AppContext.automaticStopMap.get(stopCauseId);
            if (StringUtils.isBlank(stopCauseName)) {
                // A cause without a configured display name keeps its own name.
                stopCauseName = cause != null ? cause.getStopCauseName() : automaticCause != null ? automaticCause.getStopCauseName() : "";
            }
            // The group comes from the cause's type. If there is no cause, no type or no group,
            // PRODUCTION is used.
            EmployeeGenericGroupTypeEnum group = cause != null && cause.getStopCauseTye() != null && cause.getStopCauseTye().getGroupType() != null
                    ? cause.getStopCauseTye().getGroupType() : EmployeeGenericGroupTypeEnum.PRODUCTION;
            // The first cost rate found wins: the cause's, then the automatic cause's, then the
            // job order's. Example: the cause has a null rate, there is no automatic cause and the
            // job order has 12.5, so the stop costs 12.5.
            double costRate = cause != null && cause.getCostRate() != null ? cause.getCostRate()
                    : automaticCause != null ? automaticCause.getCostRate() : jobOrder.getStopCostRate();
            // Only an explicit FALSE on the cause turns these off. A missing cause or a null flag
            // means performance is decreased.
            boolean decreaseJobPerformance = cause == null || !Boolean.FALSE.equals(cause.getDecreaseJobPerformance());
            boolean decreaseEmployeePerformance = cause == null || !Boolean.FALSE.equals(cause.getDecreaseEmployeePerformance());
            // Unlike the performance flags, a job stop needs an explicit TRUE.
            boolean jobStop = cause != null && Boolean.TRUE.equals(cause.getJobStop());
            boolean automaticStop = fromPlc || automaticCause != null;
            // Read after the previous stop was finished above. It is the id of the job order's
            // last stop, or null when the job order has none.
            Integer lastOpenStopId = jobOrder.getLastStopDto() != null ? jobOrder.getLastStopDto().getStopId() : null;
            int workStationId = workstationIdOf(jobOrder);

            StopDuration stop = null;
            List<PanelEmployeeDto> employees = jobOrder.getMyWorkingEmployees();
            // With nobody working, one row is written with a null employee, which insertStop
            // records as employee 0.
            if (employees == null || employees.isEmpty()) {
                stop = insertStop(jobOrder, null, stopCauseId, workStationId, group, startDate, decreaseJobPerformance, decreaseEmployeePerformance,
                        jobStop, planned, fromPlc, costRate, explanation, referenceStopId, automaticStop, lastOpenStopId);
            } else {
                // Each working employee gets a separate row sharing the same start. After the
                // loop, stop refers to the last row inserted, and that row becomes the job order's
                // current stop.
                for (PanelEmployeeDto employee : employees) {
                    if (employee == null) {
                        continue;
                    }
                    stop = insertStop(jobOrder, employee.getEmployeeId(), stopCauseId, workStationId, group, startDate, decreaseJobPerformance,
                            decreaseEmployeePerformance, jobStop, planned, fromPlc, costRate, explanation, referenceStopId, automaticStop, lastOpenStopId);
                    employee.setStopId(stop.getStopId());
                    employee.setStopCauseId(stopCauseId);
                    employee.setStopReason(stopCauseName);
                    employee.setPlannedStop(planned);
                    employee.setStopStartDate(startDate);
                    employee.setJobOrderState(WorkStationStateEnum.STOPPED);
                    UnknownStopService.getInstance().subscribeEmployee(employee);
                }
            }
            // Reached when the employee list held only null entries, so no row was written.
            if (stop == null) {
                return false;
            }
            stop.setStopCauseName(stopCauseName);
            // The number passed in wins, then the cause's own number; PLC stops keep the exact
            // code that was received.
            stop.setStopCauseNo(stopCauseNo != null ? stopCauseNo : cause != null ? cause.getStopCauseNo() : null);
            if (planned) {
                // A planned stop without a duration has no limit.
                Integer duration = cause != null ? cause.getDuration() : null;
                // The duration is in minutes and becomes a limit in milliseconds: 15 gives 15 ×
                // 60000 = 900000. A null or zero duration gives Long.MAX_VALUE. Unplanned stops
                // get no limit set here.
                stop.setStopLimit(duration != null && duration > 0 ? duration * 60000L : Long.MAX_VALUE);
            }
            // These flags are copied only from a real or synthesized cause, never from an
            // automatic cause.
            if (cause != null) {
                stop.setStopMaster(cause.getStopMaster());
                stop.setInterruptOpenStopCause(cause.getInterruptOpenStopCause());
                stop.setUninterruptibleStopCause(cause.getUninterruptibleStopCause());
                stop.setSkipModification(cause.getSkipModification());
            }
            if (automaticCause != null) {
                stop.setDowntimeThreshold(automaticCause.getDowntimeThreshold());
            }
            // The job order counts as stopped only after every row has been written; a failure
            // during the loop leaves the current stop as it was.
            jobOrder.setCurrentStopDto(stop);
            jobOrder.setProductionState(WorkStationStateEnum.STOPPED);
            // The subscription is matched by the unsubscribeJobOrder in finishStopAt.
            UnknownStopService.getInstance().subscribeJobOrder(jobOrder);
            appContext.updateJobOrderState(jobOrder, WorkStationStateEnum.STOPPED, "startStop");
            logger.info("JobOrderService | startStop | jobOrderOperationId {} cause {} {} planned {} fromPlc {}",
                    jobOrder.getJobOrderOperationId(), stopCauseId, stopCauseName, planned, fromPlc);
            return true;
        } catch (Exception e) {
            // Returns false, but a stop that was open before this call was already finished at
            // startDate and stays finished.
            logger.error("JobOrderService | startStop | jobOrderOperationId {} cause {} error {}", jobOrder.getJobOrderOperationId(), stopCauseId, e.getMessage(), e);
            return false;
        }
    }

    /**
     * Writes one stop row and returns an in-memory StopDuration carrying the same values. Failures
     * propagate to beginStop.
     */
    private StopDuration insertStop(JobOrderData jobOrder, Integer employeeId, int stopCauseId, int workStationId, EmployeeGenericGroupTypeEnum group,
                                    Date startDate, boolean decreaseJobPerformance, boolean decreaseEmployeePerformance, boolean jobStop, boolean planned,
                                    boolean fromPlc, double costRate, String explanation, Integer referenceStopId, boolean automaticStop,
                                    Integer lastOpenStopId) throws Exception {
        int stopId;
        if (fromPlc) {
            // The PLC insert takes one extra argument, passed as true, and is used only for stops
            // that come from the PLC.
            stopId = stopDb.insertStopFromPlc(employeeId, jobOrder.getJobOrderId(), jobOrder.getJobOrderOperationId(), appContext.getShiftId(), stopCauseId,
                    workStationId, jobOrder.getProducedCycleQuantity(), group, startDate, decreaseJobPerformance, decreaseEmployeePerformance, jobStop,
                    planned, true, costRate, jobOrder.getCostCurrency(), jobOrder.getMachineState(), explanation, referenceStopId, automaticStop, lastOpenStopId);
        } else {
            stopId = stopDb.insertStop2(employeeId, jobOrder.getJobOrderId(), jobOrder.getJobOrderOperationId(), appContext.getShiftId(), stopCauseId,
                    workStationId, jobOrder.getProducedCycleQuantity(), group, startDate, decreaseJobPerformance, decreaseEmployeePerformance, jobStop,
                    planned, costRate, jobOrder.getCostCurrency(), jobOrder.getMachineState(), explanation, referenceStopId, automaticStop, lastOpenStopId);
        }
        // The returned object mirrors the inserted row. Its quantity is the produced cycle
        // quantity at the moment the stop starts.
        StopDuration stop = new StopDuration();
        stop.setStopId(stopId);
        stop.setStopCauseId(stopCauseId);
        stop.setJobOrderId(jobOrder.getJobOrderId());
        stop.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
        stop.setPlantId(appContext.getPlantId());
        stop.setWorkstationId(workStationId);
        stop.setShiftId(appContext.getShiftId());
        stop.setStartTime(startDate);
        stop.setStopTypeGroup(group);
        stop.setPlanned(planned);
        stop.setDecreaseJobPerformance(decreaseJobPerformance);
        stop.setDecreaseEmpPerformance(decreaseEmployeePerformance);
        stop.setJobStop(jobStop);
        stop.setFromPLC(fromPlc);
        stop.setCostRate(costRate);
        stop.setCurrency(jobOrder.getCostCurrency());
        // A null employee is stored as 0 on the in-memory stop.
        stop.setEmployeeId(employeeId == null ? 0 : employeeId);
        stop.setReferenceStopId(referenceStopId);
        stop.setAutomaticStop(automaticStop);
        stop.setCurrentQuantity(jobOrder.getProducedCycleQuantity());
        return stop;
    }

    /**
     * The cause by id, else by number, from the plant's active causes. An automatic cause that has
     * no type is taken from AppContext.automaticStopMap; a cause number without a typed cause is
     * looked up by its name, which is how automatic PLC causes are created.
     */
    private ResponseStopCausesFilterListDto findStopCause(Integer stopCauseId, String stopCauseNo) {
        try {
            // A null work center fetches the causes of all work centers, not only the job order's.
            List<ResponseStopCausesFilterListDto> causes = stopDb.getStopCauses(null);
            for (ResponseStopCausesFilterListDto cause : causes) {
                // An id match is tried whenever an id is given. The number is compared only when
                // the id is null, so an id of 7 together with number X matches only cause 7.
                if ((stopCauseId != null && cause.getStopCauseId() == stopCauseId)
                        || (stopCauseId == null && stopCauseNo != null && stopCauseNo.equals(cause.getStopCauseNo()))) {
                    return cause;
                }
            }
            Integer id = stopCauseId;
            String name = null;
            // If no cause matched, a cause is built. An id in automaticStopMap gets that entry's
            // name.
            PanelStopCause automaticCause = id != null ? AppContext.automaticStopMap.get(id) : null;
            if (automaticCause != null) {
                name = automaticCause.getStopCauseName();
            } else if (id == null && stopCauseNo != null) {
                Connection con = null;
                try {
                    con = ConnectionPool.getConnection();
                    int found = stopDb.getLastStopCauseId2(con, stopCauseNo);
                    id = found > 0 ? found : null;
                    name = stopCauseNo;
                } finally {
                    // The connection taken here is closed whatever the lookup does.
                    DbUtils.closeQuietly(con);
                }
            }
            // Null only when no id was given and the number lookup found nothing. An id that is
            // neither active nor automatic still gets a cause with a null name.
            if (id == null) {
                return null;
            }
            // The built cause is always unplanned and has no type, so beginStop gives it the
            // PRODUCTION group. Its cost rate is set only when it comes from an automatic cause.
            ResponseStopCausesFilterListDto cause = new ResponseStopCausesFilterListDto();
            cause.setStopCauseId(id);
            cause.setStopCauseNo(stopCauseNo);
            cause.setStopCauseName(name);
            cause.setPlanned(false);
            if (automaticCause != null) {
                cause.setCostRate(automaticCause.getCostRate());
            }
            return cause;
        } catch (Exception e) {
            logger.error("JobOrderService | findStopCause | id {} no {} error {}", stopCauseId, stopCauseNo, e.getMessage(), e);
            // Any failure looks like an unknown cause to the callers, so no stop is started.
            return null;
        }
    }

    // ----------------------------------------------------------------- job orders

    /**
     * Loads the job order operation named by the device's load-job command (its value holds the
     * operation id or reference) on the command's workstation. A different job order running there
     * is ended first. The command is taken off the datagram.
     */
    public boolean loadJob(DatagramDto datagram, JobOrderData jobOrderData, ChangeFormListener changeFormListener) {
        // The datagram carries at most one load-job command; no command means nothing to do.
        MqttLoadJobDto dto = datagram.getMqttLoadJobDto();
        if (dto == null) {
            return false;
        }
        // The command is cleared before any check, so it is consumed even when the load then
        // fails.
        datagram.setMqttLoadJobDto(null);
        // The workstation named in the command wins over the device that sent the datagram.
        int workStationId = dto.getWsId() != null ? dto.getWsId() : datagram.getDeviceId();
        // A non-blank value is trimmed and used; otherwise the parameter is used as it is.
        String key = StringUtils.isNotBlank(dto.getVal()) ? dto.getVal().trim() : dto.getPrm();
        if (StringUtils.isBlank(key)) {
            logger.warn("JobOrderService | loadJob | workstation {} command without job order", workStationId);
            return false;
        }
        // The given job order wins; otherwise the registry's job order on that workstation is
        // checked.
        JobOrderData current = jobOrderData != null ? jobOrderData : JobOrderRegistry.getInstance().findByWorkStation(workStationId);
        // The key matches the loaded job order by operation id or by reference. In that case the
        // result is true with no reload and no counter reset.
        if (current != null && current.isLoaded()
                && (key.equals(String.valueOf(current.getJobOrderOperationId())) || key.equals(current.getReferenceId()))) {
            logger.info("JobOrderService | loadJob | workstation {} job order {} already loaded", workStationId, key);
            return true;
        }
        Integer jobOrderOperationId = null;
        // isNumeric accepts only digits, so a key like -5 goes straight to the reference lookup.
        // An all-digit key too large for an int, such as 12345678901, makes valueOf throw and is
        // also looked up as a reference.
        if (StringUtils.isNumeric(key)) {
            try {
                jobOrderOperationId = Integer.valueOf(key);
            } catch (NumberFormatException e) {
                // more digits than an int holds: looked up as a reference below
            }
        }
        if (jobOrderOperationId == null) {
            // The lookup covers only operations dispatched to this panel, and the first one with
            // the reference is taken.
            jobOrderOperationId = findOperationIdByReference(key);
        }
        if (jobOrderOperationId == null) {
            logger.warn("JobOrderService | loadJob | workstation {} no job order {}", workStationId, key);
            return false;
        }
        return switchJob(current, jobOrderOperationId, workStationId, null, null, changeFormListener);
    }

    /**
     * Follows the material a device reports: when the workstation's job order does not produce it,
     * that job order is ended and the panel's job order producing it (matching the ERP reference,
     * both materials, or the batch when given) is loaded. True when the job order changed, false
     * when the current one goes on.
     */
    public boolean changeJob(String producedMaterialNo, String producedMaterial2No, List<String> materialList, String batch, String barcode,
                             String materialNoFromBulk, int deviceId, DatagramDto datagram, JobOrderData jobOrderData,
                             ChangeFormListener changeFormListener, String erpReferenceNo) {
        // The bulk material number is used only when the produced material number is empty.
        String materialNo = StringUtils.isNotEmpty(producedMaterialNo) ? producedMaterialNo : materialNoFromBulk;
        List<String> materials = new ArrayList<>();
        // A given list replaces both single material numbers entirely, including the second one.
        if (materialList != null) {
            materials.addAll(materialList);
        } else {
            if (StringUtils.isNotEmpty(materialNo)) {
                materials.add(materialNo);
            }
            if (StringUtils.isNotEmpty(producedMaterial2No)) {
                materials.add(producedMaterial2No);
            }
        }
        if (materials.isEmpty()) {
            return false;
        }
        // The current job order stays when it produces every listed material, and either no ERP
        // reference is given or the reference matches its own.
        if (jobOrderData != null && jobOrderData.isLoaded() && produces(jobOrderData, materials)
                && (StringUtils.isEmpty(erpReferenceNo) || erpReferenceNo.equals(jobOrderData.getReferenceId()))) {
            return false;
        }

        JobOrderRegistry registry = JobOrderRegistry.getInstance();
        JobOrderData next = null;
        // The search goes from most to least specific: ERP reference, then both materials, then
        // first material with batch, then first material alone. Each search is limited to the
        // device.
        if (StringUtils.isNotEmpty(erpReferenceNo)) {
            next = registry.findByReferenceId(erpReferenceNo, deviceId);
        }
        if (next == null && materials.size() > 1) {
            next = registry.findByMaterials(materials.get(0), materials.get(1), deviceId);
        }
        if (next == null && StringUtils.isNotEmpty(batch)) {
            next = registry.findByMaterialAndBatch(materials.get(0), batch, deviceId);
        }
        if (next == null) {
            next = registry.findByMaterial(materials.get(0), deviceId);
        }
        // If the registry has no match, the dispatched operations in the database are searched by
        // the first material, and by the reference when one is given.
        Integer jobOrderOperationId = next != null ? Integer.valueOf(next.getJobOrderOperationId()) : findOperationIdByMaterial(materials.get(0), erpReferenceNo);
        // Finding the job order that is already current is treated as no change.
        if (jobOrderOperationId == null || (jobOrderData != null && jobOrderData.getJobOrderOperationId() == jobOrderOperationId)) {
            logger.info("JobOrderService | changeJob | workstation {} no other job order for material {} reference {}", deviceId, materials, erpReferenceNo);
            return false;
        }
        logger.info("JobOrderService | changeJob | workstation {} material {} reference {} -> jobOrderOperationId {}", deviceId, materials, erpReferenceNo, jobOrderOperationId);
        return switchJob(jobOrderData, jobOrderOperationId, deviceId, batch, barcode, changeFormListener);
    }

    /**
     * Ends the job order now, or at endDate when given, closing all of its stops.
     */
    public void endJob(JobOrderData jobOrder, Date endDate) {
        // No confirmation is asked, and every stop of the operation is closed.
        endJobOrder(jobOrder, false, true, endDate);
    }

    /**
     * Ends the job order on its workstation: the open stop and, with closeStops, every stop of the
     * operation is finished, the produced quantity and the COMPLETED status are written, the working
     * employees leave the operation and the device counters start again from zero. With confirm the
     * operator is asked first. A null finish date ends it now.
     */
    public void endJobOrder(JobOrderData jobOrder, boolean confirm, boolean closeStops, Date finishDate) {
        if (jobOrder == null || !jobOrder.isLoaded()) {
            return;
        }
        // A dialog closed without an answer gives null, which counts the same as No.
        if (confirm) {
            Integer answer = MessageDialogs.showConfirmDialog(appContext.getMainFrame(), appContext.translate("end-job-question"),
                    JOptionPane.QUESTION_MESSAGE, JOptionPane.YES_NO_OPTION);
            if (answer == null || answer != JOptionPane.YES_OPTION) {
                return;
            }
        }
        int workStationId = workstationIdOf(jobOrder);
        int jobOrderOperationId = jobOrder.getJobOrderOperationId();
        WorkStationDto2 workStation = AppContext.panelWorkStationList.get(workStationId);
        // endJobStarted stays raised while the job order ends; the finally block lowers it on
        // every path.
        if (workStation != null) {
            workStation.setEndJobStarted(true);
        }
        Date end = finishDate != null ? finishDate : new Date();
        Connection con = null;
        try {
            logger.info("JobOrderService | endJobOrder | workstation {} jobOrderOperationId {} produced {}", workStationId, jobOrderOperationId, jobOrder.getProducedCycleQuantity());
            // The open stop is finished at the job's end time before the operation is marked
            // completed.
            finishStopAt(jobOrder, end, false);
            if (closeStops) {
                // Besides the open stop, every stop row of the operation gets the end time.
                stopDb.updateJobFinishTime2(jobOrderOperationId, end);
            }
            con = ConnectionPool.getConnection();
            JobOrderOperationRepository.getInstance().updateJobOrderCompleted(con, jobOrderOperationId, jobOrder.getProducedCycleQuantity(), end);
            // The loop runs over a copy, so changes to the job order's list during the loop do not
            // disturb it.
            for (PanelEmployeeDto employee : new ArrayList<>(jobOrder.getMyWorkingEmployees())) {
                if (employee == null) {
                    continue;
                }
                EmployeeDao.getInstance().finishJobOrderOperation(employee.getEmployeeId(), jobOrderOperationId);
                UnknownStopService.getInstance().unsubscribeEmployee(employee);
                // With operation id 0, EmployeeService.finishJob does nothing for this employee
                // afterwards.
                employee.setJobOrderOperationId(0);
            }
            UnknownStopService.getInstance().unsubscribeJobOrder(jobOrder);
            // the flag is down before the reset, so the card's answer reaches the counting
            if (workStation != null) {
                workStation.setEndJobStarted(false);
            }
            // The reset is skipped when no device is registered.
            if (IoDeviceRegistry.getIODevice() != null) {
                IoDeviceRegistry.getIODevice().resetIoDeviceCounters(workStationId);
            }
            appContext.updateJobOrderState(jobOrder, WorkStationStateEnum.WAITING_FOR_JOB, "endJobOrder");
            // resetJobValues runs last, only on success. After a failure the job order stays
            // loaded, which is what switchJob checks before it loads another one.
            jobOrder.resetJobValues();
        } catch (Exception e) {
            logger.error("JobOrderService | endJobOrder | jobOrderOperationId {} error {}", jobOrderOperationId, e.getMessage(), e);
        } finally {
            // The connection is always closed and the flag always lowered, even after an
            // exception.
            DbUtils.closeQuietly(con);
            if (workStation != null) {
                workStation.setEndJobStarted(false);
            }
        }
    }

    /**
     * Ends the current job order of the workstation when there is one and loads the operation.
     */
    private boolean switchJob(JobOrderData current, int jobOrderOperationId, int workStationId, String batch, String barcode,
                              ChangeFormListener changeFormListener) {
        WorkStationDto2 workStation = AppContext.panelWorkStationList.get(workStationId);
        if (workStation != null) {
            // Raised while the switch runs and lowered in the finally block on every path.
            workStation.setLoadJobStarted(true);
        }
        try {
            // The detail is fetched before the current job order is ended, so an unknown operation
            // leaves the current one running.
            JobOrderOperationDto detail = InputVariableService.getInstance().getJobOrderOperation(jobOrderOperationId);
            if (detail == null) {
                logger.warn("JobOrderService | switchJob | jobOrderOperationId {} not found", jobOrderOperationId);
                return false;
            }
            if (current != null && current.isLoaded()) {
                endJobOrder(current, false, true, null);
                // endJobOrder swallows its errors; a job order still loaded afterwards stops the
                // switch.
                if (current.isLoaded()) {
                    logger.warn("JobOrderService | switchJob | jobOrderOperationId {} could not be ended", current.getJobOrderOperationId());
                    return false;
                }
            }
            JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId);
            if (jobOrder == null) {
                // An entry already in the registry is reused. Otherwise the just-ended job order
                // object is reused, and a new one is created only when there is none.
                jobOrder = current != null && !current.isLoaded() ? current : JobOrderRegistry.getInstance().createOperation();
            }
            // After this the job order is loaded and in PRODUCTION before the database learns of
            // it in markProcessing.
            fillJobOrder(jobOrder, detail, workStationId);
            if (StringUtils.isNotEmpty(batch)) {
                jobOrder.setBatch(batch);
            }
            if (StringUtils.isNotEmpty(barcode)) {
                jobOrder.setBarcode(barcode);
            }
            // Only a load on the panel's own workstation replaces jobOrder1.
            if (workStationId == appContext.getWorkstationId()) {
                appContext.setJobOrder1(jobOrder);
            }
            // A failure here is only logged, so the load still completes.
            markProcessing(jobOrder);
            // the flag is down before the reset, so the card's answer reaches the counting
            if (workStation != null) {
                workStation.setLoadJobStarted(false);
            }
            if (IoDeviceRegistry.getIODevice() != null) {
                IoDeviceRegistry.getIODevice().resetIoDeviceCounters(workStationId);
            }
            // Called only after the counters are reset and the flag is lowered.
            jobOrder.republishState();
            logger.info("JobOrderService | switchJob | workstation {} loaded jobOrderOperationId {} reference {}", workStationId, jobOrderOperationId, jobOrder.getReferenceId());
            if (changeFormListener != null) {
                // Called only on a successful load.
                changeFormListener.changeForm(new ChangeFormEvent(this, FormTarget.BACK));
            }
            return true;
        } catch (Exception e) {
            logger.error("JobOrderService | switchJob | jobOrderOperationId {} error {}", jobOrderOperationId, e.getMessage(), e);
            return false;
        } finally {
            if (workStation != null) {
                workStation.setLoadJobStarted(false);
            }
        }
    }

    /**
     * Copies the operation detail onto the job order and registers it; the job order is then
     * loaded and in PRODUCTION from the operation's current quantity.
     */
    private void fillJobOrder(JobOrderData jobOrder, JobOrderOperationDto detail, int workStationId) {
        jobOrder.setDeviceId(workStationId);
        jobOrder.setJobOrderOperationDetailDto(detail);
        // Missing ids, texts and quantities become 0 or the empty string, so later comparisons
        // such as the one in loadJob never meet a null reference.
        jobOrder.setJobOrderId(detail.getJobOrderId() != null ? detail.getJobOrderId() : 0);
        jobOrder.setProdOrderId(detail.getProdOrderId());
        jobOrder.setReferenceId(detail.getReferenceId() != null ? detail.getReferenceId() : "");
        jobOrder.setOperationTaskCode(detail.getOperationTaskCode() != null ? detail.getOperationTaskCode() : "");
        jobOrder.setOperationName(detail.getOperationName() != null ? detail.getOperationName() : "");
        jobOrder.setPlannedCycleQuantity(detail.getPlannedCycleQuantity() != null ? detail.getPlannedCycleQuantity() : 0);
        // Durations are set only when present, and the total and standby durations only when
        // positive; otherwise the job order keeps its previous values.
        if (detail.getSingleDuration() != null) {
            jobOrder.setSingleCycleDuration(detail.getSingleDuration());
        }
        if (detail.getSingleTotalDuration() != null && detail.getSingleTotalDuration() > 0) {
            jobOrder.setTotalCycleDuration(detail.getSingleTotalDuration());
        }
        if (detail.getMaxSingleStandbyDuration() != null && detail.getMaxSingleStandbyDuration() > 0) {
            jobOrder.setMaxSingleStandbyDuration(detail.getMaxSingleStandbyDuration());
        }
        jobOrder.setExpectedSetupDuration(detail.getExpectedSetupDuration());
        jobOrder.setPlannedStartTime(detail.getPlannedStartTime());
        jobOrder.setPlannedFinishTime(detail.getPlannedFinishTime());
        jobOrder.setCostCurrency(detail.getCurrency());
        jobOrder.setStopCostRate(detail.getStopCostRate() != null ? detail.getStopCostRate() : 0);
        jobOrder.setWastageRate(detail.getWastageRate());
        jobOrder.setStockToProduceList(toStockStates(detail.getJobOrderStockProduceList()));
        jobOrder.setStockToUseList(toStockStates(detail.getJobOrderStockUseList()));
        jobOrder.setStockAuxList(toStockStates(detail.getJobOrderStockAuxList()));
        // The first produced and first used stock give the job order's display id and name. Empty
        // lists leave these fields unchanged.
        if (!jobOrder.getStockToProduceList().isEmpty()) {
            JobOrderStockState first = jobOrder.getStockToProduceList().get(0);
            jobOrder.setStockToProduceIdFirst(first.getStockId());
            jobOrder.setStockToProduceName(first.getStockName());
        }
        if (!jobOrder.getStockToUseList().isEmpty()) {
            JobOrderStockState first = jobOrder.getStockToUseList().get(0);
            jobOrder.setStockToUseIdFirst(first.getStockId());
            jobOrder.setStockToUseName(first.getStockName());
        }
        // Without an actual start time the load moment counts as the start; markProcessing writes
        // this same time.
        jobOrder.setJobStartTime(detail.getActualStartTime() != null ? detail.getActualStartTime() : new Date());
        // The operation id is set before register is called.
        jobOrder.setJobOrderOperationId(detail.getJobOrderOperationId());
        JobOrderRegistry.getInstance().register(jobOrder);
        // The operation's current quantity becomes the job order's starting count, narrowed to int
        // by the cast.
        jobOrder.setInitialQuantity((int) detail.getCurrentQuantity());
        jobOrder.setLastEventChangeTime(new Date());
        jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
        appContext.updateJobOrderState(jobOrder, WorkStationStateEnum.PRODUCTION, "loadJob");
    }

    /**
     * Writes the processing status with the produced quantity and start time. Errors are only
     * logged, and the connection is always closed.
     */
    private void markProcessing(JobOrderData jobOrder) {
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            JobOrderOperationRepository.getInstance().updateJobOrderProcessing(con, jobOrder.getJobOrderOperationId(),
                    jobOrder.getProducedCycleQuantity(), jobOrder.getJobStartTime(), null);
        } catch (Exception e) {
            logger.error("JobOrderService | markProcessing | jobOrderOperationId {} error {}", jobOrder.getJobOrderOperationId(), e.getMessage(), e);
        } finally {
            DbUtils.closeQuietly(con);
        }
    }

    /**
     * Each stock DTO is converted by property name through the shared mapper. A null input gives
     * an empty list, so fillJobOrder can call isEmpty on the result without a null check.
     */
    private CopyOnWriteArrayList<JobOrderStockState> toStockStates(List<JobOrderStockDto> stockList) {
        CopyOnWriteArrayList<JobOrderStockState> states = new CopyOnWriteArrayList<>();
        if (stockList != null) {
            for (JobOrderStockDto stock : stockList) {
                states.add(objectMapper.convertValue(stock, JobOrderStockState.class));
            }
        }
        return states;
    }

    /**
     * Every material must appear as a stock number in the produce list. Materials A and B against
     * a list holding only A give false.
     */
    private static boolean produces(JobOrderData jobOrder, List<String> materials) {
        if (jobOrder.getStockToProduceList() == null) {
            return false;
        }
        for (String material : materials) {
            boolean found = jobOrder.getStockToProduceList().stream().anyMatch(stock -> Objects.equals(material, stock.getStockNo()));
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * The first dispatched operation with the exact reference wins; null when none has it.
     */
    private Integer findOperationIdByReference(String referenceId) {
        return processingOperations().stream()
                .filter(op -> referenceId.equals(op.getReferenceId()))
                .map(JobOrderOperationDto2::getJobOrderOperationId)
                .findFirst().orElse(null);
    }

    /**
     * Matches the produced stock number, and the reference too when one is given; the first match
     * wins.
     */
    private Integer findOperationIdByMaterial(String materialNo, String referenceId) {
        return processingOperations().stream()
                .filter(op -> materialNo.equals(op.getStockToProduceNo()))
                .filter(op -> StringUtils.isEmpty(referenceId) || referenceId.equals(op.getReferenceId()))
                .map(JobOrderOperationDto2::getJobOrderOperationId)
                .findFirst().orElse(null);
    }

    /**
     * The operations dispatched to this panel; empty when the database cannot be read.
     */
    private List<JobOrderOperationDto2> processingOperations() {
        // Limited to this panel's id, so a load resolves only operations dispatched to this panel.
        try {
            return JobOrderOperationRepository.getInstance().getProcessingJobOrders2(appContext.getPanelId());
        } catch (Exception e) {
            logger.error("JobOrderService | processingOperations | error {}", e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /**
     * The workstation id is taken from ScrapReworkService, so both services resolve a job order's
     * workstation the same way.
     */
    private static int workstationIdOf(JobOrderData jobOrder) {
        return ScrapReworkService.workstationIdOf(jobOrder);
    }
}
