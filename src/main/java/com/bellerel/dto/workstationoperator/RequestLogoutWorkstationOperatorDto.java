/*
 * Request to log an operator out of a workstation. Its fields mirror the login request, apart from
 * the login type and plant id, which this request does not carry. Only workstationId carries
 * @NotNull here, so actualStartTime may be left unset. jobOrderOperationId is a primitive int, so
 * it defaults to 0 instead of null. All members are plain accessors except toString, which masks
 * the password.
 */
package com.bellerel.dto.workstationoperator;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

public class RequestLogoutWorkstationOperatorDto implements Serializable {

	private Integer workStationOperatorId;
	private String password;
	@NotNull
	private Integer workstationId;
	private Integer employeeId;
	private Integer shiftId;
	private boolean loginWithRFID;
	private Long programmingDuration;
	private Date actualStartTime;
	private Date actualFinishTime;
	/**
	 * Primitive int: when this id is absent from the incoming data it reads as 0, which callers
	 * cannot tell apart from a real id of 0.
	 */
	private int jobOrderOperationId;
	private boolean activeWorking;

	public Integer getWorkStationOperatorId() {
		return workStationOperatorId;
	}

	public void setWorkStationOperatorId(Integer workStationOperatorId) {
		this.workStationOperatorId = workStationOperatorId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	public boolean isLoginWithRFID() {
		return loginWithRFID;
	}

	public void setLoginWithRFID(boolean loginWithRFID) {
		this.loginWithRFID = loginWithRFID;
	}

	public Long getProgrammingDuration() {
		return programmingDuration;
	}

	public void setProgrammingDuration(Long programmingDuration) {
		this.programmingDuration = programmingDuration;
	}

	public Date getActualStartTime() {
		return actualStartTime;
	}

	public void setActualStartTime(Date actualStartTime) {
		this.actualStartTime = actualStartTime;
	}

	public Date getActualFinishTime() {
		return actualFinishTime;
	}

	public void setActualFinishTime(Date actualFinishTime) {
		this.actualFinishTime = actualFinishTime;
	}

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public boolean isActiveWorking() {
		return activeWorking;
	}

	public void setActiveWorking(boolean activeWorking) {
		this.activeWorking = activeWorking;
	}

	/**
	 * A null password is printed as null and any other value as ****. The label text and field
	 * order match the login request's output, apart from the fields this class does not have.
	 */
	@Override
	public String toString() {
		// password is masked so it does not end up in logs
		return String.format(
				"RequestCreateWorkstationOperatorDto [workStationOperatorId=%s, password=%s, workstationId=%s, employeeId=%s, shiftId=%s, loginWithRFID=%s, programmingDuration=%s, actualStartTime=%s, actualFinishTime=%s, jobOrderOperationId=%s, activeWorking=%s]",
				workStationOperatorId, password == null ? null : "****", workstationId, employeeId, shiftId, loginWithRFID,
				programmingDuration, actualStartTime, actualFinishTime, jobOrderOperationId, activeWorking);
	}

}
