/*
 * Holds the input for creating one entry that ties a material to an operation and a workstation,
 * with a single-cycle duration and a setup duration. Every field is boxed and every accessor is a
 * plain pass-through, so any field a client omits stays null.
 */
package com.bellerel.dto.operation;

import java.io.Serializable;

public class RequestCreateOperationWorkstationMaterialDto implements Serializable {
	private Integer operationWorkStationMaterialId;
	private Integer materialId;
	private Integer workstationId;
	private Integer operationId;
	/**
	 * Both durations are Long and may be null; their unit is not fixed by this class.
	 */
	private Long singleCycleDuration;
	private Long setupDuration;

	public Integer getOperationWorkStationMaterialId() {
		return operationWorkStationMaterialId;
	}

	public void setOperationWorkStationMaterialId(Integer operationWorkStationMaterialId) {
		this.operationWorkStationMaterialId = operationWorkStationMaterialId;
	}

	public Integer getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	/**
	 * The JavaBeans property here is workstationId, with a lower-case s.
	 */
	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public Integer getOperationId() {
		return operationId;
	}

	public void setOperationId(Integer operationId) {
		this.operationId = operationId;
	}

	public Long getSingleCycleDuration() {
		return singleCycleDuration;
	}

	public void setSingleCycleDuration(Long singleCycleDuration) {
		this.singleCycleDuration = singleCycleDuration;
	}

	public Long getSetupDuration() {
		return setupDuration;
	}

	public void setSetupDuration(Long setupDuration) {
		this.setupDuration = setupDuration;
	}

}
