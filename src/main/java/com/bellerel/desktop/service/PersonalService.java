/*
 * Handles operator login and logout on a workstation panel, keeping the database and the in-memory
 * employee list held by AppContext in step. Logout finds an employee in the local list by id or
 * badge number, logs them out in the database, then removes them from the list. Login works out a
 * job order operation id from the message, the loaded job order or a material-number lookup. It
 * skips employees already listed with no new operation, and otherwise either moves a listed
 * employee to the new operation or logs a new one in through WorkstationOperatorDao. Each
 * successful change passes the list back to setEmployeeList and records an activity with the
 * current time.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.service2.WorkstationActivityLogger;
import com.bellerel.desktop.webservice.EmployeeWebService;
import com.bellerel.dto.ResponseEmployeeDetailDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.mqtt.MqttLoginDto;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalService {
    private static final Logger logger = LoggerFactory.getLogger(PersonalService.class);
    /**
     * Both collaborators are fetched once at construction, so the singleton keeps the instances
     * that existed when it was first built.
     */
    private final WorkstationOperatorDao workstationService = WorkstationOperatorDao.getInstance();
    private final AppContext panelState = AppContext.getInstance();

    private static PersonalService instance;

    public static PersonalService getInstance() {
        if (instance == null) {
            instance = new PersonalService();
        }
        return instance;
    }

    private PersonalService() {

    }

    /**
     * The jobOrderData argument is not used. Nothing happens when the local list is empty or has
     * no match. The database logout runs before the local removal, so if it throws, the local
     * entry is kept.
     */
    public void logout(MqttLoginDto mqttLoginDto, JobOrderData jobOrderData) {
        logger.info("PersonalService | logout | Level - 1 | {} | MqttLoginDto={}", mqttLoginDto.getCmd(), mqttLoginDto);
        Integer empId = mqttLoginDto.getEmpId();
        String badgeNumber = mqttLoginDto.getBadgeNumber();
        boolean hasLocalList = !DesktopUtils.isListEmpty(panelState.getEmployeeList());
        if (hasLocalList) {
            // An entry matches on the employee id or on the badge number, whichever the message
            // supplies; the first matching entry in list order is used.
            PanelEmployeeDto existing = panelState.getEmployeeList().stream()
                    .filter(e -> (empId != null && empId.equals(e.getEmployeeId()))
                            || (badgeNumber != null && badgeNumber.equals(e.getBadgeNumber())))
                    .findFirst()
                    .orElse(null);
            if (existing == null) {
                logger.warn("PersonalService | logout | Level - 2 | {} | employee not found in local | empId={}", mqttLoginDto.getCmd(), empId);
            } else {
                logger.info("PersonalService | logout | Level - 3 | {} | employee found | existing={}", mqttLoginDto.getCmd(), existing);
                try {
                    workstationService.logoutEmployees(new int[]{existing.getEmployeeId()});
                    logger.info("PersonalService | logout | Level - 4 | {} | DB logout succeeded | empId={}", mqttLoginDto.getCmd(), empId);
                    if (!DesktopUtils.isListEmpty(panelState.getEmployeeList())) {
                        boolean removed = panelState.getEmployeeList()
                                .removeIf(e -> Integer.valueOf(existing.getEmployeeId()).equals(e.getEmployeeId()));
                        if (removed) {
                            logger.info("PersonalService | logout | Level - 5 | {} | removed from local list | empId={}", mqttLoginDto.getCmd(), empId);
                            panelState.setEmployeeList(panelState.getEmployeeList());
                        } else {
                            logger.warn("PersonalService | logout | Level - 6 | {} | not found in local list to remove | empId={}", mqttLoginDto.getCmd(), empId);
                        }
                    }
                    logger.info("PersonalService | logout | Level - 7 | {} | finished | empId={}", mqttLoginDto.getCmd(), empId);
                    // Activity is recorded only after the database logout succeeded, with the same
                    // false flag that login uses.
                    WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
                } catch (Exception e) {
                    logger.error("PersonalService | logout | Level - 8 | {} | DB logout failed | empId={}", mqttLoginDto.getCmd(), empId, e);
                }
            }
        } else {
            logger.info("PersonalService | logout | Level - 2 | {} | local employee list empty", mqttLoginDto.getCmd());
        }
    }

    /**
     * Works out the operation id, looks for an existing local entry, resolves the employee id (by
     * badge if needed), then either updates or inserts. It returns without any change if the
     * employee is already listed and either no operation id is known or they are already on that
     * operation.
     */
    public void login(MqttLoginDto loginDto, JobOrderData jobOrderData) {
        logger.info("PersonalService | login | Level - 1 | {} | MqttLoginDto={}", loginDto.getCmd(), loginDto);
        boolean loginEmployeeExist = !DesktopUtils.isListEmpty(panelState.getEmployeeList());
        Integer joopId = loginDto.getJoopId();
        PanelEmployeeDto emp = null;
        // The operation id comes from the message's own joopId first, then the loaded job order,
        // and only when no job order was passed from a material-number lookup. For example, a null
        // joopId with a non-null but unloaded jobOrderData gets no id and skips the material
        // lookup.
        if (jobOrderData != null && jobOrderData.isLoaded() && joopId == null) {
            joopId = jobOrderData.getJobOrderOperationId();
        } else if (loginDto.getMaterialNo() != null && !loginDto.getMaterialNo().isEmpty() && (joopId == null && jobOrderData == null)) {
            String materialNo = loginDto.getMaterialNo();

            // The parameter is reassigned; the job order found here is used only for its operation
            // id.
            jobOrderData = JobOrderRegistry.getInstance().findByMaterial(materialNo, loginDto.getWsId());

            if (jobOrderData != null) {
                joopId = jobOrderData.getJobOrderOperationId();
            }
        }

        // The employee id wins over the badge number for the local search; the badge search runs
        // only when the message has no empId.
        if (loginEmployeeExist && loginDto.getEmpId() != null) {
            emp = panelState.getEmployeeList().stream().filter(item -> item.getEmployeeId() == loginDto.getEmpId())
                    .findFirst().orElse(null);
            if (emp != null) {
                if (joopId == null) {
                    logger.warn("PersonalService | login | Level - 2 | {} | already login | emp={}", loginDto.getCmd(), emp);
                    return;
                }

                // The same operation means there is nothing to do; a different one falls through
                // so the employee is moved to it.
                if (joopId == emp.getJobOrderOperationId()) {
                    logger.warn("PersonalService | login | Level - 3 | {} | already assigned to job order operation | emp={}", loginDto.getCmd(), emp);
                    return;
                }
            }
        } else if (loginEmployeeExist && loginDto.getBadgeNumber() != null) {
            emp = panelState.getEmployeeList().stream()
                    .filter(item -> item.getBadgeNumber() != null && item.getBadgeNumber().equals(loginDto.getBadgeNumber()))
                    .findFirst().orElse(null);
            if (emp != null) {
                if (joopId == null) {
                    logger.warn("PersonalService | login | Level - 4 | {} | BadgeNumber | already login | emp={}", loginDto.getCmd(), emp);
                    return;
                }

                if (joopId == emp.getJobOrderOperationId()) {
                    logger.warn("PersonalService | login | Level - 5 | {} | BadgeNumber | already assigned to job order operation | emp={}", loginDto.getCmd(), emp);
                    return;
                }
            }
        }

        // When the message carries only a badge number, the employee id comes from the web service
        // for the current plant, and a failed lookup is logged and treated as not found. Even when
        // the badge matched a local entry, a null id here ends the login.
        Integer empId = loginDto.getEmpId();
        if (empId == null && loginDto.getBadgeNumber() != null) {
            try {
                ResponseEmployeeDetailDto employeeDetailDto = EmployeeWebService.getInstance().getEmployeeDetailByBadgeNumber(loginDto.getBadgeNumber(), AppContext.getInstance().getPlantId());
                if (employeeDetailDto != null) {
                    empId = employeeDetailDto.getEmployeeId();
                }
            } catch (Exception e) {
                logger.error("PersonalService | login | Level - 6 | {} | getEmployeeDetailByBadgeNumber failed", loginDto.getCmd(), e);
            }
        }

        if (empId == null) {
            logger.warn("PersonalService | login | Level - 7 | {} | empId not found", loginDto.getCmd());
            return;
        }

        // One timestamp is used for both the database write and the local entry, so the two agree.
        Date jobStartDate = Calendar.getInstance().getTime();

        try {
            // emp is non-null only for an employee who is already listed and is moving to a
            // different, non-null operation, because every other case returned earlier.
            if (emp != null) {
                workstationService.updateEmployeesJobOrderOperation(Collections.singletonList(emp), joopId, jobStartDate, panelState.getShiftId(), panelState.getShiftStartDate(), loginDto.getWsId());
                emp.setJobStartDate(jobStartDate);
                if (joopId != null) {
                    emp.setJobOrderOperationId(joopId);
                }
                emp.setWorkStationId(loginDto.getWsId());
                logger.info("PersonalService | login | Level - 8 | {} | emp={} finished", loginDto.getCmd(), emp);
                panelState.setEmployeeList(panelState.getEmployeeList());
            } else {
                // New employees go through loginEmployee with true as the fourth argument, where
                // loginByEmployeeId passes false. A null result leaves the local list unchanged
                // but still records activity below.
                PanelEmployeeDto panelEmployeeDto = workstationService.loginEmployee(empId, loginDto.getWsId(), panelState.getShiftId(), true, joopId, jobStartDate, panelState.getShiftStartDate());
                if (panelEmployeeDto != null) {
                    panelEmployeeDto.setJobStartDate(jobStartDate);

                    if (joopId != null) {
                        panelEmployeeDto.setJobOrderOperationId(joopId);
                    }
                    panelEmployeeDto.setWorkStationId(loginDto.getWsId());

                    logger.info("PersonalService | login | Level - 8 | {} | panelEmployeeDto={} finished", loginDto.getCmd(), panelEmployeeDto);
                    // The entry is added in place to the list held by AppContext, then that same
                    // list is passed back to setEmployeeList.
                    panelState.getEmployeeList().add(panelEmployeeDto);
                    panelState.setEmployeeList(panelState.getEmployeeList());
                }
            }

            WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
        } catch (SQLException e) {
            // Only SQLException is caught. Because each database call comes before the local
            // changes, a failure leaves the local list as it was and records no activity.
            logger.error("PersonalService | login | Level - 9 | {} | insertEmployeeToWorkstation failed | {}", loginDto.getCmd(), e.getMessage(), e);
        }
    }

    /**
     * Follows the same update-or-insert flow as login, but takes a known employee id and does no
     * badge or material lookup. Unlike login, a null result from loginEmployee stops before any
     * activity is recorded.
     */
    public void loginByEmployeeId(int employeeId, int workstationId, Integer jobOrderOperationId) {
        logger.info("PersonalService | login | Level - 1 | employeeId {}, workstationId {}", employeeId, workstationId);
        boolean loginEmployeeExist = !DesktopUtils.isListEmpty(panelState.getEmployeeList());

        PanelEmployeeDto emp = null;
        if (loginEmployeeExist) {
            // For an already listed employee, a null operation id ends the call, and so does the
            // operation the employee already has.
            emp = panelState.getEmployeeList().stream().filter(item -> item.getEmployeeId() == employeeId)
                    .findFirst().orElse(null);
            if (emp != null) {
                if (jobOrderOperationId == null) {
                    logger.warn("PersonalService | login | Level - 2 | joopId null ");
                    return;
                }

                if (jobOrderOperationId == emp.getJobOrderOperationId()) {
                    logger.warn("PersonalService | login | Level - 3 | already assigned to job order operation {} | emp={}", jobOrderOperationId, employeeId);
                    return;
                }
            }
        }

        Date jobStartDate = Calendar.getInstance().getTime();

        try {
            if (emp != null) {
                // The database row is updated before the local entry, so if this throws, the
                // cached entry keeps its old operation and workstation.
                workstationService.updateEmployeesJobOrderOperation(Collections.singletonList(emp), jobOrderOperationId, jobStartDate, panelState.getShiftId(), panelState.getShiftStartDate(), workstationId);
                emp.setJobStartDate(jobStartDate);
                if (jobOrderOperationId != null) {
                    emp.setJobOrderOperationId(jobOrderOperationId);
                }
                emp.setWorkStationId(workstationId);
                logger.info("PersonalService | login | Level - 4 | updated existing employee | panelEmployeeDto={}", emp);
                panelState.setEmployeeList(panelState.getEmployeeList());
            } else {
                // Passes false as the fourth argument where login passes true; the result is
                // checked before it is used.
                PanelEmployeeDto panelEmployeeDto = workstationService.loginEmployee(employeeId, workstationId, panelState.getShiftId(), false, jobOrderOperationId, jobStartDate, panelState.getShiftStartDate());
                if (panelEmployeeDto == null) {
                    logger.error("PersonalService | login | Level - 5 | attempt to add employee to workstation failed");
                    return;
                }
                panelEmployeeDto.setJobStartDate(jobStartDate);

                if (jobOrderOperationId != null) {
                    panelEmployeeDto.setJobOrderOperationId(jobOrderOperationId);
                }
                panelEmployeeDto.setWorkStationId(workstationId);

                panelState.getEmployeeList().add(panelEmployeeDto);
                panelState.setEmployeeList(panelState.getEmployeeList());

                logger.info("PersonalService | login | Level - 6 | panelEmployeeDto={} finished", panelEmployeeDto);
            }

            WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
        } catch (SQLException e) {
            logger.error("PersonalService | login | Level - 4 | insertEmployeeToWorkstation failed | {}", e.getMessage(), e);
        }
    }
}
