/*
 * Reads and writes production data for a workstation desktop client over JDBC: active stocks and
 * equipments, the newest production quantity snapshots per order or per employee, PAT data with
 * its parameter rows, media records, pallet sums, tariff settings and rework records. Each method
 * borrows a connection from ConnectionPool, runs one prepared statement, maps the rows to DTOs,
 * and closes connection, statement and result set with DbUtils in a finally block. Many methods
 * first check the DB-connection flag in AppContext. Most failures are logged and turned into a
 * default value such as 0, null, an empty list or -1, while a few rethrow.
 * getLastProductionValueOfEmployeeSince runs on a connection the caller owns, and
 * getTariffDetailForPowerConsumption stores its results in the shared AppContext instead of
 * returning them.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.dto2.ProductOrderQuantities;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.converter.CriteriaTypeConverter;
import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.desktop.dto.EquipmentRange;
import com.bellerel.desktop.dto.MediaFile;
import com.bellerel.desktop.dto.PatData;
import com.bellerel.desktop.dto.PatDataParameter;
import com.bellerel.desktop.dto.StockItem;
import com.bellerel.dto.rework.ReworkReprocessedDto;
import com.bellerel.enums.MaterialTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Lazily created single instance reached through getInstance; buildPagedQuery, used by the two
 * paging methods, is inherited from DataAccessFacade. No query state is kept between calls: each
 * method builds its SQL, opens and closes its own JDBC objects, and returns plain DTOs or numbers.
 */
public class ProductionRepository extends DataAccessFacade {
    /**
     * Logger named after this class; every method logs failures through it together with the SQL
     * text, so a failed query can be found in the log even when the caller only sees a default
     * value.
     */
    Logger logger = LoggerFactory.getLogger(ProductionRepository.class);
    /**
     * Holds the object handed out by getInstance; it stays null until the first getInstance call,
     * and being public and non-final it can also be read or reassigned from outside the class.
     */
    public static ProductionRepository instance;

    /**
     * Creates the repository on the first call and returns that same object on later calls; the
     * null check and the assignment are separate steps with no locking around them.
     */
    public static ProductionRepository getInstance() {
        if(instance == null) {
            instance = new ProductionRepository();
        }

        return instance;
    }

    /**
     * Private so that code outside the class cannot call new and must get the object through
     * getInstance.
     */
    private ProductionRepository() {

    }

    /**
     * Counts the TBL_STOCKS rows whose STOCK_STATUS is ACTIVE. It returns 0 when there is no DB
     * connection, when the table has no active rows and when the query fails, so a 0 alone does
     * not tell a failure from an empty table.
     */
    public int getStockCount() {
        int count = 0;

        // The flag check comes before any pool access, so no connection is requested while the
        // application has marked the database as unreachable.
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        String sql = "SELECT count(*) FROM TBL_STOCKS where STOCK_STATUS = 'ACTIVE'";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {

            // A fresh pooled connection is taken for each call and given back in the finally
            // block, so nothing is held between calls.
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            rs = stm.executeQuery();
            // count(*) without GROUP BY always yields exactly one row, so a single if is enough to
            // read it.
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception ex) {
            // The exception is only logged; count keeps its initial 0 and the caller gets no
            // exception.
            logger.error("getStockCount(), sql={}", sql,  ex);
        } finally {
            // DbUtils.close ignores null arguments, so this block also works when getConnection or
            // prepareStatement failed and the later objects were never created.
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getStockCount() final block", ex);
            }
        }

