package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.MessageEvent;
import com.bellerel.desktop.listener.MessageEventListener;
import com.bellerel.desktop.listener.ProtocolEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.desktop.util.NumberParser;
import com.bellerel.desktop.quantity.Refreshable;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HscSettingsPanel extends JPanel implements Refreshable {
    private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);
    /**
     * Up to three decimals, with trailing zeros dropped: 12.5 shows as "12.5", 3.0 as "3", 1.23456
     * as "1.235". Separators follow the default locale. Used only inside EDT runnables.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("######.###");

    private final DefaultTableModel cycleTableModel = new DefaultTableModel();
    private final DefaultTableModel messageTableModel = new DefaultTableModel();
    /**
     * Shared instance, formatted only inside invokeLater runnables, so it is only used on the EDT.
     */
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    CopyOnWriteArrayList<ProtocolEvent> eventQueue = new CopyOnWriteArrayList<>();

    private final HashMap<Integer, ProtocolEvent> eventsByDeviceId = new HashMap<>();
    private JButton btnBack;
    private JButton refreshButton;
    private JButton btnStart;
    private JCheckBox chkIotControlWithEnergy;
    private JComboBox<String> baudRateComboBox;
    private JComboBox autoCommandRateComboBox;
    private JCheckBox chkHsc1;
    private JCheckBox chkHsc2;
    private JCheckBox chkHsc3;
    private JCheckBox chkHsc4;
    private JCheckBox chkHsc5;
    private JCheckBox chkHsc6;
    private JCheckBox chkHsc7;
    private JCheckBox chkHsc8;
    private JCheckBox chkOutput0;
    private JCheckBox chkOutput1;
    private JCheckBox chkOutput2;
    private JCheckBox chkOutput3;
    private JCheckBox chkOutput4;
    private JCheckBox chkOutput5;
    private JCheckBox chkOutput6;
    private JCheckBox chkOutput7;
    private JCheckBox chkAllOutputs;
    private JCheckBox chkRelayOutput0;
    private JCheckBox chkRelayOutput1;
    private JCheckBox chkAllRelayOutputs;
    private JCheckBox chkKeepFiltersInFlashMemory;
    private JCheckBox chkIotSendDataDynamically;
    private JToggleButton hsc1PulseEdgeToggleButton;
    private JToggleButton hsc2PulseEdgeToggleButton;
    private JToggleButton hsc3PulseEdgeToggleButton;
    private JToggleButton hsc4PulseEdgeToggleButton;
    private JToggleButton hsc5PulseEdgeToggleButton;
    private JToggleButton hsc6PulseEdgeToggleButton;
    private JToggleButton hsc7PulseEdgeToggleButton;
    private JToggleButton hsc8PulseEdgeToggleButton;
    private JTable tblReceived;
    private JTable tblSent;
    private JSpinner delay1Spinner;
    private JSpinner delay2Spinner;
    private JSpinner delay3Spinner;
    private JSpinner delay4Spinner;
    private JSpinner delay5Spinner;
    private JSpinner delay6Spinner;
    private JSpinner delay7Spinner;
    private JSpinner delay8Spinner;
    private JSpinner counter1Spinner;
    private JSpinner counter2Spinner;
    private JSpinner counter3Spinner;
    private JSpinner counter4Spinner;
    private JSpinner counter5Spinner;
    private JSpinner counter6Spinner;
    private JSpinner counter7Spinner;
    private JSpinner counter8Spinner;
    private JSpinner c0TimeoutSpinner;
    private JSpinner c1TimeoutSpinner;
    private JSpinner c2TimeoutSpinner;
    private JSpinner c3TimeoutSpinner;
    private JSpinner c4TimeoutSpinner;
    private JSpinner c5TimeoutSpinner;
    private JSpinner c6TimeoutSpinner;
    private JSpinner c7TimeoutSpinner;
    private JSpinner i0TimeoutSpinner;
    private JSpinner i1TimeoutSpinner;
    private JSpinner i2TimeoutSpinner;
    private JSpinner i3TimeoutSpinner;
    private JSpinner i4TimeoutSpinner;
    private JSpinner i5TimeoutSpinner;
    private JSpinner i6TimeoutSpinner;
    private JSpinner i7TimeoutSpinner;
    private JSpinner iotControlCurrentThresholdSpinner;
    private JSpinner iotSendDataIntervalSpinner;
    private JSpinner iotControlVoltageSpinner;
    private JTextField hsc1ValueField;
    private JTextField hsc1PinField;
    private JTextField hsc2ValueField;
    private JTextField hsc2PinField;
    private JTextField hsc3ValueField;
    private JTextField hsc3PinField;
    private JTextField hsc4ValueField;
    private JTextField hsc4PinField;
    private JTextField hsc5ValueField;
    private JTextField hsc5PinField;
    private JTextField hsc6ValueField;
    private JTextField hsc6PinField;
    private JTextField hsc7ValueField;
    private JTextField hsc7PinField;
    private JTextField hsc8ValueField;
    private JTextField hsc8PinField;
    private JTextField digitalInput0Field;
    private JTextField digitalInput1Field;
    private JTextField digitalInput2Field;
    private JTextField digitalInput3Field;
    private JTextField digitalInput4Field;
    private JTextField digitalInput5Field;
    private JTextField digitalInput6Field;
    private JTextField digitalInput7Field;
    private JTextField digitalOutput0Field;
    private JTextField digitalOutput1Field;
    private JTextField digitalOutput2Field;
    private JTextField digitalOutput3Field;
    private JTextField digitalOutput4Field;
    private JTextField digitalOutput5Field;
    private JTextField digitalOutput6Field;
    private JTextField digitalOutput7Field;
    private JTextField relayOutput0Field;
    private JTextField relayOutput1Field;
    private JTextField deviceIdField;
    private JTextField packetSizeField;


    /**
     * The button state is set along with the label so they always agree: selected shows "<name>
     * Rising", unselected "<name> Falling".
     */
    private void updateHscToggleText(JToggleButton hscTrigger, String hscName, boolean isSelected) {
        hscTrigger.setSelected(isSelected);
        if (isSelected) {
            hscTrigger.setText(hscName + " Rising");
        } else {
            hscTrigger.setText(hscName + " Falling");
        }
    }

    private boolean applyIoSettings() {

        //---------- I/O SETTINGS ------------//
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId());
        workStationDto.getNewIODataDto().setWorkstationId(getCbSelectedWorkstationId());

        // These casts expect spinner models that hold Integer values. Any other number type throws
        // ClassCastException here.
        workStationDto.getNewIODataDto().setHsc1Standby((Integer) delay1Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc2Standby((Integer) delay2Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc3Standby((Integer) delay3Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc4Standby((Integer) delay4Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc5Standby((Integer) delay5Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc6Standby((Integer) delay6Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc7Standby((Integer) delay7Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc8Standby((Integer) delay8Spinner.getValue());

        workStationDto.getNewIODataDto().setHsc1Filter((Integer) counter1Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc2Filter((Integer) counter2Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc3Filter((Integer) counter3Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc4Filter((Integer) counter4Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc5Filter((Integer) counter5Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc6Filter((Integer) counter6Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc7Filter((Integer) counter7Spinner.getValue());
        workStationDto.getNewIODataDto().setHsc8Filter((Integer) counter8Spinner.getValue());

        workStationDto.getNewIODataDto().setI0Timeout((Integer) i0TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI1Timeout((Integer) i1TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI2Timeout((Integer) i2TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI3Timeout((Integer) i3TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI4Timeout((Integer) i4TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI5Timeout((Integer) i5TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI6Timeout((Integer) i6TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setI7Timeout((Integer) i7TimeoutSpinner.getValue());

        workStationDto.getNewIODataDto().setC0Timeout((Integer) c0TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC1Timeout((Integer) c1TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC2Timeout((Integer) c2TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC3Timeout((Integer) c3TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC4Timeout((Integer) c4TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC5Timeout((Integer) c5TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC6Timeout((Integer) c6TimeoutSpinner.getValue());
        workStationDto.getNewIODataDto().setC7Timeout((Integer) c7TimeoutSpinner.getValue());

        workStationDto.getNewIODataDto().setHsc1Counter(chkHsc1.isSelected());
        workStationDto.getNewIODataDto().setHsc2Counter(chkHsc2.isSelected());
        workStationDto.getNewIODataDto().setHsc3Counter(chkHsc3.isSelected());
        workStationDto.getNewIODataDto().setHsc4Counter(chkHsc4.isSelected());
        workStationDto.getNewIODataDto().setHsc5Counter(chkHsc5.isSelected());
        workStationDto.getNewIODataDto().setHsc6Counter(chkHsc6.isSelected());
        workStationDto.getNewIODataDto().setHsc7Counter(chkHsc7.isSelected());
        workStationDto.getNewIODataDto().setHsc8Counter(chkHsc8.isSelected());

        // A selected toggle means rising edge, matching the label set in updateHscToggleText.
        workStationDto.getNewIODataDto().setHsc1PulseEdge(hsc1PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc2PulseEdge(hsc2PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc3PulseEdge(hsc3PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc4PulseEdge(hsc4PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc5PulseEdge(hsc5PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc6PulseEdge(hsc6PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc7PulseEdge(hsc7PulseEdgeToggleButton.isSelected());
        workStationDto.getNewIODataDto().setHsc8PulseEdge(hsc8PulseEdgeToggleButton.isSelected());

        workStationDto.getNewIODataDto().setOutput0(chkOutput0.isSelected());
        workStationDto.getNewIODataDto().setOutput1(chkOutput1.isSelected());
        workStationDto.getNewIODataDto().setOutput2(chkOutput2.isSelected());
        workStationDto.getNewIODataDto().setOutput3(chkOutput3.isSelected());
        workStationDto.getNewIODataDto().setOutput4(chkOutput4.isSelected());
        workStationDto.getNewIODataDto().setOutput5(chkOutput5.isSelected());
        workStationDto.getNewIODataDto().setOutput6(chkOutput6.isSelected());
        workStationDto.getNewIODataDto().setOutput7(chkOutput7.isSelected());

        workStationDto.getNewIODataDto().setRelayOutput0(chkRelayOutput0.isSelected());
        workStationDto.getNewIODataDto().setRelayOutput1(chkRelayOutput1.isSelected());

        // Set the auto command rate
        workStationDto.getNewIODataDto().setAutoCommandRate((int) NumberParser.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem()));
        workStationDto.getNewIODataDto().setBaudRate((int) NumberParser.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem()));
        workStationDto.getNewIODataDto().setIotSendDataDynamically(chkIotSendDataDynamically.isSelected());
        workStationDto.getNewIODataDto().setIotSendDataInterval((Integer) iotSendDataIntervalSpinner.getValue());
        workStationDto.getNewIODataDto().setKeepFiltersInFlashMemory(chkKeepFiltersInFlashMemory.isSelected());
        workStationDto.getNewIODataDto().setIotControlWithEnergy(chkIotControlWithEnergy.isSelected());
        workStationDto.getNewIODataDto().setIotControlVoltage((Integer) iotControlVoltageSpinner.getValue());
        workStationDto.getNewIODataDto().setIotControlCurrentThreshold((Integer) iotControlCurrentThresholdSpinner.getValue());

        // The DTO fields above are already overwritten before this call, so on an IOException the
        // workstation's DTO keeps the new values while the local IoDataManager copy stays
        // unchanged and false is returned.
        try {
            IODataWebService.getInstance().updateNewIO(workStationDto.getNewIODataDto());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        //Update events local
        IoDataManager.getInstance().updateIoData(workStationDto.getNewIODataDto());

        return true;
    }

    //EVENTS
    public class CycleIoEventListener implements ProtocolEventListener {
        @Override
        public void onProtocolEvent(ProtocolEvent event) {
            // Events without a datagram are dropped entirely: not stored, not shown and not
            // appended.
            if (event.getfPDatagram() != null) {
                logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
                Integer deviceId = event.getDeviceId();
                // Every device's latest event is kept here, replacing the previous one, even when
                // that device is not the selected workstation.
                eventsByDeviceId.put(deviceId, event);
                // Only the selected workstation's values are shown in the fields. The cycle table
                // below gets every event and filters by device itself.
                if (event.getDeviceId() == getCbSelectedWorkstationId()) {
                    showProtocolEvent(event);
                }

                appendCycleEvents(event);
            }
        }
    }

    public class EventObjectListener implements MessageEventListener {
        @Override
        public void onEventObject(MessageEvent eventObject) {
            appendMessage(eventObject);
        }
    }

    public void showProtocolEvent(ProtocolEvent event) {
        try {
            // This method is public and may be called directly, so the null datagram check is
            // repeated here.
            if (event.getfPDatagram() == null) {
                logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event.getfPDatagram() NULL");
                return;
            }
            logger.info("ProtocolEventCycleIOListenerImpl Workstation Id {}, onAddProtocolEvent ProtocolEventCycleNewIO {}", event.getDeviceId(), event);

            // The datagram is read again when the runnable runs on the EDT, not at scheduling
            // time. Anything thrown while filling the fields happens there, outside this try.
            SwingUtilities.invokeLater(() -> {
                hsc1ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC1()));
                hsc2ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC2()));
                hsc3ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC3()));
                hsc4ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC4()));
                hsc5ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC5()));
                hsc6ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC6()));
                hsc7ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC7()));
                hsc8ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC8()));
                // Boolean pin and I/O states are shown as 1 or 0.
                hsc1PinField.setText(Integer.toString(event.getfPDatagram().isfHSC1pin() ? 1 : 0));
                hsc2PinField.setText(Integer.toString(event.getfPDatagram().isfHSC2pin() ? 1 : 0));
                hsc3PinField.setText(Integer.toString(event.getfPDatagram().isfHSC3pin() ? 1 : 0));
                hsc4PinField.setText(Integer.toString(event.getfPDatagram().isfHSC4pin() ? 1 : 0));
                hsc5PinField.setText(Integer.toString(event.getfPDatagram().isfHSC5pin() ? 1 : 0));
                hsc6PinField.setText(Integer.toString(event.getfPDatagram().isfHSC6pin() ? 1 : 0));
                hsc7PinField.setText(Integer.toString(event.getfPDatagram().isfHSC7pin() ? 1 : 0));
                hsc8PinField.setText(Integer.toString(event.getfPDatagram().isfHSC8pin() ? 1 : 0));
                digitalInput0Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput0() ? 1 : 0));
                digitalInput1Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput1() ? 1 : 0));
                digitalInput2Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput2() ? 1 : 0));
                digitalInput3Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput3() ? 1 : 0));
                digitalInput4Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput4() ? 1 : 0));
                digitalInput5Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput5() ? 1 : 0));
                digitalInput6Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput6() ? 1 : 0));
                digitalInput7Field.setText(Integer.toString(event.getfPDatagram().isfDigitalInput7() ? 1 : 0));
                digitalOutput0Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput0() ? 1 : 0));
                digitalOutput1Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput1() ? 1 : 0));
                digitalOutput2Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput2() ? 1 : 0));
                digitalOutput3Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput3() ? 1 : 0));
                digitalOutput4Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput4() ? 1 : 0));
                digitalOutput5Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput5() ? 1 : 0));
                digitalOutput6Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput6() ? 1 : 0));
                digitalOutput7Field.setText(Integer.toString(event.getfPDatagram().isfDigitalOutput7() ? 1 : 0));
                relayOutput0Field.setText(Integer.toString(event.getfPDatagram().isfRelayOutput0() ? 1 : 0));
                relayOutput1Field.setText(Integer.toString(event.getfPDatagram().isfRelayOutput1() ? 1 : 0));
                deviceIdField.setText(Integer.toString(event.getfPDatagram().getDeviceId()));
                packetSizeField.setText(Integer.toString(event.getfPDatagram().getPacketSize()));
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rows are added on the EDT, so this may be called from any thread.
     */
    public void appendCycleEvents(ProtocolEvent e) {
        // Use invokeLater to ensure this runs on the EDT
        SwingUtilities.invokeLater(() -> {
            // Add the event to the queue
            eventQueue.add(e);
            // The start button stays disabled until the first cycle event with a datagram arrives.
            // Events from any device enable it.
            this.btnStart.setEnabled(true);

            // Process events in the queue
            if (!eventQueue.isEmpty()) {
                // The queue is only touched inside EDT runnables, and each one adds and then
                // drains it. The copy-on-write iterator works on a snapshot, so clear() below
                // cannot disturb the loop.
                Iterator<ProtocolEvent> iterator = eventQueue.iterator();
                // Once the table passes 100 rows it is emptied completely rather than trimmed, so
                // the row count drops back to what this call inserts.
                if (tblReceived.getRowCount() > 100) {
                    // Clear the table
                    cycleTableModel.getDataVector().clear();
                    // Notify listeners that a significant change has occurred
                    ((DefaultTableModel) tblReceived.getModel()).fireTableDataChanged();
                }
                while (iterator.hasNext()) {
                    ProtocolEvent s = iterator.next();
                    // Format the event date
                    String d = timestampFormat.format(s.getDate());
                    // Events from other devices are drained from the queue without producing a
                    // row. Inserting at index 0 keeps the newest row on top.
                    if (getCbSelectedWorkstationId() == s.getDeviceId()) {
                        cycleTableModel.insertRow(0, new Object[]{
                                d, s.getDeviceId(),
                                s.getfReceivedMessage()
                        });
                    }
                }

                // Clear the queue after processing events
                eventQueue.clear();
            }
        });
    }

    /**
     * The message text is built on the calling thread. Only the table change runs on the EDT.
     */
    public void appendMessage(MessageEvent e) {

        StringBuilder msg = new StringBuilder();

        // Transmitted bytes take priority over the text value. Each byte becomes two upper-case
        // hex digits plus a space, e.g. {0x01, (byte) 0xAB} gives "01 AB ".
        if (e.getfTransmittedBytes() != null) {
            for (byte b : e.getfTransmittedBytes()) {
                msg.append(String.format("%02X ", b));
            }
        } else if (e.getValue() != null && !e.getValue().isBlank()) {
            msg.append(e.getValue());
        }

        SwingUtilities.invokeLater(() -> {
            // Limit the number of rows in the table
            if (tblSent.getRowCount() > 500) {
                messageTableModel.getDataVector().clear();
                ((DefaultTableModel) tblSent.getModel()).fireTableDataChanged(); // Notify listeners
            }
            // Prefix the header when there is no value
            if (e.getHeader() != null && !e.getHeader().isBlank()) {
                // The header is prefixed only when there is no text value, so it appears before
                // hex bytes or stands alone, e.g. "HDR - ".
                if (e.getValue() == null || e.getValue().isBlank()) {
                    msg.insert(0, e.getHeader() + " - ");
                }
            }

            // The StringBuilder itself is stored as the cell value. The table shows its text, and
            // it is not changed after this runnable.
            messageTableModel.insertRow(0, new Object[]{
                    timestampFormat.format(new Date()),
                    e.getDeviceId(),
                    msg
            });
        });


    }

    /**
     * In auto mode every manual output and relay checkbox, including the "all" toggles, is
     * disabled. Manual mode re-enables them.
     */
    private void setDigitalAutoMode(boolean isAuto) {
        boolean enable = !isAuto;
        this.chkAllRelayOutputs.setEnabled(enable);
        this.chkRelayOutput0.setEnabled(enable);
        this.chkRelayOutput1.setEnabled(enable);
        this.chkOutput0.setEnabled(enable);
        this.chkOutput1.setEnabled(enable);
        this.chkOutput2.setEnabled(enable);
        this.chkOutput3.setEnabled(enable);
        this.chkOutput4.setEnabled(enable);
        this.chkOutput5.setEnabled(enable);
        this.chkOutput6.setEnabled(enable);
        this.chkOutput7.setEnabled(enable);
        this.chkAllOutputs.setEnabled(enable);
    }

    /**
     * The produced cycle quantity is updated only when a job order exists and is loaded, the value
     * is not negative, and it differs from the current quantity, so repeated equal values cause no
     * update.
     */
    private void setJobValueThroughHscOption(int value) {
        AppContext.getInstance();
        if (AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder() != null && AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() && value >= 0 && AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().getProducedCycleQuantity() != value) {
            AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().updateProducedCycleQuantity(value, 0.0);
        }

    }

}
