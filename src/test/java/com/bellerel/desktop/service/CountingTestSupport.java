package com.bellerel.desktop.service;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.dto.mqtt.MqttLoadJobDto;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/**
 * The terminal as the counting needs it: Main's settings and services, the top frame the stream
 * light sits on, and ProtocolDataProcessService listening to the datagrams as Main registers it.
 * What a test changes on job order operation 1 (its row and its place on the panel) is put back.
 */
public final class CountingTestSupport {

    public static final int OPERATION = 1;
    private static final String COLUMNS = "operation_status, current_quantity, actual_start_time, actual_finish_time, panel_active";

    private CountingTestSupport() {
    }

    /** Starts the terminal and registers the counting; stop with {@link #stopCounting}. */
    public static ProtocolDataProcessService startCounting() throws Exception {
        TerminalTestSupport.start();
        if (AppContext.getInstance().getMainFrame() == null) {
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        ProtocolDataProcessService counting = ProtocolDataProcessService.getInstance(ProtocolDataSetService.getInstance());
        ProtocolDataSetService.getInstance().addProtocolEventListener(counting);
        return counting;
    }

    public static void stopCounting() {
        ProtocolDataSetService.getInstance().removeProtocolEventListener(ProtocolDataProcessService.getInstance(ProtocolDataSetService.getInstance()));
    }

    /** Loads operation 1 on the workstation, as a device's load-job command does; answers the job order. */
    public static JobOrderData loadJob(int workstationId) {
        return loadJob(workstationId, null);
    }

    /** As {@link #loadJob(int)}; the form change at the load's end, while the load still runs, goes to formChange. */
    public static JobOrderData loadJob(int workstationId, ChangeFormListener formChange) {
        MqttLoadJobDto command = new MqttLoadJobDto();
        command.setWsId(workstationId);
        command.setVal(String.valueOf(OPERATION));
        DatagramDto load = new DatagramDto();
        load.setDeviceId(workstationId);
        load.setMqttLoadJobDto(command);
        JobOrderService.getInstance().loadJob(load, AppContext.getInstance().getJobOrder1(), formChange);
        return AppContext.panelWorkStationList.get(workstationId).getJobOrderOrder();
    }

    /** Operation 1's status, quantity, times and panel flag as stored now. */
    public static Object[] operationRow() throws Exception {
        try (Connection con = ConnectionPool.getConnection();
             PreparedStatement st = con.prepareStatement("SELECT " + COLUMNS + " FROM tbl_job_order_operations WHERE job_order_operation_id = ?")) {
            st.setInt(1, OPERATION);
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                Object[] row = new Object[5];
                for (int i = 0; i < row.length; i++) {
                    row[i] = rs.getObject(i + 1);
                }
                return row;
            }
        }
    }

    /** Writes back the row {@link #operationRow} read and takes operation 1 off the panel. */
    public static void restoreOperation(Object[] row, JobOrderData jobOrder1) throws Exception {
        for (JobOrderData loaded : new JobOrderData[] {JobOrderRegistry.getInstance().getOperationById(OPERATION), AppContext.getInstance().getJobOrder1()}) {
            if (loaded != null && loaded.getJobOrderOperationId() == OPERATION) {
                loaded.resetJobValues();
            }
        }
        JobOrderRegistry.getInstance().removeById(OPERATION);
        AppContext.getInstance().setJobOrder1(jobOrder1);
        try (Connection con = ConnectionPool.getConnection();
             PreparedStatement st = con.prepareStatement("UPDATE tbl_job_order_operations SET operation_status = ?, current_quantity = ?,"
                     + " actual_start_time = ?, actual_finish_time = ?, panel_active = ? WHERE job_order_operation_id = ?")) {
            for (int i = 0; i < row.length; i++) {
                st.setObject(i + 1, row[i]);
            }
            st.setInt(6, OPERATION);
            st.executeUpdate();
        }
    }

    /** Polls until the condition holds, failing with the message after 20 s. */
    public static void await(BooleanSupplier condition, String failure) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(failure);
            }
            Thread.sleep(50);
        }
    }
}
