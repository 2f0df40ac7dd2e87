/*
 * Keeps the live state of one job order operation on a panel: its ids, planned and produced cycle
 * counts, the stocks it produces, consumes and uses as auxiliaries, its durations, its production
 * and machine state, and its alert flags. Most display-facing setters push their new value through
 * the shared PropertyChangeNotifier by way of fireEvent. The main path is
 * updateProducedCycleQuantity and its per-stock variant. Each one clamps and may cap the incoming
 * count, recomputes the produced and consumed stock quantities, moves consumption across
 * workstation components, updates the working employees and fires PRODUCED_CYCLE. It may then open
 * component dialogs on a new thread. resetJobValues returns every value to the no-job state, and
 * isLoaded depends only on jobOrderOperationId being positive, so that id gates employee lookups,
 * dialogs and the JOB_CLEARED event.
 */
package com.bellerel.desktop.config2;

import com.bellerel.constaints.DassConstants;
import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.dialog.ComponentDialogLauncher;
import com.bellerel.desktop.dto2.StopDuration;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.event.JobOrderEvent;
import com.bellerel.desktop.listener.IoDeviceRegistry;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.WarningFlasherDialog;
import com.bellerel.desktop.service.PanelNotificationService;
import com.bellerel.desktop.webservice.ProductOrderService;
import com.bellerel.domain.JobSch;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.prodorder.ResponseProductOrderDetailDto;
import com.bellerel.dto.scrap.ResponseScrapDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.HSCEnum;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.JobOrderStatusEnum;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.enums.WorkStationComponentStatusEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.notification.AlertMessageTypeEnum;

import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor is package-private, so instances are built inside this package and handed the
 * notifier that every fireEvent call goes through. All mutable job state lives in the fields
 * below, and resetJobValues is the single place that sets them back to their no-job values.
 */
public class JobOrderData {

    /**
     * Static and shared by every instance; getLogger hands it out, so log lines from other classes
     * can appear under this class name.
     */
    private static final Logger logger = LoggerFactory.getLogger(JobOrderData.class);
    /**
     * Volatile because other threads read it. Writes go through the synchronized
     * setProductionState, which also keeps productionPreviousState and lastProductionStartTime
     * consistent with it.
     */
    private volatile WorkStationStateEnum productionState = WorkStationStateEnum.WAITING_FOR_JOB;
    /**
     * Only setProductionState moves the old state here, and it does so only when the state really
     * changes; the public setter can also overwrite it directly.
     */
    private volatile WorkStationStateEnum productionPreviousState = WorkStationStateEnum.WAITING_FOR_JOB;
    /**
     * A local cache. getMachineState replaces it with the machine state of this job's workstation
     * entry in AppContext.panelWorkStationList whenever that entry has one.
     */
    private volatile MachineStateEnum machineState = MachineStateEnum.Closed;
    private volatile MachineStateEnum machinePrevState = MachineStateEnum.Closed;
    // Alerts without a specific object association
    private final ConcurrentHashMap<AlertMessageTypeEnum, Boolean> globalAlertFlags = new ConcurrentHashMap<>();

    // Object-specific alerts: objectId -> Map<AlertMessageTypeEnum, Boolean>
    private final ConcurrentHashMap<Integer, ConcurrentHashMap<AlertMessageTypeEnum, Boolean>> objectAlertFlags = new ConcurrentHashMap<>();

    /**
     * Starts at 2 * 60 * 1000 = 120000, the same starting value as maxSingleStandbyDuration;
     * resetJobValues does not touch it, so it carries over from one job to the next.
     */
    private long totalCycleDuration = 2 * 60 * 1000;
    /**
     * Its setter fires SINGLE_CYCLE_TIME on each call, and republishState re-sends the stored
     * value.
     */
    private long singleCycleDuration = 0;
    private long maxSingleStandbyDuration = 2 * 60 * 1000;
    private long expectedSetupDuration = 0;
    private String prodOrderRefId;
    private int prodOrderId = 0;
    private int jobOrderId = 0;
    /**
     * Volatile because isLoaded, getMyWorkingEmployees and fireEvent read it, and the dialog
     * threads started by the update methods call isLoaded. A value of 0 means no job is loaded.
     */
    private volatile int jobOrderOperationId = 0;
    private int stockToUseIdFirst = 0;
    private int stockToProduceIdFirst = 0;
    /**
     * Zero means no plan. updateStockQuantities then treats the divisor as 1, or sets use
     * quantities to 0 when there is no rate, and the employee update and pause flag are skipped.
     */
    private int plannedCycleQuantity = 0;
    /**
     * The last accepted cycle count. updateProducedCycleQuantity derives its increment from this
     * field, setInitialQuantity pre-sets it, and setProducedCycleQuantity writes it with no side
     * effects.
     */
    private int producedCycleQuantity = 0;
    /**
     * Grows by each increment while the job or the machine is in a setup state, including negative
     * increments, and is zeroed by resetJobValues.
     */
    private int setupCycleQuantity = 0;

    /**
     * Used in the log lines and as the key into AppContext.panelWorkStationList when
     * updateStockQuantities decides whether a produce stock quantity may be overwritten.
     */
    private int deviceId = 0;
    private int scrapCycleQuantity = 0;
    private int scrapHSC3CycleQuantity = 0;
    private int scrapHSC2CycleQuantity = 0;
    private int reworkCycleQuantity = 0;
    private int reworkHSC3CycleQuantity = 0;
    private int reworkHSC2CycleQuantity = 0;
    /**
     * Scrap records read by checkAndNotifyWastage, which groups their quantities by scrap cause
     * id; the setter replaces the whole list.
     */
    private CopyOnWriteArrayList<ResponseScrapDto> wastageList = new CopyOnWriteArrayList<>();

    private String stockToProduceIdList = "";

    private String stockToUseIdList = "";
    private String stockToProduceName = "";
    private String stockToUseName = "";
    private JobOrderStatusEnum jobOrderStatus;
    private int operatorEnteredProductionQuantity = 0;
    /**
     * Stamped whenever counts rise and on scrap, rework, machine state changes and some stops. The
     * update methods and republishState also stamp it once if it is still null.
     */
    private Date lastEventChangeTime;

    /**
     * The three stock lists are CopyOnWriteArrayList, so the dialog thread and the updaters
     * iterate over snapshots. resetJobValues replaces non-empty lists rather than clearing them.
     */
    private CopyOnWriteArrayList<JobOrderStockState> stockToUseList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<JobOrderStockState> stockAuxList = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<JobOrderStockState> stockToProduceList = new CopyOnWriteArrayList<>();

    private JobOrderPositionStatusEnum positionStatus = JobOrderPositionStatusEnum.STANDARD;
    private ProductionTypeEnum productionType = ProductionTypeEnum.STANDARD;
    private Date jobStartTime;
    private Date plannedStartTime;
    private Date plannedFinishTime;
    /**
     * Supplies equipment capacity, the workstation id and the order conversion ratio.
     * getEquipmentCapacity reads it without checking for null, so it must be set before a count
     * update reaches a non-empty produce list.
     */
    private JobOrderOperationDto jobOrderOperationDetailDto;
    /**
     * Loaded lazily by getProductionOrderDetailDto from the production order id; resetJobValues
     * sets it to null so the next job loads its own.
     */
    private ResponseProductOrderDetailDto productionOrderDetailDto;
    private long jobOrderStopDuration = 0;
    private long plannedDuration = 0;
    private long plannedTotalCycleDuration = 0;

    private long jobOrderCurrentDuration = 0;
    /**
     * Starts at 1 and resetJobValues puts it back to 1; its setter fires JOB_ORDER_ON_SCHEDULE.
     */
    private double jobOnSchedule = 1;
    private double singleCycleTimeSpeed;
    /**
     * Defaults to true while employeeWorkingTimeAcquired defaults to false, but resetJobValues
     * sets both to true.
     */
    private boolean networkingTimeAcquired = true;
    private boolean employeeWorkingTimeAcquired = false;
    private String batch;
    private String barcode;
    private boolean loadFromPLC;

    private List<WorkStationDto2> childWorkstationList = new ArrayList<>();
    private List<WorkStationDto2> parentWorkstationList = new ArrayList<>();

    /**
     * Final, so listeners registered through addPropertyChangeListener stay attached across job
     * resets.
     */
    private final PropertyChangeNotifier pcs;

    /**
     * Takes scrap and rework when there are no working employees and no current mode employee.
     * republishState reads its good quantity and on-schedule value, and resetJobValues replaces it
     * with a fresh instance.
     */
    private PanelEmployeeDto dummyEmployee = new PanelEmployeeDto();

    private int machine2CycleQuantity;
    private List<JobOrderOperationDto> childJobOperations;
    /**
     * A plain HashMap that resetJobValues replaces with a new one instead of clearing.
     */
    private Map<Integer, String> myCompProviderJobWorkstationMap = new HashMap<>();

    /**
     * The provider and demander maps are final, so resetJobValues clears them in place and every
     * holder of the reference sees them empty.
     */
    private final ConcurrentMap<Integer, JobSch> componentProviderJobMap = new ConcurrentHashMap<>();
    private final ConcurrentMap<Integer, JobSch> materialDemanderJobMap = new ConcurrentHashMap<>();
    private Set<Integer> firstLevelChildWsSet = new HashSet<>();
    private Set<Integer> firstLevelParentWsSet = new HashSet<>();
    private long plannedStopDuration;
    private String referenceId = "";
    private StopDuration currentStopDto;

    private StopDuration lastStopDto;
    private long setupDuration;
    /**
     * The constructor and resetHscMap put a 0 under every HSCEnum constant, so all keys are
     * present until someone writes through setHscValue or getHscMap.
     */
    private final ConcurrentHashMap<HSCEnum, Integer> hscMap = new ConcurrentHashMap<>();
    private double wastageRate = 0;
    private String costCurrency;
    private double stopCostRate;
    private String operationName = "";
    private String operationTaskCode;

    /**
     * When this map is non-empty, updateStockQuantities with addedQuantity 0 takes each produce
     * stock's cycle count from here and uses 0 for a stock that has no entry.
     * updateProducedCycleQuantityByStock writes one entry per call.
     */
    private ConcurrentHashMap<Integer, Integer> producedCycleQuantityMapForCombine = new ConcurrentHashMap<>(); // key: stockId, value: produced cycle quantity

    /**
     * Null until the first positive increment or the first switch into PRODUCTION; after that it
     * is the epoch-millisecond time that lastCycleTime is measured from.
     */
    private Long lastProductionStartTime;
    /**
     * The milliseconds between two positive count increments. Example: stamps at 1000 and 4500
     * give 3500.
     */
    private long lastCycleTime;
    private long avgCycleTime;
    /**
     * These signal times start at the instance's construction time in epoch milliseconds and are
     * only stored and returned here.
     */
    private long lastInput1StopSignalTime = new Date().getTime();
    private long lastInput2StopSignalTime = new Date().getTime();
    private long lastInput4StopSignalTime = new Date().getTime();
    private long lastInput6StopSignalTime = new Date().getTime();
    private long lastInput7MalfunctionSignalTime = new Date().getTime();
    private long lastPLC2StopSignalTime = new Date().getTime();
    /**
     * updateProducedCycleQuantity recomputes this on every call as plannedCycleQuantity > 0 and
     * produced >= planned; sendExceededPlannedQuantityEmail requires it to be true.
     */
    private boolean pauseProduction = false;
    private boolean masterPermission = false;
    private double endJobQuantityLimit;
    private Integer commonCodeCurrentNumber;
    private String commonCodeStartupCode;
    private long maintenanceStopDuration;
    private long indirectStopDuration;
    private boolean initialInputsSaved = true;
    /**
     * Boolean with three states. Both null and false allow the planned-quantity warning. It
     * becomes true once the warning is queued and returns to null on reset, so the warning appears
     * at most once per job.
     */
    private Boolean plannedQuantityWarningShown;

    /**
     * Filling hscMap here means getHscValue returns 0 for every constant before any value has been
     * set.
     */
    JobOrderData(PropertyChangeNotifier pcs) {
        this.pcs = pcs;
        resetHscMap();
    }

    /**
     * Uses put rather than clear so that every key stays present with the value 0.
     */
    public void resetHscMap() {
        for (HSCEnum hscEnum : HSCEnum.values()) {
            hscMap.put(hscEnum, 0);
        }
    }

    /**
     * Returns 0 for a key missing from the map, for example one taken out through the map exposed
     * by getHscMap.
     */
    public int getHscValue(HSCEnum hscEnum) {
        Integer val = hscMap.get(hscEnum);
        return val == null ? 0 : val;
    }

    public void setHscValue(HSCEnum key, int value) {
        hscMap.put(key, value);
    }

    public PanelEmployeeDto getDummyEmployee() {
        return dummyEmployee;
    }

