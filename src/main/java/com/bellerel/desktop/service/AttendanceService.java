package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.dto2.ProductOrderQuantities;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.dto.employee.PanelEmployeeDto;

import java.io.IOException;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An operator's attendance on the workstation: the operator row written at a card login, the
 * operator's last values on a job taken up again, and a job order brought up by its material.
 */
public class AttendanceService {
    private static final Logger logger = LoggerFactory.getLogger(AttendanceService.class);
    private final AppContext appContext = AppContext.getInstance();

    private static AttendanceService instance;

    public static AttendanceService getInstance() {
        if (instance == null) {
            instance = new AttendanceService();
        }
        return instance;
    }

    private AttendanceService() {

    }

    /**
     * Writes the operator row of the panel's workstation and shift, with no job yet.
     */
    public PanelEmployeeDto login(int employeeId, boolean loginWithRfid) throws SQLException {
        logger.info("AttendanceService | login | employeeId {} rfid {}", employeeId, loginWithRfid);
        return WorkstationOperatorDao.getInstance().loginEmployee(employeeId, appContext.getWorkstationId(), appContext.getShiftId(), loginWithRfid,
                null, null, appContext.getShiftStartDate());
    }

    /**
     * Restores the operator's counters from the last production values recorded for this operator
     * on the job order operation. Nothing changes when none were recorded.
     */
    public void loadLastValues(JobOrderData jobOrder, PanelEmployeeDto employee) throws IOException {
        ProductOrderQuantities lastValues = ProductionRepository.getInstance().getLastProductionValueOfEmployee(jobOrder.getJobOrderOperationId(), employee.getEmployeeId());
        logger.info("AttendanceService | loadLastValues | employee {} jobOrderOperationId {} last {}", employee.getEmployeeId(), jobOrder.getJobOrderOperationId(), lastValues);
        if (lastValues == null) {
            return;
        }
        employee.setCycleQuantity(lastValues.getEmployeeProductionCycle());
        employee.setSetupCycleQuantity(lastValues.getEmployeeSetupCycleQuantity());
        employee.setGoodQuantity(lastValues.getEmployeeTotalGoodQuantityInLogin());
        employee.setScrapQuantity(lastValues.getEmployeeScrap());
        employee.setReworkQuantity(lastValues.getEmployeeRework());
        employee.setWorkDuration(lastValues.getEmployeeWorkDuration());
        employee.setOnSchedule(lastValues.getEmployeeOnScheduleValue());
        employee.setTotalStopDuration(lastValues.getEmployeeTotalStopDuration());
        employee.setPlannedStopDuration(lastValues.getEmployeePlannedStopDuration());
    }

    /**
     * Makes the panel's operation that produces the material the current job order and returns to
     * the main screen. A material with no operation on the workstation is only logged.
     */
    public void loadJobOrderByMaterialCode(String materialCode, int attempt, ChangeFormListener changeFormListener) {
        JobOrderData jobOrder = JobOrderRegistry.getInstance().findByMaterial(materialCode, appContext.getWorkstationId());
        logger.info("AttendanceService | loadJobOrderByMaterialCode | material {} attempt {} jobOrder {}", materialCode, attempt, jobOrder);
        if (jobOrder == null) {
            return;
        }
        appContext.setJobOrder1(jobOrder);
        jobOrder.republishState();
        if (changeFormListener != null) {
            changeFormListener.changeForm(new ChangeFormEvent(this, FormTarget.BACK));
        }
    }
}
