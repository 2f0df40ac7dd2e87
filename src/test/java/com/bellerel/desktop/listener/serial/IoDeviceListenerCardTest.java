/*
 * Drives the I/O card through IIotDevice.open and start on a pseudo-terminal pair. IoCardStandIn
 * sits on the device end, and comport.pat.portname names the other end. Setup stores the
 * workstation's IO data through IODataWebService and IoDataManager, puts the workstation into
 * AppContext.panelWorkStationList, and registers a job order whose HSC1 value is 0, so that pulses
 * can be measured against it. The listener field queues every reported datagram for awaitDatagram.
 * Teardown stops the device and puts back the workstation id, device mode and port setting saved
 * in setup.
 */
package com.bellerel.desktop.listener.serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.HSCEnum;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.device.IoCardStandIn;
import stubs.device.PtyPair;

/**
 * The I/O card through IoDeviceListener, started as the I/O card test screen starts it (IIotDevice
 * open and start): the workstation's IO settings and the polls reach the card stand-in in
 * IoDeviceListener's command frames, and the polled frames carry counter pulses as good quantities.
 */
class IoDeviceListenerCardTest {

    private final int workstationId = 9202;
    private PtyPair pty;
    private IoCardStandIn card;
    private JobOrderData jobOrder;
    private int previousWorkstationId;
    private String previousPort;
    private DeviceMode previousMode;
    /**
     * Filled by the listener callback and drained with a timeout by awaitDatagram, so a blocking
     * queue is used.
     */
    private final BlockingQueue<DatagramDto> datagrams = new LinkedBlockingQueue<>();
    private final ProtocolEventListener listener = event -> datagrams.add(event.getfPDatagram());

    @BeforeEach
    void cardOnItsPortAndAJobCountingOnHsc1() throws Exception {
        TerminalTestSupport.start();
        // The process id in the path keeps test runs in different processes from using the same
        // terminal path.
        pty = new PtyPair("/tmp/tty-iocard-legacy-test-" + ProcessHandle.current().pid());
        // The old port name is saved before it is overwritten, so close can write it back.
        previousPort = AppSettings.getInstance().getProperty("comport.pat.portname");
        AppSettings.getInstance().setProperty("comport.pat.portname", pty.port());
        previousWorkstationId = AppContext.getInstance().getWorkstationId();
        AppContext.getInstance().setWorkstationId(workstationId);
        card = new IoCardStandIn(pty.devicePort(), AppSettings.getIOMaxPacketSize(), workstationId);
        // A MainForm is built on the Swing event thread only when none is set yet; invokeAndWait
        // blocks until it is in place.
        if (AppContext.getInstance().getMainFrame() == null) {
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        previousMode = AppContext.getInstance().getDeviceMode();
        AppContext.getInstance().setDeviceMode(DeviceMode.MACHINE);

        // the workstation's IO settings as the REST server keeps them, found by their stored id
        NewIODataDto io = new NewIODataDto().createNewIoData(workstationId);
        // The id returned by createNewIO is kept on the DTO and in newio.IODataId, so a lookup
        // through that setting finds this record.
        io.setIODataId(IODataWebService.getInstance().createNewIO(io));
        AppSettings.getInstance().setProperty("newio.IODataId", String.valueOf(io.getIODataId()));
        IoDataManager.getInstance().updateIoData(io);

        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(workstationId);
        workstation.setNewIODataDto(io);
        workstation.setIiotCardAvailable(false);
        AppContext.panelWorkStationList.put(workstationId, workstation);

        jobOrder = JobOrderRegistry.getInstance().createOperation();
        jobOrder.setJobOrderOperationId(workstationId);
        JobOrderOperationDto operation = new JobOrderOperationDto();
        WorkStationDto station = new WorkStationDto();
        station.setWorkStationId(workstationId);
        operation.setWorkStation(station);
        jobOrder.setJobOrderOperationDetailDto(operation);
        // HSC1 of the job starts at 0, so three pulses later the changed cycle quantity is exactly
        // 3.
        jobOrder.setHscValue(HSCEnum.HSC_1, 0);
        JobOrderRegistry.getInstance().register(jobOrder);
        AppContext.getInstance().setJobOrder1(jobOrder);
        IIotDevice.getInstance().addProtocolEventListener(listener);
    }

    @AfterEach
    void close() throws Exception {
        // The device is stopped first, before the listener and the shared AppContext and
        // AppSettings state are reset.
        IIotDevice.getInstance().stop();
        IoDeviceListener.getInstance().removeProtocolEventListener(listener);
        AppContext.panelWorkStationList.remove(workstationId);
        JobOrderRegistry.getInstance().unregister(jobOrder);
        AppContext.getInstance().setWorkstationId(previousWorkstationId);
        AppContext.getInstance().setDeviceMode(previousMode);
        AppSettings.getInstance().setProperty("comport.pat.portname", previousPort);
        card.close();
        pty.close();
    }

    @Test
    void settingsAndPollsReachTheCardAndPulsesBecomeGoodQuantities() throws Exception {
        IIotDevice device = IIotDevice.getInstance();
        device.open(1000, Parity.None, 8, StopBits.One, null);
        device.start(1000);

        // HSC1 switched on (7E 02 01 01 03 01 23), then polls (7E 01 01 AA 02 23)
        assertNotNull(card.awaitCommand(c -> c.length == 7 && c[2] == 1 && c[3] == 1 && c[5] == 1, 10000), "no HSC1 status");
        // Checked after the HSC1 status command was seen, so the card has had the command that
        // switches the counter on.
        assertTrue(card.isEnabled(1));
        // A poll is a 6-byte command with 0xAA in its fourth byte, as in the poll frame written
        // out above. Up to 10 s is allowed for it.
        assertNotNull(card.awaitCommand(c -> c.length == 6 && c[3] == (byte) 0xAA, 10000), "no poll");
        assertTrue(device.isRunning());

        // Three pulses on counter 1 against the job's HSC1 value of 0 must give fHSC1 3 and a
        // changed cycle quantity of 3, marked good and with the HSC1 pin set.
        card.pulse(1, 3);
        // Datagrams without a change are skipped until one carries a positive cycle quantity.
        DatagramDto counted = awaitDatagram(d -> d.getChangedCycleQuantity() > 0);
        assertEquals(3, counted.getfHSC1());
        assertEquals(3, counted.getChangedCycleQuantity());
        assertTrue(counted.getGoodCount());
        assertTrue(counted.isfHSC1pin());
    }

    /**
     * Polls the queue in 100 ms steps until a datagram matches or 10 s have passed. Datagrams that
     * do not match are taken off the queue and dropped, so a later call cannot see them.
     */
    private DatagramDto awaitDatagram(java.util.function.Predicate<DatagramDto> match) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            DatagramDto datagram = datagrams.poll(100, TimeUnit.MILLISECONDS);
            if (datagram != null && match.test(datagram)) {
                return datagram;
            }
        }
        throw new AssertionError("no such datagram within 10 s");
    }
}
