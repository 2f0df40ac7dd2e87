/*
 * Reads PLC key settings from tbl_opc_key_settings and writes workstation state and panel
 * addresses, all through pooled JDBC connections. Every method first checks AppContext for a
 * database connection. When there is none it logs and returns an empty list, zero or nothing,
 * instead of throwing. find serves findOpcKeySettings and searchByPanel with optional flag
 * filters. getOpcKeySettings and countOpcKeySettings page and count with the same protocol
 * filters, and map turns each row into an OpcKeySettingDto. SQL errors are logged with the
 * statement and swallowed, so callers see only fewer rows or none.
 */
package com.bellerel.desktop.dao;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.DataAccessFacade;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.enums.DataTypeEnum;
import com.bellerel.enums.NodeIdIdentifierTypeEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PLC key settings (tbl_opc_key_settings) of the workstations and panels, read by the protocol
 * listeners, and the workstation state and panel address writes that go with them.
 */
public class OpcKeySettingService extends DataAccessFacade {

    Logger logger = LoggerFactory.getLogger(OpcKeySettingService.class);

    public static OpcKeySettingService instance;

    /**
     * Starts with a space and ends with the FROM clause, so a caller only prepends SELECT and
     * appends its WHERE. The column list must stay in step with the names map reads.
     */
    private static final String SELECT_COLUMNS = " opc_key_setting_id, plc_key, data_type, msf_key, plant_id, workstation_id, panel_id, plc_model,"
            + " active, create_date, update_date, opc_name_space_index, msf_parameter_key, plc_parameter_key, modbus_register_start,"
            + " modbus_register_end, opc_node_id, is_read, is_write, description, data_length, data_length_unit, start_index, end_index,"
            + " bit_position, byte_swapping, byte_order, equipment_id, variable_id, mqtt_data_topic_name, expression, is_for_opc,"
            + " is_for_modbus, is_for_mqtt, for_s7, for_equipment, for_s7_light, for_mc, identifier_type, queue_number, reference_code,"
            + " tag_address, cyclic_interval FROM tbl_opc_key_settings";

    public static OpcKeySettingService getInstance() {
        if (instance == null) {
            instance = new OpcKeySettingService();
        }
        return instance;
    }

    private OpcKeySettingService() {
    }

    /**
     * Settings of one workstation. Each flag narrows the result when not null (column = flag) and
     * is ignored when null.
     */
    public List<OpcKeySettingDto> findOpcKeySettings(Integer workstationId, Boolean active, Boolean forModbus, Boolean read,
                                                     Boolean write, Boolean forEquipment) {
        return find("workstation_id", workstationId, active, forModbus, read, write, forEquipment);
    }

    /**
     * Settings of one panel, with the same flags as findOpcKeySettings.
     */
    public List<OpcKeySettingDto> searchByPanel(Integer panelId, Boolean active, Boolean forModbus, Boolean read,
                                                Boolean write, Boolean forEquipment) {
        return find("panel_id", panelId, active, forModbus, read, write, forEquipment);
    }

    /**
     * Shared by both lookups. ownerColumn comes only from the two fixed names above and is
     * concatenated into the text, while every value is bound as a parameter.
     */
    private List<OpcKeySettingDto> find(String ownerColumn, Integer ownerId, Boolean active, Boolean forModbus, Boolean read,
                                        Boolean write, Boolean forEquipment) {
        List<OpcKeySettingDto> settings = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return settings;
        }

