package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.form.FormTarget;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.enums.HSCEnum;
import java.awt.event.ActionEvent;
import java.util.Optional;
import java.util.Set;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings panel for the high-speed counters, delays, counters and limits of one workstation.
 * Every device command goes to the id returned by getCbSelectedWorkstationId() at the moment of
 * the click, so changing the workstation combo box redirects all later commands.
 */
public class HscSettingsPanel extends JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);
    private DeviceCommands ioClient;

    //==================================================================================================================
    //LAYOUT PRIVATE ELEMENTS
    //==================================================================================================================
    private javax.swing.JButton btnBack;

    private javax.swing.JButton btnSendCmd16;
    private javax.swing.JButton backToSettingsButton;
    private javax.swing.JButton btnSendCmd18;
    private javax.swing.JButton btnSendCmd19;
    private javax.swing.JButton backButton;
    private javax.swing.JButton btnSendCmd21;
    private javax.swing.JButton btnSendCmd22;
    private javax.swing.JButton btnSendCmd23;
    private javax.swing.JButton btnSendCmd24;
    private javax.swing.JButton analogSettingButton;
    private javax.swing.JButton btnSendCmd26;
    private javax.swing.JButton btnSendCmd27;
    private javax.swing.JButton btnSendCmd28;
    private javax.swing.JButton btnSendCmd29;
    private javax.swing.JButton btnSendCmd30;
    private javax.swing.JButton btnSendCmd31;
    private javax.swing.JButton btnSendCmd32;
    private javax.swing.JButton hscOption8Button;
    private javax.swing.JButton btnLoadParameters;
    private javax.swing.JButton btnMainPage;
    private javax.swing.JButton btnPause;
    private javax.swing.JButton hsc4EdgeButton;
    private javax.swing.JButton hsc5EdgeButton;
    private javax.swing.JButton hsc6EdgeButton;
    private javax.swing.JButton btnSaveParameters;
    private javax.swing.JButton btnSendOne;
    private javax.swing.JButton btnSendCmd33;
    private javax.swing.JButton btnSendCmd34;
    private javax.swing.JButton btnSendCmd35;
    private javax.swing.JButton btnSendCmd36;
    private javax.swing.JButton btnSendCmd37;
    private javax.swing.JButton btnSendCmd38;
    private javax.swing.JButton btnSendCmd39;
    private javax.swing.JButton btnSendCmd40;
    private javax.swing.JButton btnSet;
    private javax.swing.JButton btnStart;
    private javax.swing.JButton btnStop;
    private javax.swing.JButton delay5Button;
    private javax.swing.JButton delay6Button;
    private javax.swing.JButton delay7Button;
    private javax.swing.JButton delay8Button;
    private javax.swing.JCheckBox chkIotControlWithEnergy;

    private javax.swing.JComboBox<String> baudRateComboBox;
    private javax.swing.JComboBox cbComPort;
    private javax.swing.JComboBox autoCommandRateComboBox;
    private javax.swing.JComboBox<String> cbStreamPacketSize;
    private javax.swing.JCheckBox chkHsc1;
    private javax.swing.JCheckBox chkHsc2;
    private javax.swing.JCheckBox chkHsc3;
    private javax.swing.JCheckBox chkHsc4;
    private javax.swing.JCheckBox chkHsc5;
    private javax.swing.JCheckBox chkHsc6;
    private javax.swing.JCheckBox chkHsc7;
    private javax.swing.JCheckBox chkHsc8;
    private javax.swing.JCheckBox chkOutput0;
    private javax.swing.JCheckBox chkOutput1;
    private javax.swing.JCheckBox chkOutput2;
    private javax.swing.JCheckBox chkRelayOutput0;
    private javax.swing.JCheckBox chkRelayOutput1;
    private javax.swing.JCheckBox chkAllRelayOutputs;
    private javax.swing.JSpinner delay1Spinner;
    private javax.swing.JSpinner delay2Spinner;
    private javax.swing.JSpinner delay3Spinner;
    private javax.swing.JSpinner delay4Spinner;
    private javax.swing.JSpinner delay5Spinner;
    private javax.swing.JSpinner delay6Spinner;
    private javax.swing.JSpinner delay7Spinner;
    private javax.swing.JSpinner delay8Spinner;
    private javax.swing.JSpinner hsc1ValueSpinner;
    private javax.swing.JSpinner hsc2ValueSpinner;
    private javax.swing.JSpinner hsc3ValueSpinner;
    private javax.swing.JSpinner hsc4ValueSpinner;
    private javax.swing.JSpinner counter1Spinner;
    private javax.swing.JSpinner counter2Spinner;
    private javax.swing.JSpinner counter3Spinner;
    private javax.swing.JSpinner counter4Spinner;
    private javax.swing.JSpinner counter5Spinner;
    private javax.swing.JSpinner counter6Spinner;
    private javax.swing.JSpinner counter7Spinner;
    private javax.swing.JSpinner counter8Spinner;
    private javax.swing.JSpinner i0TimeoutSpinner;
    private javax.swing.JSpinner i1TimeoutSpinner;
    private javax.swing.JSpinner i2TimeoutSpinner;
    private javax.swing.JSpinner i3TimeoutSpinner;
    private javax.swing.JSpinner i4TimeoutSpinner;
    private javax.swing.JSpinner i5TimeoutSpinner;
    private javax.swing.JSpinner i6TimeoutSpinner;
    private javax.swing.JSpinner i7TimeoutSpinner;
    private javax.swing.JRadioButton digitalAutoModeRadio;
    private javax.swing.JTextField hsc1ValueField;
    private javax.swing.JTextField hsc2ValueField;
    private javax.swing.JTextField hsc3ValueField;


    //==================================================================================================================
    public class EventObjectListener implements DataTransmitEventListener {
        @Override
        public void onEventObject(DataTransmitEvent eventObject) {
            HscSettingsPanel.this.appendMessage(eventObject);
        }
    }
    //==================================================================================================================
    //ProtocolEventCycleIOListenerImpl
    public class CycleIoEventListener implements ProtocolEventListener {
        /**
         * Receives cycle I/O events for all devices, not only the one shown in the panel.
         */
        @Override
        public void onProtocolEvent(IoEvent event) {
            // Events without a datagram are dropped entirely. They are not stored, shown or
            // appended.
            if (event.getfPDatagram() != null) {
                logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);

                Integer deviceId = event.getDeviceId();
                // Only the latest event per device is kept, and a newer event for the same id
                // replaces the older one. The map therefore holds one entry per device that has
                // sent data.
                eventsByDeviceId.put(deviceId, event);

                // Only the selected workstation's event updates the detail view. The cycle log
                // below still receives events from every device.
                if (event.getDeviceId() == getCbSelectedWorkstationId()) {
                    showProtocolEvent(event);
                }

                appendCycleEvents(event);
            }
        }
    }
    //==================================================================================================================
    //FUNCTIONS:
    //==================================================================================================================

    private void saveRefresh(ActionEvent evt) {///GEN-FIRST:event_saveRefresh
        ioClient.refreshWorkstation(getCbSelectedWorkstationId());
    }///GEN-LAST:event_saveRefresh

    private void goBackToDcdSetting(ActionEvent evt) {///GEN-FIRST:event_goBackToDcdSetting
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_goBackToDcdSetting


    /**
     * Cancelling sends nothing to the device; it only calls updateWorkstationView.
     */
    private void cancelEdit(ActionEvent evt) {///GEN-FIRST:event_cancelEdit
        updateWorkstationView();
    }///GEN-LAST:event_cancelEdit

    /**
     * Asks for two separate confirmations before applying. This requires the selected workstation
     * id to be present in AppContext.panelWorkStationList, otherwise getWorkStationName fails on a
     * null entry.
     */
    private void confirmAndSaveWorkstation(ActionEvent evt) {
        WorkStationDto2 workStationDto= AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        String workStationName=workStationDto.getWorkStationName();

        String msg = "Are you sure setting for Workstation : "+workStationName;
        Integer value2 = (Integer) com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, msg, 2, 0);//confirm
        // Only an explicit NO stops here. Any other result, such as closing the dialog, continues
        // to the second prompt.
        if (value2 == JOptionPane.NO_OPTION) {
            return;
        }

        Integer value = (Integer) com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, "Do you want to save the parameters for -> " + workStationName, 2, 0);//confirm
        // Settings are applied only on an explicit YES to the second prompt. The outcome message
        // reflects the boolean returned by applyIoSettings.
        if (value == JOptionPane.YES_OPTION) {
            boolean result=applyIoSettings();
            if (result) {
                com.bellerel.desktop.dcdnet.stock.MessageDialogs.showMessageDialog(this, "Saved successfully", JOptionPane.INFORMATION_MESSAGE, null );
            } else {
                com.bellerel.desktop.dcdnet.stock.MessageDialogs.showMessageDialog(this, "Could not saved. Try again!", JOptionPane.WARNING_MESSAGE, null);
            }
        }
    }

    private void goBack(ActionEvent evt) {///GEN-FIRST:event_goBack
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_goBack

    /**
     * The old value comes from the read-only text field and the new one from the spinner. parseInt
     * throws if that field is empty or not a whole number, so the field must be filled before this
     * button is usable.
     */
    private void applyHsc1Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc1Value
        int hscNewVal = (int) hsc1ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc1ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        // The enabled flag passed on is the one stored in the workstation's data object, not the
        // current state of the HSC-1 checkbox. A checkbox change that has not been stored yet does
        // not affect this call.
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc1(), 1);
    }///GEN-LAST:event_applyHsc1Value


    /**
     * Keeps the "all relay outputs" box consistent with the two individual relay boxes, in both
     * directions.
     */
    private void syncDigitalSelectAll(ActionEvent evt) {

        evt.getActionCommand();
        // A click on either single box recomputes "all": it is ticked only when both relay outputs
        // are ticked.
        if (evt.getSource() != chkAllRelayOutputs) {//item check clicked!
            if (chkRelayOutput0.isSelected() && chkRelayOutput1.isSelected()) {// all clicked!
                chkAllRelayOutputs.setSelected(true);
            } else {
                chkAllRelayOutputs.setSelected(false);
            }
        } else {//check all clicked

            // A click on "all" forces both single boxes to its new state. setSelected does not
            // fire action events, so this does not re-enter the handler.
            if (chkAllRelayOutputs.isSelected()) {
                chkRelayOutput0.setSelected(true);
                chkRelayOutput1.setSelected(true);
            } else {
                chkRelayOutput0.setSelected(false);
                chkRelayOutput1.setSelected(false);
            }

        }

    }

    private void applyDigitalAutoMode(ActionEvent evt) {///GEN-FIRST:event_applyDigitalAutoMode
        setDigitalAutoMode(digitalAutoModeRadio.isSelected());
    }///GEN-LAST:event_applyDigitalAutoMode

    /**
     * Rebuilds the port list while keeping the previous choice whenever that port still exists.
     */
    private void refreshSerialPorts(ActionEvent evt) {///GEN-FIRST:event_refreshSerialPorts
        // The current selection is read before the model is replaced, because setModel resets what
        // is selected.
        Object selected = cbComPort.getSelectedItem();
        cbComPort.removeAll();

        Set<String> ports = PortRegistry.getInstance().getPortNames();
        // If the previous port is gone, the first port whose name matches ttyUSB followed by
        // anything is chosen. Which one counts as first depends on the set's iteration order.
        if (!ports.contains(selected)) {
            Optional<String> selectedOpt = ports.stream().filter(item -> item.matches("ttyUSB(.*)")).findFirst();
            if (selectedOpt.isPresent()) {
                selected = selectedOpt.get();
            } else {
                // When no port matches, the selection is cleared instead of keeping a port that is
                // no longer listed.
                selected = null;
            }
        }

        cbComPort.setModel(new DefaultComboBoxModel<>(ports.toArray()));
        cbComPort.setSelectedItem(selected);
    }

    private void openAnalogSettings(ActionEvent evt) {///GEN-FIRST:event_openAnalogSettings
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.ANALOG_SETTING);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_openAnalogSettings

    /**
     * The event source must be a JCheckBox or the cast throws. The box's state after the click is
     * sent as the new enabled flag.
     */
    private void setOption1Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption1Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption1Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption1Enabled


    private void setOption2Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption2Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption2Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption2Enabled

    private void setOption3Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption3Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption3Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption3Enabled

    private void setOption4Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption4Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption4Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption4Enabled

    private void setOption5Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption5Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption5Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption5Enabled

    private void setOption6Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption6Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption6Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption6Enabled

    private void setOption7Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption7Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption7Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption7Enabled


    private void setOption8Enabled(ActionEvent evt) {///GEN-FIRST:event_setOption8Enabled
        JCheckBox ch = (JCheckBox) evt.getSource();
        ioClient.setOption8Enabled(ch.isSelected(), getCbSelectedWorkstationId());
    }///GEN-LAST:event_setOption8Enabled

    /**
     * The button's selected state decides the edge: selected means rising, unselected means
     * falling. The label is rewritten on every click, so it always matches the last command sent.
     */
    private void toggleHsc2Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc2Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-2 Rising");
            ioClient.setHSC2RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-2 Falling");
            ioClient.setHSC2FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc2Edge

    private void toggleHsc1Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc1Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-1 Rising");
            ioClient.setHSC1RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-1 Falling");
            ioClient.setHSC1FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc1Edge

    private void toggleHsc3Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc3Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-3 Rising");
            ioClient.setHSC3RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-3 Falling");
            ioClient.setHSC3FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc3Edge

    private void toggleHsc4Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc4Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-4 Rising");
            ioClient.setHSC4RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-4 Falling");
            ioClient.setHSC4FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc4Edge

    private void toggleHsc5Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc5Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-5 Rising");
            ioClient.setHSC5RisingEdge(getCbSelectedWorkstationId());

        } else {
            tg.setText("HSC-5 Falling");
            ioClient.setHSC5FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc5Edge

    private void toggleHsc6Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc6Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-6 Rising");
            ioClient.setHSC6RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-6 Falling");
            ioClient.setHSC6FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc6Edge

    private void toggleHsc7Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc7Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-7 Rising");
            ioClient.setHSC7RisingEdge(getCbSelectedWorkstationId());
        } else {
            ioClient.setHSC7FallingEdge(getCbSelectedWorkstationId());
            tg.setText("HSC-7 Falling");
        }
    }///GEN-LAST:event_toggleHsc7Edge

    private void toggleHsc8Edge(ActionEvent evt) {///GEN-FIRST:event_toggleHsc8Edge
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-8 Rising");
            ioClient.setHSC8RisingEdge(getCbSelectedWorkstationId());
        } else {
            tg.setText("HSC-8 Falling");
            ioClient.setHSC8FallingEdge(getCbSelectedWorkstationId());
        }
    }///GEN-LAST:event_toggleHsc8Edge

    /**
     * Same as HSC-1. parseInt requires hsc2ValueField to hold a whole number, and the enabled flag
     * comes from the stored data object.
     */
    private void applyHsc2Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc2Value
        int hscNewVal = (int) hsc2ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc2ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc2(), 2);
    }///GEN-LAST:event_applyHsc2Value

    /**
     * Same as HSC-1. parseInt requires hsc3ValueField to hold a whole number, and the enabled flag
     * comes from the stored data object.
     */
    private void applyHsc3Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc3Value
        int hscNewVal = (int) hsc3ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc3ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc3(), 3);

    }///GEN-LAST:event_applyHsc3Value

    /**
     * HSC-4 takes a different path from HSC-1 to HSC-3. Only the new spinner value and the enum
     * are passed, with no old value and no enabled flag.
     */
    private void applyHsc4Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc4Value
        updateHscValue(((Integer) hsc4ValueSpinner.getValue()).intValue(), HSCEnum.HSC_4);

    }///GEN-LAST:event_applyHsc4Value


    private void setStep4Value(ActionEvent evt) {///GEN-FIRST:event_setStep4Value

    }///GEN-LAST:event_setStep4Value

    private void setStep5Value(ActionEvent evt) {///GEN-FIRST:event_setStep5Value

    }///GEN-LAST:event_setStep5Value

    private void setStep6Value(ActionEvent evt) {///GEN-FIRST:event_setStep6Value

    }///GEN-LAST:event_setStep6Value

    private void setStep7Value(ActionEvent evt) {///GEN-FIRST:event_setStep7Value

    }///GEN-LAST:event_setStep7Value

    /**
     * The spinner must hold Integer values or the cast throws ClassCastException. After the
     * command is sent, the calling thread pauses for 200 ms.
     */
    private void setDelay1(ActionEvent evt) {///GEN-FIRST:event_setDelay1
        try {
            ioClient.setDelay1(((Integer) delay1Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // An interrupt during the pause is only logged. By then the command has already been
            // sent.
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay1

    private void setDelay2(ActionEvent evt) {///GEN-FIRST:event_setDelay2
        try {
            ioClient.setDelay2(((Integer) delay2Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setDelay2

    private void setDelay3(ActionEvent evt) {///GEN-FIRST:event_setDelay3
        try {
            ioClient.setDelay3(((Integer) delay3Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setDelay3

    private void setDelay4(ActionEvent evt) {///GEN-FIRST:event_setDelay4
        try {
            ioClient.setDelay4(((Integer) delay4Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay4

    private void setDelay5(ActionEvent evt) {///GEN-FIRST:event_setDelay5
        try {
            ioClient.setDelay8(((Integer) delay8Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay5

    private void setDelay6(ActionEvent evt) {///GEN-FIRST:event_setDelay6

        try {
            ioClient.setDelay7(((Integer) delay7Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay6

    private void setDelay7(ActionEvent evt) {///GEN-FIRST:event_setDelay7
        try {
            ioClient.setDelay6(((Integer) delay6Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay7

    private void setDelay8(ActionEvent evt) {///GEN-FIRST:event_setDelay8

        try {
            ioClient.setDelay5(((int) delay5Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay8

    /**
     * The (int) cast unboxes an Integer, so counter1Spinner needs an Integer-based model just like
     * the (Integer) casts in the other counter handlers.
     */
    private void setCounter1(ActionEvent evt) {///GEN-FIRST:event_setCounter1

        try {
            ioClient.setCounter1(((int) counter1Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter1

    private void setCounter2(ActionEvent evt) {///GEN-FIRST:event_setCounter2
        try {
            ioClient.setCounter2(((Integer) counter2Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setCounter2

    private void setCounter3(ActionEvent evt) {///GEN-FIRST:event_setCounter3
        try {
            ioClient.setCounter3(((Integer) counter3Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setCounter3

    private void setCounter4(ActionEvent evt) {///GEN-FIRST:event_setCounter4
        try {
            ioClient.setCounter4(((Integer) counter4Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter4

    private void setCounter5(ActionEvent evt) {///GEN-FIRST:event_setCounter5
        try {
            ioClient.setCounter5(((Integer) counter5Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter5

    private void setCounter6(ActionEvent evt) {///GEN-FIRST:event_setCounter6
        try {
            ioClient.setCounter6(((Integer) counter6Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter6

    private void setCounter7(ActionEvent evt) {///GEN-FIRST:event_setCounter7
        try {
            ioClient.setCounter7(((Integer) counter7Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter7

    private void setCounter8(ActionEvent evt) {///GEN-FIRST:event_setCounter8
        try {
            ioClient.setCounter8(((Integer) counter8Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter8

    /**
     * Limit numbers are one-based while the spinner names are zero-based. Limit N reads spinner
     * i(N-1), for example setLimit2 reads i1TimeoutSpinner.
     */
    private void setLimit2(ActionEvent evt) {///GEN-FIRST:event_setLimit2
        try {
            ioClient.setLimit2(((Integer) i1TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setLimit2

    private void setLimit6(ActionEvent evt) {///GEN-FIRST:event_setLimit6
        try {
            ioClient.setLimit6(((Integer) i5TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setLimit6

    private void setLimit3(ActionEvent evt) {///GEN-FIRST:event_setLimit3
        try {
            ioClient.setLimit3(((Integer) i2TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setLimit3

    private void setLimit7(ActionEvent evt) {///GEN-FIRST:event_setLimit7
        try {
            ioClient.setLimit7(((Integer) i6TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setLimit7

    private void setLimit4(ActionEvent evt) {///GEN-FIRST:event_setLimit4
        try {
            ioClient.setLimit4(((Integer) i3TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setLimit4

    private void setLimit8(ActionEvent evt) {///GEN-FIRST:event_setLimit8
        try {
            ioClient.setLimit8(((Integer) i7TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setLimit8

    private void setLimit5(ActionEvent evt) {///GEN-FIRST:event_setLimit5
        try {
            ioClient.setLimit5(((Integer) i4TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setLimit5

    /**
     * Limit 1 reads i0TimeoutSpinner, following the same offset of one between limit number and
     * spinner name.
     */
    private void setLimit1(ActionEvent evt) {///GEN-FIRST:event_setLimit1
        try {
            ioClient.setLimit1(((Integer) i0TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setLimit1
}
