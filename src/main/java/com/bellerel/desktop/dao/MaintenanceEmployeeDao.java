/*
 * Reads maintenance employees for display panels: a count and a paged list over all employees with
 * title id 1, and a count and a paged list over TBL_MAINTENANCE_EMPLOYEES rows that are active,
 * started and tied to the current workstation. Each method first checks AppContext's connection
 * flag, then borrows a connection from ConnectionPool, runs one prepared query and closes the
 * connection, statement and result set in finally. The list methods validate the sort field, build
 * an ORDER BY clause and pass it with the query text and paging values to the inherited
 * buildPagedQuery. Failures are logged and never rethrown, so callers see 0 or an empty list.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.dto2.EmployeePanelDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One shared instance is handed out by getInstance, and the private constructor keeps other
 * classes from creating more.
 */
public class MaintenanceEmployeeDao extends DataAccessFacade {
    Logger logger = LoggerFactory.getLogger(MaintenanceEmployeeDao.class);

    /**
     * Stays null until the first getInstance call creates the object.
     */
    public static MaintenanceEmployeeDao instance;

    public static MaintenanceEmployeeDao getInstance() {
        if (instance == null) {
            instance = new MaintenanceEmployeeDao();
        }
        return instance;
    }

    private MaintenanceEmployeeDao() {
    }


    /**
     * Get the number of maintenance employees
     *
     * @return the number of employees with the maintenance title
     */
    public int getMaintenanceEmployeeCount() {
        // Starting at 0 means a missing DB connection, an empty result and a query failure all
        // return 0, the same as having no matching employees.
        int count = 0;

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        // Counts every TBL_EMPLOYEES row with title id 1, with no workstation or plant filter,
        // unlike getExistingMaintenanceEmployeeCount.
        String sql = "SELECT count(*) FROM TBL_EMPLOYEES em WHERE em.EMPLOYEE_TITLE_ID=1 ";
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            rs = stm.executeQuery();
            // count(*) returns one row, so the if only guards against an unexpected empty result.
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception e) {
            logger.error("getMaintenanceEmployeeCount(), sql={}", sql, e);
        } finally {
            // Closing here releases the pooled connection on both the success and the error path;
            // DbUtils.close ignores null, which covers a failure before the statement or result
            // set existed.
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getMaintenanceEmployeeCount() final block", e);
            }
        }
        return count;
    }

    /**
     * List one page of the maintenance employees for display
     *
     * @return List<EmployeePanelDto>
     */
    public List<EmployeePanelDto> listMaintenanceEmployees(int start, int size, String sortField, boolean sortDescending) {
        // Returned even when nothing is found or an error occurs, so callers never receive null.
        List<EmployeePanelDto> employeeDtoList = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return employeeDtoList;
        }

        // The text starts at the column list, with no SELECT keyword and no ORDER BY;
        // buildPagedQuery gets it together with orderBy, start and size to make the final
        // statement.
        String sql = "em.EMPLOYEE_ID, em.IDENTITY, em.FIRST_NAME, em.LAST_NAME FROM TBL_EMPLOYEES em WHERE em.EMPLOYEE_TITLE_ID=1 ";

        String orderBy = "";
        // the sort field is put into the SQL as is, so only plain column names are accepted
        if (sortField == null || !sortField.matches("[A-Za-z0-9_.]+")) {
            sortField = "EMPLOYEE_ID";
        }
        // sortDescending=true with sortField "LAST_NAME" gives " order by LAST_NAME DESC".
        if (sortDescending) {
            orderBy = " order by " + sortField + " DESC";
        } else {
            orderBy = " order by " + sortField + " ASC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            // Built inside try, so a failure in buildPagedQuery is logged by the catch below like
            // any query error.
            sql = buildPagedQuery(sql, orderBy, start, size);
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            rs = stm.executeQuery();
            while (rs.next()) {
                EmployeePanelDto employeeDto = new EmployeePanelDto();

                // Columns are read by label, so the select list must keep the names EMPLOYEE_ID,
                // FIRST_NAME and LAST_NAME.
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                employeeDtoList.add(employeeDto);
            }
        } catch (Exception e) {
            // Rows added before the error stay in the returned list, so a partial page can come
            // back.
            logger.error("getExistingMaintenanceEmployeesInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getExistingMaintenanceEmployeesInPaging() final block", e);
            }
        }
        return employeeDtoList;
    }

    /**
     * Get the number of maintenance employees currently working at this workstation
     *
     * @return the number of active maintenance employees
     */
    public int getExistingMaintenanceEmployeeCount() {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        // Counts TBL_MAINTENANCE_EMPLOYEES rows directly; the paged list below left-joins
        // TBL_EMPLOYEES, which keeps each of these rows, so this count can serve as its paging
        // total.
        String sql = "SELECT count(*) FROM TBL_MAINTENANCE_EMPLOYEES where ACTIVE_WORKING=1 and START_TIME is not null  and WORKSTATION_ID=? ";
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // The workstation id is read from AppContext on each call, so a change there shows up
            // on the next call.
            stm.setInt(1, AppContext.getInstance().getWorkstationId());
            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception e) {
            logger.error("getExistingMaintenanceEmployeeCount(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getExistingMaintenanceEmployeeCount() final block", e);
            }
        }
        return count;
    }

    /**
     * List one page of the maintenance employees currently working at this workstation
     *
     * @return List<EmployeePanelDto>
     */
    public List<EmployeePanelDto> listExistingMaintenanceEmployees(int start, int size, String sortField, boolean sortDescending) {
        List<EmployeePanelDto> employeeDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return employeeDtoList;
        }

        // The left join keeps maintenance rows without a matching employee; their EMPLOYEE_ID
        // comes back as SQL NULL, which getInt turns into 0 and getString into null for the names.
        String sql = "em.EMPLOYEE_ID,  em.FIRST_NAME, em.LAST_NAME FROM TBL_MAINTENANCE_EMPLOYEES me " +
                "left join TBL_EMPLOYEES em on em.EMPLOYEE_ID=me.EMPLOYEE_ID " +
                "WHERE me.ACTIVE_WORKING is TRUE and me.START_TIME is not null and me.WORKSTATION_ID=? ";

        String orderBy = "";
        // the sort field is put into the SQL as is, so only plain column names are accepted
        if (sortField == null || !sortField.matches("[A-Za-z0-9_.]+")) {
            sortField = "EMPLOYEE_ID";
        }
        if (sortDescending) {
            orderBy = " order by " + sortField + " DESC";
        } else {
            orderBy = " order by " + sortField + " ASC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            sql = buildPagedQuery(sql, orderBy, start, size);
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // Binds the current workstation id to the WHERE placeholder before the query runs.
            stm.setInt(1, AppContext.getInstance().getWorkstationId());
            rs = stm.executeQuery();
            while (rs.next()) {
                EmployeePanelDto employeeDto = new EmployeePanelDto();

                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                employeeDtoList.add(employeeDto);
            }
        } catch (Exception e) {
            logger.error("getExistingMaintenanceEmployeesInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getExistingMaintenanceEmployeesInPaging() final block", e);
            }
        }
        return employeeDtoList;
    }
}
