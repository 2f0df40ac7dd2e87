/*
 * Serializable bean for a project schedule with an integer id, a text number, a name and a plant
 * id, each read and written through plain getters and setters. The create-request and response
 * subclasses add nothing. Both therefore share this shape and this toString.
 */
package com.bellerel.dto.project.schedule;

import java.io.Serializable;

public class ProjectScheduleDto implements Serializable {

	private Integer projectScheduleId;
	private String projectScheduleNo;
	private String projectScheduleName;
	private Integer plantId;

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

	public Integer getPlantId() {
		return this.plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	@Override
	public String toString() {
		// Output looks like "ProjectScheduleDto [projectScheduleId=3, projectScheduleNo=PS-1,
		// projectScheduleName=Main]", and an unset field prints as null.
		return "ProjectScheduleDto [projectScheduleId=" + projectScheduleId + ", projectScheduleNo=" + projectScheduleNo
				+ ", projectScheduleName=" + projectScheduleName  +  "]";
	}

}
