/*
 * Holds the state of the running terminal in one lazily created instance, together with static
 * concurrent maps and queues that the device listeners, services and screens share across threads.
 * Workstation lookups go through panelWorkStationList, keyed by workstation id; Main fills it at
 * start-up, and until then those getters fall back to 0, false or null. Setters of the displayed
 * values capture the old value and fire it with the new one through the notifier. The current
 * shift is worked out on demand from ShiftDao and cached until it ends. Remote settings are read
 * anew on each call.
 */
package com.bellerel.desktop.config2;

import com.bellerel.desktop.datagram.DatagramDto;
import com.bellerel.desktop.dcdnet.MainForm;
import com.bellerel.desktop.dao.ShiftDao;
import com.bellerel.desktop.dto.PanelStopCause;
import com.bellerel.desktop.dto2.EnergyDto;
import com.bellerel.desktop.dto2.MaintenanceOrderDto2;
import com.bellerel.desktop.dto2.ScreenSettings;
import com.bellerel.desktop.dto2.ShiftInfo;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.event.WorkstationEventType;
import com.bellerel.desktop.listener.k8.model.MarkedTransaction;
import com.bellerel.desktop.mode.DeviceMode;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.opcKeySetting.OpcKeySettingDto;
import com.bellerel.dto.panel.web.PanelDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.enums.CommunicationProtocolEnum;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.PLCDataTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.Toolkit;
import java.awt.Window;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JDialog;

import jssc.SerialPort;

import org.joda.time.DateTime;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The running terminal's state: plant, panel, workstation, job order, shift, employees, device mode,
 * the top frame, the language bundle, and the shared maps and queues the device listeners fill.
 * Setters of the dashboard values fire WorkstationEventType property changes.
 */
public class AppContext {

    private static final Logger logger = LoggerFactory.getLogger(AppContext.class);

    /**
     * Base name of the language bundle, resolved by ResourceBundle against the requested locale.
     */
    private static final String BUNDLE_NAME = "lang.messages";
    /** Design size of the screens; widths and heights of the real frame are scaled against it. */
    private static final int DESIGN_WIDTH = 1280;
    private static final int DESIGN_HEIGHT = 800;
    /**
     * Minimum gap in milliseconds between two shift reads while no shift is running or the cached
     * one has ended.
     */
    private static final long SHIFT_LOOKUP_INTERVAL_MS = 60000;

    /**
     * Created on the first getInstance call and never replaced.
     */
    private static AppContext instance;

    /**
     * Keyed by workstation id and filled by Main at start-up. Lookups return null for workstations
     * that were not loaded.
     */
    public static final ConcurrentHashMap<Integer, WorkStationDto2> panelWorkStationList = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsMapByWorkstation = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, List<OpcKeySettingDto>> opcKeySettingsMapByPanel = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, LinkedBlockingQueue<ResponseScrapDto>> labelListToBeReplacedMap = new ConcurrentHashMap<>();
    /**
     * A key present marks a device whose data has been handled, and a value of FALSE marks its
     * stream as switched off. This is read by isDeviceProcessed and shouldStopDynamicData.
     */
    public static final ConcurrentHashMap<Integer, Boolean> showStreamDataMap = new ConcurrentHashMap<>();
    public static final LinkedBlockingQueue<DatagramDto> iprotocolStreamData = new LinkedBlockingQueue<>();
    public static final LinkedBlockingQueue<byte[]> iiotStreamData = new LinkedBlockingQueue<>();
    public static final ConcurrentHashMap<Integer, ScreenSettings> workStationSettingMap = new ConcurrentHashMap<>();
    public static ScreenSettings panelWorkStationSettings;
    public static Boolean warningScreenActive;
    public static final ConcurrentHashMap<Integer, Map<PLCDataTypeEnum, LinkedBlockingQueue<Object>>> plcDataMapForDashboard = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, DatagramDto> ioDatagramMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, SerialPort> iotDeviceMapForSerialPort = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, MarkedTransaction> lastMarkedTransaction = new ConcurrentHashMap<>();
    public static final LinkedBlockingQueue<String> jobOrderListByMaterialCode = new LinkedBlockingQueue<>();
    public static final ConcurrentHashMap<Integer, PanelStopCause> automaticStopMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, EnergyDto> workstationEnergyMap = new ConcurrentHashMap<>();
    /** Protocols each workstation is served by, as the listeners register them. */
    private static final ConcurrentHashMap<Integer, Set<CommunicationProtocolEnum>> activeProtocols = new ConcurrentHashMap<>();

