/*
 * Holds six stored values, five strings naming warehouse, location, material and barcode plus a
 * Double quantity, each behind a getter and setter that pass the value through unchanged with no
 * validation.
 */
package com.bellerel.dto.stock;

import java.io.Serializable;

/**
 * A tracked stock lot in a warehouse: location, material, barcode and quantity.
 */
public class ResponseStockTrackingDto implements Serializable {

	private String warehouseName;
	private String locationNo;
	private String materialNo;
	private String materialName;
	private String barcode;
	/**
	 * Boxed, so a lot with no reported quantity reads as null rather than 0.0; unboxing it in
	 * arithmetic before a null check throws NullPointerException.
	 */
	private Double quantity;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getMaterialNo() {
		return materialNo;
	}

	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
}
