package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.port.PortRegistry;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.serial.IoDeviceListener;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import java.awt.Container;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HscSettingsPanel extends JPanel implements Refreshable {

    /**
     * Receives IO protocol events, records the latest one per device and shows it in this panel.
     */
    public class CycleIoEventListener implements ProtocolEventListener {

        @Override
        public void onProtocolEvent(IoEvent event) {
            // Events without a datagram are ignored entirely. They are neither stored nor shown
            // nor logged.
            if (event.getfPDatagram() != null) {
                HscSettingsPanel.logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);

                Integer deviceId = event.getDeviceId();
                // put replaces any earlier event for the same device, so the map holds only the
                // latest event per device id.
                eventsByDeviceId.put(deviceId, event);

                // Only the selected workstation's event updates the detail view. Every event with
                // a datagram is appended to the cycle log below.
                if (event.getDeviceId() == getCbSelectedWorkstationId()) {
                    showProtocolEvent(event);
                }
                appendCycleEvents(event);
            }
        }
    }

    /**
     * Forwards each data transmit event to the message table.
     */
    public class EventObjectListener implements DataTransmitEventListener {

        @Override
        public void onEventObject(DataTransmitEvent eventObject) {
            appendMessage(eventObject);
        }
    }


    private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);

    private final JFrame parentFrame;
    private final FormEventListener changeFormListener;
    private DeviceCommands ioClient;


    private final ProtocolEventListener protocolListener;
    private final DataTransmitEventListener eventListener;
    private final String decimalPattern = "######.###";
    /**
     * Up to three fraction digits with no trailing zeros and no forced leading zero. For example,
     * 12.5 formats as "12.5", 1.23456 as "1.235" and 0.5 as ".5".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat(
            decimalPattern);


    private final DefaultTableModel cycleTableModel = new DefaultTableModel();
    private final DefaultTableModel messageTableModel = new DefaultTableModel();

    /**
     * Timestamps carry milliseconds, e.g. "yyyy-MM-dd HH:mm:ss.SSS" gives a value ending in
     * ".123".
     */
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    private boolean manualMode = false;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    CopyOnWriteArrayList<IoEvent> eventQueue = new CopyOnWriteArrayList<>();

    /**
     * Keyed by device id and holds at most one event per device.
     */
    private final HashMap<Integer, IoEvent> eventsByDeviceId = new HashMap<>();

    private JButton btnAnalog;
    private JButton btnBack;
    private JButton actionButton1;
    private JButton refreshButton;
    private JButton actionButton2;
    private JButton actionButton3;
    private JButton actionButton4;
    private JButton actionButton5;
    private JButton actionButton6;
    private JButton actionButton7;
    private JButton actionButton8;
    private JButton actionButton9;
    private JButton actionButton10;
    private JButton actionButton11;
    private JButton actionButton12;
    private JButton actionButton13;
    private JButton actionButton14;
    private JButton actionButton15;
    private JButton actionButton16;
    private JButton actionButton17;
    private JButton actionButton18;
    private JButton actionButton19;
    private JButton actionButton20;
    private JButton actionButton21;
    private JButton actionButton22;
    private JButton actionButton23;
    private JButton actionButton24;
    private JButton actionButton25;
    private JButton actionButton26;
    private JButton actionButton27;
    private JButton actionButton28;
    private JButton actionButton29;
    private JButton actionButton30;
    private JButton actionButton31;
    private JButton actionButton32;
    private JButton actionButton33;
    private JButton actionButton34;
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
    private JButton hscOption8Button;
    private JButton btnLoadParameters;
    private JButton btnMainPage;
    private JButton btnPause;
    private JButton hsc4EdgeButton;
    private JButton hsc5EdgeButton;
    private JButton hsc6EdgeButton;
    private JButton btnSaveParameters;
    private JButton btnSendOne;
    private JButton btnSendCmd33;
    private JButton btnSendCmd34;
    private JButton btnSendCmd35;
    private JButton btnSendCmd36;
    private JButton btnSendCmd37;
    private JButton btnSendCmd38;
    private JButton btnSendCmd39;
    private JButton btnSendCmd40;
    private JButton btnSet;
    public JToggleButton btnShowStreamData;
    private JButton btnStart;
    private JButton btnStop;
    private JButton delay5Button;
    private JButton delay6Button;
    private JButton delay7Button;
    private JButton delay8Button;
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
    private JCheckBox checkBox1;
    private JCheckBox checkBox2;
    private JCheckBox checkBox3;
    private JCheckBox checkBox4;
    private JCheckBox checkBox5;
    private JCheckBox checkBox6;
    private JCheckBox checkBox7;
    private JCheckBox checkBox8;
    private JToggleButton hsc1PulseEdgeToggleButton;
    private JToggleButton hsc2PulseEdgeToggleButton;
    private JToggleButton hsc3PulseEdgeToggleButton;
    private JToggleButton hsc4PulseEdgeToggleButton;
    private JToggleButton hsc5PulseEdgeToggleButton;
    private JToggleButton hsc6PulseEdgeToggleButton;
    private JToggleButton hsc7PulseEdgeToggleButton;
    private JToggleButton hsc8PulseEdgeToggleButton;
    private JLabel lblAutoQueryFrequency;
    private JLabel label1;
    private JLabel lblOutputSet;
    private JLabel label2;
    private JLabel lblComPort;
    private JLabel label3;
    private JLabel label4;
    private JLabel label5;
    private JLabel label6;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;
    private JLabel label12;
    private JLabel label13;
    private JLabel label14;
    private JLabel label15;
    private JLabel label16;
    private JLabel label17;
    private JLabel label18;
    private JLabel label19;
    private JLabel label20;
    private JLabel label21;
    private JLabel label22;
    private JLabel label23;
    private JLabel label24;
    private JLabel label25;
    private JLabel label26;
    private JLabel label27;
    private JLabel label28;
    private JLabel label29;
    private JPanel pnlTop;
    private JPanel pnlHscStatus;
    public JPanel jPanel3;
    private JScrollPane scrollReceived;
    private JScrollPane scrollSent;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JSeparator separator5;
    private JSeparator separator6;
    private JSeparator separator7;
    private JSeparator separator8;
    private JSeparator separator9;
    private JSeparator separator10;
    private JLabel label30;
    private JLabel label31;
    private JLabel label32;
    private JLabel lblCycleTimeout;
    private JLabel lblCycleInput0;
    private JLabel lblCycleInput1;
    private JLabel lblCycleInput2;
    private JLabel lblCycleInput3;
    private JLabel lblCycleInput4;
    private JLabel lblCycleInput5;
    private JLabel lblCycleInput6;
    private JLabel lblCycleInput7;
    private JLabel label34;
    private JLabel label35;
    private JLabel label36;
    private JLabel label37;
    private JLabel label38;
    private JLabel label39;
    private JLabel label40;
    private JLabel label41;
    private JLabel lblHscFilter;
    private JLabel label43;
    private JLabel label44;
    private JLabel label45;
    private JLabel label46;
    private JLabel label47;
    private JLabel label48;
    private JLabel label49;
    private JLabel label50;
    private JLabel lblHsc1;
    private JLabel lblHsc2;
    private JLabel lblHsc3;
    private JLabel lblHsc4;
    private JLabel lblHsc5;
    private JLabel lblHsc6;
    private JLabel lblHsc7;
    private JLabel lblHsc8;
    private JLabel label51;
    private JLabel label52;
    private JLabel lblInputTimeout;
    private JLabel lblInput0Timeout;
    private JLabel lblInput1Timeout;
    private JLabel lblInput2Timeout;
    private JLabel lblInput3Timeout;
    private JLabel lblInput4Timeout;
    private JLabel lblInput5Timeout;
    private JLabel lblInput6Timeout;
    private JLabel lblInput7Timeout;
    private JLabel label54;
    private JLabel label55;
    private JLabel label56;
    private JLabel label57;
    private JLabel label58;
    private JLabel label59;
    private JLabel label60;
    private JLabel label61;
    private JLabel label62;
    private JLabel label63;
    private JLabel label64;
    private JLabel label65;
    private JLabel lblOutput;
    private JLabel lblPacketSize;
    private JLabel label67;
    private JLabel label68;
    private JLabel lblWarningMessage;
    private JLabel label69;
    private JLabel lblDeviceId;
    private JLabel label70;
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
    private JSpinner hsc1ValueSpinner;
    private JSpinner hsc2ValueSpinner;
    private JSpinner hsc3ValueSpinner;
    private JSpinner hsc4ValueSpinner;
    private JSpinner hsc5ValueSpinner;
    private JSpinner hsc6ValueSpinner;
    private JSpinner hsc7ValueSpinner;
    private JSpinner hsc8ValueSpinner;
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
    private JPanel pnlAdvanced;
    private JPanel pnlCycleTimeout;
    private JPanel pnlFiltering;
    private JPanel pnlStandby;
    private JPanel pnlHscValue;
    private JPanel pnlAlternativeControl;
    private JPanel pnlInputTimeout;
    private JPanel pnlOutput;
    private JRadioButton digitalAutoModeRadio;
    private JRadioButton rbtnManualMode;
    private JSpinner iotControlCurrentThresholdSpinner;
    private JSpinner iotSendDataIntervalSpinner;
    private JSpinner iotControlVoltageSpinner;
    private JTabbedPane tabbedPane;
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
    public JTextField txtFldCycleTimeout;
    private JTextField deviceIdField;
    public JTextField txtFldHscFilter;
    public JTextField txtFldInputTimeout;
    public JTextField txtFldIoControl;
    private JTextField packetSizeField;
    public JTextField txtFldStandby;

    public HscSettingsPanel(JFrame parentFrame, FormEventListener changeFormEventListener) {
        initComponents();
        this.parentFrame = parentFrame;
        changeFormListener = changeFormEventListener;
        // Registering with LanguageManager lets translations be reapplied through refresh().
        LanguageManager.getInstance().register(this);
        protocolListener = new CycleIoEventListener();
        eventListener = new EventObjectListener();
        // The legacy setting decides which DeviceCommands implementation serves all later start,
        // stop, rate and inactivity calls.
        if (AppSettings.getInstance().isIotDeviceVersionLegacy()) {
            // ioClient must be assigned before initFormDefaults(), which reads
            // ioClient.getDataRate for the rate tooltip.
            ioClient = IoDeviceListener.getInstance();
        } else {
            ioClient = ProtocolDataSetService.getInstance();
        }
        // The combo is filled with a single entry, "<id> - <name>", built from the context's
        // workstation rather than from a list.
        String value = String.valueOf(AppContext.getInstance().getWorkstationId());
        cbWorkstationId.setModel(new DefaultComboBoxModel<>(new String[]{value + " - "
                + AppContext.getInstance().getWorkstationName()}));
        initFormDefaults();
        updateWorkstationView();
        applyTranslations();
        // The watchdog period and the counter increment are both 30000 ms. In manual counting mode
        // no watchdog is scheduled at all.
        long delay = 30000L;
        if (!AppContext.getInstance().isManuelCountingMode()) {
            scheduleStreamCheck(delay, delay);
        }
    }

    // Periodically checks for IO inactivity and restarts the device (resetting USB storage first if no ttyUSB port is present)
    private void scheduleStreamCheck(long finalDelay, long delay) {
        // The first run comes 60000 ms after scheduling, then delay ms after each run ends. The
        // scheduler has a single thread, so runs never overlap.
        scheduler.scheduleWithFixedDelay(() -> {
            try {
                // The check runs only when the context's workstation is listed in
                // panelWorkStationList and that entry reports getIiotCardAvailable() as false.
                // Otherwise the tick does nothing and the counter is left untouched.
                if (AppContext.panelWorkStationList.containsKey(AppContext.getInstance().getWorkstationId()) && !AppContext.panelWorkStationList.get(AppContext.getInstance().getWorkstationId()).getIiotCardAvailable()) {
                    // Each tick adds finalDelay to the inactivity counter of the selected
                    // workstation. With the constructor's 30000 ms, a silent device reads 30000 at
                    // the first run (60 s), 60000 at 90 s and 90000 at 120 s, which meets the
                    // default limit below, if nothing lowers the counter in between.
                    long val = ioClient.getInactivityTime(getCbSelectedWorkstationId()).addAndGet(finalDelay);
                    // While manualMode is true the counter is held at zero instead of growing.
                    // Leaving manual mode therefore starts a fresh inactivity window rather than
                    // triggering an immediate restart.
                    if (!manualMode) {
                        logger.trace("checkIIotStreamAndFillDataStreamTable checking usb communication");
                        // The limit is delay plus the configured property, e.g. 30000 + 60000 =
                        // 90000 ms. A non-numeric property value throws NumberFormatException,
                        // which is caught below, so that tick is skipped and later ticks still
                        // run.
                        long maxInternal = delay + Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.maxInternal", "60000"));
                        // A restart happens either when the client reports no connection or when
                        // the accumulated silence reaches the limit, whichever comes first.
                        if (!ioClient.getConnected() || val >= maxInternal) {

                            Set<String> portList = PortRegistry.getInstance().getPortNames();
                            logger.info("USB UDEV RESETED STARTED ................");
                            // The usb-storage module is removed and reloaded only when no known
                            // port name contains "ttyUSB". With such a port present, only the
                            // stop/start below is done.
                            boolean val1 = portList.stream().anyMatch((k)-> k.contains("ttyUSB"));
                            if (!val1) {
                                Runtime run = Runtime.getRuntime();
                                Process p = null;
                                String cmd = "sudo modprobe -r usb-storage";
                                String cmd2 = "sudo modprobe usb-storage";
                                try {
                                    p = run.exec(cmd);
                                    p = run.exec(cmd2);
                                    p.getErrorStream();
                                    p.waitFor();
                                    logger.info("USB UDEV RESETED FINISHED ................");
                                } catch (IOException | InterruptedException e) {
                                    e.printStackTrace();
                                    logger.error("USB UDEV ERROR1................", e);
                                } finally {
                                    if (p != null) {
                                        p.destroy();
                                    }
                                }
                            }


                            // The device is always stopped before it is restarted. The start rate
                            // comes from the auto command rate combo: "1000" parses to 1000, and a
                            // fractional localized value is truncated by the int cast.
                            ioClient.stopDevice();
                            try {
                                ioClient.startDevice((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
                            } catch (Exception ex) {
                                logger.error("btn_startActionPerformed  ", ex);
                            }
                            logger.trace("NEW IO stop and start io Device command sent after {} time inactivity", val);
                            // Zeroing after a restart means a further restart needs another
                            // complete silence window, not just one more tick.
                            ioClient.getInactivityTime(getCbSelectedWorkstationId()).set(0);
                        }

                    } else {
                        ioClient.getInactivityTime(getCbSelectedWorkstationId()).set(0);
                    }
                }
            } catch (NumberFormatException e) {
                logger.error("checkIIotStreamAndFillDataStreamTable error e: {}", e.getMessage());
                e.printStackTrace();
            }

        }, 60000, delay, TimeUnit.MILLISECONDS);
    }

    private void initFormDefaults() {
        tblReceived.setModel(cycleTableModel);

        // The received table shows cycle events and the sent table shows outgoing messages. Both
        // use the same Time / Workstation Id / data layout.
        cycleTableModel.addColumn("Time");
        cycleTableModel.addColumn("Workstation Id");
        cycleTableModel.addColumn("Receiving Data");


        tblSent.setModel(messageTableModel);
        messageTableModel.addColumn("Time");
        messageTableModel.addColumn("Workstation Id");
        messageTableModel.addColumn("Send Data");

        // Columns must be added before their widths are set, because getColumn(2) requires the
        // three columns added above.
        tblReceived.getColumnModel().getColumn(0).setPreferredWidth(120);
        tblReceived.getColumnModel().getColumn(1).setPreferredWidth(30);
        tblReceived.getColumnModel().getColumn(2).setPreferredWidth(490);

        tblSent.getColumnModel().getColumn(0).setPreferredWidth(120);
        tblSent.getColumnModel().getColumn(1).setPreferredWidth(30);
        tblSent.getColumnModel().getColumn(2).setPreferredWidth(490);

        cbComPort.removeAll();
        cbComPort.setModel(new DefaultComboBoxModel<>(PortRegistry.getInstance().getPortMap().toArray()));
        // Index -1 leaves no port preselected, so a port has to be chosen explicitly.
        cbComPort.setSelectedIndex(-1);
        autoCommandRateComboBox.removeAll();
        autoCommandRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{
                "100", "150", "200", "250", "300", "400", "500", "600", "700", "800", "900", "1000"}));
        // The tooltip shows the current data rate for the selected workstation when the form is
        // built. It is not updated when the rate changes later.
        autoCommandRateComboBox.setToolTipText("" + ioClient.getDataRate(getCbSelectedWorkstationId()));
        // Index 11 is "1000", the last of the twelve rates. This is also the value the watchdog
        // restarts the device with unless the user changes it.
        autoCommandRateComboBox.setSelectedIndex(11);

        baudRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{
                "110", "300", "600", "1200", "2400", "4800", "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000"}));
        // Index 11 selects "115200".
        baudRateComboBox.setSelectedIndex(11);
        //auto manual mode radio buttons
        groupRadioButtons(digitalAutoModeRadio, rbtnManualMode);

        //delay custom spinners with number range
        setupRangedSpinners(0, 36000,
                delay1Spinner, delay2Spinner, delay3Spinner, delay4Spinner,
                delay5Spinner, delay6Spinner, delay7Spinner, delay8Spinner);
        //numeric number spinner mask
        setupIntegerSpinners(hsc1ValueSpinner, hsc2ValueSpinner, hsc3ValueSpinner, hsc4ValueSpinner,
                hsc5ValueSpinner, hsc6ValueSpinner, hsc7ValueSpinner, hsc8ValueSpinner,
                counter1Spinner, counter2Spinner, counter3Spinner, counter4Spinner,
                counter5Spinner, counter6Spinner, counter7Spinner, counter8Spinner,
                i1TimeoutSpinner, i2TimeoutSpinner, i3TimeoutSpinner, i4TimeoutSpinner,
                i5TimeoutSpinner, i6TimeoutSpinner, i7TimeoutSpinner, i0TimeoutSpinner,
                c0TimeoutSpinner, c1TimeoutSpinner, c2TimeoutSpinner, c3TimeoutSpinner,
                c4TimeoutSpinner, c5TimeoutSpinner, c6TimeoutSpinner, c7TimeoutSpinner,
                iotSendDataIntervalSpinner);
        //adding listeners to spinners fields
        addSpinnerListeners(
                delay1Spinner, delay2Spinner, delay3Spinner, delay4Spinner,
                delay5Spinner, delay6Spinner, delay7Spinner, delay8Spinner,
                hsc1ValueSpinner, hsc2ValueSpinner, hsc3ValueSpinner, hsc4ValueSpinner,
                hsc5ValueSpinner, hsc6ValueSpinner, hsc7ValueSpinner, hsc8ValueSpinner,
                i1TimeoutSpinner, i2TimeoutSpinner, i3TimeoutSpinner, i4TimeoutSpinner,
                i5TimeoutSpinner, i6TimeoutSpinner, i7TimeoutSpinner, i0TimeoutSpinner,
                counter1Spinner, counter2Spinner, counter3Spinner, counter4Spinner,
                counter5Spinner, counter6Spinner, counter7Spinner, counter8Spinner,
                c0TimeoutSpinner, c1TimeoutSpinner, c2TimeoutSpinner, c3TimeoutSpinner,
                c4TimeoutSpinner, c5TimeoutSpinner, c6TimeoutSpinner, c7TimeoutSpinner,
                iotSendDataIntervalSpinner
        );
    }

    /**
     * Each spinner accepts whole numbers from 0 to Integer.MAX_VALUE in steps of 1. The formatter
     * rejects invalid keystrokes and one formatter instance is shared by all spinners passed in.
     */
    private void setupIntegerSpinners(JSpinner... spinners) {
        NumberFormat longFormat = NumberFormat.getIntegerInstance();

        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        numberFormatter.setAllowsInvalid(false);
        numberFormatter.setMinimum(0);

        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
            spinner.setModel(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
        }
    }

    /**
     * Like setupIntegerSpinners but bounded on both sides. The delay spinners use 0..36000, with 0
     * as the initial value.
     */
    private void setupRangedSpinners(int min, int max, JSpinner... spinners) {
        NumberFormat longFormat = NumberFormat.getIntegerInstance();

        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        numberFormatter.setAllowsInvalid(false);
        numberFormatter.setMinimum(min);
        numberFormatter.setMaximum(max);

        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
            spinner.setModel(new SpinnerNumberModel(0, min, max, 1));
        }
    }


    private void addSpinnerListeners(JSpinner... spinners) {
        // One action listener and one mouse adapter are shared by the text fields of every spinner
        // passed in.
        NumericFieldActionListener actionListener = new NumericFieldActionListener(parentFrame, true);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(parentFrame, true);

        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addActionListener(actionListener);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addMouseListener(mouseAdapter);
        }
    }

    /**
     * Putting both buttons in one ButtonGroup makes them mutually exclusive: selecting one clears
     * the other.
     */
    private void groupRadioButtons(JRadioButton rbtn_hsc1Falling, JRadioButton rbtn_hsc1Rising) {
        ButtonGroup group = new ButtonGroup();
        group.add(rbtn_hsc1Falling);
        group.add(rbtn_hsc1Rising);
    }

    /**
     * Refreshing only reapplies translations. Field values and tables are left as they are.
     */
    @Override
    public void refresh() {
        applyTranslations();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

}
