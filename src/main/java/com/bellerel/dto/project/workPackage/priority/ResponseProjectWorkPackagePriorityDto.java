/*
 * Extends the priority DTO with three nested objects: the project, the work package and the
 * employee. Each is held by reference and exposed through plain getters and setters, with no
 * checks and no copying, so a caller that later changes a nested object changes this one too.
 */
package com.bellerel.dto.project.workPackage.priority;

import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.project.ProjectDto;
import com.bellerel.dto.project.workPackage.ProjectWorkPackageDto;

public class ResponseProjectWorkPackagePriorityDto extends ProjectWorkPackagePriorityDto{
    private ProjectDto project;
    private ProjectWorkPackageDto projectWorkPackage;
    private EmployeeDto employee;

    public ProjectDto getProject() {
        return project;
    }

    public void setProject(ProjectDto project) {
        this.project = project;
    }

    public ProjectWorkPackageDto getProjectWorkPackage() {
        return projectWorkPackage;
    }

    public void setProjectWorkPackage(ProjectWorkPackageDto projectWorkPackage) {
        this.projectWorkPackage = projectWorkPackage;
    }

    public EmployeeDto getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeDto employee) {
        this.employee = employee;
    }

    @Override
    public String toString() {
        // Prints only the three nested objects through their own toString(), and any unset one
        // shows as null; inherited fields do not appear because super.toString() is not called.
        return "ResponseProjectWorkPackagePriorityDto{" +
                "project=" + project +
                ", projectWorkPackage=" + projectWorkPackage +
                ", employee=" + employee +
                '}';
    }
}
