/*
 * Seeds twelve hourly plan rows for operation 1 in the current shift directly in the database,
 * then opens ShiftReportDialog on the terminal's frame and checks what it shows. The seeded values
 * give these shift totals: 120 planned, 118 good, 6 scrap, 4 rework, 128 output and 20 stop
 * minutes. The rows are keyed on operation 1 and the shift start read after the job is loaded, and
 * are deleted by that key before seeding and after all tests. After each test every showing report
 * gets a WINDOW_CLOSING event, so each test opens a fresh one through open, which waits for the 13
 * table rows (12 hours and the SUM row).
 */
package com.bellerel.desktop.dcdnet;

import static com.bellerel.desktop.TerminalTestSupport.find;
import static com.bellerel.desktop.dcdnet.OperatorScreens.await;
import static com.bellerel.desktop.dcdnet.OperatorScreens.onEdt;
import static com.bellerel.desktop.dcdnet.OperatorScreens.update;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dialog.DialogDriver;
import com.bellerel.desktop.quantity.LanguageManager;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J10: the shift report of the loaded job order from its hourly plan rows of the current shift
 * (tbl_job_order_hourly_plan): the hourly table with its SUM row, the shift summary card and the
 * pages of the table.
 */
@Timeout(60)
class ShiftReportDialogTest {

    /** Twelve hours of operation 1: planned, good, scrap, rework and planned stop minutes. */
    private static final double[] PLANNED = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
    /**
     * Sums to 118, which the SUM row and the summary card expect.
     */
    private static final double[] GOOD = {8, 10, 12, 9, 10, 11, 7, 10, 10, 12, 9, 10};
    /**
     * Sums to 6.
     */
    private static final double[] SCRAP = {1, 0, 0, 1, 0, 0, 2, 0, 1, 0, 0, 1};
    /**
     * Sums to 4, so the output of the shift is 118 + 6 + 4 = 128.
     */
    private static final double[] REWORK = {1, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0};
    /**
     * Stored in milliseconds (minutes times 60000) and shown in minutes; the shift total is 5 + 10
     * + 5 = 20.
     */
    private static final long[] STOP_MINUTES = {5, 0, 0, 10, 0, 0, 0, 5, 0, 0, 0, 0};

    /**
     * Read once after the job is loaded; it places every seeded hour and keys the cleanup.
     */
    private static long shiftStart;

    @BeforeAll
    static void hourlyPlan() throws Exception {
        OperatorScreens.start();
        OperatorScreens.loadJob(1);
        // Taken after loadJob so the hours fall in the shift the report shows.
        shiftStart = AppContext.getInstance().getShiftStartDate();
        // Clears rows left by an earlier run, which would otherwise add to the sums.
        deleteRows();
        for (int hour = 0; hour < PLANNED.length; hour++) {
            // Hour h covers shiftStart + h * 3600000 up to shiftStart + (h + 1) * 3600000 ms; hour
            // 2, for example, runs from 7200000 to 10800000 ms after the start.
            update("INSERT INTO tbl_job_order_hourly_plan (job_order_operation_id, job_order_id, workstation_id, shift_id,"
                    + " shift_start_date, shift_end_date, range_start, range_end, planned_quantity, good_quantity, scrap_quantity,"
                    + " rework_quantity, planned_stop_duration) VALUES (1, 1, 1, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Timestamp(shiftStart), new Timestamp(AppContext.getInstance().getShiftEndDate()),
                    new Timestamp(shiftStart + hour * 3600000L), new Timestamp(shiftStart + (hour + 1) * 3600000L),
                    PLANNED[hour], GOOD[hour], SCRAP[hour], REWORK[hour], STOP_MINUTES[hour] * 60000);
        }
    }

    @AfterAll
    static void close() throws Exception {
        // Uses the same shiftStart key the rows were inserted with.
        deleteRows();
        OperatorScreens.unloadJob();
        OperatorScreens.close();
    }

