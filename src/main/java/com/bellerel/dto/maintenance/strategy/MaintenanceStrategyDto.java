/*
 * Carries the settings of one maintenance strategy as a mutable bean: name and description, a
 * period with its time unit, scheduling and package type enums, a call horizon, shift and
 * tolerance factors for early and late completion, the plant id, and create and update timestamps.
 * Each field has its own getter and setter pair, with no checks, conversions or links between
 * fields, so the setters may be called in any order. The no-argument constructor leaves the
 * Integer, String, enum and Date fields null and the five double fields at 0.0, so an instance can
 * be built empty and filled through setters.
 */
package com.bellerel.dto.maintenance.strategy;

import com.bellerel.enums.MaintenancePackageTypeEnum;
import com.bellerel.enums.SchedulingIndicatorEnum;
import com.bellerel.enums.TimePeriodUnitEnum;

import java.util.Date;

public class MaintenanceStrategyDto {

    /**
     * Boxed, so it reads null until set; the double fields below have no such unset state.
     */
    private Integer maintenanceStrategyId;
    private String strategyName;
    private String description;
    /**
     * Counted in strategyUnit; the two are stored apart and nothing here requires both to be set
     * together.
     */
    private Integer strategyPeriod;
    private SchedulingIndicatorEnum schedulingIndicator;
    private MaintenancePackageTypeEnum maintenancePackageType;
    private TimePeriodUnitEnum strategyUnit;
    /**
     * Primitive double: an unset horizon reads 0.0, which cannot be told apart from an explicit
     * zero.
     */
    private double callHerizon;
    /**
     * The four completion factors are stored exactly as given, with no range check, so negative
     * values or NaN pass through unchanged.
     */
    private double shiftFactorForEarlyCompletion;
    private double toleranceFactorForEarlyCompletion;
    private double shiftFactorForLateCompletion;
    private double toleranceFactorForLateCompletion;
    private Integer plantId;
    /**
     * The setters keep the caller's Date instance and the getters return that same instance, so
     * mutating either side changes this DTO's timestamp.
     */
    private Date createDate;
    private Date updateDate;


    public MaintenanceStrategyDto() {
    }

    public Integer getMaintenanceStrategyId() {
        return maintenanceStrategyId;
    }

    public void setMaintenanceStrategyId(Integer maintenanceStrategyId) {
        this.maintenanceStrategyId = maintenanceStrategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SchedulingIndicatorEnum getSchedulingIndicator() {
        return schedulingIndicator;
    }

    public void setSchedulingIndicator(SchedulingIndicatorEnum schedulingIndicator) {
        this.schedulingIndicator = schedulingIndicator;
    }

    public MaintenancePackageTypeEnum getMaintenancePackageType() {
        return maintenancePackageType;
    }

    public void setMaintenancePackageType(MaintenancePackageTypeEnum maintenancePackageType) {
        this.maintenancePackageType = maintenancePackageType;
    }

    public TimePeriodUnitEnum getStrategyUnit() {
        return strategyUnit;
    }

    public void setStrategyUnit(TimePeriodUnitEnum strategyUnit) {
        this.strategyUnit = strategyUnit;
    }

    public double getCallHerizon() {
        return callHerizon;
    }

    public void setCallHerizon(double callHerizon) {
        this.callHerizon = callHerizon;
    }

    public double getShiftFactorForEarlyCompletion() {
        return shiftFactorForEarlyCompletion;
    }

    public void setShiftFactorForEarlyCompletion(double shiftFactorForEarlyCompletion) {
        this.shiftFactorForEarlyCompletion = shiftFactorForEarlyCompletion;
    }


    public double getToleranceFactorForEarlyCompletion() {
        return toleranceFactorForEarlyCompletion;
    }

    public void setToleranceFactorForEarlyCompletion(double toleranceFactorForEarlyCompletion) {
        this.toleranceFactorForEarlyCompletion = toleranceFactorForEarlyCompletion;
    }

    public double getShiftFactorForLateCompletion() {
        return shiftFactorForLateCompletion;
    }

    public void setShiftFactorForLateCompletion(double shiftFactorForLateCompletion) {
        this.shiftFactorForLateCompletion = shiftFactorForLateCompletion;
    }

    public double getToleranceFactorForLateCompletion() {
        return toleranceFactorForLateCompletion;
    }

    public void setToleranceFactorForLateCompletion(double toleranceFactorForLateCompletion) {
        this.toleranceFactorForLateCompletion = toleranceFactorForLateCompletion;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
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

    /**
     * Returns null when no period was set, so assigning the result to an int throws
     * NullPointerException on unboxing.
     */
    public Integer getStrategyPeriod() {
        return strategyPeriod;
    }

    public void setStrategyPeriod(Integer strategyPeriod) {
        this.strategyPeriod = strategyPeriod;
    }
}
