/*
 * A mutable holder for the selection behind a workcenter shift report: a shift start date, shift
 * id, workcenter id, plant id and a list of workstation ids. Each setter stores its argument as
 * given and each getter returns it unchanged, with no checks or defaults in between.
 */
package com.bellerel.dto.reporting.workcenterShiftReport;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Every field is a reference type, so any of them may be null, and nothing here rejects a null.
 */
public class RequestWorkcenterShiftReportDto implements Serializable{
	
    private Date shiftStartDate;
    private Integer shiftId;
    private Integer workcenterId;
    /**
     * The list reference is kept as passed, not copied, so later changes to that list show through
     * the getter.
     */
    private List<Integer> workstationIdList;
    private Integer plantId;
    
    
    public Date getShiftStartDate() {
        return shiftStartDate;
    }

    public void setShiftStartDate(Date shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public Integer getWorkcenterId() {
        return workcenterId;
    }

    public void setWorkcenterId(Integer workcenterId) {
        this.workcenterId = workcenterId;
    }

    public List<Integer> getWorkstationIdList() {
        return workstationIdList;
    }

    public void setWorkstationIdList(List<Integer> workstationIdList) {
        this.workstationIdList = workstationIdList;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    /**
     * The date and list print through their own toString, so a list of 3 and 7 appears as [3, 7].
     */
    @Override
    public String toString() {
        return "RequestWorkcenterShiftReportDto{" +
                "shiftStartDate=" + shiftStartDate +
                ", shiftId=" + shiftId +
                ", workcenterId=" + workcenterId +
                ", workstationIdList=" + workstationIdList +
                ", plantId=" + plantId +
                '}';
    }
}
