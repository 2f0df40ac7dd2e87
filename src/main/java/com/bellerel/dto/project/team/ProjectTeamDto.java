/*
 * Serializable bean for a project team with a plant id, an integer id, a text number, a name, and
 * schedule start and finish dates. Plain getters and setters give access to the fields, and
 * nothing checks that the start comes before the finish. The create-request and response
 * subclasses reuse this class unchanged.
 */
package com.bellerel.dto.project.team;

import java.io.Serializable;
import java.util.Date;

public class ProjectTeamDto implements Serializable {

	private Integer plantId;
	private Integer projectTeamId;
	private String projectTeamNo;
	private String projectTeamName;
	/**
	 * The date getters and setters hand over the same Date instances they receive. Mutating a date
	 * after setting it changes the team's schedule too.
	 */
	private Date scheduleStart;
	private Date scheduleFinish;
	
	public Integer getPlantId() {
        return this.plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getProjectTeamId() {
		return projectTeamId;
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
		return projectTeamName;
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

	@Override
	public String toString() {
		// Lists each of the five team fields twice, once directly and once through its getter. It
		// then adds the runtime class, the decimal identity hash and Object's own toString, which
		// ends with that same hash in hex. A subclass instance might show "getClass()=class
		// com.bellerel.dto.project.team.ResponseProjectTeamDto, hashCode()=460141958,
		// toString()=com.bellerel.dto.project.team.ResponseProjectTeamDto@1b6d3586".
		return "ProjectTeamDto [projectTeamId=" + this.projectTeamId + ", projectTeamNo=" + this.projectTeamNo + ", projectTeamName=" + this.projectTeamName
				+ ", scheduleStart=" + this.scheduleStart + ", scheduleFinish=" + this.scheduleFinish + ", getProjectTeamId()=" + this.getProjectTeamId()
				+ ", getProjectTeamNo()=" + this.getProjectTeamNo() + ", getProjectTeamName()=" + this.getProjectTeamName() + ", getScheduleStart()="
				+ this.getScheduleStart() + ", getScheduleFinish()=" + this.getScheduleFinish()  + ", getClass()=" + this.getClass()
				+ ", hashCode()=" + this.hashCode() + ", toString()=" + super.toString() + "]";
	}

}
