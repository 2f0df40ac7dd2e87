/*
 * Holds one row of OEE figures for a daily notification report, keyed by day, shift, workstation
 * and job order. The row carries the availability, performance, quality and OEE ratios along with
 * the times and quantities behind them. It is a plain mutable bean: callers fill it through
 * setters and read it through getters, and nothing is checked or computed here. Fields meant as
 * report columns carry an @ExcelColumn name, and the whole-number time fields also carry
 * @ExcelDuration. Ids, material details, the operation name, planned quantity and base unit carry
 * no column name.
 */
package com.bellerel.dto;

import com.bellerel.dto.annotation.ExcelColumn;
import com.bellerel.dto.annotation.ExcelDuration;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape; adding, removing or
 * retyping a field changes it, and rows serialized before the change no longer deserialize.
 */
public class OeeDailyReportForNotification implements Serializable {

    /**
     * Unlike the shift row, the day label here is an annotated column titled "Day"; it is a
     * free-form String, so its format is whatever the caller sets.
     */
    @ExcelColumn(name = "Day")
    private String dimension;

    /**
     * Boxed Integer, so it stays null rather than 0 until set; the readable shiftName below is the
     * annotated column.
     */
    private Integer shiftId;

    @ExcelColumn(name = "Shift")
    private String shiftName;

    /**
     * Same pattern as the shift: a nullable numeric key with no column name, next to an annotated
     * display name.
     */
    private Integer workstationId;

    @ExcelColumn(name = "Workstation")
    private String workstationName;

    /**
     * Boxed, so it stays null until set, unlike the primitive ratio fields below, which default to
     * 0.0.
     */
    @ExcelColumn(name = "Job Order")
    private Integer jobOrderId;

    /**
     * The operation id and the material and operation fields up to the ratios have no column name
     * and are only carried along.
     */
    private Integer jobOrderOperationId;

    private String materialNo;

    private String materialName;

    private String operationName;

    /**
     * The four ratios are primitives and default to 0.0 when never set; nothing here checks their
     * range or that oee matches the other three, so the producer must supply consistent values.
     */
    @ExcelColumn(name = "Availability")
    private double availability;

    @ExcelColumn(name = "Performance")
    private double performance;

    @ExcelColumn(name = "Quality")
    private double quality;

    @ExcelColumn(name = "OEE")
    private double oee;

    @ExcelColumn(name = "Planned Production Time")
    @ExcelDuration
    private long plannedProductionTime;

    @ExcelColumn(name = "Run Time")
    @ExcelDuration
    private long runTime;

    /**
     * The field is spelled netRuntime with a lower-case t, and its accessors follow that spelling,
     * so any name-based mapping must use it.
     */
    @ExcelColumn(name = "Net Run Time")
    @ExcelDuration
    private long netRuntime;

    /**
     * Planned quantity and its base unit ride along without a column name, unlike the three actual
     * quantities that follow.
     */
    private double plannedQuantity;

    private String baseUnit;

    /**
     * Quantities are doubles, so fractional amounts fit; each defaults to 0.0 when never set.
     */
    @ExcelColumn(name = "Good Quantity")
    private double goodQuantity;

    @ExcelColumn(name = "Scrap Quantity")
    private double scrapQuantity;

    @ExcelColumn(name = "Rework Quantity")
    private double reworkQuantity;

    @ExcelColumn(name = "Planned Stop Duration")
    @ExcelDuration
    private long plannedStopDuration;

    @ExcelColumn(name = "Unplanned Stop Duration")
    @ExcelDuration
    private long unplannedStopDuration;

    @ExcelColumn(name = "Setup Time")
    @ExcelDuration
    private long setupTime;

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public double getAvailability() {
        return availability;
    }

    public void setAvailability(double availability) {
        this.availability = availability;
    }

    public double getPerformance() {
        return performance;
    }

    public void setPerformance(double performance) {
        this.performance = performance;
    }

    public double getQuality() {
        return quality;
    }

    public void setQuality(double quality) {
        this.quality = quality;
    }

    public double getOee() {
        return oee;
    }

    public void setOee(double oee) {
        this.oee = oee;
    }

    public long getPlannedProductionTime() {
        return plannedProductionTime;
    }

    public void setPlannedProductionTime(long plannedProductionTime) {
        this.plannedProductionTime = plannedProductionTime;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public long getNetRuntime() {
        return netRuntime;
    }

    public void setNetRuntime(long netRuntime) {
        this.netRuntime = netRuntime;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public double getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(double goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public double getScrapQuantity() {
        return scrapQuantity;
    }

    public void setScrapQuantity(double scrapQuantity) {
        this.scrapQuantity = scrapQuantity;
    }

    public double getReworkQuantity() {
        return reworkQuantity;
    }

    public void setReworkQuantity(double reworkQuantity) {
        this.reworkQuantity = reworkQuantity;
    }

    public long getPlannedStopDuration() {
        return plannedStopDuration;
    }

    public void setPlannedStopDuration(long plannedStopDuration) {
        this.plannedStopDuration = plannedStopDuration;
    }

    public long getUnplannedStopDuration() {
        return unplannedStopDuration;
    }

    public void setUnplannedStopDuration(long unplannedStopDuration) {
        this.unplannedStopDuration = unplannedStopDuration;
    }

    public long getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(long setupTime) {
        this.setupTime = setupTime;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null references print as null and doubles use
        // Double.toString; for example, 0.85 prints as 0.85 and ten million as 1.0E7.
        return "OeeShiftReportForNotification{" +
                "dimension='" + dimension + '\'' +
                ", shiftId=" + shiftId +
                ", shiftName='" + shiftName + '\'' +
                ", workstationId=" + workstationId +
                ", workstationName='" + workstationName + '\'' +
                ", jobOrderId='" + jobOrderId + '\'' +
                ", jobOrderOperationId='" + jobOrderOperationId + '\'' +
                ", materialNo='" + materialNo + '\'' +
                ", materialName='" + materialName + '\'' +
                ", operationName='" + operationName + '\'' +
                ", availability=" + availability +
                ", performance=" + performance +
                ", quality=" + quality +
                ", oee=" + oee +
                ", plannedProductionTime=" + plannedProductionTime +
                ", runTime=" + runTime +
                ", netRuntime=" + netRuntime +
                ", plannedQuantity=" + plannedQuantity +
                ", baseUnit='" + baseUnit + '\'' +
                ", goodQuantity=" + goodQuantity +
                ", scrapQuantity=" + scrapQuantity +
                ", reworkQuantity=" + reworkQuantity +
                ", plannedStopDuration=" + plannedStopDuration +
                ", unplannedStopDuration=" + unplannedStopDuration +
                ", setupTime=" + setupTime +
                '}';
    }
}
