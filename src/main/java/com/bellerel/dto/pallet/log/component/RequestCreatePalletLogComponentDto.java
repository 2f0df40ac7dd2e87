/*
 * Serializable request line naming a stock id, a barcode and an amount.
 */
package com.bellerel.dto.pallet.log.component;

import java.io.Serializable;

/**
 * Quantity of one component (stock and barcode) consumed by a pallet log.
 */
public class RequestCreatePalletLogComponentDto implements Serializable {

	private Integer stockId;
	private String barcode;
	/**
	 * Primitive double, so an unset quantity reads 0.0, not null; the receiver cannot tell an
	 * omitted amount from zero.
	 */
	private double quantity;

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}
}
