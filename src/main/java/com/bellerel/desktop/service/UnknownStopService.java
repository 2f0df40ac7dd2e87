/*
 * Finds and ends automatic stops for the loaded job orders on the panel's workstations, and meters
 * how long stops last. startCheckScheduler first creates the automatic stop causes and then runs a
 * check pass one second after each previous pass ends. Each pass compares the time since a job
 * order's last event with a tolerance and follows the machine state and the shift. It starts
 * unknown stops and stops derived from other stations or missing components, and it finishes them
 * once their cause is gone. Job orders and employees subscribe to a one-second timer that adds the
 * elapsed milliseconds to job, workstation, shift and employee stop totals, ends planned stops
 * that pass their limit, and is cancelled once both subscriber sets are empty.
 */
package com.bellerel.desktop.service;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dao.JobOrderOperationRepository;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto.PanelStopCause;
import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.joborder.ResponseJobOrderDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.JobOrderOperationStatusEnum;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.enums.ShiftTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkstationCategoryEnum;
import com.bellerel.enums.notification.AlertMessageTypeEnum;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import javax.swing.JOptionPane;

/**
 * Single shared instance with two executors, so its fields are used from the check thread, from
 * the timer thread and from callers of the public methods.
 */
public class UnknownStopService
{
    /**
     * Durations in milliseconds: ONE_SECOND is the delay between check passes and ONE_MINUTE the
     * delay before the first pass. TWO_HOUR is the idle time that starts an unknown stop in pure
     * manual mode, and also the age below which such a stop is ended when the machine runs again.
     */
    public static final int ONE_SECOND = 1000;
    public static final int TWO_SECOND = 2000;
    public static final int ONE_MINUTE = 60000;
    public static final int TWO_HOUR = 7200000;

    Logger logger = LoggerFactory.getLogger(UnknownStopService.class);
    StopService stopDb = StopService.getInstance();

    /**
     * Shared application context: it supplies the mode flags, the shift info, the first job
     * order's machine state, and the state updates that publish production state changes.
     */
    AppContext panelManager = AppContext.getInstance();
    /**
     * Open unknown stops, keyed by job order operation id; each inner map holds one StopDuration
     * per inserted stop row, keyed by the generated stop id. recordUnknownStop fills it, and
     * finishUnknownStopState2 closes every entry with the unknown cause and then removes the
     * operation.
     */
    public ConcurrentHashMap<Integer, HashMap<Integer,StopDuration>> unknownStopMap = new ConcurrentHashMap<>();
    /**
     * Handle of the stop duration timer; it is null until the first subscription, and a cancelled
     * handle tells the subscribe methods to schedule a new timer.
     */
    private ScheduledFuture<?> stopTimerFuture;
    /**
     * Runs the one-second stop duration task; the remove-on-cancel policy set in the constructor
     * takes a cancelled timer out of the queue at once instead of leaving it until its next run
     * time.
     */
    private ScheduledThreadPoolExecutor stopTimerExecutor = new ScheduledThreadPoolExecutor(4);
    /**
     * Runs checkUnknownStopState with a fixed delay, so a slow pass pushes the next pass back
     * rather than overlapping it.
     */
    private ScheduledExecutorService checkExecutor= new ScheduledThreadPoolExecutor(4);
    private static UnknownStopService instance;
    /**
     * Wall-clock time of the previous timer tick in ms. Each tick adds the real gap since this
     * value, and it is reset whenever a new timer is scheduled, so the time while no timer ran is
     * not counted.
     */
    private long lastTimerTick = new Date().getTime();
    /**
     * While either set holds an entry, an unsubscribe does not cancel the timer; employee entries
     * also receive the per-tick duration increments.
     */
    private CopyOnWriteArraySet<JobOrderData> jobOrderSubscribers = new CopyOnWriteArraySet<>();
    private CopyOnWriteArraySet<PanelEmployeeDto> employeeSubscribers = new CopyOnWriteArraySet<>();
    /**
     * Job order id mapped to the id of the line stop that its derived STOP_BY, STARVED_BY,
     * BLOCKED_BY or maintenance stop refers to; isLineStopStillExisting reads it to decide whether
     * the derived stop can end.
     */
    public ConcurrentHashMap<Integer, Integer> stopIdMapRegardingToJobOrder = new ConcurrentHashMap<>();
    /**
     * Fair lock around finishUnknownStopState2, which is reached from the check thread and from
     * outside callers; a second caller waits and then finds the stop already closed and the state
     * no longer UNKNOWN_STOPPED.
     */
    private final ReentrantLock lock = new ReentrantLock(true);

    // Counts check runs modulo 9; the slower stop checks only run when it reaches 8
    int checkCycle=0;

    /**
     * Set before the out-of-working-time prompt thread starts, so later passes do not open another
     * prompt while one is pending.
     */
    boolean dialogShown=false;
    private UnknownStopService() {
        stopTimerExecutor.setRemoveOnCancelPolicy(true);
    }

    public static UnknownStopService getInstance() {
        if (instance == null) {
            instance = new UnknownStopService();
        }
        return instance;
    }

    /**
     * Creates the stop causes before scheduling, so DassConstants.stopMap holds the unknown cause
     * id by the time the first check runs one minute later; after that, each check starts one
     * second after the previous one ends.
     */
    public void startCheckScheduler() {
        loadStopCauses();
        checkExecutor.scheduleWithFixedDelay(this::checkUnknownStopState, ONE_MINUTE,  ONE_SECOND, TimeUnit.MILLISECONDS);
    }

