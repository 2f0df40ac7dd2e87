/*
 * Reads the newest power-consumption row per workstation and writes batches of energy readings
 * into the same table, through a single shared instance. Both public operations first check the
 * application-wide database flag, then borrow a connection from the pool, run one prepared
 * statement and always close the connection in a finally block. Reads turn each result row into an
 * EnergyDto keyed by workstation id. Writes build one 52-column insert and bind each map entry's
 * values in the same fixed order as the column list. SQL errors are logged and rethrown to the
 * caller rather than swallowed.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dto2.EnergyDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnergyConsumptionRepository {

    private static final Logger logger = LoggerFactory.getLogger(EnergyConsumptionRepository.class);
    /**
     * Declared volatile so that a thread which sees a non-null reference in the unlocked check
     * also sees a fully constructed object.
     */
    private static volatile EnergyConsumptionRepository instance;

    private EnergyConsumptionRepository() {
    }

    /**
     * Uses double-checked locking: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both passed the outer test from each creating one.
     */
    public static EnergyConsumptionRepository getInstance() {
        if (instance == null) {
            synchronized (EnergyConsumptionRepository.class) {
                if (instance == null) {
                    instance = new EnergyConsumptionRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Fills the caller's map in place and returns it, so entries already present for workstations
     * with no rows are left untouched. A null map is replaced by a new one. Throws if the database
     * flag is off, even when the id list is empty.
     */
    public ConcurrentHashMap<Integer, EnergyDto> fetchLastEnergyData(
            List<Integer> workstationIds,
            ConcurrentHashMap<Integer, EnergyDto> resultMap) throws SQLException {

        if (resultMap == null) {
            resultMap = new ConcurrentHashMap<>();
        }

        // Runs before the empty-list check, so a disconnected state is reported as an error rather
        // than as an empty result.
        ensureConnected();

        if (workstationIds == null || workstationIds.isEmpty()) {
            logger.warn("EnergyConsumptionRepository | getLastEnergyDataForAllWorkstations | " +
                    "Level - 1. Workstation ID list empty");
            return resultMap;
        }

        Connection connection = null;

        try {

            StringBuilder queryBuilder = new StringBuilder();

            queryBuilder.append("SELECT t.* FROM ( ");
            // ROW_NUMBER restarts at 1 for each WORKSTATION_ID and counts from the newest
            // create_date, so keeping rn = 1 returns exactly one row, the latest, per workstation.
            // Workstations with no rows in the table return nothing and get no map entry.
            queryBuilder.append("  SELECT *, ROW_NUMBER() OVER (PARTITION BY WORKSTATION_ID ORDER BY create_date DESC) AS rn ");
            queryBuilder.append("  FROM tbl_power_consumption_cost ");
            queryBuilder.append("  WHERE WORKSTATION_ID IN (");

            // One placeholder per id: for ids [3, 7] this yields "?,?" and the clause becomes
            // WHERE WORKSTATION_ID IN (?,?). A repeated id adds a repeated placeholder but still
            // matches the same rows.
            String placeholders = String.join(",", Collections.nCopies(workstationIds.size(), "?"));
            queryBuilder.append(placeholders);
            queryBuilder.append(") ");
            queryBuilder.append(") t WHERE t.rn = 1");

            connection = ConnectionPool.getConnection();

            if (connection == null) {
                logger.error("EnergyConsumptionRepository | getLastEnergyDataForAllWorkstations | " +
                        "Level - 2. Connection null");
                throw new SQLException("Database connection failed");
            }

            try (PreparedStatement ps = connection.prepareStatement(queryBuilder.toString())) {
                // JDBC parameter indexes start at 1, and they are bound in list order to match the
                // placeholders.
                int idx = 1;
                for (Integer id : workstationIds) {
                    ps.setInt(idx++, id);
                }

                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        EnergyDto dto = new EnergyDto();
                        mapRow(rs, dto);
                        int workstationId = rs.getInt("WORKSTATION_ID");
                        // put overwrites any entry already held for this workstation, so the
                        // newest row from this query replaces older data in the map.
                        resultMap.put(workstationId, dto);
                    }
                }
            }

            logger.info("EnergyConsumptionRepository | getLastEnergyDataForAllWorkstations | " +
                    "Level - 3. Fetched last energy data for {} workstations", resultMap.size());

        } catch (SQLException e) {
            logger.error("EnergyConsumptionRepository | getLastEnergyDataForAllWorkstations | " +
                    "Level - 4. SQL error: {}", e.getMessage(), e);
            throw e;
        } finally {
            // Runs on success and on failure, so the pooled connection is released even when the
            // query throws.
            closeConnection(connection);
        }

        return resultMap;
    }

    /**
     * getDouble returns 0 for SQL NULL, so missing measurements arrive as 0.0 rather than null.
     * Only the columns listed here are read, even though the query selects all of them.
     */
    private void mapRow(ResultSet rs, EnergyDto dto) throws SQLException {
        dto.setWorkstationId(rs.getInt("WORKSTATION_ID"));
        // Joda's DateTime treats a null argument as the current instant, so a NULL create_date
        // becomes "now".
        dto.setCreateDate(new DateTime(rs.getTimestamp("create_date")));
        dto.setActiveEnergyImport(rs.getDouble("active_energy_import"));
        dto.setInductiveReactiveEnergyImport(rs.getDouble("inductive_reactive_energy_import"));
        dto.setActivePower(rs.getDouble("active_power"));
        dto.setResultantReactivePower(rs.getDouble("reactive_power"));
        dto.setGoodQuantity(rs.getDouble("good_quantity"));
        dto.setScrapQuantity(rs.getDouble("scrap_quantity"));
        dto.setReworkQuantity(rs.getDouble("rework_quantity"));
        dto.setEnergyCost(rs.getDouble("energy_cost"));
        dto.setResultantApparentPower(rs.getDouble("apparent_power"));
    }

    /**
     * The column order here defines the parameter indexes used by bindInsertParams. Adding,
     * removing or reordering a column requires the same change there and in the count of ? marks.
     * There are 52 columns and 22 + 30 = 52 placeholders.
     */
    private String buildInsertQuery() {
        StringBuilder query = new StringBuilder();

        query.append("INSERT INTO tbl_power_consumption_cost (")

                .append("WORKSTATION_ID, ")
                .append("JOB_ORDER_ID, ")

                .append("create_date, ")

                .append("UNIT_PRICE, ") // energy_unit_price

                .append("inductive_reactive_energy_import, ")
                .append("active_power, ")
                .append("energy_cost, ")
                .append("machine_state, ")

                .append("equipment_id, ")
                .append("active_energy_import, ") // Active Energy Consumed
                .append("reactive_power, ") // Reactive Energy Consumed
                .append("power_factor, ") // Power Factor

                .append("voltage_1, ")  // Phase Voltages
                .append("voltage_2, ")
                .append("voltage_3, ")

                .append("current_1, ")  // Phase Currents
                .append("current_2, ")
                .append("current_3, ")

                .append("last_reset_date, ")

                .append("shift_id, ")
                .append("shift_start_date, ")

                .append("energy_cost_unit, ")
                .append("energy_consumption_unit, ")

                .append("good_quantity, ")
                .append("scrap_quantity, ")
                .append("rework_quantity, ")

                .append("apparent_power, ")
                .append("inductive_power, ")
                .append("capacitive_power, ")

                .append("apparent_energy, ")

                .append("capacitive_reactive_energy_import, ")

                .append("active_energy_export, ")
                .append("inductive_reactive_energy_export, ")
                .append("capacitive_reactive_energy_export, ")

                .append("active_energy_import_in_range, ")
                .append("inductive_reactive_energy_import_in_range, ")

                .append("active_power_in_range, ")
                .append("reactive_power_in_range, ")

                .append("good_quantity_in_range, ")
                .append("scrap_quantity_in_range, ")
                .append("rework_quantity_in_range, ")

                .append("cost_in_range, ")

                .append("apparent_power_in_range, ")

                .append("range_start, ")
                .append("range_end, ")

                .append("active_energy_unit, ")
                .append("reactive_energy_unit, ")
                .append("current_unit, ")
                .append("voltage_unit, ")
                .append("reactive_power_unit, ")
                .append("active_power_unit, ")
                .append("apparent_power_unit) ")


                .append("VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
                .append("?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

        return query.toString();
    }

    /**
     * Sends every map entry in one JDBC batch with a single executeBatch call. SQL failures are
     * rethrown unchanged. Any other exception, such as a null create date in a DTO, is wrapped in
     * a RuntimeException. A null or empty map is only logged, after the connection-flag check.
     */
    public void insertBatch(Map<Integer, EnergyDto> workstationEnergyMap) throws SQLException {
        ensureConnected();
        if (workstationEnergyMap == null || workstationEnergyMap.isEmpty()) {
            logger.warn("No data to insert in batch");
            return;
        }

        Connection connection = null;
        try {
            String query = buildInsertQuery();
            connection = ConnectionPool.getConnection();
            if (connection == null) {
                logger.error("Connection null, batch of {} energy records not inserted", workstationEnergyMap.size());
                throw new SQLException("Database connection failed");
            }
            if (connection != null) {
                try (PreparedStatement ps = connection.prepareStatement(query)) {
                    for (Map.Entry<Integer, EnergyDto> entry : workstationEnergyMap.entrySet()) {
                        EnergyDto dto = entry.getValue();
                        // The map key, not the DTO's own workstation id, is written to
                        // WORKSTATION_ID.
                        bindInsertParams(ps, entry.getKey(), dto);
                        ps.addBatch();
                    }
                    ps.executeBatch();
                    logger.info("Successfully inserted batch of {} energy records", workstationEnergyMap.size());
                }
            }
        } catch (SQLException e) {
            logger.error("SQL error inserting batch in-range energy data: {}", e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error("Error inserting batch in-range energy data: {}", e.getMessage(), e);
            throw new RuntimeException("Batch insert in-range failed", e);
        } finally {
            closeConnection(connection);
        }
    }

    /**
     * Index n binds the n-th column of buildInsertQuery. getCreateDate must be non-null because
     * getMillis is called on it unconditionally. The shift and range dates map null to a SQL NULL
     * timestamp. setObject lets null wrapper values become SQL NULL.
     */
    private void bindInsertParams(PreparedStatement ps, int workstationId, EnergyDto dto) throws SQLException {
        ps.setInt(1, workstationId);
        ps.setObject(2, dto.getJobOrderId());
        ps.setTimestamp(3, new Timestamp(dto.getCreateDate().getMillis()));
        // The unit price and consumption unit come from the global AppContext at bind time, not
        // from the DTO, so every row in a batch gets the current global values.
        ps.setObject(4, AppContext.getInstance().getEnergyUnitPrice());
        ps.setObject(5, dto.getInductiveReactiveEnergyImport());
        ps.setObject(6, dto.getActivePower());
        ps.setObject(7, dto.getEnergyCost());
        // machine_state is always written as NULL by this insert.
        ps.setString(8, null);
        ps.setObject(9, dto.getEquipmentId());
        ps.setObject(10, dto.getActiveEnergyImport());
        ps.setObject(11, dto.getResultantReactivePower());
        ps.setObject(12, dto.getCosphi());
        ps.setObject(13, dto.getVoltagePhase1());
        ps.setObject(14, dto.getVoltagePhase2());
        ps.setObject(15, dto.getVoltagePhase3());
        ps.setObject(16, dto.getCurrentPhase1());
        ps.setObject(17, dto.getCurrentPhase2());
        ps.setObject(18, dto.getCurrentPhase3());
        ps.setObject(19, dto.getLastResetDate());
        ps.setObject(20, dto.getShiftId());
        ps.setTimestamp(21, dto.getShiftStartDate() != null ? new Timestamp(dto.getShiftStartDate().getMillis()) : null);
        ps.setString(22, dto.getEnergyCostUnit());
        ps.setString(23, AppContext.getInstance().getEnergyConsumptionUnit());
        ps.setObject(24, dto.getGoodQuantity());
        ps.setObject(25, dto.getScrapQuantity());
        ps.setObject(26, dto.getReworkQuantity());
        ps.setObject(27, dto.getResultantApparentPower());
        ps.setObject(28, dto.getInductivePower());
        ps.setObject(29, dto.getCapacitivePower());
        ps.setObject(30, dto.getApparentEnergy());
        ps.setObject(31, dto.getCapacitiveReactiveEnergyImport());
        ps.setObject(32, dto.getActiveEnergyExport());
        ps.setObject(33, dto.getInductiveReactiveEnergyExport());
        ps.setObject(34, dto.getCapacitiveReactiveEnergyExport());
        ps.setObject(35, dto.getActiveEnergyImportInRange());
        ps.setObject(36, dto.getInductiveReactiveEnergyImportInRange());
        ps.setObject(37, dto.getActivePowerInRange());
        ps.setObject(38, dto.getReactivePowerInRange());
        ps.setObject(39, dto.getGoodQuantityInRange());
        ps.setObject(40, dto.getScrapQuantityInRange());
        ps.setObject(41, dto.getReworkQuantityInRange());
        ps.setObject(42, dto.getCostInRange());
        ps.setObject(43, dto.getApparentPowerInRange());
        ps.setTimestamp(44, dto.getRangeStartDate() != null ? new Timestamp(dto.getRangeStartDate().getMillis()) : null);
        ps.setTimestamp(45, dto.getRangeEndDate() != null ? new Timestamp(dto.getRangeEndDate().getMillis()) : null);
        ps.setObject(46, dto.getActiveEnergyConsumptionUnit());
        ps.setObject(47, dto.getReactiveEnergyUnit());
        ps.setObject(48, dto.getCurrentUnit());
        ps.setObject(49, dto.getVoltageUnit());
        ps.setObject(50, dto.getReactivePowerUnit());
        ps.setObject(51, dto.getActivePowerUnit());
        ps.setObject(52, dto.getApparentPowerUnit());
    }

    /**
     * Relies only on the AppContext flag; it does not open or test a real connection, so a later
     * getConnection can still return null.
     */
    private void ensureConnected() throws SQLException {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            throw new SQLException("DB not connected");
        }
    }

    /**
     * A failure to close is logged as a warning and not thrown, so it cannot replace an exception
     * already propagating from the try block.
     */
    private void closeConnection(Connection connection) {
        try {
            if (connection != null && !connection.isClosed()) {
                connection.close();
            }
        } catch (SQLException e) {
            logger.warn("Error closing connection: {}", e.getMessage());
        }
    }

}
