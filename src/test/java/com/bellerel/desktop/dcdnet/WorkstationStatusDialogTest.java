/*
 * Tests how WorkstationStatusDialog stores a chosen state for workstation 1. The dialog is opened
 * either from the WorkStationListForm button or directly, by setting the static
 * selectedWorkStationId and calling showDialog. Both paths go through invokeLater and are awaited
 * by class, so the test thread is not held while the window opens. Before each test, the stored
 * state and the panel list's state for workstation 1 are saved. After each test, open dialogs are
 * closed, both states are written back and the job is unloaded, so every test starts from the same
 * no-job state.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.answer;
import static com.bellerel.desktop.dcdnet.OperatorScreens.await;
import static com.bellerel.desktop.dcdnet.OperatorScreens.done;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.rows;
import static com.bellerel.desktop.dcdnet.OperatorScreens.update;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J9: the waiting state of a workstation, chosen in WorkstationStatusDialog as the workstation list
 * of the operation screen opens it, lands in tbl_workstations.
 */
@Timeout(60)
class WorkstationStatusDialogTest {

    /**
     * Holds the workstation_state column exactly as read from the database, so it can be written
     * back unchanged.
     */
    private Object savedState;
    private WorkStationStateEnum savedPanelState;

    @BeforeAll
    static void open() throws Exception {
        OperatorScreens.start();
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    /** No job order on the panel: it waits for a job. */
    @BeforeEach
    void waitingForJob() throws Exception {
        OperatorScreens.unloadJob();
        savedState = state();
        // Entry 1 of the panel workstation list is the one these tests change and restore.
        savedPanelState = AppContext.panelWorkStationList.get(1).getWorkstationState();
    }

    @AfterEach
    void restore() throws Exception {
        // Closing dialogs through WINDOW_CLOSING sends them through their own close handling,
        // while list forms are simply disposed.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof WorkstationStatusDialog && window.isShowing()) {
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                }
                if (window instanceof WorkStationListForm) {
                    window.dispose();
                }
            }
        });
        update("UPDATE tbl_workstations SET workstation_state = ? WHERE workstation_id = 1", savedState);
        AppContext.panelWorkStationList.get(1).setWorkstationState(savedPanelState);
        OperatorScreens.unloadJob();
    }

    @Test
    void theStateChosenForTheSelectedWorkstationIsStored() throws Exception {
        EventQueue.invokeLater(() -> new WorkStationListForm(AppContext.getInstance().getMainFrame()).setVisible(true));
        WorkStationListForm list = awaitWindow(WorkStationListForm.class);
        JTable table = find(list, JTable.class, t -> true);
        // Row 0 must be selected before the status button is clicked, because that selection is
        // what the dialog acts on.
        onEdt(() -> table.setRowSelectionInterval(0, 0));
        EventQueue.invokeLater(() -> button(list, AppContext.getInstance().translate("workstation-status")).doClick());

        WorkstationStatusDialog dialog = awaitWindow(WorkstationStatusDialog.class);
        onEdt(() -> button(dialog, AppContext.getInstance().translate("WAITING_FOR_LABOR")).doClick());

        // The database stores the state's name. The panel entry and job order 1's production state
        // must match it, and column 2 of the list table shows the translated text once the table
        // refreshes, which is why that check is awaited.
        assertEquals("WAITING_FOR_LABOR", state());
        assertEquals(WorkStationStateEnum.WAITING_FOR_LABOR, AppContext.panelWorkStationList.get(1).getWorkstationState());
        assertEquals(WorkStationStateEnum.WAITING_FOR_LABOR, AppContext.getInstance().getJobOrder1().getProductionState());
        await(() -> AppContext.getInstance().translate("WAITING_FOR_LABOR").equals(table.getValueAt(0, 2)));
    }

    @Test
    void theStateItIsAlreadyInChangesNothing() throws Exception {
        // Set before showDialog because the dialog reads this static field to know which
        // workstation it is changing.
        WorkstationStatusDialog.selectedWorkStationId = 1;
        EventQueue.invokeLater(WorkstationStatusDialog::showDialog);
        WorkstationStatusDialog dialog = awaitWindow(WorkstationStatusDialog.class);
        // With no job loaded, the workstation is already waiting for a job, so choosing that state
        // leaves the row untouched and the dialog open until CLOSE is clicked.
        onEdt(() -> button(dialog, AppContext.getInstance().translate("WAITING_FOR_JOB")).doClick());

        assertTrue(dialog.isShowing());
        assertEquals(savedState, state());
        onEdt(() -> button(dialog, AppContext.getInstance().translate("CLOSE")).doClick());
        assertFalse(dialog.isShowing());
    }

    /** A state the database does not take is told, and the dialog stays open with nothing changed. */
    @Test
    void aStateThatIsNotStoredKeepsTheDialogOpen() throws Exception {
        WorkStationStateEnum jobOrderState = AppContext.getInstance().getJobOrder1().getProductionState();
        WorkstationStatusDialog.selectedWorkStationId = 1;
        EventQueue.invokeLater(WorkstationStatusDialog::showDialog);
        WorkstationStatusDialog dialog = awaitWindow(WorkstationStatusDialog.class);
        // Turning the database connection off makes the state write fail. It is turned back on in
        // finally, before the assertions, so a failure does not leave later tests without a
        // connection.
        AppContext.getInstance().setDbConnection(false);
        try {
            CompletableFuture<String> error = answer(JOptionPane.OK_OPTION);
            onEdt(() -> button(dialog, AppContext.getInstance().translate("WAITING_FOR_LABOR")).doClick());
            done(error);
        } finally {
            AppContext.getInstance().setDbConnection(true);
        }

        assertTrue(dialog.isShowing());
        assertEquals(savedState, state());
        // The job order's production state must match what it was before the failed attempt.
        assertEquals(jobOrderState, AppContext.getInstance().getJobOrder1().getProductionState());
    }

    /** In manual counting mode the workstation's own state, as Main loads it, decides: no job order is needed. */
    @Test
    void inManualCountingModeAStateIsSetWithNoJobOrderLoaded() throws Exception {
        // The previous setting, read with a default of "false", is put back in finally.
        String countingMode = AppSettings.getInstance().getProperty("manuel.counting.mode", "false");
        AppSettings.getInstance().setProperty("manuel.counting.mode", "true");
        try {
            WorkstationStatusDialog.selectedWorkStationId = 1;
            EventQueue.invokeLater(WorkstationStatusDialog::showDialog);
            WorkstationStatusDialog dialog = awaitWindow(WorkstationStatusDialog.class);
            onEdt(() -> button(dialog, AppContext.getInstance().translate("WAITING_FOR_MAINTENANCE")).doClick());

            assertEquals("WAITING_FOR_MAINTENANCE", state());
            assertEquals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE, AppContext.panelWorkStationList.get(1).getWorkstationState());
            // A successful change closes the dialog.
            assertFalse(dialog.isShowing());
        } finally {
            AppSettings.getInstance().setProperty("manuel.counting.mode", countingMode);
        }
    }

    private static Object state() throws Exception {
        // Assumes workstation 1 exists, since it takes the first row without checking.
        return rows("SELECT workstation_state FROM tbl_workstations WHERE workstation_id = 1").get(0).get("workstation_state");
    }

    private static AbstractButton button(java.awt.Container window, String text) {
        // Compares ignoring case, so the translated caption matches whatever case the button
        // shows.
        return find(window, AbstractButton.class, b -> text.equalsIgnoreCase(b.getText()));
    }

}