    /**
     * Clears the job in a fixed order. Registry and employee cleanup run first, while the
     * operation id is still set. Then the id is zeroed, quantities are rerun, fields, lists and
     * maps are reset, and alerts are cleared. JOB_CLEARED fires last.
     */
    public void resetJobValues() {

        logger.info("JobOrderData initValues deviceId {}", deviceId);
        try {

            // This must run before setJobOrderOperationId(0). getMyWorkingEmployees filters on the
            // current id and returns an empty list once the id is 0.
            if (getJobOrderOperationId() != 0) {
                JobOrderRegistry.getInstance().removeById(getJobOrderOperationId());
                // In manual counting mode only this job's employees have their quantities cleaned;
                // otherwise every employee in the application list is cleaned.
                List<PanelEmployeeDto> employeeDtoList = AppContext.getInstance().isManuelCountingMode() ? getMyWorkingEmployees() : AppContext.getInstance().getEmployeeList();
                if (!DesktopUtils.isListEmpty(employeeDtoList))
                    employeeDtoList.forEach(PanelEmployeeDto::cleanQuantities);
            }
            setMyCompProviderJobWorkstationMap(new HashMap<>());
            setChildJobOperations(null);
            setProdOrderId(0);

            setJobOrderOperationId(0);
            setPlannedCycleQuantity(0);
            setMachine2CycleQuantity(0);
            // Runs while the old stock lists, the combine map and the detail DTO are still in
            // place, so stock quantities are recomputed from zero. Because the id is already 0, no
            // employee is touched and JOB_CLEARED fires from inside.
            updateProducedCycleQuantity(0, 0);
            // Cleared after the recount above, which still reads this map when it is non-empty.
            producedCycleQuantityMapForCombine.clear();
            setStockToProduceIdFirst(0);
            setStockToUseIdFirst(0);
            setStockToProduceIdList("");
            setStockToUseIdList("");
            setStockToProduceName("");
            setOperationTaskCode("");
            setOperationName("");
            setStockToUseName("");
            setJobOnSchedule(1);
            setJobOrderId(0);
            // Goes through the plain setter, so unlike the job and operation ids this fires no
            // event.
            setProdOrderRefId("");
            setJobOrderCurrentDuration(0);
            setSetupDuration(0);
            setSetupCycleQuantity(0);
            setPlannedDuration(0);
            setPlannedTotalCycleDuration(0);
            setNetworkingTimeAcquired(true);
            setEmployeeWorkingTimeAcquired(true);
            setWastageRate(0.0);
            setCostCurrency(null);
            setStopCostRate(0.0);
            setLoadFromPLC(false);
            setLastEventChangeTime(new Date());

            setPositionStatus(JobOrderPositionStatusEnum.STANDARD);
            setProductionType(ProductionTypeEnum.STANDARD);
            // Each list is replaced only when it holds items, so an already empty list keeps its
            // identity and fires no list event.
            if (!getStockToUseList().isEmpty()) {
                setStockToUseList(new CopyOnWriteArrayList<>());
            }
            if (!getStockAuxList().isEmpty()) {
                setStockAuxList(new CopyOnWriteArrayList<>());
            }
            if (!getStockToProduceList().isEmpty()) {
                setStockToProduceList(new CopyOnWriteArrayList<>());
            }

            setJobStartTime(null);

            setExpectedSetupDuration(0);
            setReferenceId("");
            setPlannedStartTime(null);
            setPlannedFinishTime(null);
            setJobOrderOperationDetailDto(null);
            setProductionOrderDetailDto(null);


            setScrapCycleQuantity(0);
            setReworkCycleQuantity(0);
            setScrapHSC3CycleQuantity(0);
            setReworkHSC3CycleQuantity(0);
            setScrapHSC2CycleQuantity(0);
            setReworkHSC2CycleQuantity(0);
            setJobOrderStopDuration(0);
            setBatch("");
            setBarcode("");

            // New lists rather than clear(), so any caller still holding the old list keeps its
            // old contents.
            setChildWorkstationList(new ArrayList<>());
            setParentWorkstationList(new ArrayList<>());


            componentProviderJobMap.clear();
            materialDemanderJobMap.clear();

            firstLevelChildWsSet.clear();
            firstLevelParentWsSet.clear();
            // Cleans the old dummy employee and fires a good quantity of 0 before the dummy is
            // replaced below.
            resetEmployeeQuantities();

            setSetupCycleQuantity(0);
            setPlannedStopDuration(0);
            setProductionState(WorkStationStateEnum.WAITING_FOR_JOB);
            dummyEmployee = new PanelEmployeeDto();
            // Fires EMPLOYEE_JOB_ON_SCHEDULE with 1. No field stores this value.
            setEmployeeOnSchedule(1);
            resetHscMap();
            pauseProduction = false;
            masterPermission = false;
            endJobQuantityLimit = 0;
            setMaintenanceStopDuration(0);
            setIndirectStopDuration(0);
            initialInputsSaved = true;
            // Null re-arms the planned-quantity warning for the next job.
            plannedQuantityWarningShown = null;

            avgCycleTime = 0;
            // Clearing both alert stores lets the next job send the same notifications again.
            clearAllAlerts();
            clearAllObjectAlerts();
            notifyJobCleared();
        } catch (Exception e) {
            logger.error("Error occurred to reset job values", e);
        }
    }

    public boolean isLoadFromPLC() {
        return loadFromPLC;
    }

    public void setLoadFromPLC(boolean loadFromPLC) {
        this.loadFromPLC = loadFromPLC;
    }

    public int getSetupCycleQuantity() {
        return setupCycleQuantity;
    }

    public void setSetupCycleQuantity(int setupCycleQuantity) {

        this.setupCycleQuantity = setupCycleQuantity;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
        // Fires PWO with a null old value, so listeners receive the same event even when the
        // reference id has not changed.
        fireEvent(JobOrderEvent.PWO, null, referenceId);
    }

    public ConcurrentMap<Integer, JobSch> getComponentProviderJobMap() {
        return componentProviderJobMap;
    }

    public ConcurrentMap<Integer, JobSch> getMaterialDemanderJobMap() {
        return materialDemanderJobMap;
    }

    public Set<Integer> getFirstLevelChildWsSet() {
        return firstLevelChildWsSet;
    }

    public void setFirstLevelChildWsSet(Set<Integer> firstLevelChildWsSet) {
        this.firstLevelChildWsSet = firstLevelChildWsSet;
    }

    public Set<Integer> getFirstLevelParentWsSet() {
        return firstLevelParentWsSet;
    }

    public void setFirstLevelParentWsSet(Set<Integer> firstLevelParentWsSet) {
        this.firstLevelParentWsSet = firstLevelParentWsSet;
    }

    public Map<Integer, String> getMyCompProviderJobWorkstationMap() {
        return myCompProviderJobWorkstationMap;
    }

    public void setMyCompProviderJobWorkstationMap(Map<Integer, String> myCompProviderJobWorkstationMap) {
        this.myCompProviderJobWorkstationMap = myCompProviderJobWorkstationMap;
    }

    /**
     * JOB_CLEARED always carries true as its new value and null as its old value.
     */
    private void notifyJobCleared() {
        fireEvent(JobOrderEvent.JOB_CLEARED, null, true);
    }

    public boolean isEmployeeWorkingTimeAcquired() {
        return employeeWorkingTimeAcquired;
    }

    public void setEmployeeWorkingTimeAcquired(boolean employeeWorkingTimeAcquired) {
        this.employeeWorkingTimeAcquired = employeeWorkingTimeAcquired;
    }

    public boolean isNetworkingTimeAcquired() {
        return networkingTimeAcquired;
    }

    public void setNetworkingTimeAcquired(boolean networkingTimeAcquired) {
        this.networkingTimeAcquired = networkingTimeAcquired;
    }

    /**
     * Registers on the shared notifier, so the listener receives events from every fireEvent call
     * in this class.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        pcs.addListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        pcs.removeListener(listener);
    }

    /**
     * A null state is replaced by WAITING_FOR_JOB only while no job is loaded. With a loaded job,
     * null is returned as it is.
     */
    public synchronized WorkStationStateEnum getProductionState() {
        if (productionState == null && !isLoaded()) {
            productionState = WorkStationStateEnum.WAITING_FOR_JOB;
        } return productionState;
    }

    /**
     * Synchronized with getProductionState. The event fires and the workstation entry is updated
     * even when the state is unchanged, and republishState relies on that.
     */
    public synchronized void setProductionState(WorkStationStateEnum productionState) {
        if (this.productionState != productionState) {
            this.setProductionPreviousState(this.productionState);
            // Only an entry into PRODUCTION from another state stamps the start time. Example:
            // SETUP to PRODUCTION stamps it, while PRODUCTION to PRODUCTION leaves it alone.
            if (!productionPreviousState.equals(WorkStationStateEnum.PRODUCTION) && productionState.equals(WorkStationStateEnum.PRODUCTION)) {
                lastProductionStartTime = new Date().getTime();
            }
        }
        // Mirrors the state onto this job's workstation entry in AppContext.panelWorkStationList
        // when the detail DTO names a workstation that is present there.
        if (getJobOrderOperationDetailDto() != null && getJobOrderOperationDetailDto().getWorkStation() != null &&
                AppContext.panelWorkStationList.containsKey(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId())) {
            AppContext.panelWorkStationList.get(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).setWorkstationState(productionState);
        }
        this.productionState = productionState;
        fireEvent(JobOrderEvent.PRODUCTION_STATE, "", productionState);
    }

    public long getTotalCycleDuration() {
        return totalCycleDuration;
    }

    public void setTotalCycleDuration(long totalCycleDuration) {
        this.totalCycleDuration = totalCycleDuration;
    }

    public long getSingleCycleDuration() {
        return singleCycleDuration;
    }
    public void setSingleCycleDuration(long singleCycleDuration) {
        this.singleCycleDuration = singleCycleDuration;
        fireEvent(JobOrderEvent.SINGLE_CYCLE_TIME, "", this.singleCycleDuration);
    }

    public long getMaxSingleStandbyDuration() {
        return maxSingleStandbyDuration;
    }

    public void setMaxSingleStandbyDuration(long maxSingleStandbyDuration) {
        this.maxSingleStandbyDuration = maxSingleStandbyDuration;
    }

    public long getExpectedSetupDuration() {
        return expectedSetupDuration;
    }

    public void setExpectedSetupDuration(long expectedSetupDuration) {
        this.expectedSetupDuration = expectedSetupDuration;
    }

    public int getProdOrderId() {
        return prodOrderId;
    }

    /**
     * Fires with a constant old value of 0 instead of the previous id.
     */
    public void setProdOrderId(int prodOrderId) {
        this.prodOrderId = prodOrderId;
        fireEvent(JobOrderEvent.PROD_ORDER_ID, 0, prodOrderId);
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    /**
     * This id alone decides isLoaded, so setting 0 makes the job count as unloaded for every later
     * check.
     */
    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
        fireEvent(JobOrderEvent.JOB_ORDER_OPERATION_ID, "", jobOrderOperationId);
    }

    public int getStockToUseIdFirst() {
        return stockToUseIdFirst;
    }

    public void setStockToUseIdFirst(int stockToUseIdFirst) {
        this.stockToUseIdFirst = stockToUseIdFirst;
    }

    public int getStockToProduceIdFirst() {
        return stockToProduceIdFirst;
    }

    public void setStockToProduceIdFirst(int stockToProduceIdFirst) {
        this.stockToProduceIdFirst = stockToProduceIdFirst;
    }

    public String getStockToProduceIdList() {
        return stockToProduceIdList;
    }

    public void setStockToProduceIdList(String stockToProduceIdList) {
        this.stockToProduceIdList = stockToProduceIdList;
    }

    public String getStockToUseIdList() {
        return stockToUseIdList;
    }

    public void setStockToUseIdList(String stockToUseIdList) {
        this.stockToUseIdList = stockToUseIdList;
    }

    public String getStockToProduceName() {
        return stockToProduceName;
    }

    public void setStockToProduceName(String stockToProduceName) {
        this.stockToProduceName = stockToProduceName;
        fireEvent(JobOrderEvent.STOCK_TO_PRODUCE_NAME, 0, stockToProduceName);
    }

    public String getStockToUseName() {
        return stockToUseName;
    }

    public void setStockToUseName(String stockToUseName) {
        this.stockToUseName = stockToUseName;
        fireEvent(JobOrderEvent.STOCK_TO_USE_NAME, 0, stockToUseName);
    }

    public int getPlannedCycleQuantity() {
        return plannedCycleQuantity;
    }

