/*
 * Drives the stock transfer notification dialogs (quantity change, maintenance transfer
 * confirmation, division and combination) over notification details built in memory. It then
 * checks what reached the server through MaintenanceWebService and HttpService. Each notification
 * takes a new id from IDS and a barcode made from it, so tests do not touch each other's server
 * records. show builds a dialog on the event thread, makes it visible with invokeLater and waits
 * for its window. Confirmation is sent by the test through sendConfirmation, and stored reads the
 * server's record back. The nested Rules class checks the dialogs' arithmetic and edge cases on
 * the in-memory notification.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.awaitClosed;
import static com.bellerel.desktop.dialog.DialogDriver.awaitWindow;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.setText;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PaginationDataProvider;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.service.barcode.BarcodeListenerManager;
import com.bellerel.desktop.webservice.HttpService;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.dto.stocktransfer.notification.RequestConfirmStockTransferNotificationDetailDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;
import com.bellerel.enums.GoodsMovementNotificationStatusEnum;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.awt.EventQueue;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowSorter;
import javax.swing.SortOrder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.CodeReaderStandIn;
import stubs.device.PtyPair;

/**
 * J17: stock transfer notification details, as the transfer list hands them to its dialogs: a
 * quantity changed and a transfer confirmed (then confirmed on the server as the list does), a
 * notification divided, and notifications combined into one confirmation; read back from the REST
 * stand-in.
 */
@Timeout(60)
class StockTransferNotificationTest {

    /**
     * Each run starts at a point taken from the clock. For example, a nanoTime ending in 12345
     * gives 500000 + 123450 = 623450, so the first id is 623451.
     */
    private static final AtomicInteger IDS = new AtomicInteger(500000 + (int) (System.nanoTime() % 100000) * 10);

    @BeforeAll
    static void start() throws IOException {
        TerminalTestSupport.start();
    }

    @Test
    void aChangedQuantityIsConfirmed() throws Exception {
        ResponseStockTransferNotificationDetailDto notification = notification("PCS", 10.0);
        ChangeNotificationQuantityDialog dialog = show(() -> new ChangeNotificationQuantityDialog(null, true, notification));
        // The dialog writes the confirmed quantity onto the notification it was given.
        setText(dialog, "confirmQuantityField", "8");
        clickAndWait(dialog, "confirmButton");

        assertFalse(dialog.isCancel());
        // Posts the confirmation as the transfer list would, with the quantity the dialog left,
        // then reads back 8.0.
        sendConfirmation(dialog.getSelectedNotification());
        assertEquals(8.0, stored(notification).path("quantity").asDouble());
    }

    @Test
    void aMaintenanceTransferIsConfirmed() throws Exception {
        ResponseStockTransferNotificationDetailDto notification = notification("PCS", 6.0);
        ConfirmMaintenanceTransferNotificationDialog dialog = show(() -> new ConfirmMaintenanceTransferNotificationDialog(null, true, notification));
        // The field opens with the notification's quantity as text.
        assertEquals("6.0", text(dialog, "quantityField"));
        setText(dialog, "quantityField", "5.5");
        clickAndWait(dialog, "confirmButton");

        assertFalse(dialog.isCancel());
        sendConfirmation(dialog.getSelectedNotification());
        assertEquals(5.5, stored(notification).path("quantity").asDouble());
    }

    @Test
    void pickedNotificationsAreCombined() throws Exception {
        ResponseStockTransferNotificationDetailDto first = notification("PCS", 3.0);
        ResponseStockTransferNotificationDetailDto second = notification("PCS", 4.0);
        ResponseStockTransferNotificationDetailDto third = notification("PCS", 5.0);
        // The third notification already has a combine task code, which must survive combining.
        third.setCombineTaskCode("CT-1");
        JTable allTable = onEdt(() -> new JTable(listModel(first, second, third)));
        CombineNotificationsDialog dialog = show(() -> combineDialog(allTable));

        // The first notification is picked from the list and the third by barcode search; the
        // second is never picked.
        runOnEdt(() -> allTable.setRowSelectionInterval(0, 0));
        clickAndWait(dialog, "addButton");
        setText(dialog, "barcodeSearchField", third.getBarcode());
        clickAndWait(dialog, "searchBarcodeButton");
        clickAndWait(dialog, "combineButton");
        awaitClosed(dialog);

        // Only the picked notifications were confirmed, and the third kept CT-1.
        assertEquals(3.0, stored(first).path("quantity").asDouble());
        assertEquals(5.0, stored(third).path("quantity").asDouble());
        assertEquals("CT-1", stored(third).path("combineTaskCode").asText());
        // The second was never confirmed, so cancelling its completed confirmation is refused with
        // an IOException.
        assertThrows(IOException.class, () -> MaintenanceWebService.getInstance().cancelCompletedStockTransferNotification(request(second)));
    }

