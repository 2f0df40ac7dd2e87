/*
 * Builds a Swing control panel for a counter and I/O device and keeps it in step with that device
 * in both directions. The constructor picks a device singleton from AppSettings, registers two
 * listeners on it, formats the spinners, loads saved values through initValues and starts a
 * one-thread scheduler. Each incoming protocol event is shown at once in the value fields and is
 * also queued in the listeners list, which the scheduler drains into the receive table. On idle
 * ticks the same task counts inactivity, marks the stream inactive and, unless stopRequested is
 * set, stops and restarts the device. Widget handlers turn each button, check box and toggle into
 * one device command, and the save button writes every widget value to the web service and then to
 * IoDataManager.
 */
package com.bellerel.desktop.listener.form;
import com.bellerel.desktop.event.ChangeFormListener;
import com.bellerel.desktop.Main;
import com.bellerel.desktop.datagram.ProtocolDataSetService;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.service.ProtocolDataProcessService;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.listener.DataTransmitEventListener;
import com.bellerel.desktop.listener.DataTransmitEvent;
import com.bellerel.desktop.listener.HscCommandSender;
import com.bellerel.desktop.listener.IIotDevice;
import com.bellerel.desktop.listener.ProtocolEventListener;
import com.bellerel.desktop.listener.IoEvent;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.modbus.ModbusDevice;
import com.bellerel.multidevice.MultipleIIotDevice;
import com.multi.deneme.EventBus;
import com.multi.deneme.IoLifeCycle;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.bellerel.desktop.config2.IoDataManager;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.dto.io.NewIODataDto;
import javax.swing.ButtonGroup;
import com.bellerel.desktop.enums.ComparisonMode;
import com.bellerel.desktop.dto2.HscInitializeObject;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.enums.HSCEnum;
import java.util.Date;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.event.ChangeFormEvent;
import com.bellerel.desktop.enums.FormTarget;
import java.awt.event.ActionEvent;
import java.util.Optional;
import java.awt.BorderLayout;
import javax.swing.UIManager;

/**
 * Swing panel that turns each widget action into a device command. Every device call shown here
 * passes null as its last argument.
 * Spinner values are pushed to an HscCommandSender, one handler per value. Each
 * handler blocks its caller for 200 ms after sending.
 */
@SuppressWarnings({ "serial", "unused" })
public class LifeCycleNewIO_HSC20 extends JPanel implements IoLifeCycle {

    private static Logger logger = LoggerFactory.getLogger(LifeCycleNewIO_HSC20.class);

    // Adapter that lets the device report every transmitted frame to this panel. It is a
    // non-static inner class so it can call logTransmittedBytes on the enclosing instance. The
    // constructor creates one and registers it with addEventObjectListener, and from then on each
    // frame the device sends becomes a hex row at the top of the sent-data table.
    public class EventObjectForwarder implements DataTransmitEventListener {

        @Override
        public void onEventObject(DataTransmitEvent eventObject) {
            logTransmittedBytes(eventObject);
        }
    }

    // Window that owns this panel, handed to the numeric-field listeners that
    // attachSpinnerListeners creates. It must be assigned before that call, which is why the
    // constructor sets it right after initComponents. The standalone main passes null here, so
    // those listeners then get no owner window.
    private JFrame frame;
    // Target for navigation requests. The back, main-page and analog buttons each build a
    // ChangeFormEvent naming this panel and a FormTarget, and pass it to this listener, which
    // performs the actual switch. The standalone main constructs the panel with null here, so
    // navigation needs a panel built with a real listener.
    private ChangeFormListener changeListener;
    /**
     * Device the form talks to, chosen by the configured device source
     */
    private HscCommandSender device;

    // Holds the ProtocolEventListenerImpl registered on the device in the constructor. Every
    // IoEvent it receives is shown in the value fields and then queued for the receive table.
    private ProtocolEventListener protocolListener;

    // Holds the EventObjectForwarder registered on the device in the constructor. It is the only
    // route by which transmitted bytes reach logTransmittedBytes and the sent-data table.
    private DataTransmitEventListener eventListener;

    // Pattern for every counter value shown by displayProtocolEvent: no grouping, any number of
    // integer digits and at most three fraction digits, with trailing zeros dropped. For example
    // 12.0 prints as 12 and 2.71828 as 2.718, because DecimalFormat rounds half-even by default.
    private String decimalPattern = "######.###";
    private DecimalFormat decimalFormat = new DecimalFormat(decimalPattern);
    // Model for the received-data table, installed in the constructor in place of the one built in
    // initComponents. Rows are added only inside the invokeLater block of the scheduled task, so
    // it is changed on the event thread. Column 0 holds the time stamp and column 1 the received
    // message.
    private DefaultTableModel receiveTableModel = new DefaultTableModel();
    // Model for the sent-data table, also installed in the constructor. logTransmittedBytes puts
    // each transmitted frame at row 0 and empties the model once it holds more than 100 rows.
    private DefaultTableModel sendTableModel = new DefaultTableModel();
    // Time stamp format for received rows. Only the single scheduler thread formats with it, which
    // matters because a SimpleDateFormat instance keeps internal state and is not thread-safe.
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    // One worker thread for the receive-and-watch task. scheduleWithFixedDelay times each delay
    // from the end of the previous run, so two ticks never overlap, even when a run blocks on the
    // module reload commands or on a device restart.
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    // Hand-off queue of received IoEvents, despite its name. Device callbacks append through
    // addProtocolEvent while the scheduler iterates and removes. CopyOnWriteArrayList gives the
    // scheduler a snapshot iterator, so appends during a drain neither disturb it nor get lost;
    // they are simply taken on the next tick.
    CopyOnWriteArrayList<IoEvent> listeners = new CopyOnWriteArrayList<>();
    // Set by the stop and reset buttons and cleared by start. It is volatile because the event
    // thread writes it while the scheduler thread reads it. While it is true, the scheduled task
    // holds the idle counter at zero and never restarts the device on its own.
    private volatile boolean stopRequested;

