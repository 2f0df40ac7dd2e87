/*
 * Reads, overwrites, sums and inserts rows of tbl_job_order_hourly_plan, where each row holds one
 * job order operation's planned and actual figures for a one-hour range [RANGE_START, RANGE_END)
 * within a shift. insertNewHourlyPlanRecord creates the row for the hour containing a record time,
 * with zero actuals. updateQuantities overwrites the actuals of whichever row's range contains
 * that time. calculatePreviousRangesQuantities sums the actuals of ranges that have already ended.
 * Each method takes its own pooled connection and releases it in finally, and each turns a
 * SQLException into a logged error plus a fallback return value.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.dto2.ProductionTotalsDto;
import com.bellerel.dto.joborder.operation.JobOrderHourlyPlanDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Only one instance is handed out, through getInstance; the private constructor stops other code
 * from creating more.
 */
public class JobOrderHourlyPlanRepository extends DataAccessFacade {

    private static final Logger logger = LoggerFactory.getLogger(JobOrderHourlyPlanRepository.class);
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static JobOrderHourlyPlanRepository instance;
    
    private JobOrderHourlyPlanRepository() {}
    
    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static JobOrderHourlyPlanRepository getInstance() {
        if (instance == null) {
            instance = new JobOrderHourlyPlanRepository();
        }
        return instance;
    }
    
    
    /**
     * Returns the rows of one operation in one shift, sorted by range start. If a SQLException
     * occurs, the list holds only the rows mapped before the failure, which may be none. A null
     * shiftStartDate throws NullPointerException, which is not caught here.
     */
    public List<JobOrderHourlyPlanDto> findByJobOrderOperationAndShift(
            int jobOrderOperationId, 
            Date shiftStartDate) {
        
        logger.trace("JobOrderHourlyPlanRepository | findByJobOrderOperationAndShift | Level - 1 jobOrderOperationId={} shiftStartDate={}", 
            jobOrderOperationId, shiftStartDate);
        
        List<JobOrderHourlyPlanDto> result = new ArrayList<>();
        
        String sql = "SELECT job_order_hourly_plan_id, job_order_operation_id, job_order_id, "
                + "workstation_id, SHIFT_ID, SHIFT_START_DATE, SHIFT_END_DATE, "
                + "RANGE_START, RANGE_END, planned_quantity, good_quantity, "
                + "scrap_quantity, rework_quantity, PLANNED_STOP_DURATION "
                + "FROM tbl_job_order_hourly_plan "
                + "WHERE job_order_operation_id = ? AND SHIFT_START_DATE = ? "
                + "ORDER BY RANGE_START ASC";
        
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, jobOrderOperationId);
            // SHIFT_START_DATE is matched by equality, so the Date passed in must equal the stored
            // shift start to the millisecond, or no rows come back.
            stm.setTimestamp(2, new java.sql.Timestamp(shiftStartDate.getTime()));
            
            rs = stm.executeQuery();
            
            while (rs.next()) {
                JobOrderHourlyPlanDto dto = new JobOrderHourlyPlanDto();
                dto.setJobOrderOperationId(rs.getInt("job_order_operation_id"));
                dto.setJobOrderId(rs.getInt("job_order_id"));
                dto.setWorkstationId(rs.getInt("workstation_id"));
                dto.setShiftId(rs.getInt("SHIFT_ID"));
                dto.setShiftStartDate(rs.getTimestamp("SHIFT_START_DATE"));
                dto.setShiftEndDate(rs.getTimestamp("SHIFT_END_DATE"));
                dto.setRangeStart(rs.getTimestamp("RANGE_START"));
                dto.setRangeEnd(rs.getTimestamp("RANGE_END"));
                dto.setPlannedQuantity(rs.getDouble("planned_quantity"));
                dto.setGoodQuantity(rs.getDouble("good_quantity"));
                dto.setScrapQuantity(rs.getDouble("scrap_quantity"));
                dto.setReworkQuantity(rs.getDouble("rework_quantity"));
                dto.setPlannedStopDuration(rs.getLong("PLANNED_STOP_DURATION"));
                
                result.add(dto);
            }
            
