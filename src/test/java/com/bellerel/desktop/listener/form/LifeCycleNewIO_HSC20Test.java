/*
 * Runs the I/O card test screen end to end against a card object on the other end of a
 * pseudo-terminal pair. Setup runs once for the class. It points the port setting and workstation
 * id at the test and stores a new I/O record over REST. Then it opens the screen and presses its
 * start button. The tests share that running screen in @Order order: the HSC and standby tests
 * come first, since the output test ends with Pause and Stop. close() puts back the port,
 * workstation id and I/O device, and the earlier I/O record if there was one.
 */
package com.bellerel.desktop.listener.form;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.service.IoDataService;
import com.bellerel.desktop.service.ProtocolDataProcessService;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.io.RequestNewIODto;
import com.bellerel.enums.HSCEnum;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Timeout;

import stubs.device.IoCardStandIn;
import stubs.device.PtyPair;

/**
 * The I/O card test screen, set up as its main sets it up, started with its Start button on the
 * card stand-in (IoDeviceListener's port and workstation, as IoDeviceListenerCardTest uses them):
 * outputs, counters, HSC values and standby times reach the card, the card's frames show on the
 * screen, the settings are saved over REST, and Pause and Stop end the polling.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LifeCycleNewIO_HSC20Test {

    /**
     * Setting key read back from the card for counter 1 in the standby test.
     */
    private static final int HSC_STANDBY_TIME = 0x05;

    /**
     * Workstation id given to the card, the I/O record and the app context for this class.
     */
    private final int workstationId = 9202;
    private PtyPair pty;
    private IoCardStandIn card;
    private NewIODataDto io;
    /**
     * Values in place before setup, put back in close().
     */
    private NewIODataDto previousIo;
    private IoDataService previousService;
    private int previousWorkstationId;
    private String previousPort;
    private LifeCycleNewIO_HSC20 screen;

    @BeforeAll
    void screenStartedOnTheCard() throws Exception {
        TerminalTestSupport.start();
        // The path includes the process id, so test processes running at once do not share a
        // pseudo-terminal.
        pty = new PtyPair("/tmp/tty-iocard-legacy-test-" + ProcessHandle.current().pid());
        previousPort = AppSettings.getInstance().getProperty("comport.pat.portname");
        // Set before the screen starts, so its start button connects to this pair rather than a
        // configured device.
        AppSettings.getInstance().setProperty("comport.pat.portname", pty.port());
        previousWorkstationId = AppContext.getInstance().getWorkstationId();
        AppContext.getInstance().setWorkstationId(workstationId);
        // The card takes the pair's other end, the configured maximum packet size and the test's
        // workstation id.
        card = new IoCardStandIn(pty.devicePort(), AppSettings.getIOMaxPacketSize(), workstationId);

        // what the screen's main sets up: the main frame's indicators and the counting service
        if (AppContext.getInstance().getMainFrame() == null) {
            // A main frame is built on the event thread only when none exists; an existing one is
            // kept.
            runOnEdt(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        previousService = IoDeviceRegistry.getIODevice();
        // The counting service replaces the registered I/O device until close() restores the
        // previous one.
        IoDeviceRegistry.setIODevice(ProtocolDataProcessService.getInstance(ProtocolDataSetService.getInstance()));
        previousIo = IoDataManager.getInstance().getIODto();
        io = new NewIODataDto().createNewIoData(workstationId);
        // createNewIO returns the stored id, which is written back so the save test reads this
        // same record.
        io.setIODataId(IODataWebService.getInstance().createNewIO(io));
        IoDataManager.getInstance().updateIoData(io);

        screen = onEdt(() -> new LifeCycleNewIO_HSC20(null, null));
        // After start, the card must receive a six-byte command with 0xAA as its fourth byte
        // within 15 s, and the listener must report running.
        clickAndWait(screen, "addButton");
        assertNotNull(card.awaitCommand(c -> c.length == 6 && c[3] == (byte) 0xAA, 15000), "no poll");
        assertTrue(IoDeviceListener.getInstance().isRunning());
    }

    @AfterAll
    void close() throws Exception {
        // button63 is the Stop the output test also presses; pressing it here leaves the port
        // closed even if that test did not run.
        clickAndWait(screen, "button63");
        // The listeners the screen registered are read from its private fields and removed, so
        // they no longer receive events after this class.
        IoDeviceListener.getInstance().removeProtocolEventListener(field(screen, "protocolListener"));
        IoDeviceListener.getInstance().removeDataTransmitEventListener((DataTransmitEventListener) field(screen, "eventListener"));
        ((ScheduledExecutorService) field(screen, "scheduler")).shutdownNow();
        IoDeviceRegistry.setIODevice(previousService);
        if (previousIo != null) {
            IoDataManager.getInstance().updateIoData(previousIo);
        }
        AppContext.getInstance().setWorkstationId(previousWorkstationId);
        AppSettings.getInstance().setProperty("comport.pat.portname", previousPort);
        card.close();
        pty.close();
    }

    @Test
    @Order(3)
    void outputsAndCountersReachTheCardTheFramesShowThemAndTheSettingsAreSaved() throws Exception {
        // Manual mode, output 0 and relay 0 are chosen, and button61 sends them; the card must
        // hold both and the screen's fields must read them back as 1.
        clickAndWait(screen, "manualRadioButton");
        clickAndWait(screen, "checkBox24");
        clickAndWait(screen, "relayOutput0CheckBox");
        clickAndWait(screen, "button61");
        await(() -> card.getOutputs() == 1 && card.getRelays() == 1, "output 0 and relay 0 on the card");
        await(() -> "1".equals(text("digitalOutput0Field")) && "1".equals(text("relayOutput0Field")), "the outputs in the card's frames");

        // The new record stores HSC2 off, so the card starts with it disabled; toggling the
        // checkbox alone enables it on the card.
        await(() -> !card.isEnabled(2), "HSC2 off as the stored settings have it");
        clickAndWait(screen, "hsc2CounterCheckBox");
        await(() -> card.isEnabled(2), "HSC2 switched on");

        // click without waiting, because saving shows two messages in turn; the first is answered
        // unchecked and the second must read Saved successfully.
        click(screen, "actionButton34");
        answerMessage();
        assertEquals("Saved successfully", answerMessage());
        RequestNewIODto request = new RequestNewIODto();
        request.setWorkstationId(workstationId);
        request.setIoDataId(io.getIODataId());
        // Read back from the server by workstation and record id, the three switches set above
        // must be stored.
        NewIODataDto saved = IODataWebService.getInstance().getNewIO(request);
        assertTrue(saved.isOutput0());
        assertTrue(saved.isRelayOutput0());
        assertTrue(saved.isHsc2Counter());

        // Pause stops the polling and keeps the port; Stop closes it
        clickAndWait(screen, "actionButton37");
        assertFalse(IoDeviceListener.getInstance().isRunning());
        assertTrue(IoDeviceListener.getInstance().getConnected());
        clickAndWait(screen, "button63");
        assertFalse(IoDeviceListener.getInstance().getConnected());
    }

    @Test
    @Order(1)
    void anHscValueRewritesTheCardCounterAndTheJobsExpectedValue() throws Exception {
        // Job order 1's HSC1 value is saved first and put back at the end, because the rewrite
        // below changes it.
        int previousHsc1 = AppContext.getInstance().getJobOrder1().getHscValue(HSCEnum.HSC_1);
        // card.pulse(1, 7) must bring the screen's old-value field for HSC1 to 7 before 40 is set
        // and sent with actionButton39.
        card.pulse(1, 7);
        await(() -> "7".equals(text("hsc1OldValueField")), "HSC1 7 on the screen");
        runOnEdt(() -> ((JSpinner) field(screen, "hsc1ValueSpinner")).setValue(40));
        clickAndWait(screen, "actionButton39");
        await(() -> card.getCounter(1) == 40, "HSC1 rewritten to 40 on the card");
        // Writing the counter also sets the job's expected HSC1 value to 40.
        assertEquals(40, AppContext.getInstance().getJobOrder1().getHscValue(HSCEnum.HSC_1));
        await(() -> "40".equals(text("hsc1OldValueField")), "HSC1 40 read back");
        AppContext.getInstance().getJobOrder1().setHscValue(HSCEnum.HSC_1, previousHsc1);
    }

    @Test
    @Order(2)
    void aStandbyAboveTheLimitIsRefused() throws Exception {
        JSpinner spinner = field(screen, "spinner1");
        // 300 is set first, then 40000 is typed. commitEdit throws ParseException when the spinner
        // does not take the text. The editor is then reset to the spinner value, so the spinner
        // stays at 300.
        runOnEdt(() -> spinner.setValue(300));
        JFormattedTextField editor = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        runOnEdt(() -> {
            editor.setText("40000");
            try {
                editor.commitEdit();
            } catch (java.text.ParseException refused) {
                editor.setValue(spinner.getValue());
            }
        });
        assertEquals(300, onEdt(spinner::getValue));
        clickAndWait(screen, "actionButton9");
        // After actionButton9 sends the standby time, the card must hold 300 for counter 1, not
        // the refused 40000.
        await(() -> Integer.valueOf(300).equals(card.setting(HSC_STANDBY_TIME, 1)), "HSC1 standby 300 on the card");
    }

    private String text(String name) {
        // Reads the text of a private text field of the screen, looked up by name through field().
        return ((JTextField) field(screen, name)).getText();
    }
}
