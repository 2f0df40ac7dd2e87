/*
 * Reads and writes machine stops in TBL_STOPS and their causes in tbl_stop_causes and
 * tbl_stop_cause_types, for the plant, work center and workstation taken from AppContext. Stops
 * are inserted open, with no finish time, and are later closed by the finish-time updates, which
 * set STOP_DURATION in milliseconds and actual_cost as cost_rate per hour of that duration.
 * Methods that take a Connection leave it open for the caller; the others borrow one from
 * ConnectionPool and close it. Failed finish-time updates are kept in
 * FailedStops.failledStopSetList. Seeding methods create fixed causes once and cache their ids in
 * DassConstants.stopMap, and insertStopRecord needs the -1 entry.
 */
package com.bellerel.desktop.dao;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.dto.PanelStopCause;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.service2.FailedStops;
import com.bellerel.dto.ResponseStopCausesFilterListDto;
import com.bellerel.dto.StopCauseTypeDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Single shared instance reached through getInstance. Apart from the logger and the AppContext
 * captured at construction it holds no state, so each method works only from its arguments, that
 * context, the shared static collections it touches and the database.
 */
public class StopService extends DataAccessFacade{

    Logger log = LoggerFactory.getLogger(StopService.class);

    /**
     * The AppContext read once at construction. Plant id, work center id, workstation name and
     * shift start are fetched from it on each call rather than copied into this class.
     */
    AppContext appState = AppContext.getInstance();


    /**
     * Set lazily by getInstance; it is public, so it can also be read directly.
     */
    public static StopService instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StopService getInstance() {
        if (instance == null) {
            instance = new StopService();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private StopService() {

    }


    /**
     * Opens a stop: borrows a pooled connection and inserts a stop through insertStopWithDuration
     * with no finish time and a duration of 0, so from_plc is stored as false. Returns the
     * generated STOP_ID, or 0 when the driver returned no key. The connection is closed on every
     * path, and an error while closing it is ignored so it cannot replace the insert's own result
     * or exception.
     */
    public int insertStop2(Integer employeeId, int jobOrderId, int jobOrderOperationId, int shiftId, int stopCauseId, int workStationId, int currentQuantity, EmployeeGenericGroupTypeEnum relatedDepartment, Date startDate, Boolean decreaseJobPerf, Boolean decreaseEmpPerf, Boolean jobStop, Boolean planned, double costRate, String currencyCode, MachineStateEnum machineState, String explanation, Integer referenceStopId, boolean automaticStop, Integer lastOpenStopId) throws SQLException {
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            return insertStopWithDuration(employeeId, jobOrderId, jobOrderOperationId, shiftId, stopCauseId, workStationId, currentQuantity, relatedDepartment, startDate, null, 0, decreaseJobPerf, decreaseEmpPerf, jobStop, planned, costRate, currencyCode, machineState, con, explanation, referenceStopId, automaticStop, lastOpenStopId);
        } finally {
            try {
                DbUtils.close(con);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Same as insertStop2, but it calls insertStopRecord directly so the caller's fromPLC flag is
     * stored, and the connection is closed in the finally block as there.
     */
    public int insertStopFromPlc(Integer employeeId, int jobOrderId, int jobOrderOperationId, int shiftId, int stopCauseId, int workStationId, int currentQuantity, EmployeeGenericGroupTypeEnum relatedDepartment, Date startDate, Boolean decreaseJobPerf, Boolean decreaseEmpPerf, Boolean jobStop, Boolean planned, boolean fromPLC, double costRate, String currencyCode, MachineStateEnum machineState, String explanation, Integer referenceStopId, boolean automaticStop, Integer lastOpenStopId) throws SQLException {
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            return insertStopRecord(employeeId, jobOrderId, jobOrderOperationId, shiftId, stopCauseId, workStationId, currentQuantity, relatedDepartment, startDate, null, 0, decreaseJobPerf, decreaseEmpPerf, jobStop, planned, fromPLC, costRate, currencyCode, machineState, con, explanation, referenceStopId, automaticStop, lastOpenStopId);
        } catch (Exception ex) {
            // Every exception from the insert, including SQLException, reaches the caller as a new
            // RuntimeException; the finally block still closes the connection.
            throw new RuntimeException();
        } finally {
            try {
                DbUtils.close(con);
            } catch (SQLException e) {
            }
        }
    }

    /**
     * Lets the caller supply the finish time, duration and connection; from_plc is always stored
     * as false. The connection is not closed here, so the insert runs on whatever transaction
     * state the caller's connection has.
     */
    public int insertStopWithDuration(Integer employeeId, int jobOrderId, int jobOrderOperationId, int shiftId, int stopCauseId, int workStationId, int currentQuantity, EmployeeGenericGroupTypeEnum relatedDepartment, Date startDate, Date finisDate, long stopDuration, Boolean decreaseJobPerf, Boolean decreaseEmpPerf, Boolean jobStop, Boolean planned, double costRate, String currencyCode, MachineStateEnum machineState, Connection con, String explanation, Integer referenceStopId, boolean automaticStop, Integer lastOpenStopId) throws SQLException {
        return insertStopRecord(employeeId, jobOrderId, jobOrderOperationId, shiftId, stopCauseId, workStationId, currentQuantity, relatedDepartment, startDate, finisDate, stopDuration, decreaseJobPerf, decreaseEmpPerf, jobStop, planned, false, costRate, currencyCode, machineState, con, explanation, referenceStopId, automaticStop,lastOpenStopId);
    }

    /**
     * Central insert used by the three methods above. It writes one TBL_STOPS row from 22 bound
     * values, reads back the generated key, then marks the workstation STOPPED, or UNKNOWN_STOPPED
     * for the unknown cause, through OpcKeySettingService. Returns the new STOP_ID, or 0 when no
     * key came back. Only the statement and key result set are closed; the caller's connection
     * stays open.
     */
    public int insertStopRecord(Integer employeeId, int jobOrderId, int jobOrderOperationId, int shiftId, int stopCauseId,
                                int workStationId, int currentQuantity, EmployeeGenericGroupTypeEnum relatedDepartment,
                                Date startDate, Date finisDate, long stopDuration, Boolean decreaseJobPerf,
                                Boolean decreaseEmpPerf, Boolean jobStop, Boolean planned, boolean fromPLC,
                                double costRate, String currencyCode, MachineStateEnum machineStatus,
                                Connection con, String explanation, Integer referenceStopId,
                                boolean automaticStop, Integer lastOpenStopId) throws SQLException {

        int generatedId = 0;

        // Fails at once with the not-connected error before any SQL is built, so the workstation
        // state is not changed either.
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        // The column order here fixes the parameter indexes below, from 1 for START_TIME to 22 for
        // automatic_stop. Adding a column means adding a ? and shifting every later index.
        sqlBuilder.append("INSERT INTO TBL_STOPS (START_TIME, EMPLOYEE_ID, JOB_ORDER_ID, SHIFT_ID, STOP_CAUSE_ID, ");
        sqlBuilder.append("                      WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, related_department, ");
        sqlBuilder.append("                      affect_job_order_performance, affect_employee_performance, job_stop, planned, ");
        sqlBuilder.append("                      FINISH_TIME, STOP_DURATION, from_plc, cost_rate, currency, machine_status, operator_notes, ");
        sqlBuilder.append("                      reference_stop_id, automatic_stop ) ");
        sqlBuilder.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // startDate must be non-null; it is stored with millisecond precision as a SQL
            // timestamp.
            stm.setTimestamp(1, new Timestamp(startDate.getTime()));
            // The boxed Integer goes through setObject rather than setInt, so a null employee id
            // is never unboxed.
            stm.setObject(2, employeeId);
            stm.setInt(3, jobOrderId);
            stm.setInt(4, shiftId);
            stm.setInt(5, stopCauseId);
            stm.setInt(6, workStationId);
            stm.setInt(7, currentQuantity);
            stm.setInt(8, jobOrderOperationId);
            // The department is stored as the enum's message text, which mapStopDuration turns
            // back into the enum with EmployeeGenericGroupTypeEnum.fromText. A null department is
            // stored as NULL.
            stm.setString(9, relatedDepartment != null ? relatedDepartment.getMessage() : null);
            // The four Boolean flags go through setObject, so a null is handed to the driver
            // instead of being unboxed.
            stm.setObject(10, decreaseJobPerf);
            stm.setObject(11, decreaseEmpPerf);
            stm.setObject(12, jobStop);
            stm.setObject(13, planned);
            // finisDate is null for an open stop. The finish-time updates later fill FINISH_TIME,
            // STOP_DURATION and actual_cost.
            stm.setObject(14, finisDate);
            stm.setLong(15, stopDuration);
            stm.setBoolean(16, fromPLC);
            stm.setDouble(17, costRate);
            stm.setString(18, currencyCode);
            // machineStatus must be non-null, because its enum name is read here.
            stm.setString(19, machineStatus.name());
            stm.setString(20, explanation);
            stm.setObject(21, referenceStopId);
            stm.setBoolean(22, automaticStop);

            stm.executeUpdate();

            // Only one row is inserted, so only the first generated key is read.
            rs = stm.getGeneratedKeys();
            if (rs != null && rs.next()) {
                generatedId = rs.getInt(1);
            } else {
                log.error("Can not get autoIncKey({}), sql={}", sql);
            }

            WorkStationStateEnum stateEnum = WorkStationStateEnum.STOPPED;
            // Key -1 of DassConstants.stopMap holds the database id of the unknown cause, put
            // there by insertUnknownStopCauseAndGetId. The entry must exist before this runs,
            // because its value is unboxed for the comparison. Example: if the unknown cause has
            // id 42, a stop with stopCauseId 42 sets the workstation to UNKNOWN_STOPPED, and any
            // other cause sets it to STOPPED.
            if (stopCauseId == DassConstants.stopMap.get(-1)) {
                stateEnum = WorkStationStateEnum.UNKNOWN_STOPPED;
            }

            // The state change follows the insert inside the try, so it is skipped when the insert
            // throws. It still runs when no key was returned.
            OpcKeySettingService.getInstance().updateWorkstationState(workStationId, stateEnum, "insertStop");

        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("insertStop({}) final block", e);
            }
        }
        return generatedId;
    }

    /**
     * Opens one stop per employee in a single JDBC batch on a pooled connection. All rows share
     * the same cause, times and flags, and the generated STOP_IDs are returned. Unlike
     * insertStopRecord, it leaves FINISH_TIME, STOP_DURATION, from_plc, machine_status,
     * reference_stop_id and automatic_stop to their column defaults, and it does not change the
     * workstation state.
     */
    public List<Integer> insertStopsForEmployees(List<Integer> employeeIds,
                                                 int jobOrderId,
                                                 int jobOrderOperationId,
                                                 int shiftId,
                                                 int stopCauseId,
                                                 int workStationId,
                                                 int currentQuantity,
                                                 EmployeeGenericGroupTypeEnum relatedDepartment,
                                                 Date startDate,
                                                 boolean decreaseJobPerf,
                                                 boolean decreaseEmpPerf,
                                                 boolean jobStop,
                                                 boolean planned,
                                                 double costRate,
                                                 String currencyCode,
                                                 String explanation) throws SQLException {

        List<Integer> stopIdList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        // Sixteen columns and sixteen placeholders. The bind calls in the loop must keep the same
        // order.
        sqlBuilder.append("INSERT INTO TBL_STOPS (START_TIME, EMPLOYEE_ID, JOB_ORDER_ID, SHIFT_ID, STOP_CAUSE_ID, WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, ");
        sqlBuilder.append("                      related_department, affect_job_order_performance, affect_employee_performance, job_stop, planned, cost_rate, currency, operator_notes) ");
        sqlBuilder.append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)");
        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);

            // An empty list gets one null entry, so a single stop without an employee is still
            // written. This changes the caller's list, so the list must be mutable.
            if (employeeIds.isEmpty()) {
                employeeIds.add(null);
            }

