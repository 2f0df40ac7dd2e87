/*
 * Carries one line of a stock transfer request: which stock and how much of it, in which base
 * unit, and from and to which warehouse, location, batch, barcode and workstation, plus pallet,
 * reservation and dimension data. Five fields, stockId, plantId, baseUnit, quantity and itemNo,
 * carry @NotNull. Bean Validation enforces that only when a validator runs on the object, for
 * example through @Valid, and the setters themselves accept null. The class holds no logic, so
 * callers decide how the from and to fields pair up and what direction holds.
 */
package com.bellerel.dto.stocktransfer;

import com.bellerel.enums.GoodsMovementStatusEnum;
import com.bellerel.enums.JobOrderPositionStatusEnum;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

public class RequestCreateStockTransferDetailDto implements Serializable {

	/**
	 * These two ids are boxed and unconstrained, so a new line can leave both null.
	 */
	private Integer stockTransferDetailId;

	private Integer stockTransferReceiptId;

	@NotNull
	private Integer stockId;

	@NotNull
	private Integer plantId;
	
	/**
	 * The destination and source sides are separate optional fields: wareHouseToId and
	 * wareHouseFromId, locationNo and locationFromNo, batch and batchFrom, barcode and toBarcode,
	 * and fromWorkstationId and toWorkstationId.
	 */
	private Integer wareHouseToId;

	private String qrCode;

	private Integer wareHouseFromId;

    private String batch;
    
    private String barcode;
    
    private String toBarcode;

    /**
     * defected is a primitive boolean, so an object whose setter is never called reports false.
     */
    private boolean defected;
    
	@NotNull
	private String baseUnit;

	@NotNull
	private Double quantity;

	private GoodsMovementStatusEnum goodsMovementStatus;

	@NotNull
	private Integer itemNo;

	private boolean palletRequest;
	
	private String batchFrom;
	
	private String locationNo;
	
	private String locationFromNo;
	
	private Integer fromWorkstationId;
	
	private Integer toWorkstationId;
	
	private JobOrderPositionStatusEnum jobOrderPosition;
	
	private Integer stockTransferNotificationDetailId;
	
	/**
	 * height and width are primitive doubles that default to 0.0 and carry no unit of their own;
	 * the unit sits in the separate, optional dimensionUnit String.
	 */
	private double height;

	private double width;
	
	private String dimensionUnit;
	
	/**
	 * force has three states: null when never set, or true or false. Unboxing it in a plain if
	 * throws NullPointerException when it is null.
	 */
	private Boolean force;
	
	/**
	 * The explicit 0 is also Java's default for an int, so a reader cannot tell a deliberately set
	 * 0 from an unset direction.
	 */
	private int direction = 0;
	
	private Integer stockReservationId;
	
	private Integer palletLogId;

	/**
	 * The constructor sets nothing, so every field keeps its declared initial value or Java's
	 * default.
	 */
	public RequestCreateStockTransferDetailDto() {
		
	}

	public Integer getStockTransferDetailId() {
		return stockTransferDetailId;
	}

	public void setStockTransferDetailId(Integer stockTransferDetailId) {
		this.stockTransferDetailId = stockTransferDetailId;
	}

	public Integer getStockTransferReceiptId() {
		return stockTransferReceiptId;
	}

	public void setStockTransferReceiptId(Integer stockTransferReceiptId) {
		this.stockTransferReceiptId = stockTransferReceiptId;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getWareHouseToId() {
		return wareHouseToId;
	}

	public void setWareHouseToId(Integer wareHouseToId) {
		this.wareHouseToId = wareHouseToId;
	}

	public Integer getWareHouseFromId() {
		return wareHouseFromId;
	}

	public void setWareHouseFromId(Integer wareHouseFromId) {
		this.wareHouseFromId = wareHouseFromId;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public GoodsMovementStatusEnum getGoodsMovementStatus() {
		return goodsMovementStatus;
	}

	public void setGoodsMovementStatus(GoodsMovementStatusEnum goodsMovementStatus) {
		this.goodsMovementStatus = goodsMovementStatus;
	}

	public Integer getItemNo() {
		return itemNo;
	}

	public void setItemNo(Integer itemNo) {
		this.itemNo = itemNo;
	}

	public boolean isDefected() {
		return defected;
	}

	public void setDefected(boolean isDefected) {
		this.defected = isDefected;
	}

	public String getBatchFrom() {
		return batchFrom;
	}

	public void setBatchFrom(String batchFrom) {
		this.batchFrom = batchFrom;
	}

	public JobOrderPositionStatusEnum getJobOrderPosition() {
		return jobOrderPosition;
	}

	public void setJobOrderPosition(JobOrderPositionStatusEnum jobOrderPosition) {
		this.jobOrderPosition = jobOrderPosition;
	}

	public Integer getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}

	public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}

	public boolean isPalletRequest() {
		return palletRequest;
	}

	public void setPalletRequest(boolean palletRequest) {
		this.palletRequest = palletRequest;
	}

	public Integer getFromWorkstationId() {
		return fromWorkstationId;
	}

	public void setFromWorkstationId(Integer fromWorkstationId) {
		this.fromWorkstationId = fromWorkstationId;
	}

	public Integer getToWorkstationId() {
		return toWorkstationId;
	}

	public void setToWorkstationId(Integer toWorkstationId) {
		this.toWorkstationId = toWorkstationId;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public String getDimensionUnit() {
		return dimensionUnit;
	}

	public void setDimensionUnit(String dimensionUnit) {
		this.dimensionUnit = dimensionUnit;
	}

	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getLocationFromNo() {
		return locationFromNo;
	}

	public void setLocationFromNo(String locationFromNo) {
		this.locationFromNo = locationFromNo;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getToBarcode() {
		return toBarcode;
	}

	public void setToBarcode(String toBarcode) {
		this.toBarcode = toBarcode;
	}

	public Boolean getForce() {
		return force;
	}

	public void setForce(Boolean force) {
		this.force = force;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public Integer getStockReservationId() {
		return stockReservationId;
	}

	public void setStockReservationId(Integer stockReservationId) {
		this.stockReservationId = stockReservationId;
	}

	public Integer getPalletLogId() {
		return palletLogId;
	}

	public void setPalletLogId(Integer palletLogId) {
		this.palletLogId = palletLogId;
	}

	/**
	 * Only twelve fields are printed, from stockTransferDetailId through itemNo. The QR code,
	 * batchFrom, locations, barcodes, workstations, job order position, notification detail,
	 * pallet, dimension, force, direction and reservation fields are left out, so lines that
	 * differ only in those fields print identically.
	 */
	@Override
	public String toString() {
		return "RequestCreateStockTransferDetailDto [stockTransferDetailId=" + stockTransferDetailId
				+ ", stockTransferReceiptId=" + stockTransferReceiptId + ", stockId=" + stockId + ", plantId=" + plantId
				+ ", wareHouseToId=" + wareHouseToId + ", wareHouseFromId=" + wareHouseFromId + ", batch=" + batch
				+ ", defected=" + defected + ", baseUnit=" + baseUnit + ", quantity=" + quantity
				+ ", goodsMovementStatus=" + goodsMovementStatus + ", itemNo=" + itemNo + "]";
	}
}
