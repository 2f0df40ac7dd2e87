/*
 * Drives MQTT device mode with manual counting on and a live dashboard panel. A client standing in
 * for the device publishes commands on the workstation's topic, and the test checks their effects
 * in the job order registry, the dashboard and the database tables. Before each test the operation
 * row, the first job order and the counting flag are saved, and WS gets fresh IO data and a zeroed
 * count. After each test the subscriber, client and dashboard listeners are released and the saved
 * state is put back. Each step waits, through await, for the effect of the step before it.
 */
package com.bellerel.desktop.listener.mqtt;

import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.service.CountingTestSupport.OPERATION;
import static com.bellerel.desktop.service.CountingTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.stock.CycleProgressBar;
import com.bellerel.desktop.dialog.CountFormPanel;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.factory.DatagramFactory;
import com.bellerel.desktop.listener.ListenerTestSupport;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.service.CountingTestSupport;
import com.bellerel.dto.io.NewIODataDto;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J32, MQTT device mode in manual counting mode (as the terminal runs it): the commands a device
 * publishes under the workstation's topic (key settings 10 and 12-15 of workstation 1) load the job
 * order, log the operator in on it, add to its good quantity and end it, each written to the
 * database; the dashboard shows the loaded operation and its count. An end command for an
 * operation that is not loaded is dropped.
 */
class MqttCommandsTest {

    /**
     * The MQTT client that plays the device on the local broker.
     */
    private MqttClient device;
    /**
     * This field, with the next two, holds state saved before each test and handed back in
     * restore.
     */
    private Object[] operationRow;
    private JobOrderData previousJobOrder;
    private String countingMode;
    private CountFormPanel dashboard;

    @BeforeEach
    void deviceOnTheBroker() throws Exception {
        CountingTestSupport.startCounting();
        operationRow = CountingTestSupport.operationRow();
        previousJobOrder = AppContext.getInstance().getJobOrder1();
        countingMode = AppSettings.getInstance().getProperty("manuel.counting.mode", "false");
        // The old value, "false" if unset, is kept in countingMode and written back after the
        // test.
        AppSettings.getInstance().setProperty("manuel.counting.mode", "true");
        // The panel is built on the event dispatch thread; its listeners are removed in restore so
        // it stops reacting after the test.
        dashboard = onEdt(() -> new CountFormPanel(AppSettings.getInstance().getInt("theme.id", 1), event -> { }, LanguageManager.getInstance()));
        WorkStationDto2 workstation = ListenerTestSupport.workstation();
        workstation.setMqttActive(true);
        workstation.setMqttSubTopicName("plant1/ws1/#");
        workstation.setNewIODataDto(new NewIODataDto().createNewIoData(WS));
        // the kept datagram of workstation 1 still holds the count an earlier device test read
        DatagramFactory.getDatagram(WS).setfHSC1(0);
        device = new MqttClient("tcp://127.0.0.1:1883", "ws1-commands-" + System.nanoTime(), new MemoryPersistence());
        device.connect();
    }

    @AfterEach
    void restore() throws Exception {
        // The subscriber for WS is removed before the device client disconnects.
        MqttSubscriber.removeInstance(WS);
        if (device.isConnected()) {
            device.disconnect();
        }
        device.close();
        runOnEdt(dashboard::removeListeners);
        AppSettings.getInstance().setProperty("manuel.counting.mode", countingMode);
        CountingTestSupport.stopCounting();
        ListenerTestSupport.restore();
        // The operation row and first job order are restored last, after counting has stopped.
        CountingTestSupport.restoreOperation(operationRow, previousJobOrder);
    }

    @Test
    @Timeout(60)
    void loginLoadJobChangeQuantityAndEndJobArriveAndAct() throws Exception {
        ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MQTT, WS);
        // Commands are published only once the subscriber is connected, because non-retained
        // messages sent before that would never reach it.
        await(() -> MqttSubscriber.getExisting(WS) != null && MqttSubscriber.getExisting(WS).isConnected(), "not subscribed");

