package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.dto.JobOrderOperationDto;

/**
 * The details of the job order operations loaded on the panel.
 */
public class JobOrderOperationService {

    private static JobOrderOperationService instance;

    public static JobOrderOperationService getInstance() {
        if (instance == null) {
            instance = new JobOrderOperationService();
        }
        return instance;
    }

    private JobOrderOperationService() {

    }

    /**
     * Null when the operation is not loaded on the panel.
     */
    public JobOrderOperationDto getJobOrderOperation(int jobOrderOperationId) {
        JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(jobOrderOperationId);
        return jobOrder == null ? null : jobOrder.getJobOrderOperationDetailDto();
    }
}
