/*
 * Feeds simulated card readings for workstation WS straight into
 * ProtocolDataProcessService.onProtocolEvent and checks how job order operation 1, loaded on that
 * workstation, counts good, scrap and rework quantities, pauses at its planned quantity, drives
 * the machine-lock outputs and receives unknown stops. Each test starts from a fresh load with the
 * card reporting zero on all three counters, and the commands the counting sends back to the card
 * are captured by a listener on ProtocolDataSetService. Results are read from the in-memory
 * JobOrderData, from the scrap web service and from tbl_stops. The device mode, the IO device, the
 * listeners and the operation's stored row are put back after every test.
 */
package com.bellerel.desktop.service;

import static com.bellerel.desktop.listener.ListenerTestSupport.WS;
import static com.bellerel.desktop.service.CountingTestSupport.OPERATION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.constaints.DassConstants;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.ConnectionPool;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dialog.ProductionPausedDialog;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ListenerTestSupport;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.desktop.webservice.ScrapWebService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.scrap.RequestScrapFilterDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The counting rules of ProtocolDataProcessService, UnknownStopService and JobOrderData on job
 * order operation 1, loaded on workstation 1: each reading of the workstation's card is handed to
 * the counting as the parsing service hands it on.
 */
class CountingRulesTest {

    /**
     * The counting service under test; during each test it is also registered as the IO device.
     */
    private ProtocolDataProcessService counting;
    private NewIODataDto io;
    private JobOrderData jobOrder;
    /**
     * The operation's stored row as read before the test; restore writes it back.
     */
    private Object[] operationRow;
    private JobOrderData previousJobOrder;
    private DeviceMode previousMode;
    private IoDataService previousDevice;
    /**
     * Every command the counting sends to the card; a concurrent queue, because the listener may
     * be called from a thread other than the test thread.
     */
    private final Queue<DataTransmitEvent> sent = new ConcurrentLinkedQueue<>();
    /**
     * Kept in a field so that restore can remove the same listener instance.
     */
    private final DataTransmitEventListener commands = sent::add;

    @BeforeEach
    void jobOrderLoadedOnTheWorkstation() throws Exception {
        counting = CountingTestSupport.startCounting();
        operationRow = CountingTestSupport.operationRow();
        previousJobOrder = AppContext.getInstance().getJobOrder1();
        previousMode = AppContext.getInstance().getDeviceMode();
        previousDevice = IoDeviceRegistry.getIODevice();
        // The readings are processed in GENERIC mode with the counting as IO device; both previous
        // values are put back after the test.
        AppContext.getInstance().setDeviceMode(DeviceMode.GENERIC);
        IoDeviceRegistry.setIODevice(counting);
        ProtocolDataSetService.getInstance().addDataTransmitEventListener(commands);
        WorkStationDto2 workstation = ListenerTestSupport.workstation();
        // A new IO data object per test, so the scrap and rework counter flags set by one test do
        // not carry into the next.
        io = new NewIODataDto().createNewIoData(WS);
        workstation.setNewIODataDto(io);
        jobOrder = CountingTestSupport.loadJob(WS);
        // the card reports the counters the load set to 0
        reading(0, 0, 0);
    }

    @AfterEach
    void restore() throws Exception {
        // Clean-up undoes the setup in reverse: the stop and listeners first, then the IO device,
        // the mode, the shared test state and finally the operation's row and job order 1.
        JobOrderService.getInstance().finishStop(jobOrder, null);
        ProtocolDataSetService.getInstance().removeDataTransmitEventListener(commands);
        CountingTestSupport.stopCounting();
        IoDeviceRegistry.setIODevice(previousDevice);
        AppContext.getInstance().setDeviceMode(previousMode);
        ListenerTestSupport.restore();
        CountingTestSupport.restoreOperation(operationRow, previousJobOrder);
    }

    private void reading(int hsc1, int hsc2, int hsc3) {
        reading(WS, hsc1, hsc2, hsc3);
    }

    private void reading(int workstationId, int hsc1, int hsc2, int hsc3) {
        reading(workstationId, hsc1, hsc2, hsc3, false);
    }

