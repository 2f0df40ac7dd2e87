/*
 * Builds a Swing panel that drives a PAT measuring device through the shared DeviceConnection
 * singleton. The user picks a serial port and a sensor type, starts or stops the link, and writes
 * calibration, current-limit, timing and product-count values to the device. Four inner listener
 * classes, registered in the constructor, carry device traffic back into the panel: readings fill
 * the display fields, and received and sent messages are logged newest-first in two tables. Stored
 * settings come either from the selected workstation's IO data or from the application's PAT
 * settings, depending on counting mode and device type, and saveSettings writes back only the port
 * name.
 */
package com.bellerel.desktop.patgui;

import com.bellerel.desktop.Main;
import com.bellerel.desktop.chart.GlobalThresholds;
import com.bellerel.desktop.dao.ProductionRepository;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.AppSettings;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.device.BytesListener;
import com.bellerel.desktop.device.CurrentEvent;
import com.bellerel.desktop.device.CurrentLimits;
import com.bellerel.desktop.device.CurrentListener;
import com.bellerel.desktop.device.DatagramEvent;
import com.bellerel.desktop.device.DeviceConnection;
import com.bellerel.desktop.serial.Parity;
import com.bellerel.desktop.device.PatDatagramListener;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.device.ReceivedMessageEvent;
import com.bellerel.desktop.device.ReceivedMessageListener;
import com.bellerel.desktop.serial.StopBits;
import com.bellerel.desktop.device.TransmittedBytesEvent;
import com.bellerel.desktop.quantity.DecimalDocumentFilter;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericDocumentFilter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimerTask;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * This panel is used for real time pat device connection display
 */
public class PatGui extends javax.swing.JPanel implements Refreshable {

    /**
     * Variable for logging information to log file.
     */
    private static Logger logger = LoggerFactory.getLogger(PatGui.class);
    /**
     * Owner frame handed to the virtual keyboard helper whenever a setting field asks for input;
     * the standalone main passes null.
     */
    private javax.swing.JFrame parentFrame;
    /**
     * Receives the navigation events raised by the Back, Main Page and Start Smart Analyse
     * buttons; the standalone main passes null here.
     */
    private FormEventListener changeListener;
    /**
     * Repository used by getPatSettings to turn a produced stock id into the stock name shown in
     * the read-only stockNameField.
     */
    private ProductionRepository stockService = ProductionRepository.getInstance();
    /**
     * Variable for launching keyboard.
     */
    private VirtualKeyboardLauncher inputHelper = VirtualKeyboardLauncher.getInstance();
    /**
     * Shared device link taken from DeviceConnection.getInstance() in the constructor, so every
     * command sent and every listener registered by this panel goes through that one instance.
     */
    private DeviceConnection deviceConnection;
    /**
     * The four listener fields hold the adapters that forward DeviceConnection callbacks into this
     * panel's methods; each is created and registered exactly once, in the constructor.
     */
    private ReceivedMessageListener receivedListener;
    private PatDatagramListener statusListener;
    private CurrentListener currentValuesListener;
    private BytesListener transmittedListener;
    /**
     * Backing models for the received and sent tables. The constructor installs them in place of
     * the designer models and adds their two columns, and the log methods insert rows at index 0,
     * so the newest entry is always on top.
     */
    private DefaultTableModel receivedTableModel = new DefaultTableModel();
    private DefaultTableModel transmittedTableModel = new DefaultTableModel();
    /**
     * Timestamp pattern with millisecond precision for the first column of both log tables; this
     * single instance is used by all three log methods.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * Raised by onSetCurrentLimits after the limits are sent. The next current-limit report seen
     * by onCurrentValues clears it and is compared with the field values rather than being
     * displayed.
     */
    private boolean awaitingSetConfirmation = false;
    /**
     * Raised by onShowCurrents. The next current-limit report that is not consumed by a pending
     * confirmation clears it and is shown in a dialog.
     */
    private boolean showPending = false;

