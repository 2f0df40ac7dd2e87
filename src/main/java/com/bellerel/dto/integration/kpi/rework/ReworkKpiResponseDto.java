/*
 * Holds one row of rework and scrap reporting for a plant: report type, date, quality type, a
 * rework reason or scrap material, piece counts, an hourly rate, a duration and several costs. Its
 * methods are plain getters and setters over independent fields with no defaults, so every field
 * reads null until set. The setters can run in any order.
 */
package com.bellerel.dto.integration.kpi.rework;

public class ReworkKpiResponseDto {

    private String reportType;
    /**
     * Unlike the Date in ProductionDailyKpiResponseDto, reportDate here is a plain String; the
     * code does not parse or check it, so any text is kept.
     */
    private String reportDate;
    private String qualityType;
    /**
     * Both the id and the name are stored with no link between them, so a caller can set one
     * without the other, or set values that do not match.
     */
    private Integer reworkReasonId;
    private String reworkReasonName;
    private String scrapMaterialName;

    /**
     * The piece counts are boxed Doubles, so a fractional count such as 2.5 is accepted, and an
     * unset count unboxes to NullPointerException.
     */
    private Double totalCreatedReworkPcs;
    private Double totalCreatedScrapPcs;
    private Double hourlyRate;
    private Double totalDurationHours;
    /**
     * The costs are not derived here: with hourlyRate 20 and totalDurationHours 3, reworkCost
     * stays null unless a caller sets it, for example to 60.
     */
    private Double reworkCost;
    private Double scrapCost;
    private Double reportLevelTotalReworkCost;
    private Double reportLevelTotalScrapCost;
    /**
     * internalFailureCost is independent too; setting the rework and scrap totals does not fill
     * it, and nothing checks that it equals their sum.
     */
    private Double internalFailureCost;
    private Integer plantId;

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public String getQualityType() {
        return qualityType;
    }

    public void setQualityType(String qualityType) {
        this.qualityType = qualityType;
    }

    public String getScrapMaterialName() {
        return scrapMaterialName;
    }

    public void setScrapMaterialName(String scrapMaterialName) {
        this.scrapMaterialName = scrapMaterialName;
    }

    public Double getTotalCreatedScrapPcs() {
        return totalCreatedScrapPcs;
    }

    public void setTotalCreatedScrapPcs(Double totalCreatedScrapPcs) {
        this.totalCreatedScrapPcs = totalCreatedScrapPcs;
    }

    public Double getScrapCost() {
        return scrapCost;
    }

    public void setScrapCost(Double scrapCost) {
        this.scrapCost = scrapCost;
    }

    public Double getReportLevelTotalReworkCost() {
        return reportLevelTotalReworkCost;
    }

    public void setReportLevelTotalReworkCost(Double reportLevelTotalReworkCost) {
        this.reportLevelTotalReworkCost = reportLevelTotalReworkCost;
    }

    public Double getReportLevelTotalScrapCost() {
        return reportLevelTotalScrapCost;
    }

    public void setReportLevelTotalScrapCost(Double reportLevelTotalScrapCost) {
        this.reportLevelTotalScrapCost = reportLevelTotalScrapCost;
    }

    public Double getInternalFailureCost() {
        return internalFailureCost;
    }

    public void setInternalFailureCost(Double internalFailureCost) {
        this.internalFailureCost = internalFailureCost;
    }

    public Integer getReworkReasonId() {
        return reworkReasonId;
    }

    public void setReworkReasonId(Integer reworkReasonId) {
        this.reworkReasonId = reworkReasonId;
    }

    public String getReworkReasonName() {
        return reworkReasonName;
    }

    public void setReworkReasonName(String reworkReasonName) {
        this.reworkReasonName = reworkReasonName;
    }

    public Double getTotalCreatedReworkPcs() {
        return totalCreatedReworkPcs;
    }

    public void setTotalCreatedReworkPcs(Double totalCreatedReworkPcs) {
        this.totalCreatedReworkPcs = totalCreatedReworkPcs;
    }

    public Double getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(Double hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public Double getTotalDurationHours() {
        return totalDurationHours;
    }

    public void setTotalDurationHours(Double totalDurationHours) {
        this.totalDurationHours = totalDurationHours;
    }

    public Double getReworkCost() {
        return reworkCost;
    }

    /**
     * Any value is accepted, including null or a negative number, and no other field changes when
     * it is set.
     */
    public void setReworkCost(Double reworkCost) {
        this.reworkCost = reworkCost;
    }

    public Integer getPlantId() {
        return plantId;
    }

    /**
     * plantId is boxed, so it is null until this setter runs, and the value is stored without any
     * check.
     */
    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
