package com.bellerel.dto.maintenance.order.component;

import java.io.Serializable;
import java.util.Date;

/**
 * Holds the values for one component line of a maintenance order. It implements Serializable
 * without a declared serialVersionUID, so renaming, retyping, adding or removing a field changes
 * the computed UID and breaks reading instances serialized before the change.
 */
public class RequestCreateMaintenanceOrderComponentDto implements Serializable {

	private Integer maintenanceMaterialId;
	private String quantityUnit;
	/**
	 * quantity is a primitive double, so an unset value reads as 0.0, never null. usedQuantity and
	 * the cost fields are Double and can be null.
	 */
	private double quantity;
	private String batch;
	/**
	 * active is false until set, so a caller that never sets it sends an inactive line.
	 */
	private boolean active;
	private Date createDate;
	private Date updateDate;
	private Integer maintenanceOrderId;
	private Double usedQuantity;
	private Integer stockId;
	private Double finalCost;
	private Double actualFinalCost;
	private Integer plantId;
	private Double materialCost;
	private String note;

	/**
	 * @return the maintenanceMaterialId
	 */
	public Integer getMaintenanceMaterialId() {
		return maintenanceMaterialId;
	}

	/**
	 * @param maintenanceMaterialId the maintenanceMaterialId to set
	 */
	public void setMaintenanceMaterialId(Integer maintenanceMaterialId) {
		this.maintenanceMaterialId = maintenanceMaterialId;
	}

	/**
	 * @return the quantityUnit
	 */
	public String getQuantityUnit() {
		return quantityUnit;
	}

	/**
	 * @param quantityUnit the quantityUnit to set
	 */
	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	/**
	 * @return the quantity
	 */
	public double getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	/**
	 * @return the batch
	 */
	public String getBatch() {
		return batch;
	}

	/**
	 * @param batch the batch to set
	 */
	public void setBatch(String batch) {
		this.batch = batch;
	}

	/**
	 * @return the active
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @param active the active to set
	 */
	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * @return the createDate
	 */
	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	/**
	 * @return the updateDate
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * @param updateDate the updateDate to set
	 */
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * @return the maintenanceOrderId
	 */
	public Integer getMaintenanceOrderId() {
		return maintenanceOrderId;
	}

	/**
	 * @param maintenanceOrderId the maintenanceOrderId to set
	 */
	public void setMaintenanceOrderId(Integer maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	/**
	 * @return the plantId
	 */
	public Integer getPlantId() {
		return plantId;
	}

	/**
	 * @param plantId the plantId to set
	 */
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	/**
	 * @return the materialCost
	 */
	public Double getMaterialCost() {
		// The getter turns a null materialCost into 0 and writes it back. It never returns null,
		// and after the first call a null set earlier can no longer be told apart from an explicit
		// 0. toString reads the field directly, so it prints null before any getter call and 0.0
		// after one.
		if (this.materialCost == null)
			this.materialCost = 0d;
		return materialCost;
	}

	/**
	 * @param materialCost the materialCost to set
	 */
	public void setMaterialCost(Double materialCost) {
		this.materialCost = materialCost;
	}

	public Double getFinalCost() {
		return finalCost;
	}

	public void setFinalCost(Double finalCost) {
		this.finalCost = finalCost;
	}

	public Double getActualFinalCost() {
		return actualFinalCost;
	}

	public void setActualFinalCost(Double actualFinalCost) {
		this.actualFinalCost = actualFinalCost;
	}

	public Double getUsedQuantity() {
		return usedQuantity;
	}

	public void setUsedQuantity(Double usedQuantity) {
		this.usedQuantity = usedQuantity;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	@Override
	public String toString() {
		// The format has twelve %s slots matched by position to twelve arguments. A new field
		// needs both a slot and an argument in the same place: a missing argument throws
		// MissingFormatArgumentException, and an extra one is silently ignored. usedQuantity,
		// actualFinalCost and note are not printed.
		return String.format(
				"RequestCreateMaintenanceOrderComponentDto [maintenanceMaterialId=%s, quantityUnit=%s, quantity=%s, batch=%s, active=%s, createDate=%s, updateDate=%s, maintenanceOrderId=%s, stockId=%s, finalCost=%s, plantId=%s, materialCost=%s]",
				maintenanceMaterialId, quantityUnit, quantity, batch, active, createDate, updateDate,
				maintenanceOrderId, stockId, finalCost, plantId, materialCost);
	}

}
