/*
 * Returns stop durations two ways: per-stop-cause workstation entries and a per-workstation
 * summary list. Each list is stored and returned by the same reference, with no copying.
 */
package com.bellerel.dto.stop;

import java.util.List;

public class ResponseWorkstationStopDurationListDto {
    private List<StopCauseWorkstationDurationDto> stopCauseList;
    private List<WorkstationDurationDto> workstationSummary;

    public List<StopCauseWorkstationDurationDto> getStopCauseList() {
        return stopCauseList;
    }

    public void setStopCauseList(List<StopCauseWorkstationDurationDto> stopCauseList) {
        this.stopCauseList = stopCauseList;
    }

    public List<WorkstationDurationDto> getWorkstationSummary() {
        return workstationSummary;
    }

    public void setWorkstationSummary(List<WorkstationDurationDto> workstationSummary) {
        this.workstationSummary = workstationSummary;
    }
}
