/*
 * Exercises maintenance notifications against the REST service. The first test works the
 * MAINTENANCE screen of a fresh MainForm. It adds a notification through the add dialog, finds it
 * in the table model by its unique problem text, and edits it after a card scan. It then checks
 * the new status both on the server and in the reloaded list. The other tests save a notification
 * over REST for a varying workstation id, open MaintenanceNotificationDialog for that workstation,
 * and then reject, cancel a reject, or sort. Loader threads are found through thread stack traces,
 * because rows arrive outside the test's control.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerInput;
import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.awaitClosed;
import static com.bellerel.desktop.dialog.DialogDriver.awaitWindow;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.setText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.notification.RequestMaintenanceNotificationFilterDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J14: maintenance notifications listed, added and edited after a card scan on MainForm's
 * MAINTENANCE screen, and rejected in the notification dialog; read back from the REST stand-in.
 */
@Timeout(90)
class MaintenanceNotificationTest {

    /**
     * The card number handed to RfidEmployeeDialog as if it were scanned; the server filters below
     * then expect responder id 1.
     */
    private static final String CARD = "0004659875";

    /**
     * Shared context that supplies the plant id, the main frame and translated texts.
     */
    private final AppContext context = AppContext.getInstance();

    @Test
    void listedAddedAndEditedAfterACardScan() throws Exception {
        TerminalTestSupport.start();
        MainForm form = onEdt(MainForm::new);
        try {
            form.onFormEvent(new FormEvent(this, FormTarget.MAINTENANCE));
            // The panel is created in response to the event, so its field is polled until set. The
            // list is ready once a paginator exists and no loader lambda is running.
            await(() -> field(form, "maintenancePanel") != null, "the maintenance screen");
            MaintenanceNotificationPanel panel = field(form, "maintenancePanel");
            await(() -> field(panel, "paginator") != null && !loading(), "the notification list");
            JTable table = field(panel, "table");
            // newest first, as the operator sorts by the id column
            runOnEdt(() -> table.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.DESCENDING))));

            // nanoTime in the text makes it unique, so indexOf finds this notification and none
            // from an earlier run.
            String problem = "Spindle noise " + System.nanoTime();
            click(panel, "addButton");
            NewMaintenanceNotificationDialog add = awaitWindow(NewMaintenanceNotificationDialog.class);
            setText(add, "problemTextArea", problem);
            // Breakdown is ticked so that isBreakdown can be checked on the row the server
            // returns.
            runOnEdt(() -> ((JCheckBox) field(add, "breakdownCheckBox")).setSelected(true));
            // the server's first notification type and priority, as an operator picks them
            JComboBox<?> type = field(add, "typeComboBox");
            JComboBox<?> priority = field(add, "priorityComboBox");
            runOnEdt(() -> {
                type.setSelectedIndex(0);
                priority.setSelectedIndex(0);
            });
            // The dialog closes itself after saving; awaitClosed makes sure the save is done
            // before the list is searched.
            clickAndWait(add, "saveButton");
            awaitClosed(add);

            // indexOf gives a model index. The selection below converts it to the view order set
            // by the descending sort.
            ObjectTableModel<ResponseMaintenanceNotificationDto> rows = field(panel, "tableModel");
            await(() -> indexOf(rows, problem) >= 0, "the new notification in the list");
            ResponseMaintenanceNotificationDto added = rows.getObjectRows().get(indexOf(rows, problem));
            assertEquals(MaintenanceNotifiationStatusEnum.OUTSTANDING, added.getNotificationStatus());
            assertTrue(added.isBreakdown());
            assertEquals(type.getItemAt(0), added.getMaintenanceNotificationType());
            assertEquals(priority.getItemAt(0), added.getPriority());

            runOnEdt(() -> {
                int row = table.convertRowIndexToView(indexOf(rows, problem));
                table.setRowSelectionInterval(row, row);
            });
            click(panel, "detailButton");
            // Detail first asks for a card; onRfidEvent passes CARD to that dialog, after which
            // the edit dialog opens.
            awaitWindow(RfidEmployeeDialog.class).onRfidEvent(CARD);
            MaintenanceNotificationEditDialog edit = awaitWindow(MaintenanceNotificationEditDialog.class);
            runOnEdt(() -> ((JComboBox<?>) field(edit, "statusComboBox")).setSelectedItem(MaintenanceNotifiationStatusEnum.INPROCESS));
            setText(edit, "commentsTextArea", "Bearing ordered");
            clickAndWait(edit, "saveButton");
            awaitClosed(edit);

            // Found on the server by id, together with the INPROCESS status and responder 1; a
            // count of 1 shows that the edit stored both.
            RequestMaintenanceNotificationFilterDto byCrew = filter(added.getMaintenanceNotificationId());
            byCrew.setNotificationStatus(MaintenanceNotifiationStatusEnum.INPROCESS);
            byCrew.setResponsebyId(1);
            assertEquals(1, MaintenanceNotificationWebService.getInstance().filterNotifications(byCrew).getContent().size());
            // The list reloads after the edit, so each poll looks the row up again rather than
            // reusing added.
            await(() -> rows.getObjectRows().get(indexOf(rows, problem)).getNotificationStatus() == MaintenanceNotifiationStatusEnum.INPROCESS,
                    "the list reloaded with the new status");
        } finally {
            // Disposed in finally so that a failure does not leave the form open for later tests.
            runOnEdt(form::dispose);
        }
    }

    @Test
    void rejectedWithAReasonAfterACardScan() throws Exception {
        TerminalTestSupport.start();
        // The id moves with nanoTime, so each run's notification is usually alone for its
        // workstation; openDialog waits for exactly one row.
        int workstationId = 7000 + (int) (System.nanoTime() % 1000);
        int id = saveNotification(workstationId, "Leaking hose");
        MaintenanceNotificationDialog dialog = openDialog(workstationId);
        try {
            selectFirstRow(dialog);
            click(dialog, "rejectButton");
            awaitWindow(RfidEmployeeDialog.class).onRfidEvent(CARD);
            // answerInput fills the reason prompt and returns its title, which must be the
            // translated reject-reason text.
            assertEquals(context.translate("reject-reason"), answerInput("Not a machine fault"));

            RequestMaintenanceNotificationFilterDto rejected = filter(id);
            rejected.setNotificationStatus(MaintenanceNotifiationStatusEnum.REJECTED);
            rejected.setResponsebyId(1);
            // Polled because the rejection may reach the server after the input prompt is
            // answered.
            await(() -> count(rejected) == 1, "the rejection on the server");
        } finally {
            clickAndWait(dialog, "backButton");
        }
    }

    @Test
    void aRejectWithoutACardChangesNothing() throws Exception {
        TerminalTestSupport.start();
        int workstationId = 8000 + (int) (System.nanoTime() % 1000);
        int id = saveNotification(workstationId, "Loose cover");
        MaintenanceNotificationDialog dialog = openDialog(workstationId);
        try {
            selectFirstRow(dialog);
            click(dialog, "rejectButton");
            // Cancelling the card dialog must lead to the try-again message instead of a
            // rejection.
            clickAndWait(awaitWindow(RfidEmployeeDialog.class), "cancelButton");
            assertEquals(context.getText("PERSONAL_NOT_SPECIFIED_WOULD_YOU_TRY_AGAIN"), answerMessage());
            // An empty task run on the event thread lets events queued before it finish before the
            // server is asked.
            runOnEdt(() -> { });

            RequestMaintenanceNotificationFilterDto outstanding = filter(id);
            outstanding.setNotificationStatus(MaintenanceNotifiationStatusEnum.OUTSTANDING);
            // The notification is still OUTSTANDING, checked without a responder filter, which
            // shows that the cancelled reject changed nothing.
            assertEquals(1, count(outstanding));
        } finally {
            clickAndWait(dialog, "backButton");
        }
    }

    @Test
    void theListSortsByTheIdColumn() throws Exception {
        TerminalTestSupport.start();
        int workstationId = 6000 + (int) (System.nanoTime() % 1000);
        int first = saveNotification(workstationId, "Worn belt");
        MaintenanceNotificationDialog dialog = openDialog(workstationId);
        try {
            // Saved after openDialog so that its wait for one row holds; the reload then brings in
            // both rows. Comparing as a set checks that both ids are the top two rows, whichever
            // way the toggle sorted.
            int second = saveNotification(workstationId, "Broken guard");
            JTable table = field(dialog, "table");
            // the list reloaded with both, then sorted as an operator clicks the id header
            runOnEdt(() -> {
                dialog.paginator.reload();
                table.getRowSorter().toggleSortOrder(0);
            });

            assertEquals(Set.of(first, second), onEdt(() -> Set.of(table.getValueAt(0, 0), table.getValueAt(1, 0))));
        } finally {
            clickAndWait(dialog, "backButton");
        }
    }

    private MaintenanceNotificationDialog openDialog(int workstationId) throws Exception {
        // Built on the event thread. Loading starts before the dialog is shown, and setVisible
        // runs from a queued event so this thread can go on to wait for the window.
        MaintenanceNotificationDialog dialog = onEdt(() -> new MaintenanceNotificationDialog(context.getMainFrame(), workstationId));
        dialog.loadDataInBackground();
        java.awt.EventQueue.invokeLater(() -> dialog.setVisible(true));
        awaitWindow(MaintenanceNotificationDialog.class);
        // tableModel is set during loading, so it is awaited before its rows are read.
        ObjectTableModel<ResponseMaintenanceNotificationDto> rows = fieldWhenSet(dialog, "tableModel");
        // the rows are set before the loader thread tells the table, which clears a selection made
        // in between: wait for that thread to end
        await(() -> rows.getRowCount() == 1 && !loading(), "the workstation's notification in the list");
        return dialog;
    }

    private static void selectFirstRow(MaintenanceNotificationDialog dialog) throws Exception {
        JTable table = field(dialog, "table");
        runOnEdt(() -> table.setRowSelectionInterval(0, 0));
    }

    /**
     * True while any live thread has a stack frame in a lambda inside loadDataInBackground or
     * loadDataAsync, judged by the prefix of the frame's method name.
     */
    private static boolean loading() {
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .map(StackTraceElement::getMethodName)
                .anyMatch(method -> method.startsWith("lambda$loadDataInBackground") || method.startsWith("lambda$loadDataAsync"));
    }

    /**
     * Polls until the named field is non-null, then reads it again to return it, because await
     * only reports that the condition held.
     */
    private static <T> T fieldWhenSet(Object owner, String name) throws InterruptedException {
        await(() -> field(owner, name) != null, name);
        return field(owner, name);
    }

    /**
     * Creates a breakdown notification, starting now, for the context's plant and the given
     * workstation directly over REST, and returns its server id.
     */
    private int saveNotification(int workstationId, String problem) throws Exception {
        RequestCreateMaintenanceNotificationDto request = new RequestCreateMaintenanceNotificationDto();
        request.setPlantId(context.getPlantId());
        request.setWorkStationId(workstationId);
        request.setBreakdown(true);
        request.setMalfunctionStart(new Date());
        request.setProblemDefination(problem);
        return MaintenanceNotificationWebService.getInstance().saveNotification(request).getMaintenanceNotificationId();
    }

    /**
     * A filter on one notification id, first page of up to 10 entries; callers narrow it further
     * by status and responder.
     */
    private static RequestMaintenanceNotificationFilterDto filter(int id) {
        RequestMaintenanceNotificationFilterDto filter = new RequestMaintenanceNotificationFilterDto();
        filter.setMaintenanceNotificationId(id);
        filter.setPageNumber(1);
        filter.setPageSize(10);
        return filter;
    }

    /**
     * Wraps checked failures in an unchecked exception so that count can be called inside await's
     * lambdas.
     */
    private static int count(RequestMaintenanceNotificationFilterDto filter) {
        try {
            return MaintenanceNotificationWebService.getInstance().filterNotifications(filter).getContent().size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Linear search by problem text. It returns -1 when the text is absent, which the await
     * conditions treat as not yet listed.
     */
    private static int indexOf(ObjectTableModel<ResponseMaintenanceNotificationDto> rows, String problem) {
        List<ResponseMaintenanceNotificationDto> list = rows.getObjectRows();
        for (int i = 0; i < list.size(); i++) {
            if (problem.equals(list.get(i).getProblemDefination())) {
                return i;
            }
        }
        return -1;
    }
}
