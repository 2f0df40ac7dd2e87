/*
 * Looks up employees by card and clears an operator's current job through pooled JDBC connections.
 * Both methods first check AppContext for a database connection and throw the exception built by
 * ConnectionErrors when there is none. Each then takes a connection from ConnectionPool, runs one
 * prepared statement, and closes connection, statement and result in a finally block whose errors
 * are only logged.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Employees read by their card and the job an operator works on, in TBL_EMPLOYEES and
 * TBL_WORKSTATION_OPERATORS.
 */
public class EmployeeDao extends DataAccessFacade {

    Logger log = LoggerFactory.getLogger(EmployeeDao.class);
    /**
     * Public and non-final; it is created on the first getInstance call.
     */
    public static EmployeeDao instance;

    public static EmployeeDao getInstance() {
        if (instance == null) {
            instance = new EmployeeDao();
        }
        return instance;
    }

    private EmployeeDao() {

    }

    /**
     * The active employee holding the card, with the master flags of the title. Null when no
     * active employee has it.
     */
    public PanelEmployeeDto findByRfid(final String rfid) throws SQLException {
        // Checked before taking a pooled connection, and the failure is thrown rather than
        // returned. So a null result from this method means no matching employee.
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        // The LEFT JOIN keeps employees without a title. Their panel_master and scrap_master are
        // SQL NULL, which ResultSet.getBoolean reads as false. Only ACTIVE employees match.
        String sql = "select em.EMPLOYEE_ID, em.employee_no, em.FIRST_NAME, em.LAST_NAME, em.RFID, em.employee_generic_group_type, t.panel_master, t.scrap_master, em.badge_number "
                + " from TBL_EMPLOYEES em "
                + " LEFT JOIN TBL_EMPLOYEE_TITLES t ON t.EMPLOYEE_TITLE_ID = em.EMPLOYEE_TITLE_ID "
                + " where em.RFID = ? and em.STATUS = 'ACTIVE' ";

        PanelEmployeeDto employeeDto = null;
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setString(1, rfid);
            rs = stm.executeQuery();
            // Only the first row is read. If more than one active employee had the same card,
            // which one is returned depends on the database's row order.
            if (rs.next()) {
                employeeDto = new PanelEmployeeDto();
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setEmployeeNo(rs.getString("employee_no"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                employeeDto.setRfid(rs.getString("RFID"));
                employeeDto.setGenericGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("employee_generic_group_type")));
                employeeDto.setPanelMaster(rs.getBoolean("panel_master"));
                employeeDto.setScrapMaster(rs.getBoolean("scrap_master"));
                employeeDto.setBadgeNumber(rs.getString("badge_number"));
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("findByRfid() final block", ex);
            }
        }
        return employeeDto;
    }

    /**
     * Takes the employee off the job on the open operator row: the employee stays logged in on the
     * workstation without a job.
     */
    public void finishJobOrderOperation(final int employeeId, final int jobOrderOperationId) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        // Clears only the job fields on the open, active row for this job, HSC_CHANNEL included;
        // the operator row itself stays in place.
        String sql = "UPDATE TBL_WORKSTATION_OPERATORS SET JOB_ORDER_OPERATION_ID = NULL, JOB_START_DATE = NULL, HSC_CHANNEL = NULL "
                + " WHERE EMPLOYEE_ID = ? AND JOB_ORDER_OPERATION_ID = ? AND ACTIVE_WORKING = 1 AND ACTUAL_FINISH_TIME IS NULL";

        Connection con = null;
        PreparedStatement stm = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, employeeId);
            stm.setInt(2, jobOrderOperationId);
            // Zero rows is not an error: when the employee is not on that job nothing changes, and
            // the count of 0 is only logged.
            int updated = stm.executeUpdate();
            log.info("finishJobOrderOperation employeeId {} jobOrderOperationId {} rows {}", employeeId, jobOrderOperationId, updated);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
            } catch (Exception ex) {
                log.error("finishJobOrderOperation() final block", ex);
            }
        }
    }
}
