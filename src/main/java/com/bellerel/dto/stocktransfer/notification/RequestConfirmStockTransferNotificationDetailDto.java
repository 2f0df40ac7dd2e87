/*
 * Carries the id of the detail being confirmed, its new dispatching status, the measured quantity,
 * height and width, document, location, barcode and batch strings, and an optional target
 * warehouse, job order and combine task code. Every field is a wrapper, enum or String, so any
 * value the sender leaves out stays null rather than turning into 0 or false.
 */
package com.bellerel.dto.stocktransfer.notification;

import com.bellerel.enums.DispatchingStatusEnum;

import java.io.Serializable;

/**
 * Confirmation of a stock transfer notification detail with the quantity, dimensions and place
 * actually delivered.
 */
public class RequestConfirmStockTransferNotificationDetailDto implements Serializable {

	/**
	 * Identifies which notification detail is confirmed; an Integer, so a request without it
	 * carries null and a reader must check before using it as a key.
	 */
	private Integer stockTransferNotificationDetailId;
	/**
	 * Null when the sender gives no status; the class has no default value for it.
	 */
	private DispatchingStatusEnum dispatchingStatus;
	/**
	 * quantity, height and width are Doubles, so each can be absent independently; for example a
	 * quantity of 12.0 with no width leaves width null, not 0.0.
	 */
	private Double quantity;
	private Double height;
	private Double width;
	private String documentNo;
	private String locationNo;
	private String description;
	private String barcode;
	private String batch;
	/**
	 * Nullable target warehouse id; a missing value is null, not 0.
	 */
	private Integer wareHouseToId;
	/**
	 * A Boolean with three states, null, true and false; testing it directly in an if unboxes it
	 * and throws NullPointerException when null, so Boolean.TRUE.equals(getSkipQuality()) is the
	 * form that treats null as false.
	 */
	private Boolean skipQuality;
	private String combineTaskCode;
	/**
	 * Nullable like the other ids; set independently of combineTaskCode, so either, both or
	 * neither may be present.
	 */
	private Integer targetJobOrderId;

	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}

	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}

	public DispatchingStatusEnum getDispatchingStatus() {
		return dispatchingStatus;
	}

	public void setDispatchingStatus(DispatchingStatusEnum dispatchingStatus) {
		this.dispatchingStatus = dispatchingStatus;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public Double getHeight() {
		return height;
	}

	public void setHeight(Double height) {
		this.height = height;
	}

	public Double getWidth() {
		return width;
	}

	public void setWidth(Double width) {
		this.width = width;
	}

	public String getDocumentNo() {
		return documentNo;
	}

	public void setDocumentNo(String documentNo) {
		this.documentNo = documentNo;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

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

	public Integer getWareHouseToId() {
		return wareHouseToId;
	}

	public void setWareHouseToId(Integer wareHouseToId) {
		this.wareHouseToId = wareHouseToId;
	}

	public Boolean getSkipQuality() {
		return skipQuality;
	}

	public void setSkipQuality(Boolean skipQuality) {
		this.skipQuality = skipQuality;
	}

	public String getCombineTaskCode() {
		return combineTaskCode;
	}

	public void setCombineTaskCode(String combineTaskCode) {
		this.combineTaskCode = combineTaskCode;
	}

	public Integer getTargetJobOrderId() {
		return targetJobOrderId;
	}

	public void setTargetJobOrderId(Integer targetJobOrderId) {
		this.targetJobOrderId = targetJobOrderId;
	}
}