        // an end command for an operation that is not loaded is refused and dropped, so it does not end it once loaded
        CountingTestSupport.stopCounting();
        publish("{\"cmd\":\"END_JOB_COMMAND\",\"wsId\":1,\"jobOrderOperationId\":1}");
        await(() -> DatagramFactory.getDatagram(WS).getMqttEndJobDto() != null, "end command not received");
        CountingTestSupport.startCounting();
        // A good value of 0 matches the count zeroed in setup.
        device.publish("plant1/ws1/good", "{\"value\": 0}".getBytes(StandardCharsets.UTF_8), 1, false);
        await(() -> DatagramFactory.getDatagram(WS).getMqttEndJobDto() == null, "refused end command kept");

        publish("{\"cmd\":\"LOAD_JOB_COMMAND\",\"wsId\":1,\"val\":\"1\"}");
        await(() -> JobOrderRegistry.getInstance().getOperationById(OPERATION) != null
                && JobOrderRegistry.getInstance().getOperationById(OPERATION).isLoaded(), "job order not loaded");
        JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(OPERATION);
        // Column 0 of the operation row is its status, which must become PROCESSING after the
        // load.
        await(() -> "PROCESSING".equals(row()[0]), "job order not in processing");
        // The dashboard's operation label must show operation 1.
        assertEquals("1", text(dashboard, "operationValueLabel"));

        publish("{\"cmd\":\"OPERATOR_LOGIN\",\"wsId\":1,\"badgeNumber\":\"B001\"}");
        // The login is checked by an open operator row for employee 1 on this operation.
        await(() -> operatorOn(OPERATION), "operator not logged in on the job order");

        // A quantity of 4 must show as 4 both in the job order's cycle quantity and on the
        // dashboard's progress bar.
        publish("{\"cmd\":\"PRODUCED_GOOD_QUANTITY\",\"wsId\":1,\"jobOrderOperationId\":1,\"quantity\":4}");
        await(() -> jobOrder.getProducedCycleQuantity() == 4, "quantity not changed: " + jobOrder.getProducedCycleQuantity());
        assertEquals(4, ((CycleProgressBar) field(dashboard, "progressBar")).getValue());

        publish("{\"cmd\":\"END_JOB_COMMAND\",\"wsId\":1,\"jobOrderOperationId\":1}");
        await(() -> "COMPLETED".equals(row()[0]), "job order not ended");
        // Column 1 of the row must hold the 4 counted before the end, so the quantity was written
        // to the database.
        assertEquals(4, ((Number) row()[1]).intValue());

        publish("{\"cmd\":\"OPERATOR_LOGOUT\",\"wsId\":1,\"badgeNumber\":\"B001\"}");
        // The logout check looks for any open row of employee 1, on any operation.
        await(() -> !operatorLoggedIn(), "operator not logged out");
    }

    /**
     * Commands go to the command topic with QoS 1, not retained, under the plant1/ws1/#
     * subscription.
     */
    private void publish(String command) throws Exception {
        device.publish("plant1/ws1/command", command.getBytes(StandardCharsets.UTF_8), 1, false);
    }

    /**
     * The checked exception is wrapped so that row can be called inside await lambdas.
     */
    private static Object[] row() {
        try {
            return CountingTestSupport.operationRow();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An open row is one with no actual finish time; the operation id is an int, joined into the
     * SQL.
     */
    private static boolean operatorOn(int operation) {
        return query("SELECT count(*) FROM tbl_workstation_operators WHERE employee_id = 1 AND actual_finish_time IS NULL"
                + " AND job_order_operation_id = " + operation) > 0;
    }

    private static boolean operatorLoggedIn() {
        return query("SELECT count(*) FROM tbl_workstation_operators WHERE employee_id = 1 AND actual_finish_time IS NULL") > 0;
    }

    /**
     * count(*) returns one row, so the first column of that row is the result.
     */
    private static int query(String sql) {
        try (Connection con = ConnectionPool.getConnection(); PreparedStatement st = con.prepareStatement(sql);
             ResultSet rs = st.executeQuery()) {
            rs.next();
            return rs.getInt(1);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
