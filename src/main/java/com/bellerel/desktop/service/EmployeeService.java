package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dao.EmployeeDao;
import com.bellerel.desktop.dao.StopService;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.service2.WorkstationActivityLogger;
import com.bellerel.dto.ResponseStopCausesFilterListDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.Component;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An operator's work on the panel: the stop causes to choose from, a stop started or ended on the
 * operator's job order, and an operator starting or finishing a job.
 */
public class EmployeeService {
    private static final Logger logger = LoggerFactory.getLogger(EmployeeService.class);
    private final AppContext appContext = AppContext.getInstance();

    private static EmployeeService instance;

    public static EmployeeService getInstance() {
        if (instance == null) {
            instance = new EmployeeService();
        }
        return instance;
    }

    private EmployeeService() {

    }

    /**
     * A null work center gives the causes of every work center.
     */
    public List<ResponseStopCausesFilterListDto> getStopCauses(Integer workCenterId) throws SQLException {
        return StopService.getInstance().getStopCauses(workCenterId);
    }

    public void endCurrentStop(JobOrderData jobOrder) throws Exception {
        logger.info("EmployeeService | endCurrentStop | jobOrderOperationId {} stop {}", jobOrder.getJobOrderOperationId(), jobOrder.getCurrentStopDto());
        JobOrderService.getInstance().finishStop(jobOrder, (Date) null);
    }

    /**
     * Ends the job order's current stop at startDate, then starts the chosen cause on it from then.
     */
    public void startStop(JobOrderData jobOrder, ResponseStopCausesFilterListDto stopCause, Date startDate, Component parent) throws Exception {
        logger.info("EmployeeService | startStop | jobOrderOperationId {} stopCause {}", jobOrder.getJobOrderOperationId(), stopCause.getStopCauseName());
        if (jobOrder.getCurrentStopDto() != null) {
            JobOrderService.getInstance().finishStop(jobOrder, startDate);
        }
        JobOrderService.getInstance().startStop(stopCause.getStopCauseId(), stopCause.getStopCauseName(), Boolean.TRUE.equals(stopCause.getPlanned()), jobOrder, null);
    }

    /**
     * The operator, already written on the job order operation, takes the job order's state: a
     * running stop of the job order becomes the operator's stop.
     */
    public void startJob(PanelEmployeeDto employee, JobOrderData jobOrder) {
        employee.setJobReferenceId(jobOrder.getReferenceId());
        StopDuration currentStop = jobOrder.getCurrentStopDto();
        if (currentStop != null) {
            employee.setJobOrderState(WorkStationStateEnum.STOPPED);
            employee.setStopCauseId(currentStop.getStopCauseId());
            employee.setStopReason(currentStop.getStopCauseName());
            employee.setStopStartDate(currentStop.getStartTime());
            employee.setPlannedStop(currentStop.isPlanned());
            UnknownStopService.getInstance().subscribeEmployee(employee);
        } else {
            employee.setJobOrderState(WorkStationStateEnum.PRODUCTION);
        }
        logger.info("EmployeeService | startJob | employee {} jobOrderOperationId {}", employee.getEmployeeId(), jobOrder.getJobOrderOperationId());
        appContext.setEmployeeList(appContext.getEmployeeList());
        WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
    }

    /**
     * Takes the operator off the job: the operator's own stop is ended, the operator row loses the
     * job and the operator's counters start again from zero. The operator stays logged in on the
     * workstation. Does nothing when the operator has no job.
     */
    public void finishJob(PanelEmployeeDto employee) throws SQLException {
        if (employee == null || employee.getJobOrderOperationId() <= 0) {
            return;
        }
        logger.info("EmployeeService | finishJob | employee {} jobOrderOperationId {}", employee.getEmployeeId(), employee.getJobOrderOperationId());
        int workStationId = employee.getWorkStationId();
        if (employee.getStopId() > 0) {
            StopService.getInstance().updateStopFinishTime2(employee.getStopId(), new Date(), false, workStationId);
        }
        EmployeeDao.getInstance().finishJobOrderOperation(employee.getEmployeeId(), employee.getJobOrderOperationId());
        UnknownStopService.getInstance().unsubscribeEmployee(employee);
        employee.cleanQuantities();
        employee.setWorkStationId(workStationId);
        employee.setHscChannel(null);
        appContext.setEmployeeList(appContext.getEmployeeList());
        WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
    }
}
