/*
 * Holds one row of OEE figures for a per-shift notification report, keyed by shift, workstation
 * and job order. The row carries the four ratios, time values, and good, scrap and rework
 * quantities. Callers fill it through setters and read it through getters, and no values are
 * checked or derived here. It mirrors the daily row but keeps every time value as a String, gives
 * the dimension no column name, and has no operation name, planned quantity or base unit. Fields
 * meant as report columns carry an @ExcelColumn name; ids and material details carry none.
 */
package com.bellerel.dto;

import com.bellerel.dto.annotation.ExcelColumn;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so any change to the fields changes the computed
 * one and breaks reading rows serialized before the change.
 */
public class OeeShiftReportForNotification implements Serializable {

    /**
     * The dimension label is kept but, unlike in the daily row, carries no column name.
     */
    private String dimension;

    /**
     * Boxed ids stay null until set; the readable names beside them are the annotated columns.
     */
    private Integer shiftId;

    @ExcelColumn(name = "Shift")
    private String shiftName;

    private Integer workstationId;

    @ExcelColumn(name = "Workstation")
    private String workstationName;

    /**
     * The job order id is itself the column value and stays null until set.
     */
    @ExcelColumn(name = "Job Order")
    private Integer jobOrderId;

    /**
     * The operation and material fields up to the ratios have no column name.
     */
    private Integer jobOrderOperationId;

    private String materialNo;

    private String materialName;

    /**
     * The ratio fields are primitives defaulting to 0.0, and nothing here enforces a range or ties
     * oee to the other three.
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
    private String plannedProductionTime;

    @ExcelColumn(name = "Run Time")
    private String runTime;

    /**
     * The field is spelled netRuntime with a lower-case t, and its accessors match that spelling.
     */
    @ExcelColumn(name = "Net Run Time")
    private String netRuntime;

    /**
     * Quantities are doubles defaulting to 0.0, so fractional amounts fit.
     */
    @ExcelColumn(name = "Good Quantity")
    private double goodQuantity;

    @ExcelColumn(name = "Scrap Quantity")
    private double scrapQuantity;

    @ExcelColumn(name = "Rework Quantity")
    private double reworkQuantity;

    /**
     * Stop and setup durations are preformatted Strings like the production times above and are
     * null until set.
     */
    @ExcelColumn(name = "Planned Stop Duration")
    private String plannedStopDuration;

    @ExcelColumn(name = "Unplanned Stop Duration")
    private String unplannedStopDuration;

    @ExcelColumn(name = "Setup Time")
    private String setupTime;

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

    public String getPlannedProductionTime() {
        return plannedProductionTime;
    }

    public void setPlannedProductionTime(String plannedProductionTime) {
        this.plannedProductionTime = plannedProductionTime;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public String getNetRuntime() {
        return netRuntime;
    }

    public void setNetRuntime(String netRuntime) {
        this.netRuntime = netRuntime;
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

    public String getPlannedStopDuration() {
        return plannedStopDuration;
    }

    public void setPlannedStopDuration(String plannedStopDuration) {
        this.plannedStopDuration = plannedStopDuration;
    }

    public String getUnplannedStopDuration() {
        return unplannedStopDuration;
    }

    public void setUnplannedStopDuration(String unplannedStopDuration) {
        this.unplannedStopDuration = unplannedStopDuration;
    }

    public String getSetupTime() {
        return setupTime;
    }

    public void setSetupTime(String setupTime) {
        this.setupTime = setupTime;
    }

    @Override
    public String toString() {
        // Names and ids are quoted but the String time fields are not, so a null time prints as
        // null and an empty one leaves nothing after the equals sign.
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
                ", availability=" + availability +
                ", performance=" + performance +
                ", quality=" + quality +
                ", oee=" + oee +
                ", plannedProductionTime=" + plannedProductionTime +
                ", runTime=" + runTime +
                ", netRuntime=" + netRuntime +
                ", goodQuantity=" + goodQuantity +
                ", scrapQuantity=" + scrapQuantity +
                ", reworkQuantity=" + reworkQuantity +
                ", plannedStopDuration=" + plannedStopDuration +
                ", unplannedStopDuration=" + unplannedStopDuration +
                ", setupTime=" + setupTime +
                '}';
    }
}
