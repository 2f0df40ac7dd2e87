/*
 * Holds the inputs of a shift operation employee report request: a date range plus a plant id and
 * a workstation id. All four fields are nullable and every setter accepts any value, so nothing
 * here enforces that the start date comes before the finish date.
 */
package com.bellerel.dto.shiftOperationEmployeeReport;

import java.util.Date;

public class RequestShiftOperationEmployeeReportDto {

    /**
     * java.util.Date is mutable, and the accessors pass the same instance in and out. Changing a
     * date obtained from a getter therefore changes this request too.
     */
    private Date rangeStartDate;
    private Date rangeFinishDate;
    private Integer plantId;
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

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    @Override
    public String toString() {
        // Dates are printed through Date.toString, which renders them in the JVM's default time
        // zone.
        return "RequestShiftOperationEmployeeReportDto{" +
                "rangeStartDate=" + rangeStartDate +
                ", rangeFinishDate=" + rangeFinishDate +
                ", plantId=" + plantId +
                ", workstationId=" + workstationId +
                '}';
    }
}