            logger.trace("JobOrderHourlyPlanRepository | findByJobOrderOperationAndShift | Level - 2 found {} records", result.size());
            
        } catch (SQLException e) {
            logger.error("JobOrderHourlyPlanRepository | findByJobOrderOperationAndShift | Level - 3 SQL error", e);
        } finally {
            // Runs on success and on failure, and also handles the statement or result set still
            // being null when the connection failed.
            DbUtils.closeQuietly(con, stm, rs);
        }
        
        return result;
    }
    
    
    /**
     * Replaces rather than adds to the actual figures of the row whose range contains recordDate.
     * The match is half-open: a recordDate of 10:00:00 hits the 10:00–11:00 row, not the
     * 09:00–10:00 one. The return is false both when no range covers recordDate and on a SQL
     * error, so a caller cannot tell the two apart.
     */
    public boolean updateQuantities(
            int jobOrderOperationId,
            Date shiftStartDate,
            Date recordDate,
            double goodQuantity,
            double scrapQuantity,
            double reworkQuantity,
            long plannedStopDuration,
            long unplannedStopDuration) {
        
        logger.trace("JobOrderHourlyPlanRepository | updateQuantities | Level - 1 jobOrderOperationId={} recordDate={}", 
            jobOrderOperationId, recordDate);
        
        // The plannedStopDuration argument is written to actual_planned_stop_duration.
        // PLANNED_STOP_DURATION, the value set at insert time, is left unchanged.
        String sql = "UPDATE tbl_job_order_hourly_plan "
                + "SET good_quantity = ?, "
                + "    scrap_quantity = ?, "
                + "    rework_quantity = ?, "
                + "    actual_planned_stop_duration = ?, "
                + "    actual_unplanned_stop_duration = ?, "
                + "    UPDATE_DATE = ? "
                + "WHERE job_order_operation_id = ? "
                + "AND SHIFT_START_DATE = ? "
                + "AND ? >= RANGE_START AND ? < RANGE_END";
        
        Connection con = null;
        PreparedStatement stm = null;
        
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            
            // Aquí usamos tiempo real del sistema para UPDATE_DATE
            java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
            // A null recordDate or shiftStartDate throws NullPointerException here, which the
            // SQLException handler does not catch. The finally block still returns the connection.
            java.sql.Timestamp recordTimestamp = new java.sql.Timestamp(recordDate.getTime());
            java.sql.Timestamp shiftTimestamp = new java.sql.Timestamp(shiftStartDate.getTime());
            
            stm.setDouble(1, goodQuantity);
            stm.setDouble(2, scrapQuantity);
            stm.setDouble(3, reworkQuantity);
            stm.setLong(4, plannedStopDuration);
            stm.setLong(5, unplannedStopDuration);
            stm.setTimestamp(6, now);
            stm.setInt(7, jobOrderOperationId);
            stm.setTimestamp(8, shiftTimestamp);
            stm.setTimestamp(9, recordTimestamp);  // recordDate >= RANGE_START
            stm.setTimestamp(10, recordTimestamp); // recordDate < RANGE_END
            
            int rowsAffected = stm.executeUpdate();
            
            logger.trace("JobOrderHourlyPlanRepository | updateQuantities | Level - 2 updated {} rows", rowsAffected);
            
            // Every row matching the operation, shift and range is updated, and any count above
            // zero counts as success.
            return rowsAffected > 0;
            
        } catch (SQLException e) {
            logger.error("JobOrderHourlyPlanRepository | updateQuantities | Level - 3 SQL error", e);
            return false;
        } finally {
            // This method opens no result set, so null is passed in its place.
            DbUtils.closeQuietly(con, stm, null);
        }
    }
    
    
    /**
     * Sums the actuals of every row for the operation across all shifts, since there is no shift
     * filter, whose range ends at or before currentRecordDate. For example, with currentRecordDate
     * at 10:20, the ranges 08:00–09:00 and 09:00–10:00 are included, but 10:00–11:00 is not,
     * because it ends at 11:00.
     */
    public ProductionTotalsDto calculatePreviousRangesQuantities(
            int jobOrderOperationId,
            Date currentRecordDate) {
        
        logger.trace("JobOrderHourlyPlanRepository | calculatePreviousRangesQuantities | Level - 1 jobOrderOperationId={}", jobOrderOperationId);
        
        // An aggregate with no GROUP BY yields exactly one row even when nothing matches. COALESCE
        // turns the resulting NULL sums into 0, so the no-match case reads as zeros rather than
        // NULL.
        String sql = "SELECT "
                + "COALESCE(SUM(good_quantity), 0) as total_good, "
                + "COALESCE(SUM(scrap_quantity), 0) as total_scrap, "
                + "COALESCE(SUM(rework_quantity), 0) as total_rework, "
                + "COALESCE(SUM(actual_planned_stop_duration), 0) as total_planned_stop, "
                + "COALESCE(SUM(actual_unplanned_stop_duration), 0) as total_unplanned_stop "
                + "FROM tbl_job_order_hourly_plan "
                + "WHERE job_order_operation_id = ? "
                + "AND RANGE_START < ? "
                + "AND RANGE_END <= ?";
        
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            
            java.sql.Timestamp recordTimestamp = new java.sql.Timestamp(currentRecordDate.getTime());
            
            stm.setInt(1, jobOrderOperationId);
            stm.setTimestamp(2, recordTimestamp);
            stm.setTimestamp(3, recordTimestamp);
            
            rs = stm.executeQuery();
            
            // Because of the single aggregate row, this branch runs whenever the query succeeds.
            if (rs.next()) {
                ProductionTotalsDto dto = new ProductionTotalsDto();
                dto.setTotalGoodQuantity(rs.getDouble("total_good"));
                dto.setTotalScrapQuantity(rs.getDouble("total_scrap"));
                dto.setTotalReworkQuantity(rs.getDouble("total_rework"));
                dto.setTotalPlannedStopDuration(rs.getLong("total_planned_stop"));
                dto.setTotalUnplannedStopDuration(rs.getLong("total_unplanned_stop"));
                
                logger.trace("JobOrderHourlyPlanRepository | calculatePreviousRangesQuantities | Level - 2 good={} scrap={} rework={} plannedStop={} unplannedStop={}",
                    dto.getTotalGoodQuantity(), dto.getTotalScrapQuantity(), dto.getTotalReworkQuantity(), 
                    dto.getTotalPlannedStopDuration(), dto.getTotalUnplannedStopDuration());
                
                return dto;
            }
            
        } catch (SQLException e) {
            logger.error("JobOrderHourlyPlanRepository | calculatePreviousRangesQuantities | Level - 3 SQL error", e);
        } finally {
            DbUtils.closeQuietly(con, stm, rs);
        }
        
        // Reached after a SQLException. It returns a newly constructed ProductionTotalsDto instead
        // of null, so callers do not need a null check.
        return new ProductionTotalsDto();
    }
    
    
    /**
     * Inserts the row for the clock hour containing recordDate, storing the given planned quantity
     * with every actual figure set to zero. It returns false on a SQL error or when no row was
     * inserted.
     */
    public boolean insertNewHourlyPlanRecord(
            int jobOrderOperationId,
            int jobOrderId,
            int workstationId,
            int shiftId,
            Date shiftStartDate,
            Date shiftEndDate,
            double plannedQuantity,
            Date recordDate) {
        
        logger.trace("JobOrderHourlyPlanRepository | insertNewHourlyPlanRecord | Level - 1 jobOrderOperationId={} recordDate={}", 
            jobOrderOperationId, recordDate);
        
        // Calcular rango horario basado en recordDate
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance uses the JVM's default time zone, so the hour boundaries follow
        // that zone's clock.
        cal.setTime(recordDate);
        
        // Set minutes, seconds, milliseconds to 0
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Truncates to the start of the hour. For example, 10:37:12.450 becomes 10:00:00.000.
        cal.set(Calendar.MILLISECOND, 0);
        
        java.sql.Timestamp rangeStart = new java.sql.Timestamp(cal.getTimeInMillis());
        
        // Agregar 1 hora para el fin del rango
        cal.add(Calendar.HOUR_OF_DAY, 1);
        // Completes the range used by the half-open match in updateQuantities. Continuing the
        // example, the end is 11:00:00.000.
        java.sql.Timestamp rangeEnd = new java.sql.Timestamp(cal.getTimeInMillis());
        
        logger.trace("JobOrderHourlyPlanRepository | insertNewHourlyPlanRecord | Level - 2 rangeStart={} rangeEnd={}", rangeStart, rangeEnd);
        
        // The 17 columns line up with nine placeholders, then six literal zeros, then two
        // placeholders. The zeros are good, scrap and rework quantity, PLANNED_STOP_DURATION, and
        // the two actual stop durations.
        String sql = "INSERT INTO tbl_job_order_hourly_plan ("
                + "job_order_operation_id, job_order_id, workstation_id, SHIFT_ID, "
                + "SHIFT_START_DATE, SHIFT_END_DATE, RANGE_START, RANGE_END, "
                + "planned_quantity, good_quantity, scrap_quantity, rework_quantity, "
                + "PLANNED_STOP_DURATION, actual_planned_stop_duration, actual_unplanned_stop_duration, "
                + "CREATE_DATE, UPDATE_DATE"
                + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0, 0, 0, ?, ?)";
        
        Connection con = null;
        PreparedStatement stm = null;
        
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            
            // Usar tiempo actual real para CREATE_DATE y UPDATE_DATE
            java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
            
            stm.setInt(1, jobOrderOperationId);
            stm.setInt(2, jobOrderId);
            stm.setInt(3, workstationId);
            stm.setInt(4, shiftId);
            stm.setTimestamp(5, new java.sql.Timestamp(shiftStartDate.getTime()));
            stm.setTimestamp(6, new java.sql.Timestamp(shiftEndDate.getTime()));
            stm.setTimestamp(7, rangeStart);
            stm.setTimestamp(8, rangeEnd);
            stm.setDouble(9, plannedQuantity);
            // CREATE_DATE and UPDATE_DATE receive the same instant, so a newly inserted row shows
            // equal create and update times until updateQuantities changes UPDATE_DATE.
            stm.setTimestamp(10, now);
            stm.setTimestamp(11, now);
            
            int rowsAffected = stm.executeUpdate();
            
            logger.trace("JobOrderHourlyPlanRepository | insertNewHourlyPlanRecord | Level - 3 inserted {} rows", rowsAffected);
            
            return rowsAffected > 0;
            
        } catch (SQLException e) {
            logger.error("JobOrderHourlyPlanRepository | insertNewHourlyPlanRecord | Level - 4 SQL error", e);
            // The error is logged and reported as false, the same result as an insert that
            // affected no rows.
            return false;
        } finally {
            DbUtils.closeQuietly(con, stm, null);
        }
    }
}
