/*
 * Mutable, serializable bean that gathers workstation, work center, panel, job order, quantity,
 * efficiency, stop, shift, energy and staffing data into one object whose equality rests only on
 * the job order id, the job order operation id and the workstation id. Most accessors just store
 * and return a field, but several getters replace a null field with a default (an empty list, 0,
 * 0.0, 10000 or STANDARD) and write it back, so reading the object changes its state and what
 * toString prints. Capacity efficiency, quantity efficiency and order quantity come back rounded
 * to two decimals, half up, and order quantity is also rounded when it is set. The id comes from
 * the clock at construction, can be overwritten, and plays no part in equality. Jackson ignores
 * the hsc1 property and the three PLC stop properties.
 */
package com.bellerel.domain;

import com.bellerel.dto.OeeAverageReport;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.joborder.BasicJobOrderOperationDto;
import com.bellerel.dto.maintenance.order.operation.MaintenanceOperationWsDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.ProductionTypeEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkstationCategoryEnum;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Because equality uses only three ids, two objects for the same job order operation on the same
 * workstation count as equal in sets and maps even when every quantity, status and timing differs,
 * so a set keeps whichever copy was added first.
 */
public class JobSch implements Serializable {

    /**
     * Set from System.currentTimeMillis() in the constructor unless setId replaces it; objects
     * built in the same millisecond start with the same value, and since equals and hashCode
     * ignore it, it never decides whether two objects match.
     */
    private long id;
    private String workStationName;
    private String workStationNo;
    private String workCenterNo;
    private String workCenterName;
    private String workCenterTypeName;
    private Integer workCenterId;
    private String operationName;

    /**
     * One of the three identity keys read by equals and hashCode; changing it while the object is
     * in a HashSet or used as a HashMap key leaves it filed under its old hash, where lookups no
     * longer find it.
     */
    private int workStationId;

    private int panelId;
    private String panelName;
    private String panelNo;
    private String panelVersion;

    private Integer plantId;

    /**
     * Identity key together with jobOrderOperationId and workStationId; as a primitive it reads 0
     * until set, so two fresh objects whose three keys are all still 0 compare equal.
     */
    private int jobOrderId;
    private String stockToProduce;
    /**
     * Primitive quantities read 0.0 until set and are never null, unlike producedCycleQuantity
     * below, which is a nullable Integer.
     */
    private double plannedQuantity;
    private double producedQuantity;
    /**
     * Nullable here, but getProducedCycleQuantity turns null into 0 and stores it, so callers
     * reading through the getter never see null.
     */
    private Integer producedCycleQuantity;
    private double dailyProducedQuantity;

    /**
     * Left null until set; getJobOrderProductionType reports null as ProductionTypeEnum.STANDARD
     * and keeps that value.
     */
    private ProductionTypeEnum jobOrderProductionType;
    /**
     * Nullable scrap and rework outputs; their getters turn null into 0.0 and store it, so
     * arithmetic on the getter results never meets a null.
     */
    private Double outputScrapQuantity;
    private Double outputReworkQuantity;

    private int setupCycleQuantity;
    /**
     * Stored at full precision; only getCapacityEfficiency rounds it, and toString prints this raw
     * value.
     */
    private double capacityEfficiency;
    /**
     * Unlike its neighbours it has no access modifier, so code in com.bellerel.domain can read the
     * raw value directly and bypass the two-decimal rounding in getQuantityEfficiency.
     */
    double quantityEfficiency;
    private String producedQuantityDetail;
    private Double position;
    private String stopReason;
    private String lastStopReason;
    private long lastStopDuration;
    private String materialUnit;
    private String orderUnit;
    /**
     * Holds a value already rounded to two decimals by setOrderQuantity; null means no order
     * quantity is set and passes through both accessors unchanged.
     */
    private Double orderQuantity;

    private double efficiency;

    private double onSchedule;
    private double onScheduleEmployee;
    private double energyConsumption;

    /**
     * Third identity key for equals and hashCode, with the same caution about changing it while
     * the object sits in a hash-based collection.
     */
    private int jobOrderOperationId;

