/*
 * Carries the data for creating one stock transfer notification detail line: stock, plant,
 * warehouses, locations, barcodes, batch, unit and quantity, pallet and workstation links,
 * dimensions, and an optional nested purchase cost object. Five fields carry Bean Validation
 * @NotNull, which takes effect only where a validator runs on the object. Most accessors only
 * store and return. getSkipQuality, getSkipQualityInternal and getActiveStatus instead write a
 * default into a null field, so reading them changes state. toString builds one line of text from
 * a fixed subset of fields.
 */
package com.bellerel.dto.stocktransfer.notification;

import com.bellerel.dto.stocktransfer.notification.detail.purchase.cost.RequestCreateStockTransferNotificationDetailPurchaseCostDto;
import com.bellerel.enums.GoodsMovementNotificationStatusEnum;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.StockTransferNotificationActiveStatusEnum;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

public class RequestCreateStockTransferNotificationDetailDto implements Serializable {

	private Integer stockTransferNotificationDetailId;
	private Integer stockTransferReceipNotificationtId;
	/**
	 * The setters accept null even for annotated fields, and only a validator run on this object
	 * reports a null stockId, plantId, baseUnit, quantity or itemNo.
	 */
	@NotNull
	private Integer stockId;
	@NotNull
	private Integer plantId;
	private Integer wareHouseToId;
	private Integer wareHouseFromId;
	private String batch;
	private String locationNo;
	private String locationFromNo;
	private String barcode;
	private String barcodeTo;
	/**
	 * Because defected is a primitive boolean, it starts false, and an omitted value cannot be
	 * told apart from an explicit false.
	 */
	private boolean defected;
	@NotNull
	private String baseUnit;
	@NotNull
	private Double quantity;
	private Integer palletId;
	private Integer deliveryItemId;
    private GoodsMovementNotificationStatusEnum goodsMovementStatus;
    private String qrCode;
    /**
     * activeStatus stays null until getActiveStatus is first called, and that call replaces null
     * with PLANNED.
     */
    private StockTransferNotificationActiveStatusEnum activeStatus;
    private Date panelRequestTime;
	@NotNull
	private Integer itemNo;
	private boolean palletRequest;
	private String batchFrom;
	private Boolean skipQuality;
	
	private Integer fromWorkstationId;
	private Integer toWorkstationId;
	private Integer requestedBy;
	private Date stockRequestedDate;
	private  JobOrderPositionStatusEnum jobOrderPosition;
	/**
	 * Height and width are primitive doubles that start at 0.0, so an unset dimension reads as
	 * 0.0, not null, and dimensionUnit is never checked against them.
	 */
	private double height;
    private double width;
    private String dimensionUnit;
    private String description;
	private Integer previousStockId;
	private Boolean combine;
	/**
	 * The nested cost object is held by reference and shared with the caller, and toString embeds
	 * its own toString output, or null.
	 */
	private RequestCreateStockTransferNotificationDetailPurchaseCostDto stockTransferNotificationDetailPurchaseCost;

    public RequestCreateStockTransferNotificationDetailPurchaseCostDto getStockTransferNotificationDetailPurchaseCost() {
        return stockTransferNotificationDetailPurchaseCost;
    }

