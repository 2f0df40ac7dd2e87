/*
 * Filter request that mirrors the event bean's fields but extends FilterDto instead. Each field
 * therefore appears here again with its own getter and setter rather than being inherited. Besides
 * the schedule id, it carries the schedule's number and name, which the event bean itself does not
 * hold. Every field is a wrapper or Date reference that stays null until set, so a caller can fill
 * in any subset of them.
 */
package com.bellerel.dto.project.schedule.event;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestEmployeeScheduleEventFilterDto extends FilterDto {

    private Integer employeeScheduleEventId;
    private String eventCategory;
    private String eventNo;
    private String eventLongName;
    private String eventShortName;
    private String eventType;
    private Long plannedDuration;

    /**
     * These three fields describe the schedule flat, as its id plus its number and name, rather
     * than as a nested schedule object like the event response uses. Changing one of them does not
     * update the other two.
     */
    private Integer projectScheduleId;
    private String projectScheduleNo;
    private String projectScheduleName;

    /**
     * As with the event bean, the getter and setter pass the same Date instance through. Later
     * changes to that object are seen here.
     */
    private Date finishDate;
    private Integer plantId;


    public Integer getEmployeeScheduleEventId() {
        return this.employeeScheduleEventId;
    }

    public void setEmployeeScheduleEventId(Integer employeeScheduleEventId) {
        this.employeeScheduleEventId = employeeScheduleEventId;
    }

    public String getEventCategory() {
        return this.eventCategory;
    }

    public void setEventCategory(String eventCategory) {
        this.eventCategory = eventCategory;
    }

    public String getEventNo() {
        return this.eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventLongName() {
        return this.eventLongName;
    }

    public void setEventLongName(String eventLongName) {
        this.eventLongName = eventLongName;
    }

    public String getEventShortName() {
        return this.eventShortName;
    }

    public void setEventShortName(String eventShortName) {
        this.eventShortName = eventShortName;
    }

    public String getEventType() {
        return this.eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Long getPlannedDuration() {
        return this.plannedDuration;
    }

    public void setPlannedDuration(Long plannedDuration) {
        this.plannedDuration = plannedDuration;
    }

    public Integer getProjectScheduleId() {
        return this.projectScheduleId;
    }

    public void setProjectScheduleId(Integer projectScheduleId) {
        this.projectScheduleId = projectScheduleId;
    }

    public String getProjectScheduleNo() {
        return this.projectScheduleNo;
    }

    public void setProjectScheduleNo(String projectScheduleNo) {
        this.projectScheduleNo = projectScheduleNo;
    }

    public String getProjectScheduleName() {
        return this.projectScheduleName;
    }

    public void setProjectScheduleName(String projectScheduleName) {
        this.projectScheduleName = projectScheduleName;
    }

    public Date getFinishDate() {
        return this.finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    @Override
    public String toString() {
        // String fields, including the schedule number and name, are wrapped in single quotes. For
        // example, projectScheduleNo "PS-1" prints as projectScheduleNo='PS-1', while
        // projectScheduleId 4 prints as projectScheduleId=4.
        return "RequestEmployeeScheduleEventFilterDto{" +
                "employeeScheduleEventId=" + employeeScheduleEventId +
                ", eventCategory='" + eventCategory + '\'' +
                ", eventNo='" + eventNo + '\'' +
                ", eventLongName='" + eventLongName + '\'' +
                ", eventShortName='" + eventShortName + '\'' +
                ", eventType='" + eventType + '\'' +
                ", plannedDuration=" + plannedDuration +
                ", projectScheduleId=" + projectScheduleId +
                ", projectScheduleNo='" + projectScheduleNo + '\'' +
                ", projectScheduleName='" + projectScheduleName + '\'' +
                ", finishDate=" + finishDate +
                '}';
    }
}
