/*
 * Holds one row for a list of stock items, each linked by id to a record of its own. The three
 * getters are annotated with DisplayAs, which gives each a label, a source column and a display
 * position from 0 to 2.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;

public class PatDataDto {

	private int patDataId;
	private int producedStockId;
	private String producedStockName;
	/**
	 * No-argument constructor; fields start at 0 and null until the setters fill them.
	 */
	public PatDataDto() {
		super();
	}
	@DisplayAs(value = "PatData Id",columnName = "PAT_DATA_ID",index = 0)
	public int getPatDataId() {
		return patDataId;
	}

	public void setPatDataId(int patDataId) {
		this.patDataId = patDataId;
	}

	@DisplayAs(value = "Stock To Produce Id",columnName = "STOCK_ID",index = 1)
	public int getProducedStockId() {
		return producedStockId;
	}

	public void setProducedStockId(int producedStockId) {
		this.producedStockId = producedStockId;
	}

	@DisplayAs(value = "Stock To Produce Name",columnName = "STOCK_NAME",index = 2)
	public String getProducedStockName() {
		return producedStockName;
	}

	public void setProducedStockName(String producedStockName) {
		this.producedStockName = producedStockName;
	}

}
