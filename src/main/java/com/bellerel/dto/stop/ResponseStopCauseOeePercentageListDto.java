/*
 * Pairs a list of per-stop-cause OEE percentage entries with one summary entry of the same type.
 * Both are stored and returned by reference.
 */
package com.bellerel.dto.stop;

import java.util.List;

public class ResponseStopCauseOeePercentageListDto {
    private List<StopCauseOeePercentageDto> stopCauseList;
    private StopCauseOeePercentageDto summary;

    public List<StopCauseOeePercentageDto> getStopCauseList() {
        return stopCauseList;
    }

    public void setStopCauseList(List<StopCauseOeePercentageDto> stopCauseList) {
        this.stopCauseList = stopCauseList;
    }

    public StopCauseOeePercentageDto getSummary() {
        return summary;
    }

    public void setSummary(StopCauseOeePercentageDto summary) {
        this.summary = summary;
    }
}
