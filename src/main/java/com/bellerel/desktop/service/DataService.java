package com.bellerel.desktop.service;

import com.bellerel.core.RestListMessage;
import com.bellerel.desktop.dao.MaintenanceRepository;
import com.bellerel.desktop.dto2.MaintenanceOperationData;
import com.bellerel.desktop.dto2.MaintenanceOrderDto2;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The workstation's maintenance situation that the counting reads on every datagram: the
 * maintenance operation in progress and whether an open malfunction notification exists. Both are
 * loaded on first use and again on refreshData.
 */
public class DataService {

    private static final Logger logger = LoggerFactory.getLogger(DataService.class);
    private static DataService instance;

    private volatile boolean loaded = false;
    private volatile MaintenanceOperationData activeMaintenanceOperation;
    private volatile boolean malfunctionNotificationExist;

    public static synchronized DataService getInstance() {
        if (instance == null) {
            instance = new DataService();
        }
        return instance;
    }

    private DataService() {
    }

    /**
     * Reads the running maintenance order of the workstation, its open operation and the open
     * breakdown notifications again.
     */
    public synchronized void refreshData() {
        MaintenanceOperationData operation = null;
        MaintenanceOrderDto2 maintenanceOrder = MaintenanceRepository.getSharedInstance().getLastMaintenanceOrder();
        if (maintenanceOrder != null) {
            operation = MaintenanceRepository.getSharedInstance().getOpenOperation(maintenanceOrder.getMaintenanceId());
        }
        activeMaintenanceOperation = operation;

        boolean malfunctionExist = false;
        try {
            RestListMessage<ResponseMaintenanceNotificationDto> malfunctionList = MaintenanceNotificationWebService.getInstance().getMalfunctionList();
            malfunctionExist = malfunctionList != null && malfunctionList.getContent() != null && !malfunctionList.getContent().isEmpty();
        } catch (Exception e) {
            logger.error("DataService | refreshData | malfunction list error {}", e.getMessage(), e);
        }
        malfunctionNotificationExist = malfunctionExist;
        loaded = true;
        logger.info("DataService | refreshData | activeMaintenanceOperation {} malfunctionNotificationExist {}", activeMaintenanceOperation, malfunctionNotificationExist);
    }

    /**
     * Null when no maintenance operation is running on the workstation.
     */
    public MaintenanceOperationData getActiveMaintenanceOperation() {
        if (!loaded) {
            refreshData();
        }
        return activeMaintenanceOperation;
    }

    public boolean isMalfunctionNotificationExist() {
        if (!loaded) {
            refreshData();
        }
        return malfunctionNotificationExist;
    }
}
