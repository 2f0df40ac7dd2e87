/*
 * Carries the data needed to open a maintenance ticket from an integration call: where the stop
 * happened (workstation, machine, equipment), why (stop cause number and name), who reported it
 * (employee number and reference id) and the maintenance organisation code. It only holds eight
 * String fields with paired getters and setters and does no validation, so any field may stay null
 * and the receiver must check it. toString lists every field, which suits logging the request as
 * it was received.
 */
package com.bellerel.dto.integration.maintenance;

import java.io.Serializable;

public class IntegrationCreateMaintenanceTicketDto implements Serializable{

	private String workstationNo;
	
	private String machineCode;
	
	private String equipmentNo;
	
	/**
	 * The cause is sent both as a number and as a name, and nothing here checks that the two
	 * agree.
	 */
	private String stopCauseNo;
	
	private String stopCauseName;
	
	private String employeeNo;
	
	private String employeeRefId;
	
	private String maintenanceOrgCode;
	
	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getMachineCode() {
		return machineCode;
	}

	public void setMachineCode(String machineCode) {
		this.machineCode = machineCode;
	}

	public String getMaintenanceOrgCode()
	{
		return maintenanceOrgCode;
	}

	public void setMaintenanceOrgCode(String maintenanceOrgCode)
	{
		this.maintenanceOrgCode = maintenanceOrgCode;
	}

	public String getEmployeeRefId() {
		return employeeRefId;
	}

	public void setEmployeeRefId(String employeeRefId) {
		this.employeeRefId = employeeRefId;
	}

	@Override
	public String toString() {
		return "IntegrationCreateMaintenanceTicketDto [workstationNo=" + workstationNo + ", machineCode="
				+ machineCode + ", equipmentNo=" + equipmentNo + ", stopCauseNo=" + stopCauseNo + ", stopCauseName="
				+ stopCauseName + ", employeeNo=" + employeeNo + ", employeeRefId=" + employeeRefId
				+ ", maintenanceOrgCode=" + maintenanceOrgCode + "]";
	}
	
	
}
