/*
 * Serializable bean for one employee schedule event. It holds a number, a category, a type, short
 * and long names, a planned duration, the owning schedule's id, a finish date and a plant id.
 * Every field is a wrapper or Date with a plain getter and setter and no checks, so any of them
 * can be null. The create-request subclass uses it unchanged, and the response subclass adds the
 * nested schedule object.
 */
package com.bellerel.dto.project.schedule.event;

import java.io.Serializable;
import java.util.Date;

public class EmployeeScheduleEventDto implements Serializable {

    private Integer employeeScheduleEventId;
    private String eventCategory;
    private String eventNo;
    private String eventLongName;
    private String eventShortName;
    private String eventType;
    private Long plannedDuration;
    private Integer plantId;

    /**
     * Links the event to its schedule by id only; the response subclass also carries the full
     * schedule object next to this id.
     */
    private Integer projectScheduleId;
    /**
     * The getter returns and the setter stores the caller's own Date object. Mutating that Date
     * after setting it therefore changes this event's finish date as well.
     */
    private Date finishDate;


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
        // String fields are wrapped in single quotes and the others are not. For example, eventNo
        // "E7" and plannedDuration 30 print as eventNo='E7', plannedDuration=30, and a null string
        // prints as 'null'.
        return "EmployeeScheduleEventDto{" +
                "employeeScheduleEventId=" + employeeScheduleEventId +
                ", eventCategory='" + eventCategory + '\'' +
                ", eventNo='" + eventNo + '\'' +
                ", eventLongName='" + eventLongName + '\'' +
                ", eventShortName='" + eventShortName + '\'' +
                ", eventType='" + eventType + '\'' +
                ", plannedDuration=" + plannedDuration +
                ", projectScheduleId=" + projectScheduleId +
                ", finishDate=" + finishDate +
                '}';
    }
}
