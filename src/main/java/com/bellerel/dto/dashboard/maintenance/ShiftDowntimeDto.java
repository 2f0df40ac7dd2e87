/*
 * Holds one shift's downtime totals for JSON output: id, name and total downtime in seconds are
 * written, while start time, order number and breakdown count stay on the Java side, because the
 * class-level ignore list drops them.
 */
package com.bellerel.dto.dashboard.maintenance;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * Listing these names also ignores them when reading JSON, so incoming values for them are never
 * bound.
 */
@JsonIgnoreProperties(value = {"startTime","shiftOrderNo","breakdownCount"})
public class ShiftDowntimeDto{

	private Integer shiftId;
	private String shiftName;
	// Pattern keeps only the time of day, but it takes effect only if startTime is serialized,
	// which the ignore list above prevents.
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "HH:mm:ss")
	private Date startTime;
	private Integer shiftOrderNo;
	// Downtime is a long count of seconds; no conversion to minutes or hours happens here.
	private long totalDowntimeSeconds;
	private int breakdownCount;

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public int getBreakdownCount() {
		return breakdownCount;
	}

	public void setBreakdownCount(int breakdownCount) {
		this.breakdownCount = breakdownCount;
	}

	public long getTotalDowntimeSeconds() {
		return totalDowntimeSeconds;
	}

	public void setTotalDowntimeSeconds(long totalDowntimeSeconds) {
		this.totalDowntimeSeconds = totalDowntimeSeconds;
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

	public Integer getShiftOrderNo() {
		return shiftOrderNo;
	}

	public void setShiftOrderNo(Integer shiftOrderNo) {
		this.shiftOrderNo = shiftOrderNo;
	}
}
