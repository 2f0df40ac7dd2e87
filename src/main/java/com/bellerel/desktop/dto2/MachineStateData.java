/*
 * Mutable serializable bean that gathers one work station's job, quantity, stop, shift, energy,
 * cycle-time, staffing and component data, so it can be passed around as a single object. Nearly
 * every member is a plain getter and setter over its field. The exceptions are three getters that
 * turn a null list or number into an empty list or 0.0 and store it, plus the equality methods.
 * Equality and hashing use only four fields: id, jobOrderId, producedCycleQuantity and the
 * millisecond value of recordDate. Because id defaults to the creation time, two instances built
 * in different milliseconds differ unless setId aligns them.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.dto.WebsocketJobMonitoringDto;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.MachineStateEnum;
import com.bellerel.enums.MaintenanceStateEnum;
import com.bellerel.enums.WorkStationStateEnum;
import com.bellerel.enums.WorkstationCategoryEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, including the element objects held in its
 * lists, must itself be serializable for Java serialization of an instance to succeed.
 */
public class MachineStateData implements Serializable {

    /**
     * Set to the wall-clock time in epoch milliseconds when the instance is constructed, so it is
     * nonzero without any setter call. It is one of the four equality fields, and instances
     * created within the same millisecond start with the same id.
     */
    private long id = System.currentTimeMillis();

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

    public boolean isDummyShift() {
        return dummyShift;
    }

