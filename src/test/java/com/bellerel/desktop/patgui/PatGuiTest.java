/*
 * Drives PatGui through Swing on the event thread, talking to PatDeviceStandIn over a
 * pseudo-terminal pair. The terminal end of the pair is reached through a symbolic link under
 * /dev. The main test picks the link as the port and 200 as the sensor type, then starts the
 * connection and the measuring. It reads a current back on screen, writes six current limits,
 * checks the device received them, and stops. A second test types letters into a limit field and
 * checks the field keeps its previous value. Teardown disconnects DeviceConnection and removes the
 * link and both terminal ends.
 */
package com.bellerel.desktop.patgui;

import static com.bellerel.desktop.dialog.DialogDriver.answerMessage;
import static com.bellerel.desktop.dialog.DialogDriver.await;
import static com.bellerel.desktop.dialog.DialogDriver.clickAndWait;
import static com.bellerel.desktop.dialog.DialogDriver.field;
import static com.bellerel.desktop.dialog.DialogDriver.onEdt;
import static com.bellerel.desktop.dialog.DialogDriver.runOnEdt;
import static com.bellerel.desktop.dialog.DialogDriver.setText;
import static com.bellerel.desktop.dialog.DialogDriver.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.device.DeviceConnection;

import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import stubs.device.PatDeviceStandIn;
import stubs.device.PtyPair;

/**
 * The PAT current monitor as its main opens it, on the PAT device stand-in: its port is listed as
 * the udev link the device gets under /dev, Start opens it, Start work makes the device measure,
 * the limits are set and confirmed by the device, Stop ends the measuring.
 */
@Timeout(value = 60, unit = TimeUnit.SECONDS)
class PatGuiTest {

    private PtyPair pty;
    private Path link;
    private PatDeviceStandIn device;
    private PatGui gui;

    @BeforeEach
    void monitorWithTheDeviceOnItsPort() throws Exception {
        TerminalTestSupport.start();
        pty = new PtyPair("/tmp/tty-pat-gui-test-" + ProcessHandle.current().pid());
        // The port combo is expected to offer this /dev link, not the /tmp path of the
        // pseudo-terminal.
        link = Files.createSymbolicLink(Paths.get("/dev/msfio-pat-gui-test-" + ProcessHandle.current().pid()), Paths.get(pty.port()));
        device = new PatDeviceStandIn(pty.devicePort());
        gui = onEdt(() -> new PatGui(null, null));
    }

    @AfterEach
    void close() throws Exception {
        // Disconnects first, so the port is let go before the device end, the link and the
        // terminals are removed.
        DeviceConnection.getInstance().disconnect();
        device.close();
        Files.deleteIfExists(link);
        pty.close();
    }

    @Test
    void startMeasuresTheCurrentLimitsAreConfirmedAndStopEndsIt() throws Exception {
        JComboBox<?> ports = field(gui, "comPortCombo");
        JComboBox<?> sensors = field(gui, "sensorTypeCombo");
        runOnEdt(() -> {
            ports.setSelectedItem(link.toString());
            sensors.setSelectedItem("200");
        });
        // For a combo that cannot be edited, setSelectedItem ignores an item it does not list, so
        // this checks that the link was listed.
        assertEquals(link.toString(), onEdt(ports::getSelectedItem));

        clickAndWait(gui, "startButton");
        assertTrue(DeviceConnection.getInstance().getConnected());
        assertEquals("**Running**", text(gui, "statusLabel"));
        // The sensor-type command is found by 0x12 in its second byte. Bytes 3 and 4 hold the
        // selected 200 as a big-endian short, which is ByteBuffer's default order.
        byte[] sensor = device.awaitCommand(c -> c[1] == 0x12, 5000);
        assertNotNull(sensor, "no sensor type");
        assertEquals(200, ByteBuffer.wrap(sensor, 3, 2).getShort());

        clickAndWait(gui, "startWorkButton");
        assertTrue(device.isRunning());
        // A current of 12 must reach current0Field. Only the leading "12" is checked, so any
        // decimal formatting passes.
        device.setCurrent(12f);
        await(() -> readText("current0Field").startsWith("12"), "the current on the screen");

        setText(gui, "minStandbyField", "1.5");
        setText(gui, "maxStandbyField", "4");
        setText(gui, "minRunField", "4");
        setText(gui, "maxRunField", "18");
        setText(gui, "overloadField", "18");
        setText(gui, "overHighField", "35");
        // The six limits in field order must arrive at the device as 1.5, 4, 4, 18, 18, 35 once
        // the success message has been answered.
        clickAndWait(gui, "setCurrentLimitsButton");
        assertEquals("Parameters are set successfully.", answerMessage());
        assertArrayEquals(new float[]{1.5f, 4f, 4f, 18f, 18f, 35f}, device.getLimits());

        clickAndWait(gui, "stopButton");
        assertFalse(device.isRunning());
        assertFalse(DeviceConnection.getInstance().getConnected());
        assertEquals("Stopped!", text(gui, "statusLabel"));
    }

    @Test
    void lettersInACurrentLimitAreRefused() throws Exception {
        // A valid value is set first, so the field has known content to keep.
        setText(gui, "minStandbyField", "1.5");
        // The trailing letter is refused, and the field stays at the earlier 1.5.
        setText(gui, "minStandbyField", "1.5 A");
        assertEquals("1.5", text(gui, "minStandbyField"));
    }

    /**
     * Reads the text of a named JTextField of the monitor, for the await condition on the current.
     */
    private String readText(String name) {
        return ((JTextField) field(gui, name)).getText();
    }
}
