/*
 * Reads and writes operator-login rows in TBL_WORKSTATION_OPERATORS for the workstation, work
 * center and panel held in AppContext. The search methods find active PRODUCTION employees who
 * belong to an active group tied to the current workstation or work center, as a count plus a
 * sorted page. Other readers return the operators currently logged in on the panel. Login first
 * tries to update the employee's open row at the workstation; only when none exists does it close
 * the employee's open rows and insert a new one. The bulk job-order change closes and reinserts
 * rows for a list of employees in one transaction on a shared connection.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.EmployeeGenericGroupSubTypeEnum;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.OperatorLoginTypeEnum;
import com.bellerel.enums.UserStatusEnum;
import com.google.common.base.Strings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkstationOperatorDao extends DataAccessFacade {

    Logger log = LoggerFactory.getLogger(WorkstationOperatorDao.class);
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    public static WorkstationOperatorDao instance;

    public static WorkstationOperatorDao getInstance() {
        if (instance == null) {
            instance = new WorkstationOperatorDao();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way callers obtain the DAO.
     */
    private WorkstationOperatorDao() {

    }

    /**
     * Returns the total number of rows for the same employee filter that
     * getEmployeesSearchInPaging2 pages through, so a pager can size itself. It returns 0 when
     * AppContext reports no database connection. Any exception is logged and swallowed, which also
     * leaves 0. COUNT(DISTINCT) matters because the group join can yield several rows per
     * employee. For example, an employee in both the workstation group and the work-center group
     * matches two group rows but is counted once.
     */
    public int getEmployeeSearchCount2(final String searchText) {
        int count = 0;

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return count;
        }

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT COUNT(DISTINCT em.EMPLOYEE_ID) FROM TBL_EMPLOYEES em");
        queryBuilder.append(" INNER JOIN tbl_employee_generic_group_members eggm ON eggm.employee_id = em.EMPLOYEE_ID AND eggm.active = 1");
        queryBuilder.append(" INNER JOIN tbl_employee_generic_groups egg ON egg.employee_generic_group_id = eggm.employee_generic_group_id");
        // Placeholders 1–4 form two alternatives: a WORKSTATION-type group referencing the current
        // workstation id, or a WORKCENTER-type group referencing the current work-center id.
        queryBuilder.append(" AND egg.active = 1 AND ((egg.group_sub_type = ? AND egg.reference_id = ?) OR (egg.group_sub_type = ? AND egg.reference_id = ?))");
        queryBuilder.append(" WHERE em.STATUS = ? AND em.employee_generic_group_type = 'PRODUCTION'");

        String sql = queryBuilder.toString();

        // The search clause is appended after the WHERE condition, so its two LIKE placeholders
        // become indexes 6 and 7, after the status at index 5.
        if (!Strings.isNullOrEmpty(searchText)) {
            sql = sql + " and ( (em.EMPLOYEE_ID is null or ((em.EMPLOYEE_ID) like ?) ) or  (lower(concat(em.FIRST_NAME,em.LAST_NAME)) like ?) ) ";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            stm.setString(1, EmployeeGenericGroupSubTypeEnum.WORKSTATION.getMessage());
            stm.setInt(2, AppContext.getInstance().getWorkstationId());
            stm.setString(3, EmployeeGenericGroupSubTypeEnum.WORKCENTER.getMessage());
            stm.setInt(4, AppContext.getInstance().getWorkCenterId());

            stm.setString(5, UserStatusEnum.ACTIVE.getMessage());

            // search pattern for the two LIKE placeholders
            if (!Strings.isNullOrEmpty(searchText)) {
                // The text is lower-cased, then trimmed, then wrapped in wildcards. For example, "
                // Ann " becomes "%ann%", which matches the lower-cased concatenation of first and
                // last name, such as "annsmith", or an employee id containing the text.
                String searchPattern = "%" + searchText.toLowerCase().trim() + "%";
                stm.setString(6, searchPattern);
                stm.setString(7, searchPattern);
            }

            rs = stm.executeQuery();

            // A COUNT query yields one row, so a single next() is enough.
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception ex) {
            log.error("getEmployeeSearchCount({}), sql={}", searchText, sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("getEmployeeSearchCount() final block", ex);
            }
        }
        return count;
    }

    /**
     * Returns one page of the employees counted by getEmployeeSearchCount2, with the same joins,
     * status, group-type filter and search clause. The page is sorted by sortField, in descending
     * order when sortDescending is true. It returns an empty list when not connected. If an error
     * occurs mid-read, the rows already read are still returned.
     */
    public List<com.bellerel.desktop.dto2.EmployeePanelDto> getEmployeesSearchInPaging2(int start, int size, String sortField, boolean sortDescending,
            final String searchText) {
        List<com.bellerel.desktop.dto2.EmployeePanelDto> employeeDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return employeeDtoList;
        }

        StringBuilder queryBuilder = new StringBuilder();
        // The fragment starts at the column list rather than with SELECT. It is passed, together
        // with orderBy, start and size, to buildPagedQuery, which produces the statement that is
        // executed.
        queryBuilder.append("  DISTINCT em.EMPLOYEE_ID, em.FIRST_NAME, em.LAST_NAME, em.employee_generic_group_type FROM TBL_EMPLOYEES em");
        queryBuilder.append(" INNER JOIN tbl_employee_generic_group_members eggm ON eggm.employee_id = em.EMPLOYEE_ID AND eggm.active = 1");
        queryBuilder.append(" INNER JOIN tbl_employee_generic_groups egg ON egg.employee_generic_group_id = eggm.employee_generic_group_id");
        queryBuilder.append(" AND egg.active = 1 AND ((egg.group_sub_type = ? AND egg.reference_id = ?) OR (egg.group_sub_type = ? AND egg.reference_id = ?))");
        queryBuilder.append(" WHERE em.STATUS = ? AND em.employee_generic_group_type = 'PRODUCTION'");

        String sql = queryBuilder.toString();
        String orderBy = "";

        // With no sort field given, rows are ordered by EMPLOYEE_ID.
        if (sortField == null) {
            sortField = "EMPLOYEE_ID";
        }

        if (!Strings.isNullOrEmpty(searchText)) {
            sql = sql + " and (  ((em.EMPLOYEE_ID) like ? ) or  (lower(concat(em.FIRST_NAME,em.LAST_NAME)) like ?) ) ";
        }

        // sortField is concatenated into the statement text rather than bound, so it must be a
        // column name the ORDER BY can resolve against the selected columns.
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

            // The binding order matches getEmployeeSearchCount2, so both queries see the same
            // filter values from AppContext.
            stm.setString(1, EmployeeGenericGroupSubTypeEnum.WORKSTATION.getMessage());
            stm.setInt(2, AppContext.getInstance().getWorkstationId());
            stm.setString(3, EmployeeGenericGroupSubTypeEnum.WORKCENTER.getMessage());
            stm.setInt(4, AppContext.getInstance().getWorkCenterId());

            stm.setString(5, UserStatusEnum.ACTIVE.getMessage());

            // search pattern for the two LIKE placeholders
            if (!Strings.isNullOrEmpty(searchText)) {
                String searchPattern = "%" + searchText.toLowerCase().trim() + "%";
                stm.setString(6, searchPattern);
                stm.setString(7, searchPattern);
            }

            rs = stm.executeQuery();

            while (rs.next()) {
                com.bellerel.desktop.dto2.EmployeePanelDto employeeDto = new com.bellerel.desktop.dto2.EmployeePanelDto();
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                // The stored group-type text is mapped back to the enum through fromText.
                employeeDto.setGenericGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("employee_generic_group_type")));

                employeeDtoList.add(employeeDto);
            }
        } catch (Exception ex) {

            log.error("getEmployeesSearchInPaging({}), sql={}", searchText, sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("getEmployeesSearchInPaging({}) final block", ex);
            }
        }
        return employeeDtoList;
    }

    /**
     * Counts the open login rows on the current panel: rows still flagged as working that have a
     * start time, on any workstation whose panel_id equals AppContext's panel id. It counts rows,
     * not distinct employees, and returns 0 when not connected or on a logged error.
     */
    public int getExistingEmployeeCount() {
        int count = 0;

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return count;
        }

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT COUNT(*) FROM TBL_WORKSTATION_OPERATORS wo");
        queryBuilder.append(" INNER JOIN tbl_workstations w ON w.workstation_id = wo.workstation_id");
        queryBuilder.append(" WHERE ACTIVE_WORKING = 1 AND ACTUAL_START_TIME IS NOT NULL AND w.panel_id = ?");

        String sql = queryBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, AppContext.getInstance().getPanelId());

            rs = stm.executeQuery();

            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception ex) {
            log.error("getExistingEmployeeCount(), sql={}", sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("getExistingEmployeeCount() final block", ex);
            }
        }
        return count;
    }

    /**
     * Returns a sorted page of the open login rows counted by getExistingEmployeeCount, joined to
     * the employee's names and group type. The login flags, shift and start time come from the
     * operator row. It returns an empty list when not connected or when the query fails before any
     * row is read.
     */
    public List<com.bellerel.desktop.dto2.EmployeePanelDto> getExistingEmployeesInPaging2(int start, int size, String sortField, boolean sortDescending) {
        List<com.bellerel.desktop.dto2.EmployeePanelDto> employeeDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return employeeDtoList;
        }

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("  em.EMPLOYEE_ID, em.FIRST_NAME, em.LAST_NAME, em.employee_generic_group_type, wo.LOGIN_WITH_RFID, wo.SHIFT_ID, wo.ACTUAL_START_TIME");
        queryBuilder.append(" FROM TBL_WORKSTATION_OPERATORS wo");
        // The employee join is LEFT, so an operator row without a matching employee still appears,
        // with null name fields.
        queryBuilder.append(" LEFT JOIN TBL_EMPLOYEES em ON em.EMPLOYEE_ID = wo.EMPLOYEE_ID");
        queryBuilder.append(" LEFT JOIN tbl_workstations w ON w.workstation_id = wo.workstation_id");
        // Because w.panel_id is tested in WHERE, rows with no matching workstation are excluded,
        // just as the INNER JOIN does in the count query.
        queryBuilder.append(" WHERE wo.ACTIVE_WORKING = TRUE AND wo.ACTUAL_START_TIME IS NOT NULL AND w.panel_id = ?");

        String sql = queryBuilder.toString();

        String orderBy = "";

        if (sortField == null) {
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
            stm.setInt(1, AppContext.getInstance().getPanelId());

            rs = stm.executeQuery();

            while (rs.next()) {
                com.bellerel.desktop.dto2.EmployeePanelDto employeeDto = new com.bellerel.desktop.dto2.EmployeePanelDto();
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                // Under JDBC, getBoolean and getInt read SQL NULL as false and 0, so a missing
                // LOGIN_WITH_RFID or SHIFT_ID shows up as false or 0 in the DTO.
                employeeDto.setLoginWithRfid(rs.getBoolean("LOGIN_WITH_RFID"));
                employeeDto.setShiftId(rs.getInt("SHIFT_ID"));
                employeeDto.setLoginDate(rs.getTimestamp("ACTUAL_START_TIME"));
                employeeDto.setGenericGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("employee_generic_group_type")));

                employeeDtoList.add(employeeDto);
            }
        } catch (Exception ex) {

            log.error("getExistingEmployeesInPaging(), sql={}", sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("getExistingEmployeesInPaging() final block", ex);
            }
        }
        return employeeDtoList;
    }

    /**
     * Loads every open login row on the current panel, without paging, into a CopyOnWriteArrayList
     * of PanelEmployeeDto. Each entry carries employee details, title flags and the row's job,
     * shift and HSC data. It returns an empty list when not connected; a query error is logged and
     * whatever was read so far is returned.
     */
    public CopyOnWriteArrayList<PanelEmployeeDto> getLoginEmployees() {
        CopyOnWriteArrayList<PanelEmployeeDto> employeeDtoList = new CopyOnWriteArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return employeeDtoList;
        }

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT DISTINCT em.employee_no, em.EMPLOYEE_ID, wo.workstation_id, em.FIRST_NAME, em.LAST_NAME, ");
        sqlBuilder.append(" em.RFID, em.employee_generic_group_type, wo.JOB_ORDER_OPERATION_ID,w.panel_id, ");
        sqlBuilder.append(" wo.LOGIN_WITH_RFID, wo.SHIFT_ID, wo.ACTUAL_START_TIME, wo.JOB_START_DATE, wo.HSC_CHANNEL, wo.ACTUAL_finish_time, ");
        sqlBuilder.append(" t.panel_master, t.scrap_master, em.badge_number ");
        sqlBuilder.append(" FROM TBL_WORKSTATION_OPERATORS wo");
        sqlBuilder.append(" LEFT JOIN TBL_EMPLOYEES em ON em.EMPLOYEE_ID = wo.EMPLOYEE_ID ");
        // The title join is LEFT, so an employee without a title row gets NULL panel_master and
        // scrap_master, which getBoolean turns into false.
        sqlBuilder.append(" LEFT JOIN TBL_EMPLOYEE_TITLES t ON t.EMPLOYEE_TITLE_ID = em.EMPLOYEE_TITLE_ID ");
        sqlBuilder.append(" INNER JOIN tbl_workstations w ON w.workstation_id = wo.workstation_id ");
        sqlBuilder.append(" WHERE wo.ACTIVE_WORKING = 1 AND wo.ACTUAL_START_TIME IS NOT NULL AND w.panel_id = ?");

        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, AppContext.getInstance().getPanelId());

            rs = stm.executeQuery();

            while (rs.next()) {
                PanelEmployeeDto employeeDto = new PanelEmployeeDto();
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setEmployeeNo(rs.getString("employee_no"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                employeeDto.setLoginWithRfid(rs.getBoolean("LOGIN_WITH_RFID"));
                employeeDto.setRfid(rs.getString("RFID"));
                employeeDto.setShiftId(rs.getInt("SHIFT_ID"));
                employeeDto.setLoginDate(rs.getTimestamp("ACTUAL_START_TIME"));
                employeeDto.setGenericGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("employee_generic_group_type")));
                employeeDto.setJobOrderOperationId(rs.getInt("JOB_ORDER_OPERATION_ID"));
                employeeDto.setJobStartDate(rs.getTimestamp("JOB_START_DATE"));
                // HSC_CHANNEL is written elsewhere in this class as the enum name(), and is read
                // back here through HSCEnum.fromText.
                employeeDto.setHscChannel(HSCEnum.fromText(rs.getString("HSC_CHANNEL")));
                employeeDto.setWorkStationId(rs.getInt("workStation_id"));
                employeeDto.setPanelId(rs.getInt("panel_id"));

                // When a job operation is set but no job start was stored, the login time stands
                // in as the job start. JOB_ORDER_OPERATION_ID read as NULL gives 0, so that case
                // is left alone. For example, an operation id of 57 with a NULL JOB_START_DATE and
                // a login at 08:00 yields a job start of 08:00.
                if (employeeDto.getJobStartDate() == null && employeeDto.getJobOrderOperationId() > 0) {
                    employeeDto.setJobStartDate(employeeDto.getLoginDate());
                }
                employeeDto.setPanelMaster(rs.getBoolean("panel_master"));
                employeeDto.setScrapMaster(rs.getBoolean("scrap_master"));
                employeeDto.setBadgeNumber(rs.getString("badge_number"));

                employeeDtoList.add(employeeDto);
            }
        } catch (Exception ex) {

            log.error("getExistingEmployeesInPaging(), sql={}", sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("getExistingEmployeesInPaging() final block", ex);
            }
        }
        return employeeDtoList;
    }

    /**
     * Returns the PASSWORD column of the employee whose EMPLOYEE_ID equals IdNo, bound as a
     * string. It returns null when not connected or when no row matches. There is no catch block,
     * so SQLExceptions from obtaining the connection or running the query reach the caller.
     */
    public String findPasswordByIdNo2(final String IdNo) throws SQLException {
        String passWord = null;

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return passWord;
        }

        String sql = "Select e.PASSWORD from TBL_EMPLOYEES e where e.EMPLOYEE_ID = ? ";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setString(1, IdNo);

            rs = stm.executeQuery();
            if (rs.next()) {
                passWord = rs.getString("PASSWORD");
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("findPasswordByIdNo({}) final block", ex);
            }
        }
        return passWord;
    }

    /**
     * Logs an employee in at a workstation and returns their PanelEmployeeDto with the given
     * shift, RFID flag and the login time set. It returns null without touching the database when
     * AppContext reports no connection.
     */
    public PanelEmployeeDto loginEmployee(final int employeeId, final int workStationId, final int shiftId, final boolean loginWithRfid,
            Integer jobOrderOperationId, Date jobStartDate, long shiftStartDate) throws SQLException {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return null;
        }

        Connection con = null;
        PanelEmployeeDto employeeDto;
        try {
            con = ConnectionPool.getConnection();

            // The login time is taken once, so the inserted ACTUAL_START_TIME and the returned
            // DTO's login date carry the same instant.
            Date loginDate = Calendar.getInstance().getTime();
            OperatorLoginTypeEnum operatorLoginType = OperatorLoginTypeEnum.WORKSTATION;

            // This first tries to reuse an open row for this employee at this workstation. The
            // update runs on its own pooled connection. It sets HSC_CHANNEL to null, and takes
            // shift id and shift start from AppContext rather than from the shiftId and
            // shiftStartDate arguments.
            int effected = updateEmployeeJobOrderOperation(employeeId, workStationId, jobOrderOperationId, jobStartDate, null, operatorLoginType);

            // Zero updated rows means there is no open row at this workstation. For example, if
            // the employee is still working at another workstation, that row is closed first and a
            // fresh row is then inserted here.
            if (effected == 0) {
                // logoutEmployees uses a separate connection and closes the employee's unfinished
                // rows on every workstation, not just this one.
                logoutEmployees(employeeId);

                insertEmployeeToWorkstation2(employeeId, workStationId, shiftId, loginWithRfid, con, loginDate, jobOrderOperationId, jobStartDate, shiftStartDate, operatorLoginType);
            }

            // getPanelEmployee only reads TBL_EMPLOYEES and the title. The shift, RFID flag and
            // login time are therefore set from the arguments afterwards.
            employeeDto = getPanelEmployee(employeeId, con);
            employeeDto.setShiftId(shiftId);
            employeeDto.setLoginWithRfid(loginWithRfid);
            employeeDto.setLoginDate(loginDate);

        } finally {
            try {
                DbUtils.close(con);
            } catch (Exception ex) {
            }
        }

        return employeeDto;
    }

    /**
     * Reads one employee with their panel and scrap master flags using the caller's connection,
     * which it leaves open. It returns null when no employee has the id. A LEFT-joined missing
     * title reads as false for both flags.
     */
    private PanelEmployeeDto getPanelEmployee(int employeeId, Connection con) throws SQLException {
        PanelEmployeeDto employeeDto = null;
        String sql = "select em.EMPLOYEE_ID, em.employee_no, em.FIRST_NAME, em.LAST_NAME, em.RFID, em.employee_generic_group_type, t.panel_master, t.scrap_master, em.badge_number "
                + " from TBL_EMPLOYEES em "
                + " LEFT JOIN TBL_EMPLOYEE_TITLES t ON t.EMPLOYEE_TITLE_ID = em.EMPLOYEE_TITLE_ID "
                + " where em.EMPLOYEE_ID=? ";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, employeeId);

            rs = stm.executeQuery();
            if (rs.next()) {
                employeeDto = new PanelEmployeeDto();
                employeeDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));
                employeeDto.setFirstName(rs.getString("FIRST_NAME"));
                employeeDto.setEmployeeNo(rs.getString("employee_no"));
                employeeDto.setLastName(rs.getString("LAST_NAME"));
                employeeDto.setRfid(rs.getString("RFID"));
                employeeDto.setGenericGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("employee_generic_group_type")));
                employeeDto.setPanelMaster(rs.getBoolean("panel_master"));
                employeeDto.setScrapMaster(rs.getBoolean("scrap_master"));
                employeeDto.setBadgeNumber(rs.getString("badge_number"));
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
            }
        }

        return employeeDto;
    }

    /**
     * Inserts one open login row (ACTIVE_WORKING true) on the caller's connection, which it
     * neither commits nor closes. Unlike insertEmployeesToWorkstation, it does not write
     * HSC_CHANNEL.
     */
    private void insertEmployeeToWorkstation2(final int employeeId, final int workStationId, final int shiftId, final boolean loginWithRfid,
            Connection con, Date loginDate, Integer jobOrderOperationId, Date jobStartDate, long shiftStartDate, OperatorLoginTypeEnum operatorLoginType) throws SQLException {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO TBL_WORKSTATION_OPERATORS ");
        queryBuilder.append("(WORKSTATION_ID, EMPLOYEE_ID, SHIFT_ID, ACTUAL_START_TIME, ACTIVE_WORKING, ");
        queryBuilder.append("LOGIN_WITH_RFID, JOB_ORDER_OPERATION_ID, JOB_START_DATE, shift_start_time, login_type) ");
        queryBuilder.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

        String sql = queryBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, workStationId);
            stm.setInt(2, employeeId);
            stm.setInt(3, shiftId);
            stm.setTimestamp(4, new java.sql.Timestamp(loginDate.getTime()));
            stm.setBoolean(5, true);
            stm.setBoolean(6, loginWithRfid);
            // setObject is used so that a null Integer job operation is stored as SQL NULL instead
            // of forcing a number.
            stm.setObject(7, jobOrderOperationId);
            stm.setTimestamp(8, (jobStartDate == null ? null : new java.sql.Timestamp(jobStartDate.getTime())));
            // shiftStartDate is epoch milliseconds and is stored as the row's shift_start_time.
            stm.setTimestamp(9, new java.sql.Timestamp(shiftStartDate));
            stm.setString(10, operatorLoginType.getMessage());
            stm.executeUpdate();

        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("insertEmployeeToWorkstation({}) final block", ex);
            }
        }
    }

    /**
     * Closes every unfinished login row for each given employee id by clearing ACTIVE_WORKING and
     * stamping ACTUAL_FINISH_TIME. When AppContext reports no connection it throws the
     * not-connected exception instead of returning quietly.
     */
    public void logoutEmployees(final int... employeeIds) throws SQLException {
        log.info("logoutEmployees Log out Employees called with ids {}", employeeIds);

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        // The Calendar is created once, and its time does not advance afterwards, so every row in
        // this call gets the same finish timestamp.
        Calendar calendar = Calendar.getInstance();

        //logout
        String sql = "update TBL_WORKSTATION_OPERATORS set ACTIVE_WORKING=?, ACTUAL_FINISH_TIME=? where EMPLOYEE_ID=? and ACTUAL_FINISH_TIME is NULL";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // One batch entry per id. With no ids, the batch is empty and executeBatch changes
            // nothing.
            for (int employeeId : employeeIds) {
                stm.setBoolean(1, false);
                stm.setTimestamp(2, new java.sql.Timestamp(calendar.getTime().getTime()));
                stm.setInt(3, employeeId);

                stm.addBatch();
            }
            stm.executeBatch();
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("logoutEmployees updateactiveWorkingByEmployeeId({}) final block", ex);
            }
        }
    }

    /**
     * Closes the open rows of the listed employees on the caller's connection. It does not commit
     * or close that connection, so the work is part of the caller's transaction. Exceptions are
     * logged and rethrown so the caller can roll back.
     */
    private void logoutEmployeesOnConnection(Connection con, List<PanelEmployeeDto> employees) throws SQLException {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        log.info("logoutEmployees | Level-1 ");
        Calendar calendar = Calendar.getInstance();

        //logout
        String sql = "update TBL_WORKSTATION_OPERATORS set ACTIVE_WORKING=?, ACTUAL_FINISH_TIME=? where "
                + " EMPLOYEE_ID=? and ACTUAL_FINISH_TIME is NULL and ACTIVE_WORKING=1 ";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);

            // A single logout timestamp is shared by all employees in the batch.
            java.sql.Timestamp logOut = new java.sql.Timestamp(calendar.getTime().getTime());
            for (PanelEmployeeDto employee : employees) {
                stm.setBoolean(1, false);
                stm.setTimestamp(2, logOut);
                stm.setInt(3, employee.getEmployeeId());

                stm.addBatch();
            }
            stm.executeBatch();

        } catch (Exception ex) {
            log.error("logoutEmployees e {}", ex.getMessage(), ex);
            throw ex;
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("logoutEmployees final block", ex);
            }
        }
    }

    /**
     * Moves an employee's open row at a given workstation to a new job operation, job start and
     * HSC channel. It refreshes the shift id and shift start from AppContext and sets the login
     * type. It returns the number of updated rows; 0 means no open row exists at that workstation.
     * Failures are logged and rethrown as SQLException.
     */
    private int updateEmployeeJobOrderOperation(final int employeeId, final int workStationId, Integer jobOrderOperationId,
            Date jobStartDate, HSCEnum hscChannel, OperatorLoginTypeEnum operatorLoginType) throws SQLException {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        log.info("updateEmployeeJobOrderOperation called with employeeId={}, jobOrderOperation={},jobStartDate={}, hscChannel={}", employeeId,
                jobOrderOperationId, jobStartDate, hscChannel);

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("UPDATE TBL_WORKSTATION_OPERATORS ");
        queryBuilder.append("SET JOB_ORDER_OPERATION_ID = ?, JOB_START_DATE = ?, HSC_CHANNEL = ?, ");
        queryBuilder.append("shift_start_time = ?, shift_id = ?, login_type = ? ");
        // The filter requires both this workstation and this employee, so open rows the employee
        // has elsewhere are not changed.
        queryBuilder.append("WHERE WORKSTATION_ID = ? AND EMPLOYEE_ID = ? AND ACTIVE_WORKING = true");

        String sql = queryBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setObject(1, jobOrderOperationId);
            stm.setTimestamp(2, (jobStartDate == null ? null : new java.sql.Timestamp(jobStartDate.getTime())));
            // The enum's name() is stored, or NULL when no channel is given, which clears any
            // previous value.
            stm.setString(3, (hscChannel == null ? null : hscChannel.name()));

            stm.setTimestamp(4, new java.sql.Timestamp(AppContext.getInstance().getShiftStartDate()));
            stm.setInt(5, AppContext.getInstance().getShiftId());
            stm.setString(6, operatorLoginType.getMessage());

            stm.setInt(7, workStationId);
            stm.setInt(8, employeeId);

            return stm.executeUpdate();
        } catch (Exception ex) {
            log.error("updateEmployeeJobOrderOperation exception {}", ex.getMessage(), ex);
            // Non-SQL exceptions are wrapped so the method only ever throws SQLException.
            throw (ex instanceof SQLException) ? (SQLException) ex : new SQLException(ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                log.error("updateEmployeeJobOrderOperation final block {}", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Reassigns a group of employees to a job operation at a workstation: their open rows are
     * closed and new open rows are inserted, all on one connection. Both steps commit together or
     * roll back together.
     */
    public void updateEmployeesJobOrderOperation(List<PanelEmployeeDto> employees, final int jobOrderOperationId,
            Date jobStartDate, final int shiftId, final long shiftStartDate, int workstationId) throws SQLException {
        log.info("updateEmployeesJobOrderOperation | Level-1 ");
        // An empty list returns before the connection check, so no exception is thrown even when
        // offline.
        if (DesktopUtils.isListEmpty(employees)) {
            return;
        }

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        OperatorLoginTypeEnum operatorLoginType = OperatorLoginTypeEnum.WORKSTATION;

        Connection con = null;
        // The id list is built only for the log line below.
        List<Integer> employeeIds = employees.stream().map(em -> em.getEmployeeId()).toList();
        log.info("updateEmployeesJobOrderOperation | Level-2 | employees {}", employeeIds);

        try {
            con = ConnectionPool.getConnection();
            // If the pool hands back no connection, nothing is written and no error is raised.
            if (con != null) {
                // Auto-commit is turned off so that the logout and the inserts become one
                // transaction, committed by the commit call below.
                con.setAutoCommit(false);
                logoutEmployeesOnConnection(con, employees);

                // A single new Date serves as the login time for every inserted row.
                insertEmployeesToWorkstation(employees, shiftId, shiftStartDate, con, new java.util.Date(), jobOrderOperationId,
                        jobStartDate, workstationId, operatorLoginType);
                con.commit();

            }
        } catch (Exception ex) {
            log.error("updateEmployeesJobOrderOperation e {}", ex.getMessage(), ex);
            // On any failure, both the logout and any inserts already sent are rolled back, and
            // the exception goes to the caller.
            DbUtils.rollback(con);
            throw ex;
        } finally {
            try {
                DbUtils.close(con);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Batch-inserts one open login row per employee on the caller's connection, without
     * committing. Workstation, shift, job operation, job start and login type are the same for all
     * rows. The RFID flag and HSC channel come from each employee's DTO.
     */
    private void insertEmployeesToWorkstation(List<PanelEmployeeDto> employees, final int shiftId,
            final long shiftStartDate, Connection con, Date loginDate, Integer jobOrderOperationId,
            Date jobStartDate, int workstationId, OperatorLoginTypeEnum operatorLoginType) throws SQLException {
        log.info("insertEmployeesToWs | Level-1 | workstationId {}", workstationId);

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("INSERT INTO TBL_WORKSTATION_OPERATORS ");
        queryBuilder.append("(WORKSTATION_ID, EMPLOYEE_ID, SHIFT_ID, ACTUAL_START_TIME, ACTIVE_WORKING, ");
        queryBuilder.append("LOGIN_WITH_RFID, JOB_ORDER_OPERATION_ID, JOB_START_DATE, shift_start_time, HSC_CHANNEL, login_type) ");
        queryBuilder.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

        String sql = queryBuilder.toString();

        PreparedStatement stm = null;
        try {
            // The timestamps are built once outside the loop, so every row shares the same job
            // start, shift start and login time.
            java.sql.Timestamp jobStart = (jobStartDate == null ? null : new java.sql.Timestamp(jobStartDate.getTime()));
            java.sql.Timestamp shitStart = new java.sql.Timestamp(shiftStartDate);
            java.sql.Timestamp login = new java.sql.Timestamp(loginDate.getTime());
            stm = con.prepareStatement(sql);
            for (PanelEmployeeDto employee : employees) {

                stm.setInt(1, workstationId);
                stm.setInt(2, employee.getEmployeeId());
                stm.setInt(3, shiftId);
                stm.setTimestamp(4, login);
                stm.setBoolean(5, true);
                stm.setBoolean(6, employee.isLoginWithRfid());
                stm.setObject(7, jobOrderOperationId);
                stm.setTimestamp(8, jobStart);
                stm.setTimestamp(9, shitStart);
                // Each employee's current HSC channel is carried into the new row as its enum
                // name, or NULL when the DTO has none.
                stm.setString(10, (employee.getHscChannel() == null ? null : employee.getHscChannel().name()));
                stm.setString(11, operatorLoginType.getMessage());

                stm.addBatch();
            }

            // executeBatch sends all rows together. An exception is logged and rethrown so
            // updateEmployeesJobOrderOperation can roll back.
            stm.executeBatch();

        } catch (Exception ex) {
            log.error("insertEmployeesToWs exception e {}", ex.getMessage(), ex);
            throw ex;
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception ex) {
                log.error("insertEmployeesToWs final block e {}", ex.getMessage(), ex);
            }
        }
    }

}