    private WorkStationStateEnum status;
    private long jobSetupDuration;

    private double powerConsumption;

    /**
     * Both staff lists start null and are created as empty ArrayLists on first read through their
     * getters; toString reads the fields directly, so it prints null until a getter has run.
     */
    private List<String> employees;
    private List<PanelEmployeeDto> employeeDtoList;

    private MachineStateEnum machineStatus;

    private long minCycleTime;
    private long maxCycleTime;
    private long actualLastCycleTime;

    private String stockToUse;
    private Date jobStartTime;
    private long jobOperationTime;

    private Date recordDate;
    private Boolean skipHeadcountControl;
    private MaintenanceStateEnum maintenanceState;
    private int shiftId;
    private long shiftStartDate;
    private long prevRecordTime;
    private long currRecordTime;
    private int stopCauseId;
    private Boolean plannedStop;

    /**
     * These nullable wrappers have no defaulting getter, so they return null when unset, unlike
     * the primitive duration and time fields that read 0.
     */
    private Double completedPercentage;
    private Long lateTimeDuration;

    private Long plannedCycleTime;

    /**
     * Jackson treats an annotation on the field as applying to the whole property, so getHsc1 and
     * setHsc1 are skipped too, while hsc2 to hsc4 are serialized normally.
     */
    @JsonIgnore
    private int hsc1;
    private int hsc2;
    private int hsc3;
    private int hsc4;
    private boolean loadJobFromHSC;
    /**
     * Every new object starts as MACHINE; setWorkstationCategory can replace it, including with
     * null, and the getter returns whatever was last stored.
     */
    private WorkstationCategoryEnum workstationCategory = WorkstationCategoryEnum.MACHINE;

    private double joScrapValue;
    private OeeAverageReport oeeAvarageReport;
    private MaintenanceOperationWsDto maintenanceOperationWsDto;
    private Date jobOrderPlannedStart;
    private long duration;
    private long shiftEndDate;
    private long jobStopDuration;
    private long plannedStopDuration;

    private EquipmentDataStream equipmentDataStream;

    private int stopId;
    private int lastStopId;
    private long shiftStopDuration;
    private WorkStationStateEnum previousStatus;
    /**
     * The PLC stop cause id, stop cause number and stopFromPlc flag are all ignored by Jackson, so
     * they are not written to JSON and JSON cannot set them; they still appear in toString.
     */
    @JsonIgnore
    private Integer plcStopCauseId;
    @JsonIgnore
    private Integer plcStopCauseNo;
    @JsonIgnore
    private boolean stopFromPlc;

    private String referenceId;
    private BasicJobOrderOperationDto nextJobOrderOperationOnWsDto;
    /**
     * Both visual orders default to 10000 when read while null, so code that sorts on these
     * getters never meets a null.
     */
    private Integer workCenterVisualOrder;
    private Integer workStationVisualOrder;
    /**
     * Nullable until getEnergyCost runs, which stores 0.0 in place of null.
     */
    private Double energyCost;

    private String powerCostUnit;
    private String energyConsumptionUnit;

    /**
     * Nullable until read; getOrderQuantityConversionRatio stores 0.0 in place of null.
     */
    private Double orderQuantityConversionRatio;
    /**
     * No lazy default here, unlike the employee lists: getShiftQuantityList returns null until a
     * list is set.
     */
    private List<BasicShiftQuantityDto> shiftQuantityList;

    private long maintenanceStopDuration;
    private long indirectStopDuration;
    private int currentWorkerCount;

    public boolean isLoadJobFromHSC() {
        return loadJobFromHSC;
    }

