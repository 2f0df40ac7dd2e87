/*
 * Carries the input for creating one purchase order line: quantities and units, stock, plant and
 * warehouse references, delivery dates, price totals, quality flags and a nested costing object.
 * Four fields carry @NotNull for Bean Validation. A few getters substitute defaults when a field
 * is null: priority and create date are filled in and kept on first read, while quantity and total
 * income quantity read as zero without changing the field. Callers fill the object through setters
 * and read it through getters, and nothing here computes totals from other fields.
 */
package com.bellerel.dto.purchase;

import com.bellerel.dto.purchase.order.item.costing.RequestCreatePurchaseOrderItemCostingDto;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.PurchaseOrderStatusEnum;

import java.util.Date;

import javax.validation.constraints.NotNull;

public class RequestPurchaseOrderDetailCreateDto {
	private Integer purchaseOrderDetailId;
	private String purchaseOrderDetailCode;
	/**
	 * The constraint sits on the field, so a validator reads the raw value and still rejects a
	 * missing quantity even though getQuantity reports it as 0.
	 */
	@NotNull
	private Double quantity;
	@NotNull
	private String baseUnit;
	private Double totalIncomeQuantity;
	private String batch;
	@NotNull
	private Integer stockId;
	private Integer plantId;
	private Integer wareHouseId;
	private PurchaseOrderStatusEnum purchaseOrderStatus;
	@NotNull
	private String orderUnit;
	private Boolean skipQuality;
	private Date deliveryStartDate;
	private Date deliveryDate;
	private Double totalNetPrice;
	private Double totalDeliveryCost;
	private Double totalEffectivePrice;
	private Integer parentPurchaseOrderId;
	private CommonPriorityEnum priority;
	private Date createDate;
	/**
	 * height and width are primitives, so an absent value reads as 0.0 and cannot be told apart
	 * from an explicit zero.
	 */
	private double height;
	private double width;
	private String dimensionUnit;
	private RequestCreatePurchaseOrderItemCostingDto purchaseOrderItemCosting;
	private String description;
	private Date deliveryCompletionDate;
	private String referenceId;
	/**
	 * Primitive, so a request that never sets it reads as false rather than null.
	 */
	private boolean fixedPrice;
	private Boolean applyQuality;
	/**
	 * Primitive like height and width, so unset means 0.0.
	 */
	private double excessQuantity;
	private Integer workstationId;
	private String customerDocumentNo;

	public RequestCreatePurchaseOrderItemCostingDto getPurchaseOrderItemCosting() {
		return purchaseOrderItemCosting;
	}

	public void setPurchaseOrderItemCosting(
			RequestCreatePurchaseOrderItemCostingDto purchaseOrderItemCosting) {
		this.purchaseOrderItemCosting = purchaseOrderItemCosting;
	}

	public Double getTotalNetPrice() {
		return totalNetPrice;
	}

	public void setTotalNetPrice(Double totalNetPrice) {
		this.totalNetPrice = totalNetPrice;
	}

	public Double getTotalDeliveryCost() {
		return totalDeliveryCost;
	}

	public void setTotalDeliveryCost(Double totalDeliveryCost) {
		this.totalDeliveryCost = totalDeliveryCost;
	}

	public Double getTotalEffectivePrice() {
		return totalEffectivePrice;
	}

	public void setTotalEffectivePrice(Double totalEffectivePrice) {
		this.totalEffectivePrice = totalEffectivePrice;
	}

	/**
	 * Lazily defaults to MEDIUM and stores it, so reading changes the object: after one call the
	 * field is no longer null even if setPriority was never used.
	 */
	public CommonPriorityEnum getPriority() {
		if (this.priority == null)
			priority = CommonPriorityEnum.MEDIUM;
		return priority;
	}

	public Integer getPurchaseOrderDetailId() {
		return purchaseOrderDetailId;
	}

