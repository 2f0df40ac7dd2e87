/*
 * Extends ProjectWorkingPlanDto with nested objects for the project, task, schedule, employee,
 * event and milestone, alongside the inherited ids for the same things. The class keeps no link
 * between them: setting project does not update projectId, so the two can disagree unless the
 * caller fills both.
 */
package com.bellerel.dto.project.workingPlan;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.project.ProjectDto;
import com.bellerel.dto.project.milestone.MilestoneDto;
import com.bellerel.dto.project.schedule.ProjectScheduleDto;
import com.bellerel.dto.project.schedule.event.EmployeeScheduleEventDto;
import com.bellerel.dto.project.task.ProjectTaskDto;

public class ResponseProjectWorkingPlanDto extends ProjectWorkingPlanDto{

    private ProjectDto project;
    private ProjectTaskDto projectTask;
    private ProjectScheduleDto projectSchedule;
    private EmployeeDto employee;
    private EmployeeScheduleEventDto projectEvent;
    private MilestoneDto projectMilestone;

    public ProjectDto getProject() {
        return project;
    }

    public void setProject(ProjectDto project) {
        this.project = project;
    }

    public ProjectTaskDto getProjectTask() {
        return projectTask;
    }

    public void setProjectTask(ProjectTaskDto projectTask) {
        this.projectTask = projectTask;
    }

    public ProjectScheduleDto getProjectSchedule() {
        return projectSchedule;
    }

    public void setProjectSchedule(ProjectScheduleDto projectSchedule) {
        this.projectSchedule = projectSchedule;
    }

    public EmployeeDto getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeDto employee) {
        this.employee = employee;
    }

    public EmployeeScheduleEventDto getProjectEvent() {
        return projectEvent;
    }

    public void setProjectEvent(EmployeeScheduleEventDto projectEvent) {
        this.projectEvent = projectEvent;
    }

    public MilestoneDto getProjectMilestone() {
        return projectMilestone;
    }

    /**
     * Overloads the inherited setProjectMilestone(Integer), which writes projectMilestoneId,
     * whereas this one writes the nested object. A bare setProjectMilestone(null) does not compile
     * because both overloads match, so a cast to MilestoneDto or Integer picks one.
     */
    public void setProjectMilestone(MilestoneDto projectMilestone) {
        this.projectMilestone = projectMilestone;
    }

    @Override
    public String toString() {
        // Prints only the six nested objects through their own toString(); inherited ids,
        // durations and dates are left out because super.toString() is not called.
        return "ResponseProjectWorkingPlanDto{" +
                "project=" + project +
                ", projectTask=" + projectTask +
                ", projectSchedule=" + projectSchedule +
                ", employee=" + employee +
                ", projectEvent=" + projectEvent +
                ", projectMilestone=" + projectMilestone +
                '}';
    }
}
