/*
 * Pairs a stop cause id and name with a list of per-workstation duration entries. Each value is
 * read and written through a plain getter and setter.
 */
package com.bellerel.dto.stop;

import java.util.List;

public class StopCauseWorkstationDurationDto {

    private Integer stopCauseId;
    private String stopCauseName;

    /**
     * Kept as the reference given to the setter and returned by the getter, so changes to that
     * list are visible through this object; it stays null until set.
     */
    private List<WorkstationDurationDto> workstationList;


    public Integer getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(Integer stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public String getStopCauseName() {
        return stopCauseName;
    }

    public void setStopCauseName(String stopCauseName) {
        this.stopCauseName = stopCauseName;
    }

    public List<WorkstationDurationDto> getWorkstationList() {
        return workstationList;
    }

    public void setWorkstationList(List<WorkstationDurationDto> workstationList) {
        this.workstationList = workstationList;
    }
}
