/*
 * Holds one plant's daily production figures for a report date and level: unit counts, hour
 * totals, percentages, costs with a currency string, and loss percentages. Callers fill it through
 * setters and read it back through getters. Every field is stored exactly as given and read back
 * unchanged, with no defaults, checks or derived values. No getter depends on another, so fields
 * may be set in any order or left unset.
 */
package com.bellerel.dto.integration.kpi.oee;

import java.util.Date;

public class ProductionDailyKpiResponseDto {

    /**
     * plantId is boxed, so it stays null until set, and the code does not check it for a positive
     * or known value.
     */
    private Integer plantId;
    /**
     * java.util.Date is mutable, and the getter and setter below hand over the same instance, so
     * this DTO and its caller share one date object.
     */
    private Date reportDate;
    /**
     * reportLevel is free text; the code has no list of allowed levels and keeps whatever string
     * it is given, null included.
     */
    private String reportLevel;

    /**
     * Every number from here on is a boxed Double with no initializer, unlike the zero defaults in
     * RestApiRequestIntegrationOperationMaterial. A freshly built object returns null for each
     * one, so `double x = dto.getTotalUnitsPlanned()` throws NullPointerException on unboxing
     * until the field is set.
     */
    private Double totalUnitsPlanned;
    private Double totalUnitsProduced;
    private Double productionOutputRate;
    private Double goodUnitsProduced;
    private Double scrapUnits;
    private Double reworkUnits;
    private Double firstTimeReworkUnits;
    private Double idealCycleTimeHours;
    private Double plannedProductionTime;
    private Double runTimeHours;
    private Double netRunTimeHours;
    private Double fullyProductiveTime;
    private Double standardHoursProduced;
    private Double budgetedStandardHours;
    private Double attendanceHours;
    /**
     * The four percentages are stored independently: setting availability 90, performance 95 and
     * quality 99 leaves oeePercent null until it is set too. The code does not require values on a
     * 0 to 100 scale, so 0.9 and 90 are both kept as given.
     */
    private Double availabilityPercent;
    private Double performancePercent;
    private Double qualityPercent;
    private Double oeePercent;
    private Double productivity;
    private Double dle;
    private Double directLaborCost;
    private Double manufacturingOverhead;
    private Double depreciationCost;
    private Double conversionCost;
    /**
     * currency is kept as any string with no format check, and no code here ties it to a
     * particular cost field.
     */
    private String currency;
    private Double oce;
    /**
     * These loss percentages are independent fields as well; nothing checks that they add up with
     * oeePercent, for example 5 + 3 + 4 + 1 to 87, to make 100.
     */
    private Double scheduleLossPercent;
    private Double availabilityLossPercent;
    private Double performanceLossPercent;
    private Double qualityLossPercent;
    private Double qualityLossWithoutRework;

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    /**
     * This returns the stored reference rather than a copy, so calling setTime on the result
     * changes this DTO's report date.
     */
    public Date getReportDate() {
        return reportDate;
    }

    /**
     * The caller's instance is kept as is; changing that Date afterwards changes what
     * getReportDate returns.
     */
    public void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public String getReportLevel() {
        return reportLevel;
    }

    public void setReportLevel(String reportLevel) {
        this.reportLevel = reportLevel;
    }

    public Double getTotalUnitsPlanned() {
        return totalUnitsPlanned;
    }

    /**
     * Like every setter in this class, this accepts null, negative or fractional values without
     * checking them.
     */
    public void setTotalUnitsPlanned(Double totalUnitsPlanned) {
        this.totalUnitsPlanned = totalUnitsPlanned;
    }

    public Double getTotalUnitsProduced() {
        return totalUnitsProduced;
    }

    public void setTotalUnitsProduced(Double totalUnitsProduced) {
        this.totalUnitsProduced = totalUnitsProduced;
    }

    public Double getProductionOutputRate() {
        return productionOutputRate;
    }

    public void setProductionOutputRate(Double productionOutputRate) {
        this.productionOutputRate = productionOutputRate;
    }

    public Double getGoodUnitsProduced() {
        return goodUnitsProduced;
    }

    public void setGoodUnitsProduced(Double goodUnitsProduced) {
        this.goodUnitsProduced = goodUnitsProduced;
    }

    public Double getScrapUnits() {
        return scrapUnits;
    }

    public void setScrapUnits(Double scrapUnits) {
        this.scrapUnits = scrapUnits;
    }

    public Double getReworkUnits() {
        return reworkUnits;
    }

    public void setReworkUnits(Double reworkUnits) {
        this.reworkUnits = reworkUnits;
    }

    public Double getFirstTimeReworkUnits() {
        return firstTimeReworkUnits;
    }

    public void setFirstTimeReworkUnits(Double firstTimeReworkUnits) {
        this.firstTimeReworkUnits = firstTimeReworkUnits;
    }

