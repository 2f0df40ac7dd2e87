/*
 * Holds the barcode, batch, material, quantity, order, stock and transaction values of one
 * pallet-log component record as a plain mutable bean. Callers fill it through setters and read it
 * through getters, and no value is validated, derived or checked against another. Quantities are
 * doubles, two transaction identifiers are BigDecimal, and the other identifiers are int. Only
 * getOperatorChangedNorm does more than return its field, and toString lists every field for
 * logging.
 */
package com.bellerel.dto.integration.common;

import java.math.BigDecimal;

public class IntegrationPalletLogComponentConfirmDto {

	private String barcode;
	private String batch;
	private String materialCode;
	/**
	 * quantity, normQuantity and palletLogQuantity are set separately and never compared or
	 * derived here. As binary doubles, 0.1 + 0.2 summed by a caller gives 0.30000000000000004, not
	 * 0.3.
	 */
	private double quantity;
	private double normQuantity;
	private double palletLogQuantity;
	/**
	 * Primitive int identifiers start at 0 and stay 0 until set, so an unset id cannot be told
	 * apart from a real id of 0.
	 */
	private int palletId;
	private int jobOrderOperationId;
	private int jobOrderId;
	private int prodOrderId;
	/**
	 * The BigDecimal identifiers start as null, unlike the int ids, so callers must check for null
	 * before calling methods on them.
	 */
	private BigDecimal currentJobIfsTransactionId;
	private BigDecimal materialIssueTransId;
	/**
	 * The Double and Boolean fields start as null. Assigning getPushedToPalletLog() to a double,
	 * or using it in arithmetic, unboxes it and throws NullPointerException while it is unset.
	 */
	private Double pushedToPalletLog;
	private int materialId;
	private int wareHouseId;
	private int outputMaterialId;
	private String baseUnit;
	private String location;
	private double palletOutputQuantity;
	private int stockReservationId;
	private Boolean labelComponent;
	private Double cycleProducedRate;
	private Double leftStockAmount;

	
	private  int stockTypeId;

	/**
	 * Stored as a Boolean that may be null. Its getter hides the null, but toString prints the raw
	 * field.
	 */
	private Boolean operatorChangedNorm;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public int getPalletId() {
		return palletId;
	}

	public void setPalletId(int palletId) {
		this.palletId = palletId;
	}

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public BigDecimal getMaterialIssueTransId() {
		return materialIssueTransId;
	}

	public void setMaterialIssueTransId(BigDecimal materialIssueTransId) {
		this.materialIssueTransId = materialIssueTransId;
	}

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public int getProdOrderId() {
		return prodOrderId;
	}

	public void setProdOrderId(int prodOrderId) {
		this.prodOrderId = prodOrderId;
	}

	public BigDecimal getCurrentJobIfsTransactionId() {
		return currentJobIfsTransactionId;
	}

	public void setCurrentJobIfsTransactionId(BigDecimal currentJobIfsTransactionId) {
		this.currentJobIfsTransactionId = currentJobIfsTransactionId;
	}

	public Double getPushedToPalletLog() {
		return pushedToPalletLog;
	}

	public void setPushedToPalletLog(Double pushedToPalletLog) {
		this.pushedToPalletLog = pushedToPalletLog;
	}

	public int getMaterialId() {
		return materialId;
	}

	public void setMaterialId(int materialId) {
		this.materialId = materialId;
	}

	public int getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(int wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public int getOutputMaterialId() {
		return outputMaterialId;
	}

	public void setOutputMaterialId(int outputMaterialId) {
		this.outputMaterialId = outputMaterialId;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public double getPalletOutputQuantity() {
		return palletOutputQuantity;
	}

	public void setPalletOutputQuantity(double palletOutputQuantity) {
		this.palletOutputQuantity = palletOutputQuantity;
	}

	public int getStockReservationId() {
		return stockReservationId;
	}

	public void setStockReservationId(int stockReservationId) {
		this.stockReservationId = stockReservationId;
	}

	public double getNormQuantity() {
		return normQuantity;
	}

	public void setNormQuantity(double normQuantity) {
		this.normQuantity = normQuantity;
	}

	public Boolean getLabelComponent() {
		return labelComponent;
	}

	public void setLabelComponent(Boolean labelComponent) {
		this.labelComponent = labelComponent;
	}

	public Double getCycleProducedRate() {
		return cycleProducedRate;
	}

	public void setCycleProducedRate(Double cycleProducedRate) {
		this.cycleProducedRate = cycleProducedRate;
	}

	public double getPalletLogQuantity() {
		return palletLogQuantity;
	}

	public void setPalletLogQuantity(double palletLogQuantity) {
		this.palletLogQuantity = palletLogQuantity;
	}

	public int getStockTypeId() {
		return stockTypeId;
	}

	public void setStockTypeId(int stockTypeId) {
		this.stockTypeId = stockTypeId;
	}

	
	/**
	 * Never returns null: an unset or null-set field yields false, and a stored TRUE or FALSE is
	 * returned unchanged. So a fresh object's getOperatorChangedNorm() is false, while its
	 * toString shows operatorChangedNorm=null.
	 */
	public Boolean getOperatorChangedNorm() {
		if (operatorChangedNorm == null)
			return false;
		else
			return operatorChangedNorm;
	}

	public void setOperatorChangedNorm(Boolean operatorChangedNorm) {
		this.operatorChangedNorm = operatorChangedNorm;
	}

	public Double getLeftStockAmount() {
		return leftStockAmount;
	}

	public void setLeftStockAmount(Double leftStockAmount) {
		this.leftStockAmount = leftStockAmount;
	}

	@Override
	public String toString() {
		// Concatenates every field. Null objects print as null, and doubles go through
		// Double.toString, so a quantity of 5 prints as 5.0.
		return "IntegrationPalletLogComponentConfirmDto [barcode=" + barcode + ", batch=" + batch + ", materialCode="
				+ materialCode + ", quantity=" + quantity + ", normQuantity=" + normQuantity + ", palletLogQuantity="
				+ palletLogQuantity + ", palletId=" + palletId + ", jobOrderOperationId=" + jobOrderOperationId
				+ ", jobOrderId=" + jobOrderId + ", prodOrderId=" + prodOrderId + ", currentJobIfsTransactionId="
				+ currentJobIfsTransactionId + ", materialIssueTransId=" + materialIssueTransId + ", pushedToPalletLog="
				+ pushedToPalletLog + ", materialId=" + materialId + ", wareHouseId=" + wareHouseId
				+ ", outputMaterialId=" + outputMaterialId + ", baseUnit=" + baseUnit + ", location=" + location
				+ ", palletOutputQuantity=" + palletOutputQuantity + ", stockReservationId=" + stockReservationId
				+ ", labelComponent=" + labelComponent + ", cycleProducedRate=" + cycleProducedRate + ", stockTypeId="
				+ stockTypeId + ", operatorChangedNorm=" + operatorChangedNorm + ", leftStockAmount=" + leftStockAmount
				+ "]";
	}

}