    @AfterEach
    void closeReport() throws Exception {
        // Closing by WINDOW_CLOSING runs the dialog's own close handling, as a user closing the
        // window would.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof ShiftReportDialog && window.isShowing()) {
                    window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
                }
            }
        });
    }

    @Test
    void showsTheHoursInPagesWithTheShiftSummary() throws Exception {
        ShiftReportDialog report = open();
        JTable table = find(report, JTable.class, t -> true);

        onEdt(() -> {
            assertEquals("00:00 - 01:00", table.getValueAt(0, 0));
            assertEquals("Product A", table.getValueAt(0, 1));
            assertEquals("OP-001", table.getValueAt(0, 11));
            // Row 12, after the twelve hours, is the SUM row.
            assertEquals("SUM", table.getValueAt(12, 0));
        });
        // Planned 120, output 128, good 118, scrap 6, rework 4, good minus planned 118 - 120 = -2,
        // and stop minutes 20.
        assertEquals(List.of("Product A", "120", "128", "118", "6", "4", "-2", "20"), summaryCard(report));

        // With ten rows a page the first page holds hours 0 to 9 and no SUM row, so it has 10
        // rows.
        onEdt(() -> find(report, JComboBox.class, c -> true).setSelectedItem(10));
        await(() -> table.getRowCount() == 10);
        onEdt(() -> find(report, JToggleButton.class, b -> ">".equals(b.getText())).doClick());
        // The second page holds hours 10 and 11 plus the SUM row, which makes 3.
        await(() -> table.getRowCount() == 3);
        onEdt(() -> {
            assertEquals("10:00 - 11:00", table.getValueAt(0, 0));
            assertEquals("SUM", table.getValueAt(2, 0));
        });
        // The show-all button is found by the description of its icon; it brings back all 13 rows.
        onEdt(() -> find(report, JButton.class, b -> b.getIcon() instanceof ImageIcon
                && String.valueOf(((ImageIcon) b.getIcon()).getDescription()).contains("allrecord")).doClick());
        await(() -> table.getRowCount() == PLANNED.length + 1);
    }

    @Test
    void eachHourShowsItsOutputRatesAndTheSumRowTheShiftTotals() throws Exception {
        JTable table = find(open(), JTable.class, t -> true);

        onEdt(() -> {
            for (int hour = 0; hour < PLANNED.length; hour++) {
                // Output is good plus scrap plus rework; in hour 0 that is 8 + 1 + 1 = 10, so
                // column 12 holds 8 * 100 / 10 = 80.0, column 13 holds 80.0 % of plan, and column
                // 7 holds 8 - 10 = -2.
                double output = GOOD[hour] + SCRAP[hour] + REWORK[hour];
                assertEquals(PLANNED[hour], table.getValueAt(hour, 2));
                assertEquals(output, table.getValueAt(hour, 3));
                assertEquals(GOOD[hour] - PLANNED[hour], table.getValueAt(hour, 7));
                // The cell is a double even though the stop minutes are longs.
                assertEquals((double) STOP_MINUTES[hour], table.getValueAt(hour, 8));
                assertEquals(GOOD[hour] * 100 / output, table.getValueAt(hour, 12));
                assertEquals(String.format("%.1f %%", GOOD[hour] * 100 / PLANNED[hour]), table.getValueAt(hour, 13));
            }
            // the SUM row: 120 planned, 118 good, 6 scrap, 4 rework over the shift
            assertEquals(120.0, table.getValueAt(12, 2));
            assertEquals(128.0, table.getValueAt(12, 3));
            assertEquals(118.0, table.getValueAt(12, 4));
            // 118 * 100 / 128 gives 92.1875.
            assertEquals(118 * 100 / 128.0, table.getValueAt(12, 12));
            // The plan cell of the SUM row is HTML with both totals and the good share of plan,
            // 118 * 100 / 120, formatted to one decimal.
            assertEquals(String.format("<html>%s: 120.0<br/>%s: 118.0<br/>%.1f %%</html>", AppContext.getInstance().translate("planned"),
                    AppContext.getInstance().translate("good"), 118 * 100 / 120.0), table.getValueAt(12, 13));
        });
    }

    @Test
    void aSecondTapOpensNoSecondReport() throws Exception {
        // Two back-to-back calls from the test thread; after one report shows, the sleep gives a
        // late second report time to appear before the count is checked again.
        ShiftReportDialog.show(OperatorScreens.mainForm);
        ShiftReportDialog.show(OperatorScreens.mainForm);
        await(() -> reports().size() == 1);
        Thread.sleep(300);
        assertEquals(1, reports().size());
    }

    @Test
    void aClosedReportIsNoLongerRefreshedOnLanguageChanges() throws Exception {
        ShiftReportDialog report = open();
        onEdt(() -> report.dispatchEvent(new WindowEvent(report, WindowEvent.WINDOW_CLOSING)));
        await(() -> !report.isDisplayable());
        // The closed report must be gone from LanguageManager's observer list, which is read from
        // its field through DialogDriver.
        assertFalse(((List<?>) DialogDriver.field(LanguageManager.getInstance(), "observers")).contains(report));
    }

    /** Opens the report on the terminal's frame and waits for its rows. */
    private static ShiftReportDialog open() throws Exception {
        ShiftReportDialog.show(OperatorScreens.mainForm);
        await(() -> reports().size() == 1);
        ShiftReportDialog report = reports().get(0);
        // Returns only once all twelve hours and the SUM row are in the table.
        await(() -> find(report, JTable.class, t -> true).getRowCount() == PLANNED.length + 1);
        return report;
    }

    /**
     * Window.getWindows also returns windows that have been closed, so only showing reports are
     * counted.
     */
    private static List<ShiftReportDialog> reports() {
        List<ShiftReportDialog> reports = new ArrayList<>();
        for (Window window : Window.getWindows()) {
            if (window instanceof ShiftReportDialog && window.isShowing()) {
                reports.add((ShiftReportDialog) window);
            }
        }
        return reports;
    }

    /**
     * The values of the summary card, each under its title: the material, then the shift totals of
     * planned, output, good, scrap, rework, good - planned and planned stop minutes.
     */
    private static List<String> summaryCard(ShiftReportDialog report) throws Exception {
        // The summary titles for these keys; every title but the material's ends in a space and Σ.
        String[] keys = {"material", "planned", "output", "good", "scrap", "rework", "difference", "stop-duration"};
        List<String> values = new ArrayList<>();
        await(() -> {
            // Cleared on every poll so a retry does not append to the values of the last one.
            values.clear();
            try {
                onEdt(() -> {
                    for (int i = 0; i < keys.length; i++) {
                        String title = AppContext.getInstance().translate(keys[i]) + (i == 0 ? "" : " \u03A3");
                        JLabel label = find(report, JLabel.class, l -> title.equals(l.getText()));
                        if (label != null) {
                            // The value is the third child of the panel that holds the title
                            // label.
                            values.add(((JLabel) ((Container) label.getParent()).getComponent(2)).getText());
                        }
                    }
                });
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Polls until all eight values are present and none still shows "-".
            return values.size() == keys.length && !values.contains("-");
        });
        return values;
    }

    private static void deleteRows() throws Exception {
        // Deletes only operation 1's rows for this shift start.
        update("DELETE FROM tbl_job_order_hourly_plan WHERE job_order_operation_id = 1 AND shift_start_date = ?", new Timestamp(shiftStart));
    }
}
