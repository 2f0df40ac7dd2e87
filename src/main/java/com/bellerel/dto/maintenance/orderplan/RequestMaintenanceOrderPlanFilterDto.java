/*
 * A mutable bean of nullable values (ids, names, enum selections, dates, numeric factors and text
 * fields) describing maintenance order plans. It is built on FilterDto and made Serializable.
 * Every accessor reads or writes its own field directly with no checks, except in two places that
 * tie fields together. getPlanningPlantId falls back to plantId when planningPlantId is unset and
 * stores the result, so the order of setter and getter calls matters. The maintenanceOrderTypeId
 * field is reached through two getter and setter pairs, so both names see whatever the last setter
 * stored.
 */
package com.bellerel.dto.maintenance.orderplan;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOrderPlanTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;
import com.bellerel.enums.SchedulingOperationTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field uses a boxed or reference type, so each starts as null and can stay null, which
 * keeps an unset value apart from 0, 0.0 or an empty string.
 */
public class RequestMaintenanceOrderPlanFilterDto extends FilterDto implements Serializable {

    /**
     * The plan id and plan name are independent fields; nothing here checks that they refer to the
     * same plan.
     */
    private Integer maintenancePlanId;
    private String maintenancePlanPlanName;
    /**
     * The horizon, scheduling period and scheduling indicator are kept as free text with no
     * parsing or range check, so any format a caller sends is stored as is.
     */
    private String calHorizon;
    private String schedulingPeriod;
    /**
     * completionRequirement is an Integer rather than a flag, so any number, including a negative
     * one, can be set.
     */
    private Integer completionRequirement;
    /**
     * java.util.Date is mutable, and the getter and setter pass the same instance, so changing
     * that object afterwards changes this field too.
     */
    private Date startOfCycleDate;
    private String schedulingIndicator;
    /**
     * The four shift factors and the cycle modification factor are Double, so besides null they
     * can hold NaN or infinity; nothing here limits their range.
     */
    private Double shiftFactorLateCompletion;
    private Double shiftFactorLateTolerance;
    private Double shiftFactorEarlyCompletion;
    private Double shiftFactorEarlyTolerance;
    private Double cycleModificationFactor;
    /**
     * Unit text for the scheduling period is stored apart from the period itself, and the two are
     * never combined or checked against each other here.
     */
    private String schedulingPeriodUnit;
    /**
     * Unlike the Date in startOfCycleDate, the cycle start counter is text, and its unit is kept
     * in the next field.
     */
    private String startOfCycleCounter;

    private String startOfCycleCounterUnit;
    /**
     * Unlike startOfCycleDate, cycleCompletionDate is a String rather than a Date, so it is
     * carried as text and never parsed here.
     */
    private String cycleCompletionDate;
    private String assembly;
    private MaintenancePriorityEnum priority;
    /**
     * createDate and updateDate share the Date instance passed to or returned from their
     * accessors, just as startOfCycleDate does.
     */
    private Date createDate;
    private Date updateDate;
    /**
     * Display names for the plant, equipment and work station sit beside the matching ids below,
     * and no code here keeps a name and its id in step.
     */
    private String planningPlantName;
    private String equipmentName;
    private String workStationName;

    private Integer maintenanceFunctionalLocationId;
    /**
     * Enum fields hold either one of their constants or null, so an unknown value cannot be stored
     * in them.
     */
    private SchedulingOperationTypeEnum schedulingOperationType;
    private Integer equipmentId;
    /**
     * This field is read through getPlanningPlantId, which substitutes plantId while this field is
     * null.
     */
    private Integer planningPlantId;
    private Integer plantId;
    private Integer mainWorkStationId;
    private Integer maintenancePlannerGroupId;
    private MaintenanceActivityTypeEnum maintenanceActivityType;
    /**
     * Despite the Id suffix, this field holds a MaintenanceOrderPlanTypeEnum constant, and the
     * getMaintenanceOrderPlanTypeId and getMaintenanceOrderTypeId accessor pairs both use it.
     */
    private MaintenanceOrderPlanTypeEnum maintenanceOrderTypeId;
    private Integer equipmentTaskId;

