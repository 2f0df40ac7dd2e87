/*
 * Identifies a stock item by id, number and name, and flags whether it is under stock control.
 */
package com.bellerel.dto;

import java.io.Serializable;

/**
 * Basic material (stock) data.
 */
public class StockDto implements Serializable {

	private Integer stockId;
	private String stockNo;
	private String stockName;
	/**
	 * Primitive boolean, so an unset flag reads false; the accessor is isStockControl, which bean
	 * rules map to the property stockControl.
	 */
	private boolean stockControl;

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getStockNo() {
		return stockNo;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public boolean isStockControl() {
		return stockControl;
	}

	public void setStockControl(boolean stockControl) {
		this.stockControl = stockControl;
	}
}
