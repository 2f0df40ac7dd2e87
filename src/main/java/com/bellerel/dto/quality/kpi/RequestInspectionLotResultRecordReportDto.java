/*
 * Carries the filter for an inspection lot result recording report: a stock, a date window, and
 * optional lot, plan, characteristic, plant and stock group ids, on top of the FilterDto members.
 * Every criterion is a nullable wrapper or Date field set through its own setter, and toString
 * renders them on one line.
 */
package com.bellerel.dto.quality.kpi;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;
import java.util.Date;

public class RequestInspectionLotResultRecordReportDto extends FilterDto implements Serializable {
    private Integer stockId;
    /**
     * startDate and finishDate are kept as given: nothing requires both, nothing checks that start
     * precedes finish, and the Date objects are stored by reference.
     */
    private Date startDate;
    private Date finishDate;
    private Integer inspectionLotId;
    private Integer inspectionPlanId;
    private Integer inspectionCharacteristicId;
    private Integer plantId;
    private Integer stockGroupId;

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getInspectionLotId() {
        return inspectionLotId;
    }

    public void setInspectionLotId(Integer inspectionLotId) {
        this.inspectionLotId = inspectionLotId;
    }

    public Integer getInspectionPlanId() {
        return inspectionPlanId;
    }

    public void setInspectionPlanId(Integer inspectionPlanId) {
        this.inspectionPlanId = inspectionPlanId;
    }

    public Integer getInspectionCharacteristicId() {
        return inspectionCharacteristicId;
    }

    public void setInspectionCharacteristicId(Integer inspectionCharacteristicId) {
        this.inspectionCharacteristicId = inspectionCharacteristicId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getStockGroupId() {
        return stockGroupId;
    }

    public void setStockGroupId(Integer stockGroupId) {
        this.stockGroupId = stockGroupId;
    }

    /**
     * Prints only the eight fields declared here and none of FilterDto's, since super.toString()
     * is not called; dates use Date.toString and nulls print as null, e.g. stockId=7,
     * startDate=null.
     */
    @Override
    public String toString() {
        return "RequestInspectionLotResultRecordReportDto{" +
                "stockId=" + stockId +
                ", startDate=" + startDate +
                ", finishDate=" + finishDate +
                ", inspectionLotId=" + inspectionLotId +
                ", inspectionPlanId=" + inspectionPlanId +
                ", inspectionCharacteristicId=" + inspectionCharacteristicId +
                ", plantId=" + plantId +
                ", stockGroupId=" + stockGroupId +
                '}';
    }
}
