/*
 * Drives the PAT threshold chart on the event thread. Before each test the terminal is started, a
 * PatDeviceStandIn is linked to a pseudo-terminal that DeviceConnection opens, and the chart is
 * shown through a PANEL_CHART form event and reset. Tests press the chart's buttons by field name,
 * drag its line markers through placeMarkers and read its text fields. The results are compared
 * with the limits the device received, the monitor's fields or a database row. After each test the
 * connection is closed and the form goes back.
 */
package com.bellerel.desktop.chart;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.device.DeviceConnection;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.patgui.PatGui;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.steema.teechart.TChart;
import com.steema.teechart.styles.FastLine;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.DoubleStream;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.PatDeviceStandIn;
import stubs.device.PtyPair;

/**
 * The PAT threshold chart as the terminal shows it (PANEL_CHART, the monitor's Start Smart
 * Analyse), with the PAT device stand-in measuring on the port the monitor opened: the chart plots
 * the current, the markers set the thresholds and Set to PAT Flash sends them as current limits,
 * which the device confirms.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class PatSetupPanelTest {

    private PtyPair pty;
    private PatDeviceStandIn device;
    /**
     * The chart the main form holds in its patChart field, looked up once it is shown.
     */
    private PatSetupPanel chart;

    @BeforeEach
    void chartWithTheDeviceMeasuring() throws Exception {
        TerminalTestSupport.start();
        pty = new PtyPair("/tmp/tty-pat-chart-test-" + ProcessHandle.current().pid());
        device = new PatDeviceStandIn(pty.devicePort());
        // what the monitor's Start and Start work leave behind
        DeviceConnection.getInstance().openPort(pty.port());
        DeviceConnection.getInstance().setRunning(true);
        // The main form is built once per JVM, on the event thread, and later tests reuse it.
        if (AppContext.getInstance().getMainFrame() == null) {
            runOnEdt(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        MainForm mainForm = AppContext.getInstance().getMainFrame();
        mainForm.onFormEvent(new FormEvent(this, FormTarget.PANEL_CHART));
        // The field is set and the chart gets a parent only after the form event has been handled,
        // so the test waits for both.
        await(() -> field(mainForm, "patChart") != null && ((PatSetupPanel) field(mainForm, "patChart")).getParent() != null, "the chart");
        chart = field(mainForm, "patChart");
        // Clears whatever an earlier test left on the shared chart.
        runOnEdt(chart::resetForm);
    }

    @AfterEach
    void close() throws Exception {
        DeviceConnection.getInstance().setRunning(false);
        DeviceConnection.getInstance().disconnect();
        // BACK leaves the chart screen, so the next test's PANEL_CHART event shows it again.
        AppContext.getInstance().getMainFrame().onFormEvent(new FormEvent(this, FormTarget.BACK));
        device.close();
        pty.close();
    }

    @Test
    void theMarkersBecomeTheCurrentLimitsTheDeviceConfirms() throws Exception {
        // laid out at its size, the chart fills the panel's width, so the mouse can reach its markers
        TChart plot = field(chart, "chart");
        runOnEdt(() -> {
            chart.setSize(chart.getPreferredSize());
            chart.doLayout();
        });
        // Equal widths mean the plot spans the whole panel.
        assertEquals(chart.getWidth(), plot.getWidth());
        device.setCurrent(3f);
        // startButton is pressed twice: once here to measure, and again below before the markers
        // are placed.
        clickAndWait(chart, "startButton");
        // More than one plotted point means readings arrived after the press.
        await(() -> ((FastLine) field(chart, "lineSeries")).getCount() > 1, "the current plotted");
        assertEquals(DesktopUtils.formatTwoDecimals(3.0), text(chart, "currentField"));
        clickAndWait(chart, "startButton");

        // the max standby is dragged below the min: the pair is swapped before it is sent
        placeMarkers(0.5, 1.5, 1.0, 4, 18, 1, 3, 18, 35);
        assertEquals(DesktopUtils.formatTwoDecimals(2.0), text(chart, "cycleAvgField"));
        assertEquals(DesktopUtils.formatTwoDecimals(1.0), text(chart, "minStandbyField"));
        assertEquals(DesktopUtils.formatTwoDecimals(1.5), text(chart, "maxStandbyField"));

        clickAndWait(chart, "setPatFlashButton");
        assertEquals("Parameters are set successfully.", answerMessage());
        // The device gets six limits in the same order as the monitor fields checked below:
        // standby min and max, run min and max, overload and over-high.
        assertArrayEquals(new float[]{1.0f, 1.5f, 4f, 18f, 18f, 35f}, device.getLimits());

        // Save/Edit shows the monitor with these limits in its fields
        clickAndWait(chart, "saveEditButton");
        MainForm mainForm = AppContext.getInstance().getMainFrame();
        // Save/Edit swaps in the monitor panel, so the test waits for its field to be set and
        // given a parent.
        await(() -> field(mainForm, "panelAnalogSettings") != null && ((PatGui) field(mainForm, "panelAnalogSettings")).getParent() != null, "the monitor");
        PatGui monitor = field(mainForm, "panelAnalogSettings");
        String[] shown = {text(monitor, "minStandbyField"), text(monitor, "maxStandbyField"), text(monitor, "minRunField"),
                text(monitor, "maxRunField"), text(monitor, "overloadField"), text(monitor, "overHighField")};
        // Each expected value goes through formatTwoDecimals, so the comparison matches the
        // fields' text exactly.
        assertArrayEquals(DoubleStream.of(1.0, 1.5, 4, 18, 18, 35).mapToObj(DesktopUtils::formatTwoDecimals).toArray(), shown);
    }

    @Test
    void aToleranceAboveAHundredPercentIsCutToAHundred() throws Exception {
        // startButton is pressed twice before setup, as in the first test.
        clickAndWait(chart, "startButton");
        clickAndWait(chart, "startButton");
        placeMarkers(0.5, 1, 2, 4, 18, 1, 3, 18, 35);
        JTextField tolerance = field(chart, "toleranceField");
        runOnEdt(() -> {
            tolerance.setText("150");
            // The Enter key event is passed straight to each key listener on the event thread, not
            // through the event queue.
            KeyEvent enter = new KeyEvent(tolerance, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener listener : tolerance.getKeyListeners()) {
                listener.keyPressed(enter);
            }
        });
        // The cut value is written back as 100.0, with one decimal rather than the two-decimal
        // format.
        assertEquals("100.0", text(chart, "toleranceField"));
    }

    @Test
    void withNoJobOrderLoadedTheCycleDurationIsTheWorkstationsPatData() throws Exception {
        // The case needs no job order to be loaded, and this stops the test if an earlier one left
        // one loaded.
        assertFalse(AppContext.getInstance().getJobOrder1().isLoaded());
        try (Connection con = ConnectionPool.getConnection(); Statement st = con.createStatement()) {
            // Adds a pat data row for workstation 1 with a cycle duration of 2.5. resetForm runs
            // after this insert so that it reads the row.
            st.executeUpdate("INSERT INTO tbl_pat_data (produced_stock_id, workstation_id, cycle_duration, status) VALUES (1, 1, 2.5, 'ACTIVE')");
            try {
                runOnEdt(chart::resetForm);
                assertEquals(DesktopUtils.formatTwoDecimals(2.5), text(chart, "cycleAvgField"));
            } finally {
                // Removes every tbl_pat_data row of workstation 1, even on failure, so later
                // resets of the chart do not see it.
                st.executeUpdate("DELETE FROM tbl_pat_data WHERE workstation_id = 1");
            }
        }
    }

    /**
     * Setup Values, then for each marker in order: place it, drag it to the value, confirm it.
     */
    private void placeMarkers(double... values) throws Exception {
        // Setup Values is pressed once before any marker is placed.
        clickAndWait(chart, "setupButton");
        List<LineMarker> lines = field(chart, "lineItems");
        for (int step = 0; step < values.length; step++) {
            // Each marker is placed with the offline button before it is dragged. lineItems must
            // hold at least as many markers as there are values.
            clickAndWait(chart, "offlineButton");
            LineMarker marker = lines.get(step);
            double value = values[step];
            // The drag runs on the event thread, and the setup value field must then show the
            // dragged value.
            runOnEdt(() -> marker.getLine().drag(value, false));
            assertEquals(DesktopUtils.formatTwoDecimals(value), text(chart, "tfSetupValue"));
            clickAndWait(chart, "confirmButton");
        }
        // Once every marker is confirmed, Set to PAT Flash is enabled.
        assertTrue(((JButton) field(chart, "setPatFlashButton")).isEnabled());
    }
}
