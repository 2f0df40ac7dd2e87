/*
 * Mutable, serializable bean holding a notification id, status, responder id and comments,
 * followed by plant, workstation, equipment, type, priority and malfunction details, each behind a
 * direct getter and setter. Fields are declared in two blocks with accessors between them; Java
 * treats them the same regardless of where they appear. No method checks which fields are set, so
 * a create request and a status change both pass through the same unchecked setters.
 */
package com.bellerel.dto.maintenance.notification;

import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Request that creates a maintenance notification or changes its status.
 */
public class RequestCreateMaintenanceNotificationDto implements Serializable {

	/**
	 * Boxed Integer, so it stays null when the caller does not supply it.
	 */
	private Integer maintenanceNotificationId;
	private MaintenanceNotifiationStatusEnum notificationStatus;
	private Integer responsebyId;
	private String comments;

	public Integer getMaintenanceNotificationId() {
		return maintenanceNotificationId;
	}

	public void setMaintenanceNotificationId(Integer maintenanceNotificationId) {
		this.maintenanceNotificationId = maintenanceNotificationId;
	}

	public MaintenanceNotifiationStatusEnum getNotificationStatus() {
		return notificationStatus;
	}

	public void setNotificationStatus(MaintenanceNotifiationStatusEnum notificationStatus) {
		this.notificationStatus = notificationStatus;
	}

	public Integer getResponsebyId() {
		return responsebyId;
	}

	public void setResponsebyId(Integer responsebyId) {
		this.responsebyId = responsebyId;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	private Integer plantId;
	private Integer workStationId;
	private Integer equipmentId;
	private MaintenanceOrderNotificationTypeEnum maintenanceNotificationType;
	private MaintenancePriorityEnum priority;
	/**
	 * Primitive boolean: an omitted value reads as false, never null, and its getter is
	 * isBreakdown.
	 */
	private boolean breakdown;
	/**
	 * Stored by reference, so changing the Date passed to setMalfunctionStart afterwards also
	 * changes this request.
	 */
	private Date malfunctionStart;
	private String problemDefination;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public MaintenanceOrderNotificationTypeEnum getMaintenanceNotificationType() {
		return maintenanceNotificationType;
	}

	public void setMaintenanceNotificationType(MaintenanceOrderNotificationTypeEnum maintenanceNotificationType) {
		this.maintenanceNotificationType = maintenanceNotificationType;
	}

	public MaintenancePriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(MaintenancePriorityEnum priority) {
		this.priority = priority;
	}

	public boolean isBreakdown() {
		return breakdown;
	}

	public void setBreakdown(boolean breakdown) {
		this.breakdown = breakdown;
	}

	public Date getMalfunctionStart() {
		return malfunctionStart;
	}

	public void setMalfunctionStart(Date malfunctionStart) {
		this.malfunctionStart = malfunctionStart;
	}

	public String getProblemDefination() {
		return problemDefination;
	}

	public void setProblemDefination(String problemDefination) {
		this.problemDefination = problemDefination;
	}
}