    public Integer getMaintenancePlanId() {
        return maintenancePlanId;
    }

    public void setMaintenancePlanId(Integer maintenancePlanId) {
        this.maintenancePlanId = maintenancePlanId;
    }

    public String getMaintenancePlanPlanName() {
        return maintenancePlanPlanName;
    }

    public void setMaintenancePlanPlanName(String maintenancePlanPlanName) {
        this.maintenancePlanPlanName = maintenancePlanPlanName;
    }

    public String getCalHorizon() {
        return calHorizon;
    }

    public void setCalHorizon(String calHorizon) {
        this.calHorizon = calHorizon;
    }

    public String getSchedulingPeriod() {
        return schedulingPeriod;
    }

    public void setSchedulingPeriod(String schedulingPeriod) {
        this.schedulingPeriod = schedulingPeriod;
    }

    public Integer getCompletionRequirement() {
        return completionRequirement;
    }

    public void setCompletionRequirement(Integer completionRequirement) {
        this.completionRequirement = completionRequirement;
    }

    public Date getStartOfCycleDate() {
        return startOfCycleDate;
    }

    public void setStartOfCycleDate(Date startOfCycleDate) {
        this.startOfCycleDate = startOfCycleDate;
    }

    public String getSchedulingIndicator() {
        return schedulingIndicator;
    }

    public void setSchedulingIndicator(String schedulingIndicator) {
        this.schedulingIndicator = schedulingIndicator;
    }

    public Double getShiftFactorLateCompletion() {
        return shiftFactorLateCompletion;
    }

    public void setShiftFactorLateCompletion(Double shiftFactorLateCompletion) {
        this.shiftFactorLateCompletion = shiftFactorLateCompletion;
    }

    public Double getShiftFactorLateTolerance() {
        return shiftFactorLateTolerance;
    }

    public void setShiftFactorLateTolerance(Double shiftFactorLateTolerance) {
        this.shiftFactorLateTolerance = shiftFactorLateTolerance;
    }

    public Double getShiftFactorEarlyCompletion() {
        return shiftFactorEarlyCompletion;
    }

    public void setShiftFactorEarlyCompletion(Double shiftFactorEarlyCompletion) {
        this.shiftFactorEarlyCompletion = shiftFactorEarlyCompletion;
    }

    public Double getShiftFactorEarlyTolerance() {
        return shiftFactorEarlyTolerance;
    }

    public void setShiftFactorEarlyTolerance(Double shiftFactorEarlyTolerance) {
        this.shiftFactorEarlyTolerance = shiftFactorEarlyTolerance;
    }

    public Double getCycleModificationFactor() {
        return cycleModificationFactor;
    }

    public void setCycleModificationFactor(Double cycleModificationFactor) {
        this.cycleModificationFactor = cycleModificationFactor;
    }

    public String getSchedulingPeriodUnit() {
        return schedulingPeriodUnit;
    }

    public void setSchedulingPeriodUnit(String schedulingPeriodUnit) {
        this.schedulingPeriodUnit = schedulingPeriodUnit;
    }

    public String getStartOfCycleCounter() {
        return startOfCycleCounter;
    }

    public void setStartOfCycleCounter(String startOfCycleCounter) {
        this.startOfCycleCounter = startOfCycleCounter;
    }

    public String getStartOfCycleCounterUnit() {
        return startOfCycleCounterUnit;
    }

    public void setStartOfCycleCounterUnit(String startOfCycleCounterUnit) {
        this.startOfCycleCounterUnit = startOfCycleCounterUnit;
    }

    public String getCycleCompletionDate() {
        return cycleCompletionDate;
    }

