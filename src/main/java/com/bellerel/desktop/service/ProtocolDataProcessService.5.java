package com.bellerel.desktop.service;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processes incoming device datagrams. It handles PLC stop causes, debounced stop and malfunction
 * inputs, the machine lock output, and the machine state of each workstation.
 */
public class ProtocolDataProcessService implements ProtocolEventListener, Refreshable, IoEvent {
    private final ConcurrentHashMap<Integer, Boolean> deviceFlags = new ConcurrentHashMap<>();
    private final static Logger logger = LoggerFactory.getLogger(ProtocolDataProcessService.class);
    private static ProtocolDataSetService dataSender;

    private void checkAndSetPlcStop(DatagramDto datagram, JobOrderData jobOrderData) {
        if (!jobOrderData.isLoaded()) {
            return;
        }

        StopDuration currentStop = jobOrderData.getCurrentStopDto();
        Set<String> stopCauseCodes = datagram.getStopCauseCodes();

        String stopCauseReason = datagram.getStopCauseReason();

        // A non-blank reason takes precedence: the stop cause code set is not looked at, even when
        // the reason is not a number and only a warning is logged.
        if (stopCauseReason != null && !stopCauseReason.trim().isEmpty()) {
            try {
                int reasonCode = Integer.parseInt(datagram.getStopCauseReason());
                if (reasonCode != 0) {
                    // The stop number is the reason followed by the PLC stop type suffix. For
                    // example, reason "12" and suffix "X" give "12X".
                    String stopCauseNo = datagram.getStopCauseReason() + AppContext.getInstance().getPlcStopCauseTypeNo();
                    traceLog("machineStateAdjuster | checkAndSetPlcStop", 2, "deviceId: {}, stopCauseNo {}", datagram.getDeviceId(), stopCauseNo);

                    // A PLC stop is opened when there is no stop, when the running stop is an
                    // automatic one, or when it came from the PLC with a different non-blank
                    // number. A stop that did not come from the PLC is never replaced here.
                    if (currentStop == null || AppContext.automaticStopMap.containsKey(currentStop.getStopCauseId()) || (currentStop.isFromPLC() && currentStop.getStopCauseNo() != null && !currentStop.getStopCauseNo().isBlank() && !currentStop.getStopCauseNo().equals(stopCauseNo))) {
                        traceLog("machineStateAdjuster | checkAndSetPlcStop", 3, "deviceId: {}, stopCauseNo {}", datagram.getDeviceId(), stopCauseNo);

                        try {
                            // The automatic stop cause is inserted before startStop. If insertion
                            // throws, no stop is started for this datagram.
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
            // An uninterruptible stop is kept open whatever codes the PLC reports.
            if (currentStop != null && Boolean.TRUE.equals(currentStop.getUninterruptibleStopCause())) {
                logger.debug("ProtocolDataProcessService | checkAndSetPlcStop | finish stop from plc because of uninterruptible stop cause");
                return;
            }

            if (currentStop != null) {
                // The running stop number carries the suffix while the PLC codes do not, so the
                // suffix is stripped before matching.
                String currentStopCode = stripPlcStopSuffix(currentStop.getStopCauseNo());
                if (stopCauseCodes.contains(currentStopCode)) {
                    logger.debug("ProtocolDataProcessService | checkAndSetPlcStop | Level - 6, deviceId: {}, matching active stop found: {}", datagram.getDeviceId(), currentStop.getStopCauseNo());
                    return;
                }

                // Any running stop that does not match is closed, including one not started from
                // the PLC. If closing fails, the new stop is still opened.
                try {
                    logger.info("ProtocolDataProcessService | checkAndSetPlcStop | Level - 7, deviceId: {}, closing active stop: {}", datagram.getDeviceId(), currentStop.getStopCauseNo());
                    JobOrderService.getInstance().finishStop(jobOrderData, (Date) null);
                } catch (Exception e) {
                    logger.error("ProtocolDataProcessService | checkAndSetPlcStop | Level - 8, error: {}", e.getMessage(), e);
                }
            }

            // Only one code becomes a stop. With several codes, the set's iteration order decides
            // which one; no priority is applied here.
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
     * Removes the PLC stop type suffix from a stop number. For example, with suffix "X", "12X"
     * gives "12". A value equal to the suffix alone, such as "X", is returned unchanged. Null
     * gives null, and an empty or null suffix leaves the value as it is.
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
     * Debounced stop signal on input 1. It is true only once the input has stayed active for at
     * least the stop signal tolerance since the last datagram that saw it inactive. The device
     * must have an entry in panelWorkStationList.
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
            // While the input is active the timestamp is left alone, so it marks when activity
            // began. For example, with a tolerance of 3000 ms and the last inactive datagram at
            // 10000, a datagram at 12500 is not stable and one at 13000 is.
            jobOrderData.setLastInput1StopSignalTime(System.currentTimeMillis());
            return false;
        }
    }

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
     * Tolerance is in milliseconds. A last time of 0 makes the signal count as stable at once.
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
     * Returns the raw input when pulse edge handling is off or unset. When it is on, the input is
     * active only if it equals the configured edge level. An unset edge level always gives false.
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
     * Same debounce as the stop inputs, but it reads input 7 raw, without pulse edge handling, and
     * uses the malfunction tolerance.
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
        // The lock byte is written only while output 0 is set, and the release byte only while it
        // is clear. This way a byte is sent only when the output state has to change.
        if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock() && (
                jobOrderData == null || !jobOrderData.isLoaded() || !hasWorkingEmployees(jobOrderData) ||
                        (isProductionPaused(jobOrderData) && !jobOrderData.isMasterPermission()))
                && datagram.isfDigitalOutput0()) {
            // Locks when there is no loaded job order, no working employee, or a pause without
            // master permission.
            String dObyteString = "00000000";
            dataSender.ignoreDecodedBytes(dObyteString, datagram.getDeviceId());
        } else if (AppContext.panelWorkStationList.get(datagram.getDeviceId()).getEnableMachineLock() && !datagram.isfDigitalOutput0() && jobOrderData != null && jobOrderData.isLoaded() && hasWorkingEmployees(jobOrderData)) {
            // A paused job order without master permission keeps the machine locked even with
            // working employees.
            if (isProductionPaused(jobOrderData) && !jobOrderData.isMasterPermission()) {
                return;
            }
            String dObyteString = "11000000";
            dataSender.ignoreDecodedBytes(dObyteString, datagram.getDeviceId());
        }
    }

    private static void updateMalfunctionState(Integer deviceId, DatagramDto datagram, boolean isMalfunctionSignalSteady, NewIODataDto ioDataDto) {
        // A steady malfunction signal does not override an active maintenance operation.
        if (datagram.isfDigitalInput7() && isMalfunctionSignalSteady && DataService.getInstance().getActiveMaintenanceOperation() == null) {
            AppContext.panelWorkStationList.get(deviceId).setMaintenanceState(MaintenanceStateEnum.MALFUNCTION);
        }
    }

    /**
     * Stop inputs are checked in a fixed order: 4, 6, 1, 2, then the steady malfunction signal,
     * then PLC stop codes. The first match wins, and StandBy is used when none match. The stop
     * inputs use the same pulse edge rule as evaluatePulseEdge but are not debounced here.
     */
    private static void updateMachineState(Integer deviceId, DatagramDto datagram, JobOrderData jobOrderData, boolean isMalfunctionSignalSteady) {
        NewIODataDto ioDataDto = AppContext.panelWorkStationList.get(deviceId).getNewIODataDto();

        if (datagram.isfDigitalInput5()) {
            AppContext.panelWorkStationList.get(deviceId).setMachineState(MachineStateEnum.Setup);
            // The job order state is mirrored only when a job order is loaded. The workstation
            // state is always updated.
            if (jobOrderData != null && jobOrderData.isLoaded()) {
                jobOrderData.setMachineState(MachineStateEnum.Setup);
            }
        }
        // When pulse edge handling is on but the edge level is unset, this input does not count as
        // stopped.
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
}
