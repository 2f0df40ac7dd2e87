/*
 * Serializable response carrying one maintenance order's header data (keys, enum-typed order type,
 * activity type and status, two start dates, planner group, problem text) and its two child lists.
 * Each accessor reads or writes its field directly with no checks, so a returned list is the very
 * list held here and changes to it show through. Java serialization of an instance also serializes
 * the nested planner group, dates and list contents.
 */
package com.bellerel.dto.maintenance.order;

import com.bellerel.dto.equipment.plannerGroup.ResponseEquipmentPlannerGroupDto;
import com.bellerel.dto.maintenance.order.component.ResponseMaintenanceOrderComponentDto;
import com.bellerel.dto.maintenance.order.operation.ResponseMaintenanceOrderOperationDto;
import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOrderTypeEnum;
import com.bellerel.enums.MaintenanceStatusEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A maintenance order with its operations and components.
 */
public class ResponseMaintenanceOrderDto implements Serializable {

	/**
	 * Numeric key of the order, distinct from the text order number below; boxed, so it is null
	 * until assigned.
	 */
	private Integer maintenanceId;
	private String maintenanceOrderNo;
	/**
	 * Order type and the activity type below are separate enums, set independently of each other.
	 */
	private MaintenanceOrderTypeEnum maintenanceOrderType;
	private MaintenanceActivityTypeEnum maintenanceActivityType;
	/**
	 * Status enum with no default; a fresh instance reports null.
	 */
	private MaintenanceStatusEnum maintenanceStatus;
	/**
	 * Planned basic start, held next to actualStartDate below; both are java.util.Date, so each
	 * carries a time of day, not just a date.
	 */
	private Date dateBasicStart;
	private Date actualStartDate;
	/**
	 * Planner group as a nested response object rather than an id.
	 */
	private ResponseEquipmentPlannerGroupDto plannerGroup;
	private String problemDefination;
	/**
	 * Component lines of the order; null until set, never replaced by an empty list here.
	 */
	private List<ResponseMaintenanceOrderComponentDto> maintenanceOrderComponentList;
	/**
	 * Operation lines, stored as the exact list passed to the setter.
	 */
	private List<ResponseMaintenanceOrderOperationDto> maintenanceOrderOperationList;

	public Integer getMaintenanceId() {
		return maintenanceId;
	}

	public void setMaintenanceId(Integer maintenanceId) {
		this.maintenanceId = maintenanceId;
	}

	public String getMaintenanceOrderNo() {
		return maintenanceOrderNo;
	}

	public void setMaintenanceOrderNo(String maintenanceOrderNo) {
		this.maintenanceOrderNo = maintenanceOrderNo;
	}

	public MaintenanceOrderTypeEnum getMaintenanceOrderType() {
		return maintenanceOrderType;
	}

	public void setMaintenanceOrderType(MaintenanceOrderTypeEnum maintenanceOrderType) {
		this.maintenanceOrderType = maintenanceOrderType;
	}

	public MaintenanceActivityTypeEnum getMaintenanceActivityType() {
		return maintenanceActivityType;
	}

	public void setMaintenanceActivityType(MaintenanceActivityTypeEnum maintenanceActivityType) {
		this.maintenanceActivityType = maintenanceActivityType;
	}

	public MaintenanceStatusEnum getMaintenanceStatus() {
		return maintenanceStatus;
	}

	public void setMaintenanceStatus(MaintenanceStatusEnum maintenanceStatus) {
		this.maintenanceStatus = maintenanceStatus;
	}

	public Date getDateBasicStart() {
		return dateBasicStart;
	}

	public void setDateBasicStart(Date dateBasicStart) {
		this.dateBasicStart = dateBasicStart;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public ResponseEquipmentPlannerGroupDto getPlannerGroup() {
		return plannerGroup;
	}

	public void setPlannerGroup(ResponseEquipmentPlannerGroupDto plannerGroup) {
		this.plannerGroup = plannerGroup;
	}

	public String getProblemDefination() {
		return problemDefination;
	}

	public void setProblemDefination(String problemDefination) {
		this.problemDefination = problemDefination;
	}

	public List<ResponseMaintenanceOrderComponentDto> getMaintenanceOrderComponentList() {
		return maintenanceOrderComponentList;
	}

	public void setMaintenanceOrderComponentList(List<ResponseMaintenanceOrderComponentDto> maintenanceOrderComponentList) {
		this.maintenanceOrderComponentList = maintenanceOrderComponentList;
	}

	public List<ResponseMaintenanceOrderOperationDto> getMaintenanceOrderOperationList() {
		return maintenanceOrderOperationList;
	}

	public void setMaintenanceOrderOperationList(List<ResponseMaintenanceOrderOperationDto> maintenanceOrderOperationList) {
		this.maintenanceOrderOperationList = maintenanceOrderOperationList;
	}
}