    public void setDummyShift(boolean dummyShift) {
        this.dummyShift = dummyShift;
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

    public long getJobStopDuration() {
        return jobStopDuration;
    }

    public void setJobStopDuration(long jobStopDuration) {
        this.jobStopDuration = jobStopDuration;
    }

    /**
     * Overrides the creation-time default. Since id feeds equals and hashCode, calling this on an
     * object already stored in a HashSet, or used as a HashMap key, leaves it filed under its old
     * hash.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Primitive fields here default to 0, 0.0 or false. The boxed ones (plantId, position,
     * energyConsumption, energyCost, skipHeadcountControl, plcStopCauseId, plcStopCauseNo) default
     * to null, so only for those can callers tell "not set" apart from zero.
     */
    private String workStationName;
    private int workStationId;
    private Integer plantId;
    private int jobOrderId;
    private String stockToProduce;
    /**
     * plannedQuantity, producedCycleQuantity and machine2GoodQuantity are doubles while
     * setupCycleQuantity is an int; of these, only producedCycleQuantity takes part in equality.
     */
    private double plannedQuantity;
    private double producedCycleQuantity;
    private int setupCycleQuantity;
    private Double position;
    private String stopReason;
    private long lastStopDuration;
    private double onSchedule;
    private Double energyConsumption;
    private Double energyCost;
    private String powerCostUnit;
    private String energyConsumptionUnit;
    private double machine2GoodQuantity;
    private int jobOrderOperationId;
    private WorkStationStateEnum status;
    private long jobSetupDuration;
    private List<PanelEmployeeDto> employeeDtoList;
    private MachineStateEnum machineStatus;
    /**
     * Boxed, so it has three states: null, true and false. Unboxing it straight into a boolean
     * while it is still null throws NullPointerException.
     */
    private Boolean skipHeadcountControl;
    private Date jobStartTime;
    private long jobOperationTime;
    private int workCenterId;
    private Date recordDate;
    private boolean workingTime;
    /**
     * minCycleTime, maxCycleTime and actualCycleTime are stored exactly as given by their setters;
     * this class does not relate them to each other.
     */
    private long minCycleTime;
    private long maxCycleTime;
    private long actualCycleTime;
    private MaintenanceStateEnum maintenanceState;
    private int shiftId;
    private long shiftStartDate;
    private boolean dummyShift;
    private int stopCauseId;
    private List<WebsocketJobMonitoringDto> componentList;
    private List<WebsocketJobMonitoringDto> auxComponentList;
    private List<WebsocketJobMonitoringDto> materialList;
    private List<WorkStationComponentDto> workStationComponentDtoList;
    /**
     * Twenty separate int fields, hsc1 to hsc20, each with its own getter and setter. They all
     * default to 0, and only hsc1 to hsc4 appear in toString.
     */
    private int hsc1;
    private int hsc2;
    private int hsc3;
    private int hsc4;
    private int hsc5;
    private int hsc6;
    private int hsc7;
    private int hsc8;
    private int hsc9;
    private int hsc10;
    private int hsc11;
    private int hsc12;
    private int hsc13;
    private int hsc14;
    private int hsc15;
    private int hsc16;
    private int hsc17;
    private int hsc18;
    private int hsc19;
    private int hsc20;
    private boolean loadJobFromHSC;
    private WorkstationCategoryEnum workstationCategory;
    /**
     * The duration-like longs (duration, jobStopDuration, plannedStopDuration, shiftStopDuration,
     * jobSetupDuration, lastStopDuration and the maintenance and indirect stop durations) are
     * plain stored values; nothing in this class computes or sums them.
     */
    private long duration;
    private long shiftEndDate;
    private long jobStopDuration;
    private long plannedStopDuration;
    private int stopId;
    private int lastStopId;
    private long shiftStopDuration;
    /**
     * previousStatus shares the enum type of status but is set independently; the class does not
     * copy status into previousStatus on its own.
     */
    private WorkStationStateEnum previousStatus;
    /**
     * plcStopCauseId and plcStopCauseNo are boxed and start null, while stopId, lastStopId and
     * stopCauseId are primitives that start at 0.
     */
    private Integer plcStopCauseId;
    private Integer plcStopCauseNo;
    private boolean stopFromPlc;
    private String referenceId;

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(final String workStationName) {
        this.workStationName = workStationName;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(final int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getStockToProduce() {
        return stockToProduce;
    }

    public void setStockToProduce(final String stockToProduce) {
        this.stockToProduce = stockToProduce;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(final double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getProducedCycleQuantity() {
        return producedCycleQuantity;
    }

    public void setProducedCycleQuantity(final double producedCycleQuantity) {
        this.producedCycleQuantity = producedCycleQuantity;
    }

    /**
     * Lazily replaces a null list with a new empty ArrayList and keeps it. Callers can therefore
     * add employees to the returned list and see them on the next call. After
     * setEmployeeDtoList(null), the next call creates a fresh empty list.
     */
    public List<PanelEmployeeDto> getEmployeeDtoList() {
        if (employeeDtoList == null) {
            employeeDtoList = new ArrayList<>();
        }
        return employeeDtoList;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up through the getter.
     */
    public void setEmployeeDtoList(final List<PanelEmployeeDto> employeeDtoList) {
        this.employeeDtoList = employeeDtoList;
    }

    public MaintenanceStateEnum getMaintenanceState() {
        return maintenanceState;
    }

    public void setMaintenanceState(final MaintenanceStateEnum maintenanceState) {
        this.maintenanceState = maintenanceState;
    }

    public double getOnSchedule() {
        return onSchedule;
    }

    public void setOnSchedule(final double onSchedule) {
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

    public MachineStateEnum getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(MachineStateEnum machineStatus) {
        this.machineStatus = machineStatus;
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

    public int getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(int workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date afterwards changes this object's
     * recordDate and with it the result of equals and hashCode.
     */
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

    public int getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(int stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    /**
     * Unlike getEmployeeDtoList, this getter and the other list getters return the field as is,
     * which is null until a setter is called.
     */
    public List<WebsocketJobMonitoringDto> getComponentList() {
        return componentList;
    }

    public void setComponentList(final List<WebsocketJobMonitoringDto> componentList) {
        this.componentList = componentList;
    }

    public List<WebsocketJobMonitoringDto> getAuxComponentList() {
        return auxComponentList;
    }

    public void setAuxComponentList(List<WebsocketJobMonitoringDto> auxComponentList) {
        this.auxComponentList = auxComponentList;
    }

    public List<WebsocketJobMonitoringDto> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(final List<WebsocketJobMonitoringDto> materialList) {
        this.materialList = materialList;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(final Integer plantId) {
        this.plantId = plantId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getMachine2GoodQuantity() {
        return machine2GoodQuantity;
    }

    public void setMachine2GoodQuantity(final double machine2GoodQuantity) {
        this.machine2GoodQuantity = machine2GoodQuantity;
    }

    public boolean isLoadJobFromHSC() {
        return loadJobFromHSC;
    }

    public void setLoadJobFromHSC(boolean loadJobFromHSC) {
        this.loadJobFromHSC = loadJobFromHSC;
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

    public List<WorkStationComponentDto> getWorkStationComponentDtoList() {
        return workStationComponentDtoList;
    }

    public void setWorkStationComponentDtoList(List<WorkStationComponentDto> workStationComponentDtoList) {
        this.workStationComponentDtoList = workStationComponentDtoList;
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

    public int getHsc5() {
        return hsc5;
    }

    public void setHsc5(int hsc5) {
        this.hsc5 = hsc5;
    }

    public int getHsc6() {
        return hsc6;
    }

    public void setHsc6(int hsc6) {
        this.hsc6 = hsc6;
    }

    public int getHsc7() {
        return hsc7;
    }

    public void setHsc7(int hsc7) {
        this.hsc7 = hsc7;
    }

    public int getHsc8() {
        return hsc8;
    }

    public void setHsc8(int hsc8) {
        this.hsc8 = hsc8;
    }

    public int getSetupCycleQuantity() {
        return setupCycleQuantity;
    }

    public void setSetupCycleQuantity(int setupCycleQuantity) {
        this.setupCycleQuantity = setupCycleQuantity;
    }

    public int getHsc9() {
        return hsc9;
    }

    public void setHsc9(int hsc9) {
        this.hsc9 = hsc9;
    }

    public int getHsc10() {
        return hsc10;
    }

    public void setHsc10(int hsc10) {
        this.hsc10 = hsc10;
    }

    public int getHsc11() {
        return hsc11;
    }

    public void setHsc11(int hsc11) {
        this.hsc11 = hsc11;
    }

    public int getHsc12() {
        return hsc12;
    }

    public void setHsc12(int hsc12) {
        this.hsc12 = hsc12;
    }

    public int getHsc13() {
        return hsc13;
    }

    public void setHsc13(int hsc13) {
        this.hsc13 = hsc13;
    }

    public int getHsc14() {
        return hsc14;
    }

    public void setHsc14(int hsc14) {
        this.hsc14 = hsc14;
    }

    public int getHsc15() {
        return hsc15;
    }

    public void setHsc15(int hsc15) {
        this.hsc15 = hsc15;
    }

    public int getHsc16() {
        return hsc16;
    }

    public void setHsc16(int hsc16) {
        this.hsc16 = hsc16;
    }

    public int getHsc17() {
        return hsc17;
    }

    public void setHsc17(int hsc17) {
        this.hsc17 = hsc17;
    }

    public int getHsc18() {
        return hsc18;
    }

    public void setHsc18(int hsc18) {
        this.hsc18 = hsc18;
    }

    public int getHsc19() {
        return hsc19;
    }

    public void setHsc19(int hsc19) {
        this.hsc19 = hsc19;
    }

    public int getHsc20() {
        return hsc20;
    }

    public void setHsc20(int hsc20) {
        this.hsc20 = hsc20;
    }

    /**
     * Replaces a null value with 0.0 and stores it, so after the first call the field stays
     * non-null until setEnergyConsumption(null) is called again. Through this getter a caller
     * cannot distinguish an unset value from a stored zero.
     */
    public Double getEnergyConsumption() {
        if (energyConsumption == null) {
            energyConsumption = 0.0;
        }
        return energyConsumption;
    }

    public void setEnergyConsumption(Double energyConsumption) {
        this.energyConsumption = energyConsumption;
    }

    public Boolean getSkipHeadcountControl() {
        return skipHeadcountControl;
    }

    public void setSkipHeadcountControl(Boolean skipHeadcountControl) {
        this.skipHeadcountControl = skipHeadcountControl;
    }

    public boolean isWorkingTime() {
        return workingTime;
    }

    /**
     * Stores into workingTime; toString prints this value under the label isWorkingTime.
     */
    public void setWorkingTime(boolean isWorkingTime) {
        this.workingTime = isWorkingTime;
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

    public Double getEnergyCost() {
        // Same null-to-0.0 substitution as getEnergyConsumption, written as a conditional
        // assignment; energyCost stays 0.0 afterwards unless it is set back to null.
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

    public long getActualCycleTime() {
        return actualCycleTime;
    }

    public void setActualCycleTime(long actualCycleTime) {
        this.actualCycleTime = actualCycleTime;
    }

    public Double getCycleProduceRate() {
        return cycleProduceRate;
    }

    public void setCycleProduceRate(Double cycleProduceRate) {
        this.cycleProduceRate = cycleProduceRate;
    }

    public Double getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(Double producedQuantity) {
        this.producedQuantity = producedQuantity;
    }

    public Long getPlannedCycleDuration() {
        return plannedCycleDuration;
    }

    public void setPlannedCycleDuration(Long plannedCycleDuration) {
        this.plannedCycleDuration = plannedCycleDuration;
    }

    /**
     * These fields are declared below the methods that use them, which Java permits because field
     * placement in a class body does not affect instance methods. cycleProduceRate,
     * producedQuantity, plannedCycleDuration and commonCodeCurrentNumber all start null.
     */
    private Double cycleProduceRate, producedQuantity;
    private Long plannedCycleDuration;
    private Integer commonCodeCurrentNumber;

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

    /**
     * commonCodeStartupCode starts null and the three primitives below it start at 0. All four are
     * printed by toString except currentWorkerCount.
     */
    private String commonCodeStartupCode;
    private long maintenanceStopDuration;
    private long indirectStopDuration;
    private int currentWorkerCount;

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, using the 31-multiplier scheme, so
        // equal objects get equal hashes. Example: id=1, jobOrderId=2, producedCycleQuantity=0.0
        // and recordDate=null give 31*1+1=32, then 31*32+2=994, then 31*994+0=30814, then
        // 31*30814+0=955234. Larger values make the int arithmetic wrap around.
        final int prime = 31;
        int result = 1;
        result = prime * result + Long.hashCode(id);
        result = prime * result + Integer.hashCode(jobOrderId);
        // Double.hashCode is based on the same bit pattern Double.compare uses in equals. NaN
        // therefore hashes consistently, and 0.0 and -0.0 hash differently, matching equals.
        result = prime * result + Double.hashCode(producedCycleQuantity);
        // A null recordDate contributes 0, the same as a Date whose getTime() is 0, which mirrors
        // the null handling in equals.
        result = prime * result + (recordDate == null ? 0 : Long.hashCode(recordDate.getTime()));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // MachineStateData, even with identical field values.
        if (getClass() != obj.getClass())
            return false;
        MachineStateData other = (MachineStateData) obj;
        // All other fields, including workStationId, status and the lists, are ignored. Two
        // objects describing different stations can therefore be equal when these four values
        // match.
        if (id != other.id) {
            return false;
        }
        if (jobOrderId != other.jobOrderId) {
            return false;
        }
        // Uses Double.compare rather than != so that two NaN quantities count as equal while 0.0
        // and -0.0 do not, keeping equals consistent with Double.hashCode.
        if (Double.compare(producedCycleQuantity, other.producedCycleQuantity) != 0) {
            return false;
        }

        // Null is treated as 0 milliseconds, so a null recordDate equals a Date at the epoch. Only
        // the getTime() values are compared, so any two Date objects holding the same instant
        // match.
        long thisRecordDate = recordDate == null ? 0 : recordDate.getTime();
        long otherRecordDate = other.recordDate == null ? 0 : other.recordDate.getTime();
        return thisRecordDate == otherRecordDate;
    }

    @Override
    public String toString() {
        // Prints a fixed subset of fields. Among those left out are workStationName, plantId,
        // stockToProduce, position, the energy and unit fields, auxComponentList, hsc5 to hsc20,
        // shiftStartDate, shiftStopDuration, previousStatus, the PLC stop fields, referenceId,
        // plannedCycleDuration, currentWorkerCount and forceForReporting. A new field appears in
        // this output only if it is added here by hand. Null lists print as "null".
        return "MachineStateDataDto{" + "id=" + id + ", workStationId=" + workStationId + ", jobOrderId=" + jobOrderId + ", plannedQuantity=" + plannedQuantity
                + ", producedCycleQuantity=" + producedCycleQuantity + ", setupCycleQuantity=" + setupCycleQuantity + ", stopReason='" + stopReason + '\''
                + ", machine2GoodQuantity=" + machine2GoodQuantity + ", jobOrderOperationId=" + jobOrderOperationId + ", status=" + status + ", jobSetupDuration="
                + jobSetupDuration + ", employeeDtoList=" + employeeDtoList + ", machineStatus=" + machineStatus + ", skipHeadcountControl=" + skipHeadcountControl
                + ", jobStartTime=" + jobStartTime + ", jobOperationTime=" + jobOperationTime + ", workCenterId=" + workCenterId + ", recordDate=" + recordDate
                + ", isWorkingTime=" + workingTime + ", minCycleTime=" + minCycleTime + ", maxCycleTime=" + maxCycleTime + ", actualCycleTime=" + actualCycleTime
                + ", shiftId=" + shiftId + ", stopCauseId=" + stopCauseId + ", componentList=" + componentList + ", materialList=" + materialList
                + ", workStationComponentDtoList=" + workStationComponentDtoList + ", hsc1=" + hsc1 + ", hsc2=" + hsc2 + ", hsc3=" + hsc3 + ", hsc4=" + hsc4
                + ", duration=" + duration + ", shiftEndDate=" + shiftEndDate + ", jobStopDuration=" + jobStopDuration + ", plannedStopDuration=" + plannedStopDuration
                + ", stopId=" + stopId + ", lastStopId=" + lastStopId + ", cycleProduceRate=" + cycleProduceRate + ", producedQuantity=" + producedQuantity
                + ", commonCodeCurrentNumber=" + commonCodeCurrentNumber + ", commonCodeStartupCode='" + commonCodeStartupCode + '\'' + ", maintenanceStopDuration="
                + maintenanceStopDuration + ", indirectStopDuration=" + indirectStopDuration + '}';
    }

    public boolean isForceForReporting() {
        return forceForReporting;
    }

    /**
     * Declared between its getter and setter. It defaults to false and takes no part in equals,
     * hashCode or toString.
     */
    private boolean forceForReporting;

    public void setForceForReporting(boolean forceForReporting) {
        this.forceForReporting = forceForReporting;
    }
}
