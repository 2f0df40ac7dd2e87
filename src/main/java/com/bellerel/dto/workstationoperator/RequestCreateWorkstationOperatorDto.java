/*
 * Request to log an operator in at a workstation, naming the employee, shift, start time and,
 * optionally, the job order or maintenance order operation being worked on. The @NotNull
 * constraints on workstationId and actualStartTime only take effect when a bean validator is run
 * on the object; the setters themselves accept null. The login type getter fills in a default on
 * first read, and toString hides the password.
 */
package com.bellerel.dto.workstationoperator;

import com.bellerel.enums.OperatorLoginTypeEnum;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

public class RequestCreateWorkstationOperatorDto implements Serializable {

	private Integer workStationOperatorId;
	/**
	 * Held as plain text; getPassword returns it unmasked, and only toString hides it.
	 */
	private String password;
	@NotNull
	private Integer workstationId;
	private Integer employeeId;
	private Integer shiftId;
	/**
	 * A primitive boolean, so it reads as false when it is not supplied.
	 */
	private boolean loginWithRFID;
	/**
	 * A nullable Long, unlike the primitive durations in RequestEndJOb, so "not provided" stays
	 * null rather than 0.
	 */
	private Long programmingDuration;
	@NotNull
	private Date actualStartTime;
	private Date actualFinishTime;
	/**
	 * Nullable here, whereas the logout request uses a primitive int for the same id, so a missing
	 * value is null here and 0 there.
	 */
	private Integer jobOrderOperationId;
	private boolean activeWorking;
	private Integer maintenanceOrderOperationId;
	private OperatorLoginTypeEnum operatorLoginType;
	private Integer plantId;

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

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public boolean isActiveWorking() {
		return activeWorking;
	}

	public void setActiveWorking(boolean activeWorking) {
		this.activeWorking = activeWorking;
	}

	public Integer getMaintenanceOrderOperationId() {
		return maintenanceOrderOperationId;
	}

	public void setMaintenanceOrderOperationId(Integer maintenanceOrderOperationId) {
		this.maintenanceOrderOperationId = maintenanceOrderOperationId;
	}

	/**
	 * Lazily defaults the login type, so callers never receive null from this getter.
	 */
	public OperatorLoginTypeEnum getOperatorLoginType() {

		if (operatorLoginType == null) {
			// The default is written into the field and not only returned. After the first read,
			// an explicit WORKSTATION can no longer be told apart from a defaulted one, and the
			// field is non-null from then on.
			operatorLoginType = OperatorLoginTypeEnum.WORKSTATION;
		}

		return operatorLoginType;
	}

	public void setOperatorLoginType(OperatorLoginTypeEnum operatorLoginType) {
		this.operatorLoginType = operatorLoginType;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	/**
	 * A null password prints as null, and any other value prints as ****, whatever its length. For
	 * example, "abc" appears as password=****, so a log shows whether a password was sent without
	 * revealing it.
	 */
	@Override
	public String toString() {
		// password is masked so it does not end up in logs
		return String.format(
				"RequestCreateWorkstationOperatorDto [workStationOperatorId=%s, password=%s, workstationId=%s, employeeId=%s, shiftId=%s, loginWithRFID=%s, programmingDuration=%s, actualStartTime=%s, actualFinishTime=%s, jobOrderOperationId=%s, activeWorking=%s, maintenanceOrderOperationId=%s]",
				workStationOperatorId, password == null ? null : "****", workstationId, employeeId, shiftId, loginWithRFID,
				programmingDuration, actualStartTime, actualFinishTime, jobOrderOperationId, activeWorking,
				maintenanceOrderOperationId);
	}

}
