/*
 * Holds the request parameters for listing stop durations per workstation: a plant, a start and
 * end date, stop cause ids or a stop cause type, a planned-stops flag, and workstation and
 * workcenter id lists. Each field has a plain getter and setter with no validation, so every
 * criterion is optional and reads as null when unset.
 */
package com.bellerel.dto.stop;

import java.util.Date;
import java.util.List;

public class RequestWorkstationStopDurationListDto {
    private Integer plantId;
    /**
     * startDate and endDate are independent Dates; nothing here orders them or requires both to be
     * set.
     */
    private Date startDate;
    private Date endDate;
    private List<Integer> stopCauseIdList;
    private Integer stopCauseTypeId;
    /**
     * Boxed Boolean, so besides true and false it can be null when the caller omits it.
     */
    private Boolean includePlannedStops;
    /**
     * Both id lists are kept by reference, not copied.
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

    public List<Integer> getStopCauseIdList() {
        return stopCauseIdList;
    }

    public void setStopCauseIdList(List<Integer> stopCauseIdList) {
        this.stopCauseIdList = stopCauseIdList;
    }

    public Integer getStopCauseTypeId() {
        return stopCauseTypeId;
    }

    public void setStopCauseTypeId(Integer stopCauseTypeId) {
        this.stopCauseTypeId = stopCauseTypeId;
    }

    public Boolean getIncludePlannedStops() {
        return includePlannedStops;
    }

    public void setIncludePlannedStops(Boolean includePlannedStops) {
        this.includePlannedStops = includePlannedStops;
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
