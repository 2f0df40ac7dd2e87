/*
 * Carries one pairing of an operation with a workstation as a serializable bean. It holds the ids
 * of both sides, display fields for the workstation, a default flag, an active flag, a cost
 * coefficient, a priority type, timestamps and a nested list of per-material entries. Every
 * accessor reads or writes its field directly with no checks or fallbacks, so whatever a caller
 * sets, null included, is exactly what later readers get.
 */
package com.bellerel.dto.operation;

import com.bellerel.enums.OperationWorkStationPriorityTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OperationWorkstationDto implements Serializable {

	/**
	 * Boxed Integer ids stay null until set, so an unset id reads as null rather than 0.
	 */
	private Integer operationWorkStationId;
	private Integer operationId;
	private Integer workStationId;
	private String workStationName;
	private String workStationNo;
	private String workStationTypeName;
	/**
	 * Unlike the boxed fields, this primitive boolean starts as false and cannot hold null, so an
	 * unset flag reads the same as an explicit false; the same holds for active.
	 */
	private boolean defaultOperation;
	/**
	 * Boxed Double, so null means no coefficient was given; arithmetic on it must check for null
	 * first or unboxing throws a NullPointerException.
	 */
	private Double operationCostCoefficient;
	private boolean active;
	private OperationWorkStationPriorityTypeEnum operationWorkStationPriorityType;
	/**
	 * Dates are stored and returned as the same mutable instances, so changing a returned Date
	 * changes this object's state.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * The setter keeps the caller's list reference and the getter hands that same reference back,
	 * so adding to or clearing it on either side changes what this object holds; it is null until
	 * set.
	 */
	private List<OperationWorkstationMaterialDto> operationWorkStationMaterialList;

	public Integer getOperationWorkStationId() {
		return operationWorkStationId;
	}

	public void setOperationWorkStationId(Integer operationWorkStationId) {
		this.operationWorkStationId = operationWorkStationId;
	}

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}


	/**
	 * The is-prefixed accessors give the JavaBeans property names defaultOperation and active.
	 */
	public boolean isDefaultOperation() {
		return defaultOperation;
	}

	public void setDefaultOperation(boolean defaultOperation) {
		this.defaultOperation = defaultOperation;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public String getWorkStationTypeName() {
		return workStationTypeName;
	}

	public void setWorkStationTypeName(String workStationTypeName) {
		this.workStationTypeName = workStationTypeName;
	}


	public Double getOperationCostCoefficient() {
		return operationCostCoefficient;
	}

	public void setOperationCostCoefficient(Double operationCostCoefficient) {
		this.operationCostCoefficient = operationCostCoefficient;
	}

	public OperationWorkStationPriorityTypeEnum getOperationWorkStationPriorityType() {
		return operationWorkStationPriorityType;
	}

	public void setOperationWorkStationPriorityType(
			OperationWorkStationPriorityTypeEnum operationWorkStationPriorityType) {
		this.operationWorkStationPriorityType = operationWorkStationPriorityType;
	}

	public List<OperationWorkstationMaterialDto> getOperationWorkStationMaterialList() {
		return operationWorkStationMaterialList;
	}

	public void setOperationWorkStationMaterialList(
			List<OperationWorkstationMaterialDto> operationWorkStationMaterialList) {
		this.operationWorkStationMaterialList = operationWorkStationMaterialList;
	}

}
