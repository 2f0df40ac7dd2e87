/*
 * Checks the dialog that sets, per IO of one workstation, whether pulse-edge counting is active
 * and whether it uses the high or the low edge. Before each test, an IO settings record for
 * WORKSTATION is created through IODataWebService and its returned id stored back on it. A
 * WorkStationDto2 carrying that record is then put into AppContext.panelWorkStationList, where the
 * dialog finds it by workstation id. Tests click check boxes and radio buttons found by walking
 * the dialog's component tree, then save or cancel. They then read the record back from the
 * service to see what was stored.
 */
package com.bellerel.desktop.dialog;

import static com.bellerel.desktop.dialog.OperatorHand.await;
import static com.bellerel.desktop.dialog.OperatorHand.press;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerel.desktop.TerminalTestSupport;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.io.NewIODataDto;
import com.bellerel.dto.io.RequestNewIODto;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * J23: the pulse edges set per IO of a workstation are saved through IODataWebService.updateNewIO
 * and read back from the REST stand-in.
 */
@Timeout(30)
class PulseEdgeSettingsDialogTest {

    private static final int WORKSTATION = 9230;

    /**
     * The record created before each test. Its id is what readBack asks the service for.
     */
    private NewIODataDto io;
    private PulseEdgeSettingsDialog dialog;

    @BeforeAll
    static void startTerminal() throws Exception {
        TerminalTestSupport.start();
    }

    /** The workstation's IO settings as IoDataManager creates them on the server. */
    @BeforeEach
    void workstationWithIoSettings() throws Exception {
        // The id returned by createNewIO must be set on the object, or readBack would ask for a
        // different record.
        io = new NewIODataDto().createNewIoData(WORKSTATION);
        io.setIODataId(IODataWebService.getInstance().createNewIO(io));
        WorkStationDto2 workstation = new WorkStationDto2();
        workstation.setWorkStationId(WORKSTATION);
        workstation.setNewIODataDto(io);
        // A static map shared across tests, so cleanUp removes the entry after every test.
        AppContext.panelWorkStationList.put(WORKSTATION, workstation);
    }

    @AfterEach
    void cleanUp() throws Exception {
        AppContext.panelWorkStationList.remove(WORKSTATION);
        // JUnit makes a new instance per test, so dialog is still null when a test failed before
        // open ran.
        if (dialog != null) {
            EventQueue.invokeAndWait(dialog::dispose);
        }
    }

    @Test
    void pulseEdgesAreSavedThroughUpdateNewIO() throws Exception {
        open();
        EventQueue.invokeAndWait(() -> {
            // Check box index equals the IO number: index 1 is IO1 and index 4 is IO4.
            checkBoxes().get(1).doClick();
            checkBoxes().get(4).doClick();
            // IO4 is switched to the low edge, while IO1 keeps the edge it gets on enabling.
            low(4).doClick();
        });
        press(dialog, "saveButton");
        await("the dialog to close", () -> !dialog.isDisplayable());

        NewIODataDto saved = readBack();
        assertTrue(saved.getIo1PulseEdgeActive());
        assertTrue(saved.getIo1PulseEdge(), "an enabled IO starts on the high edge");
        assertTrue(saved.getIo4PulseEdgeActive());
        assertFalse(saved.getIo4PulseEdge());
        // IO2 was never touched, so it stays null rather than false.
        assertNull(saved.getIo2PulseEdgeActive());
    }

    @Test
    void theStoredEdgesAreShownOnOpening() throws Exception {
        // These values are set only on the in-memory object held in panelWorkStationList, not on
        // the server, so the dialog's opening state comes from that object.
        io.setIo3PulseEdgeActive(true);
        io.setIo3PulseEdge(false);
        io.setIo5PulseEdgeActive(false);
        io.setIo5PulseEdge(true);
        open();

        assertTrue(checkBoxes().get(3).isSelected());
        assertTrue(low(3).isSelected());
        assertFalse(checkBoxes().get(5).isSelected(), "an inactive IO shows unchecked");
        // An inactive IO has its edge buttons disabled, here IO5's high button.
        assertFalse(high(5).isEnabled());
    }

    @Test
    void cancelSavesNothing() throws Exception {
        open();
        EventQueue.invokeAndWait(() -> checkBoxes().get(6).doClick());
        press(dialog, "cancelButton");
        await("the dialog to close", () -> !dialog.isDisplayable());
        // IO6 was checked but then cancelled, so the server still holds null for it.
        assertNull(readBack().getIo6PulseEdgeActive());
    }

    private void open() throws Exception {
        // Built on the event thread with no owner window. The constructor receives only the
        // workstation id.
        EventQueue.invokeAndWait(() -> dialog = new PulseEdgeSettingsDialog(null, WORKSTATION));
    }

    private NewIODataDto readBack() throws Exception {
        RequestNewIODto request = new RequestNewIODto();
        request.setIoDataId(io.getIODataId());
        request.setWorkstationId(WORKSTATION);
        return IODataWebService.getInstance().getNewIO(request);
    }

    private List<JCheckBox> checkBoxes() {
        return buttons(dialog.getContentPane(), JCheckBox.class, new ArrayList<>());
    }

    /**
     * Radio buttons come in one pair per IO, high then low, so IO n's high button is at 2n. For
     * example, high(5) is at index 10.
     */
    private JRadioButton high(int ioIndex) {
        return buttons(dialog.getContentPane(), JRadioButton.class, new ArrayList<>()).get(ioIndex * 2);
    }

    /**
     * The low button follows the high one: low(4) is at index 9.
     */
    private JRadioButton low(int ioIndex) {
        return buttons(dialog.getContentPane(), JRadioButton.class, new ArrayList<>()).get(ioIndex * 2 + 1);
    }

    /**
     * Depth-first walk in component order, which fixes the indices used above. A matching
     * component is collected and not searched further. Other containers are searched recursively
     * into the same list.
     */
    private static <T extends AbstractButton> List<T> buttons(Container container, Class<T> type, List<T> found) {
        for (Component child : container.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            } else if (child instanceof Container) {
                buttons((Container) child, type, found);
            }
        }
        return found;
    }
}
