/*
 * Carries one pallet log entry: its id and pallet id, a quantity with its unit, create and update
 * dates, active and print-label flags, a transaction code, a target barcode, two sensor readings
 * with their unit, and stock, basket, batch and location values. It is a mutable bean with a
 * public no-argument constructor, a getter and setter per field and a toString override.
 */
package com.bellerel.dto.pallet.log;

import java.io.Serializable;
import java.util.Date;

/**
 * Declares Serializable without a serialVersionUID, so Java serialization derives the version from
 * the class shape; adding, removing or retyping a field makes earlier serialized forms fail to
 * load. All field types are themselves serializable.
 */
public class PalletLogDto implements Serializable {
	private Integer palletLogId;
	/**
	 * A primitive double defaulting to 0.0, while the two sensor values below are boxed Double and
	 * can be null when no measurement was stored.
	 */
	private double quantity;
	private String quantityUnit;
	private Date createDate;
	private Boolean active;
	private Date updateDate;
	private Boolean printComponentLabel;
	private String transactionCode;
	private String barcodeTo;
	private Double sensorMeasuredItemNetValue;
	private Double sensorMeasuredEmptyBoxValue;
	private String sensorMeasuredValueUnit;
	private Integer stockId;
	private String basketCode;
	private String batch;
	private String location;
	private Integer palletId;
	
	/**
	 * The explicit empty constructor keeps a public no-argument constructor; every field starts
	 * null except quantity, which starts at 0.0.
	 */
	public PalletLogDto() {
		
	}

	public Integer getPalletLogId() {
		return palletLogId;
	}

	public void setPalletLogId(Integer palletLogId) {
		this.palletLogId = palletLogId;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getQuantityUnit() {
		return quantityUnit;
	}

	public void setQuantityUnit(String quantityUnit) {
		this.quantityUnit = quantityUnit;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Boolean getPrintComponentLabel() {
		return printComponentLabel;
	}

	public void setPrintComponentLabel(Boolean printComponentLabel) {
		this.printComponentLabel = printComponentLabel;
	}

	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getTransactionCode() {
		return transactionCode;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public String getBarcodeTo() {
		return barcodeTo;
	}

	public void setBarcodeTo(String barcodeTo) {
		this.barcodeTo = barcodeTo;
	}

	public Double getSensorMeasuredItemNetValue() {
		return sensorMeasuredItemNetValue;
	}

	public void setSensorMeasuredItemNetValue(Double sensorMeasuredItemNetValue) {
		this.sensorMeasuredItemNetValue = sensorMeasuredItemNetValue;
	}

	public Double getSensorMeasuredEmptyBoxValue() {
		return sensorMeasuredEmptyBoxValue;
	}

	public void setSensorMeasuredEmptyBoxValue(Double sensorMeasuredEmptyBoxValue) {
		this.sensorMeasuredEmptyBoxValue = sensorMeasuredEmptyBoxValue;
	}

	public String getSensorMeasuredValueUnit() {
		return sensorMeasuredValueUnit;
	}

	public void setSensorMeasuredValueUnit(String sensorMeasuredValueUnit) {
		this.sensorMeasuredValueUnit = sensorMeasuredValueUnit;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getBasketCode() {
		return basketCode;
	}

	public void setBasketCode(String basketCode) {
		this.basketCode = basketCode;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Integer getPalletId() {
		return palletId;
	}

	public void setPalletId(Integer palletId) {
		this.palletId = palletId;
	}

	@Override
	public String toString() {
		// Built by string concatenation, so unset fields print as null and dates use
		// Date.toString. Only the fields through sensorMeasuredValueUnit appear; stockId,
		// basketCode, batch, location and palletId are left out, and a new field shows here only
		// if it is added to this expression.
		return "PalletLogDto [palletLogId=" + palletLogId + ", quantity=" + quantity + ", quantityUnit=" + quantityUnit
				+ ", createDate=" + createDate + ", active=" + active + ", updateDate=" + updateDate
				+ ", printComponentLabel=" + printComponentLabel + ", transactionCode=" + transactionCode
				+ ", barcodeTo=" + barcodeTo + ", sensorMeasuredItemNetValue=" + sensorMeasuredItemNetValue
				+ ", sensorMeasuredEmptyBoxValue=" + sensorMeasuredEmptyBoxValue + ", sensorMeasuredValueUnit="
				+ sensorMeasuredValueUnit + "]";
	}
	
}
