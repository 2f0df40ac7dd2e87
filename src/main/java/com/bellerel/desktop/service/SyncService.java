package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.webservice.WorkstationWebService;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Brings panel state that the server derives from shared data up to date after this panel changed
 * that data.
 */
public class SyncService {

    private static final Logger logger = LoggerFactory.getLogger(SyncService.class);
    private static SyncService instance;

    private SyncService() {
    }

    public static synchronized SyncService getInstance() {
        if (instance == null) {
            instance = new SyncService();
        }
        return instance;
    }

    /**
     * The work-center calendar decides whether the panel's workstation is in working time, so
     * that is read again from the server.
     */
    public void notifyCalendarChanged() {
        int workstationId = AppContext.getInstance().getWorkstationId();
        try {
            boolean workingTime = WorkstationWebService.getInstance().checkAndSetWorkingTime(workstationId);
            logger.info("SyncService | notifyCalendarChanged | workstationId {} workingTime {}", workstationId, workingTime);
        } catch (IOException e) {
            logger.error("SyncService | notifyCalendarChanged | workstationId {}", workstationId, e);
        }
    }
}