            // Every iteration rebinds all 16 parameters before addBatch. JDBC keeps bound values
            // until they are replaced, so a skipped set call would repeat the previous employee's
            // value.
            for (Integer employeeId : employeeIds) {
                stm.setTimestamp(1, new Timestamp(startDate.getTime()));
                stm.setObject(2, employeeId);
                stm.setInt(3, jobOrderId);
                stm.setInt(4, shiftId);
                stm.setInt(5, stopCauseId);
                stm.setInt(6, workStationId);
                stm.setInt(7, currentQuantity);
                stm.setInt(8, jobOrderOperationId);
                stm.setString(9, relatedDepartment != null ? relatedDepartment.getMessage() : null);
                // These are primitive booleans, unlike the Boolean objects in insertStopRecord, so
                // these flags are never NULL in the row.
                stm.setBoolean(10, decreaseJobPerf);
                stm.setBoolean(11, decreaseEmpPerf);
                stm.setBoolean(12, jobStop);
                stm.setBoolean(13, planned);
                stm.setDouble(14, costRate);
                stm.setString(15, currencyCode);
                stm.setString(16, explanation);

                stm.addBatch();
            }

            // All queued rows are sent together. If the batch throws, the exception propagates and
            // no ids are returned.
            stm.executeBatch();

            // Collects every key the driver reports for the batch, one per inserted row.
            rs = stm.getGeneratedKeys();
            while (rs != null && rs.next()) {
                stopIdList.add(rs.getInt(1));
            }

