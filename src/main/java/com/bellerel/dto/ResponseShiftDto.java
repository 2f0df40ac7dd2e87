/*
 * Describes one shift by number, name and start and end time, with plain getters and setters.
 */
package com.bellerel.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * A shift with its number, name and start and end time.
 */
public class ResponseShiftDto implements Serializable {

	/**
	 * The shift number is text, so leading zeros and letters are kept as given.
	 */
	private String shiftNo;
	private String shiftName;
	/**
	 * Both times are full Date values, and nothing here requires endTime to come after startTime.
	 */
	private Date startTime;
	private Date endTime;

	public String getShiftNo() {
		return shiftNo;
	}

	public void setShiftNo(String shiftNo) {
		this.shiftNo = shiftNo;
	}

	public String getShiftName() {
		return shiftName;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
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