    /**
     * Builds the datagram a card would send: three counter values and digital output 0, tagged
     * with the workstation id that the counting looks up on the panel.
     */
    private void reading(int workstationId, int hsc1, int hsc2, int hsc3, boolean output0) {
        DatagramDto datagram = new DatagramDto();
        datagram.setDeviceId(workstationId);
        datagram.setfHSC1(hsc1);
        datagram.setfHSC2(hsc2);
        datagram.setfHSC3(hsc3);
        datagram.setfDigitalOutput0(output0);
        counting.onProtocolEvent(new IoEvent(this, "", datagram, workstationId));
    }

    /** Output commands sent to the card that switch an output on (or off). */
    private long outputCommands(boolean on) {
        // Counts DIGITAL_OUTPUT commands whose value, read by ByteUtils.readInt(bytes, 4, 4), is 1
        // when on is true or 0 when it is false.
        return sent.stream().filter(c -> "DIGITAL_OUTPUT".equals(c.getHeader())
                && ByteUtils.readInt(c.getfTransmittedBytes(), 4, 4) == (on ? 1 : 0)).count();
    }

    @Test
    void theGoodQuantityFollowsTheCounterAndTheStockGrowsByTheRate() {
        // The produced quantity is the counter value itself, not a sum: readings 3 and then 8 give
        // 8, and 8 counts give 8.0 in stock, a rate of 1 for this operation.
        reading(3, 0, 0);
        assertEquals(3, jobOrder.getProducedCycleQuantity());
        reading(8, 0, 0);
        assertEquals(8, jobOrder.getProducedCycleQuantity());
        assertEquals(8.0, jobOrder.getStockToProduceList().get(0).getQuantity());
    }

    @Test
    void aCounterThatFallsBackIsNotCountedAndTheCardIsSetBackToTheCount() {
        reading(8, 0, 0);
        sent.clear();
        // Twelve readings of 2 after 8 count as a counter that fell back: the count stays 8, and
        // an HSC_1 command sets the card back to 8 (a command without bytes is also accepted).
        for (int i = 0; i < 12; i++) {
            reading(2, 0, 0);
        }
        assertEquals(8, jobOrder.getProducedCycleQuantity());
        assertTrue(sent.stream().anyMatch(c -> "HSC_1".equals(c.getHeader())
                && (c.getfTransmittedBytes() == null || ByteUtils.readInt(c.getfTransmittedBytes(), 4, 4) == 8)), "card not set back to 8");

        // Once the card reports 8 again, the step to 9 is counted normally.
        reading(8, 0, 0);
        reading(9, 0, 0);
        assertEquals(9, jobOrder.getProducedCycleQuantity());
    }

    @Test
    void scrapAndReworkCountersBookTheirGrowthButNotAJumpOfMoreThanAHundred() throws Exception {
        io.setHsc2ScrapCount(true);
        io.setHsc3ReworkCount(true);
        int scraps = scrapsOfTheOperation("SCRAP").size();
        int reworks = scrapsOfTheOperation("REWORK").size();

        // From the zero baseline, scrap 2 and rework 1 are booked as one scrap record of quantity
        // 2 and one rework record.
        reading(10, 2, 1);
        assertEquals(2.0, jobOrder.getStockToProduceList().get(0).getDefectQuantity());
        assertEquals(1.0, jobOrder.getStockToProduceList().get(0).getReworkQuantity());
        List<ResponseScrapDto> scrap = scrapsOfTheOperation("SCRAP");
        assertEquals(scraps + 1, scrap.size());
        assertEquals(2.0, scrap.get(scrap.size() - 1).getQuantity());
        assertEquals(reworks + 1, scrapsOfTheOperation("REWORK").size());

        // Scrap jumping from 2 to 150 (148 more) is over the limit of 100 and books nothing, yet
        // 150 becomes the new baseline: 153 then adds 3, giving 2 + 3 = 5.
        reading(11, 150, 1);
        assertEquals(2.0, jobOrder.getStockToProduceList().get(0).getDefectQuantity());
        assertEquals(scraps + 1, scrapsOfTheOperation("SCRAP").size());
        reading(12, 153, 1);
        assertEquals(5.0, jobOrder.getStockToProduceList().get(0).getDefectQuantity());
    }

