/*
 * Sets a workstation's waiting state in two separate places: updateWorkstationState writes the
 * state's message text into tbl_workstations, and updatePanelWorkstationState changes the panel's
 * in-memory workstation entry. Neither method calls the other, so a caller that needs both stores
 * changed calls both. The database write throws before using the pool when the panel has no
 * database connection.
 */
package com.bellerel.desktop.service;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.errors.ConnectionErrors;
import com.bellerel.enums.WorkStationStateEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The waiting state of a workstation, stored in tbl_workstations and in the panel's workstation
 * list that the screens read.
 */
public class WorkstationService {
    private static final Logger logger = LoggerFactory.getLogger(WorkstationService.class);

    private static WorkstationService instance;

    public static WorkstationService getInstance() {
        if (instance == null) {
            instance = new WorkstationService();
        }
        return instance;
    }

    private WorkstationService() {

    }

    /**
     * caller names the step that changed the state, for the log.
     */
    public void updateWorkstationState(int workstationId, WorkStationStateEnum state, String caller) throws SQLException {
        // Checks the panel's connection flag first, so no pooled connection is requested while
        // offline.
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            throw ConnectionErrors.getInstance().createNotConnectedException();
        }
        // An unknown workstation id updates no row; the count from executeUpdate is not checked,
        // so this raises no error.
        String sql = "UPDATE tbl_workstations SET workstation_state = ? WHERE workstation_id = ?";
        Connection con = null;
        PreparedStatement stm = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // A null state writes SQL NULL; otherwise the enum's message text is stored.
            stm.setString(1, state == null ? null : state.getMessage());
            stm.setInt(2, workstationId);
            stm.executeUpdate();
            logger.info("updateWorkstationState | workstationId {} state {} caller {}", workstationId, state, caller);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
            } catch (Exception e) {
                logger.error("updateWorkstationState() final block", e);
            }
        }
    }

    /**
     * Only a workstation of this panel is changed.
     */
    public void updatePanelWorkstationState(int workstationId, int panelId, WorkStationStateEnum state) {
        // Changes nothing unless the entry exists, has a panel id and belongs to panelId; for
        // example a workstation on panel 2 called with panel 3 only logs a warning.
        WorkStationDto2 workStation = AppContext.panelWorkStationList.get(workstationId);
        if (workStation == null || workStation.getPanelId() == null || workStation.getPanelId() != panelId) {
            logger.warn("updatePanelWorkstationState | workstation {} is not on panel {}", workstationId, panelId);
            return;
        }
        // Only the in-memory entry changes; the database keeps its value until
        // updateWorkstationState is called.
        workStation.setWorkstationState(state);
        logger.info("updatePanelWorkstationState | workstationId {} panelId {} state {}", workstationId, panelId, state);
    }
}
