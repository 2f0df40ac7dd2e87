/*
 * Brings the terminal up in a fixed order. init reads the settings into AppContext, opens the
 * database pool, loads this panel's workstations into AppContext.panelWorkStationList and attaches
 * the IO settings to the configured workstation. Only after that is the main frame built on the
 * event thread. Then one counting path is chosen by the legacy-device setting, the card reader is
 * started, and the remote management service is created last. Each later step reads the
 * workstation map and ids that init stored, so init must run first.
 */
package com.bellerel.desktop;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.HttpClientConfig;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.service.IOPatDeviceService;
import com.bellerel.desktop.service.IoDataService;
import com.bellerel.desktop.service.ManuelModeDeviceService;
import com.bellerel.desktop.service.PanelRemoteManagementService;
import com.bellerel.desktop.service.ProtocolDataProcessService;
import com.bellerel.desktop.service.UnknownStopService;
import com.bellerel.desktop.service.rfid.RFIDService;
import com.bellerel.desktop.webservice.HttpService;
import com.bellerel.dto.panel.web.PanelDto;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.EventQueue;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.UIManager;

import org.apache.commons.dbutils.DbUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the terminal: settings, state, database pool, HTTP client, the top frame and the device
 * listeners.
 */
public class Main {

    private static final Logger logger = LoggerFactory.getLogger(Main.class);

    public static void main(String[] args) throws Exception {
        // Picks Nimbus when it is installed; otherwise the default look and feel stays, with no
        // error.
        for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if ("Nimbus".equals(info.getName())) {
                UIManager.setLookAndFeel(info.getClassName());
                break;
            }
        }

        // Runs before any frame exists, so the first screen already finds the ids, language,
        // database flag and workstation map in AppContext.
        init();

        // invokeAndWait blocks the main thread until the frame is built, registered in AppContext
        // and started. Listeners started below can therefore reach getMainFrame.
        EventQueue.invokeAndWait(() -> {
            MainForm mainForm = new MainForm();
            AppContext.getInstance().setMainFrame(mainForm);
            mainForm.start();
        });

