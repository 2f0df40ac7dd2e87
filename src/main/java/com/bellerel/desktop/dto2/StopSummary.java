/*
 * Holds one stop-time record keyed by stop cause, job order operation, shift and workstation, and
 * tests whether it belongs to a given MachineStateData entry. It is filled through setters.
 * matchesSchedule decides membership, and toString renders a subset of the fields for logging.
 */
package com.bellerel.desktop.dto2;

import java.util.Date;

public class StopSummary {
    private int stopSummaryId;
    private int jobOrderOperationId;
    private int stopCauseId;
    private int shiftId;
    private long shiftTime;
    private Date lastUpdateDate;
    private long totalTime;
    /**
     * createDate is stored by reference like lastUpdateDate, so changing the returned Date changes
     * this record as well.
     */
    private Date createDate;
    private int workstationId;

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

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

    public int getStopSummaryId() {
        return stopSummaryId;
    }

    public void setStopSummaryId(int stopSummaryId) {
        this.stopSummaryId = stopSummaryId;
    }

    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }


    public int getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(int stopCauseId) {
        this.stopCauseId = stopCauseId;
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

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }


    /**
     * True only when job order operation, shift id, stop cause id and shift start all match
     * exactly. workstationId takes no part, so two summaries that differ only in workstation both
     * match the same entry. Example: operation 12, shift 3, cause 40 and shiftTime 1000 match an
     * entry with those values, and changing the entry's cause to 41 makes the result false.
     */
    public boolean matchesSchedule(MachineStateData sch) {
        return getJobOrderOperationId() == sch.getJobOrderOperationId()
                && getShiftId() == sch.getShiftId()
                && getStopCauseId() == sch.getStopCauseId()
                && getShiftTime() == sch.getShiftStartDate();
    }

    @Override
    public String toString() {
        // The output omits createDate and workstationId, and it shows the id under the label
        // stopSummaryId.
        return "StopSummaryObject{" +
                "stopSummaryId=" + stopSummaryId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", stopCauseId=" + stopCauseId +
                ", shiftId=" + shiftId +
                ", shiftTime=" + shiftTime +
                ", lastUpdateDate=" + lastUpdateDate +
                ", totalTime=" + totalTime +
                '}';
    }
}