    @Test
    void aClosedCombineDialogTakesNoMoreScans() throws Exception {
        ResponseStockTransferNotificationDetailDto scanned = notification("PCS", 1.0);
        // the panel's scanner, on a port the port list shows
        Path link = Paths.get("/dev/msfio-msfbarcode-combine-test-" + ProcessHandle.current().pid());
        // Names carry the process id, so runs in parallel or a left-over link do not clash.
        // createSymbolicLink fails if the link already exists.
        try (PtyPair pty = new PtyPair("/tmp/tty-combine-scanner-test-" + ProcessHandle.current().pid());
             CodeReaderStandIn scanner = new CodeReaderStandIn(pty.devicePort())) {
            // Created inside the try so the finally block always deletes it.
            Files.createSymbolicLink(link, Paths.get(pty.port()));
            JTable allTable = onEdt(() -> new JTable(listModel(scanned)));
            // The first dialog is cancelled before the second opens over the same table, so a scan
            // must reach only the open one.
            CombineNotificationsDialog closed = show(() -> combineDialog(allTable));
            clickAndWait(closed, "cancelButton");
            CombineNotificationsDialog open = show(() -> combineDialog(allTable));

            // The scanner writes the barcode to the pty's device end, the side that the link
            // exposes to the panel.
            scanner.read(scanned.getBarcode());
            ObjectTableModel<?> picks = field(open, "notificationsToCombineModel");
            // Waits for the scan to arrive as one pick in the open dialog.
            DialogDriver.await(() -> picks.getRowCount() == 1, "the scan in the open dialog");
            assertEquals(0, ((ObjectTableModel<?>) field(closed, "notificationsToCombineModel")).getRowCount());
            // The closed dialog must also be gone from LanguageManager's private observer list.
            assertFalse(((List<?>) field(LanguageManager.getInstance(), "observers")).contains(closed));
            clickAndWait(open, "cancelButton");
        } finally {
            // Stops barcode listening so the port is not held once the test ends.
            BarcodeListenerManager.getInstance().stop();
            Files.deleteIfExists(link);
        }
    }

    @Nested
    class Rules {

        @Test
        void dividedEquallyIntoPieces() throws Exception {
            DivideNotificationDialog dialog = divide(10.0, "equallyCheckBox", "numberOfPiecesField", "5");
            // 10 in 5 equal pieces gives five entries of 2.0.
            assertEquals(List.of(2.0, 2.0, 2.0, 2.0, 2.0), dialog.getRequestDto().getQuantityList());
            assertFalse(dialog.isShowing());
        }

        @Test
        void dividedByQuantityIntoTheNewAndTheRest() throws Exception {
            DivideNotificationDialog dialog = divide(10.0, "quantityCheckBox", "newQuantityField", "4");
            // The new quantity comes first, then the rest: 10 − 4 = 6.
            assertEquals(List.of(4.0, 6.0), dialog.getRequestDto().getQuantityList());
        }

        @Test
        void anUnevenEqualDivisionIsRefused() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("PCS", 10.0);
            DivideNotificationDialog dialog = show(() -> new DivideNotificationDialog(null, true, notification));
            clickAndWait(dialog, "equallyCheckBox");
            setText(dialog, "numberOfPiecesField", "4");
            // 10 in 4 pieces gives 2.5 each, which the dialog refuses. click, not clickAndWait,
            // because a message box comes up.
            click(dialog, "divideButton");

