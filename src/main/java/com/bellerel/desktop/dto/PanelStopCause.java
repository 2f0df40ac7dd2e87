/*
 * Mutable bean carrying one stop cause as shown on a workstation panel: the cause itself, its
 * timing and cost, and the workstation and order it belongs to. Primitive fields default to 0 or
 * false, while boxed and object fields stay null until set. toString prints every field for
 * logging.
 */
package com.bellerel.desktop.dto;

import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.util.Date;

import org.joda.time.LocalTime;

public class PanelStopCause {

    /**
     * stopId is an Integer and may be null, while stopCauseId and stopCauseTypeId are ints that
     * read as 0 when unset.
     */
    private Integer stopId;
    private int stopCauseId;
    private int stopCauseTypeId;
    /**
     * groupType uses EmployeeGenericGroupTypeEnum and is null until set.
     */
    private EmployeeGenericGroupTypeEnum groupType;
    private String stopCauseNo;
    private String stopCauseName;
    /**
     * duration and costRate are plain doubles stored as given, and nothing here relates duration
     * to the start and end times.
     */
    private double duration;
    /**
     * maintenance is a three-state Boolean: true, false or null. Assigning a null result to a
     * boolean unboxes it and throws NullPointerException.
     */
    private Boolean maintenance;
    /**
     * stopCauseStatus is free text rather than an enum, so any string is accepted.
     */
    private String stopCauseStatus;
    private String description;
    /**
     * insertDate and cancelDate are java.util.Date objects stored by reference, so a caller that
     * changes one after setting it changes this bean too.
     */
    private Date insertDate;
    private Date cancelDate;
    /**
     * planned and automatic are primitive flags that start as false.
     */
    private boolean planned;
    private boolean automatic;
    /**
     * A Joda LocalTime holds a time of day with no date or zone. A stop running from 23:50 to
     * 00:10 therefore has an end time that compares as earlier than its start.
     */
    private LocalTime startTime;
    private LocalTime endTime;
    private double costRate;
    /**
     * jobOrderNo, workstationNo and workstationName are display text kept beside the numeric ids,
     * and nothing here keeps them in step with those ids.
     */
    private String jobOrderNo;
    /**
     * workstationId, prodOrderId and jobOrderOperationId are boxed Integers, so a missing link is
     * null rather than 0; check for null before unboxing.
     */
    private Integer workstationId;
    private String workstationNo;
    private String workstationName;
    private Integer prodOrderId;
    private Integer jobOrderOperationId;
    /**
     * downtimeThreshold is a boxed Long and stays null until set.
     */
    private Long downtimeThreshold;

    public Integer getStopId() {
        return stopId;
    }

    public void setStopId(Integer stopId) {
        this.stopId = stopId;
    }

    public int getStopCauseId() {
        return stopCauseId;
    }

    public void setStopCauseId(int stopCauseId) {
        this.stopCauseId = stopCauseId;
    }

    public int getStopCauseTypeId() {
        return stopCauseTypeId;
    }

    public void setStopCauseTypeId(int stopCauseTypeId) {
        this.stopCauseTypeId = stopCauseTypeId;
    }

    public EmployeeGenericGroupTypeEnum getGroupType() {
        return groupType;
    }

    public void setGroupType(EmployeeGenericGroupTypeEnum groupType) {
        this.groupType = groupType;
    }

    public String getStopCauseNo() {
        return stopCauseNo;
    }

    public void setStopCauseNo(String stopCauseNo) {
        this.stopCauseNo = stopCauseNo;
    }

    public String getStopCauseName() {
        return stopCauseName;
    }

    public void setStopCauseName(String stopCauseName) {
        this.stopCauseName = stopCauseName;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public Boolean getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Boolean maintenance) {
        this.maintenance = maintenance;
    }

    public String getStopCauseStatus() {
        return stopCauseStatus;
    }

    public void setStopCauseStatus(String stopCauseStatus) {
        this.stopCauseStatus = stopCauseStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(Date insertDate) {
        this.insertDate = insertDate;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public boolean isPlanned() {
        return planned;
    }

    public void setPlanned(boolean planned) {
        this.planned = planned;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }

    public double getCostRate() {
        return costRate;
    }

    public void setCostRate(double costRate) {
        this.costRate = costRate;
    }

    public String getJobOrderNo() {
        return jobOrderNo;
    }

    public void setJobOrderNo(String jobOrderNo) {
        this.jobOrderNo = jobOrderNo;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public String getWorkstationNo() {
        return workstationNo;
    }

    public void setWorkstationNo(String workstationNo) {
        this.workstationNo = workstationNo;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Long getDowntimeThreshold() {
        return downtimeThreshold;
    }

    public void setDowntimeThreshold(Long downtimeThreshold) {
        this.downtimeThreshold = downtimeThreshold;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other fields are not. A null stopCauseNo
        // prints as stopCauseNo='null', while a null stopId prints as stopId=null. groupType, the
        // dates and the times print through their own toString.
        return "PanelStopCause{" +
                "stopId=" + stopId +
                ", stopCauseId=" + stopCauseId +
                ", stopCauseTypeId=" + stopCauseTypeId +
                ", groupType=" + groupType +
                ", stopCauseNo='" + stopCauseNo + '\'' +
                ", stopCauseName='" + stopCauseName + '\'' +
                ", duration=" + duration +
                ", maintenance=" + maintenance +
                ", stopCauseStatus='" + stopCauseStatus + '\'' +
                ", description='" + description + '\'' +
                ", insertDate=" + insertDate +
                ", cancelDate=" + cancelDate +
                ", planned=" + planned +
                ", automatic=" + automatic +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", costRate=" + costRate +
                ", jobOrderNo='" + jobOrderNo + '\'' +
                ", workstationId=" + workstationId +
                ", workstationNo='" + workstationNo + '\'' +
                ", workstationName='" + workstationName + '\'' +
                ", prodOrderId=" + prodOrderId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", downtimeThreshold=" + downtimeThreshold +
                '}';
    }
}