    /**
     * Fires PLANNED_QUANTITY on each call; the caps, divisors and pause flag in the update methods
     * all read this value.
     */
    public void setPlannedCycleQuantity(int plannedCycleQuantity) {
        this.plannedCycleQuantity = plannedCycleQuantity;
        fireEvent(JobOrderEvent.PLANNED_QUANTITY, "", plannedCycleQuantity);
    }

    public int getProducedCycleQuantity() {
        return producedCycleQuantity;
    }

    /**
     * Writes the field first so that the update below sees the new value as the old one. Example:
     * field 10, call with 25: the field becomes 25 and the increment is 0, so no employee cycles
     * or timestamps change unless capping alters the count.
     */
    public synchronized void setInitialQuantity(int producedQuantity) {
        if (producedQuantity < 0) {
            producedQuantity = 0;
        }

        this.producedCycleQuantity = producedQuantity;
        updateProducedCycleQuantity(producedQuantity, 0);
    }

    /**
     * The full count update, synchronized with the other updates. It clamps and may cap the count,
     * recomputes stocks, works out the increment, updates employees and setup counts, fires
     * events, and may start the component dialog thread or the planned warning.
     */
    public synchronized void updateProducedCycleQuantity(int producedCycleQuantity, double addedQuantity) {
        logger.info("setProducedCycleQuantity | LEVEL-1 | deviceId {}, Produced Quantity  old value={}, new value={}", deviceId, this.producedCycleQuantity, producedCycleQuantity);
        // A negative count is treated as 0.
        if (producedCycleQuantity < 0) {
            producedCycleQuantity = 0;
        }

        // This offer is what gets stored and published. Only the capping branch below can make it
        // differ from the incoming count.
        int newCycleOffer = producedCycleQuantity;
        // Without consumed stocks nothing is capped and no produce, use or aux quantities are
        // recomputed.
        if (!getStockToUseList().isEmpty()) {

            // Capping needs all of these: the count has reached the plan, manual counting is off,
            // the job is not external, and the setting panel.job.stop.counting.when.reach.planned
            // is "true".
            if (getPlannedCycleQuantity() <= producedCycleQuantity && !AppContext.getInstance().isManuelCountingMode() && getPositionStatus() != JobOrderPositionStatusEnum.EXTERNAL_JOB
                    && (AppSettings.getInstance().getValue("panel.job.stop.counting.when.reach.planned", "false")).equals("true")) {
                logger.info("setProducedCycleQuantity | LEVEL-1.1 | deviceId {}, New cycle {} bigger than planned cycle {}",deviceId, producedCycleQuantity, plannedCycleQuantity);
                int maxProducibleCycle = this.getMaxProducibleCycle(getStockToUseList());
                logger.info("setProducedCycleQuantity | LEVEL-1.2 | deviceId {}, Max {}  cycle can be done with current components",deviceId, maxProducibleCycle);
                // Example with planned 100 and count 120: a component maximum of 90 gives 100, 110
                // gives 110, and 150 keeps 120. The count never drops below the plan here.
                if (maxProducibleCycle <= getPlannedCycleQuantity()) {
                    newCycleOffer = getPlannedCycleQuantity();
                } else if (maxProducibleCycle < producedCycleQuantity) {
                    newCycleOffer = maxProducibleCycle;
                }
            }

            logger.info("setProducedCycleQuantity | LEVEL-2 | deviceId {}, updateStockQuantitiesAsDefault  newCycleOffer {}, addedQuantity {}",deviceId, newCycleOffer, addedQuantity);
            // Quantities are derived from the possibly capped offer, not from the raw count.
            updateStockQuantities(newCycleOffer, addedQuantity);
        }

        if (lastEventChangeTime == null) {
            setLastEventChangeTime(new Date());
        }

        // Negative when the count goes down, for example 50 to 45 gives -5. Such an increment is
        // still added to the employee and setup counts below.
        int increment = newCycleOffer - this.producedCycleQuantity;
        logger.info("setProducedCycleQuantity | LEVEL-3 | deviceId {} increment {}",deviceId, increment );

        this.producedCycleQuantity = newCycleOffer;
        // Only a positive increment stamps the event time and measures the cycle time since the
        // previous stamp.
        if (increment > 0) {
              setLastEventChangeTime(new Date());
              if (lastProductionStartTime != null) {
                  lastCycleTime = new Date().getTime()- lastProductionStartTime;
              }
              lastProductionStartTime = new Date().getTime();
        }

        // Skipped when there is no plan or no loaded job, because getMyWorkingEmployees returns an
        // empty list when the id is 0.
        if (getPlannedCycleQuantity() != 0 && !getMyWorkingEmployees().isEmpty()) {
            int plcIntValue = 0;
            // With plcIntValue at 0, each employee's cycle count becomes the old count plus the
            // increment. Example: 40 + 3 = 43.
            for (PanelEmployeeDto employeeDto : getMyWorkingEmployees()) {
                int totalEmpCycle = employeeDto.getCycleQuantity() - plcIntValue + increment;
                // Without produce stocks the employee is skipped entirely, and even the cycle
                // count stays unchanged.
                if (!DesktopUtils.isListEmpty(getStockToProduceList())) {
                    double employeeTotalGood = 0;
                    for (JobOrderStockState material : getStockToProduceList()) {
                        // Good quantity is the sum over produce stocks of rate times cycles, minus
                        // the employee's scrap and rework, rounded to 0 decimals. Example: rates 2
                        // and 1 at 43 cycles give 129, and scrap 4 with rework 1 leaves 124.
                        employeeTotalGood += (material.getCycleProducedRate() * totalEmpCycle);
                    }
                    employeeTotalGood = employeeTotalGood - (employeeDto.getScrapQuantity() + employeeDto.getReworkQuantity());
                    employeeTotalGood = DassCommonUtils.round(employeeTotalGood, 0);
                    employeeDto.setCycleQuantity(totalEmpCycle);
                    employeeDto.setGoodQuantity(employeeTotalGood);
                    // Fires once per employee, so with several employees listeners end up with the
                    // last employee's value.
                    fireEmployeeGoodQuantity(employeeTotalGood);

                    // The same setup test as below. It checks this job's production state and also
                    // AppContext's machine state, not this instance's machineState.
                    if (getProductionState().equals(WorkStationStateEnum.SETUP)
                            || getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                            AppContext.getInstance().getMachineState().equals(MachineStateEnum.Setup)) {
                        employeeDto.setSetupCycleQuantity(employeeDto.getSetupCycleQuantity() + increment);
                    }
                    // Only in pure manual mode, and only for an employee with an HSC channel, does
                    // the employee's cycle count go to the IO device.
                    if (employeeDto.getHscChannel() != null && (AppContext.getInstance().isPureManuelMode()))
                        IoDeviceRegistry.getIODevice().onOperationCountChanged(employeeDto.getCycleQuantity(), employeeDto.getHscChannel());
                }
            }
        }
        if (getProductionState().equals(WorkStationStateEnum.SETUP)
                || getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                AppContext.getInstance().getMachineState().equals(MachineStateEnum.Setup)) {
            // The job's setup count follows the same increment, including negative ones.
            setupCycleQuantity += increment;
        }

            // Publishes the accepted offer, not the raw count, even when capping changed it.
            fireEvent(JobOrderEvent.PRODUCED_CYCLE, "", newCycleOffer);

            // The condition checks AppContext's first job order, not this instance. The event
            // carries null for both values.
            if (AppContext.getInstance().getJobOrder1() != null && AppContext.getInstance().getJobOrder1().getJobOrderOperationDetailDto() != null)
                fireEvent(JobOrderEvent.ACTUAL_CYCLE_TIME, null, null);

            // && binds tighter than ||, so this holds when the offer was capped below the count,
            // or when the two are equal and the plan is reached. It also needs: no dialog check
            // running, pure manual mode off, a loaded job, and one of the three frames visible.
            if ((newCycleOffer < producedCycleQuantity || newCycleOffer == producedCycleQuantity && plannedCycleQuantity <= producedCycleQuantity) && !checkCycleOpen && !AppContext.getInstance().isPureManuelMode()
                    && isLoaded() && (((AppContext.getInstance().getMainFrame().employeeMenu != null && AppContext.getInstance().getMainFrame().employeeMenu.isVisible()) ||
                    (AppContext.getInstance().getMainFrame().employeeThemeMultiple != null && AppContext.getInstance().getMainFrame().employeeThemeMultiple.isVisible()) ||
                    (AppContext.getInstance().getMainFrame().footerForm != null && AppContext.getInstance().getMainFrame().footerForm.isVisible())))) {
                // The raw incoming count, not the capped offer, goes to the detail DTO and to the
                // dialog check.
                int finalProducedCycleQuantity = producedCycleQuantity;
                if (getJobOrderOperationDetailDto() != null)
                    getJobOrderOperationDetailDto().setCurrentQuantity(finalProducedCycleQuantity);

                // Raised before the thread starts, so any update that arrives while the thread
                // runs skips this block. The thread lowers it when its loop ends.
                checkCycleOpen = true;
                Thread thread = new Thread(() -> {
                    for (JobOrderStockState jobOrderStockData : getStockToUseList()) {
                        // Used quantity is the count times the rate rounded to 2 places, plus
                        // defect and rework, and at least 0. Example: 120 × 0.5 + 2 + 1 = 63.
                        double usedStockQuantity = DassCommonUtils.round(finalProducedCycleQuantity * jobOrderStockData.getCycleProducedRate(), 2) + jobOrderStockData.getDefectQuantity() + jobOrderStockData.getReworkQuantity();

                        if (usedStockQuantity < 0) {
                            usedStockQuantity = 0;
                        }
                        usedStockQuantity = DassCommonUtils.round(usedStockQuantity, 2);
                        showComponentDialogIfNeeded(jobOrderStockData, usedStockQuantity);
                    }
                    checkCycleOpen = false;
                });
                thread.start();
            } else if (!isLoaded()) {
                // An update made while no job is loaded fires JOB_CLEARED.
                notifyJobCleared();
            }

            // The planned-quantity warning runs only when the setting
            // warning.screen.if.reach.planned is "true".
            if (AppSettings.getInstance().getValue("warning.screen.if.reach.planned", "false").equals("true")) {
                getWarningScreenIfReachPlanned();
            }

            // Recomputed after every update. With planned 0 it is always false; with planned 100
            // it becomes true from a produced count of 100 upward.
            setPauseProduction(getPlannedCycleQuantity() > 0 && getPlannedCycleQuantity() <= getProducedCycleQuantity());
    }

    /**
     * Shows the planned-quantity warning at most once per job, and not while AppContext reports a
     * warning screen already active.
     */
    private void getWarningScreenIfReachPlanned() {

        if (getPlannedCycleQuantity() > 0 && getPlannedCycleQuantity() <= getProducedCycleQuantity() &&
                (plannedQuantityWarningShown == null || !plannedQuantityWarningShown) && (AppContext.warningScreenActive == null || !AppContext.warningScreenActive)) {
            logger.info("setProducedCycleQuantity | LEVEL-4 | deviceId {}, Sending planned quantity reached warning message", deviceId);

            // Set before the dialog is queued, so calls that come in before the dialog appears do
            // not queue a second one.
            plannedQuantityWarningShown = true;

            final String wrnMsgReachPlanned =
                    AppContext.getInstance().getMessage("wrn-msg-reach-planned");

            // The dialog is built and shown on the Swing event thread.
            SwingUtilities.invokeLater(() -> {
                WarningFlasherDialog dialog = new WarningFlasherDialog(
                        AppContext.getInstance().getMainFrame(), true, wrnMsgReachPlanned);
                dialog.setVisible(true);
            });
        }
    }

    /**
     * Sends only when a detail DTO exists, pauseProduction is true and the global
     * JOB_ORDER_EXCEEDED_PLANNED_QUANTITY flag is not set. An IOException is logged.
     */
    private void sendExceededPlannedQuantityEmail() {

        if (getJobOrderOperationDetailDto() != null && pauseProduction && !isAlertActive(AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY)) {
            try {
                PanelNotificationService.getInstance().sendJobOrderNotification(this, AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY);
            } catch (IOException e) {
                logger.error("sendEmailIfExceedPlannedQuantity | deviceId {}, Error sending email notification",deviceId, e);
            }
        }
    }

