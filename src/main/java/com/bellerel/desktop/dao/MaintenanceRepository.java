/*
 * Reads maintenance orders and their operations for a workstation from the database, either as
 * counts or as pages of rows mapped into DTOs. Each public method follows the same sequence: check
 * AppContext for a live database connection, build the SQL, borrow a pooled connection, bind
 * parameters by position, map the rows, and close everything in a finally block. Listing screens
 * pair a count method with a page method that share the same WHERE clause, so the total and the
 * page agree. On a missing connection or any exception a method returns its default value: 0, an
 * empty or partly filled list, or null.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.desktop.dto2.MaintenanceOperationData;
import com.bellerel.desktop.dto2.MaintenanceOrderDto2;
import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOperationStatusEnum;
import com.bellerel.enums.MaintenanceOrderTypeEnum;
import com.bellerel.enums.MaintenanceStatusEnum;
import com.google.common.base.Strings;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used through getSharedInstance; the private constructor blocks direct construction. Fields are
 * set once per instance, and every query opens and closes its own JDBC resources, so no connection
 * is held between calls.
 */
public class MaintenanceRepository extends DataAccessFacade {

    Logger log = LoggerFactory.getLogger(MaintenanceRepository.class);
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    /**
     * Captured once when the instance is built. The workstation-scoped queries that take no
     * workstation parameter read the workstation id from here.
     */
    AppContext session = AppContext.getInstance();

    /**
     * Holds the lazily created shared instance returned by getSharedInstance.
     */
    public static MaintenanceRepository instance;

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static MaintenanceRepository getSharedInstance() {
        if (instance == null) {
            instance = new MaintenanceRepository();
        }
        return instance;
    }

    private MaintenanceRepository() {
    }

