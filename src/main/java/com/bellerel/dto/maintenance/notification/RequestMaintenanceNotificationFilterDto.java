/*
 * Collects the criteria for searching maintenance notifications. These cover the notification's
 * identifiers and text, several date windows, breakdown data, priority and status, and the plant,
 * workstation, equipment, location, planner group, reporter and responder involved. It extends
 * FilterDto, adding these fields to whatever that class declares, and implements Serializable.
 * Every accessor stores or returns its field unchanged, and no setter validates, trims or relates
 * one field to another. Any combination of criteria, including contradictory ones, therefore
 * passes through as given.
 */
package com.bellerel.dto.maintenance.notification;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Suppresses the compiler warning for a serializable class that declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public class RequestMaintenanceNotificationFilterDto extends FilterDto implements Serializable  {

	private Integer maintenanceNotificationId;
	private String notificationNo;
	private String problemDefination;
	/**
	 * notificationFilterStartDate and notificationFilterFinishDate form one window, and
	 * requiredStart/requiredEnd and malfunctionStart/malfunctionEnd form two more. None of these
	 * pairs is checked for order, and the Date objects are kept and returned by reference.
	 */
	private Date notificationFilterStartDate;
	private Date notificationFilterFinishDate;
	private Date requiredStart;
	private Date requiredEnd;
	private Date createDate;
	private Date malfunctionStart;
	private Date malfunctionEnd;
	private Boolean breakdown;
	/**
	 * Primitive int, so it starts at 0 and cannot be null. An unset duration is therefore
	 * indistinguishable from a real zero, unlike the nullable criteria around it.
	 */
	private int breakdownDuration;
	private MaintenancePriorityEnum priority;
	/**
	 * The single status and the list below are held separately. Nothing keeps them consistent, and
	 * a caller may set either, both or neither.
	 */
	private MaintenanceNotifiationStatusEnum notificationStatus;
	/**
	 * Stored by reference, so later changes to the caller's list show through this DTO. Null and
	 * an empty list are both kept as given.
	 */
	private List<MaintenanceNotifiationStatusEnum> notificationStatusList;
	private Integer plantId;
	private Integer workStationId;
	private Integer equipmentId;
	private Integer maintenanceFunctionalLocationId;
	private Integer equipmentPlannerGroupId;
	private MaintenanceOrderNotificationTypeEnum maintenanceNotificationType;
	/**
	 * reportedbyId and responsebyId are independent Integers; nothing here compares them or links
	 * them to other fields.
	 */
	private Integer reportedbyId;
	private Integer responsebyId;
	private Integer equipmentABCIndicatorId;
	/**
	 * Name and number fields such as equipmentName and workStationNo are held alongside the
	 * matching ids, and nothing ties a name to its id.
	 */
	private String equipmentName;
	private String workStationNo;
	private String workStationName;
	private String mainPlantName;
	private String workcenterName;
	private String workcenterTypeName;
	
	public Integer getMaintenanceNotificationId() {
		return maintenanceNotificationId;
	}
	public void setMaintenanceNotificationId(Integer maintenanceNotificationId) {
		this.maintenanceNotificationId = maintenanceNotificationId;
	}
	public List<MaintenanceNotifiationStatusEnum> getNotificationStatusList() {
		return notificationStatusList;
	}
	public void setNotificationStatusList(List<MaintenanceNotifiationStatusEnum> notificationStatusList) {
		this.notificationStatusList = notificationStatusList;
	}
	public String getNotificationNo() {
		return notificationNo;
	}
	public void setNotificationNo(String notificationNo) {
		this.notificationNo = notificationNo;
	}
	public String getProblemDefination() {
		return problemDefination;
	}
	public void setProblemDefination(String problemDefination) {
		this.problemDefination = problemDefination;
	}
	public Date getRequiredStart() {
		return requiredStart;
	}
	public void setRequiredStart(Date requiredStart) {
		this.requiredStart = requiredStart;
	}
	public Date getRequiredEnd() {
		return requiredEnd;
	}
	public void setRequiredEnd(Date requiredEnd) {
		this.requiredEnd = requiredEnd;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getMalfunctionStart() {
		return malfunctionStart;
	}
	public void setMalfunctionStart(Date malfunctionStart) {
		this.malfunctionStart = malfunctionStart;
	}
	public Date getMalfunctionEnd() {
		return malfunctionEnd;
	}
	public void setMalfunctionEnd(Date malfunctionEnd) {
		this.malfunctionEnd = malfunctionEnd;
	}
	/**
	 * Returns the same field as getBreakdown. Under java.beans naming rules an is-prefixed getter
	 * counts only for primitive boolean. Bean tools that introspect this class therefore see the
	 * breakdown property through getBreakdown, not through this method.
	 */
	public Boolean isBreakdown() {
		return breakdown;
	}
	public void setBreakdown(Boolean breakdown) {
		this.breakdown = breakdown;
	}
	public int getBreakdownDuration() {
		return breakdownDuration;
	}
	public void setBreakdownDuration(int breakdownDuration) {
		this.breakdownDuration = breakdownDuration;
	}
	public MaintenancePriorityEnum getPriority() {
		return priority;
	}
	public void setPriority(MaintenancePriorityEnum priority) {
		this.priority = priority;
	}
	public MaintenanceNotifiationStatusEnum getNotificationStatus() {
		return notificationStatus;
	}
	public void setNotificationStatus(MaintenanceNotifiationStatusEnum notificationStatus) {
		this.notificationStatus = notificationStatus;
	}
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
	public Integer getMaintenanceFunctionalLocationId() {
		return maintenanceFunctionalLocationId;
	}
	public void setMaintenanceFunctionalLocationId(Integer maintenanceFunctionalLocationId) {
		this.maintenanceFunctionalLocationId = maintenanceFunctionalLocationId;
	}
	public Integer getEquipmentPlannerGroupId() {
		return equipmentPlannerGroupId;
	}
	public void setEquipmentPlannerGroupId(Integer equipmentPlannerGroupId) {
		this.equipmentPlannerGroupId = equipmentPlannerGroupId;
	}
	public MaintenanceOrderNotificationTypeEnum getMaintenanceNotificationType() {
		return maintenanceNotificationType;
	}
	public void setMaintenanceNotificationType(MaintenanceOrderNotificationTypeEnum maintenanceNotificationType) {
		this.maintenanceNotificationType = maintenanceNotificationType;
	}
	public Integer getReportedbyId() {
		return reportedbyId;
	}
	public void setReportedbyId(Integer reportedbyId) {
		this.reportedbyId = reportedbyId;
	}
	public Integer getResponsebyId() {
		return responsebyId;
	}
	public void setResponsebyId(Integer responsebyId) {
		this.responsebyId = responsebyId;
	}
	public Integer getEquipmentABCIndicatorId() {
		return equipmentABCIndicatorId;
	}
	public void setEquipmentABCIndicatorId(Integer equipmentABCIndicatorId) {
		this.equipmentABCIndicatorId = equipmentABCIndicatorId;
	}
	public String getEquipmentName() {
		return equipmentName;
	}
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}
	public String getWorkStationNo() {
		return workStationNo;
	}
	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}
	public String getWorkStationName() {
		return workStationName;
	}
	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}
	public String getMainPlantName() {
		return mainPlantName;
	}
	public void setMainPlantName(String mainPlantName) {
		this.mainPlantName = mainPlantName;
	}
	public Date getNotificationFilterStartDate() {
		return notificationFilterStartDate;
	}
	public void setNotificationFilterStartDate(Date notificationFilterStartDate) {
		this.notificationFilterStartDate = notificationFilterStartDate;
	}
	public Date getNotificationFilterFinishDate() {
		return notificationFilterFinishDate;
	}
	public void setNotificationFilterFinishDate(Date notificationFilterFinishDate) {
		this.notificationFilterFinishDate = notificationFilterFinishDate;
	}
	/**
	 * Same value as isBreakdown; null when no breakdown criterion was set, since the field is a
	 * wrapper Boolean.
	 */
	public Boolean getBreakdown() {
		return breakdown;
	}
	/**
	 * Like the other name fields, workcenterName and workcenterTypeName are free text stored
	 * without trimming or case changes.
	 */
	public String getWorkcenterName() {
		return workcenterName;
	}
	public void setWorkcenterName(String workcenterName) {
		this.workcenterName = workcenterName;
	}
	public String getWorkcenterTypeName() {
		return workcenterTypeName;
	}
	public void setWorkcenterTypeName(String workcenterTypeName) {
		this.workcenterTypeName = workcenterTypeName;
	}
	
	
}
