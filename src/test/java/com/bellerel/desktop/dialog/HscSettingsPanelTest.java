/*
 * Drives the terminal's HSC/I-O settings screen against an IoCardStandIn on a pseudo-terminal
 * pair. The setup repoints the serial port setting, the context's workstation id and its device
 * mode, keeping the old values for close to restore. It then registers a workstation over REST,
 * starts the I/O device and waits for its first settings frame before opening the screen and
 * selecting that workstation. Each test sets spinners, presses Send or Get buttons and checks
 * either the frames the card receives or the fields filled from its answers. The PER_CLASS
 * lifecycle lets the setup and teardown be instance methods that share these fields with every
 * test.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.click;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.io.RequestNewIODto;

import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.Timeout;

import stubs.device.IoCardStandIn;
import stubs.device.PtyPair;

/**
 * The HSC/I-O settings screen of the terminal (MainForm's BACK_TO_DCD_SETTING target) on the card
 * stand-in in MACHINE mode: each Send goes to the card, each Get shows the card's answer, and the
 * settings are saved over REST. Workstation and port are those SerialIoCardTest builds
 * SerialPortListener on (it keeps both for the JVM).
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class HscSettingsPanelTest {

    /**
     * Command codes that the card's frames carry at byte index 2. The byte at index 3 holds the
     * row: the tests pair sendCounter1 with 1, the IO0 timeout with 0 and delay2 with 2.
     */
    private static final int FILTER = 0x03;
    private static final int STANDBY = 0x05;
    private static final int INPUT_TIMEOUT = 0x07;

    /**
     * Put into AppContext for the whole class; previousWorkstationId keeps the value to put back
     * in close.
     */
    private final int workstationId = 9201;
    private PtyPair pty;
    private IoCardStandIn card;
    private NewIODataDto io;
    private int previousWorkstationId;
    private String previousPort;
    private DeviceMode previousMode;
    private HscSettingsPanel panel;

    @BeforeAll
    void settingsScreenOnTheCard() throws Exception {
        TerminalTestSupport.start();
        // The pid in the path keeps two test JVMs on one host from sharing a pseudo-terminal.
        pty = new PtyPair("/tmp/tty-iocard-test-" + ProcessHandle.current().pid());
        previousPort = AppSettings.getInstance().getProperty("comport.pat.portname");
        // Pointed at the pair's terminal end before anything opens the port; the card listens on
        // the other end, devicePort.
        AppSettings.getInstance().setProperty("comport.pat.portname", pty.port());
        previousWorkstationId = AppContext.getInstance().getWorkstationId();
        AppContext.getInstance().setWorkstationId(workstationId);
        card = new IoCardStandIn(pty.devicePort(), AppSettings.getIOMaxPacketSize(), workstationId);
        // A MainForm is built only when none exists yet, and on the event thread, as Swing
        // requires.
        if (AppContext.getInstance().getMainFrame() == null) {
            runOnEdt(() -> AppContext.getInstance().setMainFrame(new MainForm()));
        }
        previousMode = AppContext.getInstance().getDeviceMode();
        AppContext.getInstance().setDeviceMode(DeviceMode.MACHINE);
        TerminalTestSupport.releaseSerialPortListener();

        // The IO data is created on the server first so that its returned id can be stored on the
        // dto; the first test reads the saved settings back by that id.
        io = new NewIODataDto().createNewIoData(workstationId);
        io.setIODataId(IODataWebService.getInstance().createNewIO(io));
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(workstationId);
        workstation.setWorkStationName("HSC test");
        workstation.setNewIODataDto(io);
        workstation.setIiotCardAvailable(false);
        // The workstation goes into the static map, keyed by its id, before startIoDevice runs;
        // close removes it again.
        AppContext.panelWorkStationList.put(workstationId, workstation);
        ProtocolDataSetService.getInstance().startIoDevice(DeviceMode.MACHINE, workstationId);
        // the workstation's settings reach the card with its first frame; the send interval comes last
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[2] == 0x0B && c[3] == 2, 20000), "no initial settings");

        MainForm mainForm = AppContext.getInstance().getMainFrame();
        // Asks the form for the settings target; the screen is ready once panelNewIOSettings
        // exists and has been added to a parent.
        mainForm.onFormEvent(new FormEvent(this, FormTarget.BACK_TO_DCD_SETTING));
        await(() -> mainForm.panelNewIOSettings != null && mainForm.panelNewIOSettings.getParent() != null, "the HSC settings screen");
        panel = mainForm.panelNewIOSettings;
        // The list is refreshed so that the workstation just put into the map is offered. The loop
        // selects every item whose text begins with the id and a space, and the space stops 9201
        // from matching an item that starts with 92010.
        clickAndWait(panel, "btnRefreshWorkstations");
        JComboBox<String> workstations = field(panel, "cbWorkstationId");
        runOnEdt(() -> {
            for (int i = 0; i < workstations.getItemCount(); i++) {
                if (workstations.getItemAt(i).startsWith(workstationId + " ")) {
                    workstations.setSelectedIndex(i);
                }
            }
        });
        // The expected text shows the item format: the id, " - null - ", then the workstation
        // name.
        assertEquals(workstationId + " - null - HSC test", onEdt(workstations::getSelectedItem));
    }

    @AfterAll
    void close() throws Exception {
        // Leaves the screen first. Then the listener is released, every value the setup changed is
        // put back, and the card and terminal pair are closed last.
        clickAndWait(panel, "btnMainPage");
        TerminalTestSupport.releaseSerialPortListener();
        AppContext.panelWorkStationList.remove(workstationId);
        AppContext.getInstance().setWorkstationId(previousWorkstationId);
        AppContext.getInstance().setDeviceMode(previousMode);
        AppSettings.getInstance().setProperty("comport.pat.portname", previousPort);
        card.close();
        pty.close();
    }

    @Test
    void aFilterGoesToTheCardIsReadBackAndTheSettingsAreSavedOverRest() throws Exception {
        // 1234 goes to the card on Send and must come back as the card's stored HSC1 filter.
        setValue("counter1Spinner", 1234);
        clickAndWait(panel, "sendCounter1Button");
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[1] == 0x02 && c[2] == FILTER && c[3] == 1, 10000), "no HSC1 filter");
        assertEquals(1234, card.setting(FILTER, 1));

        // the card's answer to Get shows in the filter field
        clickAndWait(panel, "getCounter1Button");
        // Get fills the filter field some time later, so the text is polled rather than read once.
        await(() -> "1234".equals(panel.txtFldHscFilter.getText()), "the HSC1 filter read back");

        // the card's frames show on the screen it registered with when shown
        card.pulse(1, 3);
        // The count of 3 that the card reports on HSC1 must reach hsc1ValueField; it is polled
        // because the frame arrives later.
        await(() -> "3".equals(((JTextField) field(panel, "hsc1ValueField")).getText()), "HSC1 3 on the screen");

        // Saving raises three messages in turn; the first two are dismissed and only the third's
        // text is checked.
        click(panel, "btnSaveParameters");
        answerMessage();
        answerMessage();
        assertEquals("Saved successfully", answerMessage());
        // The server copy is fetched by workstation and IO data id, proving that the 1234 filter
        // was stored over REST.
        RequestNewIODto request = new RequestNewIODto();
        request.setWorkstationId(workstationId);
        request.setIoDataId(io.getIODataId());
        assertEquals(1234, IODataWebService.getInstance().getNewIO(request).getHsc1Filter());
    }

    @Test
    void eachGetAsksTheCardForTheSettingOfItsRow() throws Exception {
        // Two rows are sent before either is read, so each Get must fill its own field: standby
        // from delay1, and the input timeout from the IO0 row. Only the last send's frame is
        // awaited.
        setValue("delay1Spinner", 111);
        clickAndWait(panel, "sendDelay1Button");
        setValue("i0TimeoutSpinner", 77);
        clickAndWait(panel, "sendInputTimeout0Button");
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[1] == 0x02 && c[2] == INPUT_TIMEOUT && c[3] == 0, 10000), "no IO0 input timeout");

        clickAndWait(panel, "getDelay1Button");
        await(() -> "111".equals(panel.txtFldStandby.getText()), "the HSC1 standby read back");
        clickAndWait(panel, "getInputTimeout0Button");
        await(() -> "77".equals(panel.txtFldInputTimeout.getText()), "the IO0 input timeout read back");
        // Rechecked after the second Get, showing that reading the IO0 timeout left the standby
        // field at 111.
        assertEquals("111", panel.txtFldStandby.getText());
    }

    @Test
    void aStandbyAboveTheLimitIsRefused() throws Exception {
        // 300 is set through the model first, so there is an accepted value to fall back to.
        setValue("delay2Spinner", 300);
        JSpinner spinner = field(panel, "delay2Spinner");
        JFormattedTextField editor = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
        // Typing 40000 and committing copies an operator's entry. A ParseException means the
        // editor refused it, and the editor is then reset to the spinner's value, so the spinner
        // must still hold 300.
        runOnEdt(() -> {
            editor.setText("40000");
            try {
                editor.commitEdit();
            } catch (java.text.ParseException refused) {
                editor.setValue(spinner.getValue());
            }
        });
        assertEquals(300, onEdt(spinner::getValue));
        clickAndWait(panel, "sendDelay2Button");
        // Sending afterwards must deliver 300 for row 2, not the refused 40000.
        assertNotNull(card.awaitCommand(c -> c.length == 9 && c[2] == STANDBY && c[3] == 2, 10000), "no HSC2 standby");
        assertEquals(300, card.setting(STANDBY, 2));
    }

    /**
     * Sets a spinner, found on the panel by name, through its model on the event thread.
     */
    private void setValue(String spinnerName, int value) throws Exception {
        JSpinner spinner = field(panel, spinnerName);
        runOnEdt(() -> spinner.setValue(value));
    }
}
