/*
 * Carries one operator login record at a workstation as plain mutable fields, with getters and
 * setters that only read or write their own field and a toString for logging. Nothing ties the
 * fields together, so callers must fill them consistently. Unset int and double fields read as 0,
 * and unset dates read as null.
 */
package com.bellerel.dto.integration;

import java.util.Date;

public class MSFLoginDto {

	private int workstationOperatorId;
	private double activeWorking;
	/**
	 * The getters return the stored Date itself, so a caller that mutates the returned Date also
	 * changes this record.
	 */
	private Date actualFinishTime;
	private Date actualStartTime;
	private int employeeId;
	private int shiftId;
	private int workstationId;
	private int loginRfid;
	
	public int getWorkstationOperatorId() {
		return workstationOperatorId;
	}
	public void setWorkstationOperatorId(int workstationOperatorId) {
		this.workstationOperatorId = workstationOperatorId;
	}
	public double getActiveWorking() {
		return activeWorking;
	}
	public void setActiveWorking(double activeWorking) {
		this.activeWorking = activeWorking;
	}
	public Date getActualFinishTime() {
		return actualFinishTime;
	}
	public void setActualFinishTime(Date actualFinishTime) {
		this.actualFinishTime = actualFinishTime;
	}
	public Date getActualStartTime() {
		return actualStartTime;
	}
	public void setActualStartTime(Date actualStartTime) {
		this.actualStartTime = actualStartTime;
	}
	public int getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}
	public int getShiftId() {
		return shiftId;
	}
	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}
	public int getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}
	public int getLoginRfid() {
		return loginRfid;
	}
	public void setLoginRfid(int loginRfid) {
		this.loginRfid = loginRfid;
	}
	
	/**
	 * Dates are printed through Date.toString, which uses the JVM default time zone, so the same
	 * record can log differently on hosts with different zones.
	 */
	@Override
	public String toString() {
		return "MSFLoginDto [workstationOperatorId=" + workstationOperatorId + ", activeWorking=" + activeWorking
				+ ", actualFinishTime=" + actualFinishTime + ", actualStartTime=" + actualStartTime + ", employeeId="
				+ employeeId + ", shiftId=" + shiftId + ", workstationId=" + workstationId + ", loginRfid=" + loginRfid
				+ "]";
	}
	
}