    /**
     * Fires WorkstationEventType changes with this object as the source, to the listeners added
     * through addPropertyChangeListener.
     */
    private final PropertyChangeNotifier<WorkstationEventType> notifier = new PropertyChangeNotifier<>(this);

    private ResourceBundle resourceBundle;
    /**
     * Volatile because it is written during start-up and read from listener and service threads.
     */
    private volatile boolean dbConnection;
    private MainForm mainFrame;

    private int plantId;
    private PlantDto plantDetail = new PlantDto();
    private String plantName;
    private PanelDto panelDto = new PanelDto();
    private int workstationId;
    private String workstationName;
    private String wareHouseName;

    /**
     * Created when the instance is constructed, so the first getInstance call already asks
     * JobOrderRegistry for an operation.
     */
    private JobOrderData jobOrder1 = JobOrderRegistry.getInstance().createOperation();
    private final PatConfig patSettings = new PatConfig();
    private RemoteSettings dcdSettings;
    private DeviceMode deviceMode;
    /**
     * Starts as Closed until a listener reports the machine state.
     */
    private MachineStateEnum machineState = MachineStateEnum.Closed;
    private MaintenanceStateEnum maintenanceState = MaintenanceStateEnum.NORMAL;

    /**
     * Starts as a copy-on-write list, but setEmployeeList can replace it with any list the caller
     * passes.
     */
    private List<PanelEmployeeDto> employeeList = new CopyOnWriteArrayList<>();
    private PanelEmployeeDto activeRfidEmployee;

    private ShiftInfo shiftInfo;
    private ShiftInfo oldShiftInfo;
    private long shiftStopDuration;
    /** When the shifts were last read; without a running shift they are read at most once a minute. */
    private long shiftLookupTime;

    private MaintenanceOrderDto2 selectedMaintenanceOrder;
    private int autoPLCStopTypeId;
    private Double energyUnitPrice;
    private String powerCostUnit;
    private String energyConsumptionUnit;
    private boolean globalStop;

    private AppContext() {
    }

