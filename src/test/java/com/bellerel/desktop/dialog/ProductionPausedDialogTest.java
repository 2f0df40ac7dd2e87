/*
 * Drives, against the terminal's database and GUI, the pause dialog that a job order raises when
 * it reaches its planned quantity. Class setup starts the terminal, installs a new MainForm as the
 * context's main frame, and seeds one job order operation row and one employee row. Teardown puts
 * the earlier frame back, disposes the new one and deletes both rows. Each test builds a paused
 * JobOrderData, opens the dialog on the event thread through show, then presses buttons or feeds a
 * card through OperatorHand. It then checks the stored status, the job order's flags or the
 * messages shown. After each test, any pause dialog still displayable gets a closing event, so the
 * next test finds only its own.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.OperatorHand.await;
import static com.bellerel.desktop.dialog.OperatorHand.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.workstation.WorkStationDto;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J22: a job order paused at its planned quantity is ended from the pause dialog, or goes on once
 * a panel master's card allows it.
 */
@Timeout(60)
class ProductionPausedDialogTest {

    /**
     * Id of the seeded operation row. pausedJobOrder adds the workstation id to it, so its job
     * orders carry OPERATION + 1 or OPERATION + 2, ids this class never inserts.
     */
    private static final int OPERATION = 9220;
    /**
     * Employee id inserted in setup with NOT_MASTER_CARD as its rfid, for the test expecting a
     * card without panel master rights.
     */
    private static final int NOT_MASTER = 9222;
    private static final String NOT_MASTER_CARD = "9222000001";
    /**
     * Not inserted by this class: the continue test relies on this card already granting master
     * permission.
     */
    private static final String MASTER_CARD = "0004659875";

    /**
     * Kept so restore can hand the context back the frame it had before this class ran.
     */
    private static MainForm previousFrame;
    private static MainForm frame;

    @BeforeAll
    static void terminalWithItsFrame() throws Exception {
        // The terminal must be up before AppContext or the connection pool are used below.
        TerminalTestSupport.start();
        previousFrame = AppContext.getInstance().getMainFrame();
        // invokeAndWait, not invokeLater, so frame is assigned before the next line hands it to
        // the context.
        EventQueue.invokeAndWait(() -> frame = new MainForm());
        AppContext.getInstance().setMainFrame(frame);
        // Deletes run first so that a row left by an aborted earlier run does not make the inserts
        // fail on a duplicate id. The operation is seeded as PROCESSING with
        // planned_cycle_quantity and current_quantity both 5.
        sql("DELETE FROM tbl_job_order_operations WHERE job_order_operation_id = " + OPERATION,
                "DELETE FROM tbl_employees WHERE employee_id = " + NOT_MASTER,
                "INSERT INTO tbl_job_order_operations (job_order_operation_id, job_order_id, workstation_id, panel_id, reference_id,"
                        + " operation_status, quantity, planned_cycle_quantity, current_quantity, panel_active, equipment_capacity)"
                        + " VALUES (" + OPERATION + ", 1, 1, 1, 'OP-9220', 'PROCESSING', 1, 5, 5, 1, 1)",
                "INSERT INTO tbl_employees (employee_id, employee_no, first_name, last_name, rfid, status,"
                        + " employee_generic_group_type, employee_title_id)"
                        + " VALUES (" + NOT_MASTER + ", 'E9222', 'Not', 'Master', '" + NOT_MASTER_CARD + "', 'ACTIVE', 'PRODUCTION', 1)");
    }

    @AfterAll
    static void restore() throws Exception {
        // The previous frame is restored before the new one is disposed, so the context never
        // holds a disposed frame.
        AppContext.getInstance().setMainFrame(previousFrame);
        EventQueue.invokeAndWait(frame::dispose);
        sql("DELETE FROM tbl_job_order_operations WHERE job_order_operation_id = " + OPERATION,
                "DELETE FROM tbl_employees WHERE employee_id = " + NOT_MASTER);
    }

