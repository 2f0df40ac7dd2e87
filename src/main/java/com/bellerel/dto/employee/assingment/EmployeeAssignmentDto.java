/*
 * Holds one employee assignment as a mutable, serializable bean. It links an employee,
 * workstation, job order and shift by id, and carries start and finish dates, a count, a setup
 * flag and a staffing percentage. Every accessor reads or writes its field directly, with no
 * checks.
 */
package com.bellerel.dto.employee.assingment;

import java.io.Serializable;
import java.util.Date;

public class EmployeeAssignmentDto implements Serializable {

	private Integer employeeAssignmentId;

	private Date startDate;

	private Date finishDate;

	private Integer totalAssingmentCount;

	private Integer workStationId;

	private Integer jobOrderId;

	private Integer employeeId;

	/**
	 * Primitive, so it is false until set and can never be null, unlike the Integer id fields.
	 */
	private boolean setup;
	
	/**
	 * Starts at 100 on every new instance, so a bean whose setter is never called reports 100, not
	 * 0. The setter accepts any int without a range check.
	 */
	private int neededEmployeePercentage = 100;
	
	private Integer shiftId;
	
	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this bean.
	 * The same holds for getFinishDate and for the dates passed to the setters.
	 */
	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Integer getTotalAssingmentCount() {
		return totalAssingmentCount;
	}

	public void setTotalAssingmentCount(Integer totalAssingmentCount) {
		this.totalAssingmentCount = totalAssingmentCount;
	}

	public Integer getEmployeeAssignmentId() {
		return employeeAssignmentId;
	}

	public void setEmployeeAssignmentId(Integer employeeAssignmentId) {
		this.employeeAssignmentId = employeeAssignmentId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public boolean isSetup() {
		return setup;
	}

	public void setSetup(boolean setup) {
		this.setup = setup;
	}

	public int getNeededEmployeePercentage() {
		return neededEmployeePercentage;
	}

	public void setNeededEmployeePercentage(int neededEmployeePercentage) {
		this.neededEmployeePercentage = neededEmployeePercentage;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	
}
