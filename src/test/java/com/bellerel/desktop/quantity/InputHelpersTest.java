/*
 * Drives the terminal's input dialogs on the Swing event thread and checks what each hands back:
 * the card scan dialog fed by a simulated card reader, the key/value dialog in new and edit mode,
 * the generic item picker with its search keyboard, the number pad opened by
 * NumericFieldMouseAdapter, the flashing warning dialog and the language switch. Dialogs whose
 * setVisible or select call can block are started with invokeLater or on a CompletableFuture
 * thread, so the test thread stays free to poll for them and to press their buttons through
 * invokeAndWait. awaitClosed and the empty invokeAndWait calls let pending event-queue work finish
 * before results are read. All windows are disposed after each test, so a dialog from one test
 * does not linger into the next.
 */
package com.bellerel.desktop.quantity;

import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dialog.KeyValueDialog;
import com.bellerel.desktop.dialog.LoggedInEmployeesDialog;
import com.bellerel.desktop.dialog.RfidScanDialog;
import com.bellerel.desktop.service.rfid.RFIDListener;

import java.awt.Color;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import virtualkeyboard.gui.DialogVirtualKeyboardCalc;
import virtualkeyboard.gui.DialogVirtualKeyboardReal;

/**
 * J27: the card scan dialog, the key/value dialog, the item picker, the warning flasher, the
 * on-screen keyboard and calculator, and the language switch.
 */
