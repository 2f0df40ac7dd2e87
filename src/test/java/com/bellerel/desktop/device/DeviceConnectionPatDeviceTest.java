package com.bellerel.desktop.device;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.enums.MachineStateEnum;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stubs.device.PatDeviceStandIn;
import stubs.device.PtyPair;

/**
 * The PAT current device on a pseudo-terminal: DeviceConnection sends the current limits and the
 * running command to the device stand-in, reads the limits back and counts a product from the
 * datagrams of one work cycle.
 */
class DeviceConnectionPatDeviceTest {

    private PtyPair pty;
    private PatDeviceStandIn device;
    /**
     * A singleton, so the same connection is opened and closed again by each test.
     */
    private final DeviceConnection connection = DeviceConnection.getInstance();
    private final BlockingQueue<PatDatagram> datagrams = new LinkedBlockingQueue<>();
    private final BlockingQueue<CurrentLimits> limits = new LinkedBlockingQueue<>();

    @BeforeEach
    void deviceOnItsPort() throws Exception {
        // The process id in the path keeps the pty name apart from that of another test process
        // running at the same time.
        pty = new PtyPair("/tmp/tty-pat-test-" + ProcessHandle.current().pid());
        device = new PatDeviceStandIn(pty.devicePort());
        connection.addDatagramListener(event -> datagrams.add(event.getfPDatagram()));
        connection.addCurrentListener(event -> limits.add(event.getfCur()));
        connection.openPort(pty.port());
    }

    @AfterEach
    void close() throws Exception {
        connection.disconnect();
        device.close();
        pty.close();
    }

    @Test
    void limitsGoToTheDeviceAndAWorkCycleCountsOneProduct() throws Exception {
        assertTrue(connection.getConnected());
        CurrentLimits sent = new CurrentLimits();
        sent.setfBekMinCurr(2f);
        sent.setfBekMaxCurr(6f);
        sent.setfWorkMinCurr(6f);
        sent.setfWorkMaxCurr(25f);
        sent.setfOverMinCurr(25f);
        sent.setfOverMaxCurr(50f);
        connection.sendCurrentLimits(sent);
        connection.requestCurrentLimits();

        CurrentLimits read = limits.poll(5, TimeUnit.SECONDS);
        assertNotNull(read, "no limits reply");
        assertArrayEquals(new float[]{2f, 6f, 6f, 25f, 25f, 50f}, device.getLimits());
        assertEquals(25f, read.getfWorkMaxCurr());

        // The count is reset so that the single work cycle below must bring it to exactly 1.
        connection.setProductCount(0);
        connection.setRunning(true);
        // With the limits sent above, 4 lies in the 2 to 6 band and is expected to give Standby;
        // 15 lies in the 6 to 25 band and is expected to give Working.
        device.setCurrent(4f);
        PatDatagram standby = awaitDatagram(d -> d.getfWS() == PatWorkStatus.Standby);
        assertEquals(MachineStateEnum.StandBy, standby.getfMS());
        assertEquals(4.0, standby.getCurrAvarage(), 0.001);

        device.setCurrent(15f);
        PatDatagram working = awaitDatagram(d -> d.getfWS() == PatWorkStatus.Working);
        assertEquals(MachineStateEnum.Running, working.getfMS());
        assertFalse(working.isfIsProducted());
        assertEquals(0, connection.getProductCount());

        // Holding the working current for 300 ms makes the cycle time reported on the produced
        // datagram at least 300.
        Thread.sleep(300);
        device.setCurrent(4f);
        PatDatagram produced = awaitDatagram(PatDatagram::isfIsProducted);
        assertTrue(produced.getfPCycleTime() >= 300, "cycle time " + produced.getfPCycleTime());
        // The count is checked only after a later datagram without the produced flag has arrived,
        // so the produced one has already been handled.
        awaitDatagram(d -> !d.isfIsProducted());
        assertEquals(1, connection.getProductCount());

        connection.setRunning(false);
        assertNotNull(device.awaitCommand(c -> c[1] == 0x10 && c[3] == 0, 5000), "running off not received");
    }

    private PatDatagram awaitDatagram(java.util.function.Predicate<PatDatagram> match) throws InterruptedException {
        // Drops datagrams that do not match, polling in 100 ms steps until the 5 second deadline
        // passes.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            PatDatagram datagram = datagrams.poll(100, TimeUnit.MILLISECONDS);
            if (datagram != null && match.test(datagram)) {
                return datagram;
            }
        }
        throw new AssertionError("no such datagram within 5 s");
    }
}
