/*
 * Describes the available resource count of one stock item, together with an integer cycle cap
 * that defaults to the largest int.
 */
package com.bellerel.desktop.dto2;

public class StockCapacity {
	private String stockName;
	private Integer stockId;
	private double resourceCount;
	private String stockNo;
	/**
	 * Starts at Integer.MAX_VALUE instead of 0, so a capacity whose cap is never set holds the
	 * largest int. Adding even 1 to that value overflows to Integer.MIN_VALUE.
	 */
	private int maxAllowedCycle = Integer.MAX_VALUE;

	public int getMaxAllowedCycle() {
		return maxAllowedCycle;
	}

	public void setMaxAllowedCycle(int maxAllowedCycle) {
		this.maxAllowedCycle = maxAllowedCycle;
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public double getResourceCount() {
		return resourceCount;
	}

	public void setResourceCount(double resourceCount) {
		this.resourceCount = resourceCount;
	}

	public void setStockNo(String stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockNo() {
		return stockNo;
	}
}
