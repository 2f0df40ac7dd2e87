/*
 * Holds one row of maintenance totals keyed by a workstation and a maintenance reason, each with
 * an id and a display name, plus a summed duration and an occurrence count. It is a Serializable
 * holder with no logic, and all six fields are wrapper types that stay null until set.
 */
package com.bellerel.dto.dashboard.maintenance.workstationBaseMaintenanceReasonReport;

import java.io.Serializable;

public class WorkstationMaintenanceReasonDto implements Serializable {
    private Long workstationId;
    private String workstationName;
    private Long maintenanceReasonId;
    private String maintenanceReasonName;
    /**
     * Duration and count are set independently, so nothing here guarantees that a zero count comes
     * with a zero duration.
     */
    private Long totalDurationInSeconds;
    private Long occurrenceCount;

    public Long getWorkstationId() { return workstationId; }
    public void setWorkstationId(Long workstationId) { this.workstationId = workstationId; }

    public String getWorkstationName() { return workstationName; }
    public void setWorkstationName(String workstationName) { this.workstationName = workstationName; }

    public Long getMaintenanceReasonId() { return maintenanceReasonId; }
    public void setMaintenanceReasonId(Long maintenanceReasonId) { this.maintenanceReasonId = maintenanceReasonId; }

    public String getMaintenanceReasonName() { return maintenanceReasonName; }
    public void setMaintenanceReasonName(String maintenanceReasonName) { this.maintenanceReasonName = maintenanceReasonName; }

    public Long getTotalDurationInSeconds() { return totalDurationInSeconds; }
    public void setTotalDurationInSeconds(Long totalDurationInSeconds) { this.totalDurationInSeconds = totalDurationInSeconds; }

    public Long getOccurrenceCount() { return occurrenceCount; }
    public void setOccurrenceCount(Long occurrenceCount) { this.occurrenceCount = occurrenceCount; }
}
