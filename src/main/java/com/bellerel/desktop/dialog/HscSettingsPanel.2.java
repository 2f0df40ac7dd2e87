package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.Refreshable;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Settings panel for the HSC counters, input and cycle timeouts, outputs and IoT options of one
 * workstation. It also shows the sent and received data tables. Values are filled from
 * AppContext.panelWorkStationList for the workstation picked in cbWorkstationId.
 */
public class HscSettingsPanel extends JPanel implements Refreshable {

    private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);
    private DeviceCommands ioClient;

    private final ProtocolEventListener protocolListener;
    private final DataTransmitEventListener eventListener;
    private JButton btnBack;
    private JButton btnSendCmd01;
    private JButton btnSendCmd02;
    private JButton btnSendCmd03;
    private JButton btnSendCmd04;
    private JButton btnSendCmd05;
    private JButton btnSendCmd06;
    private JButton btnSendCmd07;
    private JButton btnSendCmd08;
    private JButton btnSendCmd09;
    private JButton btnSendCmd10;
    private JButton btnSendCmd11;
    private JButton btnSendCmd12;
    private JButton btnSendCmd13;
    private JButton btnSendCmd14;
    private JButton btnSendCmd15;
    private JButton btnSendCmd16;
    private JButton backToSettingsButton;
    private JButton btnSendCmd18;
    private JButton btnSendCmd19;
    private JButton backButton;
    private JButton btnSendCmd21;
    private JButton btnSendCmd22;
    private JButton btnSendCmd23;
    private JButton btnSendCmd24;
    private JButton analogSettingButton;
    private JButton btnSendCmd26;
    private JButton btnSendCmd27;
    private JButton btnSendCmd28;
    private JButton btnSendCmd29;
    private JButton btnSendCmd30;
    private JButton btnSendCmd31;
    private JButton btnSendCmd32;
    private JButton btnLoadParameters;
    private JButton btnMainPage;
    private JButton btnSaveParameters;
    private JButton btnSendCmd33;
    private JButton btnSendCmd34;
    private JButton btnSendCmd35;
    private JButton btnSendCmd36;
    private JButton btnSendCmd37;
    private JButton btnSendCmd38;
    private JButton btnSendCmd39;
    private JButton btnSendCmd40;
    private JButton btnSet;
    private JCheckBox chkIotControlWithEnergy;
    public JComboBox<String> cbWorkstationId;
    private JComboBox<String> baudRateComboBox;
    private JComboBox cbComPort;
    private JComboBox autoCommandRateComboBox;
    private JComboBox<String> cbStreamPacketSize;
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
    private JLabel lblAutoQueryFrequency;
    private JLabel lblOutputSet;
    private JLabel lblComPort;
    public JPanel jPanel3;
    private JLabel lblCycleTimeout;
    private JLabel lblCycleInput0;
    private JLabel lblCycleInput1;
    private JLabel lblCycleInput2;
    private JLabel lblCycleInput3;
    private JLabel lblCycleInput4;
    private JLabel lblCycleInput5;
    private JLabel lblCycleInput6;
    private JLabel lblCycleInput7;
    private JLabel lblHscFilter;
    private JLabel lblHsc1;
    private JLabel lblHsc2;
    private JLabel lblHsc3;
    private JLabel lblHsc4;
    private JLabel lblHsc5;
    private JLabel lblHsc6;
    private JLabel lblHsc7;
    private JLabel lblHsc8;
    private JLabel lblInputTimeout;
    private JLabel lblInput0Timeout;
    private JLabel lblInput1Timeout;
    private JLabel lblInput2Timeout;
    private JLabel lblInput3Timeout;
    private JLabel lblInput4Timeout;
    private JLabel lblInput5Timeout;
    private JLabel lblInput6Timeout;
    private JLabel lblInput7Timeout;
    private JLabel lblOutput;
    private JLabel lblWarningMessage;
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
    private JRadioButton digitalAutoModeRadio;
    private JRadioButton rbtnManualMode;
    private JSpinner iotControlCurrentThresholdSpinner;
    private JSpinner iotSendDataIntervalSpinner;
    private JSpinner iotControlVoltageSpinner;

    /**
     * Forwards every transmit event to the message tables, whichever device it belongs to.
     */
    public class EventObjectListener implements DataTransmitEventListener {

        @Override
        public void onEventObject(DataTransmitEvent eventObject) {
            appendMessage(eventObject);
        }
    }

    /**
     * Receives protocol events for every device, not only the one selected in the combo box.
     */
    public class CycleIoEventListener implements ProtocolEventListener {

        @Override
        public void onProtocolEvent(IoEvent event) {
            // Events without a datagram are ignored entirely: they are not stored, shown or
            // appended.
            if (event.getfPDatagram() != null) {
                logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
                Integer deviceId = event.getDeviceId();
                // Every device's latest event is kept, so switching the selected workstation can
                // show its last event without waiting for a new one.
                eventsByDeviceId.put(deviceId, event);
                // getDeviceId() is unboxed here to compare with the parsed combo id. Only the
                // selected workstation's event is shown in the detail view.
                if (event.getDeviceId() == getCbSelectedWorkstationId()) {
                    showProtocolEvent(event);
                }
                // Unlike the detail view, the cycle event log gets events from all devices.
                appendCycleEvents(event);
            }
        }
    }

    /**
     * Re-applies translated text to headers, labels and buttons, so it can be called again after
     * the language changes. Unit suffixes such as "(ms)" and "(sec)" and prefixes such as "I-0"
     * are appended as fixed text and are not translated.
     */
    void applyTranslations() {

        // Columns 0 to 2 are addressed by index, so both tables must have at least three columns.
        tblSent.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        tblSent.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("id"));
        tblSent.getColumnModel().getColumn(2).setHeaderValue(AppContext.getInstance().translate("sent-data"));
        // Changing a column's header value does not repaint the header by itself, so the repaint
        // is needed for the new text to appear at once.
        tblSent.getTableHeader().repaint();

        tblReceived.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        tblReceived.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("id"));
        tblReceived.getColumnModel().getColumn(2).setHeaderValue(AppContext.getInstance().translate("received-data"));
        tblReceived.getTableHeader().repaint();

        lblComPort.setText(AppContext.getInstance().translate("com-port"));
        lblAutoQueryFrequency.setText(AppContext.getInstance().translate("auto-query-frequency"));

        btnSendCmd33.setText(AppContext.getInstance().translate("send"));
        btnSendCmd34.setText(AppContext.getInstance().translate("send"));
        btnSendCmd35.setText(AppContext.getInstance().translate("send"));
        btnSendCmd36.setText(AppContext.getInstance().translate("send"));
        btnSendCmd37.setText(AppContext.getInstance().translate("send"));
        btnSendCmd38.setText(AppContext.getInstance().translate("send"));
        btnSendCmd39.setText(AppContext.getInstance().translate("send"));
        btnSendCmd40.setText(AppContext.getInstance().translate("send"));

        btnSendCmd09.setText(AppContext.getInstance().translate("send"));
        btnSendCmd10.setText(AppContext.getInstance().translate("send"));
        btnSendCmd11.setText(AppContext.getInstance().translate("send"));
        btnSendCmd12.setText(AppContext.getInstance().translate("send"));
        btnSendCmd13.setText(AppContext.getInstance().translate("send"));
        btnSendCmd14.setText(AppContext.getInstance().translate("send"));
        btnSendCmd15.setText(AppContext.getInstance().translate("send"));
        btnSendCmd16.setText(AppContext.getInstance().translate("send"));

        // The counter number is appended after the translated word, giving labels like "<hsc>-1"
        // whatever the language.
        lblHsc1.setText(AppContext.getInstance().translate("hsc") + "-1");
        lblHsc2.setText(AppContext.getInstance().translate("hsc") + "-2");
        lblHsc3.setText(AppContext.getInstance().translate("hsc") + "-3");
        lblHsc4.setText(AppContext.getInstance().translate("hsc") + "-4");
        lblHsc5.setText(AppContext.getInstance().translate("hsc") + "-5");
        lblHsc6.setText(AppContext.getInstance().translate("hsc") + "-6");
        lblHsc7.setText(AppContext.getInstance().translate("hsc") + "-7");
        lblHsc8.setText(AppContext.getInstance().translate("hsc") + "-8");
        lblHscFilter.setText("HSC " + AppContext.getInstance().translate("filter") + " (ms)");
        lblInputTimeout.setText(AppContext.getInstance().translate("input-timeout") + " (sec)");
        lblInput0Timeout.setText("I-0 " + AppContext.getInstance().translate("timeout") + "");
        lblInput1Timeout.setText("I-1 " + AppContext.getInstance().translate("timeout") + "");
        lblInput2Timeout.setText("I-2 " + AppContext.getInstance().translate("timeout") + "");
        lblInput3Timeout.setText("I-3 " + AppContext.getInstance().translate("timeout") + "");
        lblInput4Timeout.setText("I-4 " + AppContext.getInstance().translate("timeout") + "");
        lblInput5Timeout.setText("I-5 " + AppContext.getInstance().translate("timeout") + "");
        lblInput6Timeout.setText("I-6 " + AppContext.getInstance().translate("timeout") + "");
        lblInput7Timeout.setText("I-7 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleTimeout.setText(AppContext.getInstance().translate("cycle-timeout") + " (ms)");
        lblCycleInput0.setText("C-0 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput1.setText("C-1 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput2.setText("C-2 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput3.setText("C-3 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput4.setText("C-4 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput5.setText("C-5 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput6.setText("C-6 " + AppContext.getInstance().translate("timeout") + "");
        lblCycleInput7.setText("C-7 " + AppContext.getInstance().translate("timeout") + "");

        btnSendCmd01.setText(AppContext.getInstance().translate("send"));
        btnSendCmd02.setText(AppContext.getInstance().translate("send"));
        btnSendCmd03.setText(AppContext.getInstance().translate("send"));
        btnSendCmd04.setText(AppContext.getInstance().translate("send"));
        btnSendCmd05.setText(AppContext.getInstance().translate("send"));
        btnSendCmd06.setText(AppContext.getInstance().translate("send"));
        btnSendCmd07.setText(AppContext.getInstance().translate("send"));
        btnSendCmd08.setText(AppContext.getInstance().translate("send"));

        analogSettingButton.setText(AppContext.getInstance().translate("send"));
        btnSendCmd26.setText(AppContext.getInstance().translate("send"));
        btnSendCmd27.setText(AppContext.getInstance().translate("send"));
        btnSendCmd28.setText(AppContext.getInstance().translate("send"));
        btnSendCmd29.setText(AppContext.getInstance().translate("send"));
        btnSendCmd30.setText(AppContext.getInstance().translate("send"));
        btnSendCmd31.setText(AppContext.getInstance().translate("send"));
        btnSendCmd32.setText(AppContext.getInstance().translate("send"));

        backToSettingsButton.setText(AppContext.getInstance().translate("send"));
        btnSendCmd18.setText(AppContext.getInstance().translate("send"));
        btnSendCmd19.setText(AppContext.getInstance().translate("send"));
        backButton.setText(AppContext.getInstance().translate("send"));
        btnSendCmd21.setText(AppContext.getInstance().translate("send"));
        btnSendCmd22.setText(AppContext.getInstance().translate("send"));
        btnSendCmd23.setText(AppContext.getInstance().translate("send"));
        btnSendCmd24.setText(AppContext.getInstance().translate("send"));
        lblOutput.setText(AppContext.getInstance().translate("output"));
        rbtnManualMode.setText(AppContext.getInstance().translate("manuel"));
        digitalAutoModeRadio.setText(AppContext.getInstance().translate("auto"));
        lblOutputSet.setText(AppContext.getInstance().translate("output-set"));

        chkOutput0.setText(AppContext.getInstance().translate("digital-output") + "-0");
        chkOutput1.setText(AppContext.getInstance().translate("digital-output") + "-1");
        chkOutput2.setText(AppContext.getInstance().translate("digital-output") + "-2");
        chkOutput3.setText(AppContext.getInstance().translate("digital-output") + "-3");
        chkOutput4.setText(AppContext.getInstance().translate("digital-output") + "-4");
        chkOutput5.setText(AppContext.getInstance().translate("digital-output") + "-5");
        chkOutput6.setText(AppContext.getInstance().translate("digital-output") + "-6");
        chkOutput7.setText(AppContext.getInstance().translate("digital-output") + "-7");
        chkAllOutputs.setText(AppContext.getInstance().translate("all"));
        chkRelayOutput0.setText(AppContext.getInstance().translate("relay-output") + "-0");
        chkRelayOutput1.setText(AppContext.getInstance().translate("relay-output") + "-1");
        chkAllRelayOutputs.setText(AppContext.getInstance().translate("all"));
        btnSet.setText(AppContext.getInstance().translate("set"));

        btnLoadParameters.setText(AppContext.getInstance().translate("load-parameters"));
        btnSaveParameters.setText(AppContext.getInstance().translate("save-parameters"));
        btnBack.setText(AppContext.getInstance().translate("back"));
        btnMainPage.setText(AppContext.getInstance().translate("main-page"));
        lblWarningMessage.setText(AppContext.getInstance().translate("warning-msg"));

    }

    /**
     * Rebuilds the workstation list before loading settings. The settings therefore come from the
     * selection that refreshWorkstationList leaves, or from the application's workstation id when
     * nothing is selected.
     */
    public void updateWorkstationView() {
        refreshWorkstationList();
        getNewIoDataSettings();
        // jPanel3 is shown only when exactly one workstation is listed. With zero or several
        // workstations it stays hidden.
        if (cbWorkstationId.getItemCount() > 1) {
            jPanel3.setVisible(false);
        } else if (cbWorkstationId.getItemCount() == 1) {
            // With a single workstation it is selected explicitly, so later reads of the combo box
            // return that workstation.
            cbWorkstationId.setSelectedIndex(0);
            jPanel3.setVisible(true);
        } else {
            jPanel3.setVisible(false);
        }
    }

    /**
     * Hooks this panel's listeners onto ioClient and then clears the input fields. Each call adds
     * the listeners again.
     */
    public void registerListeners() {
        ioClient.addProtocolEventListener(protocolListener);
        ioClient.addDataTransmitEventListener(eventListener);
        clearInputFields();
    }

    /**
     * Copies the stored settings of the selected workstation into the controls and reconfigures
     * ioClient. It does nothing when the list is null or empty, or when it has no entry for the
     * selected id.
     */
    private void getNewIoDataSettings() {
        if (AppContext.panelWorkStationList != null
                && !AppContext.panelWorkStationList.isEmpty()
                && AppContext.panelWorkStationList.containsKey(getCbSelectedWorkstationId())) {
            WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
            // Any exception stops the remaining steps and is only logged. Controls set before the
            // failure keep their new values, and ioClient is then not reconfigured.
            try {
                logger.info("LifeCycleNewIO initValues for WorkstationId = {} getNewIoDataSettings = {}", getCbSelectedWorkstationId(), workStationDto.getNewIODataDto().toString());

                chkHsc1.setSelected(workStationDto.getNewIODataDto().isHsc1Counter());
                chkHsc2.setSelected(workStationDto.getNewIODataDto().isHsc2Counter());
                chkHsc3.setSelected(workStationDto.getNewIODataDto().isHsc3Counter());
                chkHsc4.setSelected(workStationDto.getNewIODataDto().isHsc4Counter());
                chkHsc5.setSelected(workStationDto.getNewIODataDto().isHsc5Counter());
                chkHsc6.setSelected(workStationDto.getNewIODataDto().isHsc6Counter());
                chkHsc7.setSelected(workStationDto.getNewIODataDto().isHsc7Counter());
                chkHsc8.setSelected(workStationDto.getNewIODataDto().isHsc8Counter());
                // The toggle text is built from the given label and the pulse edge flag, so the
                // label passed must match the counter of each button.
                updateHscToggleText(hsc1PulseEdgeToggleButton, "HSC-1", workStationDto.getNewIODataDto().isHsc1PulseEdge());
                updateHscToggleText(hsc2PulseEdgeToggleButton, "HSC-2", workStationDto.getNewIODataDto().isHsc2PulseEdge());
                updateHscToggleText(hsc3PulseEdgeToggleButton, "HSC-3", workStationDto.getNewIODataDto().isHsc3PulseEdge());
                updateHscToggleText(hsc4PulseEdgeToggleButton, "HSC-4", workStationDto.getNewIODataDto().isHsc4PulseEdge());
                updateHscToggleText(hsc5PulseEdgeToggleButton, "HSC-5", workStationDto.getNewIODataDto().isHsc5PulseEdge());
                updateHscToggleText(hsc6PulseEdgeToggleButton, "HSC-6", workStationDto.getNewIODataDto().isHsc6PulseEdge());
                updateHscToggleText(hsc7PulseEdgeToggleButton, "HSC-7", workStationDto.getNewIODataDto().isHsc7PulseEdge());
                updateHscToggleText(hsc8PulseEdgeToggleButton, "HSC-8", workStationDto.getNewIODataDto().isHsc8PulseEdge());

                counter1Spinner.setValue(workStationDto.getNewIODataDto().getHsc1Filter());
                counter2Spinner.setValue(workStationDto.getNewIODataDto().getHsc2Filter());
                counter3Spinner.setValue(workStationDto.getNewIODataDto().getHsc3Filter());
                counter4Spinner.setValue(workStationDto.getNewIODataDto().getHsc4Filter());
                counter5Spinner.setValue(workStationDto.getNewIODataDto().getHsc5Filter());
                counter6Spinner.setValue(workStationDto.getNewIODataDto().getHsc6Filter());
                counter7Spinner.setValue(workStationDto.getNewIODataDto().getHsc7Filter());
                counter8Spinner.setValue(workStationDto.getNewIODataDto().getHsc8Filter());

                i1TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI1Timeout());
                i2TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI2Timeout());
                i3TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI3Timeout());
                i4TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI4Timeout());
                i5TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI5Timeout());
                i6TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI6Timeout());
                i7TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI7Timeout());
                i0TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getI0Timeout());

                c1TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC1Timeout());
                c2TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC2Timeout());
                c3TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC3Timeout());
                c4TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC4Timeout());
                c5TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC5Timeout());
                c6TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC6Timeout());
                c7TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC7Timeout());
                c0TimeoutSpinner.setValue(workStationDto.getNewIODataDto().getC0Timeout());

                delay1Spinner.setValue(workStationDto.getNewIODataDto().getHsc1Standby());
                delay2Spinner.setValue(workStationDto.getNewIODataDto().getHsc2Standby());
                delay3Spinner.setValue(workStationDto.getNewIODataDto().getHsc3Standby());
                delay4Spinner.setValue(workStationDto.getNewIODataDto().getHsc4Standby());
                delay5Spinner.setValue(workStationDto.getNewIODataDto().getHsc5Standby());
                delay6Spinner.setValue(workStationDto.getNewIODataDto().getHsc6Standby());
                delay7Spinner.setValue(workStationDto.getNewIODataDto().getHsc7Standby());
                delay8Spinner.setValue(workStationDto.getNewIODataDto().getHsc8Standby());

                chkOutput0.setSelected(workStationDto.getNewIODataDto().isOutput0());
                chkOutput1.setSelected(workStationDto.getNewIODataDto().isOutput1());
                chkOutput2.setSelected(workStationDto.getNewIODataDto().isOutput2());
                chkOutput3.setSelected(workStationDto.getNewIODataDto().isOutput3());
                chkOutput4.setSelected(workStationDto.getNewIODataDto().isOutput4());
                chkOutput5.setSelected(workStationDto.getNewIODataDto().isOutput5());
                chkOutput6.setSelected(workStationDto.getNewIODataDto().isOutput6());
                chkOutput7.setSelected(workStationDto.getNewIODataDto().isOutput7());

                chkRelayOutput0.setSelected(workStationDto.getNewIODataDto().isRelayOutput0());
                chkRelayOutput1.setSelected(workStationDto.getNewIODataDto().isRelayOutput1());

                // The mode comes from the radio button's current state, not from the stored
                // settings.
                setDigitalAutoMode(digitalAutoModeRadio.isSelected());

                // The stored number is matched as its decimal string, for example 500 becomes
                // "500", so combo items must use that exact text to be selected.
                autoCommandRateComboBox.setSelectedItem(String.valueOf(workStationDto.getNewIODataDto().getAutoCommandRate()));

                baudRateComboBox.setSelectedItem(String.valueOf(workStationDto.getNewIODataDto().getBaudRate()));

                chkIotSendDataDynamically.setSelected(workStationDto.getNewIODataDto().isIotSendDataDynamically());
                iotSendDataIntervalSpinner.setValue(workStationDto.getNewIODataDto().getIotSendDataInterval());

                chkKeepFiltersInFlashMemory.setSelected(workStationDto.getNewIODataDto().isKeepFiltersInFlashMemory());

                // The packet size index comes from the application-wide AppSettings value, not
                // from this workstation's stored settings.
                cbStreamPacketSize.setSelectedIndex(getPacketSize());

                chkIotControlWithEnergy.setSelected(workStationDto.getNewIODataDto().isIotControlWithEnergy());
                iotControlVoltageSpinner.setValue(workStationDto.getNewIODataDto().getIotControlVoltage());
                iotControlCurrentThresholdSpinner.setValue(workStationDto.getNewIODataDto().getIotControlCurrentThreshold());

                // Both combo boxes must hold String items, or the casts throw and the catch above
                // ends the method. The values are parsed as localized decimals and then truncated
                // to int, so "2.9" becomes 2.
                int baudRate = (int) DesktopUtils.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem());
                int internal = (int) DesktopUtils.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem());

                // Serial ports are refreshed before the selected port is read. When no port ends
                // up selected, the port name stored for the workstation is used.
                refreshSerialPorts(null);
                String selectedPort = (String) cbComPort.getSelectedItem();
                if (selectedPort == null) {
                    selectedPort = workStationDto.getNewIODataDto().getPortName();
                }
                // The first argument is the auto command rate taken from its combo box. The line
                // settings are fixed at no parity, 8 data bits and one stop bit, followed by the
                // selected workstation id.
                ioClient.configure(
                        internal,
                        Parity.None, 8,
                        StopBits.One,
                        getCbSelectedWorkstationId()
                );
            } catch (Exception e) {
                logger.error("LifeCycleNewIO initValues for WorkstationId = {}", getCbSelectedWorkstationId(), e);
            }
        }
    }

    // Maps the configured IO max packet size to its index in the packet size combo box.
    private int getPacketSize() {
        int packetSize = AppSettings.getIOMaxPacketSize();
        // The combo box indexes are not in ascending size order: 38 maps to 0, 216 to 2 and 114 to
        // 3. Every other size, including unexpected ones, selects index 1.
        switch (packetSize) {
            case 38:
                return 0;
            case 114:
                return 3;
            case 216:
                return 2;
            default:
                return 1;
        }
    }

    // Workstation items are shown as "<id> - <name>"; falls back to the application's workstation id.
    private int getCbSelectedWorkstationId() {
        String selectedItem = (String) cbWorkstationId.getSelectedItem();
        if (selectedItem != null) {
            // The id is the text before the first "-", trimmed. For example, "12 - Line A" gives
            // 12, and names may contain further dashes. An item with no "-", or with no integer
            // before it, throws instead of falling back.
            return Integer.parseInt(selectedItem.substring(0, selectedItem.indexOf("-")).trim());
        }
        // This fallback applies only when nothing is selected, for example when the list is empty.
        return AppContext.getInstance().getWorkstationId();
    }
}
