package com.bellerel.dto.pallet.stockpallet;

import java.io.Serializable;

/**
 * Pallet setting of a stock, carrying the pallet serial number printed on its labels.
 */
public class ResponseStockPalletDto implements Serializable {

	private String palletSerialNo;

	public String getPalletSerialNo() {
		return palletSerialNo;
	}

	public void setPalletSerialNo(String palletSerialNo) {
		this.palletSerialNo = palletSerialNo;
	}
}