        // The legacy I/O card is read through IoDeviceListener (as the HSC settings screen picks it),
        // counted by ManuelModeDeviceService in manual counting mode and IOPatDeviceService otherwise.
        if (AppSettings.getInstance().isIotDeviceVersionLegacy()) {
            // The manual-mode service comes from a getInstance call, while the pattern service is
            // a new object. Both are fed the same IoDeviceListener instance.
            IoDataService counting = AppContext.getInstance().isManuelCountingMode()
                    ? ManuelModeDeviceService.getInstance(IoDeviceListener.getInstance()) : new IOPatDeviceService(IoDeviceListener.getInstance());
            counting.startMultipleIoDevices();
        } else {
            // With a non-legacy device the counts flow through the protocol data set service into
            // ProtocolDataProcessService, which also runs a periodic save job.
            ProtocolDataProcessService processService = ProtocolDataProcessService.getInstance(ProtocolDataSetService.getInstance());
            processService.startMultipleIoDevices();
            // The save job period comes from save.job.period, or 60000 when that setting is
            // absent.
            processService.startSaveJob(AppSettings.getInstance().getInt("save.job.period", 60000));
        }
        // The card reader logs operators in by their card (RFIDService.onRfidEvent).
        try {
            // A reader failure is only logged, so the counting already started keeps running
            // without card login.
            RFIDService.getInstance().startListening();
        } catch (Exception e) {
            logger.error("Main | card reader not started", e);
        }
        // The server ping and database check; the first call waits 5 s, here off the event thread.
        PanelRemoteManagementService.getInstance();
    }

    /**
     * Everything the terminal needs before its first screen: settings, state, the database pool,
     * the HTTP client and the stop causes the counting looks up.
     */
    public static void init() {
        AppSettings settings = AppSettings.getInstance();
        AppContext context = AppContext.getInstance();
        // Both ids default to 0 when the settings lack them. loadPanelWorkstations then queries
        // with 0.
        context.setWorkstationId(settings.getInt("settings.workstationId", 0));
        context.setPlantId(settings.getInt("settings.plantId", 0));
        // The language code defaults to EN.
        LanguageManager.getInstance().setState(settings.getProperty("language", "EN"));

        // Builds the pool before testConnection uses it.
        ConnectionPool.getDataSource();
        // This flag gates loadPanelWorkstations. When the test fails, the workstation map stays
        // empty and every lookup by workstation id returns null.
        context.setDbConnection(ConnectionPool.testConnection());
        // Must run before the IO settings step below, which looks the workstation up in the map
        // this fills.
        loadPanelWorkstations(context);

        // Creates the shared HTTP client and the HTTP service up front rather than on a first
        // request.
        HttpClientConfig.getInstance().getHttpClient();
        HttpService.getInstance();
        // this workstation's IO settings, as the HSC settings screen and the card listeners read them
        if (AppContext.panelWorkStationList.containsKey(context.getWorkstationId())) {
            // Skipped when the configured workstation was not loaded (no database, unknown id),
            // leaving its IO settings unset.
            AppContext.panelWorkStationList.get(context.getWorkstationId()).setNewIODataDto(IoDataManager.getInstance().getIODto());
        }

        // Started last, after the workstations and stop settings it checks against are in place.
        UnknownStopService.getInstance().startCheckScheduler();
    }

    /**
     * Puts the configured workstation and the other workstations of its panel into
     * AppContext.panelWorkStationList.
     */
    private static void loadPanelWorkstations(AppContext context) {
        // Without a connection the map is left as it is and nothing is queried.
        if (!context.isDbConnection()) {
            logger.error("Main | no database connection, workstations not loaded");
            return;
        }
        // Selects the configured workstation plus every workstation on the same panel. For
        // example, workstation 7 on panel 3, which also holds 8 and 9, gives rows 7, 8 and 9. If 7
        // does not exist, the subquery yields NULL, the comparison never matches, and no rows come
        // back.
        String sql = "SELECT w.workstation_id, w.workstation_no, w.workstation_name, w.plant_id, w.panel_id, w.workcenter_id,"
                + " w.output_warehouse_id, w.mqtt_active, w.mqtt_sub_topic_name, w.modbus_active, w.modbus_host, w.modbus_port,"
                + " w.modbus_polling_interval, w.opc_active, w.opc_host, w.opc_port, w.opc_security_mode, w.opc_security_policy,"
                + " w.s7_active, w.s7l_active, w.s7_host, w.s7_port, w.s7_rack, w.s7_slot, w.s7_cntrl_type, w.s7_polling_interval,"
                + " w.iot_active, w.iot_com_src, w.enable_machine_lock, w.workstation_state"
                + " FROM tbl_workstations w"
                + " WHERE w.workstation_id = ? OR w.panel_id = (SELECT s.panel_id FROM tbl_workstations s WHERE s.workstation_id = ?)";
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            con = ConnectionPool.getConnection();
            stm = con.prepareStatement(sql);
            // The same id fills both placeholders: the direct match and the subquery that finds
            // its panel.
            stm.setInt(1, context.getWorkstationId());
            stm.setInt(2, context.getWorkstationId());
            rs = stm.executeQuery();
            while (rs.next()) {
                WorkStationDto2 workstation = new WorkStationDto2();
                workstation.setWorkStationId(rs.getInt("workstation_id"));
                workstation.setWorkStationNo(rs.getString("workstation_no"));
                workstation.setWorkStationName(rs.getString("workstation_name"));
                workstation.setPlantId(rs.getInt("plant_id"));
                // Every loaded workstation starts without an IIoT card; nothing in this query sets
                // it.
                workstation.setIiotCardAvailable(false);
                workstation.setWorkCenterId(rs.getInt("workcenter_id"));
                workstation.setPanelId(rs.getInt("panel_id"));
                // getObject with Integer.class keeps a SQL NULL as null, where getInt would turn
                // it into 0. The same holds for the polling intervals, rack and slot below.
                workstation.setOutputWarehouseId(rs.getObject("output_warehouse_id", Integer.class));
                // the device listeners' hosts, one set per device mode (ProtocolDataSetService.startIoDevice)
                workstation.setMqttActive(rs.getBoolean("mqtt_active"));
                workstation.setMqttSubTopicName(rs.getString("mqtt_sub_topic_name"));
                workstation.setModbusActive(rs.getBoolean("modbus_active"));
                workstation.setModbusHost(rs.getString("modbus_host"));
                workstation.setModbusPort(rs.getString("modbus_port"));
                workstation.setModbusPollingInterval(rs.getObject("modbus_polling_interval", Integer.class));
                workstation.setOpcActive(rs.getBoolean("opc_active"));
                workstation.setOpcHost(rs.getString("opc_host"));
                workstation.setOpcPort(rs.getString("opc_port"));
                workstation.setOpcSecurityMode(rs.getString("opc_security_mode"));
                workstation.setOpcSecurityPolicy(rs.getString("opc_security_policy"));
                workstation.setS7Active(rs.getBoolean("s7_active"));
                workstation.setS7LActive(rs.getBoolean("s7l_active"));
                workstation.setS7Host(rs.getString("s7_host"));
                workstation.setS7Port(rs.getString("s7_port"));
                workstation.setS7Rack(rs.getObject("s7_rack", Integer.class));
                workstation.setS7Slot(rs.getObject("s7_slot", Integer.class));
                workstation.setS7CntrlType(rs.getString("s7_cntrl_type"));
                workstation.setS7PollingInterval(rs.getObject("s7_polling_interval", Long.class));
                workstation.setIotActive(rs.getBoolean("iot_active"));
                // Both enum fields are converted from their stored text by fromText.
                workstation.setIotComSrc(CommunicationProtocolEnum.fromText(rs.getString("iot_com_src")));
                workstation.setEnableMachineLock(rs.getBoolean("enable_machine_lock"));
                workstation.setWorkStationState(WorkStationStateEnum.fromText(rs.getString("workstation_state")));
                // Keyed by workstation id. A second load replaces entries with the same id and
                // keeps the others, since the map is never cleared here.
                AppContext.panelWorkStationList.put(workstation.getWorkStationId(), workstation);
                // Only the configured workstation's row defines the panel. The panel takes the
                // workstation's name, and setWorkstationName fires a WORKSTATION_NAME property
                // change.
                if (workstation.getWorkStationId() == context.getWorkstationId()) {
                    PanelDto panel = new PanelDto();
                    panel.setPanelId(rs.getInt("panel_id"));
                    panel.setPanelName(workstation.getWorkStationName());
                    context.setPanelDto(panel);
                    context.setWorkstationName(workstation.getWorkStationName());
                }
            }
            // Logs the size of the whole map, which can include entries from earlier loads.
            logger.info("Main | {} workstation(s) on this panel", AppContext.panelWorkStationList.size());
        } catch (SQLException e) {
            // A SQL error is logged and the rows read before it stay in the map.
            logger.error("Main | loadPanelWorkstations", e);
        } finally {
            // Closes all three resources, including the ones still null when an earlier step
            // failed.
            DbUtils.closeQuietly(con, stm, rs);
        }
    }
}
