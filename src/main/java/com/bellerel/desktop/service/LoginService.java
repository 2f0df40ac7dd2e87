package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.service2.WorkstationActivityLogger;
import com.bellerel.dto.employee.PanelEmployeeDto;

import java.sql.SQLException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The panel's session of logged-in operators: the employee list held by AppContext, which the
 * screens read.
 */
public class LoginService {
    private static final Logger logger = LoggerFactory.getLogger(LoginService.class);
    private final AppContext appContext = AppContext.getInstance();

    private static LoginService instance;

    public static LoginService getInstance() {
        if (instance == null) {
            instance = new LoginService();
        }
        return instance;
    }

    private LoginService() {

    }

    /**
     * Adds the operator, as the panel's operator rows hold it, to the session. An operator already
     * in the session, or with no open operator row, is left out.
     */
    public void login(int employeeId, boolean loginWithRfid) {
        if (appContext.getEmployeeList().stream().anyMatch(employee -> employee.getEmployeeId() == employeeId)) {
            logger.warn("LoginService | login | employee {} already logged in", employeeId);
            return;
        }
        PanelEmployeeDto employee = WorkstationOperatorDao.getInstance().getLoginEmployees().stream()
                .filter(item -> item.getEmployeeId() == employeeId).findFirst().orElse(null);
        if (employee == null) {
            logger.warn("LoginService | login | employee {} has no open operator row", employeeId);
            return;
        }
        employee.setLoginWithRfid(loginWithRfid);
        appContext.getEmployeeList().add(employee);
        appContext.setEmployeeList(appContext.getEmployeeList());
        logger.info("LoginService | login | employee {} logged in, rfid {}", employeeId, loginWithRfid);
        WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
    }

    /**
     * Finishes the operator's job, closes the operator row and takes the operator out of the
     * session. An operator not in the session is only logged.
     */
    public void logout(boolean withRfid, int employeeId) throws SQLException {
        PanelEmployeeDto employee = appContext.getEmployeeList().stream()
                .filter(item -> item.getEmployeeId() == employeeId).findFirst().orElse(null);
        if (employee == null) {
            logger.warn("LoginService | logout | employee {} not logged in", employeeId);
            return;
        }
        EmployeeService.getInstance().finishJob(employee);
        WorkstationOperatorDao.getInstance().logoutEmployees(employeeId);
        appContext.getEmployeeList().removeIf(item -> item.getEmployeeId() == employeeId);
        appContext.setEmployeeList(appContext.getEmployeeList());
        if (appContext.getActiveRfidEmployee() != null && appContext.getActiveRfidEmployee().getEmployeeId() == employeeId) {
            appContext.setActiveRfidEmployee(null);
        }
        logger.info("LoginService | logout | employee {} logged out, rfid {}", employeeId, withRfid);
        WorkstationActivityLogger.getInstance().recordActivity(false, new Date());
    }
}
