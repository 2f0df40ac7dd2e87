/*
 * Represents one stock line with id, name, batch, quantity and defect flag. These are exposed as
 * five getters annotated with the pagination DisplayAs annotation.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;

public class StockItem {
	private int stockId;
	private String stockName;
	private String batch;
	private double quantity;
	private boolean defect;

	/**
	 * The indexes run from 0 to 4 across the five annotated getters, with no gaps or repeats. Each
	 * annotation also names an upper-case column, such as STOCK_ID here.
	 */
	@DisplayAs(value = "id", columnName = "STOCK_ID", index = 0)
	public int getStockId() {
		return stockId;
	}

	public void setStockId(int stockId) {
		this.stockId = stockId;
	}

	@DisplayAs(value = "stock", columnName = "STOCK_NAME", index = 1)
	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	@DisplayAs(value = "batch", columnName = "BATCH", index = 2)
	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	@DisplayAs(value = "quantity", columnName = "QUANTITY", index = 3)
	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	@DisplayAs(value = "defect", columnName = "IS_DEFECTED", index = 4)
	public boolean isDefect() {
		return defect;
	}

	public void setDefect(boolean defect) {
		this.defect = defect;
	}

}
