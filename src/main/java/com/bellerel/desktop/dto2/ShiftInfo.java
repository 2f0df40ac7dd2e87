/*
 * Describes one shift: its id, name, start and end times kept as strings, concrete start and end
 * DateTime values, a type and a work center id. The copy constructor builds a second instance from
 * an existing one. Four getters carry DisplayAs annotations with indices 0 to 3 and the column
 * names SHIFT_ID, SHIFT_NAME, START_TIME and END_TIME.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;
import com.bellerel.enums.ShiftTypeEnum;

import org.joda.time.DateTime;

public class ShiftInfo {

	private int shiftId;
	private String name;
	/**
	 * Start and end times are plain strings with no format check, held apart from the DateTime
	 * fields below; nothing here keeps the two in step.
	 */
	private String startTime;
	private String endTime;
	private DateTime shiftStartDate;
	private DateTime shiftEndDate;
	private ShiftTypeEnum shiftType;
	private Integer workCenterId;

	public ShiftInfo(){ }

	/**
	 * A null original throws NullPointerException at the first getter call.
	 */
	public ShiftInfo(ShiftInfo original){
		shiftId = original.getShiftId();
		name = original.getName();
		startTime = original.getStartTime();
		endTime = original.getEndTime();
		// A null date stays null; otherwise a new DateTime is built from the original's value
		// instead of sharing the same reference.
		shiftStartDate = (original.getShiftStartDate() == null)? null : new DateTime(original.getShiftStartDate());
		shiftEndDate = (original.getShiftEndDate() == null)? null : new DateTime(original.getShiftEndDate());
		shiftType = original.getShiftType();
	}
	
	@DisplayAs(value = "id", columnName = "SHIFT_ID", index=0)
	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}
	
	@DisplayAs(value = "shift-name", columnName = "SHIFT_NAME", index=1)
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	@DisplayAs(value = "start-time", columnName = "START_TIME", index=2)
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	@DisplayAs(value = "end-time", columnName = "END_TIME", index=3)
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public DateTime getShiftStartDate() {
		return shiftStartDate;
	}

	public void setShiftStartDate(DateTime shiftStartDate) {
		this.shiftStartDate = shiftStartDate;
	}

	public DateTime getShiftEndDate() {
		return shiftEndDate;
	}

	public void setShiftEndDate(DateTime shiftEndDate) {
		this.shiftEndDate = shiftEndDate;
	}

	public ShiftTypeEnum getShiftType() {
		return shiftType;
	}

	public void setShiftType(ShiftTypeEnum shiftType) {
		this.shiftType = shiftType;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, so a null name prints as 'null'.
		return "ShiftInfoDto{" +
				"shiftId=" + shiftId +
				", name='" + name + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", shiftStartDate=" + shiftStartDate +
				", shiftEndDate=" + shiftEndDate +
				", shiftType=" + shiftType +
				'}';
	}
}
