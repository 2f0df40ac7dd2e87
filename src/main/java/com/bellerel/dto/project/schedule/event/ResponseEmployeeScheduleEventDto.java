/*
 * Event response that adds the full schedule bean alongside the inherited event fields. Because
 * that bean is serializable, the nested schedule is written out with the event when the response
 * is serialized.
 */
package com.bellerel.dto.project.schedule.event;

import com.bellerel.dto.project.schedule.ProjectScheduleDto;

public class ResponseEmployeeScheduleEventDto extends EmployeeScheduleEventDto {

	private ProjectScheduleDto projectSchedule;

	public ProjectScheduleDto getProjectSchedule() {
		return this.projectSchedule;
	}

	public void setProjectSchedule(ProjectScheduleDto projectSchedule) {
		this.projectSchedule = projectSchedule;
	}

	@Override
	public String toString() {
		// The text comes from the nested schedule's own toString, for example
		// "ResponseEmployeeScheduleEventDto [projectSchedule=ProjectScheduleDto
		// [projectScheduleId=3, ...]]". A null schedule prints as null.
		return "ResponseEmployeeScheduleEventDto [projectSchedule=" + this.projectSchedule + "]";
	}

}
