package com.bellerel.desktop.listener.form;
import com.bellerel.desktop.event.FormChangeListener;
import com.bellerel.desktop.factory.AppConfig;
import com.bellerel.desktop.factory.AppState;
import com.bellerel.desktop.serial.SerialPortScanner;
import com.bellerel.desktop.listener.EventObjectListener;
import com.bellerel.desktop.listener.FormEvent;
import com.bellerel.desktop.listener.HscCommandSender;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.ProtocolEvent;
import com.bellerel.desktop.util.NumberParser;
import com.bellerel.modbus.ModbusDevice;
import com.bellerel.multidevice.MultipleIIotDevice;
import com.multi.deneme.EventBus;
import com.multi.deneme.IoLifeCycle;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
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
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LifeCycleNewIO_HSC20 extends JPanel implements IoLifeCycle {

    private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO.class);

    /**
     * Passes every event object from the device to logTransmittedBytes.
     */
    public class EventObjectForwarder implements EventObjectListener {

        @Override
        public void onEventObject(FormEvent eventObject) {
            logTransmittedBytes(eventObject);
        }
    }

    private JFrame frame;
    private FormChangeListener changeListener;
    /**
     * Device the form talks to, chosen by the configured device source
     */
    private HscCommandSender device;

    private ProtocolEventListener protocolListener;

    private EventObjectListener eventListener;

    private String decimalPattern = "######.###";
    /**
     * Shows at most three fraction digits and drops trailing zeros. For example, 12.5 gives "12.5"
     * and 1.23456 gives "1.235".
     */
    private DecimalFormat decimalFormat = new DecimalFormat(decimalPattern);
    private DefaultTableModel receiveTableModel = new DefaultTableModel();
    private DefaultTableModel sendTableModel = new DefaultTableModel();
    /**
     * Used only by the scheduled task to stamp the rows of received data.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * A single thread, so the receive and inactivity checks never run concurrently with each
     * other.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * These are received protocol events waiting to be shown. They are drained into receiveTable
     * and then cleared by the scheduled task. The copy-on-write list lets iteration run while
     * other threads add to it.
     */
    CopyOnWriteArrayList<ProtocolEvent> listeners = new CopyOnWriteArrayList<>();
    /**
     * While this is true, the idle task never stops or restarts the device.
     */
    private boolean stopRequested;

    public LifeCycleNewIO_HSC20(JFrame frame, FormChangeListener changeFormEventListener) {
        initComponents();
        this.frame = frame;
        this.changeListener = changeFormEventListener;

        // The configured device source must be one of these three. Otherwise device stays null and
        // the listener registration below throws NullPointerException.
        if (AppConfig.getInstance().getDevice().equals(AppConfig.DEVICE_SOURCE_IIOT)) {
            device = IIotDevice.getInstance();

        } else if (AppConfig.getInstance().getDevice().equals(AppConfig.DEVICE_SOURCE_MODBUS)) {
            device = ModbusDevice.getInstance();
        } else if (AppConfig.getInstance().getDevice().equals(AppConfig.DEVICE_SOURCE_MULTIPLE_IIOT)) {
            device = MultipleIIotDevice.getInstance();
        }

        // Register EventBus subscriber
        EventBus.getInstance().register(this);
        // Register protocol and event listeners on the device
        protocolListener = new ProtocolEventListenerImpl();
        eventListener = new EventObjectForwarder();
        device.addProtocolEventListener(protocolListener);
        device.addEventObjectListener(eventListener);

        receiveTable.setModel(receiveTableModel);
        receiveTableModel.addColumn("Time");
        receiveTableModel.addColumn("Receiving Data");

        ioTable.setModel(sendTableModel);
        sendTableModel.addColumn("Time");
        sendTableModel.addColumn("Send Data");

        // Populate UI defaults
        portComboBox.removeAll();
        portComboBox.setModel(new DefaultComboBoxModel<>(SerialPortScanner.getInstance().getPortMap().toArray()));
        // Starts with no port selected, so a port has to be picked explicitly.
        portComboBox.setSelectedIndex(-1);

        autoCommandRateComboBox.removeAll();
        autoCommandRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"100", "150", "200", "250", "300",
            "400", "500", "600", "700", "800", "900", "1000"}));
        // The tooltip shows the rate the device currently reports, which can differ from the
        // selected item.
        autoCommandRateComboBox.setToolTipText(device.getCommandRate(null) + "");
        // Index 11 selects "1000", the last rate.
        autoCommandRateComboBox.setSelectedIndex(11);

        baudRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"110", "300", "600", "1200", "2400", "4800",
            "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000"}));
        // Index 11 selects "115200".
        baudRateComboBox.setSelectedIndex(11);

        groupRadioButtons(autoRadioButton, manualRadioButton);
        // Standby spinners accept only 0 to 36000.
        applyRangeFormat(0, 36000, spinner1, spinner2, hsc3StandbySpinner, hsc4StandbySpinner, hsc5StandbySpinner,
                hsc6StandbySpinner, hsc7StandbySpinner, hsc8StandbySpinner);

        applyIntegerFormat(hsc1ValueSpinner, hsc2ValueSpinner, hsc3ValueSpinner, hsc4ValueSpinner, spinner48, spinner49, spinner50, spinner51,
                hsc1FilterSpinner, hsc2FilterSpinner, hsc3FilterSpinner, hsc4FilterSpinner, hsc5FilterSpinner, hsc6FilterSpinner,
                hsc7FilterSpinner, hsc8FilterSpinner, i1TimeoutSpinner, i2TimeoutSpinner, i3TimeoutSpinner, i4TimeoutSpinner,
                i5TimeoutSpinner, i6TimeoutSpinner, i7TimeoutSpinner, i0TimeoutSpinner, c0TimeoutSpinner, c1TimeoutSpinner,
                c2TimeoutSpinner, c3TimeoutSpinner, c4TimeoutSpinner, c5TimeoutSpinner, c6TimeoutSpinner, c7TimeoutSpinner);

        // Attach listeners
        attachSpinnerListeners(spinner1, spinner2, hsc3StandbySpinner, hsc4StandbySpinner, hsc5StandbySpinner, hsc6StandbySpinner,
                hsc7StandbySpinner, hsc8StandbySpinner, hsc1ValueSpinner, hsc2ValueSpinner, hsc3ValueSpinner, hsc4ValueSpinner,
                spinner48, spinner49, spinner50, spinner51, i1TimeoutSpinner, i2TimeoutSpinner, i3TimeoutSpinner, i4TimeoutSpinner,
                i5TimeoutSpinner, i6TimeoutSpinner, i7TimeoutSpinner, i0TimeoutSpinner, hsc1FilterSpinner,
                hsc2FilterSpinner, hsc3FilterSpinner, hsc4FilterSpinner, hsc5FilterSpinner, hsc6FilterSpinner, hsc7FilterSpinner, hsc8FilterSpinner,
                c0TimeoutSpinner, c1TimeoutSpinner, c2TimeoutSpinner, c3TimeoutSpinner, c4TimeoutSpinner, c5TimeoutSpinner, c6TimeoutSpinner, c7TimeoutSpinner);

        initValues();
        refreshTexts();
        // The default of 500 is kept only if parsing fails. A missing property falls back to
        // "200", and a non-integer value is printed and ignored.
        long delay = 500;
        try {
            delay = Integer.parseInt(AppConfig.getInstance().getProperty("newio.data.receive.delay", "200") + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured as an effectively final copy so the anonymous task can use it.
        long finalDelay = delay;
        // Moves received events into the table; after long inactivity resets USB storage and restarts the device
        scheduler.scheduleWithFixedDelay(new Runnable() {
            // This property is read only once, when the task is created. Changing the property
            // later has no effect on this panel.
            final long activeWindowMillis = Integer.parseInt(AppConfig.getInstance().getProperty("newio.data.receive.active", "8000") + "");

            @Override
            public void run() {
                if (!listeners.isEmpty()) {
                    // This iterator is a snapshot of the list. Events added while it is being
                    // walked are not in it.
                    Iterator<ProtocolEvent> iterator = listeners.iterator();
                    // The table is emptied only when it holds more than 100 rows before a batch is
                    // added, so a large batch can still push it past 100.
                    if (receiveTable.getRowCount() > 100) {
                        receiveTableModel.getDataVector().clear();
                        ((DefaultTableModel) receiveTable.getModel()).fireTableDataChanged();

                    }
                    while (iterator.hasNext()) {
                        ProtocolEvent s = iterator.next();
                        String d1 = timeFormat.format(s.getDate());
                        // Each row is inserted at the top, so the newest rows come first. Within
                        // one batch, later events end up above earlier ones.
                        receiveTableModel.insertRow(0, new Object[]{d1, s.getfReceivedMessage()});
                    }
                    listeners.clear();
                } else {
                    logger.debug("data receive list is empty");
                    logger.debug("New IO listener ISRUNNING {}", device.isRunning());
                    // The idle counter grows by finalDelay on each tick with no new events, so it
                    // approximates idle time in milliseconds. Time spent inside run() is not
                    // counted, so the real idle time is somewhat longer. With a delay of 200, the
                    // counter reaches 8000 after 40 idle ticks, which is not above the default
                    // window of 8000; the 41st tick reaches 8200 and marks the stream inactive.
                    long val = device.getLastActiveTime(null).addAndGet(finalDelay);
                    if (val > activeWindowMillis) {
                        AppState.getInstance().getMainFrame().setStreamActive(false);
                    }

                    // Once a stop has been requested, the counter is zeroed on every idle tick, so
                    // the restart branch is never reached.
                    if (!stopRequested) {
                        // In manual counting mode, if no employee has an HSC channel, the device
                        // is never restarted. The counter is zeroed so it does not keep growing
                        // while the mode lasts.
                        if (AppState.getInstance().isManuelCountingMode()) {
                            if (AppState.getInstance().getEmployeeList().stream().noneMatch(item -> item.getHscChannel() != null)) {
                                device.getLastActiveTime(null).set(0);
                                return;
                            }
                        }
                        logger.debug("New IO is not stopped manually");
                        // This property is read again on every idle tick, so a changed value
                        // applies without restarting the panel. A value that is not an integer
                        // throws here and ends the scheduled task.
                        long maxInternal = Integer.parseInt(AppConfig.getInstance().getProperty("newio.data.receive.maxInternal", "60000") + "");

                        // The restart threshold is compared with >=, while the stream window above
                        // uses a strict >. With the defaults of 200 and 60000, the device is
                        // restarted after 300 consecutive idle ticks.
                        if (val >= maxInternal) {
                            Set<String> portList = SerialPortScanner.getInstance().scanPorts();
                            logger.info("USB UDEV RESETED STARTED ................");
                            // The usb-storage module is reloaded only when no scanned port name
                            // contains "ttyUSB". The stop and start below run in either case.
                            if (!portList.stream().anyMatch(k -> k.contains("ttyUSB"))) {
                                Runtime run = Runtime.getRuntime();
                                Process p = null;
                                String cmd = "sudo modprobe -r usb-storage"; // command need to be executed
                                String cmd2 = "sudo modprobe usb-storage"; // command need to be executed
                                try {
                                    // Both commands run through sudo, which must not prompt for a
                                    // password here. Because p is reassigned, waitFor and destroy
                                    // apply to the second process only.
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

                            // The device is stopped before the restart, so start receives it in a
                            // stopped state.
                            device.stop();
                            try {
                                // The rate is parsed from the selected combo item. When nothing is
                                // selected, String.valueOf produces "null", which fails to parse,
                                // and the error is logged below.
                                device.start((int) NumberParser.parse(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
                            } catch (Exception ex) {
                                logger.error("btn_startActionPerformed  ", ex);

                            }

                            logger.info("NEW IO stop and start io Device command sent after {} time inactivity", val);
                            // The counter is zeroed even when start failed, so the next attempt
                            // comes only after another full maxInternal of idle ticks.
                            device.getLastActiveTime(null).set(0);
                        }
                    } else {
                        device.getLastActiveTime(null).set(0);
                    }
                }
            }
        }, 5000, delay, TimeUnit.MILLISECONDS);
    }

    // <editor-fold defaultstate="collapsed" desc="Initialization Panel Elements">
    private void applyIntegerFormat(JSpinner... spinners) {
        // Sets non-negative integer spinners starting at 10 with no upper bound beyond
        // Integer.MAX_VALUE. Invalid keystrokes are rejected while typing. All the spinners share
        // one formatter instance.
        NumberFormat longFormat = NumberFormat.getIntegerInstance();
        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        numberFormatter.setAllowsInvalid(false);
        numberFormatter.setMinimum(0);

        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
            spinner.setModel(new javax.swing.SpinnerNumberModel(10, 0, Integer.MAX_VALUE, 1));
        }
    }

    /**
     * Sets a spinner range, and out-of-range or non-numeric typing is rejected as it happens. The
     * initial value of 10 must lie within min..max, otherwise SpinnerNumberModel throws
     * IllegalArgumentException.
     */
    private void applyRangeFormat(int min, int max, JSpinner... spinners) {
        NumberFormat longFormat = NumberFormat.getIntegerInstance();
        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        numberFormatter.setAllowsInvalid(false);
        numberFormatter.setMinimum(min);
        numberFormatter.setMaximum(max);
        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory((new DefaultFormatterFactory(
                    numberFormatter)));
            spinner.setModel(new javax.swing.SpinnerNumberModel(10, min, max, 1));
        }

    }

    /**
     * Called for each protocol event. It logs the event, then passes it to displayProtocolEvent
     * and addProtocolEvent in that order.
     */
    public class ProtocolEventListenerImpl implements ProtocolEventListener {
        @Override
        public void onAddProtocolEvent(ProtocolEvent event) {
            logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);
            displayProtocolEvent(event);
            addProtocolEvent(event);
        }
    }
    // </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Generated Code">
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
    private JButton button58;
    private JButton button59;
    private JButton button60;
    private JButton button61;
    private JButton button62;
    private JButton button63;
    private JComboBox<String> baudRateComboBox;
    private JComboBox portComboBox;
    private JComboBox autoCommandRateComboBox;

    private JCheckBox hsc1CounterCheckBox;
    private JCheckBox hsc10CounterCheckBox;
    private JCheckBox hsc11CounterCheckBox;
    private JCheckBox hsc12CounterCheckBox;
    private JCheckBox hsc13CounterCheckBox;
    private JCheckBox hsc14CounterCheckBox;
    private JCheckBox hsc15CounterCheckBox;
    private JCheckBox hsc16CounterCheckBox;
    private JCheckBox hsc17CounterCheckBox;
    private JCheckBox hsc18CounterCheckBox;
    private JCheckBox hsc19CounterCheckBox;
    private JCheckBox hsc2CounterCheckBox;
    private JCheckBox hsc20CounterCheckBox;
    private JCheckBox hsc3CounterCheckBox;
    private JCheckBox hsc4CounterCheckBox;
    private JCheckBox hsc5CounterCheckBox;
    private JCheckBox hsc6CounterCheckBox;
    private JCheckBox hsc7CounterCheckBox;
    private JCheckBox hsc8CounterCheckBox;
    private JCheckBox hsc9CounterCheckBox;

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

    private JToggleButton hsc1PulseEdgeToggle;
    private JToggleButton hsc2PulseEdgeToggle;
    private JToggleButton hsc3PulseEdgeToggle;
    private JToggleButton hsc4PulseEdgeToggle;
    private JToggleButton hsc5PulseEdgeToggle;
    private JToggleButton hsc6PulseEdgeToggle;
    private JToggleButton hsc7PulseEdgeToggle;
    private JToggleButton hsc8PulseEdgeToggle;

    private JLabel autoQueryFrequencyLabel;
    private JLabel input4Label;
    private JLabel digitalOutputLabel;
    private JLabel label4;
    private JLabel comPortLabel;
    private JLabel label6;
    private JLabel label7;
    private JLabel label8;
    private JLabel label9;
    private JLabel label10;
    private JLabel label11;

    private JLabel label12;
    private JLabel input1Label;
    private JLabel input2Label;
    private JLabel input3Label;

    private JLabel label16;

    private JLabel label17;

    private JLabel label18;

    private JLabel label19;

    private JLabel intervalNoteLabel;
    private JLabel label21;
    private JLabel input5Label;
    private JLabel label23;
    private JLabel label24;
    private JLabel label25;
    private JLabel label26;
    private JLabel input6Label;
    private JLabel input7Label;
    private JLabel label29;
    private JLabel label30;
    private JLabel input0Label;
    private JPanel panel1;
    private JPanel hscValuePanel;
    private JPanel outputPanel;

    private JScrollPane receivedScroll;
    private JScrollPane scrollPane2;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JSeparator separator5;
    private JSeparator separator6;
    private JLabel baudRateLabel;
    private JLabel cycleTimeoutTitleLabel;
    private JLabel cycle0Label;
    private JLabel cycle1Label;
    private JLabel cycle2Label;
    private JLabel cycle3Label;
    private JLabel cycle4Label;
    private JLabel cycle5Label;
    private JLabel cycle6Label;
    private JLabel cycle7Label;
    private JLabel hsc1FilterLabel;
    private JLabel hsc2FilterLabel;
    private JLabel hsc3FilterLabel;
    private JLabel hsc4FilterLabel;
    private JLabel hsc5FilterLabel;
    private JLabel hsc6FilterLabel;
    private JLabel hsc7FilterLabel;
    private JLabel hsc8FilterLabel;
    private JLabel filteringTitleLabel;
    private JLabel label51;
    private JLabel hsc1StandbyLabel;
    private JLabel hsc2StandbyLabel;
    private JLabel hsc3StandbyLabel;
    private JLabel hsc4StandbyLabel;
    private JLabel hsc5StandbyLabel;
    private JLabel hsc6StandbyLabel;
    private JLabel hsc7StandbyLabel;
    private JLabel hsc8StandbyLabel;
    private JLabel label60;
    private JLabel hsc1HeaderLabel;
    private JLabel label62;
    private JLabel label63;
    private JLabel label64;
    private JLabel label65;
    private JLabel label66;
    private JLabel label67;
    private JLabel label68;
    private JLabel label69;
    private JLabel label70;
    private JLabel label71;
    private JLabel hscLabel2;
    private JLabel label73;
    private JLabel hscLabel3;
    private JLabel hscLabel4;
    private JLabel hscLabel5;
    private JLabel hscLabel6;
    private JLabel hscLabel7;
    private JLabel hscLabel8;
    private JLabel label80;
    private JLabel inputTimeoutTitleLabel;
    private JLabel inputTimeoutLabel0;
    private JLabel inputTimeoutLabel1;
    private JLabel inputTimeoutLabel2;
    private JLabel inputTimeoutLabel3;
    private JLabel inputTimeoutLabel4;
    private JLabel inputTimeoutLabel5;
    private JLabel inputTimeoutLabel6;
    private JLabel inputTimeoutLabel7;
    private JLabel hscValueLabel1;
    private JLabel label91;
    private JLabel label92;
    private JLabel label93;
    private JLabel label94;
    private JLabel label95;
    private JLabel label96;
    private JLabel label97;
    private JLabel label98;
    private JLabel label99;
    private JLabel label100;
    private JLabel hscValueLabel2;
    private JLabel label102;
    private JLabel hscValueLabel3;
    private JLabel hscValueLabel4;
    private JLabel hscValueLabel5;
    private JLabel hscValueLabel6;
    private JLabel hscValueLabel7;
    private JLabel hscValueLabel8;
    private JLabel label109;
    private JLabel label110;
    private JTable receiveTable;
    private JTable ioTable;
    private JSpinner spinner1;
    private JSpinner spinner2;
    private JSpinner hsc3StandbySpinner;
    private JSpinner hsc4StandbySpinner;
    private JSpinner hsc5StandbySpinner;
    private JSpinner hsc6StandbySpinner;
    private JSpinner hsc7StandbySpinner;
    private JSpinner hsc8StandbySpinner;
    private JSpinner hsc1FilterSpinner;
    private JSpinner hsc2FilterSpinner;
    private JSpinner hsc3FilterSpinner;
    private JSpinner hsc4FilterSpinner;
    private JSpinner hsc5FilterSpinner;
    private JSpinner hsc6FilterSpinner;
    private JSpinner hsc7FilterSpinner;
    private JSpinner hsc8FilterSpinner;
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

    private JSpinner hsc1ValueSpinner;
    private JSpinner spinner34;
    private JSpinner spinner35;
    private JSpinner spinner36;
    private JSpinner spinner37;
    private JSpinner spinner38;
    private JSpinner spinner39;
    private JSpinner spinner40;
    private JSpinner hscOptionSpinner;
    private JSpinner spinner42;
    private JSpinner spinner43;
    private JSpinner hsc2ValueSpinner;
    private JSpinner spinner45;
    private JSpinner hsc3ValueSpinner;
    private JSpinner hsc4ValueSpinner;
    private JSpinner spinner48;
    private JSpinner spinner49;
    private JSpinner spinner50;
    private JSpinner spinner51;
    private JSpinner spinner52;

    private JPanel panel4;
    private JPanel panel5;
    private JPanel panel6;
    private JPanel panel7;
    private JPanel panel8;

    private JRadioButton autoRadioButton;
    private JRadioButton manualRadioButton;
    private JTabbedPane tabbedPane;

    private JTextField hsc1OldValueField;
    private JTextField hsc10ValueField;
    private JTextField hsc11ValueField;
    private JTextField hsc12ValueField;
    private JTextField hsc13ValueField;
    private JTextField hsc14ValueField;
    private JTextField hsc15ValueField;
    private JTextField hsc16ValueField;
    private JTextField hsc17ValueField;
    private JTextField hsc18ValueField;
    private JTextField hsc19ValueField;
    private JTextField hsc1PinField;
    private JTextField hsc2OldValueField;
    private JTextField hsc20ValueField;
    private JTextField hsc2PinField;
    private JTextField hsc3OldValueField;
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
    private JTextField hsc9ValueField;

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
    //</editor-fold>

}
