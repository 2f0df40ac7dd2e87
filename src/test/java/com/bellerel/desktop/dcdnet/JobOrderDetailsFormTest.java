/*
 * Drives the job order detail screen through the shared OperatorScreens harness, which is started
 * once per class. Each test loads job order 1 or none, sends the dashboard's detail event through
 * openDetails, and waits for the form to show. It then presses a tab by its translated text and
 * reads the visible JTable. All Swing access runs through onEdt. After each test the job is
 * unloaded and any open MediaViewerDialog2 is disposed, so no test sees state left by another.
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.awaitWindow;
import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.await;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dialog.MediaViewerDialog2;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J7: the dashboard's job order detail target shows the loaded job order's materials, operation
 * and documents (seed: medias 1-3), and a document's View button opens it.
 */
@Timeout(60)
class JobOrderDetailsFormTest {

    @BeforeAll
    static void open() throws Exception {
        // One harness serves every test in the class, so each test must leave it as it found it;
        // the AfterEach does that.
        OperatorScreens.start();
    }

    @AfterAll
    static void close() throws Exception {
        OperatorScreens.close();
    }

    @AfterEach
    void unload() throws Exception {
        // Unloading keeps the next test from seeing this job order, and disposing viewer windows
        // stops awaitWindow from finding a dialog opened by an earlier test.
        OperatorScreens.unloadJob();
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof MediaViewerDialog2) {
                    window.dispose();
                }
            }
        });
    }

    @Test
    void showsTheLoadedJobOrderAndOpensADocument() throws Exception {
        OperatorScreens.loadJob(1);
        JobOrderDetailsForm form = openDetails();

        // Each of these tabs must hold exactly one row; firstCells asserts that and returns the
        // first three cells of the row.
        assertEquals(List.of("M-001", "Material B", 100.0), firstCells(tab(form, "input-materials"), 3));
        assertEquals(List.of("P-001", "Product A", 100.0), firstCells(tab(form, "output-materials"), 3));
        assertEquals(List.of("OP10", "Assembly", "Assemble product A"), firstCells(tab(form, "operation"), 3));

        // stock documents first, then the production order's, then the operation's
        JTable documents = tab(form, "documentation");
        List<Object> names = new ArrayList<>();
        onEdt(() -> {
            for (int row = 0; row < documents.getRowCount(); row++) {
                names.add(documents.getValueAt(row, 0));
            }
        });
        assertEquals(List.of("P-001 drawing", "PO-001 work instruction", "OP-001 setup sheet"), names);

        // The click is queued rather than waited on, so the test thread stays free to wait for the
        // viewer window. Column 3 holds the row's View button, and row 1 is the production order's
        // document, hence the expected title.
        EventQueue.invokeLater(() -> ((JButton) documents.getValueAt(1, 3)).doClick());
        assertEquals("PO-001 work instruction", awaitWindow(MediaViewerDialog2.class).getTitle());
    }

    @Test
    void theNextJobOrderShowsNoneOfThePreviousDocuments() throws Exception {
        OperatorScreens.loadJob(1);
        assertEquals(3, tab(openDetails(), "documentation").getRowCount());

        OperatorScreens.unloadJob();
        // After unloading, the documentation tab is empty, so the three documents of job order 1
        // do not carry over.
        assertEquals(0, tab(openDetails(), "documentation").getRowCount());
    }

    @Test
    void withoutALoadedJobOrderTheTablesStayEmptyAndNoErrorShows() throws Exception {
        JobOrderDetailsForm form = openDetails();

        assertEquals(0, tab(form, "input-materials").getRowCount());
        assertEquals(0, tab(form, "output-materials").getRowCount());
        assertEquals(0, tab(form, "operation").getRowCount());
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                // Any JOptionPane found inside a showing window would mean an error dialog
                // appeared, and the assertion fails.
                assertNull(window.isShowing() ? find(window, JOptionPane.class, pane -> true) : null);
            }
        });
    }

    /** Sends the dashboard's job order detail event and waits for the screen it shows. */
    private static JobOrderDetailsForm openDetails() throws Exception {
        // The footer form is the event source, as when the dashboard sends the event.
        OperatorScreens.mainForm.onFormEvent(new FormEvent(OperatorScreens.mainForm.footerForm, FormTarget.JOB_ORDER_DETAIL));
        AtomicReference<JobOrderDetailsForm> form = new AtomicReference<>();
        // This polls until a showing JobOrderDetailsForm sits in the frame's content pane. A
        // checked exception from onEdt is rethrown as an unchecked AssertionError so that it ends
        // the poll.
        await(() -> {
            try {
                onEdt(() -> form.set(find(OperatorScreens.mainForm.getContentPane(), JobOrderDetailsForm.class, JobOrderDetailsForm::isShowing)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return form.get() != null;
        });
        // An empty EDT task runs only after the events already queued, so any work the form queued
        // while showing has run before it is returned.
        onEdt(() -> { });
        return form.get();
    }

    /** Presses the tab button with the text of the key and answers the table it shows. */
    private static JTable tab(JobOrderDetailsForm form, String key) throws Exception {
        AtomicReference<JTable> table = new AtomicReference<>();
        onEdt(() -> {
            AbstractButton button = find(form, AbstractButton.class, text(AppContext.getInstance().getText(key)));
            // Only an enabled tab button is clicked, and the table taken is whichever one is
            // showing afterwards.
            if (button.isEnabled()) {
                button.doClick();
            }
            table.set(find(form, JTable.class, JTable::isShowing));
        });
        return table.get();
    }

    private static List<Object> firstCells(JTable table, int count) throws Exception {
        List<Object> cells = new ArrayList<>();
        onEdt(() -> {
            // This is a precondition for the callers: the table must have exactly one row.
            assertEquals(1, table.getRowCount());
            for (int column = 0; column < count; column++) {
                cells.add(table.getValueAt(0, column));
            }
        });
        return cells;
    }
}
