/*
 * Adds plant id, workstation id and workstation name criteria to what FilterDto provides; all
 * three are nullable and set independently, so an id and a name given together are not checked
 * against each other.
 */
package com.bellerel.dto.workCenterCalendar;

import com.bellerel.dto.FilterDto;

/**
 * Filter for the calendar entries of a workstation.
 */
public class RequestWorkCenterCalendarFilterDto extends FilterDto {

	private Integer plantId;
	private Integer workStationId;
	private String workStationName;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}
}
