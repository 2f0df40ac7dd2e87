/*
 * Drives operator login and operation choice end to end on OperationSelectionForm. BeforeAll
 * starts the screens harness and the card reader. It hooks RFIDListener to RFIDService and starts
 * listening, then inserts employee 9101 in group 1. Operators log in by reading a card or through
 * EmployeeListForm. The tests then press operation or load-job buttons and check AppContext's
 * employee list and the open rows of tbl_workstation_operators. AfterEach cancels any card dialog,
 * logs both operators out, clears the active employee, unloads the job and restores the no-rfid
 * and device settings.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.await;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.label;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.rows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.update;
import static com.bellerel.desktop.dcdnet.OperatorScreens.whenShown;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.dialog.RfidEmployeeDialog;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.service.EmployeeService;
import com.bellerel.desktop.service.LoginService;
import com.bellerel.desktop.service.rfid.RFIDListener;
import com.bellerel.desktop.service.rfid.RFIDService;
import com.bellerel.dto.ResponseStopCausesFilterListDto;
import com.bellerel.dto.employee.PanelEmployeeDto;

import java.awt.Window;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J3: an operator logs in with a card held to the reader stand-in (or from the employee list),
 * chooses an operation on OperationSelectionForm and later finishes the job; read back from
 * tbl_workstation_operators.
 */
@Timeout(60)
class OperationSelectionFormTest {

    /**
     * Reading this card logs in employee 1, as the first test shows.
     */
    private static final String CARD = "0004659875";
    /**
     * This employee is inserted in start and deleted again in stop.
     */
    private static final int SECOND_OPERATOR = 9101;

    private static TerminalTestSupport.CardReader reader;
    /**
     * Shared between tests; each test either builds its own form or takes the main form's employee
     * menu.
     */
    private static OperationSelectionForm screen;

    @BeforeAll
    static void start() throws Exception {
        OperatorScreens.start();
        reader = new TerminalTestSupport.CardReader();
        // the reader as Main starts it, the cards going to the service
        RFIDListener.getInstance().setListener(RFIDService.getInstance());
        RFIDService.getInstance().startListening();

        // The deletes run first so rows left by an aborted earlier run do not clash with the
        // inserts.
        update("DELETE FROM tbl_employee_generic_group_members WHERE employee_id = ?", SECOND_OPERATOR);
        update("DELETE FROM tbl_employees WHERE employee_id = ?", SECOND_OPERATOR);
        update("INSERT INTO tbl_employees (employee_id, employee_no, first_name, last_name, rfid, status, employee_generic_group_type,"
                + " employee_title_id) VALUES (?, 'E9101', 'Second', 'Operator', '0009101000', 'ACTIVE', 'PRODUCTION', 1)", SECOND_OPERATOR);
        update("INSERT INTO tbl_employee_generic_group_members (employee_generic_group_id, employee_id, active) VALUES (1, ?, 1)", SECOND_OPERATOR);
    }

    @AfterAll
    static void stop() throws Exception {
        try {
            update("DELETE FROM tbl_employee_generic_group_members WHERE employee_id = ?", SECOND_OPERATOR);
            update("DELETE FROM tbl_employees WHERE employee_id = ?", SECOND_OPERATOR);
            OperatorScreens.close();
        } finally {
            // The reader is closed in finally, so it is released even if cleanup or closing the
            // harness fails.
            reader.close();
        }
    }

    @AfterEach
    void logout() throws Exception {
        // a screen shown again asks for a card: the operator walks away
        Thread.sleep(300);
        for (Window window : Window.getWindows()) {
            if (window instanceof RfidEmployeeDialog && window.isShowing()) {
                // Cancelling raises a retry question; NO ends it without another card read.
                CompletableFuture<String> retry = answer(JOptionPane.NO_OPTION);
                onEdt(() -> find((RfidEmployeeDialog) window, AbstractButton.class, label("cancel")).doClick());
                done(retry);
            }
        }
        LoginService.getInstance().logout(false, 1);
        LoginService.getInstance().logout(false, SECOND_OPERATOR);
        // The service logouts are followed by the DAO call for both employees, so their
        // workstation rows are closed as well.
        WorkstationOperatorDao.getInstance().logoutEmployees(1, SECOND_OPERATOR);
        AppContext.getInstance().setActiveRfidEmployee(null);
        OperatorScreens.unloadJob();
        // These restore the two settings that finishingTheJobEndsTheOperatorsStop changes.
        AppSettings.getInstance().setProperty("no-rfid", "false");
        AppSettings.getInstance().setProperty("device", AppSettings.DEVICE_SOURCE_IIOT);
    }