    public void setCycleCompletionDate(String cycleCompletionDate) {
        this.cycleCompletionDate = cycleCompletionDate;
    }

    public String getAssembly() {
        return assembly;
    }

    public void setAssembly(String assembly) {
        this.assembly = assembly;
    }

    public MaintenancePriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(MaintenancePriorityEnum priority) {
        this.priority = priority;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getMaintenanceFunctionalLocationId() {
        return maintenanceFunctionalLocationId;
    }

    public void setMaintenanceFunctionalLocationId(Integer maintenanceFunctionalLocationId) {
        this.maintenanceFunctionalLocationId = maintenanceFunctionalLocationId;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * On a read while planningPlantId is null, this copies plantId into it. For example, with
     * planningPlantId null and plantId 7, it returns 7 and stores 7; a later setPlantId(9) still
     * leaves this returning 7 until setPlanningPlantId(null) clears it. If both are null it
     * returns null, and the next call checks again.
     */
    public Integer getPlanningPlantId() {
        if(this.planningPlantId == null){
            this.planningPlantId = this.plantId;
        }
        return planningPlantId;
    }

    /**
     * Passing null here turns the plantId fallback back on for the next read.
     */
    public void setPlanningPlantId(Integer planningPlantId) {
        this.planningPlantId = planningPlantId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    /**
     * This changes plantId only, so a planningPlantId already filled in by the getter fallback
     * keeps the old value.
     */
    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getMainWorkStationId() {
        return mainWorkStationId;
    }

    public void setMainWorkStationId(Integer mainWorkStationId) {
        this.mainWorkStationId = mainWorkStationId;
    }

    public Integer getMaintenancePlannerGroupId() {
        return maintenancePlannerGroupId;
    }

    public void setMaintenancePlannerGroupId(Integer maintenancePlannerGroupId) {
        this.maintenancePlannerGroupId = maintenancePlannerGroupId;
    }

    public MaintenanceActivityTypeEnum getMaintenanceActivityType() {
        return maintenanceActivityType;
    }

    public void setMaintenanceActivityType(MaintenanceActivityTypeEnum maintenanceActivityType) {
        this.maintenanceActivityType = maintenanceActivityType;
    }

    /**
     * Reads the same field as getMaintenanceOrderTypeId, under a second property name.
     */
    public MaintenanceOrderPlanTypeEnum getMaintenanceOrderPlanTypeId() {
        return maintenanceOrderTypeId;
    }

    /**
     * Writes the field shared with setMaintenanceOrderTypeId, so whichever of the two setters runs
     * last decides the value.
     */
    public void setMaintenanceOrderPlanTypeId(MaintenanceOrderPlanTypeEnum maintenanceOrderTypeId) {
        this.maintenanceOrderTypeId = maintenanceOrderTypeId;
    }

    public String getPlanningPlantName() {
        return planningPlantName;
    }

    public void setPlanningPlantName(String planningPlantName) {
        this.planningPlantName = planningPlantName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public Integer getEquipmentTaskId() {
        return equipmentTaskId;
    }

    public void setEquipmentTaskId(Integer equipmentTaskId) {
        this.equipmentTaskId = equipmentTaskId;
    }

    public SchedulingOperationTypeEnum getSchedulingOperationType() {
        return schedulingOperationType;
    }

    public void setSchedulingOperationType(SchedulingOperationTypeEnum schedulingOperationType) {
        this.schedulingOperationType = schedulingOperationType;
    }

    /**
     * This second accessor for maintenanceOrderTypeId returns whatever either setter last stored.
     */
    public MaintenanceOrderPlanTypeEnum getMaintenanceOrderTypeId() {
        return maintenanceOrderTypeId;
    }

    public void setMaintenanceOrderTypeId(MaintenanceOrderPlanTypeEnum maintenanceOrderTypeId) {
        this.maintenanceOrderTypeId = maintenanceOrderTypeId;
    }
}
