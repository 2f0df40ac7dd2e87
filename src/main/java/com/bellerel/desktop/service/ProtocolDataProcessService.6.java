package com.bellerel.desktop.service;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.WorkStationStateEnum;
import java.util.Date;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// Handles machine state, maintenance state and automatic stops driven by IO signals.
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, IoEvent {
    private static final Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);

    // Tracking for cycle-time based standby detection (cycle-interval approach)
    private long lastCycleTimeMillis = 0;

    // Sets the machine state from the setup / malfunction inputs; when running, a pending stop may be finished.
    private static void applyMachineStateFromSignals(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData) {
        // Input 5 is tested first, so Setup wins when inputs 5 and 7 are both set. Malfunction
        // needs input 7 with input 5 clear.
        if (datagram.isfDigitalInput5()) {
            // The panel workstation state is written even when no job is loaded, so
            // panelWorkStationList must hold an entry for deviceId.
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
                // A null uninterruptible flag counts as interruptible. A stop with no type group,
                // or of the MAINTENANCE group, is never finished here.
                if (jobOrderData.getCurrentStopDto() != null && !Boolean.TRUE.equals(jobOrderData.getCurrentStopDto().getUninterruptibleStopCause())
                        && jobOrderData.getCurrentStopDto().getStopTypeGroup() != null && !jobOrderData.getCurrentStopDto().getStopTypeGroup().equals(EmployeeGenericGroupTypeEnum.MAINTENANCE)) {
                    // Either the plant-wide setting or the workstation's own automatic-stop flag
                    // is enough to finish the stop.
                    if (AppContext.getInstance().getPlantDetail().getFinishStopAfterRunning() || AppContext.panelWorkStationList.get(deviceId).isAutomaticStop()) {
                        if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                            try {
                                JobOrderService.getInstance().endJob(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                logger.error("ProtocolDataProcessService | machineStateAdjuster | setMachineStateAccordingToSignalIfRunning | Level - 1. ex", ex);
                            }
                        }
                    }
                }
            }
            // isLoaded is checked again after a possible endJob, so Running is set only on a job
            // that stayed loaded.
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Running);
            }
        }
    }

    // Resets the maintenance state to normal when no malfunction input is active and no maintenance is pending.
    private static void resetMaintenanceStateFromSignal(Integer deviceId, DatagramDto datagram, NewIODataDto ioDataDto) {
        // Maintenance returns to NORMAL only when input 7 is clear, the state is non-null and not
        // NORMAL, no maintenance operation is active, and no malfunction notification exists. A
        // null state is left as it is.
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
        // Same gate as in startAutomaticStopsFromSignals: enabled true proceeds, false skips, and
        // null proceeds only when automaticStopHigh is set.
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

            // True when input 1 sits at its inactive level for the configured polarity (low with
            // automaticStopHigh, high without it). In pulse-edge mode it is also true when the
            // input differs from the stored edge. The level terms still apply in pulse-edge mode:
            // with automaticStopHigh true and input 1 false this is true whatever the edge value.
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
                        // The stop ends only if isStopCauseActive accepts the stopMap entry that
                        // raiseAutoStop1 adds (999998). Each IO block must use the same key as its
                        // raise method: IO2 999996, IO4 999995, IO6 999585.
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999998), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().endJob(jobOrderData, (Date) null);
                            } catch (Exception ex) {
                                // An endJob failure is only logged; the StandBy step below still
                                // runs if the job is still loaded.
                                errorLogWithException(mc, 3, "ex", ex);
                            }

                            // isLoaded is read again after endJob, so StandBy is written only to a
                            // job that stayed loaded.
                            if (jobOrderData.isLoaded()) {
                                traceLog(mc, 4, "deviceId: {}", deviceId);
                                jobOrderData.setMachineState(MachineStateEnum.StandBy);

                            }
                        }

                    }

                }
            }

            // The IO blocks are independent, so several may run in one call. Each one rechecks the
            // production state before calling endJob.
            if (shouldProcessDI2 && isStopSignalFalling2) {
                traceLog(mc, 5, "deviceId: {}", deviceId);
                if (jobOrderData != null && jobOrderData.isLoaded()) {
                    if (jobOrderData.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                        boolean isStopStillActive = isStopCauseActive(DassConstants.stopMap.get(999996), deviceId, jobOrderData);

                        if (isStopStillActive) {
                            try {
                                JobOrderService.getInstance().endJob(jobOrderData, (Date) null);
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
                                JobOrderService.getInstance().endJob(jobOrderData, (Date) null);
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
                                JobOrderService.getInstance().endJob(jobOrderData, (Date) null);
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
            // && binds tighter than ||, so this returns in three cases: no IO data, auto stop
            // explicitly disabled, or the flag unset with automaticStopHigh false. For example,
            // enabled null with automaticStopHigh true proceeds. This gate must match the one in
            // endAutomaticStopsFromSignals.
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
                        // IO4 is handled by raiseAutoStop3 and IO6 by raiseAutoStop4. The method
                        // number counts automatic stops, not inputs.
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
                            logger.info("IO6 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                            raiseAutoStop4(deviceId, jobOrderData);
                        }
                    } else {
                        logger.info("IO4 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                        raiseAutoStop3(deviceId, jobOrderData);
                    }
                } else {
                    logger.info("IO2 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                    raiseAutoStop2(deviceId, jobOrderData);
                }
            } else {
                // Reaching this branch means IO1 is not in pulse-edge mode, a job is loaded with
                // no current stop, and isStopSignalSteady1 is true. Input 1 itself is not read
                // here, so the caller's steady flag alone decides the direct IO1 trigger. The
                // direct IO2 branch works the same way.
                logger.info("IO1 Direct Signal TRIGGERED - Auto Stop Starting. deviceId: {}", deviceId);
                raiseAutoStop1(deviceId, jobOrderData);
            }
        } catch (Exception ex) {
            errorLogWithException(mc, 1, "ex", ex);
        }
    }

    // Switches between Running and StandBy depending on the time since the last produced piece.
    private void updateStandbyFromCycleInterval(boolean produced, Integer deviceId, JobOrderData jobOrderData, NewIODataDto ioDataDto) {
        // Neither ioDataDto nor jobOrderData is null-checked, so both must be non-null. The
        // interval is compared with a difference of System.currentTimeMillis values, so it is in
        // milliseconds.
        long minCycleInterval = ioDataDto.getMinCycleInterval();

        // Initialize lastCycleTimeMillis if it's the first time
        if (lastCycleTimeMillis == 0) {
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
        // Check if cycle interval has been exceeded
        if (lastCycleTimeMillis > 0 && jobOrderData.isLoaded()) {
            long currentTime = System.currentTimeMillis();
            long currentCycleInterval = currentTime - lastCycleTimeMillis;

            // The comparison is strict, so an interval equal to the minimum stays Running.
            // Example: with a minimum of 30000 ms and the last piece at 100000, a current time of
            // 131000 gives 31000 and StandBy; at 130000 the state stays Running.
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
        infoLog("machineStateAdjuster | setAutoStop1", 1, "deviceId: {} currentStopDto", deviceId);
        // Does nothing unless a job is loaded, no stop is current, and production is not already
        // STOPPED, so repeated triggers do not stack stops.
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    // Exceptions from addAutomaticStop propagate to the catch in
                    // startAutomaticStopsFromSignals. The panel and job states are set to Stopped
                    // only after the stop was added.
                    JobOrderService.getInstance().addAutomaticStop(DassConstants.stopMap.get(999998), AppContext.getInstance().getAutomaticStopCauseName1(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 2 unless a stop is already active.
    private void raiseAutoStop2(Integer deviceId, JobOrderData jb) {
        infoLog("machineStateAdjuster | setAutoStop2", 1, "deviceId: {} currentStopDto", deviceId);
        // Same preconditions as raiseAutoStop1; only the stopMap key and the cause name differ.
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().addAutomaticStop(DassConstants.stopMap.get(999996), AppContext.getInstance().getAutomaticStopCauseName2(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 3 unless a stop is already active.
    private void raiseAutoStop3(Integer deviceId, JobOrderData jb) {
        infoLog("machineStateAdjuster | setAutoStop3", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().addAutomaticStop(DassConstants.stopMap.get(999995), AppContext.getInstance().getAutomaticStopCauseName3(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

    // Starts automatic stop 4 unless a stop is already active.
    private void raiseAutoStop4(Integer deviceId, JobOrderData jb) {
        infoLog("machineStateAdjuster | setAutoStop4", 1, "deviceId: {} currentStopDto", deviceId);
        if (jb != null && jb.isLoaded()) {
            if (jb.getCurrentStopDto() == null) {
                if (!jb.getProductionState().equals(WorkStationStateEnum.STOPPED)) {
                    JobOrderService.getInstance().addAutomaticStop(DassConstants.stopMap.get(999585), AppContext.getInstance().getAutomaticStopCauseName4(), false, jb, null);
                    AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Stopped);
                    jb.setMachineState(MachineStateEnum.Stopped);
                }
            }
        }
    }

}
