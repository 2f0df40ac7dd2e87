/*
 * Gathers the filters for a trend notification report request: a date range, a plant, a period
 * grouping, a list of goods movement document types and optional stock, stock type and stock group
 * ids. Unlike the response and item classes, it is not Serializable. Setters keep the given Date
 * and List references as they are, so a caller that later mutates them also changes this request.
 */
package com.bellerel.dto.notificationReport;

import com.bellerel.enums.GoodMovementDocumentTypeEnum;

import java.util.Date;
import java.util.List;

public class RequestTrendNotificationReportDto {

    private Date rangeStartDate;

    private Date rangeFinishDate;

    private Integer plantId;

    /**
     * daily, weekly and monthly are separate primitive flags that all start false. This class
     * allows any combination, including none or all three, so the reading code decides which one
     * applies.
     */
    private boolean daily;

    private boolean weekly;

    private boolean monthly;

    /**
     * Null until set, and a null list and an empty list are distinct states here.
     */
    private List<GoodMovementDocumentTypeEnum> goodMovementDocumentTypeList;

    /**
     * These ids are boxed, so null can stand for no stock filter. This class itself applies no
     * filtering.
     */
    private Integer stockId;

    private Integer stockTypeId;

    private Integer stockGroupId;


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

    public List<GoodMovementDocumentTypeEnum> getGoodMovementDocumentTypeList() {
        return goodMovementDocumentTypeList;
    }

    public void setGoodMovementDocumentTypeList(List<GoodMovementDocumentTypeEnum> goodMovementDocumentTypeList) {
        this.goodMovementDocumentTypeList = goodMovementDocumentTypeList;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getStockTypeId() {
        return stockTypeId;
    }

    public void setStockTypeId(Integer stockTypeId) {
        this.stockTypeId = stockTypeId;
    }

    public Integer getStockGroupId() {
        return stockGroupId;
    }

    public void setStockGroupId(Integer stockGroupId) {
        this.stockGroupId = stockGroupId;
    }

    @Override
    public String toString() {
        return "RequestTrendNotificationReportDto{" +
                "rangeStartDate=" + rangeStartDate +
                ", rangeFinishDate=" + rangeFinishDate +
                ", plantId=" + plantId +
                ", daily=" + daily +
                ", weekly=" + weekly +
                ", monthly=" + monthly +
                ", goodMovementDocumentTypeList=" + goodMovementDocumentTypeList +
                ", stockId=" + stockId +
                ", stockTypeId=" + stockTypeId +
                ", stockGroupId=" + stockGroupId +
                '}';
    }
}
