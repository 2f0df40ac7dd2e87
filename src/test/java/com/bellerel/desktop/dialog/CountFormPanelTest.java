/*
 * Checks that the production dashboard reflects the shared AppContext and the I/O readings. Each
 * test builds a CountFormPanel on the event thread and makes a fresh job order job order 1. It
 * then changes that job, the context or the card inputs, and reads the panel's private components
 * back through DialogDriver. Setup saves the context's job, staff list and machine state so
 * teardown can detach the panel's listeners and put them back, together with the shift stop
 * duration and database flag the tests change. Screen requests the panel sends are gathered in a
 * list so a test can assert that none were made.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.dao.EmployeeDao;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dcdnet.stock.CycleProgressBar;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ListenerTestSupport;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.service.CountingTestSupport;
import com.bellerel.desktop.service.ProtocolDataProcessService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.Color;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J12: the production dashboard as MainForm builds it shows what the loaded job order and the
 * terminal state publish.
 */
@Timeout(60)
class CountFormPanelTest {

    /**
     * The process-wide singleton: whatever a test sets here stays visible to the rest of the suite
     * until restore runs.
     */
    private final AppContext context = AppContext.getInstance();
    /**
     * A copy-on-write list because the click in the last test adds to it on the event thread while
     * the assertion reads it on the test thread.
     */
    private final List<FormEvent> navigation = new CopyOnWriteArrayList<>();
    /**
     * Captured before each test so restore can hand the context back as it was found.
     */
    private JobOrderData previousJob;
    private List<PanelEmployeeDto> previousStaff;
    private MachineStateEnum previousMachineState;
    private CountFormPanel dashboard;
    private JobOrderData job;

    @BeforeEach
    void openDashboard() throws Exception {
        TerminalTestSupport.start();
        previousJob = context.getJobOrder1();
        previousStaff = context.getEmployeeList();
        previousMachineState = context.getMachineState();
        // Built on the event thread with the configured theme id (1 when unset), reporting its
        // screen requests into navigation.
        dashboard = onEdt(() -> new CountFormPanel(AppSettings.getInstance().getInt("theme.id", 1), navigation::add, LanguageManager.getInstance()));
        // The job is created and set only after the panel exists, so every value the tests check
        // reaches the panel as a later change.
        job = JobOrderRegistry.getInstance().createOperation();
        context.setJobOrder1(job);
    }

    @AfterEach
    void restore() throws Exception {
        // One event-thread task, so restoring cannot interleave with the panel's own handlers.
        runOnEdt(() -> {
            // Listeners come off first, so the restore below is not handled by this test's panel.
            dashboard.removeListeners();
            context.setJobOrder1(previousJob);
            context.setEmployeeList(previousStaff);
            context.setMachineState(previousMachineState);
            // Undoes the shift stop the first test sets and the lost database connection the last
            // test sets.
            context.setShiftStopDuration(0);
            context.setDbConnection(true);
        });
    }