    @AfterEach
    void closeLeftDialogs() throws Exception {
        // A WINDOW_CLOSING event runs the dialog's own close handling. Dialogs that are no longer
        // displayable are skipped.
        EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof ProductionPausedDialog && w.isDisplayable())
                .forEach(w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING))));
    }

    @Test
    void endJobEndsThePausedJobOrder() throws Exception {
        // Read before the loop so the finally block can put back whatever the setting was, "false"
        // if unset.
        String countingMode = AppSettings.getInstance().getProperty("manuel.counting.mode", "false");
        // also in manual counting mode (OPC, MQTT, GENERIC), where the job order names its events NAME#id
        try {
            // The whole scenario runs twice, first with manual counting off, then on.
            for (String manualCounting : new String[] {"false", "true"}) {
                AppSettings.getInstance().setProperty("manuel.counting.mode", manualCounting);
                // The first pass leaves the row COMPLETED, so the second pass needs it PROCESSING
                // again.
                sql("UPDATE tbl_job_order_operations SET operation_status = 'PROCESSING' WHERE job_order_operation_id = " + OPERATION);
                // The context's shared job order, the object whose isLoaded flag is checked once
                // the job is ended.
                JobOrderData jobOrder = AppContext.getInstance().getJobOrder1();
                jobOrder.setJobOrderId(1);
                jobOrder.setJobOrderOperationId(OPERATION);
                jobOrder.setPlannedCycleQuantity(5);
                jobOrder.setPauseProduction(true);
                ProductionPausedDialog dialog = show(jobOrder);

                press(dialog, "endJobButton");
                // The end action may finish after press returns, so the test waits until the
                // dialog is disposed before reading the database.
                await("the job order to be cleared", () -> !dialog.isDisplayable());

                // Read straight from the table, not from the job order, so this shows what the end
                // action stored.
                assertEquals("COMPLETED", operationStatus());
                assertFalse(jobOrder.isLoaded());
            }
        } finally {
            // Runs even when an assertion fails, so later tests see the original counting mode.
            AppSettings.getInstance().setProperty("manuel.counting.mode", countingMode);
        }
    }

    @Test
    void continueAfterAPanelMasterCardLetsProductionGoOn() throws Exception {
        // Workstation 1 is the one whose job order opens the dialog; a job order on workstation 2
        // opens none.
        JobOrderData jobOrder = pausedJobOrder(1);
        ProductionPausedDialog dialog = show(jobOrder);

        // Answers the option dialogs with YES and records their messages until the try block
        // closes it.
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.YES_OPTION)) {
            press(dialog, "continueButton");
            // The card number goes straight to the RFID dialog's handler, as a card read would
            // deliver it.
            OperatorHand.window(RfidEmployeeDialog.class).onRfidEvent(MASTER_CARD);
            await("the dialog to close", () -> !dialog.isDisplayable());
            // Exactly one message is expected: the question about going on past the planned
            // quantity.
            assertEquals(List.of("The planned quantity is reached. Do you want production to go on?"), hand.messages());
        }
        assertTrue(jobOrder.isMasterPermission());
    }

    @Test
    void aJobOrderOfAnotherWorkstationOpensNoPause() throws Exception {
        // invokeAndWait makes sure show has run fully before the window list is checked.
        EventQueue.invokeAndWait(() -> ProductionPausedDialog.show(pausedJobOrder(2)));
        assertFalse(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ProductionPausedDialog && w.isShowing()));
    }

    @Test
    void aCardWithoutPanelMasterRightsDoesNotContinue() throws Exception {
        JobOrderData jobOrder = pausedJobOrder(1);
        ProductionPausedDialog dialog = show(jobOrder);

        // OK answers the message that the card has no permission.
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.OK_OPTION)) {
            press(dialog, "continueButton");
            OperatorHand.window(RfidEmployeeDialog.class).onRfidEvent(NOT_MASTER_CARD);
            await("the dialog to close", () -> !dialog.isDisplayable());
            assertEquals(1, hand.messages().size(), "one message: no permission");
        }
        assertFalse(jobOrder.isMasterPermission());
    }

    /** A job order on the workstation, paused at its planned quantity. */
    private static JobOrderData pausedJobOrder(int workStationId) {
        // A new operation from the registry. Only its id and the workstation in its detail DTO are
        // set, so the seeded row plays no part here.
        JobOrderData jobOrder = JobOrderRegistry.getInstance().createOperation();
        jobOrder.setJobOrderOperationId(OPERATION + workStationId);
        JobOrderOperationDto operation = new JobOrderOperationDto();
        WorkStationDto station = new WorkStationDto();
        station.setWorkStationId(workStationId);
        station.setWorkStationName("WS-0" + workStationId);
        operation.setWorkStation(station);
        jobOrder.setJobOrderOperationDetailDto(operation);
        jobOrder.setPauseProduction(true);
        return jobOrder;
    }

    /** Opened as the counting side opens it when a paused job order counts on. */
    private static ProductionPausedDialog show(JobOrderData jobOrder) throws Exception {
        // The dialog is opened on the event thread as the counting side does it, then looked up
        // among the open windows by its class.
        EventQueue.invokeAndWait(() -> ProductionPausedDialog.show(jobOrder));
        return OperatorHand.window(ProductionPausedDialog.class);
    }

    private static String operationStatus() throws Exception {
        // Returns null when the row is missing.
        try (Connection con = ConnectionPool.getConnection();
                PreparedStatement st = con.prepareStatement("SELECT operation_status FROM tbl_job_order_operations WHERE job_order_operation_id = ?")) {
            st.setInt(1, OPERATION);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /**
     * All statements run in order on one connection and statement; the first failure stops the
     * rest and propagates.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection con = ConnectionPool.getConnection(); Statement st = con.createStatement()) {
            for (String statement : statements) {
                st.execute(statement);
            }
        }
    }
}
