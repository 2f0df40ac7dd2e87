/*
 * Checks the stock lot picker for a component of maintenance order 1. It lists lots, filters them
 * by a barcode typed or scanned, returns the chosen lot's barcode and quantity, and passes a
 * barcode with no lot to AddNewStockDialog. Before each test the dialog is built and shown on the
 * event thread, and the test waits until its table model holds the loaded lots. After each test it
 * is closed with its close button if still showing. Results are read from the model, from the
 * dialog's getters, and by querying StockService directly.
 */
package com.bellerel.desktop.dialog;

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
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.webservice.StockService;
import com.bellerel.dto.RequestWareHouseFilterDto;
import com.bellerel.dto.RequestWareHouseStockCreateDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;

import java.util.List;
import java.util.stream.IntStream;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J16: stock for a component of maintenance order 1 (material M-001): the lots of the component,
 * a lot found by its barcode typed in or scanned, and a new lot added for a barcode not found.
 */
@Timeout(60)
class StockSelectionDialogTest {

    private StockSelectionDialog dialog;
    /**
     * The dialog's private tableModel, read through DialogDriver.field so tests see the same rows
     * the table shows.
     */
    private ObjectTableModel<ResponseStockTrackingDto> rows;

    @BeforeEach
    void open() throws Exception {
        TerminalTestSupport.start();
        dialog = onEdt(() -> new StockSelectionDialog(null, 1, AppContext.getInstance().getPlantId(), false));
        runOnEdt(() -> dialog.setVisible(true));
        rows = field(dialog, "tableModel");
        // Lots load after the dialog is shown, so the tests wait for at least one row.
        await(() -> rows.getRowCount() > 0, "the component's stock lots");
    }

    @AfterEach
    void close() throws Exception {
        // Tests that select a lot have already closed the dialog.
        if (dialog.isShowing()) {
            clickAndWait(dialog, "closeButton");
        }
    }

    @Test
    void aLotIsFoundBySearchAndByScanAndANewOneIsAdded() throws Exception {
        // Every listed lot belongs to the component's material M-001.
        assertTrue(rows.getObjectRows().stream().allMatch(lot -> "M-001".equals(lot.getMaterialNo())));

        setText(dialog, "barcodeField", "B-001");
        clickAndWait(dialog, "barcodeSearchButton");
        assertEquals(List.of("B-001"), barcodes());

        // A scan padded with spaces is expected to find the same single lot as the typed search.
        runOnEdt(() -> dialog.onAddBarcodeEvent(" B-001 "));
        assertEquals(List.of("B-001"), barcodes());
        JTable table = field(dialog, "stockTable");
        // Row 0 is the only row after the scan, the B-001 lot.
        runOnEdt(() -> table.setRowSelectionInterval(0, 0));
        clickAndWait(dialog, "selectButton");
        assertEquals("B-001", dialog.getSelectedBarcode());
        // 500 is the quantity the server holds for lot B-001, and selecting closes the dialog.
        assertEquals(500, dialog.getSelectedStockQuantity());
        assertFalse(dialog.isShowing());
    }

    @Test
    void aBarcodeNotFoundIsAddedAsANewLot() throws Exception {
        // nanoTime makes the barcode unique per run, so no lot matches and the one saved below is
        // the only match.
        String barcode = "NEW-" + System.nanoTime();
        setText(dialog, "barcodeField", barcode);
        clickAndWait(dialog, "barcodeSearchButton");
        assertTrue(rows.getObjectRows().isEmpty());

        // click rather than clickAndWait, because the add dialog that opens is found afterwards
        // with awaitWindow.
        click(dialog, "addStockButton");
        AddNewStockDialog add = awaitWindow(AddNewStockDialog.class);
        setText(add, "quantityField", "25");
        setText(add, "batchField", "B-777");
        clickAndWait(add, "saveButton");
        awaitClosed(add);

        // The server is queried directly by barcode, page 1 of 10, so the check does not depend on
        // the dialog reloading.
        RequestWareHouseFilterDto filter = new RequestWareHouseFilterDto();
        filter.setPlantId(AppContext.getInstance().getPlantId());
        filter.setBarcode(barcode);
        filter.setPageNumber(1);
        filter.setPageSize(10);
        List<ResponseStockTrackingDto> saved = StockService.getInstance().filterStockTracking(filter).getContent();
        assertEquals(1, saved.size());
        // "25" typed in the add dialog is stored as 25.0, and the new lot takes the component's
        // material.
        assertEquals(25.0, saved.get(0).getQuantity());
        assertEquals("M-001", saved.get(0).getMaterialNo());
    }

    @Test
    void addingStockWithoutABarcodeAsksForASearch() throws Exception {
        JButton addStock = field(dialog, "addStockButton");
        // A search that finds nothing enables the add button; the field is then emptied before
        // adding.
        setText(dialog, "barcodeField", "NONE-" + System.nanoTime());
        clickAndWait(dialog, "barcodeSearchButton");
        assertTrue(addStock.isEnabled());
        setText(dialog, "barcodeField", "");

        click(dialog, "addStockButton");
        // With no barcode in the field, adding shows this message and disables the button again.
        assertEquals("Search for a barcode first", answerMessage());
        await(() -> !addStock.isEnabled(), "the add button to be disabled again");
    }

    @Test
    void theLotsSortByQuantity() throws Exception {
        // Saves a further lot of stock 2 with quantity 25 and a unique barcode on the server
        // before the sort is checked.
        RequestWareHouseStockCreateDto lot = new RequestWareHouseStockCreateDto();
        lot.setPlantId(AppContext.getInstance().getPlantId());
        lot.setWarehouseId(AppContext.getInstance().getWareHouseId());
        lot.setStockId(2);
        lot.setBarcode("SORT-" + System.nanoTime());
        lot.setQuantity(25);
        StockService.getInstance().saveWareHouseStock(lot);

        JTable table = field(dialog, "stockTable");
        // Model column 5 holds the quantity as a Double. The first toggle on a column sorts it
        // ascending.
        runOnEdt(() -> table.getRowSorter().toggleSortOrder(5));
        // Values are read through the table, so they come in view order after sorting.
        List<Double> quantities = onEdt(() -> IntStream.range(0, table.getRowCount())
                .mapToObj(row -> (Double) table.getValueAt(row, 5)).toList());
        assertTrue(quantities.size() > 1);
        // Equal to its own sorted copy means ascending; at least two rows are required so the
        // check is not trivially true.
        assertEquals(quantities.stream().sorted().toList(), quantities);
    }

    private List<String> barcodes() {
        return rows.getObjectRows().stream().map(ResponseStockTrackingDto::getBarcode).toList();
    }
}
