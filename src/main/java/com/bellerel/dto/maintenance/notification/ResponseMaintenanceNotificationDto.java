/*
 * Serializable view of one maintenance notification that nests an EquipmentDto and a
 * ResponseMaintenanceOrderDto beside its own id, type, status, priority, breakdown flag and
 * malfunction details. Every accessor reads or writes a field directly, so the nested objects are
 * shared by reference with whoever set them. Java serialization of this object also serializes the
 * nested ones, so each of them must be Serializable too, or writing throws
 * NotSerializableException.
 */
package com.bellerel.dto.maintenance.notification;

import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * A maintenance notification (malfunction report) of an equipment and the maintenance order opened
 * for it.
 */
public class ResponseMaintenanceNotificationDto implements Serializable {

	private Integer maintenanceNotificationId;
	private MaintenanceOrderNotificationTypeEnum maintenanceNotificationType;
	private MaintenanceNotifiationStatusEnum notificationStatus;
	private MaintenancePriorityEnum priority;
	/**
	 * Primitive, so it defaults to false and can never be null, unlike the boxed and object fields
	 * beside it.
	 */
	private boolean breakdown;
	private Date malfunctionStart;
	private String problemDefination;
	/**
	 * Holds whatever EquipmentDto was set, without copying it; null until setEquipment is called.
	 */
	private EquipmentDto equipment;
	/**
	 * Null until setMaintenanceOrder is called, so callers check it before reading from the order.
	 */
	private ResponseMaintenanceOrderDto maintenanceOrder;

	public Integer getMaintenanceNotificationId() {
		return maintenanceNotificationId;
	}

	public void setMaintenanceNotificationId(Integer maintenanceNotificationId) {
		this.maintenanceNotificationId = maintenanceNotificationId;
	}

	public MaintenanceOrderNotificationTypeEnum getMaintenanceNotificationType() {
		return maintenanceNotificationType;
	}

	public void setMaintenanceNotificationType(MaintenanceOrderNotificationTypeEnum maintenanceNotificationType) {
		this.maintenanceNotificationType = maintenanceNotificationType;
	}

	public MaintenanceNotifiationStatusEnum getNotificationStatus() {
		return notificationStatus;
	}

	public void setNotificationStatus(MaintenanceNotifiationStatusEnum notificationStatus) {
		this.notificationStatus = notificationStatus;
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

	public EquipmentDto getEquipment() {
		return equipment;
	}

	public void setEquipment(EquipmentDto equipment) {
		this.equipment = equipment;
	}

	public ResponseMaintenanceOrderDto getMaintenanceOrder() {
		return maintenanceOrder;
	}

	public void setMaintenanceOrder(ResponseMaintenanceOrderDto maintenanceOrder) {
		this.maintenanceOrder = maintenanceOrder;
	}
}