    @Test
    void scrapAndReworkCountersThatFallBackBookNothing() throws Exception {
        io.setHsc2ScrapCount(true);
        io.setHsc3ReworkCount(true);
        reading(10, 5, 4);
        int scraps = scrapsOfTheOperation("SCRAP").size();
        int reworks = scrapsOfTheOperation("REWORK").size();

        // the card restarted: its scrap and rework counters are lower than the stored ones
        reading(11, 1, 1);
        assertEquals(5.0, jobOrder.getStockToProduceList().get(0).getDefectQuantity());
        assertEquals(4.0, jobOrder.getStockToProduceList().get(0).getReworkQuantity());
        assertEquals(scraps, scrapsOfTheOperation("SCRAP").size());
        assertEquals(reworks, scrapsOfTheOperation("REWORK").size());
        // The lower readings became the new baseline, so scrap going from 1 to 3 books 2 more: 5 +
        // 2 = 7.
        reading(12, 3, 1);
        assertEquals(7.0, jobOrder.getStockToProduceList().get(0).getDefectQuantity());
    }

    @Test
    void anIdleJobOrderGetsAnUnknownStopOnlyAfterItsTolerance() throws Exception {
        // The tolerance is the longest single standby plus one cycle; a last event half a
        // tolerance ago keeps the order in PRODUCTION, while one 5 s past the tolerance gives
        // UNKNOWN_STOPPED.
        long tolerance = jobOrder.getMaxSingleStandbyDuration() + jobOrder.getSingleCycleDuration();
        jobOrder.setMachineState(MachineStateEnum.StandBy);
        jobOrder.setLastEventChangeTime(new Date(System.currentTimeMillis() - tolerance / 2));
        checkUnknownStops();
        assertEquals(WorkStationStateEnum.PRODUCTION, jobOrder.getProductionState());
        // The stop count is taken after the first check, so the assertion below counts only the
        // stop written by the second check.
        int stops = unknownStopsOfTheOperation();

        jobOrder.setLastEventChangeTime(new Date(System.currentTimeMillis() - tolerance - 5000));
        checkUnknownStops();
        assertEquals(WorkStationStateEnum.UNKNOWN_STOPPED, jobOrder.getProductionState());
        assertEquals(stops + 1, unknownStopsOfTheOperation());
    }

    @Test
    void aCountBelowThePlanDoesNotTellTheListenersThatTheJobWasCleared() {
        List<String> events = new CopyOnWriteArrayList<>();
        PropertyChangeListener listener = event -> events.add(event.getPropertyName());
        jobOrder.addPropertyChangeListener(listener);
        try {
            reading(5, 0, 0);
            assertEquals(5, jobOrder.getProducedCycleQuantity());
            // Any event name starting with JOB_CLEARED fails the test; the message lists every
            // name that was fired.
            assertFalse(events.stream().anyMatch(name -> name.startsWith("JOB_CLEARED")), "JOB_CLEARED fired by a count: " + events);
        } finally {
            jobOrder.removePropertyChangeListener(listener);
        }
    }

    @Test
    void productionPausesWhenThePlannedQuantityIsReached() {
        // Relies on the stored plan of 100: reading 99 keeps production running and reading 100
        // sets the pause.
        assertEquals(100, jobOrder.getPlannedCycleQuantity());
        reading(99, 0, 0);
        assertFalse(jobOrder.isPauseProduction());
        reading(100, 0, 0);
        assertTrue(jobOrder.isPauseProduction());
    }