@Timeout(60)
class InputHelpersTest {

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
    }

    /**
     * Disposal runs on the event thread, and invokeAndWait returns only after every window from
     * Window.getWindows has been disposed, so the next test starts with none left showing.
     */
    @AfterEach
    void closeWindows() throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }

    @Test
    void aCardReadThroughTheScanDialogIsReturned() throws Exception {
        // try-with-resources closes the simulated reader even when an assertion fails.
        try (TerminalTestSupport.CardReader reader = new TerminalTestSupport.CardReader()) {
            AtomicReference<RfidScanDialog> dialog = new AtomicReference<>();
            AtomicReference<String> passedOn = new AtomicReference<>();
            // invokeLater rather than invokeAndWait, because setVisible can block until the dialog
            // closes; awaitShowing then polls until it is on screen.
            EventQueue.invokeLater(() -> {
                dialog.set(new RfidScanDialog((Window) null, "Scan your card"));
                // The callback receives the id the dialog accepted; passedOn records it so the
                // test can compare it with getScannedRfid.
                dialog.get().setCallback(passedOn::set);
                dialog.get().setVisible(true);
            });
            awaitShowing(dialog);
            // The card is read only after awaitShowing has seen the dialog on screen.
            reader.read("04A1B2C3");

            awaitClosed(dialog.get());
            assertEquals("04A1B2C3", dialog.get().getScannedRfid());
            assertEquals("04A1B2C3", passedOn.get());
            assertFalse(dialog.get().isCancelled());
            // Both scan tests expect the RFID listener to be disconnected again once the dialog
            // has closed, whether by a scan or by Cancel.
            assertFalse(RFIDListener.getInstance().getConnected());
        }
    }

    @Test
    void cancellingTheScanReturnsNoCard() throws Exception {
        try (TerminalTestSupport.CardReader reader = new TerminalTestSupport.CardReader()) {
            AtomicReference<RfidScanDialog> dialog = new AtomicReference<>();
            EventQueue.invokeLater(() -> {
                dialog.set(new RfidScanDialog((Window) null, "Scan your card"));
                dialog.get().setVisible(true);
            });
            RfidScanDialog shown = awaitShowing(dialog);
            // The Cancel button is located by its caption and clicked on the event thread.
            EventQueue.invokeAndWait(() -> find(shown.getContentPane(), JButton.class, b -> "Cancel".equals(b.getText())).doClick());

            awaitClosed(shown);
            assertTrue(shown.isCancelled());
            // A cancelled scan reports isCancelled true and no id (null).
            assertNull(shown.getScannedRfid());
            assertFalse(RFIDListener.getInstance().getConnected());
        }
    }

    @Test
    void theKeyValueDialogReturnsWhatWasEntered() throws Exception {
        // A null key opens the new-entry form; fields returns the text fields in panel order, so
        // index 0 is the key and index 1 the value.
        KeyValueDialog dialog = openKeyValue(null);
        EventQueue.invokeAndWait(() -> {
            List<JTextField> fields = fields(dialog);
            fields.get(0).setText("line.speed");
            fields.get(1).setText("42");
            find(dialog.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();
        });
        awaitClosed(dialog);
        assertEquals("line.speed", dialog.getKey());
        assertEquals("42", dialog.getValue());

        // edit mode: the key stays as it was, only the value changes
        KeyValueDialog edit = openKeyValue("line.speed");
        // The edit dialog was opened with key line.speed and value 45; its key field is read-only,
        // and only the value is overwritten with 40.
        EventQueue.invokeAndWait(() -> {
            assertFalse(fields(edit).get(0).isEditable());
            fields(edit).get(1).setText("40");
            find(edit.getContentPane(), JButton.class, b -> "OK".equals(b.getText())).doClick();
        });
        awaitClosed(edit);
        assertEquals("line.speed", edit.getKey());
        assertEquals("40", edit.getValue());
    }

    @Test
    void closingTheKeyValueDialogReturnsNothing() throws Exception {
        KeyValueDialog dialog = openKeyValue(null);
        EventQueue.invokeAndWait(() -> {
            fields(dialog).get(0).setText("typed");
            // Close after typing a key discards the input: both getters return null instead of
            // "typed".
            find(dialog.getContentPane(), JButton.class, b -> "Close".equals(b.getText())).doClick();
        });
        awaitClosed(dialog);
        assertNull(dialog.getKey());
        assertNull(dialog.getValue());
    }

    /**
     * The picker's search field opens the on-screen keyboard; the typed text filters the rows
     * (any column, any case) and the row picked in the filtered view is the item returned.
     */
    @Test
    void theItemPickerReturnsTheRowPickedAfterSearchingWithTheKeyboard() throws Exception {
        // Each row is id, code and name; the three extractors passed to select supply those
        // columns, and the whole array is what select hands back.
        List<String[]> stock = List.of(new String[] {"1", "BLT-6", "Bolt M6"}, new String[] {"2", "NUT-6", "Nut M6"},
                new String[] {"3", "WSH-6", "Washer M6"});
        // select blocks until the picker closes, so it runs on a pool thread and its result
        // arrives through the future.
        CompletableFuture<String[]> choice = CompletableFuture.supplyAsync(
                () -> ItemSelectDialog.select(null, stock, s -> s[0], s -> s[1], s -> s[2]));
        ItemSelectDialog<?> picker = awaitWindow(ItemSelectDialog.class);
        // Any JTextField matches here; the one find returns is used as the search field.
        JTextField search = find(picker.getContentPane(), JTextField.class, f -> true);
        // A synthetic single click at (5, 5) is dispatched straight to the field, which is what
        // opens the on-screen keyboard; no real mouse is needed.
        EventQueue.invokeAndWait(() -> search.dispatchEvent(
                new MouseEvent(search, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        DialogVirtualKeyboardReal keyboard = awaitWindow(DialogVirtualKeyboardReal.class);
        EventQueue.invokeAndWait(() -> {
            // Pressing N, U, T and then ENTER must put NUT into the search field and dispose the
            // keyboard, which the two assertions below check.
            for (String key : new String[] {"N", "U", "T"}) {
                find(keyboard.getContentPane(), JButton.class, b -> key.equals(b.getText())).doClick();
            }
            find(keyboard.getContentPane(), JButton.class, b -> "ENTER".equals(b.getText())).doClick();
        });
        assertEquals("NUT", search.getText());
        assertFalse(keyboard.isDisplayable());

        JTable table = find(picker.getContentPane(), JTable.class, t -> true);
        JButton select = find(picker.getContentPane(), JButton.class, b -> "Select".equals(b.getText()));
        EventQueue.invokeAndWait(() -> {
            // NUT matches only the NUT-6 / Nut M6 row, so one row is left; Select stays disabled
            // until a row is selected.
            assertEquals(1, table.getRowCount());
            assertFalse(select.isEnabled());
            table.setRowSelectionInterval(0, 0);
            select.doClick();
        });
        // Row 0 of the filtered view must map back to the third source row, so index 2 of the
        // result is Nut M6, not Bolt M6; the future waits at most 10 s.
        assertEquals("Nut M6", choice.get(10, TimeUnit.SECONDS)[2]);
    }

    @Test
    void cancellingThePickerReturnsNothing() throws Exception {
        CompletableFuture<String> choice = CompletableFuture.supplyAsync(
                () -> ItemSelectDialog.select(null, List.of("a", "b"), s -> s, s -> s, s -> s));
        ItemSelectDialog<?> picker = awaitWindow(ItemSelectDialog.class);
        EventQueue.invokeAndWait(() -> {
            // A row is selected before Cancel to show that cancelling ignores the selection and
            // select returns null.
            find(picker.getContentPane(), JTable.class, t -> true).setRowSelectionInterval(1, 1);
            find(picker.getContentPane(), JButton.class, b -> "Cancel".equals(b.getText())).doClick();
        });
        assertNull(choice.get(10, TimeUnit.SECONDS));
    }

    @Test
    void theCalculatorPadTypesIntoTheNumberField() throws Exception {
        // The references carry the field and host dialog built on the event thread out to the test
        // thread.
        AtomicReference<JTextField> field = new AtomicReference<>();
        AtomicReference<JDialog> host = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            host.set(new JDialog((Frame) null, "Quantity"));
            field.set(new JTextField(10));
            // The adapter is given the host dialog and true; a click on the field then opens
            // DialogVirtualKeyboardCalc.
            field.get().addMouseListener(new NumericFieldMouseAdapter(host.get(), true));
            host.get().add(field.get());
            host.get().pack();
            host.get().setVisible(true);
            // The click is dispatched in the same event-thread task, after the host has been
            // packed and shown.
            field.get().dispatchEvent(new MouseEvent(field.get(), MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
        });
        DialogVirtualKeyboardCalc pad = awaitWindow(DialogVirtualKeyboardCalc.class);
        EventQueue.invokeAndWait(() -> {
            // The keys type 1, 2, . and 5, the arrow key removes the 5, and 7 is appended, so the
            // field ends as 12.7.
            for (String key : new String[] {"1", "2", ".", "5", "\u2190", "7"}) {
                find(pad.getContentPane(), JButton.class, b -> key.equals(b.getText())).doClick();
            }
            find(pad.getContentPane(), JButton.class, b -> "ENTER".equals(b.getText())).doClick();
        });
        assertEquals("12.7", field.get().getText());
        assertFalse(pad.isDisplayable());
    }

    @Test
    void theWarningFlasherFlashesUntilClosed() throws Exception {
        AtomicReference<WarningFlasherDialog> flasher = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            // setVisible runs inside invokeAndWait, so the dialog must return from it for the test
            // thread to continue and watch the flashing.
            flasher.set(new WarningFlasherDialog((Frame) null, false, "Guard door open"));
            flasher.get().setVisible(true);
        });
        // Showing the flasher sets the global warningScreenActive flag; closing it must clear the
        // flag again.
        assertTrue(AppContext.warningScreenActive);
        // The content pane's first child is the panel whose background alternates; it starts
        // black.
        Container panel = (Container) flasher.get().getContentPane().getComponent(0);
        assertEquals(Color.BLACK, panel.getBackground());
        // Polls up to 3 s for the switch to red instead of sleeping a fixed time, so a slow timer
        // still passes.
        long end = System.currentTimeMillis() + 3000;
        while (!Color.RED.equals(panel.getBackground()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals(Color.RED, panel.getBackground());

        EventQueue.invokeAndWait(() -> find(flasher.get().getContentPane(), JButton.class, b -> "Close".equals(b.getText())).doClick());
        assertFalse(flasher.get().isDisplayable());
        assertFalse(AppContext.warningScreenActive);
        // The colour is sampled after Close and compared 1.2 s later; an unchanged colour shows
        // that the flashing stopped with the dialog.
        Color stopped = panel.getBackground();
        Thread.sleep(1200);
        assertEquals(stopped, panel.getBackground());
    }

    /** The switch refreshes every registered screen's texts and gives it the language's font. */
    @Test
    void theLanguageSwitchReloadsTheTexts() throws Exception {
        AtomicReference<LoggedInEmployeesDialog> screen = new AtomicReference<>();
        // Constructing the dialog registers it with LanguageManager, which is why the finally
        // block removes it as an observer.
        EventQueue.invokeAndWait(() -> screen.set(new LoggedInEmployeesDialog((JFrame) null)));
        JButton close = find(screen.get().getContentPane(), JButton.class, b -> "Close".equals(b.getText()));
        try {
            // The caption is first set to "stale" so that a reload by the switch is visible in the
            // text.
            EventQueue.invokeAndWait(() -> close.setText("stale"));
            LanguageManager.getInstance().setState("KO");
            // The empty invokeAndWait lets any updates the switch posted to the event queue run
            // before the checks.
            EventQueue.invokeAndWait(() -> { });
            assertEquals("Close", close.getText());
            assertEquals("Noto Sans CJK KR", close.getFont().getName());

            EventQueue.invokeAndWait(() -> close.setText("stale"));
            LanguageManager.getInstance().setState("XX");
            EventQueue.invokeAndWait(() -> { });
            // With the unrecognised code XX, the caption is still reloaded from "stale" to Close,
            // and the font becomes a different one from the KO font.
            assertEquals("Close", close.getText(), "an unknown code keeps the texts in the last language");
            assertEquals("Tahoma", close.getFont().getName());
        } finally {
            // Resetting to EN and unregistering the screen keeps the KO or XX state, and a
            // disposed observer, out of later tests.
            LanguageManager.getInstance().setState("EN");
            LanguageManager.getInstance().removeObserver(screen.get());
        }
        // The reset to EN has reloaded the caption too, so it is no longer "stale".
        assertNotEquals("stale", close.getText());
    }

    // ----------------------------------------------------------------

    private static KeyValueDialog openKeyValue(String key) throws Exception {
        AtomicReference<KeyValueDialog> dialog = new AtomicReference<>();
        EventQueue.invokeLater(() -> {
            // A null key selects the new-entry constructor; any other key selects the edit
            // constructor with that key and the value 45.
            dialog.set(key == null ? new KeyValueDialog((JDialog) null, true)
                    : new KeyValueDialog((JDialog) null, true, key, "45"));
            dialog.get().setVisible(true);
        });
        // Returns only once the dialog is on screen, so callers can safely reach its fields.
        return awaitShowing(dialog);
    }

    /**
     * Collects, in component order, the text fields that are direct children of the content pane's
     * first component; text fields nested deeper are not returned.
     */
    private static List<JTextField> fields(KeyValueDialog dialog) {
        List<JTextField> fields = new java.util.ArrayList<>();
        for (java.awt.Component c : ((Container) dialog.getContentPane().getComponent(0)).getComponents()) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            }
        }
        return fields;
    }

    private static <T extends Window> T awaitShowing(AtomicReference<T> window) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms for up to 10 s until the reference has been set and the window is
        // showing.
        while ((window.get() == null || !window.get().isShowing()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(window.get().isShowing());
        return window.get();
    }

    private static void awaitClosed(Window window) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (window.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // After the window stops showing, the empty invokeAndWait lets the closing events finish,
        // so values the dialog sets while closing are in place before the test reads them.
        EventQueue.invokeAndWait(() -> { });
        assertFalse(window.isShowing());
    }
}
