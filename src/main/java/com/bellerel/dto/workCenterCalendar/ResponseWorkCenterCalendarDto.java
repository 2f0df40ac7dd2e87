/*
 * Carries both ids and nested objects: workStationId beside workStationName, and
 * scheduleSimulationId beside a ScheduleSimulationDto, plus a WorkCenterDto and the time range.
 * Each value is set through its own setter, so an id and its matching object can disagree, or one
 * can be null while the other is set; nothing here links them.
 */
package com.bellerel.dto.workCenterCalendar;

import com.bellerel.dto.WorkCenterDto;
import com.bellerel.dto.schedule.ScheduleSimulationDto;

import java.io.Serializable;
import java.util.Date;

/**
 * A calendar entry (working time range) of a workstation or work center.
 */
public class ResponseWorkCenterCalendarDto implements Serializable {

	/**
	 * Nullable Integer id; an entry that was never saved or mapped with one carries null.
	 */
	private Integer workCenterCalendarId;
	private Integer plantId;
	/**
	 * The nested WorkCenterDto is stored by reference, so changes made through the getter's result
	 * show up in this DTO.
	 */
	private WorkCenterDto workCenterDto;
	private Integer workStationId;
	private String workStationName;
	/**
	 * Start and end are Date objects stored and returned by reference; mutating a returned Date
	 * alters this entry, and no ordering between the two is enforced.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * Set separately from scheduleSimulation; for example an id of 7 may sit beside a null
	 * scheduleSimulation when only the id was filled in.
	 */
	private Integer scheduleSimulationId;
	private ScheduleSimulationDto scheduleSimulation;
	/**
	 * A String, unlike the Integer ids, stored and returned unchanged.
	 */
	private String calendarReferenceId;

	public Integer getWorkCenterCalendarId() {
		return workCenterCalendarId;
	}

	public void setWorkCenterCalendarId(Integer workCenterCalendarId) {
		this.workCenterCalendarId = workCenterCalendarId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public WorkCenterDto getWorkCenterDto() {
		return workCenterDto;
	}

	public void setWorkCenterDto(WorkCenterDto workCenterDto) {
		this.workCenterDto = workCenterDto;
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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getScheduleSimulationId() {
		return scheduleSimulationId;
	}

	public void setScheduleSimulationId(Integer scheduleSimulationId) {
		this.scheduleSimulationId = scheduleSimulationId;
	}

	public ScheduleSimulationDto getScheduleSimulation() {
		return scheduleSimulation;
	}

	public void setScheduleSimulation(ScheduleSimulationDto scheduleSimulation) {
		this.scheduleSimulation = scheduleSimulation;
	}

	public String getCalendarReferenceId() {
		return calendarReferenceId;
	}

	public void setCalendarReferenceId(String calendarReferenceId) {
		this.calendarReferenceId = calendarReferenceId;
	}
}