    @Test
    void aCardLogsInAndTheOperatorStartsAndFinishesTheJob() throws Exception {
        OperatorScreens.loadJob(1);
        // Employee 1's earlier rows are closed so that openRow finds exactly the one this login
        // opens.
        WorkstationOperatorDao.getInstance().logoutEmployees(1);

        reader.read(CARD);
        await(() -> operator(1) != null);
        Map<String, Object> login = openRow(1);
        // A card login is marked login_with_rfid and has no operation yet.
        assertEquals(Boolean.TRUE, login.get("login_with_rfid"));
        assertNull(login.get("job_order_operation_id"));

        // LOAD_JOB_FORM asks for a card, and the second read of the same card sets the active
        // employee.
        OperatorScreens.mainForm.changeForm(new ChangeFormEvent(this, FormTarget.LOAD_JOB_FORM));
        awaitWindow(RfidEmployeeDialog.class);
        reader.read(CARD);
        await(() -> AppContext.getInstance().getActiveRfidEmployee() != null);
        screen = (OperationSelectionForm) OperatorScreens.mainForm.employeeMenu;
        // The operation buttons are clicked only after the form's choose step has finished.
        await(() -> !screen.chooseInProgress);

        onEdt(() -> operationButton(1).doClick());
        Map<String, Object> started = openRow(1);
        // Pressing operation 1's button records it and a start time on the open row and on the
        // operator in AppContext.
        assertEquals(1, started.get("job_order_operation_id"));
        assertNotNull(started.get("job_start_date"));
        assertEquals(1, operator(1).getJobOrderOperationId());

        OperatorScreens.mainForm.changeForm(new ChangeFormEvent(this, FormTarget.LOAD_JOB_FORM));
        await(() -> screen.isShowing() && !screen.chooseInProgress);
        // Pressing load-job on the screen shown again finishes the job: the row's operation goes
        // back to null and the operator's to 0.
        onEdt(() -> find(screen, AbstractButton.class, label("load-job")).doClick());
        assertNull(openRow(1).get("job_order_operation_id"));
        assertEquals(0, operator(1).getJobOrderOperationId());
    }

    @Test
    void severalOperatorsLogInAndOut() throws Exception {
        WorkstationOperatorDao.getInstance().logoutEmployees(1, SECOND_OPERATOR);
        // A form of its own without a loaded job, so the main form's menu is not involved.
        onEdt(() -> screen = new OperationSelectionForm(OperatorScreens.mainForm));

        reader.read(CARD);
        await(() -> operator(1) != null);
        employeeList(true, SECOND_OPERATOR);
        assertNotNull(operator(SECOND_OPERATOR));
        assertNotNull(openRow(1));
        // An employee-list login is recorded with login_with_rfid false.
        assertEquals(Boolean.FALSE, openRow(SECOND_OPERATOR).get("login_with_rfid"));

        // Logging out the second operator closes only that operator's row; employee 1 stays logged
        // in.
        employeeList(false, SECOND_OPERATOR);
        assertNull(operator(SECOND_OPERATOR));
        assertTrue(rows("SELECT * FROM tbl_workstation_operators WHERE employee_id = ? AND actual_finish_time IS NULL", SECOND_OPERATOR).isEmpty());
        assertNotNull(operator(1));
        assertNotNull(openRow(1));
    }

    @Test
    void finishingTheJobEndsTheOperatorsStop() throws Exception {
        JobOrderData jobOrder = OperatorScreens.loadJob(1);
        // no-rfid is true, so the operator is taken from the employee list instead of a card.
        AppSettings.getInstance().setProperty("no-rfid", "true");
        // a manual counting mode: the pick pauses the data in ProtocolDataSetService
        AppSettings.getInstance().setProperty("device", AppSettings.DEVICE_SOURCE_GENERIC);
        WorkstationOperatorDao.getInstance().logoutEmployees(1);
        onEdt(() -> screen = new OperationSelectionForm(OperatorScreens.mainForm));
        employeeList(true, 1);

        // without a card reader the operator comes from the employee list
        onEdt(() -> screen.onShow());
        await(() -> AppContext.getInstance().getActiveRfidEmployee() != null && !screen.chooseInProgress);
        onEdt(() -> operationButton(1).doClick());
        ResponseStopCausesFilterListDto breakdown = EmployeeService.getInstance().getStopCauses(null).stream()
                .filter(cause -> cause.getStopCauseId() == 1).findFirst().orElseThrow();
        // The stop started with cause 1 leaves its stop id on the operator in AppContext.
        EmployeeService.getInstance().startStop(jobOrder, breakdown, new Date(), screen);
        int stopId = operator(1).getStopId();
        assertTrue(stopId > 0);

        // load-job also stamps finish_time on that stop before clearing the operation.
        onEdt(() -> find(screen, AbstractButton.class, label("load-job")).doClick());
        assertNotNull(rows("SELECT finish_time FROM tbl_stops WHERE stop_id = ?", stopId).get(0).get("finish_time"));
        assertNull(openRow(1).get("job_order_operation_id"));
    }

