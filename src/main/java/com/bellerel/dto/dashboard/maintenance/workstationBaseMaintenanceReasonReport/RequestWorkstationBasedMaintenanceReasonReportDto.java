/*
 * Carries the filter for the workstation maintenance reason report: a plant, a date window, and
 * workstation and workcenter id lists. Nothing here checks any of these values.
 */
package com.bellerel.dto.dashboard.maintenance.workstationBaseMaintenanceReasonReport;

import java.util.Date;
import java.util.List;

public class RequestWorkstationBasedMaintenanceReasonReportDto {
    private Integer plantId;
    /**
     * Dates are stored by reference, so later changes to the Date passed in also change this
     * request. Nothing checks that the start comes before the end.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Ids here are Integer, while the report rows use Long.
     */
    private List<Integer> workstationIdList;
    private List<Integer> workcenterIdList;

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<Integer> getWorkstationIdList() {
        return workstationIdList;
    }

    public void setWorkstationIdList(List<Integer> workstationIdList) {
        this.workstationIdList = workstationIdList;
    }

    public List<Integer> getWorkcenterIdList() {
        return workcenterIdList;
    }

    public void setWorkcenterIdList(List<Integer> workcenterIdList) {
        this.workcenterIdList = workcenterIdList;
    }
}
