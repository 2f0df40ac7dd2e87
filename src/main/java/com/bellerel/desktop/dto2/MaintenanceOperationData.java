/*
 * Mutable bean describing one maintenance operation within a maintenance order. It holds ids, a
 * code, a description, an actual start date and a status enum, each exposed through a plain getter
 * and setter with no other logic.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.MaintenanceOperationStatusEnum;

import java.util.Date;

public class MaintenanceOperationData {
	private int maintenanceOperationId;
	private int maintenanceOrderId;
	private int operationId;
	private String operationCode;
	private String operationDescription;
	/**
	 * actualStartDate and operationStatus, like the two strings, start null, while the three int
	 * ids start at 0 until set.
	 */
	private Date actualStartDate;
	private MaintenanceOperationStatusEnum operationStatus;
	
	public int getMaintenanceOperationId() {
		return maintenanceOperationId;
	}
	public void setMaintenanceOperationId(int maintenanceOperationId) {
		this.maintenanceOperationId = maintenanceOperationId;
	}
	public int getMaintenanceOrderId() {
		return maintenanceOrderId;
	}
	public void setMaintenanceOrderId(int maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}
	public int getOperationId() {
		return operationId;
	}
	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}
	public String getOperationCode() {
		return operationCode;
	}
	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}
	public String getOperationDescription() {
		return operationDescription;
	}
	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}
	
	public Date getActualStartDate() {
		return actualStartDate;
	}
	/**
	 * Keeps the caller's Date reference, so later changes to that Date object are visible through
	 * getActualStartDate.
	 */
	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}
	public MaintenanceOperationStatusEnum getOperationStatus() {
		return operationStatus;
	}
	public void setOperationStatus(MaintenanceOperationStatusEnum operationStatus) {
		this.operationStatus = operationStatus;
	}
	

}