    @Test
    void anUnknownCardChoosesNoOne() throws Exception {
        onEdt(() -> screen = new OperationSelectionForm(OperatorScreens.mainForm));
        // selectEmployee runs on a pool thread, so the test thread stays free to drive the dialog
        // it opens.
        CompletableFuture<PanelEmployeeDto> chosen = CompletableFuture.supplyAsync(() -> screen.selectEmployee(OperatorScreens.mainForm));
        RfidEmployeeDialog dialog = awaitWindow(RfidEmployeeDialog.class);
        reader.read("0000000001");
        // The expected message is the translated text with the unknown card number formatted in.
        String notFound = String.format(AppContext.getInstance().translate("EMPLOYEE_WITH_RFID_NOT_FOUND"), "0000000001");
        await(() -> find(dialog, JLabel.class, l -> notFound.equals(l.getText())) != null);

        CompletableFuture<String> retry = answer(JOptionPane.NO_OPTION);
        onEdt(() -> find(dialog, AbstractButton.class, label("cancel")).doClick());
        done(retry);
        // Cancelling yields no employee, and employee 1 is not logged in.
        assertNull(done(chosen));
        assertNull(operator(1));
    }

    /** Opens the employee list from the screen, finds the employee and logs them in or out. */
    private static void employeeList(boolean login, int employeeId) throws Exception {
        // The callback runs once EmployeeListForm shows. It searches by id, selects the matching
        // row, presses login or logout, then close, and completes the future with whether the id
        // was listed.
        CompletableFuture<Boolean> done = whenShown(EmployeeListForm.class, list -> {
            find(list, JTextField.class, f -> true).setText(String.valueOf(employeeId));
            find(list, AbstractButton.class, label("search")).doClick();
            JTable table = find(list, JTable.class, t -> true);
            int row = 0;
            // Column 0 is compared with the id; the loop ends at the row count if no row matches.
            while (row < table.getRowCount() && !Integer.valueOf(employeeId).equals(table.getValueAt(row, 0))) {
                row++;
            }
            boolean listed = row < table.getRowCount();
            table.setRowSelectionInterval(row, row);
            find(list, AbstractButton.class, label(login ? "login" : "logout")).doClick();
            find(list, AbstractButton.class, label("close")).doClick();
            return listed;
        });
        // Pressing employee-list opens the list that the callback above acts on.
        onEdt(() -> find(screen, AbstractButton.class, label("employee-list")).doClick());
        assertTrue(done(done));
    }

    private static OperationSelectionForm.JobOrderButton operationButton(int jobOrderOperationId) {
        // Buttons without an operation are skipped; with no match, orElseThrow fails the test.
        return OperatorScreens.findAll(screen, OperationSelectionForm.JobOrderButton.class).stream()
                .filter(button -> button.getOperation() != null && button.getOperation().getJobOrderOperationId() == jobOrderOperationId)
                .findFirst().orElseThrow();
    }

    private static PanelEmployeeDto operator(int employeeId) {
        // null when the employee is not in AppContext's logged-in list.
        return AppContext.getInstance().getEmployeeList().stream().filter(e -> e.getEmployeeId() == employeeId).findFirst().orElse(null);
    }

    /** The employee's open row on the panel's workstation. */
    private static Map<String, Object> openRow(int employeeId) throws Exception {
        List<Map<String, Object>> open = rows("SELECT * FROM tbl_workstation_operators WHERE employee_id = ? AND workstation_id = ?"
                + " AND actual_finish_time IS NULL", employeeId, AppContext.getInstance().getWorkstationId());
        // Exactly one open row on this workstation is required, and the rows found are shown if
        // not.
        assertEquals(1, open.size(), open.toString());
        return open.get(0);
    }
}
