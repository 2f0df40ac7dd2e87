/*
 * Holds one package of a maintenance strategy: its package number, cycle length and unit, long and
 * short cycle texts, a hierarchy value and text, an optional offset with a short text, plus the
 * strategy id, plant id and timestamps. It refers to its strategy only through the
 * maintenanceStrategyId integer, so fetching the strategy itself is up to the caller. Each field
 * has a plain getter and setter without validation, and toString renders all fourteen fields.
 */
package com.bellerel.dto.maintenance.strategy.packages;

import com.bellerel.enums.TimePeriodUnitEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization works because every field is a primitive, a boxed number, a String, an enum or a
 * Date. No serialVersionUID is declared, so the JVM derives one from the class shape, and adding
 * or removing a field changes it.
 */
public class MaintenanceStrategyPackageDto implements Serializable {

   private Integer maintenanceStrategyPackageId;
   private double packageNumber;
   /**
    * A double, so fractional cycles such as 1.5 can be stored; the unit is kept separately in
    * cycleUnit.
    */
   private double cycleLenght;
   private TimePeriodUnitEnum cycleUnit;
   private String maintenanceCycleText;
   private String cycleShortText;
   private double hierarchy;
   private String hierarchyText;
   private Integer maintenanceStrategyId;
   /**
    * This is the only boxed numeric among the package values, so null means no offset and stays
    * distinct from 0.0. By contrast, packageNumber, cycleLenght and hierarchy default to 0.0.
    */
   private Double offset;
   private String offsetShortText;
   private Integer plantId;
   private Date createDate;
   private Date updateDate;

    public MaintenanceStrategyPackageDto() {
    }

    public Integer getMaintenanceStrategyPackageId() {
        return maintenanceStrategyPackageId;
    }

    public void setMaintenanceStrategyPackageId(Integer maintenanceStrategyPackageId) {
        this.maintenanceStrategyPackageId = maintenanceStrategyPackageId;
    }

    public double getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(double packageNumber) {
        this.packageNumber = packageNumber;
    }

    public double getCycleLenght() {
        return cycleLenght;
    }

    public void setCycleLenght(double cycleLenght) {
        this.cycleLenght = cycleLenght;
    }

    public TimePeriodUnitEnum getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(TimePeriodUnitEnum cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getMaintenanceCycleText() {
        return maintenanceCycleText;
    }

    public void setMaintenanceCycleText(String maintenanceCycleText) {
        this.maintenanceCycleText = maintenanceCycleText;
    }

    public String getCycleShortText() {
        return cycleShortText;
    }

    public void setCycleShortText(String cycleShortText) {
        this.cycleShortText = cycleShortText;
    }

    public double getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(double hierarchy) {
        this.hierarchy = hierarchy;
    }

    public String getHierarchyText() {
        return hierarchyText;
    }

    public void setHierarchyText(String hierarchyText) {
        this.hierarchyText = hierarchyText;
    }

    public Integer getMaintenanceStrategyId() {
        return maintenanceStrategyId;
    }

    public void setMaintenanceStrategyId(Integer maintenanceStrategyId) {
        this.maintenanceStrategyId = maintenanceStrategyId;
    }

    /**
     * May return null, and unboxing that into a double throws NullPointerException.
     */
    public Double getOffset() {
        return offset;
    }

    public void setOffset(Double offset) {
        this.offset = offset;
    }

    public String getOffsetShortText() {
        return offsetShortText;
    }

    public void setOffsetShortText(String offsetShortText) {
        this.offsetShortText = offsetShortText;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes by concatenation, so a null cycleShortText
        // prints as cycleShortText='null'. Null non-String fields such as offset print bare, as
        // offset=null, and dates print through Date.toString.
        return "MaintenanceStrategyPackageDto{" +
                "maintenanceStrategyPackageId=" + maintenanceStrategyPackageId +
                ", packageNumber=" + packageNumber +
                ", cycleLenght=" + cycleLenght +
                ", cycleUnit=" + cycleUnit +
                ", maintenanceCycleText='" + maintenanceCycleText + '\'' +
                ", cycleShortText='" + cycleShortText + '\'' +
                ", hierarchy=" + hierarchy +
                ", hierarchyText='" + hierarchyText + '\'' +
                ", maintenanceStrategyId=" + maintenanceStrategyId +
                ", offset=" + offset +
                ", offsetShortText='" + offsetShortText + '\'' +
                ", plantId=" + plantId +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                '}';
    }
}