    public Double getIdealCycleTimeHours() {
        return idealCycleTimeHours;
    }

    public void setIdealCycleTimeHours(Double idealCycleTimeHours) {
        this.idealCycleTimeHours = idealCycleTimeHours;
    }

    public Double getPlannedProductionTime() {
        return plannedProductionTime;
    }

    public void setPlannedProductionTime(Double plannedProductionTime) {
        this.plannedProductionTime = plannedProductionTime;
    }

    public Double getRunTimeHours() {
        return runTimeHours;
    }

    public void setRunTimeHours(Double runTimeHours) {
        this.runTimeHours = runTimeHours;
    }

    public Double getNetRunTimeHours() {
        return netRunTimeHours;
    }

    public void setNetRunTimeHours(Double netRunTimeHours) {
        this.netRunTimeHours = netRunTimeHours;
    }

    public Double getFullyProductiveTime() {
        return fullyProductiveTime;
    }

    public void setFullyProductiveTime(Double fullyProductiveTime) {
        this.fullyProductiveTime = fullyProductiveTime;
    }

    public Double getStandardHoursProduced() {
        return standardHoursProduced;
    }

    public void setStandardHoursProduced(Double standardHoursProduced) {
        this.standardHoursProduced = standardHoursProduced;
    }

    public Double getBudgetedStandardHours() {
        return budgetedStandardHours;
    }

    public void setBudgetedStandardHours(Double budgetedStandardHours) {
        this.budgetedStandardHours = budgetedStandardHours;
    }

    public Double getAttendanceHours() {
        return attendanceHours;
    }

    public void setAttendanceHours(Double attendanceHours) {
        this.attendanceHours = attendanceHours;
    }

    public Double getAvailabilityPercent() {
        return availabilityPercent;
    }

    public void setAvailabilityPercent(Double availabilityPercent) {
        this.availabilityPercent = availabilityPercent;
    }

    public Double getPerformancePercent() {
        return performancePercent;
    }

    public void setPerformancePercent(Double performancePercent) {
        this.performancePercent = performancePercent;
    }

    public Double getQualityPercent() {
        return qualityPercent;
    }

    public void setQualityPercent(Double qualityPercent) {
        this.qualityPercent = qualityPercent;
    }

    /**
     * This returns the last value set; nothing is recalculated from the availability, performance
     * or quality fields.
     */
    public Double getOeePercent() {
        return oeePercent;
    }

    public void setOeePercent(Double oeePercent) {
        this.oeePercent = oeePercent;
    }

    public Double getProductivity() {
        return productivity;
    }

    public void setProductivity(Double productivity) {
        this.productivity = productivity;
    }

    public Double getDle() {
        return dle;
    }

    public void setDle(Double dle) {
        this.dle = dle;
    }

    public Double getDirectLaborCost() {
        return directLaborCost;
    }

    public void setDirectLaborCost(Double directLaborCost) {
        this.directLaborCost = directLaborCost;
    }

    public Double getManufacturingOverhead() {
        return manufacturingOverhead;
    }

    public void setManufacturingOverhead(Double manufacturingOverhead) {
        this.manufacturingOverhead = manufacturingOverhead;
    }

    public Double getDepreciationCost() {
        return depreciationCost;
    }

    public void setDepreciationCost(Double depreciationCost) {
        this.depreciationCost = depreciationCost;
    }

    public Double getConversionCost() {
        return conversionCost;
    }

    public void setConversionCost(Double conversionCost) {
        this.conversionCost = conversionCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getOce() {
        return oce;
    }

    public void setOce(Double oce) {
        this.oce = oce;
    }

    public Double getScheduleLossPercent() {
        return scheduleLossPercent;
    }

    public void setScheduleLossPercent(Double scheduleLossPercent) {
        this.scheduleLossPercent = scheduleLossPercent;
    }

    public Double getAvailabilityLossPercent() {
        return availabilityLossPercent;
    }

    public void setAvailabilityLossPercent(Double availabilityLossPercent) {
        this.availabilityLossPercent = availabilityLossPercent;
    }

    public Double getPerformanceLossPercent() {
        return performanceLossPercent;
    }

    public void setPerformanceLossPercent(Double performanceLossPercent) {
        this.performanceLossPercent = performanceLossPercent;
    }

    public Double getQualityLossPercent() {
        return qualityLossPercent;
    }

    public void setQualityLossPercent(Double qualityLossPercent) {
        this.qualityLossPercent = qualityLossPercent;
    }

    public Double getQualityLossWithoutRework() {
        return qualityLossWithoutRework;
    }

    /**
     * This value is independent of qualityLossPercent and reworkUnits; setting it does not update
     * them, and updating them does not update it.
     */
    public void setQualityLossWithoutRework(Double qualityLossWithoutRework) {
        this.qualityLossWithoutRework = qualityLossWithoutRework;
    }

}
