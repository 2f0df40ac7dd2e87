/*
 * Drives a screen that edits the IO settings of one chosen workstation and also talks to that
 * workstation's counter device live. The constructor builds the widgets and picks the device
 * client from the legacy flag. It then fills the combo boxes and spinners, loads the stored
 * settings and, outside manual counting mode, starts a background check that restarts the device
 * after a stretch without data. Protocol and transmit events arrive through two inner listeners
 * that registerListeners attaches and postFormEvent detaches; they are drawn on the event thread
 * into the status fields and two history tables. Most buttons send one command at once through
 * ioClient or DeviceManager, while Save Parameters copies every control into the shared
 * workstation DTO and pushes it to the web service.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.datagram.DeviceCommands;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.serial.PortRegistry;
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
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.webservice.IODataWebService;
import java.util.Date;
import java.util.Iterator;
import javax.swing.SwingUtilities;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.enums.HSCEnum;
import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import com.bellerel.desktop.datagram.command.DeviceManager;
import java.awt.Color;
import java.awt.event.ActionEvent;
import com.bellerel.desktop.enums.FormTarget;
import java.util.Optional;
import javax.swing.JOptionPane;

/**
 * Settings panel for the HSC counters, input and cycle timeouts, outputs and IoT options of one
 * workstation. It also shows the sent and received data tables. Values are filled from
 * AppContext.panelWorkStationList for the workstation picked in cbWorkstationId.
 * It implements Refreshable so outside code can ask it to redraw its values. Every child component is
 * built and placed in initComponents.
 * It shows counter values, pins and IO states from protocol
 * events and sends settings and commands to that device.
 * Every device command goes to the id returned by getCbSelectedWorkstationId() at the moment of
 * the click, so changing the workstation combo box redirects all later commands.
 */
public class HscSettingsPanel extends JPanel implements Refreshable {

    /**
     * Receives protocol events from ioClient once registerListeners has added it. Events without a
     * datagram are dropped here, so showProtocolEvent's own null check only matters for other
     * callers. Every other event is remembered per device and shown in the status fields when its
     * device id equals the selected workstation id. It is also always handed to appendCycleEvents,
     * which filters by the selected id a second time on the event thread.
     */
    public class CycleIoEventListener implements ProtocolEventListener {

        @Override
        public void onProtocolEvent(IoEvent event) {
            if (event.getfPDatagram() != null) {
                HscSettingsPanel.logger.trace("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event {}", event);

                Integer deviceId = event.getDeviceId();
                // Keeps only the newest event per device, replacing any earlier one for the same
                // id. onWorkstationSelected reads this map to redraw the status fields right after
                // the user switches workstation, without waiting for the next event from the
                // device.
                eventsByDeviceId.put(deviceId, event);

                // The selected id is read again for each event, so changing the combo box changes
                // which device's events reach the status fields starting with the very next event.
                if (event.getDeviceId() == getCbSelectedWorkstationId()) {
                    showProtocolEvent(event);
                }
                // Called for every event that has a datagram, not only for the selected device;
                // the table rows are filtered later inside appendCycleEvents.
                appendCycleEvents(event);
            }
        }
    }

    /**
     * Forwards every transmit event to appendMessage without any filtering, so the sent-data table
     * collects traffic for all devices, and each row is tagged with the device id that the event
     * carries.
     */
    public class EventObjectListener implements DataTransmitEventListener {

        @Override
        public void onEventObject(DataTransmitEvent eventObject) {
            appendMessage(eventObject);
        }
    }


    private static Logger logger = LoggerFactory.getLogger(HscSettingsPanel.class);

    /**
     * Owner frame handed to the numeric-field listeners in addSpinnerListeners. It is assigned
     * after initComponents but before initFormDefaults, and initFormDefaults needs that order
     * because it passes this field on.
     */
    private final JFrame parentFrame;
    /**
     * Receives the FormEvent built by the navigation buttons. postFormEvent calls it last, after
     * the stream display is reset and both device listeners are removed.
     */
    private final FormEventListener changeFormListener;
    /**
     * Device command client chosen once in the constructor: IoDeviceListener when AppSettings
     * reports the legacy IoT version, ProtocolDataSetService otherwise. Nearly every command in
     * the panel goes through it together with the id returned by getCbSelectedWorkstationId().
     */
    private DeviceCommands ioClient;


    /**
     * Created once and kept, so that the very instance added in registerListeners is the one
     * removed in postFormEvent.
     */
    private final ProtocolEventListener protocolListener;
    /**
     * Kept as a field for the same reason as protocolListener: removal in postFormEvent needs the
     * identical instance that registerListeners added to ioClient.
     */
    private final DataTransmitEventListener eventListener;
    private final String decimalPattern = "######.###";
    /**
     * Formats HSC counts with at most three fraction digits and no grouping: 1234.5 becomes
     * "1234.5" and 42.0 becomes "42". The applyHsc1Value to applyHsc3Value handlers later read
     * those texts back as the old counter value.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat(
            decimalPattern);


    /**
     * Model behind tblReceived, given its three columns in initFormDefaults. appendCycleEvents
     * inserts at row 0 so the newest event is on top, and wipes all rows once more than 100 are
     * present.
     */
    private final DefaultTableModel cycleTableModel = new DefaultTableModel();
    /**
     * Model behind tblSent, also given three columns in initFormDefaults. appendMessage inserts at
     * row 0 and wipes all rows once more than 500 are present.
     */
    private final DefaultTableModel messageTableModel = new DefaultTableModel();

    /**
     * Time stamp with milliseconds for both tables. SimpleDateFormat keeps internal state between
     * calls; in this file it is used only inside invokeLater blocks, so every format call runs on
     * the event thread.
     */
    private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Set to true by the pause and resume buttons and back to false by the start button. While it
     * is true, each tick of the stream check zeroes the inactivity counter instead of testing it,
     * so a paused device is not restarted for being silent.
     */
    private boolean manualMode = false;

    /**
     * Single background thread for the periodic stream check. Only scheduleStreamCheck puts a task
     * on it, and the constructor calls that at most once.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Buffer used by appendCycleEvents. In this file it is only added to and drained inside the
     * same invokeLater block, so each run normally finds just its own event. A
     * CopyOnWriteArrayList iterator works on a snapshot, so an add from another thread during the
     * loop cannot cause a ConcurrentModificationException.
     */
    CopyOnWriteArrayList<IoEvent> eventQueue = new CopyOnWriteArrayList<>();

    /**
     * Last IoEvent per device id, written by CycleIoEventListener and read by
     * onWorkstationSelected. Entries are never removed here, so a device that has stopped sending
     * still shows its final values when it is selected again.
     */
    private final HashMap<Integer, IoEvent> eventsByDeviceId = new HashMap<>();

    private JButton btnAnalog;
    private JButton btnLoadParameters;
    private JButton btnMainPage;
    private JButton btnPause;
    private JButton btnSaveParameters;
    private JButton btnSendOne;
    private JButton btnStart;
    private JButton btnStop;
    private JCheckBox chkIotControlWithEnergy;
    /**
     * Baud rate list from 110 to 256000. Its selection is loaded from and saved to the DTO, but it
     * has no listener, so changing it sends nothing to the device by itself.
     */
    private JComboBox<String> baudRateComboBox;
    /**
     * Command interval list in milliseconds. Its action listener sends the chosen rate at once,
     * and the start button and the stream check's restart also parse its current item as the rate
     * to use.
     */
    private JComboBox autoCommandRateComboBox;
    /**
     * Entries are Simple, Default, Complex and Legacy, in that index order, which is the order
     * getPacketSize returns indexes for.
     */
    private JComboBox<String> cbStreamPacketSize;
    /**
     * HSC enable boxes. Clicking one sends setOptionNEnabled at once, and applyIoSettings also
     * stores its state as HscNCounter. Boxes 5 to 8 start disabled in initComponents and nothing
     * in this file enables them.
     */
    private JCheckBox chkHsc1;
    private JCheckBox chkHsc2;
    private JCheckBox chkHsc3;
    private JCheckBox chkHsc4;
    private JCheckBox chkHsc5;
    private JCheckBox chkHsc6;
    private JCheckBox chkHsc7;
    private JCheckBox chkHsc8;
    /**
     * Digital output boxes. They only reach the device when btnSetOutputs is pressed.
     * setDigitalAutoMode disables them, together with the relay boxes and both "all" boxes, while
     * Automatic is selected.
     */
    private JCheckBox chkOutput0;
    private JCheckBox chkOutput1;
    private JCheckBox chkOutput2;
    private JCheckBox chkOutput3;
    private JCheckBox chkOutput4;
    private JCheckBox chkOutput5;
    private JCheckBox chkOutput6;
    private JCheckBox chkOutput7;
    /**
     * Kept in step with the eight digital boxes by onOutputCheckBoxChanged, in both directions.
     */
    private JCheckBox chkAllOutputs;
    private JCheckBox chkRelayOutput0;
    private JCheckBox chkRelayOutput1;
    private JCheckBox chkAllRelayOutputs;
    private JCheckBox chkKeepFiltersInFlashMemory;
    private JCheckBox chkIotSendDataDynamically;
    /**
     * Pulse edge toggles: selected means rising edge, unselected means falling.
     * updateHscToggleText sets state and caption from the DTO, and each click sends the matching
     * edge command at once.
     */
    private JToggleButton hsc1PulseEdgeToggleButton;
    private JToggleButton hsc2PulseEdgeToggleButton;
    private JToggleButton hsc3PulseEdgeToggleButton;
    private JToggleButton hsc4PulseEdgeToggleButton;
    private JToggleButton hsc5PulseEdgeToggleButton;
    private JToggleButton hsc6PulseEdgeToggleButton;
    private JToggleButton hsc7PulseEdgeToggleButton;
    private JToggleButton hsc8PulseEdgeToggleButton;
    private JLabel lblAutoQueryFrequency;
    private JLabel lblComPort;
    private JPanel pnlTop;
    private JPanel pnlHscStatus;
    private JScrollPane scrollReceived;
    private JScrollPane scrollSent;
    private JLabel lblBaudRate;
    private JLabel lblCycleTimeout;
    private JLabel lblCycleInput0;
    private JLabel lblCycleInput1;
    private JLabel lblCycleInput2;
    private JLabel lblCycleInput3;
    private JLabel lblCycleInput4;
    private JLabel lblCycleInput5;
    private JLabel lblCycleInput6;
    private JLabel lblCycleInput7;
    private JLabel lblWorkstation;
    private JLabel lblHsc2Value;
    private JLabel lblHsc1Value;
    private JLabel lblHsc5Value;
    private JLabel lblHsc6Value;
    private JLabel lblHsc4Value;
    private JLabel lblHsc3Value;
    private JLabel lblHsc7Value;
    private JLabel lblHscFilter;
    private JLabel lblHsc8Value;
    private JLabel lblHscValueTitle;
    private JLabel lblHsc1Filter;
    private JLabel lblHsc2Filter;
    private JLabel lblHsc3Filter;
    private JLabel lblHsc4Filter;
    private JLabel lblHsc5Filter;
    private JLabel lblHsc6Filter;
    private JLabel lblHsc1;
    private JLabel lblHsc2;
    private JLabel lblHsc3;
    private JLabel lblHsc4;
    private JLabel lblHsc5;
    private JLabel lblHsc6;
    private JLabel lblHsc7;
    private JLabel lblHsc8;
    private JLabel lblHsc7Filter;
    private JLabel lblHsc8Filter;
    private JLabel lblInputTimeout;
    private JLabel lblInput0Timeout;
    private JLabel lblInput1Timeout;
    private JLabel lblInput2Timeout;
    private JLabel lblInput3Timeout;
    private JLabel lblInput4Timeout;
    private JLabel lblInput5Timeout;
    private JLabel lblInput6Timeout;
    private JLabel lblInput7Timeout;
    private JLabel lblStandbyHsc1;
    private JLabel lblStandbyHsc5;
    private JLabel lblStandbyHsc2;
    private JLabel lblStandbyHsc6;
    private JLabel lblStandbyHsc3;
    private JLabel lblStandbyHsc7;
    private JLabel lblStandbyHsc4;
    private JLabel lblStandbyHsc8;
    private JLabel lblHscStandby;
    private JLabel lblSendChangesDynamically;
    private JLabel lblSetPacketSize;
    private JLabel lblSetReceivedInterval;
    private JLabel lblOutputTitle;
    private JLabel lblPacketSize;
    private JLabel lblKeepFilters;
    private JLabel lblActivateIoAlternative;
    private JLabel lblWarningMessage;
    private JLabel lblVoltageThreshold;
    private JLabel lblDeviceId;
    private JLabel lblCurrentThreshold;
    private JTable tblReceived;
    private JTable tblSent;
    /**
     * Standby spinners, limited to 0 to 36000 by setupRangedSpinners. The Standby tab labels the
     * unit as seconds, and the note on that tab says one unit is one second.
     */
    private JSpinner delay1Spinner;
    private JSpinner delay2Spinner;
    private JSpinner delay3Spinner;
    private JSpinner delay4Spinner;
    private JSpinner delay5Spinner;
    private JSpinner delay6Spinner;
    private JSpinner delay7Spinner;
    private JSpinner delay8Spinner;
    /**
     * New counter values typed by the user. The Send button next to each hands its value to
     * saveHscValue for counters 1 to 3 or to updateHscValue for counter 4; 5 to 8 start disabled.
     */
    private JSpinner hsc1ValueSpinner;
    private JSpinner hsc2ValueSpinner;
    private JSpinner hsc3ValueSpinner;
    private JSpinner hsc4ValueSpinner;
    private JSpinner hsc5ValueSpinner;
    private JSpinner hsc6ValueSpinner;
    private JSpinner hsc7ValueSpinner;
    private JSpinner hsc8ValueSpinner;
    /**
     * These spinners hold the HSC filter values: getNewIoDataSettings loads them from
     * getHscNFilter, applyIoSettings writes them back with setHscNFilter, and the Filtering tab's
     * Send buttons send them with setCounterN.
     */
    private JSpinner counter1Spinner;
    private JSpinner counter2Spinner;
    private JSpinner counter3Spinner;
    private JSpinner counter4Spinner;
    private JSpinner counter5Spinner;
    private JSpinner counter6Spinner;
    private JSpinner counter7Spinner;
    private JSpinner counter8Spinner;
    /**
     * Cycle timeout values per input, loaded from and saved to the DTO's CN timeout fields. C4 to
     * C7 start disabled in initComponents.
     */
    private JSpinner c0TimeoutSpinner;
    private JSpinner c1TimeoutSpinner;
    private JSpinner c2TimeoutSpinner;
    private JSpinner c3TimeoutSpinner;
    private JSpinner c4TimeoutSpinner;
    private JSpinner c5TimeoutSpinner;
    private JSpinner c6TimeoutSpinner;
    private JSpinner c7TimeoutSpinner;
    /**
     * Input timeout values. The Send button of row n sends spinner n through setLimit of n plus
     * one: i0 goes through setLimit1 and i7 through setLimit8.
     */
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
    /**
     * Grouped with rbtnManualMode in initFormDefaults so that only one can be selected. Automatic
     * starts selected, and getNewIoDataSettings applies the current choice to the output boxes
     * through setDigitalAutoMode.
     */
    private JRadioButton rbtnAutomaticMode;
    private JRadioButton rbtnManualMode;
    /**
     * This spinner and iotControlVoltageSpinner are not passed to the spinner setup helpers, so
     * they keep JSpinner's default number model with no bounds and without the shared numeric
     * listeners.
     */
    private JSpinner iotControlCurrentThresholdSpinner;
    private JSpinner iotSendDataIntervalSpinner;
    private JSpinner iotControlVoltageSpinner;
    private JTabbedPane tabbedPane;
    /**
     * Read-only live counter displays filled by showProtocolEvent. applyHsc1Value to
     * applyHsc3Value parse their text as the old counter value.
     */
    private JTextField hsc1ValueField;
    /**
     * Pin displays show 1 when the datagram's pin flag is true and 0 otherwise.
     */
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
    /**
     * Input, output and relay displays show 1 or 0 from the newest datagram of the selected
     * device, and go back to "0" when a workstation without a stored event is selected.
     */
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
    /**
     * Public read-only result boxes on the tabs. In this file they are only cleared, by
     * clearInputFields; the Get buttons next to them only send requests.
     */
    public JTextField txtFldCycleTimeout;
    /**
     * Shows the device id carried inside the datagram itself, read through the datagram's
     * getDeviceId rather than the event's.
     */
    private JTextField deviceIdField;
    public JTextField txtFldHscFilter;
    public JTextField txtFldInputTimeout;
    public JTextField txtFldIoControl;
    /**
     * Shows the packet size reported inside the newest datagram of the selected device.
     */
    private JTextField packetSizeField;
    public JTextField txtFldStandby;

    /**
     * The steps run in a fixed order. Widgets must exist before anything touches them, and
     * ioClient must be chosen before initFormDefaults asks it for the data rate. cbWorkstationId
     * must also hold an "<id> - <name>" item before the first call to getCbSelectedWorkstationId,
     * because the placeholder items from initComponents contain no '-' and substring(0, -1) would
     * throw StringIndexOutOfBoundsException.
     */
    public HscSettingsPanel(JFrame parentFrame, FormEventListener changeFormEventListener) {
        initComponents();
        this.parentFrame = parentFrame;
        changeFormListener = changeFormEventListener;
        // Registers the panel with LanguageManager. When refresh() is called on this panel it only
        // reapplies the translated captions.
        LanguageManager.getInstance().addObserver(this);
        protocolListener = new CycleIoEventListener();
        eventListener = new EventObjectListener();
        // The legacy flag is read once, here. A later change of the setting does not switch the
        // client of a panel that already exists.
        if (AppSettings.getInstance().isIotDeviceVersionLegacy()) {
            ioClient = IoDeviceListener.getInstance();
        } else {
            ioClient = ProtocolDataSetService.getInstance();
        }
        // The single entry built here lasts only until updateWorkstationView, a few calls below,
        // refills the box from panelWorkStationList.
        String value = String.valueOf(AppContext.getInstance().getWorkstationId());
        cbWorkstationId.setModel(new DefaultComboBoxModel<>(new String[]{value + " - "
                + AppContext.getInstance().getWorkstationName()}));
        initFormDefaults();
        updateWorkstationView();
        applyTranslations();
        // The first argument, which is added to the inactivity counter on each tick, and the
        // repeat period are both 30000 ms. The first run still waits 60000 ms, because
        // scheduleStreamCheck fixes that initial delay itself.
        long delay = 30000L;
        // In manual counting mode no stream check is scheduled at all, so the automatic device
        // restart never happens there.
        if (!AppContext.getInstance().isManuelCountingMode()) {
            scheduleStreamCheck(delay, delay);
        }
    }

    // Periodically checks for IO inactivity and restarts the device (resetting USB storage first if no ttyUSB port is present)
    private void scheduleStreamCheck(long finalDelay, long delay) {
        // With a fixed delay, the next run starts 30 s after the previous one finishes, so a slow
        // module reload or restart pushes later ticks back. The RuntimeException catch below keeps
        // the task alive, because an exception thrown out of a scheduled task cancels all of its
        // later runs.
        scheduler.scheduleWithFixedDelay(() -> {
            try {
                // The check runs only when the context's workstation is listed in
                // panelWorkStationList and that entry does not report getIiotCardAvailable() as true.
                // Otherwise the tick does nothing and the counter is left untouched.
                if (AppContext.panelWorkStationList.containsKey(AppContext.getInstance().getWorkstationId()) && !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(AppContext.getInstance().getWorkstationId()).getIiotCardAvailable())) {
                    // Each tick adds finalDelay to the per-device counter. With the constructor's
                    // values it reads 30000, 60000 and 90000 after three ticks, unless something
                    // outside this panel resets it in between.
                    long val = ioClient.getInactivityTime(getCbSelectedWorkstationId()).addAndGet(finalDelay);
                    if (!manualMode) {
                        logger.trace("checkIIotStreamAndFillDataStreamTable checking usb communication");
                        // With delay 30000 and the default property of 60000, maxInternal is
                        // 90000, so the third silent tick, about 120 s after construction,
                        // triggers a restart. A non-numeric property makes Integer.parseInt throw
                        // NumberFormatException, which the outer catch logs on every tick.
                        long maxInternal = delay + Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.maxInternal", "60000"));
                        // A disconnected client triggers the restart at once, whatever the counter
                        // shows.
                        if (!ioClient.getConnected() || val >= maxInternal) {

                            Set<String> portList = PortRegistry.getInstance().getPortNames();
                            logger.info("USB UDEV RESETED STARTED ................");
                            // contains matches any name with ttyUSB anywhere in it, such as
                            // /dev/ttyUSB0. The module reload below runs only when no such port is
                            // listed.
                            boolean val1 = portList.stream().anyMatch((k)-> k.contains("ttyUSB"));
                            if (!val1) {
                                // Removes and then reloads the usb-storage kernel module through
                                // sudo modprobe, waiting for each process to end. This blocks the
                                // scheduler thread until both commands finish, which also delays
                                // the next tick.
                                Runtime run = Runtime.getRuntime();
                                Process p = null;
                                String cmd = "sudo modprobe -r usb-storage";
                                String cmd2 = "sudo modprobe usb-storage";
                                try {
                                    p = run.exec(cmd);
                                    p.waitFor();
                                    p.destroy();
                                    p = run.exec(cmd2);
                                    p.getErrorStream();
                                    p.waitFor();
                                    logger.info("USB UDEV RESETED FINISHED ................");
                                } catch (IOException | InterruptedException e) {
                                    e.printStackTrace();
                                    logger.error("USB UDEV ERROR1................", e);
                                } finally {
                                    // The finally block destroys the second process; the first one
                                    // was already destroyed right after it finished.
                                    if (p != null) {
                                        p.destroy();
                                    }
                                }
                            }


                            // The device is stopped and started again whether or not the module
                            // reload ran, using the interval currently shown in
                            // autoCommandRateComboBox.
                            ioClient.stopDevice();
                            try {
                                // Exceptions from parsing the rate or from starting the device are
                                // logged here. The counter reset below still runs afterwards.
                                ioClient.startDevice((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
                            } catch (Exception ex) {
                                logger.error("btn_startActionPerformed  ", ex);
                            }
                            logger.trace("NEW IO stop and start io Device command sent after {} time inactivity", val);
                            // Resetting to 0 after a restart gives the device another full window,
                            // three ticks with the default settings, before the next restart can
                            // happen.
                            ioClient.getInactivityTime(getCbSelectedWorkstationId()).set(0);
                        }

                    } else {
                        // In manual mode the counter is cleared on every tick, so once manual mode
                        // ends the count starts again from zero.
                        ioClient.getInactivityTime(getCbSelectedWorkstationId()).set(0);
                    }
                }
            } catch (RuntimeException e) {
                logger.error("checkIIotStreamAndFillDataStreamTable error e: {}", e.getMessage());
                e.printStackTrace();
            }

        }, 60000, delay, TimeUnit.MILLISECONDS);
    }

    private void initFormDefaults() {
        // Replaces the two-column placeholder models from initComponents with the shared models.
        // The columns are added before the widths are set and before applyTranslations runs,
        // because both of these address column index 2.
        tblReceived.setModel(cycleTableModel);

        cycleTableModel.addColumn("Time");
        cycleTableModel.addColumn("Workstation Id");
        cycleTableModel.addColumn("Receiving Data");


        tblSent.setModel(messageTableModel);
        messageTableModel.addColumn("Time");
        messageTableModel.addColumn("Workstation Id");
        messageTableModel.addColumn("Send Data");

        // Preferred widths of 120, 30 and 490 pixels give most of the room to the data column in
        // both tables.
        tblReceived.getColumnModel().getColumn(0).setPreferredWidth(120);
        tblReceived.getColumnModel().getColumn(1).setPreferredWidth(30);
        tblReceived.getColumnModel().getColumn(2).setPreferredWidth(490);

        tblSent.getColumnModel().getColumn(0).setPreferredWidth(120);
        tblSent.getColumnModel().getColumn(1).setPreferredWidth(30);
        tblSent.getColumnModel().getColumn(2).setPreferredWidth(490);

        // setModel replaces the placeholder COM list with the entries of PortRegistry's port map.
        // Index -1 leaves nothing selected until refreshSerialPorts chooses a port.
        cbComPort.removeAll();
        cbComPort.setModel(new DefaultComboBoxModel<>(PortRegistry.getInstance().getPortMap().toArray()));
        cbComPort.setSelectedIndex(-1);
        autoCommandRateComboBox.removeAll();
        // Index 11 of this list is "1000", so the default interval is 1000 ms. setSelectedIndex
        // fires the combo's ActionEvent, so sendSelectedCycle already sends this rate once during
        // construction.
        autoCommandRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{
                "100", "150", "200", "250", "300", "400", "500", "600", "700", "800", "900", "1000"}));
        // The tooltip shows the rate the client reports for the selected workstation at
        // construction time. Nothing in this file updates it afterwards.
        autoCommandRateComboBox.setToolTipText("" + ioClient.getDataRate(getCbSelectedWorkstationId()));
        autoCommandRateComboBox.setSelectedIndex(11);

