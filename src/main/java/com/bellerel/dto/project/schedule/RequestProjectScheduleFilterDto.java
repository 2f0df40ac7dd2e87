/*
 * Filter request that holds the same four schedule fields as the schedule bean but extends
 * FilterDto instead of that bean. The two classes share no code, so a field added to one has to be
 * added to the other by hand. Each field is a wrapper type and stays null until set.
 */
package com.bellerel.dto.project.schedule;

import com.bellerel.dto.FilterDto;

public class RequestProjectScheduleFilterDto extends FilterDto {

	private Integer projectScheduleId;
	private String projectScheduleNo;
	private String projectScheduleName;
	private Integer plantId;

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

	public Integer getPlantId() {
		return this.plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	@Override
	public String toString() {
		// Prints id, number and name in the same bracketed style as the schedule bean.
		return "RequestProjectScheduleFilterDto [projectScheduleId=" + this.projectScheduleId + ", projectScheduleNo=" + this.projectScheduleNo
				+ ", projectScheduleName=" + this.projectScheduleName + "]";
	}

}