    // Wires the panel in a fixed order: widgets, device and listeners, table models, combo
    // contents, spinner formats, spinner listeners, saved values, translated texts, and finally
    // the scheduled task. Several of these steps depend on the ones before them, as noted at each
    // step below.
    public LifeCycleNewIO_HSC20(JFrame frame, ChangeFormListener changeFormEventListener) {
        // Must run first: every widget field used below is created inside initComponents, and any
        // earlier use of those fields would meet null.
        initComponents();
        // Assigned before attachSpinnerListeners, which passes frame into the
        // NumericFieldActionListener and NumericFieldMouseAdapter it creates; assigning it after
        // that call would leave both of them holding null.
        this.frame = frame;
        this.changeListener = changeFormEventListener;

        // The configured device source must equal one of these three constants, because everything
        // after this chain calls device without a null check. The comparison calls equals on the
        // setting itself, so the setting must also be non-null.
        if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_IIOT)) {
            device = IIotDevice.getInstance();

        } else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MODBUS)) {
            device = ModbusDevice.getInstance();
        } else if (AppSettings.getInstance().getDevice().equals(AppSettings.DEVICE_SOURCE_MULTIPLE_IIOT)) {
            device = MultipleIIotDevice.getInstance();
        }

        // Register EventBus subscriber
        EventBus.getInstance().register(this);
        // Register protocol and event listeners on the device
        protocolListener = new ProtocolEventListenerImpl();
        // Both listeners are kept in fields before they are registered. The protocol listener
        // feeds the value fields and the receive queue; the event forwarder feeds the sent-data
        // table.
        eventListener = new EventObjectForwarder();
        // Once registered, protocol events are routed to displayProtocolEvent and
        // addProtocolEvent. The fields they write already exist here because initComponents ran
        // first, and the listeners queue is a field initialised before the constructor body.
        device.addProtocolEventListener(protocolListener);
        device.addEventObjectListener(eventListener);

        // Replaces the ten-row placeholder model from initComponents with an empty one and then
        // adds two columns. The columns must exist before refreshTexts, which sets header values
        // on columns 0 and 1 and would fail on a model without them.
        receiveTable.setModel(receiveTableModel);
        receiveTableModel.addColumn("Time");
        receiveTableModel.addColumn("Receiving Data");

        // Same replacement for the sent-data table: an empty model with a time column and a data
        // column, both renamed later through translations in refreshTexts.
        ioTable.setModel(sendTableModel);
        sendTableModel.addColumn("Time");
        sendTableModel.addColumn("Send Data");

        // Populate UI defaults
        portComboBox.removeAll();
        // Loads the known ports and then clears the selection with index -1. With nothing
        // selected, the onPortListOpened call inside initValues finds no previous selection among
        // the port names and falls back to the first name matching ttyUSB.
        portComboBox.setModel(new DefaultComboBoxModel<>(PortRegistry.getInstance().getPortMap().toArray()));
        portComboBox.setSelectedIndex(-1);

        autoCommandRateComboBox.removeAll();
        // Command-rate choices, stored as strings. The selected one is parsed with
        // DesktopUtils.parseLocalizedDouble and cast to int for sendCommandRate, for device.start
        // in the start handler and for the automatic restart in the scheduled task.
        autoCommandRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"100", "150", "200", "250", "300",
            "400", "500", "600", "700", "800", "900", "1000"}));
        // The tooltip shows the rate the device reports at construction time. It is read once here
        // and is not updated when the selection changes later.
        autoCommandRateComboBox.setToolTipText(device.getCommandRate(null) + "");
        // Index 11 is "1000". JComboBox fires its action listeners from setSelectedIndex, so this
        // call already runs onSetValueSelected and sends a command rate of 1000 to the device,
        // before the saved rate is applied in initValues.
        autoCommandRateComboBox.setSelectedIndex(11);

        // Baud choices, index 11 being "115200". This combo has no action listener, so a selection
        // only changes what is saved and what initValues parses; nothing is sent to the device
        // when it changes.
        baudRateComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"110", "300", "600", "1200", "2400", "4800",
            "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000"}));
        baudRateComboBox.setSelectedIndex(11);

        // Makes the automatic and manual radio buttons mutually exclusive. The helper's parameter
        // names mention HSC edges, but here it groups the two output-mode buttons.
        groupRadioButtons(autoRadioButton, manualRadioButton);
        // Standby spinners get a 0 to 36000 range model and a formatter with the same bounds, so
        // typing a value such as 40000 is refused keystroke by keystroke and the arrow buttons
        // stop at the bounds.
        applyRangeFormat(0, 36000, spinner1, spinner2, hsc3StandbySpinner, hsc4StandbySpinner, hsc5StandbySpinner,
                hsc6StandbySpinner, hsc7StandbySpinner, hsc8StandbySpinner);

        // Value, filter and timeout spinners get a model from 0 to Integer.MAX_VALUE with initial
        // value 10, plus a non-negative integer formatter. Formatting has to come before
        // attachSpinnerListeners, because installing a new model also installs a new default
        // editor, which would drop listeners added earlier.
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

        // Runs after the spinner models are installed, so the saved values land in the final
        // models. It also selects the saved rate, which sends it, and asks the device to open its
        // link, all before the scheduled task's first run five seconds later.
        initValues();
        // Overwrites the captions set in initComponents with translations. The two table models
        // must already have their columns at this point, otherwise getColumn(1) fails.
        refreshTexts();
        // Fallback used only when parsing fails. A missing property yields the default "200", so
        // the usual outcomes are 200 ms without the setting and 500 ms, with a printed stack
        // trace, when the setting is not an integer.
        long delay = 500;
        try {
            delay = Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.delay", "200") + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copy needed because delay is reassigned inside the try above, and the anonymous task may
        // only capture effectively final locals.
        long finalDelay = delay;
        // Moves received events into the table; after long inactivity resets USB storage and restarts the device
        scheduler.scheduleWithFixedDelay(new Runnable() {
            // Field initializer of the anonymous task, so this property is read once, while the
            // constructor runs. A value that is not an integer throws NumberFormatException out of
            // the constructor, because this initializer lies outside the try in run.
            final long activeWindowMillis = Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.active", "8000") + "");

            @Override
            public void run() {
                // A run that throws would end the schedule, since ScheduledExecutorService
                // suppresses later executions of a periodic task whose run fails. Catching
                // RuntimeException here keeps the ticks coming after a bad property value or a
                // failing device call.
                try {
                    // Two paths per tick: with queued events the tick only moves them into the
                    // table, with an empty queue it does the idle bookkeeping. The idle counter
                    // therefore grows only on ticks where nothing arrived since the previous tick.
                    if (!listeners.isEmpty()) {
                        // The iterator walks a snapshot of the list, so removing through
                        // listeners.remove while iterating raises no
                        // ConcurrentModificationException, and events added meanwhile simply wait
                        // for the next tick.
                        Iterator<IoEvent> iterator = listeners.iterator();
                        final List<Object[]> rows = new ArrayList<>();
                        while (iterator.hasNext()) {
                            IoEvent s = iterator.next();
                            // Formatting happens here on the scheduler thread, not inside the
                            // invokeLater block, which keeps timeFormat confined to a single
                            // thread.
                            String d1 = timeFormat.format(s.getDate());
                            rows.add(new Object[]{d1, s.getfReceivedMessage()});
                            listeners.remove(s);
                        }
                        // Table changes are posted to the event thread, where Swing models are
                        // meant to be changed. The rows list is complete before posting and is not
                        // touched afterwards, so the posted block always sees a finished batch.
                        SwingUtilities.invokeLater(() -> {
                            // Bounds the table: once it holds more than 100 rows, all content is
                            // dropped before the batch goes in. For example, 101 rows followed by
                            // a batch of 3 events leave exactly 3 rows.
                            if (receiveTable.getRowCount() > 100) {
                                receiveTableModel.getDataVector().clear();
                                ((DefaultTableModel) receiveTable.getModel()).fireTableDataChanged();

                            }
                            // Each row is inserted at index 0, so within a batch the last drained
                            // event ends up on top. Events e1, e2 and e3 in queue order show as
                            // e3, e2, e1, which keeps the newest first across batches as well.
                            for (Object[] row : rows) {
                                receiveTableModel.insertRow(0, row);
                            }
                        });
                    } else {
                        // Reached only on ticks that found the queue empty; the two debug lines
                        // record that and the device's running state.
                        logger.debug("data receive list is empty");
                        logger.debug("New IO listener ISRUNNING {}", device.isRunning());
                        // Adds one tick interval to the device's inactivity counter, so val
                        // approximates idle milliseconds since the last reset. With 200 ms ticks,
                        // 40 consecutive empty ticks bring it from 0 to 8000. This task resets it
                        // after a restart attempt, in manual mode without HSC channels, and on
                        // every empty tick while stopped.
                        long val = device.getLastActiveTime(null).addAndGet(finalDelay);
                        // Strictly greater: with the 8000 default and 200 ms ticks the stream is
                        // marked inactive on the 41st empty tick, when val reaches 8200, not when
                        // it is exactly 8000.
                        if (val > activeWindowMillis) {
                            AppContext.getInstance().getMainFrame().setStreamActive(false);
                        }

                        // Automatic recovery applies only when the operator has not pressed stop
                        // or reset; start clears the flag again.
                        if (!stopRequested) {
                            // In manual counting mode with no employee bound to an HSC channel,
                            // the counter is zeroed and the tick ends, so no restart happens.
                            // noneMatch is also true for an empty stream, so an empty employee
                            // list takes this early return too.
                            if (AppContext.getInstance().isManuelCountingMode()) {
                                if (AppContext.getInstance().getEmployeeList().stream().noneMatch(item -> item.getHscChannel() != null)) {
                                    device.getLastActiveTime(null).set(0);
                                    return;
                                }
                            }
                            logger.debug("New IO is not stopped manually");
                            // This property is read again on every idle tick, so a changed value
                            // applies without restarting the panel. A value that is not an integer
                            // throws here, and the tick is logged and skipped.
                            long maxInternal = Integer.parseInt(AppSettings.getInstance().getProperty("newio.data.receive.maxInternal", "60000") + "");

                            // Inclusive comparison, unlike the strict check of the stream window
                            // above. With the 60000 default and 200 ms ticks the restart path runs
                            // on the 300th empty tick after a reset.
                            if (val >= maxInternal) {
                                // The module reload runs only when none of the scanned port names
                                // contains ttyUSB. When such a port exists, the code goes straight
                                // to stopping and starting the device.
                                Set<String> portList = PortRegistry.getInstance().scanPorts();
                                logger.info("USB UDEV RESETED STARTED ................");
                                if (!portList.stream().anyMatch(k -> k.contains("ttyUSB"))) {
                                    // Runtime.exec with a single string splits the command on
                                    // whitespace and runs it without a shell, so each command
                                    // string must be a plain program name followed by its
                                    // arguments.
                                    Runtime run = Runtime.getRuntime();
                                    Process p = null;
                                    String cmd = "sudo modprobe -r usb-storage"; // command need to be executed
                                    String cmd2 = "sudo modprobe usb-storage"; // command need to be executed
                                    try {
                                        // Both commands run through sudo, which must not prompt for a
                                        // password here. The first process is waited for and destroyed
                                        // before the second one starts.
                                        p = run.exec(cmd);
                                        // waitFor blocks the scheduler thread. With a fixed-delay
                                        // schedule, the next tick is timed only after these
                                        // commands and the device restart below have finished, so
                                        // a slow reload also delays the next queue drain.
                                        p.waitFor();
                                        p.destroy();
                                        p = run.exec(cmd2);
                                        p.getErrorStream();
                                        p.waitFor();

                                        logger.info("USB UDEV RESETED FINISHED ................");
                                    } catch (IOException | InterruptedException e) {
                                        // A failed exec or an interrupted wait is logged and
                                        // execution still continues to the device restart below.
                                        e.printStackTrace();
                                        logger.error("USB UDEV ERROR1................", e);
                                    } finally {
                                        // Destroys whichever process p refers to last. p is still
                                        // null when the first exec failed, which is what the check
                                        // guards against.
                                        if (p != null) {
                                            p.destroy();
                                        }
                                    }

                                }

                                // Stop comes before start, so the device is restarted from a
                                // stopped state. The rate is taken from the current combo
                                // selection; if parsing or start throws, the error is logged and
                                // the counter below is still reset.
                                device.stop();
                                try {
                                    device.start((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));
                                } catch (Exception ex) {
                                    logger.error("btn_startActionPerformed  ", ex);

                                }

                                logger.info("NEW IO stop and start io Device command sent after {} time inactivity", val);
                                // Zeroing after the attempt means another full maxInternal of idle
                                // time must pass before the next restart, whether or not this
                                // attempt succeeded.
                                device.getLastActiveTime(null).set(0);
                            }
                        } else {
                            // While stopped, the counter is zeroed on every empty tick, so it
                            // never exceeds one tick interval and this task never marks the stream
                            // inactive. After start, idle time is counted from scratch.
                            device.getLastActiveTime(null).set(0);
                        }
                    }
                } catch (RuntimeException e) {
                    // The failed tick ends here and the next one runs after the usual delay.
                    logger.error("New IO stream check failed", e);
                }
            }
        }, 5000, delay, TimeUnit.MILLISECONDS);
    }

    // <editor-fold defaultstate="collapsed" desc="Initialization Panel Elements">
    private void applyIntegerFormat(JSpinner... spinners) {
        // Builds one formatter shared by all given spinners. NumberFormat.getIntegerInstance
        // follows the default locale, so grouping separators can appear, for example 12,345 in an
        // English locale. setValueClass makes committed values Integer objects.
        NumberFormat longFormat = NumberFormat.getIntegerInstance();
        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        // With invalid input disallowed, keystrokes that would not parse into a value of at least
        // 0 are rejected while typing rather than at commit time.
        numberFormatter.setAllowsInvalid(false);
        numberFormatter.setMinimum(0);

        for (JSpinner spinner : spinners) {
            // The model is built from int arguments, so getValue returns an Integer, which the
            // (int) and (Integer) casts in the handlers and in saveNewIoSettings rely on. setModel
            // installs a fresh default editor, so the formatter factory is set afterwards on that
            // editor's text field, not before.
            spinner.setModel(new javax.swing.SpinnerNumberModel(10, 0, Integer.MAX_VALUE, 1));
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory(new DefaultFormatterFactory(numberFormatter));
        }
    }

    // Same as applyIntegerFormat but bounded on both sides. The caller must keep min at most 10
    // and max at least 10, since SpinnerNumberModel rejects an initial value outside its range
    // with IllegalArgumentException.
    private void applyRangeFormat(int min, int max, JSpinner... spinners) {
        NumberFormat longFormat = NumberFormat.getIntegerInstance();
        NumberFormatter numberFormatter = new NumberFormatter(longFormat);
        numberFormatter.setValueClass(Integer.class);
        numberFormatter.setAllowsInvalid(false);
        // Bounds on the formatter refuse typed values outside min to max; the bounds on the model
        // limit the arrow buttons.
        numberFormatter.setMinimum(min);
        numberFormatter.setMaximum(max);
        for (JSpinner spinner : spinners) {
            spinner.setModel(new javax.swing.SpinnerNumberModel(10, min, max, 1));
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().setFormatterFactory((new DefaultFormatterFactory(
                    numberFormatter)));
        }

    }

    // Receives each parsed IoEvent from the device. It first updates the value fields, then queues
    // the event so the scheduled task can add it to the receive table on its next tick.
    public class ProtocolEventListenerImpl implements ProtocolEventListener {
        @Override
        public void onProtocolEvent(IoEvent event) {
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
    // Baud rate to be saved. initValues selects the stored value, and saveNewIoSettings parses the
    // current selection back to int.
    private JComboBox<String> baudRateComboBox;
    // Port names from PortRegistry. onPortListOpened replaces its model each time the refresh
    // button is pressed and once during initValues.
    private JComboBox portComboBox;
    // Its action listener sends the selected rate to the device. The same selection is read by the
    // start handler and by the automatic restart in the scheduled task.
    private JComboBox autoCommandRateComboBox;

    // Counter check boxes HSC-1 to HSC-20. Each one sends its state as soon as it is clicked;
    // HSC-1 to HSC-8 go through onCheckBox13Toggled to onCheckBox20Toggled, and HSC-9 to HSC-20
    // through onCheckBox1Toggled to onCheckBox12Toggled.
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

    // Relay output choices. Their states are the two characters of the relay string built in
    // onSendBitsClicked, relay 0 first.
    private JCheckBox relayOutput0CheckBox;
    private JCheckBox relayOutput1CheckBox;

    // The relay "all" box: clicking it sets both relays to its own state, and while it is selected
    // the relay string is forced to 11.
    private JCheckBox autoOutputCheckBox;
    // Digital outputs 0 to 7 are checkBox24 to checkBox31 in that order, and in that order they
    // form the eight characters of the output bit string.
    private JCheckBox checkBox24;
    private JCheckBox checkBox25;
    private JCheckBox checkBox26;
    private JCheckBox checkBox27;
    private JCheckBox checkBox28;
    private JCheckBox checkBox29;
    private JCheckBox checkBox30;
    private JCheckBox checkBox31;
    // The digital "all" box. While it is selected the output string is 11111111, whatever the
    // single boxes show.
    private JCheckBox allOutputsCheck;

    // Pulse edge toggles for HSC-1 to HSC-8; selected means rising edge. The selected state is
    // what gets saved, and initValues restores it without sending anything.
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
    // Received-data table; after construction its model is receiveTableModel.
    private JTable receiveTable;
    // Sent-data table; after construction its model is sendTableModel.
    private JTable ioTable;
    // Standby values for HSC-1 and HSC-2, range 0 to 36000, sent by onSpinnerSent9 and
    // onSpinnerSent10.
    private JSpinner spinner1;
    private JSpinner spinner2;
    // Standby values for HSC-3 to HSC-8, sent through the device methods v, u, q, r, s and t
    // respectively.
    private JSpinner hsc3StandbySpinner;
    private JSpinner hsc4StandbySpinner;
    private JSpinner hsc5StandbySpinner;
    private JSpinner hsc6StandbySpinner;
    private JSpinner hsc7StandbySpinner;
    private JSpinner hsc8StandbySpinner;
    // Filter values for HSC-1 to HSC-8 from the Filtering tab, each with its own send button.
    private JSpinner hsc1FilterSpinner;
    private JSpinner hsc2FilterSpinner;
    private JSpinner hsc3FilterSpinner;
    private JSpinner hsc4FilterSpinner;
    private JSpinner hsc5FilterSpinner;
    private JSpinner hsc6FilterSpinner;
    private JSpinner hsc7FilterSpinner;
    private JSpinner hsc8FilterSpinner;
    // Cycle timeout values C-0 to C-7 from the Cycle Timeout tab.
    private JSpinner c0TimeoutSpinner;
    private JSpinner c1TimeoutSpinner;
    private JSpinner c2TimeoutSpinner;
    private JSpinner c3TimeoutSpinner;
    private JSpinner c4TimeoutSpinner;
    private JSpinner c5TimeoutSpinner;
    private JSpinner c6TimeoutSpinner;
    private JSpinner c7TimeoutSpinner;
    // Input timeout values I-0 to I-7 from the Input Timeout tab.
    private JSpinner i0TimeoutSpinner;
    private JSpinner i1TimeoutSpinner;
    private JSpinner i2TimeoutSpinner;
    private JSpinner i3TimeoutSpinner;
    private JSpinner i4TimeoutSpinner;
    private JSpinner i5TimeoutSpinner;
    private JSpinner i6TimeoutSpinner;
    private JSpinner i7TimeoutSpinner;

    // Target value for HSC-1, sent by applyHsc1 through applyHscChange.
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
    // Target value for HSC-2; hsc3ValueSpinner and hsc4ValueSpinner hold the targets for HSC-3 and
    // HSC-4.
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

    // Output mode: in automatic mode the output and relay boxes are disabled, in manual mode they
    // can be edited.
    private JRadioButton autoRadioButton;
    private JRadioButton manualRadioButton;
    // Holds the five settings tabs: HSC Value, Filtering, Standby, Input Timeout and Cycle
    // Timeout.
    private JTabbedPane filterTabbedPane;

    // Shows the latest HSC-1 count from the device. applyHsc1 parses its text as the old value
    // when a new one is sent; hsc2OldValueField and hsc3OldValueField play the same part for HSC-2
    // and HSC-3.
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
    // Pin state fields show 1 or 0 from the datagram's pin flags.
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

    // Digital input states I-0 to I-7, shown as 1 or 0.
    private JTextField digitalInput0Field;
    private JTextField digitalInput1Field;
    private JTextField digitalInput2Field;
    private JTextField digitalInput3Field;
    private JTextField digitalInput4Field;
    private JTextField digitalInput5Field;
    private JTextField digitalInput6Field;
    private JTextField digitalInput7Field;
    // Digital output states as reported back by the device, separate from the check boxes that
    // request them.
    private JTextField digitalOutput0Field;
    private JTextField digitalOutput1Field;
    private JTextField digitalOutput2Field;
    private JTextField digitalOutput3Field;
    private JTextField digitalOutput4Field;
    private JTextField digitalOutput5Field;
    private JTextField digitalOutput6Field;
    private JTextField digitalOutput7Field;

    // Relay states as reported back by the device.
    private JTextField relayOutput0Field;
    private JTextField relayOutput1Field;
	// Send buttons of the settings tabs: actionButton2 to actionButton8 plus button7 for filters,
	// actionButton9 to actionButton16 for standby, actionButton17 to actionButton23 plus button24
	// for cycle timeouts, and actionButton24 to actionButton31 for input timeouts.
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
	// Bottom row buttons: backButton and mainPageButton navigate, actionButton34 saves parameters
	// and actionButton36 loads them.
	private JButton backButton;
	private JButton actionButton34;
	private JButton mainPageButton;
	private JButton actionButton36;
	// Send buttons of the HSC value tab: actionButton39, actionButton50, actionButton52 and
	// actionButton53 send HSC-1 to HSC-4.
	private JButton actionButton39;
	private JButton actionButton50;
	private JButton actionButton52;
	private JButton actionButton53;
	private JButton actionButton54;
	private JButton actionButton55;
	private JButton actionButton56;
	private JButton actionButton57;
	
	// Adds one shared NumericFieldActionListener and one shared NumericFieldMouseAdapter to the
	// text field inside each spinner. It must run after applyIntegerFormat and applyRangeFormat,
	// because those install new models and with them new editors, which would drop listeners added
	// earlier; the cast assumes the default editor they leave in place.
	private void attachSpinnerListeners(JSpinner... spinners){
	    NumericFieldActionListener actionListener=  new NumericFieldActionListener(frame, true);
	    NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(frame, true);
	    for(JSpinner spinner : spinners){
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addActionListener(actionListener);
            ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField().addMouseListener(mouseAdapter);
	    }
	}
	
	// Puts the two radio buttons in a ButtonGroup. The group outlives this method because each
	// button's model keeps a reference to it.
	private void groupRadioButtons(JRadioButton rbtn_hsc1Falling, JRadioButton rbtn_hsc1Rising){
	    ButtonGroup group = new ButtonGroup();
   	    group.add(rbtn_hsc1Falling);
	    group.add(rbtn_hsc1Rising);
	}
	
	@Override
	public void reloadTexts(){
		refreshTexts();
	}
	
	// Reads every caption from AppContext.translate by key. Numbered captions append a suffix to
	// one shared key, so with translate("hsc") returning HSC the first header becomes HSC-1.
	void refreshTexts(){
		// Update table headers
		ioTable.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
		ioTable.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("sent-data"));        
		ioTable.getTableHeader().repaint();

		receiveTable.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
		receiveTable.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("received-data"));
		receiveTable.getTableHeader().repaint();

		comPortLabel.setText(AppContext.getInstance().translate("com-port"));
		autoQueryFrequencyLabel.setText(AppContext.getInstance().translate("auto-query-frequency"));											
		actionButton39.setText(AppContext.getInstance().translate("send"));
		actionButton50.setText(AppContext.getInstance().translate("send"));
		actionButton52.setText(AppContext.getInstance().translate("send"));
		actionButton53.setText(AppContext.getInstance().translate("send"));
		actionButton54.setText(AppContext.getInstance().translate("send"));
		actionButton55.setText(AppContext.getInstance().translate("send"));
		actionButton56.setText(AppContext.getInstance().translate("send"));
		actionButton57.setText(AppContext.getInstance().translate("send"));
		actionButton9.setText(AppContext.getInstance().translate("send"));
		actionButton10.setText(AppContext.getInstance().translate("send"));
		actionButton11.setText(AppContext.getInstance().translate("send"));
		actionButton12.setText(AppContext.getInstance().translate("send"));
		actionButton13.setText(AppContext.getInstance().translate("send"));
		actionButton14.setText(AppContext.getInstance().translate("send"));
		actionButton15.setText(AppContext.getInstance().translate("send"));
		actionButton16.setText(AppContext.getInstance().translate("send"));
		hsc1HeaderLabel.setText(AppContext.getInstance().translate("hsc")+"-1");
		hscLabel2.setText(AppContext.getInstance().translate("hsc")+"-2");
		hscLabel3.setText(AppContext.getInstance().translate("hsc")+"-3");
		hscLabel4.setText(AppContext.getInstance().translate("hsc")+"-4");
		hscLabel5.setText(AppContext.getInstance().translate("hsc")+"-5");
		hscLabel6.setText(AppContext.getInstance().translate("hsc")+"-6");
		hscLabel7.setText(AppContext.getInstance().translate("hsc")+"-7");
		hscLabel8.setText(AppContext.getInstance().translate("hsc")+"-8");
		hscValueLabel1.setText(AppContext.getInstance().translate("hsc-value")+"-1");
		hscValueLabel2.setText(AppContext.getInstance().translate("hsc-value")+"-2");
		hscValueLabel3.setText(AppContext.getInstance().translate("hsc-value")+"-3");
		hscValueLabel4.setText(AppContext.getInstance().translate("hsc-value")+"-4");
		hscValueLabel5.setText(AppContext.getInstance().translate("hsc-value")+"-5");
		hscValueLabel6.setText(AppContext.getInstance().translate("hsc-value")+"-6");
		hscValueLabel7.setText(AppContext.getInstance().translate("hsc-value")+"-7");
		hscValueLabel8.setText(AppContext.getInstance().translate("hsc-value")+"-8");
		hsc1FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-1");
		hsc2FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-2");	
		hsc3FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-3");
		hsc4FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-4");
		hsc5FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-5");
		hsc6FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-6");
		hsc7FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-7");
		hsc8FilterLabel.setText(AppContext.getInstance().translate("hsc-filter")+"-8");
		hsc1StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-1");
		hsc2StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-2");
		hsc3StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-3");
		hsc4StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-4");
		hsc5StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-5");
		hsc6StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-6");
		hsc7StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-7");
		hsc8StandbyLabel.setText(AppContext.getInstance().translate("hsc-standby")+"-8");
		
		// Input timeout captions put the channel first, so key "timeout" translated as Timeout
		// gives I-1 Timeout.
		inputTimeoutLabel1.setText("I-1 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutTitleLabel.setText(AppContext.getInstance().translate("input-timeout"));
		inputTimeoutLabel2.setText("I-2 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel3.setText("I-3 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel4.setText("I-4 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel5.setText("I-5 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel6.setText("I-6 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel7.setText("I-7 "+AppContext.getInstance().translate("timeout"));
		inputTimeoutLabel0.setText("I-0 "+AppContext.getInstance().translate("timeout"));
		
		cycleTimeoutTitleLabel.setText(AppContext.getInstance().translate("cycle-timeout"));
		// Cycle captions get a C prefix here, replacing the I-0 to I-7 texts placed on these
		// labels in initComponents.
		cycle0Label.setText("C-0 "+AppContext.getInstance().translate("timeout"));
		cycle1Label.setText("C-1 "+AppContext.getInstance().translate("timeout"));
		cycle2Label.setText("C-2 "+AppContext.getInstance().translate("timeout"));
		cycle3Label.setText("C-3 "+AppContext.getInstance().translate("timeout"));
		cycle4Label.setText("C-4 "+AppContext.getInstance().translate("timeout"));
		cycle5Label.setText("C-5 "+AppContext.getInstance().translate("timeout"));
		cycle6Label.setText("C-6 "+AppContext.getInstance().translate("timeout"));
		cycle7Label.setText("C-7 "+AppContext.getInstance().translate("timeout"));		
		actionButton2.setText(AppContext.getInstance().translate("send"));
		actionButton3.setText(AppContext.getInstance().translate("send"));
		actionButton4.setText(AppContext.getInstance().translate("send"));
		actionButton5.setText(AppContext.getInstance().translate("send"));
		actionButton6.setText(AppContext.getInstance().translate("send"));
		// button7 and button24 are send buttons too, for the HSC-6 filter and the C-6 cycle
		// timeout, so they get the same caption as the others.
		button7.setText(AppContext.getInstance().translate("send"));
		actionButton7.setText(AppContext.getInstance().translate("send"));
		actionButton8.setText(AppContext.getInstance().translate("send"));		
		actionButton24.setText(AppContext.getInstance().translate("send"));
		actionButton25.setText(AppContext.getInstance().translate("send"));
		actionButton26.setText(AppContext.getInstance().translate("send"));
		actionButton27.setText(AppContext.getInstance().translate("send"));
		actionButton28.setText(AppContext.getInstance().translate("send"));
		actionButton29.setText(AppContext.getInstance().translate("send"));
		actionButton30.setText(AppContext.getInstance().translate("send"));
		actionButton31.setText(AppContext.getInstance().translate("send"));
		actionButton17.setText(AppContext.getInstance().translate("send"));
		actionButton18.setText(AppContext.getInstance().translate("send"));
		actionButton19.setText(AppContext.getInstance().translate("send"));
		actionButton20.setText(AppContext.getInstance().translate("send"));
		actionButton21.setText(AppContext.getInstance().translate("send"));
		actionButton22.setText(AppContext.getInstance().translate("send"));
		button24.setText(AppContext.getInstance().translate("send"));
		actionButton23.setText(AppContext.getInstance().translate("send"));
		label110.setText(AppContext.getInstance().translate("output"));
		// Radio captions replace the texts set in initComponents.
		manualRadioButton.setText(AppContext.getInstance().translate("manuel"));
		autoRadioButton.setText(AppContext.getInstance().translate("auto"));
		digitalOutputLabel.setText(AppContext.getInstance().translate("output-set"));
		checkBox24.setText(AppContext.getInstance().translate("digital-output")+"-0");
		checkBox25.setText(AppContext.getInstance().translate("digital-output")+"-1");
		checkBox26.setText(AppContext.getInstance().translate("digital-output")+"-2");
		checkBox27.setText(AppContext.getInstance().translate("digital-output")+"-3");
		checkBox28.setText(AppContext.getInstance().translate("digital-output")+"-4");
		checkBox29.setText(AppContext.getInstance().translate("digital-output")+"-5");
		checkBox30.setText(AppContext.getInstance().translate("digital-output")+"-6");
		checkBox31.setText(AppContext.getInstance().translate("digital-output")+"-7");
		allOutputsCheck.setText(AppContext.getInstance().translate("all"));		
		relayOutput0CheckBox.setText(AppContext.getInstance().translate("relay-output")+"-0");
		relayOutput1CheckBox.setText(AppContext.getInstance().translate("relay-output")+"-1");
		autoOutputCheckBox.setText(AppContext.getInstance().translate("all"));
		// Caption of the button that sends the output and relay bit strings.
		button61.setText(AppContext.getInstance().translate("set")); 
		actionButton34.setText(AppContext.getInstance().translate("save-parameters"));
		actionButton36.setText(AppContext.getInstance().translate("load-parameters")); 
		backButton.setText(AppContext.getInstance().translate("back"));
		mainPageButton.setText(AppContext.getInstance().translate("main-page"));
	}
	
		// Copies saved settings into the widgets, then refreshes the port list and opens the
		// device link. It runs from the constructor and from the load-parameters button. The
		// widget setters used here fire no action listeners, except the command-rate combo, so
		// loading sends only the rate and the open request.
		public void initValues() {
		 // Fetched outside the try: an exception from getNewIODataDetail leaves this method, while
		 // a null result fails at the first getter inside the try and is only logged.
		 NewIODataDto newIODataDto = IoDataManager.getInstance().getNewIODataDetail();	
		
		 // Any failure inside the try is logged and ends the method, so widgets after the failing
		 // step keep their previous values and the device link is not opened.
		 try {
			logger.info("init values started...");
			// setSelected changes the box without firing its action listener, so restoring the
			// counters sends no counter commands.
			hsc1CounterCheckBox.setSelected(newIODataDto.isHsc1Counter());
			hsc2CounterCheckBox.setSelected(newIODataDto.isHsc2Counter());
			hsc3CounterCheckBox.setSelected(newIODataDto.isHsc3Counter());
			hsc4CounterCheckBox.setSelected(newIODataDto.isHsc4Counter());
			hsc5CounterCheckBox.setSelected(newIODataDto.isHsc5Counter());
			hsc6CounterCheckBox.setSelected(newIODataDto.isHsc6Counter());
			hsc7CounterCheckBox.setSelected(newIODataDto.isHsc7Counter());
			hsc8CounterCheckBox.setSelected(newIODataDto.isHsc8Counter());
			hsc9CounterCheckBox.setSelected(newIODataDto.isHsc9Counter());
			hsc10CounterCheckBox.setSelected(newIODataDto.isHsc10Counter());
			hsc11CounterCheckBox.setSelected(newIODataDto.isHsc11Counter());
			hsc12CounterCheckBox.setSelected(newIODataDto.isHsc12Counter());
			hsc13CounterCheckBox.setSelected(newIODataDto.isHsc13Counter());
			hsc14CounterCheckBox.setSelected(newIODataDto.isHsc14Counter());
			hsc15CounterCheckBox.setSelected(newIODataDto.isHsc15Counter());
			hsc16CounterCheckBox.setSelected(newIODataDto.isHsc16Counter());
			hsc17CounterCheckBox.setSelected(newIODataDto.isHsc17Counter());
			hsc18CounterCheckBox.setSelected(newIODataDto.isHsc18Counter());
			hsc19CounterCheckBox.setSelected(newIODataDto.isHsc19Counter());
			hsc20CounterCheckBox.setSelected(newIODataDto.isHsc20Counter());
			
			// Restores edge states and captions through setTriggerText; as with the check boxes,
			// nothing is sent to the device.
			setTriggerText(hsc1PulseEdgeToggle, "HSC-1", newIODataDto.isHsc1PulseEdge());
			setTriggerText(hsc2PulseEdgeToggle, "HSC-2", newIODataDto.isHsc2PulseEdge());
			setTriggerText(hsc3PulseEdgeToggle, "HSC-3", newIODataDto.isHsc3PulseEdge());
			setTriggerText(hsc4PulseEdgeToggle, "HSC-4", newIODataDto.isHsc4PulseEdge());
			setTriggerText(hsc5PulseEdgeToggle, "HSC-5", newIODataDto.isHsc5PulseEdge());
			setTriggerText(hsc6PulseEdgeToggle, "HSC-6", newIODataDto.isHsc6PulseEdge());
			setTriggerText(hsc7PulseEdgeToggle, "HSC-7", newIODataDto.isHsc7PulseEdge());
			setTriggerText(hsc8PulseEdgeToggle, "HSC-8", newIODataDto.isHsc8PulseEdge());
			
			
			// SpinnerNumberModel.setValue needs a Number: a null from the DTO throws
			// IllegalArgumentException and ends the load at this point.
			hsc1FilterSpinner.setValue(newIODataDto.getHsc1Filter());	
			hsc2FilterSpinner.setValue(newIODataDto.getHsc2Filter());
			hsc3FilterSpinner.setValue(newIODataDto.getHsc3Filter());
	 		hsc4FilterSpinner.setValue(newIODataDto.getHsc4Filter());
			hsc5FilterSpinner.setValue(newIODataDto.getHsc5Filter());
			hsc6FilterSpinner.setValue(newIODataDto.getHsc6Filter());
			hsc7FilterSpinner.setValue(newIODataDto.getHsc7Filter());
			hsc8FilterSpinner.setValue(newIODataDto.getHsc8Filter());				
			
	 		i1TimeoutSpinner.setValue(newIODataDto.getI1Timeout());
	 		i2TimeoutSpinner.setValue(newIODataDto.getI2Timeout());
	 		i3TimeoutSpinner.setValue(newIODataDto.getI3Timeout());
	 		i4TimeoutSpinner.setValue(newIODataDto.getI4Timeout());
	 		i5TimeoutSpinner.setValue(newIODataDto.getI5Timeout());
	 		i6TimeoutSpinner.setValue(newIODataDto.getI6Timeout());
	 		i7TimeoutSpinner.setValue(newIODataDto.getI7Timeout());
	 		i0TimeoutSpinner.setValue(newIODataDto.getI0Timeout());
	 		c1TimeoutSpinner.setValue(newIODataDto.getC1Timeout());
	 		c2TimeoutSpinner.setValue(newIODataDto.getC2Timeout());
	 		c3TimeoutSpinner.setValue(newIODataDto.getC3Timeout());
	 		c4TimeoutSpinner.setValue(newIODataDto.getC4Timeout());
	 		c5TimeoutSpinner.setValue(newIODataDto.getC5Timeout());
	 		c6TimeoutSpinner.setValue(newIODataDto.getC6Timeout());
	 		c7TimeoutSpinner.setValue(newIODataDto.getC7Timeout());
	 		c0TimeoutSpinner.setValue(newIODataDto.getC0Timeout());
			
			
			// SpinnerNumberModel.setValue does not check the model's bounds, so a stored standby
			// value above 36000 would still be shown, even though typing such a value is refused.
			spinner1.setValue(newIODataDto.getHsc1Standby());	
			spinner2.setValue(newIODataDto.getHsc2Standby());
			hsc3StandbySpinner.setValue(newIODataDto.getHsc3Standby());
			hsc4StandbySpinner.setValue(newIODataDto.getHsc4Standby());
			hsc5StandbySpinner.setValue(newIODataDto.getHsc5Standby());
			hsc6StandbySpinner.setValue(newIODataDto.getHsc6Standby());
			hsc7StandbySpinner.setValue(newIODataDto.getHsc7Standby());
			hsc8StandbySpinner.setValue(newIODataDto.getHsc8Standby());	
			
			
			// Restores the eight requested outputs; this only changes check marks, and no output
			// command goes out until the set button is pressed.
			checkBox24.setSelected(newIODataDto.isOutput0());
			checkBox25.setSelected(newIODataDto.isOutput1());
			checkBox26.setSelected(newIODataDto.isOutput2());
			checkBox27.setSelected(newIODataDto.isOutput3());
			checkBox28.setSelected(newIODataDto.isOutput4());
			checkBox29.setSelected(newIODataDto.isOutput5());
			checkBox30.setSelected(newIODataDto.isOutput6());
			checkBox31.setSelected(newIODataDto.isOutput7());		
			
			
			relayOutput0CheckBox.setSelected(newIODataDto.isRelayOutput0());
			relayOutput1CheckBox.setSelected(newIODataDto.isRelayOutput1());
			// Applies the mode shown by the radio buttons. At construction the automatic button is
			// selected in initComponents, so the output boxes start disabled.
			setDigitalAutoMode(autoRadioButton.isSelected());
			
			// If the stored rate is in the list, selecting it fires onSetValueSelected and sends
			// it to the device. A stored rate that is not in the list, for example 350, leaves the
			// earlier selection, 1000 at construction, and fires nothing.
			autoCommandRateComboBox.setSelectedItem(String.valueOf(newIODataDto.getAutoCommandRate()));
			// Same rule for the baud rate: a stored value missing from the list keeps the earlier
			// selection.
			baudRateComboBox.setSelectedItem(String.valueOf(newIODataDto.getBaudRate()));	
						
			// Both casts assume String items, which holds for the string arrays these combos are
			// built from.
			int baudRate = (int) DesktopUtils.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem());
			int internal = (int) DesktopUtils.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem());				
			// Refreshes the port list without an event object; the handler never reads its
			// argument.
			onPortListOpened(null);
			
			// When no port could be selected, the port name stored in IoDataManager is taken
			// instead.
			String selectedPort = (String)portComboBox.getSelectedItem();
			if(selectedPort==null)
				selectedPort = IoDataManager.getInstance().getPortname();
			
				// Opens the device link with the parsed command rate as the first argument, no
				// parity, 8 data bits and one stop bit.
				device.open(internal, Parity.None, 8, StopBits.One, null);
		} catch (Exception e1) {
			logger.error("NEW IO initValues failed ", e1);
		}
	}
	 
	// Sets state and caption together: name HSC-3 with true gives HSC-3 Rising, with false HSC-3
	// Falling. Unlike a click, setSelected fires no action event, so no edge command is sent.
	private void setTriggerText(JToggleButton hscTrigger, String hscName, boolean isSelected) {
		hscTrigger.setSelected(isSelected);
		if (isSelected) {			
			hscTrigger.setText(hscName +" Rising");
		} else {
			hscTrigger.setText(hscName +" Falling");
		}		
	}

	
	// Copies one datagram into the value, pin, input, output and relay fields. The first three
	// counters go to the fields that the HSC-1 to HSC-3 send handlers later parse as old values.
	public void displayProtocolEvent(IoEvent event) {
		try {
			// Events without a datagram are logged and skipped here; the listener still calls
			// addProtocolEvent afterwards, so they still reach the receive table.
			if (event.getfPDatagram() == null) {
				logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent event.getfPDatagram() NULL");
				return;
			}

			logger.info("ProtocolEventCycleIOListenerImpl onAddProtocolEvent ProtokolEventCycleNewIO {}", event);
			// Counts are formatted with decimalFormat, so 42.0 appears as 42. The HSC send
			// handlers read these texts with Integer.parseInt, which accepts only whole numbers
			// such as 42.
			hsc1OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC1()));
			hsc2OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC2()));
			hsc3OldValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC3()));
			hsc4ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC4()));
			hsc5ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC5()));
			hsc6ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC6()));
			hsc7ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC7()));
			hsc8ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC8()));
			hsc9ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC9()));
			hsc10ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC10()));
			hsc11ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC11()));
			hsc12ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC12()));
			hsc13ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC13()));
			hsc14ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC14()));
			hsc15ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC15()));
			hsc16ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC16()));
			hsc17ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC17()));
			hsc18ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC18()));
			hsc19ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC19()));
			hsc20ValueField.setText(decimalFormat.format(event.getfPDatagram().getfHSC20()));

			// Boolean flags are shown as 1 for true and 0 for false.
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

			// Output and relay fields show what the device reports, which can differ from the
			// requested check boxes until the device has applied a set command.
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
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the event and enables the add button.
	 *
	 * @param event The event to add.
	 */
	public void addProtocolEvent(IoEvent event) {
		// Queues the event for the scheduled task, which turns it into a receive-table row within
		// one tick.
		listeners.add(event);
		// addButton is the start button; receiving data enables it.
		addButton.setEnabled(true);
	}

	/**
	 * @param isAuto Flag if digital mode set to auto.
	 */
	private void setDigitalAutoMode(boolean isAuto) {

		// Automatic mode disables every output and relay check box, manual mode enables them; the
		// set button stays enabled in both modes.
		boolean enable = !(isAuto);

		autoOutputCheckBox.setEnabled(enable);
		relayOutput0CheckBox.setEnabled(enable);
		relayOutput1CheckBox.setEnabled(enable);

		checkBox24.setEnabled(enable);
		checkBox25.setEnabled(enable);
		checkBox26.setEnabled(enable);
		checkBox27.setEnabled(enable);
		checkBox28.setEnabled(enable);
		checkBox29.setEnabled(enable);
		checkBox30.setEnabled(enable);
		checkBox31.setEnabled(enable);

		allOutputsCheck.setEnabled(enable);
	}
	
	// Sets the produced cycle quantity of job order 1 to value, but only when that job is loaded,
	// value is not negative and differs from the current quantity. For example, with 40 produced
	// and value 25 the quantity becomes 25; with value 40 nothing is called.
	private void setJobValueThroughHscOption(int value) {
		AppContext systemSettings = AppContext.getInstance();

		if (AppContext.getInstance().getJobOrder1().isLoaded()) {
			if (value >= 0) {
				if (systemSettings.getJobOrder1().getProducedCycleQuantity() != value) {
					// The second argument is 0.0 on every call of updateProducedCycleQuantity in
					// this panel.
					systemSettings.getJobOrder1().updateProducedCycleQuantity(value, 0.0);
				}
			}
		}
	
	}
	

	// Sends a new HSC target and keeps job order 1 consistent with it. hscOption picks HSC-1 to
	// HSC-3, and condition, taken from the DCD settings by the caller, decides whether the
	// produced quantity is first set to the new value.
	private void applyHscChange(int hscNewValue, int hscOldValue, boolean condition, int hscOption) {
		// Example: old 50 and new 20 give diff 30; old 20 and new 50 give diff -30, which later
		// raises the produced quantity instead of lowering it.
		int diff = hscOldValue - hscNewValue;

		// Paired with the endUpdate at the end of this method, so all device calls in between
		// belong to one update.
		device.beginUpdate();

		AppContext systemSettings = AppContext.getInstance();

		// Only options 1 to 3 send a value; any other option skips the registry, job order and
		// device calls but still runs the quantity logic below.
		switch (hscOption) {
		case 1:
			// Each case records the value in the registry's initial set with LESS_2_AND_EQUAL,
			// stores it on job order 1 and then sends it to the device, in that order.
			IoDeviceRegistry.getIODevice()
					.addToInitialSet(new HscInitializeObject(HSCEnum.HSC_1, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_1, hscNewValue);
			device.setHsc1Value(hscNewValue, null);
			break;
		case 2:
			IoDeviceRegistry.getIODevice()
					.addToInitialSet(new HscInitializeObject(HSCEnum.HSC_2, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_2, hscNewValue);
			device.setHsc2Value(hscNewValue, null);
			break;
		case 3:
			IoDeviceRegistry.getIODevice()
					.addToInitialSet(new HscInitializeObject(HSCEnum.HSC_3, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));
			systemSettings.getJobOrder1().setHscValue(HSCEnum.HSC_3, hscNewValue);
			device.setHsc3Value(hscNewValue, null);
			break;

		}
		// Runs before the total adjustment, so when condition is true the subtraction below starts
		// from the new value rather than from the earlier quantity.
		if (condition) {
			setJobValueThroughHscOption(hscNewValue);
		}

		// Applies when either HSC total setting is on: produced becomes produced minus diff,
		// floored at 0. With produced 100 and diff 30 it becomes 70; with produced 10 it would be
		// -20 and is clamped to 0.
		if (systemSettings.getDcdSettings().isHscTotal() || systemSettings.getDcdSettings().isHscTotal2()) {

			// Combined with condition: new 20 and old 50 first set produced to 20, then 20 minus
			// 30 gives -10, which is stored as 0.
			int coefficientCount = diff;
			coefficientCount = systemSettings.getJobOrder1().getProducedCycleQuantity() - coefficientCount;

			if (coefficientCount < 0) {
				coefficientCount = 0;
			}

			systemSettings.getJobOrder1().updateProducedCycleQuantity(coefficientCount, 0.0);
		}
		device.endUpdate();
	}

	// Sends a target to HSC-1 to HSC-4 and records it, without touching the produced quantity. The
	// device is called first, then job order 1, then the registry's initial set, the reverse of
	// the order in applyHscChange.
	private void applyHscValue(int hscNewValue, HSCEnum hscEnum) {
		device.beginUpdate();

		// HSCEnum values beyond HSC_4 send nothing to the device, but the job order and registry
		// calls below still run for them.
		switch (hscEnum) {
		case HSC_1:
			device.setHsc1Value(hscNewValue, null);
			break;
		case HSC_2:
			device.setHsc2Value(hscNewValue, null);
			break;
		case HSC_3:
			device.setHsc3Value(hscNewValue, null);
			break;
		case HSC_4:
			device.setHsc4Value(hscNewValue, null);
			break;

		}

		AppContext.getInstance().getJobOrder1().setHscValue(hscEnum, hscNewValue);
		IoDeviceRegistry.getIODevice()
				.addToInitialSet(new HscInitializeObject(hscEnum, hscNewValue, ComparisonMode.LESS_2_AND_EQUAL));

		// Closes the update opened at the start of this method.
		device.endUpdate();
	}

	/**
	 *  Logs transmit bytes to table.
	 * @param e Event carrying the transmitted bytes.
	 */
	public void logTransmittedBytes(DataTransmitEvent e) {
		// Renders each byte as two upper-case hex digits and a space. Negative bytes print
		// unsigned, so the bytes 0x01 and (byte) 0xAB give "01 AB ".
		StringBuilder msg = new StringBuilder();
		for (byte b : e.getfTransmittedBytes()) {
			msg.append(String.format("%02X ", b));
		}
		
		// Same bound as the receive table: with more than 100 rows the model is emptied first, so
		// the table never holds more than 101 rows.
		if(ioTable.getRowCount() > 100){
			sendTableModel.getDataVector().clear();
			((DefaultTableModel) ioTable.getModel()).fireTableDataChanged();
		}
		
		// Newest frame on top. A fresh SimpleDateFormat per call avoids sharing timeFormat, which
		// belongs to the scheduler thread; the StringBuilder itself is stored in the row and
		// rendered through its toString.
		sendTableModel.insertRow(0, new Object[] { new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()), msg });
	}

	
	
	
	// Copies every widget value into the DTO from IoDataManager and stores it remotely, then
	// locally. It returns false only when the web service call throws IOException, and in that
	// case updateIoData is not called.
	private boolean saveNewIoSettings() {
		// The DTO is filled in place; the widgets, not earlier DTO contents, decide each field
		// written below.
		NewIODataDto dto = IoDataManager.getInstance().getNewIODataDetail();

		// Stamps the current workstation id so the saved record belongs to this station.
		dto.setWorkstationId(AppContext.getInstance().getWorkstationId());

		// The (Integer) casts hold because every spinner saved here received an int-based
		// SpinnerNumberModel in the constructor.
		dto.setHsc1Standby((Integer) spinner1.getValue());
		dto.setHsc2Standby((Integer) spinner2.getValue());
		dto.setHsc3Standby((Integer) hsc3StandbySpinner.getValue());
		dto.setHsc4Standby((Integer) hsc4StandbySpinner.getValue());
		dto.setHsc5Standby((Integer) hsc5StandbySpinner.getValue());
		dto.setHsc6Standby((Integer) hsc6StandbySpinner.getValue());
		dto.setHsc7Standby((Integer) hsc7StandbySpinner.getValue());
		dto.setHsc8Standby((Integer) hsc8StandbySpinner.getValue());

		dto.setHsc1Filter((Integer) hsc1FilterSpinner.getValue());
		dto.setHsc2Filter((Integer) hsc2FilterSpinner.getValue());
		dto.setHsc3Filter((Integer) hsc3FilterSpinner.getValue());
		dto.setHsc4Filter((Integer) hsc4FilterSpinner.getValue());
		dto.setHsc5Filter((Integer) hsc5FilterSpinner.getValue());
		dto.setHsc6Filter((Integer) hsc6FilterSpinner.getValue());
		dto.setHsc7Filter((Integer) hsc7FilterSpinner.getValue());
		dto.setHsc8Filter((Integer) hsc8FilterSpinner.getValue());

		dto.setI0Timeout((Integer) i0TimeoutSpinner.getValue());
		dto.setI1Timeout((Integer) i1TimeoutSpinner.getValue());
		dto.setI2Timeout((Integer) i2TimeoutSpinner.getValue());
		dto.setI3Timeout((Integer) i3TimeoutSpinner.getValue());
		dto.setI4Timeout((Integer) i4TimeoutSpinner.getValue());
		dto.setI5Timeout((Integer) i5TimeoutSpinner.getValue());
		dto.setI6Timeout((Integer) i6TimeoutSpinner.getValue());
		dto.setI7Timeout((Integer) i7TimeoutSpinner.getValue());

		dto.setC0Timeout((Integer) c0TimeoutSpinner.getValue());
		dto.setC1Timeout((Integer) c1TimeoutSpinner.getValue());
		dto.setC2Timeout((Integer) c2TimeoutSpinner.getValue());
		dto.setC3Timeout((Integer) c3TimeoutSpinner.getValue());
		dto.setC4Timeout((Integer) c4TimeoutSpinner.getValue());
		dto.setC5Timeout((Integer) c5TimeoutSpinner.getValue());
		dto.setC6Timeout((Integer) c6TimeoutSpinner.getValue());
		dto.setC7Timeout((Integer) c7TimeoutSpinner.getValue());

		// Check boxes and toggles are saved as booleans; a selected pulse edge toggle is saved as
		// true, meaning rising.
		dto.setHsc1Counter(hsc1CounterCheckBox.isSelected());
		dto.setHsc2Counter(hsc2CounterCheckBox.isSelected());
		dto.setHsc3Counter(hsc3CounterCheckBox.isSelected());
		dto.setHsc4Counter(hsc4CounterCheckBox.isSelected());
		dto.setHsc5Counter(hsc5CounterCheckBox.isSelected());
		dto.setHsc6Counter(hsc6CounterCheckBox.isSelected());
		dto.setHsc7Counter(hsc7CounterCheckBox.isSelected());
		dto.setHsc8Counter(hsc8CounterCheckBox.isSelected());
		dto.setHsc9Counter(hsc9CounterCheckBox.isSelected());
		dto.setHsc10Counter(hsc10CounterCheckBox.isSelected());
		dto.setHsc11Counter(hsc11CounterCheckBox.isSelected());
		dto.setHsc12Counter(hsc12CounterCheckBox.isSelected());
		dto.setHsc13Counter(hsc13CounterCheckBox.isSelected());
		dto.setHsc14Counter(hsc14CounterCheckBox.isSelected());
		dto.setHsc15Counter(hsc15CounterCheckBox.isSelected());
		dto.setHsc16Counter(hsc16CounterCheckBox.isSelected());
		dto.setHsc17Counter(hsc17CounterCheckBox.isSelected());
		dto.setHsc18Counter(hsc18CounterCheckBox.isSelected());
		dto.setHsc19Counter(hsc19CounterCheckBox.isSelected());
		dto.setHsc20Counter(hsc20CounterCheckBox.isSelected());

		dto.setHsc1PulseEdge(hsc1PulseEdgeToggle.isSelected());
		dto.setHsc2PulseEdge(hsc2PulseEdgeToggle.isSelected());
		dto.setHsc3PulseEdge(hsc3PulseEdgeToggle.isSelected());
		dto.setHsc4PulseEdge(hsc4PulseEdgeToggle.isSelected());
		dto.setHsc5PulseEdge(hsc5PulseEdgeToggle.isSelected());
		dto.setHsc6PulseEdge(hsc6PulseEdgeToggle.isSelected());
		dto.setHsc7PulseEdge(hsc7PulseEdgeToggle.isSelected());
		dto.setHsc8PulseEdge(hsc8PulseEdgeToggle.isSelected());

		// Saves the requested outputs from the check boxes, not the states the device reported
		// back.
		dto.setOutput0(checkBox24.isSelected());
		dto.setOutput1(checkBox25.isSelected());
		dto.setOutput2(checkBox26.isSelected());
		dto.setOutput3(checkBox27.isSelected());
		dto.setOutput4(checkBox28.isSelected());
		dto.setOutput5(checkBox29.isSelected());
		dto.setOutput6(checkBox30.isSelected());
		dto.setOutput7(checkBox31.isSelected());

		dto.setRelayOutput0(relayOutput0CheckBox.isSelected());
		dto.setRelayOutput1(relayOutput1CheckBox.isSelected());

		// Rates go through parseLocalizedDouble and are cast to int, so "115200" is saved as
		// 115200.
		dto.setAutoCommandRate((int) DesktopUtils.parseLocalizedDouble((String) autoCommandRateComboBox.getSelectedItem()));
		dto.setBaudRate((int) DesktopUtils.parseLocalizedDouble((String) baudRateComboBox.getSelectedItem()));

		// Remote update first: if it throws IOException the method returns false, the local update
		// below is skipped, and the caller shows an error message.
		try {
			IODataWebService.getInstance().updateNewIO(dto);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		// The local copy is updated only after the remote call succeeded.
		IoDataManager.getInstance().updateIoData(dto);

		return true;
	}
	// The start button. Besides starting the device, it is re-enabled by addProtocolEvent on every
	// received event.
	private JButton addButton;

    // Toolbar buttons: actionButton1 opens the analog settings, actionButton32 refreshes ports,
    // actionButton37 resets the device and actionButton38 clears it.
    private javax.swing.JButton actionButton1;
    private javax.swing.JButton actionButton32;
    private javax.swing.JButton actionButton37;
    private javax.swing.JButton actionButton38;
    private javax.swing.JButton actionButton40;
    private javax.swing.JButton actionButton41;
    private javax.swing.JButton actionButton42;
    private javax.swing.JButton actionButton43;
    private javax.swing.JButton actionButton44;
    private javax.swing.JButton actionButton45;
    private javax.swing.JButton actionButton46;
    private javax.swing.JButton actionButton47;
    private javax.swing.JButton actionButton48;
    private javax.swing.JButton actionButton49;
    private javax.swing.JButton actionButton51;

    // Builds the form: serial-port toolbar, HSC and I/O value fields, settings tabs and output controls.
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates every widget before any is configured or placed, so the configuration code
        // further down can refer to any field.
        panel1 = new javax.swing.JPanel();
        actionButton38 = new javax.swing.JButton();
        autoQueryFrequencyLabel = new javax.swing.JLabel();
        autoCommandRateComboBox = new javax.swing.JComboBox<>();
        actionButton37 = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        portComboBox = new javax.swing.JComboBox();
        comPortLabel = new javax.swing.JLabel();
        button63 = new javax.swing.JButton();
        baudRateComboBox = new javax.swing.JComboBox<>();
        baudRateLabel = new javax.swing.JLabel();
        actionButton32 = new javax.swing.JButton();
        actionButton1 = new javax.swing.JButton();
        hscValuePanel = new javax.swing.JPanel();
        hscLabel2 = new javax.swing.JLabel();
        hsc1HeaderLabel = new javax.swing.JLabel();
        hsc1OldValueField = new javax.swing.JTextField();
        hsc2OldValueField = new javax.swing.JTextField();
        hscLabel3 = new javax.swing.JLabel();
        hsc3OldValueField = new javax.swing.JTextField();
        hscLabel4 = new javax.swing.JLabel();
        hsc4ValueField = new javax.swing.JTextField();
        hscLabel5 = new javax.swing.JLabel();
        hsc5ValueField = new javax.swing.JTextField();
        hscLabel6 = new javax.swing.JLabel();
        hsc6ValueField = new javax.swing.JTextField();
        hscLabel7 = new javax.swing.JLabel();
        hsc7ValueField = new javax.swing.JTextField();
        hscLabel8 = new javax.swing.JLabel();
        hsc8ValueField = new javax.swing.JTextField();
        receivedScroll = new javax.swing.JScrollPane();
        receiveTable = new javax.swing.JTable();
        scrollPane2 = new javax.swing.JScrollPane();
        ioTable = new javax.swing.JTable();
        outputPanel = new javax.swing.JPanel();
        digitalOutputLabel = new javax.swing.JLabel();
        checkBox25 = new javax.swing.JCheckBox();
        checkBox24 = new javax.swing.JCheckBox();
        checkBox26 = new javax.swing.JCheckBox();
        autoOutputCheckBox = new javax.swing.JCheckBox();
        checkBox27 = new javax.swing.JCheckBox();
        button61 = new javax.swing.JButton();
        separator1 = new javax.swing.JSeparator();
        separator2 = new javax.swing.JSeparator();
        separator3 = new javax.swing.JSeparator();
        checkBox28 = new javax.swing.JCheckBox();
        checkBox29 = new javax.swing.JCheckBox();
        checkBox30 = new javax.swing.JCheckBox();
        checkBox31 = new javax.swing.JCheckBox();
        relayOutput0CheckBox = new javax.swing.JCheckBox();
        relayOutput1CheckBox = new javax.swing.JCheckBox();
        allOutputsCheck = new javax.swing.JCheckBox();
        label4 = new javax.swing.JLabel();
        label110 = new javax.swing.JLabel();
        manualRadioButton = new javax.swing.JRadioButton();
        autoRadioButton = new javax.swing.JRadioButton();
        separator5 = new javax.swing.JSeparator();
        hsc1CounterCheckBox = new javax.swing.JCheckBox();
        hsc2CounterCheckBox = new javax.swing.JCheckBox();
        hsc3CounterCheckBox = new javax.swing.JCheckBox();
        hsc4CounterCheckBox = new javax.swing.JCheckBox();
        hsc7CounterCheckBox = new javax.swing.JCheckBox();
        hsc8CounterCheckBox = new javax.swing.JCheckBox();
        hsc5CounterCheckBox = new javax.swing.JCheckBox();
        hsc6CounterCheckBox = new javax.swing.JCheckBox();
        hsc2PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc1PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc3PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc4PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc5PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc6PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc7PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        hsc8PulseEdgeToggle = new com.bellerel.desktop.dcdnet.stock.PulseEdgeToggleButton();
        filterTabbedPane = new javax.swing.JTabbedPane();
        panel7 = new javax.swing.JPanel();
        hscValueLabel2 = new javax.swing.JLabel();
        hscValueLabel1 = new javax.swing.JLabel();
        hsc2ValueSpinner = new javax.swing.JSpinner();
        actionButton50 = new javax.swing.JButton();
        hsc1ValueSpinner = new javax.swing.JSpinner();
        actionButton39 = new javax.swing.JButton();
        actionButton54 = new javax.swing.JButton();
        actionButton55 = new javax.swing.JButton();
        spinner48 = new javax.swing.JSpinner();
        spinner49 = new javax.swing.JSpinner();
        hscValueLabel5 = new javax.swing.JLabel();
        hscValueLabel6 = new javax.swing.JLabel();
        hscValueLabel4 = new javax.swing.JLabel();
        hscValueLabel3 = new javax.swing.JLabel();
        hsc4ValueSpinner = new javax.swing.JSpinner();
        actionButton53 = new javax.swing.JButton();
        hsc3ValueSpinner = new javax.swing.JSpinner();
        actionButton52 = new javax.swing.JButton();
        actionButton56 = new javax.swing.JButton();
        actionButton57 = new javax.swing.JButton();
        spinner50 = new javax.swing.JSpinner();
        spinner51 = new javax.swing.JSpinner();
        hscValueLabel7 = new javax.swing.JLabel();
        hscValueLabel8 = new javax.swing.JLabel();
        label60 = new javax.swing.JLabel();
        label109 = new javax.swing.JLabel();
        spinner52 = new javax.swing.JSpinner();
        button60 = new javax.swing.JButton();
        label91 = new javax.swing.JLabel();
        spinner34 = new javax.swing.JSpinner();
        actionButton40 = new javax.swing.JButton();
        label92 = new javax.swing.JLabel();
        spinner35 = new javax.swing.JSpinner();
        actionButton41 = new javax.swing.JButton();
        label93 = new javax.swing.JLabel();
        spinner36 = new javax.swing.JSpinner();
        actionButton42 = new javax.swing.JButton();
        label94 = new javax.swing.JLabel();
        spinner37 = new javax.swing.JSpinner();
        actionButton43 = new javax.swing.JButton();
        label95 = new javax.swing.JLabel();
        spinner38 = new javax.swing.JSpinner();
        actionButton44 = new javax.swing.JButton();
        label96 = new javax.swing.JLabel();
        spinner39 = new javax.swing.JSpinner();
        actionButton45 = new javax.swing.JButton();
        label97 = new javax.swing.JLabel();
        spinner40 = new javax.swing.JSpinner();
        actionButton46 = new javax.swing.JButton();
        label98 = new javax.swing.JLabel();
        hscOptionSpinner = new javax.swing.JSpinner();
        actionButton47 = new javax.swing.JButton();
        label99 = new javax.swing.JLabel();
        spinner42 = new javax.swing.JSpinner();
        actionButton48 = new javax.swing.JButton();
        label100 = new javax.swing.JLabel();
        spinner43 = new javax.swing.JSpinner();
        actionButton49 = new javax.swing.JButton();
        label102 = new javax.swing.JLabel();
        spinner45 = new javax.swing.JSpinner();
        actionButton51 = new javax.swing.JButton();
        panel5 = new javax.swing.JPanel();
        hsc1FilterLabel = new javax.swing.JLabel();
        hsc1FilterSpinner = new javax.swing.JSpinner();
        actionButton2 = new javax.swing.JButton();
        hsc5FilterSpinner = new javax.swing.JSpinner();
        actionButton6 = new javax.swing.JButton();
        hsc2FilterLabel = new javax.swing.JLabel();
        hsc2FilterSpinner = new javax.swing.JSpinner();
        actionButton3 = new javax.swing.JButton();
        hsc3FilterLabel = new javax.swing.JLabel();
        hsc6FilterSpinner = new javax.swing.JSpinner();
        button7 = new javax.swing.JButton();
        hsc4FilterLabel = new javax.swing.JLabel();
        hsc3FilterSpinner = new javax.swing.JSpinner();
        actionButton4 = new javax.swing.JButton();
        hsc5FilterLabel = new javax.swing.JLabel();
        hsc7FilterSpinner = new javax.swing.JSpinner();
        actionButton7 = new javax.swing.JButton();
        hsc6FilterLabel = new javax.swing.JLabel();
        hsc4FilterSpinner = new javax.swing.JSpinner();
        actionButton5 = new javax.swing.JButton();
        hsc7FilterLabel = new javax.swing.JLabel();
        hsc8FilterSpinner = new javax.swing.JSpinner();
        actionButton8 = new javax.swing.JButton();
        hsc8FilterLabel = new javax.swing.JLabel();
        filteringTitleLabel = new javax.swing.JLabel();
        panel6 = new javax.swing.JPanel();
        hsc1StandbyLabel = new javax.swing.JLabel();
        spinner1 = new javax.swing.JSpinner();
        actionButton9 = new javax.swing.JButton();
        hsc5StandbySpinner = new javax.swing.JSpinner();
        actionButton13 = new javax.swing.JButton();
        hsc5StandbyLabel = new javax.swing.JLabel();
        spinner2 = new javax.swing.JSpinner();
        actionButton10 = new javax.swing.JButton();
        hsc2StandbyLabel = new javax.swing.JLabel();
        hsc6StandbySpinner = new javax.swing.JSpinner();
        actionButton14 = new javax.swing.JButton();
        hsc6StandbyLabel = new javax.swing.JLabel();
        intervalNoteLabel = new javax.swing.JLabel();
        hsc3StandbyLabel = new javax.swing.JLabel();
        hsc3StandbySpinner = new javax.swing.JSpinner();
        actionButton11 = new javax.swing.JButton();
        hsc7StandbySpinner = new javax.swing.JSpinner();
        actionButton15 = new javax.swing.JButton();
        hsc7StandbyLabel = new javax.swing.JLabel();
        hsc4StandbySpinner = new javax.swing.JSpinner();
        actionButton12 = new javax.swing.JButton();
        hsc4StandbyLabel = new javax.swing.JLabel();
        hsc8StandbySpinner = new javax.swing.JSpinner();
        actionButton16 = new javax.swing.JButton();
        hsc8StandbyLabel = new javax.swing.JLabel();
        label51 = new javax.swing.JLabel();
        panel8 = new javax.swing.JPanel();
        inputTimeoutLabel0 = new javax.swing.JLabel();
        i1TimeoutSpinner = new javax.swing.JSpinner();
        actionButton25 = new javax.swing.JButton();
        i5TimeoutSpinner = new javax.swing.JSpinner();
        actionButton29 = new javax.swing.JButton();
        inputTimeoutLabel1 = new javax.swing.JLabel();
        i2TimeoutSpinner = new javax.swing.JSpinner();
        actionButton26 = new javax.swing.JButton();
        inputTimeoutLabel2 = new javax.swing.JLabel();
        i6TimeoutSpinner = new javax.swing.JSpinner();
        actionButton30 = new javax.swing.JButton();
        inputTimeoutLabel3 = new javax.swing.JLabel();
        i3TimeoutSpinner = new javax.swing.JSpinner();
        actionButton27 = new javax.swing.JButton();
        inputTimeoutLabel4 = new javax.swing.JLabel();
        i7TimeoutSpinner = new javax.swing.JSpinner();
        actionButton31 = new javax.swing.JButton();
        inputTimeoutLabel5 = new javax.swing.JLabel();
        i4TimeoutSpinner = new javax.swing.JSpinner();
        actionButton28 = new javax.swing.JButton();
        inputTimeoutLabel6 = new javax.swing.JLabel();
        i0TimeoutSpinner = new javax.swing.JSpinner();
        actionButton24 = new javax.swing.JButton();
        inputTimeoutLabel7 = new javax.swing.JLabel();
        inputTimeoutTitleLabel = new javax.swing.JLabel();
        panel4 = new javax.swing.JPanel();
        cycle0Label = new javax.swing.JLabel();
        c1TimeoutSpinner = new javax.swing.JSpinner();
        actionButton18 = new javax.swing.JButton();
        c5TimeoutSpinner = new javax.swing.JSpinner();
        actionButton22 = new javax.swing.JButton();
        cycle1Label = new javax.swing.JLabel();
        c2TimeoutSpinner = new javax.swing.JSpinner();
        actionButton19 = new javax.swing.JButton();
        cycle2Label = new javax.swing.JLabel();
        c6TimeoutSpinner = new javax.swing.JSpinner();
        button24 = new javax.swing.JButton();
        cycle3Label = new javax.swing.JLabel();
        c3TimeoutSpinner = new javax.swing.JSpinner();
        actionButton20 = new javax.swing.JButton();
        cycle4Label = new javax.swing.JLabel();
        c7TimeoutSpinner = new javax.swing.JSpinner();
        actionButton23 = new javax.swing.JButton();
        cycle5Label = new javax.swing.JLabel();
        c4TimeoutSpinner = new javax.swing.JSpinner();
        actionButton21 = new javax.swing.JButton();
        cycle6Label = new javax.swing.JLabel();
        c0TimeoutSpinner = new javax.swing.JSpinner();
        actionButton17 = new javax.swing.JButton();
        cycle7Label = new javax.swing.JLabel();
        cycleTimeoutTitleLabel = new javax.swing.JLabel();
        separator4 = new javax.swing.JSeparator();
        separator6 = new javax.swing.JSeparator();
        hsc9CounterCheckBox = new javax.swing.JCheckBox();
        hsc10CounterCheckBox = new javax.swing.JCheckBox();
        hsc11CounterCheckBox = new javax.swing.JCheckBox();
        hsc12CounterCheckBox = new javax.swing.JCheckBox();
        hsc13CounterCheckBox = new javax.swing.JCheckBox();
        hsc14CounterCheckBox = new javax.swing.JCheckBox();
        hsc15CounterCheckBox = new javax.swing.JCheckBox();
        hsc16CounterCheckBox = new javax.swing.JCheckBox();
        hsc17CounterCheckBox = new javax.swing.JCheckBox();
        hsc18CounterCheckBox = new javax.swing.JCheckBox();
        hsc19CounterCheckBox = new javax.swing.JCheckBox();
        hsc20CounterCheckBox = new javax.swing.JCheckBox();
        label11 = new javax.swing.JLabel();
        digitalOutput0Field = new javax.swing.JTextField();
        label12 = new javax.swing.JLabel();
        digitalOutput1Field = new javax.swing.JTextField();
        label21 = new javax.swing.JLabel();
        digitalOutput2Field = new javax.swing.JTextField();
        label18 = new javax.swing.JLabel();
        digitalOutput3Field = new javax.swing.JTextField();
        label23 = new javax.swing.JLabel();
        digitalOutput4Field = new javax.swing.JTextField();
        label24 = new javax.swing.JLabel();
        digitalOutput5Field = new javax.swing.JTextField();
        label25 = new javax.swing.JLabel();
        digitalOutput6Field = new javax.swing.JTextField();
        label26 = new javax.swing.JLabel();
        digitalOutput7Field = new javax.swing.JTextField();
        label10 = new javax.swing.JLabel();
        label16 = new javax.swing.JLabel();
        relayOutput1Field = new javax.swing.JTextField();
        relayOutput0Field = new javax.swing.JTextField();
        backButton = new javax.swing.JButton();
        mainPageButton = new javax.swing.JButton();
        actionButton34 = new javax.swing.JButton();
        actionButton36 = new javax.swing.JButton();
        label29 = new javax.swing.JLabel();
        input0Label = new javax.swing.JLabel();
        label30 = new javax.swing.JLabel();
        input1Label = new javax.swing.JLabel();
        input2Label = new javax.swing.JLabel();
        input3Label = new javax.swing.JLabel();
        digitalInput2Field = new javax.swing.JTextField();
        hsc1PinField = new javax.swing.JTextField();
        hsc2PinField = new javax.swing.JTextField();
        digitalInput0Field = new javax.swing.JTextField();
        digitalInput1Field = new javax.swing.JTextField();
        digitalInput3Field = new javax.swing.JTextField();
        label6 = new javax.swing.JLabel();
        hsc3PinField = new javax.swing.JTextField();
        label7 = new javax.swing.JLabel();
        hsc4PinField = new javax.swing.JTextField();
        label17 = new javax.swing.JLabel();
        label8 = new javax.swing.JLabel();
        hsc5PinField = new javax.swing.JTextField();
        hsc6PinField = new javax.swing.JTextField();
        label19 = new javax.swing.JLabel();
        hsc7PinField = new javax.swing.JTextField();
        label9 = new javax.swing.JLabel();
        hsc8PinField = new javax.swing.JTextField();
        input4Label = new javax.swing.JLabel();
        input5Label = new javax.swing.JLabel();
        input6Label = new javax.swing.JLabel();
        input7Label = new javax.swing.JLabel();
        digitalInput4Field = new javax.swing.JTextField();
        digitalInput5Field = new javax.swing.JTextField();
        digitalInput6Field = new javax.swing.JTextField();
        digitalInput7Field = new javax.swing.JTextField();
        label62 = new javax.swing.JLabel();
        hsc15ValueField = new javax.swing.JTextField();
        label64 = new javax.swing.JLabel();
        hsc11ValueField = new javax.swing.JTextField();
        hsc14ValueField = new javax.swing.JTextField();
        label63 = new javax.swing.JLabel();
        label66 = new javax.swing.JLabel();
        hsc13ValueField = new javax.swing.JTextField();
        hsc16ValueField = new javax.swing.JTextField();
        hsc10ValueField = new javax.swing.JTextField();
        hsc12ValueField = new javax.swing.JTextField();
        label67 = new javax.swing.JLabel();
        label80 = new javax.swing.JLabel();
        label68 = new javax.swing.JLabel();
        hsc9ValueField = new javax.swing.JTextField();
        label65 = new javax.swing.JLabel();
        hsc17ValueField = new javax.swing.JTextField();
        label69 = new javax.swing.JLabel();
        hsc18ValueField = new javax.swing.JTextField();
        label70 = new javax.swing.JLabel();
        hsc19ValueField = new javax.swing.JTextField();
        label71 = new javax.swing.JLabel();
        hsc20ValueField = new javax.swing.JTextField();
        label73 = new javax.swing.JLabel();

        // The root uses AbsoluteLayout: each child is placed with AbsoluteConstraints of x, y,
        // width and height in pixels, where -1 means preferred size. The panel prefers 1350 by 664
        // pixels.
        setBackground(new java.awt.Color(40, 55, 62));
        setPreferredSize(new java.awt.Dimension(1350, 664));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        panel1.setBackground(new java.awt.Color(40, 55, 62));
        panel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Play icon on the far left; a click calls onClearClicked, which sends device.clear.
        actionButton38.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/play.png"))); // NOI18N
        actionButton38.setName("btn_sendOne"); // NOI18N
        actionButton38.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onClearClicked(evt);
            }
        });
        panel1.add(actionButton38, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 60, 50));

        autoQueryFrequencyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        autoQueryFrequencyLabel.setForeground(new java.awt.Color(255, 255, 255));
        autoQueryFrequencyLabel.setHorizontalAlignment(0);
        autoQueryFrequencyLabel.setText("Oto-Sorgu S\u0131kl\u0131\u011f\u0131 (ms) :");
        panel1.add(autoQueryFrequencyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 0, 220, 50));

        // Single placeholder entry; the constructor replaces this model with the full rate list.
        autoCommandRateComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1000" }));
        autoCommandRateComboBox.setName("cbx_interval");
        // Every action on this combo, including a programmatic selection, sends the chosen rate to
        // the device.
        autoCommandRateComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSetValueSelected(evt);
            }
        });
        panel1.add(autoCommandRateComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 0, 80, 40));

        // Pause icon; a click sets stopRequested and resets the device.
        actionButton37.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/pause.png"))); // NOI18N
        actionButton37.setName("btn_pause"); // NOI18N
        actionButton37.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onResetClicked(evt);
            }
        });
        panel1.add(actionButton37, new org.netbeans.lib.awtextra.AbsoluteConstraints(1150, 0, 60, 40));

        // Play icon next to the rate combo; a click clears stopRequested and starts the device.
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/play.png"))); // NOI18N
        addButton.setName("btn_start"); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStartClicked(evt);
            }
        });
        panel1.add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 0, 60, 40));

        portComboBox.setBackground(new java.awt.Color(183, 128, 73));
        // Placeholder port names with the third one selected; the constructor replaces them with
        // the ports known to PortRegistry.
        portComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "COM1", "COM2", "COM3", "COM4" }));
        portComboBox.setSelectedIndex(2);
        portComboBox.setToolTipText("");
        panel1.add(portComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 130, 30));

        comPortLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        comPortLabel.setForeground(new java.awt.Color(255, 255, 255));
        comPortLabel.setText("Com Port");
        panel1.add(comPortLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, 100, 30));

        // Stop icon; a click sets stopRequested and stops the device.
        button63.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/stop.png"))); // NOI18N
        button63.setName("btn_start"); // NOI18N
        button63.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStopClicked(evt);
            }
        });
        panel1.add(button63, new org.netbeans.lib.awtextra.AbsoluteConstraints(1210, 0, 60, 40));

        baudRateComboBox.setBackground(new java.awt.Color(183, 128, 73));
        baudRateComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "110", "300", "600", "1200", "2400", "4800", "9600", "14400", "19200", "38400", "57600", "115200", "128000", "256000" }));
        // Index 6 is "9600"; the constructor selects another entry and initValues then selects the
        // saved value.
        baudRateComboBox.setSelectedIndex(6);
        panel1.add(baudRateComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 10, 140, 30));

        baudRateLabel.setForeground(new java.awt.Color(255, 255, 255));
        baudRateLabel.setText("Baud Rate");
        panel1.add(baudRateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 20, -1, -1));

        // Refresh icon; a click reloads the port list through onPortListOpened.
        actionButton32.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        actionButton32.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onPortListOpened(evt);
            }
        });
        panel1.add(actionButton32, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 10, 50, 30));

        // Navigates to the analog settings form through changeListener.
        actionButton1.setBackground(new java.awt.Color(53, 86, 99));
        actionButton1.setForeground(new java.awt.Color(255, 255, 255));
        actionButton1.setText("Analog");
        actionButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAnalogSettingClicked(evt);
            }
        });
        panel1.add(actionButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 0, 100, 50));

        // Toolbar strip across the top of the root, 50 pixels high.
        add(panel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 6, 1290, 50));

        // Top-left block of eight columns, 80 pixels each: a header row and a value row for HSC-1
        // to HSC-8.
        hscValuePanel.setBackground(new java.awt.Color(40, 55, 62));
        hscValuePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        hscLabel2.setBackground(java.awt.Color.pink);
        hscLabel2.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel2.setText("HSC-2");
        hscLabel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel2.setOpaque(true);
        hscValuePanel.add(hscLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 0, 80, 30));

        hsc1HeaderLabel.setBackground(java.awt.Color.pink);
        hsc1HeaderLabel.setForeground(new java.awt.Color(60, 60, 60));
        hsc1HeaderLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hsc1HeaderLabel.setText("HSC-1");
        hsc1HeaderLabel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc1HeaderLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hsc1HeaderLabel.setOpaque(true);
        hscValuePanel.add(hsc1HeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 80, 30));

        // Read-only value field; displayProtocolEvent writes it and the user cannot edit it. The
        // other value, pin, input, output and relay fields are read-only in the same way.
        hsc1OldValueField.setEditable(false);
        hsc1OldValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc1OldValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc1OldValueField.setText("0");
        hsc1OldValueField.setToolTipText("");
        hsc1OldValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc1OldValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc1OldValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 80, 30));

        hsc2OldValueField.setEditable(false);
        hsc2OldValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc2OldValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc2OldValueField.setText("0");
        hsc2OldValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc2OldValueField.setName("tbxHSC2"); // NOI18N
        hscValuePanel.add(hsc2OldValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 30, 80, 30));

        hscLabel3.setBackground(java.awt.Color.pink);
        hscLabel3.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel3.setText("HSC-3");
        hscLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel3.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hscLabel3.setOpaque(true);
        hscValuePanel.add(hscLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 80, 30));

        hsc3OldValueField.setEditable(false);
        hsc3OldValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc3OldValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc3OldValueField.setText("0");
        hsc3OldValueField.setToolTipText("");
        hsc3OldValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc3OldValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc3OldValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 80, 30));

        hscLabel4.setBackground(java.awt.Color.pink);
        hscLabel4.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel4.setText("HSC-4");
        hscLabel4.setToolTipText("");
        hscLabel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel4.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hscLabel4.setOpaque(true);
        hscValuePanel.add(hscLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 0, 80, 30));

        hsc4ValueField.setEditable(false);
        hsc4ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc4ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc4ValueField.setText("0");
        hsc4ValueField.setToolTipText("");
        hsc4ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc4ValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc4ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 80, 30));

        hscLabel5.setBackground(java.awt.Color.pink);
        hscLabel5.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel5.setText("HSC-5");
        hscLabel5.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel5.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hscLabel5.setOpaque(true);
        hscValuePanel.add(hscLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 0, 80, 30));

        hsc5ValueField.setEditable(false);
        hsc5ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc5ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc5ValueField.setText("0");
        hsc5ValueField.setToolTipText("");
        hsc5ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc5ValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc5ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 30, 80, 30));

        hscLabel6.setBackground(java.awt.Color.pink);
        hscLabel6.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel6.setText("HSC-6");
        hscLabel6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel6.setOpaque(true);
        hscValuePanel.add(hscLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 0, 80, 30));

        hsc6ValueField.setEditable(false);
        hsc6ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc6ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc6ValueField.setText("0");
        hsc6ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc6ValueField.setName("tbxHSC2"); // NOI18N
        hscValuePanel.add(hsc6ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 30, 80, 30));

        hscLabel7.setBackground(java.awt.Color.pink);
        hscLabel7.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel7.setText("HSC-7");
        hscLabel7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel7.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hscLabel7.setOpaque(true);
        hscValuePanel.add(hscLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, 80, 30));

        hsc7ValueField.setEditable(false);
        hsc7ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc7ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc7ValueField.setText("0");
        hsc7ValueField.setToolTipText("");
        hsc7ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc7ValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc7ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 30, 80, 30));

        hscLabel8.setBackground(java.awt.Color.pink);
        hscLabel8.setForeground(new java.awt.Color(60, 60, 60));
        hscLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        hscLabel8.setText("HSC-8");
        hscLabel8.setToolTipText("");
        hscLabel8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hscLabel8.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        hscLabel8.setOpaque(true);
        hscValuePanel.add(hscLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 0, 80, 30));

        hsc8ValueField.setEditable(false);
        hsc8ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc8ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc8ValueField.setText("0");
        hsc8ValueField.setToolTipText("");
        hsc8ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc8ValueField.setName("tbxHSC1"); // NOI18N
        hscValuePanel.add(hsc8ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 80, 30));

        add(hscValuePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 640, 60));

        // Ten empty placeholder rows; the constructor swaps in receiveTableModel, which starts
        // empty.
        receiveTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Saat", "Al\u0131nan Veri"
            }
        ));
        receiveTable.setName("listView_received"); // NOI18N
        receivedScroll.setViewportView(receiveTable);

        // Received rows sit below the sent rows on the left side of the root.
        add(receivedScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 475, 640, 110));

        // Eleven placeholder rows, likewise replaced by sendTableModel in the constructor.
        ioTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Saat", "G\u00f6nderilen Veri"
            }
        ));
        ioTable.setName("listView_sent"); // NOI18N
        scrollPane2.setViewportView(ioTable);

        add(scrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 370, 640, 100));

        // Right-hand panel holding the counter boxes, edge toggles, settings tabs and output
        // controls, all placed absolutely inside it.
        outputPanel.setBackground(new java.awt.Color(84, 113, 126));
        outputPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        outputPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        digitalOutputLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        digitalOutputLabel.setForeground(new java.awt.Color(153, 255, 102));
        digitalOutputLabel.setText("Digital \u00c7\u0131k\u0131\u015f");
        outputPanel.add(digitalOutputLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 480, -1, 20));

        // Digital output boxes are laid out in three columns at x 150, 300 and 440. Each click
        // goes to onAllBitsToggled, which only updates check marks and sends nothing.
        checkBox25.setBackground(new java.awt.Color(84, 113, 126));
        checkBox25.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox25.setText("Dijital \u00c7\u0131k\u0131\u015f - 1");
        checkBox25.setActionCommand("chk_out1");
        checkBox25.setName("chk_out1"); // NOI18N
        checkBox25.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox25, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 530, -1, 30));

        checkBox24.setBackground(new java.awt.Color(84, 113, 126));
        checkBox24.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox24.setText("Dijital \u00c7\u0131k\u0131\u015f - 0");
        checkBox24.setActionCommand("chk_out0");
        checkBox24.setName("chk_out0"); // NOI18N
        checkBox24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox24, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 500, -1, 30));

        checkBox26.setBackground(new java.awt.Color(84, 113, 126));
        checkBox26.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox26.setText("Dijital \u00c7\u0131k\u0131\u015f - 2");
        checkBox26.setActionCommand("chk_out2");
        checkBox26.setName("chk_out2"); // NOI18N
        checkBox26.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox26, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 560, -1, 30));

        // Relay "all" box below the two relay boxes; its clicks go to onRAllToggled like those of
        // the relay boxes themselves.
        autoOutputCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        autoOutputCheckBox.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        autoOutputCheckBox.setText("[ T\u00fcm\u00fc ]");
        autoOutputCheckBox.setActionCommand("chk_RelayOutAll");
        autoOutputCheckBox.setName("chk_RelayOutAll"); // NOI18N
        autoOutputCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRAllToggled(evt);
            }
        });
        outputPanel.add(autoOutputCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 560, -1, 30));

        checkBox27.setBackground(new java.awt.Color(84, 113, 126));
        checkBox27.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox27.setText("Dijital \u00c7\u0131k\u0131\u015f - 3");
        checkBox27.setActionCommand("chk_out3");
        checkBox27.setName("chk_out3"); // NOI18N
        checkBox27.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox27, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 500, -1, 30));

        // Set button: sends the digital and relay bit strings built from the check boxes.
        button61.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        button61.setText("AYARLA");
        button61.setName("btn_setOutputs"); // NOI18N
        button61.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSendBitsClicked(evt);
            }
        });
        outputPanel.add(button61, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 560, 110, 40));
        outputPanel.add(separator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 272, 620, 0));
        outputPanel.add(separator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 280, -1, -1));

        separator3.setBackground(new java.awt.Color(0, 102, 102));
        separator3.setForeground(new java.awt.Color(130, 130, 130));
        outputPanel.add(separator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 430, 620, -1));

        checkBox28.setBackground(new java.awt.Color(84, 113, 126));
        checkBox28.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox28.setText("Dijital \u00c7\u0131k\u0131\u015f - 4");
        checkBox28.setActionCommand("chk_out4");
        checkBox28.setName("chk_out0"); // NOI18N
        checkBox28.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox28, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 530, -1, 30));

        checkBox29.setBackground(new java.awt.Color(84, 113, 126));
        checkBox29.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox29.setText("Dijital \u00c7\u0131k\u0131\u015f - 5");
        checkBox29.setActionCommand("chk_out5");
        checkBox29.setName("chk_out5"); // NOI18N
        checkBox29.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox29, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 560, -1, 30));

        checkBox30.setBackground(new java.awt.Color(84, 113, 126));
        checkBox30.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox30.setText("Dijital \u00c7\u0131k\u0131\u015f - 6");
        checkBox30.setActionCommand("chk_out6");
        checkBox30.setName("chk_out6"); // NOI18N
        checkBox30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox30, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 500, -1, 30));

        checkBox31.setBackground(new java.awt.Color(84, 113, 126));
        checkBox31.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        checkBox31.setText("Dijital \u00c7\u0131k\u0131\u015f - 7");
        checkBox31.setActionCommand("chk_out7");
        checkBox31.setName("chk_out7"); // NOI18N
        checkBox31.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(checkBox31, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 530, -1, 30));

        relayOutput0CheckBox.setBackground(new java.awt.Color(84, 113, 126));
        relayOutput0CheckBox.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        relayOutput0CheckBox.setText("Relay \u00c7\u0131k\u0131\u015f - 0");
        relayOutput0CheckBox.setActionCommand("chk_RelayOut0");
        relayOutput0CheckBox.setName("chk_RelayOut0"); // NOI18N
        relayOutput0CheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRAllToggled(evt);
            }
        });
        outputPanel.add(relayOutput0CheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, -1, 30));

        relayOutput1CheckBox.setBackground(new java.awt.Color(84, 113, 126));
        relayOutput1CheckBox.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        relayOutput1CheckBox.setText("Relay \u00c7\u0131k\u0131\u015f - 1");
        relayOutput1CheckBox.setActionCommand("chk_RelayOut1");
        relayOutput1CheckBox.setName("chk_RelayOut1"); // NOI18N
        relayOutput1CheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRAllToggled(evt);
            }
        });
        outputPanel.add(relayOutput1CheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 530, -1, 30));

        allOutputsCheck.setBackground(new java.awt.Color(84, 113, 126));
        allOutputsCheck.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        allOutputsCheck.setText("[ T\u00fcm\u00fc ]");
        allOutputsCheck.setActionCommand("chk_outAll");
        allOutputsCheck.setName("chk_outAll"); // NOI18N
        allOutputsCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAllBitsToggled(evt);
            }
        });
        outputPanel.add(allOutputsCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 560, -1, 30));

        label4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label4.setForeground(new java.awt.Color(153, 255, 102));
        label4.setText("Relay \u00c7\u0131k\u0131\u015f");
        outputPanel.add(label4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, -1, 20));

        label110.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label110.setForeground(java.awt.Color.orange);
        label110.setText("Output");
        outputPanel.add(label110, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 110, -1));

        // Both radios share one handler, which reads only the automatic button's state.
        manualRadioButton.setBackground(new java.awt.Color(84, 113, 126));
        manualRadioButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        manualRadioButton.setText("Mauel");
        manualRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDigitalAutoModeToggled(evt);
            }
        });
        outputPanel.add(manualRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 440, -1, -1));

        autoRadioButton.setBackground(new java.awt.Color(84, 113, 126));
        autoRadioButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        // Automatic is the initial mode, so initValues disables the output boxes at construction.
        autoRadioButton.setSelected(true);
        autoRadioButton.setText("Automatic");
        autoRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDigitalAutoModeToggled(evt);
            }
        });
        outputPanel.add(autoRadioButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 440, -1, -1));

        separator5.setBackground(new java.awt.Color(0, 0, 0));
        separator5.setForeground(new java.awt.Color(0, 0, 0));
        outputPanel.add(separator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 620, -1));

        // First of the counter boxes across the top of the output panel, placed at roughly
        // 50-pixel steps.
        hsc1CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc1CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc1CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc1CounterCheckBox.setText("HSC-1");
        hsc1CounterCheckBox.setActionCommand("chk_out0");
        hsc1CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc1CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc1CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc1CounterCheckBox.setName("chk_out0"); // NOI18N
        // HSC-1's box calls onCheckBox13Toggled. The HSC-1 to HSC-8 boxes map to handlers 13 to
        // 20, but not in numeric order for HSC-5 to HSC-8.
        hsc1CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox13Toggled(evt);
            }
        });
        outputPanel.add(hsc1CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 50, 20));

        hsc2CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc2CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc2CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc2CounterCheckBox.setText("HSC-2");
        hsc2CounterCheckBox.setActionCommand("chk_out0");
        hsc2CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc2CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc2CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc2CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc2CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox14Toggled(evt);
            }
        });
        outputPanel.add(hsc2CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 10, 50, 20));

        hsc3CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc3CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc3CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc3CounterCheckBox.setText("HSC-3");
        hsc3CounterCheckBox.setActionCommand("chk_out0");
        hsc3CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc3CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc3CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc3CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc3CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox15Toggled(evt);
            }
        });
        outputPanel.add(hsc3CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, -1, 20));

        hsc4CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc4CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc4CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc4CounterCheckBox.setText("HSC-4");
        hsc4CounterCheckBox.setActionCommand("chk_out0");
        hsc4CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc4CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc4CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc4CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc4CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox16Toggled(evt);
            }
        });
        outputPanel.add(hsc4CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 50, 20));

        hsc7CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc7CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc7CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc7CounterCheckBox.setText("HSC-7");
        hsc7CounterCheckBox.setActionCommand("chk_out0");
        hsc7CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc7CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc7CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc7CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc7CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox17Toggled(evt);
            }
        });
        outputPanel.add(hsc7CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, 60, 20));

        hsc8CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc8CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc8CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc8CounterCheckBox.setText("HSC-8");
        hsc8CounterCheckBox.setActionCommand("chk_out0");
        hsc8CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc8CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc8CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc8CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc8CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox18Toggled(evt);
            }
        });
        outputPanel.add(hsc8CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 10, 50, 20));

        hsc5CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc5CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc5CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc5CounterCheckBox.setText("HSC-5");
        hsc5CounterCheckBox.setActionCommand("chk_out0");
        hsc5CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc5CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc5CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc5CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc5CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox19Toggled(evt);
            }
        });
        outputPanel.add(hsc5CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 50, 20));

        hsc6CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc6CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc6CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc6CounterCheckBox.setText("HSC-6");
        hsc6CounterCheckBox.setActionCommand("chk_out0");
        hsc6CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc6CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc6CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc6CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc6CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox20Toggled(evt);
            }
        });
        outputPanel.add(hsc6CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, -1, 20));

        // Toggle captions start as HSC-n High; initValues replaces them with Rising or Falling
        // through setTriggerText.
        hsc2PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc2PulseEdgeToggle.setText("HSC-2 High");
        // Each toggle has its own handler, which updates the caption and sends the matching edge
        // command.
        hsc2PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc2EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc2PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, -1, 30));

        hsc1PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc1PulseEdgeToggle.setText("HSC-1 High");
        hsc1PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc1EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc1PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 30));

        hsc3PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc3PulseEdgeToggle.setText("HSC-3 High");
        hsc3PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc3EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc3PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, -1, 30));

        hsc4PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc4PulseEdgeToggle.setText("HSC-4 High");
        hsc4PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc4EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc4PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 100, -1, 30));

        hsc5PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc5PulseEdgeToggle.setText("HSC-5 High");
        hsc5PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc5EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc5PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, -1, 30));

        hsc6PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc6PulseEdgeToggle.setText("HSC-6 High");
        hsc6PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc6EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc6PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 100, -1, 30));

        hsc7PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc7PulseEdgeToggle.setText("HSC-7 High");
        hsc7PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc7EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc7PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 60, -1, 30));

        hsc8PulseEdgeToggle.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hsc8PulseEdgeToggle.setText("HSC-8 High");
        hsc8PulseEdgeToggle.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc8EdgeToggled(evt);
            }
        });
        outputPanel.add(hsc8PulseEdgeToggle, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 100, -1, 30));

        // HSC Value tab: HSC-1 to HSC-8 on the left, HSC-9 to HSC-20 in two further columns.
        panel7.setBackground(new java.awt.Color(84, 113, 126));
        panel7.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        hscValueLabel2.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel2.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel2.setText("HSC-2");
        panel7.add(hscValueLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, 20));

        hscValueLabel1.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel1.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel1.setText("HSC-1");
        panel7.add(hscValueLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, 20));

        hsc2ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc2ValueSpinner.setName("nupdo_hsc2"); // NOI18N
        hsc2ValueSpinner.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(hsc2ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, 60, 20));

        actionButton50.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton50.setText("G\u00f6nder");
        actionButton50.setPreferredSize(new java.awt.Dimension(67, 25));
        // HSC-2's send button; onHsc2ValueChanged parses hsc2OldValueField and runs applyHscChange
        // with option 2.
        actionButton50.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc2ValueChanged(evt);
            }
        });
        panel7.add(actionButton50, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 80, 20));

        hsc1ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc1ValueSpinner.setName("nupdo_hsc1"); // NOI18N
        hsc1ValueSpinner.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(hsc1ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, 60, 20));

        actionButton39.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton39.setText("G\u00f6nder");
        actionButton39.setName(""); // NOI18N
        actionButton39.setPreferredSize(new java.awt.Dimension(67, 25));
        // HSC-1's send button, placed above HSC-2's at y 30.
        actionButton39.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                applyHsc1(evt);
            }
        });
        panel7.add(actionButton39, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, 80, 20));

        actionButton54.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton54.setText("G\u00f6nder");
        actionButton54.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton54.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction13(evt);
            }
        });
        panel7.add(actionButton54, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 80, 20));

        actionButton55.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton55.setText("G\u00f6nder");
        actionButton55.setName("btn_setHsc1"); // NOI18N
        actionButton55.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton55.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction14(evt);
            }
        });
        panel7.add(actionButton55, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 80, 20));

        spinner48.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner48.setName("nupdo_hsc2"); // NOI18N
        spinner48.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner48, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 60, 20));

        spinner49.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner49.setName("nupdo_hsc1"); // NOI18N
        spinner49.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner49, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 130, 60, 20));

        hscValueLabel5.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel5.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel5.setText("HSC-5");
        panel7.add(hscValueLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        hscValueLabel6.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel6.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel6.setText("HSC-6");
        panel7.add(hscValueLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, 20));

        hscValueLabel4.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel4.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel4.setText("HSC-4");
        panel7.add(hscValueLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, 20));

        hscValueLabel3.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel3.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel3.setText("HSC-3");
        panel7.add(hscValueLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, 20));

        hsc4ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc4ValueSpinner.setName("nupdo_hsc2"); // NOI18N
        hsc4ValueSpinner.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(hsc4ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, 60, 20));

        actionButton53.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton53.setText("G\u00f6nder");
        actionButton53.setPreferredSize(new java.awt.Dimension(67, 25));
        // HSC-4's send button; onHsc4ValueChanged uses applyHscValue only.
        actionButton53.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc4ValueChanged(evt);
            }
        });
        panel7.add(actionButton53, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 80, 20));

        hsc3ValueSpinner.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc3ValueSpinner.setName("nupdo_hsc1"); // NOI18N
        hsc3ValueSpinner.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(hsc3ValueSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 70, 60, 20));

        actionButton52.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton52.setText("G\u00f6nder");
        actionButton52.setName(""); // NOI18N
        actionButton52.setPreferredSize(new java.awt.Dimension(67, 25));
        // HSC-3's send button, between HSC-2 and HSC-4.
        actionButton52.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onHsc3ValueChanged(evt);
            }
        });
        panel7.add(actionButton52, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 80, 20));

        actionButton56.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton56.setText("G\u00f6nder");
        actionButton56.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton56.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction15(evt);
            }
        });
        panel7.add(actionButton56, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 150, 80, 20));

        actionButton57.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton57.setText("G\u00f6nder");
        actionButton57.setName(""); // NOI18N
        actionButton57.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton57.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction16(evt);
            }
        });
        panel7.add(actionButton57, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 170, 80, 20));

        spinner50.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner50.setName("nupdo_hsc2"); // NOI18N
        spinner50.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner50, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 150, 60, 20));

        spinner51.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner51.setName("nupdo_hsc1"); // NOI18N
        spinner51.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner51, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 170, 60, 20));

        hscValueLabel7.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel7.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel7.setText("HSC-7");
        hscValueLabel7.setToolTipText("");
        panel7.add(hscValueLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, -1, 20));

        hscValueLabel8.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscValueLabel8.setForeground(new java.awt.Color(153, 255, 102));
        hscValueLabel8.setText("HSC-8");
        panel7.add(hscValueLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, 20));

        label60.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        label60.setForeground(java.awt.Color.orange);
        label60.setText("HSC Value");
        panel7.add(label60, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, -1, -1));

        label109.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label109.setForeground(new java.awt.Color(153, 255, 102));
        label109.setText("HSC-9");
        panel7.add(label109, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, -1, 20));

        spinner52.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner52.setName("nupdo_hsc1"); // NOI18N
        spinner52.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner52, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, 60, 20));

        button60.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        button60.setText("G\u00f6nder");
        button60.setName(""); // NOI18N
        button60.setPreferredSize(new java.awt.Dimension(67, 25));
        button60.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction1(evt);
            }
        });
        panel7.add(button60, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 40, 60, 20));

        label91.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label91.setForeground(new java.awt.Color(153, 255, 102));
        label91.setText("HSC-10");
        panel7.add(label91, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, -1, 20));

        spinner34.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner34.setName("nupdo_hsc1"); // NOI18N
        spinner34.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner34, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, 60, 20));

        actionButton40.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton40.setText("G\u00f6nder");
        actionButton40.setName(""); // NOI18N
        actionButton40.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton40.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction2(evt);
            }
        });
        panel7.add(actionButton40, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 60, 60, 20));

        label92.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label92.setForeground(new java.awt.Color(153, 255, 102));
        label92.setText("HSC-11");
        panel7.add(label92, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 80, -1, 20));

        spinner35.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner35.setName("nupdo_hsc1"); // NOI18N
        spinner35.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner35, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 80, 60, 20));

        actionButton41.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton41.setText("G\u00f6nder");
        actionButton41.setName(""); // NOI18N
        actionButton41.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton41.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction3(evt);
            }
        });
        panel7.add(actionButton41, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 80, 60, 20));

        label93.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label93.setForeground(new java.awt.Color(153, 255, 102));
        label93.setText("HSC-12");
        panel7.add(label93, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 100, -1, 20));

        spinner36.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner36.setName("nupdo_hsc1"); // NOI18N
        spinner36.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner36, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 60, 20));

        actionButton42.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton42.setText("G\u00f6nder");
        actionButton42.setName(""); // NOI18N
        actionButton42.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton42.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction4(evt);
            }
        });
        panel7.add(actionButton42, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 100, 60, 20));

        label94.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label94.setForeground(new java.awt.Color(153, 255, 102));
        label94.setText("HSC-13");
        panel7.add(label94, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, -1, 20));

        spinner37.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner37.setName("nupdo_hsc1"); // NOI18N
        spinner37.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner37, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 120, 60, 20));

        actionButton43.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton43.setText("G\u00f6nder");
        actionButton43.setName(""); // NOI18N
        actionButton43.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton43.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction5(evt);
            }
        });
        panel7.add(actionButton43, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 120, 60, 20));

        label95.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label95.setForeground(new java.awt.Color(153, 255, 102));
        label95.setText("HSC-14");
        panel7.add(label95, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, -1, 20));

        spinner38.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner38.setName("nupdo_hsc1"); // NOI18N
        spinner38.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner38, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 140, 60, 20));

        actionButton44.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton44.setText("G\u00f6nder");
        actionButton44.setName(""); // NOI18N
        actionButton44.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton44.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction6(evt);
            }
        });
        panel7.add(actionButton44, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 140, 60, 20));

        label96.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label96.setForeground(new java.awt.Color(153, 255, 102));
        label96.setText("HSC-15");
        panel7.add(label96, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, -1, 20));

        spinner39.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner39.setName("nupdo_hsc1"); // NOI18N
        spinner39.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner39, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 160, 60, 20));

        actionButton45.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton45.setText("G\u00f6nder");
        actionButton45.setName(""); // NOI18N
        actionButton45.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton45.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction7(evt);
            }
        });
        panel7.add(actionButton45, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 160, 60, 20));

        label97.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label97.setForeground(new java.awt.Color(153, 255, 102));
        label97.setText("HSC-16");
        panel7.add(label97, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, -1, 20));

        spinner40.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        spinner40.setName("nupdo_hsc1"); // NOI18N
        spinner40.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner40, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 180, 60, 20));

        actionButton46.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton46.setText("G\u00f6nder");
        actionButton46.setName(""); // NOI18N
        actionButton46.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton46.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction8(evt);
            }
        });
        panel7.add(actionButton46, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 180, 60, 20));

        label98.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label98.setForeground(new java.awt.Color(153, 255, 102));
        label98.setText("HSC-17");
        panel7.add(label98, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, -1, 30));

        hscOptionSpinner.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hscOptionSpinner.setName("nupdo_hsc1"); // NOI18N
        hscOptionSpinner.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(hscOptionSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 60, 20));

        actionButton47.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton47.setText("G\u00f6nder");
        actionButton47.setName(""); // NOI18N
        actionButton47.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton47.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction9(evt);
            }
        });
        panel7.add(actionButton47, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 40, 60, 30));

        label99.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label99.setForeground(new java.awt.Color(153, 255, 102));
        label99.setText("HSC-18");
        panel7.add(label99, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 60, -1, 30));

        spinner42.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner42.setName("nupdo_hsc1"); // NOI18N
        spinner42.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner42, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 60, 60, 20));

        actionButton48.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton48.setText("G\u00f6nder");
        actionButton48.setName(""); // NOI18N
        actionButton48.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton48.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction10(evt);
            }
        });
        panel7.add(actionButton48, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 60, 60, 30));

        label100.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label100.setForeground(new java.awt.Color(153, 255, 102));
        label100.setText("HSC-19");
        panel7.add(label100, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 80, -1, 30));

        spinner43.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner43.setName("nupdo_hsc1"); // NOI18N
        spinner43.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner43, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 80, 60, 20));

        actionButton49.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton49.setText("G\u00f6nder");
        actionButton49.setName(""); // NOI18N
        actionButton49.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton49.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction11(evt);
            }
        });
        panel7.add(actionButton49, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 80, 60, 30));

        label102.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        label102.setForeground(new java.awt.Color(153, 255, 102));
        label102.setText("HSC-20");
        panel7.add(label102, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 100, -1, 30));

        spinner45.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        spinner45.setName("nupdo_hsc1"); // NOI18N
        spinner45.setPreferredSize(new java.awt.Dimension(20, 15));
        panel7.add(spinner45, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 100, 60, 20));

        actionButton51.setFont(new java.awt.Font("Tahoma", 0, 8)); // NOI18N
        actionButton51.setText("G\u00f6nder");
        actionButton51.setName(""); // NOI18N
        actionButton51.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton51.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onNoOpAction12(evt);
            }
        });
        panel7.add(actionButton51, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 100, 60, 30));

        // First tab. Tab titles are fixed strings; refreshTexts does not translate them.
        filterTabbedPane.addTab("HSC Value", panel7);

        // Filtering tab: HSC-1 to HSC-4 on the left with spinners at x 120, HSC-5 to HSC-8 on the
        // right at x 450, each row with its send button.
        panel5.setBackground(new java.awt.Color(84, 113, 126));
        panel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        hsc1FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc1FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc1FilterLabel.setText("HSC-1 Filter");
        panel5.add(hsc1FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        hsc1FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc1FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc1FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        actionButton2.setText("G\u00f6nder");
        actionButton2.setName(""); // NOI18N
        actionButton2.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueP(evt);
            }
        });
        panel5.add(actionButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        hsc5FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc5FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc5FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 60, 80, 25));

        actionButton6.setText("G\u00f6nder");
        actionButton6.setName(""); // NOI18N
        actionButton6.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueL(evt);
            }
        });
        panel5.add(actionButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 80, -1));

        hsc2FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc2FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc2FilterLabel.setText("HSC-2 Filter");
        panel5.add(hsc2FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        hsc2FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc2FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc2FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 90, 25));

        actionButton3.setText("G\u00f6nder");
        actionButton3.setName(""); // NOI18N
        actionButton3.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueO(evt);
            }
        });
        panel5.add(actionButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 80, -1));

        hsc3FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc3FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc3FilterLabel.setText("HSC-3 Filter");
        panel5.add(hsc3FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        hsc6FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc6FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc6FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 110, 80, 25));

        button7.setText("G\u00f6nder");
        button7.setName(""); // NOI18N
        button7.setPreferredSize(new java.awt.Dimension(67, 25));
        button7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueK(evt);
            }
        });
        panel5.add(button7, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 80, -1));

        hsc4FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc4FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc4FilterLabel.setText("HSC-4 Filter");
        panel5.add(hsc4FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        hsc3FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc3FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc3FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 90, 25));

        actionButton4.setText("G\u00f6nder");
        actionButton4.setName(""); // NOI18N
        actionButton4.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueN(evt);
            }
        });
        panel5.add(actionButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 80, -1));

        hsc5FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc5FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc5FilterLabel.setText("HSC-5 Filter");
        panel5.add(hsc5FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 20));

        hsc7FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc7FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc7FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 160, 80, 25));

        actionButton7.setText("G\u00f6nder");
        actionButton7.setName(""); // NOI18N
        actionButton7.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueI(evt);
            }
        });
        panel5.add(actionButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 160, 80, -1));

        hsc6FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc6FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc6FilterLabel.setText("HSC-6 Filter");
        panel5.add(hsc6FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 20));

        hsc4FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc4FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc4FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 90, 25));

        actionButton5.setText("G\u00f6nder");
        actionButton5.setName(""); // NOI18N
        actionButton5.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueM(evt);
            }
        });
        panel5.add(actionButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 80, -1));

        hsc7FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc7FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc7FilterLabel.setText("HSC-7 Filter");
        panel5.add(hsc7FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, -1, 20));

        hsc8FilterSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc8FilterSpinner.setName("nupdo_hsc1"); // NOI18N
        panel5.add(hsc8FilterSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 210, 80, 25));

        actionButton8.setText("G\u00f6nder");
        actionButton8.setName(""); // NOI18N
        actionButton8.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueJ(evt);
            }
        });
        panel5.add(actionButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 210, 80, -1));

        hsc8FilterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc8FilterLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc8FilterLabel.setText("HSC-8 Filter");
        panel5.add(hsc8FilterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, 20));

        filteringTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        filteringTitleLabel.setForeground(java.awt.Color.orange);
        filteringTitleLabel.setText("HSC FILTERING (milliseconds)");
        panel5.add(filteringTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, 20));

        filterTabbedPane.addTab("Filtering", panel5);

        // Standby tab, with the same two-column layout as the Filtering tab.
        panel6.setBackground(new java.awt.Color(84, 113, 126));
        panel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        hsc1StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc1StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc1StandbyLabel.setText("Stadnby HSC-1");
        panel6.add(hsc1StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        spinner1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        spinner1.setName("nupdo_hsc1"); // NOI18N
        panel6.add(spinner1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        actionButton9.setText("G\u00f6nder");
        actionButton9.setName(""); // NOI18N
        actionButton9.setPreferredSize(new java.awt.Dimension(67, 25));
        // HSC-1 standby uses onSpinnerSent9 and HSC-2 onSpinnerSent10; HSC-3 to HSC-8 use
        // sendSpinnerValueV, U, Q, R, S and T in that order.
        actionButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent9(evt);
            }
        });
        panel6.add(actionButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        hsc5StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc5StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc5StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 60, 80, 25));

        actionButton13.setText("G\u00f6nder");
        actionButton13.setName(""); // NOI18N
        actionButton13.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueQ(evt);
            }
        });
        panel6.add(actionButton13, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 80, -1));

        hsc5StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc5StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc5StandbyLabel.setText("Stadnby HSC-5");
        panel6.add(hsc5StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 20));

        spinner2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        spinner2.setName("nupdo_hsc1"); // NOI18N
        panel6.add(spinner2, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 90, 25));

        actionButton10.setText("G\u00f6nder");
        actionButton10.setName(""); // NOI18N
        actionButton10.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent10(evt);
            }
        });
        panel6.add(actionButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 80, -1));

        hsc2StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc2StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc2StandbyLabel.setText("Stadnby HSC-2");
        panel6.add(hsc2StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        hsc6StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc6StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc6StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 110, 80, 25));

        actionButton14.setText("G\u00f6nder");
        actionButton14.setName(""); // NOI18N
        actionButton14.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueR(evt);
            }
        });
        panel6.add(actionButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 110, 80, -1));

        hsc6StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc6StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc6StandbyLabel.setText("Stadnby HSC-6");
        panel6.add(hsc6StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 20));

        intervalNoteLabel.setForeground(new java.awt.Color(204, 255, 255));
        intervalNoteLabel.setText("NOT 1= 100 ms,  max value can be 500 = 50 second");
        panel6.add(intervalNoteLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, -1, -1));

        hsc3StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc3StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc3StandbyLabel.setText("Stadnby HSC-3");
        panel6.add(hsc3StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        hsc3StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc3StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc3StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 90, 25));

        actionButton11.setText("G\u00f6nder");
        actionButton11.setName(""); // NOI18N
        actionButton11.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueV(evt);
            }
        });
        panel6.add(actionButton11, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 80, -1));

        hsc7StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc7StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc7StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 160, 80, 25));

        actionButton15.setText("G\u00f6nder");
        actionButton15.setName(""); // NOI18N
        actionButton15.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueS(evt);
            }
        });
        panel6.add(actionButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 160, 80, -1));

        hsc7StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc7StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc7StandbyLabel.setText("Stadnby HSC-7");
        panel6.add(hsc7StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, -1, 20));

        hsc4StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc4StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc4StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 90, 25));

        actionButton12.setText("G\u00f6nder");
        actionButton12.setName(""); // NOI18N
        actionButton12.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueU(evt);
            }
        });
        panel6.add(actionButton12, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 80, -1));

        hsc4StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc4StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc4StandbyLabel.setText("Stadnby HSC-4");
        panel6.add(hsc4StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        hsc8StandbySpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc8StandbySpinner.setName("nupdo_hsc1"); // NOI18N
        panel6.add(hsc8StandbySpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 210, 80, 25));

        actionButton16.setText("G\u00f6nder");
        actionButton16.setName(""); // NOI18N
        actionButton16.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueT(evt);
            }
        });
        panel6.add(actionButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 210, 80, -1));

        hsc8StandbyLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        hsc8StandbyLabel.setForeground(new java.awt.Color(153, 255, 102));
        hsc8StandbyLabel.setText("Stadnby HSC-8");
        panel6.add(hsc8StandbyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, 20));

        label51.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        label51.setForeground(java.awt.Color.orange);
        label51.setText("HSC Standby");
        panel6.add(label51, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, -1));

        filterTabbedPane.addTab("Standby", panel6);

        // Input Timeout tab: I-0 to I-3 on the left, I-4 to I-7 on the right.
        panel8.setBackground(new java.awt.Color(84, 113, 126));
        panel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        inputTimeoutLabel0.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel0.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel0.setText("I-0 Timeout");
        panel8.add(inputTimeoutLabel0, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        i1TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i1TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i1TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 90, 25));

        actionButton25.setText("G\u00f6nder");
        actionButton25.setName(""); // NOI18N
        actionButton25.setPreferredSize(new java.awt.Dimension(67, 25));
        // I-1's button calls sendSpinnerValueH. The input timeout buttons map A, H, F and D to I-0
        // to I-3, and B, G, E and C to I-4 to I-7.
        actionButton25.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueH(evt);
            }
        });
        panel8.add(actionButton25, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 80, -1));

        i5TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i5TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i5TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, 80, 25));

        actionButton29.setText("G\u00f6nder");
        actionButton29.setName(""); // NOI18N
        actionButton29.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton29.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueG(evt);
            }
        });
        panel8.add(actionButton29, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 80, -1));

        inputTimeoutLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel1.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel1.setText("I-1 Timeout");
        panel8.add(inputTimeoutLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        i2TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i2TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i2TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 90, 25));

        actionButton26.setText("G\u00f6nder");
        actionButton26.setName(""); // NOI18N
        actionButton26.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton26.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueF(evt);
            }
        });
        panel8.add(actionButton26, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 80, -1));

        inputTimeoutLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel2.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel2.setText("I-2 Timeout");
        panel8.add(inputTimeoutLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        i6TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i6TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i6TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 160, 80, 25));

        actionButton30.setText("G\u00f6nder");
        actionButton30.setName(""); // NOI18N
        actionButton30.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueE(evt);
            }
        });
        panel8.add(actionButton30, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 160, 80, -1));

        inputTimeoutLabel3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel3.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel3.setText("I-3 Timeout");
        panel8.add(inputTimeoutLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        i3TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i3TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i3TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 90, 25));

        actionButton27.setText("G\u00f6nder");
        actionButton27.setName(""); // NOI18N
        actionButton27.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton27.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueD(evt);
            }
        });
        panel8.add(actionButton27, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 80, -1));

        inputTimeoutLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel4.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel4.setText("I-4 Timeout");
        panel8.add(inputTimeoutLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 20));

        i7TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i7TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i7TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 210, 80, 25));

        actionButton31.setText("G\u00f6nder");
        actionButton31.setName(""); // NOI18N
        actionButton31.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton31.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueC(evt);
            }
        });
        panel8.add(actionButton31, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 210, 80, -1));

        inputTimeoutLabel5.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel5.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel5.setText("I-5 Timeout");
        panel8.add(inputTimeoutLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 20));

        i4TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i4TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i4TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 60, 80, 25));

        actionButton28.setText("G\u00f6nder");
        actionButton28.setName(""); // NOI18N
        actionButton28.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton28.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueB(evt);
            }
        });
        panel8.add(actionButton28, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 80, -1));

        inputTimeoutLabel6.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel6.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel6.setText("I-6 Timeout");
        panel8.add(inputTimeoutLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, -1, 20));

        i0TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        i0TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel8.add(i0TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        actionButton24.setText("G\u00f6nder");
        actionButton24.setName(""); // NOI18N
        actionButton24.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSpinnerValueA(evt);
            }
        });
        panel8.add(actionButton24, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        inputTimeoutLabel7.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        inputTimeoutLabel7.setForeground(new java.awt.Color(153, 255, 102));
        inputTimeoutLabel7.setText("I-7 Timeout");
        inputTimeoutLabel7.setToolTipText("");
        panel8.add(inputTimeoutLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, 20));

        inputTimeoutTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        inputTimeoutTitleLabel.setForeground(java.awt.Color.orange);
        inputTimeoutTitleLabel.setText("Input Timeout (milliseconds)");
        inputTimeoutTitleLabel.setToolTipText("");
        panel8.add(inputTimeoutTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, 20));

        filterTabbedPane.addTab("Input Timeout", panel8);

        // Cycle Timeout tab. Its labels start as I-0 Timeout to I-7 Timeout and become C-0 to C-7
        // captions in refreshTexts.
        panel4.setBackground(new java.awt.Color(84, 113, 126));
        panel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cycle0Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle0Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle0Label.setText("I-0 Timeout");
        panel4.add(cycle0Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        c1TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c1TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c1TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 90, 25));

        actionButton18.setText("G\u00f6nder");
        actionButton18.setName(""); // NOI18N
        actionButton18.setPreferredSize(new java.awt.Dimension(67, 25));
        // C-1's button calls onSpinnerSent1. C-0 to C-7 map to onSpinnerSent8, 1, 3, 5, 7, 2, 4
        // and 6 in that order.
        actionButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent1(evt);
            }
        });
        panel4.add(actionButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 80, -1));

        c5TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c5TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c5TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, 80, 25));

        actionButton22.setText("G\u00f6nder");
        actionButton22.setName(""); // NOI18N
        actionButton22.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent2(evt);
            }
        });
        panel4.add(actionButton22, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 110, 80, -1));

        cycle1Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle1Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle1Label.setText("I-1 Timeout");
        panel4.add(cycle1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, 20));

        c2TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c2TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c2TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, 90, 25));

        actionButton19.setText("G\u00f6nder");
        actionButton19.setName(""); // NOI18N
        actionButton19.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton19.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent3(evt);
            }
        });
        panel4.add(actionButton19, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 160, 80, -1));

        cycle2Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle2Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle2Label.setText("I-2 Timeout");
        panel4.add(cycle2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, -1, 20));

        c6TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c6TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c6TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 160, 80, 25));

        button24.setText("G\u00f6nder");
        button24.setName(""); // NOI18N
        button24.setPreferredSize(new java.awt.Dimension(67, 25));
        button24.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent4(evt);
            }
        });
        panel4.add(button24, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 160, 80, -1));

        cycle3Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle3Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle3Label.setText("I-3 Timeout");
        panel4.add(cycle3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, 20));

        c3TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c3TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c3TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, 90, 25));

        actionButton20.setText("G\u00f6nder");
        actionButton20.setName(""); // NOI18N
        actionButton20.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton20.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent5(evt);
            }
        });
        panel4.add(actionButton20, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 210, 80, -1));

        cycle4Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle4Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle4Label.setText("I-4 Timeout");
        panel4.add(cycle4Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 60, -1, 20));

        c7TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c7TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c7TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 210, 80, 25));

        actionButton23.setText("G\u00f6nder");
        actionButton23.setName(""); // NOI18N
        actionButton23.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent6(evt);
            }
        });
        panel4.add(actionButton23, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 210, 80, -1));

        cycle5Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle5Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle5Label.setText("I-5 Timeout");
        panel4.add(cycle5Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, 20));

        c4TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c4TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c4TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 60, 80, 25));

        actionButton21.setText("G\u00f6nder");
        actionButton21.setName(""); // NOI18N
        actionButton21.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton21.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent7(evt);
            }
        });
        panel4.add(actionButton21, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 80, -1));

        cycle6Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle6Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle6Label.setText("I-6 Timeout");
        panel4.add(cycle6Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, -1, 20));

        c0TimeoutSpinner.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        c0TimeoutSpinner.setName("nupdo_hsc1"); // NOI18N
        panel4.add(c0TimeoutSpinner, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 60, 90, 25));

        actionButton17.setText("G\u00f6nder");
        actionButton17.setName(""); // NOI18N
        actionButton17.setPreferredSize(new java.awt.Dimension(67, 25));
        actionButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSpinnerSent8(evt);
            }
        });
        panel4.add(actionButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 80, -1));

        cycle7Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycle7Label.setForeground(new java.awt.Color(153, 255, 102));
        cycle7Label.setText("I-7 Timeout");
        cycle7Label.setToolTipText("");
        panel4.add(cycle7Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, 20));

        cycleTimeoutTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        cycleTimeoutTitleLabel.setForeground(java.awt.Color.orange);
        cycleTimeoutTitleLabel.setText("Cycle Timeout (milliseconds)");
        cycleTimeoutTitleLabel.setToolTipText("");
        panel4.add(cycleTimeoutTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, -1, 20));

        filterTabbedPane.addTab("Cycle Timeout", panel4);

        // The tab pane fills the middle of the output panel, 630 by 270 pixels.
        outputPanel.add(filterTabbedPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 630, 270));

        separator4.setBackground(new java.awt.Color(0, 102, 102));
        separator4.setForeground(new java.awt.Color(130, 130, 130));
        outputPanel.add(separator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 620, -1));

        separator6.setBackground(new java.awt.Color(0, 102, 102));
        separator6.setForeground(new java.awt.Color(130, 130, 130));
        outputPanel.add(separator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 620, -1));

        // The HSC-9 to HSC-20 boxes call onCheckBox1Toggled to onCheckBox12Toggled in order.
        hsc9CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc9CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc9CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc9CounterCheckBox.setText("HSC-9");
        hsc9CounterCheckBox.setActionCommand("chk_out0");
        hsc9CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc9CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc9CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc9CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc9CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox1Toggled(evt);
            }
        });
        outputPanel.add(hsc9CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 10, 50, 20));

        hsc10CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc10CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc10CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc10CounterCheckBox.setText("HSC-10");
        hsc10CounterCheckBox.setActionCommand("chk_out0");
        hsc10CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc10CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc10CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc10CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc10CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox2Toggled(evt);
            }
        });
        outputPanel.add(hsc10CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, 60, 20));

        hsc11CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc11CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc11CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc11CounterCheckBox.setText("HSC-11");
        hsc11CounterCheckBox.setActionCommand("chk_out0");
        hsc11CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc11CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc11CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc11CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc11CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox3Toggled(evt);
            }
        });
        outputPanel.add(hsc11CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 10, -1, 20));

        hsc12CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc12CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc12CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc12CounterCheckBox.setText("HSC-12");
        hsc12CounterCheckBox.setActionCommand("chk_out0");
        hsc12CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc12CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc12CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc12CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc12CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox4Toggled(evt);
            }
        });
        outputPanel.add(hsc12CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 10, 70, 20));

        hsc13CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc13CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc13CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc13CounterCheckBox.setText("HSC-13");
        hsc13CounterCheckBox.setActionCommand("chk_out0");
        hsc13CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc13CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc13CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc13CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc13CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox5Toggled(evt);
            }
        });
        outputPanel.add(hsc13CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 60, 20));

        hsc14CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc14CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc14CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc14CounterCheckBox.setText("HSC-14");
        hsc14CounterCheckBox.setActionCommand("chk_out0");
        hsc14CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc14CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc14CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc14CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc14CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox6Toggled(evt);
            }
        });
        outputPanel.add(hsc14CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 30, -1, 20));

        hsc15CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc15CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc15CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc15CounterCheckBox.setText("HSC-15");
        hsc15CounterCheckBox.setActionCommand("chk_out0");
        hsc15CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc15CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc15CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc15CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc15CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox7Toggled(evt);
            }
        });
        outputPanel.add(hsc15CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 30, 60, 20));

        hsc16CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc16CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc16CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc16CounterCheckBox.setText("HSC-16");
        hsc16CounterCheckBox.setActionCommand("chk_out0");
        hsc16CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc16CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc16CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc16CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc16CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox8Toggled(evt);
            }
        });
        outputPanel.add(hsc16CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 60, 20));

        hsc17CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc17CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc17CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc17CounterCheckBox.setText("HSC-17");
        hsc17CounterCheckBox.setActionCommand("chk_out0");
        hsc17CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc17CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc17CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc17CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc17CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox9Toggled(evt);
            }
        });
        outputPanel.add(hsc17CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 60, 20));

        hsc18CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc18CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc18CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc18CounterCheckBox.setText("HSC-18");
        hsc18CounterCheckBox.setActionCommand("chk_out0");
        hsc18CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc18CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc18CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc18CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc18CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox10Toggled(evt);
            }
        });
        outputPanel.add(hsc18CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 30, 60, 20));

        hsc19CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc19CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc19CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc19CounterCheckBox.setText("HSC-19");
        hsc19CounterCheckBox.setActionCommand("chk_out0");
        hsc19CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc19CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc19CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc19CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc19CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox11Toggled(evt);
            }
        });
        outputPanel.add(hsc19CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 30, 60, 20));

        hsc20CounterCheckBox.setBackground(new java.awt.Color(84, 113, 126));
        hsc20CounterCheckBox.setFont(new java.awt.Font("Tahoma", 1, 8)); // NOI18N
        hsc20CounterCheckBox.setForeground(new java.awt.Color(153, 255, 102));
        hsc20CounterCheckBox.setText("HSC-20");
        hsc20CounterCheckBox.setActionCommand("chk_out0");
        hsc20CounterCheckBox.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        hsc20CounterCheckBox.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        hsc20CounterCheckBox.setMargin(new java.awt.Insets(1, 1, 2, 2));
        hsc20CounterCheckBox.setName("chk_out0"); // NOI18N
        hsc20CounterCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCheckBox12Toggled(evt);
            }
        });
        outputPanel.add(hsc20CounterCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 30, 60, 20));

        // The output panel takes the right half of the root, starting at x 650.
        add(outputPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 60, 640, 605));

        // Indicator row for digital outputs O-0 to O-7 at y 310, with their value fields one row
        // lower at y 340.
        label11.setBackground(new java.awt.Color(153, 204, 255));
        label11.setForeground(new java.awt.Color(60, 60, 60));
        label11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label11.setText("O-0");
        label11.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label11.setOpaque(true);
        add(label11, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, 40, 30));

        digitalOutput0Field.setEditable(false);
        digitalOutput0Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput0Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput0Field.setText("0");
        digitalOutput0Field.setToolTipText("");
        digitalOutput0Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput0Field.setName("tbxOutput0"); // NOI18N
        add(digitalOutput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 340, 40, 30));

        label12.setBackground(new java.awt.Color(153, 204, 255));
        label12.setForeground(new java.awt.Color(60, 60, 60));
        label12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label12.setText("O-1");
        label12.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label12.setOpaque(true);
        add(label12, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 310, 40, 30));

        digitalOutput1Field.setEditable(false);
        digitalOutput1Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput1Field.setText("0");
        digitalOutput1Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput1Field.setName("tbxOutput1"); // NOI18N
        add(digitalOutput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 340, 40, 30));

        label21.setBackground(new java.awt.Color(153, 204, 255));
        label21.setForeground(new java.awt.Color(60, 60, 60));
        label21.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label21.setText("O-2");
        label21.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label21.setOpaque(true);
        add(label21, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 310, 40, 30));

        digitalOutput2Field.setEditable(false);
        digitalOutput2Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput2Field.setText("0");
        digitalOutput2Field.setToolTipText("");
        digitalOutput2Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput2Field.setName(""); // NOI18N
        add(digitalOutput2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 340, 40, 30));

        label18.setBackground(new java.awt.Color(153, 204, 255));
        label18.setForeground(new java.awt.Color(60, 60, 60));
        label18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label18.setText("O-3");
        label18.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label18.setOpaque(true);
        add(label18, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 310, 40, 30));

        digitalOutput3Field.setEditable(false);
        digitalOutput3Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput3Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput3Field.setText("0");
        digitalOutput3Field.setToolTipText("");
        digitalOutput3Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput3Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 340, 40, 30));

        label23.setBackground(new java.awt.Color(153, 204, 255));
        label23.setForeground(new java.awt.Color(60, 60, 60));
        label23.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label23.setText("O-4");
        label23.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label23.setOpaque(true);
        add(label23, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 310, 40, 30));

        digitalOutput4Field.setEditable(false);
        digitalOutput4Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput4Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput4Field.setText("0");
        digitalOutput4Field.setToolTipText("");
        digitalOutput4Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput4Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput4Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 340, 40, 30));

        label24.setBackground(new java.awt.Color(153, 204, 255));
        label24.setForeground(new java.awt.Color(60, 60, 60));
        label24.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label24.setText("O-5");
        label24.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label24.setOpaque(true);
        add(label24, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 310, 40, 30));

        digitalOutput5Field.setEditable(false);
        digitalOutput5Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput5Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput5Field.setText("0");
        digitalOutput5Field.setToolTipText("");
        digitalOutput5Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput5Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput5Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 340, 40, 30));

        label25.setBackground(new java.awt.Color(153, 204, 255));
        label25.setForeground(new java.awt.Color(60, 60, 60));
        label25.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label25.setText("O-6");
        label25.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label25.setOpaque(true);
        add(label25, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 310, 40, 30));

        digitalOutput6Field.setEditable(false);
        digitalOutput6Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput6Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput6Field.setText("0");
        digitalOutput6Field.setToolTipText("");
        digitalOutput6Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput6Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput6Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 340, 40, 30));

        label26.setBackground(new java.awt.Color(153, 204, 255));
        label26.setForeground(new java.awt.Color(60, 60, 60));
        label26.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label26.setText("O-7");
        label26.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label26.setOpaque(true);
        add(label26, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 310, 40, 30));

        digitalOutput7Field.setEditable(false);
        digitalOutput7Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        digitalOutput7Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalOutput7Field.setText("0");
        digitalOutput7Field.setToolTipText("");
        digitalOutput7Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalOutput7Field.setName("tbxOutput3"); // NOI18N
        add(digitalOutput7Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 340, 40, 30));

        // Relay indicators RO-0 and RO-1 to the right of the output row.
        label10.setBackground(new java.awt.Color(153, 153, 255));
        label10.setForeground(new java.awt.Color(60, 60, 60));
        label10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label10.setText("RO-0");
        label10.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label10.setOpaque(true);
        add(label10, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 310, 50, 30));

        label16.setBackground(new java.awt.Color(153, 153, 255));
        label16.setForeground(new java.awt.Color(60, 60, 60));
        label16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label16.setText("RO-1");
        label16.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label16.setOpaque(true);
        add(label16, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 310, 50, 30));

        relayOutput1Field.setEditable(false);
        relayOutput1Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        relayOutput1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        relayOutput1Field.setText("0");
        relayOutput1Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        relayOutput1Field.setName("tbxHSC2Pin"); // NOI18N
        add(relayOutput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 340, 50, 30));

        relayOutput0Field.setEditable(false);
        relayOutput0Field.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        relayOutput0Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        relayOutput0Field.setText("0");
        relayOutput0Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        relayOutput0Field.setName("tbxHSC1Pin"); // NOI18N
        add(relayOutput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 340, 50, 30));

        // Back goes to the DCD settings form and main page to FormTarget.BACK; both go through
        // changeListener.
        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBackToDcdSettingClicked(evt);
            }
        });
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 595, 140, 70));

        mainPageButton.setBackground(new java.awt.Color(53, 86, 99));
        mainPageButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        mainPageButton.setForeground(new java.awt.Color(255, 255, 255));
        mainPageButton.setText("<html>Main<br/>Page</html>");
        mainPageButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBackClicked(evt);
            }
        });
        add(mainPageButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 595, 140, 70));

        // Save asks for confirmation and then runs saveNewIoSettings.
        actionButton34.setBackground(new java.awt.Color(53, 86, 99));
        actionButton34.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        actionButton34.setForeground(new java.awt.Color(255, 255, 255));
        actionButton34.setText("<html>Save<br/>Parameters</html>");
        actionButton34.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSaveClicked(evt);
            }
        });
        add(actionButton34, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 595, 160, 70));

        // Load re-runs initValues, which also asks the device to open its link again.
        actionButton36.setBackground(new java.awt.Color(53, 86, 99));
        actionButton36.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        actionButton36.setForeground(new java.awt.Color(255, 255, 255));
        actionButton36.setText("<html>Load<br/>Parameters</html>");
        actionButton36.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRefreshClicked(evt);
            }
        });
        add(actionButton36, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 595, 160, 70));

        // Pin row: P1 to P8 labels at y 240 over the HSC pin fields at y 270, followed by the
        // input labels I-0 to I-7 from x 320.
        label29.setBackground(java.awt.Color.orange);
        label29.setForeground(new java.awt.Color(60, 60, 60));
        label29.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label29.setText("P2");
        label29.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label29.setOpaque(true);
        add(label29, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 240, 40, 30));

        input0Label.setBackground(new java.awt.Color(153, 255, 255));
        input0Label.setForeground(new java.awt.Color(60, 60, 60));
        input0Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input0Label.setText("I-0");
        input0Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input0Label.setOpaque(true);
        add(input0Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 240, 40, 30));

        label30.setBackground(java.awt.Color.orange);
        label30.setForeground(new java.awt.Color(60, 60, 60));
        label30.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label30.setText("P1");
        label30.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label30.setOpaque(true);
        label30.setVerifyInputWhenFocusTarget(false);
        add(label30, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 240, 40, 30));

        input1Label.setBackground(new java.awt.Color(153, 255, 255));
        input1Label.setForeground(new java.awt.Color(60, 60, 60));
        input1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input1Label.setText("I-1");
        input1Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input1Label.setOpaque(true);
        add(input1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 240, 40, 30));

        input2Label.setBackground(new java.awt.Color(153, 255, 255));
        input2Label.setForeground(new java.awt.Color(60, 60, 60));
        input2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input2Label.setText("I-2");
        input2Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input2Label.setOpaque(true);
        add(input2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 240, 40, 30));

        input3Label.setBackground(new java.awt.Color(153, 255, 255));
        input3Label.setForeground(new java.awt.Color(60, 60, 60));
        input3Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input3Label.setText("I-3");
        input3Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input3Label.setOpaque(true);
        add(input3Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 240, 40, 30));

        digitalInput2Field.setEditable(false);
        digitalInput2Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput2Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput2Field.setText("0");
        digitalInput2Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput2Field.setName("tbxInput2"); // NOI18N
        add(digitalInput2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 270, 40, 30));

        hsc1PinField.setEditable(false);
        hsc1PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc1PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc1PinField.setText("0");
        hsc1PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc1PinField.setName("tbxHSC1Pin"); // NOI18N
        hsc1PinField.setVerifyInputWhenFocusTarget(false);
        add(hsc1PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 270, 40, 30));

        hsc2PinField.setEditable(false);
        hsc2PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc2PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc2PinField.setText("0");
        hsc2PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc2PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc2PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 270, 40, 30));

        digitalInput0Field.setEditable(false);
        digitalInput0Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput0Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput0Field.setText("0");
        digitalInput0Field.setToolTipText("");
        digitalInput0Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput0Field.setName("tbxInput0"); // NOI18N
        add(digitalInput0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 270, 40, 30));

        digitalInput1Field.setEditable(false);
        digitalInput1Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput1Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput1Field.setText("0");
        digitalInput1Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput1Field.setName("tbxInput1"); // NOI18N
        add(digitalInput1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 270, 40, 30));

        digitalInput3Field.setEditable(false);
        digitalInput3Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput3Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput3Field.setText("0");
        digitalInput3Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput3Field.setName("tbxInput3"); // NOI18N
        add(digitalInput3Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 270, 40, 30));

        label6.setBackground(java.awt.Color.orange);
        label6.setForeground(new java.awt.Color(60, 60, 60));
        label6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label6.setText("P3");
        label6.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label6.setOpaque(true);
        add(label6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 240, 40, 30));

        hsc3PinField.setEditable(false);
        hsc3PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc3PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc3PinField.setText("0");
        hsc3PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc3PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc3PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 270, 40, 30));

        label7.setBackground(java.awt.Color.orange);
        label7.setForeground(new java.awt.Color(60, 60, 60));
        label7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label7.setText("P4");
        label7.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label7.setOpaque(true);
        add(label7, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 240, 40, 30));

        hsc4PinField.setEditable(false);
        hsc4PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc4PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc4PinField.setText("0");
        hsc4PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc4PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc4PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 270, 40, 30));

        label17.setBackground(java.awt.Color.orange);
        label17.setForeground(new java.awt.Color(60, 60, 60));
        label17.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label17.setText("P6");
        label17.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label17.setOpaque(true);
        add(label17, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 240, 40, 30));

        label8.setBackground(java.awt.Color.orange);
        label8.setForeground(new java.awt.Color(60, 60, 60));
        label8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label8.setText("P5");
        label8.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label8.setOpaque(true);
        label8.setVerifyInputWhenFocusTarget(false);
        add(label8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 240, 40, 30));

        hsc5PinField.setEditable(false);
        hsc5PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc5PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc5PinField.setText("0");
        hsc5PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc5PinField.setName("tbxHSC1Pin"); // NOI18N
        hsc5PinField.setVerifyInputWhenFocusTarget(false);
        add(hsc5PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 270, 40, 30));

        hsc6PinField.setEditable(false);
        hsc6PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc6PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc6PinField.setText("0");
        hsc6PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc6PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc6PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 270, 40, 30));

        label19.setBackground(java.awt.Color.orange);
        label19.setForeground(new java.awt.Color(60, 60, 60));
        label19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label19.setText("P7");
        label19.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label19.setOpaque(true);
        add(label19, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 240, 40, 30));

        hsc7PinField.setEditable(false);
        hsc7PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc7PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc7PinField.setText("0");
        hsc7PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc7PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc7PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 270, 40, 30));

        label9.setBackground(java.awt.Color.orange);
        label9.setForeground(new java.awt.Color(60, 60, 60));
        label9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label9.setText("P8");
        label9.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label9.setOpaque(true);
        add(label9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 240, 40, 30));

        hsc8PinField.setEditable(false);
        hsc8PinField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc8PinField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc8PinField.setText("0");
        hsc8PinField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc8PinField.setName("tbxHSC2Pin"); // NOI18N
        add(hsc8PinField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 270, 40, 30));

        input4Label.setBackground(new java.awt.Color(153, 255, 255));
        input4Label.setForeground(new java.awt.Color(60, 60, 60));
        input4Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input4Label.setText("I-4");
        input4Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input4Label.setOpaque(true);
        add(input4Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 240, 40, 30));

        input5Label.setBackground(new java.awt.Color(153, 255, 255));
        input5Label.setForeground(new java.awt.Color(60, 60, 60));
        input5Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input5Label.setText("I-5");
        input5Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input5Label.setOpaque(true);
        add(input5Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 240, 40, 30));

        input6Label.setBackground(new java.awt.Color(153, 255, 255));
        input6Label.setForeground(new java.awt.Color(60, 60, 60));
        input6Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input6Label.setText("I-6");
        input6Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input6Label.setOpaque(true);
        add(input6Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 240, 40, 30));

        input7Label.setBackground(new java.awt.Color(153, 255, 255));
        input7Label.setForeground(new java.awt.Color(60, 60, 60));
        input7Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        input7Label.setText("I-7");
        input7Label.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        input7Label.setOpaque(true);
        add(input7Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 240, 40, 30));

        digitalInput4Field.setEditable(false);
        digitalInput4Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput4Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput4Field.setText("0");
        digitalInput4Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput4Field.setName("tbxInput2"); // NOI18N
        add(digitalInput4Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 270, 40, 30));

        digitalInput5Field.setEditable(false);
        digitalInput5Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput5Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput5Field.setText("0");
        digitalInput5Field.setToolTipText("");
        digitalInput5Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput5Field.setName("tbxInput0"); // NOI18N
        add(digitalInput5Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 270, 40, 30));

        digitalInput6Field.setEditable(false);
        digitalInput6Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput6Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput6Field.setText("0");
        digitalInput6Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput6Field.setName("tbxInput1"); // NOI18N
        add(digitalInput6Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 270, 40, 30));

        digitalInput7Field.setEditable(false);
        digitalInput7Field.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        digitalInput7Field.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        digitalInput7Field.setText("0");
        digitalInput7Field.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        digitalInput7Field.setName("tbxInput3"); // NOI18N
        add(digitalInput7Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 270, 40, 30));

        // Counters 9 to 16 use labels at y 120 over fields at y 150; counters 17 to 20 use labels
        // at y 180 over fields at y 210.
        label62.setBackground(java.awt.Color.pink);
        label62.setForeground(new java.awt.Color(60, 60, 60));
        label62.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label62.setText("HAZNE1");
        label62.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label62.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label62.setOpaque(true);
        add(label62, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 80, 30));

        hsc15ValueField.setEditable(false);
        hsc15ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc15ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc15ValueField.setText("0");
        hsc15ValueField.setToolTipText("");
        hsc15ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc15ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc15ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 150, 80, 30));

        label64.setBackground(java.awt.Color.pink);
        label64.setForeground(new java.awt.Color(60, 60, 60));
        label64.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label64.setText("HAZNE4");
        label64.setToolTipText("");
        label64.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label64.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label64.setOpaque(true);
        add(label64, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 120, 80, 30));

        hsc11ValueField.setEditable(false);
        hsc11ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc11ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc11ValueField.setText("0");
        hsc11ValueField.setToolTipText("");
        hsc11ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc11ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc11ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 80, 30));

        hsc14ValueField.setEditable(false);
        hsc14ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc14ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc14ValueField.setText("0");
        hsc14ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc14ValueField.setName("tbxHSC2"); // NOI18N
        add(hsc14ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 150, 80, 30));

        label63.setBackground(java.awt.Color.pink);
        label63.setForeground(new java.awt.Color(60, 60, 60));
        label63.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label63.setText("HAZNE6");
        label63.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label63.setOpaque(true);
        add(label63, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 120, 80, 30));

        label66.setBackground(java.awt.Color.pink);
        label66.setForeground(new java.awt.Color(60, 60, 60));
        label66.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label66.setText("HAZNE3");
        label66.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label66.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label66.setOpaque(true);
        add(label66, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, 80, 30));

        hsc13ValueField.setEditable(false);
        hsc13ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc13ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc13ValueField.setText("0");
        hsc13ValueField.setToolTipText("");
        hsc13ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc13ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc13ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 150, 80, 30));

        hsc16ValueField.setEditable(false);
        hsc16ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc16ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc16ValueField.setText("0");
        hsc16ValueField.setToolTipText("");
        hsc16ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc16ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc16ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 150, 80, 30));

        hsc10ValueField.setEditable(false);
        hsc10ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc10ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc10ValueField.setText("0");
        hsc10ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc10ValueField.setName("tbxHSC2"); // NOI18N
        add(hsc10ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 150, 80, 30));

        hsc12ValueField.setEditable(false);
        hsc12ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc12ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc12ValueField.setText("0");
        hsc12ValueField.setToolTipText("");
        hsc12ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc12ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc12ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 150, 80, 30));

        label67.setBackground(java.awt.Color.pink);
        label67.setForeground(new java.awt.Color(60, 60, 60));
        label67.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label67.setText("HAZNE7");
        label67.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label67.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label67.setOpaque(true);
        add(label67, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 120, 80, 30));

        label80.setBackground(java.awt.Color.pink);
        label80.setForeground(new java.awt.Color(60, 60, 60));
        label80.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label80.setText("HAZNE2");
        label80.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label80.setOpaque(true);
        add(label80, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 120, 80, 30));

        label68.setBackground(java.awt.Color.pink);
        label68.setForeground(new java.awt.Color(60, 60, 60));
        label68.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label68.setText("HAZNE8");
        label68.setToolTipText("");
        label68.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label68.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label68.setOpaque(true);
        add(label68, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 120, 80, 30));

        hsc9ValueField.setEditable(false);
        hsc9ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc9ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc9ValueField.setText("0");
        hsc9ValueField.setToolTipText("");
        hsc9ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc9ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc9ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 150, 80, 30));

        label65.setBackground(java.awt.Color.pink);
        label65.setForeground(new java.awt.Color(60, 60, 60));
        label65.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label65.setText("HAZNE5");
        label65.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label65.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label65.setOpaque(true);
        add(label65, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 120, 80, 30));

        hsc17ValueField.setEditable(false);
        hsc17ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc17ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc17ValueField.setText("0");
        hsc17ValueField.setToolTipText("");
        hsc17ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc17ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc17ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 210, 80, 30));

        label69.setBackground(java.awt.Color.pink);
        label69.setForeground(new java.awt.Color(60, 60, 60));
        label69.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label69.setText("HAZNE9");
        label69.setToolTipText("");
        label69.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label69.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label69.setOpaque(true);
        add(label69, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 180, 80, 30));

        hsc18ValueField.setEditable(false);
        hsc18ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc18ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc18ValueField.setText("0");
        hsc18ValueField.setToolTipText("");
        hsc18ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc18ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc18ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 210, 80, 30));

        label70.setBackground(java.awt.Color.pink);
        label70.setForeground(new java.awt.Color(60, 60, 60));
        label70.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label70.setText("HAZNE10");
        label70.setToolTipText("");
        label70.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label70.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label70.setOpaque(true);
        add(label70, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, 80, 30));

        hsc19ValueField.setEditable(false);
        hsc19ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc19ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc19ValueField.setText("0");
        hsc19ValueField.setToolTipText("");
        hsc19ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc19ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc19ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 210, 80, 30));

        label71.setBackground(java.awt.Color.pink);
        label71.setForeground(new java.awt.Color(60, 60, 60));
        label71.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label71.setText("HAZNE11");
        label71.setToolTipText("");
        label71.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label71.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label71.setOpaque(true);
        add(label71, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 180, 80, 30));

        hsc20ValueField.setEditable(false);
        hsc20ValueField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        hsc20ValueField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        hsc20ValueField.setText("0");
        hsc20ValueField.setToolTipText("");
        hsc20ValueField.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        hsc20ValueField.setName("tbxHSC1"); // NOI18N
        add(hsc20ValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 210, 80, 30));

        label73.setBackground(java.awt.Color.pink);
        label73.setForeground(new java.awt.Color(60, 60, 60));
        label73.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        label73.setText("HAZNE12");
        label73.setToolTipText("");
        label73.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        label73.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        label73.setOpaque(true);
        add(label73, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 180, 80, 30));
    }
    private JSpinner spinner3;

    // HSC-9 counter box: sends its new state right away. The source is cast to JCheckBox because
    // only check boxes are wired to this handler; onCheckBox2Toggled to onCheckBox12Toggled do the
    // same for HSC-10 to HSC-20.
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

    // C-1 timeout: unboxes the Integer spinner value and sends it. The pause runs on the event
    // thread, so the whole window stops responding for that time; if it is interrupted, the
    // command has already gone out and only the wait is cut short.
    private void onSpinnerSent1(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c1TimeoutSpinner.getValue();
            device.sendC1Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-5 timeout, from the right column of the Cycle Timeout tab, with the same send-then-pause
    // sequence.
    private void onSpinnerSent2(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c5TimeoutSpinner.getValue();
            device.sendC5Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-2 timeout, third row of the left column.
    private void onSpinnerSent3(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c2TimeoutSpinner.getValue();
            device.sendC2Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-6 timeout, third row of the right column.
    private void onSpinnerSent4(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c6TimeoutSpinner.getValue();
            device.sendC6Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-3 timeout, bottom row of the left column.
    private void onSpinnerSent5(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c3TimeoutSpinner.getValue();
            device.sendC3Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-7 timeout, bottom row of the right column.
    private void onSpinnerSent6(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c7TimeoutSpinner.getValue();
            device.sendC7Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-4 timeout, top row of the right column.
    private void onSpinnerSent7(java.awt.event.ActionEvent evt) {
        try {
            int num = (int) c4TimeoutSpinner.getValue();
            device.sendC4Timeout(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    // C-0 timeout, top row of the left column.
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

            // Cleared before starting, so that while running the scheduled task may again restart
            // the device after long inactivity.
            stopRequested = false;

            // Starts with the selected rate, for example "500" gives 500. A failed parse or start
            // is logged, and stopRequested stays false in that case.
            device.start((int) DesktopUtils.parseLocalizedDouble(String.valueOf(autoCommandRateComboBox.getSelectedItem())));

        } catch (Exception ex) {
            logger.error("btn_startActionPerformed  ", ex);
        }
    }

    private void onStopClicked(java.awt.event.ActionEvent evt) {
        // The flag is set before stopping, so a scheduler tick that reads it afterwards does not
        // start the device again.
        stopRequested = true;
        device.stop();
    }

    private void onResetClicked(java.awt.event.ActionEvent evt) {
        // Reset counts as a manual stop for the scheduled task: it sets the same flag and so
        // disables automatic restarts until start is pressed.
        stopRequested = true;
        device.reset();
    }

    private void onSetValueSelected(java.awt.event.ActionEvent evt) {
        // Index -1 means no selection, as after setSelectedIndex(-1) in the constructor; then
        // getSelectedItem is null and there is nothing to send.
        if (autoCommandRateComboBox.getSelectedIndex() >= 0) {
            device.sendCommandRate((int) DesktopUtils.parseLocalizedDouble(autoCommandRateComboBox.getSelectedItem().toString()), null);
        }
    }

    // keeps the "all" box and the eight output boxes in sync
    private void onAllBitsToggled(java.awt.event.ActionEvent evt) {
        // Two directions: a single box recomputes the "all" box as the AND of all eight, and the
        // "all" box sets or clears all eight. Unticking output 3 while all are ticked unticks
        // "all"; ticking "all" ticks every output. setSelected fires no action, so these updates
        // do not loop back here.
        if (evt.getSource() != allOutputsCheck) {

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
        // The "all" box wins over the single boxes. Otherwise output 0 supplies the first
        // character, so with only outputs 0 and 7 ticked the string is 10000001.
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
        // Digital outputs are sent before the relays, as two separate commands.
        device.sendDigitalOutputs(dObyteString, null);

        String rObyteString;
        // Relay 0 supplies the first character: only relay 1 ticked gives 01, and the "all" box
        // gives 11.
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
        // The cast gives the null argument the static type Integer, so the call binds to a clear
        // method taking an Integer.
        device.clear((Integer) null);
    }

    private void onBackToDcdSettingClicked(java.awt.event.ActionEvent evt) {
        // The event names this panel as source and FormTarget.BACK_TO_DCD_SETTING as target;
        // changeListener performs the switch.
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        changeListener.changeForm(changeFormEvent);
    }

    private void onRefreshClicked(java.awt.event.ActionEvent evt) {
        // Reloads saved values and reopens the device link; edits not yet saved are overwritten in
        // the widgets.
        initValues();
    }

    //settings save button
    private void onSaveClicked(java.awt.event.ActionEvent evt) {
        // Zero is treated as yes, the value of JOptionPane.YES_OPTION; any other answer saves
        // nothing.
        int value = MessageDialogs.showConfirmDialog(this, "Do you want to save the parameters?", JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
        if (value == 0) {
            // The result only chooses which message is shown; a failed save is not retried.
            boolean result = saveNewIoSettings();
            if (result) {
                MessageDialogs.showMessage(this, "Saved successfully", JOptionPane.INFORMATION_MESSAGE);
            } else {
                MessageDialogs.showMessage(this, "Could not saved. Try again!", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    private void onBackClicked(java.awt.event.ActionEvent evt) {
        // The main-page button uses FormTarget.BACK as its target.
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.BACK);
        changeListener.changeForm(changeFormEvent);
    }

    private void applyHsc1(java.awt.event.ActionEvent evt) {
        // Example: spinner 120 with the HSC-1 field showing 80 gives new 120 and old 80, so
        // applyHscChange sees diff -40. The field text must be a whole number for parseInt, and
        // condition comes from the DCD setting isHsc1.
        int hscNewVal = (int) hsc1ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc1OldValueField.getText());

        applyHscChange(hscNewVal, hscOldVal, AppContext.getInstance().getDcdSettings().isHsc1(), 1);
    }

    // keeps the "all" relay box and the two relay boxes in sync
    private void onRAllToggled(java.awt.event.ActionEvent evt) {
        String cmd = evt.getActionCommand();

        // Mirrors onAllBitsToggled for the two relays: a relay click sets "all" to relay 0 AND
        // relay 1, and an "all" click copies its state to both relays.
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
        // Reads the automatic button, not the event source, so either radio leads to the same
        // result.
        setDigitalAutoMode(autoRadioButton.isSelected());
    }

    // reloads the serial port list; if the selected port is gone, picks the first ttyUSB port
    private void onPortListOpened(java.awt.event.ActionEvent evt) {
        // Example: with COM3 selected and ports {ttyUSB0, ttyS0}, COM3 is absent, so ttyUSB0 is
        // chosen; with no ttyUSB name the selection becomes null. A selected name that is still
        // present is kept.
        Object selected = portComboBox.getSelectedItem();
        portComboBox.removeAll();
        Set<String> ports = PortRegistry.getInstance().getPortNames();
        if (!ports.contains(selected)) {
            Optional<String> selectedOpt = ports.stream()
                    .filter((item) -> item.matches("ttyUSB(.*)"))
                    .findFirst();
            if (selectedOpt.isPresent()) {
                selected = selectedOpt.get();
            } else {
                selected = null;
            }
        }
        // The new model lists the names in the set's iteration order; setSelectedItem then picks
        // the chosen name, or nothing for null.
        portComboBox.setModel(new DefaultComboBoxModel<>(ports.toArray()));
        portComboBox.setSelectedItem(selected);
    }

    //analog settings button
    private void onAnalogSettingClicked(java.awt.event.ActionEvent evt) {
        // Navigation to the analog settings form, delegated to changeListener like the back
        // buttons.
        ChangeFormEvent changeFormEvent = new ChangeFormEvent(this, FormTarget.ANALOG_SETTING);
        changeListener.changeForm(changeFormEvent);
    }

    // HSC-1 counter box. HSC-2 to HSC-4 use onCheckBox14Toggled to onCheckBox16Toggled, HSC-7 and
    // HSC-8 use 17 and 18, and HSC-5 and HSC-6 use 19 and 20.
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
        // Caption and command follow the toggle's new state: selected sends the rising-edge
        // command, unselected the falling-edge one. The handlers for HSC-1 and HSC-3 to HSC-8
        // repeat this for their own counter.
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
        // Same old and new reading as applyHsc1, with option 2 and the DCD setting isHsc2.
        int hscNewVal = (int) hsc2ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc2OldValueField.getText());

        applyHscChange(hscNewVal, hscOldVal, AppContext.getInstance().getDcdSettings().isHsc2(), 2);
    }

    private void onHsc3ValueChanged(java.awt.event.ActionEvent evt) {
        applyHscValue((int) hsc3ValueSpinner.getValue(), HSCEnum.HSC_3);

        int hscNewVal = (int) hsc3ValueSpinner.getValue();
        int hscOldVal = Integer.parseInt(hsc3OldValueField.getText());

        applyHscChange(hscNewVal, hscOldVal, AppContext.getInstance().getDcdSettings().isHsc3(), 3);
    }

    private void onHsc4ValueChanged(java.awt.event.ActionEvent evt) {
        // HSC-4 goes through applyHscValue only, so unlike HSC-1 and HSC-2 the produced quantity
        // of job order 1 is not adjusted from here.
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
            // HSC-1 standby from the Standby tab; typed values are limited to 0 to 36000 by the
            // range model and formatter.
            int num = (int) spinner1.getValue();
            device.sendSpinner1Value(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }

    private void onSpinnerSent10(java.awt.event.ActionEvent evt) {
        try {
            // HSC-2 standby, sent through sendSpinner2Value with the same send-then-pause pattern.
            int num = (int) spinner2.getValue();
            device.sendSpinner2Value(num, null);
            Thread.sleep(200);
        } catch (InterruptedException e) {
            logger.error("Exception {}", e.getMessage());
        }
    }
	private javax.swing.JButton connectButton;
	private javax.swing.JButton disconnectButton;
	private javax.swing.JButton refreshPortsButton;
	private javax.swing.JComboBox parityComboBox;
	private javax.swing.JSpinner hsc9StandbySpinner;
	
	// HSC-3 standby, passed unchanged to device.v.
	private void sendSpinnerValueV(java.awt.event.ActionEvent evt) {
    	try {
    		device.v((Integer)hsc3StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-4 standby, passed unchanged to device.u.
    private void sendSpinnerValueU(java.awt.event.ActionEvent evt) {
    	try {
    		device.u((Integer)hsc4StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
      
    // HSC-8 standby, passed unchanged to device.t.
    private void sendSpinnerValueT(java.awt.event.ActionEvent evt) {
    	try {
    		device.t((Integer)hsc8StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-7 standby, passed unchanged to device.s.
    private void sendSpinnerValueS(java.awt.event.ActionEvent evt) {
    	try {
    		device.s((Integer)hsc7StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-6 standby, passed unchanged to device.r.
    private void sendSpinnerValueR(java.awt.event.ActionEvent evt) {
    	try {
    		device.r((Integer)hsc6StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-5 standby, passed unchanged to device.q.
    private void sendSpinnerValueQ(java.awt.event.ActionEvent evt) {
    	try {
    		device.q((Integer)hsc5StandbySpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-1 filter from the Filtering tab, passed unchanged to device.p.
    private void sendSpinnerValueP(java.awt.event.ActionEvent evt) {
    	try {
    		device.p((Integer)hsc1FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-2 filter, passed unchanged to device.o.
    private void sendSpinnerValueO(java.awt.event.ActionEvent evt) {
    	try {
    		device.o((Integer)hsc2FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-3 filter, passed unchanged to device.n.
    private void sendSpinnerValueN(java.awt.event.ActionEvent evt) {
    	try {
    		device.n((Integer)hsc3FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-4 filter, passed unchanged to device.m.
    private void sendSpinnerValueM(java.awt.event.ActionEvent evt) {
    	try {
    		device.m((Integer)hsc4FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-5 filter, passed unchanged to device.l.
    private void sendSpinnerValueL(java.awt.event.ActionEvent evt) {
    	try {
    		device.l((Integer)hsc5FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-6 filter, passed unchanged to device.k.
    private void sendSpinnerValueK(java.awt.event.ActionEvent evt) {
    	try {
    		device.k((Integer)hsc6FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-8 filter, passed unchanged to device.j.
    private void sendSpinnerValueJ(java.awt.event.ActionEvent evt) {
    	try {
    		device.j((Integer)hsc8FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // HSC-7 filter, passed unchanged to device.i.
    private void sendSpinnerValueI(java.awt.event.ActionEvent evt) {
    	try {
    		device.i((Integer)hsc7FilterSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-1 input timeout from the Input Timeout tab, passed unchanged to device.h.
    private void sendSpinnerValueH(java.awt.event.ActionEvent evt) {
    	try {
    		device.h((Integer)i1TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-5 input timeout, passed unchanged to device.g.
    private void sendSpinnerValueG(java.awt.event.ActionEvent evt) {
    	try {
    		device.g((Integer)i5TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-2 input timeout, passed unchanged to device.f.
    private void sendSpinnerValueF(java.awt.event.ActionEvent evt) {
    	try {
    		device.f((Integer)i2TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-6 input timeout, passed unchanged to device.e.
    private void sendSpinnerValueE(java.awt.event.ActionEvent evt) {
    	try {
    		device.e((Integer)i6TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-3 input timeout, passed unchanged to device.d.
    private void sendSpinnerValueD(java.awt.event.ActionEvent evt) {
    	try {
    		device.d((Integer)i3TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-7 input timeout, passed unchanged to device.c.
    private void sendSpinnerValueC(java.awt.event.ActionEvent evt) {
    	try {
    		device.c((Integer)i7TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-4 input timeout, passed unchanged to device.b.
    private void sendSpinnerValueB(java.awt.event.ActionEvent evt) {
    	try {
    		device.b((Integer)i4TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    // I-0 input timeout, passed unchanged to device.a.
    private void sendSpinnerValueA(java.awt.event.ActionEvent evt) {
    	try {
    		device.a((Integer)i0TimeoutSpinner.getValue(), null);
			Thread.sleep(200);
		} catch (InterruptedException e) {logger.error("Exception {}", e.getMessage());}
    }
    
    /**
     * Standalone launcher. It shows a LifeCycleNewIO_HSC20 form in its own window, not this panel.
     */
    public static void main(String args[]) {
        // Prefers the Nimbus look and feel when it is installed; if setting it fails, the error is
        // logged and the default look and feel stays.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (Exception ex) {
        	logger.error("Exception", ex);
        }
        
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
            	Main.init();
            	// The main frame is set before the panel exists, because the scheduled task calls
            	// AppContext.getMainFrame().setStreamActive on idle ticks.
            	AppContext.getInstance().setMainFrame(new MainForm());
            	// The IO device is registered before the panel is built, because the HSC send
            	// handlers call IoDeviceRegistry.getIODevice.
            	IoDeviceRegistry.setIODevice(ProtocolDataProcessService.getInstance(ProtocolDataSetService.getInstance()));
            	// Null frame and null change listener: the numeric-field listeners get no owner
            	// window and the navigation buttons have no target.
            	LifeCycleNewIO_HSC20 ioGui = new LifeCycleNewIO_HSC20(null,null);
            	Executors.newScheduledThreadPool(1);
            	// Wraps the panel in a 1360 by 800 window whose close button exits the JVM.
            	JFrame frame = new javax.swing.JFrame();
            	frame.getContentPane().setLayout(new java.awt.BorderLayout());
        		frame.getContentPane().add(ioGui,BorderLayout.CENTER);
        		frame.setSize(1360, 800);
        		frame.setVisible(true);
				frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				frame.setTitle("IO Application");
            }
        });
    }
    //</editor-fold>

}
