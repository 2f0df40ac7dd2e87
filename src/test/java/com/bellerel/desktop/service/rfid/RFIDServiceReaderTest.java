package com.bellerel.desktop.service.rfid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import stubs.device.CodeReaderStandIn;
import stubs.device.PtyPair;

/**
 * The RFID reader on a pseudo-terminal (comport.rfid.portname): a card held to the reader stand-in
 * reaches RFIDService as its card id.
 */
class RFIDServiceReaderTest {

    private PtyPair pty;
    private CodeReaderStandIn reader;
    private String countingMode;
    private String previousPort;

    @AfterEach
    void close() throws Exception {
        try {
            RFIDService.getInstance().stopListening();
            AppSettings.getInstance().setProperty("manuel.counting.mode", countingMode);
            AppSettings.getInstance().setProperty("comport.rfid.portname", previousPort);
        } finally {
            reader.close();
            pty.close();
        }
    }

    @Test
    void aCardReadReachesTheService() throws Exception {
        TerminalTestSupport.start();
        pty = new PtyPair("/tmp/tty-rfid-test-" + ProcessHandle.current().pid());
        reader = new CodeReaderStandIn(pty.devicePort());
        previousPort = AppSettings.getInstance().getProperty("comport.rfid.portname");
        AppSettings.getInstance().setProperty("comport.rfid.portname", pty.port());
        // manual counting mode keeps the card from logging anyone in; this test is about the reader
        countingMode = AppSettings.getInstance().getProperty("manuel.counting.mode", "false");
        AppSettings.getInstance().setProperty("manuel.counting.mode", "true");

        RFIDService service = RFIDService.getInstance();
        // the port as RFIDService's constructor sets it, in case an earlier test made the service
        RFIDListener.getInstance().open(pty.port(), 9600, Parity.None, 8, StopBits.One);
        service.startListening();
        service.setUid(null);

        reader.read("04A1B2C3");
        long end = System.currentTimeMillis() + 5000;
        while (service.getUid() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("04A1B2C3", service.getUid());

        reader.read("0099887766");
        end = System.currentTimeMillis() + 5000;
        while (!"0099887766".equals(service.getUid()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertEquals("0099887766", service.getUid());
        assertTrue(RFIDListener.getInstance().getConnected());
    }
}
