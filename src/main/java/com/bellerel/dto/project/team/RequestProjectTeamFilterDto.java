/*
 * Filter request with the same six team fields as the team bean, extending FilterDto instead. The
 * fields and accessors are repeated here rather than inherited. Each stays null until set, and the
 * two schedule dates can be set independently of each other.
 */
package com.bellerel.dto.project.team;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestProjectTeamFilterDto extends FilterDto {

	private Integer projectTeamId;
	private String projectTeamNo;
	private String projectTeamName;
	/**
	 * The getters and setters for both dates store and return the caller's Date objects themselves
	 * rather than separate instances.
	 */
	private Date scheduleStart;
	private Date scheduleFinish;
	private Integer plantId;

	public Integer getProjectTeamId() {
		return this.projectTeamId;
	}

	public void setProjectTeamId(Integer projectTeamId) {
		this.projectTeamId = projectTeamId;
	}

	public String getProjectTeamNo() {
		return this.projectTeamNo;
	}

	public void setProjectTeamNo(String projectTeamNo) {
		this.projectTeamNo = projectTeamNo;
	}

	public String getProjectTeamName() {
		return this.projectTeamName;
	}

	public void setProjectTeamName(String projectTeamName) {
		this.projectTeamName = projectTeamName;
	}

	public Date getScheduleStart() {
		return this.scheduleStart;
	}

	public void setScheduleStart(Date scheduleStart) {
		this.scheduleStart = scheduleStart;
	}

	public Date getScheduleFinish() {
		return this.scheduleFinish;
	}

	public void setScheduleFinish(Date scheduleFinish) {
		this.scheduleFinish = scheduleFinish;
	}

	public Integer getPlantId() {
		return this.plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	@Override
	public String toString() {
		// Prints each field once, plantId included, for example "RequestProjectTeamFilterDto
		// [projectTeamId=5, projectTeamNo=T-1, projectTeamName=Crew, scheduleStart=null,
		// scheduleFinish=null, plantId=2]".
		return "RequestProjectTeamFilterDto [projectTeamId=" + this.projectTeamId + ", projectTeamNo=" + this.projectTeamNo + ", projectTeamName="
				+ this.projectTeamName + ", scheduleStart=" + this.scheduleStart + ", scheduleFinish=" + this.scheduleFinish
				+ ", plantId=" + this.plantId + "]";
	}

}
