/*
 * Tests PrintQueueForm against the CUPS PDF printer. Jobs held through CupsPdfQueue are recorded
 * in held so each is cancelled after the test, and the form is closed through its back button.
 * openForm shows the form, finds its window, and waits until the given jobs are listed and the
 * loading overlay is idle. Buttons are then pressed by field name while an OperatorHand answers
 * the questions, and CupsPdfQueue and lpstat check the printer's real state.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.OperatorHand.await;
import static com.bellerel.desktop.dialog.OperatorHand.field;
import static com.bellerel.desktop.dialog.OperatorHand.press;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.dto2.PrintQueueJobDto;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.quantity.LoadingOverlay;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J20: the print queue lists the jobs waiting on the CUPS PDF printer (.ci/cups-setup.sh), cancels
 * the one chosen, and restarts a stopped printer from the printer list it opens.
 */
@Timeout(60)
class PrintQueueFormTest {

    /**
     * Job ids this test queued; cleanUp cancels every one, including any the test has already
     * cancelled.
     */
    private final List<Integer> held = new ArrayList<>();
    private PrintQueueForm form;

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
    }

    @AfterEach
    void cleanUp() throws Exception {
        if (form != null) {
            // Closed and awaited so that the next test's OperatorHand.window cannot pick up this
            // form while it is still showing.
            press(form, "backButton");
            await("the form to close", () -> !form.isDisplayable());
        }
        for (int job : held) {
            CupsPdfQueue.cancel(job);
        }
    }

    @Test
    void listsTheWaitingJobsAndCancelsTheChosenOne() throws Exception {
        int cancelled = hold();
        int kept = hold();
        // Continues only once both held jobs are listed.
        openForm(cancelled, kept);

        choose(cancelled);
        // YES confirms the cancel question; the queue and the form's list are then awaited
        // separately.
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.YES_OPTION)) {
            press(form, "cancelJobButton");
            await("the job to leave the queue", () -> !active(cancelled));
            await("the list to drop it", () -> !listed(cancelled));
        }
        assertTrue(active(kept), "the other job stays queued");
    }

    @Test
    void aStoppedPrinterIsRestartedFromThePrinterList() throws Exception {
        // Disabled before the form opens so the printer list first shows it stopped; cupsenable in
        // finally re-enables it even if the test fails.
        CupsPdfQueue.run("cupsdisable", CupsPdfQueue.PRINTER);
        try {
            openForm();
            press(form, "printerOpsButton");
            PrinterQueueDialog printers = OperatorHand.window(PrinterQueueDialog.class);
            DefaultTableModel rows = field(printers, "tableModel");
            // In the printer list, column 0 holds the printer name and column 1 its state.
            await("the printer listed as stopped", () -> "OFFLINE".equals(state(rows)));

            // The printer's row, found by name, is selected on the event thread; the await above
            // ensures the row exists.
            EventQueue.invokeAndWait(() -> {
                JTable table = field(printers, "printerTable");
                table.setRowSelectionInterval(row(rows), row(rows));
            });
            try (OperatorHand hand = OperatorHand.answering(JOptionPane.OK_OPTION)) {
                // OK answers whatever message the restart raises.
                press(printers, "restartPrinterButton");
                await("the printer listed as ready", () -> "READY".equals(state(rows)));
            }
            // Uses lpstat to check directly that CUPS no longer reports the printer as disabled.
            assertFalse(CupsPdfQueue.run("lpstat", "-p", CupsPdfQueue.PRINTER).contains("disabled"));
            press(printers, "closeButton");
            await("the printer list to close", () -> !printers.isDisplayable());
        } finally {
            CupsPdfQueue.run("cupsenable", CupsPdfQueue.PRINTER);
        }
    }

    @Test
    void aPrinterAtWorkIsListedAsPrinting() throws Exception {
        int job = CupsPdfQueue.printSlowly(15);
        // Recorded in held so cleanUp cancels it.
        held.add(job);
        await("the printer at work", () -> {
            try {
                // Waits until CUPS itself reports the printer at work before the form opens; the
                // checked exception is wrapped because BooleanSupplier cannot throw one.
                return CupsPdfQueue.run("lpstat", "-p", CupsPdfQueue.PRINTER).contains("now printing");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        openForm(job);
        press(form, "printerOpsButton");
        PrinterQueueDialog printers = OperatorHand.window(PrinterQueueDialog.class);
        DefaultTableModel rows = field(printers, "tableModel");
        await("the printer listed as printing", () -> "PRINTING".equals(state(rows)));
        press(printers, "closeButton");
        await("the printer list to close", () -> !printers.isDisplayable());
    }

    @Test
    void answeringNoKeepsTheJob() throws Exception {
        int job = hold();
        openForm(job);
        choose(job);
        try (OperatorHand hand = OperatorHand.answering(JOptionPane.NO_OPTION)) {
            press(form, "cancelJobButton");
            // The cancel question is answered NO; waiting until it was recorded shows it was asked
            // before the job is checked.
            await("the question", () -> !hand.messages().isEmpty());
        }
        assertTrue(active(job));
    }

    private int hold() throws Exception {
        int job = CupsPdfQueue.hold();
        held.add(job);
        return job;
    }

    private void openForm(int... jobs) {
        PrintQueueForm.showDialog(null, null, false, false);
        form = OperatorHand.window(PrintQueueForm.class);
        // With no job ids, this check passes at once.
        await("the jobs listed", () -> {
            for (int job : jobs) {
                if (!listed(job)) {
                    return false;
                }
            }
            return true;
        });
        // the loading overlay swallows taps until the load, which refills the table, has ended
        LoadingOverlay overlay = field(form, "taskRunner");
        // The overlay's count of running loads; 0 means none is running.
        AtomicInteger loading = field(overlay, "running");
        await("the loading to end", () -> loading.get() == 0);
    }

    private boolean listed(int job) {
        ObjectTableModel<PrintQueueJobDto> model = field(form, "jobTableModel");
        // Reads a copy of the rows, because this runs off the event thread while loads refill the
        // model. A row matches by printer name and by job id as text; for example, job 42 matches
        // "42".
        return new ArrayList<>(model.getObjectRows()).stream()
                .anyMatch(row -> CupsPdfQueue.PRINTER.equals(row.getPrinterName()) && String.valueOf(job).equals(row.getJobId()));
    }

    /** Selects the job's row, as the operator taps it. */
    private void choose(int job) throws Exception {
        EventQueue.invokeAndWait(() -> {
            JTable table = field(form, "table");
            ObjectTableModel<PrintQueueJobDto> model = field(form, "jobTableModel");
            for (int row = 0; row < model.getRowCount(); row++) {
                if (String.valueOf(job).equals(model.getObjectRows().get(row).getJobId())) {
                    // Model row indices are converted to view indices because selection works on
                    // view rows and the table may be sorted.
                    int view = table.convertRowIndexToView(row);
                    table.setRowSelectionInterval(view, view);
                }
            }
        });
    }

    private static boolean active(int job) {
        try {
            // Checked exceptions are wrapped so this can be used inside await conditions.
            return CupsPdfQueue.active().contains(job);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int row(DefaultTableModel rows) {
        for (int row = 0; row < rows.getRowCount(); row++) {
            if (CupsPdfQueue.PRINTER.equals(rows.getValueAt(row, 0))) {
                return row;
            }
        }
        // -1 when the printer is not listed.
        return -1;
    }

    private static String state(DefaultTableModel rows) {
        int row = row(rows);
        // Returns null when the printer is absent, so the equals checks in the awaits stay false
        // and keep polling.
        return row < 0 ? null : String.valueOf(rows.getValueAt(row, 1));
    }
}
