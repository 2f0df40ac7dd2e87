/*
 * Exercises ReasonDialog the way a caller uses it: its constructor shows it modally and returns
 * only once it closes. open therefore builds it with invokeLater and stores the finished dialog in
 * an AtomicReference. Each test finds the open window through DialogDriver, acts on its fields,
 * and waits until the reference is set before reading the dialog's result getters.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.awaitWindow;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.setText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellerel.desktop.TerminalTestSupport;

import java.awt.EventQueue;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J15: the maintenance reason dialog, opened as a caller opens it (the constructor shows it
 * modally), offers the plant's reasons from the server and hands the chosen one back.
 */
@Timeout(60)
class ReasonDialogTest {

    @Test
    void aReasonOfThePlantIsChosenWithANote() throws Exception {
        AtomicReference<ReasonDialog> closed = open();
        ReasonDialog dialog = awaitWindow(ReasonDialog.class);
        JComboBox<String> reasons = field(dialog, "reasonComboBox");
        // The two reasons the server lists for the plant, in that order. They are read on the
        // event thread.
        assertEquals(List.of("Worn part", "Operating error"), onEdt(() -> List.of(reasons.getItemAt(0), reasons.getItemAt(1))));

        runOnEdt(() -> reasons.setSelectedItem("Operating error"));
        setText(dialog, "detailsTextArea", "Wrong tool fitted");
        clickAndWait(dialog, "okButton");

        // The reference is set only after the modal constructor returns, that is, after the dialog
        // closed.
        await(() -> closed.get() != null, "the dialog to return to its caller");
        // OK leaves value 0 and the id of the chosen reason: "Operating error", the second entry,
        // is id 2.
        assertEquals(0, dialog.getValue());
        assertEquals(2, dialog.getMaintenanceReasonId());
        assertEquals("Wrong tool fitted", dialog.getMaintenanceNot());
    }

    @Test
    void cancelHandsBackNoReason() throws Exception {
        AtomicReference<ReasonDialog> closed = open();
        ReasonDialog dialog = awaitWindow(ReasonDialog.class);
        clickAndWait(dialog, "cancelButton");

        await(() -> closed.get() != null, "the dialog to return to its caller");
        // Cancel leaves value 2 and no reason id.
        assertEquals(2, dialog.getValue());
        assertNull(dialog.getMaintenanceReasonId());
    }

    private static AtomicReference<ReasonDialog> open() throws Exception {
        // Started on every call; each test opens its own dialog.
        TerminalTestSupport.start();
        AtomicReference<ReasonDialog> closed = new AtomicReference<>();
        // invokeLater rather than invokeAndWait: the modal constructor would otherwise block the
        // test thread until the dialog closed, and nothing could click it.
        EventQueue.invokeLater(() -> closed.set(new ReasonDialog(true)));
        return closed;
    }
}
