/*
 * Serializable response line for one material on a maintenance order: the stock item it draws on,
 * the planned and used amounts, and a batch code.
 */
package com.bellerel.dto.maintenance.order.component;

import com.bellerel.dto.StockDto;

import java.io.Serializable;

/**
 * Material (component) used by a maintenance order.
 */
public class ResponseMaintenanceOrderComponentDto implements Serializable {

	private Integer maintenanceMaterialId;
	private StockDto stock;
	/**
	 * Planned amount as a boxed Double, so null means not given rather than zero.
	 */
	private Double quantity;
	/**
	 * Amount actually consumed, kept apart from quantity so the two can be compared; with 5.0
	 * planned and 3.0 used, 2.0 remains.
	 */
	private Double usedQuantity;
	/**
	 * Batch code as free text; null until set.
	 */
	private String batch;

	public Integer getMaintenanceMaterialId() {
		return maintenanceMaterialId;
	}

	public void setMaintenanceMaterialId(Integer maintenanceMaterialId) {
		this.maintenanceMaterialId = maintenanceMaterialId;
	}

	public StockDto getStock() {
		return stock;
	}

	public void setStock(StockDto stock) {
		this.stock = stock;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Double getUsedQuantity() {
		return usedQuantity;
	}

	public void setUsedQuantity(Double usedQuantity) {
		this.usedQuantity = usedQuantity;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}
}