            assertEquals("The quantity cannot be divided equally!", answerMessage());
            // Empties the event queue, so anything handled after the message is done before the
            // request is read.
            runOnEdt(() -> { });
            // No quantity list is built, the dialog stays open, and only cancel ends it.
            assertNull(dialog.getRequestDto().getQuantityList());
            assertTrue(dialog.isShowing());
            clickAndWait(dialog, "cancelButton");
            assertTrue(dialog.isCancel());
        }

        @Test
        void aNewQuantityTakesADecimalComma() throws Exception {
            // The comma is read as a decimal point: 4.5, with 10 − 4.5 = 5.5 left.
            DivideNotificationDialog dialog = divide(10.0, "quantityCheckBox", "newQuantityField", "4,5");
            assertEquals(List.of(4.5, 5.5), dialog.getRequestDto().getQuantityList());
        }

        @Test
        void aFractionalNumberOfPiecesIsRefused() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("PCS", 10.0);
            DivideNotificationDialog dialog = show(() -> new DivideNotificationDialog(null, true, notification));
            clickAndWait(dialog, "equallyCheckBox");
            // A fractional piece count gets the same refusal as an uneven division.
            setText(dialog, "numberOfPiecesField", "2.5");
            click(dialog, "divideButton");

            assertEquals("The quantity cannot be divided equally!", answerMessage());
            runOnEdt(() -> { });
            assertNull(dialog.getRequestDto().getQuantityList());
            clickAndWait(dialog, "cancelButton");
        }

        @Test
        void anAreaIsConfirmedAsPiecesTimesWidthTimesHeight() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("M2", 20.0);
            notification.setWidth(1.25);
            notification.setHeight(2.0);
            ChangeNotificationQuantityDialog dialog = show(() -> new ChangeNotificationQuantityDialog(null, true, notification));
            // Before a count is typed, the field shows one piece's area: 1.25 × 2.0 = 2.5.
            assertEquals("2.5", text(dialog, "confirmQuantityField"));

            setText(dialog, "usedQuantityField", "3");
            // Three pieces: 3 × 1.25 × 2.0 = 7.5, which confirming writes onto the notification.
            assertEquals("7.5", text(dialog, "confirmQuantityField"));
            clickAndWait(dialog, "confirmButton");
            assertEquals(7.5, notification.getQuantity());
        }

        @Test
        void aShortenedCountRecomputesTheArea() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("M2", 20.0);
            notification.setWidth(1.25);
            notification.setHeight(2.0);
            ChangeNotificationQuantityDialog dialog = show(() -> new ChangeNotificationQuantityDialog(null, true, notification));
            // Twelve pieces would give 30. Removing the second character leaves "1", so the area
            // must fall back to 2.5.
            setText(dialog, "usedQuantityField", "12");
            JTextField used = field(dialog, "usedQuantityField");
            // one backspace: 12 pieces become 1
            onEdt(() -> {
                used.getDocument().remove(1, 1);
                return null;
            });

            assertEquals("2.5", text(dialog, "confirmQuantityField"));
            clickAndWait(dialog, "confirmButton");
            assertEquals(2.5, notification.getQuantity());
        }

        @Test
        void aLengthWithoutWidthCountsAWidthOfOne() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("M", 20.0);
            notification.setHeight(2.5);
            ConfirmMaintenanceTransferNotificationDialog dialog = show(() -> new ConfirmMaintenanceTransferNotificationDialog(null, true, notification));
            setText(dialog, "usedQuantityField", "3");

            // The missing width counts as 1, so 3 × 1.0 × 2.5 = 7.5, and the dialog stores that
            // width on the notification.
            assertEquals("7.5", text(dialog, "quantityField"));
            assertEquals(1.0, notification.getWidth());
            clickAndWait(dialog, "cancelButton");
        }

        @Test
        void aZeroQuantityChangesNothing() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("PCS", 10.0);
            ChangeNotificationQuantityDialog dialog = show(() -> new ChangeNotificationQuantityDialog(null, true, notification));
            setText(dialog, "confirmQuantityField", "0");
            clickAndWait(dialog, "confirmButton");

            // A zero quantity leaves 10.0 in place, yet the dialog still closes.
            assertEquals(10.0, notification.getQuantity());
            assertFalse(dialog.isShowing());
        }

        @Test
        void aQuantityIsConfirmedWhereNoneWasStored() throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("PCS", 10.0);
            // A notification with no stored quantity still takes the typed one, in both dialogs.
            notification.setQuantity(null);
            ChangeNotificationQuantityDialog dialog = show(() -> new ChangeNotificationQuantityDialog(null, true, notification));
            setText(dialog, "confirmQuantityField", "7");
            clickAndWait(dialog, "confirmButton");
            assertEquals(7.0, notification.getQuantity());

            ResponseStockTransferNotificationDetailDto transfer = notification("PCS", 10.0);
            transfer.setQuantity(null);
            ConfirmMaintenanceTransferNotificationDialog confirm = show(() -> new ConfirmMaintenanceTransferNotificationDialog(null, true, transfer));
            setText(confirm, "quantityField", "6");
            clickAndWait(confirm, "confirmButton");
            assertEquals(6.0, transfer.getQuantity());
        }

        @Test
        void combiningNothingSendsNothing() throws Exception {
            JTable allTable = onEdt(() -> new JTable(listModel(notification("PCS", 1.0))));
            CombineNotificationsDialog dialog = show(() -> combineDialog(allTable));
            // With nothing picked, combine sends nothing and the dialog stays open.
            clickAndWait(dialog, "combineButton");

            assertTrue(dialog.isShowing());
            clickAndWait(dialog, "cancelButton");
        }

        @Test
        void sortedTablesAddAndRemoveTheRowsShownSelected() throws Exception {
            ResponseStockTransferNotificationDetailDto first = notification("PCS", 1.0);
            ResponseStockTransferNotificationDetailDto second = notification("PCS", 2.0);
            JTable allTable = onEdt(() -> new JTable(listModel(first, second)));
            // Sorting makes view rows differ from model rows, so the dialog must convert
            // selections to model rows.
            runOnEdt(() -> allTable.setAutoCreateRowSorter(true));
            CombineNotificationsDialog dialog = show(() -> combineDialog(allTable));
            JTable combineTable = field(dialog, "combineTable");
            ObjectTableModel<ResponseStockTransferNotificationDetailDto> picks = field(dialog, "notificationsToCombineModel");

            // the list by id, newest first: the second notification is on top
            runOnEdt(() -> allTable.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.DESCENDING))));
            runOnEdt(() -> allTable.setRowSelectionInterval(0, 0));
            clickAndWait(dialog, "addButton");
            // IDS counts up, so the second notification has the higher id and is on top of the
            // descending list.
            assertEquals(List.of(second), picks.getObjectRows());
            runOnEdt(() -> allTable.setRowSelectionInterval(1, 1));
            clickAndWait(dialog, "addButton");

            // the picks by id, oldest first: the second notification is the lower row
            runOnEdt(() -> combineTable.getRowSorter().setSortKeys(List.of(new RowSorter.SortKey(0, SortOrder.ASCENDING))));
            runOnEdt(() -> combineTable.setRowSelectionInterval(1, 1));
            clickAndWait(dialog, "removeButton");
            // Removing view row 1 of the ascending picks removes the second notification and
            // leaves the first.
            assertEquals(List.of(first), picks.getObjectRows());
            clickAndWait(dialog, "cancelButton");
        }

        /**
         * Ticks the given mode's check box, types the value, divides, and asserts the request
         * names this notification.
         */
        private DivideNotificationDialog divide(double quantity, String mode, String field, String value) throws Exception {
            ResponseStockTransferNotificationDetailDto notification = notification("PCS", quantity);
            DivideNotificationDialog dialog = show(() -> new DivideNotificationDialog(null, true, notification));
            clickAndWait(dialog, mode);
            setText(dialog, field, value);
            clickAndWait(dialog, "divideButton");
            assertFalse(dialog.isCancel());
            assertEquals(notification.getStockTransferNotificationDetailId(), dialog.getRequestDto().getStockTransferNotificationDetailId());
            return dialog;
        }
    }

    /** A notification detail waiting for transfer, as the server lists it. */
    private static ResponseStockTransferNotificationDetailDto notification(String unit, double quantity) {
        // Ids only grow, and the barcode is built from the id, so both are unique within the run.
        int id = IDS.incrementAndGet();
        ResponseStockTransferNotificationDetailDto notification = new ResponseStockTransferNotificationDetailDto();
        notification.setStockTransferNotificationDetailId(id);
        notification.setMaterialId(2);
        notification.setMaterialNo("M-001");
        notification.setMaterialName("Material B");
        notification.setBarcode("ST-" + id);
        notification.setBatch("B-001");
        notification.setLocationNo("A-01");
        notification.setBaseUnit(unit);
        notification.setQuantity(quantity);
        notification.setGoodsMovementStatus(GoodsMovementNotificationStatusEnum.WAITING);
        return notification;
    }

    /** Shows the modal dialog built on the event thread and returns it once it is on screen. */
    @SuppressWarnings("unchecked")
    private static <D extends JDialog> D show(java.util.concurrent.Callable<D> build) throws Exception {
        // Built on the event thread. setVisible goes through invokeLater so that a modal dialog
        // does not block this thread. The cast is unchecked because getClass yields a wildcard
        // class type.
        D dialog = onEdt(build);
        EventQueue.invokeLater(() -> dialog.setVisible(true));
        return (D) awaitWindow(dialog.getClass());
    }

    private static ObjectTableModel<ResponseStockTransferNotificationDetailDto> listModel(ResponseStockTransferNotificationDetailDto... rows) {
        // Column 0 holds the id, the key the sorting test uses, and column 1 the barcode.
        ObjectTableModel<ResponseStockTransferNotificationDetailDto> model = new ObjectTableModel<>() {
            @Override
            public Object getCellValue(ResponseStockTransferNotificationDetailDto row, int column) {
                return column == 0 ? row.getStockTransferNotificationDetailId() : row.getBarcode();
            }

            @Override
            public int getColumnCount() {
                return 2;
            }
        };
        // Rows are wrapped in an ArrayList, a mutable list, unlike the one List.of returns.
        model.setObjectRows(new ArrayList<>(List.of(rows)));
        return model;
    }

    /** The combine dialog over the transfer list's own paginated table, as the list opens it. */
    @SuppressWarnings("unchecked")
    private static CombineNotificationsDialog combineDialog(JTable allTable) {
        ObjectTableModel<ResponseStockTransferNotificationDetailDto> all = (ObjectTableModel<ResponseStockTransferNotificationDetailDto>) allTable.getModel();
        // A paginator with a single page size of 10, over the same model the table shows.
        TablePaginator<ResponseStockTransferNotificationDetailDto> pages = TablePaginator.create(allTable, new PaginationDataProvider<>(all), new int[]{10}, 10);
        return new CombineNotificationsDialog(null, true, pages, allTable, all);
    }

    private static RequestConfirmStockTransferNotificationDetailDto request(ResponseStockTransferNotificationDetailDto notification) {
        // Carries only the id. sendConfirmation adds the rest; the cancel call uses it as it is.
        RequestConfirmStockTransferNotificationDetailDto request = new RequestConfirmStockTransferNotificationDetailDto();
        request.setStockTransferNotificationDetailId(notification.getStockTransferNotificationDetailId());
        return request;
    }

    /** The transfer list confirms a notification with the quantity its dialog left on it. */
    private static void sendConfirmation(ResponseStockTransferNotificationDetailDto notification) throws IOException {
        RequestConfirmStockTransferNotificationDetailDto request = request(notification);
        // Quantity, barcode and batch are copied from the notification, so the server gets what
        // the dialog changed.
        request.setQuantity(notification.getQuantity());
        request.setBarcode(notification.getBarcode());
        request.setBatch(notification.getBatch());
        MaintenanceWebService.getInstance().confirmStockTransferNotification(request);
    }

    /**
     * The confirmation the stand-in stored for the notification: a confirmation posted again with
     * only its id changes nothing and is answered with the stored one.
     */
    private static JsonNode stored(ResponseStockTransferNotificationDetailDto notification) throws IOException {
        // Posts a one-element list holding only the id.
        String reply = HttpService.getInstance().post("panel/stocktransferreceiptnotification/confirmNotificationList",
                "[{\"stockTransferNotificationDetailId\":" + notification.getStockTransferNotificationDetailId() + "}]");
        // One id was posted, so element 0 of the reply is that notification's record.
        return new ObjectMapper().readTree(reply).get(0);
    }
}
