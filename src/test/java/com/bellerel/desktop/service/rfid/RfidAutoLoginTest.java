/*
 * Runs RFID login end to end: a freshly built and started MainForm, a code reader on a
 * pseudo-terminal, and the RFID listener opened on that port. An unknown card must raise a message
 * dialog; the operator's card must then show a welcome toast on screen, add the employee to the
 * panel's list, open exactly one operator row in the database and name the operator on the
 * dashboard. The employee is logged out and removed from the list before and after, and the
 * previous port and main frame are put back.
 */
package com.bellerel.desktop.service.rfid;

import static com.bellerel.desktop.service.CountingTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dao.WorkstationOperatorDao;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dialog.CountFormPanel;
import com.bellerel.desktop.dialog.DialogDriver;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.CodeReaderStandIn;
import stubs.device.PtyPair;

/**
 * J32, RFID auto-login: a production operator's card held to the reader of the shown terminal
 * logs the operator in on the panel's workstation (an open operator row, the panel's list and the
 * dashboard's working personal) with a welcome toast on the screen; a card of no employee is told
 * as such.
 */
class RfidAutoLoginTest {

    /**
     * Employee 1 must be the owner of CARD and be named Test Operator in the test data.
     */
    private static final int EMPLOYEE = 1;
    private static final String CARD = "0004659875";

    @Test
    @Timeout(60)
    void theOperatorsCardLogsTheOperatorIn() throws Exception {
        TerminalTestSupport.start();
        MainForm previousFrame = AppContext.getInstance().getMainFrame();
        String previousPort = AppSettings.getInstance().getProperty("comport.rfid.portname");
        // A one-element array lets the lambda run on the event thread hand the new frame back.
        MainForm[] frame = new MainForm[1];
        EventQueue.invokeAndWait(() -> {
            frame[0] = new MainForm();
            // The frame is made the main frame before start runs.
            AppContext.getInstance().setMainFrame(frame[0]);
            frame[0].start();
        });
        // Logging out first means the row count and the list check can only be met by this card's
        // login.
        WorkstationOperatorDao.getInstance().logoutEmployees(EMPLOYEE);
        AppContext.getInstance().getEmployeeList().removeIf(e -> e.getEmployeeId() == EMPLOYEE);
        // Resources close in reverse order: the reader first, then the pseudo-terminal pair.
        try (PtyPair pty = new PtyPair("/tmp/tty-rfid-login-test-" + ProcessHandle.current().pid());
             CodeReaderStandIn reader = new CodeReaderStandIn(pty.devicePort())) {
            AppSettings.getInstance().setProperty("comport.rfid.portname", pty.port());
            RFIDService service = RFIDService.getInstance();
            // The listener is opened on the new port explicitly, since the RFID service may
            // already exist with another port.
            RFIDListener.getInstance().open(pty.port(), 9600, Parity.None, 8, StopBits.One);
            service.startListening();

            reader.read("9999999999");
            // answerOptionPane presses OK and returns the dialog's message.
            assertEquals("Employee with rfid 9999999999 not found", TerminalTestSupport.answerOptionPane(JOptionPane.OK_OPTION));

            reader.read(CARD);
            // the welcome toast opens on the screen, below the frame's RFID button
            JLabel[] toast = new JLabel[1];
            // The search writes the found label into toast[0] as a side effect, and leaves out
            // labels inside CountFormPanel so the dashboard's own name label is not taken for the
            // toast.
            await(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing()
                    && (toast[0] = TerminalTestSupport.find(w, JLabel.class, l -> l.isShowing() && String.valueOf(l.getText()).contains("Test Operator")
                            && SwingUtilities.getAncestorOfClass(CountFormPanel.class, l) == null)) != null),
                    "no welcome toast");
            // The toast's top-left corner must lie within the usable screen area.
            assertTrue(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().contains(toast[0].getLocationOnScreen()),
                    "welcome toast off the screen at " + toast[0].getLocationOnScreen());
            await(() -> AppContext.getInstance().getEmployeeList().stream().anyMatch(e -> e.getEmployeeId() == EMPLOYEE),
                    "operator not on the panel");
            // Exactly one open row: the login must not open a second row.
            assertEquals(1, openOperatorRows());
            // the dashboard names the working operator without a change of the production state
            CountFormPanel dashboard = TerminalTestSupport.find(frame[0].getContentPane(), CountFormPanel.class, p -> true);
            // The dashboard's label is read through its private field, waiting until the login has
            // reached it.
            await(() -> ((JLabel) DialogDriver.field(dashboard, "employeeNamesLabel")).getText().equals("Test Operator"),
                    "operator not under Working personal");
        } finally {
            RFIDService.getInstance().stopListening();
            WorkstationOperatorDao.getInstance().logoutEmployees(EMPLOYEE);
            AppContext.getInstance().getEmployeeList().removeIf(e -> e.getEmployeeId() == EMPLOYEE);
            AppSettings.getInstance().setProperty("comport.rfid.portname", previousPort);
            // The frame is disposed on the event thread before the previous main frame is put
            // back.
            EventQueue.invokeAndWait(() -> frame[0].dispose());
            AppContext.getInstance().setMainFrame(previousFrame);
        }
    }

    /**
     * Counts this employee's rows on the terminal's workstation whose actual_finish_time is still
     * null, that is logins not yet closed.
     */
    private static int openOperatorRows() throws Exception {
        try (Connection con = ConnectionPool.getConnection();
             PreparedStatement st = con.prepareStatement("SELECT count(*) FROM tbl_workstation_operators WHERE employee_id = ?"
                     + " AND workstation_id = ? AND actual_finish_time IS NULL")) {
            st.setInt(1, EMPLOYEE);
            st.setInt(2, AppContext.getInstance().getWorkstationId());
            try (ResultSet rs = st.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