    @Test
    void theMachineLockHoldsTheOutputsWhileNobodyWorksAndAtThePlannedQuantityWhereThePauseOpens() throws Exception {
        // The machine lock is enabled on WS's panel entry; with nobody working on the operation,
        // the reading must produce 8 commands switching outputs off.
        AppContext.panelWorkStationList.get(WS).setEnableMachineLock(true);
        reading(WS, 5, 0, 0, true);
        assertEquals(8, outputCommands(false), "outputs not locked while nobody works on the job order");

        // The operator is tied to OPERATION and made the active card employee, which makes someone
        // working on the job order.
        PanelEmployeeDto operator = new PanelEmployeeDto();
        operator.setJobOrderOperationId(OPERATION);
        PanelEmployeeDto previousRfidEmployee = AppContext.getInstance().getActiveRfidEmployee();
        AppContext.getInstance().getEmployeeList().add(operator);
        AppContext.getInstance().setActiveRfidEmployee(operator);
        try {
            reading(WS, 6, 0, 0, false);
            // With the operator present, a reading must switch outputs 0 and 1 on: two
            // on-commands.
            assertEquals(2, outputCommands(true), "outputs 0 and 1 not released for the operator");
            // Cleared so that only the commands sent by the planned-quantity reading are counted.
            sent.clear();
            reading(WS, 100, 0, 0, true);
            assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ProductionPausedDialog && w.isShowing()),
                    "no pause dialog at the reading that reaches the planned quantity");
            assertEquals(8, outputCommands(false), "outputs not locked at the reading that reaches the planned quantity");
        } finally {
            AppContext.getInstance().getEmployeeList().remove(operator);
            AppContext.getInstance().setActiveRfidEmployee(previousRfidEmployee);
            // The pause dialogs are closed on the event thread with a WINDOW_CLOSING event, as a
            // user closing the window would do.
            EventQueue.invokeAndWait(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof ProductionPausedDialog)
                    .forEach(w -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING))));
        }
    }

    @Test
    void withTheMachineLockAndNoCardOperatorTheCountingGoesOnPastThePlannedQuantity() {
        AppContext.panelWorkStationList.get(WS).setEnableMachineLock(true);
        PanelEmployeeDto previousRfidEmployee = AppContext.getInstance().getActiveRfidEmployee();
        // With no active card employee, reaching 100 does not stop the counting: the count goes on
        // to 102.
        AppContext.getInstance().setActiveRfidEmployee(null);
        try {
            reading(100, 0, 0);
            reading(102, 0, 0);
            assertEquals(102, jobOrder.getProducedCycleQuantity());
        } finally {
            AppContext.getInstance().setActiveRfidEmployee(previousRfidEmployee);
        }
    }

    @Test
    void aReadingOfAWorkstationNotOnThePanelChangesNothing() {
        reading(4, 0, 0);
        // WS + 9000 is not on the panel; its reading of 40 leaves the count at 4 and job order
        // still loaded on WS.
        reading(WS + 9000, 40, 0, 0);
        assertEquals(4, jobOrder.getProducedCycleQuantity());
        assertNotEquals(null, AppContext.panelWorkStationList.get(WS).getJobOrderOrder());
    }

    /** One run of the check UnknownStopService's scheduler runs every second. */
    private static void checkUnknownStops() throws Exception {
        // Reflection reaches the non-public check, so the test runs it once at a chosen moment
        // instead of waiting for the scheduler.
        Method check = UnknownStopService.class.getDeclaredMethod("checkUnknownStopState");
        check.setAccessible(true);
        check.invoke(UnknownStopService.getInstance());
    }

    private static List<ResponseScrapDto> scrapsOfTheOperation(String type) throws Exception {
        RequestScrapFilterDto filter = new RequestScrapFilterDto();
        filter.setJobOrderOperationId(OPERATION);
        filter.setType(type);
        filter.setPageNumber(1);
        // A single page of up to 100000 records, so every record of the operation is counted.
        filter.setPageSize(100000);
        return ScrapWebService.getInstance().filterScraps(filter).getContent();
    }

    private static int unknownStopsOfTheOperation() throws Exception {
        try (Connection con = ConnectionPool.getConnection();
             PreparedStatement st = con.prepareStatement("SELECT count(*) FROM tbl_stops WHERE job_order_operation_id = ? AND stop_cause_id = ?")) {
            st.setInt(1, OPERATION);
            // Unknown stops are the stops whose cause is the id mapped to -1 in
            // DassConstants.stopMap.
            st.setInt(2, DassConstants.stopMap.get(-1));
            try (ResultSet rs = st.executeQuery()) {
                // count(*) returns one row, so a single next() is enough.
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
