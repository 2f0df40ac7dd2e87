/*
 * Names its target by plant and workstation ids and carries the start and end of the range, an
 * optional simulation id, a string reference id and two flags. The ids and dates are nullable,
 * while fromERP and noUpdate default to false when the sender omits them.
 */
package com.bellerel.dto.workCenterCalendar;

import java.io.Serializable;
import java.util.Date;

/**
 * Request that creates a calendar entry, or cuts a time range out of one.
 */
public class RequestCreateWorkCenterCalendarDto implements Serializable {

	/**
	 * Nullable; a request that leaves it out carries null, and the class does not require it to be
	 * set.
	 */
	private Integer workCenterCalendarId;
	private Integer plantId;
	private Integer workStationId;
	/**
	 * Start and end are stored as given; nothing here checks that start comes before end, and the
	 * Date objects stay shared with the caller.
	 */
	private Date startTime;
	private Date endTime;
	private Integer scheduleSimulationId;
	/**
	 * A String reference, unlike the Integer ids, passed through unchanged and not checked against
	 * the other ids.
	 */
	private String calendarReferenceId;
	/**
	 * Both flags are primitive, so a request that omits them reads false for each; there is no way
	 * to tell an omitted flag from an explicit false.
	 */
	private boolean fromERP;
	private boolean noUpdate;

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

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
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

	public String getCalendarReferenceId() {
		return calendarReferenceId;
	}

	public void setCalendarReferenceId(String calendarReferenceId) {
		this.calendarReferenceId = calendarReferenceId;
	}

	public boolean isFromERP() {
		return fromERP;
	}

	public void setFromERP(boolean fromERP) {
		this.fromERP = fromERP;
	}

	public boolean isNoUpdate() {
		return noUpdate;
	}

	public void setNoUpdate(boolean noUpdate) {
		this.noUpdate = noUpdate;
	}
}