    /**
     * The per-stock count update. It follows the same steps as updateProducedCycleQuantity, but
     * measures the increment against this stock's entry in producedCycleQuantityMapForCombine and
     * leaves the producedCycleQuantity field as it is.
     */
    public synchronized void updateProducedCycleQuantityByStock(int producedCycleQuantity, double addedQuantity, JobOrderStockState jobOrderStock) {

        logger.info("setProducedCycleQuantity | combine | Produced Quantity  old value={}, new value={}",  this.producedCycleQuantity , producedCycleQuantity);
        if (producedCycleQuantity < 0) {
            producedCycleQuantity = 0;
        }

        int newCycleOffer = producedCycleQuantity;
        if (!getStockToUseList().isEmpty()) {

            if (getPlannedCycleQuantity() <= producedCycleQuantity && !AppContext.getInstance().isManuelCountingMode() && getPositionStatus() != JobOrderPositionStatusEnum.EXTERNAL_JOB
                    && (AppSettings.getInstance().getValue("panel.job.stop.counting.when.reach.planned", "false")).equals("true")) {
                logger.info(" New cycle {} bigger than planned cycle {}",producedCycleQuantity, plannedCycleQuantity);
                int maxProducibleCycle = this.getMaxProducibleCycle(getStockToUseList());
                logger.info(" Max {}  cycle can be done with current components", maxProducibleCycle);
                if (maxProducibleCycle <= getPlannedCycleQuantity()) {
                    newCycleOffer = getPlannedCycleQuantity();
                } else if (maxProducibleCycle < producedCycleQuantity) {
                    newCycleOffer = maxProducibleCycle;
                }
            }

            logger.info("setProducedCycleQuantity updateStockQuantitesAsDefault Update stock quantities and component quantities {}, {}",newCycleOffer, addedQuantity);
            // Recomputes only the given produce stock and then every consumed stock; the aux list
            // is not touched.
            this.updateStockQuantitiesByStock(newCycleOffer, addedQuantity, jobOrderStock);

        }

        if (lastEventChangeTime == null) {
            setLastEventChangeTime(new Date());
        }

        // The map must already hold this stock's id, because its value is unboxed here. Example:
        // an entry of 30 and an offer of 34 give an increment of 4, and the entry becomes 34.
        int increment = newCycleOffer - producedCycleQuantityMapForCombine.get(jobOrderStock.getStockId());
        producedCycleQuantityMapForCombine.put(jobOrderStock.getStockId(), newCycleOffer);
        // A positive increment stamps the event time; lastCycleTime and lastProductionStartTime
        // are not touched in this variant.
        if (increment > 0) {
              setLastEventChangeTime(new Date());
        }

        if (getPlannedCycleQuantity() != 0 && !getMyWorkingEmployees().isEmpty()) {
            for (PanelEmployeeDto employeeDto : getMyWorkingEmployees()) {
                // Each employee's cycle count grows by this stock's increment alone.
                int totalEmpCycle = employeeDto.getCycleQuantity() + increment;
                if (!DesktopUtils.isListEmpty(getStockToProduceList())) {
                    double employeeTotalGood = 0;
                    for (JobOrderStockState material : getStockToProduceList()) {
                        employeeTotalGood += (material.getCycleProducedRate() * totalEmpCycle);
                    }
                    employeeTotalGood = employeeTotalGood - (employeeDto.getScrapQuantity() + employeeDto.getReworkQuantity());
                    employeeTotalGood = DassCommonUtils.round(employeeTotalGood, 0);
                    employeeDto.setCycleQuantity(totalEmpCycle);
                    employeeDto.setGoodQuantity(employeeTotalGood);
                    fireEmployeeGoodQuantity(employeeTotalGood);

                    if (getProductionState().equals(WorkStationStateEnum.SETUP)
                            || getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                            AppContext.getInstance().getMachineState().equals(MachineStateEnum.Setup)) {
                        employeeDto.setSetupCycleQuantity(employeeDto.getSetupCycleQuantity() + increment);
                    }

                    // Unlike the main update, the IO device gets the count whenever the employee
                    // has an HSC channel, whatever the mode.
                    if (employeeDto.getHscChannel() != null)
                        IoDeviceRegistry.getIODevice().onOperationCountChanged(employeeDto.getCycleQuantity(), employeeDto.getHscChannel());
                }
            }
        }
        if (getProductionState().equals(WorkStationStateEnum.SETUP)
                || getProductionState().equals(WorkStationStateEnum.SETUP_OVERTIME) ||
                AppContext.getInstance().getMachineState().equals(MachineStateEnum.Setup)) {
            setupCycleQuantity += increment;
        }

            fireEvent(JobOrderEvent.PRODUCED_CYCLE, "", newCycleOffer);

            if (AppContext.getInstance().getJobOrder1() != null && AppContext.getInstance().getJobOrder1().getJobOrderOperationDetailDto() != null)
                fireEvent(JobOrderEvent.ACTUAL_CYCLE_TIME, null, null);

            // The same grouping as the main update: a capped offer, or an equal offer with the
            // plan reached, plus the mode, loaded job and frame checks.
            if ((newCycleOffer < producedCycleQuantity || newCycleOffer == producedCycleQuantity && plannedCycleQuantity <= producedCycleQuantity) && !checkCycleOpen && !AppContext.getInstance().isPureManuelMode()
                    && isLoaded() && ((AppContext.getInstance().getMainFrame().employeeMenu != null && AppContext.getInstance().getMainFrame().employeeMenu.isVisible()) ||
                    (AppContext.getInstance().getMainFrame().employeeThemeMultiple != null && AppContext.getInstance().getMainFrame().employeeThemeMultiple.isVisible()) ||
                    (AppContext.getInstance().getMainFrame().footerForm != null && AppContext.getInstance().getMainFrame().footerForm.isVisible()))) {

                int finalProducedCycleQuantity = producedCycleQuantity;
                if (getJobOrderOperationDetailDto() != null)
                    getJobOrderOperationDetailDto().setCurrentQuantity(finalProducedCycleQuantity);

                Thread thread = new Thread(() -> {
                    checkCycleOpen = true;
                    for (JobOrderStockState jobOrderStockData : getStockToUseList()) {

                            double usedStockQuantity = DassCommonUtils.round(finalProducedCycleQuantity  * jobOrderStockData.getCycleProducedRate(), 2) + jobOrderStockData.getDefectQuantity() + jobOrderStockData.getReworkQuantity();

                            if (usedStockQuantity < 0) {
                                usedStockQuantity = 0;
                            }
                            usedStockQuantity = DassCommonUtils.round(usedStockQuantity, 2);
                            showComponentDialogIfNeeded(jobOrderStockData, usedStockQuantity);
                    }
                    checkCycleOpen = false;
                });
                thread.start();
            }
    }

    /**
     * Volatile because the update methods read it while the dialog threads write it.
     */
    private volatile boolean checkCycleOpen = false;

    /**
     * In manual counting mode events go out tagged with this job's operation id; otherwise they go
     * out as plain notifier events.
     */
    private void fireEvent(JobOrderEvent eventEnum, Object oldVal, Object obg) {
        if (AppContext.getInstance().isManuelCountingMode())
            pcs.fireJobOrderEvent(eventEnum, this.jobOrderOperationId, oldVal, obg);
        else pcs.fireEvent(eventEnum, oldVal, obg);
    }

    /**
     * Sets the stock's order quantity to quantity times the conversion ratio of the first produce
     * entry of the detail DTO, to 2 places. Example: 12.5 × 0.4 = 5.0. It applies only when that
     * entry has a non-empty order unit and a ratio.
     */
    private void updateOrderQuantity(JobOrderStockState jobOrderStock) {
        Double conversationRatio = null;
        if (getJobOrderOperationDetailDto() != null && !getJobOrderOperationDetailDto().getJobOrderStockProduceList().isEmpty()
                && getJobOrderOperationDetailDto().getJobOrderStockProduceList().get(0).getOrderUnit() != null
                && !getJobOrderOperationDetailDto().getJobOrderStockProduceList().get(0).getOrderUnit().isEmpty()
                && getJobOrderOperationDetailDto().getJobOrderStockProduceList().get(0).getOrderQuantityConversionRatio() != null) {
            conversationRatio = getJobOrderOperationDetailDto().getJobOrderStockProduceList().get(0).getOrderQuantityConversionRatio();
        }

        if (conversationRatio != null) {
            jobOrderStock.setOrderQuantity(DassCommonUtils.double2Scale(jobOrderStock.getQuantity() * conversationRatio, 2));
        }
    }

    /**
     * A mutable box. The lambda in updateStockQuantities can only capture effectively final
     * locals, yet it needs to change the count.
     */
    class ValueHolder<T> {
        private T value;

        public ValueHolder(T value) {
            this.value = value;
        }

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }

