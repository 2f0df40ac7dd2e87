/*
 * Extends FilterDto with a stock id and a pallet setting id, both boxed Integers that stay null
 * until a caller sets them.
 */
package com.bellerel.dto.pallet.stockpallet;

import com.bellerel.dto.FilterDto;

/**
 * Filter for the pallet settings of a stock.
 */
public class RequestStockPalletFilterDto extends FilterDto {

	private Integer stockId;
	private Integer palletSettingId;

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getPalletSettingId() {
		return palletSettingId;
	}

	public void setPalletSettingId(Integer palletSettingId) {
		this.palletSettingId = palletSettingId;
	}
}
