/*
 * Holds the filters for a performance report request: a date range, a plant, a period choice made
 * of three flags, a report type, and optional stock, stock group, operation and workstation ids.
 * Callers fill it through setters and read it through getters; the class does no checking or
 * derivation of its own.
 */
package com.bellerel.dto.performanceReport;

import com.bellerel.enums.PerformanceReportTypeEnum;

import java.util.Date;

public class RequestPerformanceReportDto {

    /**
     * The range bounds are kept as given; this class does not check that the start comes before
     * the finish.
     */
    private Date rangeStartDate;

    private Date rangeFinishDate;

    private Integer plantId;

    /**
     * The three period flags are separate primitive fields, each false by default and set on its
     * own, so any mix of them can arrive here.
     */
    private boolean daily;

    private boolean weekly;

    private boolean monthly;

    private PerformanceReportTypeEnum reportType;

    /**
     * The id filters are Integer rather than int, so an unset filter reads as null instead of 0.
     */
    private Integer stockId;

    private Integer stockGroupId;

    private Integer operationId;

    private Integer workstationId;

    public Date getRangeStartDate() {
        return rangeStartDate;
    }

    public void setRangeStartDate(Date rangeStartDate) {
        this.rangeStartDate = rangeStartDate;
    }

    public Date getRangeFinishDate() {
        return rangeFinishDate;
    }

    public void setRangeFinishDate(Date rangeFinishDate) {
        this.rangeFinishDate = rangeFinishDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public boolean isDaily() {
        return daily;
    }

    public void setDaily(boolean daily) {
        this.daily = daily;
    }

    public boolean isWeekly() {
        return weekly;
    }

    public void setWeekly(boolean weekly) {
        this.weekly = weekly;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public PerformanceReportTypeEnum getReportType() {
        return reportType;
    }

    public void setReportType(PerformanceReportTypeEnum reportType) {
        this.reportType = reportType;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getStockGroupId() {
        return stockGroupId;
    }

    public void setStockGroupId(Integer stockGroupId) {
        this.stockGroupId = stockGroupId;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    /**
     * Prints the date range, plant, the three period flags and the report type; the stock, stock
     * group, operation and workstation ids do not appear in this output.
     */
    @Override
    public String toString() {
        return "RequestPerformanceReportDto{" +
                "rangeStartDate=" + rangeStartDate +
                ", rangeFinishDate=" + rangeFinishDate +
                ", plantId=" + plantId +
                ", daily=" + daily +
                ", weekly=" + weekly +
                ", monthly=" + monthly +
                ", reportType=" + reportType +
                '}';
    }
}
