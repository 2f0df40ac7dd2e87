/*
 * Holds one production-time record for a job order operation, shift and workstation, and tests
 * whether it belongs to a given MachineStateData entry. Callers fill it through setters.
 * matchesSchedule then compares its identifying fields with the entry's, and toString renders a
 * subset of them for logging.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.WorkStationStateEnum;

import java.util.Date;

public  class ProductionSummary {
    private int reportId;
    private int jobOrderOperationId;
    private int shiftId;
    /**
     * matchesSchedule compares this value with the entry's shift start using exact equality, so a
     * difference of even one unit means no match.
     */
    private long shiftTime;
    private Date lastUpdateDate;
    private long totalTime;
    private int workstationId;
    private WorkStationStateEnum productionStatus;

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }


    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public long getShiftTime() {
        return shiftTime;
    }

    public void setShiftTime(long shiftTime) {
        this.shiftTime = shiftTime;
    }

    public WorkStationStateEnum getProductionStatus() {
        return productionStatus;
    }

    public void setProductionStatus(WorkStationStateEnum machineStatus) {
        this.productionStatus = machineStatus;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }


    /**
     * True only when all five keys agree: job order operation, shift id, status, workstation and
     * shift start. Example: a summary with operation 12, shift 3, status S, workstation 5 and
     * shiftTime 1000 matches an entry with those same values, but not one whose shift start is
     * 1001. productionStatus must be set first, because equals is called on it and a null status
     * throws NullPointerException. A null status on the entry side simply yields false.
     */
    public boolean matchesSchedule(MachineStateData sch) {
        return getJobOrderOperationId() == sch.getJobOrderOperationId()
                && getShiftId() == sch.getShiftId()
                && getProductionStatus().equals(sch.getStatus())
                && getWorkstationId() == sch.getWorkStationId()
                && getShiftTime() == sch.getShiftStartDate();
    }

    @Override
    public String toString() {
        // The output names the record StopSummaryObject and shows reportId under the label
        // stopSummaryId. workstationId is not printed, so log lines alone cannot tell workstations
        // apart.
        return "StopSummaryObject{" +
                "stopSummaryId=" + reportId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", productionStatus=" + productionStatus +
                ", shiftId=" + shiftId +
                ", shiftTime=" + shiftTime +
                ", lastUpdateDate=" + lastUpdateDate +
                ", totalTime=" + totalTime +
                '}';
    }
}
