/*
 * Stores a DayOfWeek, a workday flag and a start and end time as plain fields; nothing here checks
 * that start precedes end or that times are absent on non-working days.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.util.Date;

/**
 * Working hours of one day of the week in a factory or workstation calendar.
 */
public class WorkDayDto implements Serializable {

	private DayOfWeek dayOfWeek;
	/**
	 * Primitive boolean, so an entry whose flag was never set reads as a non-working day.
	 */
	private boolean workday;
	/**
	 * The setters store the caller's Date and the getters return that same object, so changing a
	 * returned Date changes this DTO.
	 */
	private Date startTime;
	private Date endTime;

	public DayOfWeek getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(DayOfWeek dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public boolean isWorkday() {
		return workday;
	}

	public void setWorkday(boolean workday) {
		this.workday = workday;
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
}
