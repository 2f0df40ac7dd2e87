package com.bellerel.desktop.service2;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.dto2.StopDuration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stop finish times that StopService could not write. They are written again on retryPending; a
 * retry that fails again is queued again by StopService itself.
 */
public class FailedStops {

    private static final Logger logger = LoggerFactory.getLogger(FailedStops.class);

    /**
     * StopDuration compares on stopId, so one stop is queued once.
     */
    public static final Set<StopDuration> failledStopSetList = new CopyOnWriteArraySet<>();

    private static FailedStops instance;

    public static FailedStops getInstance() {
        if (instance == null) {
            instance = new FailedStops();
        }
        return instance;
    }

    private FailedStops() {
    }

    /**
     * Writes every queued finish time again: by operation when the record carries one (a job
     * finish), otherwise by stop id on its workstation, or on the panel's workstation when none
     * was recorded.
     */
    public void retryPending() {
        if (failledStopSetList.isEmpty() || !AppContext.getInstance().isDbConnection()) {
            return;
        }
        List<StopDuration> pending = new ArrayList<>(failledStopSetList);
        failledStopSetList.removeAll(pending);
        logger.info("FailedStops | retryPending | {} stops", pending.size());
        for (StopDuration stop : pending) {
            try {
                if (stop.getJobOrderOperationId() > 0) {
                    StopService.getInstance().updateJobFinishTime2(stop.getJobOrderOperationId(), stop.getFinishTime());
                } else {
                    int workstationId = stop.getWorkstationId() > 0 ? stop.getWorkstationId() : AppContext.getInstance().getWorkstationId();
                    StopService.getInstance().updateStopFinishTime2(stop.getStopId(), stop.getFinishTime(), false, workstationId);
                }
            } catch (Exception e) {
                logger.error("FailedStops | retryPending | stopId {} failed again", stop.getStopId(), e);
            }
        }
    }
}
