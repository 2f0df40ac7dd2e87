/*
 * Runs MULTIPLE device mode with the terminal's TCP server on a free local port. IoCardStandIn
 * connects to that server through socat, which bridges a TCP connection to a pseudo-terminal link.
 * The test waits until the card holds the HSC1 filter 700 from the workstation's IO data. It then
 * pulses counter 1 four times and waits for a datagram of this workstation with fHSC1 4. The
 * connected card must also have turned the workstation's IiotCardAvailable flag from false to
 * true. The finally block removes the listener, closes the card and socat, deletes the link, and
 * writes back the saved mode and port.
 */
package com.bellerel.desktop.listener.tcp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.service.CountingTestSupport;
import com.bellerel.dto.io.NewIODataDto;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.IoCardStandIn;

/**
 * J32, MULTIPLE device mode: the I/O card of a workstation reaches the terminal's TCP server
 * through a serial-to-TCP gateway (socat), gets the workstation's settings back over the
 * connection, and its counter pulses reach the datagrams of its workstation.
 */
class TcpServerListenerTest {

    private static final int WORKSTATION = 9203;

    @Test
    @Timeout(60)
    void aCardOnTheTcpServerGetsItsSettingsAndItsPulsesAreCounted() throws Exception {
        CountingTestSupport.startCounting();
        CountingTestSupport.stopCounting();
        int port;
        // Binding port 0 lets the system pick a free port. The socket is closed right away so the
        // TCP server can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // 9000 is returned when tcp.server.port is unset, and that value is what the finally block
        // writes back.
        String previousPort = AppSettings.getInstance().getProperty("tcp.server.port", "9000");
        DeviceMode previousMode = AppContext.getInstance().getDeviceMode();
        Queue<DatagramDto> datagrams = new ConcurrentLinkedQueue<>();
        // Null datagrams are queued too here; the match below skips them with its d != null check.
        ProtocolEventListener seen = event -> datagrams.add(event.getfPDatagram());
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(WORKSTATION);
        NewIODataDto io = new NewIODataDto().createNewIoData(WORKSTATION);
        io.setHsc1Filter(700);
        workstation.setNewIODataDto(io);
        // Set to false here, so the assertion below shows that the card's connection switched it
        // on.
        workstation.setIiotCardAvailable(false);
        AppContext.panelWorkStationList.put(WORKSTATION, workstation);
        String link = "/tmp/tty-tcp-card-test-" + ProcessHandle.current().pid();
        Process gateway = null;
        IoCardStandIn card = null;
        try {
            AppSettings.getInstance().setProperty("tcp.server.port", Integer.toString(port));
            AppContext.getInstance().setDeviceMode(DeviceMode.MULTIPLE);
            ProtocolDataSetService.getInstance().addProtocolEventListener(seen);
            ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MULTIPLE, WORKSTATION);
            // A probe connection that succeeds shows the server is accepting before socat is
            // started, since socat's TCP side needs a listener to connect to.
            CountingTestSupport.await(() -> {
                try (java.net.Socket probe = new java.net.Socket("127.0.0.1", port)) {
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }, "TCP server not listening");

            // socat connects to the server and exposes the other side as a raw, no-echo
            // pseudo-terminal at the link path. Its output is discarded.
            gateway = new ProcessBuilder("socat", "TCP:127.0.0.1:" + port, "pty,raw,echo=0,link=" + link)
                    .redirectErrorStream(true).redirectOutput(new File("/dev/null")).start();
            // The card is opened only once the link path exists, since it opens that path.
            CountingTestSupport.await(() -> Files.exists(Paths.get(link)), "no gateway");
            card = new IoCardStandIn(link, AppSettings.getIOMaxPacketSize(), WORKSTATION);
            // An effectively final copy of card, for use inside the lambdas below.
            IoCardStandIn device = card;

            // The card's setting for command 0x03 with 1 must equal the HSC1 filter of 700 given
            // to the IO data above.
            CountingTestSupport.await(() -> Integer.valueOf(700).equals(device.setting(0x03, 1)), "no HSC1 filter setting");
            device.pulse(1, 4);
            CountingTestSupport.await(() -> datagrams.stream().anyMatch(d -> d != null && d.getDeviceId() == WORKSTATION && d.getfHSC1() == 4),
                    "pulses not in a datagram");
            assertTrue(workstation.getIiotCardAvailable());
            assertEquals(4, device.getCounter(1));
        } finally {
            ProtocolDataSetService.getInstance().removeProtocolEventListener(seen);
            if (card != null) {
                card.close();
            }
            if (gateway != null) {
                gateway.destroy();
            }
            // The link path is deleted even if socat left it behind.
            Files.deleteIfExists(Paths.get(link));
            AppContext.panelWorkStationList.remove(WORKSTATION);
            AppContext.getInstance().setDeviceMode(previousMode);
            AppSettings.getInstance().setProperty("tcp.server.port", previousPort);
        }
    }
}
