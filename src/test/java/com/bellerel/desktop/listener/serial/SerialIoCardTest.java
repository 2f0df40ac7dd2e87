/*
 * Runs the serial I/O card path in MACHINE mode through ProtocolDataSetService.startIoDevice, on a
 * pseudo-terminal pair with IoCardStandIn on the device end. Setup points comport.pat.portname at
 * the terminal end and gives the workstation IO data with an HSC1 filter of 1500. It also
 * registers a job order with HSC1 at 0, so the card's pulses become positive cycle quantities.
 * Datagrams come in through a listener on ProtocolDataSetService's listener list and wait in a
 * queue for awaitDatagram. One test checks the setup commands and a counted pulse. The other
 * writes a whole frame plus the start of a second one in a single write to the device end.
 */
package com.bellerel.desktop.listener.serial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.util.ByteUtils;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.HSCEnum;

import java.io.FileOutputStream;
import java.util.Arrays;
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
 * The serial I/O card in MACHINE mode, on a pseudo-terminal (comport.pat.portname): started by
 * ProtocolDataSetService.startIoDevice, SerialPortListener answers the card's hello with the packet
 * size, sends the workstation's IO settings when the first frame comes, and counter pulses become
 * good quantities in the datagrams ProtocolDataParsingService hands its listeners.
 */
class SerialIoCardTest {

    private PtyPair pty;
    private IoCardStandIn card;
    private JobOrderData jobOrder;
    private final int workstationId = 9201;
    private int previousWorkstationId;
    private String previousPort;
    private DeviceMode previousMode;
    private final BlockingQueue<DatagramDto> datagrams = new LinkedBlockingQueue<>();
    /**
     * Events without a datagram are dropped, so the queue only ever holds datagrams.
     */
    private final ProtocolEventListener listener = event -> {
        if (event.getfPDatagram() != null) {
            datagrams.add(event.getfPDatagram());
        }
    };