    /**
     * Creates the plant's unknown and automatic stop causes and its PLC stop cause type when they
     * are missing. Their ids land in DassConstants.stopMap and the causes in
     * AppContext.automaticStopMap, where the checks and the counting look them up.
     */
    private void loadStopCauses() {
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            stopDb.insertUnknownStopCauseAndGetId(con);
            stopDb.insertAutomaticStopCause1AndGetId(con);
            stopDb.insertAutomaticStopCause2AndGetId(con);
            stopDb.insertAutomaticStopCause3AndGetId(con);
            stopDb.insertAutomaticMalfunctionStopCauseAndGetId(con);
            stopDb.insertAutomaticStopCause4AndGetId(con);
            stopDb.insertAutomaticStopCause5AndGetId(con);
            stopDb.insertPlcStopCauseType(con);
            stopDb.getAutoPLCStopTypeId();
            // Loads the stop cause records for every id now in stopMap and caches them by cause
            // id; setUnknownState later reads the unknown cause's cost rate and downtime threshold
            // from this cache.
            for (PanelStopCause stopCause : stopDb.getStopCausesByIds(con, new ArrayList<>(DassConstants.stopMap.values()))) {
                AppContext.automaticStopMap.put(stopCause.getStopCauseId(), stopCause);
            }
            logger.info("UnknownStopService | loadStopCauses | stopMap {}", DassConstants.stopMap);
        } catch (SQLException e) {
            logger.error("UnknownStopService | loadStopCauses | {}", e.getMessage(), e);
        } finally {
            DbUtils.closeQuietly(con);
        }
    }

    /**
     * One check pass over every workstation's job orders; it is synchronized, so passes on this
     * instance never interleave. Inside working time each order goes through three steps in a
     * fixed order: tolerance ending of unknown stops, the machine-state decision, then clearing of
     * derived stops, so each step sees the state the earlier one left. Any exception ends the
     * whole pass and is logged; checkCycle then does not advance for that pass.
     */
    private synchronized void checkUnknownStopState() {
        logger.trace("UnknownStopService checkUnknownStopState LEVEL-0");


        try {
            for(WorkStationDto2 panelWorkStationDto : AppContext.panelWorkStationList.values()) {
                boolean isWorkingTime = panelWorkStationDto.isWorkingTime();
                boolean inShift = panelManager.getShiftInfo() != null && panelManager.getShiftInfo().getShiftType().equals(ShiftTypeEnum.NORMAL);

                List<JobOrderData> jobOrderOrderList = panelWorkStationDto.getJobOrdersByWorkStation(panelWorkStationDto.getWorkStationId());
                if (jobOrderOrderList == null || jobOrderOrderList.isEmpty()) {
                    continue;
                }

                for(JobOrderData jobOrder : jobOrderOrderList) {
                    // isEndJobStarted is a workstation flag, so once ending a job has begun, every
                    // job order on that workstation is skipped.
                    if(jobOrder == null || !jobOrder.isLoaded() ||  panelWorkStationDto.isEndJobStarted() || jobOrder.getLastEventChangeTime() == null) {
                        continue;
                    }

                    // In pure manual mode a job order with nobody working on it is left alone,
                    // matching setUnknownState, which also refuses an unknown stop without
                    // employees there.
                    if(panelManager.isPureManuelMode() && jobOrder.getMyWorkingEmployees().isEmpty()){
                        continue;
                    }


                    // Outside the workstation's working time, a running machine triggers a
                    // one-time prompt and the job order is closed out by handleOutOfShiftActivity;
                    // the tolerance and mode checks are skipped for it in this pass.
                    if(!isWorkingTime ) {
                        logger.info("UnknownStopService | checkUnknownStopState | LEVEL-0.1 | isWorkingTime {}, inShift {}", isWorkingTime, inShift);
                        if(!dialogShown && jobOrder.getMachineState()== MachineStateEnum.Running) {
                            try {
                                dialogShown = true;
                                // The prompt runs on its own thread, so the check thread, which
                                // holds this object's monitor, does not wait for the user's
                                // answer; the flag is set before the thread starts, so the pass
                                // one second later cannot open a second prompt.
                                new Thread(this::showStopPromptDialog).start();
                            } catch (Exception e) {
                                logger.error("Exception", e);
                            }
                        }
                        handleOutOfShiftActivity(jobOrder);
                        continue;
                    }


                    // Tolerance before an unknown stop in the non-manual modes: the longest
                    // allowed single standby plus one cycle. Example: 30000 ms standby and 15000
                    // ms cycle give 45000 ms, so a job order in PRODUCTION with no open stop and
                    // no event for 46 s gets an unknown stop, while an unknown-stopped order whose
                    // last event is under 45 s old has that stop ended unless its machine is
                    // Closed.
                    long totalToleranceTime = jobOrder.getMaxSingleStandbyDuration() + jobOrder.getSingleCycleDuration();
                    logger.trace("UnknownStopService checkUnknownStopState LEVEL-1 jo ID {}, jobOrder.getProductionState() {}",jobOrder.getJobOrderId(),jobOrder.getProductionState());

                    handleUnknownStopTolerance(jobOrder, totalToleranceTime);

                    logger.trace("UnknownStopService checkUnknownStopState LEVEL-4 jo ID {}, jobOrder.getProductionState() {}, manuel mode {}, multiple mode {}",jobOrder.getJobOrderId(),jobOrder.getProductionState(),panelManager.isPureManuelMode(),panelManager.isMultipleSourceMode());
                    checkStopByOperationMode(panelWorkStationDto, jobOrder, totalToleranceTime);
                    finishStopIfCleared(jobOrder);
                }
            }
            // Advances once per pass, after all workstations; at 9 it wraps to 0. With the
            // one-second delay, a slow check therefore happens about every nine seconds plus the
            // time the passes take, unless setUnknownState restarts the count.
            checkCycle++;
            checkCycle %= 9;

        } catch (Exception e) {
            logger.error("Exception",e);
        }
    }

    /**
     * Milliseconds since the job order's last event change; the check loop has already skipped job
     * orders whose event time is null.
     */
    private long getStopElapsed(JobOrderData jobOrder) {
        return new Date().getTime() - jobOrder.getLastEventChangeTime().getTime();
    }

    /**
     * Builds the prompt from the log info and two labels, joined by newlines, and shows it as a
     * warning offering only the default option.
     */
    private void showStopPromptDialog() {
        dialogShown = true;
        String logInfo = AppContext.getInstance().getLogInfo();
        String alertMessage = AppContext.getInstance().getLabel("calendar-alert-1");
        String alertMessage2 = AppContext.getInstance().getLabel("calendar-msg-1");
        String messageMaster = logInfo+"\n"+alertMessage+"\n"+alertMessage2;

        int value = (int) MessageDialogs.showConfirmDialog(AppContext.getInstance().getMainFrame(),
                messageMaster, JOptionPane.WARNING_MESSAGE, JOptionPane.DEFAULT_OPTION);

        // The dialog may be shown again only after it was closed
        if (value == -1) {
            dialogShown = false;
        }
    }

    /**
     * Ends an unknown stop early when the job order's last event is more recent than the tolerance
     * and the machine is not Closed; with a Closed machine the stop stays open even if an event
     * arrived.
     */
    private void handleUnknownStopTolerance(JobOrderData jobOrder, long totalToleranceTime) throws SQLException {
        if(jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED) && getStopElapsed(jobOrder) < totalToleranceTime && !jobOrder.getMachineState().equals(MachineStateEnum.Closed) ) {
            logger.trace("UnknownStopService checkUnknownStopState LEVEL-3 jo ID {}, jobOrder.getProductionState() {}",jobOrder.getJobOrderId(),jobOrder.getProductionState());
            finishUnknownStopState2(jobOrder);
        }
    }

    /**
     * Picks the machine-state source by mode: the job order itself in pure manual mode, its
     * workstation in multiple-source mode, and the panel's first job order otherwise. After the
     * decision, an order still in PRODUCTION that has been idle too long gets an unknown stop:
     * more than two hours in manual mode, or more than the tolerance with no open stop in the
     * other modes. The manual branch skips the open-stop test, but setUnknownState returns when a
     * stop is open.
     */
    private void checkStopByOperationMode(WorkStationDto2 panelWorkStationDto, JobOrderData jobOrder, long totalToleranceTime)
            throws Exception {
        if(panelManager.isPureManuelMode()) {
            decideByMachineState(jobOrder,jobOrder.getMachineState());
            if(jobOrder.getProductionState().equals(WorkStationStateEnum.PRODUCTION)
                    && getStopElapsed(jobOrder) > TWO_HOUR) {
                startUnknownStopIfIdle(jobOrder);
            }
        } else if(panelManager.isMultipleSourceMode())
        {
            decideByMachineState(jobOrder,panelWorkStationDto.getMachineState());
            if(jobOrder.getProductionState().equals(WorkStationStateEnum.PRODUCTION)
                    && jobOrder.getCurrentStopDto() == null
                    && getStopElapsed(jobOrder) > totalToleranceTime) {
                startUnknownStopIfIdle(jobOrder);
            }

        } else {
            decideByMachineState(jobOrder,panelManager.getJobOrder1().getMachineState());
            if(jobOrder.getProductionState().equals(WorkStationStateEnum.PRODUCTION)
                    && jobOrder.getCurrentStopDto() == null
                    && getStopElapsed(jobOrder) > totalToleranceTime) {
                startUnknownStopIfIdle(jobOrder);
            }
        }
    }

    /**
     * Runs only on the slow cycle and tries to end derived stops whose cause has gone. On a
     * continuous line, a stop named after another station's stop is force-ended once the
     * referenced line stop is no longer active, and its reference is dropped. For other production
     * types the component checks are run again; they may start or keep a component stop rather
     * than report it cleared. The stop is ended only while the order is not UNKNOWN_STOPPED.
     */
    private void finishStopIfCleared(JobOrderData jobOrder) throws Exception {
        if(jobOrder.getProductionType().equals(ProductionTypeEnum.CONTINUES_LINE)){
            String lastStopReason = jobOrder.getCurrentStopDto() == null ? "" : jobOrder.getCurrentStopDto().getStopCauseName();

            if(!lastStopReason.isEmpty() && (lastStopReason.contains("STARVED_BY_") || lastStopReason.contains("BLOCKED_BY_") ||
                    lastStopReason.contains("STOP_BY_")|| lastStopReason.contains("MAINTENANCE_STARVED_BY_")) && checkCycle==8){
                boolean lineStopExists = isLineStopStillExisting(jobOrder);
                if(!lineStopExists){
                    resumeRunningState(jobOrder, true);
                    stopIdMapRegardingToJobOrder.remove(jobOrder.getJobOrderId());
                }
            }
        }else{
            String lastStopReason = jobOrder.getCurrentStopDto() == null ? "" : jobOrder.getCurrentStopDto().getStopCauseName();
            if(!lastStopReason.isEmpty())
            {
                if((lastStopReason.contains("STARVED_BY_") || lastStopReason.contains("BLOCKED_BY_")
                        || lastStopReason.contains("STOP_BY_")|| lastStopReason.contains("MAINTENANCE_STARVED_BY_")
                        || jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED)) && checkCycle==8 ) {
                    // isNonLineComponentWaiting returns true when a component or stock shortage
                    // still exists, and it has then tried to start or keep the matching stop; the
                    // UNKNOWN_STOPPED test leaves an open unknown stop to the tolerance and
                    // machine-state checks.
                    boolean waitingForComponentExits = isNonLineComponentWaiting(jobOrder);
                    if (!waitingForComponentExits && !jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED)) {
                        logger.info("1 - finish stop there is no blocking or starvation exist ");
                        resumeRunningState(jobOrder, false);
                    }
                }

                // Checks a WAITING_FOR_WS_COMPONENT_ stop again through
                // handleComponentStopsNonContinuous, since the production type here is never
                // CONTINUES_LINE; the stop ends once that check reports nothing to wait for.
                if(lastStopReason.contains("WAITING_FOR_WS_COMPONENT_") && checkCycle==8  )
                {
                    boolean waitingForComponentExits = isWaitingForComponentExit(jobOrder);
                    if (!waitingForComponentExits && !jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED)) {
                        logger.info("1 - finish stop there is no ws component missing exist ");
                        resumeRunningState(jobOrder, false);
                    }
                }
            }
        }
    }

    /**
     * Tells whether the line stop referenced by this job order's derived stop is still open. With
     * no recorded reference, or on a database error, it answers true, so the derived stop is kept
     * rather than ended for lack of information.
     */
    private boolean isLineStopStillExisting(JobOrderData jobOrderData) {
        try{

            if(!stopIdMapRegardingToJobOrder.containsKey(jobOrderData.getJobOrderId()) || stopIdMapRegardingToJobOrder.get(jobOrderData.getJobOrderId())==null){
               return true;
            }

            int stopId=stopIdMapRegardingToJobOrder.get(jobOrderData.getJobOrderId());

            return StopService.getInstance().isStopActive(stopId);



        }catch(SQLException e){
            e.printStackTrace();
            logger.error("SQLException in isSameStopStillExistForLine: {}", e.getMessage(), e);
        }

       return true;
    }

    /**
     * Turns the machine state into a production state. Running ends the unknown stop and derived
     * or automatic stops and reopens a CLOSED order. StandBy reopens a CLOSED order in a normal
     * shift; outside one, it finishes the stops and closes the order unless it is waiting or its
     * workstation is in working time. Closed tries an unknown stop on the slow cycle in a normal
     * shift, and otherwise hands over to the out-of-shift handling. Any other state changes
     * nothing.
     */
    private void decideByMachineState(JobOrderData jobOrder, MachineStateEnum machineState) throws Exception {

        logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 1 | jo ID: {}, machineState: {}", jobOrder.getJobOrderId(), machineState.name());
        if (machineState == MachineStateEnum.Running) {
            logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 2 | Running");
            if (panelManager.isPureManuelMode()) {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 3 | PureManuelMode");
                handleManualModeStop(jobOrder);
            } else {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 3 | Not PureManuelMode");
                // resumeRunningState always closes an open unknown stop, but it finishes other
                // stops only when their name or cause id marks them as derived, component or
                // automatic; any other stop stays open.
                if (jobOrder.getCurrentStopDto() != null) {
                    logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 4 | Finish Stop");
                    resumeRunningState(jobOrder, false);
                }
                if (jobOrder.isLoaded() && jobOrder.getProductionState().equals(WorkStationStateEnum.CLOSED)) {
                    logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 5 | Set Production");
                    jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
                    panelManager.updateJobOrderState(jobOrder, WorkStationStateEnum.PRODUCTION, "setRunningStateAndFinishStop");
                }
            }
        } else if (machineState == MachineStateEnum.StandBy) {
            logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 6 | StandBy");
            // During a normal shift a standby machine touches no stop; only a CLOSED order is
            // moved back to PRODUCTION.
            if (panelManager.getShiftInfo() != null && panelManager.getShiftInfo().getShiftType().equals(ShiftTypeEnum.NORMAL)) {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 10 | Shift Exists");
                if (jobOrder.isLoaded() && jobOrder.getProductionState().equals(WorkStationStateEnum.CLOSED)) {
                    logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 11 | Set Production");
                    jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
                    panelManager.updateJobOrderState(jobOrder, WorkStationStateEnum.PRODUCTION, "checkUnknownStopState");
                }

            } else {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 7 | No Shift/Not Normal | ShiftInfo: {}", panelManager.getShiftInfo());
                if (jobOrder.getCurrentStopDto() != null) {
                    logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 8 | Finish Stop");
                    // finishUnknownStopState2 closes the unknown stop rows and clears the stop;
                    // JobOrderService.finishStop is then called for the job order with no end
                    // date.
                    finishUnknownStopState2(jobOrder);
                    JobOrderService.getInstance().finishStop(jobOrder, null);
                }
                if (!jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB)  && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                        && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY) && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)
                        && !AppContext.panelWorkStationList.get(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).isWorkingTime() ) {
                    logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 9 | Set Closed");
                    jobOrder.setProductionState(WorkStationStateEnum.CLOSED);
                    panelManager.updateJobOrderState(jobOrder, WorkStationStateEnum.CLOSED, "checkUnknownStopState");
                }
            }
        } else if (machineState == MachineStateEnum.Closed)
        {
            logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 12 | Closed");
            if (panelManager.getShiftInfo() != null && panelManager.getShiftInfo().getShiftType().equals(ShiftTypeEnum.NORMAL)) {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 143 | Shift Exists");
                // Only on the slow cycle, so a Closed machine in a normal shift waits for that
                // pass before an unknown stop is tried; orders already STOPPED or UNKNOWN_STOPPED
                // are skipped, and startUnknownStopIfIdle may still refuse when its state source
                // reports Running.
                if (!jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED) && !jobOrder.getProductionState().equals(WorkStationStateEnum.STOPPED)
                &&  checkCycle== 8 ) {
                    logger.info("UnknownStopService | decideRegardingToMachineState | Level - 15 | Start Unknown Stop | jo ID: {}", jobOrder.getJobOrderId());
                    startUnknownStopIfIdle(jobOrder);
                }
            } else {
                logger.trace("UnknownStopService | decideRegardingToMachineState | Level - 13 | No Shift/Not Normal");
                handleOutOfShiftActivity(jobOrder);
            }
        }
    }

    /**
     * Closes out a job order whose machine is Closed or StandBy. An open stop is finished as of
     * the previous shift's end when that end is known, and with no date otherwise, and the order
     * moves to CLOSED. Orders waiting for job, labour, quality or maintenance are left untouched,
     * and a Running machine changes nothing.
     */
    private void handleOutOfShiftActivity(JobOrderData jobOrder) throws Exception {
        logger.info("UnknownStopService | outOfShiftActivity | Level - 1 | ShiftInfo: {}", panelManager.getShiftInfo());
        if(jobOrder.getMachineState() == MachineStateEnum.Closed || jobOrder.getMachineState() == MachineStateEnum.StandBy) {
            if (!jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB) && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                    && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY) && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)) {
                if (jobOrder.getCurrentStopDto() != null) {
                    logger.info("UnknownStopService | outOfShiftActivity | Level - 2 | Finish Stops");
                    finishUnknownStopState2(jobOrder);
                    ShiftInfo oldShift = panelManager.getOldShiftInfo();
                    JobOrderService.getInstance().finishStop(jobOrder, (oldShift != null && oldShift.getShiftEndDate() != null
                            ? oldShift.getShiftEndDate().toDate() : null));
                }
                if (!jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB) && !jobOrder.getProductionState().equals(WorkStationStateEnum.CLOSED)) {
                    logger.info("UnknownStopService | outOfShiftActivity | Level - 3 | Set Closed | ShiftInfo: {}", panelManager.getShiftInfo());
                    jobOrder.setProductionState(WorkStationStateEnum.CLOSED);
                    panelManager.updateJobOrderState(jobOrder, WorkStationStateEnum.CLOSED, "checkUnknownStopState");
                }
            }
        }
    }

    /**
     * Running machine in pure manual mode. An unknown stop whose last event is under two hours old
     * is ended and a CLOSED order reopened. During a normal shift only a CLOSED order is reopened.
     * Outside a normal shift the unknown and current stops are finished, and the order is closed
     * under the same waiting-state and working-time rules as the StandBy case.
     */
    private void handleManualModeStop(JobOrderData jobOrder) throws Exception {
        // Example: a last event 90 minutes ago gives 5400000 ms, under TWO_HOUR's 7200000, so the
        // unknown stop is ended; at 130 minutes this branch is skipped and the shift decides.
        if(jobOrder.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED) && getStopElapsed(jobOrder) < TWO_HOUR) {
            if (jobOrder.getCurrentStopDto() != null) {
                resumeRunningState(jobOrder, false);
            }
            if (jobOrder.isLoaded() && jobOrder.getProductionState().equals(WorkStationStateEnum.CLOSED)) {
                jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
                panelManager.updateJobOrderState(jobOrder, WorkStationStateEnum.PRODUCTION, "setRunningStateAndFinishStop");
            }
        } else if (panelManager.getShiftInfo() != null && panelManager.getShiftInfo().getShiftType().equals(ShiftTypeEnum.NORMAL)) {

            if (jobOrder.isLoaded() && jobOrder.getProductionState().equals(WorkStationStateEnum.CLOSED)) {
               jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
               panelManager.updateJobOrderState(jobOrder,  WorkStationStateEnum.PRODUCTION, "checkUnknownStopState");
       }

        } else {
            finishUnknownStopState2(jobOrder);
            logger.info("UnknownStopService genericSourceOfMachineState Finish Stop called machine state Standby and Not in Shift. shift info is {},", panelManager.getShiftInfo());
            JobOrderService.getInstance().finishStop(jobOrder, null);
       if(!jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB)  && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
               && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY) && !jobOrder.getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)
               && !AppContext.panelWorkStationList.get(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).isWorkingTime()) {

                jobOrder.setProductionState(WorkStationStateEnum.CLOSED);
                panelManager.updateJobOrderState(jobOrder,  WorkStationStateEnum.CLOSED, "checkUnknownStopState");
            }

        }
    }

    /**
     * Decides whether the job order must wait on another station or a missing component; it starts
     * the matching stop as a side effect and returns true when it does. STANDARD production on an
     * external job never waits. Continuous lines look at the line's current stops first and fall
     * back to components; other types go straight to the component and stock checks. A database
     * error on a continuous line reports no waiting, so setUnknownState then goes on to record an
     * unknown stop.
     */
    private boolean isWaitingForComponentExit(JobOrderData jobOrder1) {

        if(ProductionTypeEnum.STANDARD.equals(jobOrder1.getProductionType()) && JobOrderPositionStatusEnum.EXTERNAL_JOB.equals(jobOrder1.getPositionStatus())){
            return false;
        }

        List<JobOrderStockState> usedStockList = jobOrder1.getStockToUseList();
        if(ProductionTypeEnum.CONTINUES_LINE.equals(jobOrder1.getProductionType())) {



            try {
                logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-1 started");
                List<PanelStopCause> currentStopsForContinuesLine = StopService.getInstance().getCurrentStopsForContinuesLine2(jobOrder1.getProdOrderId(), jobOrder1.getJobOrderOperationId());
                if (currentStopsForContinuesLine != null && !currentStopsForContinuesLine.isEmpty()) {
                    logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-2 currentStopsForContinuesLine size: {}", currentStopsForContinuesLine.size());
                    // Only the first listed stop is handled: the maintenance, non-automatic and
                    // automatic branches together cover every stop and each of them returns.
                    for(PanelStopCause currentStop:currentStopsForContinuesLine) {
                        int referenceStopId = 0;

                        if (currentStop.getStopId() != null) {
                            // Remembers the referenced stop, so isLineStopStillExisting can later
                            // end the derived stop once this one closes; a stop without an id
                            // leaves referenceStopId at 0 and keeps any earlier reference.
                            stopIdMapRegardingToJobOrder.put(jobOrder1.getJobOrderId(), currentStop.getStopId());
                            referenceStopId = currentStop.getStopId();
                            logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-3  referenceStopId: {}",referenceStopId);

                        }

                        if (EmployeeGenericGroupTypeEnum.MAINTENANCE.equals(currentStop.getGroupType())) {
                            // Example: a maintenance stop "Motor" at station "Press" gives
                            // "MAINTENANCE_STARVED_BY__Press_Motor"; createStopCause returns the
                            // cause id for that name, or -1 on error.
                            String stopCauseName = "MAINTENANCE_STARVED_BY__" + currentStop.getWorkstationName() + "_" + currentStop.getStopCauseName();
                            int stopCauseId = createStopCause(stopCauseName);
                            JobOrderService.getInstance().startStop(stopCauseId, stopCauseName, currentStop.isPlanned(), jobOrder1, referenceStopId);
                            logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-4 stopCauseName {}", stopCauseName);
                            return true;

                        } else if (!isAutomaticStopCause(currentStop)) {
                            String stopCauseName = "STOP_BY__" + currentStop.getWorkstationName() + "_" + currentStop.getStopCauseName();
                            int stopCauseId = createStopCause(stopCauseName);
                            JobOrderService.getInstance().startStop(stopCauseId, stopCauseName, currentStop.isPlanned(), jobOrder1, referenceStopId);
                            logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-5 stopCauseName {}", stopCauseName);
                            return true;
                        }
                        else if (isAutomaticStopCause(currentStop)){
                            logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-6 isAutomaticStopCause ");
                            startStarvedOrBlockedStop(jobOrder1, currentStop, referenceStopId);
                            return true;
                        }

                    }

                } else {


                    // With no line stops, an external job does not wait, while any other job order
                    // goes on to the component check.
                    if(JobOrderPositionStatusEnum.EXTERNAL_JOB.equals(jobOrder1.getPositionStatus()))
                    {
                        return false;
                    }

                    logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE LEVEL-7 there is no stop in line ");
                    return startContinuousLineComponentStop(jobOrder1, usedStockList);

                }
            }catch(SQLException e){
                logger.error("SQLException in checkWaitingForComponentExits: {}", e.getMessage(), e);
            }

        } else{
            try{
                return handleComponentStopsNonContinuous(jobOrder1, usedStockList);
            }catch(Exception e){
                logger.error("Exception in checkWaitingForComponentExits: {}", e.getMessage(), e);
            }
        }

        return false;
    }

    /**
     * True when the stop's cause id equals one of the causes registered in DassConstants.stopMap
     * under the listed keys, the unknown cause at -1 among them; such stops become STARVED or
     * BLOCKED stops rather than STOP_BY stops.
     */
    private boolean isAutomaticStopCause(PanelStopCause stopCause) {
        return stopCause.getStopCauseId() == DassConstants.stopMap.get(-1) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999998) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999996) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999995) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999585) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999586) ||
                stopCause.getStopCauseId() == DassConstants.stopMap.get(999997);
    }

    /**
     * Finds this job order's order number among the job orders of its production order; without
     * it, or when the two numbers compare equal, no stop is started. The stop is always started as
     * unplanned and refers to the line stop.
     */
    private void startStarvedOrBlockedStop(JobOrderData jobOrder1, PanelStopCause currentStop, int referenceStopId) {
        String jobOrderOrderNo = jobOrder1.getProductionOrderDetailDto().getJobOrderList().stream().filter(j->j.getJobOrderId() == jobOrder1.getJobOrderId()).map(ResponseJobOrderDto::getOrderNo).findFirst().orElse(null);
        if(jobOrderOrderNo != null){
            String stopCauseName="";
            // Plain string comparison of order numbers: "A2" against this order's "A1" compares
            // greater and gives STARVED_BY__, while "A1" against "A2" gives BLOCKED_BY__.
            if(currentStop.getJobOrderNo().compareTo(jobOrderOrderNo) > 0){
                stopCauseName = "STARVED_BY__"+currentStop.getWorkstationName()+"_"+currentStop.getStopCauseName();
            }else if(currentStop.getJobOrderNo().compareTo(jobOrderOrderNo) < 0){
                stopCauseName = "BLOCKED_BY__"+currentStop.getWorkstationName()+"_"+currentStop.getStopCauseName();
            }

            if(!stopCauseName.isEmpty()){

                int stopCauseId = createStopCause(stopCauseName);
                JobOrderService.getInstance().startStop(stopCauseId, stopCauseName, false, jobOrder1, referenceStopId);

                logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE-{} LEVEL-4 started stopCauseName {}", stopCauseName.contains("STARVED_BY_") ? "STARVED_BY_" : "BLOCKED_BY_", stopCauseName);
            }
        }
    }

    /**
     * Starts a stop for the first component, of a type other than 9, that has no workstation
     * components; the stop names the stock's workstation when the repository knows it, and true is
     * returned. A component that does have workstation components runs the stock shortage check
     * instead, and its result is not used here. Type-9 components without workstation components
     * are passed over.
     */
    private boolean startContinuousLineComponentStop(JobOrderData jobOrder1, List<JobOrderStockState> usedStockList) {

        for (JobOrderStockState aComponent : usedStockList) {
            if(DesktopUtils.isListEmpty(aComponent.getWorkStationComponentList()) ){


                if (aComponent.getStockTypeId() != 9) {
                    String workstationName = JobOrderOperationRepository.getInstance().findWorkstationNameByStockId(aComponent.getStockId());
                    if (workstationName != null) {
                        startWorkstationComponentStop(jobOrder1, aComponent, workstationName);
                        logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE-WAITING_FOR_COMPONENT LEVEL-5 started stopCauseName {}", workstationName);
                    }
                    else {
                        logger.info("UnknownStopService checkWaitingForComponentExits CONTINUES_LINE-WAITING_FOR_COMPONENT LEVEL-6 Workstation component list is not exist");
                        startStockMissingStop(jobOrder1, aComponent);
                    }
                    return true;
                }
            }
            else{
                handleStockShortage(jobOrder1);
            }
        }
        return false;
    }

    /**
     * If any stock on the list is of type 1 or 2 and not under stock control, no component stop is
     * considered. Otherwise the first component without workstation components gets a stop, and
     * the shortage check always runs afterwards; only its result is returned, so a stop started in
     * the loop does not by itself make the result true.
     */
    private boolean handleComponentStopsNonContinuous(JobOrderData jobOrder1, List<JobOrderStockState> usedStockList) {

        if(usedStockList!=null && !usedStockList.isEmpty() && usedStockList.stream().anyMatch(k -> k.getStock() != null && !k.getStock().isStockControl() && (k.getStockTypeId()==1||k.getStockTypeId()==2))){
            return false;
        }

        if (usedStockList != null && !usedStockList.isEmpty()) {
            for (JobOrderStockState aComponent : usedStockList) {
                if(!DesktopUtils.isListEmpty(aComponent.getWorkStationComponentList()) ){
                    continue;
                }
                // Types other than 9 use the stock's own workstation and end the loop whether or
                // not a name was found; type 9 asks for the next workstation and moves on to the
                // next component when none exists or the lookup throws.
                if (aComponent.getStockTypeId() != 9) {
                    String workstationName = JobOrderOperationRepository.getInstance().findWorkstationNameByStockId(aComponent.getStockId());
                    if (workstationName != null) {
                        startWorkstationComponentStop(jobOrder1, aComponent, workstationName);

                    } else {
                        logger.info("UnknownStopService checkWaitingForComponentExits LEVEL-2 Workstation component list is not exist");
                        startStockMissingStop(jobOrder1, aComponent);
                    }
                    break;
                }
                try {
                    String workstationName = JobOrderOperationRepository.getInstance().findNextWorkstationName(jobOrder1.getJobOrderId());
                    if (workstationName == null)
                        continue;

                    logger.info("UnknownStopService checkWaitingForComponentExits LEVEL-1 Workstation component list is not exist");
                    startWorkstationComponentStop(jobOrder1, aComponent, workstationName);
                } catch (Exception e1) {
                    logger.error("Exception in handleNonContinuousLineCase: {}", e1.getMessage(), e1);
                    continue;
                }
                break;
            }
            return handleStockShortage(jobOrder1);
        }
        return false;
    }

    /**
     * Non-line variant that looks only at type-9 components without workstation components. If the
     * job order has a next workstation, a component stop starts and true is returned. Without one,
     * a workstation found for the stock ends the loop without a stop, and finding none moves to
     * the next component. The stock shortage check then decides the result, and an empty stock
     * list gives false.
     */
    private boolean isNonLineComponentWaiting(JobOrderData jobOrder1) {
        if(jobOrder1.getProductionType().equals(ProductionTypeEnum.STANDARD) && JobOrderPositionStatusEnum.EXTERNAL_JOB.equals(jobOrder1.getPositionStatus()))
        {
            return false;
        }

        List<JobOrderStockState> usedStockList = jobOrder1.getStockToUseList();
        if (!usedStockList.isEmpty()) {
            for (JobOrderStockState aComponent :usedStockList) {
                if (aComponent.getStockTypeId() == 9 && DesktopUtils.isListEmpty(aComponent.getWorkStationComponentList())) {
                    try {
                            String workstationName = JobOrderOperationRepository.getInstance().findNextWorkstationName(jobOrder1.getJobOrderId());
                        if (workstationName == null) {
                            workstationName = JobOrderOperationRepository.getInstance().findWorkstationNameByStockId(aComponent.getStockId());
                            if(workstationName==null){
                                continue;
                            }
                            break;
                        }
                        logger.info("Workstation component list is not exist");
                        startWorkstationComponentStop(jobOrder1, aComponent, workstationName);
                        return true;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
            return handleStockShortage(jobOrder1);
        }
        return false;
    }

    /**
     * Starts a stop naming the workstation that should supply the component. Without a workstation
     * name, it falls back to a child operation that is PROCESSING and produces this stock, and
     * caches that name per stock id. No new stop starts while the current stop's name already
     * contains the same cause text, so repeated passes do not restart it. The stop has no
     * referenced stop.
     */
    private void startWorkstationComponentStop(JobOrderData jobOrder, JobOrderStockState stockData, String workstationName) {
        String stopCause = DesktopUtils.buildWaitingComponentStatus(stockData.getStockName());
        if(workstationName == null && !DesktopUtils.isListEmpty(jobOrder.getChildJobOperations())) {
            JobOrderOperationDto jobProduceComponent = jobOrder.getChildJobOperations().stream().filter(item -> item.getOperationStatus().equals(JobOrderOperationStatusEnum.PROCESSING) &&
                            item.getJobOrderStockProduceList().stream().anyMatch(i1->i1.getStockId() == stockData.getStockId())).findFirst().orElse(null);
            if(jobProduceComponent != null) {
                workstationName = jobProduceComponent.getWorkStationName();
                jobOrder.getMyCompProviderJobWorkstationMap().put(stockData.getStockId(),workstationName);
            }
        }
        if(workstationName != null)
            stopCause = DesktopUtils.buildBlockedStatus(false, workstationName);
        String lastStopReason = jobOrder.getCurrentStopDto() == null ? "" : jobOrder.getCurrentStopDto().getStopCauseName();
        if (lastStopReason.contains(stopCause))
            return;
        Connection con = ConnectionPool.getConnection();
        try{

            int stopCauseId = StopService.getInstance().insertStockCause(con, stopCause);
            if(stopCauseId == 0)
            {
                stopCauseId = StopService.getInstance().getLastStopCauseId2(con,stopCause);
            }
            JobOrderService.getInstance().startStop(stopCauseId, stopCause, false, jobOrder, null);
            logger.info("Workstation component stop reason started for {}",stockData.getStockName());

        } catch (Exception e) {
            logger.error("startWorkstationComponentMissingStop() error {}",e.getMessage());
        }finally
        {
            try {DbUtils.close(con);} catch (Exception e) {logger.error("startWorkstationComponentMissingStop() final block",e);}
        }
    }

    /**
     * Only job orders with STANDARD position status are checked. Example: needed 10, quantity 6
     * and workstation components summing to 4 give 6 >= 4, 4 < 10 and 6 < 10, so the stock is
     * short; with components summing to 7 the first test fails. The first short stock gets a stop
     * named by the next workstation, else by the stock's workstation, else a stock-missing stop,
     * and true is returned even if starting the stop threw.
     */
    private boolean handleStockShortage(JobOrderData jobOrder) {
        if (!jobOrder.getPositionStatus().equals(JobOrderPositionStatusEnum.STANDARD))
             return false;

        for (JobOrderStockState stockData : jobOrder.getStockToUseList()) {
            double totalWsQuantity = 0;
            if (stockData.getWorkStationComponentList() != null) {
                totalWsQuantity = stockData.getWorkStationComponentList().stream().mapToDouble(WorkStationComponentDto::getQuantity).sum();
            }
            if (stockData.getQuantity() >= totalWsQuantity && totalWsQuantity < stockData.getNeededQuantity() && stockData.getQuantity() < stockData.getNeededQuantity()) {
                String workstationName = null;
                try {
                    workstationName = JobOrderOperationRepository.getInstance().findNextWorkstationName(jobOrder.getJobOrderId());
                    if (workstationName != null) {
                        startWorkstationComponentStop(jobOrder, stockData, workstationName);
                    } else {
                        workstationName = JobOrderOperationRepository.getInstance().findWorkstationNameByStockId(stockData.getStockId());
                        if(workstationName!=null) {
                            startWorkstationComponentStop(jobOrder,stockData,workstationName);
                        }
                        else {
                            startStockMissingStop(jobOrder, stockData);
                        }
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Same flow as startWorkstationComponentStop, but it checks the cached provider workstation
     * first. When a workstation is known, the stop is named as waiting for that workstation rather
     * than blocked by it; without one, it is named after the missing stock.
     */
    private void startStockMissingStop(JobOrderData jobOrder, JobOrderStockState stockData) {
        String stopCause = DesktopUtils.buildWaitingComponentStatus(stockData.getStockName());
        String workstationName = jobOrder.getMyCompProviderJobWorkstationMap().get(stockData.getStockId());
        if( workstationName == null && !DesktopUtils.isListEmpty(jobOrder.getChildJobOperations())) {
            JobOrderOperationDto jobProduceComponent = jobOrder.getChildJobOperations().stream().filter(item -> item.getOperationStatus().equals(JobOrderOperationStatusEnum.PROCESSING) &&
                            item.getJobOrderStockProduceList().stream().anyMatch(i1->i1.getStockId() == stockData.getStockId())).findFirst().orElse(null);
            if(jobProduceComponent != null) {
                workstationName = jobProduceComponent.getWorkStationName();
                jobOrder.getMyCompProviderJobWorkstationMap().put(stockData.getStockId(),workstationName);
            }
        }
        if(workstationName != null)
            stopCause = DesktopUtils.buildWaitingWorkstationStatus(workstationName);
        String lastStopReason = jobOrder.getCurrentStopDto() == null ? "" : jobOrder.getCurrentStopDto().getStopCauseName();
        if (lastStopReason.contains(stopCause))
            return;
        Connection con = ConnectionPool.getConnection();
        try{
            int stopCauseId = StopService.getInstance().insertStockCause(con, stopCause);
            if(stopCauseId == 0)
            {
                stopCauseId = StopService.getInstance().getLastStopCauseId2(con,stopCause);
            }
            JobOrderService.getInstance().startStop(stopCauseId, stopCause, false, jobOrder, null);
            logger.info("UnknownStopService startWorkstationComponentMissingStop Workstation component stop reason started for {}",stockData.getStockName());

        } catch (Exception e) {
             logger.error("UnknownStopService startWorkstationComponentMissingStop() error {}",e.getMessage());
        }finally
        {
            try {DbUtils.close(con);} catch (Exception e) {logger.error("UnknownStopService startWorkstationComponentMissingStop() final block",e);}
        }
    }

    /**
     * Returns the id of the stop cause with this name after trying to insert it; a 0 from the
     * insert makes the id be read back by name through getLastStopCauseId2, and any failure yields
     * -1, which callers pass to startStop unchanged.
     */
    private int createStopCause(String stopCause) {
        Connection con = ConnectionPool.getConnection();
        try{
            int stopCauseId = StopService.getInstance().insertStockCause(con, stopCause);
            if(stopCauseId == 0)
            {
                stopCauseId = StopService.getInstance().getLastStopCauseId2(con,stopCause);
            }
            logger.info("checkAndCreateStopCause stopCause{}",stopCause);
            return stopCauseId ;

        } catch (Exception e) {
            logger.error("checkAndCreateStopCause() error {}",e.getMessage());
            return -1 ;
        }finally
        {
            try {DbUtils.close(con);} catch (Exception e) {logger.error("checkAndCreateStopCause() final block",e);}
        }
    }

    /**
     * Refuses to start an unknown stop while the relevant machine is Running. In manual counting
     * mode, the machine state of the job order's workstation is used when that workstation is in
     * the panel list; otherwise the panel's first job order's machine state is used.
     */
    private void startUnknownStopIfIdle(JobOrderData jobOrder1) {
        if(jobOrder1 == null)
            return;
        if (panelManager.isManuelCountingMode() && jobOrder1.getJobOrderOperationDetailDto() != null &&
                AppContext.panelWorkStationList.get(jobOrder1.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()) != null) {
            if (AppContext.panelWorkStationList.get(jobOrder1.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).
                    getMachineState().equals(MachineStateEnum.Running))
                return;
        } else if (panelManager.getJobOrder1().getMachineState().equals(MachineStateEnum.Running))
            return;
        setUnknownState(jobOrder1);
    }


    /**
     * Starts an unknown stop only when the database is reachable and the job order is not in
     * setup, not already stopped and has no open stop. A wait found by isWaitingForComponentExit
     * comes first: its stop was started there, and checkCycle restarts at 0, which delays the next
     * slow check. Otherwise one stop row is recorded per working employee, or one without an
     * employee; the job order then subscribes to the timer, and UNKNOWN_STOPPED is published.
     */
    private void setUnknownState(JobOrderData jobOrder1) {
        logger.debug("setUnknownState LEVEL-5");
        if (!panelManager.isDbConnection()) {
            return;
        }
        if (jobOrder1.getProductionState().equals(WorkStationStateEnum.SETUP) ||
                jobOrder1.getMachineState().equals(MachineStateEnum.Setup) ||
                jobOrder1.getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                jobOrder1.getProductionState().equals(WorkStationStateEnum.UNKNOWN_STOPPED) ||
                jobOrder1.getProductionState().equals(WorkStationStateEnum.STOPPED) ||
                jobOrder1.getCurrentStopDto() != null) {
            return;
        }
        if (isWaitingForComponentExit(jobOrder1)) {
            checkCycle = 0;
            return;
        }

        try {
            int workStationId = panelManager.getWorkstationId();
            if(jobOrder1.getJobOrderOperationDetailDto() != null && jobOrder1.getJobOrderOperationDetailDto().getWorkStation() != null){
                // The job order's own workstation takes precedence over the panel's default
                // workstation id.
                workStationId = jobOrder1.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
            }
            Date startDate = new Date();
            logger.info("setUnknownState LEVEL-5.1");
            PanelStopCause panelStopCause= AppContext.automaticStopMap.get(DassConstants.stopMap.get(-1));
            double costRate= 0.0;
            if(panelStopCause!=null)
            {
                costRate=panelStopCause.getCostRate();
            }
            HashMap<Integer,StopDuration> innerMapOfUnknownStopMap = new HashMap<>();
            // In pure manual mode an order without working employees gets no unknown stop,
            // matching the same test in the check loop.
            if(panelManager.isPureManuelMode() && jobOrder1.getMyWorkingEmployees().isEmpty()){
                return;
            }



            // One row per employee; all rows share one inner map, so finishUnknownStopState2
            // closes them together by their ids.
            if(jobOrder1.getMyWorkingEmployees() != null && !jobOrder1.getMyWorkingEmployees().isEmpty())
            {
                for(PanelEmployeeDto employee : jobOrder1.getMyWorkingEmployees())
                {
                    if(employee == null)
                        continue;
                    Integer employeeId= employee.getEmployeeId();
                   recordUnknownStop(jobOrder1, employeeId, startDate, costRate, employee, workStationId, innerMapOfUnknownStopMap, panelStopCause);

                }
            } else {
                Integer employeeId= null;
                PanelEmployeeDto employee = null;
               recordUnknownStop(jobOrder1, employeeId, startDate, costRate, employee, workStationId, innerMapOfUnknownStopMap, panelStopCause);

            }

            // Subscribing after the rows exist starts the timer if needed and resets the
            // workstation's last stop duration, so the downtime alert counts from this stop.
            subscribeJobOrder(jobOrder1);
            panelManager.updateJobOrderState(jobOrder1, WorkStationStateEnum.UNKNOWN_STOPPED, "checkUnknownStopState");
           } catch (SQLException exception) {
            logger.error("setUnknownState {}",exception.getMessage());
        }
    }


    /**
     * Inserts one unknown stop row with the unknown cause, the produced cycle quantity and the
     * machine state. It mirrors the row in a StopDuration, marked automatic and unplanned and
     * lowering both employee and job performance, which becomes the job's current stop; with
     * several employees, the last employee's record remains current. A given employee is marked
     * stopped and subscribed to the timer. The inner map is stored under the operation id on every
     * call.
     */
    private void recordUnknownStop(JobOrderData jobOrder1, Integer employeeId, Date startDate, double costRate, PanelEmployeeDto employee, int workStationId, HashMap<Integer, StopDuration> innerMapOfUnknownStopMap, PanelStopCause panelStopCause) throws SQLException {
        String explanation = "";
        int generatedId = stopDb.insertStop2(employeeId, jobOrder1.getJobOrderId(), jobOrder1.getJobOrderOperationId(), panelManager.getShiftId(), DassConstants.stopMap.get(-1), jobOrder1.getJobOrderOperationDetailDto().getWorkStationId(),
                jobOrder1.getProducedCycleQuantity(), EmployeeGenericGroupTypeEnum.PRODUCTION, startDate, true, true, true, false, costRate, jobOrder1.getCostCurrency(),
                jobOrder1.getMachineState(), explanation, null, false, null);
        StopDuration stopDurationDto = new StopDuration();

        stopDurationDto.setStopId(generatedId);
        stopDurationDto.setJobOrderOperationId(jobOrder1.getJobOrderOperationDetailDto().getJobOrderOperationId());
        stopDurationDto.setStopCauseId(DassConstants.stopMap.get(-1));
        // The plant's configured unknown cause name is used when set, else UNKNOWN_STOPPED; the
        // employee record below always gets UNKNOWN_STOPPED.
        stopDurationDto.setStopCauseName(!panelManager.getUnknownStopCauseName().isBlank() ? panelManager.getUnknownStopCauseName() : "UNKNOWN_STOPPED");
        stopDurationDto.setPlantId(panelManager.getPlantId());
        stopDurationDto.setWorkstationId(workStationId);
        stopDurationDto.setDecreaseEmpPerformance(true);
        stopDurationDto.setDecreaseJobPerformance(true);
        stopDurationDto.setStartTime(startDate);
        stopDurationDto.setStopTypeGroup(EmployeeGenericGroupTypeEnum.PRODUCTION);
        stopDurationDto.setPlanned(false);
        // 0 stands for no employee in the StopDuration, while the row itself was inserted with a
        // null employee id.
        stopDurationDto.setEmployeeId(employeeId == null ? 0 : employeeId);
        stopDurationDto.setAutomaticStop(true);
        stopDurationDto.setDowntimeThreshold(panelStopCause != null ? panelStopCause.getDowntimeThreshold() : null);


        jobOrder1.setCurrentStopDto(stopDurationDto);
        jobOrder1.setProductionState(WorkStationStateEnum.UNKNOWN_STOPPED);
        if(employee != null) {
            employee.setStopId(generatedId);
            employee.setStopCauseId(DassConstants.stopMap.get(-1));
            employee.setStopReason("UNKNOWN_STOPPED");
            employee.setPlannedStop(false);
            employee.setJobOrderState(WorkStationStateEnum.UNKNOWN_STOPPED);
            employee.setWorkStationId(workStationId);
            subscribeEmployee(employee);

        }
        innerMapOfUnknownStopMap.put(generatedId, stopDurationDto);
        unknownStopMap.put(jobOrder1.getJobOrderOperationDetailDto().getJobOrderOperationId(), innerMapOfUnknownStopMap );


    }

    /**
     * Closes the job order's open unknown stop under the fair lock, returning at once for an
     * unloaded order or one not in UNKNOWN_STOPPED. Each recorded stop with the unknown cause gets
     * the current time as its finish, written through the machine update for MACHINE and LINE
     * workstations and the generic update otherwise. Only when stops were recorded for the
     * operation does the order return to PRODUCTION with its stop and employees reset; with none
     * recorded, it stays UNKNOWN_STOPPED.
     */
    public void finishUnknownStopState2(JobOrderData jobOrder) throws SQLException {
        lock.lock();
        try {
            logger.info("UnknownStopService finishUnknownStopState LEVEL-1 ");
            if (!jobOrder.isLoaded())
                return;
            if(jobOrder.getProductionState() != WorkStationStateEnum.UNKNOWN_STOPPED) {
                return;
            }

            int workStationId = panelManager.getWorkstationId();
            if(jobOrder.getJobOrderOperationDetailDto() != null && jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null){
                workStationId = jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
            }

            logger.info("UnknownStopService finishUnknownStopState LEVEL-2 StopDurationDto {}", jobOrder.getCurrentStopDto());
            Date finishDate = new Date();
            if (this.unknownStopMap.containsKey(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()) && !unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).isEmpty())
            {
                logger.info("UnknownStopService finishUnknownStopState LEVEL-2.1 unknownStopMap {}", this.unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()));
                // Only entries with the unknown cause are closed, but the whole operation entry is
                // removed afterwards in any case.
                for(Integer stopId : this.unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).keySet()) {
                    logger.info("UnknownStopService finishUnknownStopState LEVEL-2.2 stopId {}", stopId);
                    if(this.unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).containsKey(stopId) &&
                            this.unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).get(stopId).getStopCauseId() == DassConstants.stopMap.get(-1)) {
                        logger.info("UnknownStopService finishUnknownStopState LEVEL-2.3 stopId {}", stopId);
                        unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).get(stopId).setFinishTime(finishDate);

                        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(jobOrder.getJobOrderOperationDetailDto().getWorkStationId());
                        if (workStationDto != null && (WorkstationCategoryEnum.MACHINE.equals(workStationDto.getWorkstationCategory()) || WorkstationCategoryEnum.LINE.equals(workStationDto.getWorkstationCategory()))) {
                            logger.info("UnknownStopService finishUnknownStopState LEVEL-2.4 stopId {}", stopId);
                            stopDb.updateStopFinishTimeMachine(stopId, unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).get(stopId).getFinishTime(), false, workStationId);
                        } else {
                            logger.info("UnknownStopService finishUnknownStopState LEVEL-2.5 stopId {}", stopId);
                            stopDb.updateStopFinishTime2(stopId, unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).get(stopId).getFinishTime(), false, workStationId);
                        }
                        logger.info("UnknownStopService finishUnknownStopState LEVEL-3 StopDurationDto {}", unknownStopMap.get(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId()).get(stopId));
                    }
                }
                unknownStopMap.remove(jobOrder.getJobOrderOperationDetailDto().getJobOrderOperationId());
                // A fresh event time restarts the idle measurement, so the next pass does not
                // start another unknown stop straight away.
                jobOrder.setLastEventChangeTime(new Date());
                jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
                logger.info("StopDurationDto setCurrentStopDto(null) -> finishUnknownStopState()");
                jobOrder.setCurrentStopDto(null);
                // Employees are reset and unsubscribed one by one, and the job order is
                // unsubscribed last; that last call cancels the timer when no other subscriber
                // remains.
                if (!jobOrder.getMyWorkingEmployees().isEmpty()) {
                    for (PanelEmployeeDto employeeDto : jobOrder.getMyWorkingEmployees()) {
                        employeeDto.setStopId(0);
                        employeeDto.setStopCauseId(0);
                        employeeDto.setStopReason("");
                        employeeDto.setStopDecreasePerformance(false);
                        employeeDto.setJobOrderState(WorkStationStateEnum.PRODUCTION);
                        unsubscribeEmployee(employeeDto);
                    }
                }
                unsubscribeJobOrder(jobOrder);
            }
        }  finally {
            lock.unlock();
        }

    }


    /**
     * Adds the employee, ignoring null, and starts the timer when none is scheduled or the last
     * one was cancelled.
     */
    public void subscribeEmployee(PanelEmployeeDto employeeDto) {
        logger.info("subscribeEmpStopTimer");
        if(employeeDto != null) {
            employeeSubscribers.add(employeeDto);
        }
        if (stopTimerFuture == null || stopTimerFuture.isCancelled()) {
            startStopDurationTimer();
        }
    }

    /**
     * Resets the workstation's last stop duration and clears the stop-duration alert only when the
     * order's workstation is in the panel list; the timer is started in either case if none is
     * running.
     */
    public void subscribeJobOrder(JobOrderData jobOrder)
    {
        if(jobOrder != null ) {
            jobOrderSubscribers.add(jobOrder);

            if(jobOrder.getJobOrderOperationDetailDto()!=null && jobOrder.getJobOrderOperationDetailDto().getWorkStation()!=null
                    && jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()!=null  &&
                    AppContext.panelWorkStationList.containsKey(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()))
            {
                AppContext.panelWorkStationList.get(jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).setLastStopDuration(0L);
                jobOrder.clearAlert(AlertMessageTypeEnum.STOP_DURATION_EXCEEDED);
            }

        }
        if (stopTimerFuture == null || stopTimerFuture.isCancelled())  {
            startStopDurationTimer();
        }
    }

    /**
     * The timer is cancelled only when neither set has any entry left, so other job orders or
     * employees keep it running.
     */
    public void unsubscribeJobOrder(JobOrderData jobOrder) {
        logger.info("Unsubscribe job {} from  stop timer", jobOrder );
        jobOrderSubscribers.remove(jobOrder);
        if(employeeSubscribers.isEmpty() && jobOrderSubscribers.isEmpty()) {
            finishStopDurationTimer(false);
        }
    }
    public void unsubscribeEmployee(PanelEmployeeDto employeeDto) {
        logger.info("Unsubscribe employee {} from  stop timer", employeeDto );
        employeeSubscribers.remove(employeeDto);
        if(employeeSubscribers.isEmpty() && jobOrderSubscribers.isEmpty()) {
            finishStopDurationTimer(false);
        }

    }

    /**
     * Schedules the tick at a fixed one-second rate, with the first tick at once;
     * finishStopDurationTimer(false) first cancels a leftover timer only if nobody is subscribed.
     * For each workstation's loaded current job order with an open stop, the tick adds the real
     * gap to the shift and workstation totals and checks the downtime alert. It advances job stop
     * durations by counting mode and adds the gap to subscribed employees; job orders come from
     * the workstations, not from the subscriber set.
     */
    private void startStopDurationTimer() {
        logger.info("startStopDurationTimer LEVEL-1 ");
        finishStopDurationTimer(false);
        logger.info("startStopDurationTimer LEVEL-2 ");
        if (employeeSubscribers.isEmpty() || stopTimerFuture == null ||  stopTimerFuture.isCancelled()) {
            lastTimerTick = new Date().getTime();
            logger.info("startStopDurationTimer LEVEL-3 ");
            stopTimerFuture = stopTimerExecutor.scheduleAtFixedRate(() -> {
                try {
                    // Example: a tick that runs 1200 ms after the previous one adds 1200, not
                    // 1000, to every total.
                    int diff = (int) (new Date().getTime() - lastTimerTick);
                    lastTimerTick = new Date().getTime();
                    for (WorkStationDto2 panelWorkStationDto : AppContext.panelWorkStationList.values()) {
                        JobOrderData jobOrderData = panelWorkStationDto.getJobOrderOrder();
                        if(jobOrderData != null)
                        {
                            if (jobOrderData.isLoaded()) {
                                StopDuration stopCauseDto = jobOrderData.getCurrentStopDto();
                                if (stopCauseDto != null) {
                                    panelManager.setShiftStopDuration(panelManager.getShiftStopDuration() + diff);
                                    panelWorkStationDto.setLastStopDuration(panelWorkStationDto.getLastStopDuration() + diff);
                                    sendDowntimeAlert(panelWorkStationDto, stopCauseDto, jobOrderData);
                                }
                            }
                            // In manual counting mode, every loaded job order of the workstation
                            // is advanced; otherwise only the workstation's current job order is.
                            if (!panelManager.isManuelCountingMode()) {
                                increaseStopTimeOfJob(jobOrderData, diff);
                            } else {
                                if (panelWorkStationDto.getJobOrdersByWorkStation(panelWorkStationDto.getWorkStationId()) != null && !panelWorkStationDto.getJobOrdersByWorkStation(panelWorkStationDto.getWorkStationId()).isEmpty()) {
                                    for (JobOrderData jobOrder : panelWorkStationDto.getJobOrdersByWorkStation(panelWorkStationDto.getWorkStationId())) {

                                        if (jobOrder.isLoaded()) {
                                            increaseManualStopTime(jobOrder, diff);
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // Employee totals come from the subscriber set, and planned stop time grows
                    // only for employees marked as being in a planned stop.
                    for (PanelEmployeeDto employeeDto : employeeSubscribers) {
                        employeeDto.setTotalStopDuration(employeeDto.getTotalStopDuration() + diff);
                        if (employeeDto.isPlannedStop()) {
                            employeeDto.setPlannedStopDuration(employeeDto.getPlannedStopDuration() + diff);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    logger.error("startStopDurationTimer LEVEL-4 ERROR ", e);
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * Sends the stop-duration alert once the workstation's stop time since the last job
     * subscription exceeds the stop's downtime threshold; a 300000 ms threshold fires on the first
     * tick after about 300 s. Stops without a threshold never alert, and the notification is not
     * sent while the job order reports the alert active.
     */
    private void sendDowntimeAlert(WorkStationDto2 panelWorkStationDto, StopDuration stopCauseDto, JobOrderData jobOrderData) {
        if(stopCauseDto.getDowntimeThreshold() != null && !jobOrderData.isAlertActive(AlertMessageTypeEnum.STOP_DURATION_EXCEEDED))
        {
            Long downtimeThreshold = stopCauseDto.getDowntimeThreshold();
            if(panelWorkStationDto.getLastStopDuration() > downtimeThreshold){
                logger.info("sendAlertIfDowntimeExceeded | startStopDurationTimer | LEVEL-4 downtimeThreshold {} > LastStopDuration {}", stopCauseDto.getDowntimeThreshold(), panelWorkStationDto.getLastStopDuration());
                try {
                    PanelNotificationService.getInstance().sendJobOrderNotification(jobOrderData, AlertMessageTypeEnum.STOP_DURATION_EXCEEDED);
                } catch (Exception e) {
                    logger.error("sendAlertIfDowntimeExceeded | startStopDurationTimer | PanelEmailNotificationDto error e {}", e.getMessage(), e);
                }
            }
        }
    }

    /**
     * When an open planned stop reaches its limit, its rows are finished at start plus limit,
     * using each working employee's stop id or else the stop's own row. The job order then returns
     * to its previous state: setup states as they were, STOPPED or UNKNOWN_STOPPED as PRODUCTION,
     * and anything else unchanged. Below the limit the gap is added to planned stop time, and
     * every open stop adds the gap to the general stop totals.
     */
    private void increaseStopTimeOfJob(JobOrderData jobOrder, long timeDiff) {
        if (jobOrder.isLoaded()) {
            StopDuration stopCauseDto = jobOrder.getCurrentStopDto();
            if (stopCauseDto != null) {
                long stopStart = stopCauseDto.getStartTime().getTime();
                long currentTime = Calendar.getInstance().getTime().getTime();
                long stopDuration = currentTime - stopStart;
                if (stopCauseDto.isPlanned()) {
                    if (stopDuration >= stopCauseDto.getStopLimit()) {
                        // Example: a stop started at t with a 900000 ms limit is closed at t +
                        // 900000 even when a tick notices it later, so the lag is not counted.
                        Date end = new Date(stopStart + stopCauseDto.getStopLimit());
                        logger.info(" Last planned stop limit exceeded, stop changed to unknown stop for jb {}", jobOrder);
                        try {
                            if (!jobOrder.getMyWorkingEmployees().isEmpty()) {
                                for (PanelEmployeeDto employeeDto : jobOrder.getMyWorkingEmployees()) {
                                    Integer stopId = employeeDto.getStopId();
                                    StopService.getInstance().updateStopFinishTime2(stopId, end, true, jobOrder.getJobOrderOperationDetailDto().getWorkStationId());
                                }

                            } else {
                                StopService.getInstance().updateStopFinishTime2(stopCauseDto.getStopId(), end, true, jobOrder.getJobOrderOperationDetailDto().getWorkStationId());
                            }
                            jobOrder.setLastEventChangeTime(new Date());
                            // Setup states are restored, and the stop cause id is cleared for each
                            // working employee, or for the current mode employee when nobody works
                            // on the order.
                            WorkStationStateEnum oldState = jobOrder.getProductionPreviousState();
                            if (oldState == WorkStationStateEnum.SETUP || oldState == WorkStationStateEnum.SETUP_OVERTIME ) {

                                logger.info("StopDurationDto setCurrentStopDto(null) -> increaseStopTimeAndStopPlannedStopCausesOfJob() 1");
                                jobOrder.setCurrentStopDto(null);
                                jobOrder.setProductionState(oldState);
                                if (!jobOrder.getMyWorkingEmployees().isEmpty()) {
                                    for (PanelEmployeeDto employeeDto : jobOrder.getMyWorkingEmployees()) {
                                        if(employeeDto != null) {
                                            employeeDto.setStopCauseId(0);
                                        }
                                    }
                                } else {
                                    PanelEmployeeDto employeeDto = panelManager.getCurrentModeEmployee();
                                    if(employeeDto != null)
                                        employeeDto.setStopCauseId(0);

                                }
                                // Forcing clears every subscriber and cancels the timer from
                                // inside its own run; the rest of this tick still completes, but
                                // no further ticks run until something subscribes again, so other
                                // open stops are not counted meanwhile.
                                finishStopDurationTimer(true);

                            } else {
                                finishStopDurationTimer(true);
                                logger.info("StopDurationDto setCurrentStopDto(null) -> increaseStopTimeAndStopPlannedStopCausesOfJob() 2");
                                jobOrder.setCurrentStopDto(null);
                                if (jobOrder.getProductionPreviousState() != WorkStationStateEnum.STOPPED &&
                                        jobOrder.getProductionPreviousState() != WorkStationStateEnum.UNKNOWN_STOPPED){
                                    jobOrder.setProductionState(jobOrder.getProductionPreviousState());
                                }else{
                                    jobOrder.setProductionState(WorkStationStateEnum.PRODUCTION);
                                }
                            }
                            return;
                        } catch (
                                SQLException exception) {
                            logger.error(" startStopDurationTimer error occurred while ending last planned stop {} for job {}",stopCauseDto, jobOrder);
                        }
                    } else {
                        if(jobOrder.getCurrentStopDto() != null)
                            jobOrder.setPlannedStopDuration(jobOrder.getPlannedStopDuration() + timeDiff);
                    }
                }
            }
            if(jobOrder.getCurrentStopDto() != null)
                addStopDurations(jobOrder, timeDiff);
        }
    }


    /**
     * Adds the tick to the job's total stop time, to maintenance stop time for maintenance stops,
     * and to indirect stop time for stops whose name carries one of the derived-stop markers.
     */
    private void addStopDurations(JobOrderData jobOrder, long timeDiff) {
        jobOrder.setJobOrderStopDuration(jobOrder.getJobOrderStopDuration() + timeDiff);
        if (jobOrder.getCurrentStopDto().getStopTypeGroup().equals(EmployeeGenericGroupTypeEnum.MAINTENANCE)) {
            jobOrder.setMaintenanceStopDuration(jobOrder.getMaintenanceStopDuration() + timeDiff);
        }

        String causeName = jobOrder.getCurrentStopDto().getStopCauseName();
        if (!causeName.isBlank() && (causeName.contains("BLOCKED_BY_") || causeName.contains("STARVED_BY_") ||
                causeName.contains("STOP_BY_") || causeName.contains("MAINTENANCE_STARVED_BY_"))) {
            jobOrder.setIndirectStopDuration(jobOrder.getIndirectStopDuration() + timeDiff);
        }
    }

    /**
     * Manual counting variant: a planned stop at its limit is finished through
     * JobOrderService.finishStopAt at start plus limit, and the panel is refreshed; the timer and
     * the previous state are not touched here. If finishing fails, the tick is still added to the
     * stop totals.
     */
    private void increaseManualStopTime(JobOrderData jobOrder, long timeDiff)
    {
        logger.trace("increaseStopTimeOfManuelJob-STEP1 jb {}", jobOrder);
        if (jobOrder.isLoaded() ) {
            logger.trace("increaseStopTimeOfManuelJob-STEP2 jb {}", jobOrder);
            StopDuration stopCauseDto = jobOrder.getCurrentStopDto();

            if (stopCauseDto != null) {
                logger.trace("increaseStopTimeOfManuelJob-STEP3 stopCauseDto {}",stopCauseDto);
                // Unplanned stops have no limit here; they only add to the totals below.
                if (stopCauseDto.isPlanned()) {
                    long stopStart = stopCauseDto.getStartTime().getTime();
                    long currentTime = Calendar.getInstance().getTime().getTime();
                    long stopDuration = currentTime - stopStart;
                    logger.trace("increaseStopTimeOfManuelJob-STEP4 stopCauseDto {},currentTime {},stopStart {},stopDuration {} getStopLimit {}",stopCauseDto,currentTime,stopStart,stopDuration,stopCauseDto.getStopLimit());
                    if (stopDuration >= stopCauseDto.getStopLimit()) {
                        logger.trace("increaseStopTimeOfManuelJob-STEP5 stopCauseDto {},currentTime {},stopStart {},stopDuration {} ",stopCauseDto,currentTime,stopStart,stopDuration);
                        try {
                            Date end = new Date(stopStart + stopCauseDto.getStopLimit());
                            JobOrderService.getInstance().finishStopAt(jobOrder, end, false);
                            panelManager.refreshPanel();
                            logger.trace("increaseStopTimeOfManuelJob-STEP6 stopCauseDto {},currentTime {},stopStart {},stopDuration {},end {} ",stopCauseDto,currentTime,stopStart,stopDuration,end);
                            return;
                        } catch (Exception exception) {
                            logger.error("increaseStopTimeOfManuelJob-STEP5 stopCauseDto {},currentTime {},stopStart {},stopDuration {} ",stopCauseDto,currentTime,stopStart,stopDuration,exception );
                        }
                    } else {
                        jobOrder.setPlannedStopDuration(jobOrder.getPlannedStopDuration() + timeDiff);
                        logger.trace("increaseStopTimeOfManuelJob-STEP7 jobOrder {}  ",jobOrder);
                    }
                }
            } else {
                logger.trace("increaseStopTimeOfManuelJob-STEP9 ELSE jobOrder {}  ",jobOrder);
            }
            if(jobOrder.getCurrentStopDto() != null) {
                addStopDurations(jobOrder, timeDiff);
                logger.trace("increaseStopTimeOfManuelJob-STEP8 jobOrder {}  ",jobOrder);
            }
        }
    }

    /**
     * With force, the stop fields of every subscribed employee are reset to production, and both
     * sets are cleared before the cancel test. Without force this only cancels when both sets are
     * already empty. cancel(false) lets a running tick complete.
     */
    public void finishStopDurationTimer(boolean force) {
        logger.info("finishStopDurationTimer LEVEL-1  force {}", force);
        if(force == true) {
            if(employeeSubscribers != null && !employeeSubscribers.isEmpty()){
                for(PanelEmployeeDto employeeDto : employeeSubscribers) {
                    employeeDto.setStopCauseId(0);
                    employeeDto.setStopId(0);
                    employeeDto.setPlannedStop(false);
                    employeeDto.setStopReason("");
                    employeeDto.setJobOrderState(WorkStationStateEnum.PRODUCTION);
                }
                employeeSubscribers.clear();
            }

            if(jobOrderSubscribers != null && !jobOrderSubscribers.isEmpty()){
                jobOrderSubscribers.clear();
            }
        }

        if (jobOrderSubscribers != null && employeeSubscribers != null && employeeSubscribers.isEmpty() && jobOrderSubscribers.isEmpty()) {
            if(stopTimerFuture != null) {
                logger.info("finishStopDurationTimer LEVEL-2 cancel SchedulerFuture");
                stopTimerFuture.cancel(false);
            }
        }
    }

    /**
     * Closes the unknown stop first and then looks at the stop that is still current. That stop is
     * finished through JobOrderService only when forced, or when its name carries a derived or
     * component marker, or when its cause id is one of the automatic causes; other stops stay
     * open. If an unknown stop was just closed, the current stop is null, so only force finishes
     * anything more.
     */
    private void resumeRunningState(JobOrderData jobOrder, boolean force) throws Exception {
        logger.info("setRunningStateAndFinishStop LEVEL-1 force {}",force);
        finishUnknownStopState2(jobOrder);
        logger.info("setRunningStateAndFinishStop LEVEL-2");
        String lastStopReason = jobOrder.getCurrentStopDto() == null ? "" : jobOrder.getCurrentStopDto().getStopCauseName();
        int lastStopReasonId =  jobOrder.getCurrentStopDto() == null ? 0 : jobOrder.getCurrentStopDto().getStopCauseId();

        logger.info("setRunningStateAndFinishStop LEVEL-3 lastStopReason {}, lastStopReasonId {}", lastStopReason , lastStopReasonId);
        if(lastStopReason.contains("BLOCKED_BY_") || lastStopReason.contains("STARVED_BY_") ||
                lastStopReason.contains("STOP_BY_") || lastStopReason.contains("MAINTENANCE_STARVED_BY_") || lastStopReason.contains("WAITING_FOR_WS_COMPONENT_") ||
                lastStopReasonId == DassConstants.stopMap.get(999998) ||
                lastStopReasonId == DassConstants.stopMap.get(999996) ||
                lastStopReasonId == DassConstants.stopMap.get(999995) ||
                lastStopReasonId == DassConstants.stopMap.get(999585) ||
                lastStopReasonId == DassConstants.stopMap.get(999586) ||
                lastStopReasonId == DassConstants.stopMap.get(999997)  || force ) {
            logger.info("setRunningStateAndFinishStop LEVEL-4 lastStopReason {}, lastStopReasonId {}", lastStopReason , lastStopReasonId);
            JobOrderService.getInstance().finishStop(jobOrder, null);
            logger.info("setRunningStateAndFinishStop LEVEL-5 lastStopReason {}, lastStopReasonId {}", lastStopReason , lastStopReasonId);
        }

    }

}