	public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
		this.purchaseOrderDetailId = purchaseOrderDetailId;
	}

	public String getPurchaseOrderDetailCode() {
		return purchaseOrderDetailCode;
	}

	public void setPurchaseOrderDetailCode(String purchaseOrderDetailCode) {
		this.purchaseOrderDetailCode = purchaseOrderDetailCode;
	}

	/**
	 * Returns 0 for a missing quantity but leaves the field null, unlike getPriority and
	 * getCreateDate, so toString and field-level validation still see null.
	 */
	public Double getQuantity() {
		if (this.quantity == null)
			return 0d;
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}

	/**
	 * Follows the same zero-on-null rule as getQuantity, so a caller cannot tell an unset total
	 * from 0.
	 */
	public Double getTotalIncomeQuantity() {
		if (this.totalIncomeQuantity == null)
			return 0d;
		return totalIncomeQuantity;
	}

	public void setTotalIncomeQuantity(Double totalIncomeQuantity) {
		this.totalIncomeQuantity = totalIncomeQuantity;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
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

	public Integer getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public PurchaseOrderStatusEnum getPurchaseOrderStatus() {
		return purchaseOrderStatus;
	}

	public void setPurchaseOrderStatus(
			PurchaseOrderStatusEnum purchaseOrderStatus) {
		this.purchaseOrderStatus = purchaseOrderStatus;
	}

	public String getOrderUnit() {
		return orderUnit;
	}

	public void setOrderUnit(String orderUnit) {
		this.orderUnit = orderUnit;
	}

	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public Integer getParentPurchaseOrderId() {
		return parentPurchaseOrderId;
	}

	public void setParentPurchaseOrderId(Integer parentPurchaseOrderId) {
		this.parentPurchaseOrderId = parentPurchaseOrderId;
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

	public void setPriority(CommonPriorityEnum priority) {
		this.priority = priority;
	}

	public Date getDeliveryStartDate() {
		return deliveryStartDate;
	}

	public void setDeliveryStartDate(Date deliveryStartDate) {
		this.deliveryStartDate = deliveryStartDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getDeliveryCompletionDate() {
		return deliveryCompletionDate;
	}

	public void setDeliveryCompletionDate(Date deliveryCompletionDate) {
		this.deliveryCompletionDate = deliveryCompletionDate;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public boolean isFixedPrice() {
		return fixedPrice;
	}

	public void setFixedPrice(boolean fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	/**
	 * skipQuality and applyQuality are independent nullable flags returned as given, so callers
	 * must handle null, true and false for each.
	 */
	public Boolean getSkipQuality() {
		return skipQuality;
	}

	public void setSkipQuality(Boolean skipQuality) {
		this.skipQuality = skipQuality;
	}

	public Boolean getApplyQuality() {
		return applyQuality;
	}

	public void setApplyQuality(Boolean applyQuality) {
		this.applyQuality = applyQuality;
	}

	/**
	 * Stamps the current time on the first read when none was set and keeps it, so later reads
	 * return the same instant; the value reflects the first call, not when the object was built.
	 */
	public Date getCreateDate() {
		if (this.createDate == null)
			this.createDate = new Date();
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public double getExcessQuantity() {
		return excessQuantity;
	}

	public void setExcessQuantity(double excessQuantity) {
		this.excessQuantity = excessQuantity;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public String getCustomerDocumentNo() {
		return customerDocumentNo;
	}

	public void setCustomerDocumentNo(String customerDocumentNo) {
		this.customerDocumentNo = customerDocumentNo;
	}

	@Override
	public String toString() {
		// Lists only the code, quantity, base unit, batch and delivery date, reading the fields
		// directly, so an unset quantity prints as null rather than 0.
		return "RequestPurchaseOrderDetailCreateDto [purchaseOrderDetailCode="
				+ this.purchaseOrderDetailCode + ", quantity=" + this.quantity + ", baseUnit=" + this.baseUnit
				+ ", batch=" + this.batch + ", deliveryDate=" + this.deliveryDate + "]";
	}
}
