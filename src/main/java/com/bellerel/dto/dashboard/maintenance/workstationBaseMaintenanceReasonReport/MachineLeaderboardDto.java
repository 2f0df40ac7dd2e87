/*
 * Holds one workstation's row of maintenance figures: its identity, a summed duration, an
 * occurrence count and three rates stored as Double. It is a plain Serializable holder with no
 * logic. Every value is whatever the caller sets, and each field stays null until its setter runs.
 */
package com.bellerel.dto.dashboard.maintenance.workstationBaseMaintenanceReasonReport;

import java.io.Serializable;

/**
 * Ids and counts use the Long wrapper and rates use Double, so an unset field reads back as null
 * rather than zero. Callers that unbox a value must check for null first.
 */
public class MachineLeaderboardDto implements Serializable {
    private Long workstationId;
    private String workstationName;
    private Long totalDurationInSeconds;
    private Long occurrenceCount;
    private Double avgDurationInSeconds;
    private Double mtbfInSeconds;
    private Double downtimePercentage;

    public Long getWorkstationId() { return workstationId; }
    public void setWorkstationId(Long workstationId) { this.workstationId = workstationId; }

    public String getWorkstationName() { return workstationName; }
    public void setWorkstationName(String workstationName) { this.workstationName = workstationName; }

    public Long getTotalDurationInSeconds() { return totalDurationInSeconds; }
    public void setTotalDurationInSeconds(Long totalDurationInSeconds) { this.totalDurationInSeconds = totalDurationInSeconds; }

    public Long getOccurrenceCount() { return occurrenceCount; }
    public void setOccurrenceCount(Long occurrenceCount) { this.occurrenceCount = occurrenceCount; }

    public Double getAvgDurationInSeconds() { return avgDurationInSeconds; }
    public void setAvgDurationInSeconds(Double avgDurationInSeconds) { this.avgDurationInSeconds = avgDurationInSeconds; }

    public Double getMtbfInSeconds() { return mtbfInSeconds; }
    public void setMtbfInSeconds(Double mtbfInSeconds) { this.mtbfInSeconds = mtbfInSeconds; }

    public Double getDowntimePercentage() { return downtimePercentage; }
    public void setDowntimePercentage(Double downtimePercentage) { this.downtimePercentage = downtimePercentage; }
}