    /**
     * Synchronized so that threads calling at the same time still share a single instance.
     */
    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }

    // --- property change events ---

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        notifier.addListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        notifier.removeListener(listener);
    }

    // --- language ---

    public void setResourceBundle(Locale locale) {
        // When the bundle is missing, the error is logged and the previous bundle, if any, stays
        // in use.
        try {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME, locale);
        } catch (MissingResourceException e) {
            logger.error("AppContext | no bundle {} for {}", BUNDLE_NAME, locale, e);
        }
    }

    /**
     * The text for key in the current language; the key itself when there is none.
     */
    public String translate(String key) {
        // A null key yields an empty string, never null.
        if (key == null) {
            return "";
        }
        // Loads the default locale's bundle on first use. If that fails, the bundle stays null and
        // each later call tries again.
        if (resourceBundle == null) {
            setResourceBundle(Locale.getDefault());
        }
        // containsKey also searches the bundle's parents. A key with no entry anywhere is returned
        // as is, so a missing translation shows its key.
        if (resourceBundle != null && resourceBundle.containsKey(key)) {
            return resourceBundle.getString(key);
        }
        return key;
    }

    /**
     * This and the next four methods are the same lookup under different names.
     */
    public String getText(String key) {
        return translate(key);
    }

    public String getString(String key) {
        return translate(key);
    }

    public String getMessage(String key) {
        return translate(key);
    }

    public String getLabel(String key) {
        return translate(key);
    }

    public String getLocalizedText(String key) {
        return translate(key);
    }

    // --- connection and frame ---

    public boolean isDbConnection() {
        return dbConnection;
    }

    public void setDbConnection(boolean dbConnection) {
        this.dbConnection = dbConnection;
    }

    public MainForm getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(MainForm mainFrame) {
        this.mainFrame = mainFrame;
    }

    public int getWidthNew() {
        // Uses the frame's size once it has one, otherwise the screen size. A 1920-wide frame
        // against the 1280 design width gives a factor of 1.5.
        return mainFrame != null && mainFrame.getWidth() > 0 ? mainFrame.getWidth() : Toolkit.getDefaultToolkit().getScreenSize().width;
    }

    public int getHeightNew() {
        return mainFrame != null && mainFrame.getHeight() > 0 ? mainFrame.getHeight() : Toolkit.getDefaultToolkit().getScreenSize().height;
    }

    public int getWidthOld() {
        return DESIGN_WIDTH;
    }

    public int getHeightOld() {
        return DESIGN_HEIGHT;
    }

    /**
     * Refreshes the screen the top frame shows.
     */
    public void refreshPanel() {
        // Does nothing before Main registers the frame.
        if (mainFrame != null) {
            mainFrame.refreshCurrentPanel();
        }
    }

    public void onDialogClosed() {
        refreshPanel();
    }

    /**
     * True while a card-reading dialog is showing, so a scanned card goes to it.
     */
    public boolean isRfidDialogOpen() {
        for (Window window : Window.getWindows()) {
            // A dialog counts only if it is showing and its class simple name contains rfid in any
            // case, as in RFIDDialog.
            if (window instanceof JDialog && window.isShowing() && window.getClass().getSimpleName().toLowerCase().contains("rfid")) {
                return true;
            }
        }
        return false;
    }

    // --- plant, panel, workstation ---

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public PlantDto getPlantDetail() {
        return plantDetail;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public PanelDto getPanelDto() {
        return panelDto;
    }

    public void setPanelDto(PanelDto panelDto) {
        this.panelDto = panelDto;
    }

    public int getPanelId() {
        // A panel without an id yields 0.
        return panelDto.getPanelId() == null ? 0 : panelDto.getPanelId();
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    /** The panel's own workstation entry, or null before it is loaded. */
    public WorkStationDto2 getPanelWorkStation() {
        return panelWorkStationList.get(workstationId);
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        // The old value is kept before the assignment so the event carries both names.
        String old = this.workstationName;
        this.workstationName = workstationName;
        notifier.fireEvent(WorkstationEventType.WORKSTATION_NAME, old, workstationName);
    }

    public int getWorkCenterId() {
        WorkStationDto2 ws = getPanelWorkStation();
        // 0 when the workstation is not loaded or has no work center. The warehouse getter below
        // works the same way.
        return ws == null || ws.getWorkCenterId() == null ? 0 : ws.getWorkCenterId();
    }

    public int getWareHouseId() {
        WorkStationDto2 ws = getPanelWorkStation();
        return ws == null || ws.getOutputWarehouseId() == null ? 0 : ws.getOutputWarehouseId();
    }

    public String getWareHouseName() {
        // Never returns null, so a screen can show it directly.
        return wareHouseName == null ? "" : wareHouseName;
    }

    public void setWareHouseName(String wareHouseName) {
        String old = this.wareHouseName;
        this.wareHouseName = wareHouseName;
        notifier.fireEvent(WorkstationEventType.WAREHOUSE_NAME, old, wareHouseName);
    }

    public static ConcurrentHashMap<Integer, ScreenSettings> getWorkStationSettingMap() {
        return workStationSettingMap;
    }

    public static ScreenSettings getPanelWorkStationSettings() {
        return panelWorkStationSettings;
    }

    public void setWorkingTime(boolean workingTime) {
        // Ignored until the workstation is loaded.
        WorkStationDto2 ws = getPanelWorkStation();
        if (ws != null) {
            ws.setWorkingTime(workingTime);
        }
    }

    public boolean isAutomaticStop() {
        WorkStationDto2 ws = getPanelWorkStation();
        return ws != null && ws.isAutomaticStop();
    }

    public boolean isEndJobStarted() {
        WorkStationDto2 ws = getPanelWorkStation();
        return ws != null && ws.isEndJobStarted();
    }

    /**
     * Puts the job order's workstation into the given state.
     */
    public void updateJobOrderState(JobOrderData jobOrder, WorkStationStateEnum state, String reason) {
        // Uses the workstation of the job order's operation detail, falling back to this
        // terminal's id when the detail or its workstation is missing.
        Integer wsId = jobOrder.getJobOrderOperationDetailDto() != null && jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null
                ? jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() : Integer.valueOf(workstationId);
        logger.info("AppContext | updateJobOrderState | jobOrder {} workstation {} state {} ({})", jobOrder.getJobOrderId(), wsId, state, reason);
        // A detail whose workstation carries a null id leaves nothing to update.
        WorkStationDto2 ws = wsId == null ? null : panelWorkStationList.get(wsId);
        if (ws != null) {
            // Changes the shared workstation object in place, with no property change event from
            // here.
            ws.setWorkstationState(state);
        }
    }

    // --- job orders ---

    public JobOrderData getJobOrder1() {
        return jobOrder1;
    }

    public void setJobOrder1(JobOrderData jobOrder1) {
        this.jobOrder1 = jobOrder1;
    }

    public PatConfig getPatSettings() {
        return patSettings;
    }

    /**
     * The I/O card settings of the remote properties, read on first use.
     */
    public synchronized RemoteSettings getDcdSettings() {
        // Built on the first call and then kept. The workstation id is taken at that moment, so
        // calling this before init gives 0.
        if (dcdSettings == null) {
            dcdSettings = new RemoteSettings();
            dcdSettings.loadRemoteSettings();
            dcdSettings.setWorkstationId(workstationId);
        }
        return dcdSettings;
    }

    private String getRemoteSetting(String key, String defaultValue) {
        // Reads the remote properties on every call, so a changed value applies to the next call
        // without a restart.
        return AppSettings.getInstance().getRemoteProperty().getProperty(key, defaultValue);
    }

    public boolean isContinuePerformanceOfLastJob() {
        // parseBoolean gives true only for the text true in any case; any other value, or none, is
        // false.
        return Boolean.parseBoolean(getRemoteSetting("settings.continuePerformanceOfLastJob", "false"));
    }

    public String getAutomaticStopCauseName1() {
        return getRemoteSetting("settings.automaticStopCauseName1", "");
    }

    public String getAutomaticStopCauseName2() {
        return getRemoteSetting("settings.automaticStopCauseName2", "");
    }

    public String getAutomaticStopCauseName3() {
        return getRemoteSetting("settings.automaticStopCauseName3", "");
    }

    public String getAutomaticStopCauseName4() {
        return getRemoteSetting("settings.automaticStopCauseName4", "");
    }

    public String getUnknownStopCauseName() {
        return getRemoteSetting("settings.unknownStopCauseName", "");
    }

    /** Suffix appended to a PLC stop code to form the stop cause number. */
    public String getPlcStopCauseTypeNo() {
        return getRemoteSetting("settings.plcStopCauseTypeNo", "");
    }

    public int getAutoPLCStopTypeId() {
        return autoPLCStopTypeId;
    }

    public void setAutoPLCStopTypeId(int autoPLCStopTypeId) {
        this.autoPLCStopTypeId = autoPLCStopTypeId;
    }

    /** Where the terminal stands, for messages and logs. */
    public String getLogInfo() {
        ShiftInfo shift = getShiftInfo();
        // Reads like Press 3 / 1520 / Night, with 0 when there is no job order and an empty shift
        // part without a shift. The call may trigger a shift read.
        return getWorkstationName() + " / " + (jobOrder1 != null ? jobOrder1.getJobOrderId() : 0) + " / " + (shift != null ? shift.getName() : "");
    }

    /** The maintenance order chosen in the maintenance list, shown by the details form. */
    public MaintenanceOrderDto2 getSelectedMaintenanceOrder() {
        return selectedMaintenanceOrder;
    }

    public void setSelectedMaintenanceOrder(MaintenanceOrderDto2 selectedMaintenanceOrder) {
        this.selectedMaintenanceOrder = selectedMaintenanceOrder;
    }

    // --- device mode ---

    public DeviceMode getDeviceMode() {
        return deviceMode;
    }

    public void setDeviceMode(DeviceMode deviceMode) {
        this.deviceMode = deviceMode;
    }

    /**
     * Employees count on their own HSC channels (one job order per employee).
     */
    public boolean isManuelCountingMode() {
        // Read from the settings on each call, not cached.
        return Boolean.parseBoolean(AppSettings.getInstance().getProperty("manuel.counting.mode", "false"));
    }

    public boolean isPureManuelMode() {
        // False while no device mode has been set.
        return deviceMode == DeviceMode.MANUEL;
    }

    public boolean isMultipleSourceMode() {
        return deviceMode == DeviceMode.MULTIPLE;
    }

    public boolean isSourceIIotDevices() {
        String device = AppSettings.getInstance().getDevice();
        // The device setting matches either the single or the multiple IIoT source.
        return AppSettings.DEVICE_SOURCE_IIOT.equals(device) || AppSettings.DEVICE_SOURCE_MULTIPLE_IIOT.equals(device);
    }

    private CommunicationProtocolEnum getIotComSrc(int deviceId) {
        WorkStationDto2 ws = panelWorkStationList.get(deviceId);
        return ws == null ? null : ws.getIotComSrc();
    }

    public boolean isIIotDevice(int deviceId) {
        CommunicationProtocolEnum src = getIotComSrc(deviceId);
        // True either by the workstation's stored source (serial, legacy serial, TCP) or by a
        // serial or TCP listener registered at run time.
        return src == CommunicationProtocolEnum.SERIAL || src == CommunicationProtocolEnum.SERIAL_LEGACY || src == CommunicationProtocolEnum.TCP
                || usesProtocol(deviceId, CommunicationProtocolEnum.SERIAL) || usesProtocol(deviceId, CommunicationProtocolEnum.TCP);
    }

    public boolean isMqttDevice(int deviceId) {
        WorkStationDto2 ws = panelWorkStationList.get(deviceId);
        // Boolean.TRUE.equals treats a null flag as inactive. A device counts when its flag is on
        // or its stored source is MQTT; Modbus below is handled the same way.
        return ws != null && (Boolean.TRUE.equals(ws.getMqttActive()) || ws.getIotComSrc() == CommunicationProtocolEnum.MQTT);
    }

    public boolean isModbusDevice(int deviceId) {
        WorkStationDto2 ws = panelWorkStationList.get(deviceId);
        return ws != null && (Boolean.TRUE.equals(ws.getModbusActive()) || ws.getIotComSrc() == CommunicationProtocolEnum.MODBUS);
    }

    /** The workstation sends its counts from a device (not entered by hand). */
    public boolean isSourceDevice(int deviceId) {
        CommunicationProtocolEnum src = getIotComSrc(deviceId);
        // A workstation stored as MANUEL, or not loaded, still counts as a device source once any
        // protocol has been registered for it.
        return (src != null && src != CommunicationProtocolEnum.MANUEL) || activeProtocols.containsKey(deviceId);
    }

    /** Counts go through ProtocolDataProcessService rather than the legacy serial listener. */
    public boolean isProtocolDataProcessService() {
        return !AppSettings.getInstance().isIotDeviceVersionLegacy();
    }

    /** The device's first datagram has been processed. */
    public boolean isDeviceProcessed(int deviceId) {
        return showStreamDataMap.containsKey(deviceId);
    }

    /** The stream of the device was switched off. */
    public boolean shouldStopDynamicData(int deviceId) {
        return Boolean.FALSE.equals(showStreamDataMap.get(deviceId));
    }

    public static void addActiveProtocol(int workstationId, CommunicationProtocolEnum protocol) {
        // The set is created on the first registration. Registering the same protocol again
        // changes nothing.
        activeProtocols.computeIfAbsent(workstationId, k -> ConcurrentHashMap.newKeySet()).add(protocol);
    }

    public static void setCommunicationProtocol(int workstationId, CommunicationProtocolEnum protocol) {
        // Adds rather than replaces, so protocols registered earlier stay active.
        addActiveProtocol(workstationId, protocol);
    }

    public boolean usesProtocol(int workstationId, CommunicationProtocolEnum protocol) {
        Set<CommunicationProtocolEnum> protocols = activeProtocols.get(workstationId);
        // False for a workstation with no registered protocols.
        return protocols != null && protocols.contains(protocol);
    }

    // --- machine ---

    public MachineStateEnum getMachineState() {
        return machineState;
    }

    public void setMachineState(MachineStateEnum machineState) {
        MachineStateEnum old = this.machineState;
        this.machineState = machineState;
        // Fires MACHINE_STATE with the previous and new state; the maintenance setter below does
        // the same with its own event.
        notifier.fireEvent(WorkstationEventType.MACHINE_STATE, old, machineState);
    }

    public MaintenanceStateEnum getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(MaintenanceStateEnum maintenanceState) {
        MaintenanceStateEnum old = this.maintenanceState;
        this.maintenanceState = maintenanceState;
        notifier.fireEvent(WorkstationEventType.MAINTENANCE_STATE, old, maintenanceState);
    }

    public boolean isGlobalStop() {
        return globalStop;
    }

    // --- employees ---

    public List<PanelEmployeeDto> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<PanelEmployeeDto> employeeList) {
        // The list is replaced before the job order republishes its state, so listeners already
        // read the new employees.
        this.employeeList = employeeList;
        // the dashboard lists the employees when job order 1 publishes its production state
        if (jobOrder1 != null) {
            // Setting the same production state again fires the job order's change without
            // altering the state itself.
            jobOrder1.setProductionState(jobOrder1.getProductionState());
        }
    }

    public PanelEmployeeDto getActiveRfidEmployee() {
        return activeRfidEmployee;
    }

    public void setActiveRfidEmployee(PanelEmployeeDto activeRfidEmployee) {
        this.activeRfidEmployee = activeRfidEmployee;
    }

    public PanelEmployeeDto getEmployeeByHsc(HSCEnum hscChannel) {
        // Returns the first employee on that channel, or null when none matches or the channel is
        // null.
        return employeeList.stream().filter(e -> hscChannel != null && hscChannel.equals(e.getHscChannel())).findFirst().orElse(null);
    }

    /**
     * The employee the screens act for: in manual counting mode the employee who scanned the card,
     * otherwise none (the job order's workers).
     */
    public PanelEmployeeDto getCurrentModeEmployee() {
        return isManuelCountingMode() ? activeRfidEmployee : null;
    }

    public JobOrderData getCurrentModeEmployeeJobOrder() {
        PanelEmployeeDto employee = getCurrentModeEmployee();
        // Falls back to job order 1 when there is no card employee, the employee has no operation
        // id above 0, or the registry does not hold that operation.
        if (employee != null && employee.getJobOrderOperationId() > 0) {
            JobOrderData jobOrder = JobOrderRegistry.getInstance().getOperationById(employee.getJobOrderOperationId());
            if (jobOrder != null) {
                return jobOrder;
            }
        }
        return jobOrder1;
    }

    public int getCurrentWorkstationId() {
        JobOrderData jobOrder = getCurrentModeEmployeeJobOrder();
        // Each link of the chain may be null. If any is, the terminal's configured workstation id
        // is used.
        if (jobOrder != null && jobOrder.getJobOrderOperationDetailDto() != null && jobOrder.getJobOrderOperationDetailDto().getWorkStation() != null
                && jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() != null) {
            return jobOrder.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
        }
        return workstationId;
    }

    // --- shift ---

    /**
     * The shift running now, from the plant's shifts; a change of shift keeps the previous one
     * as the old shift and restarts the shift stop duration.
     */
    public synchronized ShiftInfo getShiftInfo() {
        DateTime now = DateTime.now();
        // While the cached shift is still running, it is returned with no database access. A new
        // read happens only when there is no shift, or it has ended, and at least 60 s have passed
        // since the last read.
        if ((shiftInfo == null || shiftInfo.getShiftEndDate() == null || !now.isBefore(shiftInfo.getShiftEndDate()))
                && now.getMillis() - shiftLookupTime >= SHIFT_LOOKUP_INTERVAL_MS) {
            shiftLookupTime = now.getMillis();
            ShiftInfo current = findCurrentShift(now);
            if (current != null) {
                // Only a change from one shift to the next keeps the old shift and resets the stop
                // duration, firing SHIFT_STOP_DURATION. The first shift found after start-up does
                // not reset it.
                if (shiftInfo != null) {
                    oldShiftInfo = shiftInfo;
                    setShiftStopDuration(0);
                }
                shiftInfo = current;
            } else if (shiftInfo != null && shiftInfo.getShiftEndDate() != null && !now.isBefore(shiftInfo.getShiftEndDate())) {
                oldShiftInfo = shiftInfo;
                shiftInfo = null;
                setShiftStopDuration(0);
            }
        }
        return shiftInfo;
    }

    private ShiftInfo findCurrentShift(DateTime now) {
        // Shifts are checked in the order ShiftDao returns them, and the first one containing now
        // wins when shifts overlap.
        for (ShiftInfo shift : ShiftDao.getInstance().getAllShifts()) {
            // Shifts without both times are skipped.
            if (shift.getStartTime() == null || shift.getEndTime() == null) {
                continue;
            }
            // The times are parsed as ISO local times, such as 06:00, and placed on today's date.
            DateTime start = now.withTime(LocalTime.parse(shift.getStartTime()));
            DateTime end = now.withTime(LocalTime.parse(shift.getEndTime()));
            // For a shift from 22:00 to 06:00 at 02:00, the start moves back a day, giving
            // yesterday 22:00 to today 06:00. At 23:00 the end moves forward a day, giving today
            // 22:00 to tomorrow 06:00.
            if (!end.isAfter(start)) {
                // over midnight
                if (now.isBefore(end)) {
                    start = start.minusDays(1);
                } else {
                    end = end.plusDays(1);
                }
            }
            // The start is inclusive and the end exclusive, so at 06:00 the night shift above no
            // longer matches.
            if (!now.isBefore(start) && now.isBefore(end)) {
                // The dates are set on a new ShiftInfo built from the stored shift.
                ShiftInfo current = new ShiftInfo(shift);
                current.setShiftStartDate(start);
                current.setShiftEndDate(end);
                return current;
            }
        }
        return null;
    }

    public ShiftInfo getOldShiftInfo() {
        return oldShiftInfo;
    }

    public int getShiftId() {
        ShiftInfo shift = getShiftInfo();
        // 0 when no shift is running.
        return shift == null ? 0 : shift.getShiftId();
    }

    /** Epoch milliseconds; 0 without a shift. */
    public long getShiftStartDate() {
        ShiftInfo shift = getShiftInfo();
        return shift == null || shift.getShiftStartDate() == null ? 0 : shift.getShiftStartDate().getMillis();
    }

    /** Epoch milliseconds; 0 without a shift. */
    public long getShiftEndDate() {
        ShiftInfo shift = getShiftInfo();
        return shift == null || shift.getShiftEndDate() == null ? 0 : shift.getShiftEndDate().getMillis();
    }

    /** Milliseconds stopped in this shift. */
    public long getShiftStopDuration() {
        return shiftStopDuration;
    }

    public void setShiftStopDuration(long shiftStopDuration) {
        // Fires SHIFT_STOP_DURATION with the old and new milliseconds, including the resets to 0
        // in getShiftInfo.
        long old = this.shiftStopDuration;
        this.shiftStopDuration = shiftStopDuration;
        notifier.fireEvent(WorkstationEventType.SHIFT_STOP_DURATION, old, shiftStopDuration);
    }

    // --- energy ---

    public Double getEnergyUnitPrice() {
        return energyUnitPrice;
    }

    public void setEnergyUnitPrice(Double energyUnitPrice) {
        this.energyUnitPrice = energyUnitPrice;
    }

    public String getPowerCostUnit() {
        return powerCostUnit;
    }

    public void setPowerCostUnit(String powerCostUnit) {
        this.powerCostUnit = powerCostUnit;
    }

    public String getEnergyConsumptionUnit() {
        return energyConsumptionUnit;
    }

    public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
        this.energyConsumptionUnit = energyConsumptionUnit;
    }
}
