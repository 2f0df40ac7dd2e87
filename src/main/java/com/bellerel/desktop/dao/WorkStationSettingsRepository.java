/*
 * Reads and writes per-workstation screen settings rows in tbl_workstation_settings through pooled
 * JDBC connections, behind a lazily created singleton. The two workstation loaders copy each
 * mapped row into the shared AppContext.workStationSettingMap, keyed by workstation id, and return
 * nothing. The panel loader hands its row back to the caller without caching it. saveOrUpdate
 * counts matching rows first, then either updates the row, stamping the logged-in employee as
 * updater, or inserts a new one. The loaders check the application's DB connection flag before
 * taking a connection, each method that takes a connection closes it in finally, and failures are
 * logged and rethrown as RuntimeException.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.dto2.ScreenSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.service.AuthService;
import com.bellerel.dto.employee.PanelEmployeeDto;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkStationSettingsRepository {

    private static final Logger log = LoggerFactory.getLogger(WorkStationSettingsRepository.class);
    /**
     * Declared volatile so that a thread seeing a non-null instance in the unsynchronized first
     * check also sees a fully constructed object, as double-checked locking in getInstance
     * requires.
     */
    private static volatile WorkStationSettingsRepository instance;
    /**
     * Resolved once when the class initializes; checkDbConnection reads its connection flag on
     * every load.
     */
    private static final AppContext appState = AppContext.getInstance();

    private WorkStationSettingsRepository() {
        // Private constructor prevents instantiation
    }

    public static WorkStationSettingsRepository getInstance() {
        // Fast path: once the instance exists, calls return it without taking the lock.
        if (instance == null) {
            synchronized (WorkStationSettingsRepository.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null) {
                    instance = new WorkStationSettingsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Loads at most one row for the workstation and caches it in workStationSettingMap; nothing is
     * returned, so callers read the map afterwards. When no row matches or the pool yields no
     * connection, the map is left unchanged and no error is raised.
     */
    public void loadByWorkstationId(int workstationId) {
        ScreenSettings settings = null;
        // Called before the try, so its "DB not connected" RuntimeException reaches the caller
        // unwrapped, the catch blocks below do not log it again, and finally is never entered.
        checkDbConnection();
        Connection connection = null;
        try {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT * FROM tbl_workstation_settings WHERE workstation_id = ?");
            connection = ConnectionPool.getConnection();
            if (connection != null) {
                try (PreparedStatement ps = connection.prepareStatement(queryBuilder.toString())) {
                    ps.setInt(1, workstationId);
                    try (ResultSet rs = ps.executeQuery()) {
                        // Only the first row is read; if several rows share this workstation id,
                        // which one gets cached depends on the order the database returns them in.
                        if (rs.next()) {
                            settings = new ScreenSettings();
                            mapRow(rs, settings);
                            // Keyed by the id read back from the row, which equals the argument
                            // because the WHERE clause matched it; any existing entry for that id
                            // is replaced.
                            AppContext.workStationSettingMap.put(settings.getWorkstationId(), settings);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            // SQL errors are logged with their stack trace and rethrown unchecked, so callers
            // never have to declare SQLException.
            log.error("WorkStationSettingsRepository getByWorkstationId LEVEL-1 SQL error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings", e);
        } catch (Exception e) {
            // Any other failure, such as a runtime error from the pool or from mapRow, is wrapped
            // the same way.
            log.error("WorkStationSettingsRepository getByWorkstationId LEVEL-2 Error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings", e);
        } finally {
            // Runs on success and on both rethrow paths, so the borrowed connection is closed even
            // when the query fails.
            closeConnection(connection);
        }
    }

    /**
     * Loads settings for a batch of workstation ids in one IN query and caches every returned row
     * in workStationSettingMap. A null or empty list returns before the DB check, so it succeeds
     * even while disconnected. Ids with no row are simply absent from the map, and duplicate ids
     * get one placeholder each but match the same rows. A null element fails when setInt unboxes
     * it and surfaces as the wrapped RuntimeException.
     */
    public void loadByWorkstationIds(List<Integer> workstationIds) {
        ArrayList<ScreenSettings> settingsList = new ArrayList<>();
        if (workstationIds == null || workstationIds.isEmpty()) {
            return;
        }

        checkDbConnection();
        Connection connection = null;
        try {
            // One ? per id. For example, ids [4, 9, 12] give "?,?,?" and the clause IN (?,?,?), so
            // the values are still bound as parameters rather than spliced into the SQL.
            String placeholders = String.join(",", Collections.nCopies(workstationIds.size(), "?"));
            String query = "SELECT * FROM tbl_workstation_settings WHERE workstation_id IN (" + placeholders + ")";

            connection = ConnectionPool.getConnection();
            if (connection != null) {
                try (PreparedStatement ps = connection.prepareStatement(query)) {
                    for (int i = 0; i < workstationIds.size(); i++) {
                        // JDBC parameters are 1-based, so list index i binds to placeholder i + 1.
                        ps.setInt(i + 1, workstationIds.get(i));
                    }

                    try (ResultSet rs = ps.executeQuery()) {
                        while (rs.next()) {
                            ScreenSettings settings = new ScreenSettings();
                            mapRow(rs, settings);
                            settingsList.add(settings);
                            // If two rows carry the same workstation_id, the later row overwrites
                            // the earlier one in the map.
                            AppContext.workStationSettingMap.put(settings.getWorkstationId(), settings);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            log.error("WorkStationSettingsRepository getByWorkstationIdList LEVEL-1 SQL error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings for list", e);
        } catch (Exception e) {
            log.error("WorkStationSettingsRepository getByWorkstationIdList LEVEL-2 Error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings for list", e);
        } finally {
            closeConnection(connection);
        }
    }

    /**
     * Unlike the workstation loaders, returns the first matching row directly and leaves
     * workStationSettingMap untouched. Returns null when no row has this panel id or when the pool
     * gives no connection.
     */
    public ScreenSettings loadByPanelId(int panelId) {
        ScreenSettings settings = null;
        checkDbConnection();
        Connection connection = null;
        try {
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append("SELECT * FROM tbl_workstation_settings WHERE panel_id = ?");
            connection = ConnectionPool.getConnection();
            if (connection != null) {
                try (PreparedStatement ps = connection.prepareStatement(queryBuilder.toString())) {
                    ps.setInt(1, panelId);
                    try (ResultSet rs = ps.executeQuery()) {
                        if (rs.next()) {
                            settings = new ScreenSettings();
                            mapRow(rs, settings);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            log.error("WorkStationSettingsRepository getByPanelId LEVEL-1 SQL error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings", e);
        } catch (Exception e) {
            log.error("WorkStationSettingsRepository getByPanelId LEVEL-2 Error: {}", e.getMessage(), e);
            throw new RuntimeException("Error getting workstation settings", e);
        } finally {
            closeConnection(connection);
        }
        return settings;
    }

    /**
     * Writes one settings object as an insert or an update, using the same connection for the
     * existence check and for the write. A null connection from the pool makes the call do
     * nothing.
     */
    public void saveOrUpdate(ScreenSettings settings) {
        Connection connection = null;
        try {
            connection = ConnectionPool.getConnection();
            if (connection != null) {
                // The update is reached only when exists found a row, so at least one id is
                // non-null there. The update then targets the workstation id if set, else the
                // panel id, the same id that exists counted on.
                if (exists(connection, settings.getWorkstationId(), settings.getPanelId())) {
                    updateSettings(connection, settings);
                } else {
                    // Reached when no row matches and also when both ids are null; the insert then
                    // binds SQL NULL for each missing id.
                    insertSettings(connection, settings);
                }
            }
        } catch (SQLException e) {
            log.error("WorkStationSettingsRepository saveOrUpdate LEVEL-1 SQL error: {}", e.getMessage(), e);
            throw new RuntimeException("Error saving/updating workstation settings", e);
        } catch (Exception e) {
            // Also wraps the IOException from updateSettings when nobody is logged in, and the
            // IllegalArgumentException from buildUpdateQuery.
            log.error("WorkStationSettingsRepository saveOrUpdate LEVEL-2  Error: {}", e.getMessage(), e);
            throw new RuntimeException("Error saving/updating workstation settings", e);
        } finally {
            closeConnection(connection);
        }
    }

    /**
     * Counts rows that match the workstation id when it is set, else the panel id, the same id the
     * update filters on. Returns false without querying when both ids are null, which sends
     * saveOrUpdate to the insert path.
     */
    private boolean exists(Connection connection, Integer workstationId, Integer panelId) throws SQLException {
        // WHERE is appended up front; when both ids are null, the early return below discards this
        // unfinished query before it is prepared.
        StringBuilder queryBuilder = new StringBuilder("SELECT COUNT(*) FROM tbl_workstation_settings WHERE ");
        List<Object> parameters = new ArrayList<>();
        if (workstationId != null) {
            queryBuilder.append("workstation_id = ?");
            parameters.add(workstationId);
        }
        // Entered only when the workstation id is null, so parameters is still empty here and no
        // OR is added. For example, workstationId null with panelId 7 gives "WHERE panel_id = ?"
        // bound to 7, while workstationId 3 with panelId 7 gives only "WHERE workstation_id = ?".
        if (panelId != null && workstationId == null) {
            if (!parameters.isEmpty()) {
                queryBuilder.append(" OR ");
            }
            queryBuilder.append("panel_id = ?");
            parameters.add(panelId);
        }
        if (parameters.isEmpty()) {
            return false;
        }
        try (PreparedStatement ps = connection.prepareStatement(queryBuilder.toString())) {
            for (int i = 0; i < parameters.size(); i++) {
                Object param = parameters.get(i);
                // Both possible parameters are Integer, so each one is bound with an explicit
                // INTEGER type.
                if (param instanceof Integer) {
                    ps.setObject(i + 1, param, java.sql.Types.INTEGER);
                }
            }
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // COUNT(*) without GROUP BY yields one row; any count above zero, including
                    // several matching rows, counts as existing.
                    return rs.getInt(1) > 0;
                }
            }
        }

        return false;
    }

    /**
     * Requires a logged-in employee, checked before any SQL runs; without one, the IOException is
     * wrapped by saveOrUpdate's generic catch. The employee id is written into the caller's
     * settings object and stays set after the call.
     */
    private void updateSettings(Connection connection, ScreenSettings settings) throws SQLException, IOException {
        PanelEmployeeDto employee = AuthService.getInstance().getLoggedInEmployee(AppContext.getInstance().getMainFrame());
        if (employee == null) {
            throw new IOException("Please First Login To The System");
        }
        settings.setUpdateBy(employee.getEmployeeId());
        // Built before binding, so the WHERE column chosen here and the id bound as parameter 20
        // follow the same rule: workstation id first, panel id otherwise.
        String updateQuery = buildUpdateQuery(settings);
        try (PreparedStatement ps = connection.prepareStatement(updateQuery)) {
            bindUpdateParams(ps, settings);
            // The affected row count is only logged; zero updated rows is not treated as an error.
            int affectedRows = ps.executeUpdate();
            log.debug("WorkStationSettingsRepository updateSettings LEVEL-1 Updated settings for workstation {}: {} rows affected",
                    settings.getWorkstationId(), affectedRows);
        }
    }

    /**
     * Inserts without a login check. update_by and update_date are not among the inserted columns,
     * and create_date comes from the database's NOW().
     */
    private void insertSettings(Connection connection, ScreenSettings settings) throws SQLException {
        String insertQuery = buildInsertQuery();
        try (PreparedStatement ps = connection.prepareStatement(insertQuery)) {
            bindInsertParams(ps, settings);
            int affectedRows = ps.executeUpdate();
            log.debug("WorkStationSettingsRepository insertSettings LEVEL-1 Inserted settings for workstation {}: {} rows affected",
                    settings.getWorkstationId(), affectedRows);
        }
    }

    /**
     * Parameter order: the 14 flags take 1 to 14, update_date uses NOW() and takes none, update_by
     * is 15, the next four columns take 16 to 19, and the WHERE id is 20. bindUpdateParams must
     * follow this order exactly.
     */
    private String buildUpdateQuery(ScreenSettings settings) {
        StringBuilder query = new StringBuilder();
        query.append("UPDATE tbl_workstation_settings SET ")
                .append("filter_in_progress = ?, ")
                .append("filter_this_workstation = ?, ")
                .append("filter_this_panel = ?, ")
                .append("filter_all_job = ?, ")
                .append("filter_my_jobs = ?, ")
                .append("print_same_barcodes_all_in_one = ?, ")
                .append("print_label = ?, ")
                .append("use_same_barcode = ?, ")
                .append("stop_cause_workstation_selected = ?, ")
                .append("stop_cause_workcenter_selected = ?, ")
                .append("scrap_cause_workstation_selected = ?, ")
                .append("scrap_cause_workcenter_selected = ?, ")
                .append("rework_cause_workstation_selected = ?, ")
                .append("rework_cause_workcenter_selected = ?, ")
                .append("update_date = NOW(), ")
                .append("update_by = ?,")
                .append("use_multiple_barcodes_for_component = ?, ")
                .append("scrap_rework_calculation_wizard = ?, ")
                .append("default_orientation = ?, ")
                .append("auto_print_copy_count = ? ");
        // Same precedence as exists: a set workstation id wins even when a panel id is also
        // present.
        if (settings.getWorkstationId() != null) {
            query.append("WHERE workstation_id = ?");
        } else if (settings.getPanelId() != null) {
            query.append("WHERE panel_id = ?");
        } else {
            throw new IllegalArgumentException("Either workstationId or panelId must be provided.");
        }
        return query.toString();
    }

    /**
     * Uses 21 placeholders plus NOW() for create_date: plant, panel and workstation ids at 1 to 3,
     * the 14 flags at 4 to 17, and the last four columns at 18 to 21, matching bindInsertParams
     * position for position.
     */
    private String buildInsertQuery() {
        StringBuilder query = new StringBuilder();
        query.append("INSERT INTO tbl_workstation_settings (")
                .append("plant_id, ")
                .append("panel_id, ")
                .append("workstation_id, ")
                .append("filter_in_progress, ")
                .append("filter_this_workstation, ")
                .append("filter_this_panel, ")
                .append("filter_all_job, ")
                .append("filter_my_jobs, ")
                .append("print_same_barcodes_all_in_one, ")
                .append("print_label, ")
                .append("use_same_barcode, ")
                .append("stop_cause_workstation_selected, ")
                .append("stop_cause_workcenter_selected, ")
                .append("scrap_cause_workstation_selected, ")
                .append("scrap_cause_workcenter_selected, ")
                .append("rework_cause_workstation_selected, ")
                .append("rework_cause_workcenter_selected, ")
                .append("create_date, ")
                .append("use_multiple_barcodes_for_component, ")
                .append("scrap_rework_calculation_wizard, ")
                .append("default_orientation, ")
                .append("auto_print_copy_count )")
                .append("VALUES (?, ?, ?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, NOW(), ?, ?, ?, ?)");
        return query.toString();
    }

    private void bindUpdateParams(PreparedStatement ps, ScreenSettings settings) throws SQLException {
        ps.setBoolean(1, settings.isFilterInProgress());
        ps.setBoolean(2, settings.isFilterThisWorkstation());
        ps.setBoolean(3, settings.isFilterThisPanel());
        ps.setBoolean(4, settings.isFilterAllJob());
        ps.setBoolean(5, settings.isFilterMyJobs());
        ps.setBoolean(6, settings.isPrintSameBarcodesAllInOne());
        ps.setBoolean(7, settings.isPrintLabel());
        ps.setBoolean(8, settings.isUseSameBarcode());
        ps.setBoolean(9, settings.isStopCauseWorkstationSelected());
        ps.setBoolean(10, settings.isStopCauseWorkcenterSelected());
        ps.setBoolean(11, settings.isScrapCauseWorkstationSelected());
        ps.setBoolean(12, settings.isScrapCauseWorkcenterSelected());
        ps.setBoolean(13, settings.isReworkCauseWorkstationSelected());
        ps.setBoolean(14, settings.isReworkCauseWorkcenterSelected());
        // Holds the logged-in employee's id, set by updateSettings just before binding.
        ps.setInt(15, settings.getUpdateBy());
        ps.setBoolean(16, settings.isUseMultipleBarcodesForComponent());
        ps.setBoolean(17, settings.isScrapReworkCalculationWizard());
        ps.setObject(18, settings.getDefaultOrientation());
        ps.setObject(19, settings.getAutoPrintCopyCount());
        // Binds the same id that buildUpdateQuery chose for its WHERE clause.
        if (settings.getWorkstationId() != null) {
            ps.setInt(20, settings.getWorkstationId());
        } else {
            ps.setInt(20, settings.getPanelId());
        }
    }

    private void bindInsertParams(PreparedStatement ps, ScreenSettings settings) throws SQLException {
        // The ids are bound with setObject and an INTEGER type, so a null id is stored as SQL NULL
        // instead of being unboxed.
        ps.setObject(1, settings.getPlantId(), java.sql.Types.INTEGER);
        ps.setObject(2, settings.getPanelId(), java.sql.Types.INTEGER);
        ps.setObject(3, settings.getWorkstationId(), java.sql.Types.INTEGER);
        ps.setBoolean(4, settings.isFilterInProgress());
        ps.setBoolean(5, settings.isFilterThisWorkstation());
        ps.setBoolean(6, settings.isFilterThisPanel());
        ps.setBoolean(7, settings.isFilterAllJob());
        ps.setBoolean(8, settings.isFilterMyJobs());
        ps.setBoolean(9, settings.isPrintSameBarcodesAllInOne());
        ps.setBoolean(10, settings.isPrintLabel());
        ps.setBoolean(11, settings.isUseSameBarcode());
        ps.setBoolean(12, settings.isStopCauseWorkstationSelected());
        ps.setBoolean(13, settings.isStopCauseWorkcenterSelected());
        ps.setBoolean(14, settings.isScrapCauseWorkstationSelected());
        ps.setBoolean(15, settings.isScrapCauseWorkcenterSelected());
        ps.setBoolean(16, settings.isReworkCauseWorkstationSelected());
        ps.setBoolean(17, settings.isReworkCauseWorkcenterSelected());
        ps.setBoolean(18, settings.isUseMultipleBarcodesForComponent());
        ps.setBoolean(19, settings.isScrapReworkCalculationWizard());
        ps.setObject(20, settings.getDefaultOrientation());
        ps.setObject(21, settings.getAutoPrintCopyCount());
    }

    /**
     * rs.getInt and rs.getBoolean return 0 and false for SQL NULL, so a missing id, updater or
     * flag comes back as 0 or false.
     */
    private void mapRow(ResultSet rs, ScreenSettings settings) throws SQLException {
        settings.setPlantId(rs.getInt("plant_id"));
        settings.setPanelId(rs.getInt("panel_id"));
        settings.setWorkstationId(rs.getInt("workstation_id"));
        settings.setCreateDate(rs.getTimestamp("create_date"));
        settings.setUpdateDate(rs.getTimestamp("update_date"));
        settings.setUpdateBy(rs.getInt("update_by"));
        settings.setFilterInProgress(rs.getBoolean("filter_in_progress"));
        settings.setFilterThisWorkstation(rs.getBoolean("filter_this_workstation"));
        settings.setFilterThisPanel(rs.getBoolean("filter_this_panel"));
        settings.setFilterAllJob(rs.getBoolean("filter_all_job"));
        settings.setFilterMyJobs(rs.getBoolean("filter_my_jobs"));
        settings.setPrintSameBarcodesAllInOne(rs.getBoolean("print_same_barcodes_all_in_one"));
        settings.setPrintLabel(rs.getBoolean("print_label"));
        settings.setUseSameBarcode(rs.getBoolean("use_same_barcode"));
        settings.setStopCauseWorkstationSelected(rs.getBoolean("stop_cause_workstation_selected"));
        settings.setStopCauseWorkcenterSelected(rs.getBoolean("stop_cause_workcenter_selected"));
        settings.setScrapCauseWorkstationSelected(rs.getBoolean("scrap_cause_workstation_selected"));
        settings.setScrapCauseWorkcenterSelected(rs.getBoolean("scrap_cause_workcenter_selected"));
        settings.setReworkCauseWorkstationSelected(rs.getBoolean("rework_cause_workstation_selected"));
        settings.setReworkCauseWorkcenterSelected(rs.getBoolean("rework_cause_workcenter_selected"));
        settings.setUseMultipleBarcodesForComponent(rs.getBoolean("use_multiple_barcodes_for_component"));
        settings.setScrapReworkCalculationWizard(rs.getBoolean("scrap_rework_calculation_wizard"));
        // These two columns are read through getObject and cast to Integer, so an SQL NULL stays
        // null rather than becoming 0.
        settings.setDefaultOrientation((Integer) rs.getObject("default_orientation"));
        settings.setAutoPrintCopyCount((Integer) rs.getObject("auto_print_copy_count"));
    }

    /**
     * Reads the application-wide flag rather than probing the database, and throws before any
     * connection is taken.
     */
    private void checkDbConnection() {
        if (!appState.isDbConnection()) {
            log.error("WorkStationSettingsRepository checkDatabaseConnection LEVEL-1 Not connected to DB!");
            throw new RuntimeException("DB not connected");
        }
    }

    /**
     * A close failure is only logged as a warning, so it never replaces the method's result or an
     * exception that is already propagating.
     */
    private void closeConnection(Connection connection) {
        try {
            if (connection != null && !connection.isClosed()) {
                connection.close();
            }
        } catch (SQLException e) {
            log.warn("WorkStationSettingsRepository closeConnection LEVEL-1 Error closing connection: {}", e.getMessage());
        }
    }
}
