package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.TerminalTestSupport.answerOptionPane;
import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.service.LoginService;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J25: who is logged in (LoggedInEmployeesDialog) and an employee's summaries (CompletedJobsDialog2
 * after a card read, EmployeeSummaryDialog for a shift), from an operator row logged in here and
 * the login summaries of employee 1 the REST stand-in holds (seed: one finished in 2020, two in 2099
 * of which one in shift 2).
 */
@Timeout(60)
class EmployeeDialogsTest {

    private static final int EMPLOYEE = 1;
    private static final String CARD = "0004659875";

    private TerminalTestSupport.CardReader reader;

    @BeforeEach
    void logIn() throws Exception {
        TerminalTestSupport.start();
        WorkstationOperatorDao.getInstance().loginEmployee(EMPLOYEE, 1, 1, true, null, null, 0L);
        LoginService.getInstance().login(EMPLOYEE, true);
        reader = new TerminalTestSupport.CardReader();
    }

    @AfterEach
    void logOut() throws Exception {
        reader.close();
        AppContext.getInstance().getEmployeeList().removeIf(e -> e.getEmployeeId() == EMPLOYEE);
        WorkstationOperatorDao.getInstance().logoutEmployees(EMPLOYEE);
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    void listsTheLoggedInAndTheSummaries() throws Exception {
        AtomicReference<LoggedInEmployeesDialog> loggedIn = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> loggedIn.set(new LoggedInEmployeesDialog(null)));
        loggedIn.get().reloadAsync();
        List<List<Object>> rows = rows(loggedIn.get(), 1);
        assertEquals(EMPLOYEE, ((Number) rows.get(0).get(0)).intValue());
        assertEquals("Test Operator", rows.get(0).get(1));

        // completed jobs of the card holder: the default period (last week) leaves out the 2020 job
        EventQueue.invokeLater(() -> new CompletedJobsDialog2(null, true).setVisible(true));
        awaitWindow(RfidEmployeeDialog.class);
        reader.read(CARD);
        CompletedJobsDialog2 completed = awaitWindow(CompletedJobsDialog2.class);
        rows = rows(completed, 2);
        assertEquals(List.of(120.0, 60.0), List.of(rows.get(0).get(1), rows.get(1).get(1)));
        assertEquals("% 95.0", rows.get(0).get(5));
        assertEquals("COMPLETED", rows.get(0).get(8));
        EventQueue.invokeAndWait(completed::dispose);

        // the summary of one shift holds only that shift's logins, old ones included
        EventQueue.invokeLater(() -> EmployeeSummaryDialog.showSummary(null, EMPLOYEE, 1));
        EmployeeSummaryDialog summary = awaitWindow(EmployeeSummaryDialog.class);
        rows = rows(summary, 2);
        assertEquals(List.of("120.0", "80.0"), List.of(String.valueOf(rows.get(0).get(2)), String.valueOf(rows.get(1).get(2))));
    }

    @Test
    void aCardOfSomeoneNotLoggedInIsRefused() throws Exception {
        AtomicReference<CompletedJobsDialog2> completed = new AtomicReference<>();
        EventQueue.invokeLater(() -> completed.set(new CompletedJobsDialog2(null, true)));
        RfidEmployeeDialog cardDialog = awaitWindow(RfidEmployeeDialog.class);
        reader.read("0000000001");
        AtomicReference<String> error = new AtomicReference<>("");
        for (int i = 0; i < 100 && error.get().isEmpty(); i++) {
            Thread.sleep(50);
            EventQueue.invokeAndWait(() -> error.set(String.valueOf(
                    find(cardDialog.getContentPane(), JLabel.class, l -> l.getText() != null && l.getText().contains("0000000001")))));
            if ("null".equals(error.get())) {
                error.set("");
            }
        }
        assertTrue(cardDialog.isShowing());
        assertFalse(error.get().isEmpty());

        // giving up: cancel the card and say no to trying again leaves the screen closed
        EventQueue.invokeAndWait(() -> find(cardDialog.getContentPane(), JButton.class, b -> true).doClick());
        answerOptionPane(JOptionPane.NO_OPTION);
        for (int i = 0; i < 100 && completed.get() == null; i++) {
            Thread.sleep(50);
        }
        assertFalse(completed.get().isDisplayable());
    }

    /** The rows of the dialog's table once it holds the expected count (the loads run on their own thread). */
    private static List<List<Object>> rows(Window dialog, int expected) throws Exception {
        List<List<Object>> rows = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            rows.clear();
            EventQueue.invokeAndWait(() -> {
                JTable table = find(((javax.swing.RootPaneContainer) dialog).getContentPane(), JTable.class, t -> true);
                for (int r = 0; r < table.getRowCount(); r++) {
                    List<Object> row = new ArrayList<>();
                    for (int c = 0; c < table.getColumnCount(); c++) {
                        // each cell through its renderer, as the table paints it
                        table.prepareRenderer(table.getCellRenderer(r, c), r, c);
                        row.add(table.getValueAt(r, c));
                    }
                    rows.add(row);
                }
            });
            if (rows.size() == expected) {
                return rows;
            }
            Thread.sleep(50);
        }
        assertEquals(expected, rows.size(), "rows " + rows);
        return rows;
    }
}