    /**
     * Pat GUI panel constructor for creating
     *
     * @param parentFrame
     * @param changeFormEventListener
     */
    public PatGui(javax.swing.JFrame parentFrame, FormEventListener changeFormEventListener) {
        // initComponents must come first: every later step reads or writes the components it
        // creates, and addStreamDataToggle adds its button to the AbsoluteLayout that
        // initComponents installs on this panel.
        initComponents();
        addStreamDataToggle();
        this.parentFrame = parentFrame;
        this.changeListener = changeFormEventListener;
        deviceConnection = DeviceConnection.getInstance();
        // Registering with LanguageManager lets refresh reapply the translated texts later; the
        // device listeners below are registered on the same singleton connection used by every
        // button handler.
        LanguageManager.getInstance().addObserver(this);

        // Each adapter forwards one callback type to this panel. Sent bytes go to logTransmitted
        // and current limits to onCurrentValues. Datagrams go to the status label, updateReadings
        // and logReceivedStatus, and received messages go to logReceived.
        receivedListener = new ReceivedMessageListenerImpl();
        statusListener = new StatusListenerImpl();
        currentValuesListener = new CurrentValuesListenerImpl();
        transmittedListener = new TransmittedBytesListenerImpl();
        deviceConnection.addCurrentListener(currentValuesListener);
        deviceConnection.addReceivedMessageListener(receivedListener);
        deviceConnection.addDatagramListener(statusListener);
        deviceConnection.addBytesListener(transmittedListener);

        // Replacing the designer model drops its four placeholder rows. The columns are added here
        // so that refreshTexts, which reads columns 0 and 1 of both tables, finds them when it
        // runs at the end of the constructor.
        receivedTable.setModel(receivedTableModel);
        receivedTableModel.addColumn("Saat");
        receivedTableModel.addColumn("Gelen Veri");
        lvTransmittedMessages.setModel(transmittedTableModel);
        transmittedTableModel.addColumn("Saat");
        transmittedTableModel.addColumn("Giden Veri");

        // Shows the link state at the moment the panel is built; StatusListenerImpl,
        // onStartClicked and onStopClicked refresh the same label later.
        statusLabel.setText(deviceConnection.getConnected() ? "**Running**" : "Stopped!");
        comPortCombo.removeAll();
        // The port list from PortRegistry replaces the four designer entries. Index -1 leaves no
        // port chosen until getPatSettings selects a stored one or the user picks one, and
        // onStartClicked needs a selection to open the port.
        comPortCombo.setModel(new javax.swing.DefaultComboBoxModel<>(PortRegistry.getInstance().getPortMap().toArray()));
        comPortCombo.setSelectedIndex(-1);

        sensorTypeCombo.removeAll();
        // Eighteen sensor ratings replace the seven designer entries; index 4 is "200", the same
        // value the designer selection pointed at. getPatSettings may then select a stored rating,
        // and onStartClicked sends the selected value to the device as its current.
        sensorTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"30", "60", "90", "120", "200", "250", "400", "600", "750", "1000", "1500", "2000", "2200", "2500", "2750", "3000", "4000", "5000"}));
        sensorTypeCombo.setSelectedIndex(4);

        // Each of the eleven editable setting fields gets both keyboard listeners, so pressing
        // Enter in the field or clicking it opens the keyboard through inputHelper. Fields that
        // also carry a designer action listener run both listeners on Enter.
        calibrationValueField.addActionListener(new PatGui.TextFieldActionListener());
        calibrationValueField.addMouseListener(new PatGui.TextFieldMouseListener());
        minStandbyField.addActionListener(new PatGui.TextFieldActionListener());
        minStandbyField.addMouseListener(new PatGui.TextFieldMouseListener());
        maxStandbyField.addActionListener(new PatGui.TextFieldActionListener());
        maxStandbyField.addMouseListener(new PatGui.TextFieldMouseListener());
        minRunField.addActionListener(new PatGui.TextFieldActionListener());
        minRunField.addMouseListener(new PatGui.TextFieldMouseListener());
        maxRunField.addActionListener(new PatGui.TextFieldActionListener());
        maxRunField.addMouseListener(new PatGui.TextFieldMouseListener());
        overloadField.addActionListener(new PatGui.TextFieldActionListener());
        overloadField.addMouseListener(new PatGui.TextFieldMouseListener());
        overHighField.addActionListener(new PatGui.TextFieldActionListener());
        overHighField.addMouseListener(new PatGui.TextFieldMouseListener());
        timeoutField.addActionListener(new PatGui.TextFieldActionListener());
        timeoutField.addMouseListener(new PatGui.TextFieldMouseListener());
        waveCountField.addActionListener(new PatGui.TextFieldActionListener());
        waveCountField.addMouseListener(new PatGui.TextFieldMouseListener());
        waitTimeField.addActionListener(new PatGui.TextFieldActionListener());
        waitTimeField.addMouseListener(new PatGui.TextFieldMouseListener());
        productCountInputField.addActionListener(new PatGui.TextFieldActionListener());
        productCountInputField.addMouseListener(new PatGui.TextFieldMouseListener());

        // JTextField's default document is a PlainDocument, which is what makes this cast hold.
        // The calibration field and the six current-limit fields get NumericDocumentFilter; the
        // three timing fields and the product-count input get DecimalDocumentFilter.
        PlainDocument doc = (PlainDocument) calibrationValueField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) minStandbyField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) maxStandbyField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) minRunField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) maxRunField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) overloadField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) overHighField.getDocument();
        doc.setDocumentFilter(new NumericDocumentFilter());
        doc = (PlainDocument) timeoutField.getDocument();
        doc.setDocumentFilter(new DecimalDocumentFilter());
        doc = (PlainDocument) waveCountField.getDocument();
        doc.setDocumentFilter(new DecimalDocumentFilter());
        doc = (PlainDocument) waitTimeField.getDocument();
        doc.setDocumentFilter(new DecimalDocumentFilter());
        doc = (PlainDocument) productCountInputField.getDocument();
        doc.setDocumentFilter(new DecimalDocumentFilter());

        // Fills the workstation list and then the setting fields, overwriting the default texts
        // that initComponents put in them.
        reloadSettings();

        if (deviceConnection == null) {
            deviceConnection = DeviceConnection.getInstance();
            deviceConnection.connect(comPortCombo.getSelectedItem().toString(), 9600, Parity.None, 8, StopBits.One, 200);
        }
        // Runs last because it sets the table header titles, and that needs the columns added
        // above.
        refreshTexts();
    }

    /**
     * Reapplies every translated label, button text and table header through refreshTexts; this is
     * the entry point used once the panel is registered with LanguageManager in the constructor.
     */
    @Override
    public void refresh() {
        refreshTexts();
    }

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }

    /**
     * Refresh the texts on item.
     */
    void refreshTexts() {
        // Each text is looked up by key through AppContext.translate every time this runs, so a
        // language change is picked up without rebuilding the panel.
        comPortLabel.setText(AppContext.getInstance().translate("com-port"));
        calibrationLabel.setText(AppContext.getInstance().translate("calibration-value"));
        setCalibrationButton.setText(AppContext.getInstance().translate("set"));

        sensorTypeLabel.setText(AppContext.getInstance().translate("sensor-type"));
        startButton.setText(AppContext.getInstance().translate("start"));

        stopButton.setText(AppContext.getInstance().translate("stop"));
        startMeasurementButton.setText(AppContext.getInstance().translate("start-measurement"));

        startWorkButton.setText(AppContext.getInstance().translate("start-work"));
        resetConsumptionButton.setText(AppContext.getInstance().translate("reset-power-consumption"));

        patSettingsLabel.setText(AppContext.getInstance().translate("pat-settings-for"));

        standbyMinLabel.setText(AppContext.getInstance().translate("standby-min-current"));
        standbyMaxLabel.setText(AppContext.getInstance().translate("standby-max-current"));
        runningMinLabel.setText(AppContext.getInstance().translate("running-min-current"));
        runningMaxLabel.setText(AppContext.getInstance().translate("running-max-current"));
        overloadMinLabel.setText(AppContext.getInstance().translate("overload-min-current"));
        overloadMaxLabel.setText(AppContext.getInstance().translate("overload-max-current"));

        setCurrentLimitsButton.setText(AppContext.getInstance().translate("set"));
        showButton.setText(AppContext.getInstance().translate("show"));
        timeoutLabel.setText(AppContext.getInstance().translate("timeout"));
        waveCountLabel.setText(AppContext.getInstance().translate("wave-number"));
        waitTimeLabel.setText(AppContext.getInstance().translate("wait-time"));

        setTimeoutButton.setText(AppContext.getInstance().translate("set"));

        productCountLabel.setText(AppContext.getInstance().translate("product-count"));

        setProductCountButton.setText(AppContext.getInstance().translate("set"));

        // The three current labels and the three voltage labels share one translated word with the
        // channel index appended, for example the "current" translation followed by "-1".
        current0Label.setText(AppContext.getInstance().translate("current") + "-0");
        current1Label.setText(AppContext.getInstance().translate("current") + "-1");
        current2Label.setText(AppContext.getInstance().translate("current") + "-2");

        ctAverageLabel.setText(AppContext.getInstance().translate("current-average"));

        voltage0Label.setText(AppContext.getInstance().translate("voltage") + "-0");
        voltage1Label.setText(AppContext.getInstance().translate("voltage") + "-1");
        voltage2Label.setText(AppContext.getInstance().translate("voltage") + "-2");

        workStatusLabel.setText(AppContext.getInstance().translate("work-status"));

        machineStateLabel.setText(AppContext.getInstance().translate("machine-state"));

        producedLabel.setText(AppContext.getInstance().translate("produced"));
        cycleTimeLabel.setText(AppContext.getInstance().translate("cycle-time"));
        productCounterLabel.setText(AppContext.getInstance().translate("product-count"));

        // Column headers are changed through the column model, so the two columns the constructor
        // added must already exist; the header is repainted so the new titles show at once.
        lvTransmittedMessages.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        lvTransmittedMessages.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("sent-data"));
        lvTransmittedMessages.getTableHeader().repaint();

        receivedTable.getColumnModel().getColumn(0).setHeaderValue(AppContext.getInstance().translate("hour"));
        receivedTable.getColumnModel().getColumn(1).setHeaderValue(AppContext.getInstance().translate("received-data"));
        receivedTable.getTableHeader().repaint();

        loadParametersButton.setText(AppContext.getInstance().translate("load-parameters"));
        saveParametersButton.setText(AppContext.getInstance().translate("save-parameters"));
        startSmartAnalyseButton.setText(AppContext.getInstance().translate("start-smart-analyse"));

        backButton.setText(AppContext.getInstance().translate("back"));
        mainPageButton.setText(AppContext.getInstance().translate("main-page"));
    }

    /**
     * Opens the on-screen keyboard for the field that fired Enter. The event source is cast to
     * JTextComponent, which holds for the eleven fields this listener is attached to.
     */
    public class TextFieldActionListener implements ActionListener {

        /**
         * Virtual keyboard part for display.
         *
         * @param event
         */
        @Override
        public void actionPerformed(ActionEvent event) {
            PatGui.this.inputHelper.openRealKeyboard(parentFrame, event, (JTextComponent) event.getSource());
        }
    }

    /**
     * Same as the action listener but triggered by a mouse click, so a click or touch on the field
     * also opens the keyboard for it.
     */
    public class TextFieldMouseListener extends MouseAdapter {

        /**
         * Virtual keyboard part for mouse.
         *
         * @param event
         */
        @Override
        public void mouseClicked(MouseEvent event) {
            PatGui.this.inputHelper.openRealKeyboard(parentFrame, event, (JTextComponent) event.getSource());
        }
    }

    /**
     * Load pat and workstations settings.
     */
    public void reloadSettings() {
        // The order matters: getPatSettings reads the selected workstation id from the combo that
        // reloadWorkstations has just rebuilt.
        reloadWorkstations();
        getPatSettings();
    }

    /**
     * Shows the limits the threshold chart set (its Save/Edit) in the limit fields.
     */
    public void showChartThresholds() {
        // Copies the static GlobalThresholds values into the six limit fields, with minPeek and
        // maxPeek going to the running min and max fields. Nothing is sent to the device here;
        // onSetCurrentLimits is what sends the field values.
        this.minStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.minStandby));
        this.maxStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.maxStandby));
        this.minRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.minPeek));
        this.maxRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.maxPeek));
        this.overloadField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.overload));
        this.overHighField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(GlobalThresholds.overhigh));
    }

    /**
     * Fills the setting fields from one of two sources. With manual counting mode on and the
     * device setting equal to "MULTIPLE_IIOT", it reads the IO data of the workstation chosen in
     * workstationCombo. Otherwise it reloads the application's PAT settings and reads those. Any
     * exception, such as a missing workstation entry giving a null DTO, is logged and ends the
     * fill, so fields after the failing step keep their previous text.
     */
    private void getPatSettings() {
        try {
            if (AppContext.getInstance().isManuelCountingMode() && AppSettings.getInstance().getDevice().equals("MULTIPLE_IIOT")) {
                com.bellerel.desktop.dto2.WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
                // Calibration, sensor type and the three timing values are shown through plain
                // string concatenation; the six current limits go through formatTwoDecimals.
                this.calibrationValueField.setText("" + workStationDto.getNewIODataDto().getCalibrationValue());
                // setSelectedItem on a non-editable combo ignores a value that is not among its
                // entries, so a stored rating outside the eighteen listed leaves the previous
                // selection in place.
                this.sensorTypeCombo.setSelectedItem("" + workStationDto.getNewIODataDto().getSensorType());
                this.minStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getMinStandby()));
                this.maxStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getMaxStandby()));
                this.minRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getMinRun()));
                this.maxRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getMaxRun()));
                this.overloadField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getOverload()));
                this.overHighField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(workStationDto.getNewIODataDto().getOverhigh()));
                this.timeoutField.setText("" + workStationDto.getNewIODataDto().getTimeOut());
                this.waveCountField.setText("" + workStationDto.getNewIODataDto().getWaveCount());
                this.waitTimeField.setText("" + workStationDto.getNewIODataDto().getWaitingTime());
                // Cleared first so that a stock name from an earlier workstation does not remain
                // when the lookup below returns null.
                this.stockNameField.setText("");

                com.bellerel.desktop.dto.StockItem dto = stockService.getStockByStockId2(workStationDto.getNewIODataDto().getProducedStockId());
                if (dto != null) {
                    this.stockNameField.setText(dto.getStockName());
                }
                // The stored port name selects a combo entry only when an equal entry exists;
                // otherwise the selection is left as it was.
                this.comPortCombo.setSelectedItem(workStationDto.getNewIODataDto().getPortName());
            } else {
                // This branch reloads the PAT settings on every call before reading any of its
                // getters.
                AppContext.getInstance().getPatSettings().load();
                this.calibrationValueField.setText("" + AppContext.getInstance().getPatSettings().getCalibrationValue());
                this.sensorTypeCombo.setSelectedItem("" + AppContext.getInstance().getPatSettings().getSensorType());
                this.minStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMinStandby()));
                this.maxStandbyField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMaxStandby()));
                this.minRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMinRun()));
                this.maxRunField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getMaxRun()));
                this.overloadField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getOverload()));
                this.overHighField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(AppContext.getInstance().getPatSettings().getOverhigh()));
                this.timeoutField.setText("" + AppContext.getInstance().getPatSettings().getTimeOut());
                this.waveCountField.setText("" + AppContext.getInstance().getPatSettings().getWaveCount());
                this.waitTimeField.setText("" + AppContext.getInstance().getPatSettings().getWaitingTime());
                this.stockNameField.setText("");
                com.bellerel.desktop.dto.StockItem dto = stockService.getStockByStockId2(AppContext.getInstance().getPatSettings().getProducedStockId());
                if (dto != null) {
                    this.stockNameField.setText(dto.getStockName());
                }
                this.comPortCombo.setSelectedItem(AppContext.getInstance().getPatSettings().getPortname());
            }
        } catch (Exception e) {
            // Failures are only logged; no message reaches the user, and the fields show a mix of
            // old and new values.
            logger.error("Exception", e);
        }
    }

    /**
     * Rebuilds the combo from AppContext.panelWorkStationList as "id - name" entries, for example
     * "12 - Line A"; getCbSelectedWorkstationId depends on this exact format.
     */
    private void reloadWorkstations() {
        this.workstationCombo.removeAllItems();
        for (com.bellerel.desktop.dto2.WorkStationDto2 workStationDto : AppContext.panelWorkStationList.values()) {
            this.workstationCombo.addItem(String.valueOf(workStationDto.getWorkStationId()) + " - " + workStationDto.getWorkStationName());
        }
    }

    /**
     * Recovers the id from the text before the first dash: "12 - Line A" gives the substring "12
     * ", which is trimmed and parsed to 12. With no selection it falls back to AppContext's own
     * workstation id. An entry whose text before the dash is not an integer makes parseInt throw
     * NumberFormatException.
     */
    private int getCbSelectedWorkstationId() {
        String selectedItem = (String) this.workstationCombo.getSelectedItem();
        if (selectedItem != null) {
            return Integer.parseInt(selectedItem.substring(0, selectedItem.indexOf("-")).trim());
        }
        return AppContext.getInstance().getWorkstationId();
    }

    /**
     * Transmitted messages implementation class
     */
    public class TransmittedBytesListenerImpl implements BytesListener {

        /**
         * Called by DeviceConnection for each transmitted byte frame; logTransmitted turns the
         * frame into a hex row in the sent table.
         */
        @Override
        public void onBytesTransmitted(TransmittedBytesEvent ev) {
            PatGui.this.logTransmitted(ev);
        }
    }

    /**
     * Current values implementation class
     */
    public class CurrentValuesListenerImpl implements CurrentListener {

        /**
         * Forwards each current-limit report to onCurrentValues, which uses the two pending flags
         * to decide whether to confirm it, show it or ignore it.
         */
        @Override
        public void onCurrentReceived(CurrentEvent ev) {
            PatGui.this.onCurrentValues(ev);
        }
    }

    /**
     * Status implementation class
     */
    public class StatusListenerImpl implements PatDatagramListener {

        /**
         * Each datagram updates three things in this order: the status label from the connection's
         * present state, the reading fields, and a new row in the received table holding the
         * event's message text.
         */
        @Override
        public void onDatagramReceived(DatagramEvent ev) {
            PatGui.this.statusLabel.setText(deviceConnection.getConnected() ? "**Running**" : "Stopped!");
            PatGui.this.updateReadings(ev);
            PatGui.this.logReceivedStatus(ev);
        }
    }

    /**
     * Received messages implementation class
     */
    public class ReceivedMessageListenerImpl implements ReceivedMessageListener {

        @Override
        public void onMessageReceived(ReceivedMessageEvent ev) {
            // Messages whose text is exactly "Error" are not logged. Everything else goes to the
            // received table, which it shares with the status rows written by StatusListenerImpl.
            if (!ev.getfReceivedMessage().equals("Error")) {
                PatGui.this.logReceived(ev);
            }
        }
    }

    /**
     * The stream-data toggle of the analog settings: while it is selected the selected
     * workstation's stream data is shown (AppContext.showStreamDataMap), as on the IO settings
     * panel.
     */
    private void addStreamDataToggle() {
        // The button is created here rather than in initComponents, and is placed on the panel's
        // AbsoluteLayout at x 1130, y 290, 130 by 50 pixels.
        btnShowStreamData = new javax.swing.JToggleButton("Show Stream Data");
        btnShowStreamData.setBackground(new java.awt.Color(0, 102, 204));
        btnShowStreamData.setForeground(new java.awt.Color(255, 255, 255));
        btnShowStreamData.addActionListener(evt -> {
            // The map changes only for a workstation that already has an entry. For any other id
            // the toggle still flips its selected state, but neither the map nor the button text
            // changes. The id is resolved twice, once for the check and once for the put.
            if (AppContext.showStreamDataMap.containsKey(getCbSelectedWorkstationId())) {
                AppContext.showStreamDataMap.put(getCbSelectedWorkstationId(), btnShowStreamData.isSelected());
                btnShowStreamData.setText(btnShowStreamData.isSelected() ? "Hide Stream Data" : "Show Stream Data");
            }
        });
        add(btnShowStreamData, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 290, 130, 50));
    }

    /**
     * Pat device readings update
     *
     * @param readings class whose readings will be shown to the user
     */
    public void updateReadings(DatagramEvent readings) {
        try {
            // An event without a parsed datagram leaves every reading field unchanged.
            if (readings.getfPDatagram() == null) {
                return;
            }
            // Currents, their average and the voltages are shown with two decimals. Work status
            // and machine state show their enum constant names, and the produced flag and the
            // cycle time show their plain text form.
            this.current0Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfCurrent0()));
            this.current1Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfCurrent1()));
            this.current2Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfCurrent2()));
            this.ctAverageField.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getCurrAvarage()));

            this.voltage0Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfVoltage0()));
            this.voltage1Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfVoltage1()));
            this.voltage2Field.setText(com.bellerel.desktop.quantity.DesktopUtils.formatTwoDecimals(readings.getfPDatagram().getfVoltage2()));

            this.workStatusField.setText(readings.getfPDatagram().getfWS().name());

            this.machineStateField.setText(readings.getfPDatagram().getfMS().name());

            this.producedField.setText("" + readings.getfPDatagram().isfIsProducted());
            this.cycleTimeField.setText("" + readings.getfPDatagram().getfPCycleTime());

            // The product count comes from the connection's own counter, not from the datagram, so
            // it also reflects onSetProductCount and the resets done in onStartClicked and
            // onStartWork.
            this.productCountField.setText("" + deviceConnection.getProductCount());
        } catch (Exception ex) {
            // Any failure while filling, such as a null status value, is logged and leaves the
            // remaining fields unchanged.
            logger.error("Exception", ex);
        }
    }

    /**
     * Current values event
     *
     * @param values
     */
    public void onCurrentValues(CurrentEvent values) {
        // Reports without a current-limit payload are ignored and leave both pending flags set.
        if (values.getfCur() == null) {
            return;
        }
        // A pending confirmation takes priority. If both flags are set, this report settles the
        // confirmation, and the show request waits for the next report.
        if (awaitingSetConfirmation) {
            awaitingSetConfirmation = false;
            boolean isConfirmed = true;
            // Each of the six reported limits must exactly equal the float parsed from its field,
            // and one mismatch turns the result into a warning. For example, a field holding
            // "2.50" parses to 2.5f and matches a reported 2.5f, while a reported 2.49f does not.
            // Empty or non-numeric field text makes Float.parseFloat throw NumberFormatException,
            // which this method does not catch.
            if (values.getfCur().getfBekMinCurr() != Float.parseFloat(this.minStandbyField.getText())) {
                isConfirmed = false;
            }
            if (values.getfCur().getfBekMaxCurr() != Float.parseFloat(this.maxStandbyField.getText())) {
                isConfirmed = false;
            }
            if (values.getfCur().getfWorkMinCurr() != Float.parseFloat(this.minRunField.getText())) {
                isConfirmed = false;
            }
            if (values.getfCur().getfWorkMaxCurr() != Float.parseFloat(this.maxRunField.getText())) {
                isConfirmed = false;
            }
            if (values.getfCur().getfOverMinCurr() != Float.parseFloat(this.overloadField.getText())) {
                isConfirmed = false;
            }
            if (values.getfCur().getfOverMaxCurr() != Float.parseFloat(this.overHighField.getText())) {
                isConfirmed = false;
            }
            if (isConfirmed) {
                // Both dialogs are opened from a new thread with no parent component, so this
                // callback returns without waiting for the user to close them.
                new Thread() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, "Parameters are set successfully.", "Info Message",
                                JOptionPane.INFORMATION_MESSAGE);
                    }
                }.start();
            } else {
                new Thread() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, "Parameters are not set successfully!", "Warning Message",
                                JOptionPane.WARNING_MESSAGE);
                    }
                }.start();
            }
        } else {
            if (showPending) {
                showPending = false;
                // The six limits are shown in one plain dialog, one per line. Each line has a
                // label and the value with two decimals, both in braces, for example "{...} =
                // {2.50}".
                new Thread() {
                    @Override
                    public void run() {
                        JOptionPane.showMessageDialog(null, String.format("{%s} = {%.2f}\n{%s} = {%.2f}\n{%s} = {%.2f}\n{%s} = {%.2f}\n{%s} = {%.2f}\n{%s} = {%.2f}",
                                "Bekleme Min Akım", values.getfCur().getfBekMinCurr(),
                                "Bekleme Max Akım", values.getfCur().getfBekMaxCurr(),
                                "Çalışma Min Akım", values.getfCur().getfWorkMinCurr(),
                                "Çalışma Max Akım", values.getfCur().getfWorkMaxCurr(),
                                "Overload Min Akım", values.getfCur().getfOverMinCurr(),
                                "Overload Max Akım", values.getfCur().getfOverMaxCurr()
                        ), "Current Info", JOptionPane.PLAIN_MESSAGE);
                    }
                }.start();
            }
        }
    }

    /**
     * Status messages update event
     *
     * @param ev received status messages about the device are shown to the user
     */
    public void logReceivedStatus(DatagramEvent ev) {
        // The received table holds at most 101 rows: once 101 are present, the next call clears
        // them all and inserts only the new row. getDataVector().clear() empties the model's
        // storage directly, so fireTableDataChanged is needed for the table to notice.
        if (receivedTable.getRowCount() > 100) {
            receivedTableModel.getDataVector().clear();
            ((DefaultTableModel) receivedTable.getModel()).fireTableDataChanged();
        }
        // The first column is the local time of insertion, not a time carried by the event; row 0
        // is always the newest entry.
        receivedTableModel.insertRow(0, new Object[]{dateFormat.format(new Date()), ev.getfReceivedMessage()});
    }

    /**
     * Received messages update event
     *
     * @param ev received message shown to the user
     */
    public void logReceived(ReceivedMessageEvent ev) {
        // Same trimming and newest-first insertion as logReceivedStatus, on the same table, so raw
        // messages and status datagrams appear interleaved in arrival order.
        if (receivedTable.getRowCount() > 100) {
            receivedTableModel.getDataVector().clear();
            ((DefaultTableModel) receivedTable.getModel()).fireTableDataChanged();
        }
        receivedTableModel.insertRow(0, new Object[]{dateFormat.format(new Date()), ev.getfReceivedMessage()});
    }

    /**
     * Bytes transmitted event.
     *
     * @param ev messages transmitted to user
     */
    public void logTransmitted(TransmittedBytesEvent ev) {
        // Each byte becomes two uppercase hex digits followed by a space. Formatter treats a
        // negative byte as unsigned, so the bytes 0x0D and (byte) 0xFF give "0D FF ", with a
        // trailing space.
        StringBuilder msg = new StringBuilder();
        for (byte datum : ev.getfTransmittedBytes()) {
            msg.append(String.format("%02X ", datum));
        }
        // Same 101-row limit and clear-then-notify step as the received table.
        if (lvTransmittedMessages.getRowCount() > 100) {
            transmittedTableModel.getDataVector().clear();
            ((DefaultTableModel) lvTransmittedMessages.getModel()).fireTableDataChanged();
        }
        // The StringBuilder itself is stored in the cell, and the table displays it through
        // toString.
        transmittedTableModel.insertRow(0, new Object[]{dateFormat.format(new Date()), msg});
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        calibrationValuePanel = new javax.swing.JPanel();
        comPortLabel = new javax.swing.JLabel();
        comPortCombo = new javax.swing.JComboBox<>();
        calibrationLabel = new javax.swing.JLabel();
        calibrationValueField = new javax.swing.JTextField();
        setCalibrationButton = new javax.swing.JButton();
        currValuesPanel = new javax.swing.JPanel();
        minStandbyField = new javax.swing.JTextField();
        maxStandbyField = new javax.swing.JTextField();
        overHighField = new javax.swing.JTextField();
        overloadField = new javax.swing.JTextField();
        maxRunField = new javax.swing.JTextField();
        minRunField = new javax.swing.JTextField();
        placeholderLabel = new javax.swing.JLabel();
        runningMinLabel = new javax.swing.JLabel();
        standbyMaxLabel = new javax.swing.JLabel();
        standbyMinLabel = new javax.swing.JLabel();
        overloadMaxLabel = new javax.swing.JLabel();
        overloadMinLabel = new javax.swing.JLabel();
        showButton = new javax.swing.JButton();
        setCurrentLimitsButton = new javax.swing.JButton();
        runningMaxLabel = new javax.swing.JLabel();
        timingPanel = new javax.swing.JPanel();
        waitTimeLabel = new javax.swing.JLabel();
        waveCountLabel = new javax.swing.JLabel();
        timeoutLabel = new javax.swing.JLabel();
        setTimeoutButton = new javax.swing.JButton();
        timeoutField = new javax.swing.JTextField();
        waveCountField = new javax.swing.JTextField();
        waitTimeField = new javax.swing.JTextField();
        protocolViewPanel = new javax.swing.JPanel();
        current0Label = new javax.swing.JLabel();
        current1Label = new javax.swing.JLabel();
        current2Label = new javax.swing.JLabel();
        ctAverageLabel = new javax.swing.JLabel();
        voltage0Label = new javax.swing.JLabel();
        voltage1Label = new javax.swing.JLabel();
        voltage2Label = new javax.swing.JLabel();
        workStatusLabel = new javax.swing.JLabel();
        machineStateLabel = new javax.swing.JLabel();
        producedLabel = new javax.swing.JLabel();
        cycleTimeLabel = new javax.swing.JLabel();
        productCountLabel = new javax.swing.JLabel();
        current1Field = new javax.swing.JTextField();
        current0Field = new javax.swing.JTextField();
        current2Field = new javax.swing.JTextField();
        ctAverageField = new javax.swing.JTextField();
        voltage0Field = new javax.swing.JTextField();
        voltage1Field = new javax.swing.JTextField();
        voltage2Field = new javax.swing.JTextField();
        workStatusField = new javax.swing.JTextField();
        machineStateField = new javax.swing.JTextField();
        producedField = new javax.swing.JTextField();
        cycleTimeField = new javax.swing.JTextField();
        productCountField = new javax.swing.JTextField();
        receivedScroll = new javax.swing.JScrollPane();
        receivedTable = new javax.swing.JTable();
        transmittedScroll = new javax.swing.JScrollPane();
        lvTransmittedMessages = new javax.swing.JTable();
        startButton = new javax.swing.JButton();
        stopButton = new javax.swing.JButton();
        startMeasurementButton = new javax.swing.JButton();
        startWorkButton = new javax.swing.JButton();
        sensorTypeCombo = new javax.swing.JComboBox<>();
        sensorTypeLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();
        backButton = new javax.swing.JButton();
        startSmartAnalyseButton = new javax.swing.JButton();
        loadParametersButton = new javax.swing.JButton();
        saveParametersButton = new javax.swing.JButton();
        productCountPanel = new javax.swing.JPanel();
        productCounterLabel = new javax.swing.JLabel();
        setProductCountButton = new javax.swing.JButton();
        productCountInputField = new javax.swing.JTextField();
        mainPageButton = new javax.swing.JButton();
        patSettingsLabel = new javax.swing.JLabel();
        stockNameField = new javax.swing.JTextField();
        resetConsumptionButton = new javax.swing.JButton();
        workstationPanel = new javax.swing.JPanel();
        workstationLabel = new javax.swing.JLabel();
        workstationCombo = new javax.swing.JComboBox<>();
        refreshButton = new javax.swing.JButton();

        setBackground(new java.awt.Color(40, 55, 62));
        setPreferredSize(new java.awt.Dimension(1350, 664));
        // AbsoluteLayout places each child by the x, y, width and height of its
        // AbsoluteConstraints, and a width or height of -1 uses the child's preferred size. The
        // panel's preferred size of 1350 by 664 pixels is also what main uses for its frame.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        calibrationValuePanel.setBackground(new java.awt.Color(40, 207, 207));
        calibrationValuePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(212, 18, 18)));
        calibrationValuePanel.setForeground(new java.awt.Color(249, 39, 39));
        calibrationValuePanel.setName("calibrationValuePanel");
        calibrationValuePanel.setOpaque(false);
        calibrationValuePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        comPortLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        comPortLabel.setForeground(new java.awt.Color(255, 255, 255));
        comPortLabel.setText("Com Port");
        calibrationValuePanel.add(comPortLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 23, 65, -1));

        comPortCombo.setBackground(new java.awt.Color(183, 128, 73));
        // These four entries and the index 2 selection are designer defaults; the constructor
        // replaces the model with PortRegistry's ports and clears the selection.
        comPortCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"COM1", "COM2", "COM3", "COM4"}));
        comPortCombo.setSelectedIndex(2);
        comPortCombo.setToolTipText("");
        calibrationValuePanel.add(comPortCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 121, 34));

        calibrationLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        calibrationLabel.setForeground(new java.awt.Color(255, 255, 255));
        calibrationLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        calibrationLabel.setText("Kalibrasyon Değeri");
        calibrationValuePanel.add(calibrationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 15, 160, 20));

        // The default texts in the setting fields, here and below, are overwritten by
        // getPatSettings during construction unless it fails before reaching them.
        calibrationValueField.setText("400");
        calibrationValueField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCalibrationAction(evt);
            }
        });
        calibrationValuePanel.add(calibrationValueField, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, 200, 30));

        setCalibrationButton.setText("Ayarla");
        setCalibrationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSetCalibration(evt);
            }
        });
        calibrationValuePanel.add(setCalibrationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 10, 104, 30));

        // The calibration row sits at the top left, and the Start, Stop and Start Measurement
        // buttons are placed to its right at x 760 and 910.
        add(calibrationValuePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 12, 730, 60));

        currValuesPanel.setBackground(new java.awt.Color(84, 113, 126));
        currValuesPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        currValuesPanel.setToolTipText("");
        currValuesPanel.setName("currValuesPanel");
        currValuesPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        maxStandbyField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        maxStandbyField.setText("2");
        maxStandbyField.setToolTipText("");
        currValuesPanel.add(maxStandbyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(179, 48, 73, -1));

        minStandbyField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        minStandbyField.setText("1");
        minStandbyField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMinStandbyAction(evt);
            }
        });
        currValuesPanel.add(minStandbyField, new org.netbeans.lib.awtextra.AbsoluteConstraints(179, 14, 73, -1));

        overloadField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        overloadField.setText("15");
        currValuesPanel.add(overloadField, new org.netbeans.lib.awtextra.AbsoluteConstraints(722, 14, 74, -1));

        overHighField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        overHighField.setText("25");
        currValuesPanel.add(overHighField, new org.netbeans.lib.awtextra.AbsoluteConstraints(722, 42, 74, -1));

        maxRunField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        maxRunField.setText("10");
        currValuesPanel.add(maxRunField, new org.netbeans.lib.awtextra.AbsoluteConstraints(429, 48, 118, -1));

        minRunField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        minRunField.setText("4");
        minRunField.setToolTipText("");
        minRunField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMinRunAction(evt);
            }
        });
        currValuesPanel.add(minRunField, new org.netbeans.lib.awtextra.AbsoluteConstraints(429, 14, 118, -1));
        currValuesPanel.add(placeholderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 48, 141, -1));

        runningMinLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        runningMinLabel.setText("Çalışma Min Akım");
        currValuesPanel.add(runningMinLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 16, 141, -1));

        standbyMaxLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        standbyMaxLabel.setText("Bekleme Max Akım");
        currValuesPanel.add(standbyMaxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 50, -1, -1));

        standbyMinLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        standbyMinLabel.setText("Bekleme Min Akım");
        currValuesPanel.add(standbyMinLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 15, 148, -1));

        overloadMaxLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        overloadMaxLabel.setText("Overload Max Akım");
        currValuesPanel.add(overloadMaxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(565, 44, -1, -1));

        overloadMinLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        overloadMinLabel.setText("Overload Min Akım");
        currValuesPanel.add(overloadMinLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(565, 16, 139, -1));

        showButton.setBackground(new java.awt.Color(53, 86, 99));
        showButton.setForeground(new java.awt.Color(255, 255, 255));
        showButton.setText("Göster");
        showButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Show asks the device for its stored limits, while Set sends the field values and
                // then checks them against the device's reply a second later.
                onShowCurrents(evt);
            }
        });
        currValuesPanel.add(showButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(822, 42, -1, -1));

        setCurrentLimitsButton.setBackground(new java.awt.Color(53, 86, 99));
        setCurrentLimitsButton.setForeground(new java.awt.Color(255, 255, 255));
        setCurrentLimitsButton.setText("Ayarla");
        setCurrentLimitsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSetCurrentLimits(evt);
            }
        });
        currValuesPanel.add(setCurrentLimitsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(822, 11, 75, -1));

        runningMaxLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        runningMaxLabel.setText("Çalışma Max Akım");
        currValuesPanel.add(runningMaxLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 50, 141, -1));

        // The current-limits panel holds six fields in three pairs: standby min and max, running
        // min and max, and overload min and max, with the overload pair held in overloadField and
        // overHighField.
        add(currValuesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 914, 80));

        timingPanel.setBackground(new java.awt.Color(84, 113, 126));
        timingPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        timingPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        waitTimeLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        waitTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        waitTimeLabel.setText("Bekleme Süresi");
        timingPanel.add(waitTimeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(337, 18, 112, -1));

        waveCountLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        waveCountLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        waveCountLabel.setText("Dalga Sayısı");
        timingPanel.add(waveCountLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(173, 18, -1, -1));

        timeoutLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        timeoutLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        timeoutLabel.setText("Zaman Aşımı");
        timingPanel.add(timeoutLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 18, -1, -1));

        setTimeoutButton.setBackground(new java.awt.Color(53, 86, 99));
        setTimeoutButton.setForeground(new java.awt.Color(255, 255, 255));
        setTimeoutButton.setText("Ayarla");
        setTimeoutButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSetTimeout(evt);
            }
        });
        timingPanel.add(setTimeoutButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(534, 13, -1, -1));

        timeoutField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        timeoutField.setText("50");
        timingPanel.add(timeoutField, new org.netbeans.lib.awtextra.AbsoluteConstraints(108, 16, 53, -1));

        waveCountField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        waveCountField.setText("20");
        timingPanel.add(waveCountField, new org.netbeans.lib.awtextra.AbsoluteConstraints(266, 16, 53, -1));

        waitTimeField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        waitTimeField.setText("50");
        timingPanel.add(waitTimeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(461, 16, 53, -1));

        // The timing row holds timeout, wave count and wait time, which onSetTimeout parses as
        // short, byte and short.
        add(timingPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 204, 630, 50));

        protocolViewPanel.setBackground(new java.awt.Color(84, 113, 126));
        protocolViewPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        protocolViewPanel.setName("protocolViewPanel");
        protocolViewPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The reading row pairs each label with a field at the same x: labels at y 10 and fields
        // at y 30, in 90-pixel steps for the currents and voltages.
        current0Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current0Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current0Label.setText("Akım-0");
        protocolViewPanel.add(current0Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 80, -1));

        current1Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current1Label.setText("Akım-1");
        protocolViewPanel.add(current1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 10, 80, -1));

        current2Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        current2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        current2Label.setText("Akım-2");
        protocolViewPanel.add(current2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, 80, -1));

        ctAverageLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        ctAverageLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ctAverageLabel.setText("CT Avg.");
        protocolViewPanel.add(ctAverageLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 10, 80, -1));

        voltage0Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        voltage0Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        voltage0Label.setText("Voltaj-0");
        protocolViewPanel.add(voltage0Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 10, 80, -1));

        voltage1Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        voltage1Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        voltage1Label.setText("Voltaj-1");
        protocolViewPanel.add(voltage1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, 80, -1));

        voltage2Label.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        voltage2Label.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        voltage2Label.setText("Voltaj-2");
        protocolViewPanel.add(voltage2Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, 80, -1));

        workStatusLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        workStatusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        workStatusLabel.setText("İş Durumu");
        protocolViewPanel.add(workStatusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, 100, -1));

        machineStateLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        machineStateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        machineStateLabel.setText("Makine Durumu");
        protocolViewPanel.add(machineStateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 10, 120, -1));

        producedLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        producedLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        producedLabel.setText("Üretildi");
        protocolViewPanel.add(producedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 10, 80, -1));

        cycleTimeLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        cycleTimeLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        cycleTimeLabel.setText("Çevrim Zamanı");
        protocolViewPanel.add(cycleTimeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 10, 100, -1));

        productCountLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        productCountLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        productCountLabel.setText("Üretilen");
        protocolViewPanel.add(productCountLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 10, 100, -1));

        protocolViewPanel.add(current1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 80, 30));

        current0Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCurrent0Action(evt);
            }
        });
        protocolViewPanel.add(current0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 80, 30));
        protocolViewPanel.add(current2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 80, 30));

        // The current average and the product count are the two reading fields given a yellow
        // background.
        ctAverageField.setBackground(new java.awt.Color(255, 204, 0));
        protocolViewPanel.add(ctAverageField, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 80, 30));

        voltage0Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onVoltage0Action(evt);
            }
        });
        protocolViewPanel.add(voltage0Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 30, 80, 30));
        protocolViewPanel.add(voltage1Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 80, 30));

        voltage2Field.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onVoltage2Action(evt);
            }
        });
        protocolViewPanel.add(voltage2Field, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 30, 80, 30));
        protocolViewPanel.add(workStatusField, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 30, 100, 30));
        protocolViewPanel.add(machineStateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 30, 124, 30));
        protocolViewPanel.add(producedField, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 30, 90, 30));
        protocolViewPanel.add(cycleTimeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(1010, 30, 107, 30));

        productCountField.setBackground(new java.awt.Color(255, 204, 0));
        protocolViewPanel.add(productCountField, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 30, 98, 30));

        add(protocolViewPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 258, 1250, 80));

        receivedTable.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // This designer model with four empty rows is replaced in the constructor by
        // receivedTableModel.
        receivedTable.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null},
                    {null, null},
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Saat", "Alinan Veri"
                }
        ));
        receivedScroll.setViewportView(receivedTable);

        add(receivedScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, 1099, 150));

        // Designer model with one sample row; the constructor replaces it with
        // transmittedTableModel, so the sample row does not appear once the panel is built.
        lvTransmittedMessages.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {"23", "23e234"},
                    {null, null},
                    {null, null},
                    {null, null}
                },
                new String[]{
                    "Saat", "Giden Veri"
                }
        ));
        transmittedScroll.setViewportView(lvTransmittedMessages);

        // The sent table sits above the received table: sent at y 350 and received at y 510, both
        // 1099 by 150 pixels.
        add(transmittedScroll, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 350, 1099, 150));

        startButton.setBackground(java.awt.Color.orange);
        startButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        startButton.setText("Başla");
        startButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStartClicked(evt);
            }
        });
        add(startButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 10, 126, 28));

        stopButton.setBackground(java.awt.Color.orange);
        stopButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        stopButton.setText("Dur");
        stopButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStopClicked(evt);
            }
        });
        add(stopButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 10, 126, 28));

        startMeasurementButton.setBackground(java.awt.Color.orange);
        startMeasurementButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        startMeasurementButton.setText("Ölçümlemeye Başla");
        startMeasurementButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStartMeasurement(evt);
            }
        });
        add(startMeasurementButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 50, 279, 30));

        startWorkButton.setBackground(new java.awt.Color(249, 248, 248));
        startWorkButton.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        startWorkButton.setText("İş Başlat");
        startWorkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStartWork(evt);
            }
        });
        add(startWorkButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 90, 120, 40));

        // Seven-entry designer list; the constructor swaps in eighteen entries and selects "200"
        // again.
        sensorTypeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"30", "120", "200", "250", "400", "600", "750"}));
        sensorTypeCombo.setSelectedIndex(2);
        sensorTypeCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSensorTypeChanged(evt);
            }
        });
        add(sensorTypeCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 115, 30));

        sensorTypeLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        sensorTypeLabel.setForeground(new java.awt.Color(255, 255, 255));
        sensorTypeLabel.setText("Sensör Tipi");
        add(sensorTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, -1));

        // The designer text is replaced in the constructor by the connection state.
        statusLabel.setBackground(new java.awt.Color(213, 46, 46));
        statusLabel.setFont(new java.awt.Font("Ubuntu", 0, 24)); // NOI18N
        statusLabel.setForeground(java.awt.Color.red);
        statusLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        statusLabel.setText("Başlamadı");
        add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1080, 140, 180, 60));

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBack(evt);
            }
        });
        add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 590, 130, 60));

        startSmartAnalyseButton.setBackground(new java.awt.Color(53, 86, 99));
        startSmartAnalyseButton.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        startSmartAnalyseButton.setForeground(new java.awt.Color(255, 255, 255));
        startSmartAnalyseButton.setText("<html>Start Smart<br/>Analyse</html>");
        startSmartAnalyseButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStartAnalyse(evt);
            }
        });
        add(startSmartAnalyseButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 470, 130, 60));

        loadParametersButton.setBackground(new java.awt.Color(53, 86, 99));
        loadParametersButton.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        loadParametersButton.setForeground(new java.awt.Color(255, 255, 255));
        loadParametersButton.setText("<html>Load<br/>Parameters</html>");
        loadParametersButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onLoadParameters(evt);
            }
        });
        add(loadParametersButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 350, 130, 60));

        saveParametersButton.setBackground(new java.awt.Color(53, 86, 99));
        saveParametersButton.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        saveParametersButton.setForeground(new java.awt.Color(255, 255, 255));
        saveParametersButton.setText("<html>Save<br/>Parameters</html>");
        saveParametersButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSaveParameters(evt);
            }
        });
        add(saveParametersButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 410, 130, 60));

        productCountPanel.setBackground(new java.awt.Color(84, 113, 126));
        productCountPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        productCountPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        productCounterLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        productCounterLabel.setText("Product Counter");
        productCountPanel.add(productCounterLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 18, -1, -1));

        setProductCountButton.setBackground(new java.awt.Color(53, 86, 99));
        setProductCountButton.setForeground(new java.awt.Color(255, 255, 255));
        setProductCountButton.setText("Ayarla");
        setProductCountButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onSetProductCount(evt);
            }
        });
        productCountPanel.add(setProductCountButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 13, -1, -1));

        productCountInputField.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        productCountInputField.setText("50");
        productCountPanel.add(productCountInputField, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 16, 53, -1));

        add(productCountPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(644, 204, 280, 50));

        mainPageButton.setBackground(new java.awt.Color(53, 86, 99));
        mainPageButton.setFont(new java.awt.Font("Tahoma", 1, 15)); // NOI18N
        mainPageButton.setForeground(new java.awt.Color(255, 255, 255));
        mainPageButton.setText("Main Page");
        mainPageButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onMainPage(evt);
            }
        });
        add(mainPageButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 530, 130, 60));

        patSettingsLabel.setBackground(new java.awt.Color(40, 55, 62));
        patSettingsLabel.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        patSettingsLabel.setForeground(java.awt.Color.orange);
        patSettingsLabel.setText("Pat Settings For : ");
        patSettingsLabel.setOpaque(true);
        add(patSettingsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 210, -1, 35));

        stockNameField.setEditable(false);
        stockNameField.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        stockNameField.setForeground(java.awt.Color.red);
        stockNameField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onStockNameAction(evt);
            }
        });
        add(stockNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 210, 160, 35));

        resetConsumptionButton.setBackground(new java.awt.Color(53, 86, 99));
        resetConsumptionButton.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        resetConsumptionButton.setForeground(new java.awt.Color(255, 255, 255));
        // setLabel is the older AbstractButton name for setText. The HTML string breaks the
        // caption over two lines until refreshTexts replaces it with the translated text.
        resetConsumptionButton.setLabel("<html>Reset Power<br> Consumption</html>");
        resetConsumptionButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onResetConsumptionAction(evt);
            }
        });
        add(resetConsumptionButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 140, 117, 60));

        workstationPanel.setBackground(new java.awt.Color(40, 55, 62));
        workstationPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 0, 0)));
        workstationPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        workstationLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        workstationLabel.setText("Worstation ");
        workstationPanel.add(workstationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        // Placeholder items; reloadWorkstations removes them during construction before
        // getPatSettings reads the selection.
        workstationCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        workstationCombo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Picking another workstation reloads the setting fields for it.
                onWorkstationChanged(evt);
            }
        });
        workstationPanel.add(workstationCombo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 180, -1));

        refreshButton.setForeground(new java.awt.Color(255, 255, 255));
        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); // NOI18N
        refreshButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRefreshWorkstations(evt);
            }
        });
        workstationPanel.add(refreshButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 40, -1));

        // The workstation panel sits at the top right, with the refresh button above the right end
        // of the combo.
        add(workstationPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 10, 220, 100));
    }

    /**
     * Calibration Action
     *
     * @param evt
     */
    private void onCalibrationAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * Minrun ActionPerformed
     *
     * @param evt ActionEvent
     */
    private void onMinRunAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * Start button clicked
     *
     * @param evt
     */
    private void onStartClicked(java.awt.event.ActionEvent evt) {
        // The port name is stored on every press. The sensor rating, port opening and counter
        // resets happen only while the link is down, so pressing Start on a running link changes
        // nothing else. A null port selection makes toString throw; the exception is logged and
        // the port is not opened.
        try {
            deviceConnection.setPortName(this.comPortCombo.getSelectedItem().toString());
            if (!deviceConnection.getConnected()) {
                // The selected rating text is parsed and truncated to int, so "200" becomes 200,
                // and it is sent as the device current before the port opens.
                deviceConnection.setCurrent((int) com.bellerel.desktop.quantity.DesktopUtils.parseLocalizedDouble((this.sensorTypeCombo.getSelectedItem().toString())));
                deviceConnection.openPort(this.comPortCombo.getSelectedItem().toString());
                // Clearing the cycle flag and setting the count to 0 restarts product counting for
                // the new session.
                deviceConnection.setInProductCycle(false);
                deviceConnection.setProductCount(0);
                this.statusLabel.setText(deviceConnection.getConnected() ? "**Running**" : "Stopped!");
            }
        } catch (Exception ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Current0 Action
     *
     * @param evt ActionEvent
     */
    private void onCurrent0Action(java.awt.event.ActionEvent evt) {
    }

    /**
     * Set Calibration
     *
     * @param evt ActionEvent
     */
    private void onSetCalibration(java.awt.event.ActionEvent evt) {
        // Writes the same value to channels 0, 1 and 2, then asks each channel to report its value
        // back. A 200 ms pause follows each of the six calls, so the handler takes about 1.2 s to
        // return. Only InterruptedException is caught; non-numeric text throws
        // NumberFormatException from parseFloat before anything is sent.
        try {
            float value = Float.parseFloat(this.calibrationValueField.getText());
            deviceConnection.setCalibrationValue((byte) 0, value);
            Thread.sleep(200);
            deviceConnection.setCalibrationValue((byte) 1, value);
            Thread.sleep(200);
            deviceConnection.setCalibrationValue((byte) 2, value);
            Thread.sleep(200);
            deviceConnection.requestCalibrationValue((byte) 0);
            Thread.sleep(200);
            deviceConnection.requestCalibrationValue((byte) 1);
            Thread.sleep(200);
            deviceConnection.requestCalibrationValue((byte) 2);
            Thread.sleep(200);
        } catch (InterruptedException ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Set timeout
     *
     * @param evt ActionEvent
     */
    private void onSetTimeout(java.awt.event.ActionEvent evt) {
        // All three fields are parsed before the first command, so one bad value stops the whole
        // set. Short.parseShort accepts -32768 to 32767 and Byte.parseByte -128 to 127, so a wave
        // count of "200" throws NumberFormatException and no command is sent. The three writes are
        // then spaced 200 ms apart.
        try {
            short timeout = Short.parseShort(this.timeoutField.getText());
            byte wave = Byte.parseByte(this.waveCountField.getText());
            short waittime = Short.parseShort(this.waitTimeField.getText());
            deviceConnection.setTimeout(timeout);
            Thread.sleep(200);
            deviceConnection.setWaveCount(wave);
            Thread.sleep(200);
            deviceConnection.setWaitTime(waittime);
            Thread.sleep(200);
        } catch (InterruptedException ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Start measurement
     *
     * @param evt
     */
    private void onStartMeasurement(java.awt.event.ActionEvent evt) {
        // Only sets the connection's check flag; nothing else on the panel changes here.
        deviceConnection.setCheckVIValues(true);
    }

    /**
     * Set currents
     *
     * @param evt ActionEvent
     */
    private void onSetCurrentLimits(java.awt.event.ActionEvent evt) {
        // All six fields are parsed before sending. A non-numeric field throws
        // NumberFormatException, so nothing is sent and awaitingSetConfirmation stays false.
        CurrentLimits limits = new CurrentLimits();
        limits.setfBekMinCurr(Float.parseFloat(this.minStandbyField.getText()));
        limits.setfBekMaxCurr(Float.parseFloat(this.maxStandbyField.getText()));
        limits.setfWorkMinCurr(Float.parseFloat(this.minRunField.getText()));
        limits.setfWorkMaxCurr(Float.parseFloat(this.maxRunField.getText()));
        limits.setfOverMinCurr(Float.parseFloat(this.overloadField.getText()));
        limits.setfOverMaxCurr(Float.parseFloat(this.overHighField.getText()));
        this.deviceConnection.sendCurrentLimits(limits);
        // The flag is raised only after sending, so the reply to the request scheduled below is
        // what onCurrentValues treats as the confirmation.
        this.awaitingSetConfirmation = true;
        // A daemon timer fires once after 1000 ms to ask the device for its limits, then cancels
        // itself so its thread ends; being a daemon, it does not keep the program running.
        java.util.Timer timer = new java.util.Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                deviceConnection.requestCurrentLimits();
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * Show current
     *
     * @param evt ActionEvent
     */
    private void onShowCurrents(java.awt.event.ActionEvent evt) {
        // The reply is shown by onCurrentValues once showPending is set. If a confirmation from
        // onSetCurrentLimits is still pending, that reply is used for the confirmation and the
        // display waits for the next one.
        deviceConnection.requestCurrentLimits();
        showPending = true;
    }

    /**
     * Start work
     *
     * @param evt ActionEvent
     */
    private void onStartWork(java.awt.event.ActionEvent evt) {
        // Sends command byte 0x0D, switches running on, then applies the two work-mode settings in
        // this order, each step followed by a 200 ms pause. Finally it resets the connection's
        // cycle flag and product count to zero.
        try {
            deviceConnection.sendCommand((byte) 0x0D);
            Thread.sleep(200);
            deviceConnection.setRunning(true);
            Thread.sleep(200);
            deviceConnection.setWorkMode(true, false);
            Thread.sleep(200);
            deviceConnection.setWorkMode(false, true);
            Thread.sleep(200);
            deviceConnection.setInProductCycle(false);
            deviceConnection.setProductCount(0);
        } catch (InterruptedException ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Stop clicked
     *
     * @param evt ActionEvent
     */
    private void onStopClicked(java.awt.event.ActionEvent evt) {
        // Running is switched off before disconnecting, 200 ms apart, so that command is issued
        // while the connection is still open; the label then shows the resulting state.
        try {
            deviceConnection.setRunning(false);
            Thread.sleep(200);
            deviceConnection.disconnect();
            this.statusLabel.setText(deviceConnection.getConnected() ? "**Running**" : "Stopped!");
        } catch (Exception ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Back clicked
     *
     * @param evt ActionEvent
     */
    private void onBack(java.awt.event.ActionEvent evt) {
        // The answer only decides whether saveSettings runs; the panel navigates back to the DCD
        // setting form in either case.
        int value = (int) com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, "Do you want to save the parameters?", JOptionPane.WARNING_MESSAGE,
                JOptionPane.YES_NO_OPTION);
        if (value == JOptionPane.YES_OPTION) {
            this.saveSettings();
        }
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK_TO_DCD_SETTING);
        this.changeListener.onFormEvent(changeFormEvent);
    }

    /**
     * Start analyse clicked
     *
     * @param evt ActionEvent
     */
    private void onStartAnalyse(java.awt.event.ActionEvent evt) {
        // Hands control to the form listener with PANEL_CHART as the target; this panel itself
        // stays unchanged.
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.PANEL_CHART);
        this.changeListener.onFormEvent(changeFormEvent);
    }

    /**
     * Load parameters clicked
     *
     * @param evt ActionEvent
     */
    private void onLoadParameters(java.awt.event.ActionEvent evt) {
        // Discards unsaved edits in the fields by reading the workstation list and the stored
        // settings again.
        reloadSettings();
    }

    /**
     * Save parameters clicked.
     *
     * @param evt
     */
    private void onSaveParameters(java.awt.event.ActionEvent evt) {
        // Same confirmation as the back button, but the panel stays open afterwards.
        int value = (int) com.bellerel.desktop.dcdnet.stock.MessageDialogs.showConfirmDialog(this, "Do you want to save the parameters?", JOptionPane.WARNING_MESSAGE,
                JOptionPane.YES_NO_OPTION);
        if (value == JOptionPane.YES_OPTION) {
            this.saveSettings();
        }
    }

    /**
     * Persists only the selected port name; the current, timing and calibration fields are not
     * written here. In manual counting mode with a "MULTIPLE_IIOT" device, it updates the selected
     * workstation's IO data and sends it through IODataWebService. Otherwise it stores the name
     * under "comport.pat.portname" and saves AppSettings. With no port selected, a warning dialog
     * is shown and nothing is written.
     */
    private void saveSettings() {
        try {
            if (this.comPortCombo.getSelectedItem() != null) {

                if (AppContext.getInstance().isManuelCountingMode() && AppSettings.getInstance().getDevice().equals("MULTIPLE_IIOT")) {
                    com.bellerel.desktop.dto2.WorkStationDto2 workStationDto = AppContext.panelWorkStationList.get(getCbSelectedWorkstationId());
                    workStationDto.getNewIODataDto().setPortName(String.valueOf(this.comPortCombo.getSelectedItem()));
                    com.bellerel.desktop.webservice.IODataWebService.getInstance().updateNewIO(workStationDto.getNewIODataDto());
                } else {
                    AppSettings.getInstance().setValue("comport.pat.portname", String.valueOf(this.comPortCombo.getSelectedItem()));
                    AppSettings.getInstance().save();
                }
            } else {
                com.bellerel.desktop.dcdnet.stock.MessageDialogs.showMessage(this, "There is no selected com port! Please try again.", JOptionPane.WARNING_MESSAGE,
                        (com.bellerel.desktop.dto2.DialogCallback) null);
            }
        } catch (IOException e) {
            // Only IOException is caught and logged.
            logger.error("Exception", e);
        }
    }

    /**
     * Set product count clicked
     *
     * @param evt ActionEvent
     */
    private void onSetProductCount(java.awt.event.ActionEvent evt) {
        // The text is parsed as a localized decimal and cast to int, which truncates toward zero,
        // so a parsed 12.9 sets the count to 12.
        deviceConnection.setProductCount((int) com.bellerel.desktop.quantity.DesktopUtils.parseLocalizedDouble(this.productCountInputField.getText()));

    }

    /**
     * Main Page clicked
     *
     * @param evt ActionEvent
     */
    private void onMainPage(java.awt.event.ActionEvent evt) {
        // Main Page raises FormTarget.BACK, whereas the back button raises BACK_TO_DCD_SETTING and
        // may save first.
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.BACK);
        this.changeListener.onFormEvent(changeFormEvent);
    }

    /**
     * Stock name field action
     *
     * @param evt ActionEvent
     */
    private void onStockNameAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * Reset consumption clicked
     *
     * @param evt ActionEvent
     */
    private void onResetConsumptionAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * Sensor type changed
     *
     * @param evt ActionEvent
     */
    private void onSensorTypeChanged(java.awt.event.ActionEvent evt) {
    }

    /**
     * The action worked when key inserted voltage0 field
     *
     * @param evt
     */
    private void onVoltage0Action(java.awt.event.ActionEvent evt) {
    }

    /**
     * The action worked when key inserted min standby field
     *
     * @param evt
     */
    private void onMinStandbyAction(java.awt.event.ActionEvent evt) {
    }

    /**
     * The action worked when key inserted voltage2 field
     *
     * @param evt
     */
    private void onVoltage2Action(java.awt.event.ActionEvent evt) {
    }

    /**
     * Event to refresh the workstations
     *
     * @param evt
     */
    private void onRefreshWorkstations(java.awt.event.ActionEvent evt) {
        // Rebuilds the workstation list from AppContext and reloads the fields for whichever entry
        // is selected afterwards.
        reloadWorkstations();
        getPatSettings();
    }

    /**
     * Event for selected workstation
     *
     * @param evt
     */
    private void onWorkstationChanged(java.awt.event.ActionEvent evt) {
        // The returned id is discarded; getPatSettings resolves the selection again itself.
        getCbSelectedWorkstationId();
        getPatSettings();
    }

    /**
     * Hides the back button.
     *
     * @param option
     */
    private void setBackBtnVisible(boolean option) {
        this.backButton.setVisible(false);
    }

    /**
     * Runs the panel on its own. It tries the Nimbus look and feel, then, on the event dispatch
     * thread, initialises Main and builds the panel with no parent frame and no form listener. It
     * hides the back button and shows the panel in a frame of its preferred size that exits the
     * program when closed.
     */
    public static void main(String args[]) {

        try {
            // If Nimbus is not installed, the loop ends without a change and the default look and
            // feel stays. Each failure type is logged at SEVERE through java.util.logging rather
            // than slf4j.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(PatGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(PatGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(PatGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(PatGui.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Main.init is called before construction, because the constructor reads
                // AppContext, DeviceConnection and PortRegistry right away.
                Main.init();
                PatGui patGui = new PatGui(null, null);
                patGui.setBackBtnVisible(false);

                javax.swing.JFrame frame = new javax.swing.JFrame();
                frame.getContentPane().setLayout(new java.awt.BorderLayout());
                frame.getContentPane().add(patGui, java.awt.BorderLayout.CENTER);
                frame.setSize(patGui.getPreferredSize());
                frame.setVisible(true);
                frame.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
                frame.setTitle("Pat Application");
                frame.setAutoRequestFocus(false);
            }

        });
    }

    private javax.swing.JButton backButton;
    /**
     * Public, unlike most components here; it is created by addStreamDataToggle rather than
     * initComponents.
     */
    public javax.swing.JToggleButton btnShowStreamData;
    private javax.swing.JLabel calibrationLabel;
    private javax.swing.JTextField calibrationValueField;
    private javax.swing.JPanel calibrationValuePanel;
    /**
     * Declared as a raw JComboBox. Its items are whatever PortRegistry.getPortMap().toArray()
     * returns, and code here reads them only through toString or String.valueOf.
     */
    private javax.swing.JComboBox comPortCombo;
    private javax.swing.JLabel comPortLabel;
    private javax.swing.JLabel ctAverageLabel;
    private javax.swing.JTextField ctAverageField;
    private javax.swing.JLabel current0Label;
    private javax.swing.JLabel current1Label;
    private javax.swing.JLabel current2Label;
    private javax.swing.JTextField current1Field;
    private javax.swing.JTextField current0Field;
    private javax.swing.JTextField current2Field;
    private javax.swing.JPanel currValuesPanel;
    private javax.swing.JLabel cycleTimeLabel;
    private javax.swing.JTextField cycleTimeField;
    private javax.swing.JLabel waveCountLabel;
    private javax.swing.JLabel machineStateLabel;
    private javax.swing.JLabel overloadMaxLabel;
    private javax.swing.JLabel overloadMinLabel;
    private javax.swing.JLabel productCountLabel;
    private javax.swing.JLabel productCounterLabel;
    private javax.swing.JLabel producedLabel;
    private javax.swing.JLabel timeoutLabel;
    private javax.swing.JLabel voltage0Label;
    private javax.swing.JLabel voltage1Label;
    private javax.swing.JLabel voltage2Label;
    private javax.swing.JLabel waitTimeLabel;
    private javax.swing.JButton loadParametersButton;
    private javax.swing.JButton mainPageButton;
    private javax.swing.JTextField machineStateField;
    private javax.swing.JTextField maxRunField;
    private javax.swing.JTextField maxStandbyField;
    private javax.swing.JTextField minRunField;
    private javax.swing.JTextField minStandbyField;
    private javax.swing.JTextField overHighField;
    private javax.swing.JTextField overloadField;
    private javax.swing.JLabel patSettingsLabel;
    private javax.swing.JPanel productCountPanel;
    private javax.swing.JTextField productCountField;
    private javax.swing.JTextField productCountInputField;
    private javax.swing.JTextField producedField;
    private javax.swing.JPanel protocolViewPanel;
    private javax.swing.JButton resetConsumptionButton;
    private javax.swing.JTable receivedTable;
    private javax.swing.JScrollPane receivedScroll;
    private javax.swing.JScrollPane transmittedScroll;
    private javax.swing.JButton refreshButton;
    private javax.swing.JLabel runningMaxLabel;
    private javax.swing.JLabel runningMinLabel;
    private javax.swing.JButton saveParametersButton;
    private javax.swing.JComboBox<String> sensorTypeCombo;
    private javax.swing.JLabel sensorTypeLabel;
    private javax.swing.JButton setCalibrationButton;
    private javax.swing.JButton setCurrentLimitsButton;
    private javax.swing.JButton setProductCountButton;
    private javax.swing.JButton setTimeoutButton;
    private javax.swing.JButton showButton;
    private javax.swing.JButton startButton;
    private javax.swing.JButton startMeasurementButton;
    private javax.swing.JButton startSmartAnalyseButton;
    private javax.swing.JButton startWorkButton;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel standbyMaxLabel;
    private javax.swing.JLabel standbyMinLabel;
    private javax.swing.JTextField stockNameField;
    private javax.swing.JButton stopButton;
    private javax.swing.JTextField timeoutField;
    private javax.swing.JPanel timingPanel;
    /**
     * Sent-bytes table, public like btnShowStreamData; its model is transmittedTableModel.
     */
    public javax.swing.JTable lvTransmittedMessages;
    private javax.swing.JTextField voltage0Field;
    private javax.swing.JTextField voltage1Field;
    private javax.swing.JTextField voltage2Field;
    private javax.swing.JTextField waitTimeField;
    private javax.swing.JTextField waveCountField;
    private javax.swing.JLabel workStatusLabel;
    private javax.swing.JTextField workStatusField;
    /**
     * Entries are "id - name" strings built by reloadWorkstations and parsed back by
     * getCbSelectedWorkstationId.
     */
    private javax.swing.JComboBox<String> workstationCombo;
    private javax.swing.JPanel workstationPanel;
    private javax.swing.JLabel workstationLabel;
    private javax.swing.JLabel placeholderLabel;
}