    @Test
    void liveCountsAndStateReachTheDashboard() throws Exception {
        PanelEmployeeDto operator = EmployeeDao.getInstance().findByRfid("0004659875");
        // The staff list becomes exactly this one operator, whose name employeeNamesLabel must
        // then show.
        context.setEmployeeList(new CopyOnWriteArrayList<>(List.of(operator)));

        // All changes run in one event-thread task; the reads below also run on the event thread,
        // so they are queued after it.
        runOnEdt(() -> {
            job.setPlannedCycleQuantity(40);
            // 12 produced of the 40 planned: the progress bar is expected at value 12 with maximum
            // 40.
            job.updateProducedCycleQuantity(12, 0);
            job.setJobOrderId(4711);
            job.setJobOrderOperationId(9);
            job.setReferenceId("PWO-4711");
            job.setEmployeeGoodQuantity(11.5);
            job.setProductionState(WorkStationStateEnum.PRODUCTION);
            // 3,725,400 ms is 3,725.4 s, which is 1 h 2 min 5.4 s and is shown as "01:02:05" with
            // the fraction dropped.
            context.setShiftStopDuration(3_725_400L);
            context.setMachineState(MachineStateEnum.Running);
        });

        assertEquals("4711", text(dashboard, "jobOrderIdLabel"));
        assertEquals("9", text(dashboard, "operationValueLabel"));
        assertEquals("PWO-4711", text(dashboard, "pwoValueLabel"));
        assertEquals("40", text(dashboard, "plannedQuantityField"));
        CycleProgressBar progress = field(dashboard, "progressBar");
        assertEquals(12, progress.getValue());
        assertEquals(40, progress.getMaximum());
        assertEquals("11.5", text(dashboard, "goodQuantityField"));
        assertEquals("Test Operator", text(dashboard, "employeeNamesLabel"));
        // The PRODUCTION state is expected to colour the workstation state field green.
        assertEquals(Color.GREEN, ((JTextField) field(dashboard, "workstationStateField")).getBackground());
        assertEquals("01:02:05", text(dashboard, "shiftStopField"));
        assertEquals("Running", text(dashboard, "machineStateField"));
        assertTrue(((javax.swing.JButton) field(dashboard, "moreDetailsButton")).isEnabled());

        // A second update checks that the bar follows later changes as well as the first one.
        runOnEdt(() -> job.updateProducedCycleQuantity(13, 0));
        assertEquals(13, progress.getValue());
    }

    @Test
    void theMachineBoxFollowsTheCardsInputs() throws Exception {
        // Counting runs for this test only; the workstation gets new I/O data so readings from
        // earlier tests do not carry over.
        ProtocolDataProcessService counting = CountingTestSupport.startCounting();
        ListenerTestSupport.workstation().setNewIODataDto(new NewIODataDto().createNewIoData(ListenerTestSupport.WS));
        // The finally block stops counting and restores the listener setup even when an assertion
        // fails.
        try {
            // input 3: the machine is on; input 0: it runs. The first reading is the terminal's first:
            // a powered, idle machine shows StandBy at once
            reading(counting, true, false);
            assertEquals("StandBy", text(dashboard, "machineStateField"));
            reading(counting, true, true);
            assertEquals("Running", text(dashboard, "machineStateField"));
            reading(counting, true, false);
            assertEquals("StandBy", text(dashboard, "machineStateField"));
            reading(counting, false, false);
            assertEquals("Closed", text(dashboard, "machineStateField"));
        } finally {
            CountingTestSupport.stopCounting();
            ListenerTestSupport.restore();
        }
    }

    /**
     * Builds a datagram for the test workstation with only inputs 3 and 0 set and hands it
     * straight to the counting service on the calling thread.
     */
    private static void reading(ProtocolDataProcessService counting, boolean input3, boolean input0) {
        DatagramDto datagram = new DatagramDto();
        datagram.setDeviceId(ListenerTestSupport.WS);
        datagram.setfDigitalInput3(input3);
        datagram.setfDigitalInput0(input0);
        counting.onProtocolEvent(new IoEvent(CountFormPanelTest.class, "", datagram, ListenerTestSupport.WS));
    }

    @Test
    void nextJobsWithoutTheDatabaseOnlyWarns() throws Exception {
        runOnEdt(() -> job.setJobOrderId(4712));
        javax.swing.JButton nextJobs = field(dashboard, "nextJobsButton");
        // the pool's health check sets the state on its own timer (first 2 s after the start): set it with the click
        java.awt.EventQueue.invokeLater(() -> {
            context.setDbConnection(false);
            nextJobs.doClick();
        });
        // answerMessage waits for the box, presses OK and returns its text, which must be the
        // translated database alert.
        assertEquals(context.translate("countForm_databaseAlert"), answerMessage());
        // The empty task returns only after the events queued before it, including the rest of the
        // click handler, have run.
        runOnEdt(() -> { });

        // Passes only if the refused click asked for no screen.
        assertTrue(navigation.isEmpty(), "no screen asked for: " + navigation);
    }
}
