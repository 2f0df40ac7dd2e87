/*
 * Carries one equipment task operation between layers as a plain bean: each private field has a
 * matching getter and setter that store and return the value unchanged, with no validation or
 * defaults beyond Java's own.
 */
package com.bellerel.dto.equipment.taskoperation;

import java.util.Date;

public class EquipmentTaskOperationDto {

	
	/**
	 * Ids use Integer, so an unset id stays null, unlike the int fields below, which read as 0
	 * until set.
	 */
	private Integer equipmentTaskOperationId;
	
	private String calculationKey;

	/**
	 * A bare number whose meaning depends on durationUnit; the two are set separately, so nothing
	 * keeps them in step.
	 */
	private int duration;
	
	private int operationOrder;
	
	private String durationUnit;
	
	/**
	 * Primitive int, so a missing count cannot be told apart from zero.
	 */
	private int numberOfperson;

	/**
	 * Paired with workUnit the same way duration is paired with durationUnit.
	 */
	private int work;
	
	private String workUnit;
	
	private Integer equipmentOperationId;
	
	private Integer equipmentTaskId;
		
	private Integer plantId;
	
	/**
	 * Double rather than double, so null means no rate was given.
	 */
	private Double costRate;
	
	private Date createDate;
	
	private Date updateDate;
	
	private Integer maintenanceStrategyPackageId;

	
	public Integer getEquipmentTaskOperationId() {
		return equipmentTaskOperationId;
	}

	public void setEquipmentTaskOperationId(Integer equipmentTaskOperationId) {
		this.equipmentTaskOperationId = equipmentTaskOperationId;
	}

	public String getCalculationKey() {
		return calculationKey;
	}

	public void setCalculationKey(String calculationKey) {
		this.calculationKey = calculationKey;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getOperationOrder() {
		return operationOrder;
	}

	public void setOperationOrder(int operationOrder) {
		this.operationOrder = operationOrder;
	}

	public String getDurationUnit() {
		return durationUnit;
	}

	public void setDurationUnit(String durationUnit) {
		this.durationUnit = durationUnit;
	}

	public int getNumberOfperson() {
		return numberOfperson;
	}

	public void setNumberOfperson(int numberOfperson) {
		this.numberOfperson = numberOfperson;
	}

	public int getWork() {
		return work;
	}

	public void setWork(int work) {
		this.work = work;
	}

	public String getWorkUnit() {
		return workUnit;
	}

	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	



	public Integer getEquipmentOperationId() {
		return equipmentOperationId;
	}

	public void setEquipmentOperationId(Integer equipmentOperationId) {
		this.equipmentOperationId = equipmentOperationId;
	}

	public Integer getEquipmentTaskId() {
		return equipmentTaskId;
	}

	public void setEquipmentTaskId(Integer equipmentTaskId) {
		this.equipmentTaskId = equipmentTaskId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Double getCostRate() {
		return costRate;
	}

	public void setCostRate(Double costRate) {
		this.costRate = costRate;
	}

	/**
	 * Hands back the same Date object that is stored, so a caller changing it also changes this
	 * DTO; the same holds for updateDate and its setter.
	 */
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

	public Integer getMaintenanceStrategyPackageId() {
		return maintenanceStrategyPackageId;
	}

	public void setMaintenanceStrategyPackageId(Integer maintenanceStrategyPackageId) {
		this.maintenanceStrategyPackageId = maintenanceStrategyPackageId;
	}

	
}