        // Index 11 of this list is "115200". getNewIoDataSettings later selects the DTO's baud
        // rate when that value is one of these items, and otherwise leaves this selection.
        baudRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{
                "110", "300", "600", "1200", "2400", "4800", "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000"}));
        baudRateComboBox.setSelectedIndex(11);
        //auto manual mode radio buttons
        groupRadioButtons(rbtnAutomaticMode, rbtnManualMode);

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
     * rejects invalid keystrokes, and each spinner gets its own formatter instance.
     */
    private void setupIntegerSpinners(JSpinner... spinners) {
        // One NumberFormat instance is shared by all the formatters made here. The formatter is
        // installed after setModel because JSpinner.setModel replaces a default editor with a new
        // one, which would drop a formatter installed earlier.
        NumberFormat longFormat = NumberFormat.getIntegerInstance();

        for (JSpinner spinner : spinners) {
            // The initial value is 0, so whatever a spinner showed before is discarded.
            // initFormDefaults therefore has to run before getNewIoDataSettings loads the real
            // values, which is the order the constructor uses.
            spinner.setModel(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
            NumberFormatter numberFormatter = new NumberFormatter(longFormat);
            // The Integer value class makes the formatter commit Integer objects, which the
            // (Integer) and (int) casts in applyIoSettings and in the send handlers depend on.
            numberFormatter.setValueClass(Integer.class);
            numberFormatter.setAllowsInvalid(false);
            numberFormatter.setMinimum(0);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
        }
    }

    /**
     * Same as setupIntegerSpinners, but with both bounds on the model and on the formatter. For
     * the standby spinners this gives 0 to 36000: the arrow stops at 36000, and an edit that would
     * go past the bound, such as 40000, is not accepted.
     */
    private void setupRangedSpinners(int min, int max, JSpinner... spinners) {
        NumberFormat longFormat = NumberFormat.getIntegerInstance();

        for (JSpinner spinner : spinners) {
            spinner.setModel(new SpinnerNumberModel(0, min, max, 1));
            NumberFormatter numberFormatter = new NumberFormatter(longFormat);
            numberFormatter.setValueClass(Integer.class);
            numberFormatter.setAllowsInvalid(false);
            numberFormatter.setMinimum(min);
            numberFormatter.setMaximum(max);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
        }
    }


    /**
     * One NumericFieldActionListener and one NumericFieldMouseAdapter are shared by every field
     * passed in, both built with parentFrame and true. They attach to each editor's text field,
     * which setModel replaced in the setup helpers, so this must run after those helpers or the
     * listeners would sit on fields that are no longer shown.
     */
    private void addSpinnerListeners(JSpinner... spinners) {
        NumericFieldActionListener actionListener = new NumericFieldActionListener(parentFrame, true);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(parentFrame, true);

        for (JSpinner spinner : spinners) {
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addActionListener(actionListener);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addMouseListener(mouseAdapter);
        }
    }

    /**
     * The group object is not kept in a field. Adding a button to a ButtonGroup stores the group
     * in that button's model, so the mutual exclusion lasts after this method returns.
     */
    private void groupRadioButtons(JRadioButton rbtn_hsc1Falling, JRadioButton rbtn_hsc1Rising) {
        ButtonGroup group = new ButtonGroup();
        group.add(rbtn_hsc1Falling);
        group.add(rbtn_hsc1Rising);
    }

    /**
     * Only reapplies the translated captions. Control values and table contents stay as they are.
     */
    @Override
    public void refresh() {
        applyTranslations();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Sets every caption from AppContext.translate, overwriting the texts from initComponents; the
     * C-n labels there, for example, read "I-n Timeout". Changing a column's header value does not
     * repaint the header by itself, hence the explicit repaint after each table.
     */
    void applyTranslations() {

        tblSent.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        tblSent.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("id"));
        tblSent.getColumnModel().getColumn(2).setHeaderValue(AppContext.getInstance().translate("sent-data"));
        tblSent.getTableHeader().repaint();

        tblReceived.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        tblReceived.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("id"));
        tblReceived.getColumnModel().getColumn(2).setHeaderValue(AppContext.getInstance().translate("received-data"));
        tblReceived.getTableHeader().repaint();

        lblComPort.setText(AppContext.getInstance().translate("com-port"));
        lblAutoQueryFrequency.setText(AppContext.getInstance().translate("auto-query-frequency"));

        sendHsc1ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc2ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc3ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc4ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc5ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc6ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc7ValueButton.setText(AppContext.getInstance().translate("send"));
        sendHsc8ValueButton.setText(AppContext.getInstance().translate("send"));

        sendDelay1Button.setText(AppContext.getInstance().translate("send"));
        sendDelay2Button.setText(AppContext.getInstance().translate("send"));
        sendDelay3Button.setText(AppContext.getInstance().translate("send"));
        sendDelay4Button.setText(AppContext.getInstance().translate("send"));
        sendDelay5Button.setText(AppContext.getInstance().translate("send"));
        sendDelay6Button.setText(AppContext.getInstance().translate("send"));
        sendDelay7Button.setText(AppContext.getInstance().translate("send"));
        sendDelay8Button.setText(AppContext.getInstance().translate("send"));

        // HSC captions join the translated word with a fixed suffix, for example translate("hsc")
        // followed by "-3".
        lblHsc1.setText(AppContext.getInstance().translate("hsc") + "-1");
        lblHsc2.setText(AppContext.getInstance().translate("hsc") + "-2");
        lblHsc3.setText(AppContext.getInstance().translate("hsc") + "-3");
        lblHsc4.setText(AppContext.getInstance().translate("hsc") + "-4");
        lblHsc5.setText(AppContext.getInstance().translate("hsc") + "-5");
        lblHsc6.setText(AppContext.getInstance().translate("hsc") + "-6");
        lblHsc7.setText(AppContext.getInstance().translate("hsc") + "-7");
        lblHsc8.setText(AppContext.getInstance().translate("hsc") + "-8");
        // The units stay fixed in the code: ms for the filter and cycle timeout titles, sec for
        // the input timeout title.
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

        sendCounter1Button.setText(AppContext.getInstance().translate("send"));
        sendCounter2Button.setText(AppContext.getInstance().translate("send"));
        sendCounter3Button.setText(AppContext.getInstance().translate("send"));
        sendCounter4Button.setText(AppContext.getInstance().translate("send"));
        sendCounter5Button.setText(AppContext.getInstance().translate("send"));
        sendCounter6Button.setText(AppContext.getInstance().translate("send"));
        sendCounter7Button.setText(AppContext.getInstance().translate("send"));
        sendCounter8Button.setText(AppContext.getInstance().translate("send"));

        sendInputTimeout0Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout1Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout2Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout3Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout4Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout5Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout6Button.setText(AppContext.getInstance().translate("send"));
        sendInputTimeout7Button.setText(AppContext.getInstance().translate("send"));

        sendCycleTimeout0Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout1Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout2Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout3Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout4Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout5Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout6Button.setText(AppContext.getInstance().translate("send"));
        sendCycleTimeout7Button.setText(AppContext.getInstance().translate("send"));
        lblOutputTitle.setText(AppContext.getInstance().translate("output"));
        // The translation key "manuel" is used as spelled.
        rbtnManualMode.setText(AppContext.getInstance().translate("manuel"));
        rbtnAutomaticMode.setText(AppContext.getInstance().translate("auto"));
        lblDigitalOutput.setText(AppContext.getInstance().translate("output-set"));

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
        btnSetOutputs.setText(AppContext.getInstance().translate("set"));

        btnLoadParameters.setText(AppContext.getInstance().translate("load-parameters"));
        btnSaveParameters.setText(AppContext.getInstance().translate("save-parameters"));
        btnBack.setText(AppContext.getInstance().translate("back"));
        btnMainPage.setText(AppContext.getInstance().translate("main-page"));
        lblWarningMessage.setText(AppContext.getInstance().translate("warning-msg"));

    }

    /**
     * Rebuilds the workstation list and reloads the settings. With exactly one workstation it
     * selects it, and setSelectedIndex fires the combo's ActionEvent, so onWorkstationSelected
     * also runs, loading the settings again and clearing the received table. With none or several,
     * jPanel3 is hidden, which leaves lblWarningMessage visible underneath until the user picks
     * one.
     */
    public void updateWorkstationView() {
        refreshWorkstationList();
        getNewIoDataSettings();
        if (cbWorkstationId.getItemCount() > 1) {
            jPanel3.setVisible(false);
        } else if (cbWorkstationId.getItemCount() == 1) {
            cbWorkstationId.setSelectedIndex(0);
            jPanel3.setVisible(true);
        } else {
            jPanel3.setVisible(false);
        }
    }

    /**
     * Not called by the constructor, so the panel receives no device events until some caller
     * invokes this. postFormEvent undoes it when the panel is left. It also empties the tab result
     * boxes.
     */
    public void registerListeners() {
        ioClient.addProtocolEventListener(protocolListener);
        ioClient.addDataTransmitEventListener(eventListener);
        clearInputFields();
    }

    /**
     * Loads the stored settings of the selected workstation into the controls and reconfigures
     * ioClient. Nothing happens when panelWorkStationList is null, empty or lacks the id, so the
     * controls keep their earlier values. Any exception thrown partway, such as a spinner model
     * refusing a null value, is logged by the catch and leaves the remaining controls untouched.
     */
    private void getNewIoDataSettings() {
        if (AppContext.panelWorkStationList != null
                && !AppContext.panelWorkStationList.isEmpty()
                && AppContext.panelWorkStationList.containsKey(getCbSelectedWorkstationId())) {
            WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
            try {
                // getNewIODataDto is first dereferenced here, in a log call. A null DTO throws at
                // this point and is logged by the catch below, before any control changes.
                logger.info("LifeCycleNewIO initValues for WorkstationId = {} getNewIoDataSettings = {}", getCbSelectedWorkstationId(), workStationDto.getNewIODataDto().toString());

                // setSelected fires no ActionEvent, so loading these boxes does not send
                // setOptionNEnabled to the device.
                chkHsc1.setSelected(workStationDto.getNewIODataDto().isHsc1Counter());
                chkHsc2.setSelected(workStationDto.getNewIODataDto().isHsc2Counter());
                chkHsc3.setSelected(workStationDto.getNewIODataDto().isHsc3Counter());
                chkHsc4.setSelected(workStationDto.getNewIODataDto().isHsc4Counter());
                chkHsc5.setSelected(workStationDto.getNewIODataDto().isHsc5Counter());
                chkHsc6.setSelected(workStationDto.getNewIODataDto().isHsc6Counter());
                chkHsc7.setSelected(workStationDto.getNewIODataDto().isHsc7Counter());
                chkHsc8.setSelected(workStationDto.getNewIODataDto().isHsc8Counter());
                // updateHscToggleText sets the selection and caption together, replacing the
                // initial "HSC-n High" text with Rising or Falling.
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

                // Uses the radio button's current state rather than a DTO value; the output boxes
                // are enabled or disabled to match it.
                setDigitalAutoMode(rbtnAutomaticMode.isSelected());

                // When the DTO rate is one of the list items, setSelectedItem fires the combo's
                // ActionEvent and sendSelectedCycle sends that rate. When it is not, for example
                // 750, the previous selection stays and nothing is sent.
                autoCommandRateComboBox.setSelectedItem(String.valueOf(workStationDto.getNewIODataDto().getAutoCommandRate()));

                baudRateComboBox.setSelectedItem(String.valueOf(workStationDto.getNewIODataDto().getBaudRate()));

                chkIotSendDataDynamically.setSelected(workStationDto.getNewIODataDto().isIotSendDataDynamically());
                iotSendDataIntervalSpinner.setValue(workStationDto.getNewIODataDto().getIotSendDataInterval());

                chkKeepFiltersInFlashMemory.setSelected(workStationDto.getNewIODataDto().isKeepFiltersInFlashMemory());

                // The packet size choice comes from AppSettings through getPacketSize, not from
                // the DTO.
                cbStreamPacketSize.setSelectedIndex(getPacketSize());

                chkIotControlWithEnergy.setSelected(workStationDto.getNewIODataDto().isIotControlWithEnergy());
                iotControlVoltageSpinner.setValue(workStationDto.getNewIODataDto().getIotControlVoltage());
                iotControlCurrentThresholdSpinner.setValue(workStationDto.getNewIODataDto().getIotControlCurrentThreshold());

                int baudRate = (int) DesktopUtils.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem());
                // Parsed after the DTO rate was applied, so it is the DTO's rate when that was in
                // the list, and the previously selected rate otherwise.
                int internal = (int) DesktopUtils.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem());

                // Passing null is fine here because refreshSerialPorts never reads its event
                // argument.
                refreshSerialPorts(null);
                String selectedPort = (String) cbComPort.getSelectedItem();
                if (selectedPort == null) {
                    selectedPort = workStationDto.getNewIODataDto().getPortName();
                }
                // Configures the client with the parsed interval, Parity.None, 8, StopBits.One and
                // the selected workstation id.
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
        // Index order follows cbStreamPacketSize: 0 Simple, 1 Default, 2 Complex, 3 Legacy. Every
        // size other than 38, 114 and 216 lands on index 1, including 82, the value
        // onStreamPacketSizeChanged sends for Default.
        int packetSize = AppSettings.getIOMaxPacketSize();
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
        // Items look like "12 - 7 - Press" from refreshWorkstationList or "12 - Press" from the
        // constructor. The text before the first '-' is trimmed and parsed, giving 12 in both
        // cases. An item with no '-' makes substring(0, -1) throw StringIndexOutOfBoundsException.
        String selectedItem = (String) cbWorkstationId.getSelectedItem();
        if (selectedItem != null) {
            return Integer.parseInt(selectedItem.substring(0, selectedItem.indexOf("-")).trim());
        }
        return AppContext.getInstance().getWorkstationId();
    }


    /**
     * true gives "HSC-n Rising" and false "HSC-n Falling", the same captions the toggle handlers
     * set on a click. setSelected fires no ActionEvent, so no edge command is sent while loading.
     */
    private void updateHscToggleText(JToggleButton hscTrigger, String hscName, boolean isSelected) {
        hscTrigger.setSelected(isSelected);
        if (isSelected) {
            hscTrigger.setText(hscName + " Rising");
        } else {
            hscTrigger.setText(hscName + " Falling");
        }
    }

    /**
     * Writes every control into the selected workstation's NewIODataDto in place, so the shared
     * object in panelWorkStationList changes before the web service is called. If updateNewIO
     * throws IOException the method returns false, but the in-memory DTO keeps the new values;
     * IoDataManager is updated only after a successful call. A missing workstation entry throws
     * NullPointerException out of this method.
     */
    private boolean applyIoSettings() {

        //---------- I/O SETTINGS ------------//
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId());
        workStationDto.getNewIODataDto().setWorkstationId(getCbSelectedWorkstationId());

        // Spinner values are cast to Integer. That relies on the Integer value class set by the
        // spinner helpers, or on the default Integer model for the two IoT control spinners.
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

        // The chkHsc boxes are stored as HscNCounter and the toggles as HscNPulseEdge, the same
        // fields getNewIoDataSettings reads back.
        workStationDto.getNewIODataDto().setHsc1Counter(chkHsc1.isSelected());
        workStationDto.getNewIODataDto().setHsc2Counter(chkHsc2.isSelected());
        workStationDto.getNewIODataDto().setHsc3Counter(chkHsc3.isSelected());
        workStationDto.getNewIODataDto().setHsc4Counter(chkHsc4.isSelected());
        workStationDto.getNewIODataDto().setHsc5Counter(chkHsc5.isSelected());
        workStationDto.getNewIODataDto().setHsc6Counter(chkHsc6.isSelected());
        workStationDto.getNewIODataDto().setHsc7Counter(chkHsc7.isSelected());
        workStationDto.getNewIODataDto().setHsc8Counter(chkHsc8.isSelected());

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
        workStationDto.getNewIODataDto().setAutoCommandRate((int) DesktopUtils.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem()));
        // Both rates are stored as the integer part of the parsed combo text, so "115200" becomes
        // 115200.
        workStationDto.getNewIODataDto().setBaudRate((int) DesktopUtils.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem()));
        workStationDto.getNewIODataDto().setIotSendDataDynamically(chkIotSendDataDynamically.isSelected());
        workStationDto.getNewIODataDto().setIotSendDataInterval((Integer) iotSendDataIntervalSpinner.getValue());
        workStationDto.getNewIODataDto().setKeepFiltersInFlashMemory(chkKeepFiltersInFlashMemory.isSelected());
        workStationDto.getNewIODataDto().setIotControlWithEnergy(chkIotControlWithEnergy.isSelected());
        workStationDto.getNewIODataDto().setIotControlVoltage((Integer) iotControlVoltageSpinner.getValue());
        workStationDto.getNewIODataDto().setIotControlCurrentThreshold((Integer) iotControlCurrentThresholdSpinner.getValue());

        try {
            // The remote save comes first; only when it succeeds is the local IoDataManager copy
            // updated below.
            IODataWebService.getInstance().updateNewIO(workStationDto.getNewIODataDto());
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        //Update events local
        IoDataManager.getInstance().updateIoData(workStationDto.getNewIODataDto());

        return true;
    }

    /**
     * Public, so other code can push an event directly, and the null check guards those callers.
     * The field updates are deferred to the event thread through invokeLater, so the try/catch
     * only covers the logging and the scheduling. An exception while setting the fields happens
     * later on the event thread, outside this block.
     */
    public void showProtocolEvent(IoEvent event) {
        try {
            if (event.getfPDatagram() == null) {
                logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event.getfPDatagram() NULL");
                return;
            }
            logger.info("ProtocolEventCycleIOListenerImpl Workstation Id {}, onAddProtocolEvent ProtocolEventCycleNewIO {}", event.getDeviceId(), event);

            // Every flag is shown as 1 for true and 0 for false. Counter values go through
            // decimalFormat, as in the 126 example: 42.0 shows as "42".
            SwingUtilities.invokeLater(() -> {
                hsc1ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC1()));
                hsc2ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC2()));
                hsc3ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC3()));
                hsc4ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC4()));
                hsc5ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC5()));
                hsc6ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC6()));
                hsc7ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC7()));
                hsc8ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC8()));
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
                // These two fields show values carried inside the datagram, not the event's own
                // device id.
                deviceIdField.setText(Integer.toString(event.getfPDatagram().getDeviceId()));
                packetSizeField.setText(Integer.toString(event.getfPDatagram().getPacketSize()));
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public. Queues the event and, on the event thread, adds a row to tblReceived for each queued
     * event that belongs to the selected workstation. It re-enables btnStart on every call.
     */
    public void appendCycleEvents(IoEvent e) {
        // Use invokeLater to ensure this runs on the EDT
        SwingUtilities.invokeLater(() -> {
            // Add the event to the queue
            eventQueue.add(e);
            this.btnStart.setEnabled(true);

            // Process events in the queue
            if (!eventQueue.isEmpty()) {
                Iterator<IoEvent> iterator = eventQueue.iterator();
                // The check runs before inserting. At 100 rows the check fails and the insert
                // makes 101; the next event sees 101, wipes everything and inserts, leaving 1 row.
                // The table therefore never holds more than 101 rows.
                if (tblReceived.getRowCount() > 100) {
                    // Clear the table
                    cycleTableModel.getDataVector().clear();
                    // Notify listeners that a significant change has occurred
                    ((DefaultTableModel) tblReceived.getModel()).fireTableDataChanged();
                }
                while (iterator.hasNext()) {
                    // Every queued event is formatted, but only those whose device id matches the
                    // selected workstation become rows; the others are dropped when the queue is
                    // cleared.
                    IoEvent s = iterator.next();
                    // Format the event date
                    String d = timestampFormat.format(s.getDate());
                    if (getCbSelectedWorkstationId() == s.getDeviceId()) {
                        // Inserting at row 0 keeps the newest event at the top. Each row holds the
                        // time, the device id and the received message.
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
     * Builds the message text on the calling thread, then adds a row to tblSent on the event
     * thread. Bytes take priority over the string value: transmitted bytes {0x0A, 0xFF} give "0A
     * FF " with a trailing space. Only when there are no bytes is a non-blank value used as it is.
     */
    public void appendMessage(DataTransmitEvent e) {

        StringBuilder msg = new StringBuilder();

        if (e.getfTransmittedBytes() != null) {
            for (byte b : e.getfTransmittedBytes()) {
                // %02X prints two upper-case hex digits. For a negative byte such as (byte) 0xFF,
                // Formatter adds 256 before printing, so it shows FF rather than a sign.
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
                // The header is prefixed only when the value is blank. A byte message with header
                // H reads "H - 0A FF ", while a text message shows its value without the header.
                if (e.getValue() == null || e.getValue().isBlank()) {
                    msg.insert(0, e.getHeader() + " - ");
                }
            }

            // The StringBuilder object itself goes into the cell, and the table renders it through
            // toString.
            messageTableModel.insertRow(0, new Object[]{
                    timestampFormat.format(new Date()),
                    e.getDeviceId(),
                    msg
            });
        });


    }

    /**
     * Automatic disables the eight digital boxes, the two relay boxes and both "all" boxes; Manual
     * enables them. Only the enabled state changes. Checked states and the device outputs are left
     * as they are.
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
     * Sets the produced cycle quantity of the selected workstation's job to value, with 0.0 as the
     * second argument. This happens only when a job is loaded, value is at least 0 and value
     * differs from the current quantity. For example, produced 480 and value 100 gives 100, while
     * value 480 changes nothing.
     */
    private void setJobValueThroughHscOption(int value) {
        AppContext.getInstance();
        if (AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder() != null && AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() && value >= 0 && AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().getProducedCycleQuantity() != value) {
            AppContext.panelWorkStationList.get(this.getCbSelectedWorkstationId()).getJobOrderOrder().updateProducedCycleQuantity(value, 0.0);
        }

    }
	
	/**
	 * diff is old minus new, so lowering the counter from 120 to 100 gives 20. The device mode is
	 * suspended before any change. In finally, setDeviceMode is called again only when AppContext
	 * reports MACHINE or MANUEL; for any other or a null mode it is not called.
	 */
	private void saveHscValue(int hscNewValue, int hscOldValue, boolean condition, int hscOption) {

		int diff = hscOldValue - hscNewValue;
		
		try {

			ioClient.suspendDeviceMode();

			AppContext systemSettings = AppContext.getInstance();

			// hscOption 1 to 3 picks HSC_1 to HSC_3. Any other value writes nothing to the device
			// but still runs the job updates after the switch.
			switch (hscOption) {
			
			case 1:
				
				// Non-legacy: the initial-set entry carries the workstation id and a tag, the
				// job's HSC value is set only when a job is loaded, and the device counter is
				// written last. The legacy branch uses the three-argument entry and the global
				// getJobOrder1() with no loaded check.
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
	
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_1, hscNewValue);
					}
					
					ioClient.setHsc1Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
					IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL));
					
					// The legacy branch calls getJobOrder1() directly, with no null or loaded
					// check before setHscValue.
					systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_1, hscNewValue);
					
					ioClient.setHsc1Value(hscNewValue, getCbSelectedWorkstationId());
					
				}
				
				break;
	
			case 2:
				
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
	
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_2, hscNewValue);
					}
					
					ioClient.setHsc2Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
				IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2,
						 hscNewValue,
						ComparisonMode.LESS_2_AND_EQUAL));
				
				systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_2, hscNewValue);
				
				ioClient.setHsc2Value(hscNewValue, getCbSelectedWorkstationId());
				
				}
				
				break;
	
			case 3:
				
				if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
					
					IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3,
							 hscNewValue,
							ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
					
					if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(HSCEnum.HSC_3, hscNewValue);
					}
					
					ioClient.setHsc3Value(hscNewValue, getCbSelectedWorkstationId());
					
				}else {
					
				IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3,
																			 hscNewValue,
																			ComparisonMode.LESS_2_AND_EQUAL));
				
				systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_3, hscNewValue);
				
				ioClient.setHsc3Value(hscNewValue, getCbSelectedWorkstationId());
				
				}
				
				break;
	
			default:
	
				break;
			}
			
			// Runs after the device write and before the HSC total adjustment, so when both apply,
			// the adjustment starts from the quantity set here.
			if(condition) {
				setJobValueThroughHscOption(hscNewValue);
			}
			
			// with HSC total enabled, the produced quantity follows the counter change
			if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
			
				// Non-legacy reads the HSC total flag from the workstation's DTO and the job from
				// panelWorkStationList; the legacy branch below uses getDcdSettings() and
				// getJobOrder1() instead.
				if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() &&
						AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getNewIODataDto().isHscTotal()) {
					
					int coefficientCount = diff;
					// Worked example: produced 500, old 120, new 100 gives 500 - 20 = 480. Raising
					// the counter from 100 to 130 gives diff -30 and a result of 530. A result
					// below zero is clamped to 0, for example produced 10 with diff 20.
					coefficientCount = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().getProducedCycleQuantity() - coefficientCount;
					if(coefficientCount<0) {
						coefficientCount=0;
					}
					
					AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().updateProducedCycleQuantity(coefficientCount, 0D);  
					
			    }
			
		}else {
			
			if(systemSettings.getDcdSettings().isHscTotal()) {
				
				int coefficientCount = diff;
				// Same arithmetic as the non-legacy branch, applied to getJobOrder1(): produced
				// minus diff, clamped at 0.
				coefficientCount = systemSettings.getJobOrder1().getProducedCycleQuantity() - coefficientCount;
				if(coefficientCount<0) {
					coefficientCount=0;
				}
				
				systemSettings.getJobOrder1().updateProducedCycleQuantity(coefficientCount, 0D);   
		    }
			
		}
			
		} catch (Exception e) {
			// The log line includes the class name. The return still runs the finally block, so
			// the device mode is restored when it is MACHINE or MANUEL.
			logger.error("{}, setHscValueToJob error {}",getClass().getSimpleName(),e.getMessage(), e);
			return;
		} finally {
			if(AppContext.getInstance().getDeviceMode()!=null &&( AppContext.getInstance().getDeviceMode().equals(DeviceMode.MACHINE) || AppContext.getInstance().getDeviceMode().equals(DeviceMode.MANUEL)) ) {
				ioClient.setDeviceMode(AppContext.getInstance().getDeviceMode());
			}
		}

	}	

	
	/**
	 * Only HSC_4 writes to the device here; any other enum value only updates the job and the
	 * initial set. Unlike saveHscValue, it neither suspends the device mode nor adjusts the
	 * produced quantity.
	 */
	private void updateHscValue(int hscNewValue, HSCEnum hscEnum) {
		
		switch (hscEnum) {
		
		case HSC_4:
			
			ioClient.setHsc4Value(hscNewValue, getCbSelectedWorkstationId());
	
			break;
			
		default:
			
			break;
		}
		
		// Both modes update the job before adding the initial-set entry. Non-legacy checks that a
		// job is loaded and tags the entry with the workstation id; legacy uses getJobOrder1()
		// without a check and the three-argument entry.
		if(!AppSettings.getInstance().isIotDeviceVersionLegacy()) {
			
			if(AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder() !=null && AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().isLoaded() ) {	
			AppContext.panelWorkStationList.get(getCbSelectedWorkstationId()).getJobOrderOrder().setHscValue(hscEnum, hscNewValue);
			}
			
			
			IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(hscEnum,
					 hscNewValue,
					ComparisonMode.LESS_2_AND_EQUAL, getCbSelectedWorkstationId(),"setHscValueToJob"));
			
		}else {
			
		  AppContext.getInstance().getJobOrder1().setHscValue(hscEnum, hscNewValue);
		 
		IoDeviceRegistry.getIODevice().addToInitialSet(new HscInitializeObject(hscEnum,
																 hscNewValue,
																ComparisonMode.LESS_2_AND_EQUAL));
		
		}
		
	}

	
	/**
	 * Items follow the iteration order of panelWorkStationList.values() and read "id - no - name",
	 * which getCbSelectedWorkstationId parses. removeAllItems also clears the selection, so until
	 * an item is selected the id falls back to the application's workstation.
	 */
	private void refreshWorkstationList() {		
		cbWorkstationId.removeAllItems();
		for (WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {			
			cbWorkstationId.addItem(String.valueOf(workStationDto.getWorkStationId())+ " - "+workStationDto.getWorkStationNo() + " - "+workStationDto.getWorkStationName());
		}
	}
	


	private void postFormEvent(FormEvent changeFormEvent) {		
	
	     // Every entry of AppContext.showStreamDataMap is set to false, not only the selected
	     // workstation's. The toggle is then reset and both device listeners are removed before
	     // the form change is announced, so the listeners deliver no new events once another form
	     // takes over.
	     AppContext.showStreamDataMap.replaceAll((key,value)-> false);
		
		btnShowStreamData.setSelected(false);
		// Passing null is fine: toggleShowStreamData never reads its event. With the button now
		// unselected, it restores the blue "Show Stream Data" look if the selected id is a key in
		// the map.
		toggleShowStreamData(null);	
		
		ioClient.removeProtocolEventListener(protocolListener);
		ioClient.removeDataTransmitEventListener(eventListener);
		changeFormListener.onFormEvent(changeFormEvent);
	}
    private javax.swing.JButton sendCurrentThresholdButton;
    /**
     * Cycle timeout Get buttons C0 to C3 call sendCommand17 to sendCommand20 through their
     * handlers; C4 to C7 start disabled in initComponents.
     */
    private javax.swing.JButton getCycleTimeout0Button;
    private javax.swing.JButton getCycleTimeout1Button;
    private javax.swing.JButton getCycleTimeout2Button;
    private javax.swing.JButton getCycleTimeout3Button;
    private javax.swing.JButton getCycleTimeout4Button;
    private javax.swing.JButton getCycleTimeout5Button;
    private javax.swing.JButton getCycleTimeout6Button;
    private javax.swing.JButton getCycleTimeout7Button;
    private javax.swing.JButton getCurrentThresholdButton;
    /**
     * Filter Get buttons 1 to 4 call DeviceManager.sendCommand1 to sendCommand4 through their
     * handlers; 5 to 8 start disabled.
     */
    private javax.swing.JButton getCounter1Button;
    private javax.swing.JButton getCounter2Button;
    private javax.swing.JButton getCounter3Button;
    private javax.swing.JButton getCounter4Button;
    private javax.swing.JButton getCounter5Button;
    private javax.swing.JButton getCounter6Button;
    private javax.swing.JButton getCounter7Button;
    private javax.swing.JButton getCounter8Button;
    /**
     * Input timeout Get buttons I-0 to I-7 call sendCommand5 to sendCommand12, one command per
     * input.
     */
    private javax.swing.JButton getInputTimeout0Button;
    private javax.swing.JButton getInputTimeout1Button;
    private javax.swing.JButton getInputTimeout2Button;
    private javax.swing.JButton getInputTimeout3Button;
    private javax.swing.JButton getInputTimeout4Button;
    private javax.swing.JButton getInputTimeout5Button;
    private javax.swing.JButton getInputTimeout6Button;
    private javax.swing.JButton getInputTimeout7Button;
    /**
     * Standby Get buttons 1 to 4 call sendCommand13 to sendCommand16; 5 to 8 start disabled.
     */
    private javax.swing.JButton getDelay1Button;
    private javax.swing.JButton getDelay2Button;
    private javax.swing.JButton getDelay3Button;
    private javax.swing.JButton getDelay4Button;
    private javax.swing.JButton getDelay5Button;
    private javax.swing.JButton getDelay6Button;
    private javax.swing.JButton getDelay7Button;
    private javax.swing.JButton getDelay8Button;
    private javax.swing.JButton getVoltageThresholdButton;
    /**
     * Filter Send buttons: each sends its own counterN spinner through setCounterN, and the
     * handler then sleeps 200 ms.
     */
    private javax.swing.JButton sendCounter1Button;
    private javax.swing.JButton sendCounter2Button;
    private javax.swing.JButton sendCounter3Button;
    private javax.swing.JButton sendCounter4Button;
    private javax.swing.JButton sendCounter5Button;
    private javax.swing.JButton sendCounter6Button;
    private javax.swing.JButton sendCounter7Button;
    private javax.swing.JButton sendCounter8Button;
    /**
     * Standby Send buttons 1 to 4 call setDelay1 to setDelay4 directly. For 5 to 8 the handler
     * names are crossed: button 5 calls setDelay8, which sends delay5Spinner with setDelay5. Each
     * button still sends its own spinner.
     */
    private javax.swing.JButton sendDelay1Button;
    private javax.swing.JButton sendDelay2Button;
    private javax.swing.JButton sendDelay3Button;
    private javax.swing.JButton sendDelay4Button;
    private javax.swing.JButton sendDelay5Button;
    private javax.swing.JButton sendDelay6Button;
    private javax.swing.JButton sendDelay7Button;
    private javax.swing.JButton sendDelay8Button;
    /**
     * Cycle timeout Send buttons reach the lettered handlers out of order: C0 uses setTimeoutH, C1
     * A, C2 C, C3 E, C4 G, C5 B, C6 D and C7 F. Each still sends the matching cN spinner.
     */
    private javax.swing.JButton sendCycleTimeout0Button;
    private javax.swing.JButton sendCycleTimeout1Button;
    private javax.swing.JButton sendCycleTimeout2Button;
    private javax.swing.JButton sendCycleTimeout3Button;
    private javax.swing.JButton sendCycleTimeout4Button;
    private javax.swing.JButton sendCycleTimeout5Button;
    private javax.swing.JButton sendCycleTimeout6Button;
    private javax.swing.JButton sendCycleTimeout7Button;
    private javax.swing.JButton sendInputTimeout0Button;
    private javax.swing.JButton sendInputTimeout1Button;
    private javax.swing.JButton sendInputTimeout2Button;
    private javax.swing.JButton sendInputTimeout3Button;
    private javax.swing.JButton sendInputTimeout4Button;
    private javax.swing.JButton sendInputTimeout5Button;
    private javax.swing.JButton sendInputTimeout6Button;
    private javax.swing.JButton sendInputTimeout7Button;
    /**
     * The Advanced tab's Submit buttons each send one setting immediately and store nothing. Save
     * Parameters persists the same values through the DTO.
     */
    private javax.swing.JButton btnSubmitKeepFilters;
    private javax.swing.JButton btnRefreshComPorts;
    private javax.swing.JButton btnRefreshWorkstations;
    private javax.swing.JButton btnResetIot;
    private javax.swing.JButton sendHsc1ValueButton;
    private javax.swing.JButton sendHsc2ValueButton;
    private javax.swing.JButton sendHsc3ValueButton;
    private javax.swing.JButton sendHsc4ValueButton;
    private javax.swing.JButton sendHsc5ValueButton;
    private javax.swing.JButton sendHsc6ValueButton;
    private javax.swing.JButton sendHsc7ValueButton;
    private javax.swing.JButton sendHsc8ValueButton;
    private javax.swing.JButton btnSetOutputs;
    /**
     * Public toggle. Its pressed state is mirrored into AppContext.showStreamDataMap only for
     * workstation ids that are already keys of that map.
     */
    public javax.swing.JToggleButton btnShowStreamData;
    private javax.swing.JButton btnSubmitSendDynamically;
    private javax.swing.JButton btnSubmitReceivedInterval;
    private javax.swing.JButton btnSubmitPacketSize;
    private javax.swing.JButton sendVoltageThresholdButton;
    /**
     * Public. The text of its selected item decides the target of every command; see
     * getCbSelectedWorkstationId for how it is parsed.
     */
    public javax.swing.JComboBox<String> cbWorkstationId;
    private javax.swing.JComboBox cbComPort;
    /**
     * Input timeout toggle flags, sent at once by setFlagF to setFlagM. getNewIoDataSettings does
     * not load them and applyIoSettings does not save them, so after a reload they still show
     * whatever was last clicked.
     */
    private javax.swing.JCheckBox chkInputTimeout0;
    private javax.swing.JCheckBox chkInputTimeout1;
    private javax.swing.JCheckBox chkInputTimeout2;
    private javax.swing.JCheckBox chkInputTimeout3;
    private javax.swing.JCheckBox chkInputTimeout4;
    private javax.swing.JCheckBox chkInputTimeout5;
    private javax.swing.JCheckBox chkInputTimeout6;
    private javax.swing.JCheckBox chkInputTimeout7;
    private javax.swing.JLabel lblInput4;
    private javax.swing.JLabel lblDigitalOutput;
    private javax.swing.JLabel lblRelayOutput;
    private javax.swing.JLabel lblP3;
    private javax.swing.JLabel lblP4;
    private javax.swing.JLabel lblP7;
    private javax.swing.JLabel lblP1;
    private javax.swing.JLabel lblRelayOutput0;
    private javax.swing.JLabel lblOutput0;
    private javax.swing.JLabel lblOutput1;
    private javax.swing.JLabel lblInput1;
    private javax.swing.JLabel lblInput2;
    private javax.swing.JLabel lblInput3;
    private javax.swing.JLabel lblRelayOutput1;
    private javax.swing.JLabel lblP5;
    private javax.swing.JLabel lblOutput3;
    private javax.swing.JLabel lblP8;
    private javax.swing.JLabel lblNoteOneSecond;
    private javax.swing.JLabel lblOutput2;
    private javax.swing.JLabel lblInput5;
    private javax.swing.JLabel lblOutput4;
    private javax.swing.JLabel lblOutput5;
    private javax.swing.JLabel lblOutput6;
    private javax.swing.JLabel lblOutput7;
    private javax.swing.JLabel lblInput6;
    private javax.swing.JLabel lblInput7;
    private javax.swing.JLabel lblInputTimeoutNote;
    private javax.swing.JLabel lblP2;
    private javax.swing.JLabel lblP6;
    private javax.swing.JLabel lblInput0;
    /**
     * Public settings container on the right. Hidden while no single workstation is chosen, and
     * shown again by onWorkstationSelected.
     */
    public javax.swing.JPanel jPanel3;
    private javax.swing.JSeparator standbySeparator;
    private javax.swing.JSeparator alternativeControlSeparator;
    private javax.swing.JSeparator panelSeparator1;
    private javax.swing.JSeparator panelSeparator2;
    private javax.swing.JSeparator cycleTimeoutSeparator;
    private javax.swing.JSeparator panelSeparator3;
    private javax.swing.JSeparator panelSeparator4;
    private javax.swing.JSeparator panelSeparator5;
    private javax.swing.JSeparator inputTimeoutSeparator;
    private javax.swing.JSeparator filteringSeparator;
    private javax.swing.JLabel lblIotAdvancedFeatures;
    private javax.swing.JLabel lblUpArrow;
    
    // Creates, configures and lays out all controls of the panel and its tabs.
    private void initComponents() {

        // Widgets are placed with AbsoluteLayout, whose AbsoluteConstraints take x, y, width and
        // height in pixels, with -1 meaning the preferred size. Many texts, models and selections
        // set here are placeholders that the constructor, initFormDefaults and applyTranslations
        // replace afterwards.
        pnlTop = new javax.swing.JPanel();
        btnSendOne = new javax.swing.JButton();
        lblAutoQueryFrequency = new javax.swing.JLabel();
        autoCommandRateComboBox = new javax.swing.JComboBox<>();
        btnPause = new javax.swing.JButton();
        btnStart = new javax.swing.JButton();
        cbComPort = new javax.swing.JComboBox<>();
        lblComPort = new javax.swing.JLabel();
        btnStop = new javax.swing.JButton();
        baudRateComboBox = new javax.swing.JComboBox<>();
        lblBaudRate = new javax.swing.JLabel();
        btnAnalog = new javax.swing.JButton();
        lblWorkstation = new javax.swing.JLabel();
        cbWorkstationId = new javax.swing.JComboBox<>();
        btnRefreshComPorts = new javax.swing.JButton();
        btnRefreshWorkstations = new javax.swing.JButton();
        pnlHscStatus = new javax.swing.JPanel();
        lblHsc2 = new javax.swing.JLabel();
        lblHsc1 = new javax.swing.JLabel();
        hsc1ValueField = new javax.swing.JTextField();
        hsc2ValueField = new javax.swing.JTextField();
        lblHsc3 = new javax.swing.JLabel();
        hsc3ValueField = new javax.swing.JTextField();
        lblHsc4 = new javax.swing.JLabel();
        hsc4ValueField = new javax.swing.JTextField();
        lblHsc5 = new javax.swing.JLabel();
        hsc5ValueField = new javax.swing.JTextField();
        lblHsc6 = new javax.swing.JLabel();
        hsc6ValueField = new javax.swing.JTextField();
        lblHsc7 = new javax.swing.JLabel();
        hsc7ValueField = new javax.swing.JTextField();
        lblHsc8 = new javax.swing.JLabel();
        hsc8ValueField = new javax.swing.JTextField();
        scrollReceived = new javax.swing.JScrollPane();
        tblReceived = new javax.swing.JTable();
        scrollSent = new javax.swing.JScrollPane();
        tblSent = new javax.swing.JTable();
        jPanel3 = new javax.swing.JPanel();
        panelSeparator1 = new javax.swing.JSeparator();
        panelSeparator2 = new javax.swing.JSeparator();
        panelSeparator4 = new javax.swing.JSeparator();
        chkHsc1 = new javax.swing.JCheckBox();
        chkHsc2 = new javax.swing.JCheckBox();
        chkHsc3 = new javax.swing.JCheckBox();
        chkHsc4 = new javax.swing.JCheckBox();
        chkHsc7 = new javax.swing.JCheckBox();
        chkHsc8 = new javax.swing.JCheckBox();
        chkHsc5 = new javax.swing.JCheckBox();
        chkHsc6 = new javax.swing.JCheckBox();
        // The pulse edge toggles are a PulseEdgeToggleButton class from another package, held in
        // JToggleButton fields, so only JToggleButton methods are used on them here.
        hsc2PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc1PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc3PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc4PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc5PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc6PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc7PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc8PulseEdgeToggleButton = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        tabbedPane = new javax.swing.JTabbedPane();
        pnlHscValue = new javax.swing.JPanel();
        lblHsc2Value = new javax.swing.JLabel();
        lblHsc1Value = new javax.swing.JLabel();
        hsc2ValueSpinner = new javax.swing.JSpinner();
        sendHsc2ValueButton = new javax.swing.JButton();
        hsc1ValueSpinner = new javax.swing.JSpinner();
        sendHsc1ValueButton = new javax.swing.JButton();
        sendHsc5ValueButton = new javax.swing.JButton();
        sendHsc6ValueButton = new javax.swing.JButton();
        hsc5ValueSpinner = new javax.swing.JSpinner();
        hsc6ValueSpinner = new javax.swing.JSpinner();
        lblHsc5Value = new javax.swing.JLabel();
        lblHsc6Value = new javax.swing.JLabel();
        lblHsc4Value = new javax.swing.JLabel();
        lblHsc3Value = new javax.swing.JLabel();
        hsc4ValueSpinner = new javax.swing.JSpinner();
        sendHsc4ValueButton = new javax.swing.JButton();
        hsc3ValueSpinner = new javax.swing.JSpinner();
        sendHsc3ValueButton = new javax.swing.JButton();
        sendHsc7ValueButton = new javax.swing.JButton();
        sendHsc8ValueButton = new javax.swing.JButton();
        hsc7ValueSpinner = new javax.swing.JSpinner();
        hsc8ValueSpinner = new javax.swing.JSpinner();
        lblHsc7Value = new javax.swing.JLabel();
        lblHsc8Value = new javax.swing.JLabel();
        lblHscValueTitle = new javax.swing.JLabel();
        pnlFiltering = new javax.swing.JPanel();
        lblHsc1Filter = new javax.swing.JLabel();
        counter1Spinner = new javax.swing.JSpinner();
        sendCounter1Button = new javax.swing.JButton();
        counter5Spinner = new javax.swing.JSpinner();
        sendCounter5Button = new javax.swing.JButton();
        lblHsc2Filter = new javax.swing.JLabel();
        counter2Spinner = new javax.swing.JSpinner();
        sendCounter2Button = new javax.swing.JButton();
        lblHsc3Filter = new javax.swing.JLabel();
        counter6Spinner = new javax.swing.JSpinner();
        sendCounter6Button = new javax.swing.JButton();
        lblHsc4Filter = new javax.swing.JLabel();
        counter3Spinner = new javax.swing.JSpinner();
        sendCounter3Button = new javax.swing.JButton();
        lblHsc5Filter = new javax.swing.JLabel();
        counter7Spinner = new javax.swing.JSpinner();
        sendCounter7Button = new javax.swing.JButton();
        lblHsc6Filter = new javax.swing.JLabel();
        counter4Spinner = new javax.swing.JSpinner();
        sendCounter4Button = new javax.swing.JButton();
        lblHsc7Filter = new javax.swing.JLabel();
        counter8Spinner = new javax.swing.JSpinner();
        sendCounter8Button = new javax.swing.JButton();
        lblHsc8Filter = new javax.swing.JLabel();
        lblHscFilter = new javax.swing.JLabel();
        filteringSeparator = new javax.swing.JSeparator();
        txtFldHscFilter = new javax.swing.JTextField();
        getCounter1Button = new javax.swing.JButton();
        getCounter2Button = new javax.swing.JButton();
        getCounter3Button = new javax.swing.JButton();
        getCounter4Button = new javax.swing.JButton();
        getCounter5Button = new javax.swing.JButton();
        getCounter6Button = new javax.swing.JButton();
        getCounter7Button = new javax.swing.JButton();
        getCounter8Button = new javax.swing.JButton();
        pnlStandby = new javax.swing.JPanel();
        lblStandbyHsc1 = new javax.swing.JLabel();
        delay1Spinner = new javax.swing.JSpinner();
        sendDelay1Button = new javax.swing.JButton();
        delay5Spinner = new javax.swing.JSpinner();
        sendDelay5Button = new javax.swing.JButton();
        lblStandbyHsc5 = new javax.swing.JLabel();
        delay2Spinner = new javax.swing.JSpinner();
        sendDelay2Button = new javax.swing.JButton();
        lblStandbyHsc2 = new javax.swing.JLabel();
        delay6Spinner = new javax.swing.JSpinner();
        sendDelay6Button = new javax.swing.JButton();
        lblStandbyHsc6 = new javax.swing.JLabel();
        lblNoteOneSecond = new javax.swing.JLabel();
        lblStandbyHsc3 = new javax.swing.JLabel();
        delay3Spinner = new javax.swing.JSpinner();
        sendDelay3Button = new javax.swing.JButton();
        delay7Spinner = new javax.swing.JSpinner();
        sendDelay7Button = new javax.swing.JButton();
        lblStandbyHsc7 = new javax.swing.JLabel();
        delay4Spinner = new javax.swing.JSpinner();
        sendDelay4Button = new javax.swing.JButton();
        lblStandbyHsc4 = new javax.swing.JLabel();
        delay8Spinner = new javax.swing.JSpinner();
        sendDelay8Button = new javax.swing.JButton();
        lblStandbyHsc8 = new javax.swing.JLabel();
        lblHscStandby = new javax.swing.JLabel();
        standbySeparator = new javax.swing.JSeparator();
        txtFldStandby = new javax.swing.JTextField();
        getDelay1Button = new javax.swing.JButton();
        getDelay2Button = new javax.swing.JButton();
        getDelay3Button = new javax.swing.JButton();
        getDelay4Button = new javax.swing.JButton();
        getDelay5Button = new javax.swing.JButton();
        getDelay6Button = new javax.swing.JButton();
        getDelay7Button = new javax.swing.JButton();
        getDelay8Button = new javax.swing.JButton();
        pnlInputTimeout = new javax.swing.JPanel();
        lblInput0Timeout = new javax.swing.JLabel();
        i1TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout1Button = new javax.swing.JButton();
        i5TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout5Button = new javax.swing.JButton();
        lblInput1Timeout = new javax.swing.JLabel();
        i2TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout2Button = new javax.swing.JButton();
        lblInput2Timeout = new javax.swing.JLabel();
        i6TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout6Button = new javax.swing.JButton();
        lblInput3Timeout = new javax.swing.JLabel();
        i3TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout3Button = new javax.swing.JButton();
        lblInput4Timeout = new javax.swing.JLabel();
        i7TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout7Button = new javax.swing.JButton();
        lblInput5Timeout = new javax.swing.JLabel();
        i4TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout4Button = new javax.swing.JButton();
        lblInput6Timeout = new javax.swing.JLabel();
        i0TimeoutSpinner = new javax.swing.JSpinner();
        sendInputTimeout0Button = new javax.swing.JButton();
        lblInput7Timeout = new javax.swing.JLabel();
        lblInputTimeout = new javax.swing.JLabel();
        chkInputTimeout0 = new javax.swing.JCheckBox();
        chkInputTimeout1 = new javax.swing.JCheckBox();
        chkInputTimeout2 = new javax.swing.JCheckBox();
        chkInputTimeout3 = new javax.swing.JCheckBox();
        chkInputTimeout4 = new javax.swing.JCheckBox();
        chkInputTimeout5 = new javax.swing.JCheckBox();
        chkInputTimeout6 = new javax.swing.JCheckBox();
        chkInputTimeout7 = new javax.swing.JCheckBox();
        lblInputTimeoutNote = new javax.swing.JLabel();
        inputTimeoutSeparator = new javax.swing.JSeparator();
        txtFldInputTimeout = new javax.swing.JTextField();
        getInputTimeout0Button = new javax.swing.JButton();
        getInputTimeout1Button = new javax.swing.JButton();
        getInputTimeout2Button = new javax.swing.JButton();
        getInputTimeout3Button = new javax.swing.JButton();
        getInputTimeout4Button = new javax.swing.JButton();
        getInputTimeout5Button = new javax.swing.JButton();
        getInputTimeout6Button = new javax.swing.JButton();
        getInputTimeout7Button = new javax.swing.JButton();
        pnlCycleTimeout = new javax.swing.JPanel();
        lblCycleInput0 = new javax.swing.JLabel();
        c1TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout1Button = new javax.swing.JButton();
        c5TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout5Button = new javax.swing.JButton();
        lblCycleInput1 = new javax.swing.JLabel();
        c2TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout2Button = new javax.swing.JButton();
        lblCycleInput2 = new javax.swing.JLabel();
        c6TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout6Button = new javax.swing.JButton();
        lblCycleInput3 = new javax.swing.JLabel();
        c3TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout3Button = new javax.swing.JButton();
        lblCycleInput4 = new javax.swing.JLabel();
        c7TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout7Button = new javax.swing.JButton();
        lblCycleInput5 = new javax.swing.JLabel();
        c4TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout4Button = new javax.swing.JButton();
        lblCycleInput6 = new javax.swing.JLabel();
        c0TimeoutSpinner = new javax.swing.JSpinner();
        sendCycleTimeout0Button = new javax.swing.JButton();
        lblCycleInput7 = new javax.swing.JLabel();
        lblCycleTimeout = new javax.swing.JLabel();
        cycleTimeoutSeparator = new javax.swing.JSeparator();
        getCycleTimeout0Button = new javax.swing.JButton();
        txtFldCycleTimeout = new javax.swing.JTextField();
        getCycleTimeout1Button = new javax.swing.JButton();
        getCycleTimeout2Button = new javax.swing.JButton();
        getCycleTimeout3Button = new javax.swing.JButton();
        getCycleTimeout4Button = new javax.swing.JButton();
        getCycleTimeout5Button = new javax.swing.JButton();
        getCycleTimeout6Button = new javax.swing.JButton();
        getCycleTimeout7Button = new javax.swing.JButton();
        pnlOutput = new javax.swing.JPanel();
        lblDigitalOutput = new javax.swing.JLabel();
        chkOutput1 = new javax.swing.JCheckBox();
        chkOutput0 = new javax.swing.JCheckBox();
        chkOutput2 = new javax.swing.JCheckBox();
        chkAllRelayOutputs = new javax.swing.JCheckBox();
        chkOutput3 = new javax.swing.JCheckBox();
        btnSetOutputs = new javax.swing.JButton();
        chkOutput4 = new javax.swing.JCheckBox();
        chkOutput5 = new javax.swing.JCheckBox();
        chkOutput6 = new javax.swing.JCheckBox();
        chkOutput7 = new javax.swing.JCheckBox();
        chkRelayOutput0 = new javax.swing.JCheckBox();
        chkRelayOutput1 = new javax.swing.JCheckBox();
        chkAllOutputs = new javax.swing.JCheckBox();
        lblRelayOutput = new javax.swing.JLabel();
        lblOutputTitle = new javax.swing.JLabel();
        rbtnManualMode = new javax.swing.JRadioButton();
        rbtnAutomaticMode = new javax.swing.JRadioButton();
        pnlAdvanced = new javax.swing.JPanel();
        lblIotAdvancedFeatures = new javax.swing.JLabel();
        lblSendChangesDynamically = new javax.swing.JLabel();
        lblSetPacketSize = new javax.swing.JLabel();
        lblSetReceivedInterval = new javax.swing.JLabel();
        cbStreamPacketSize = new javax.swing.JComboBox<>();
        chkIotSendDataDynamically = new javax.swing.JCheckBox();
        btnSubmitSendDynamically = new javax.swing.JButton();
        btnSubmitPacketSize = new javax.swing.JButton();
        btnSubmitReceivedInterval = new javax.swing.JButton();
        iotSendDataIntervalSpinner = new javax.swing.JSpinner();
        btnResetIot = new javax.swing.JButton();
        lblKeepFilters = new javax.swing.JLabel();
        chkKeepFiltersInFlashMemory = new javax.swing.JCheckBox();
        btnSubmitKeepFilters = new javax.swing.JButton();
        pnlAlternativeControl = new javax.swing.JPanel();
        chkIotControlWithEnergy = new javax.swing.JCheckBox();
        lblActivateIoAlternative = new javax.swing.JLabel();
        lblVoltageThreshold = new javax.swing.JLabel();
        lblCurrentThreshold = new javax.swing.JLabel();
        iotControlCurrentThresholdSpinner = new javax.swing.JSpinner();
        iotControlVoltageSpinner = new javax.swing.JSpinner();
        sendVoltageThresholdButton = new javax.swing.JButton();
        sendCurrentThresholdButton = new javax.swing.JButton();
        getCurrentThresholdButton = new javax.swing.JButton();
        getVoltageThresholdButton = new javax.swing.JButton();
        txtFldIoControl = new javax.swing.JTextField();
        alternativeControlSeparator = new javax.swing.JSeparator();
        panelSeparator3 = new javax.swing.JSeparator();
        panelSeparator5 = new javax.swing.JSeparator();
        btnShowStreamData = new javax.swing.JToggleButton();
        lblOutput0 = new javax.swing.JLabel();
        digitalOutput0Field = new javax.swing.JTextField();
        lblOutput1 = new javax.swing.JLabel();
        digitalOutput1Field = new javax.swing.JTextField();
        lblOutput2 = new javax.swing.JLabel();
        digitalOutput2Field = new javax.swing.JTextField();
        lblOutput3 = new javax.swing.JLabel();
        digitalOutput3Field = new javax.swing.JTextField();
        lblOutput4 = new javax.swing.JLabel();
        digitalOutput4Field = new javax.swing.JTextField();
        lblOutput5 = new javax.swing.JLabel();
        digitalOutput5Field = new javax.swing.JTextField();
        lblOutput6 = new javax.swing.JLabel();
        digitalOutput6Field = new javax.swing.JTextField();
        lblOutput7 = new javax.swing.JLabel();
        digitalOutput7Field = new javax.swing.JTextField();
        lblRelayOutput0 = new javax.swing.JLabel();
        lblRelayOutput1 = new javax.swing.JLabel();
        relayOutput1Field = new javax.swing.JTextField();
        relayOutput0Field = new javax.swing.JTextField();
        btnBack = new javax.swing.JButton();
        btnMainPage = new javax.swing.JButton();
        btnSaveParameters = new javax.swing.JButton();
        btnLoadParameters = new javax.swing.JButton();
        lblP2 = new javax.swing.JLabel();
        lblInput0 = new javax.swing.JLabel();
        lblP1 = new javax.swing.JLabel();
        lblInput1 = new javax.swing.JLabel();
        lblInput2 = new javax.swing.JLabel();
        lblInput3 = new javax.swing.JLabel();
        digitalInput2Field = new javax.swing.JTextField();
        hsc1PinField = new javax.swing.JTextField();
        hsc2PinField = new javax.swing.JTextField();
        digitalInput0Field = new javax.swing.JTextField();
        digitalInput1Field = new javax.swing.JTextField();
        digitalInput3Field = new javax.swing.JTextField();
        lblP3 = new javax.swing.JLabel();
        hsc3PinField = new javax.swing.JTextField();
        lblP4 = new javax.swing.JLabel();
        hsc4PinField = new javax.swing.JTextField();
        lblP6 = new javax.swing.JLabel();
        lblP5 = new javax.swing.JLabel();
        hsc5PinField = new javax.swing.JTextField();
        hsc6PinField = new javax.swing.JTextField();
        lblP7 = new javax.swing.JLabel();
        hsc7PinField = new javax.swing.JTextField();
        lblP8 = new javax.swing.JLabel();
        hsc8PinField = new javax.swing.JTextField();
        lblInput4 = new javax.swing.JLabel();
        lblInput5 = new javax.swing.JLabel();
        lblInput6 = new javax.swing.JLabel();
        lblInput7 = new javax.swing.JLabel();
        digitalInput4Field = new javax.swing.JTextField();
        digitalInput5Field = new javax.swing.JTextField();
        digitalInput6Field = new javax.swing.JTextField();
        digitalInput7Field = new javax.swing.JTextField();
        lblWarningMessage = new javax.swing.JLabel();
        lblUpArrow = new javax.swing.JLabel();
        deviceIdField = new javax.swing.JTextField();
        lblDeviceId = new javax.swing.JLabel();
        packetSizeField = new javax.swing.JTextField();
        lblPacketSize = new javax.swing.JLabel();

        setBackground(new java.awt.Color(40, 55, 62));
        // Disabling a JPanel does not disable the components inside it in Swing, so the controls
        // added below stay usable.
        setEnabled(false);
        // The preferred size of 1350 by 664 frames the absolute positions below; the right-hand
        // panel ends at x 1285 and the bottom buttons at y 665.
        setPreferredSize(new java.awt.Dimension(1350, 664));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pnlTop.setBackground(new java.awt.Color(40, 55, 62));
        pnlTop.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // getResource returns null when the image is not on the classpath. new ImageIcon(null)
        // then throws NullPointerException, which aborts initComponents. Every icon path in this
        // method must exist under /com/bellerel/image.
        btnSendOne.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/play.png"))); // NOI18N
        btnSendOne.setName("btnSendOne"); // NOI18N
        // This first play button resumes a paused cycle through resumeCycle, while btnStart
        // further right starts the automatic cycle. Both act on ioClient, but they leave
        // manualMode in opposite states.
        btnSendOne.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resumeCycle(evt);
            }
        });
        pnlTop.add(btnSendOne, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 60, 50));

        lblAutoQueryFrequency.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblAutoQueryFrequency.setForeground(new java.awt.Color(255, 255, 255));
        lblAutoQueryFrequency.setHorizontalAlignment(SwingConstants.CENTER);
        lblAutoQueryFrequency.setText("Oto-Sorgu Sıklığı (ms)");
        pnlTop.add(lblAutoQueryFrequency, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 0, 170, 50));
        lblAutoQueryFrequency.getAccessibleContext().setAccessibleName("Oto-Sorgu Sıklığı (ms) ");

        // Placeholder with a single item; initFormDefaults installs the full list from 100 to
        // 1000.
        autoCommandRateComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1000" }));
        autoCommandRateComboBox.setName("cbxInterval"); // NOI18N
        // The listener fires on a user choice and also on every setSelectedIndex or
        // setSelectedItem from code, and each firing sends a cycle command through
        // sendSelectedCycle.
        autoCommandRateComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSelectedCycle(evt);
            }
        });
        pnlTop.add(autoCommandRateComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 100, 30));

        btnPause.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/pause.png"))); // NOI18N
        btnPause.setName("btnPause"); // NOI18N
        btnPause.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pauseCycle(evt);
            }
        });
        // The pause button sets manualMode and pauses the cycle, which keeps the stream check from
        // restarting the device.
        pnlTop.add(btnPause, new org.netbeans.lib.awtextra.AbsoluteConstraints(1160, 0, 60, 50));

        btnStart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/play.png"))); // NOI18N
        btnStart.setName("btnStart"); // NOI18N
        btnStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                startCycle(evt);
            }
        });
        pnlTop.add(btnStart, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 0, 60, 50));

        cbComPort.setBackground(new java.awt.Color(183, 128, 73));
        // Placeholder COM names; initFormDefaults and refreshSerialPorts replace the list with the
        // names from PortRegistry.
        cbComPort.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "COM1", "COM2", "COM3", "COM4" }));
        cbComPort.setSelectedIndex(2);
        cbComPort.setToolTipText("");
        pnlTop.add(cbComPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 25, 100, 25));

        lblComPort.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblComPort.setForeground(new java.awt.Color(255, 255, 255));
        lblComPort.setText("Com Port");
        pnlTop.add(lblComPort, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 25, 100, 25));

        btnStop.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/stop.png"))); // NOI18N
        btnStop.setName("btn_start"); // NOI18N
        btnStop.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Calls startOrStopCycle, which toggles the cycle either per device or globally.
                startOrStopCycle(evt);
            }
        });
        pnlTop.add(btnStop, new org.netbeans.lib.awtextra.AbsoluteConstraints(1220, 0, 60, 50));

        baudRateComboBox.setBackground(new java.awt.Color(183, 128, 73));
        baudRateComboBox
                .setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "110", "300", "600", "1200", "2400",
                        "4800", "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000" }));
        // Index 6 here is "9600", but initFormDefaults later installs a new model and selects
        // index 11.
        baudRateComboBox.setSelectedIndex(6);
        pnlTop.add(baudRateComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 0, 100, 25));

        lblBaudRate.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblBaudRate.setForeground(new java.awt.Color(255, 255, 255));
        lblBaudRate.setText("Baud Rate");
        pnlTop.add(lblBaudRate, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 0, 100, 25));

        btnAnalog.setBackground(new java.awt.Color(53, 86, 99));
        btnAnalog.setForeground(new java.awt.Color(255, 255, 255));
        btnAnalog.setText("Analog");
        btnAnalog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Leaves through postFormEvent toward the analog settings form, which also removes
                // the device listeners.
                openAnalogSettings(evt);
            }
        });
        pnlTop.add(btnAnalog, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, 100, 50));

        lblWorkstation.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblWorkstation.setForeground(new java.awt.Color(255, 255, 255));
        lblWorkstation.setText("Workstation");
        pnlTop.add(lblWorkstation, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 0, 130, 50));

        cbWorkstationId.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Placeholder items without a '-'. The constructor replaces this model before the id is
        // first parsed.
        cbWorkstationId.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // The listener is added after setModel, so installing the placeholders fires nothing.
        // Later selections made from code, such as setSelectedIndex in updateWorkstationView, do
        // reach onWorkstationSelected.
        cbWorkstationId.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onWorkstationSelected(evt);
            }
        });
        pnlTop.add(cbWorkstationId, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 10, 190, 30));

        btnRefreshComPorts.setIcon(
                new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        btnRefreshComPorts.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Refreshes the port list in place, keeping the current port when it is still
                // present.
                refreshSerialPorts(evt);
            }
        });
        pnlTop.add(btnRefreshComPorts, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 40, 30));

        btnRefreshWorkstations
                .setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        btnRefreshWorkstations.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Rebuilds the workstation list, reloads the settings and hides jPanel3 until the
                // user picks a workstation again.
                resetAndHidePanel(evt);
            }
        });
        pnlTop.add(btnRefreshWorkstations, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 10, 40, 30));

        // The top bar is 1290 by 50 pixels at y 6 and holds the cycle buttons, the serial settings
        // and the workstation selector.
        add(pnlTop, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 6, 1290, 50));

        // Status strip: eight 80-pixel columns, each with a label on top and a read-only counter
        // field below.
        pnlHscStatus.setBackground(new java.awt.Color(40, 55, 62));
        pnlHscStatus.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblHsc2.setBackground(java.awt.Color.pink);
        lblHsc2.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc2.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc2.setText("HSC-2");
        lblHsc2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc2.setOpaque(true);
        pnlHscStatus.add(lblHsc2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, 80, 30));

        lblHsc1.setBackground(java.awt.Color.pink);
        lblHsc1.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc1.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc1.setText("HSC-1");
        lblHsc1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc1.setOpaque(true);
        pnlHscStatus.add(lblHsc1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 80, 30));

        hsc1ValueField.setEditable(false);
        hsc1ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc1ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc1ValueField.setText("0");
        hsc1ValueField.setToolTipText("");
        hsc1ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc1ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc1ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 80, 30));

        hsc2ValueField.setEditable(false);
        hsc2ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc2ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc2ValueField.setText("0");
        hsc2ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc2ValueField.setName("tbxHSC2"); // NOI18N
        pnlHscStatus.add(hsc2ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 80, 30));

        lblHsc3.setBackground(java.awt.Color.pink);
        lblHsc3.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc3.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc3.setText("HSC-3");
        lblHsc3.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc3.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc3.setOpaque(true);
        pnlHscStatus.add(lblHsc3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 80, 30));

        hsc3ValueField.setEditable(false);
        hsc3ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc3ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc3ValueField.setText("0");
        hsc3ValueField.setToolTipText("");
        hsc3ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Component names such as "tbxHSC1" repeat across several fields. Nothing in this file
        // looks up a component by its name.
        hsc3ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc3ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 80, 30));

        lblHsc4.setBackground(java.awt.Color.pink);
        lblHsc4.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc4.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc4.setText("HSC-4");
        lblHsc4.setToolTipText("");
        lblHsc4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc4.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc4.setOpaque(true);
        pnlHscStatus.add(lblHsc4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 0, 80, 30));

        hsc4ValueField.setEditable(false);
        hsc4ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc4ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc4ValueField.setText("0");
        hsc4ValueField.setToolTipText("");
        hsc4ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc4ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc4ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 80, 30));

        lblHsc5.setBackground(java.awt.Color.pink);
        lblHsc5.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc5.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc5.setText("HSC-5");
        lblHsc5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc5.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc5.setOpaque(true);
        pnlHscStatus.add(lblHsc5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 0, 80, 30));

        hsc5ValueField.setEditable(false);
        hsc5ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc5ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc5ValueField.setText("0");
        hsc5ValueField.setToolTipText("");
        hsc5ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc5ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc5ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 30, 80, 30));

        lblHsc6.setBackground(java.awt.Color.pink);
        lblHsc6.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc6.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc6.setText("HSC-6");
        lblHsc6.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc6.setOpaque(true);
        pnlHscStatus.add(lblHsc6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 0, 80, 30));

        hsc6ValueField.setEditable(false);
        hsc6ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc6ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc6ValueField.setText("0");
        hsc6ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc6ValueField.setName("tbxHSC2"); // NOI18N
        pnlHscStatus.add(hsc6ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 30, 80, 30));

        lblHsc7.setBackground(java.awt.Color.pink);
        lblHsc7.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc7.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc7.setText("HSC-7");
        lblHsc7.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc7.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc7.setOpaque(true);
        pnlHscStatus.add(lblHsc7, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, 80, 30));

        hsc7ValueField.setEditable(false);
        hsc7ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc7ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc7ValueField.setText("0");
        hsc7ValueField.setToolTipText("");
        hsc7ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc7ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc7ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 30, 80, 30));

        lblHsc8.setBackground(java.awt.Color.pink);
        lblHsc8.setForeground(new java.awt.Color(60, 60, 60));
        lblHsc8.setHorizontalAlignment(SwingConstants.CENTER);
        lblHsc8.setText("HSC-8");
        lblHsc8.setToolTipText("");
        lblHsc8.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblHsc8.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblHsc8.setOpaque(true);
        pnlHscStatus.add(lblHsc8, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 0, 80, 30));

        hsc8ValueField.setEditable(false);
        hsc8ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc8ValueField.setHorizontalAlignment(JTextField.CENTER);
        hsc8ValueField.setText("0");
        hsc8ValueField.setToolTipText("");
        hsc8ValueField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc8ValueField.setName("tbxHSC1"); // NOI18N
        pnlHscStatus.add(hsc8ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 80, 30));

        // The status strip is 640 by 60 pixels at the top left, just under the top bar.
        add(pnlHscStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 640, 60));

        tblReceived.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Two-column placeholder model with ten empty rows; initFormDefaults swaps in
        // cycleTableModel with its three columns.
        tblReceived.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] { { null, null }, { null, null }, { null, null }, { null, null }, { null, null },
                        { null, null }, { null, null }, { null, null }, { null, null }, { null, null } },
                new String[] { "Saat", "Alınan Veri" }));
        tblReceived.setName("listViewReceived"); // NOI18N
        scrollReceived.setViewportView(tblReceived);

        // The received table sits below the sent table: sent at y 270, received at y 415, both 640
        // pixels wide.
        add(scrollReceived, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 415, 640, 170));

        tblSent.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        tblSent.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][] { { null, null }, { null, null }, { null, null }, { null, null }, { null, null },
                        { null, null }, { null, null }, { null, null }, { null, null }, { null, null },
                        { null, null } },
                new String[] { "Saat", "Gönderilen Veri" }));
        tblSent.setName("listViewSent"); // NOI18N
        scrollSent.setViewportView(tblSent);

        add(scrollSent, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 270, 640, 140));

        // jPanel3 is the editable area on the right. updateWorkstationView, resetAndHidePanel and
        // onWorkstationSelected switch its visibility.
        jPanel3.setBackground(new java.awt.Color(84, 113, 126));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel3.add(panelSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 272, 620, 0));
        jPanel3.add(panelSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 280, -1, -1));

        panelSeparator4.setBackground(new java.awt.Color(0, 0, 0));
        panelSeparator4.setForeground(new java.awt.Color(0, 0, 0));
        jPanel3.add(panelSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 560, 620, -1));

        chkHsc1.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc1.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc1.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc1.setText("HSC-1");
        chkHsc1.setActionCommand("chk_out0"); // NOI18N
        chkHsc1.setName("chk_out0"); // NOI18N
        // Clicking an HSC box sends setOptionNEnabled at once. Its state reaches the DTO only
        // through Save Parameters.
        chkHsc1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption1Enabled(evt);
            }
        });
        jPanel3.add(chkHsc1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 30));

        chkHsc2.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc2.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc2.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc2.setText("HSC-2");
        chkHsc2.setActionCommand("chk_out0"); // NOI18N
        chkHsc2.setName("chk_out0"); // NOI18N
        chkHsc2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption2Enabled(evt);
            }
        });
        jPanel3.add(chkHsc2, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, -1, 30));

        chkHsc3.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc3.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc3.setText("HSC-3");
        chkHsc3.setActionCommand("chk_out0"); // NOI18N
        chkHsc3.setName("chk_out0"); // NOI18N
        chkHsc3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption3Enabled(evt);
            }
        });
        jPanel3.add(chkHsc3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, -1, 30));

        chkHsc4.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc4.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc4.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc4.setText("HSC-4");
        chkHsc4.setActionCommand("chk_out0"); // NOI18N
        chkHsc4.setName("chk_out0"); // NOI18N
        chkHsc4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption4Enabled(evt);
            }
        });
        jPanel3.add(chkHsc4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, -1, 30));

        chkHsc7.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc7.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc7.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc7.setText("HSC-7");
        chkHsc7.setActionCommand("chk_out0"); // NOI18N
        // The boxes for HSC 5 to 8 start disabled, and nothing in this file enables them.
        chkHsc7.setEnabled(false);
        chkHsc7.setName("chk_out0"); // NOI18N
        chkHsc7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption7Enabled(evt);
            }
        });
        jPanel3.add(chkHsc7, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, -1, 30));

        chkHsc8.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc8.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc8.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc8.setText("HSC-8");
        chkHsc8.setActionCommand("chk_out0"); // NOI18N
        chkHsc8.setEnabled(false);
        chkHsc8.setName("chk_out0"); // NOI18N
        chkHsc8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption8Enabled(evt);
            }
        });
        jPanel3.add(chkHsc8, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, -1, 30));

        chkHsc5.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc5.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc5.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc5.setText("HSC-5");
        chkHsc5.setActionCommand("chk_out0"); // NOI18N
        chkHsc5.setEnabled(false);
        chkHsc5.setName("chk_out0"); // NOI18N
        chkHsc5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption5Enabled(evt);
            }
        });
        jPanel3.add(chkHsc5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, -1, 30));

        chkHsc6.setBackground(new java.awt.Color(84, 113, 126));
        chkHsc6.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkHsc6.setForeground(new java.awt.Color(153, 255, 102));
        chkHsc6.setText("HSC-6");
        chkHsc6.setActionCommand("chk_out0"); // NOI18N
        chkHsc6.setEnabled(false);
        chkHsc6.setName("chk_out0"); // NOI18N
        chkHsc6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOption6Enabled(evt);
            }
        });
        jPanel3.add(chkHsc6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, -1, 30));

        // The initial text "HSC-n High" is replaced with Rising or Falling once settings load or
        // the button is clicked.
        hsc2PulseEdgeToggleButton.setText("HSC-2 High");
        hsc2PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc2Edge(evt);
            }
        });
        jPanel3.add(hsc2PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 140, 30));

        hsc1PulseEdgeToggleButton.setText("HSC-1 High");
        hsc1PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc1Edge(evt);
            }
        });
        jPanel3.add(hsc1PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 140, 30));

        hsc3PulseEdgeToggleButton.setText("HSC-3 High");
        hsc3PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc3Edge(evt);
            }
        });
        jPanel3.add(hsc3PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 140, 30));

        hsc4PulseEdgeToggleButton.setText("HSC-4 High");
        hsc4PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc4Edge(evt);
            }
        });
        jPanel3.add(hsc4PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 100, 140, 30));

        hsc5PulseEdgeToggleButton.setText("HSC-5 High");
        hsc5PulseEdgeToggleButton.setEnabled(false);
        hsc5PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc5Edge(evt);
            }
        });
        jPanel3.add(hsc5PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 140, 30));

        hsc6PulseEdgeToggleButton.setText("HSC-6 High");
        hsc6PulseEdgeToggleButton.setEnabled(false);
        hsc6PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc6Edge(evt);
            }
        });
        jPanel3.add(hsc6PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 100, 140, 30));

        hsc7PulseEdgeToggleButton.setText("HSC-7 High");
        hsc7PulseEdgeToggleButton.setEnabled(false);
        hsc7PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc7Edge(evt);
            }
        });
        jPanel3.add(hsc7PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 60, 140, 30));

        hsc8PulseEdgeToggleButton.setText("HSC-8 High");
        hsc8PulseEdgeToggleButton.setEnabled(false);
        hsc8PulseEdgeToggleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleHsc8Edge(evt);
            }
        });
        jPanel3.add(hsc8PulseEdgeToggleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 100, 140, 30));

        // HSC Value tab: spinners 1 to 4 with Send buttons on the left, and 5 to 8 disabled on the
        // right.
        pnlHscValue.setBackground(new java.awt.Color(84, 113, 126));
        pnlHscValue.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblHsc2Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc2Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc2Value.setText("HSC-2 Değeri");
        pnlHscValue.add(lblHsc2Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        lblHsc1Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc1Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc1Value.setText("HSC-1 Değeri");
        pnlHscValue.add(lblHsc1Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        hsc2ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc2ValueSpinner.setName("nupdoHsc2"); // NOI18N
        pnlHscValue.add(hsc2ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 90, 25));

        // Placeholder caption; applyTranslations sets the Send buttons of HSC value, filter,
        // standby and both timeout tabs to translate("send").
        sendHsc2ValueButton.setText("Gönder");
        sendHsc2ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc2ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // applyHsc2Value passes the spinner value, the current counter field and the DTO's
                // isHsc2 flag to saveHscValue.
                applyHsc2Value(evt);
            }
        });
        pnlHscValue.add(sendHsc2ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 80, -1));

        hsc1ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc1ValueSpinner.setName("nupdoHsc1"); // NOI18N
        pnlHscValue.add(hsc1ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        sendHsc1ValueButton.setText("Gönder");
        sendHsc1ValueButton.setName(""); // NOI18N
        sendHsc1ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc1ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyHsc1Value(evt);
            }
        });
        pnlHscValue.add(sendHsc1ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        sendHsc5ValueButton.setText("Gönder");
        sendHsc5ValueButton.setEnabled(false);
        sendHsc5ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc5ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setStep4Value(evt);
            }
        });
        pnlHscValue.add(sendHsc5ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 80, -1));

        sendHsc6ValueButton.setText("Gönder");
        sendHsc6ValueButton.setEnabled(false);
        sendHsc6ValueButton.setName("btn_setHsc1"); // NOI18N
        sendHsc6ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc6ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setStep5Value(evt);
            }
        });
        pnlHscValue.add(sendHsc6ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 80, -1));

        hsc5ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc5ValueSpinner.setEnabled(false);
        hsc5ValueSpinner.setName("nupdo_hsc2"); // NOI18N
        pnlHscValue.add(hsc5ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 60, 80, 25));

        hsc6ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc6ValueSpinner.setEnabled(false);
        hsc6ValueSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlHscValue.add(hsc6ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 110, 80, 25));

        lblHsc5Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc5Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc5Value.setText("HSC-5 Değeri");
        lblHsc5Value.setEnabled(false);
        pnlHscValue.add(lblHsc5Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 20));

        lblHsc6Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc6Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc6Value.setText("HSC-6 Değeri");
        lblHsc6Value.setEnabled(false);
        pnlHscValue.add(lblHsc6Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 20));

        lblHsc4Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc4Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc4Value.setText("HSC-4 Değeri");
        pnlHscValue.add(lblHsc4Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        lblHsc3Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc3Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc3Value.setText("HSC-3 Değeri");
        pnlHscValue.add(lblHsc3Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        hsc4ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc4ValueSpinner.setName("nupdo_hsc2"); // NOI18N
        pnlHscValue.add(hsc4ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 90, 25));

        sendHsc4ValueButton.setText("Gönder");
        sendHsc4ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc4ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // HSC-4 goes through updateHscValue instead, which takes no old value and does not
                // adjust the produced quantity.
                applyHsc4Value(evt);
            }
        });
        pnlHscValue.add(sendHsc4ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 80, -1));

        hsc3ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc3ValueSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlHscValue.add(hsc3ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 90, 25));

        sendHsc3ValueButton.setText("Gönder");
        sendHsc3ValueButton.setName(""); // NOI18N
        sendHsc3ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc3ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyHsc3Value(evt);
            }
        });
        pnlHscValue.add(sendHsc3ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 80, -1));

        sendHsc7ValueButton.setText("Gönder");
        sendHsc7ValueButton.setEnabled(false);
        sendHsc7ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc7ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setStep6Value(evt);
            }
        });
        pnlHscValue.add(sendHsc7ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 160, 80, -1));

        sendHsc8ValueButton.setText("Gönder");
        sendHsc8ValueButton.setEnabled(false);
        sendHsc8ValueButton.setName(""); // NOI18N
        sendHsc8ValueButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendHsc8ValueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setStep7Value(evt);
            }
        });
        pnlHscValue.add(sendHsc8ValueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 210, 80, -1));

        hsc7ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc7ValueSpinner.setEnabled(false);
        hsc7ValueSpinner.setName("nupdo_hsc2"); // NOI18N
        pnlHscValue.add(hsc7ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 160, 80, 25));

        hsc8ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc8ValueSpinner.setEnabled(false);
        hsc8ValueSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlHscValue.add(hsc8ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 210, 80, 25));

        lblHsc7Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc7Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc7Value.setText("HSC-7 Değeri");
        lblHsc7Value.setEnabled(false);
        pnlHscValue.add(lblHsc7Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, -1, 20));

        lblHsc8Value.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc8Value.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc8Value.setText("HSC-8 Değeri");
        lblHsc8Value.setEnabled(false);
        pnlHscValue.add(lblHsc8Value, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, 20));

        lblHscValueTitle.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblHscValueTitle.setForeground(java.awt.Color.orange);
        lblHscValueTitle.setText("HSC Value");
        pnlHscValue.add(lblHscValueTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // Tabs are added in this order: HSC Value, Filtering, Standby, Input Timeout, Cycle
        // Timeout, Output, Advanced, Alternative Control.
        tabbedPane.addTab("HSC Value", pnlHscValue);

        // Filtering tab: filter spinners with Send buttons on the left, Get buttons at x 340 right
        // of the separator, and txtFldHscFilter for results.
        pnlFiltering.setBackground(new java.awt.Color(84, 113, 126));
        pnlFiltering.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblHsc1Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc1Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc1Filter.setText("HSC-1 Filter");
        pnlFiltering.add(lblHsc1Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        counter1Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter1Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter1Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 90, 25));

        sendCounter1Button.setText("Gönder");
        sendCounter1Button.setName(""); // NOI18N
        sendCounter1Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Each filter Send button sends its own counterN spinner through setCounterN.
                setCounter1(evt);
            }
        });
        pnlFiltering.add(sendCounter1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 80, -1));

        counter5Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Filters 5 to 8 start disabled, together with their labels and Get buttons.
        counter5Spinner.setEnabled(false);
        counter5Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter5Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 180, 90, 25));

        sendCounter5Button.setText("Gönder");
        sendCounter5Button.setEnabled(false);
        sendCounter5Button.setName(""); // NOI18N
        sendCounter5Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter5(evt);
            }
        });
        pnlFiltering.add(sendCounter5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 80, -1));

        lblHsc2Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc2Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc2Filter.setText("HSC-2 Filter");
        pnlFiltering.add(lblHsc2Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        counter2Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter2Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter2Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        sendCounter2Button.setText("Gönder");
        sendCounter2Button.setName(""); // NOI18N
        sendCounter2Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter2(evt);
            }
        });
        pnlFiltering.add(sendCounter2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        lblHsc3Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc3Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc3Filter.setText("HSC-3 Filter");
        pnlFiltering.add(lblHsc3Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 20));

        counter6Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter6Spinner.setEnabled(false);
        counter6Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter6Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, 90, 25));

        sendCounter6Button.setText("Gönder");
        sendCounter6Button.setEnabled(false);
        sendCounter6Button.setName(""); // NOI18N
        sendCounter6Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter6(evt);
            }
        });
        pnlFiltering.add(sendCounter6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 80, -1));

        lblHsc4Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc4Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc4Filter.setText("HSC-4 Filter");
        pnlFiltering.add(lblHsc4Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 20));

        counter3Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter3Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter3Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 90, 25));

        sendCounter3Button.setText("Gönder");
        sendCounter3Button.setName(""); // NOI18N
        sendCounter3Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter3(evt);
            }
        });
        pnlFiltering.add(sendCounter3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, 80, -1));

        lblHsc5Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc5Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc5Filter.setText("HSC-5 Filter");
        lblHsc5Filter.setEnabled(false);
        pnlFiltering.add(lblHsc5Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, 20));

        counter7Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter7Spinner.setEnabled(false);
        counter7Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter7Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, 90, 25));

        sendCounter7Button.setText("Gönder");
        sendCounter7Button.setEnabled(false);
        sendCounter7Button.setName(""); // NOI18N
        sendCounter7Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter7(evt);
            }
        });
        pnlFiltering.add(sendCounter7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 80, -1));

        lblHsc6Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc6Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc6Filter.setText("HSC-6 Filter");
        lblHsc6Filter.setEnabled(false);
        pnlFiltering.add(lblHsc6Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, 20));

        counter4Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter4Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter4Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 90, 25));

        sendCounter4Button.setText("Gönder");
        sendCounter4Button.setName(""); // NOI18N
        sendCounter4Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter4(evt);
            }
        });
        pnlFiltering.add(sendCounter4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 80, -1));

        lblHsc7Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc7Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc7Filter.setText("HSC-7 Filter");
        lblHsc7Filter.setEnabled(false);
        pnlFiltering.add(lblHsc7Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, 20));

        counter8Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        counter8Spinner.setEnabled(false);
        counter8Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlFiltering.add(counter8Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 90, 25));

        sendCounter8Button.setText("Gönder");
        sendCounter8Button.setEnabled(false);
        sendCounter8Button.setName(""); // NOI18N
        sendCounter8Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCounter8Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCounter8(evt);
            }
        });
        pnlFiltering.add(sendCounter8Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, 80, -1));

        lblHsc8Filter.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblHsc8Filter.setForeground(new java.awt.Color(153, 255, 102));
        lblHsc8Filter.setText("HSC-8 Filter");
        lblHsc8Filter.setEnabled(false);
        pnlFiltering.add(lblHsc8Filter, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, 20));

        lblHscFilter.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblHscFilter.setForeground(java.awt.Color.orange);
        // Initial header text; applyTranslations rebuilds it from "HSC", the translated word and
        // "(ms)".
        lblHscFilter.setText("HSC FILTERING (ms)");
        pnlFiltering.add(lblHscFilter, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 20, -1, 20));

        filteringSeparator.setBackground(new java.awt.Color(0, 102, 102));
        filteringSeparator.setForeground(new java.awt.Color(130, 130, 130));
        filteringSeparator.setOrientation(SwingConstants.VERTICAL);
        pnlFiltering.add(filteringSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 10, 330));

        txtFldHscFilter.setEditable(false);
        txtFldHscFilter.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtFldHscFilter.setForeground(new java.awt.Color(0, 153, 0));
        txtFldHscFilter.setHorizontalAlignment(JTextField.CENTER);
        pnlFiltering.add(txtFldHscFilter, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 100, 120, 50));

        getCounter1Button.setText("Get");
        getCounter1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The Get buttons ask DeviceManager for a value with argument 0. This panel itself
                // writes no reply into txtFldHscFilter.
                sendCommand1(evt);
            }
        });
        pnlFiltering.add(getCounter1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, -1, -1));

        getCounter2Button.setText("Get");
        getCounter2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand2(evt);
            }
        });
        pnlFiltering.add(getCounter2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, -1));

        getCounter3Button.setText("Get");
        getCounter3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand3(evt);
            }
        });
        pnlFiltering.add(getCounter3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        getCounter4Button.setText("Get");
        getCounter4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand4(evt);
            }
        });
        pnlFiltering.add(getCounter4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, -1, -1));

        getCounter5Button.setText("Get");
        getCounter5Button.setEnabled(false);
        getCounter5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionR(evt);
            }
        });
        pnlFiltering.add(getCounter5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, -1, -1));

        getCounter6Button.setText("Get");
        getCounter6Button.setEnabled(false);
        getCounter6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionS(evt);
            }
        });
        pnlFiltering.add(getCounter6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 220, -1, -1));

        getCounter7Button.setText("Get");
        getCounter7Button.setEnabled(false);
        getCounter7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionT(evt);
            }
        });
        pnlFiltering.add(getCounter7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, -1, -1));

        getCounter8Button.setText("Get");
        getCounter8Button.setEnabled(false);
        getCounter8Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionU(evt);
            }
        });
        pnlFiltering.add(getCounter8Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, -1, -1));

        tabbedPane.addTab("Filtering", pnlFiltering);

        // Standby tab, laid out like Filtering: spinners and Send buttons left, Get buttons at x
        // 340, result box at x 460.
        pnlStandby.setBackground(new java.awt.Color(84, 113, 126));
        pnlStandby.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblStandbyHsc1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc1.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc1.setText("Stadnby HSC-1");
        pnlStandby.add(lblStandbyHsc1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        delay1Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay1Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay1Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 90, 25));

        sendDelay1Button.setText("Gönder");
        sendDelay1Button.setName(""); // NOI18N
        sendDelay1Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby button 1 sends delay1Spinner through setDelay1.
                setDelay1(evt);
            }
        });
        pnlStandby.add(sendDelay1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 80, -1));

        delay5Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay5Spinner.setEnabled(false);
        delay5Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay5Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 180, 90, 25));

        sendDelay5Button.setText("Gönder");
        sendDelay5Button.setEnabled(false);
        sendDelay5Button.setName(""); // NOI18N
        sendDelay5Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby button 5 calls setDelay8, which sends delay5Spinner through setDelay5.
                setDelay8(evt);
            }
        });
        pnlStandby.add(sendDelay5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 80, -1));

        lblStandbyHsc5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc5.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc5.setText("Stadnby HSC-5");
        lblStandbyHsc5.setEnabled(false);
        pnlStandby.add(lblStandbyHsc5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, 20));

        delay2Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay2Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay2Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        sendDelay2Button.setText("Gönder");
        sendDelay2Button.setName(""); // NOI18N
        sendDelay2Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setDelay2(evt);
            }
        });
        pnlStandby.add(sendDelay2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        lblStandbyHsc2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc2.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc2.setText("Stadnby HSC-2");
        pnlStandby.add(lblStandbyHsc2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        delay6Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay6Spinner.setEnabled(false);
        delay6Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay6Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, 90, 25));

        sendDelay6Button.setText("Gönder");
        sendDelay6Button.setEnabled(false);
        sendDelay6Button.setName(""); // NOI18N
        sendDelay6Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby button 6 calls setDelay7, which sends delay6Spinner through setDelay6.
                setDelay7(evt);
            }
        });
        pnlStandby.add(sendDelay6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 80, -1));

        lblStandbyHsc6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc6.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc6.setText("Stadnby HSC-6");
        lblStandbyHsc6.setEnabled(false);
        pnlStandby.add(lblStandbyHsc6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, 20));

        lblNoteOneSecond.setForeground(new java.awt.Color(204, 255, 255));
        // The note says one unit is one second; the spinners on this tab allow 0 to 36000.
        lblNoteOneSecond.setText("NOTE 1 = 1 sec");
        pnlStandby.add(lblNoteOneSecond, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, -1, -1));

        lblStandbyHsc3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc3.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc3.setText("Stadnby HSC-3");
        pnlStandby.add(lblStandbyHsc3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 20));

        delay3Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay3Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay3Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 90, 25));

        sendDelay3Button.setText("Gönder");
        sendDelay3Button.setName(""); // NOI18N
        sendDelay3Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setDelay3(evt);
            }
        });
        pnlStandby.add(sendDelay3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, 80, -1));

        delay7Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay7Spinner.setEnabled(false);
        delay7Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay7Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, 90, 25));

        sendDelay7Button.setText("Gönder");
        sendDelay7Button.setEnabled(false);
        sendDelay7Button.setName(""); // NOI18N
        sendDelay7Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby button 7 calls setDelay6, which sends delay7Spinner through setDelay7.
                setDelay6(evt);
            }
        });
        pnlStandby.add(sendDelay7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 80, -1));

        lblStandbyHsc7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc7.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc7.setText("Stadnby HSC-7");
        lblStandbyHsc7.setEnabled(false);
        pnlStandby.add(lblStandbyHsc7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, 20));

        delay4Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay4Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay4Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 90, 25));

        sendDelay4Button.setText("Gönder");
        sendDelay4Button.setName(""); // NOI18N
        sendDelay4Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setDelay4(evt);
            }
        });
        pnlStandby.add(sendDelay4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 80, -1));

        lblStandbyHsc4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc4.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc4.setText("Stadnby HSC-4");
        pnlStandby.add(lblStandbyHsc4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 20));

        delay8Spinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        delay8Spinner.setEnabled(false);
        delay8Spinner.setName("nupdo_hsc1"); // NOI18N
        pnlStandby.add(delay8Spinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 90, 25));

        sendDelay8Button.setText("Gönder");
        sendDelay8Button.setEnabled(false);
        sendDelay8Button.setName(""); // NOI18N
        sendDelay8Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendDelay8Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby button 8 calls setDelay5, which sends delay8Spinner through setDelay8.
                setDelay5(evt);
            }
        });
        pnlStandby.add(sendDelay8Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, 80, -1));

        lblStandbyHsc8.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblStandbyHsc8.setForeground(new java.awt.Color(153, 255, 102));
        lblStandbyHsc8.setText("Stadnby HSC-8");
        lblStandbyHsc8.setEnabled(false);
        pnlStandby.add(lblStandbyHsc8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, 20));

        lblHscStandby.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblHscStandby.setForeground(java.awt.Color.orange);
        lblHscStandby.setText("HSC Standby (sec)");
        pnlStandby.add(lblHscStandby, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 20, 170, -1));

        standbySeparator.setBackground(new java.awt.Color(0, 102, 102));
        standbySeparator.setForeground(new java.awt.Color(130, 130, 130));
        standbySeparator.setOrientation(SwingConstants.VERTICAL);
        pnlStandby.add(standbySeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 10, 330));

        txtFldStandby.setEditable(false);
        txtFldStandby.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtFldStandby.setForeground(new java.awt.Color(0, 153, 0));
        txtFldStandby.setHorizontalAlignment(JTextField.CENTER);
        pnlStandby.add(txtFldStandby, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 100, 120, 50));

        getDelay1Button.setText("Get");
        getDelay1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Standby Get buttons 1 to 4 use sendCommand13 to sendCommand16.
                sendCommand13(evt);
            }
        });
        pnlStandby.add(getDelay1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, -1, -1));

        getDelay2Button.setText("Get");
        getDelay2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand14(evt);
            }
        });
        pnlStandby.add(getDelay2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, -1));

        getDelay3Button.setText("Get");
        getDelay3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand15(evt);
            }
        });
        pnlStandby.add(getDelay3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        getDelay4Button.setText("Get");
        getDelay4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand16(evt);
            }
        });
        pnlStandby.add(getDelay4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, -1, -1));

        getDelay5Button.setText("Get");
        getDelay5Button.setEnabled(false);
        getDelay5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionH(evt);
            }
        });
        pnlStandby.add(getDelay5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, -1, -1));

        getDelay6Button.setText("Get");
        getDelay6Button.setEnabled(false);
        getDelay6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionI(evt);
            }
        });
        pnlStandby.add(getDelay6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 220, -1, -1));

        getDelay7Button.setText("Get");
        getDelay7Button.setEnabled(false);
        getDelay7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionJ(evt);
            }
        });
        pnlStandby.add(getDelay7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, -1, -1));

        getDelay8Button.setText("Get");
        getDelay8Button.setEnabled(false);
        getDelay8Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionK(evt);
            }
        });
        pnlStandby.add(getDelay8Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, -1, -1));

        tabbedPane.addTab("Standby", pnlStandby);

        // Input Timeout tab: each row holds a toggle checkbox at x 100, a spinner, a Send button
        // and, right of the separator, a Get button.
        pnlInputTimeout.setBackground(new java.awt.Color(84, 113, 126));
        pnlInputTimeout.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblInput0Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput0Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput0Timeout.setText("I-0 Timeout");
        pnlInputTimeout.add(lblInput0Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        i1TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i1TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i1TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 90, 25));

        sendInputTimeout1Button.setText("Gönder");
        sendInputTimeout1Button.setName(""); // NOI18N
        sendInputTimeout1Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The I-1 row sends i1TimeoutSpinner through setLimit2. The limit number is one
                // above the input index in every row, from i0 with setLimit1 to i7 with setLimit8.
                setLimit2(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 60, 80, -1));

        i5TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i5TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i5TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 220, 90, 25));

        sendInputTimeout5Button.setText("Gönder");
        sendInputTimeout5Button.setName(""); // NOI18N
        sendInputTimeout5Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit6(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 220, 80, -1));

        lblInput1Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput1Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput1Timeout.setText("I-1 Timeout");
        pnlInputTimeout.add(lblInput1Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        i2TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i2TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i2TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 90, 25));

        sendInputTimeout2Button.setText("Gönder");
        sendInputTimeout2Button.setName(""); // NOI18N
        sendInputTimeout2Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit3(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 100, 80, -1));

        lblInput2Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput2Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput2Timeout.setText("I-2 Timeout");
        pnlInputTimeout.add(lblInput2Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 20));

        i6TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i6TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i6TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 90, 25));

        sendInputTimeout6Button.setText("Gönder");
        sendInputTimeout6Button.setName(""); // NOI18N
        sendInputTimeout6Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit7(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 260, 80, -1));

        lblInput3Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput3Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput3Timeout.setText("I-3 Timeout");
        pnlInputTimeout.add(lblInput3Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 20));

        i3TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i3TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i3TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, 90, 25));

        sendInputTimeout3Button.setText("Gönder");
        sendInputTimeout3Button.setName(""); // NOI18N
        sendInputTimeout3Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit4(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 80, -1));

        lblInput4Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput4Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput4Timeout.setText("I-4 Timeout");
        pnlInputTimeout.add(lblInput4Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, 20));

        i7TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i7TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i7TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 300, 90, 25));

        sendInputTimeout7Button.setText("Gönder");
        sendInputTimeout7Button.setName(""); // NOI18N
        sendInputTimeout7Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit8(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 300, 80, -1));

        lblInput5Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput5Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput5Timeout.setText("I-5 Timeout");
        pnlInputTimeout.add(lblInput5Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, 20));

        i4TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i4TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i4TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 180, 90, 25));

        sendInputTimeout4Button.setText("Gönder");
        sendInputTimeout4Button.setName(""); // NOI18N
        sendInputTimeout4Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit5(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 180, 80, -1));

        lblInput6Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput6Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput6Timeout.setText("I-6 Timeout");
        pnlInputTimeout.add(lblInput6Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, 20));

        i0TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i0TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlInputTimeout.add(i0TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 90, 25));

        sendInputTimeout0Button.setText("Gönder");
        sendInputTimeout0Button.setName(""); // NOI18N
        sendInputTimeout0Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendInputTimeout0Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setLimit1(evt);
            }
        });
        pnlInputTimeout.add(sendInputTimeout0Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 80, -1));

        lblInput7Timeout.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblInput7Timeout.setForeground(new java.awt.Color(153, 255, 102));
        lblInput7Timeout.setText("I-7 Timeout");
        lblInput7Timeout.setToolTipText("");
        pnlInputTimeout.add(lblInput7Timeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, 20));

        lblInputTimeout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblInputTimeout.setForeground(java.awt.Color.orange);
        lblInputTimeout.setText("Input Timeout (seconds)");
        lblInputTimeout.setToolTipText("");
        pnlInputTimeout.add(lblInputTimeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 20, -1, 20));

        chkInputTimeout0.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout0.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout0.setForeground(new java.awt.Color(255, 153, 0));
        chkInputTimeout0.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout0.setName("chk_out0"); // NOI18N
        chkInputTimeout0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The toggle checkboxes send their state at once, I-0 through setFlagF up to I-7
                // through setFlagM.
                setFlagF(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout0, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 20, 25));

        chkInputTimeout1.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout1.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout1.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout1.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout1.setName("chk_out0"); // NOI18N
        chkInputTimeout1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagG(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout1, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 60, 20, 25));

        chkInputTimeout2.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout2.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout2.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout2.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout2.setName("chk_out0"); // NOI18N
        chkInputTimeout2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagH(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 20, 25));

        chkInputTimeout3.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout3.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout3.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout3.setName("chk_out0"); // NOI18N
        chkInputTimeout3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagI(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout3, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 140, 20, 25));

        chkInputTimeout4.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout4.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout4.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout4.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout4.setName("chk_out0"); // NOI18N
        chkInputTimeout4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagJ(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout4, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 180, 20, 25));

        chkInputTimeout5.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout5.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout5.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout5.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout5.setName("chk_out0"); // NOI18N
        chkInputTimeout5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagK(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout5, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 220, 20, 25));

        chkInputTimeout6.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout6.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout6.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout6.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout6.setName("chk_out0"); // NOI18N
        chkInputTimeout6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagL(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout6, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 260, 20, 25));

        chkInputTimeout7.setBackground(new java.awt.Color(84, 113, 126));
        chkInputTimeout7.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        chkInputTimeout7.setForeground(new java.awt.Color(255, 153, 51));
        chkInputTimeout7.setActionCommand("chk_out0"); // NOI18N
        chkInputTimeout7.setName("chk_out0"); // NOI18N
        chkInputTimeout7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setFlagM(evt);
            }
        });
        pnlInputTimeout.add(chkInputTimeout7, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 300, 20, 25));

        lblInputTimeoutNote.setForeground(new java.awt.Color(204, 255, 255));
        lblInputTimeoutNote.setText("NOTE = Check the boxes for Toggle");
        pnlInputTimeout.add(lblInputTimeoutNote, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 40, -1, -1));

        inputTimeoutSeparator.setBackground(new java.awt.Color(0, 102, 102));
        inputTimeoutSeparator.setForeground(new java.awt.Color(130, 130, 130));
        inputTimeoutSeparator.setOrientation(SwingConstants.VERTICAL);
        pnlInputTimeout.add(inputTimeoutSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 20, 10, 330));

        txtFldInputTimeout.setEditable(false);
        txtFldInputTimeout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtFldInputTimeout.setForeground(new java.awt.Color(0, 153, 0));
        txtFldInputTimeout.setHorizontalAlignment(JTextField.CENTER);
        pnlInputTimeout.add(txtFldInputTimeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 100, 120, 50));

        getInputTimeout0Button.setText("Get");
        getInputTimeout0Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Input timeout Get buttons I-0 to I-7 use sendCommand5 to sendCommand12.
                sendCommand5(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout0Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, -1, -1));

        getInputTimeout1Button.setText("Get");
        getInputTimeout1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand6(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, -1));

        getInputTimeout2Button.setText("Get");
        getInputTimeout2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand7(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        getInputTimeout3Button.setText("Get");
        getInputTimeout3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand8(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, -1, -1));

        getInputTimeout4Button.setText("Get");
        getInputTimeout4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand9(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, -1, -1));

        getInputTimeout5Button.setText("Get");
        getInputTimeout5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand10(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 220, -1, -1));

        getInputTimeout6Button.setText("Get");
        getInputTimeout6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand11(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, -1, -1));

        getInputTimeout7Button.setText("Get");
        getInputTimeout7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand12(evt);
            }
        });
        pnlInputTimeout.add(getInputTimeout7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, -1, -1));

        tabbedPane.addTab("Input Timeout", pnlInputTimeout);

        // Cycle Timeout tab, laid out like the other timeout tabs; rows 4 to 7 start disabled.
        pnlCycleTimeout.setBackground(new java.awt.Color(84, 113, 126));
        pnlCycleTimeout.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblCycleInput0.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput0.setForeground(new java.awt.Color(153, 255, 102));
        // These labels read "I-n Timeout" here; applyTranslations changes them to "C-n" followed
        // by the translated word.
        lblCycleInput0.setText("I-0 Timeout");
        pnlCycleTimeout.add(lblCycleInput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, 20));

        c1TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c1TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c1TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        sendCycleTimeout1Button.setText("Gönder");
        sendCycleTimeout1Button.setName(""); // NOI18N
        sendCycleTimeout1Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // setTimeoutA sends c1TimeoutSpinner through setC1Timeout.
                setTimeoutA(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        c5TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c5TimeoutSpinner.setEnabled(false);
        c5TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c5TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 220, 90, 25));

        sendCycleTimeout5Button.setText("Gönder");
        sendCycleTimeout5Button.setEnabled(false);
        sendCycleTimeout5Button.setName(""); // NOI18N
        sendCycleTimeout5Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutB(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, 80, -1));

        lblCycleInput1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput1.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput1.setText("I-1 Timeout");
        pnlCycleTimeout.add(lblCycleInput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        c2TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c2TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c2TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 100, 90, 25));

        sendCycleTimeout2Button.setText("Gönder");
        sendCycleTimeout2Button.setName(""); // NOI18N
        sendCycleTimeout2Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutC(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, 80, -1));

        lblCycleInput2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput2.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput2.setText("I-2 Timeout");
        pnlCycleTimeout.add(lblCycleInput2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 20));

        c6TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c6TimeoutSpinner.setEnabled(false);
        c6TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c6TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, 90, 25));

        sendCycleTimeout6Button.setText("Gönder");
        sendCycleTimeout6Button.setEnabled(false);
        sendCycleTimeout6Button.setName(""); // NOI18N
        sendCycleTimeout6Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutD(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 80, -1));

        lblCycleInput3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput3.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput3.setText("I-3 Timeout");
        pnlCycleTimeout.add(lblCycleInput3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 20));

        c3TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c3TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c3TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 140, 90, 25));

        sendCycleTimeout3Button.setText("Gönder");
        sendCycleTimeout3Button.setName(""); // NOI18N
        sendCycleTimeout3Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutE(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 80, -1));

        lblCycleInput4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput4.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput4.setText("I-4 Timeout");
        lblCycleInput4.setEnabled(false);
        pnlCycleTimeout.add(lblCycleInput4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, -1, 20));

        c7TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c7TimeoutSpinner.setEnabled(false);
        c7TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c7TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 90, 25));

        sendCycleTimeout7Button.setText("Gönder");
        sendCycleTimeout7Button.setEnabled(false);
        sendCycleTimeout7Button.setName(""); // NOI18N
        sendCycleTimeout7Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutF(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 300, 80, -1));

        lblCycleInput5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput5.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput5.setText("I-5 Timeout");
        lblCycleInput5.setEnabled(false);
        pnlCycleTimeout.add(lblCycleInput5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, -1, 20));

        c4TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c4TimeoutSpinner.setEnabled(false);
        c4TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c4TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 180, 90, 25));

        sendCycleTimeout4Button.setText("Gönder");
        sendCycleTimeout4Button.setEnabled(false);
        sendCycleTimeout4Button.setName(""); // NOI18N
        sendCycleTimeout4Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutG(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 80, -1));

        lblCycleInput6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput6.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput6.setText("I-6 Timeout");
        lblCycleInput6.setEnabled(false);
        pnlCycleTimeout.add(lblCycleInput6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, 20));

        c0TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c0TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlCycleTimeout.add(c0TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 90, 25));

        sendCycleTimeout0Button.setText("Gönder");
        sendCycleTimeout0Button.setName(""); // NOI18N
        sendCycleTimeout0Button.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCycleTimeout0Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setTimeoutH(evt);
            }
        });
        pnlCycleTimeout.add(sendCycleTimeout0Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 80, -1));

        lblCycleInput7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCycleInput7.setForeground(new java.awt.Color(153, 255, 102));
        lblCycleInput7.setText("I-7 Timeout");
        lblCycleInput7.setToolTipText("");
        lblCycleInput7.setEnabled(false);
        pnlCycleTimeout.add(lblCycleInput7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, -1, 20));

        lblCycleTimeout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblCycleTimeout.setForeground(java.awt.Color.orange);
        lblCycleTimeout.setText("Cycle Timeout (ms)");
        lblCycleTimeout.setToolTipText("");
        pnlCycleTimeout.add(lblCycleTimeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 20, -1, 20));

        cycleTimeoutSeparator.setBackground(new java.awt.Color(0, 102, 102));
        cycleTimeoutSeparator.setForeground(new java.awt.Color(130, 130, 130));
        cycleTimeoutSeparator.setOrientation(SwingConstants.VERTICAL);
        pnlCycleTimeout.add(cycleTimeoutSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 10, 330));

        getCycleTimeout0Button.setText("Get");
        getCycleTimeout0Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Cycle timeout Get buttons C0 to C3 use sendCommand17 to sendCommand20.
                sendCommand17(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout0Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, -1, -1));

        txtFldCycleTimeout.setEditable(false);
        txtFldCycleTimeout.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtFldCycleTimeout.setForeground(new java.awt.Color(0, 153, 0));
        txtFldCycleTimeout.setHorizontalAlignment(JTextField.CENTER);
        pnlCycleTimeout.add(txtFldCycleTimeout, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 100, 120, 50));

        getCycleTimeout1Button.setText("Get");
        getCycleTimeout1Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand18(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout1Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, -1));

        getCycleTimeout2Button.setText("Get");
        getCycleTimeout2Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand19(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout2Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        getCycleTimeout3Button.setText("Get");
        getCycleTimeout3Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommand20(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout3Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, -1, -1));

        getCycleTimeout4Button.setText("Get");
        getCycleTimeout4Button.setEnabled(false);
        getCycleTimeout4Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionP(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout4Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, -1, -1));

        getCycleTimeout5Button.setText("Get");
        getCycleTimeout5Button.setEnabled(false);
        getCycleTimeout5Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionQ(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout5Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 220, -1, -1));

        getCycleTimeout6Button.setText("Get");
        getCycleTimeout6Button.setEnabled(false);
        getCycleTimeout6Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionR2(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout6Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, -1, -1));

        getCycleTimeout7Button.setText("Get");
        getCycleTimeout7Button.setEnabled(false);
        getCycleTimeout7Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEmptyActionS2(evt);
            }
        });
        pnlCycleTimeout.add(getCycleTimeout7Button, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, -1, -1));

        tabbedPane.addTab("Cycle Timeout", pnlCycleTimeout);

        // pnlOutput is not opaque, so the tab's own background shows through it.
        pnlOutput.setOpaque(false);
        pnlOutput.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblDigitalOutput.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblDigitalOutput.setForeground(new java.awt.Color(153, 255, 102));
        lblDigitalOutput.setText("Digital Çıkış");
        pnlOutput.add(lblDigitalOutput, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, -1, 20));

        chkOutput1.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput1.setText("Dijital Çıkış - 1");
        chkOutput1.setActionCommand("chk_out1"); // NOI18N
        chkOutput1.setName("chkOut1"); // NOI18N
        chkOutput1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // All eight digital boxes share onOutputCheckBoxChanged, which keeps chkAllOutputs
                // in step. Nothing is sent to the device until btnSetOutputs is pressed.
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, -1, 30));

        chkOutput0.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput0.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput0.setText("Dijital Çıkış - 0");
        chkOutput0.setActionCommand("chk_out0"); // NOI18N
        chkOutput0.setName("chkOut0"); // NOI18N
        chkOutput0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, -1, 30));

        chkOutput2.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput2.setText("Dijital Çıkış - 2");
        chkOutput2.setActionCommand("chk_out2"); // NOI18N
        chkOutput2.setName("chkOut2"); // NOI18N
        chkOutput2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, -1, 30));

        chkAllRelayOutputs.setBackground(new java.awt.Color(84, 113, 126));
        chkAllRelayOutputs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkAllRelayOutputs.setText("[ Tümü ]");
        chkAllRelayOutputs.setActionCommand("chk_RelayOutAll"); // NOI18N
        chkAllRelayOutputs.setName("chkRelayOutAll"); // NOI18N
        chkAllRelayOutputs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The "all" relay box shares onRelayCheckBoxChanged with the two relay boxes.
                onRelayCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkAllRelayOutputs, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, -1, 30));

        chkOutput3.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput3.setText("Dijital Çıkış - 3");
        chkOutput3.setActionCommand("chk_out3"); // NOI18N
        chkOutput3.setName("chkOut3"); // NOI18N
        chkOutput3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 80, -1, 30));

        btnSetOutputs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        btnSetOutputs.setText("AYARLA");
        btnSetOutputs.setName("btnSetOutputs"); // NOI18N
        btnSetOutputs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Sends the checked pattern of digital and relay outputs through
                // applyOutputSettings.
                applyOutputSettings(evt);
            }
        });
        pnlOutput.add(btnSetOutputs, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 190, 110, 40));

        chkOutput4.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput4.setText("Dijital Çıkış - 4");
        chkOutput4.setActionCommand("chk_out4"); // NOI18N
        chkOutput4.setName("chk_out0"); // NOI18N
        chkOutput4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 110, -1, 30));

        chkOutput5.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput5.setText("Dijital Çıkış - 5");
        chkOutput5.setActionCommand("chk_out5"); // NOI18N
        chkOutput5.setName("chkOut5"); // NOI18N
        chkOutput5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 140, -1, 30));

        chkOutput6.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput6.setText("Dijital Çıkış - 6");
        chkOutput6.setActionCommand("chk_out6"); // NOI18N
        chkOutput6.setName("chkOut6"); // NOI18N
        chkOutput6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput6, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 80, -1, 30));

        chkOutput7.setBackground(new java.awt.Color(84, 113, 126));
        chkOutput7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkOutput7.setText("Dijital Çıkış - 7");
        chkOutput7.setActionCommand("chk_out7"); // NOI18N
        chkOutput7.setName("chkOut7"); // NOI18N
        chkOutput7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkOutput7, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, -1, 30));

        chkRelayOutput0.setBackground(new java.awt.Color(84, 113, 126));
        chkRelayOutput0.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkRelayOutput0.setText("Relay Çıkış - 0");
        chkRelayOutput0.setActionCommand("chk_RelayOut0"); // NOI18N
        chkRelayOutput0.setName("chkRelayOut0"); // NOI18N
        chkRelayOutput0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRelayCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkRelayOutput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, -1, 30));

        chkRelayOutput1.setBackground(new java.awt.Color(84, 113, 126));
        chkRelayOutput1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkRelayOutput1.setText("Relay Çıkış - 1");
        chkRelayOutput1.setActionCommand("chk_RelayOut1"); // NOI18N
        chkRelayOutput1.setName("chkRelayOut1"); // NOI18N
        chkRelayOutput1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRelayCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkRelayOutput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 30));

        chkAllOutputs.setBackground(new java.awt.Color(84, 113, 126));
        chkAllOutputs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        chkAllOutputs.setText("[ Tümü ]");
        chkAllOutputs.setActionCommand("chk_outAll"); // NOI18N
        chkAllOutputs.setName("chkOutAll"); // NOI18N
        chkAllOutputs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onOutputCheckBoxChanged(evt);
            }
        });
        pnlOutput.add(chkAllOutputs, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 140, -1, 30));

        lblRelayOutput.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblRelayOutput.setForeground(new java.awt.Color(153, 255, 102));
        lblRelayOutput.setText("Relay Çıkış");
        pnlOutput.add(lblRelayOutput, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        lblOutputTitle.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblOutputTitle.setForeground(java.awt.Color.orange);
        lblOutputTitle.setText("Output");
        pnlOutput.add(lblOutputTitle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 110, -1));

        rbtnManualMode.setBackground(new java.awt.Color(84, 113, 126));
        rbtnManualMode.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        rbtnManualMode.setText("Mauel");
        rbtnManualMode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Both radio buttons call applyDigitalAutoMode, which reads rbtnAutomaticMode's
                // state.
                applyDigitalAutoMode(evt);
            }
        });
        pnlOutput.add(rbtnManualMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, -1, -1));

        rbtnAutomaticMode.setBackground(new java.awt.Color(84, 113, 126));
        rbtnAutomaticMode.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Automatic starts selected.
        rbtnAutomaticMode.setSelected(true);
        rbtnAutomaticMode.setText("Automatic");
        rbtnAutomaticMode.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyDigitalAutoMode(evt);
            }
        });
        pnlOutput.add(rbtnAutomaticMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, -1, -1));

        tabbedPane.addTab("Output", pnlOutput);

        // Advanced tab: one setting per row, each with its own Submit button, plus Reset IOT at
        // the bottom right.
        pnlAdvanced.setOpaque(false);
        pnlAdvanced.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblIotAdvancedFeatures.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lblIotAdvancedFeatures.setForeground(java.awt.Color.orange);
        lblIotAdvancedFeatures.setText("IOT Advanced Features");
        lblIotAdvancedFeatures.setToolTipText("");
        pnlAdvanced.add(lblIotAdvancedFeatures, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 20));

        lblSendChangesDynamically.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblSendChangesDynamically.setForeground(new java.awt.Color(255, 153, 51));
        lblSendChangesDynamically.setText("Send Changes Dynamically");
        pnlAdvanced.add(lblSendChangesDynamically, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 200, 20));

        lblSetPacketSize.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblSetPacketSize.setForeground(new java.awt.Color(255, 153, 51));
        lblSetPacketSize.setText("Set IOT Packet Size");
        lblSetPacketSize.setToolTipText("");
        pnlAdvanced.add(lblSetPacketSize, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 200, 20));

        lblSetReceivedInterval.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblSetReceivedInterval.setForeground(new java.awt.Color(255, 153, 51));
        lblSetReceivedInterval.setText("Set Data Received Interval (ms)");
        pnlAdvanced.add(lblSetReceivedInterval, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 200, 20));

        cbStreamPacketSize.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cbStreamPacketSize.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[] { "Simple", "Default", "Complex", "Legacy" }));
        cbStreamPacketSize.setSelectedIndex(1);
        pnlAdvanced.add(cbStreamPacketSize, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 100, -1));

        chkIotSendDataDynamically.setToolTipText("");
        pnlAdvanced.add(chkIotSendDataDynamically, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 60, -1, -1));

        btnSubmitSendDynamically.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnSubmitSendDynamically.setText("Submit");
        btnSubmitSendDynamically.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Submit sends chkIotSendDataDynamically's state through setFlagE.
                setFlagE(evt);
            }
        });
        pnlAdvanced.add(btnSubmitSendDynamically, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, -1));

        btnSubmitPacketSize.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnSubmitPacketSize.setText("Submit");
        btnSubmitPacketSize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Submit sends the chosen packet size and saves it to AppSettings through
                // onStreamPacketSizeChanged.
                onStreamPacketSizeChanged(evt);
            }
        });
        pnlAdvanced.add(btnSubmitPacketSize, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, -1, -1));

        btnSubmitReceivedInterval.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnSubmitReceivedInterval.setText("Submit");
        btnSubmitReceivedInterval.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Submit sends the send-data interval spinner's value through onCycleCountChanged.
                onCycleCountChanged(evt);
            }
        });
        pnlAdvanced.add(btnSubmitReceivedInterval, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 100, -1, -1));

        iotSendDataIntervalSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        pnlAdvanced.add(iotSendDataIntervalSpinner,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 100, 100, -1));

        btnResetIot.setBackground(new java.awt.Color(204, 51, 0));
        btnResetIot.setForeground(new java.awt.Color(255, 255, 255));
        btnResetIot.setText("Reset IOT");
        btnResetIot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Reset IOT calls saveRefresh, which asks ioClient to refresh the selected
                // workstation.
                saveRefresh(evt);
            }
        });
        pnlAdvanced.add(btnResetIot, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 300, 100, 30));

        lblKeepFilters.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblKeepFilters.setForeground(new java.awt.Color(255, 153, 51));
        lblKeepFilters.setText("Keep Filters In Flash Memory");
        pnlAdvanced.add(lblKeepFilters, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 200, 20));

        chkKeepFiltersInFlashMemory.setToolTipText("");
        pnlAdvanced.add(chkKeepFiltersInFlashMemory, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 180, -1, -1));

        btnSubmitKeepFilters.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnSubmitKeepFilters.setText("Submit");
        btnSubmitKeepFilters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Submit sends the keep-filters flag through setFlagD.
                setFlagD(evt);
            }
        });
        pnlAdvanced.add(btnSubmitKeepFilters, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, -1, -1));

        tabbedPane.addTab("Advanced", pnlAdvanced);

        // Alternative Control tab: an enable box, voltage and current threshold spinners with Send
        // and Get buttons, and a result box.
        pnlAlternativeControl.setOpaque(false);
        pnlAlternativeControl.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chkIotControlWithEnergy.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        chkIotControlWithEnergy.setForeground(new java.awt.Color(0, 51, 255));
        chkIotControlWithEnergy.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Checking the box sends setIotControlWithEnergy at once.
                setFlagB(evt);
            }
        });
        pnlAlternativeControl.add(chkIotControlWithEnergy, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, -1, -1));

        lblActivateIoAlternative.setBackground(new java.awt.Color(255, 153, 51));
        lblActivateIoAlternative.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblActivateIoAlternative.setForeground(new java.awt.Color(255, 153, 51));
        lblActivateIoAlternative.setText("Activate IO Alternative Control");
        pnlAlternativeControl.add(lblActivateIoAlternative, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 230, 20));

        lblVoltageThreshold.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblVoltageThreshold.setForeground(new java.awt.Color(153, 255, 102));
        lblVoltageThreshold.setText("Voltage Threshold");
        pnlAlternativeControl.add(lblVoltageThreshold, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 140, 20));

        lblCurrentThreshold.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblCurrentThreshold.setForeground(new java.awt.Color(153, 255, 102));
        lblCurrentThreshold.setText("CurrentThreshold");
        pnlAlternativeControl.add(lblCurrentThreshold, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 140, 20));

        iotControlCurrentThresholdSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        iotControlCurrentThresholdSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlAlternativeControl.add(iotControlCurrentThresholdSpinner,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 90, 25));

        iotControlVoltageSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        iotControlVoltageSpinner.setName("nupdo_hsc1"); // NOI18N
        pnlAlternativeControl.add(iotControlVoltageSpinner,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 60, 90, 25));

        sendVoltageThresholdButton.setText("Gönder");
        sendVoltageThresholdButton.setName(""); // NOI18N
        sendVoltageThresholdButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendVoltageThresholdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Voltage Send goes through onSpinnerHChanged, and current Send through
                // onSpinnerFChanged.
                onSpinnerHChanged(evt);
            }
        });
        pnlAlternativeControl.add(sendVoltageThresholdButton,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, 80, -1));

        sendCurrentThresholdButton.setText("Gönder");
        sendCurrentThresholdButton.setName(""); // NOI18N
        sendCurrentThresholdButton.setPreferredSize(new java.awt.Dimension(67, 25));
        sendCurrentThresholdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerFChanged(evt);
            }
        });
        pnlAlternativeControl.add(sendCurrentThresholdButton,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 80, -1));

        getCurrentThresholdButton.setText("Get");
        getCurrentThresholdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Current Get uses DeviceManager.setOutputA, and voltage Get uses setOutputB, both
                // with argument 0.
                setOutputA(evt);
            }
        });
        pnlAlternativeControl.add(getCurrentThresholdButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 100, -1, -1));

        getVoltageThresholdButton.setText("Get");
        getVoltageThresholdButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setOutputB(evt);
            }
        });
        pnlAlternativeControl.add(getVoltageThresholdButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 60, -1, -1));

        txtFldIoControl.setEditable(false);
        txtFldIoControl.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtFldIoControl.setForeground(new java.awt.Color(0, 153, 0));
        txtFldIoControl.setHorizontalAlignment(JTextField.CENTER);
        pnlAlternativeControl.add(txtFldIoControl, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 60, 120, 50));

        alternativeControlSeparator.setBackground(new java.awt.Color(0, 102, 102));
        alternativeControlSeparator.setForeground(new java.awt.Color(130, 130, 130));
        alternativeControlSeparator.setOrientation(SwingConstants.VERTICAL);
        pnlAlternativeControl.add(alternativeControlSeparator, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 50, 20, 80));

        tabbedPane.addTab("Alternative Control", pnlAlternativeControl);

        // The tab pane fills jPanel3 from y 150, below the HSC boxes and the edge toggles.
        jPanel3.add(tabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 630, 410));

        panelSeparator3.setBackground(new java.awt.Color(0, 102, 102));
        panelSeparator3.setForeground(new java.awt.Color(130, 130, 130));
        jPanel3.add(panelSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 620, -1));

        panelSeparator5.setBackground(new java.awt.Color(0, 102, 102));
        panelSeparator5.setForeground(new java.awt.Color(130, 130, 130));
        jPanel3.add(panelSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 620, -1));

        btnShowStreamData.setBackground(new java.awt.Color(0, 102, 204));
        btnShowStreamData.setForeground(new java.awt.Color(255, 255, 255));
        btnShowStreamData.setText("Show Stream Data");
        // Switches the stream data display for the selected workstation through
        // toggleShowStreamData.
        btnShowStreamData.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                toggleShowStreamData(evt);
            }
        });
        jPanel3.add(btnShowStreamData, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 570, 150, 30));

        // jPanel3 is added before lblWarningMessage, so it has the lower index and Swing paints it
        // above the warning, covering it while visible.
        add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(645, 60, 640, 605));

        // Output status row at y 200: O-0 to O-7 in 40-pixel columns, then RO-0 and RO-1, with the
        // value fields below at y 230.
        lblOutput0.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput0.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput0.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput0.setText("O-0");
        lblOutput0.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput0.setOpaque(true);
        add(lblOutput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 200, 40, 30));

        digitalOutput0Field.setEditable(false);
        digitalOutput0Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput0Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput0Field.setText("0");
        digitalOutput0Field.setToolTipText("");
        digitalOutput0Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput0Field.setName("tbxOutput0"); // NOI18N
        add(digitalOutput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 230, 40, 30));

        lblOutput1.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput1.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput1.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput1.setText("O-1");
        lblOutput1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput1.setOpaque(true);
        add(lblOutput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 200, 40, 30));

        digitalOutput1Field.setEditable(false);
        digitalOutput1Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput1Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput1Field.setText("0");
        digitalOutput1Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput1Field.setName("tbxOutput1"); // NOI18N
        add(digitalOutput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 230, 40, 30));

        lblOutput2.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput2.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput2.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput2.setText("O-2");
        lblOutput2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput2.setOpaque(true);
        add(lblOutput2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 200, 40, 30));

        digitalOutput2Field.setEditable(false);
        digitalOutput2Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput2Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput2Field.setText("0");
        digitalOutput2Field.setToolTipText("");
        digitalOutput2Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput2Field.setName(""); // NOI18N
        add(digitalOutput2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 230, 40, 30));

        lblOutput3.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput3.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput3.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput3.setText("O-3");
        lblOutput3.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput3.setOpaque(true);
        add(lblOutput3, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 200, 40, 30));

        digitalOutput3Field.setEditable(false);
        digitalOutput3Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput3Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput3Field.setText("0");
        digitalOutput3Field.setToolTipText("");
        digitalOutput3Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput3Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, 40, 30));

        lblOutput4.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput4.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput4.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput4.setText("O-4");
        lblOutput4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput4.setOpaque(true);
        add(lblOutput4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 200, 40, 30));

        digitalOutput4Field.setEditable(false);
        digitalOutput4Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput4Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput4Field.setText("0");
        digitalOutput4Field.setToolTipText("");
        digitalOutput4Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput4Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput4Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 230, 40, 30));

        lblOutput5.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput5.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput5.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput5.setText("O-5");
        lblOutput5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput5.setOpaque(true);
        add(lblOutput5, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 200, 40, 30));

        digitalOutput5Field.setEditable(false);
        digitalOutput5Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput5Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput5Field.setText("0");
        digitalOutput5Field.setToolTipText("");
        digitalOutput5Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput5Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput5Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 230, 40, 30));

        lblOutput6.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput6.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput6.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput6.setText("O-6");
        lblOutput6.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput6.setOpaque(true);
        add(lblOutput6, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 200, 40, 30));

        digitalOutput6Field.setEditable(false);
        digitalOutput6Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput6Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput6Field.setText("0");
        digitalOutput6Field.setToolTipText("");
        digitalOutput6Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput6Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput6Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 230, 40, 30));

        lblOutput7.setBackground(new java.awt.Color(153, 204, 255));
        lblOutput7.setForeground(new java.awt.Color(60, 60, 60));
        lblOutput7.setHorizontalAlignment(SwingConstants.CENTER);
        lblOutput7.setText("O-7");
        lblOutput7.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblOutput7.setOpaque(true);
        add(lblOutput7, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 200, 40, 30));

        digitalOutput7Field.setEditable(false);
        digitalOutput7Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput7Field.setHorizontalAlignment(JTextField.CENTER);
        digitalOutput7Field.setText("0");
        digitalOutput7Field.setToolTipText("");
        digitalOutput7Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput7Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput7Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 230, 40, 30));

        lblRelayOutput0.setBackground(new java.awt.Color(153, 153, 255));
        lblRelayOutput0.setForeground(new java.awt.Color(60, 60, 60));
        lblRelayOutput0.setHorizontalAlignment(SwingConstants.CENTER);
        lblRelayOutput0.setText("RO-0");
        lblRelayOutput0.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblRelayOutput0.setOpaque(true);
        add(lblRelayOutput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 200, 50, 30));

        lblRelayOutput1.setBackground(new java.awt.Color(153, 153, 255));
        lblRelayOutput1.setForeground(new java.awt.Color(60, 60, 60));
        lblRelayOutput1.setHorizontalAlignment(SwingConstants.CENTER);
        lblRelayOutput1.setText("RO-1");
        lblRelayOutput1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblRelayOutput1.setOpaque(true);
        add(lblRelayOutput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 200, 50, 30));

        relayOutput1Field.setEditable(false);
        relayOutput1Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        relayOutput1Field.setHorizontalAlignment(JTextField.CENTER);
        relayOutput1Field.setText("0");
        relayOutput1Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        relayOutput1Field.setName("tbxHSC2Pin"); // NOI18N
        add(relayOutput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 230, 50, 30));

        relayOutput0Field.setEditable(false);
        relayOutput0Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        relayOutput0Field.setHorizontalAlignment(JTextField.CENTER);
        relayOutput0Field.setText("0");
        relayOutput0Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        relayOutput0Field.setName("tbxHSC1Pin"); // NOI18N
        add(relayOutput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 230, 50, 30));

        btnBack.setBackground(new java.awt.Color(53, 86, 99));
        btnBack.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        btnBack.setForeground(new java.awt.Color(255, 255, 255));
        btnBack.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        btnBack.setText("Back");
        // Back goes to the DCD settings form through postFormEvent.
        btnBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                goBackToDcdSetting(evt);
            }
        });
        add(btnBack, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 595, 140, 70));

        btnMainPage.setBackground(new java.awt.Color(53, 86, 99));
        btnMainPage.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        btnMainPage.setForeground(new java.awt.Color(255, 255, 255));
        btnMainPage.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/home-40.png"))); // NOI18N
        btnMainPage.setText("<html>Main<br/>Page</html>");
        // Main Page also leaves through postFormEvent, with FormTarget.BACK.
        btnMainPage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                goBack(evt);
            }
        });
        add(btnMainPage, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 595, 140, 70));

        btnSaveParameters.setBackground(new java.awt.Color(53, 86, 99));
        btnSaveParameters.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        btnSaveParameters.setForeground(new java.awt.Color(255, 255, 255));
        btnSaveParameters.setText("<html>Save<br/>Parameters</html>");
        // Save Parameters asks twice before applyIoSettings runs.
        btnSaveParameters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmAndSaveWorkstation(evt);
            }
        });
        add(btnSaveParameters, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 595, 165, 70));

        btnLoadParameters.setBackground(new java.awt.Color(53, 86, 99));
        btnLoadParameters.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        btnLoadParameters.setForeground(new java.awt.Color(255, 255, 255));
        btnLoadParameters.setText("<html>Load<br/>Parameters</html>");
        // Load Parameters reloads the workstation list and the DTO values through cancelEdit,
        // discarding unsaved edits.
        btnLoadParameters.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelEdit(evt);
            }
        });
        add(btnLoadParameters, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 595, 165, 70));

        // P1 to P8 label the eight HSC pin fields at y 160; I-0 to I-7 label the digital input
        // fields to their right.
        lblP2.setBackground(java.awt.Color.orange);
        lblP2.setForeground(new java.awt.Color(60, 60, 60));
        lblP2.setHorizontalAlignment(SwingConstants.CENTER);
        lblP2.setText("P2");
        lblP2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP2.setOpaque(true);
        add(lblP2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 130, 40, 30));

        lblInput0.setBackground(new java.awt.Color(153, 255, 255));
        lblInput0.setForeground(new java.awt.Color(60, 60, 60));
        lblInput0.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput0.setText("I-0");
        lblInput0.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput0.setOpaque(true);
        add(lblInput0, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 130, 40, 30));

        lblP1.setBackground(java.awt.Color.orange);
        lblP1.setForeground(new java.awt.Color(60, 60, 60));
        lblP1.setHorizontalAlignment(SwingConstants.CENTER);
        lblP1.setText("P1");
        lblP1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP1.setOpaque(true);
        lblP1.setVerifyInputWhenFocusTarget(false);
        add(lblP1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 40, 30));

        lblInput1.setBackground(new java.awt.Color(153, 255, 255));
        lblInput1.setForeground(new java.awt.Color(60, 60, 60));
        lblInput1.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput1.setText("I-1");
        lblInput1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput1.setOpaque(true);
        add(lblInput1, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 130, 40, 30));

        lblInput2.setBackground(new java.awt.Color(153, 255, 255));
        lblInput2.setForeground(new java.awt.Color(60, 60, 60));
        lblInput2.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput2.setText("I-2");
        lblInput2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput2.setOpaque(true);
        add(lblInput2, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 130, 40, 30));

        lblInput3.setBackground(new java.awt.Color(153, 255, 255));
        lblInput3.setForeground(new java.awt.Color(60, 60, 60));
        lblInput3.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput3.setText("I-3");
        lblInput3.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput3.setOpaque(true);
        add(lblInput3, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 130, 40, 30));

        digitalInput2Field.setEditable(false);
        digitalInput2Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput2Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput2Field.setText("0");
        digitalInput2Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput2Field.setName("tbxInput2"); // NOI18N
        add(digitalInput2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 160, 40, 30));

        hsc1PinField.setEditable(false);
        hsc1PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc1PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc1PinField.setText("0");
        hsc1PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc1PinField.setName("tbxHSC1Pin"); // NOI18N
        hsc1PinField.setVerifyInputWhenFocusTarget(false);
        add(hsc1PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 160, 40, 30));

        hsc2PinField.setEditable(false);
        hsc2PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc2PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc2PinField.setText("0");
        hsc2PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc2PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc2PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 160, 40, 30));

        digitalInput0Field.setEditable(false);
        digitalInput0Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput0Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput0Field.setText("0");
        digitalInput0Field.setToolTipText("");
        digitalInput0Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput0Field.setName("tbxInput0"); // NOI18N
        add(digitalInput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 160, 40, 30));

        digitalInput1Field.setEditable(false);
        digitalInput1Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput1Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput1Field.setText("0");
        digitalInput1Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput1Field.setName("tbxInput1"); // NOI18N
        add(digitalInput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 160, 40, 30));

        digitalInput3Field.setEditable(false);
        digitalInput3Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput3Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput3Field.setText("0");
        digitalInput3Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput3Field.setName("tbxInput3"); // NOI18N
        add(digitalInput3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 160, 40, 30));

        lblP3.setBackground(java.awt.Color.orange);
        lblP3.setForeground(new java.awt.Color(60, 60, 60));
        lblP3.setHorizontalAlignment(SwingConstants.CENTER);
        lblP3.setText("P3");
        lblP3.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP3.setOpaque(true);
        add(lblP3, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, 40, 30));

        hsc3PinField.setEditable(false);
        hsc3PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc3PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc3PinField.setText("0");
        hsc3PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc3PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc3PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 160, 40, 30));

        lblP4.setBackground(java.awt.Color.orange);
        lblP4.setForeground(new java.awt.Color(60, 60, 60));
        lblP4.setHorizontalAlignment(SwingConstants.CENTER);
        lblP4.setText("P4");
        lblP4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP4.setOpaque(true);
        add(lblP4, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 130, 40, 30));

        hsc4PinField.setEditable(false);
        hsc4PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc4PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc4PinField.setText("0");
        hsc4PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc4PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc4PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 40, 30));

        lblP6.setBackground(java.awt.Color.orange);
        lblP6.setForeground(new java.awt.Color(60, 60, 60));
        lblP6.setHorizontalAlignment(SwingConstants.CENTER);
        lblP6.setText("P6");
        lblP6.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP6.setOpaque(true);
        add(lblP6, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, 40, 30));

        lblP5.setBackground(java.awt.Color.orange);
        lblP5.setForeground(new java.awt.Color(60, 60, 60));
        lblP5.setHorizontalAlignment(SwingConstants.CENTER);
        lblP5.setText("P5");
        lblP5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP5.setOpaque(true);
        lblP5.setVerifyInputWhenFocusTarget(false);
        add(lblP5, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 130, 40, 30));

        hsc5PinField.setEditable(false);
        hsc5PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc5PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc5PinField.setText("0");
        hsc5PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc5PinField.setName("tbxHSC1Pin"); // NOI18N
        hsc5PinField.setVerifyInputWhenFocusTarget(false);
        add(hsc5PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 160, 40, 30));

        hsc6PinField.setEditable(false);
        hsc6PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc6PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc6PinField.setText("0");
        hsc6PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc6PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc6PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 40, 30));

        lblP7.setBackground(java.awt.Color.orange);
        lblP7.setForeground(new java.awt.Color(60, 60, 60));
        lblP7.setHorizontalAlignment(SwingConstants.CENTER);
        lblP7.setText("P7");
        lblP7.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP7.setOpaque(true);
        add(lblP7, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 130, 40, 30));

        hsc7PinField.setEditable(false);
        hsc7PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc7PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc7PinField.setText("0");
        hsc7PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc7PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc7PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 160, 40, 30));

        lblP8.setBackground(java.awt.Color.orange);
        lblP8.setForeground(new java.awt.Color(60, 60, 60));
        lblP8.setHorizontalAlignment(SwingConstants.CENTER);
        lblP8.setText("P8");
        lblP8.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblP8.setOpaque(true);
        add(lblP8, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 130, 40, 30));

        hsc8PinField.setEditable(false);
        hsc8PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc8PinField.setHorizontalAlignment(JTextField.CENTER);
        hsc8PinField.setText("0");
        hsc8PinField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc8PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc8PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 160, 40, 30));

        lblInput4.setBackground(new java.awt.Color(153, 255, 255));
        lblInput4.setForeground(new java.awt.Color(60, 60, 60));
        lblInput4.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput4.setText("I-4");
        lblInput4.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput4.setOpaque(true);
        add(lblInput4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 130, 40, 30));

        lblInput5.setBackground(new java.awt.Color(153, 255, 255));
        lblInput5.setForeground(new java.awt.Color(60, 60, 60));
        lblInput5.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput5.setText("I-5");
        lblInput5.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput5.setOpaque(true);
        add(lblInput5, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 130, 40, 30));

        lblInput6.setBackground(new java.awt.Color(153, 255, 255));
        lblInput6.setForeground(new java.awt.Color(60, 60, 60));
        lblInput6.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput6.setText("I-6");
        lblInput6.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput6.setOpaque(true);
        add(lblInput6, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 130, 40, 30));

        lblInput7.setBackground(new java.awt.Color(153, 255, 255));
        lblInput7.setForeground(new java.awt.Color(60, 60, 60));
        lblInput7.setHorizontalAlignment(SwingConstants.CENTER);
        lblInput7.setText("I-7");
        lblInput7.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblInput7.setOpaque(true);
        add(lblInput7, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 130, 40, 30));

        digitalInput4Field.setEditable(false);
        digitalInput4Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput4Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput4Field.setText("0");
        digitalInput4Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput4Field.setName("tbxInput2"); // NOI18N
        add(digitalInput4Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 160, 40, 30));

        digitalInput5Field.setEditable(false);
        digitalInput5Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput5Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput5Field.setText("0");
        digitalInput5Field.setToolTipText("");
        digitalInput5Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput5Field.setName("tbxInput0"); // NOI18N
        add(digitalInput5Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 160, 40, 30));

        digitalInput6Field.setEditable(false);
        digitalInput6Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput6Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput6Field.setText("0");
        digitalInput6Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput6Field.setName("tbxInput1"); // NOI18N
        add(digitalInput6Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 160, 40, 30));

        digitalInput7Field.setEditable(false);
        digitalInput7Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput7Field.setHorizontalAlignment(JTextField.CENTER);
        digitalInput7Field.setText("0");
        digitalInput7Field.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput7Field.setName("tbxInput3"); // NOI18N
        add(digitalInput7Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 160, 40, 30));

        lblWarningMessage.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lblWarningMessage.setForeground(new java.awt.Color(255, 0, 51));
        lblWarningMessage.setHorizontalAlignment(SwingConstants.CENTER);
        lblWarningMessage.setText("<html>Ayar yapmadan önce workstation seçiniz!</html>");
        lblWarningMessage.setToolTipText("");
        lblWarningMessage.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblWarningMessage.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // The warning at 730, 180 lies inside jPanel3's bounds, so it can be seen only while
        // jPanel3 is hidden.
        add(lblWarningMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 180, 500, 200));

        lblUpArrow.setHorizontalAlignment(SwingConstants.CENTER);
        // The up-arrow image at 700, 80 also lies inside jPanel3's bounds and is covered while
        // jPanel3 is visible.
        lblUpArrow.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Up-Arrow-40.png"))); // NOI18N
        add(lblUpArrow, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 80, 500, 100));

        deviceIdField.setEditable(false);
        deviceIdField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        deviceIdField.setHorizontalAlignment(JTextField.CENTER);
        deviceIdField.setText("0");
        deviceIdField.setToolTipText("");
        deviceIdField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        deviceIdField.setName("tbxHSC1"); // NOI18N
        // Device id display next to the output row at x 550, with its blue label above it.
        add(deviceIdField, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 230, 90, 30));

        lblDeviceId.setBackground(java.awt.Color.blue);
        lblDeviceId.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        lblDeviceId.setForeground(new java.awt.Color(255, 255, 255));
        lblDeviceId.setHorizontalAlignment(SwingConstants.CENTER);
        lblDeviceId.setText("DEVICE ID");
        lblDeviceId.setToolTipText("");
        lblDeviceId.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblDeviceId.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblDeviceId.setOpaque(true);
        add(lblDeviceId, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 200, 90, 30));

        packetSizeField.setEditable(false);
        packetSizeField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        packetSizeField.setHorizontalAlignment(JTextField.CENTER);
        packetSizeField.setText("0");
        packetSizeField.setToolTipText("");
        packetSizeField.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        packetSizeField.setName("tbxHSC1"); // NOI18N
        // Packet size display at x 440, with its red label above it.
        add(packetSizeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 230, 100, 30));

        lblPacketSize.setBackground(java.awt.Color.red);
        lblPacketSize.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        lblPacketSize.setForeground(new java.awt.Color(255, 255, 255));
        lblPacketSize.setHorizontalAlignment(SwingConstants.CENTER);
        lblPacketSize.setText("PACKET SIZE");
        lblPacketSize.setToolTipText("");
        lblPacketSize.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lblPacketSize.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        lblPacketSize.setOpaque(true);
        add(lblPacketSize, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 200, 100, 30));
    }
	private JButton btnAction01;
	private JButton btnAction02;
	private JButton btnAction03;
	private JButton btnAction04;
	private JButton btnAction05;
	private JButton btnAction06;
	private JButton btnAction07;
	private JButton btnAction08;
	private JButton btnAction09;
	private JButton btnAction10;
	private JButton btnAction11;
	private JButton btnAction12;
	private JButton btnAction13;
	private JButton btnAction14;
	private JButton btnAction15;
	private JButton btnAction16;
	private JButton btnAction17;
	private JButton btnAction18;
	private JButton btnAction19;
	private JButton btnAction20;
	private JButton btnAction21;
	private JButton btnAction22;
	private JButton btnAction23;
	private JButton btnAction24;
	private JButton btnAction25;
	private JButton btnAction26;
	private JButton btnAction27;
	private JButton btnAction28;
	private JButton btnAction29;
	private JButton btnAction30;
	private JButton btnAction31;

	
	/**
	 * Toggles only this device when multiple source mode is on, or when the protocol data process
	 * service is on and this device is processed; in every other case it toggles the global cycle.
	 */
	private void startOrStopCycle(ActionEvent evt) {
		// Per-device toggle in multiple source mode or for a processed device, global toggle otherwise
		if (AppContext.getInstance().isMultipleSourceMode()
				|| (AppContext.getInstance().isProtocolDataProcessService()
						&& AppContext.getInstance().isDeviceProcessed(getCbSelectedWorkstationId()))) {
			ioClient.toggleDeviceCycle(getCbSelectedWorkstationId());
		} else {
			ioClient.toggleCycle();
		}
	}

	/**
	 * The event argument is never read, so postFormEvent and onWorkstationSelected can pass null.
	 * For an id that is not a key of showStreamDataMap nothing happens, and the button keeps its
	 * pressed state with its old text and color.
	 */
	private void toggleShowStreamData(ActionEvent evt) {// Updates the stored state and the button's text and color based on its selected state
		
		if (AppContext.showStreamDataMap.containsKey(getCbSelectedWorkstationId())) {
			if (btnShowStreamData.isSelected()) {
				AppContext.showStreamDataMap.put(getCbSelectedWorkstationId(), true);
				btnShowStreamData.setText("Hide Stream Data");
				btnShowStreamData.setBackground(new Color(204, 0, 0));
			} else {
				AppContext.showStreamDataMap.put(getCbSelectedWorkstationId(), false);
				btnShowStreamData.setText("Show Stream Data");
				btnShowStreamData.setBackground(new Color(0, 102, 204));
			}
		}
	}

	/**
	 * Sends I-0's toggle state; setFlagG to setFlagM below do the same for I-1 to I-7.
	 */
	private void setFlagF(ActionEvent evt) {

	
		ioClient.setFlagF(chkInputTimeout0.isSelected(), getCbSelectedWorkstationId());
		
	}

	private void setFlagG(ActionEvent evt) {
		ioClient.setFlagG(chkInputTimeout1.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagH(ActionEvent evt) {
		ioClient.setFlagH(chkInputTimeout2.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagI(ActionEvent evt) {
		ioClient.setFlagI(chkInputTimeout3.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagJ(ActionEvent evt) {
		ioClient.setFlagJ(chkInputTimeout4.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagK(ActionEvent evt) {
		ioClient.setFlagK(chkInputTimeout5.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagL(ActionEvent evt) {
		ioClient.setFlagL(chkInputTimeout6.isSelected(), getCbSelectedWorkstationId());
	}

	private void setFlagM(ActionEvent evt) {
		ioClient.setFlagM(chkInputTimeout7.isSelected(), getCbSelectedWorkstationId());
	}

	/**
	 * Sends the dynamic sending flag immediately; it is persisted only by Save Parameters.
	 */
	private void setFlagE(ActionEvent evt) {
		ioClient.setIotSendDataDynamically(chkIotSendDataDynamically.isSelected(), getCbSelectedWorkstationId());
	}

	/**
	 * Simple sends 38, Default 82, Complex 216 and Legacy 114. The device command goes out before
	 * the property is saved, so if save throws IOException the device already has the new size
	 * while the settings file keeps the old value. The property key "stream.max_packet_lenght" is
	 * used as spelled.
	 */
	private void onStreamPacketSizeChanged(ActionEvent evt) {// Sends the selected packet size to the device and stores it in the settings
		String value = (String) cbStreamPacketSize.getSelectedItem();
		if (value != null) {
			switch (value) {
			case "Simple":
				ioClient.setStreamPacketSize(38, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "38");
				break;
			case "Default":
				ioClient.setStreamPacketSize(82, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "82");
				break;
			case "Complex":
				ioClient.setStreamPacketSize(216, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "216");
				break;
			case "Legacy":
				ioClient.setStreamPacketSize(114, getCbSelectedWorkstationId());
				AppSettings.getInstance().setProperty("stream.max_packet_lenght", "114");
				break;
			default:
				break;
			}
			try {
				AppSettings.getInstance().save();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends iotSendDataIntervalSpinner's value through setIotSendDataInterval for the selected
	 * workstation.
	 */
	private void onCycleCountChanged(ActionEvent evt) {
		int value = (Integer) iotSendDataIntervalSpinner.getValue();
		ioClient.setIotSendDataInterval(value, getCbSelectedWorkstationId());
	}

	/**
	 * Filter Get for HSC-1; sendCommand2 to sendCommand4 serve HSC-2 to HSC-4. The panel neither
	 * waits for nor shows a reply itself.
	 */
	private void sendCommand1(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand1(0, getCbSelectedWorkstationId());
	}

	private void sendCommand2(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand2(0, getCbSelectedWorkstationId());
	}

	private void sendCommand3(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand3(0, getCbSelectedWorkstationId());
	}

	private void sendCommand4(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand4(0, getCbSelectedWorkstationId());
	}
	
	private void onEmptyActionR(ActionEvent evt) {

	}

	private void onEmptyActionS(ActionEvent evt) {

	}

	private void onEmptyActionT(ActionEvent evt) {

	}

	private void onEmptyActionU(ActionEvent evt) {

	}

	/**
	 * Input timeout Gets: sendCommand5 for I-0 through sendCommand12 for I-7.
	 */
	private void sendCommand5(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand5(0, getCbSelectedWorkstationId());
	}

	private void sendCommand6(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand6(0, getCbSelectedWorkstationId());
	}

	private void sendCommand7(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand7(0, getCbSelectedWorkstationId());
	}

	private void sendCommand8(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand8(0, getCbSelectedWorkstationId());
	}

	private void sendCommand9(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand9(0, getCbSelectedWorkstationId());
	}

	private void sendCommand10(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand10(0, getCbSelectedWorkstationId());
	}

	private void sendCommand11(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand11(0, getCbSelectedWorkstationId());
	}

	private void sendCommand12(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand12(0, getCbSelectedWorkstationId());
	}

	/**
	 * Standby Gets: sendCommand13 for HSC-1 through sendCommand16 for HSC-4.
	 */
	private void sendCommand13(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand13(0, getCbSelectedWorkstationId());
	}

	private void sendCommand14(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand14(0, getCbSelectedWorkstationId());
	}

	private void sendCommand15(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand15(0, getCbSelectedWorkstationId());
	}

	private void sendCommand16(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand16(0, getCbSelectedWorkstationId());
	}

	private void onEmptyActionH(ActionEvent evt) {

	}

	private void onEmptyActionI(ActionEvent evt) {

	}

	private void onEmptyActionJ(ActionEvent evt) {

	}

	private void onEmptyActionK(ActionEvent evt) {

	}

	/**
	 * Cycle timeout Gets: sendCommand17 for C0 through sendCommand20 for C3.
	 */
	private void sendCommand17(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand17(0, getCbSelectedWorkstationId());
	}

	private void sendCommand18(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand18(0, getCbSelectedWorkstationId());
	}

	private void sendCommand19(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand19(0, getCbSelectedWorkstationId());
	}

	private void sendCommand20(ActionEvent evt) {
		DeviceManager.getInstance().sendCommand20(0, getCbSelectedWorkstationId());
	}

	private void onEmptyActionP(ActionEvent evt) {

	}

	private void onEmptyActionQ(ActionEvent evt) {

	}

	private void onEmptyActionR2(ActionEvent evt) {

	}

	private void onEmptyActionS2(ActionEvent evt) {

	}

	/**
	 * Sends the keep-filters-in-flash flag for the selected workstation.
	 */
	private void setFlagD(ActionEvent evt) {
		ioClient.setKeepFiltersInFlashMemory(chkKeepFiltersInFlashMemory.isSelected(), getCbSelectedWorkstationId());

	}

	/**
	 * Sends the energy control flag for the selected workstation.
	 */
	private void setFlagB(ActionEvent evt) {
		ioClient.setIotControlWithEnergy(chkIotControlWithEnergy.isSelected(),getCbSelectedWorkstationId());
	}

	/**
	 * Sends the voltage threshold spinner's value; that spinner uses the default unbounded model.
	 */
	private void onSpinnerHChanged(ActionEvent evt) {
		int value = (Integer) iotControlVoltageSpinner.getValue();
		ioClient.setIotControlVoltage(value, getCbSelectedWorkstationId());

	}

	/**
	 * Sends the current threshold spinner's value; that spinner uses the default unbounded model.
	 */
	private void onSpinnerFChanged(ActionEvent evt) {
		int value = (Integer) iotControlCurrentThresholdSpinner.getValue();
		ioClient.setIotControlCurrentThreshold(value, getCbSelectedWorkstationId());
	}

	/**
	 * Get for the current threshold, wired to getCurrentThresholdButton.
	 */
	private void setOutputA(ActionEvent evt) {
		DeviceManager.getInstance().setOutputA(0, getCbSelectedWorkstationId());
	}

	/**
	 * Get for the voltage threshold, wired to getVoltageThresholdButton.
	 */
	private void setOutputB(ActionEvent evt) {
		DeviceManager.getInstance().setOutputB(0, getCbSelectedWorkstationId());
	}

	/**
	 * Hides jPanel3 whatever the number of workstations, unlike updateWorkstationView. Choosing a
	 * workstation in the combo box shows it again.
	 */
	private void resetAndHidePanel(ActionEvent evt) {
		refreshWorkstationList();
		getNewIoDataSettings();
		jPanel3.setVisible(false);
	}

	/**
	 * Reads the new id once into key and reloads its settings. It then empties the received table
	 * and redraws the status from the stored event for that device. When no event is stored it
	 * zeroes every status field and resets the stream toggle and result boxes. jPanel3 is made
	 * visible last.
	 */
	private void onWorkstationSelected(ActionEvent evt) {
		final Integer key = getCbSelectedWorkstationId();

		getNewIoDataSettings();

		// Clearing the data vector sends no notification; fireTableDataChanged makes the table
		// repaint empty.
		cycleTableModel.getDataVector().clear();
		((DefaultTableModel) tblReceived.getModel()).fireTableDataChanged();

		if (eventsByDeviceId.containsKey(key)) {
			// showProtocolEvent fills the fields later on the event thread through invokeLater.
			showProtocolEvent(eventsByDeviceId.get(key));
		} else {
			hsc1ValueField.setText("0");
			hsc2ValueField.setText("0");
			hsc3ValueField.setText("0");
			hsc4ValueField.setText("0");
			hsc5ValueField.setText("0");
			hsc6ValueField.setText("0");
			hsc7ValueField.setText("0");
			hsc8ValueField.setText("0");
			
			hsc1PinField.setText("0");
			hsc2PinField.setText("0");
			hsc3PinField.setText("0");
			hsc4PinField.setText("0");
			hsc5PinField.setText("0");
			hsc6PinField.setText("0");
			hsc7PinField.setText("0");
			hsc8PinField.setText("0");
			
			digitalInput0Field.setText("0");
			digitalInput1Field.setText("0");
			digitalInput2Field.setText("0");
			digitalInput3Field.setText("0");
			digitalInput4Field.setText("0");
			digitalInput5Field.setText("0");
			digitalInput6Field.setText("0");
			digitalInput7Field.setText("0");
			digitalOutput0Field.setText("0");
			digitalOutput1Field.setText("0");
			digitalOutput2Field.setText("0");
			digitalOutput3Field.setText("0");
			digitalOutput4Field.setText("0");
			digitalOutput5Field.setText("0");
			digitalOutput6Field.setText("0");
			digitalOutput7Field.setText("0");
			relayOutput0Field.setText("0");
			relayOutput1Field.setText("0");
			
			deviceIdField.setText("0");
			packetSizeField.setText("0");
			
			// The toggle is reset only when no event is stored, so a workstation with stored data
			// keeps the toggle as it was.
			btnShowStreamData.setSelected(false);
			toggleShowStreamData(null);
			
			clearInputFields();
		}

		if (!jPanel3.isVisible()) {
			jPanel3.setVisible(true);
		}
	}
	/**
	 * Empties the five public result boxes on the tabs.
	 */
	private void clearInputFields() {
		txtFldCycleTimeout.setText("");
		txtFldHscFilter.setText("");
		txtFldInputTimeout.setText("");
		txtFldStandby.setText("");
		txtFldIoControl.setText("");
		
	}

	/**
	 * Sends c1TimeoutSpinner through setC1Timeout. Handlers A to H each send one cycle timeout and
	 * then sleep 200 ms on the calling thread, which for a click is the event thread, so the
	 * screen freezes that long after each press. An interrupt is only logged, because the command
	 * has already been sent.
	 */
	private void setTimeoutA(ActionEvent evt) {

		try {
			ioClient.setC1Timeout(
					(Integer)c1TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}

	private void setTimeoutB(ActionEvent evt) {

		try {
			ioClient.setC5Timeout(
					(Integer)c5TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutC(ActionEvent evt) {

		try {
			ioClient.setC2Timeout(
					(Integer)c2TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutD(ActionEvent evt) {

		try {
			ioClient.setC6Timeout(
					(Integer)c6TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutE(ActionEvent evt) {

		try {
			ioClient.setC3Timeout(
					(Integer)c3TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutF(ActionEvent evt) {

		try {
			ioClient.setC7Timeout(
					(Integer)c7TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutG(ActionEvent evt) {

		try {
			ioClient.setC4Timeout(
					(Integer)c4TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}
	private void setTimeoutH(ActionEvent evt) {

		try {
			ioClient.setC0Timeout(
					(Integer)c0TimeoutSpinner.getValue(), getCbSelectedWorkstationId());
			Thread.sleep(200);
		} catch (InterruptedException ex) {
			logger.error("Exception {}", ex.getMessage());
		}

	}

	/**
	 * Clears manualMode so the stream check resumes its restart logic, then starts the automatic
	 * cycle at the interval shown in the rate combo box. A parse or start failure is logged.
	 */
	private void startCycle(ActionEvent evt) {
		try {
			 
			manualMode = false;
			ioClient.startAutoCycle((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
		} catch (Exception ex) {			
			logger.error("btn_startActionPerformed  ", ex);
		}
	}

	/**
	 * Sets manualMode so the stream check stops restarting the device while it is paused.
	 */
	private void pauseCycle(ActionEvent evt) {
		manualMode = true;
		ioClient.pauseCycle();
	}

	/**
	 * Resumes the cycle but leaves manualMode true, so only the start button returns the stream
	 * check to its restart logic.
	 */
	private void resumeCycle(ActionEvent evt) {
		manualMode = true;
		ioClient.resumeCycle();
	}	
	
	/**
	 * Skips index -1, when nothing is selected; otherwise sends the chosen rate as an int for the
	 * selected workstation. It runs on every ActionEvent of the combo, including selections made
	 * from code.
	 */
	private void sendSelectedCycle(ActionEvent evt) {

		if (autoCommandRateComboBox.getSelectedIndex() >= 0) {
			ioClient.sendCycle((int)DesktopUtils.parseLocalizedDouble(autoCommandRateComboBox.getSelectedItem().toString()), getCbSelectedWorkstationId());
		}

	}

	/**
	 * Clicking a single box sets chkAllOutputs to the AND of all eight, so checking the last
	 * unchecked one ticks "all". Clicking "all" copies its state to all eight. setSelected fires
	 * no ActionEvent, so these updates do not call this handler again.
	 */
	private void onOutputCheckBoxChanged(ActionEvent evt) {
		if (evt.getSource() != chkAllOutputs) {
			chkAllOutputs.setSelected(chkOutput0.isSelected() && chkOutput1.isSelected() && chkOutput2.isSelected()
					&& chkOutput3.isSelected() && chkOutput4.isSelected() && chkOutput5.isSelected()
					&& chkOutput6.isSelected() && chkOutput7.isSelected());
		} else {
			if (chkAllOutputs.isSelected()) {
				chkOutput0.setSelected(true);
				chkOutput1.setSelected(true);
				chkOutput2.setSelected(true);
				chkOutput3.setSelected(true);
				chkOutput4.setSelected(true);
				chkOutput5.setSelected(true);
				chkOutput6.setSelected(true);
				chkOutput7.setSelected(true);
			} else {
				chkOutput0.setSelected(false);
				chkOutput1.setSelected(false);
				chkOutput2.setSelected(false);
				chkOutput3.setSelected(false);
				chkOutput4.setSelected(false);
				chkOutput5.setSelected(false);
				chkOutput6.setSelected(false);
				chkOutput7.setSelected(false);
			}
		}
	}

	/**
	 * Legacy devices get one digit string per group, output 0 first: outputs 0 and 2 checked give
	 * "10100000", and relay 1 alone gives "01". Newer devices get one command per output, ten
	 * calls each followed by a 200 ms sleep on the event thread, about 2 s in all. An interrupt
	 * stops the commands that have not been sent yet.
	 */
	private void applyOutputSettings(ActionEvent evt) {
	    if (AppSettings.getInstance().isIotDeviceVersionLegacy()) {
	        String dObyteString = "";
	        // When "all" is checked the string is forced to all ones without reading the single
	        // boxes. onOutputCheckBoxChanged keeps those boxes matching anyway.
	        if (chkAllOutputs.isSelected()) {
	            dObyteString = "11111111";
	        } else {
	            dObyteString += (chkOutput0.isSelected() ? "1" : "0") + (chkOutput1.isSelected() ? "1" : "0")
	                    + (chkOutput2.isSelected() ? "1" : "0") + (chkOutput3.isSelected() ? "1" : "0")
	                    + (chkOutput4.isSelected() ? "1" : "0") + (chkOutput5.isSelected() ? "1" : "0")
	                    + (chkOutput6.isSelected() ? "1" : "0") + (chkOutput7.isSelected() ? "1" : "0");
	        }
	        ioClient.setDigitalOutputs(dObyteString, getCbSelectedWorkstationId()); 

	        String rObyteString = "";
	        if (chkAllRelayOutputs.isSelected()) {
	            rObyteString = "11"; 
	        } else {
	            rObyteString += (chkRelayOutput0.isSelected() ? "1" : "0") + (chkRelayOutput1.isSelected() ? "1" : "0");
	        }
	        ioClient.setRelayOutputs(rObyteString, getCbSelectedWorkstationId()); 
	    } else {
	        try {
	            // Send commands for outputs (digital outputs)
	            if (chkAllOutputs.isSelected()) {
	                ioClient.setDigitalOutput0(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput1(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput2(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput3(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput4(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput5(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput6(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput7(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            } else {
	                ioClient.setDigitalOutput0(chkOutput0.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput1(chkOutput1.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput2(chkOutput2.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput3(chkOutput3.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput4(chkOutput4.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput5(chkOutput5.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput6(chkOutput6.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setDigitalOutput7(chkOutput7.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            }

	            // Send commands for relay outputs
	            if (chkAllRelayOutputs.isSelected()) {
	                ioClient.setRelayOutput0(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setRelayOutput1(true, getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            } else {
	                ioClient.setRelayOutput0(chkRelayOutput0.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	                ioClient.setRelayOutput1(chkRelayOutput1.isSelected(), getCbSelectedWorkstationId());
	                Thread.sleep(200);
	            }

	        } catch (InterruptedException ex) {
	    		logger.error("Error setting outputs: {}", ex.getMessage()); 
	    		ex.printStackTrace();
	        }
	    }
	}

    //==================================================================================================================
    //LAYOUT PRIVATE ELEMENTS
    //==================================================================================================================
    private javax.swing.JButton btnBack;
    //==================================================================================================================
    //FUNCTIONS:
    //==================================================================================================================

    private void saveRefresh(ActionEvent evt) {///GEN-FIRST:event_saveRefresh
        // Asks ioClient to refresh the selected workstation; nothing on the panel changes here.
        ioClient.refreshWorkstation(getCbSelectedWorkstationId());
    }///GEN-LAST:event_saveRefresh

    /**
     * Goes back to the DCD settings form; postFormEvent first resets the stream display and
     * removes the device listeners.
     */
    private void goBackToDcdSetting(ActionEvent evt) {///GEN-FIRST:event_goBackToDcdSetting
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_goBackToDcdSetting


    /**
     * Rebuilds the workstation list and reloads the DTO values into the controls, discarding
     * unsaved edits; nothing is sent to the web service.
     */
    private void cancelEdit(ActionEvent evt) {///GEN-FIRST:event_cancelEdit
        updateWorkstationView();
    }///GEN-LAST:event_cancelEdit

    /**
     * Looks up the DTO first, so a missing entry throws NullPointerException before any dialog
     * appears. The first dialog stops only on NO_OPTION, and the second saves only on YES_OPTION.
     * The result message reflects applyIoSettings, which returns false only when the web service
     * call throws IOException.
     */
    private void confirmAndSaveWorkstation(ActionEvent evt) {
        WorkStationDto2 workStationDto= AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        String workStationName=workStationDto.getWorkStationName();

        String msg = "Are you sure setting for Workstation : "+workStationName;
        Integer value2 = com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, msg, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);//confirm
        if (value2 == JOptionPane.NO_OPTION) {
            return;
        }

        Integer value = com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, "Do you want to save the parameters for -> " + workStationName, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);//confirm
        if (value == JOptionPane.YES_OPTION) {
            boolean result=applyIoSettings();
            if (result) {
                com.bellerel.desktop.dcdnet.stock.MessageDialogs.showMessage(this, "Saved successfully", JOptionPane.INFORMATION_MESSAGE, null );
            } else {
                com.bellerel.desktop.dcdnet.stock.MessageDialogs.showMessage(this, "Could not saved. Try again!", JOptionPane.WARNING_MESSAGE, null);
            }
        }
    }

    /**
     * Returns to the main page; postFormEvent first resets the stream display and removes the
     * device listeners.
     */
    private void goBack(ActionEvent evt) {///GEN-FIRST:event_goBack
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_goBack

    /**
     * The new value comes from the spinner, the old value is parsed from the live counter field
     * that showProtocolEvent fills, and the DTO's isHsc1 flag decides whether saveHscValue also
     * sets the job quantity. Example: field "120" and spinner 100 give a diff of 20 inside
     * saveHscValue.
     */
    private void applyHsc1Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc1Value
        int hscNewVal = (int) hsc1ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc1ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc1(), 1);
    }///GEN-LAST:event_applyHsc1Value


    /**
     * Same pairing logic as onOutputCheckBoxChanged, for the two relay boxes: both checked ticks
     * "all", and clicking "all" copies its state to both.
     */
    private void onRelayCheckBoxChanged(ActionEvent evt) {

        evt.getActionCommand();
        if (evt.getSource() != chkAllRelayOutputs) {//item check clicked!
            if (chkRelayOutput0.isSelected() && chkRelayOutput1.isSelected()) {// all clicked!
                chkAllRelayOutputs.setSelected(true);
            } else {
                chkAllRelayOutputs.setSelected(false);
            }
        } else {//check all clicked

            if (chkAllRelayOutputs.isSelected()) {
                chkRelayOutput0.setSelected(true);
                chkRelayOutput1.setSelected(true);
            } else {
                chkRelayOutput0.setSelected(false);
                chkRelayOutput1.setSelected(false);
            }

        }

    }

    /**
     * Enables the output boxes for Manual and disables them for Automatic, based on
     * rbtnAutomaticMode's state.
     */
    private void applyDigitalAutoMode(ActionEvent evt) {///GEN-FIRST:event_applyDigitalAutoMode
        setDigitalAutoMode(rbtnAutomaticMode.isSelected());
    }///GEN-LAST:event_applyDigitalAutoMode

    /**
     * Keeps the current selection when PortRegistry still lists it. Otherwise it picks the first
     * name matching ttyUSB(.*) in the set's iteration order, such as "ttyUSB0", or selects
     * nothing. matches() needs the whole name to start with ttyUSB, so "/dev/ttyUSB0" would not
     * match. The event argument is never read.
     */
    private void refreshSerialPorts(ActionEvent evt) {///GEN-FIRST:event_refreshSerialPorts
        Object selected = cbComPort.getSelectedItem();
        cbComPort.removeAll();

        Set<String> ports = PortRegistry.getInstance().getPortNames();
        if (!ports.contains(selected)) {
            Optional<String> selectedOpt = ports.stream().filter(item -> item.matches("ttyUSB(.*)")).findFirst();
            if (selectedOpt.isPresent()) {
                selected = selectedOpt.get();
            } else {
                selected = null;
            }
        }

        // setModel replaces the item list with the current port names before the chosen port is
        // selected again.
        cbComPort.setModel(new DefaultComboBoxModel<>(ports.toArray()));
        cbComPort.setSelectedItem(selected);
    }

    /**
     * Leaves toward the analog settings form through postFormEvent.
     */
    private void openAnalogSettings(ActionEvent evt) {///GEN-FIRST:event_openAnalogSettings
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.ANALOG_SETTING);
        postFormEvent(changeFormEvent);
    }///GEN-LAST:event_openAnalogSettings

    /**
     * Reads the state from the event source, which must be a JCheckBox, and sends it at once for
     * the selected workstation. setOption2Enabled to setOption8Enabled below do the same for their
     * own boxes.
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
     * The caption and command follow the new selected state: pressed gives Rising and
     * setHSC2RisingEdge, released gives Falling and setHSC2FallingEdge.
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

    /**
     * Same pattern for HSC-1: the caption changes first, then the edge command goes to the
     * selected workstation.
     */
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

    /**
     * Same as the other toggles, except that on release the falling edge command is sent before
     * the caption changes.
     */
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
     * HSC-2 version of applyHsc1Value: spinner value, parsed counter field and the DTO's isHsc2
     * flag go to saveHscValue with option 2.
     */
    private void applyHsc2Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc2Value
        int hscNewVal = (int) hsc2ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc2ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc2(), 2);
    }///GEN-LAST:event_applyHsc2Value

    /**
     * HSC-3 version: spinner value, parsed counter field and the DTO's isHsc3 flag go to
     * saveHscValue with option 3.
     */
    private void applyHsc3Value(ActionEvent evt) {///GEN-FIRST:event_applyHsc3Value
        int hscNewVal = (int) hsc3ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc3ValueField.getText());
        WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
        saveHscValue(hscNewVal, hscOldVal, workStationDto.getNewIODataDto().isHsc3(), 3);

    }///GEN-LAST:event_applyHsc3Value

    /**
     * HSC-4 passes only the new spinner value; updateHscValue takes no old value or flag.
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
     * Sends delay1Spinner through setDelay1, then sleeps 200 ms on the calling thread; the other
     * standby handlers follow the same pattern.
     */
    private void setDelay1(ActionEvent evt) {///GEN-FIRST:event_setDelay1
        try {
            ioClient.setDelay1(((Integer) delay1Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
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

    /**
     * Wired to sendDelay8Button; it sends delay8Spinner through setDelay8.
     */
    private void setDelay5(ActionEvent evt) {///GEN-FIRST:event_setDelay5
        try {
            ioClient.setDelay8(((Integer) delay8Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay5

    /**
     * Wired to sendDelay7Button; it sends delay7Spinner through setDelay7.
     */
    private void setDelay6(ActionEvent evt) {///GEN-FIRST:event_setDelay6

        try {
            ioClient.setDelay7(((Integer) delay7Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay6

    /**
     * Wired to sendDelay6Button; it sends delay6Spinner through setDelay6.
     */
    private void setDelay7(ActionEvent evt) {///GEN-FIRST:event_setDelay7
        try {
            ioClient.setDelay6(((Integer) delay6Spinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay7

    /**
     * Wired to sendDelay5Button; it sends delay5Spinner through setDelay5. The (int) cast on the
     * Object value unboxes it as an Integer, which the spinner setup provides.
     */
    private void setDelay8(ActionEvent evt) {///GEN-FIRST:event_setDelay8

        try {
            ioClient.setDelay5(((int) delay5Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }///GEN-LAST:event_setDelay8

    /**
     * Sends counter1Spinner, which holds the HSC-1 filter value in the DTO, through setCounter1,
     * then sleeps 200 ms.
     */
    private void setCounter1(ActionEvent evt) {///GEN-FIRST:event_setCounter1

        try {
            ioClient.setCounter1(((int) counter1Spinner.getValue()), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setCounter1

    /**
     * Sends counter2Spinner, the HSC-2 filter value, through setCounter2.
     */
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

    /**
     * Sends counter5Spinner through setCounter5; its button starts disabled in initComponents.
     */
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
     * Wired to the I-1 row; it sends i1TimeoutSpinner through setLimit2.
     */
    private void setLimit2(ActionEvent evt) {///GEN-FIRST:event_setLimit2
        try {
            ioClient.setLimit2(((Integer) i1TimeoutSpinner.getValue()).intValue(), getCbSelectedWorkstationId());
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }

    }///GEN-LAST:event_setLimit2

    /**
     * Wired to the I-5 row; it sends i5TimeoutSpinner through setLimit6.
     */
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
     * Wired to the I-0 row; it sends i0TimeoutSpinner through setLimit1, then sleeps 200 ms.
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