    @BeforeEach
    void cardOnItsPortAndAJobCountingOnHsc1() throws Exception {
        TerminalTestSupport.start();
        // The process id in the path keeps runs in different processes from using the same
        // terminal path.
        pty = new PtyPair("/tmp/tty-iocard-test-" + ProcessHandle.current().pid());
        previousPort = AppSettings.getInstance().getProperty("comport.pat.portname");
        AppSettings.getInstance().setProperty("comport.pat.portname", pty.port());
        previousWorkstationId = AppContext.getInstance().getWorkstationId();
        AppContext.getInstance().setWorkstationId(workstationId);
        // The card is built with the configured maximum packet size and this workstation's id.
        card = new IoCardStandIn(pty.devicePort(), AppSettings.getIOMaxPacketSize(), workstationId);
        if (AppContext.getInstance().getMainFrame() == null) {
            SwingUtilities.invokeAndWait(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        previousMode = AppContext.getInstance().getDeviceMode();
        AppContext.getInstance().setDeviceMode(DeviceMode.MACHINE);

        NewIODataDto io = new NewIODataDto().createNewIoData(workstationId);
        // 1500 is the value later looked for in the filter command: bytes 0x05 and 0xDC, which
        // make 0x05DC = 1500.
        io.setHsc1Filter(1500);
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
        jobOrder.setHscValue(HSCEnum.HSC_1, 0);
        JobOrderRegistry.getInstance().register(jobOrder);
        // Added straight to the list from getProtocolEventListenerList, and removed the same way
        // in close.
        ProtocolDataSetService.getInstance().getProtocolEventListenerList().add(listener);
    }

    @AfterEach
    void close() throws Exception {
        // The listener is removed first, so no more datagrams are queued while the rest is reset.
        ProtocolDataSetService.getInstance().getProtocolEventListenerList().remove(listener);
        AppContext.panelWorkStationList.remove(workstationId);
        JobOrderRegistry.getInstance().unregister(jobOrder);
        AppContext.getInstance().setWorkstationId(previousWorkstationId);
        AppContext.getInstance().setDeviceMode(previousMode);
        AppSettings.getInstance().setProperty("comport.pat.portname", previousPort);
        // The serial port listener is released before the card and the pseudo-terminal are closed.
        TerminalTestSupport.releaseSerialPortListener();
        card.close();
        pty.close();
    }

    @Test
    void settingsReachTheCardAndPulsesBecomeGoodQuantities() throws Exception {
        ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MACHINE, workstationId);

        // the hello (FF x4) is answered with the packet size option: 1 for 82-byte frames
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[1] == 0x02 && c[2] == 0x0B && c[3] == 1 && c[7] == 1, 10000),
                "no packet size option");
        // the first frame brings the workstation's settings, e.g. the HSC1 filter 1500
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[1] == 0x02 && c[2] == 0x03 && c[3] == 1
                && (c[6] & 0xFF) == 0x05 && (c[7] & 0xFF) == 0xDC, 10000), "no HSC1 filter setting");
        // The card reports HSC1 as switched on once the workstation's settings have reached it.
        assertTrue(card.isEnabled(1));

        // Five pulses against the job's HSC1 of 0 must give fHSC1 5 and a good cycle quantity of
        // 5, tagged with this workstation's id.
        card.pulse(1, 5);
        DatagramDto counted = awaitDatagram(d -> d.getChangedCycleQuantity() > 0);
        assertEquals(5, counted.getfHSC1());
        assertEquals(5, counted.getChangedCycleQuantity());
        assertTrue(counted.getGoodCount());
        assertEquals(workstationId, counted.getDeviceId());
    }

    @Test
    void aFrameReadTogetherWithTheStartOfTheNextIsCounted() throws Exception {
        ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MACHINE, workstationId);
        // the workstation's settings reach the card with its first frame; the send interval comes last
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[2] == 0x0B && c[3] == 2, 10000), "card not set up");
        // the card stops streaming; its last frame comes within its current 2 s wait
        card.setIntervalMillis(0);
        // The 2.5 s sleep outlasts the 2 s wait named above, so the card's last streamed frame is
        // in before the hand-built bytes are written.
        Thread.sleep(2500);

        // one read brings a whole frame (HSC1 at 5) and the first bytes of the next one
        byte[] frame = new byte[AppSettings.getIOMaxPacketSize()];
        // Frames open with 0x7E and close with 0x23, as in the frames written out in
        // IoDeviceListenerCardTest. Bytes 1 to 4 carry HSC1 as 5, and bytes 29 to 32 carry the
        // workstation id.
        frame[0] = 0x7E;
        System.arraycopy(ByteUtils.intToBytes(5, 4), 0, frame, 1, 4);
        System.arraycopy(ByteUtils.intToBytes(workstationId, 4), 0, frame, 29, 4);
        frame[33] = 1;
        frame[frame.length - 1] = 0x23;
        // Ten extra bytes follow the frame. Only the first is set, to 0x7E, so the read ends
        // partway into a frame that never completes.
        byte[] read = Arrays.copyOf(frame, frame.length + 10);
        read[frame.length] = 0x7E;
        // Datagrams left over from streaming are discarded, so a match below can only come from
        // this written frame.
        datagrams.clear();
        // Writing to the device end makes all the bytes reach the port the terminal reads, in a
        // single write.
        try (FileOutputStream device = new FileOutputStream(pty.devicePort())) {
            device.write(read);
        }

        // The frame's HSC1 of 5 over the job's 0 must be counted even though the trailing 0x7E
        // arrived in the same read.
        DatagramDto counted = awaitDatagram(d -> d.getChangedCycleQuantity() > 0);
        assertEquals(5, counted.getfHSC1());
        assertEquals(5, counted.getChangedCycleQuantity());
    }

    /**
     * Polls the same way as in IoDeviceListenerCardTest, but with a 15 s limit. Datagrams that do
     * not match are taken off the queue and dropped.
     */
    private DatagramDto awaitDatagram(java.util.function.Predicate<DatagramDto> match) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            DatagramDto datagram = datagrams.poll(100, TimeUnit.MILLISECONDS);
            if (datagram != null && match.test(datagram)) {
                return datagram;
            }
        }
        throw new AssertionError("no such datagram within 15 s");
    }
}
