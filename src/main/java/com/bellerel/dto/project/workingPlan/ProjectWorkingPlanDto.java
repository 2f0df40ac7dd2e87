/*
 * Holds one working-plan record as plain serializable data: ids linking it to a project, task,
 * schedule, employee, event and milestone, planned and actual durations, and planned and actual
 * start and finish dates. Every field is a boxed type that stays null until set. No method
 * validates or relates values, so a planned finish before its start is stored as given. Subclasses
 * either add nothing or attach nested objects alongside these ids.
 */
package com.bellerel.dto.project.workingPlan;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable passes to the create and response subclasses, so the fields those subclasses add
 * take part in Java serialization as well.
 */
public class ProjectWorkingPlanDto implements Serializable {

    private Integer projectWorkingPlanId;
    private Integer projectId;
    private Integer projectTaskId;
    private Integer projectScheduleId;
    private Integer employeeId;
    private Integer projectEventId;
    private Integer projectMilestoneId;
    /**
     * Both durations are Long, so they can be null; the code sets no unit and derives neither
     * value from the dates.
     */
    private Long plannedWorkingDuration;
    private Long actualWorkingDuration;
    /**
     * The four dates are independent, so setting plannedStartDate and plannedFinishDate leaves
     * plannedWorkingDuration unchanged.
     */
    private Date plannedStartDate;
    private Date plannedFinishDate;
    private Date actualFinishDate;
    private Date actualStartDate;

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

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getProjectEventId() {
        return projectEventId;
    }

    public void setProjectEventId(Integer projectEventId) {
        this.projectEventId = projectEventId;
    }

    public Integer getProjectMilestoneId() {
        return projectMilestoneId;
    }

    /**
     * Writes the same projectMilestoneId field as setProjectMilestoneId below, so either name
     * assigns the milestone id; ResponseProjectWorkingPlanDto overloads this name with a
     * MilestoneDto parameter.
     */
    public void setProjectMilestone(Integer projectMilestoneId) {
        this.projectMilestoneId = projectMilestoneId;
    }

    public void setProjectMilestoneId(Integer projectMilestoneId) {
        this.projectMilestoneId = projectMilestoneId;
    }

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

    /**
     * The date getters and setters pass the stored java.util.Date reference straight through, so
     * mutating a returned or supplied Date later also changes this object.
     */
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

    @Override
    public String toString() {
        // Joins every field in declaration order by concatenation; null fields print as the text
        // null and dates use Date.toString().
        return "ProjectWorkingPlanDto{" +
                "projectWorkingPlanId=" + projectWorkingPlanId +
                ", projectId=" + projectId +
                ", projectTaskId=" + projectTaskId +
                ", projectScheduleId=" + projectScheduleId +
                ", employeeId=" + employeeId +
                ", projectEventId=" + projectEventId +
                ", projectMilestoneId=" + projectMilestoneId +
                ", plannedWorkingDuration=" + plannedWorkingDuration +
                ", actualWorkingDuration=" + actualWorkingDuration +
                ", plannedStartDate=" + plannedStartDate +
                ", plannedFinishDate=" + plannedFinishDate +
                ", actualFinishDate=" + actualFinishDate +
                ", actualStartDate=" + actualStartDate +
                '}';
    }
}