    public void setStockTransferNotificationDetailPurchaseCost(
            RequestCreateStockTransferNotificationDetailPurchaseCostDto stockTransferNotificationDetailPurchaseCost) {
        this.stockTransferNotificationDetailPurchaseCost = stockTransferNotificationDetailPurchaseCost;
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

	public GoodsMovementNotificationStatusEnum getGoodsMovementStatus() {
		return goodsMovementStatus;
	}

	public void setGoodsMovementStatus(GoodsMovementNotificationStatusEnum goodsMovementStatus) {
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

	public Integer getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(Integer requestedBy) {
		this.requestedBy = requestedBy;
	}

	public Date getStockRequestedDate() {
		return stockRequestedDate;
	}

	public void setStockRequestedDate(Date stockRequestedDate) {
		this.stockRequestedDate = stockRequestedDate;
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

	public Integer getStockTransferReceipNotificationtId() {
		return stockTransferReceipNotificationtId;
	}

	public void setStockTransferReceipNotificationtId(Integer stockTransferReceipNotificationtId) {
		this.stockTransferReceipNotificationtId = stockTransferReceipNotificationtId;
	}

	public boolean isPalletRequest() {
		return palletRequest;
	}

	public void setPalletRequest(boolean palletRequest) {
		this.palletRequest = palletRequest;
	}

	public Integer getPalletId() {
		return palletId;
	}

	public void setPalletId(Integer palletId) {
		this.palletId = palletId;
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

	public String getBarcodeTo() {
		return barcodeTo;
	}

	public void setBarcodeTo(String barcodeTo) {
		this.barcodeTo = barcodeTo;
	}

	/**
	 * On a new object this returns true, and from then on the field holds true even though the
	 * setter was never called.
	 */
	public Boolean getSkipQuality() {
		// an unset value defaults to skipping quality
		if (skipQuality == null){
			skipQuality = true;
		}
		return skipQuality;
	}
	/**
	 * This returns the negation after the same null-to-true step: unset or true gives false, and
	 * only an explicit false gives true. It also fills the field, so a later getSkipQuality never
	 * sees null.
	 */
	public Boolean getSkipQualityInternal() {
		// an unset value defaults to skipping quality
		if (skipQuality == null){
			skipQuality = true;
		}
		return !skipQuality;
	}
	
	public void setSkipQuality(Boolean skipQuality) {
		this.skipQuality = skipQuality;
	}

	/**
	 * The first read of a null field stores PLANNED, so the field is no longer null afterward even
	 * though setActiveStatus was never called.
	 */
	public StockTransferNotificationActiveStatusEnum getActiveStatus() {
		if (activeStatus == null)
			activeStatus = StockTransferNotificationActiveStatusEnum.PLANNED;
		return activeStatus;
	}

	public void setActiveStatus(StockTransferNotificationActiveStatusEnum activeStatus) {
		this.activeStatus = activeStatus;
	}

	public Date getPanelRequestTime() {
		return panelRequestTime;
	}

	public void setPanelRequestTime(Date panelRequestTime) {
		this.panelRequestTime = panelRequestTime;
	}

	public Integer getPreviousStockId() {
		return previousStockId;
	}

	public void setPreviousStockId(Integer previousStockId) {
		this.previousStockId = previousStockId;
	}

	/**
	 * Unlike skipQuality and activeStatus, combine gets no default, so this can return null.
	 */
	public Boolean getCombine() {
		return combine;
	}

	public void setCombine(Boolean combine) {
		this.combine = combine;
	}

	public Integer getDeliveryItemId() {
		return deliveryItemId;
	}

	public void setDeliveryItemId(Integer deliveryItemId) {
		this.deliveryItemId = deliveryItemId;
	}

	/**
	 * This reads the fields directly, so it triggers neither the skipQuality nor the activeStatus
	 * default. locationFromNo, activeStatus, skipQuality, panelRequestTime, requestedBy,
	 * stockRequestedDate, previousStockId, combine and deliveryItemId do not appear in the text.
	 */
	@Override
	public String toString() {
		return "RequestCreateStockTransferNotificationDetailDto [stockTransferNotificationDetailId="
				+ stockTransferNotificationDetailId + ", stockTransferReceipNotificationtId="
				+ stockTransferReceipNotificationtId + ", stockId=" + stockId + ", plantId=" + plantId
				+ ", wareHouseToId=" + wareHouseToId + ", wareHouseFromId=" + wareHouseFromId + ", batch=" + batch
				+ ", locationNo=" + locationNo + ", barcode=" + barcode + ", barcodeTo=" + barcodeTo + ", defected="
				+ defected + ", baseUnit=" + baseUnit + ", quantity=" + quantity + ", palletId=" + palletId
				+ ", goodsMovementStatus=" + goodsMovementStatus + ", qrCode=" + qrCode + ", itemNo=" + itemNo
				+ ", palletRequest=" + palletRequest + ", batchFrom=" + batchFrom + ", fromWorkstationId="
				+ fromWorkstationId + ", toWorkstationId=" + toWorkstationId + ", jobOrderPosition=" + jobOrderPosition
				+ ", height=" + height + ", width=" + width + ", dimensionUnit=" + dimensionUnit + ", description="
				+ description + ", stockTransferNotificationDetailPurchaseCost=" + stockTransferNotificationDetailPurchaseCost
				+ "]";
	}
}
