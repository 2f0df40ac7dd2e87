/*
 * Carries one employee login record within a range: who logged in, when, for which job order
 * operation and shift, and a single duration.
 */
package com.bellerel.dto.employee.report.reporting;

import java.util.Date;

public class ResponseEmployeeLoginRecordsInRange {

	private Integer loginEmployeeId;

	private Date employeeLoginDate;

	private Integer jobOrderOperationId;

	private Integer shiftId;
	
	private Long singleDuration;
	
	public Integer getLoginEmployeeId() {
		return loginEmployeeId;
	}

	public void setLoginEmployeeId(Integer loginEmployeeId) {
		this.loginEmployeeId = loginEmployeeId;
	}

	public Date getEmployeeLoginDate() {
		return employeeLoginDate;
	}

	public void setEmployeeLoginDate(Date employeeLoginDate) {
		this.employeeLoginDate = employeeLoginDate;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	/**
	 * Replaces a null duration with 0L and keeps it, so this getter never returns null. Callers
	 * can add the result without unboxing a null, even after setSingleDuration(null).
	 */
	public Long getSingleDuration() {
		if(this.singleDuration==null) {
			this.singleDuration=0L;
		}
		return singleDuration;
	}

	public void setSingleDuration(Long singleDuration) {
		this.singleDuration = singleDuration;
	}

	/**
	 * Lists only the employee id and the login date; the operation, shift and duration are left
	 * out.
	 */
	@Override
	public String toString() {
		return "ResponseEmployeeLoginRecordsInRange [loginEmployeeId=" + loginEmployeeId + ", employeeLoginDate="
				+ employeeLoginDate + "]";
	}

}
