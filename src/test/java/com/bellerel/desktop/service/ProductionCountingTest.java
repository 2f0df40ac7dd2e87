package com.bellerel.desktop.service;

import static com.bellerel.desktop.service.CountingTestSupport.OPERATION;
import static com.bellerel.desktop.service.CountingTestSupport.await;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dialog.HscSettingsPanel;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.patgui.PatGui;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.enums.CommunicationProtocolEnum;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.IoCardStandIn;
import stubs.device.PtyPair;

/**
 * J31 from the I/O card: the terminal counts in the mode Main starts
 * (ProtocolDataProcessService.startMultipleIoDevices: MACHINE, the serial card), a job order is
 * loaded, the card's counter pulses become the job order's good quantity, and ending the job order
 * writes that quantity to its operation row; an idle card's repeated frame is still handed on now
 * and then, and the job loaded after End job counts too, even when the card answers its counter
 * reset before the load is over, and in GENERIC mode when the workstation also uses MQTT. The card sits on the port and workstation of SerialIoCardTest,
 * since the serial listener keeps the first ones it was made with.
 */
class ProductionCountingTest {

    private static final int WORKSTATION = 9201;

    private PtyPair pty;
    private IoCardStandIn card;
    private int previousWorkstationId;
    private String previousPort;
    private DeviceMode previousMode;
    private JobOrderData previousJobOrder;
    private Object[] operationRow;
    private ProtocolDataProcessService counting;
    private final Queue<DatagramDto> datagrams = new ConcurrentLinkedQueue<>();
    private final ProtocolEventListener seen = event -> datagrams.add(event.getfPDatagram());

    @BeforeEach
    void cardOnThePanelsPort() throws Exception {
        counting = CountingTestSupport.startCounting();
        // the settings screens MainForm.start builds, whose stream-data buttons the counting reads
        MainForm frame = AppContext.getInstance().getMainFrame();
        SwingUtilities.invokeAndWait(() -> {
            frame.panelNewIOSettings = new HscSettingsPanel(frame, frame);
            frame.panelAnalogSettings = new PatGui(frame, frame);
        });
        ProtocolDataSetService.getInstance().addProtocolEventListener(seen);
        operationRow = CountingTestSupport.operationRow();
        previousJobOrder = AppContext.getInstance().getJobOrder1();
        previousWorkstationId = AppContext.getInstance().getWorkstationId();
        previousMode = AppContext.getInstance().getDeviceMode();
        previousPort = AppSettings.getInstance().getProperty("comport.pat.portname");

        pty = new PtyPair("/tmp/tty-iocard-test-" + ProcessHandle.current().pid());
        AppSettings.getInstance().setProperty("comport.pat.portname", pty.port());
        AppContext.getInstance().setWorkstationId(WORKSTATION);
        card = new IoCardStandIn(pty.devicePort(), AppSettings.getIOMaxPacketSize(), WORKSTATION);
        TerminalTestSupport.releaseSerialPortListener();
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(WORKSTATION);
        workstation.setNewIODataDto(new NewIODataDto().createNewIoData(WORKSTATION));
        workstation.setIiotCardAvailable(false);
        workstation.setEnableMachineLock(false);
        AppContext.panelWorkStationList.put(WORKSTATION, workstation);
    }

    @AfterEach
    void restore() throws Exception {
        CountingTestSupport.stopCounting();
        ProtocolDataSetService.getInstance().removeProtocolEventListener(seen);
        AppContext.panelWorkStationList.remove(WORKSTATION);
        AppContext.getInstance().setWorkstationId(previousWorkstationId);
        AppContext.getInstance().setDeviceMode(previousMode);
        AppSettings.getInstance().setProperty("comport.pat.portname", previousPort);
        TerminalTestSupport.releaseSerialPortListener();
        card.close();
        pty.close();
        CountingTestSupport.restoreOperation(operationRow, previousJobOrder);
    }

    @Test
    @Timeout(60)
    void cardPulsesBecomeTheGoodQuantityOfTheLoadedJobOrder() throws Exception {
        counting.startMultipleIoDevices();
        // the workstation's settings reach the card with its first frame; the send interval comes last
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[2] == 0x0B && c[3] == 2, 20000), "card not set up");

        JobOrderData jobOrder = CountingTestSupport.loadJob(WORKSTATION);
        assertEquals(OPERATION, jobOrder.getJobOrderOperationId());
        // the load sets the card's counters to 0; counting goes on once the card reports them
        datagrams.clear();
        await(() -> datagrams.stream().anyMatch(d -> d.getDeviceId() == WORKSTATION && d.getfHSC1() == 0), "counters not reset at the load");

        card.pulse(1, 5);
        await(() -> jobOrder.getProducedCycleQuantity() == 5, "pulses not counted: " + jobOrder.getProducedCycleQuantity());
        card.pulse(1, 2);
        await(() -> jobOrder.getProducedCycleQuantity() == 7, "pulses not counted: " + jobOrder.getProducedCycleQuantity());

        // an idle card sends the same frame again and again: at least every 16th is handed on (the
        // frame after the card's current 2 s wait is the last that differs)
        card.setIntervalMillis(50);
        Thread.sleep(2500);
        datagrams.clear();
        await(() -> datagrams.stream().anyMatch(d -> d.getDeviceId() == WORKSTATION), "no frame of the idle card handed on");

        JobOrderService.getInstance().endJobOrder(jobOrder, false, true, null);
        Object[] row = CountingTestSupport.operationRow();
        assertEquals("COMPLETED", row[0]);
        assertEquals(7, ((Number) row[1]).intValue());

        // the job after End job: its load sets the counters to 0 again and the card answers with
        // the frame it sent last, here while the load still runs; that answer is still taken, so
        // the machine's first frame counts
        Thread.sleep(1000);
        JobOrderData next = CountingTestSupport.loadJob(WORKSTATION, event -> LockSupport.parkNanos(500_000_000L));
        int loaded = next.getProducedCycleQuantity();
        Thread.sleep(1000);
        card.setInput(0, true);
        card.pulse(1, 4);
        await(() -> next.getProducedCycleQuantity() == loaded + 4, "pulses on the job after End job not counted: " + next.getProducedCycleQuantity());

        // GENERIC mode with the card's workstation on MQTT too: the counter resets of End job and
        // of the load still go to the card over the serial port, so the operation after counts
        AppContext.getInstance().setDeviceMode(DeviceMode.GENERIC);
        AppContext.addActiveProtocol(WORKSTATION, CommunicationProtocolEnum.MQTT);
        JobOrderService.getInstance().endJobOrder(next, false, true, null);
        JobOrderData third = CountingTestSupport.loadJob(WORKSTATION);
        await(() -> card.getCounter(1) == 0, "the card's counter not reset: " + card.getCounter(1));
        int loadedThird = third.getProducedCycleQuantity();
        Thread.sleep(1000);
        card.pulse(1, 6);
        await(() -> third.getProducedCycleQuantity() == loadedThird + 6, "pulses on a card workstation on MQTT too not counted: " + third.getProducedCycleQuantity());
    }
}