        return count;
    }

    /**
     * Returns one page of active stocks as StockItem objects, filled with id, type id, number and
     * name and sorted by sortField. The list comes back empty when there is no connection, when no
     * rows match, or when the query fails.
     */
    public List<StockItem> getStocksInPaging2(int start, int size, String sortField, boolean descending) {
        List<StockItem> stockDtoList = new ArrayList<StockItem>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return stockDtoList;
        }

        // The string starts at the column list and has no SELECT keyword; the statement that
        // actually runs is the one buildPagedQuery builds from this fragment, the order clause and
        // start and size.
        String sql = "s.STOCK_ID, s.STOCK_TYPE_ID, s.STOCK_NO, s.STOCK_NAME FROM TBL_STOCKS s where s.STOCK_STATUS = 'ACTIVE'";

        String orderBy = "";
        // A null sortField falls back to STOCK_ID. For example, null with descending false gives "
        // order by STOCK_ID ASC".
        if (sortField == null) {
            sortField = "STOCK_ID";
        }
        // sortField goes into the SQL text exactly as given rather than as a bound parameter, so
        // it has to be a column name the query knows; an unknown name makes the statement fail,
        // and that failure is logged and returns an empty list.
        if (descending) {
            orderBy = " order by " + sortField + " DESC";
        } else {
            orderBy = " order by " + sortField + " ASC";
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            // The paged query is built inside the try, so a failure while building it is logged
            // and handled like a query failure.
            sql = buildPagedQuery(sql, orderBy, start, size);

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            rs = stm.executeQuery();
            // Each row becomes a new StockItem, added in the order the database returns, which is
            // the requested sort order.
            while (rs.next()) {
                StockItem stockDto = new StockItem();

                stockDto.setStockId(rs.getInt("STOCK_ID"));
                stockDto.setStockTypeId(rs.getInt("STOCK_TYPE_ID"));
                stockDto.setStockNo(rs.getString("STOCK_NO"));
                stockDto.setStockName(rs.getString("STOCK_NAME"));

                stockDtoList.add(stockDto);
            }

        } catch (Exception ex) {
            // If an error happens partway through the loop, the rows already read stay in the list
            // and are returned together with the logged error.
            logger.error("getStocksInPaging(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getStocksInPaging() final block", ex);
            }
        }

        return stockDtoList;
    }

    /**
     * Counts the equipments whose EQUIPMENT_STATUS is AVAILABLE, following the same pattern as
     * getStockCount: 0 when not connected, when nothing matches or when the query fails.
     */
    public int getEquipmentCount() {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        String sql = "select count(*)" + " FROM TBL_EQUIPMENTS where EQUIPMENT_STATUS = 'AVAILABLE'";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            rs = stm.executeQuery();
            // The aggregate always produces one row, so this reads the count directly.
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception ex) {
            logger.error("getEquipmentCount(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getEquipmentCount() final block", ex);
            }
        }

        return count;
    }

    /**
     * Returns the newest snapshot row of tbl_production_order_quantities whose PRODUCTION_ORDER_ID
     * equals the argument, or null when there is none. Unlike the count and list methods it
     * throws: a RuntimeException when there is no connection, and a new plain Exception with no
     * message or cause when the query or the mapping fails, so the original error appears only in
     * the log.
     */
    public ProductOrderQuantities getProductionOrderQuantities(int jobOrderOperationId) throws Exception {
        ProductOrderQuantities productOrderQuantitiesDto = null;

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            throw new RuntimeException("DB not connected");
        }

        // Columns are read later by name, not by position, so their order in this list does not
        // matter to the mapping.
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("    login_employee_id, ");
        sql.append("    emp_planned_duration, ");
        sql.append("    job_setup_duration, ");
        sql.append("    employee_rework, ");
        sql.append("    employee_scrap, ");
        sql.append("    employee_working_duration, ");
        sql.append("    onschedule_employee, ");
        sql.append("    onschedule_job_order, ");
        sql.append("    cycle_quantity, ");
        sql.append("    job_working_duration, ");
        sql.append("    employee_produced_quantity, ");
        sql.append("    employee_total_good_during_login, ");
        sql.append("    create_date, ");
        sql.append("    employee_planned_stop_duration, ");
        sql.append("    employee_stop_duration, ");
        sql.append("    employee_setup_cycle_quantity, ");
        sql.append("    setup_cycle_quantity, ");
        sql.append("    job_stop_duration, ");
        sql.append("    job_planned_stop_duration, ");
        sql.append("    shift_stop_duration, ");
        sql.append("    job_stop_id, ");
        sql.append("    job_stop_cause_id, ");
        sql.append("    emp_stop_cause_id, ");
        sql.append("    shift_id, ");
        sql.append("    shift_start_time, ");
        sql.append("    production_state, ");
        sql.append("    production_previous_state, ");
        sql.append("    energy_consumption, ");
        sql.append("    hsc1, hsc2, hsc3, hsc4, ");
        sql.append("    job_from_plc, ");
        sql.append("    maintenance_stop_duration, ");
        sql.append("    indirect_stop_duration ");
        sql.append("FROM tbl_production_order_quantities ");
        sql.append("WHERE PRODUCTION_ORDER_ID = ? ");
        // Sorting by create_date descending together with LIMIT 1 keeps only the newest snapshot.
        // When two rows share the newest create_date, the database decides which one is returned.
        sql.append("ORDER BY create_date DESC ");
        sql.append("LIMIT 1;");

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql.toString());
            stm.setInt(1, jobOrderOperationId);
            rs = stm.executeQuery();

            // The getInt, getLong, getDouble and getBoolean calls below return 0 or false for SQL
            // NULL, so empty numeric columns arrive as zeros; getTimestamp and getString keep NULL
            // as null.
            if (rs.next()) {
                productOrderQuantitiesDto = new ProductOrderQuantities();

                productOrderQuantitiesDto.setEmployeeId(rs.getInt("login_employee_id"));
                productOrderQuantitiesDto.setPlannedDuration(rs.getLong("emp_planned_duration"));
                productOrderQuantitiesDto.setJobSetupDuration(rs.getLong("job_setup_duration"));
                productOrderQuantitiesDto.setEmployeeRework(rs.getInt("employee_rework"));
                productOrderQuantitiesDto.setEmployeeScrap(rs.getInt("employee_scrap"));
                productOrderQuantitiesDto.setEmployeeWorkDuration(rs.getLong("employee_working_duration"));
                productOrderQuantitiesDto.setEmployeeOnScheduleValue(rs.getDouble("onschedule_employee"));
                productOrderQuantitiesDto.setOnScheduleValue(rs.getDouble("onschedule_job_order"));
                productOrderQuantitiesDto.setCycleQuantity(rs.getInt("cycle_quantity"));
                productOrderQuantitiesDto.setJobWorkDuration(rs.getLong("job_working_duration"));
                productOrderQuantitiesDto.setEmployeeProductionCycle(rs.getInt("employee_produced_quantity"));
                productOrderQuantitiesDto.setEmployeeTotalGoodQuantityInLogin(rs.getDouble("employee_total_good_during_login"));
                productOrderQuantitiesDto.setRecordDate(rs.getTimestamp("create_date"));
                productOrderQuantitiesDto.setEmployeePlannedStopDuration(rs.getLong("employee_planned_stop_duration"));
                productOrderQuantitiesDto.setEmployeeTotalStopDuration(rs.getLong("employee_stop_duration"));
                productOrderQuantitiesDto.setEmployeeSetupCycleQuantity(rs.getInt("employee_setup_cycle_quantity"));
                productOrderQuantitiesDto.setSetupCycleQuantity(rs.getInt("setup_cycle_quantity"));
                productOrderQuantitiesDto.setJobTotalStopDuration(rs.getLong("job_stop_duration"));
                productOrderQuantitiesDto.setJobPlannedStopDuration(rs.getLong("job_planned_stop_duration"));
                productOrderQuantitiesDto.setShiftStopDuration(rs.getLong("shift_stop_duration"));
                productOrderQuantitiesDto.setJobStopId(rs.getInt("job_stop_id"));
                productOrderQuantitiesDto.setJobStopCauseId(rs.getInt("job_stop_cause_id"));
                productOrderQuantitiesDto.setEmployeeStopId(rs.getInt("emp_stop_cause_id"));
                productOrderQuantitiesDto.setEmployeeStopCauseId(rs.getInt("emp_stop_cause_id"));
                productOrderQuantitiesDto.setShiftId(rs.getInt("shift_id"));
                productOrderQuantitiesDto.setShiftStartTime(rs.getTimestamp("shift_start_time"));
                // Both production states are stored as text and turned into WorkStationStateEnum
                // values by fromText.
                productOrderQuantitiesDto.setProductionState(WorkStationStateEnum.fromText(rs.getString("production_state")));
                productOrderQuantitiesDto.setPreviousProductionState(WorkStationStateEnum.fromText(rs.getString("production_previous_state")));
                productOrderQuantitiesDto.setEnergyConsumption(rs.getDouble("energy_consumption"));
                // The four hsc columns are copied one-to-one into the four matching value fields.
                productOrderQuantitiesDto.setHsc1Value(rs.getInt("hsc1"));
                productOrderQuantitiesDto.setHsc2Value(rs.getInt("hsc2"));
                productOrderQuantitiesDto.setHsc3Value(rs.getInt("hsc3"));
                productOrderQuantitiesDto.setHsc4Value(rs.getInt("hsc4"));
                productOrderQuantitiesDto.setLoadJobFromPLC(rs.getBoolean("job_from_plc"));
                productOrderQuantitiesDto.setMaintenanceStopDuration(rs.getLong("maintenance_stop_duration"));
                productOrderQuantitiesDto.setIndirectStopDuration(rs.getLong("indirect_stop_duration"));
            }
        } catch (Exception ex) {
            logger.error("getEquipmentCount(), sql={}", sql,  ex);
            // The thrown Exception is created without the caught one, so callers must rely on the
            // log line above for details.
            throw new Exception();
        } finally {
            // The connection, statement and result set are all released before the exception
            // leaves the method, because finally runs before the throw completes.
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getEquipmentCount() final block", ex);
            }
        }

        return productOrderQuantitiesDto;
    }

    /**
     * Returns the newest snapshot row for one order and one employee whose create_date is at or
     * after loginDate, or null when none exists. It fills fewer fields than
     * getProductionOrderQuantities: no shift, state, hsc or job stop fields. It runs on the
     * connection the caller passes in and never closes it, so the caller keeps ownership of con
     * and must close it.
     */
    public ProductOrderQuantities getLastProductionValueOfEmployeeSince(int jobOrderOperationId, int employeeId, Date loginDate, Connection con) throws Exception {
        ProductOrderQuantities employeeLastProductionValue = null;

        // The connection flag is still checked even though a connection is passed in, and a
        // cleared flag makes the method throw before it touches con.
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            throw new RuntimeException("DB not connected");
        }

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("    login_employee_id, ");
        sql.append("    emp_planned_duration, ");
        sql.append("    job_setup_duration, ");
        sql.append("    onschedule_employee, ");
        sql.append("    onschedule_job_order, ");
        sql.append("    cycle_quantity, ");
        sql.append("    employee_setup_cycle_quantity, ");
        sql.append("    setup_cycle_quantity, ");
        sql.append("    employee_rework, ");
        sql.append("    employee_scrap, ");
        sql.append("    employee_working_duration, ");
        sql.append("    employee_produced_quantity, ");
        sql.append("    employee_total_good_during_login, ");
        sql.append("    create_date, ");
        sql.append("    employee_planned_stop_duration, ");
        sql.append("    employee_stop_duration, ");
        sql.append("    emp_stop_cause_id, ");
        sql.append("    energy_consumption ");
        sql.append("FROM tbl_production_order_quantities ");
        sql.append("WHERE PRODUCTION_ORDER_ID = ? ");
        sql.append("  AND login_employee_id = ? ");
        // The bound is inclusive: with a login at 08:00:00, a row stamped exactly 08:00:00 is
        // still found.
        sql.append("  AND create_date >= ? ");
        sql.append("ORDER BY create_date DESC ");
        sql.append("LIMIT 1;");

        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            stm = con.prepareStatement(sql.toString());
            stm.setInt(1, jobOrderOperationId);
            stm.setInt(2, employeeId);
            // loginDate must not be null; getTime on null throws inside the try, and that error is
            // logged and rethrown as a plain Exception.
            stm.setTimestamp(3, new Timestamp(loginDate.getTime()));
            rs = stm.executeQuery();
            if (rs.next()) {
                employeeLastProductionValue = new ProductOrderQuantities();
                employeeLastProductionValue.setEmployeeId(rs.getInt("login_employee_id"));
                employeeLastProductionValue.setPlannedDuration(rs.getLong("emp_planned_duration"));
                employeeLastProductionValue.setJobSetupDuration(rs.getLong("job_setup_duration"));
                employeeLastProductionValue.setEmployeeOnScheduleValue(rs.getDouble("onschedule_employee"));
                employeeLastProductionValue.setOnScheduleValue(rs.getDouble("onschedule_job_order"));
                employeeLastProductionValue.setCycleQuantity(rs.getInt("cycle_quantity"));
                employeeLastProductionValue.setEmployeeSetupCycleQuantity(rs.getInt("employee_setup_cycle_quantity"));
                employeeLastProductionValue.setSetupCycleQuantity(rs.getInt("setup_cycle_quantity"));
                employeeLastProductionValue.setEmployeeRework(rs.getInt("employee_rework"));
                employeeLastProductionValue.setEmployeeScrap(rs.getInt("employee_scrap"));
                employeeLastProductionValue.setEmployeeWorkDuration(rs.getLong("employee_working_duration"));
                employeeLastProductionValue.setEmployeeProductionCycle(rs.getInt("employee_produced_quantity"));
                employeeLastProductionValue.setEmployeeTotalGoodQuantityInLogin(rs.getDouble("employee_total_good_during_login"));
                employeeLastProductionValue.setRecordDate(rs.getTimestamp("create_date"));
                employeeLastProductionValue.setEmployeePlannedStopDuration(rs.getLong("employee_planned_stop_duration"));
                employeeLastProductionValue.setEmployeeTotalStopDuration(rs.getLong("employee_stop_duration"));
                employeeLastProductionValue.setEmployeeStopId(rs.getInt("emp_stop_cause_id"));
                employeeLastProductionValue.setEmployeeStopCauseId(rs.getInt("emp_stop_cause_id"));
                employeeLastProductionValue.setEnergyConsumption(rs.getDouble("energy_consumption"));
            }
        } catch (Exception ex) {
            logger.error("getLastProductionValuesOfEmployee(), sql={}", sql,  ex);
            // As in getProductionOrderQuantities, the rethrown Exception carries no cause or
            // message.
            throw new Exception();
        } finally {
            try {
                // Only the statement and the result set are closed here; closing con is left to
                // the caller who supplied it.
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getLastProductionValuesOfEmployee() final block", ex);
            }
        }

        return employeeLastProductionValue;
    }

    /**
     * Returns the newest snapshot row for one employee, matching the first argument against the
     * job_order_operation_id column with no date bound, and opens its own pooled connection. It
     * returns null when no row exists, throws a RuntimeException when there is no connection, and
     * throws an IOException with no cause when the query fails.
     */
    public ProductOrderQuantities getLastProductionValueOfEmployee(int jobOrderOperationId, int employeeId) throws IOException {
        ProductOrderQuantities employeeLastProductionValue = null;

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            throw new RuntimeException("DB not connected");
        }

        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        sql.append("    login_employee_id, ");
        sql.append("    emp_planned_duration, ");
        sql.append("    job_setup_duration, ");
        sql.append("    onschedule_employee, ");
        sql.append("    onschedule_job_order, ");
        sql.append("    cycle_quantity, ");
        sql.append("    employee_setup_cycle_quantity, ");
        sql.append("    setup_cycle_quantity, ");
        sql.append("    employee_rework, ");
        sql.append("    employee_scrap, ");
        sql.append("    employee_working_duration, ");
        sql.append("    employee_produced_quantity, ");
        sql.append("    employee_total_good_during_login, ");
        sql.append("    create_date, ");
        sql.append("    employee_planned_stop_duration, ");
        sql.append("    employee_stop_duration, ");
        sql.append("    emp_stop_cause_id, ");
        sql.append("    energy_consumption ");
        sql.append("FROM tbl_production_order_quantities ");
        // The filter column here is job_order_operation_id, while the other two snapshot readers
        // filter on PRODUCTION_ORDER_ID.
        sql.append("WHERE job_order_operation_id = ? ");
        sql.append("  AND login_employee_id = ? ");
        sql.append("ORDER BY create_date DESC ");
        sql.append("LIMIT 1;");

        PreparedStatement stm = null;
        ResultSet rs = null;
        Connection con = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql.toString());
            stm.setInt(1, jobOrderOperationId);
            stm.setInt(2, employeeId);
            rs = stm.executeQuery();
            if (rs.next()) {
                employeeLastProductionValue = new ProductOrderQuantities();
                employeeLastProductionValue.setEmployeeId(rs.getInt("login_employee_id"));
                employeeLastProductionValue.setPlannedDuration(rs.getLong("emp_planned_duration"));
                employeeLastProductionValue.setJobSetupDuration(rs.getLong("job_setup_duration"));
                employeeLastProductionValue.setEmployeeOnScheduleValue(rs.getDouble("onschedule_employee"));
                employeeLastProductionValue.setOnScheduleValue(rs.getDouble("onschedule_job_order"));
                employeeLastProductionValue.setCycleQuantity(rs.getInt("cycle_quantity"));
                employeeLastProductionValue.setEmployeeSetupCycleQuantity(rs.getInt("employee_setup_cycle_quantity"));
                employeeLastProductionValue.setSetupCycleQuantity(rs.getInt("setup_cycle_quantity"));
                employeeLastProductionValue.setEmployeeRework(rs.getInt("employee_rework"));
                employeeLastProductionValue.setEmployeeScrap(rs.getInt("employee_scrap"));
                employeeLastProductionValue.setEmployeeWorkDuration(rs.getLong("employee_working_duration"));
                employeeLastProductionValue.setEmployeeProductionCycle(rs.getInt("employee_produced_quantity"));
                employeeLastProductionValue.setEmployeeTotalGoodQuantityInLogin(rs.getDouble("employee_total_good_during_login"));
                employeeLastProductionValue.setRecordDate(rs.getTimestamp("create_date"));
                employeeLastProductionValue.setEmployeePlannedStopDuration(rs.getLong("employee_planned_stop_duration"));
                employeeLastProductionValue.setEmployeeTotalStopDuration(rs.getLong("employee_stop_duration"));
                employeeLastProductionValue.setEmployeeStopId(rs.getInt("emp_stop_cause_id"));
                employeeLastProductionValue.setEmployeeStopCauseId(rs.getInt("emp_stop_cause_id"));
                employeeLastProductionValue.setEnergyConsumption(rs.getDouble("energy_consumption"));
            }
        } catch (Exception ex) {
            logger.error("getLastProductionValuesOfEmployee(), sql={}", sql,  ex);
            // Failures are reported as IOException, which matches this method's throws clause, and
            // the cause is dropped after being logged.
            throw new IOException();
        } finally {
            try {
                // This method owns its connection, so it closes it, unlike
                // getLastProductionValueOfEmployeeSince.
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getLastProductionValuesOfEmployee() final block", ex);
            }
        }

        return employeeLastProductionValue;
    }

    /**
     * Returns one page of AVAILABLE equipments as EquipmentRange objects, built the same way as
     * getStocksInPaging2, and gives an empty list when there is no connection or when the query
     * fails.
     */
    public List<EquipmentRange> getEquipmentsInPaging2(int start, int size, String sortField, boolean descending) {
        List<EquipmentRange> equipmentDtoList = new ArrayList<EquipmentRange>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return equipmentDtoList;
        }

        // This is a column-list fragment without SELECT; buildPagedQuery turns it into the
        // statement that runs.
        String sql = "e.EQUIPMENT_ID, e.EQUIPMENT_CATEGORY_ID, e.EQUIPMENT_NO, e.EQUIPMENT_NAME FROM TBL_EQUIPMENTS e where e.EQUIPMENT_STATUS = 'AVAILABLE'";

        String orderBy = "";
        // A null sortField falls back to EQUIPMENT_ID, and any other value is placed into the SQL
        // text exactly as given.
        if (sortField == null) {
            sortField = "EQUIPMENT_ID";
        }
        if (descending) {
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

            rs = stm.executeQuery();
            while (rs.next()) {
                EquipmentRange equipmentDto = new EquipmentRange();

                equipmentDto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                // EQUIPMENT_CATEGORY_ID is stored in the DTO's equipment type id field.
                equipmentDto.setEquipmentTypeId(rs.getInt("EQUIPMENT_CATEGORY_ID"));
                equipmentDto.setEquipmentNo(rs.getString("EQUIPMENT_NO"));
                equipmentDto.setEquipmentName(rs.getString("EQUIPMENT_NAME"));

                equipmentDtoList.add(equipmentDto);
            }

        } catch (Exception ex) {
            logger.error("getEquipmentsInPaging(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getEquipmentsInPaging() final block", ex);
            }
        }

        return equipmentDtoList;
    }

    /**
     * Counts the other ACTIVE PAT data rows on this workstation that produce the same stock,
     * leaving out the row patDataId itself. For example, if rows 5 and 9 both produce stock 42 on
     * this workstation, calling with patDataId 5 and stock 42 gives 1. It returns 0 when there is
     * no connection or when the query fails.
     */
    public int getPatDataCountByProducedStockId2(int patDataId, int producedStockId) {
        int count = 0;

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        String sql = "select count(*) from TBL_PAT_DATA where PRODUCED_STOCK_ID = ? and PAT_DATA_ID <> ? and STATUS = 'ACTIVE' and WORKSTATION_ID = ?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // Binding follows the placeholder order in the SQL, not the parameter order: the
            // produced stock comes first and the excluded PAT id second.
            stm.setInt(1, producedStockId);
            stm.setInt(2, patDataId);
            // The workstation comes from AppContext, not from an argument, so the count always
            // refers to the workstation this client is configured for.
            stm.setInt(3, AppContext.getInstance().getWorkstationId());
            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception ex) {
            logger.error("getPatDataCountByProducedStockId(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPatDataCountByProducedStockId() final block", ex);
            }
        }

        return count;
    }

    /**
     * Loads the active media records for one reference id and table type, mapping path, reference
     * id, extension, file name and table type. SELECT * returns every column, but only these five
     * are read. The list is empty when there is no connection, when nothing matches, or when the
     * query fails.
     */
    public List<MediaFile> getMedias2(int reference, String tableType) {
        List<MediaFile> mediaList = new ArrayList<MediaFile>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return mediaList;
        }

        // IS_ACTIVE = 1 limits the result to active media, so deactivated files never reach the
        // caller.
        String sql = "SELECT * from TBL_MEDIAS where IS_ACTIVE = 1 and REFERENCE_ID = ? AND TABLE_TYPE = ?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, reference);
            stm.setString(2, tableType);
            rs = stm.executeQuery();
            while (rs.next()) {
                MediaFile media = new MediaFile();

                media.setPath(rs.getString("PATH"));
                media.setReferenceId(rs.getLong("REFERENCE_ID"));
                media.setExtension(rs.getString("EXTENSION"));
                media.setDocumentName(rs.getString("FILE_NAME"));
                media.setTableType(rs.getString("TABLE_TYPE"));

                mediaList.add(media);
            }
        } catch (Exception ex) {
            logger.error("getMedias(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getMedias() final block", ex);
            }
        }

        return mediaList;
    }

    /**
     * Loads the active media records for several reference ids of one table type in a single
     * query. The list is empty when there is no connection, when no ids are given, or when the
     * query fails.
     */
    public List<MediaFile> getMediaListByIdList2(List<Integer> referenceIdList, String tableType) {
        List<MediaFile> mediaList = new ArrayList<MediaFile>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return mediaList;
        }
        // Returning early for a null or empty list avoids building "in ()", which is not valid
        // SQL.
        if (referenceIdList == null || referenceIdList.size() == 0) {
            return mediaList;
        }

        // The ids are joined into the SQL text rather than bound: [3, 7] becomes "REFERENCE_ID in
        // (3,7)". StringUtils.join writes a null element as an empty string, so [3, null] gives
        // "(3,)", which fails, and the failure is logged and returns an empty list.
        String paramList = StringUtils.join(referenceIdList, ",");

        String sql = "select * from TBL_MEDIAS  where IS_ACTIVE = 1 and REFERENCE_ID in (" + paramList + ") AND TABLE_TYPE = ?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // Only the table type is a bound parameter here; the id list is already part of the
            // SQL text.
            stm.setString(1, tableType);
            rs = stm.executeQuery();
            while (rs.next()) {
                MediaFile media = new MediaFile();

                media.setPath(rs.getString("PATH"));
                media.setReferenceId(rs.getLong("REFERENCE_ID"));
                media.setExtension(rs.getString("EXTENSION"));
                media.setDocumentName(rs.getString("FILE_NAME"));
                media.setTableType(rs.getString("TABLE_TYPE"));

                mediaList.add(media);
            }
        } catch (Exception ex) {
            logger.error("getMediaListByIdList(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getMediaListByIdList() final block", ex);
            }
        }

        return mediaList;
    }

    /**
     * Loads one stock by id, whatever its STOCK_STATUS, including material type and thickness. It
     * returns null when there is no connection, when the id is not found, or when the query fails.
     */
    public StockItem getStockByStockId2(int stockId) {
        StockItem dto = null;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return dto;
        }

        String sql = "select s.STOCK_ID, s.STOCK_TYPE_ID, s.STOCK_NO, s.STOCK_NAME, s.MATERIAL_TYPE, s.THICKNESS FROM TBL_STOCKS s";
        sql += " where STOCK_ID = ?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stockId);
            // The fetch size is only a hint to the driver; only the first row is read anyway.
            stm.setFetchSize(250);
            rs = stm.executeQuery();
            if (rs.next()) {
                dto = new StockItem();
                dto.setStockId(rs.getInt("STOCK_ID"));
                dto.setStockTypeId(rs.getInt("STOCK_TYPE_ID"));
                dto.setStockNo(rs.getString("STOCK_NO"));
                dto.setStockName(rs.getString("STOCK_NAME"));
                // MATERIAL_TYPE is stored as text and turned into MaterialTypeEnum by fromText.
                dto.setMaterialType(MaterialTypeEnum.fromText(rs.getString("MATERIAL_TYPE")));
                // A NULL THICKNESS becomes 0.0f through getFloat.
                dto.setMaterialThickness(rs.getFloat("THICKNESS"));
            }
        } catch (Exception ex) {
            logger.error("getStockByStockId(), sql={}", sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getStockByStockId() final block", ex);
            }
        }

        return dto;
    }

    /**
     * Loads one ACTIVE PAT data row for the given workstation, together with all of its ACTIVE
     * detail rows as PatDataParameter entries, or returns null when none matches. It throws the
     * exception made by ConnectionErrors when there is no connection, and an SQLException that
     * wraps the cause when the query fails.
     */
    public PatData getPatDataByPatDataId2(int patDataId, int workstationId) throws SQLException {
        PatData dto = null;
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        // The left join gives one result row per active detail row, repeating the header columns
        // each time. A PAT row with no active details still gives one row whose pdd columns are
        // all NULL.
        String sql = "SELECT pd.PAT_DATA_ID, "
                + "pd.DCD_ID, "
                + "pd.USED_STOCK_ID, "
                + "pd.PRODUCED_STOCK_ID, "
                + "pd.EQUIPMENT_ID, "
                + "pd.OFFLINE, "
                + "pd.MIN_STANDBY, "
                + "pd.MAX_STANDBY, "
                + "pd.MIN_RUN, "
                + "pd.MAX_RUN, "
                + "pd.CYCLE_DURATION, "
                + "pd.OVERLOAD, "
                + "pd.OVERHIGH, "
                + "pd.TOLERANCE, "
                + "pd.SENSOR_TYPE, "
                + "pd.CALIBRATION_VALUE, "
                + "pd.TIME_OUT, "
                + "pd.WAVE_COUNT, "
                + "pd.WAITING_TIME, "
                + "pd.WORKSTATION_ID, "
                + "pd.CYCLE_COEFFICIENT_ENABLED, "
                + "pd.MULTIPLY_ENABLED, "
                + "pd.MULTIPLY_FACTOR, "
                + "pd.DIVISION_ENABLED, "
                + "pd.DIVISION_FACTOR, "
                + "pd.PIECE, "
                + "pd.ROUND_DOWN, "
                + "pdd.PARAMETER_NAME, "
                + "pdd.CRITERIA, "
                + "pdd.VALUE1, "
                + "pdd.VALUE2 "
                + "FROM TBL_PAT_DATA pd "
                + "left join TBL_PAT_DATA_DETAIL pdd on pdd.PAT_DATA_ID = pd.PAT_DATA_ID and pdd.STATUS = 'ACTIVE' "
                + "where pd.PAT_DATA_ID = ? and pd.STATUS = 'ACTIVE' and pd.WORKSTATION_ID = ?";

        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, patDataId);
            stm.setInt(2, workstationId);
            stm.setFetchSize(250);
            rs = stm.executeQuery();

            // Header fields are read once, from the first row only, since every row repeats the
            // same pd columns.
            if (rs.next()) {
                dto = new PatData();

                // Each PatData built here starts with its own empty parameter list, so the loop
                // below can append to it without a null check.
                List<PatDataParameter> patDataAdditionalParameters = new ArrayList<>();
                dto.setPatDataParameters(patDataAdditionalParameters);

                dto.setPatDataId(rs.getInt("PAT_DATA_ID"));
                dto.setDcdId(rs.getInt("DCD_ID"));
                dto.setUsedStockId(rs.getInt("USED_STOCK_ID"));
                dto.setProducedStockId(rs.getInt("PRODUCED_STOCK_ID"));
                dto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                dto.setOffline(rs.getDouble("OFFLINE"));
                dto.setMinStandby(rs.getDouble("MIN_STANDBY"));
                dto.setMaxStandby(rs.getDouble("MAX_STANDBY"));
                dto.setMinRun(rs.getDouble("MIN_RUN"));
                dto.setMaxRun(rs.getDouble("MAX_RUN"));
                dto.setCycleDuration(rs.getDouble("CYCLE_DURATION"));
                dto.setOverload(rs.getDouble("OVERLOAD"));
                dto.setOverhigh(rs.getDouble("OVERHIGH"));
                dto.setTolerance(rs.getDouble("TOLERANCE"));
                // Active is set to true without being read, because the WHERE clause only admits
                // rows with STATUS ACTIVE.
                dto.setActive(true);
                dto.setSensorType(rs.getInt("SENSOR_TYPE"));
                dto.setCalibrationValue(rs.getFloat("CALIBRATION_VALUE"));
                dto.setTimeOut(rs.getInt("TIME_OUT"));
                dto.setWaveCount(rs.getInt("WAVE_COUNT"));
                dto.setWaitingTime(rs.getInt("WAITING_TIME"));
                dto.setWorkstationId(rs.getInt("WORKSTATION_ID"));
                dto.setCycleCoefficientEnabled(rs.getBoolean("CYCLE_COEFFICIENT_ENABLED"));
                dto.setMultiplyEnabled(rs.getBoolean("MULTIPLY_ENABLED"));
                dto.setMultiplyFactor(rs.getInt("MULTIPLY_FACTOR"));
                dto.setDivisionEnabled(rs.getBoolean("DIVISION_ENABLED"));
                dto.setDivisionFactor(rs.getInt("DIVISION_FACTOR"));
                dto.setPiece(rs.getBoolean("PIECE"));
                dto.setRoundDown(rs.getBoolean("ROUND_DOWN"));

                // A do-while is used because rs.next() above has already moved onto the first row;
                // a plain while would call next() first and skip the first row's parameter. For
                // example, two detail rows give two result rows and two parameters.
                do {
                    String parameterName = rs.getString("PARAMETER_NAME");

                    // A null PARAMETER_NAME marks the single row produced by the left join when
                    // there are no detail rows, so in that case no parameter is added and the list
                    // stays empty.
                    if (parameterName != null) {
                        PatDataParameter patDataParameterDto = new PatDataParameter();
                        patDataParameterDto.setParameterName(parameterName);
                        // The CRITERIA text is turned into a criteria type by
                        // CriteriaTypeConverter.
                        patDataParameterDto.setCriteriaType(CriteriaTypeConverter.toCriteriaType(rs.getString("CRITERIA")));
                        patDataParameterDto.setValue1(rs.getDouble("VALUE1"));
                        patDataParameterDto.setValue2(rs.getDouble("VALUE2"));
                        patDataParameterDto.setActive(true);

                        dto.getPatDataParameters().add(patDataParameterDto);
                    }
                } while (rs.next());
            }

        } catch (Exception ex) {
            logger.error("getPatDataByPatDataId({}), sql={}", patDataId, sql,  ex);
            // The SQLException keeps the original exception as its cause, so the caller can still
            // see it.
            throw new SQLException(ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPatDataByPatDataId({}) final block", ex);
            }
        }

        return dto;
    }

    /**
     * Returns one ACTIVE PAT data row for the workstation whose produced stock exists in
     * TBL_STOCKS, or null when there is none, with the same error handling as
     * getPatDataByPatDataId2. There is no ORDER BY, so when several PAT rows qualify, the database
     * decides which one comes first.
     */
    public PatData getDefaultPatDataValues2(int workstationId) throws SQLException {
        PatData dto = null;
        if (!AppContext.getInstance().isDbConnection()) {
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }

        String sql = "SELECT pd.PAT_DATA_ID, "
                + "pd.DCD_ID, "
                + "pd.USED_STOCK_ID, "
                + "pd.PRODUCED_STOCK_ID, "
                + "pd.EQUIPMENT_ID, "
                + "pd.OFFLINE, "
                + "pd.MIN_STANDBY, "
                + "pd.MAX_STANDBY, "
                + "pd.MIN_RUN, "
                + "pd.MAX_RUN, "
                + "pd.CYCLE_DURATION, "
                + "pd.OVERLOAD, "
                + "pd.OVERHIGH, "
                + "pd.TOLERANCE, "
                + "pd.SENSOR_TYPE, "
                + "pd.CALIBRATION_VALUE, "
                + "pd.TIME_OUT, "
                + "pd.WAVE_COUNT, "
                + "pd.WAITING_TIME, "
                + "pd.WORKSTATION_ID, "
                + "pd.CYCLE_COEFFICIENT_ENABLED, "
                + "pd.MULTIPLY_ENABLED, "
                + "pd.MULTIPLY_FACTOR, "
                + "pd.DIVISION_ENABLED, "
                + "pd.DIVISION_FACTOR, "
                + "pd.PIECE, "
                + "pd.ROUND_DOWN, "
                + "pdd.PARAMETER_NAME, "
                + "pdd.CRITERIA, "
                + "pdd.VALUE1, "
                + "pdd.VALUE2 "
                + "FROM TBL_PAT_DATA pd "
                + "inner join TBL_STOCKS s on s.STOCK_ID = pd.PRODUCED_STOCK_ID "
                + "left join TBL_PAT_DATA_DETAIL pdd on pdd.PAT_DATA_ID = pd.PAT_DATA_ID and pdd.STATUS = 'ACTIVE' "
                + "where pd.STATUS = 'ACTIVE' and pd.WORKSTATION_ID = ?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, workstationId);
            stm.setFetchSize(250);
            rs = stm.executeQuery();
            // Only the first result row is read: its header fields and, if that row carries a
            // detail, one parameter. Further rows are not visited.
            if (rs.next()) {
                dto = new PatData();

                List<PatDataParameter> patDataAdditionalParameters = new ArrayList<>();
                dto.setPatDataParameters(patDataAdditionalParameters);

                dto.setPatDataId(rs.getInt("PAT_DATA_ID"));
                dto.setDcdId(rs.getInt("DCD_ID"));
                dto.setUsedStockId(rs.getInt("USED_STOCK_ID"));
                dto.setProducedStockId(rs.getInt("PRODUCED_STOCK_ID"));
                dto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                dto.setOffline(rs.getDouble("OFFLINE"));
                dto.setMinStandby(rs.getDouble("MIN_STANDBY"));
                dto.setMaxStandby(rs.getDouble("MAX_STANDBY"));
                dto.setMinRun(rs.getDouble("MIN_RUN"));
                dto.setMaxRun(rs.getDouble("MAX_RUN"));
                dto.setCycleDuration(rs.getDouble("CYCLE_DURATION"));
                dto.setOverload(rs.getDouble("OVERLOAD"));
                dto.setOverhigh(rs.getDouble("OVERHIGH"));
                dto.setTolerance(rs.getDouble("TOLERANCE"));
                dto.setActive(true);
                dto.setSensorType(rs.getInt("SENSOR_TYPE"));
                dto.setCalibrationValue(rs.getFloat("CALIBRATION_VALUE"));
                dto.setTimeOut(rs.getInt("TIME_OUT"));
                dto.setWaveCount(rs.getInt("WAVE_COUNT"));
                dto.setWaitingTime(rs.getInt("WAITING_TIME"));
                dto.setWorkstationId(rs.getInt("WORKSTATION_ID"));
                dto.setCycleCoefficientEnabled(rs.getBoolean("CYCLE_COEFFICIENT_ENABLED"));
                dto.setMultiplyEnabled(rs.getBoolean("MULTIPLY_ENABLED"));
                dto.setMultiplyFactor(rs.getInt("MULTIPLY_FACTOR"));
                dto.setDivisionEnabled(rs.getBoolean("DIVISION_ENABLED"));
                dto.setDivisionFactor(rs.getInt("DIVISION_FACTOR"));
                dto.setPiece(rs.getBoolean("PIECE"));
                dto.setRoundDown(rs.getBoolean("ROUND_DOWN"));

                // As in getPatDataByPatDataId2, a null PARAMETER_NAME means the left join found no
                // active detail for this row.
                String parameterName = rs.getString("PARAMETER_NAME");

                if (parameterName != null) {
                    PatDataParameter patDataParameterDto = new PatDataParameter();
                    patDataParameterDto.setParameterName(parameterName);
                    patDataParameterDto.setCriteriaType(CriteriaTypeConverter.toCriteriaType(rs.getString("CRITERIA")));
                    patDataParameterDto.setValue1(rs.getDouble("VALUE1"));
                    patDataParameterDto.setValue2(rs.getDouble("VALUE2"));
                    patDataParameterDto.setActive(true);

                    dto.getPatDataParameters().add(patDataParameterDto);
                }
            }

        } catch (Exception ex) {
            logger.error("getDefaultPatDataValues({}), sql={}", sql,  ex);
            throw new SQLException(ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getDefaultPatDataValues({}) final block", ex);
            }
        }

        return dto;
    }

    /**
     * Sums the pallet log quantities that share the barcode_To of the newest matching pallet log
     * for one production order and employee. The subquery picks that newest log, by highest
     * pallet_log_id, among logs with no basket code, on workstations where the employee has an
     * open operator record and where both the workstation and its plant flag is 1. For example,
     * logs 101 (B, 5), 102 (B, 3) and 103 (C, 4) pick C and give 4. It returns 0 on error or when
     * nothing matches.
     */
    public double getTotalPalletQuantityForSamePalletLogBarcode(int prodOrderId, int employeeId) {

        StringBuilder query = new StringBuilder();

        query.append("SELECT SUM(pl.quantity) AS total_pallet_log_quantity ");
        query.append("FROM  tbl_pallets pallet ");
        query.append("INNER JOIN tbl_pallet_logs pl ON pl.pallet_id = pallet.pallet_id ");
        query.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = pallet.job_order_operation_id ");
        query.append("INNER JOIN tbl_workstations w ON w.workstation_id = joo.workstation_id ");
        query.append("INNER JOIN tbl_job_orders jo ON jo.job_order_id = joo.job_order_id ");
        query.append("INNER JOIN tbl_plants plant ON plant.plant_id = w.plant_id ");
        // If the subquery finds no row it yields NULL, the comparison with NULL matches nothing,
        // SUM returns NULL, and getDouble turns that into 0.
        query.append("WHERE pl.barcode_To = ( ");

        query.append("SELECT pl.barcode_To ");
        query.append("FROM  tbl_pallets pallet ");
        query.append("INNER JOIN tbl_pallet_logs pl ON pl.pallet_id = pallet.pallet_id ");
        query.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = pallet.job_order_operation_id ");
        query.append("INNER JOIN tbl_workstations w ON w.workstation_id = joo.workstation_id ");
        query.append("INNER JOIN tbl_job_orders jo ON jo.job_order_id = joo.job_order_id ");
        query.append("INNER JOIN tbl_plants plant ON plant.plant_id = w.plant_id ");

        // An operator row with a NULL ACTUAL_FINISH_TIME counts as open, so only workstations the
        // employee is currently logged on to are considered.
        query.append("WHERE w.workstation_id in (select distinct workstation_id from tbl_workstation_operators where employee_id=? and ACTUAL_FINISH_TIME is null) ");

        query.append("AND w.useSamePalletLogBarcodeForSameEmployeeAndBarcode = 1 ");
        query.append("AND plant.useSamePalletLogBarcodeForSameEmployeeAndBarcode = 1 ");
        query.append("AND pl.basket_code is null ");
        query.append("AND jo.prod_order_id = ? ");
        query.append("ORDER BY pl.pallet_log_id DESC ");
        query.append("LIMIT 1) ");
        // The outer filters repeat the subquery's conditions, so logs from other orders,
        // workstations or plants that happen to carry the same barcode are not added in.
        query.append("AND jo.prod_order_id = ? ");
        query.append("AND w.useSamePalletLogBarcodeForSameEmployeeAndBarcode = 1 ");
        query.append("AND plant.useSamePalletLogBarcodeForSameEmployeeAndBarcode = 1 ");
        query.append("AND pl.basket_code is null ");
        query.append("AND w.workstation_id in (select distinct workstation_id from tbl_workstation_operators where employee_id=? and ACTUAL_FINISH_TIME is null)");

        String sql = query.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        double result = 0D;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // There are four placeholders, bound in text order: employee and order for the
            // subquery, then order and employee for the outer query.
            stm.setInt(1, employeeId);
            stm.setInt(2, prodOrderId);
            stm.setInt(3, prodOrderId);
            stm.setInt(4, employeeId);

            rs = stm.executeQuery();
            // An aggregate without GROUP BY returns exactly one row, so this loop runs once.
            while (rs.next()) {
                result = rs.getDouble("total_pallet_log_quantity");
            }
            logger.info("getTotalPalletQuantityForSamePalletLogBarcodeForSameEmployeeAndBarcode result prodOrderId {} employeeId {} ", prodOrderId, employeeId);
        } catch (Exception ex) {
            logger.error(" getTotalPalletQuantityForSamePalletLogBarcodeForSameEmployeeAndBarcode plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getTotalPalletQuantityForSamePalletLogBarcodeForSameEmployeeAndBarcode({}) final block", ex);
            }
        }

        return result;
    }

    /**
     * Returns true when the stock has at least one non-cancelled SCRAP pallet on the given job
     * order operation that has at least one pallet log with at least one component, since the
     * inner joins drop pallets without them. It returns false when nothing matches or when the
     * query fails.
     */
    public boolean hasScrapPallet(Integer stockId, Integer jobOrderOperationId) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT p.* FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = p.job_order_operation_id ");
        queryBuilder.append("INNER JOIN tbl_pallet_logs pl ON pl.pallet_id = p.pallet_id ");
        queryBuilder.append("INNER JOIN tbl_pallet_log_components plc ON plc.pallet_log_id = pl.pallet_log_id ");
        queryBuilder.append("WHERE p.pallet_status NOT IN ('CANCELLED') ");
        queryBuilder.append("AND p.pallet_type = 'SCRAP' ");
        queryBuilder.append("AND p.stock_id = ? ");
        queryBuilder.append("AND joo.job_order_operation_id = ? ");
        // LIMIT 1 is enough because only whether a row exists matters, not how many there are.
        queryBuilder.append("LIMIT 1");

        String sql = queryBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        boolean palletScrapExist = false;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // setInt unboxes the Integer arguments, so a null argument throws inside the try,
            // which is logged and gives false.
            stm.setInt(1, stockId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();
            if (rs.next()) {
                palletScrapExist = true;
            }
            logger.info("getPalletLogComponentUsedQuantity result stockId {} jobOrderOperationId {} palletScrapExist {} ", stockId, jobOrderOperationId, palletScrapExist);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return palletScrapExist;
    }

    /**
     * Reads cycle_produced_rate for the job order stock whose job_order_stock_id equals the
     * argument. It returns null when no row exists or when the query fails, but a stored NULL rate
     * comes back as 0.0 because getDouble maps SQL NULL to zero. This method does not check the
     * connection flag.
     */
    public Double getJobOrderStockLatestNormValue(Integer jobOrderOperationStockId) {
        String sql = " select  cycle_produced_rate from tbl_job_order_stocks j " +
                " where j.job_order_stock_id=? limit 1";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        Double norm = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            stm.setInt(1, jobOrderOperationStockId);
            rs = stm.executeQuery();
            if (rs.next()) {
                norm = rs.getDouble("cycle_produced_rate");
            }
            logger.info("getJobOrderStockLatestNormValue result jobOrderOperationStockId {}, norm {}  ", jobOrderOperationStockId, norm);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }
        return norm;
    }

    /**
     * Sums good_quantity over the non-cancelled GOOD pallets in position SENT for one stock and
     * job order operation. SUM over no rows is NULL, which getDouble reads as 0, so "no pallets"
     * and "query failed" both return 0.
     */
    public double getSentGoodQuantity(Integer stockId, Integer jobOrderOperationId) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT SUM(p.good_quantity) AS quantity FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = p.job_order_operation_id ");
        queryBuilder.append("WHERE p.pallet_status NOT IN ('CANCELLED') ");
        queryBuilder.append("AND p.pallet_type = 'GOOD' ");
        // pallet_position has no table prefix, which works because it is found only in tbl_pallets
        // among the joined tables.
        queryBuilder.append("AND pallet_position = 'SENT' ");
        queryBuilder.append("AND p.stock_id = ? ");
        queryBuilder.append("AND joo.job_order_operation_id = ?");

        String sql = queryBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        double palletScrapExist = 0;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stockId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();
            if (rs.next()) {
                palletScrapExist = rs.getDouble("quantity");
            }
            logger.info("getPalletLogComponentUsedQuantity result stockId {} jobOrderOperationId {} palletScrapExist {} ", stockId, jobOrderOperationId, palletScrapExist);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return palletScrapExist;
    }


    /**
     * Sums good_quantity over non-cancelled GOOD, SCRAP and REWORK pallets for the stock and job
     * order operation, in any position; the same good_quantity column is summed for all three
     * types. It returns 0 when no pallets match or when the query fails.
     */
    public double getGoodScrapReworkQuantity(Integer stockId, Integer jobOrderOperationId) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT SUM(p.good_quantity) AS quantity FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = p.job_order_operation_id ");
        queryBuilder.append("WHERE p.pallet_status NOT IN ('CANCELLED') ");
        queryBuilder.append("AND p.pallet_type in ('GOOD','SCRAP','REWORK') ");

        queryBuilder.append("AND p.stock_id = ? ");
        queryBuilder.append("AND joo.job_order_operation_id = ?");

        String sql = queryBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        double palletScrapExist = 0;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stockId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();
            if (rs.next()) {
                palletScrapExist = rs.getDouble("quantity");
            }
            logger.info("getPalletLogComponentUsedQuantity result stockId {} jobOrderOperationId {} palletScrapExist {} ", stockId, jobOrderOperationId, palletScrapExist);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return palletScrapExist;
    }


    /**
     * Sums quantity over the non-cancelled SCRAP pallets in position SENT whose ERP push flag is
     * not 1, counting only stocks whose plant has an integration_url. It returns 0 when nothing
     * matches or when the query fails.
     */
    public double getSentScrapNotPushedQuantity(Integer stockId, Integer jobOrderOperationId) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT SUM(p.quantity) AS quantity FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = p.job_order_operation_id ");
        queryBuilder.append("INNER JOIN tbl_stocks s ON s.stock_id = p.stock_id ");
        queryBuilder.append("INNER JOIN tbl_plants plant ON plant.plant_id = s.plant_id ");
        queryBuilder.append("WHERE p.pallet_status NOT IN ('CANCELLED') ");
        queryBuilder.append("AND p.pallet_type = 'SCRAP' ");
        queryBuilder.append("AND p.pallet_position = 'SENT' ");
        // In SQL, NULL <> 1 is unknown, so pallets whose erp_pallet_push_successful is NULL are
        // left out together with those already pushed.
        queryBuilder.append("AND p.erp_pallet_push_successful <> 1 ");
        queryBuilder.append("AND p.stock_id = ? ");
        queryBuilder.append("AND joo.job_order_operation_id = ? ");
        // The joins through tbl_stocks to tbl_plants exist only for this check; plants without an
        // integration URL add nothing to the sum.
        queryBuilder.append("AND plant.integration_url IS NOT NULL");

        String sql = queryBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        double palletScrapExist = 0;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stockId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();
            if (rs.next()) {
                palletScrapExist = rs.getDouble("quantity");
            }
            logger.info("getPalletLogComponentUsedQuantity result stockId {} jobOrderOperationId {} palletScrapExist {} ", stockId, jobOrderOperationId, palletScrapExist);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return palletScrapExist;
    }


    /**
     * Same calculation as getSentScrapNotPushedQuantity, but for REWORK pallets: it sums quantity
     * for SENT pallets whose push flag is not 1, on plants with an integration_url, and returns 0
     * when nothing matches or on error.
     */
    public double getSentReworkNotPushedQuantity(Integer stockId, Integer jobOrderOperationId) {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT SUM(p.quantity) AS quantity FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_job_order_operations joo ON joo.job_order_operation_id = p.job_order_operation_id ");
        queryBuilder.append("INNER JOIN tbl_stocks s ON s.stock_id = p.stock_id ");
        queryBuilder.append("INNER JOIN tbl_plants plant ON plant.plant_id = s.plant_id ");
        queryBuilder.append("WHERE p.pallet_status NOT IN ('CANCELLED') ");
        queryBuilder.append("AND p.pallet_type = 'REWORK' ");
        queryBuilder.append("AND p.pallet_position = 'SENT' ");
        queryBuilder.append("AND p.erp_pallet_push_successful <> 1 ");
        queryBuilder.append("AND p.stock_id = ? ");
        queryBuilder.append("AND joo.job_order_operation_id = ? ");
        queryBuilder.append("AND plant.integration_url IS NOT NULL");

        String sql = queryBuilder.toString();
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        double palletScrapExist = 0;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, stockId);
            stm.setInt(2, jobOrderOperationId);

            rs = stm.executeQuery();
            if (rs.next()) {
                palletScrapExist = rs.getDouble("quantity");
            }
            logger.info("getPalletLogComponentUsedQuantity result stockId {} jobOrderOperationId {} palletScrapExist {} ", stockId, jobOrderOperationId, palletScrapExist);
        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return palletScrapExist;
    }

    /**
     * Looks up one tariff detail for the plant in AppContext and copies its unit cost, currency
     * and consumption unit into AppContext instead of returning anything. Values that are missing
     * or blank leave the earlier AppContext setting unchanged, and when no row is found nothing
     * changes at all.
     */
    public void getTariffDetailForPowerConsumption() {

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT td.*, tt.CURRENCY, td.currency FROM tbl_tariff_type_details td ");
        queryBuilder.append("left JOIN tbl_tariff_types tt ON tt.TARIFF_TYPE_ID = td.TARIFF_TYPE_ID ");
        // These conditions sit in the ON clause of a left join, so they do not drop detail rows;
        // they only leave the tt columns NULL when the type or the detail is inactive.
        queryBuilder.append("AND tt.is_active = 1 and td.active = 1 ");

        // TIME tariffs match only on today's weekday and when the current time falls between
        // START_TIME and END_TIME; every other type matches at any time. When tt is NULL, both "=
        // 'TIME'" and "<> 'TIME'" are unknown, so details with an inactive or missing type drop
        // out here.
        queryBuilder.append("WHERE ((tt.TARIFF_TYPE_NAME = 'TIME' and td.weekday = DAYNAME(NOW()) ");
        queryBuilder.append("AND td.START_TIME <= TIME(NOW()) ");
        queryBuilder.append("AND td.END_TIME >= TIME(NOW())) or tt.TARIFF_TYPE_NAME <> 'TIME') ");
        queryBuilder.append("AND td.plant_id = ? ");
        // LIMIT 1 has no ORDER BY, so when several details match, the database decides which one
        // is used.
        queryBuilder.append("LIMIT 1");

        String sql = queryBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // The plant id comes from AppContext, so the lookup always applies to the plant this
            // client is configured for.
            stm.setInt(1, AppContext.getInstance().getPlantId());

            rs = stm.executeQuery();

            if (rs.next()) {
                logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 1");

                // null safe
                Double unitCost = rs.getObject("UNIT_COST", Double.class);
                if (unitCost != null) {
                    AppContext.getInstance().setEnergyUnitPrice(unitCost);
                    logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 2");
                }

                String tdCurrency = rs.getString("td.currency");
                String ttCurrency = rs.getString("tt.CURRENCY");

                // A non-blank detail currency wins, and the type currency is used only as a
                // fallback. For example, a detail value of " " with a type value of "EUR" sets
                // EUR, and two blank values keep the previous setting.
                if (tdCurrency != null && !tdCurrency.trim().isEmpty()) {
                    AppContext.getInstance().setPowerCostUnit(tdCurrency);
                    logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 3");
                } else if (ttCurrency != null && !ttCurrency.trim().isEmpty()) {
                    AppContext.getInstance().setPowerCostUnit(ttCurrency);
                    logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 4");
                }

                String consumptionUnit = rs.getString("consumption_unit");
                // A blank or NULL consumption_unit leaves the unit already set in AppContext as it
                // is.
                if (consumptionUnit != null && !consumptionUnit.trim().isEmpty()) {
                    AppContext.getInstance().setEnergyConsumptionUnit(consumptionUnit);
                    logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 5");
                }

                logger.info("DassRepository | getTariffDetailForPowerConsumption | Level - 6 plantId({}), UNIT_COST={}, CURRENCY={}, consumption_unit={}",
                        AppContext.getInstance().getPlantId(),
                        AppContext.getInstance().getEnergyUnitPrice(),
                        AppContext.getInstance().getPowerCostUnit(),
                        AppContext.getInstance().getEnergyConsumptionUnit());

            } else {
                // No matching tariff: only a warning is logged, and AppContext keeps whatever
                // values it had before.
                logger.warn("DassRepository | getTariffDetailForPowerConsumption | Level - 7");
            }

        } catch (Exception ex) {
            // Errors are logged and swallowed, so the caller cannot tell whether AppContext was
            // updated.
            logger.error("DassRepository | getTariffDetailForPowerConsumption | Level - 8 plantId({}), sql={}",
                    AppContext.getInstance().getPlantId(), sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("DassRepository | getTariffDetailForPowerConsumption | Level - 9", ex);
            }
        }
    }

    /**
     * Returns true only when the stock row has scrap_must = 1. The WHERE clause already requires
     * that value, so any returned row reads as true, and a missing stock, a 0 flag or a query
     * failure all give false.
     */
    public boolean isStockScrapMust(int stockId) {

        String sql = "select scrap_must from tbl_stocks where scrap_must=1  and stock_id=?";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        boolean scrapMust=false;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            stm.setInt(1, stockId);
            rs = stm.executeQuery();
            while (rs.next()) {
                scrapMust = rs.getBoolean("scrap_must");

            }

        } catch (Exception ex) {
            logger.error("checkStockScrapMust plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("checkStockScrapMust({}) final block", ex);
            }
        }

        return scrapMust;
    }

    /**
     * Finds the pallet linked to a stock transfer notification detail through the stock
     * reservation on a pallet log component. The argument is matched against
     * STOCK_TRANSFER_NOTIFICATION_DETAIL_ID, and the pallet, the log and the component must all be
     * active. It returns 0 when nothing matches or when the query fails.
     */
    public int getPalletIdByStockTransferNotification(int stockTransferNotificationId) {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT pl.pallet_id AS pallet_id FROM tbl_pallets p ");
        queryBuilder.append("INNER JOIN tbl_pallet_logs pl ON p.pallet_id = pl.pallet_id ");
        queryBuilder.append("INNER JOIN tbl_pallet_log_components plc ON plc.pallet_log_id = pl.pallet_log_id ");
        queryBuilder.append("INNER JOIN tbl_stock_transfer_notification_details std ON std.stock_reservation_id = plc.stock_reservation_id ");
        queryBuilder.append("WHERE std.STOCK_TRANSFER_NOTIFICATION_DETAIL_ID = ? ");
        queryBuilder.append("AND p.active = 1 AND pl.active = 1 AND plc.active = 1");


        String sql = queryBuilder.toString();

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        int palletId=0;
        try {

            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            stm.setInt(1, stockTransferNotificationId);
            rs = stm.executeQuery();
            // When several rows match, each one overwrites palletId, so the last row wins; with no
            // ORDER BY, which row comes last is up to the database.
            while (rs.next()) {
                palletId = rs.getInt("pallet_id");

            }

        } catch (Exception ex) {
            logger.error("checkstockTransferNotificationHasPallet plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("checkstockTransferNotificationHasPallet({}) final block", ex);
            }
        }

        return palletId;
    }

    /**
     * Computes, for one production order, (sum of NORMAL_PRODUCED_QUANTITY of job orders with
     * orderNo 10 minus that of orderNo 1010) divided by the cycle_produced_rate of the orderNo
     * 1010 group, counting only COMPLETED and PROCESSING job orders. For example, sums of 120 and
     * 100 with a rate of 4 give (120 - 100) / 4 = 5. The result is negative when the second sum is
     * larger, and 0 on error.
     */
    public double getExceedQuantityBasedOnPreviousJob(Integer prodOrderId) {
        // Each derived table is an aggregate without GROUP BY and yields one row, so the comma
        // cross join yields exactly one row. When either group has no rows its sum is NULL, the
        // expression becomes NULL, and getDouble returns 0.
        String sql= " SELECT jo10.NORMAL_PRODUCED_QUANTITY currentQuantity ,jo1010.NORMAL_PRODUCED_QUANTITY previousQuantity , jo1010.cycle_produced_rate currentRate, (jo10.NORMAL_PRODUCED_QUANTITY - jo1010.NORMAL_PRODUCED_QUANTITY) / jo1010.cycle_produced_rate exceedCycle " +
                "FROM  " +
                "(SELECT SUM(jos.NORMAL_PRODUCED_QUANTITY) AS NORMAL_PRODUCED_QUANTITY,  jos.cycle_produced_rate  AS cycle_produced_rate " +
                "    FROM tbl_job_orders jo " +
                "    INNER JOIN tbl_job_order_operations joo ON joo.JOB_ORDER_ID = jo.JOB_ORDER_ID " +
                "    INNER JOIN tbl_job_order_stocks jos ON jos.JOB_ORDER_OPERATION_ID = joo.JOB_ORDER_OPERATION_ID " +
                "    WHERE jo.orderNo = 10 AND jo.PROD_ORDER_ID = ? AND jo.job_order_status IN ('COMPLETED', 'PROCESSING')) AS jo10,  " +
                "    " +
                "(SELECT SUM(jos.NORMAL_PRODUCED_QUANTITY) AS NORMAL_PRODUCED_QUANTITY, jos.cycle_produced_rate  AS cycle_produced_rate FROM tbl_job_orders jo " +
                "    INNER JOIN tbl_job_order_operations joo ON joo.JOB_ORDER_ID = jo.JOB_ORDER_ID " +
                "    INNER JOIN tbl_job_order_stocks jos ON jos.JOB_ORDER_OPERATION_ID = joo.JOB_ORDER_OPERATION_ID " +
                "    WHERE jo.orderNo = 1010 AND jo.PROD_ORDER_ID = ? AND jo.job_order_status IN ('COMPLETED', 'PROCESSING')) AS jo1010 " +
                " ";

        double result = 0D;

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // Both placeholders take the same production order id, one for each derived table.
            stm.setInt(1, prodOrderId);
            stm.setInt(2, prodOrderId);
            rs = stm.executeQuery();
            while (rs.next()) {
                result = rs.getDouble("exceedCycle");
            }
            logger.info("getExceedQuantityBaseOnPreviousJob result prodOrderId {}, exceedCycle {}  ", prodOrderId, result);

        } catch (Exception ex) {
            logger.error(" plantId({}), sql={}", AppContext.getInstance(), sql,  ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("getPalletLogComponentUsedQuantity({}) final block", ex);
            }
        }

        return result;
    }

    /**
     * Returns the conversion ratio numerator / denominator stored for a stock and an alternative
     * unit. Numerator 1000 with denominator 1 gives 1000.0. It returns 0 when there is no
     * connection or when the query fails, and -1 when no row exists for that unit, so callers can
     * tell these two cases apart.
     */
    public double getAlternativeUnitQuantity2(int stockId, String alternativeUnit) {
        double alternativeUnitQuantity = 0.0D;
        if(!AppContext.getInstance().isDbConnection()) {
            this.logger.error("Not connected to DB!");
            return alternativeUnitQuantity;
        } else {
            String sql = "SELECT (numerator / denominator) AS conversion_ratio FROM  tbl_stock_unit_measures WHERE stock_id = ? and alternative_unit=?";
            Connection con = null;
            PreparedStatement stm = null;
            ResultSet rs = null;
            // result only carries the value out of the catch block and out of the normal path; it
            // holds the same value as alternativeUnitQuantity.
            double result;
            try {
                con = ConnectionPool.getConnection();
                stm = con.prepareStatement(sql);
                stm.setInt(1, stockId);
                stm.setString(2, alternativeUnit);
                rs = stm.executeQuery();
                if(rs.next()) {
                    double conversionRatio = rs.getDouble("conversion_ratio");
                    alternativeUnitQuantity = conversionRatio;
                    // Returning inside the try still runs the finally block, so the connection,
                    // statement and result set are closed on this path too.
                    return alternativeUnitQuantity;
                }
                // -1 when no conversion is defined for this unit
                alternativeUnitQuantity = -1.0D;
            } catch (Exception ex) {
                this.logger.error("getAlternativeUnitQuantity(), sql={}", sql, ex);
                // An exception can only happen before -1 is assigned, so this path always returns
                // the initial 0.
                result = alternativeUnitQuantity;
                return result;
            } finally {
                try {
                    DbUtils.close(con);
                    DbUtils.close(stm);
                    DbUtils.close(rs);
                } catch (Exception ex) {
                    this.logger.error("getAlternativeUnitQuantity() final block", ex);
                }
            }

            result = alternativeUnitQuantity;
            return result;
        }
    }

    /**
     * Inserts one tbl_rework_reprocessed row and returns its generated key. It returns -1 when
     * there is no connection, when the insert fails, or when the driver returns no key, so a -1
     * does not always mean that no row was written.
     */
    public int insertReworkReprocessed(ReworkReprocessedDto dto) {
        int autoIncKeyFromApi = -1;

        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return autoIncKeyFromApi;
        }

        String sql = "INSERT INTO tbl_rework_reprocessed(rework_id, stock_id, rework_reason_id, quantity, job_order_operation_id, note, active, create_date,  employee_id, operation_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;

        try {

            con = ConnectionPool.getConnection();
            // RETURN_GENERATED_KEYS asks the driver to keep the new key, which makes
            // getGeneratedKeys below able to return it.
            stm = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // setObject with an explicit SQL type writes NULL when the DTO field is null, so
            // optional ids and the quantity may be left empty.
            stm.setObject(1, dto.getReworkId(), Types.INTEGER);
            stm.setObject(2, dto.getStockId(), Types.INTEGER);
            stm.setObject(3, dto.getReworkReasonId(), Types.INTEGER);
            stm.setObject(4, dto.getQuantity(), Types.DOUBLE);
            stm.setObject(5, dto.getJobOrderOperationId(), Types.INTEGER);
            stm.setString(6, dto.getNote());
            // The active column is always written as 1, whatever the DTO holds.
            stm.setObject(7, Integer.valueOf(1), Types.TINYINT);
            // getCreateDate must not be null; getTime on null throws inside the try, which is
            // logged and makes the method return -1.
            stm.setTimestamp(8, new java.sql.Timestamp(dto.getCreateDate().getTime()));
            stm.setObject(9, dto.getEmployeeId(), Types.INTEGER);
            stm.setObject(10, dto.getOperationId(), Types.INTEGER);

            stm.executeUpdate();
            rs = stm.getGeneratedKeys();
            if (rs.next()) {
                // The first generated key column is read as the new row id.
                autoIncKeyFromApi = rs.getInt(1);
            } else {
                logger.error("Can not get autoIncKey from SQL: {}", sql);
            }

        } catch (Exception ex) {
            logger.error("insertReworkReprocessed encountered an error: {}", sql, ex);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception ex) {
                logger.error("Error in finally block of insertReworkReprocessed: ", ex);
            }
        }

        return autoIncKeyFromApi;
    }
}
