/*
 * Tests PalletLogQuantityDialog. Before each test it builds the dialog on the event thread for two
 * components, stock 2 with barcode B-001 and stock 3 without one, and collects its quantity text
 * fields. Each test types into the fields on the event thread, presses OK or Cancel through the
 * button's field and waits for the dialog to be disposed. It then checks isSaved and the returned
 * component list.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.OperatorHand.await;
import static com.bellerel.desktop.dialog.OperatorHand.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.dto.pallet.log.component.RequestCreatePalletLogComponentDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J21: the consumption quantities entered per workstation component become the pallet log's
 * components (stock, barcode, quantity) the caller sends with the pallet log.
 */
@Timeout(30)
class PalletLogQuantityDialogTest {

    private PalletLogQuantityDialog dialog;
    /**
     * The dialog's text fields in depth-first order; the tests treat index 0 as stock 2's field
     * and index 1 as stock 3's.
     */
    private List<JTextField> quantities;

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
    }

    @BeforeEach
    void openForTwoComponents() throws Exception {
        // invokeAndWait builds the dialog on the event thread and ensures both fields are set
        // before the test body runs.
        EventQueue.invokeAndWait(() -> {
            dialog = new PalletLogQuantityDialog(null, false, List.of(component(2, "B-001"), component(3, null)));
            quantities = textFields(dialog.getContentPane(), new ArrayList<>());
        });
    }

    @Test
    void enteredQuantitiesBecomeThePalletLogComponents() throws Exception {
        List<RequestCreatePalletLogComponentDto> entered = enter("12.5", "3", "okButton");

        assertTrue(dialog.isSaved());
        assertEquals(2, entered.size());
        // Sorting by stock id keeps the checks independent of the list's order, so index 0 is
        // stock 2.
        entered.sort(Comparator.comparing(RequestCreatePalletLogComponentDto::getStockId));
        assertEquals(2, entered.get(0).getStockId());
        assertEquals("B-001", entered.get(0).getBarcode());
        assertEquals(12.5, entered.get(0).getQuantity());
        assertEquals(3, entered.get(1).getStockId());
        assertNull(entered.get(1).getBarcode(), "a component without barcode goes without one");
        // The text "3" comes back as the double 3.0.
        assertEquals(3.0, entered.get(1).getQuantity());
    }

    @Test
    void aComponentLeftEmptyIsNotSent() throws Exception {
        // Stock 2's field is left empty, so only stock 3 with a quantity of 4 is expected.
        List<RequestCreatePalletLogComponentDto> entered = enter("", "4", "okButton");
        assertEquals(1, entered.size());
        assertEquals(3, entered.get(0).getStockId());
    }

    @Test
    void cancelSendsNothing() throws Exception {
        enter("7", "", "cancelButton");
        assertFalse(dialog.isSaved());
    }

    @Test
    void okWithNothingEnteredSavesNothing() throws Exception {
        // With both fields empty, OK still closes the dialog but saves nothing.
        List<RequestCreatePalletLogComponentDto> entered = enter("", "", "okButton");
        assertFalse(dialog.isSaved());
        assertTrue(entered.isEmpty());
    }

    @Test
    void aQuantityThatIsNotANumberTakesNothing() throws Exception {
        // The fields are filled here rather than through enter, because the dialog should stay
        // open and enter would wait for it to close.
        EventQueue.invokeAndWait(() -> {
            quantities.get(0).setText("12.5");
            quantities.get(1).setText("1,5");
        });
        press(dialog, "okButton");
        // This empty task runs only after the click queued by press, so the checks below see the
        // state after the click was handled.
        EventQueue.invokeAndWait(() -> { });

        assertTrue(dialog.isDisplayable(), "the dialog stays open for the quantity to be corrected");
        assertFalse(dialog.isSaved());
        assertTrue(dialog.getPalletLogComponentList().isEmpty());
    }

    /**
     * Sets both fields, presses the button named by its field, then waits up to 20 s for dispose
     * before reading the list.
     */
    private List<RequestCreatePalletLogComponentDto> enter(String first, String second, String button) throws Exception {
        EventQueue.invokeAndWait(() -> {
            quantities.get(0).setText(first);
            quantities.get(1).setText(second);
        });
        press(dialog, button);
        await("the dialog to close", () -> !dialog.isDisplayable());
        return dialog.getPalletLogComponentList();
    }

    private static WorkStationComponentDto component(int stockId, String barcode) {
        WorkStationComponentDto component = new WorkStationComponentDto();
        component.setStockId(stockId);
        // The stock number and name derive from the id; for example, 2 gives M-002 and Material 2.
        component.setStockNo("M-00" + stockId);
        component.setStockName("Material " + stockId);
        component.setBarcode(barcode);
        component.setQuantity(100);
        return component;
    }

    private static List<JTextField> textFields(Container container, List<JTextField> found) {
        for (Component child : container.getComponents()) {
            // A JTextField matches before the Container branch, so its own children are not
            // searched; found collects the fields and is returned.
            if (child instanceof JTextField) {
                found.add((JTextField) child);
            } else if (child instanceof Container) {
                textFields((Container) child, found);
            }
        }
        return found;
    }
}