    /**
     * Counts active orders of the session's workstation whose status differs from COMPLETED,
     * optionally narrowed by a case-insensitive substring match on the problem text. Returns 0 if
     * there is no connection, no row, or an error.
     */
    public int countUnfinishedOrders(String problemDefinition) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return count;
        }

        // The two fixed placeholders are always bound as 1 and 2. A third placeholder is appended
        // only when a filter is given, so the SQL text and the bindings below must stay in step.
        String sql = "SELECT count(*) FROM TBL_MAINTENANCES m where m.MAIN_WORKSTATION_ID = ? and m.ACTIVE = 1 and m.MAINTENANCE_STATUS <> ?";
        // A null or empty filter adds no clause. A filter of only spaces is not empty here, so it
        // still adds the LIKE clause, and after trimming it binds as "%%", which matches every
        // non-null text.
        if (!Strings.isNullOrEmpty(problemDefinition)) {
            sql += " and lower(m.PROBLEM_DEFINATION) like ? ";
        }
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            // Uses the workstation stored in the session field rather than a caller-supplied id,
            // unlike countOrdersByStatus.
            stm.setInt(1, session.getWorkstationId());
            stm.setString(2, MaintenanceStatusEnum.COMPLETED.getMessage());
            if (!Strings.isNullOrEmpty(problemDefinition)) {
                // Lower-casing both the column (in SQL) and the input makes the match
                // case-insensitive. For example, " Pump " binds as "%pump%".
                stm.setString(3, "%" + problemDefinition.toLowerCase().trim() + "%");
            }

            // count(*) always yields exactly one row, so rs.next() succeeds whenever the query
            // runs.
            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }

        } catch (Exception e) {
            log.error("getMaintenanceOrderCount(), sql={}", sql, e);
        } finally {
            try {
                // DbUtils.close does nothing for a null argument, so this block also works when
                // getConnection or prepareStatement threw before later resources were assigned.
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOrderCount() final block", e);
            }
        }
        return count;
    }

    /**
     * Returns one page of active, non-COMPLETED orders for the given workstation, joined with the
     * responsible employee and equipment names. It is meant to be paired with
     * countUnfinishedOrders, which applies the same status and text filters but takes the
     * workstation from the session.
     */
    public List<MaintenanceOrderDto2> findOrdersPage(int start, int size, String sortField, boolean sortDescending, String problemDefinition, int workstationId) {
        List<MaintenanceOrderDto2> maintenanceOrderDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return maintenanceOrderDtoList;
        }

        // The LEFT JOINs keep orders that have no employee or no equipment. The missing columns
        // then come back as SQL NULL.
        StringBuilder sqlBuilder = new StringBuilder();
        // Base columns & joins
        sqlBuilder.append("SELECT ");
        sqlBuilder.append("m.MAINTENANCE_ID, ");
        sqlBuilder.append("m.PROBLEM_DEFINATION, ");
        sqlBuilder.append("m.EQUIPMENT_ID, ");
        sqlBuilder.append("m.NOTIFICATION_ID, ");
        sqlBuilder.append("m.ACTUAL_START_DATE, ");
        sqlBuilder.append("m.MAINTENANCE_STATUS, ");
        sqlBuilder.append("m.MAINTENANCE_ORDER_TYPE, ");
        sqlBuilder.append("e.EMPLOYEE_ID, ");
        sqlBuilder.append("e.FIRST_NAME, ");
        sqlBuilder.append("e.LAST_NAME, ");
        sqlBuilder.append("m.PM_ACTIVITY_TYPE, ");
        sqlBuilder.append("eq.EQUIPMENT_NAME ");
        sqlBuilder.append("FROM TBL_MAINTENANCES m ");
        sqlBuilder.append("LEFT JOIN TBL_EMPLOYEES e ON e.EMPLOYEE_ID = m.RESPONSIBLE_EMPLOYEE_ID ");
        sqlBuilder.append("LEFT JOIN tbl_equipments eq ON eq.EQUIPMENT_ID = m.EQUIPMENT_ID ");
        // WHERE
        sqlBuilder.append("WHERE m.MAIN_WORKSTATION_ID = ? ");
        sqlBuilder.append("AND m.ACTIVE = 1 ");
        sqlBuilder.append("AND m.MAINTENANCE_STATUS <> ? ");

        // Optional text filter
        if (!Strings.isNullOrEmpty(problemDefinition)) {
            sqlBuilder.append("AND LOWER(m.PROBLEM_DEFINATION) LIKE ? ");
        }

        // ORDER BY
        if (sortField == null) {
            // With no sort field, rows are ordered by order id.
            sortField = "MAINTENANCE_ID";
        }
        // sortField is appended to the SQL as raw text, so it must be a column name the query can
        // resolve, such as MAINTENANCE_ID. The LIMIT clause that follows uses the "offset, count"
        // form. For example, start=20 and size=10 returns rows 21 to 30 of the sorted result.
        sqlBuilder.append("ORDER BY ").append(sortField);
        if (sortDescending) {
            sqlBuilder.append(" DESC ");
        } else {
            sqlBuilder.append(" ASC ");
        }

        // LIMIT
        sqlBuilder.append("LIMIT ").append(start).append(", ").append(size);

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String sql = sqlBuilder.toString();
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // Bind params in the exact order the '?' appear:
            int paramIndex = 1;
            stm.setInt(paramIndex++, workstationId);     // 1) MAIN_WORKSTATION_ID
            stm.setString(paramIndex++, MaintenanceStatusEnum.COMPLETED.getMessage()); // 2) MAINTENANCE_STATUS <> ?
            if (!Strings.isNullOrEmpty(problemDefinition)) {
                stm.setString(paramIndex++, "%" + problemDefinition.toLowerCase().trim() + "%"); // 3) PROBLEM_DEFINATION LIKE ?
            }

            // Each row becomes one DTO, appended in the order set by ORDER BY.
            rs = stm.executeQuery();
            while (rs.next()) {
                MaintenanceOrderDto2 maintenanceOrderDto = new MaintenanceOrderDto2();
                maintenanceOrderDto.setMaintenanceId(rs.getInt("MAINTENANCE_ID"));
                maintenanceOrderDto.setMaintenanceDescription(rs.getString("PROBLEM_DEFINATION"));
                maintenanceOrderDto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                maintenanceOrderDto.setEquipmentName(rs.getString("EQUIPMENT_NAME"));
                maintenanceOrderDto.setMaintenanceStatus(rs.getString("MAINTENANCE_STATUS"));
                // getInt returns 0 for SQL NULL, so an order without a notification or equipment
                // gets id 0.
                maintenanceOrderDto.setNotificationId(rs.getInt("NOTIFICATION_ID"));

                String activity = rs.getString("PM_ACTIVITY_TYPE");
                // Null or empty codes leave the enum field unset. A non-empty code that matches no
                // constant makes valueOf throw. The catch block then logs the error, and the
                // method returns only the rows mapped before that point.
                if (StringUtils.isNotEmpty(activity)) {
                    maintenanceOrderDto.setActivityType(MaintenanceActivityTypeEnum.valueOf(activity));
                }

                String type = rs.getString("MAINTENANCE_ORDER_TYPE");
                if (StringUtils.isNotEmpty(type)) {
                    maintenanceOrderDto.setMaintenanceType(MaintenanceOrderTypeEnum.valueOf(type));
                }

                // Read from the joined employee row, so an order with no matching employee gets 0
                // here.
                maintenanceOrderDto.setResponsibleEmployeeId(rs.getInt("EMPLOYEE_ID"));
                // A NULL start date stays null in the DTO.
                maintenanceOrderDto.setActualStartDate(rs.getTimestamp("ACTUAL_START_DATE"));

                String firstName = rs.getString("FIRST_NAME");
                String lastName = rs.getString("LAST_NAME");
                // The space is added only when both parts exist. For example, "X"/"Y" gives "X Y",
                // "X"/null gives "X", and null/null gives the empty string.
                maintenanceOrderDto.setResponsibleEmployeeName(
                        (firstName == null ? "" : firstName) + (firstName != null && lastName != null ? " " : "") + (lastName == null ? "" : lastName)
                );

                maintenanceOrderDtoList.add(maintenanceOrderDto);
            }

        } catch (Exception e) {
            // The full SQL is logged with the exception, so a failing sort field or filter can be
            // seen in the log.
            log.error("getMaintenanceOrderInPaging(), sql={}", sqlBuilder.toString(), e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOrderInPaging() final block", e);
            }
        }
        return maintenanceOrderDtoList;
    }


    /**
     * Counts active orders for the given workstation. If allCondition is true it counts orders
     * whose status equals COMPLETED; if false it counts the rest. An optional problem-text filter
     * narrows the result.
     */
    public int countOrdersByStatus(String problemDefinition, int workstationId, boolean allCondition) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return count;
        }

        String sql = "SELECT count(*) FROM TBL_MAINTENANCES m WHERE m.MAIN_WORKSTATION_ID = ? AND m.ACTIVE = 1";
        // Only the comparison operator changes. The bound value at index 2 is COMPLETED in both
        // modes.
        if (allCondition) {
            sql += " AND m.MAINTENANCE_STATUS = ?";
        } else {
            sql += " AND m.MAINTENANCE_STATUS <> ?";
        }
        if (!Strings.isNullOrEmpty(problemDefinition)) {
            sql += " AND LOWER(m.PROBLEM_DEFINATION) LIKE ? ";
        }
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            stm.setInt(1, workstationId);
            stm.setString(2, MaintenanceStatusEnum.COMPLETED.getMessage());
            if (!Strings.isNullOrEmpty(problemDefinition)) {
                // Index 3 exists only when the LIKE clause was appended above, so both use the
                // same emptiness test.
                stm.setString(3, "%" + problemDefinition.toLowerCase().trim() + "%");
            }

            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }

        } catch (Exception e) {
            log.error("getMaintenanceOrderCount(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOrderCount() final block", e);
            }
        }
        return count;
    }

    /**
     * Same query and row mapping as findOrdersPage, with allCondition choosing between completed
     * orders and all others. Pair it with countOrdersByStatus using the same arguments to get the
     * matching total.
     */
    public List<MaintenanceOrderDto2> findOrdersPageByStatus(int start, int size, String sortField, boolean sortDescending, String problemDefinition, int workstationId, boolean allCondition) {
        List<MaintenanceOrderDto2> maintenanceOrderDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return maintenanceOrderDtoList;
        }

        StringBuilder sqlBuilder = new StringBuilder();
        // Base columns & joins
        sqlBuilder.append("SELECT ");
        sqlBuilder.append("m.MAINTENANCE_ID, ");
        sqlBuilder.append("m.PROBLEM_DEFINATION, ");
        sqlBuilder.append("m.EQUIPMENT_ID, ");
        sqlBuilder.append("m.NOTIFICATION_ID, ");
        sqlBuilder.append("m.ACTUAL_START_DATE, ");
        sqlBuilder.append("m.MAINTENANCE_STATUS, ");
        sqlBuilder.append("m.MAINTENANCE_ORDER_TYPE, ");
        sqlBuilder.append("e.EMPLOYEE_ID, ");
        sqlBuilder.append("e.FIRST_NAME, ");
        sqlBuilder.append("e.LAST_NAME, ");
        sqlBuilder.append("m.PM_ACTIVITY_TYPE, ");
        sqlBuilder.append("eq.EQUIPMENT_NAME ");
        sqlBuilder.append("FROM TBL_MAINTENANCES m ");
        sqlBuilder.append("LEFT JOIN TBL_EMPLOYEES e ON e.EMPLOYEE_ID = m.RESPONSIBLE_EMPLOYEE_ID ");
        sqlBuilder.append("LEFT JOIN tbl_equipments eq ON eq.EQUIPMENT_ID = m.EQUIPMENT_ID ");
        // WHERE
        sqlBuilder.append("WHERE m.MAIN_WORKSTATION_ID = ? ");
        sqlBuilder.append("AND m.ACTIVE = 1 ");
        // Mirrors the branch in countOrdersByStatus, so the page and the count filter on the same
        // status.
        if (allCondition) {
            sqlBuilder.append("AND m.MAINTENANCE_STATUS = ? ");
        } else {
            sqlBuilder.append("AND m.MAINTENANCE_STATUS <> ? ");
        }

        // Optional text filter
        if (!Strings.isNullOrEmpty(problemDefinition)) {
            sqlBuilder.append("AND LOWER(m.PROBLEM_DEFINATION) LIKE ? ");
        }

        // ORDER BY
        if (sortField == null) {
            sortField = "MAINTENANCE_ID";
        }
        sqlBuilder.append("ORDER BY ").append(sortField);
        if (sortDescending) {
            sqlBuilder.append(" DESC ");
        } else {
            sqlBuilder.append(" ASC ");
        }

        // LIMIT
        sqlBuilder.append("LIMIT ").append(start).append(", ").append(size);

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String sql = sqlBuilder.toString();
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);

            // Bind params in the exact order the '?' appear:
            int paramIndex = 1;
            stm.setInt(paramIndex++, workstationId);     // 1) MAIN_WORKSTATION_ID
            // In both modes COMPLETED is bound here; allCondition only decides whether the SQL
            // compares with = or <>.
            stm.setString(paramIndex++, MaintenanceStatusEnum.COMPLETED.getMessage()); // 2) MAINTENANCE_STATUS
            if (!Strings.isNullOrEmpty(problemDefinition)) {
                stm.setString(paramIndex++, "%" + problemDefinition.toLowerCase().trim() + "%"); // 3) PROBLEM_DEFINATION LIKE ?
            }

            rs = stm.executeQuery();
            // The row mapping is identical to findOrdersPage, so any column or enum change must be
            // made in both methods.
            while (rs.next()) {
                MaintenanceOrderDto2 maintenanceOrderDto = new MaintenanceOrderDto2();
                maintenanceOrderDto.setMaintenanceId(rs.getInt("MAINTENANCE_ID"));
                maintenanceOrderDto.setMaintenanceDescription(rs.getString("PROBLEM_DEFINATION"));
                maintenanceOrderDto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                maintenanceOrderDto.setEquipmentName(rs.getString("EQUIPMENT_NAME"));
                maintenanceOrderDto.setMaintenanceStatus(rs.getString("MAINTENANCE_STATUS"));
                maintenanceOrderDto.setNotificationId(rs.getInt("NOTIFICATION_ID"));

                String activity = rs.getString("PM_ACTIVITY_TYPE");
                if (StringUtils.isNotEmpty(activity)) {
                    maintenanceOrderDto.setActivityType(MaintenanceActivityTypeEnum.valueOf(activity));
                }

                String type = rs.getString("MAINTENANCE_ORDER_TYPE");
                if (StringUtils.isNotEmpty(type)) {
                    maintenanceOrderDto.setMaintenanceType(MaintenanceOrderTypeEnum.valueOf(type));
                }

                maintenanceOrderDto.setResponsibleEmployeeId(rs.getInt("EMPLOYEE_ID"));
                maintenanceOrderDto.setActualStartDate(rs.getTimestamp("ACTUAL_START_DATE"));

                String firstName = rs.getString("FIRST_NAME");
                String lastName = rs.getString("LAST_NAME");
                maintenanceOrderDto.setResponsibleEmployeeName(
                        (firstName == null ? "" : firstName) + (firstName != null && lastName != null ? " " : "") + (lastName == null ? "" : lastName)
                );

                maintenanceOrderDtoList.add(maintenanceOrderDto);
            }

        } catch (Exception e) {
            log.error("getMaintenanceOrderInPaging(), sql={}", sqlBuilder.toString(), e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOrderInPaging() final block", e);
            }
        }
        return maintenanceOrderDtoList;
    }


    /**
     * Counts active operations of one order that have no ACTUAL_FINISHED_DATE yet, whether or not
     * they have started.
     */
    public int countOpenOperations(int maintenanceId) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return count;
        }

        // This column is named ACTUAL_FINISHED_DATE, while TBL_MAINTENANCES uses
        // ACTUAL_FINISH_DATE in getLastMaintenanceOrder.
        String sql = "SELECT count(*) FROM TBL_MAINTENANCE_OPERATIONS m"
                + " where m.MAINTENANCE_ORDER_ID = ?"
                + " and m.ACTIVE = 1"
                + " and m.ACTUAL_FINISHED_DATE is null";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            stm.setInt(1, maintenanceId);

            rs = stm.executeQuery();
            if (rs.next()) {
                count = rs.getInt(1);
            }

        } catch (Exception e) {
            log.error("getMaintenanceOperationCount(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOperationCount() final block", e);
            }
        }
        return count;
    }

    /**
     * Returns one page of the active operations of an order, joined with the operation code and
     * description from the equipment-operation table.
     */
    public List<MaintenanceOperationData> findOperationsPage(int start, int size, String sortField, boolean sortDescending, int maintenanceId) {
        List<MaintenanceOperationData> maintenanceOperationDtoList = new ArrayList<>();

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return maintenanceOperationDtoList;
        }

        // This string begins at the column list. It is passed with orderBy, start and size to the
        // inherited buildPagedQuery, and the SQL it returns is what gets prepared and bound.
        String sql = "m.MAINTENANCE_OPERATION_ID, m.MAINTENANCE_ORDER_ID, m.OPERATION_ID, o.OPERATION_CODE, o.OPERATION_DESCRIPTION,m.ACTUAL_START_DATE, m.operation_status "
                + " from TBL_MAINTENANCE_OPERATIONS m "
                + " left join TBL_EQUIPMENT_OPERATIONS o on o.EQUIPMENT_OPERATION_ID = m.OPERATION_ID "
                + " where m.MAINTENANCE_ORDER_ID = ?"
                + " and m.ACTIVE = 1";

        // With no sort field, operations are ordered by their own id. The field name is
        // concatenated into the SQL as given.
        String orderBy = "";
        if (sortField == null) {
            sortField = "MAINTENANCE_OPERATION_ID";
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
            // Built inside the try block, so an exception from buildPagedQuery is logged and an
            // empty list is returned.
            sql = buildPagedQuery(sql, orderBy, start, size);

            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            stm.setInt(1, maintenanceId);

            rs = stm.executeQuery();
            while (rs.next()) {
                MaintenanceOperationData maintenanceOperationDto = new MaintenanceOperationData();

                maintenanceOperationDto.setMaintenanceOperationId(rs.getInt("MAINTENANCE_OPERATION_ID"));
                // The order id is copied from the argument rather than read from the row. Both are
                // equal because of the WHERE clause.
                maintenanceOperationDto.setMaintenanceOrderId(maintenanceId);
                maintenanceOperationDto.setOperationId(rs.getInt("OPERATION_ID"));
                maintenanceOperationDto.setOperationCode(rs.getString("OPERATION_CODE"));
                maintenanceOperationDto.setOperationDescription(rs.getString("OPERATION_DESCRIPTION"));
                maintenanceOperationDto.setActualStartDate(rs.getTimestamp("ACTUAL_START_DATE"));
                // Unlike the order type fields, this has no empty-check. A NULL or unknown status
                // throws, which ends the loop in the catch block, and the method returns only the
                // operations read so far.
                maintenanceOperationDto.setOperationStatus(MaintenanceOperationStatusEnum.valueOf(rs.getString("operation_status")));

                maintenanceOperationDtoList.add(maintenanceOperationDto);
            }

        } catch (Exception e) {
            log.error("getMaintenanceOperationInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getMaintenanceOperationInPaging() final block", e);
            }
        }
        return maintenanceOperationDtoList;
    }

    /**
     * Returns the active order of the session's workstation that has started but not finished, or
     * null if there is none, there is no connection, or an error occurs.
     */
    public MaintenanceOrderDto2 getLastMaintenanceOrder() {
        MaintenanceOrderDto2 dto = null;
        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return dto;
        }

        // There is no ORDER BY, so when several orders match, the database decides which row comes
        // first, and only that row is used.
        String sql = "select MAINTENANCE_ID,PROBLEM_DEFINATION,EQUIPMENT_ID,PM_ACTIVITY_TYPE,MAINTENANCE_ORDER_TYPE,RESPONSIBLE_EMPLOYEE_ID"
                + " from TBL_MAINTENANCES m "
                + " where m.MAIN_WORKSTATION_ID = ?"
                + " and m.ACTIVE = 1"
                + " and m.ACTUAL_START_DATE is not null"
                + " and m.ACTUAL_FINISH_DATE is null";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            stm.setInt(1, session.getWorkstationId());

            rs = stm.executeQuery();
            // Only the first row is mapped. Employee id 0 means the column was NULL, because
            // getInt maps NULL to 0.
            if (rs.next()) {
                dto = new MaintenanceOrderDto2();

                dto.setMaintenanceId(rs.getInt("MAINTENANCE_ID"));
                dto.setMaintenanceDescription(rs.getString("PROBLEM_DEFINATION"));
                dto.setEquipmentId(rs.getInt("EQUIPMENT_ID"));
                String activity = rs.getString("PM_ACTIVITY_TYPE");
                if (StringUtils.isNotEmpty(activity)) {
                    dto.setActivityType(MaintenanceActivityTypeEnum.valueOf(activity));
                }
                String type = rs.getString("MAINTENANCE_ORDER_TYPE");
                if (StringUtils.isNotEmpty(type)) {
                    dto.setMaintenanceType(MaintenanceOrderTypeEnum.valueOf(type));
                }
                dto.setResponsibleEmployeeId(rs.getInt("RESPONSIBLE_EMPLOYEE_ID"));
            }

        } catch (Exception e) {
            log.error("getLastMaintenanceOrder(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getLastMaintenanceOrder() final block", e);
            }
        }
        return dto;
    }

    /**
     * Returns the operation of the given order that is active, started, and not yet finished, or
     * null if there is none. As in getLastMaintenanceOrder, only the first row is used and no
     * ordering is applied.
     */
    public MaintenanceOperationData getOpenOperation(int maintenanceId) {
        MaintenanceOperationData dto = null;

        if (!AppContext.getInstance().isDbConnection()) {
            log.error("Not connected to DB!");
            return dto;
        }

        // Unlike countOpenOperations, this requires ACTUAL_START_DATE to be set, so operations
        // that are not yet started are counted there but never returned here.
        String sql = "select m.MAINTENANCE_OPERATION_ID, m.MAINTENANCE_ORDER_ID, m.OPERATION_ID, m.ACTUAL_START_DATE, "
                + " o.OPERATION_CODE, o.OPERATION_DESCRIPTION "
                + " from TBL_MAINTENANCE_OPERATIONS m "
                + " left join TBL_EQUIPMENT_OPERATIONS o on o.EQUIPMENT_OPERATION_ID = m.OPERATION_ID "
                + " where m.MAINTENANCE_ORDER_ID = ?"
                + " and m.ACTIVE = 1"
                + " and m.ACTUAL_START_DATE is not null"
                + " and m.ACTUAL_FINISHED_DATE is null";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();

            stm = con.prepareStatement(sql);

            stm.setInt(1, maintenanceId);

            rs = stm.executeQuery();
            if (rs.next()) {
                dto = new MaintenanceOperationData();

                dto.setMaintenanceOperationId(rs.getInt("MAINTENANCE_OPERATION_ID"));
                // Status is not read for this DTO. The order id again comes from the argument.
                dto.setMaintenanceOrderId(maintenanceId);
                dto.setOperationId(rs.getInt("OPERATION_ID"));
                dto.setOperationCode(rs.getString("OPERATION_CODE"));
                dto.setOperationDescription(rs.getString("OPERATION_DESCRIPTION"));
                dto.setActualStartDate(rs.getTimestamp("ACTUAL_START_DATE"));
            }

        } catch (Exception e) {
            log.error("getLastMaintenanceOperation(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                log.error("getLastMaintenanceOperation() final block", e);
            }
        }
        return dto;
    }

}