        // Parallel arrays: flags[i] filters on flagColumns[i], so both must keep the same order
        // and length. With active=true, read=false and the rest null, the text becomes '... WHERE
        // workstation_id = ? AND active = ? AND is_read = ? ORDER BY queue_number,
        // opc_key_setting_id'.
        String[] flagColumns = {"active", "is_for_modbus", "is_read", "is_write", "for_equipment"};
        Boolean[] flags = {active, forModbus, read, write, forEquipment};
        StringBuilder sql = new StringBuilder("SELECT").append(SELECT_COLUMNS).append(" WHERE ").append(ownerColumn).append(" = ?");
        for (int i = 0; i < flags.length; i++) {
            if (flags[i] != null) {
                sql.append(" AND ").append(flagColumns[i]).append(" = ?");
            }
        }
        // Orders rows by queue number, with the id breaking ties.
        sql.append(" ORDER BY queue_number, opc_key_setting_id");

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql.toString());
            // Placeholders are numbered in the same order the WHERE was built, skipping null
            // flags; for the example above, 1 = ownerId, 2 = true, 3 = false. A null ownerId fails
            // at unboxing here and, like any failure, is caught below and yields an empty list.
            int index = 1;
            stm.setInt(index++, ownerId);
            for (Boolean flag : flags) {
                if (flag != null) {
                    stm.setBoolean(index++, flag);
                }
            }
            rs = stm.executeQuery();
            while (rs.next()) {
                settings.add(map(rs));
            }
        } catch (Exception e) {
            logger.error("find({}={}), sql={}", ownerColumn, ownerId, sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("find() final block", e);
            }
        }
        return settings;
    }

    /**
     * One page of a workstation's settings; a true flag keeps only the settings of that protocol.
     */
    public List<OpcKeySettingDto> getOpcKeySettings(int start, int size, String sortField, boolean ascending, int workstationId,
                                                    boolean forOpc, boolean forModbus, boolean forMqtt) {
        List<OpcKeySettingDto> settings = new ArrayList<>();
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return settings;
        }

        // A false flag adds no filter and each true flag adds one, so forOpc and forMqtt both true
        // keep only the settings marked for both protocols.
        String sql = SELECT_COLUMNS + " WHERE workstation_id = ?"
                + (forOpc ? " AND is_for_opc = 1" : "")
                + (forModbus ? " AND is_for_modbus = 1" : "")
                + (forMqtt ? " AND is_for_mqtt = 1" : "");
        // The sort column cannot be bound as a parameter and is concatenated, so only letters and
        // underscores pass; anything else, or null, falls back to opc_key_setting_id.
        if (sortField == null || !sortField.matches("[A-Za-z_]+")) {
            sortField = "opc_key_setting_id";
        }
        String orderBy = " order by " + sortField + (ascending ? " ASC" : " DESC");

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            // The order and page bounds go to buildPagedQuery of DataAccessFacade. The call sits
            // inside the try, so its failures are logged like query errors.
            sql = buildPagedQuery(sql, orderBy, start, size);
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // Only the workstation id is a placeholder; the flags were written into the text as
            // literals.
            stm.setInt(1, workstationId);
            rs = stm.executeQuery();
            while (rs.next()) {
                settings.add(map(rs));
            }
        } catch (Exception e) {
            logger.error("getOpcKeySettings(workstationId={}), sql={}", workstationId, sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("getOpcKeySettings() final block", e);
            }
        }
        return settings;
    }

    /**
     * How many settings getOpcKeySettings pages through for the same workstation and flags.
     */
    public int countOpcKeySettings(int workstationId, boolean forOpc, boolean forModbus, boolean forMqtt) {
        int count = 0;
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return count;
        }

        // Uses the same WHERE as getOpcKeySettings for the same flags, so a change to one filter
        // must be made in both for the totals to match the pages.
        String sql = "SELECT count(*) FROM tbl_opc_key_settings WHERE workstation_id = ?"
                + (forOpc ? " AND is_for_opc = 1" : "")
                + (forModbus ? " AND is_for_modbus = 1" : "")
                + (forMqtt ? " AND is_for_mqtt = 1" : "");

        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            stm.setInt(1, workstationId);
            rs = stm.executeQuery();
            if (rs.next()) {
                // count(*) returns one row. On a failure the count stays 0, which looks the same
                // as having no settings.
                count = rs.getInt(1);
            }
        } catch (Exception e) {
            logger.error("countOpcKeySettings(workstationId={}), sql={}", workstationId, sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
                DbUtils.close(rs);
            } catch (Exception e) {
                logger.error("countOpcKeySettings() final block", e);
            }
        }
        return count;
    }

    /**
     * Stores the workstation's current state; caller names the step that changed it, for the log.
     */
    public void updateWorkstationState(int workstationId, WorkStationStateEnum state, String caller) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }
        String sql = "UPDATE tbl_workstations SET workstation_state = ? WHERE workstation_id = ?";
        // A null state binds SQL NULL; otherwise the enum's getMessage text is stored. caller only
        // labels the log entry.
        executeUpdate(sql, "updateWorkstationState(" + caller + ")", state == null ? null : state.getMessage(), workstationId);
        // Logged even when the update failed, because executeUpdate logs and swallows its errors.
        logger.info("updateWorkstationState | workstationId {} state {} caller {}", workstationId, state, caller);
    }

    /**
     * Stores the network address the panel is reachable at.
     */
    public void updatePanelAddress(int panelId, int plantId, String ipAddress) {
        if (!AppContext.getInstance().isDbConnection()) {
            logger.error("Not connected to DB!");
            return;
        }
        String sql = "UPDATE tbl_panels SET ip_address = ? WHERE panel_id = ? AND plant_id = ?";
        // Both panel_id and plant_id must match; when no row matches, nothing is updated and
        // nothing is reported.
        executeUpdate(sql, "updatePanelAddress", ipAddress, panelId, plantId);
    }

    /**
     * Binds values to placeholders 1, 2, and so on in the order given, so their count and order
     * must follow the placeholders in sql. Errors are logged under name and not rethrown, so
     * callers cannot tell whether a row changed.
     */
    private void executeUpdate(String sql, String name, Object... values) {
        Connection con = null;
        PreparedStatement stm = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                stm.setObject(i + 1, values[i]);
            }
            stm.executeUpdate();
        } catch (Exception e) {
            logger.error("{}, sql={}", name, sql, e);
        } finally {
            try {
                DbUtils.close(con);
                DbUtils.close(stm);
            } catch (Exception e) {
                logger.error("{} final block", name, e);
            }
        }
    }

    private OpcKeySettingDto map(ResultSet rs) throws SQLException {
        // Reads by column name, so the query must select every column named here, as
        // SELECT_COLUMNS does. Enum columns go through each enum's fromText.
        OpcKeySettingDto dto = new OpcKeySettingDto();
        dto.setOpcKeySettingId(rs.getInt("opc_key_setting_id"));
        dto.setPlcKey(rs.getString("plc_key"));
        dto.setDataType(DataTypeEnum.fromText(rs.getString("data_type")));
        dto.setMsfKey(PLCDataTypeEnum.fromText(rs.getString("msf_key")));
        // getInteger and getBoolean keep SQL NULL as null, so a missing plant_id or flag is not
        // mistaken for 0 or false.
        dto.setPlantId(getInteger(rs, "plant_id"));
        dto.setWorkstationId(getInteger(rs, "workstation_id"));
        dto.setPanelId(getInteger(rs, "panel_id"));
        dto.setPlcModel(rs.getString("plc_model"));
        dto.setActive(getBoolean(rs, "active"));
        dto.setCreateDate(rs.getTimestamp("create_date"));
        dto.setUpdateDate(rs.getTimestamp("update_date"));
        dto.setOpcNameSpaceIndex(getInteger(rs, "opc_name_space_index"));
        dto.setMsfParameterKey(rs.getString("msf_parameter_key"));
        dto.setPlcParameterKey(rs.getString("plc_parameter_key"));
        dto.setModbusRegisterStart(getInteger(rs, "modbus_register_start"));
        dto.setModbusRegisterEnd(getInteger(rs, "modbus_register_end"));
        dto.setOpcNodeId(rs.getString("opc_node_id"));
        dto.setRead(getBoolean(rs, "is_read"));
        dto.setWrite(getBoolean(rs, "is_write"));
        dto.setDescription(rs.getString("description"));
        dto.setDataLength(getInteger(rs, "data_length"));
        dto.setDataLengthUnit(rs.getString("data_length_unit"));
        dto.setStartIndex(getInteger(rs, "start_index"));
        dto.setEndIndex(getInteger(rs, "end_index"));
        dto.setBitPosition(getInteger(rs, "bit_position"));
        dto.setByteSwapping(getBoolean(rs, "byte_swapping"));
        dto.setByteOrder(rs.getString("byte_order"));
        dto.setEquipmentId(getInteger(rs, "equipment_id"));
        dto.setVariableId(getInteger(rs, "variable_id"));
        dto.setMqttDataTopicName(rs.getString("mqtt_data_topic_name"));
        dto.setExpression(rs.getString("expression"));
        dto.setForOpc(getBoolean(rs, "is_for_opc"));
        dto.setForModbus(getBoolean(rs, "is_for_modbus"));
        dto.setForMqtt(getBoolean(rs, "is_for_mqtt"));
        dto.setForS7(getBoolean(rs, "for_s7"));
        dto.setForEquipment(getBoolean(rs, "for_equipment"));
        dto.setForS7Light(getBoolean(rs, "for_s7_light"));
        dto.setForMC(getBoolean(rs, "for_mc"));
        dto.setIdentifierTypeEnum(NodeIdIdentifierTypeEnum.fromText(rs.getString("identifier_type")));
        dto.setQueueNumber(getInteger(rs, "queue_number"));
        dto.setReferenceCode(rs.getString("reference_code"));
        dto.setTagAddress(rs.getString("tag_address"));
        // The same pattern for the Long interval: getLong gives 0 for NULL, and wasNull, checked
        // right after the read, turns that back into null.
        long cyclicInterval = rs.getLong("cyclic_interval");
        dto.setCyclicInterval(rs.wasNull() ? null : cyclicInterval);
        return dto;
    }

    /**
     * wasNull reports on the last column read, so it must follow getInt directly; a NULL
     * bit_position becomes null instead of 0.
     */
    private static Integer getInteger(ResultSet rs, String column) throws SQLException {
        int value = rs.getInt(column);
        return rs.wasNull() ? null : value;
    }

    /**
     * Same as getInteger for flags: NULL becomes null rather than false.
     */
    private static Boolean getBoolean(ResultSet rs, String column) throws SQLException {
        boolean value = rs.getBoolean(column);
        return rs.wasNull() ? null : value;
    }
}