            return stopIdList;
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("insertStop({}) final block", e);
            }
        }
    }

    /**
     * Copies existing stops into new open rows with a new start time and shift, using one INSERT
     * ... SELECT on the caller's connection. Each copy keeps the cause, workstation, job order,
     * operation, quantity, department, performance flags, planned, from_plc, actual_cost,
     * machine_status and automatic_stop, and gets stop_duration 0. Columns not listed, such as
     * EMPLOYEE_ID, FINISH_TIME and cost_rate, take their defaults. Returns the new STOP_IDs.
     */
    public List<Integer> cloneStops(List<Integer> stopIds, Date startDate, int shiftId, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        List<Integer> idList = new ArrayList<>();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO TBL_STOPS (START_TIME,  JOB_ORDER_ID, SHIFT_ID, STOP_CAUSE_ID, WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, ");
        sqlBuilder.append("                      related_department, affect_job_order_performance, affect_employee_performance,  ");
        sqlBuilder.append("                      job_stop, planned, from_plc, actual_cost, machine_status, automatic_stop, stop_duration ) ");
        sqlBuilder.append("SELECT ?,  JOB_ORDER_ID, ?, STOP_CAUSE_ID, WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, ");
        sqlBuilder.append("       related_department, affect_job_order_performance, affect_employee_performance, job_stop, planned, from_plc, actual_cost, machine_status, automatic_stop, ? ");
        sqlBuilder.append("FROM TBL_STOPS ");
        // One placeholder per id. Example: three ids give IN (?,?,?), bound at indexes 4, 5 and 6
        // after the three leading parameters. stopIds must not be empty, because IN () is not
        // valid SQL.
        sqlBuilder.append("WHERE STOP_ID IN (" + StringUtils.repeat("?", ",", stopIds.size()) + ")");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stm.setTimestamp(1, new Timestamp(startDate.getTime()));
            stm.setInt(2, shiftId);
            // Parameter 3 is the copied stop_duration, reset to 0 for the new open stop.
            stm.setInt(3, 0);
            for (int i = 0; i < stopIds.size(); i++) {
                stm.setInt(4 + i, stopIds.get(i));
            }

            stm.executeUpdate();

            // A multi-row INSERT ... SELECT reports one key per copied row. Ids that match no stop
            // produce no copy and no key.
            rs = stm.getGeneratedKeys();

            while (rs != null && rs.next()) {
                idList.add(rs.getInt(1));
            }

            return idList;
        } finally {
            // Only the statement and keys are closed here; the connection belongs to the caller.
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("cloneStop({}) final block", e);
            }
        }
    }

    /**
     * Same copy as cloneStops, but on its own pooled connection, which it closes. It uses a
     * shorter column list, so actual_cost, machine_status and automatic_stop are not carried over.
     * As in cloneStops, EMPLOYEE_ID is not copied, so the new rows take the column default for the
     * employee.
     */
    public List<Integer> cloneStopsWithoutEmployee(List<Integer> stopIds, Date startDate, int shiftId) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        List<Integer> idList = new ArrayList<>();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO TBL_STOPS (START_TIME, JOB_ORDER_ID, SHIFT_ID, STOP_CAUSE_ID, WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, ");
        sqlBuilder.append("                      related_department, affect_job_order_performance, affect_employee_performance, job_stop, planned, from_plc, stop_duration ) ");
        sqlBuilder.append("SELECT ?, JOB_ORDER_ID, ?, STOP_CAUSE_ID, WORKSTATION_ID, CURRENT_QUANTITY, JOB_ORDER_OPERATION_ID, ");
        sqlBuilder.append("       related_department, affect_job_order_performance, affect_employee_performance, job_stop, planned, from_plc, ? ");
        sqlBuilder.append("FROM TBL_STOPS ");
        // The placeholders follow the same layout as in cloneStops: 1 is the start time, 2 the
        // shift, 3 the duration 0, and one index per source id from 4 on. The list must be
        // non-empty.
        sqlBuilder.append("WHERE STOP_ID IN (" + StringUtils.repeat("?", ",", stopIds.size()) + ")");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stm.setTimestamp(1, new Timestamp(startDate.getTime()));
            stm.setInt(2, shiftId);
            stm.setInt(3, 0);
            for (int i = 0; i < stopIds.size(); i++) {
                stm.setInt(4 + i, stopIds.get(i));
            }

            stm.executeUpdate();

            rs = stm.getGeneratedKeys();

            while (rs != null && rs.next()) {
                idList.add(rs.getInt(1));
            }

            return idList;
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
               log.error("cloneStopWithoutEmployee Exception e: {}",e.getMessage());
               e.printStackTrace();
            }
        }
    }

    /**
     * Sets one finish time on every stop of the operation that started within the last two days,
     * whether or not that stop was already finished. Start, duration and cost are recomputed in
     * the same statement. It runs on the caller's connection and leaves it open. Errors from the
     * update are printed and not rethrown, so the caller gets no signal that it failed.
     */
    public void updateJobFinishTimeOfStops(int jobOrderOperationId, Date finishDate, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        log.info("updateJobFinishTimeOfStops jobOrderOperationId {} finishDate {}", jobOrderOperationId, finishDate);

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS ");
        sqlBuilder.append("SET FINISH_TIME = ?, ");
        // In MySQL the SET list of a single-table UPDATE is applied left to right, so this CASE
        // and the expressions below already see the new FINISH_TIME. If the finish lies before the
        // start, START_TIME is moved back to it, which gives a zero-length stop instead of a
        // negative one.
        sqlBuilder.append("    START_TIME = CASE ");
        sqlBuilder.append("                  WHEN FINISH_TIME < START_TIME THEN FINISH_TIME ");
        sqlBuilder.append("                  ELSE START_TIME ");
        sqlBuilder.append("                END, ");
        // Duration is whole seconds times 1000, so it is in milliseconds and never negative.
        // Example: a start of 10:00:00 and a finish of 10:30:00 give 1800 s, stored as 1,800,000.
        sqlBuilder.append("    STOP_DURATION = CASE WHEN TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000 < 0 ");
        sqlBuilder.append("                          THEN 0 ");
        sqlBuilder.append("                          ELSE TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000 END, ");
        // Uses the duration just set and reads cost_rate as a rate per hour, which is 3,600,000
        // ms. Example: 1,800,000 ms with cost_rate 40 gives 40 * 0.5 = 20.
        sqlBuilder.append("    actual_cost = cost_rate * (STOP_DURATION / 3600000), ");
        sqlBuilder.append("    UPDATE_DATE = ? ");
        sqlBuilder.append("WHERE JOB_ORDER_OPERATION_ID=? ");
        // The two-day window bounds the rows touched. Older stops of the same operation keep their
        // times.
        sqlBuilder.append("  AND START_TIME > DATE_SUB(NOW(), INTERVAL 2 DAY) ");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            stm = con.prepareStatement(sql);
            stm.setTimestamp(1, new Timestamp(finishDate.getTime()));
            // UPDATE_DATE comes from the application's clock, not from the database's NOW().
            stm.setTimestamp(2, new Timestamp(new Date().getTime())); // update_date için
            stm.setInt(3, jobOrderOperationId);
            stm.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("updateStopFinishTime({}) final block", e);
            }
        }
    }

    /**
     * Same statement as updateJobFinishTimeOfStops, but limited to stops still open, so finished
     * stops of the operation keep their times. Unlike that method, a failure is logged and
     * rethrown to the caller. The caller's connection stays open.
     */
    public void updateStopFinishTimeWhenShiftChange(int jobOrderOperationId, Date finishDate, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        log.info("updateStopFinishTimeWhenShiftChange jobOrderOperationId {} finishDate {}", jobOrderOperationId, finishDate);

        // FINISH_TIME is null before the update, so the CASE on START_TIME compares against the
        // new finish time, because MySQL applies the assignments left to right. A finish earlier
        // than the start pulls the start back and gives a duration of 0.
        String updateSql = "UPDATE TBL_STOPS SET " +
                "FINISH_TIME = ?, " +
                "    START_TIME = CASE " +
                "                  WHEN FINISH_TIME < START_TIME THEN FINISH_TIME " +
                "                  ELSE START_TIME " +
                "                END, " +
                "    STOP_DURATION = CASE WHEN TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000 < 0 " +
                "                          THEN 0 " +
                "                          ELSE TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000 END, " +
                "    actual_cost = cost_rate * (STOP_DURATION / 3600000), " +
                "    UPDATE_DATE = ? " +
                "WHERE JOB_ORDER_OPERATION_ID = ? " +
                "  AND START_TIME > DATE_SUB(NOW(), INTERVAL 2 DAY) and FINISH_TIME is null";

        PreparedStatement updateStm = null;

        try {
            updateStm = con.prepareStatement(updateSql);
            // finishDate must be non-null. UPDATE_DATE is the application's current time.
            updateStm.setTimestamp(1, new Timestamp(finishDate.getTime()));
            updateStm.setTimestamp(2, new Timestamp(new Date().getTime())); // update_date için
            updateStm.setInt(3, jobOrderOperationId);
            updateStm.executeUpdate();
        } catch (Exception e) {
            log.error("Error in updateStopFinishTimeWhenShiftChange", e);
            e.printStackTrace();
            throw e; // Hata üst katmana iletilmeli
        } finally {
            // Kaynaklar kapatılır.
            DbUtils.close(updateStm);
        }
    }

    /**
     * Closes all open stops of an operation on a pooled connection. It first reads the start time
     * of the latest open stop; if the given finish lies before that start, it uses the start plus
     * 10 seconds instead. That one adjusted time is then written to every open stop of the
     * operation. When no stop is open nothing is written. On any failure the request is appended
     * to FailedStops.failledStopSetList instead of being thrown.
     */
    public void updateJobFinishTime2(int jobOrderOperationId, Date finishDate) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        StopDuration stop = new StopDuration();
        log.info("updateJobFinishTime-STEP1 jobOrderOperationId {} finishDate {}", jobOrderOperationId, finishDate);

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS ");
        sqlBuilder.append("SET FINISH_TIME = ?, ");
        sqlBuilder.append("    STOP_DURATION = TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000, ");
        sqlBuilder.append("    actual_cost = cost_rate * (STOP_DURATION / 3600000), UPDATE_DATE = ? ");
        sqlBuilder.append("WHERE JOB_ORDER_OPERATION_ID = ? ");
        sqlBuilder.append("  AND FINISH_TIME IS NULL");
        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        PreparedStatement getStartTimeStm = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // Only the start of the latest open stop is checked. Any earlier open stop started
            // before it, so the clamped or unclamped finish still falls at or after that stop's
            // own start.
            String getStartTimeSql = "SELECT START_TIME,stop_id FROM TBL_STOPS WHERE job_order_operation_id = ? and " +
                    "  FINISH_TIME IS NULL order by  START_TIME desc limit 1";
            getStartTimeStm = con.prepareStatement(getStartTimeSql);
            getStartTimeStm.setInt(1, jobOrderOperationId);
            rs = getStartTimeStm.executeQuery();

            if (rs.next()) {
                // The stop id is recorded first, so a failure later in this block still leaves it
                // in the failure entry.
                stop.setStopId(rs.getInt("stop_id"));
                Timestamp startTime = rs.getTimestamp("START_TIME");
                Timestamp finishTime = new Timestamp(finishDate.getTime());

                // Başlangıç zamanından daha önce bir bitiş zamanı verilirse, 
                // en azından başlangıç zamanından 10 saniye sonra olmasını sağlayalım
                if (finishTime.before(startTime)) {
                    // Example: a start of 08:00:00 and a requested finish of 07:59:30 give a
                    // finish of 08:00:10 and a stored duration of 10,000 ms.
                    finishTime = new Timestamp(startTime.getTime() + 10000);
                }

                stm.setTimestamp(1, finishTime);
                stm.setTimestamp(2, new Timestamp(new Date().getTime()));
                stm.setInt(3, jobOrderOperationId);
                stm.executeUpdate();

                log.info("updateJobFinishTime-STEP2 jobOrderOperationId {} finishDate {}, finishTime {}",
                        jobOrderOperationId, finishDate, finishTime);
            }
        } catch (Exception e) {
            // The failure entry carries the operation id and the requested finish date, plus the
            // stop id if the lookup got that far. Nothing is rethrown, so callers see a normal
            // return.
            log.error("updateJobFinishTime({}) final block", e);
            stop.setFinishTime(finishDate);
            stop.setJobOrderOperationId(jobOrderOperationId);
            FailedStops.failledStopSetList.add(stop);
            e.printStackTrace();
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
                DbUtils.close(getStartTimeStm);
            } catch (Exception e) {
                log.error("updateJobFinishTime({}) final block", e);
            }
        }
    }

    /**
     * Borrows a pooled connection and runs updateStopFinishTimeWithConnection. That method catches
     * errors from its own SQL, so this catch handles what escapes it, such as the not-connected
     * error or a failure to get a connection. Those failures are recorded in
     * FailedStops.failledStopSetList and rethrown. It returns true whenever the inner call
     * returns, which does not show that a row changed.
     */
    public boolean updateStopFinishTime2(Integer stopId, Date finishDate, boolean overrideFinish, int workStationId) throws SQLException {
        boolean result = false;
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();

            log.info("updateStopFinishTime STEP-1 stopId {} finishDate {} overrideFinish {}", stopId, finishDate, overrideFinish);
            updateStopFinishTimeWithConnection(stopId, finishDate, overrideFinish, workStationId, con);
            result = true;
            return result;
        } catch (Exception ex) {
            StopDuration stop = new StopDuration();
            stop.setStopId(stopId);
            stop.setFinishTime(finishDate);
            log.error("updateStopFinishTime error stopId {} finishDate {} overrideFinish {}", stopId, finishDate,
                    overrideFinish);
            FailedStops.failledStopSetList.add(stop);
            throw ex;
        } finally {
            try {
                DbUtils.close(con);
            } catch (SQLException e2) {
            }
        }
    }

    /**
     * Machine counterpart of updateStopFinishTime2. It wraps
     * updateStopFinishTimeMachineWithConnection with the same connection handling, the same
     * failure recording and rethrow, and the same true result.
     */
    public boolean updateStopFinishTimeMachine(Integer stopId, Date finishDate, boolean overrideFinish, int workStationId) throws SQLException {
        boolean result = false;
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();

            log.info("updateStopFinishTimeMachine STEP-1 stopId {} finishDate {} overrideFinish {}", stopId, finishDate, overrideFinish);
            updateStopFinishTimeMachineWithConnection(stopId, finishDate, overrideFinish, workStationId, con);
            result = true;
            return result;
        } catch (Exception ex) {
            StopDuration stop = new StopDuration();
            stop.setStopId(stopId);
            stop.setFinishTime(finishDate);
            log.error("updateStopFinishTimeMachine error stopId {} finishDate {} overrideFinish {}", stopId, finishDate,
                    overrideFinish);
            FailedStops.failledStopSetList.add(stop);
            throw ex;
        } finally {
            try {
                DbUtils.close(con);
            } catch (SQLException e2) {
            }
        }
    }

    /**
     * Closes one stop, or the stops of a workstation, that started within the last three days.
     * With a stopId only that stop is updated, and only if it belongs to workstationId; without
     * one, every matching stop of the workstation is updated. overrideFinish true drops the
     * FINISH_TIME IS NULL filter, so finished stops get the new finish too. Errors are logged and
     * put into FailedStops.failledStopSetList, not thrown, and the caller's connection stays open.
     */
    public void updateStopFinishTimeWithConnection(Integer stopId, Date finishDate, boolean overrideFinish, int workstationId, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        StopDuration stop = new StopDuration();
        stop.setStopId(stopId);
        stop.setFinishTime(finishDate);

        log.info("updateStopFinishTime STEP-2 stopId {} finishDate {} overrideFinish {}", stopId, finishDate, overrideFinish);

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS ");
        sqlBuilder.append("SET FINISH_TIME = ?, ");
        sqlBuilder.append("    STOP_DURATION = TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000, ");
        sqlBuilder.append("    actual_cost = cost_rate * (STOP_DURATION / 3600000), update_date=now() ");
        sqlBuilder.append("WHERE workstation_id = ? ");
        sqlBuilder.append("  AND START_TIME > DATE_SUB(NOW(), INTERVAL 3 DAY)");
        String sql = sqlBuilder.toString();

        // The optional clauses are appended in the same order as their bind calls below. STOP_ID
        // takes index 3, and only when it is present.
        if (stopId != null) {
            sql += " and STOP_ID  = ? ";
        }

        if (!overrideFinish) {
            sql += " and FINISH_TIME IS NULL";
        }

        PreparedStatement stm = null;
        ResultSet rs = null;
        PreparedStatement getStartTimeStm = null;
        try {
            stm = con.prepareStatement(sql);

            // İlk olarak stop'un start time'ını al
            // Without a stop id, the latest open stop of the workstation gives the start time.
            String getStartTimeSql = "SELECT START_TIME " +
                    "  FROM TBL_STOPS WHERE " + (stopId != null ? "STOP_ID = ?"
                    : "workstation_id = ? AND FINISH_TIME IS NULL ORDER BY START_TIME DESC LIMIT 1");
            // With a stopId, the start comes from that stop even if it is already finished or
            // belongs to another workstation. Parameter 1 is the stop id or the workstation id, to
            // match the two query forms.
            getStartTimeStm = con.prepareStatement(getStartTimeSql);
            getStartTimeStm.setInt(1, stopId != null ? stopId : workstationId);
            rs = getStartTimeStm.executeQuery();

            if (rs.next()) {
                Timestamp startTime = rs.getTimestamp("START_TIME");
                Timestamp finishTime = new Timestamp(finishDate.getTime());

                // Başlangıç zamanından daha önce bir bitiş zamanı verilirse, 
                // en azından başlangıç zamanından 10 saniye sonra olmasını sağlayalım
                if (finishTime.before(startTime)) {
                    // Example: a stored start of 12:00:00 and a finishDate of 11:58:00 become a
                    // finish of 12:00:10. With no stopId, the start of the latest open stop sets
                    // this finish for every row updated.
                    finishTime = new Timestamp(startTime.getTime() + 10000);
                }

                stm.setTimestamp(1, finishTime);
                stm.setInt(2, workstationId);
                if (stopId != null) {
                    stm.setInt(3, stopId);
                }
                // The update runs only when a start time was found. Otherwise the method only logs
                // and no row changes.
                stm.executeUpdate();
            } else {
                log.error("START_TIME could not be found for STOP_ID {}", stopId);
            }
        } catch (Exception e) {
            // The entry holds the stop id, which may be null, and the requested finish. The
            // exception is not rethrown.
            FailedStops.failledStopSetList.add(stop);

            log.error("updateStopFinishTime STEP-2.1 error {},  catch block", e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
                DbUtils.close(getStartTimeStm);
            } catch (Exception e) {
                log.error("updateStopFinishTime STEP-2.2 {} final block", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for machine-driven closes. With a stopId it updates that stop and every lower
     * STOP_ID of the workstation within three days. It writes finishDate as given, with no
     * start-time lookup or clamp, so a single UPDATE does all the work. Example: stopId 120 with
     * open stops 118, 119 and 120 closes all three. Errors go to FailedStops.failledStopSetList
     * and are not rethrown.
     */
    public void updateStopFinishTimeMachineWithConnection(Integer stopId, Date finishDate, boolean overrideFinish,
                                                          int workstationId, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        StopDuration stop = new StopDuration();
        stop.setStopId(stopId);
        stop.setFinishTime(finishDate);

        log.info("updateStopFinishTimeMachine STEP-2 stopId {} finishDate {} overrideFinish {}", stopId, finishDate, overrideFinish);

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS ");
        sqlBuilder.append("SET FINISH_TIME = ?, ");
        sqlBuilder.append("    STOP_DURATION = TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000, ");
        sqlBuilder.append("    actual_cost = cost_rate * (STOP_DURATION / 3600000) , update_date=now() ");
        sqlBuilder.append("WHERE workstation_id = ? ");
        sqlBuilder.append("  AND START_TIME > DATE_SUB(NOW(), INTERVAL 3 DAY)");

        String sql = sqlBuilder.toString();

        if (stopId != null) {
            // Index 3 is bound only when this clause is appended, so the clause and the bind must
            // change together.
            sql += " and STOP_ID  <= ? ";
        }

        if (!overrideFinish) {
            sql += " and FINISH_TIME IS NULL";
        } else {
            System.out.println("");
        }

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setTimestamp(1, new Timestamp(finishDate.getTime()));
            stm.setInt(2, workstationId);
            if (stopId != null) {
                stm.setInt(3, stopId);
            }
            stm.executeUpdate();
        } catch (Exception e) {

            FailedStops.failledStopSetList.add(stop);

            log.error("updateStopFinishTimeMachine STEP-2.1 error {},  catch block", e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("updateStopFinishTimeMachine STEP-2.2 {} final block", e);
            }
        }
    }

    /**
     * For each workstation in AppContext.panelWorkStationList, closes the stops still open that
     * started within the last two days but before the current shift start, using the current time
     * as the finish. All workstations share one batch on a pooled connection, which is closed at
     * the end. Errors propagate to the caller. Example: with a shift start of 06:00 and a run at
     * 06:05, a stop open since 05:40 gets a duration of 1,500,000 ms, while a stop started at
     * 06:02 stays open.
     */
    public void updateOpenPreviousShiftStops() throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS ");
        sqlBuilder.append("SET FINISH_TIME = ?, ");
        sqlBuilder.append("    STOP_DURATION = TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000, ");
        sqlBuilder.append("    actual_cost = cost_rate * (STOP_DURATION / 3600000), UPDATE_DATE = ? ");
        sqlBuilder.append("WHERE workstation_id = ? ");
        sqlBuilder.append("  AND START_TIME > DATE_SUB(NOW(), INTERVAL 2 DAY) ");
        sqlBuilder.append("  AND FINISH_TIME IS NULL ");
        sqlBuilder.append("  AND START_TIME < ?");
        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            for (WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {
                log.info("updateOpenPreviousShiftStops STEP-1 workstationId {} finishDate {}",
                        workStationDto.getWorkStationId(), appState.getShiftInfo().getShiftStartDate().toDate());
                // The shift start is both the cutoff that decides which stops belong to the
                // previous shift and the floor for the finish time.
                Timestamp startTime = new Timestamp(appState.getShiftInfo().getShiftStartDate().toDate().getTime());
                Timestamp finishTime = new Timestamp(new Date().getTime());

                // Eğer finishTime, startTime'dan önce ise, finishTime'ı startTime + 10 saniye yapalım
                if (finishTime.before(startTime)) {
                    finishTime = new Timestamp(startTime.getTime() + 10000); // 10 saniye ekleyerek mantıklı bir zaman belirleriz
                }

                stm.setTimestamp(1, finishTime); // Yeni finish time (düzeltilmiş)
                stm.setTimestamp(2, new Timestamp(new Date().getTime())); // update_date için
                stm.setInt(3, workStationDto.getWorkStationId());
                stm.setTimestamp(4, startTime); // SQL'deki startTime filtresi için
                stm.addBatch();
            }
            stm.executeBatch(); // Tüm güncellemeleri çalıştır
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
                DbUtils.close(con);
            } catch (Exception e) {
                log.error("updateStopFinishTime({}) final block", e);
            }
        }
    }

    /**
     * Returns every open stop of the operation joined with its cause data, each mapped by
     * mapStopDuration. Stops whose cause row does not exist are dropped by the inner join. Uses
     * its own pooled connection and closes it.
     */
    public List<StopDuration> getOpenStopsByOperation(int job_order_operation_id) throws SQLException {
        List<StopDuration> stopDurationDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        String sql = " select s.* ,sc.STOP_CAUSE_NAME,sc.DURATION,sc.STOP_CAUSE_NO, sc.skip_modification, sc.downtime_threshold from TBL_STOPS s " +
                " inner join  tbl_stop_causes sc on sc.STOP_CAUSE_ID=s.STOP_CAUSE_ID " + " where  s.job_order_operation_id = ? AND s.FINISH_TIME IS NULL";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, job_order_operation_id);

            rs = stm.executeQuery();

            while (rs.next()) {
                mapStopDuration(stopDurationDtoList, rs);
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getJobOrderStopDurations() final block", e);
            }
        }

        return stopDurationDtoList;
    }

    /**
     * Same mapping for the open stops of one workstation, on the caller's connection, which stays
     * open. There is no age limit, so stops that have been open for days are included.
     */
    public List<StopDuration> getOpenStopsByWorkstation(int workstationId, Connection con) throws SQLException {
        List<StopDuration> stopDurationDtoList = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        String sql = " select s.* ,sc.STOP_CAUSE_NAME,sc.DURATION, sc.skip_modification, sc.STOP_CAUSE_NO, sc.downtime_threshold from TBL_STOPS s " +
                " inner join  tbl_stop_causes sc on sc.STOP_CAUSE_ID=s.STOP_CAUSE_ID " + " where s.WORKSTATION_ID = ? and FINISH_TIME is null";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, workstationId);
            rs = stm.executeQuery();
            while (rs.next()) {
                mapStopDuration(stopDurationDtoList, rs);
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getJobOrderStopDurations() final block", e);
            }
        }

        return stopDurationDtoList;
    }

    /**
     * Returns open stops of the operation that started more than a minute ago by the database's
     * UTC clock, unlike the NOW()-based windows elsewhere, so a stop opened seconds ago is not
     * returned. It accepts a null connection; in that case it borrows one and closes it itself.
     */
    public List<StopDuration> getOpenStopsOlderThanMinute(int jobOrderOperationId, Connection con) throws SQLException {
        List<StopDuration> stopDurationDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT s.*, sc.STOP_CAUSE_NAME, sc.DURATION, sc.skip_modification, sc.STOP_CAUSE_NO, sc.downtime_threshold ");
        sqlBuilder.append("FROM TBL_STOPS s ");
        sqlBuilder.append("INNER JOIN tbl_stop_causes sc ON sc.stop_cause_id = s.stop_cause_id ");
        sqlBuilder.append("WHERE s.JOB_ORDER_OPERATION_ID = ? ");
        sqlBuilder.append("AND s.FINISH_TIME IS NULL ");
        // Example: at UTC 10:00:30, a stop that started at 09:59:00 qualifies and one that started
        // at 09:59:45 does not.
        sqlBuilder.append("AND s.START_TIME < DATE_SUB(UTC_TIMESTAMP(), INTERVAL 1 MINUTE)");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        ResultSet rs = null;
        boolean localConnection = false;

        try {
            // Connection'ı yerel olarak yönetmek, dışarıdan gelen bağlantıyı kapatmamak için
            if (con == null) {
                con = ConnectionPool.getConnection();
                localConnection = true;
            }

            stm = con.prepareStatement(sql);
            stm.setInt(1, jobOrderOperationId);

            rs = stm.executeQuery();

            while (rs.next()) {
                mapStopDuration(stopDurationDtoList, rs);
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);

                // Sadece metot içinde açılan bağlantıyı kapat, dışarıdan gelen bağlantıyı kapatma
                if (localConnection) {
                    DbUtils.close(con);
                }
            } catch (Exception e) {
                log.error("getJobOrderStopDurations() final block", e);
            }
        }

        return stopDurationDtoList;
    }

    /**
     * Maps the current row into a new StopDuration and appends it to the list. The caller's query
     * must return the stop columns plus STOP_CAUSE_NAME, STOP_CAUSE_NO, DURATION,
     * skip_modification and downtime_threshold from the cause join, or the column reads throw.
     */
    private void mapStopDuration(List<StopDuration> stopDurationDtoList, ResultSet rs) throws SQLException {
        StopDuration stopDurationDto = new StopDuration();

        stopDurationDto.setStopId(rs.getInt("STOP_ID"));

        stopDurationDto.setWorkstationId(rs.getInt("WORKSTATION_ID"));

        stopDurationDto.setJobOrderOperationId(rs.getInt("job_order_operation_id"));

        stopDurationDto.setStartTime(rs.getTimestamp("START_TIME"));

        // FINISH_TIME is null for every row that the open-stop queries return.
        stopDurationDto.setFinishTime(rs.getTimestamp("FINISH_TIME"));

        // The cause's DURATION becomes the stop limit; a NULL reads as 0.
        stopDurationDto.setStopLimit(rs.getLong("DURATION"));

        stopDurationDto.setPlanned(rs.getBoolean("PLANNED"));

        stopDurationDto.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));

        stopDurationDto.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));

        stopDurationDto.setStopCauseNo(rs.getString("STOP_CAUSE_NO"));

        // getInt returns 0 for a NULL column, so a stop without an employee maps to employee id 0.
        // The same holds for reference_stop_id below.
        stopDurationDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));

        stopDurationDto.setDecreaseEmpPerformance(rs.getBoolean("affect_employee_performance"));

        stopDurationDto.setDecreaseJobPerformance(rs.getBoolean("affect_job_order_performance"));

        stopDurationDto.setJobStop(rs.getBoolean("job_stop"));

        stopDurationDto.setCostRate(rs.getDouble("cost_rate"));

        stopDurationDto.setCurrency(rs.getString("currency"));

        stopDurationDto.setFromPLC(rs.getBoolean("from_plc"));

        stopDurationDto.setSkipModification(rs.getBoolean("skip_modification"));

        stopDurationDto.setStopTypeGroup(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_department")));

        stopDurationDto.setReferenceStopId(rs.getInt("reference_stop_id"));

        stopDurationDto.setAutomaticStop(rs.getBoolean("automatic_stop"));

        // getObject keeps NULL as null instead of 0. The cast expects the driver to return a Long
        // for this column.
        stopDurationDto.setDowntimeThreshold((Long) rs.getObject("downtime_threshold"));

        stopDurationDtoList.add(stopDurationDto);
    }

    /**
     * Reassigns a stop's cause, employee, flags and department by id on the caller's connection,
     * leaving its times, duration and cost as they were. The four Boolean flags are unboxed by
     * setBoolean, so they must be non-null. Errors are logged with the SQL and not thrown, so the
     * caller cannot tell whether the row changed.
     */
    public void updateStop(int stopId, int stopCauseId, Integer employeeId, Boolean jobStop,
                           Boolean decreaseJobPerformance, Boolean decreaseEmployeePerformance, Boolean planned,
                           EmployeeGenericGroupTypeEnum groupType, double costRate, Connection con) throws SQLException {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        log.info("updateStop stopId {} stopCauseId {} employeeId {} jobStop {} decreaseJobPerformance {} decreaseEmployeePerformance {} planned {}",
                stopId, stopCauseId, employeeId, jobStop, decreaseJobPerformance, decreaseEmployeePerformance, planned);

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("UPDATE TBL_STOPS SET ");
        sqlBuilder.append("STOP_CAUSE_ID=?, ");
        sqlBuilder.append("EMPLOYEE_ID=?, ");
        sqlBuilder.append("job_stop=?, ");
        sqlBuilder.append("affect_job_order_performance=?, ");
        sqlBuilder.append("affect_employee_performance=?, ");
        sqlBuilder.append("planned=?, ");
        sqlBuilder.append("related_department=? ");
        sqlBuilder.append("WHERE STOP_ID=?");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, stopCauseId);
            stm.setObject(2, employeeId);
            stm.setBoolean(3, jobStop);
            stm.setBoolean(4, decreaseJobPerformance);
            stm.setBoolean(5, decreaseEmployeePerformance);
            stm.setBoolean(6, planned);
            stm.setString(7, groupType != null ? groupType.getMessage() : null);
            stm.setInt(8, stopId);
            stm.executeUpdate();

        } catch (Exception e) {
            log.error("updateStopType({}), sql={}", stopId, sql, e);
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("updateStopType({}) final block", e);
            }
        }
    }

    /**
     * Inserts the cause with id -1, named Unknown Stop, unless a row with that id already exists,
     * so repeated calls leave a single row. It runs on the caller's connection and does not check
     * the connection state first.
     */
    public void insertUnknownStopCause(Connection con) throws SQLException {
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes (STOP_CAUSE_ID, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        // The derived table tmp holds one candidate row. NOT EXISTS filters it out when id -1 is
        // already present, and the insert then writes zero rows.
        sqlBuilder.append("SELECT * FROM (SELECT ?, 'ACTIVE', 'Unknown Stop' AS name, 'Unknown Stop', 0, 1, NOW(), 1 AS costRate, 1 AS affect_job_order_performance) AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_ID = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, -1);
            stm.setInt(2, -1);
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("checkAndInsertUnknownStopCause() final block", e);
            }
        }
    }


    /**
     * Makes sure the two dependency causes exist for this panel's workstation and for every child
     * and parent workstation. Null or empty lists are skipped. insertStockCause skips names that
     * already exist, so running this again adds nothing.
     */
    public void insertWorkstationStockCauses(Connection con, List<WorkStationDto2> childWorkstationList, List<WorkStationDto2> parentWorkstationList) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        List<WorkStationDto2> parentAndChild = new ArrayList<>();
        if (childWorkstationList != null && !childWorkstationList.isEmpty()) {
            parentAndChild.addAll(childWorkstationList);
        }
        if (parentWorkstationList != null && !parentWorkstationList.isEmpty()) {
            parentAndChild.addAll(parentWorkstationList);
        }

        // The panel's own workstation is seeded even when both lists are null or empty.
        insertStockCausesForWorkstation(con, appState.getWorkstationName());

        for (WorkStationDto2 ws : parentAndChild) {
            insertStockCausesForWorkstation(con, ws.getWorkStationName());
        }
    }

    /**
     * Two causes per workstation, named by DesktopUtils.buildBlockedStatus with the flag true and
     * false. getBlockedAndStarvedStopCauses builds the same pair of names to find them again.
     */
    private void insertStockCausesForWorkstation(Connection con, String wsName) throws SQLException {
        String stockCauseBlock = DesktopUtils.buildBlockedStatus(true, wsName);
        String stockCauseStarved = DesktopUtils.buildBlockedStatus(false, wsName);

        insertStockCause(con, stockCauseBlock);
        insertStockCause(con, stockCauseStarved);
    }

    /**
     * Inserts an active cause named stockCause, with the same text as its description, for the
     * current plant, unless any cause with that name exists. The name check covers every plant, so
     * a cause of the same name in another plant also prevents the insert. Returns the generated
     * id, or 0 when nothing was inserted.
     */
    public int insertStockCause(Connection con, String stockCause) throws SQLException {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        int generatedId = 0;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes (STOP_CAUSE_ID, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, PLANT_ID, affect_job_order_performance, cost_rate) ");
        // With STOP_CAUSE_ID NULL, the key comes from the database and is read back through the
        // generated keys. The aliases only name the derived columns of tmp.
        sqlBuilder.append("SELECT * FROM (SELECT NULL, 'ACTIVE', ? AS name, ?, 0 AS x, 1 AS y, NOW(), ? AS z, 1 AS f, 1 AS cs) AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_NAME = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;

        try {
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stm.setString(1, stockCause);
            stm.setString(2, stockCause);
            stm.setInt(3, appState.getPlantId());
            stm.setString(4, stockCause);
            stm.executeUpdate();

            ResultSet rs = stm.getGeneratedKeys();
            // No key comes back when NOT EXISTS filtered the row out. That path returns 0 and logs
            // at info level only.
            if (rs != null && rs.next()) {
                generatedId = rs.getInt(1);
            } else {
                log.info("Can not get autoIncKey({}), sql={}", generatedId, sql);
            }
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("insertStopCause() final block", e);
            }
        }

        return generatedId;
    }

    /**
     * Seeds a cause with the fixed STOP_CAUSE_ID 999998 named Automatic Stop 1, skipped when that
     * id exists. Unlike insertAutomaticStopCause1AndGetId, it checks the primary id rather than
     * unique_code and plant, and it does not update DassConstants.stopMap.
     */
    public void insertAutomaticStopCause1(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes (STOP_CAUSE_ID, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT * FROM (SELECT ?, 'ACTIVE', 'Automatic Stop 1' AS name, 'Automatic Stop 1', 0, 1, NOW(), 1 AS cs, 1 AS affect_job_order_performance) AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_ID = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, 999998);
            stm.setInt(2, 999998);
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("checkAndInsertAutomaticStopCause1() final block", e);
            }
        }
    }

    /**
     * Plant-scoped form. It ensures a cause with unique_code 999998 exists for the current plant,
     * letting the database choose its id, then reads that id back and caches it in
     * DassConstants.stopMap under 999998. Returns null, and leaves the map unchanged, if the
     * lookup finds no row. The other AndGetId methods repeat this insert-then-select pattern with
     * their own codes.
     */
    public Integer insertAutomaticStopCause1AndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;

        // Kayıt ekleme (eğer yoksa)
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        // This SELECT yields one row or none, and none when the code already exists for this
        // plant, so no duplicate is inserted.
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Automatic Stop 1', 'Automatic Stop 1', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        // try-with-resources closes each statement even on error. The connection is the caller's
        // and stays open.
        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999998);  // unique_code
            stm.setInt(2, appState.getPlantId());    // plant_id
            stm.setInt(3, 999998);  // WHERE koşulu için
            stm.setInt(4, appState.getPlantId());    // WHERE koşulu için
            stm.executeUpdate();
        }

        // ID'yi çek
        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        // The select runs whether or not a row was just inserted, so the id of an existing cause
        // is found as well.
        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999998);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    // stopMap is keyed by the unique code, not by the database id.
                    // insertStopRecord reads the -1 entry the same way.
                    DassConstants.stopMap.put(999998, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }


    /**
     * Creates a PLC cause whose number, name and description are all stopCauseNo, in the current
     * plant and under the stop cause type id held in AppContext, unless that number already exists
     * for the plant. That type id is the one getAutoPLCStopTypeId stores, so
     * insertPlcStopCauseType and then getAutoPLCStopTypeId need to run first. Uses its own pooled
     * connection.
     */
    public void insertAutomaticStopCauseByNo(String stopCauseNo) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes (STOP_CAUSE_NO, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, plant_id, STOP_CAUSE_TYPE_ID, affect_job_order_performance) ");
        sqlBuilder.append("SELECT * FROM (SELECT ? as STOP_CAUSE_NO, 'ACTIVE' as STOP_CAUSE_STATUS, ? as STOP_CAUSE_NAME, ? ");
        sqlBuilder.append("as DESCRIPTION, 0 as PLANNED, 1 as ACTIVE, NOW() as CREATE_DATE, 1 as cs, ? as plant_id, ? as STOP_CAUSE_TYPE_ID, 1 as affect_job_order_performance) ");
        sqlBuilder.append("AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_NO = ? and plant_id = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        // The connection is taken before the try, but the finally closes it along with the
        // statement.
        Connection con = ConnectionPool.getConnection();
        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setString(1, stopCauseNo);
            stm.setString(2, stopCauseNo);
            stm.setString(3, stopCauseNo);
            stm.setInt(4, appState.getPlantId());
            // Parameter 5 is the PLC type id cached in AppContext. Parameters 6 and 7 repeat the
            // number and plant for the existence check.
            stm.setInt(5, appState.getAutoPLCStopTypeId());
            stm.setString(6, stopCauseNo);
            stm.setInt(7, appState.getPlantId());
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(con);
            } catch (Exception e) {
                log.error("checkAndInsertAutomaticStopCause1() final block", e);
            }
        }
    }

    /**
     * Ensures a stop cause type with code PLC and department PRODUCTION exists for the current
     * plant, inserting one only when that plant has none. The column is spelled
     * related_departmant, as in the queries that read it.
     */
    public void insertPlcStopCauseType(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_cause_types (STOP_CAUSE_TYPE_NAME, STOP_CAUSE_TYPE_CODE, active, create_date, related_departmant, plant_id) ");
        sqlBuilder.append("SELECT * FROM (SELECT 'PLC' AS STOP_CAUSE_TYPE_NAME, 'PLC' AS STOP_CAUSE_TYPE_CODE, 1 AS active, NOW() AS create_date, 'PRODUCTION' AS related_departmant, ?) AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT * FROM tbl_stop_cause_types WHERE STOP_CAUSE_TYPE_CODE = 'PLC' AND plant_id = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            stm.setInt(2, appState.getPlantId());
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                e.printStackTrace();
                log.error("checkAndInsertAutomaticStopCauseType() final block", e);
            }
        }
    }

    /**
     * Looks up the PLC stop cause type of the current plant, stores its id in AppContext for
     * insertAutomaticStopCauseByNo, and returns it. Returns 0, without touching AppContext, when
     * there is no connection, no such type or a query error. Errors are logged, not thrown.
     */
    public int getAutoPLCStopTypeId() {
        int stopCauseTypeId = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return stopCauseTypeId;
        }

        String sql = "select distinct STOP_CAUSE_TYPE_ID from tbl_stop_cause_types where plant_id=? and STOP_CAUSE_TYPE_CODE='PLC' limit 1";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            rs = stm.executeQuery();
            if (rs.next()) {
                stopCauseTypeId = rs.getInt("STOP_CAUSE_TYPE_ID");
                AppContext.getInstance().setAutoPLCStopTypeId(stopCauseTypeId);
            }
        } catch (Exception e) {
            log.error("getStopCount({}), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getStopCount() final block", e);
            }
        }
        return stopCauseTypeId; // Duruş tipi bulunamazsa 0 döner
    }

    /**
     * Seeds the fixed id 999996 named Automatic Stop 2 when that id is absent. Unlike the other
     * seeders, it leaves affect_job_order_performance to its column default.
     */
    public void insertAutomaticStopCause2(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes (STOP_CAUSE_ID, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate) ");
        sqlBuilder.append("SELECT * FROM (SELECT ?, 'ACTIVE', 'Automatic Stop 2' AS name, 'Automatic Stop 2', 0, 1, NOW(), 1 AS cs) AS tmp ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_ID = ?");
        sqlBuilder.append(") LIMIT 1");
        String sql = sqlBuilder.toString();

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, 999996);
            stm.setInt(2, 999996);
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("checkAndInsertAutomaticStopCause2() final block", e);
            }
        }
    }

    /**
     * Same insert-then-select as insertAutomaticStopCause1AndGetId, with unique code 999996 and
     * the name Automatic Stop 2. The id found is cached in DassConstants.stopMap under 999996;
     * null is returned when no row is found.
     */
    public Integer insertAutomaticStopCause2AndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Automatic Stop 2', 'Automatic Stop 2', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999996);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, 999996);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999996);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(999996, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }

    /**
     * Same insert-then-select pattern, with unique code 999995 and the name Automatic Stop 3. The
     * id is cached under 999995, or null is returned when not found.
     */
    public Integer insertAutomaticStopCause3AndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Automatic Stop 3', 'Automatic Stop 3', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999995);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, 999995);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999995);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(999995, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }

    /**
     * Same pattern, with unique code 999997 and the name AUTOMATIC_MALFUNCTION_STOP_CAUSE. The id
     * is cached under 999997. insertAutomaticMalfunctionStopCause uses the same number as a fixed
     * primary id with a different name.
     */
    public Integer insertAutomaticMalfunctionStopCauseAndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'AUTOMATIC_MALFUNCTION_STOP_CAUSE', 'AUTOMATIC_MALFUNCTION_STOP_CAUSE', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999997);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, 999997);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999997);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(999997, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }


    /**
     * Ensures the plant's unknown cause, with unique code -1 and the name Unknown Stop, and caches
     * its id under key -1 in DassConstants.stopMap. insertStopRecord compares each new stop's
     * cause with that entry, so this must run before any stop is inserted.
     */
    public Integer insertUnknownStopCauseAndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Unknown Stop', 'Unknown Stop', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, -1);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, -1);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, -1);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(-1, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }

    /**
     * Seeds the fixed id 999997 named Automatic Malfunction Stop when that id is absent, on the
     * caller's connection, without updating DassConstants.stopMap.
     */
    public void insertAutomaticMalfunctionStopCause(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        String sql = "INSERT INTO tbl_stop_causes (STOP_CAUSE_ID, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE,cost_rate) "
                + " SELECT * FROM (SELECT ?, 'ACTIVE', 'Automatic Malfunction Stop' as name, 'Automatic Malfunction Stop', 0, 1, now(),1 as cs) AS tmp "
                + " WHERE NOT EXISTS ( " + "    SELECT * FROM tbl_stop_causes WHERE STOP_CAUSE_ID = ? " + " ) LIMIT 1";

        PreparedStatement stm = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, 999997);
            stm.setInt(2, 999997);
            stm.executeUpdate();
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("checkAndInsertAutomaticMalfunctionStopCause() final block", e);
            }
        }
    }

    /**
     * Same insert-then-select pattern, with unique code 999585 and the name Automatic Stop 4. The
     * id is cached under 999585, or null is returned when not found.
     */
    public Integer insertAutomaticStopCause4AndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Automatic Stop 4', 'Automatic Stop 4', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999585);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, 999585);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999585);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(999585, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }

    /**
     * Same insert-then-select pattern, with unique code 999586 and the name Automatic Stop 5. The
     * id is cached under 999586, or null is returned when not found.
     */
    public Integer insertAutomaticStopCause5AndGetId(Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer stopCauseId = null;
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("INSERT INTO tbl_stop_causes ");
        sqlBuilder.append("(unique_code, plant_id, STOP_CAUSE_STATUS, STOP_CAUSE_NAME, DESCRIPTION, PLANNED, ACTIVE, CREATE_DATE, cost_rate, affect_job_order_performance) ");
        sqlBuilder.append("SELECT ?, ?, 'ACTIVE', 'Automatic Stop 5', 'Automatic Stop 5', 0, 1, NOW(), 1, 1 ");
        sqlBuilder.append("WHERE NOT EXISTS (");
        sqlBuilder.append("    SELECT 1 FROM tbl_stop_causes WHERE unique_code = ? AND plant_id = ?");
        sqlBuilder.append(")");

        try (PreparedStatement stm = con.prepareStatement(sqlBuilder.toString())) {
            stm.setInt(1, 999586);
            stm.setInt(2, appState.getPlantId());
            stm.setInt(3, 999586);
            stm.setInt(4, appState.getPlantId());
            stm.executeUpdate();
        }

        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT stop_cause_id FROM tbl_stop_causes ");
        selectBuilder.append("WHERE unique_code = ? AND plant_id = ?");

        try (PreparedStatement stm2 = con.prepareStatement(selectBuilder.toString())) {
            stm2.setInt(1, 999586);
            stm2.setInt(2, appState.getPlantId());
            try (ResultSet rs = stm2.executeQuery()) {
                if (rs.next()) {
                    stopCauseId = rs.getInt("stop_cause_id");
                    DassConstants.stopMap.put(999586, stopCauseId);
                }
            }
        }

        return stopCauseId;
    }

    /**
     * Returns the causes with the given ids, together with every cause of the current plant whose
     * name contains STARVED_BY or BLOCKED_BY followed by at least one more character. A null or
     * empty id list returns an empty list at once, so the starved and blocked causes are then not
     * returned either. Runs on the caller's connection, which stays open.
     */
    public List<PanelStopCause> getStopCausesByIds(Connection con, List<Integer> stopCauseIdList) throws SQLException {
        List<PanelStopCause> stopCauseList = new ArrayList<>();

        if (stopCauseIdList == null || stopCauseIdList.size() == 0) {
            return stopCauseList;
        }

        // The ids are joined with commas into the IN list. Example: ids 3, 7 and 9 give IN
        // (3,7,9). Only the plant id is a bound parameter.
        String paramListForInClause = StringUtils.join(stopCauseIdList, ",");

        // The trailing _ in each LIKE pattern matches any one character. A row matching both
        // branches of the OR is still returned once.
        String sql = "select * from TBL_STOP_CAUSES  where STOP_CAUSE_ID in (" + paramListForInClause +
                ")  or (( STOP_CAUSE_NAME like '%STARVED_BY_%'  or STOP_CAUSE_NAME like '%BLOCKED_BY_%') and plant_id in (? )) ";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            rs = stm.executeQuery();
            while (rs.next()) {
                PanelStopCause stopCause = new PanelStopCause();

                stopCause.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));
                stopCause.setDescription(rs.getString("DESCRIPTION"));
                stopCause.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));
                stopCause.setCostRate(rs.getDouble("cost_rate"));
                // downtime_threshold stays null when the column is NULL.
                stopCause.setDowntimeThreshold((Long)rs.getObject("downtime_threshold"));
                stopCauseList.add(stopCause);
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getStopCauseListByIdList({}) final block", e);
            }
        }

        return stopCauseList;
    }

    /**
     * Finds the active dependency causes for this workstation and for its child and parent
     * workstations, by name. Both lists must be non-null, because forEach is called on them
     * directly. Names without an active cause are simply absent from the result. The caller's
     * connection stays open.
     */
    public List<PanelStopCause> getBlockedAndStarvedStopCauses(Connection con, List<WorkStationDto2> childWorkstationList, List<WorkStationDto2> parentWorkstationList) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        List<PanelStopCause> list = new ArrayList<>();
        List<String> nameList = new ArrayList<>();

        // Blocked ve Starved Stop Cause Name'leri oluşturuluyor
        childWorkstationList.forEach(item -> {
            nameList.add(DesktopUtils.buildBlockedStatus(true, item.getWorkStationName()));
            nameList.add(DesktopUtils.buildBlockedStatus(false, item.getWorkStationName()));
        });

        parentWorkstationList.forEach(item -> {
            nameList.add(DesktopUtils.buildBlockedStatus(true, item.getWorkStationName()));
            nameList.add(DesktopUtils.buildBlockedStatus(false, item.getWorkStationName()));
        });

        // The panel's own pair is added last, so the list always has at least two names and the IN
        // clause is never empty.
        nameList.add(DesktopUtils.buildBlockedStatus(false, appState.getWorkstationName()));
        nameList.add(DesktopUtils.buildBlockedStatus(true, appState.getWorkstationName()));

        // SQL IN ifadesi için her isme bir parametre yer tutucusu koyuyoruz
        List<String> mmlist = nameList.stream().map(item -> "?").collect(Collectors.toList());
        // Example: one child and no parents give four names and IN (?,?,?,?), bound in list order
        // at indexes 1 to 4.
        String paramListForInClause = StringUtils.join(mmlist, ",");

        // SQL sorgusu
        String sql = "select * from TBL_STOP_CAUSES  where STOP_CAUSE_NAME in (" + paramListForInClause +
                ") and active=1 and STOP_CAUSE_STATUS='ACTIVE'";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            for (int i = 0; i < nameList.size(); i++) {
                stm.setString(i + 1, nameList.get(i));
            }
            rs = stm.executeQuery();
            while (rs.next()) {
                PanelStopCause stopCause = new PanelStopCause();
                stopCause.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));
                stopCause.setDescription(rs.getString("DESCRIPTION"));
                stopCause.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));
                stopCause.setCostRate(rs.getDouble("cost_rate"));
                list.add(stopCause);
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error(" getStopCauseBlockingAndStarvedList({}), sql={}", paramListForInClause, sql, e);
            }
        }
        return list;
    }

    /**
     * Returns the highest STOP_CAUSE_ID with exactly this name, across all plants, or 0 when there
     * is none. It does not check the connection state and uses the caller's connection.
     */
    public int getLastStopCauseId2(Connection con, String stopCause) throws SQLException {
        int stopCauseId = 0;

        String sql = "select STOP_CAUSE_ID from TBL_STOP_CAUSES   where STOP_CAUSE_NAME= ? order by STOP_CAUSE_ID desc limit 1";

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql);
            stm.setString(1, stopCause);
            rs = stm.executeQuery();
            if (rs.next()) {
                stopCauseId = rs.getInt("STOP_CAUSE_ID");
            }
        } finally {
            try {
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getLastStopCauseId({}) final block", e);
            }
        }
        return stopCauseId;
    }

    /**
     * Overwrites TOTAL_TIME of one tbl_dw_stop_summary row and stamps UPDATE_DATE with the
     * application's time. Returns false when not connected or when the update throws an
     * SQLException. Otherwise it returns true, even when no row has that id.
     */
    public boolean updateStopSummaryTotalTime(int stopSummaryId, long totalTime, Connection con) {

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return false;
        }

        String sql = "update tbl_dw_stop_summary set TOTAL_TIME = ? , UPDATE_DATE = ?  where STOP_SUMMARY_ID=?";

        PreparedStatement stm = null;

        boolean success = false;

        try {
            stm = con.prepareStatement(sql);
            stm.setLong(1, totalTime);
            stm.setTimestamp(2, new Timestamp(Calendar.getInstance().getTimeInMillis()));
            stm.setInt(3, stopSummaryId);
            stm.executeUpdate();
            success = true;
        } catch (SQLException exception) {
            success = false;
        } finally {
            try {
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("updateStopType({}) final block", e);
            }
        }
        return success;
    }

    /**
     * Lists the plant's active, auto-activated causes that have a start time and a duration, are
     * not assigned to any work center, and whose window has not yet ended today in UTC. Each row
     * becomes a planned stop DTO. The result is empty whenever the current work center has an
     * active automatic cause of its own.
     */
    public List<ResponseStopCausesFilterListDto> getAutomaticScheduledStop() throws SQLException {
        List<ResponseStopCausesFilterListDto> autoStops = new ArrayList<>();

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT sc.*, sct.related_departmant FROM tbl_stop_causes sc ");
        sqlBuilder.append("INNER JOIN tbl_stop_cause_types sct ON sc.STOP_CAUSE_TYPE_ID = sct.STOP_CAUSE_TYPE_ID ");
        sqlBuilder.append("WHERE sc.ACTIVE = 1 ");
        sqlBuilder.append("AND sc.START_TIME IS NOT NULL ");
        sqlBuilder.append("AND sc.DURATION IS NOT NULL ");
        sqlBuilder.append("AND sc.auto_active = 1 ");
        sqlBuilder.append("AND sc.plant_id = ? ");
        // DURATION is in milliseconds and is compared in seconds of the day. Example: START_TIME
        // 14:00:00 (50,400 s) and DURATION 1,800,000 (1,800 s). At 14:20 UTC, 51,600 - 1,800 =
        // 49,800 is below 50,400, so the cause is listed; at 14:31 UTC, 52,260 - 1,800 = 50,460,
        // so it is not. Start times later today always pass.
        sqlBuilder.append("AND TIME_TO_SEC(sc.START_TIME) > (TIME_TO_SEC(UTC_TIME()) - (sc.DURATION / 1000)) ");
        sqlBuilder.append("AND sc.STOP_CAUSE_ID NOT IN (SELECT stop_cause_id FROM tbl_workcenter_stop_causes WHERE active = 1) ");
        // Counts the active automatic causes assigned to the current work center. A single one
        // makes this condition false for every row.
        sqlBuilder.append("AND (SELECT COUNT(wsc.workcenter_id) FROM tbl_workcenter_stop_causes wsc ");
        sqlBuilder.append("INNER JOIN tbl_stop_causes sc1 ON sc1.stop_cause_id = wsc.stop_cause_id AND sc1.auto_active = 1 ");
        sqlBuilder.append("WHERE wsc.active = 1 AND wsc.workcenter_id = ?) < 1");

        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            stm.setInt(2, appState.getWorkCenterId());
            rs = stm.executeQuery();

            while (rs.next()) {
                ResponseStopCausesFilterListDto stopDto = new ResponseStopCausesFilterListDto();
                stopDto.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));
                stopDto.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));
                stopDto.setDuration(rs.getInt("DURATION"));
                // START_TIME holds only a time of day. Joda places it on today's date in UTC, so
                // the DTO holds a full instant for today.
                LocalTime startTime = new LocalTime(rs.getString("START_TIME"));
                DateTime startDateUtc = startTime.toDateTimeToday(DateTimeZone.UTC);
                stopDto.setStartTime(startDateUtc.toDate());
                stopDto.setDecreaseEmployeePerformance(rs.getBoolean("affect_employee_performance"));
                stopDto.setDecreaseJobPerformance(rs.getBoolean("affect_job_order_performance"));
                stopDto.setJobStop(rs.getBoolean("job_stop"));
                stopDto.setInterruptOpenStopCause(rs.getBoolean("interrupt_open_stop_cause"));
                stopDto.setUninterruptibleStopCause(rs.getBoolean("uninterrupted_stop_cause"));

                StopCauseTypeDto type = new StopCauseTypeDto();
                type.setGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_departmant")));
                stopDto.setStopCauseTye(type);
                // Every scheduled cause returned here is flagged as planned, whatever its PLANNED
                // column says.
                stopDto.setPlanned(true);

                autoStops.add(stopDto);
            }

        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getAutomaticScheduledStop() final block", e);
            }
        }
        return autoStops;
    }

    /**
     * Counterpart for causes assigned to the current work center through an active
     * tbl_workcenter_stop_causes row. It uses the same activity, plant and UTC window conditions,
     * and each row is mapped the same way as a planned stop.
     */
    public List<ResponseStopCausesFilterListDto> getAutomaticScheduledStopWorkCenter() throws SQLException {
        List<ResponseStopCausesFilterListDto> autoStops = new ArrayList<>();

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT sc.*, sct.related_departmant FROM tbl_workcenter_stop_causes ws ");
        sqlBuilder.append("INNER JOIN tbl_stop_causes sc ON sc.STOP_CAUSE_ID = ws.stop_cause_id ");
        sqlBuilder.append("INNER JOIN tbl_stop_cause_types sct ON sc.STOP_CAUSE_TYPE_ID = sct.STOP_CAUSE_TYPE_ID ");
        sqlBuilder.append("WHERE sc.ACTIVE = 1 ");
        sqlBuilder.append("AND sc.START_TIME IS NOT NULL ");
        sqlBuilder.append("AND sc.DURATION IS NOT NULL ");
        sqlBuilder.append("AND sc.auto_active = 1 ");
        sqlBuilder.append("AND ws.active = 1 ");
        sqlBuilder.append("AND sc.plant_id = ? ");
        // Same seconds-of-day window as in getAutomaticScheduledStop, with DURATION in
        // milliseconds.
        sqlBuilder.append("AND TIME_TO_SEC(sc.START_TIME) > (TIME_TO_SEC(UTC_TIME()) - (sc.DURATION / 1000)) ");
        sqlBuilder.append("AND (ws.workcenter_id = ?)");

        String sql = sqlBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            stm.setInt(2, appState.getWorkCenterId());

            rs = stm.executeQuery();

            while (rs.next()) {

                ResponseStopCausesFilterListDto stopDto = new ResponseStopCausesFilterListDto();
                stopDto.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));
                stopDto.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));
                stopDto.setDuration(rs.getInt("DURATION"));
                LocalTime startTime = new LocalTime(rs.getString("START_TIME"));
                DateTime startDateUtc = startTime.toDateTimeToday(DateTimeZone.UTC);
                stopDto.setStartTime(startDateUtc.toDate());
                stopDto.setDecreaseEmployeePerformance(rs.getBoolean("affect_employee_performance"));
                stopDto.setDecreaseJobPerformance(rs.getBoolean("affect_job_order_performance"));
                stopDto.setJobStop(rs.getBoolean("job_stop"));
                stopDto.setInterruptOpenStopCause(rs.getBoolean("interrupt_open_stop_cause"));
                stopDto.setUninterruptibleStopCause(rs.getBoolean("uninterrupted_stop_cause"));
                StopCauseTypeDto type = new StopCauseTypeDto();
                stopDto.setStopCauseTye(type);
                type.setGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_departmant")));
                stopDto.setPlanned(true);
                autoStops.add(stopDto);
            }

        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getAutomaticScheduledStop() final block", e);
            }
        }
        return autoStops;
    }

    /**
     * Lists the stops of the current workstation and job operation that started at or after the
     * job's start time, or at or after the shift start when the job has none, ordered by
     * sortField. Without a connection it returns an empty list. Query errors are logged, and the
     * rows read so far are returned.
     */
    public List<StopDuration> getStopsForPaging(int start, int size, String sortField, boolean sortDescending) {
        List<StopDuration> stopList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return stopList;
        }

        String sql = "select distinct s.*, sc.STOP_CAUSE_NAME, sc.skip_modification,sc.STOP_CAUSE_NO, sc.downtime_threshold FROM " + "tbl_stops s " +
                " inner join  tbl_stop_causes sc on sc.STOP_CAUSE_ID=s.STOP_CAUSE_ID " +
                " where s.WORKSTATION_ID = ? and s.job_order_operation_id = ? and s.START_TIME >= ?";

        String orderBy = "";
        // Sıralama alanı SQL'e eklendiği için yalnızca sütun adı karakterlerine izin verilir
        if (sortField == null || !sortField.matches("[A-Za-z0-9_.]+")) {
            // Example: START_TIME or s.stop_duration passes the check, while a value containing a
            // space fails and falls back to START_TIME.
            sortField = "START_TIME";
        }
        // sortDescending false gives ascending order, and true gives descending order.
        if (sortDescending == false) {
            orderBy = " order by " + sortField + " ASC";
        } else {
            orderBy = " order by " + sortField + " DESC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            sql += orderBy;
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // The operation and workstation come from AppContext at call time, not from the
            // arguments, so getCurrentModeEmployeeJobOrder must return non-null.
            int jobOrderOpId = AppContext.getInstance().getCurrentModeEmployeeJobOrder().getJobOrderOperationId();
            int workStationID = appState.getCurrentWorkstationId();
            long startDate;
            // The job's start time is used when set. Otherwise the shift start is used, and the
            // list then covers the whole shift.
            if (appState.getCurrentModeEmployeeJobOrder().getJobStartTime() != null) {
                startDate = appState.getCurrentModeEmployeeJobOrder().getJobStartTime().getTime();
            } else {
                startDate = appState.getShiftInfo().getShiftStartDate().toDate().getTime();
            }
            stm.setInt(1, workStationID);
            stm.setInt(2, jobOrderOpId);
            stm.setTimestamp(3, new Timestamp(startDate));

            rs = stm.executeQuery();

            while (rs.next()) {
                StopDuration stopDurationDto = new StopDuration();

                stopDurationDto.setStopId(rs.getInt("STOP_ID"));

                stopDurationDto.setWorkstationId(rs.getInt("WORKSTATION_ID"));

                stopDurationDto.setJobOrderOperationId(rs.getInt("job_order_operation_id"));

                stopDurationDto.setStartTime(rs.getTimestamp("START_TIME"));

                stopDurationDto.setFinishTime(rs.getTimestamp("FINISH_TIME"));

                stopDurationDto.setPlanned(rs.getBoolean("PLANNED"));

                stopDurationDto.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));

                stopDurationDto.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));

                stopDurationDto.setStopCauseNo(rs.getString("STOP_CAUSE_NO"));

                stopDurationDto.setEmployeeId(rs.getInt("EMPLOYEE_ID"));

                stopDurationDto.setDecreaseEmpPerformance(rs.getBoolean("affect_employee_performance"));

                stopDurationDto.setDecreaseJobPerformance(rs.getBoolean("affect_job_order_performance"));

                stopDurationDto.setJobStop(rs.getBoolean("job_stop"));

                // Unlike mapStopDuration, this mapping reads stop_duration, but not DURATION,
                // from_plc, reference_stop_id or automatic_stop.
                stopDurationDto.setDuration(rs.getLong("stop_duration"));

                stopDurationDto.setCostRate(rs.getDouble("cost_rate"));

                stopDurationDto.setCurrency(rs.getString("currency"));

                stopDurationDto.setSkipModification(rs.getBoolean("skip_modification"));

                stopDurationDto.setStopTypeGroup(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_department")));
                stopDurationDto.setDowntimeThreshold((Long)rs.getObject("downtime_threshold"));

                stopList.add(stopDurationDto);
            }
        } catch (Exception e) {
            log.error("getEmployeesInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getEmployeesInPaging() final block", e);
            }
        }

        return stopList;
    }

    /**
     * Returns open stops from the other operations of the same production order on a
     * CONTINUES_LINE job that started within the last day, earliest first. Causes whose names
     * contain any of the listed patterns, such as STARVED_BY_ or BLOCKED_BY_, are left out. Errors
     * are logged, and the list read so far is returned instead of an exception.
     */
    public List<PanelStopCause> getCurrentStopsForContinuesLine2(int prodOrderId, int jobOrderOperationId) throws SQLException {
        List<PanelStopCause> stopCauses = new ArrayList<>();

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT distinct st.STOP_ID, st.stop_cause_id, sc.stop_cause_name, ");
        sqlBuilder.append("sc.stop_cause_status, st.planned, st.auto_active, ");
        sqlBuilder.append("st.start_time, st.workstation_id, w.workstation_no, ");
        sqlBuilder.append("w.workstation_name, j.orderNo, p.prod_order_id, ");
        sqlBuilder.append("sct.related_departmant, st.job_order_operation_id ");
        sqlBuilder.append("FROM tbl_stops st ");
        sqlBuilder.append("INNER JOIN tbl_stop_causes sc ON st.stop_cause_id = sc.stop_cause_id ");
        sqlBuilder.append("LEFT JOIN tbl_stop_cause_types sct ON sct.stop_cause_type_id = sc.stop_cause_type_id ");
        sqlBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = st.job_order_operation_id ");
        sqlBuilder.append("INNER JOIN tbl_workstations w ON w.workstation_id = st.workstation_id ");
        sqlBuilder.append("INNER JOIN tbl_job_orders j ON j.job_order_id = joo.job_order_id ");
        sqlBuilder.append("INNER JOIN tbl_prod_orders p ON p.prod_order_id = j.prod_order_id ");
        sqlBuilder.append("WHERE j.production_type = 'CONTINUES_LINE' ");
        sqlBuilder.append("AND st.finish_time IS NULL ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%MAINTENANCE_STARVED_BY%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%STARVED_BY_%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%BLOCKED_BY_%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%STOP_BY_%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%WAITING_FOR_WS_COMPONENT_%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%WAITING_FOR_WS_%' ");
        sqlBuilder.append("AND sc.stop_cause_name NOT LIKE '%WAITING_FOR_COMPONENT%' ");
        // The one-day window uses the database clock.
        sqlBuilder.append("AND st.start_time > NOW() - INTERVAL 1 DAY ");
        sqlBuilder.append("AND p.prod_order_id = ? ");
        // The <> test excludes the caller's own operation, so only stops elsewhere on the line are
        // returned.
        sqlBuilder.append("AND st.job_order_operation_id <> ? order by st.start_time asc");

        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, prodOrderId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();

            while (rs.next()) {
                PanelStopCause stopCause = new PanelStopCause();
                stopCause.setStopId(rs.getInt("STOP_ID"));
                stopCause.setStopCauseId(rs.getInt("stop_cause_id"));
                stopCause.setStopCauseName(rs.getString("stop_cause_name"));
                stopCause.setStopCauseStatus(rs.getString("stop_cause_status"));
                stopCause.setPlanned(rs.getBoolean("planned"));
                stopCause.setAutomatic(rs.getBoolean("auto_active"));
                // Only the time of day of the start is kept in the LocalTime.
                stopCause.setStartTime(new LocalTime(rs.getTimestamp("start_time")));
                stopCause.setWorkstationId(rs.getInt("workstation_id"));
                stopCause.setWorkstationNo(rs.getString("workstation_no"));
                stopCause.setWorkstationName(rs.getString("workstation_name"));
                stopCause.setProdOrderId(rs.getInt("prod_order_id"));
                stopCause.setJobOrderOperationId(rs.getInt("job_order_operation_id"));
                stopCause.setJobOrderNo(rs.getString("orderNo"));

                // The type join is a LEFT join, so a cause without a type has a null department
                // and its group type is left unset.
                if (rs.getString("related_departmant") != null) {
                    stopCause.setGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_departmant")));
                }

                stopCauses.add(stopCause);
            }
        } catch (Exception e) {
            log.error("getCurrentStopsForContinuesLine(), sql={}, e = {}", sql, e.getMessage());
        } finally {
            // closeQuietly closes all three and ignores nulls and close errors.
            DbUtils.closeQuietly(con, stm, rs);
        }
        return stopCauses;
    }

    /**
     * Same joins and scope as getCurrentStopsForContinuesLine2, but it keeps only causes matching
     * the name patterns instead of excluding them. It has no ordering and does not read STOP_ID.
     */
    public List<PanelStopCause> getCurrentUnfilteredStopsForContinuesLine(int prodOrderId, int jobOrderOperationId) {
        List<PanelStopCause> stopCauses = new ArrayList<>();

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT st.stop_cause_id, sc.stop_cause_name, ");
        sqlBuilder.append("sc.stop_cause_status, st.planned, st.auto_active, ");
        sqlBuilder.append("st.start_time, st.workstation_id, w.workstation_no, ");
        sqlBuilder.append("w.workstation_name, j.orderNo, p.prod_order_id, ");
        sqlBuilder.append("sct.related_departmant, st.job_order_operation_id ");
        sqlBuilder.append("FROM tbl_stops st ");
        sqlBuilder.append("INNER JOIN tbl_stop_causes sc ON st.stop_cause_id = sc.stop_cause_id ");
        sqlBuilder.append("LEFT JOIN tbl_stop_cause_types sct ON sct.stop_cause_type_id = sc.stop_cause_type_id ");
        sqlBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = st.job_order_operation_id ");
        sqlBuilder.append("INNER JOIN tbl_workstations w ON w.workstation_id = st.workstation_id ");
        sqlBuilder.append("INNER JOIN tbl_job_orders j ON j.job_order_id = joo.job_order_id ");
        sqlBuilder.append("INNER JOIN tbl_prod_orders p ON p.prod_order_id = j.prod_order_id ");
        sqlBuilder.append("WHERE j.production_type = 'CONTINUES_LINE' ");
        sqlBuilder.append("AND st.finish_time IS NULL ");
        // These patterns have no %, so each must match a whole name, with _ standing for any one
        // character. Example: BLOCKED_BY_ matches the 11-character name BLOCKED_BY1 but not
        // BLOCKED_BY_WS1.
        sqlBuilder.append("AND (sc.stop_cause_name  LIKE 'MAINTENANCE_STARVED_BY' ");
        sqlBuilder.append("OR sc.stop_cause_name  LIKE 'STARVED_BY_' ");
        sqlBuilder.append("OR sc.stop_cause_name  LIKE 'BLOCKED_BY_' ");
        sqlBuilder.append("OR sc.stop_cause_name  LIKE 'STOP_BY' ");
        sqlBuilder.append("OR sc.stop_cause_name  LIKE 'WAITING_FOR_WS_COMPONENT' ");
        sqlBuilder.append("OR sc.stop_cause_name  LIKE 'WAITING_FOR_COMPONENT') ");
        sqlBuilder.append("AND st.start_time > NOW() - INTERVAL 1 DAY ");
        sqlBuilder.append("AND p.prod_order_id = ? ");
        sqlBuilder.append("AND st.job_order_operation_id <> ?");

        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, prodOrderId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();

            while (rs.next()) {
                PanelStopCause stopCause = new PanelStopCause();
                stopCause.setStopCauseId(rs.getInt("stop_cause_id"));
                stopCause.setStopCauseName(rs.getString("stop_cause_name"));
                stopCause.setStopCauseStatus(rs.getString("stop_cause_status"));
                stopCause.setPlanned(rs.getBoolean("planned"));
                stopCause.setAutomatic(rs.getBoolean("auto_active"));
                stopCause.setStartTime(new LocalTime(rs.getTimestamp("start_time")));
                stopCause.setWorkstationId(rs.getInt("workstation_id"));
                stopCause.setWorkstationNo(rs.getString("workstation_no"));
                stopCause.setWorkstationName(rs.getString("workstation_name"));
                stopCause.setProdOrderId(rs.getInt("prod_order_id"));
                stopCause.setJobOrderOperationId(rs.getInt("job_order_operation_id"));
                stopCause.setJobOrderNo(rs.getString("orderNo"));

                if (rs.getString("related_departmant") != null) {
                    stopCause.setGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_departmant")));
                }

                stopCauses.add(stopCause);
            }
        } catch (Exception e) {
            log.error("getCurrentStopsForContinuesLine(), sql={}, e = {}", sql, e.getMessage());
        } finally {
            DbUtils.closeQuietly(con, stm, rs);
        }
        return stopCauses;
    }

    /**
     * Returns true only while the stop exists and has no finish time. A query error is logged and
     * reported as false, the same as a finished or absent stop.
     */
    public boolean isStopActive(int stopId) throws SQLException {

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT 1 ");
        sqlBuilder.append("FROM tbl_stops ");
        sqlBuilder.append("WHERE stop_id = ? ");
        sqlBuilder.append("AND finish_time IS NULL");
        String sql = sqlBuilder.toString();

        log.info("UnknownStopService checkLastStopReasonAndDecideProductionState isSameStopStillExistForLine stop_id = {}", stopId);
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        boolean isActive = false;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stopId);
            rs = stm.executeQuery();
            // next() is true exactly when a row matched; no column is read.
            isActive = rs.next();
        } catch (Exception e) {
            log.error("isStopIdActive(), sql={}, e = {}", sql, e.getMessage());
        } finally {
            DbUtils.closeQuietly(con, stm, rs);
        }
        log.info("UnknownStopService checkLastStopReasonAndDecideProductionState isSameStopStillExistForLine isActive = {}", isActive);
        return isActive;
    }

    /**
     * Returns true when the workstation has at least one open stop of any age. Errors are logged
     * and give false.
     */
    public boolean hasActiveStopForWorkstation(int workstationId) {

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT 1 ");
        sqlBuilder.append("FROM tbl_stops ");
        sqlBuilder.append("WHERE workstation_id = ? ");
        sqlBuilder .append("AND finish_time IS NULL");
        String sql = sqlBuilder.toString();

        log.info("anyActiveStopForThisWorkstation workstationId = {}", workstationId );
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        boolean isActive = false;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, workstationId);
            rs = stm.executeQuery();
            isActive = rs.next();
        } catch (Exception e) {
            log.error("anyActiveStopForThisWorkstation(), sql={}, e = {}", sql, e.getMessage());
        } finally {
            DbUtils.closeQuietly(con, stm, rs);
        }
        log.info("anyActiveStopForThisWorkstation isActive = {}", isActive);
        return isActive;
    }

    /**
     * Counts the open stops of this workstation and operation that have no employee and started
     * within two days. If there is at least one, it closes all of them with the current time as
     * the finish. Returns true only when exactly one row was updated. Example: with two such
     * stops, both are closed and the result is false; with none, nothing is updated and the result
     * is false. Unlike the other close paths, actual_cost is not recomputed.
     */
    public boolean closeSingleOpenStopWithoutEmployee(int workstationId, int jobOrderOperationId) {
        StringBuilder countSqlBuilder = new StringBuilder();
        countSqlBuilder.append("SELECT COUNT(*) AS cnt ");
        countSqlBuilder.append("FROM tbl_stops ");
        countSqlBuilder.append("WHERE workstation_id = ? ");
        countSqlBuilder.append("AND job_order_operation_id = ? ");
        countSqlBuilder.append("AND start_time > NOW() - INTERVAL 2 DAY ");
        countSqlBuilder.append("AND finish_time IS NULL ");
        countSqlBuilder.append("AND employee_id IS NULL");

        String countSql = countSqlBuilder.toString();

        // Güncelleme sorgusu
        StringBuilder updateSqlBuilder = new StringBuilder();
        updateSqlBuilder.append("UPDATE tbl_stops SET finish_time = ?, ");
        // Duration is whole seconds in milliseconds. With MySQL's left-to-right SET, it uses the
        // new finish_time.
        updateSqlBuilder.append("    STOP_DURATION = TIMESTAMPDIFF(SECOND, START_TIME, FINISH_TIME) * 1000, ");
        updateSqlBuilder.append("    update_date=now() ");
        updateSqlBuilder.append("WHERE workstation_id = ? ");
        updateSqlBuilder.append("AND job_order_operation_id = ? ");
        updateSqlBuilder.append("AND start_time > NOW() - INTERVAL 2 DAY ");
        updateSqlBuilder.append("AND finish_time IS NULL ");
        updateSqlBuilder.append("AND employee_id IS NULL");

        String updateSql = updateSqlBuilder.toString();
        log.info("joinEmployeeToTheStop closeActiveStopIfSingleAndEmployeeIdNull " +
                "countSql = {}", countSql);
        log.info("joinEmployeeToTheStop closeActiveStopIfSingleAndEmployeeIdNull " +
                "updateSql = {}", updateSql);
        Connection con = null;
        PreparedStatement countStm = null;
        PreparedStatement updateStm = null;

        ResultSet rs = null;
        boolean updated = false;
        try {
            con = ConnectionPool.getConnection();
            countStm = con.prepareStatement(countSql);
            countStm.setInt(1, workstationId);
            countStm.setInt(2, jobOrderOperationId);
            rs = countStm.executeQuery();
            int count = 0;
            if (rs.next()) {
                count = rs.getInt("cnt");
            }

            // The count's result set and statement are closed before the update is prepared on the
            // same connection. The finally closes them again, which has no effect on
            // already-closed JDBC objects.
            if (count > 0) {
                DbUtils.closeQuietly(rs);
                DbUtils.closeQuietly(countStm);
                updateStm = con.prepareStatement(updateSql);
                // The finish time comes from the application's clock, while the two-day filter
                // uses the database's NOW().
                updateStm.setTimestamp(1, new Timestamp(new Date().getTime()));
                updateStm.setInt(2, workstationId);
                updateStm.setInt(3, jobOrderOperationId);

                int affectedRows = updateStm.executeUpdate();
                updated = affectedRows == 1;
            } else {
                log.info("joinEmployeeToTheStop closeActiveStopIfSingleAndEmployeeIdNull: Uygun kayıt sayısı 1 değil. Kayıt sayısı = {}", count);
            }
        } catch (Exception e) {
            log.error("joinEmployeeToTheStop closeActiveStopIfSingleAndEmployeeIdNull(), workstationId={}, jobOrderOperationId={}, e={}",
                    workstationId, jobOrderOperationId, e.getMessage());
            e.printStackTrace();
        } finally {
            DbUtils.closeQuietly(rs);
            DbUtils.closeQuietly(countStm);
            DbUtils.closeQuietly(updateStm);
            DbUtils.closeQuietly(con);
        }
        return updated;
    }

    /**
     * Retrieves the shift_id associated with a given stop_id from the tbl_stops table.
     *
     * @param stopId The stop_id to look up.
     * @param con    Active database connection.
     * @return The shift_id associated with the stop_id, or null if not found.
     * @throws SQLException If a database error occurs.
     */
    public Integer getShiftIdByStopId2(int stopId, Connection con) throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Integer shiftId = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT ");
        sqlBuilder.append("    shift_id ");
        sqlBuilder.append("FROM tbl_stops ");
        sqlBuilder.append("WHERE stop_id = ?");

        try {
            stm = con.prepareStatement(sqlBuilder.toString());
            stm.setInt(1, stopId);
            rs = stm.executeQuery();
            if (rs.next()) {
                // getInt turns a NULL shift_id into 0, so null is returned only when no stop
                // matches.
                shiftId = rs.getInt("shift_id");
            }
        } catch (Exception e) {
            log.error("getShiftIdByStopId() error for stopId {}: {}", stopId, e.getMessage());
            // Errors are logged and rethrown. The caller's connection is left open.
            throw e;
        } finally {
            try {
                DbUtils.close(rs);
                DbUtils.close(stm);
            } catch (Exception e) {
                log.error("getShiftIdByStopId() final block error: {}", e.getMessage());
            }
        }

        return shiftId;
    }

    /**
     * Active stop causes of the plant with their type, for the operator to choose from. With a
     * work center, only the causes assigned to it.
     */
    public List<ResponseStopCausesFilterListDto> getStopCauses(Integer workCenterId) throws SQLException {
        List<ResponseStopCausesFilterListDto> stopCauses = new ArrayList<>();

        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("SELECT sc.*, sct.stop_cause_type_name, sct.related_departmant FROM tbl_stop_causes sc ");
        sqlBuilder.append("INNER JOIN tbl_stop_cause_types sct ON sc.STOP_CAUSE_TYPE_ID = sct.STOP_CAUSE_TYPE_ID ");
        // Both the cause and its type must be active, and the inner join drops causes without a
        // type.
        sqlBuilder.append("WHERE sc.ACTIVE = 1 AND sct.ACTIVE = 1 AND sc.plant_id = ? ");
        // The work-center clause adds parameter 2, so the bind below must follow the same
        // condition.
        if (workCenterId != null) {
            sqlBuilder.append("AND sc.STOP_CAUSE_ID IN (SELECT stop_cause_id FROM tbl_workcenter_stop_causes WHERE active = 1 AND workcenter_id = ?)");
        }
        String sql = sqlBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, appState.getPlantId());
            if (workCenterId != null) {
                stm.setInt(2, workCenterId);
            }
            rs = stm.executeQuery();

            while (rs.next()) {
                ResponseStopCausesFilterListDto stopDto = new ResponseStopCausesFilterListDto();
                stopDto.setStopCauseId(rs.getInt("STOP_CAUSE_ID"));
                stopDto.setStopCauseNo(rs.getString("STOP_CAUSE_NO"));
                stopDto.setStopCauseName(rs.getString("STOP_CAUSE_NAME"));
                stopDto.setDescription(rs.getString("DESCRIPTION"));
                stopDto.setPlanned(rs.getBoolean("PLANNED"));
                stopDto.setCostRate(rs.getDouble("cost_rate"));
                stopDto.setDecreaseJobPerformance(rs.getBoolean("affect_job_order_performance"));
                stopDto.setDecreaseEmployeePerformance(rs.getBoolean("affect_employee_performance"));
                stopDto.setJobStop(rs.getBoolean("job_stop"));
                stopDto.setStopMaster(rs.getBoolean("stop_master"));
                stopDto.setInterruptOpenStopCause(rs.getBoolean("interrupt_open_stop_cause"));
                stopDto.setUninterruptibleStopCause(rs.getBoolean("uninterrupted_stop_cause"));
                stopDto.setSkipModification(rs.getBoolean("skip_modification"));

                StopCauseTypeDto type = new StopCauseTypeDto();
                type.setStopCauseTypeId(rs.getInt("STOP_CAUSE_TYPE_ID"));
                type.setStopCauseTypeName(rs.getString("stop_cause_type_name"));
                type.setGroupType(EmployeeGenericGroupTypeEnum.fromText(rs.getString("related_departmant")));
                stopDto.setStopCauseTye(type);
                // The type id and name are also copied onto the DTO itself, alongside the nested
                // type object.
                stopDto.setStopCauseTypeId(type.getStopCauseTypeId());
                stopDto.setStopCauseTypeName(type.getStopCauseTypeName());

                stopCauses.add(stopDto);
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getStopCauses() final block", e);
            }
        }
        return stopCauses;
    }
}