    public void setLoadJobFromHSC(boolean loadJobFromHSC) {
        this.loadJobFromHSC = loadJobFromHSC;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getPlcStopCauseId() {
        return plcStopCauseId;
    }

    public void setPlcStopCauseId(Integer plcStopCauseId) {
        this.plcStopCauseId = plcStopCauseId;
    }

    public int getStopId() {
        return stopId;
    }

    public void setStopId(int stopId) {
        this.stopId = stopId;
    }

    public Integer getPlcStopCauseNo() {
        return plcStopCauseNo;
    }

    public void setPlcStopCauseNo(Integer plcStopCauseNo) {
        this.plcStopCauseNo = plcStopCauseNo;
    }

    public boolean isStopFromPlc() {
        return stopFromPlc;
    }

    public void setStopFromPlc(boolean stopFromPlc) {
        this.stopFromPlc = stopFromPlc;
    }

    public int getLastStopId() {
        return lastStopId;
    }

    public void setLastStopId(int lastStopId) {
        this.lastStopId = lastStopId;
    }

    public long getJobSetupDuration() {
        return jobSetupDuration;
    }

    public void setJobSetupDuration(long jobSetupDuration) {
        this.jobSetupDuration = jobSetupDuration;
    }

    public String getLastStopReason() {
        return lastStopReason;
    }

    public void setLastStopReason(String lastStopReason) {
        this.lastStopReason = lastStopReason;
    }

    public long getJobStopDuration() {
        return jobStopDuration;
    }

    public void setJobStopDuration(long jobStopDuration) {
        this.jobStopDuration = jobStopDuration;
    }

    /**
     * Seeds id with the current epoch milliseconds; all other fields keep their Java defaults,
     * apart from workstationCategory, which starts as MACHINE.
     */
    public JobSch() {
        this.id = System.currentTimeMillis();
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getStockToProduce() {
        return stockToProduce;
    }

    public void setStockToProduce(String stockToProduce) {
        this.stockToProduce = stockToProduce;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(double producedQuantity) {
        this.producedQuantity = producedQuantity;
    }

    /**
     * Creates and stores an empty ArrayList on the first read of a null field, so the caller
     * receives the same list the object holds and can add to it directly; a list passed to the
     * setter is stored as given, and changes made through either reference show up in the other.
     */
    public List<PanelEmployeeDto> getEmployeeDtoList() {
        if (employeeDtoList == null) {
            employeeDtoList = new ArrayList<>();
        }

        return employeeDtoList;
    }

    public void setEmployeeDtoList(List<PanelEmployeeDto> employeeDtoList) {
        this.employeeDtoList = employeeDtoList;
    }

    public String getProducedQuantityDetail() {
        return producedQuantityDetail;
    }

    public MaintenanceStateEnum getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(MaintenanceStateEnum maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    public void setProducedQuantityDetail(String producedQuantityDetail) {
        this.producedQuantityDetail = producedQuantityDetail;
    }

    public double getOnSchedule() {
        return onSchedule;
    }

    public void setOnSchedule(double onSchedule) {
        this.onSchedule = onSchedule;
    }

    public Double getPosition() {
        return position;
    }

    public void setPosition(Double position) {
        this.position = position;
    }

    public String getStopReason() {
        return stopReason;
    }

    public void setStopReason(String stopReason) {
        this.stopReason = stopReason;
    }

    public long getLastStopDuration() {
        return lastStopDuration;
    }

    public void setLastStopDuration(long lastStopDuration) {
        this.lastStopDuration = lastStopDuration;
    }

    public double getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(double efficiency) {
        this.efficiency = efficiency;
    }

    public WorkStationStateEnum getStatus() {
        return status;
    }

    public void setStatus(WorkStationStateEnum status) {
        this.status = status;
    }

    public int getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(int workStationId) {
        this.workStationId = workStationId;
    }

    public double getPowerConsumption() {
        return powerConsumption;
    }

    public void setPowerConsumption(double powerConsumption) {
        this.powerConsumption = powerConsumption;
    }

    /**
     * Same lazy pattern as getEmployeeDtoList: a null field becomes a stored empty ArrayList, and
     * the returned list is the object's own, so additions through it are kept.
     */
    public List<String> getEmployees() {
        if (employees == null) {
            employees = new ArrayList<>();
        }
        return employees;
    }

    public void setEmployees(List<String> employees) {
        this.employees = employees;
    }

    public MachineStateEnum getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(MachineStateEnum machineStatus) {
        this.machineStatus = machineStatus;
    }

    public String getStockToUse() {
        return stockToUse;
    }

    public void setStockToUse(String stockToUse) {
        this.stockToUse = stockToUse;
    }

    public Date getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(Date jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public long getJobOperationTime() {
        return jobOperationTime;
    }

    public void setJobOperationTime(long jobOperationTime) {
        this.jobOperationTime = jobOperationTime;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public long getShiftStartDate() {
        return shiftStartDate;
    }

    public void setShiftStartDate(long shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public long getPrevRecordTime() {
        return prevRecordTime;
    }

    public void setPrevRecordTime(long prevRecordTime) {
        this.prevRecordTime = prevRecordTime;
    }

    public long getCurrRecordTime() {
        return currRecordTime;
    }

    public void setCurrRecordTime(long currRecordTime) {
        this.currRecordTime = currRecordTime;
    }

    public int getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(int stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public OeeAverageReport getOeeAvarageReport() {
        return oeeAvarageReport;
    }

    public void setOeeAvarageReport(OeeAverageReport oeeAvarageReport) {
        this.oeeAvarageReport = oeeAvarageReport;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public double getJoScrapValue() {
        return joScrapValue;
    }

    public void setJoScrapValue(double joScrapValue) {
        this.joScrapValue = joScrapValue;
    }

    public MaintenanceOperationWsDto getMaintenanceOperationWsDto() {
        return maintenanceOperationWsDto;
    }

    public void setMaintenanceOperationWsDto(MaintenanceOperationWsDto maintenanceOperationWsDto) {
        this.maintenanceOperationWsDto = maintenanceOperationWsDto;
    }

    public Date getJobOrderPlannedStart() {
        return jobOrderPlannedStart;
    }

    public void setJobOrderPlannedStart(Date jobOrderPlannedStart) {
        this.jobOrderPlannedStart = jobOrderPlannedStart;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public WorkstationCategoryEnum getWorkstationCategory() {
        return workstationCategory;
    }

    public void setWorkstationCategory(WorkstationCategoryEnum workstationCategory) {
        this.workstationCategory = workstationCategory;
    }

    public void setShiftEndDate(long shiftEndDate) {
        this.shiftEndDate = shiftEndDate;
    }

    public long getShiftEndDate() {
        return shiftEndDate;
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public long getPlannedStopDuration() {
        return plannedStopDuration;
    }

    public void setPlannedStopDuration(long plannedStopDuration) {
        this.plannedStopDuration = plannedStopDuration;
    }

    public EquipmentDataStream getEquipmentDataStream() {
        return equipmentDataStream;
    }

    public void setEquipmentDataStream(EquipmentDataStream equipmentDataStream) {
        this.equipmentDataStream = equipmentDataStream;
    }

    public long getShiftStopDuration() {
        return shiftStopDuration;
    }

    public void setShiftStopDuration(long shiftStopDuration) {
        this.shiftStopDuration = shiftStopDuration;
    }

    public WorkStationStateEnum getPreviousStatus() {
        return previousStatus;
    }

    public void setPreviousStatus(WorkStationStateEnum previousStatus) {
        this.previousStatus = previousStatus;
    }

    public double getOnScheduleEmployee() {
        return onScheduleEmployee;
    }

    public void setOnScheduleEmployee(double onScheduleEmployee) {
        this.onScheduleEmployee = onScheduleEmployee;
    }

    public int getHsc1() {
        return hsc1;
    }

    public void setHsc1(int hsc1) {
        this.hsc1 = hsc1;
    }

    public int getHsc2() {
        return hsc2;
    }

    public void setHsc2(int hsc2) {
        this.hsc2 = hsc2;
    }

    public int getHsc3() {
        return hsc3;
    }

    public void setHsc3(int hsc3) {
        this.hsc3 = hsc3;
    }

    public int getHsc4() {
        return hsc4;
    }

    public void setHsc4(int hsc4) {
        this.hsc4 = hsc4;
    }

    public int getSetupCycleQuantity() {
        return setupCycleQuantity;
    }

    public void setSetupCycleQuantity(int setupCycleQuantity) {
        this.setupCycleQuantity = setupCycleQuantity;
    }

    public double getEnergyConsumption() {
        return energyConsumption;
    }

    public void setEnergyConsumption(double energyConsumption) {
        this.energyConsumption = energyConsumption;
    }

    /**
     * Hashes exactly the three ints that equals compares, so objects that are equal always share a
     * hash code; every other field can change without moving the object in a hash-based
     * collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(jobOrderId, jobOrderOperationId, workStationId);
    }

    public int getPanelId() {
        return panelId;
    }

    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }

    public String getPanelName() {
        return panelName;
    }

    public void setPanelName(String panelName) {
        this.panelName = panelName;
    }

    public String getPanelNo() {
        return panelNo;
    }

    public void setPanelNo(String panelNo) {
        this.panelNo = panelNo;
    }

    public Boolean getSkipHeadcountControl() {
        return skipHeadcountControl;
    }

    public void setSkipHeadcountControl(Boolean skipHeadcountControl) {
        this.skipHeadcountControl = skipHeadcountControl;
    }

    public BasicJobOrderOperationDto getNextJobOrderOperationOnWsDto() {
        return nextJobOrderOperationOnWsDto;
    }

    public void setNextJobOrderOperationOnWsDto(BasicJobOrderOperationDto nextJobOrderOperationOnWsDto) {
        this.nextJobOrderOperationOnWsDto = nextJobOrderOperationOnWsDto;
    }

    public String getPanelVersion() {
        return panelVersion;
    }

    public void setPanelVersion(String panelVersion) {
        this.panelVersion = panelVersion;
    }

    public long getMinCycleTime() {
        return minCycleTime;
    }

    public void setMinCycleTime(long minCycleTime) {
        this.minCycleTime = minCycleTime;
    }

    public long getMaxCycleTime() {
        return maxCycleTime;
    }

    public void setMaxCycleTime(long maxCycleTime) {
        this.maxCycleTime = maxCycleTime;
    }

    public Double getCompletedPercentage() {
        return completedPercentage;
    }

    public void setCompletedPercentage(Double completedPercentage) {
        this.completedPercentage = completedPercentage;
    }

    public Long getLateTimeDuration() {
        return lateTimeDuration;
    }

    public void setLateTimeDuration(Long lateTimeDuration) {
        this.lateTimeDuration = lateTimeDuration;
    }

    public Long getPlannedCycleTime() {
        return plannedCycleTime;
    }

    public void setPlannedCycleTime(Long plannedCycleTime) {
        this.plannedCycleTime = plannedCycleTime;
    }

    /**
     * Rounds to two decimals, half up, only when the value is above zero, and returns zero,
     * negatives and NaN unchanged; for example 87.456 gives 87.46. The field itself is left
     * unrounded. new BigDecimal(double) works on the exact binary value, so 0.125 gives 0.13 but
     * 2.675, stored as slightly less than 2.675, gives 2.67.
     */
    public double getCapacityEfficiency() {
        if (capacityEfficiency > 0){
            return new BigDecimal(capacityEfficiency).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        return capacityEfficiency;
    }

    public void setCapacityEfficiency(double capacityEfficiency) {
        this.capacityEfficiency = capacityEfficiency;
    }

    /**
     * Same rule as getCapacityEfficiency: positive values come back rounded half up to two
     * decimals (66.6666 gives 66.67), while zero, negatives and NaN come back unrounded, and the
     * field is not rewritten.
     */
    public double getQuantityEfficiency() {
        if (quantityEfficiency > 0){
            return new BigDecimal(quantityEfficiency).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        return quantityEfficiency;
    }

    public void setQuantityEfficiency(double quantityEfficiency) {
        this.quantityEfficiency = quantityEfficiency;
    }

    public Integer getWorkCenterVisualOrder() {
        // A null order becomes 10000 and is written back, so toString prints 10000 afterwards; a
        // value set explicitly, including one above 10000, is returned as is.
        if (workCenterVisualOrder == null ){
            workCenterVisualOrder = 10000;
        }
        return workCenterVisualOrder;
    }

    public void setWorkCenterVisualOrder(Integer workCenterVisualOrder) {
        this.workCenterVisualOrder = workCenterVisualOrder;
    }

    public Integer getWorkStationVisualOrder() {
        // Same defaulting as the work center order: a null workstation order is stored and
        // returned as 10000.
        if (workStationVisualOrder == null){
            workStationVisualOrder = 10000;
        }
        return workStationVisualOrder;
    }

    public void setWorkStationVisualOrder(Integer workStationVisualOrder) {
        this.workStationVisualOrder = workStationVisualOrder;
    }

    public Double getEnergyCost() {
        // Writes 0.0 back when the field is null, so the getter never returns null and later
        // toString output shows 0.0 instead of null.
        energyCost = energyCost == null ? 0.0 : energyCost;
        return energyCost;
    }

    public void setEnergyCost(Double energyCost) {
        this.energyCost = energyCost;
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

    public long getActualLastCycleTime() {
        return actualLastCycleTime;
    }

    public void setActualLastCycleTime(long actualLastCycleTime) {
        this.actualLastCycleTime = actualLastCycleTime;
    }

    public List<BasicShiftQuantityDto> getShiftQuantityList() {
        return shiftQuantityList;
    }

    public void setShiftQuantityList(List<BasicShiftQuantityDto> shiftQuantityList) {
        this.shiftQuantityList = shiftQuantityList;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public Double getOrderQuantity() {
        // Rounds again on read and stores the result; because setOrderQuantity already rounded the
        // stored value, the second rounding leaves it unchanged, and null is returned as null.
        if (orderQuantity != null) {
            orderQuantity = new BigDecimal(orderQuantity).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        return orderQuantity;
    }

    public void setOrderQuantity(Double orderQuantity) {
        // Rounds the incoming value half up to two decimals before storing it, so 12.3456 is kept
        // as 12.35 and 7.0 stays 7.0; null is stored as null without rounding.
        if (orderQuantity != null) {
            orderQuantity = new BigDecimal(orderQuantity).setScale(2, RoundingMode.HALF_UP).doubleValue();
        }
        this.orderQuantity = orderQuantity;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits to true, and null is never equal.
        if (this == obj) return true;
        if (obj == null) return false;
        // Compares runtime classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain JobSch even when all three ids match.
        if (getClass() != obj.getClass()) return false;
        JobSch other = (JobSch) obj;
        // Matches hashCode by comparing only the job order id, the job order operation id and the
        // workstation id; name, status, quantities and the id field are ignored.
        return  jobOrderId == other.jobOrderId && jobOrderOperationId == other.jobOrderOperationId
                && workStationId == other.workStationId;
    }

    public Integer getProducedCycleQuantity() {
        // A null count is stored as 0 before returning, so arithmetic on the result never unboxes
        // a null.
        if (producedCycleQuantity == null){
            producedCycleQuantity = 0;
        }
        return producedCycleQuantity;
    }

    public void setProducedCycleQuantity(Integer producedCycleQuantity) {
        this.producedCycleQuantity = producedCycleQuantity;
    }

    public double getDailyProducedQuantity() {
        return dailyProducedQuantity;
    }

    public void setDailyProducedQuantity(double dailyProducedQuantity) {
        this.dailyProducedQuantity = dailyProducedQuantity;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getWorkCenterNo() {
        return workCenterNo;
    }

    public void setWorkCenterNo(String workCenterNo) {
        this.workCenterNo = workCenterNo;
    }

    public String getWorkStationNo() {
        return workStationNo;
    }

    public void setWorkStationNo(String workStationNo) {
        this.workStationNo = workStationNo;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public String getWorkCenterTypeName() {
        return workCenterTypeName;
    }

    public void setWorkCenterTypeName(String workCenterTypeName) {
        this.workCenterTypeName = workCenterTypeName;
    }

    public ProductionTypeEnum getJobOrderProductionType() {
        // A null production type is stored as STANDARD, so switches on the result never receive
        // null from this getter.
        if (jobOrderProductionType == null){
            jobOrderProductionType = ProductionTypeEnum.STANDARD;
        }
        return jobOrderProductionType;
    }

    public void setJobOrderProductionType(ProductionTypeEnum jobOrderProductionType) {
        this.jobOrderProductionType = jobOrderProductionType;
    }

    public Double getOutputScrapQuantity() {
        // A null scrap quantity becomes 0.0 and is stored, which also changes what toString prints
        // afterwards.
        if (outputScrapQuantity == null){
            outputScrapQuantity = 0.0;
        }
        return outputScrapQuantity;
    }

    public void setOutputScrapQuantity(Double outputScrapQuantity) {
        this.outputScrapQuantity = outputScrapQuantity;
    }

    public Double getOutputReworkQuantity() {
        // A null rework quantity becomes 0.0 and is stored, matching the scrap getter above.
        if (outputReworkQuantity == null){
            outputReworkQuantity = 0.0;
        }
        return outputReworkQuantity;
    }

    public void setOutputReworkQuantity(Double outputReworkQuantity) {
        this.outputReworkQuantity = outputReworkQuantity;
    }

    public Double getOrderQuantityConversionRatio() {
        // A null ratio becomes 0.0 and is stored; a value of zero is returned the same way whether
        // it was set explicitly or filled in here.
        if (orderQuantityConversionRatio == null) {
            orderQuantityConversionRatio = 0.0;
        }
        return orderQuantityConversionRatio;
    }

    public void setOrderQuantityConversionRatio(Double orderQuantityConversionRatio) {
        this.orderQuantityConversionRatio = orderQuantityConversionRatio;
    }

    public long getMaintenanceStopDuration() {
        return maintenanceStopDuration;
    }

    public void setMaintenanceStopDuration(long maintenanceStopDuration) {
        this.maintenanceStopDuration = maintenanceStopDuration;
    }

    public long getIndirectStopDuration() {
        return indirectStopDuration;
    }

    public void setIndirectStopDuration(long indirectStopDuration) {
        this.indirectStopDuration = indirectStopDuration;
    }


    public int getCurrentWorkerCount() {
        return currentWorkerCount;
    }

    public void setCurrentWorkerCount(int currentWorkerCount) {
        this.currentWorkerCount = currentWorkerCount;
    }

    public Boolean getPlannedStop() {
        return plannedStop;
    }

    public void setPlannedStop(Boolean plannedStop) {
        this.plannedStop = plannedStop;
    }

    @Override
    public String toString() {
        // Reads every field directly instead of through the getters, so it shows raw values:
        // capacity and quantity efficiency appear unrounded, and the lazily defaulted fields
        // (lists, visual orders, energy cost, production type, scrap, rework, cycle quantity,
        // conversion ratio) print null until their getter has run once. It also prints the
        // Jackson-ignored hsc1 and PLC stop fields.
        return "JobSch{" +
                "id=" + id +
                ", workStationName='" + workStationName + '\'' +
                ", workStationNo='" + workStationNo + '\'' +
                ", workCenterNo='" + workCenterNo + '\'' +
                ", workCenterName='" + workCenterName + '\'' +
                ", workCenterTypeName='" + workCenterTypeName + '\'' +
                ", workCenterId=" + workCenterId +
                ", operationName='" + operationName + '\'' +
                ", workStationId=" + workStationId +
                ", panelId=" + panelId +
                ", panelName='" + panelName + '\'' +
                ", panelNo='" + panelNo + '\'' +
                ", panelVersion='" + panelVersion + '\'' +
                ", plantId=" + plantId +
                ", jobOrderId=" + jobOrderId +
                ", stockToProduce='" + stockToProduce + '\'' +
                ", plannedQuantity=" + plannedQuantity +
                ", producedQuantity=" + producedQuantity +
                ", producedCycleQuantity=" + producedCycleQuantity +
                ", dailyProducedQuantity=" + dailyProducedQuantity +
                ", jobOrderProductionType=" + jobOrderProductionType +
                ", outputScrapQuantity=" + outputScrapQuantity +
                ", outputReworkQuantity=" + outputReworkQuantity +
                ", setupCycleQuantity=" + setupCycleQuantity +
                ", capacityEfficiency=" + capacityEfficiency +
                ", quantityEfficiency=" + quantityEfficiency +
                ", producedQuantityDetail='" + producedQuantityDetail + '\'' +
                ", position=" + position +
                ", stopReason='" + stopReason + '\'' +
                ", lastStopReason='" + lastStopReason + '\'' +
                ", lastStopDuration=" + lastStopDuration +
                ", materialUnit='" + materialUnit + '\'' +
                ", orderUnit='" + orderUnit + '\'' +
                ", orderQuantity=" + orderQuantity +
                ", efficiency=" + efficiency +
                ", onSchedule=" + onSchedule +
                ", onScheduleEmployee=" + onScheduleEmployee +
                ", energyConsumption=" + energyConsumption +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", status=" + status +
                ", jobSetupDuration=" + jobSetupDuration +
                ", powerConsumption=" + powerConsumption +
                ", employees=" + employees +
                ", employeeDtoList=" + employeeDtoList +
                ", machineStatus=" + machineStatus +
                ", minCycleTime=" + minCycleTime +
                ", maxCycleTime=" + maxCycleTime +
                ", actualLastCycleTime=" + actualLastCycleTime +
                ", stockToUse='" + stockToUse + '\'' +
                ", jobStartTime=" + jobStartTime +
                ", jobOperationTime=" + jobOperationTime +
                ", recordDate=" + recordDate +
                ", skipHeadcountControl=" + skipHeadcountControl +
                ", maintenanceState=" + maintenanceState +
                ", shiftId=" + shiftId +
                ", shiftStartDate=" + shiftStartDate +
                ", prevRecordTime=" + prevRecordTime +
                ", currRecordTime=" + currRecordTime +
                ", stopCauseId=" + stopCauseId +
                ", plannedStop=" + plannedStop +
                ", completedPercentage=" + completedPercentage +
                ", lateTimeDuration=" + lateTimeDuration +
                ", plannedCycleTime=" + plannedCycleTime +
                ", hsc1=" + hsc1 +
                ", hsc2=" + hsc2 +
                ", hsc3=" + hsc3 +
                ", hsc4=" + hsc4 +
                ", loadJobFromHSC=" + loadJobFromHSC +
                ", workstationCategory=" + workstationCategory +
                ", joScrapValue=" + joScrapValue +
                ", oeeAvarageReport=" + oeeAvarageReport +
                ", maintenanceOperationWsDto=" + maintenanceOperationWsDto +
                ", jobOrderPlannedStart=" + jobOrderPlannedStart +
                ", duration=" + duration +
                ", shiftEndDate=" + shiftEndDate +
                ", jobStopDuration=" + jobStopDuration +
                ", plannedStopDuration=" + plannedStopDuration +
                ", equipmentDataStream=" + equipmentDataStream +
                ", stopId=" + stopId +
                ", lastStopId=" + lastStopId +
                ", shiftStopDuration=" + shiftStopDuration +
                ", previousStatus=" + previousStatus +
                ", plcStopCauseId=" + plcStopCauseId +
                ", plcStopCauseNo=" + plcStopCauseNo +
                ", stopFromPlc=" + stopFromPlc +
                ", referenceId='" + referenceId + '\'' +
                ", nextJobOrderOperationOnWsDto=" + nextJobOrderOperationOnWsDto +
                ", workCenterVisualOrder=" + workCenterVisualOrder +
                ", workStationVisualOrder=" + workStationVisualOrder +
                ", energyCost=" + energyCost +
                ", powerCostUnit='" + powerCostUnit + '\'' +
                ", energyConsumptionUnit='" + energyConsumptionUnit + '\'' +
                ", orderQuantityConversionRatio=" + orderQuantityConversionRatio +
                ", shiftQuantityList=" + shiftQuantityList +
                ", maintenanceStopDuration=" + maintenanceStopDuration +
                ", indirectStopDuration=" + indirectStopDuration +
                ", currentWorkerCount=" + currentWorkerCount +
                '}';
    }
}
