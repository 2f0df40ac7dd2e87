/*
 * Reads shift and factory-calendar rows for the plant or workstation held in the shared AppContext
 * and maps them into ShiftInfo and WorkDayDto objects. One lazily created instance serves every
 * caller. Each method borrows its own pooled connection, runs one prepared query and closes the
 * connection, statement and result set in finally. getShiftCount and getShiftsInPaging2 use the
 * same filter (active, current plant, NORMAL type, no schedule simulation), so a caller can size a
 * pager from the count and then fetch pages. Most methods log failures and return 0 or a list,
 * while the two working-day readers let SQL errors reach the caller.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.dto.shopfloor.WorkDayDto;
import com.bellerel.enums.ShiftTypeEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.dbutils.DbUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShiftDao extends DataAccessFacade {

    Logger logger = LoggerFactory.getLogger(ShiftDao.class);

    /**
     * Captured once when the singleton is built; plant and workstation ids are read from it on
     * every call rather than cached here.
     */
    AppContext context = AppContext.getInstance();

    /**
     * 24-hour hour:minute pattern used only by getShiftsInPaging2; no time zone is set, so it
     * formats in the JVM default zone.
     */
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public static ShiftDao instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor makes this the only way to obtain one.
     */
    public static ShiftDao getInstance() {
        if (instance == null) {
            instance = new ShiftDao();
        }
        return instance;
    }

    private ShiftDao() {
    }

    /**
     * Returns the number of active NORMAL shifts of the current plant outside any schedule
     * simulation. 0 comes back with no DB connection, when the query fails (the error is only
     * logged) and when there are no rows, so a caller cannot tell these cases apart.
     */
    public int getShiftCount() {
        int count = 0;
        if (!context.isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        // This WHERE clause matches the one in getShiftsInPaging2; if the two differ, the total
        // and the pages disagree.
        String sql = "SELECT count(*) FROM TBL_SHIFTS where ACTIVE = 1 and plant_id = ? and SHIFT_TYPE = ? and schedule_simulation_id is null";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, context.getPlantId());
            stm.setString(2, ShiftTypeEnum.NORMAL.getMessage());
            rs = stm.executeQuery();
            // count(*) yields a single row, so the if only guards against an empty result set.
            if (rs.next()) {
                count = rs.getInt(1);
            }
        } catch (Exception e) {
            logger.error("getShiftCount(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getShiftCount() final block", e);
            }
        }
        return count;
    }

    /**
     * Fetches one page of the shifts counted by getShiftCount, sorted by sortField (SHIFT_ID when
     * null) in either direction, with start and size handed to buildPagedQuery. Times come back as
     * "HH:mm" strings, and a NULL time leaves that field unset. Returns an empty list when
     * disconnected.
     */
    public List<ShiftInfo> getShiftsInPaging2(int start, int size, String sortField, boolean sortDescending) {
        List<ShiftInfo> shiftDtoList = new ArrayList<>();
        logger.info("getShiftsInPaging(startIndex={},size={},sortField={},descending={}) called",
                start, size, sortField, sortDescending);
        if (!context.isDbConnection()) {
            logger.error("Not connected to DB!");
            return shiftDtoList;
        }

        // The column list has no SELECT keyword; it is a fragment that buildPagedQuery combines
        // with orderBy and the paging values into the statement that is prepared. Placeholder 1 is
        // the plant id, 2 the shift type.
        String sql = " s.SHIFT_ID, s.START_TIME, s.END_TIME, s.SHIFT_NAME, s.SHIFT_NO "
                + "FROM TBL_SHIFTS s " + " WHERE s.ACTIVE = 1 and plant_id = ? and SHIFT_TYPE = ? and schedule_simulation_id is null";
        String orderBy = "";

        if (sortField == null) {
            sortField = "SHIFT_ID";
        }

        // sortField goes into the SQL text as given, so it must be a column this query can order
        // by, such as SHIFT_NAME.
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
            stm.setInt(1, context.getPlantId());
            stm.setString(2, ShiftTypeEnum.NORMAL.getMessage());
            rs = stm.executeQuery();
            while (rs.next()) {
                ShiftInfo shiftDto = new ShiftInfo();
                shiftDto.setShiftId(rs.getInt("SHIFT_ID"));
                shiftDto.setName(rs.getString("SHIFT_NAME"));
                String startTimeRaw = rs.getString("START_TIME");
                String endTimeRaw = rs.getString("END_TIME");
                // Joda parses the text as an ISO local time such as "08:30" or "08:30:00"; text in
                // any other form throws, the catch logs it, and the rows added before that point
                // are still returned.
                LocalTime startTime = startTimeRaw != null ? new LocalTime(startTimeRaw) : null;
                LocalTime endTime = endTimeRaw != null ? new LocalTime(endTimeRaw) : null;
                if (startTime != null) {
                    // The time is pinned to today in UTC and then printed by timeFormat in the JVM
                    // default zone. With a default zone of UTC+2, a stored 08:30 is shown as
                    // 10:30, while a UTC default keeps 08:30; the offset is today's, so it can
                    // shift across daylight-saving changes.
                    DateTime startDateUtc = startTime.toDateTimeToday(DateTimeZone.UTC);
                    String startTimeStr = timeFormat.format(startDateUtc.toDate());
                    shiftDto.setStartTime(startTimeStr);
                }
                if (endTime != null) {
                    DateTime endDateUtc = endTime.toDateTimeToday(DateTimeZone.UTC);
                    String endTimeStr = timeFormat.format(endDateUtc.toDate());
                    shiftDto.setEndTime(endTimeStr);
                }

                shiftDtoList.add(shiftDto);
            }
        } catch (Exception e) {
            logger.error("getShiftsInPaging(), sql={}", sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getShiftsInPaging() final block", e);
            }
        }
        return shiftDtoList;
    }

    /**
     * Lists working days from the plant's active default calendar: active detail rows with workday
     * > 0 for the current plant. There is no connection check and no catch, so an SQLException
     * from the pool or the query reaches the caller; only errors while closing are logged.
     */
    public List<WorkDayDto> getPlantWorkingDays() throws SQLException {
        List<WorkDayDto> factoryCalenders = new ArrayList<>();

        String sql = "select fcd.* from tbl_factory_calendar_details fcd "
                + "inner join tbl_factory_calendars fc on fc.factory_calender_id=fcd.factory_calender_id  "
                + "where fc.ACTIVE = 1 and fcd.ACTIVE = 1 and plant_id = ? and fcd.workday>0 and fc.default_calendar=1";
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, context.getPlantId());
            rs = stm.executeQuery();
            while (rs.next()) {
                WorkDayDto shiftDto = new WorkDayDto();
                shiftDto.setWorkday(rs.getBoolean("workday"));
                // workday_name must be an English day name in any letter case, e.g. "Monday"
                // becomes MONDAY. Other text throws IllegalArgumentException, a NULL name throws
                // NullPointerException, and either ends the method.
                shiftDto.setDayOfWeek(DayOfWeek.valueOf(rs.getString("workday_name").toUpperCase(Locale.ROOT)));
                shiftDto.setStartTime(rs.getTimestamp("start_time"));
                shiftDto.setEndTime(rs.getTimestamp("end_time"));
                factoryCalenders.add(shiftDto);
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getPlantWorkingDays() final block", e);
            }
        }
        return factoryCalenders;
    }

    /**
     * Maps rows the same way as getPlantWorkingDays, but finds the calendar through the current
     * workstation's active, non-simulation capacity rows. It checks neither workday > 0 nor
     * default_calendar, so days with workday 0 come back with workday false. A calendar linked by
     * two capacity rows returns each detail row twice.
     */
    public List<WorkDayDto> getWorkstationWorkingDays() throws SQLException {
        List<WorkDayDto> factoryCalenders = new ArrayList<>();

        String sql = "select fcd.* from tbl_factory_calendar_details fcd " 
                + " inner join tbl_factory_calendars fc on fc.factory_calender_id=fcd.factory_calender_id " 
                + " inner join tbl_workstation_capacities cap " 
                + " on fc.factory_calender_id=cap.factory_calendar_Id "
                + " where fc.ACTIVE = 1 and fcd.active=1 "
                + "and cap.workstation_id=? and cap.active=1 and cap.schedule_simulation_id is null";
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, context.getWorkstationId());
            rs = stm.executeQuery();
            while (rs.next()) {
                WorkDayDto shiftDto = new WorkDayDto();
                shiftDto.setWorkday(rs.getBoolean("workday"));
                shiftDto.setDayOfWeek(DayOfWeek.valueOf(rs.getString("workday_name").toUpperCase(Locale.ROOT)));
                shiftDto.setStartTime(rs.getTimestamp("start_time"));
                shiftDto.setEndTime(rs.getTimestamp("end_time"));
                factoryCalenders.add(shiftDto);
            }
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getWorkstationWorkingDays() final block", e);
            }
        }
        return factoryCalenders;
    }

    /**
     * Returns every active, non-simulation shift of the current plant of any shift type, unlike
     * the paging pair, which keeps only NORMAL ones. Times are passed on as the raw database
     * strings, not reformatted to HH:mm. Returns an empty list when disconnected; on an error it
     * logs and returns the rows read so far.
     */
    public List<ShiftInfo> getAllShifts() {
        List<ShiftInfo> shifts = new ArrayList<>();
        if (!context.isDbConnection()) {
            logger.error("Not connected to DB!");
            return shifts;
        }

        String sql = "select SHIFT_ID, SHIFT_NAME, START_TIME, END_TIME, SHIFT_TYPE, WORKCENTER_ID from TBL_SHIFTS "
                + "where ACTIVE = 1 and plant_id = ? and schedule_simulation_id is null";

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, context.getPlantId());
            rs = stm.executeQuery();
            while (rs.next()) {
                ShiftInfo shiftDto = new ShiftInfo();
                shiftDto.setShiftId(rs.getInt("SHIFT_ID"));
                shiftDto.setName(rs.getString("SHIFT_NAME"));
                shiftDto.setStartTime(rs.getString("START_TIME"));
                shiftDto.setEndTime(rs.getString("END_TIME"));
                shiftDto.setShiftType(ShiftTypeEnum.fromText(rs.getString("SHIFT_TYPE")));
                // A NULL WORKCENTER_ID arrives as 0 from getInt.
                shiftDto.setWorkCenterId(rs.getInt("WORKCENTER_ID"));

                shifts.add(shiftDto);
            }
        } catch (Exception e) {
            logger.error("getAllShifts(), sql={}", sql, e);
        } finally {
            // Each resource is closed in its own try, so a failure closing the result set still
            // lets the statement and connection close.
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception ex) {
                logger.error("Error closing ResultSet", ex);
            }
            try {
                if (stm != null) {
                    stm.close();
                }
            } catch (Exception ex) {
                logger.error("Error closing PreparedStatement", ex);
            }
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                logger.error("Error closing Connection", ex);
            }
        }

        return shifts;
    }
}
