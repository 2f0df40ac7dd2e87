/*
 * Pairs the quantity of a stock and batch that is needed with the quantity one warehouse holds of
 * it. Both quantities are plain doubles stored as set, and nothing here computes a shortfall. A
 * caller must do that comparison itself: for example, needed 12.5 against held 10.0 leaves 2.5
 * short.
 */
package com.bellerel.desktop.dto2;

public class StockRequirement {
	private int stockId;
	private String stockName;
	private int warehouseId;
	private String warehouseName;
	private String batch;
	/**
	 * This defaults to 0.0 when never set, which reads the same as a warehouse holding none.
	 */
	private double warehouseQuantity;
	private double neededQuantity;
	
	public int getStockId() {
		return stockId;
	}
	public void setStockId(int stockId) {
		this.stockId = stockId;
	}
	public String getStockName() {
		return stockName;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public int getWarehouseId() {
		return warehouseId;
	}
	public void setWarehouseId(int warehouseId) {
		this.warehouseId = warehouseId;
	}
	public String getWarehouseName() {
		return warehouseName;
	}
	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public double getWarehouseQuantity() {
		return warehouseQuantity;
	}
	public void setWarehouseQuantity(double warehouseQuantity) {
		this.warehouseQuantity = warehouseQuantity;
	}
	public double getNeededQuantity() {
		return neededQuantity;
	}
	public void setNeededQuantity(double neededQuantity) {
		this.neededQuantity = neededQuantity;
	}

}
