/*
 * Collects optional criteria for selecting working plans. These are the ids, durations and dates
 * that ProjectWorkingPlanDto also has, plus a number and name for the schedule, employee and
 * event, and plant and organization ids. It extends FilterDto rather than the working-plan DTO, so
 * the shared fields are declared again here instead of inherited, and the two types are not
 * interchangeable. Every setter stores its argument unchanged, and no method checks or combines
 * criteria.
 */
package com.bellerel.dto.project.workingPlan;

import com.bellerel.dto.FilterDto;

import java.util.Date;

/**
 * Members that FilterDto defines come along through inheritance, but none of this class's own
 * methods uses them, toString() included.
 */
public class RequestProjectWorkingPlanFilterDto extends FilterDto {

    /**
     * The id fields are Integer, so each can be left null, in contrast with the primitive plantId
     * below.
     */
    private Integer projectWorkingPlanId;
    private Integer projectId;
    private Integer projectTaskId;
    private Integer projectScheduleId;
    /**
     * Besides the ids, the schedule, employee and event each have a String number and a String
     * name as criteria; they can be null and no method trims or normalises them.
     */
    private String projectScheduleNo;
    private String projectScheduleName;
    private Integer employeeId;
    private String employeeNo;
    private String employeeName;
    private Integer projectEventId;
    private String projectEventNo;
    private String projectEventName;
    /**
     * Holds an Integer milestone id but is named projectMilestone, while ProjectWorkingPlanDto
     * names the field projectMilestoneId; the getter and setter here follow this shorter name.
     */
    private Integer projectMilestone;
    /**
     * Duration and date criteria are single values, not ranges, since the class has no from and to
     * pairs.
     */
    private Long plannedWorkingDuration;
    private Long actualWorkingDuration;
    private Date plannedStartDate;
    private Date plannedFinishDate;
    private Date actualFinishDate;
    private Date actualStartDate;
    /**
     * plantId is a primitive int, so an unset filter reads 0 and never null, and getPlantId cannot
     * signal absence the way the Integer fields can; organizationId stays boxed.
     */
    private int plantId;
    private Integer organizationId;

    public Integer getProjectWorkingPlanId() {
        return projectWorkingPlanId;
    }

    public void setProjectWorkingPlanId(Integer projectWorkingPlanId) {
        this.projectWorkingPlanId = projectWorkingPlanId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getProjectTaskId() {
        return projectTaskId;
    }

    public void setProjectTaskId(Integer projectTaskId) {
        this.projectTaskId = projectTaskId;
    }

    public Integer getProjectScheduleId() {
        return projectScheduleId;
    }

    public void setProjectScheduleId(Integer projectScheduleId) {
        this.projectScheduleId = projectScheduleId;
    }

    public String getProjectScheduleNo() {
        return projectScheduleNo;
    }

    public void setProjectScheduleNo(String projectScheduleNo) {
        this.projectScheduleNo = projectScheduleNo;
    }

    public String getProjectScheduleName() {
        return projectScheduleName;
    }

    public void setProjectScheduleName(String projectScheduleName) {
        this.projectScheduleName = projectScheduleName;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Integer getProjectEventId() {
        return projectEventId;
    }

    public void setProjectEventId(Integer projectEventId) {
        this.projectEventId = projectEventId;
    }

    public String getProjectEventNo() {
        return projectEventNo;
    }

    public void setProjectEventNo(String projectEventNo) {
        this.projectEventNo = projectEventNo;
    }

    public String getProjectEventName() {
        return projectEventName;
    }

    public void setProjectEventName(String projectEventName) {
        this.projectEventName = projectEventName;
    }

    public Integer getProjectMilestone() {
        return projectMilestone;
    }

    public void setProjectMilestone(Integer projectMilestone) {
        this.projectMilestone = projectMilestone;
    }

    /**
     * Durations are boxed Long here too, matching ProjectWorkingPlanDto, so a value read from a
     * plan can be assigned directly without unboxing.
     */
    public Long getPlannedWorkingDuration() {
        return plannedWorkingDuration;
    }

    public void setPlannedWorkingDuration(Long plannedWorkingDuration) {
        this.plannedWorkingDuration = plannedWorkingDuration;
    }

    public Long getActualWorkingDuration() {
        return actualWorkingDuration;
    }

    public void setActualWorkingDuration(Long actualWorkingDuration) {
        this.actualWorkingDuration = actualWorkingDuration;
    }

    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedFinishDate() {
        return plannedFinishDate;
    }

    public void setPlannedFinishDate(Date plannedFinishDate) {
        this.plannedFinishDate = plannedFinishDate;
    }

    public Date getActualFinishDate() {
        return actualFinishDate;
    }

    public void setActualFinishDate(Date actualFinishDate) {
        this.actualFinishDate = actualFinishDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public int getPlantId() {
        return plantId;
    }

    /**
     * Takes a primitive, so passing a null Integer here unboxes it and throws
     * NullPointerException.
     */
    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes, so an empty name prints as '' and a null one as
        // 'null'; ids, durations and dates print bare.
        return "RequestProjectWorkingPlanFilterDto{" +
                "projectWorkingPlanId=" + projectWorkingPlanId +
                ", projectId=" + projectId +
                ", projectTaskId=" + projectTaskId +
                ", projectScheduleId=" + projectScheduleId +
                ", projectScheduleNo='" + projectScheduleNo + '\'' +
                ", projectScheduleName='" + projectScheduleName + '\'' +
                ", employeeId=" + employeeId +
                ", employeeNo='" + employeeNo + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", projectEventId=" + projectEventId +
                ", projectEventNo='" + projectEventNo + '\'' +
                ", projectEventName='" + projectEventName + '\'' +
                ", projectMilestone=" + projectMilestone +
                ", plannedWorkingDuration=" + plannedWorkingDuration +
                ", actualWorkingDuration=" + actualWorkingDuration +
                ", plannedStartDate=" + plannedStartDate +
                ", plannedFinishDate=" + plannedFinishDate +
                ", actualFinishDate=" + actualFinishDate +
                ", actualStartDate=" + actualStartDate +
                '}';
    }
}
