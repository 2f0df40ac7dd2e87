package com.bellerel.desktop.listener.form;

import com.bellerel.desktop.dcdnet.DialogUtil;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.event.FormChangeListener;
import com.bellerel.desktop.factory.AppState;
import com.bellerel.desktop.listener.EventObjectListener;
import com.bellerel.desktop.listener.FormEvent;
import com.bellerel.desktop.listener.HscCommandSender;
import com.bellerel.desktop.listener.ProtocolEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.navigation.FormTarget;
import com.bellerel.desktop.serial.SerialPortScanner;
import com.bellerel.desktop.util.NumberParser;
import com.bellerel.enums.HSCEnum;
import com.multi.deneme.IoLifeCycle;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Swing panel that turns each widget action into a device command. Every device call shown here
 * passes null as its last argument.
 */
public class LifeCycleNewIO_HSC20 extends JPanel implements IoLifeCycle {

    private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO.class);
    private FormChangeListener changeListener;
    private HscCommandSender device;
    private EventObjectListener eventListener;
    private DecimalFormat decimalFormat = new DecimalFormat(decimalPattern);
    /**
     * SimpleDateFormat is not thread-safe, so this instance must be used from one thread at a
     * time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Has a single worker thread, so scheduled tasks run one after another and never overlap.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Copy-on-write lets code iterate this list while another thread adds events, without getting
     * a ConcurrentModificationException. The cost is that every add copies the whole array.
     */
    CopyOnWriteArrayList<ProtocolEvent> listeners = new CopyOnWriteArrayList<ProtocolEvent>();
    /**
     * Set to true by stop and reset, and set back to false only by start.
     */
    private boolean stopRequested;
    private JButton button1;
    private JButton button2;
    private JButton button3;
    private JButton button4;
    private JButton button5;
    private JButton button6;
    private JButton button7;
    private JButton button8;
    private JButton button9;
    private JButton button10;
    private JButton button11;
    private JButton button12;
    private JButton button13;
    private JButton button14;
    private JButton button15;
    private JButton button16;
    private JButton button17;
    private JButton button18;
    private JButton button19;
    private JButton button20;
    private JButton button21;
    private JButton button22;
    private JButton button23;
    private JButton button24;
    private JButton button25;
    private JButton button26;
    private JButton button27;
    private JButton button28;
    private JButton button29;
    private JButton button30;
    private JButton button31;
    private JButton button32;
    private JButton button33;
    private JButton button34;
    private JButton button35;
    private JButton button36;
    private JButton button37;
    private JButton button38;
    private JButton button39;
    private JButton button40;
    private JButton button41;
    private JButton button42;
    private JButton button43;
    private JButton button44;
    private JButton button45;
    private JButton button46;
    private JButton button47;
    private JButton button48;
    private JButton button49;
    private JButton button50;
    private JButton button51;
    private JButton button52;
    private JButton button53;
    private JButton button54;
    private JButton button55;
    private JButton button56;
    private JButton button57;
    private JComboBox portComboBox;
    private JComboBox autoCommandRateComboBox;
    private JCheckBox relayOutput0CheckBox;
    private JCheckBox relayOutput1CheckBox;
    private JCheckBox autoOutputCheckBox;
    private JCheckBox checkBox24;
    private JCheckBox checkBox25;
    private JCheckBox checkBox26;
    private JCheckBox checkBox27;
    private JCheckBox checkBox28;
    private JCheckBox checkBox29;
    private JCheckBox checkBox30;
    private JCheckBox checkBox31;
    private JCheckBox allOutputsCheck;
    private JSpinner spinner1;
    private JSpinner spinner2;
    private JSpinner c0TimeoutSpinner;
    private JSpinner c1TimeoutSpinner;
    private JSpinner c2TimeoutSpinner;
    private JSpinner c3TimeoutSpinner;
    private JSpinner c4TimeoutSpinner;
    private JSpinner c5TimeoutSpinner;
    private JSpinner c6TimeoutSpinner;
    private JSpinner c7TimeoutSpinner;
    private JSpinner hsc1ValueSpinner;
    private JSpinner spinner3;
    private JSpinner hsc2ValueSpinner;
    private JSpinner hsc3ValueSpinner;
    private JSpinner hsc4ValueSpinner;
    private JRadioButton autoRadioButton;
    private JTextField hsc1OldValueField;
    private JTextField hsc2OldValueField;
    private JTextField hsc3OldValueField;

    public class ProtocolEventListenerImpl implements ProtocolEventListener {
        @Override
        public void onAddProtocolEvent(ProtocolEvent event) {
            logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
            // The event is shown before it is added to the list, so the display step never sees it
            // in the list.
            displayProtocolEvent(event);
            addProtocolEvent(event);
        }
    }

    public class EventObjectForwarder implements EventObjectListener {
        @Override
        public void onEventObject(FormEvent eventObject) {
            // Forwards every form event to the byte log and does nothing else.
            logTransmittedBytes(eventObject);
        }
    }

    private void onCheckBox1Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox1State(ch.isSelected(), null);
    }

    private void onCheckBox2Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox2State(ch.isSelected(), null);
    }

    private void onCheckBox3Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox3State(ch.isSelected(), null);
    }

    private void onCheckBox4Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox4State(ch.isSelected(), null);
    }

    private void onCheckBox5Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox5State(ch.isSelected(), null);
    }

    private void onCheckBox6Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox6State(ch.isSelected(), null);
    }

    private void onCheckBox7Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox7State(ch.isSelected(), null);
    }

    private void onCheckBox8Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox8State(ch.isSelected(), null);
    }

    private void onCheckBox9Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox9State(ch.isSelected(), null);
    }

    private void onCheckBox10Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox10State(ch.isSelected(), null);
    }

    private void onCheckBox11Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox11State(ch.isSelected(), null);
    }

    private void onCheckBox12Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox12State(ch.isSelected(), null);
    }

    /**
     * Each check box handler sends its box's state to the device as soon as it is clicked; the
     * device call gets the source box's current state, which the click has already changed.
     */
    private void onNoOpAction1(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction2(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction3(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction4(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction5(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction6(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction7(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction8(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction9(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction10(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction11(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction12(java.awt.event.ActionEvent evt) {
    }

    /**
     * The spinner handlers are not numbered in channel order. Handlers 1 to 8 send C1, C5, C2, C6,
     * C3, C7, C4 and C0 in that order. Check the mapping before renumbering or rewiring.
     */
    private void onSpinnerSent1(java.awt.event.ActionEvent evt) {
        try {
            // The cast unboxes the spinner value, so the spinner model must return an Integer. Any
            // other type throws ClassCastException, and that exception is not caught here.
            int num = (int) c1TimeoutSpinner.getValue();
            device.sendC1Timeout(num, null);
            // Blocks the calling thread for 200 ms after every send. If this runs on the event
            // dispatch thread, the UI freezes for that long. An interrupt is only logged.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent2(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c5TimeoutSpinner.getValue();
            device.sendC5Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent3(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c2TimeoutSpinner.getValue();
            device.sendC2Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent4(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c6TimeoutSpinner.getValue();
            device.sendC6Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent5(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c3TimeoutSpinner.getValue();
            device.sendC3Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent6(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c7TimeoutSpinner.getValue();
            device.sendC7Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent7(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c4TimeoutSpinner.getValue();
            device.sendC4Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent8(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c0TimeoutSpinner.getValue();
            device.sendC0Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    //start button
    private void onStartClicked(java.awt.event.ActionEvent evt) {
        try {

            // Clears the stop flag before starting. If parsing the rate throws, the flag stays
            // cleared even though start was never called.
            stopRequested = false;

            // A null selection becomes the text "null" through String.valueOf. Whatever
            // NumberParser throws is caught below, so the device is simply not started.
            device.start((int) NumberParser.parse(String.valueOf(autoCommandRateComboBox.getSelectedItem())));

        } catch (Exception ex) {
            logger.error("btn_startActionPerformed  ", ex);
        }
    }

    private void onStopClicked(java.awt.event.ActionEvent evt) {
        // Both stop and reset set the flag before calling the device, so code that checks it sees
        // the request first.
        stopRequested = true;
        device.stop();
    }

    private void onResetClicked(java.awt.event.ActionEvent evt) {
        stopRequested = true;
        device.reset();
    }

    private void onSetValueSelected(java.awt.event.ActionEvent evt) {
        // Index -1 means nothing is selected. The guard keeps toString from being called on a null
        // item.
        if (autoCommandRateComboBox.getSelectedIndex() >= 0) {
            device.sendCommandRate((int) NumberParser.parse(autoCommandRateComboBox.getSelectedItem().toString()), null);
        }
    }

    // keeps the "all" box and the eight output boxes in sync
    private void onAllBitsToggled(java.awt.event.ActionEvent evt) {
        // setSelected on a Swing button fires no ActionEvent, so the updates below never re-enter
        // this handler. That is why one handler can serve both the "all" box and the eight single
        // boxes.
        if (evt.getSource() != allOutputsCheck) {

            // The "all" box ends up ticked only when every one of the eight boxes is ticked.
            // Unticking any one of them clears it.
            allOutputsCheck.setSelected(checkBox24.isSelected() && checkBox25.isSelected() && checkBox26.isSelected() && checkBox27.isSelected()
                    && checkBox28.isSelected() && checkBox29.isSelected() && checkBox30.isSelected() && checkBox31.isSelected());
        } else if (allOutputsCheck.isSelected()) {

            checkBox24.setSelected(true);
            checkBox25.setSelected(true);
            checkBox26.setSelected(true);
            checkBox27.setSelected(true);
            checkBox28.setSelected(true);
            checkBox29.setSelected(true);
            checkBox30.setSelected(true);
            checkBox31.setSelected(true);

        } else {
            checkBox24.setSelected(false);
            checkBox25.setSelected(false);
            checkBox26.setSelected(false);
            checkBox27.setSelected(false);
            checkBox28.setSelected(false);
            checkBox29.setSelected(false);
            checkBox30.setSelected(false);
            checkBox31.setSelected(false);
        }

    }

    // sends the output states as bit strings, one character per check box
    private void onSendBitsClicked(java.awt.event.ActionEvent evt) {
        String dObyteString;
        if (allOutputsCheck.isSelected()) {
            dObyteString = "11111111";
        } else {
            dObyteString
                    = (checkBox24.isSelected()
                            ? "1" : "0")
                    + (checkBox25.isSelected()
                            ? "1" : "0")
                    + (checkBox26.isSelected()
                            ? "1" : "0")
                    + (checkBox27.isSelected()
                            ? "1" : "0")
                    + (checkBox28.isSelected()
                            ? "1" : "0")
                    + (checkBox29.isSelected()
                            ? "1" : "0")
                    + (checkBox30.isSelected()
                            ? "1" : "0")
                    + (checkBox31.isSelected()
                            ? "1" : "0");
        }
        device.sendDigitalOutputs(dObyteString, null);

        // The relay string is two characters, relay 0 first; for example, only relay 0 ticked
        // gives "10". A ticked autoOutputCheckBox sends "11" regardless of the two boxes.
        String rObyteString;
        if (autoOutputCheckBox.isSelected()) {
            rObyteString = "11";
        } else {
            rObyteString
                    = (relayOutput0CheckBox.isSelected()
                            ? "1" : "0")
                    + (relayOutput1CheckBox.isSelected()
                            ? "1" : "0");
        }
        device.sendRelayOutputs(rObyteString, null);

    }

    private void onClearClicked(java.awt.event.ActionEvent evt) {
        // The cast makes the null argument bind to a clear overload that takes an Integer.
        device.clear((Integer) null);
    }

    /**
     * The BACK_TO_DCD_SETTING, BACK and ANALOG_SETTING handlers only pass a FormTarget to
     * changeListener. They must not be clicked before changeListener is set.
     */
    private void onBackToDcdSettingClicked(java.awt.event.ActionEvent evt) {
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        changeListener.changeForm(changeFormEvent);
    }

    private void onRefreshClicked(java.awt.event.ActionEvent evt) {
        // Reloads the widgets through initValues. Any edits that have not been sent are
        // overwritten.
        initValues();
    }

    //settings save button
    private void onSaveClicked(java.awt.event.ActionEvent evt) {
        int value = (Integer) DialogUtil.showConfirmDialog(this, "Do you want to save the parameters?", 2, 0);
        // Settings are saved only when the dialog returns 0. Any other result leaves them unsaved
        // and shows no message.
        if (value == 0) {
            boolean result = saveNewIoSettings();
            if (result) {
                DialogUtil.showMessageDialog(this, "Saved successfully", 1);
            } else {
                DialogUtil.showMessageDialog(this, "Could not saved. Try again!", 0);
            }
        }
    }

    private void onBackClicked(java.awt.event.ActionEvent evt) {
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
        changeListener.changeForm(changeFormEvent);
    }

    private void applyHsc1(java.awt.event.ActionEvent evt) {
        int hscNewVal = (int) hsc1ValueSpinner.getValue();
        // The old value is read from text. An empty or non-numeric field throws
        // NumberFormatException before anything is sent to the device.
        int hscOldVal = Integer.parseInt(hsc1OldValueField.getText());

        // The last argument is the counter number, 1 to 4, and it must match the isHscN flag
        // passed beside it.
        applyHscChange(hscNewVal, hscOldVal, AppState.getInstance().getDcdSettings().isHsc1(), 1);
    }

    // keeps the "all" relay box and the two relay boxes in sync
    private void onRAllToggled(java.awt.event.ActionEvent evt) {
        String cmd = evt.getActionCommand();

        // Works the same way as onAllBitsToggled: a click on a single relay box recomputes the
        // "all" box, and a click on the "all" box copies its state to both relay boxes.
        if (evt.getSource() != autoOutputCheckBox) {

            if (relayOutput0CheckBox.isSelected() && relayOutput1CheckBox.isSelected()) {
                autoOutputCheckBox.setSelected(true);
            } else {
                autoOutputCheckBox.setSelected(false);
            }
        } else {
            if (autoOutputCheckBox.isSelected()) {
                relayOutput0CheckBox.setSelected(true);
                relayOutput1CheckBox.setSelected(true);
            } else {
                relayOutput0CheckBox.setSelected(false);
                relayOutput1CheckBox.setSelected(false);
            }
        }
    }

    private void onDigitalAutoModeToggled(java.awt.event.ActionEvent evt) {
        setDigitalAutoMode(autoRadioButton.isSelected());
    }

    // reloads the serial port list; if the selected port is gone, picks the first ttyUSB port
    private void onPortListOpened(java.awt.event.ActionEvent evt) {
        Object selected = portComboBox.getSelectedItem();
        // The list the user sees comes from the new model set below, not from this call.
        portComboBox.removeAll();
        Set<String> ports = SerialPortScanner.getInstance().getPortNames();
        // A port that is still present stays selected. Otherwise the first name in the set's
        // iteration order that matches the whole pattern is chosen. For example, "ttyUSB0" matches
        // but "/dev/ttyUSB0" does not.
        if (!ports.contains(selected)) {
            Optional<String> selectedOpt = ports.stream()
                    .filter((item) -> item.matches("ttyUSB(.*)"))
                    .findFirst();
            if (selectedOpt.isPresent()) {
                selected = selectedOpt.get();
            } else {
                // If no port matches, the combo box is left with no selection.
                selected = null;
            }
        }
        portComboBox.setModel(new DefaultComboBoxModel<>(ports.toArray()));
        portComboBox.setSelectedItem(selected);
    }

    //analog settings button
    private void onAnalogSettingClicked(java.awt.event.ActionEvent evt) {
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.ANALOG_SETTING);
        changeListener.changeForm(changeFormEvent);
    }

    private void onCheckBox13Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox13State(ch.isSelected(), null);
    }

    private void onCheckBox14Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox14State(ch.isSelected(), null);
    }

    private void onCheckBox15Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox15State(ch.isSelected(), null);
    }

    private void onCheckBox16Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox16State(ch.isSelected(), null);
    }

    private void onCheckBox17Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox17State(ch.isSelected(), null);
    }

    private void onCheckBox18Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox18State(ch.isSelected(), null);
    }

    private void onCheckBox19Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox19State(ch.isSelected(), null);
    }

    private void onCheckBox20Toggled(java.awt.event.ActionEvent evt) {
        JCheckBox ch = (JCheckBox) evt.getSource();
        device.sendCheckBox20State(ch.isSelected(), null);
    }

    private void onHsc2EdgeToggled(java.awt.event.ActionEvent evt) {
        // A selected toggle means rising edge and an unselected one means falling. The label and
        // the command are changed together so the label always shows the last edge sent.
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-2 Rising");

            device.setHSC2RisingEdge(null);
        } else {
            tg.setText("HSC-2 Falling");
            device.setHSC2FallingEdge(null);
        }
    }

    private void onHsc1EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-1 Rising");
            device.setHSC1RisingEdge(null);
        } else {
            tg.setText("HSC-1 Falling");
            device.setHSC1FallingEdge(null);
        }
    }

    private void onHsc3EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-3 Rising");
            device.setHSC3RisingEdge(null);
        } else {
            tg.setText("HSC-3 Falling");
            device.setHSC3FallingEdge(null);
        }
    }

    private void onHsc4EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-4 Rising");
            device.setHSC4RisingEdge(null);
        } else {
            tg.setText("HSC-4 Falling");
            device.setHSC4FallingEdge(null);
        }
    }

    private void onHsc5EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-5 Rising");
            device.setHSC5RisingEdge(null);
        } else {
            tg.setText("HSC-5 Falling");
            device.setHSC5FallingEdge(null);
        }
    }

    private void onHsc6EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-6 Rising");
            device.setHSC6RisingEdge(null);
        } else {
            tg.setText("HSC-6 Falling");
            device.setHSC6FallingEdge(null);
        }
    }

    private void onHsc7EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-7 Rising");
            device.setHSC7RisingEdge(null);
        } else {
            device.setHSC7FallingEdge(null);
            tg.setText("HSC-7 Falling");
        }
    }

    private void onHsc8EdgeToggled(java.awt.event.ActionEvent evt) {
        JToggleButton tg = (JToggleButton) evt.getSource();
        if (tg.isSelected()) {
            tg.setText("HSC-8 Rising");
            device.setHSC8RisingEdge(null);
        } else {
            tg.setText("HSC-8 Falling");
            device.setHSC8FallingEdge(null);
        }
    }

    private void onHsc2ValueChanged(java.awt.event.ActionEvent evt) {
        int hscNewVal = (int) hsc2ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc2OldValueField.getText());

        applyHscChange(hscNewVal, hscOldVal, AppState.getInstance().getDcdSettings().isHsc2(), 2);
    }

    /**
     * HSC-3 is sent through applyHscValue and then also through applyHscChange. HSC-4 uses only
     * applyHscValue, while HSC-1 and HSC-2 use only applyHscChange.
     */
    private void onHsc3ValueChanged(java.awt.event.ActionEvent evt) {
        applyHscValue((int) hsc3ValueSpinner.getValue(), HSCEnum.HSC_3);

        int hscNewVal = (int) hsc3ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc3OldValueField.getText());

        applyHscChange(hscNewVal, hscOldVal, AppState.getInstance().getDcdSettings().isHsc3(), 3);
    }

    private void onHsc4ValueChanged(java.awt.event.ActionEvent evt) {
        applyHscValue((int) hsc4ValueSpinner.getValue(), HSCEnum.HSC_4);
    }

    private void onNoOpAction13(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction14(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction15(java.awt.event.ActionEvent evt) {
    }

    private void onNoOpAction16(java.awt.event.ActionEvent evt) {
    }

    private void onSpinnerSent9(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) spinner1.getValue();
            device.sendSpinner1Value(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent10(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) spinner2.getValue();
            device.sendSpinner2Value(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }
}