    /**
     * Three passes. Produce stocks are recomputed from the cycle count or by adding to them, then
     * scaled by capacity and given quality values. Use and aux stocks then get consumption from
     * the count, and the workstation components are moved to match.
     */
    private void updateStockQuantities(int producedQuantity, double addedQuantity) {
        // Starts at the given count. The produce loop may overwrite it, and the value left after
        // the last produce stock is the one the use and aux passes use.
        ValueHolder<Integer> producedQuantityModified = new ValueHolder<>(Integer.valueOf(producedQuantity));
        getStockToProduceList().stream().forEach( jobOrderStock -> {
            double producedStockQuantity = 0;

            // Zero means recompute from the cycle count. Any other value is added to the stock's
            // current quantity.
            if (addedQuantity == 0) {
                // When the combine map is non-empty, a stock found in it takes its own count and a
                // stock missing from it takes 0. An empty map keeps the given count.
                if (producedCycleQuantityMapForCombine != null && !producedCycleQuantityMapForCombine.isEmpty() && producedCycleQuantityMapForCombine.containsKey(jobOrderStock.getStockId()))
                    producedQuantityModified.setValue(producedCycleQuantityMapForCombine.get(jobOrderStock.getStockId()));
                else if (producedCycleQuantityMapForCombine != null && !producedCycleQuantityMapForCombine.isEmpty() && !producedCycleQuantityMapForCombine.containsKey(jobOrderStock.getStockId()))
                    producedQuantityModified.setValue(0);
                // The fallback is cycles times needed quantity divided by planned, where a plan
                // below 1 counts as 1. Example: 50 × 200 / 100 = 100.
                double total = DassCommonUtils.round(producedQuantityModified.getValue() * jobOrderStock.getNeededQuantity(), 6);
                int plannedQuantity = getPlannedCycleQuantity();
                if (plannedQuantity <= 0) {
                    plannedQuantity = 1;
                }
                double multiple = BigDecimal.valueOf(total).divide(BigDecimal.valueOf(plannedQuantity),6, RoundingMode.HALF_DOWN).doubleValue();

                // A cycle rate replaces the fallback. Example: rate 2 at 50 cycles gives 100.
                if (jobOrderStock.getCycleProducedRate() != null) {
                    multiple = BigDecimal.valueOf(jobOrderStock.getCycleProducedRate()).multiply(BigDecimal.valueOf(producedQuantityModified.getValue())).doubleValue();
                }
                logger.info("setProducedCycleQuantity LEVEL-2.1 updateStockQuantitiesAsDefault  multiple {}, jobOrderStockId {}", multiple, jobOrderStock.getStockId());
                producedStockQuantity = multiple;
                producedStockQuantity = BigDecimal.valueOf(producedStockQuantity).subtract(BigDecimal.valueOf(jobOrderStock.getDefectQuantity())).subtract(BigDecimal.valueOf(jobOrderStock.getReworkQuantity())).doubleValue();
                // Dividing by 1 at scale 6 with HALF_UP only rounds to 6 decimal places.
                producedStockQuantity = BigDecimal.valueOf(producedStockQuantity).divide(BigDecimal.valueOf(1), 6, RoundingMode.HALF_UP).doubleValue();
                logger.info("setProducedCycleQuantity LEVEL-2.3 updateStockQuantitiesAsDefault  producedStockQuantity {}, jobOrderStockId {}", producedStockQuantity, jobOrderStock.getStockId() );
                if (producedStockQuantity < 0) {
                    producedStockQuantity = 0;
                }
            } else {
                // Example: a stock at 10 with 2.5 added gives 12.5. The capacity below then
                // multiplies it too.
                producedStockQuantity = BigDecimal.valueOf(jobOrderStock.getQuantity()).add(BigDecimal.valueOf(addedQuantity)).doubleValue();
            }
            int equipmentCapacity = getEquipmentCapacity();


            // Both paths are scaled by capacity. Example: 100 with capacity 4 becomes 400.
            producedStockQuantity *= equipmentCapacity;


            // The computed value is written only when deviceId has no workstation entry, or when
            // that entry is not marked as a process station. Otherwise the stock keeps its stored
            // quantity.
            if (!AppContext.panelWorkStationList.containsKey(deviceId) || !Boolean.TRUE.equals(AppContext.panelWorkStationList.get(deviceId).getProcessStation())) {
                jobOrderStock.setQuantity(producedStockQuantity);
            }
            // Reads back the stored quantity, so the order quantity and quality below use it even
            // when the write above was skipped.
            producedStockQuantity = jobOrderStock.getQuantity();
            logger.info("setProducedCycleQuantity LEVEL-2.4 updateStockQuantitiesAsDefault  producedStockQuantity {}, equipmentCapacity {}, jobOrderStockId {}", producedStockQuantity, equipmentCapacity, jobOrderStock.getStockId() );
            updateOrderQuantity(jobOrderStock);

            // Skipped when good and defect are both 0, so the division never sees 0. The scrap
            // percentage field gets the raw defect quantity. Example: quality for 95 good and 5
            // defect is 95.0.
            if (producedStockQuantity + jobOrderStock.getDefectQuantity() > 0) {
                double scrapPercentage = jobOrderStock.getDefectQuantity();
                double quality = DassCommonUtils.double2Scale(DesktopUtils.safeDivide(producedStockQuantity, producedStockQuantity + jobOrderStock.getDefectQuantity()) * 100, 4);
                quality = DassCommonUtils.round(quality, 2);
                jobOrderStock.setScrapPercentage(scrapPercentage);
                jobOrderStock.setQuality(quality);
            }
        });

        // Tests the notification service's own SCRAP_RATE_EXCEEDED state, not this instance's
        // alert flags.
        if (PanelNotificationService.getInstance().isAlertActive(AlertMessageTypeEnum.SCRAP_RATE_EXCEEDED)) {
            checkAndNotifyWastage();
        }

        double producedQuantityModifiedValue = producedQuantityModified.getValue();
        // The count is split across produce stocks. Example: 100 with 2 produce stocks gives 50.
        if (getStockToProduceList().size() > 1) {
            producedQuantityModifiedValue = producedQuantityModifiedValue / getStockToProduceList().size();
        }
        for (JobOrderStockState jobOrderStockData : getStockToUseList()) {
            double usedStockQuantity = 0;
             // The fallback is count times needed quantity divided by planned, and 0 when there is
             // no plan. Example: 50 × 30 / 100 = 15.
             if (getPlannedCycleQuantity() > 0) {
                 usedStockQuantity = BigDecimal.valueOf(producedQuantityModifiedValue * jobOrderStockData.getNeededQuantity()).divide(BigDecimal.valueOf(getPlannedCycleQuantity()),6, RoundingMode.HALF_DOWN).doubleValue();
             }

            // A cycle rate replaces the fallback. Example: rate 0.5 at 50 gives 25.
            if (jobOrderStockData.getCycleProducedRate() != null) {
                usedStockQuantity = DassCommonUtils.double2Scale(BigDecimal.valueOf(jobOrderStockData.getCycleProducedRate() * (producedQuantityModifiedValue)).doubleValue(),6);
            }
            // Consumed stocks here subtract defect and rework; the aux pass below adds them.
            usedStockQuantity = BigDecimal.valueOf(usedStockQuantity).subtract(BigDecimal.valueOf(jobOrderStockData.getDefectQuantity())).subtract(BigDecimal.valueOf(jobOrderStockData.getReworkQuantity())).doubleValue();
            usedStockQuantity = BigDecimal.valueOf(usedStockQuantity).divide(BigDecimal.valueOf(1), 6, RoundingMode.HALF_UP).doubleValue();

            if (usedStockQuantity < 0) {
                usedStockQuantity = 0;
            }
            jobOrderStockData.setQuantity(usedStockQuantity);
            // Usage is pushed to this stock's workstation components after the quantity is stored.
            updateWorkStationComponents(jobOrderStockData, usedStockQuantity);
        }

        for (JobOrderStockState jobOrderStock : getStockAuxList()) {
            // safeDivide handles a plan of 0. Example: 50 × 8 / 100 = 4, and a defect of 1 makes
            // 5.
            double usedStockQuantity = DassCommonUtils.double2Scale(DesktopUtils.safeDivide(producedQuantityModifiedValue * jobOrderStock.getNeededQuantity(), getPlannedCycleQuantity()), 4);

            usedStockQuantity = usedStockQuantity + jobOrderStock.getDefectQuantity() + jobOrderStock.getReworkQuantity();

            if (usedStockQuantity < 0) {
                usedStockQuantity = 0;
            }
            jobOrderStock.setQuantity(usedStockQuantity);
            updateWorkStationComponents(jobOrderStock, usedStockQuantity);
        }
    }
    /**
     * Checks wastage rate per SCRAP CAUSE and sends an email alert if the
     * threshold is exceeded.
     * Uses wastageList to determine which causes need alerts.
     */
    private void checkAndNotifyWastage() {
        // Without scrap records there is nothing to rate.
        if (wastageList == null || wastageList.isEmpty()) {
            logger.debug("JobOrderData | checkAndNotifyWastage | Level - 1 | wastageList empty");
            return;
        }

        // 1. Calculate total produced quantity (good + scrap + rework)
        double totalProducedQuantity = stockToProduceList.stream()
                .mapToDouble(s -> s.getQuantity() + s.getDefectQuantity() + s.getReworkQuantity())
                .sum();

        // A non-positive total would be a divisor of 0 or less in the rate below, so the check
        // stops here.
        if (totalProducedQuantity <= 0) {
            logger.debug("JobOrderData | checkAndNotifyWastage | Level - 2 | totalProducedQuantity={}",
                    totalProducedQuantity);
            return;
        }
        // 2. Aggregate wastage by CAUSE
        // Group by scrapCause.scrapCauseId (ENTITY ID) and sum quantities
        Map<Integer, Double> wastageQuantityByCause = wastageList.stream()
                .filter(s -> s.getScrapCause() != null && s.getScrapCause().getScrapCauseId() != null)
                .collect(Collectors.groupingBy(
                        s -> s.getScrapCause().getScrapCauseId(),
                        Collectors.summingDouble(ResponseScrapDto::getQuantity)
                ));
        // When several records share a cause, the threshold of the first record in list order is
        // kept.
        Map<Integer, BigDecimal> thresholdByCause = wastageList.stream()
                .filter(s -> s.getScrapCause() != null && s.getScrapCause().getScrapCauseId() != null)
                .filter(s -> s.getScrapCause().getWastageRateThreshold() != null)
                .collect(Collectors.toMap(
                        s -> s.getScrapCause().getScrapCauseId(),
                        s -> s.getScrapCause().getWastageRateThreshold(),
                        (existing, replacement) -> existing));
        logger.debug("JobOrderData | checkAndNotifyWastage | Level - 3 | causeCount={} totalProduced={}",
                wastageQuantityByCause.size(), totalProducedQuantity);
        // 3. Check each CAUSE against its threshold
        for (Map.Entry<Integer, Double> entry : wastageQuantityByCause.entrySet()) {

            Integer scrapCauseId = entry.getKey();
            Double causeWastageQuantity = entry.getValue();

            // Causes that have quantities but no record with a threshold get null here and are
            // skipped below.
            BigDecimal causeThreshold = thresholdByCause.get(scrapCauseId);

            // Check if this CAUSE has a threshold value
            if (causeThreshold == null || causeThreshold.compareTo(BigDecimal.ZERO) <= 0) {
                logger.debug("JobOrderData | checkAndNotifyWastage | Level - 4 | scrapCauseId={} noThreshold", scrapCauseId);
                continue;
            }
            // One alert per cause until the object alerts are cleared, which resetJobValues does.
            if (isObjectAlertActive(scrapCauseId, AlertMessageTypeEnum.SCRAP_RATE_EXCEEDED)) {
                logger.debug("JobOrderData | checkAndNotifyWastage | Level - 5 | scrapCauseId={} emailAlreadySent", scrapCauseId);
                continue;
            }
            // Calculate current wastage rate for this CAUSE (As Percentage)
            BigDecimal currentWastageRate = BigDecimal.valueOf(causeWastageQuantity)
                    .multiply(new BigDecimal("100"))
                    .divide(BigDecimal.valueOf(totalProducedQuantity), 2, RoundingMode.HALF_UP);
            // The rate is multiplied by 100 before dividing at scale 2, so it keeps two decimal
            // places of percent. For example, 3 of 40 gives 7.50. It must be strictly
            // above the threshold.
            logger.debug("JobOrderData | checkAndNotifyWastage | Level - 6 | scrapCauseId={} rate={} threshold={}",
                    scrapCauseId, currentWastageRate, causeThreshold);
            // Check threshold

            if (currentWastageRate.compareTo(causeThreshold) > 0) {

                logger.warn("JobOrderData | checkAndNotifyWastage | Level - 7 | scrapCauseId={} exceeded rate={} threshold={}",
                        scrapCauseId, currentWastageRate, causeThreshold);
                try {
                    // The flag is set only after the send returns. If the send throws, the flag
                    // stays unset and the next check tries again.
                    PanelNotificationService.getInstance().sendJobOrderNotification(this, AlertMessageTypeEnum.SCRAP_RATE_EXCEEDED);
                    setObjectAlertActive(scrapCauseId, AlertMessageTypeEnum.SCRAP_RATE_EXCEEDED);
                } catch (Exception e) {
                    logger.error("JobOrderData | checkAndNotifyWastage | Level - 8 | scrapCauseId={} error={}",
                            scrapCauseId, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * The detail DTO's own capacity comes first, then the first equipment of its job order, and 1
     * otherwise. The detail DTO itself must not be null.
     */
    private int getEquipmentCapacity() {
        int equipmentCapacity = 1;

        if (getJobOrderOperationDetailDto().getEquipmentCapacity() != null) {
            equipmentCapacity = getJobOrderOperationDetailDto().getEquipmentCapacity();
        } else if (getJobOrderOperationDetailDto().getJobOrder() != null
                && getJobOrderOperationDetailDto().getJobOrder().getJobOrderEquipmentList() != null
                && !getJobOrderOperationDetailDto().getJobOrder().getJobOrderEquipmentList().isEmpty()
                && getJobOrderOperationDetailDto().getJobOrder().getJobOrderEquipmentList().get(0).getCapacity() != null) {

            equipmentCapacity = getJobOrderOperationDetailDto().getJobOrder().getJobOrderEquipmentList().get(0).getCapacity();
        }
        return equipmentCapacity;
    }

    public double getEndJobQuantityLimit() {
        return endJobQuantityLimit;
    }

    public void setEndJobQuantityLimit(double endJobQuantityLimit) {
        this.endJobQuantityLimit = endJobQuantityLimit;
    }

    public Integer getCommonCodeCurrentNumber() {
        return commonCodeCurrentNumber;
    }

    public void setCommonCodeCurrentNumber(Integer commonCodeCurrentNumber) {
        this.commonCodeCurrentNumber = commonCodeCurrentNumber;
    }

    public String getCommonCodeStartupCode() {
        return commonCodeStartupCode;
    }

    public void setCommonCodeStartupCode(String commonCodeStartupCode) {
        this.commonCodeStartupCode = commonCodeStartupCode;
    }

    public boolean isInitialInputVariablesSaved() {
        return initialInputsSaved;
    }

    public void setInitialInputVariablesSaved(boolean initialInputVariablesSaved) {
        this.initialInputsSaved = initialInputVariablesSaved;
    }

    public long getAvgCycleTime() {
        return avgCycleTime;
    }

    public void setAvgCycleTime(long avgCycleTime) {
        this.avgCycleTime = avgCycleTime;
    }

    public CopyOnWriteArrayList<ResponseScrapDto> getWastageList() {
        return wastageList;
    }

    public void setWastageList(CopyOnWriteArrayList<ResponseScrapDto> wastageList) {
        this.wastageList = wastageList;
    }

    /**
     * Recomputes one produce stock and all consumed stocks. It differs from updateStockQuantities
     * in several ways: no combine map, no capacity scaling, no process-station check, no order
     * quantity, quality kept to 4 places, and no aux pass.
     */
    private void updateStockQuantitiesByStock(int producedQuantity, double addedQuantity, JobOrderStockState jobOrderStock) {

        double producedStockQuantity = 0;
        if (addedQuantity == 0) {
            // Example: 50 cycles, needed 200 and planned 100 give 10000 / 100 = 100, which a cycle
            // rate then replaces.
            double total = DassCommonUtils.round(producedQuantity * jobOrderStock.getNeededQuantity(), 4);
            int plannedQuantity = getPlannedCycleQuantity();
            if (plannedQuantity <= 0) {
                plannedQuantity = 1;
            }
            double multiple = BigDecimal.valueOf(total).divide(BigDecimal.valueOf(plannedQuantity), 6, RoundingMode.HALF_DOWN).doubleValue();

            if (jobOrderStock.getCycleProducedRate() != null) {
                multiple = BigDecimal.valueOf(jobOrderStock.getCycleProducedRate()).multiply(BigDecimal.valueOf(producedQuantity)).doubleValue();
            }
            producedStockQuantity = multiple;
            // Defect and rework are subtracted here without BigDecimal, and the result is at least
            // 0.
            producedStockQuantity = producedStockQuantity - jobOrderStock.getDefectQuantity() - jobOrderStock.getReworkQuantity();
            if (producedStockQuantity < 0) {
                producedStockQuantity = 0;
            }
        } else {
            producedStockQuantity = BigDecimal.valueOf(jobOrderStock.getQuantity()).add(BigDecimal.valueOf(addedQuantity)).doubleValue();
        }

        jobOrderStock.setQuantity(producedStockQuantity);

        if (producedStockQuantity + jobOrderStock.getDefectQuantity() > 0) {
            double scrapPercentage = jobOrderStock.getDefectQuantity();
            double quality = DassCommonUtils.double2Scale(DesktopUtils.safeDivide(producedStockQuantity, producedStockQuantity + jobOrderStock.getDefectQuantity()) * 100, 4);
            quality = DassCommonUtils.round(quality, 4);
            jobOrderStock.setScrapPercentage(scrapPercentage);
            jobOrderStock.setQuality(quality);
        }

        double producedQuantityModified = producedQuantity;
        // The count is split across produce stocks; the consumed pass below multiplies it back.
        if (getStockToProduceList().size() > 1) {
            producedQuantityModified = producedQuantityModified / getStockToProduceList().size();
        }
        for (JobOrderStockState jobOrderStockData : getStockToUseList()) {

            // safeDivide handles a plan of 0, and the result keeps 4 decimal places.
            double usedStockQuantity = DassCommonUtils.double2Scale(DesktopUtils.safeDivide((producedQuantityModified) * jobOrderStockData.getNeededQuantity(), getPlannedCycleQuantity()), 4);
            if (jobOrderStockData.getCycleProducedRate() != null) {
                usedStockQuantity = DassCommonUtils.double2Scale(BigDecimal.valueOf(jobOrderStockData.getCycleProducedRate() * (producedQuantityModified)).doubleValue(),4);
            }
            // The split count is multiplied back by this job's produce-list size. With 2 produce
            // stocks, 40 cycles become 20, then rate x 20, then x 2, which restores the full
            // count.
            usedStockQuantity = usedStockQuantity * Math.max(1, getStockToProduceList().size());
            // Consumed stocks in this variant add defect and rework to their usage.
            usedStockQuantity = usedStockQuantity + jobOrderStockData.getDefectQuantity() + jobOrderStockData.getReworkQuantity();

            if (usedStockQuantity < 0) {
                usedStockQuantity = 0;
            }
            jobOrderStockData.setQuantity(usedStockQuantity);
            // Usage is pushed to the components the same way as in the full update.
            updateWorkStationComponents(jobOrderStockData, usedStockQuantity);

        }
    }

    /**
     * Returns the smallest producible cycle count over the stocks. Example: 120 and 90 give 90.
     * Any stock without components gives 0, and an empty list gives Integer.MAX_VALUE.
     */
    private int getMaxProducibleCycle(List<JobOrderStockState> stockList) {
        int min = Integer.MAX_VALUE;
        for (JobOrderStockState stockData : stockList) {
            int val = calculateProducibleCycles(stockData, getPlannedCycleQuantity());
            if (val < min) {
                min = val;
            }
        }
        return min;
    }

    /**
     * Returns how many planned cycles the stock's unused component quantity still covers. A stock
     * with no components covers 0.
     */
    private int calculateProducibleCycles(JobOrderStockState jobOrderStock, int jobPlannedCycle) {
        if (DesktopUtils.isListEmpty(jobOrderStock.getWorkStationComponentList())) {
            return 0;
        }

        // Cycles per unit of needed quantity. Example: planned 100 and needed 50 give 2.
        double rate = jobPlannedCycle / jobOrderStock.getNeededQuantity();
        double totalWsQuantity = jobOrderStock.getWorkStationComponentList() != null ? jobOrderStock.getWorkStationComponentList().stream().mapToDouble(WorkStationComponentDto::getQuantity).sum() : 0;

        // The component total minus the stock's total normal quantity; nothing is left when this
        // is 0 or less.
        double freeQuantity = totalWsQuantity - jobOrderStock.getTotalNormalQuantity();
        if (freeQuantity <= 0) {
            return 0;
        }

        // Truncated toward zero. Example: free 200 at rate 2 gives 400, and a product of 99.8
        // gives 99.
        return (int) (freeQuantity * rate);
    }

    /**
     * Opens the component dialog for a loaded, non-external job whose stock is not blocked from
     * updates. The dialog needs either no components at all, or usage at or above the component
     * total while the main frame is initialized.
     */
    private void showComponentDialogIfNeeded(JobOrderStockState jobOrderStock, double usedStockQuantity) {
        logger.info("Checking EXTERNAL_JOB");

        if (getPositionStatus() != JobOrderPositionStatusEnum.EXTERNAL_JOB && isLoaded()) {
            if (!jobOrderStock.isBlockUpdate()) {
                logger.info("Workstation Component for the stock {}", jobOrderStock.getWorkStationComponentList());
                if (!DesktopUtils.isListEmpty(jobOrderStock.getWorkStationComponentList())) {
                    double totalQuantity = jobOrderStock.getWorkStationComponentList().stream().mapToDouble(WorkStationComponentDto::getQuantity).sum();
                    // Example: components of 40 and 60 give a total of 100, and usage of 100 or
                    // more opens the dialog.
                    if (usedStockQuantity >= totalQuantity && AppContext.getInstance().getMainFrame().isInitialized()) {
                        logger.info("if userStockQuantity {} bigger than totalQuantity {}, new created dialog visible true", usedStockQuantity, totalQuantity );
                        ComponentDialogLauncher.show(this, jobOrderStock);
                    }
                } else {
                    // With no components the dialog opens whatever the usage and frame state.
                    ComponentDialogLauncher.show(this, jobOrderStock);
                }
            }
        }
    }

    /**
     * Moves a stock's component usage to the target total. It picks the current component and
     * marks it PROCESSING, then retreats usage through completed components or advances it through
     * waiting ones by the difference.
     */
    private void updateWorkStationComponents(JobOrderStockState jobOrderStock, double usedStockQuantity) {
        if (!DesktopUtils.isListEmpty(jobOrderStock.getWorkStationComponentList())) {
            // The used quantities are summed as BigDecimal, so the comparison with the target is
            // not thrown off by double addition.
            double totalUsedQuantity = jobOrderStock.getWorkStationComponentList().stream().map(component -> BigDecimal.valueOf(component.getTotalUsedQuantity())).reduce(BigDecimal.ZERO, BigDecimal::add).doubleValue();
            jobOrderStock.getWorkStationComponentList().stream().mapToDouble(WorkStationComponentDto::getQuantity).sum();
            // The current component is the PROCESSING one with the earliest create date.
            WorkStationComponentDto wsDt = jobOrderStock.getWorkStationComponentList().stream()
                    .filter(item -> item.getUsedStatus().equals(WorkStationComponentStatusEnum.PROCESSING))
                    .min(Comparator.comparing(WorkStationComponentDto::getCreateDate))
                    .orElse(null);

            // A full current component (used equals quantity, and the user-entered amount covers
            // it) is closed when the target does not go below the total. Then a new one is picked
            // below.
            if (wsDt != null && totalUsedQuantity <= usedStockQuantity && wsDt.getQuantity() == wsDt.getTotalUsedQuantity() && (wsDt.getQuantity() <= wsDt.getUserTotalEnteredAmount())) {
                wsDt.setUsedStatus(WorkStationComponentStatusEnum.COMPLETED);
                wsDt = null;
            }

            if (wsDt == null) {
                // Shrinking reopens the completed component with the highest id; growing or
                // standing still takes the waiting component with the lowest id.
                if (totalUsedQuantity > usedStockQuantity) {
                    wsDt = jobOrderStock.getWorkStationComponentList().stream()
                            .filter(item -> item.getUsedStatus().equals(WorkStationComponentStatusEnum.COMPLETED))
                            .max(Comparator.comparing(WorkStationComponentDto::getWorkstationComponentId))
                            .orElse(null);
                } else {
                    wsDt = jobOrderStock.getWorkStationComponentList().stream()
                            .filter(item -> item.getUsedStatus().equals(WorkStationComponentStatusEnum.WAITING))
                            .min(Comparator.comparing(WorkStationComponentDto::getWorkstationComponentId))
                            .orElse(null);
                }

            }

            if (wsDt != null) {
                wsDt.setUsedStatus(WorkStationComponentStatusEnum.PROCESSING);

                jobOrderStock.setCurrentWsComponent(wsDt);
                // Example: a used total of 130 and a target of 110 give a decrease of 20. The list
                // is copied so the retreat can drop candidates without touching the stock's own
                // list.
                if (totalUsedQuantity > usedStockQuantity) {
                    double decrease = BigDecimal.valueOf(totalUsedQuantity).subtract(BigDecimal.valueOf(usedStockQuantity)).doubleValue();
                    List<WorkStationComponentDto> workStationComponentList = new ArrayList<>();
                    if (jobOrderStock.getWorkStationComponentList() != null) {
                        workStationComponentList.addAll(jobOrderStock.getWorkStationComponentList());
                    }

                    retreatComponentUsage(wsDt, decrease, workStationComponentList);
                } else {
                    // Example: a used total of 100 and a target of 130 give an increase of 30.
                    // When the two are equal the increase is 0, and the current component is only
                    // reselected.
                    double increase = BigDecimal.valueOf(usedStockQuantity).subtract(BigDecimal.valueOf(totalUsedQuantity)).doubleValue();
                    advanceComponentUsage(wsDt, increase, jobOrderStock);
                }
            } else {
                logger.warn(" There is error with workstation component. Processing component couldnt find. There is certain error with that");
            }
        }
    }

    /**
     * Fills the component up to its quantity and carries any overflow into the lowest-id WAITING
     * component, recursively. Example: quantity 50, used 40, increase 25: the component is set to
     * 50 and the remaining 15 goes to the next one.
     */
    private void advanceComponentUsage(WorkStationComponentDto wsDt, double increase, JobOrderStockState jobOrderStock) {
        double processedTotal = BigDecimal.valueOf(wsDt.getTotalUsedQuantity()).add(BigDecimal.valueOf(increase)).doubleValue();
        if (wsDt.getQuantity() >= processedTotal) {
            wsDt.setTotalUsedQuantity(processedTotal);
        } else {
            wsDt.setTotalUsedQuantity(wsDt.getQuantity());

            // The component is completed only when used, quantity and the user-entered amount are
            // exactly equal as doubles.
            if (wsDt.getQuantity() == wsDt.getTotalUsedQuantity() && wsDt.getQuantity() == wsDt.getUserTotalEnteredAmount().doubleValue()) {
                wsDt.setUsedStatus(WorkStationComponentStatusEnum.COMPLETED);
            }
            increase = BigDecimal.valueOf(processedTotal).subtract(BigDecimal.valueOf(wsDt.getQuantity())).doubleValue();
            WorkStationComponentDto nextWs = jobOrderStock.getWorkStationComponentList().stream()
                    .filter(item -> item.getUsedStatus().equals(WorkStationComponentStatusEnum.WAITING))
                    .min(Comparator.comparing(WorkStationComponentDto::getWorkstationComponentId))
                    .orElse(null);

            if (nextWs != null) {
                nextWs.setUsedStatus(WorkStationComponentStatusEnum.PROCESSING);
                advanceComponentUsage(nextWs, increase, jobOrderStock);
            } else {
                logger.error(" There is error with workstation component. Next waiting component couldnt find. There is certain error with quantity");
            }
        }
    }

    /**
     * Takes usage off the component, and when it has too little, zeroes it and sets it WAITING.
     * The remainder then comes off the highest-id COMPLETED component still in the working copy.
     * Example: used 15, decrease 20: this one goes to 0 and the previous one drops by 5.
     */
    private void retreatComponentUsage(WorkStationComponentDto wsDt, double decrease, List<WorkStationComponentDto> workStationComponentList) {
        if (wsDt.getTotalUsedQuantity() >= decrease) {
            wsDt.setTotalUsedQuantity(BigDecimal.valueOf(wsDt.getTotalUsedQuantity()).subtract(BigDecimal.valueOf(decrease)).doubleValue());
        } else {
            decrease = BigDecimal.valueOf(decrease).subtract(BigDecimal.valueOf(wsDt.getTotalUsedQuantity())).doubleValue();
            wsDt.setTotalUsedQuantity(0d);
            wsDt.setUsedStatus(WorkStationComponentStatusEnum.WAITING);
            WorkStationComponentDto preWs = workStationComponentList.stream()
                    .filter(item -> item.getUsedStatus().equals(WorkStationComponentStatusEnum.COMPLETED))
                    .max(Comparator.comparing(WorkStationComponentDto::getWorkstationComponentId))
                    .orElse(null);

            if (preWs != null) {
                // Removed from the working copy so that the next recursion level picks an earlier
                // completed component.
                workStationComponentList.remove(preWs);
                preWs.setUsedStatus(WorkStationComponentStatusEnum.PROCESSING);
                // wsDt was just zeroed, so this holds only for a component whose quantity and
                // user-entered amount are both 0.
                if (wsDt.getQuantity() == wsDt.getTotalUsedQuantity() && wsDt.getQuantity() == wsDt.getUserTotalEnteredAmount().doubleValue()) {
                    wsDt.setUsedStatus(WorkStationComponentStatusEnum.COMPLETED);
                }
                retreatComponentUsage(preWs, decrease, workStationComponentList);
            } else {
                logger.error(" There is error with workstation component. Previous completed component couldnt find. There is certain error with quantity");
            }
        }
    }

    public int getScrapCycleQuantity() {
        return scrapCycleQuantity;
    }

    public void setScrapCycleQuantity(int scrapCyleQuantity) {
        this.scrapCycleQuantity = scrapCyleQuantity;
    }

    public int getReworkCycleQuantity() {
        return reworkCycleQuantity;
    }

    public void setReworkCycleQuantity(int reworkCycleQuantity) {
        this.reworkCycleQuantity = reworkCycleQuantity;
    }

    public int getReworkHSC3CycleQuantity() {
        return reworkHSC3CycleQuantity;
    }

    public void setReworkHSC3CycleQuantity(int reworkHSC3CycleQuantity) {
        this.reworkHSC3CycleQuantity = reworkHSC3CycleQuantity;
    }

    public int getOperatorEnteredProductionQuantity() {
        return operatorEnteredProductionQuantity;
    }

    public void setOperatorEnteredProductionQuantity(int operatorEnteredProductionQuantity) {
        this.operatorEnteredProductionQuantity = operatorEnteredProductionQuantity;
    }

    public CopyOnWriteArrayList<JobOrderStockState> getStockToUseList() {
        return stockToUseList;
    }

    public void setStockToUseList(CopyOnWriteArrayList<JobOrderStockState> stockToUseList) {
        // Fires STOCK_TO_USE_LIST with the new list; setStockAuxList below fires nothing.
        this.stockToUseList = stockToUseList;
        fireEvent(JobOrderEvent.STOCK_TO_USE_LIST, "", this.stockToUseList);
    }

    public CopyOnWriteArrayList<JobOrderStockState> getStockAuxList() {
        return stockAuxList;
    }

    public void setStockAuxList(CopyOnWriteArrayList<JobOrderStockState> stockAuxList) {
        this.stockAuxList = stockAuxList;
    }

    public CopyOnWriteArrayList<JobOrderStockState> getStockToProduceList() {
        return stockToProduceList;
    }

    public void setStockToProduceList(CopyOnWriteArrayList<JobOrderStockState> stockToProduceList) {
        this.stockToProduceList = stockToProduceList;
        // Fires STOCK_TO_PRODUCE_LIST with the new list.
        fireEvent(JobOrderEvent.STOCK_TO_PRODUCE_LIST, "", this.stockToProduceList);
    }

    public JobOrderPositionStatusEnum getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(JobOrderPositionStatusEnum positionStatus) {
        this.positionStatus = positionStatus;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public WorkStationStateEnum getProductionPreviousState() {
        return productionPreviousState;
    }

    public void setProductionPreviousState(WorkStationStateEnum productionPreviousState) {
        this.productionPreviousState = productionPreviousState;
    }

    public Date getPlannedStartTime() {
        return plannedStartTime;
    }

    public void setPlannedStartTime(Date plannedStartTime) {
        this.plannedStartTime = plannedStartTime;
    }

    public Date getPlannedFinishTime() {
        return plannedFinishTime;
    }

    public void setPlannedFinishTime(Date plannedFinishTime) {
        this.plannedFinishTime = plannedFinishTime;
    }

    public long getPlannedDuration() {
        return plannedDuration;
    }

    public void setPlannedDuration(long plannedDuration) {
        this.plannedDuration = plannedDuration;
        // Fires JOB_ORDER_PLANNED_DURATION; setPlannedTotalCycleDuration does not fire.
        fireEvent(JobOrderEvent.JOB_ORDER_PLANNED_DURATION, "", this.plannedDuration);
    }

    public long getPlannedTotalCycleDuration() {
        return plannedTotalCycleDuration;
    }

    public void setPlannedTotalCycleDuration(long plannedTotalCycleDuration) {
        this.plannedTotalCycleDuration = plannedTotalCycleDuration;
    }

    public long getJobOrderCurrentDuration() {
        return jobOrderCurrentDuration;
    }

    public void setJobOrderCurrentDuration(long jobOrderCurrentDuration) {
        this.jobOrderCurrentDuration = jobOrderCurrentDuration;
        fireEvent(JobOrderEvent.JOB_ORDER_CURRENT_DURATION, "", this.jobOrderCurrentDuration);
    }

    public double getJobOnSchedule() {
        return jobOnSchedule;
    }

    public void setJobOnSchedule(double jobOnSchedule) {
        this.jobOnSchedule = jobOnSchedule;
        fireEvent(JobOrderEvent.JOB_ORDER_ON_SCHEDULE, "", this.jobOnSchedule);
    }

    public JobOrderOperationDto getJobOrderOperationDetailDto() {
        return jobOrderOperationDetailDto;
    }

    public void setJobOrderOperationDetailDto(JobOrderOperationDto jobOrderOperationDetailDto) {
        this.jobOrderOperationDetailDto = jobOrderOperationDetailDto;
    }

    public ResponseProductOrderDetailDto getProductionOrderDetailDto() {
        // Fetched on the first call while null. An IOException is printed and null is returned, so
        // the next call tries again.
        if (this.productionOrderDetailDto == null) {
            try {
                this.productionOrderDetailDto = ProductOrderService.getInstance().getProductOrderDetail(this.getProdOrderId());
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return productionOrderDetailDto;
    }

    public void setProductionOrderDetailDto(ResponseProductOrderDetailDto productionOrderDetailDto) {
        this.productionOrderDetailDto = productionOrderDetailDto;
    }

    public long getJobOrderStopDuration() {
        return jobOrderStopDuration;
    }

    public void setJobOrderStopDuration(long jobOrderStopDuration) {
        this.jobOrderStopDuration = jobOrderStopDuration;
        // Fires JOB_ORDER_STOP_DURATION on every call, changed or not.
        fireEvent(JobOrderEvent.JOB_ORDER_STOP_DURATION, "", this.jobOrderStopDuration);
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
        fireEvent(JobOrderEvent.JOB_ORDER_BATCH, 0, batch);
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
        fireEvent(JobOrderEvent.JOB_ORDER_BARCODE, 0, this.barcode);
    }

    public List<WorkStationDto2> getChildWorkstationList() {
        return childWorkstationList;
    }

    public void setChildWorkstationList(List<WorkStationDto2> childWorkstationList) {
        this.childWorkstationList = childWorkstationList;
    }

    public List<WorkStationDto2> getParentWorkstationList() {
        return parentWorkstationList;
    }

    public void setParentWorkstationList(List<WorkStationDto2> parentWorkstationList) {
        this.parentWorkstationList = parentWorkstationList;
    }

    @Override
    public String toString() {
        // Prints the operation id under the label jobOrderId.
        return "JobOrderData{"
                + "jobOrderState=" + productionState
                + ", jobOrderId=" + jobOrderOperationId
                + ", plannedCycleQuantity=" + plannedCycleQuantity
                + ", producedCycleQuantity=" + producedCycleQuantity
                + '}';
    }

    /**
     * No field stores this value; it only fires EMPLOYEE_JOB_ON_SCHEDULE.
     */
    public void setEmployeeOnSchedule(double employeeOnSchedule) {
        fireEvent(JobOrderEvent.EMPLOYEE_JOB_ON_SCHEDULE, "", employeeOnSchedule);
    }

    /**
     * Cleans only the dummy employee and tells listeners the good quantity is 0.
     */
    public void resetEmployeeQuantities() {
        dummyEmployee.cleanQuantities();
        fireEmployeeGoodQuantity(0);
    }

    public int getMachine2CycleQuantity() {
        return machine2CycleQuantity;
    }

    public void setMachine2CycleQuantity(int machine2CycleQuantity) {
        this.machine2CycleQuantity = machine2CycleQuantity;
    }

    public void setChildJobOperations(List<JobOrderOperationDto> childJobOperations) {
        this.childJobOperations = childJobOperations;
    }

    public List<JobOrderOperationDto> getChildJobOperations() {
        return childJobOperations;
    }

    public void setEmployeeGoodQuantity(double employeeGoodQuantity) {
        fireEmployeeGoodQuantity(employeeGoodQuantity);
    }

    public void fireEmployeeGoodQuantity(double employeeGoodQuantity) {
        fireEvent(JobOrderEvent.EMPLOYEE_TOTAL_GOOD_QUANTITY_IN_LOGIN, "", employeeGoodQuantity);
    }
    
    /**
     * The full increment goes to every working employee. Example: two employees and scrap 3 give
     * each +3 scrap and −3 good. With no working employees it goes to the current mode employee,
     * or to the dummy.
     */
    public void addScrapQuantity(double quantityIncrement) {
        PanelEmployeeDto rfIdEmployee = AppContext.getInstance().getCurrentModeEmployee();
        if (rfIdEmployee == null) {
            rfIdEmployee = dummyEmployee;
        }
        
        if (!getMyWorkingEmployees().isEmpty()) {
            for (PanelEmployeeDto employee : getMyWorkingEmployees()) {
                addScrapToEmployee(quantityIncrement, employee);
            }
        } else {
            addScrapToEmployee(quantityIncrement, rfIdEmployee);
        }

        setLastEventChangeTime(new Date());
    }

    private void addScrapToEmployee(double quantityIncrement, PanelEmployeeDto rfIdEmployee) {
        // Scrap and good move by the same amount in opposite directions, and neither is clamped.
        rfIdEmployee.setScrapQuantity(rfIdEmployee.getScrapQuantity() + quantityIncrement);
        rfIdEmployee.setGoodQuantity(rfIdEmployee.getGoodQuantity() - quantityIncrement);

    }
    
    /**
     * Rework uses the same choice of target employees as addScrapQuantity.
     */
    public void addReworkQuantity(double quantityIncrement) {
        PanelEmployeeDto rfIdEmployee = AppContext.getInstance().getCurrentModeEmployee();
        if (rfIdEmployee == null) {
            rfIdEmployee = dummyEmployee;
        }

        if (!getMyWorkingEmployees().isEmpty()) {
            for (PanelEmployeeDto employee : getMyWorkingEmployees()) {
                addReworkToEmployee(quantityIncrement, employee);
            }
        } else {
            addReworkToEmployee(quantityIncrement, rfIdEmployee);
        }

        setLastEventChangeTime(new Date());
    }

    private void addReworkToEmployee(double quantityIncrement, PanelEmployeeDto employee) {
        // A negative rework is first reset to 0.
        if (employee.getReworkQuantity() < 0) {
            employee.setReworkQuantity(0.0);
        }

        // A negative increment is limited so that rework cannot go below 0. Example: rework 2 and
        // an increment of −5 become −2, giving rework 0 and good +2.
        if (quantityIncrement < 0 && employee.getReworkQuantity() >= 0) {
            if (Math.abs(quantityIncrement) > employee.getReworkQuantity()) {
                quantityIncrement = -employee.getReworkQuantity();
            }
        }

        employee.setReworkQuantity(employee.getReworkQuantity() + quantityIncrement);
        employee.setGoodQuantity(employee.getGoodQuantity() - quantityIncrement);

    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
        fireEvent(JobOrderEvent.JOB_ORDER_ID, "", this.jobOrderId);
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    /**
     * The only test for a loaded job; any positive operation id counts.
     */
    public boolean isLoaded() {
        return jobOrderOperationId > 0;
    }

    /**
     * Re-sends the current values through their setters so listeners can rebuild their view.
     * setInitialQuantity reruns the count path with an increment of 0. setProdOrderRefId,
     * setStockAuxList and setPlannedTotalCycleDuration fire no events.
     */
    public void republishState() {
        setJobOrderId(getJobOrderId());
        setProdOrderRefId(getProdOrderRefId());
        setJobOrderOperationId(getJobOrderOperationId());
        setEmployeeGoodQuantity(dummyEmployee.getGoodQuantity());
        setEmployeeOnSchedule(dummyEmployee.getOnSchedule());
        setBatch(getBatch());
        setJobOrderStopDuration(getJobOrderStopDuration());
        setJobOnSchedule(getJobOnSchedule());
        setJobOrderCurrentDuration(getJobOrderCurrentDuration());
        setPlannedDuration(getPlannedDuration());
        setPlannedTotalCycleDuration(getPlannedTotalCycleDuration());
        setStockToProduceList(getStockToProduceList());
        setStockAuxList(getStockAuxList());
        setStockToUseList(getStockToUseList());
        setPlannedCycleQuantity(getPlannedCycleQuantity());
        setInitialQuantity(getProducedCycleQuantity());
        setProductionState(getProductionState());
        setPlannedStopDuration(getPlannedStopDuration());
        setReferenceId(getReferenceId());
        // Set before the name. setOperationName skips a name that already starts with the task
        // code and " || ", so the prefix is not doubled.
        setOperationTaskCode(getOperationTaskCode());
        setOperationName(getOperationName());
        setBarcode(getBarcode());
        setProdOrderId(getProdOrderId());
        setSingleCycleDuration(getSingleCycleDuration());
        setMaintenanceStopDuration(getMaintenanceStopDuration());
        setIndirectStopDuration(getIndirectStopDuration());
        if (lastEventChangeTime == null) {
            setLastEventChangeTime(new Date());
        }
    }

    /**
     * Builds a new filtered list on every call and returns an empty list when no job is loaded.
     * The update methods call it again for each check.
     */
    public List<PanelEmployeeDto> getMyWorkingEmployees() {
        if (jobOrderOperationId == 0) {
            return new ArrayList<>();
        }
        return AppContext.getInstance().getEmployeeList().stream()
                .filter(item -> item.getJobOrderOperationId() == this.jobOrderOperationId)
                .collect(Collectors.toList());
    }

    public long getPlannedStopDuration() {
        return plannedStopDuration;
    }
    
    public void setPlannedStopDuration(long plannedStopDuration) {
        this.plannedStopDuration = plannedStopDuration;
    }

    public void setCurrentStopDto( StopDuration currentStopDto) {
        this.currentStopDto = currentStopDto;
        // Stamps the event time unless the stop cause id matches the stopMap entry stored under
        // key -1.
        if (currentStopDto != null && currentStopDto.getStopCauseId() != DassConstants.stopMap.get(-1)) {
            setLastEventChangeTime(new Date());
        }
        // A null argument clears the current stop but leaves lastStopDto as it was.
        if (currentStopDto != null) {
            this.lastStopDto = currentStopDto;
        }
    }

    public StopDuration getCurrentStopDto() {
        return currentStopDto;
    }

    public StopDuration getLastStopDto() {
        return lastStopDto;
    }

    public void setSetupDuration(long setupDuration) {
        this.setupDuration = setupDuration;
    }

    public long getSetupDuration() {
        return setupDuration;
    }

    public double getWastageRate() {
        return wastageRate;
    }

    public void setWastageRate(double wastageRate) {
        this.wastageRate = wastageRate;
    }

    public String getCostCurrency() {
        return costCurrency;
    }

    public void setCostCurrency(String costCurrency) {
        this.costCurrency = costCurrency;
    }

    public double getStopCostRate() {
        return stopCostRate;
    }

    public void setStopCostRate(double costRate) {
        this.stopCostRate = costRate;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        // Prefixes the task code once. Example: task code "T1" and name "Cut" give "T1 || Cut". A
        // blank code or a null name leaves the name unchanged.
        if (StringUtils.isNotBlank(this.operationTaskCode) && operationName != null && !operationName.startsWith(this.operationTaskCode + " || ")) {
            operationName = this.operationTaskCode + " || " + operationName;
        }
        this.operationName = operationName;
        fireEvent(JobOrderEvent.OPERATION_NAME, null, this.operationName);
    }

    public int getScrapHSC3CycleQuantity() {
        return scrapHSC3CycleQuantity;
    }

    public void setScrapHSC3CycleQuantity(int scrapHSC3CycleQuantity) {
        this.scrapHSC3CycleQuantity = scrapHSC3CycleQuantity;
    }

    public static Logger getLogger() {
        return logger;
    }

    public PropertyChangeNotifier getmPcs() {
        return pcs;
    }

    public ConcurrentHashMap<HSCEnum, Integer> getHscMap() {
        return hscMap;
    }

    public void setDummyEmployee(PanelEmployeeDto dummyEmployee) {
        this.dummyEmployee = dummyEmployee;
    }

    public void setLastStopDto(StopDuration lastStopDto) {
        this.lastStopDto = lastStopDto;
    }

    public int getScrapHSC2CycleQuantity() {
        return scrapHSC2CycleQuantity;
    }

    public void setScrapHSC2CycleQuantity(int scrapHSC2CycleQuantity) {
        this.scrapHSC2CycleQuantity = scrapHSC2CycleQuantity;
    }

    public int getReworkHSC2CycleQuantity() {
        return reworkHSC2CycleQuantity;
    }

    public void setReworkHSC2CycleQuantity(int reworkHSC2CycleQuantity) {
        this.reworkHSC2CycleQuantity = reworkHSC2CycleQuantity;
    }

    public String getOperationTaskCode() {
        return operationTaskCode;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }
    public boolean isCheckCycleOpen() {
        return checkCycleOpen;
    }

    public void setCheckCycleOpen(boolean checkCycleOpen) {
        // Lets callers lower or raise the flag that stops further component dialog checks.
        this.checkCycleOpen = checkCycleOpen;
    }

    public ProductionTypeEnum getProductionType() {
        return productionType;
    }

    public void setProductionType(ProductionTypeEnum productionType) {
        this.productionType = productionType;
    }
    public double getSingleCycleTimeSpeed() {
        return singleCycleTimeSpeed;
    }

    public void setSingleCycleTimeSpeed(double singleCycleTimeSpeed) {
        this.singleCycleTimeSpeed = singleCycleTimeSpeed;
    }

    public void setProducedCycleQuantity(int producedCycleQuantity) {
        // A raw write; no stock recomputation, employee update or event follows.
        this.producedCycleQuantity = producedCycleQuantity;
    }

    /**
     * Refreshes the cached state from this job's workstation entry when that entry has a machine
     * state, and returns the cache otherwise.
     */
    public MachineStateEnum getMachineState() {
        if (this.getJobOrderOperationDetailDto() != null && this.getJobOrderOperationDetailDto().getWorkStation() != null && AppContext.panelWorkStationList.containsKey(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId())
                && AppContext.panelWorkStationList.get(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).getMachineState() != null) {
            machineState = AppContext.panelWorkStationList.get(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).getMachineState();
        }
        return machineState;
    }

    /**
     * Writes to the workstation entry when the detail DTO names a workstation that is in the list.
     * It then stamps the event time unless pure manual mode is on and fires MACHINE_STATE.
     * machinePrevState is left unchanged.
     */
    public void setMachineState(MachineStateEnum machineState) {

        if (this.getJobOrderOperationDetailDto() != null && this.getJobOrderOperationDetailDto().getWorkStation() != null && this.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId() != null) {
            if (AppContext.panelWorkStationList.containsKey(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()))
                AppContext.panelWorkStationList.get(getJobOrderOperationDetailDto().getWorkStation().getWorkStationId()).setMachineState(machineState);
        }

        if (!AppContext.getInstance().isPureManuelMode())
            this.setLastEventChangeTime(new Date());
        this.machineState = machineState;
        fireEvent(JobOrderEvent.MACHINE_STATE, "", this.machineState);
    }

    public MachineStateEnum getMachinePrevState() {
        return machinePrevState;
    }

    public void setMachinePrevState(MachineStateEnum machinePrevState) {
        this.machinePrevState = machinePrevState;
    }

    public JobOrderStatusEnum getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getProdOrderRefId() {
        return prodOrderRefId;
    }

    public void setProdOrderRefId(String prodOrderRefId) {
        this.prodOrderRefId = prodOrderRefId;
    }

    public Date getLastEventChangeTime() {
        return lastEventChangeTime;
    }

    public void setLastEventChangeTime(Date lastEventChangeTime) {
        this.lastEventChangeTime = lastEventChangeTime;
    }

    public ConcurrentHashMap<Integer, Integer> getProducedCycleQuantityMapForCombine() {
        return producedCycleQuantityMapForCombine;
    }

    public void setProducedCycleQuantityMapForCombine(ConcurrentHashMap<Integer, Integer> producedCycleQuantityMapForCombine) {
        this.producedCycleQuantityMapForCombine = producedCycleQuantityMapForCombine;
    }

    public long getLastCycleTime() {
        return lastCycleTime;
    }

    public void setLastCycleTime(long lastCycleTime) {
        this.lastCycleTime = lastCycleTime;
    }

    public long getLastInput1StopSignalTime() {
        return lastInput1StopSignalTime;
    }

    public void setLastInput1StopSignalTime(long lastInput1StopSignalTime) {
        this.lastInput1StopSignalTime = lastInput1StopSignalTime;
    }

    public long getLastInput2StopSignalTime() {
        return lastInput2StopSignalTime;
    }

    public void setLastInput2StopSignalTime(long lastInput2StopSignalTime) {
        this.lastInput2StopSignalTime = lastInput2StopSignalTime;
    }

    public long getLastInput4StopSignalTime() {
        return lastInput4StopSignalTime;
    }

    public void setLastInput4StopSignalTime(long lastInput4StopSignalTime) {
        this.lastInput4StopSignalTime = lastInput4StopSignalTime;
    }

    public long getLastInput6StopSignalTime() {
        return lastInput6StopSignalTime;
    }

    public void setLastInput6StopSignalTime(long lastInput6StopSignalTime) {
        this.lastInput6StopSignalTime = lastInput6StopSignalTime;
    }

    public long getLastInput7MalfunctionSignalTime() {
        return lastInput7MalfunctionSignalTime;
    }

    public void setLastInput7MalfunctionSignalTime(long lastInput7MalfunctionSignalTime) {
        this.lastInput7MalfunctionSignalTime = lastInput7MalfunctionSignalTime;
    }

    public long getLastPLC2StopSignalTime() {
        return lastPLC2StopSignalTime;
    }

    public void setLastPLC2StopSignalTime(long lastPLC2StopSignalTime) {
        this.lastPLC2StopSignalTime = lastPLC2StopSignalTime;
    }

    public boolean isPauseProduction() {
        return pauseProduction;
    }

    public void setPauseProduction(boolean pauseProduction) {
        this.pauseProduction = pauseProduction;
    }

    public boolean isMasterPermission() {
        return masterPermission;
    }

    public void setMasterPermission(boolean masterPermission) {
        this.masterPermission = masterPermission;
    }

    public long getMaintenanceStopDuration() { return maintenanceStopDuration; }

    public void setMaintenanceStopDuration(long maintenanceStopDuration) { this.maintenanceStopDuration = maintenanceStopDuration; }

    public long getIndirectStopDuration() { return indirectStopDuration; }

    public void setIndirectStopDuration(long indirectStopDuration) { this.indirectStopDuration = indirectStopDuration; }


    /* GLOBAL ALERT CONTROL - For uncategorized alerts */

    public boolean isAlertActive(AlertMessageTypeEnum alertType) {
        // An alert type that was never set counts as inactive.
        return globalAlertFlags.getOrDefault(alertType, false);
    }

    public void setAlertActive(AlertMessageTypeEnum alertType) {
        // Once set, isAlertActive returns true until clearAlert, clearAllAlerts or a job reset.
        globalAlertFlags.put(alertType, true);
    }

    public void clearAlert(AlertMessageTypeEnum alertType) {
        globalAlertFlags.remove(alertType);
    }

    public void clearAllAlerts() {
        globalAlertFlags.clear();
    }

    /* OBJECT-SPECIFIC ALERT CONTROL - Per objectId */

    public boolean isObjectAlertActive(int objectId,
                                       AlertMessageTypeEnum alertType) {
        // A missing object id gets a new empty map here, but that map is not stored, so the lookup
        // adds nothing.
        return objectAlertFlags
                .getOrDefault(objectId, new ConcurrentHashMap<>())
                .getOrDefault(alertType, false);
    }

    public void setObjectAlertActive(int objectId,
                                     AlertMessageTypeEnum alertType) {
        // Creates the inner map on first use for that object id.
        objectAlertFlags
                .computeIfAbsent(objectId, k -> new ConcurrentHashMap<>())
                .put(alertType, true);
    }

    public void clearObjectAlert(int objectId,
                                 AlertMessageTypeEnum alertType) {
        // Removes one alert type and keeps the object's inner map, even when it ends up empty.
        ConcurrentHashMap<AlertMessageTypeEnum, Boolean> emailMap =
                objectAlertFlags.get(objectId);
        if (emailMap != null) {
            emailMap.remove(alertType);
        }
    }

    public void clearObjectAlerts(int objectId) {
        // Drops every alert for the object at once.
        objectAlertFlags.remove(objectId);
    }

    public void clearAllObjectAlerts() {
        // Called by resetJobValues, so per-cause scrap alerts can fire again for the next job.
        objectAlertFlags.clear();
    }

}
