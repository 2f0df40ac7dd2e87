/*
 * Mutable bean of one purchase order line: identifiers, a status enum, a priority enum, a
 * warehouse object, quantities, five dates and price figures, each behind a direct getter and
 * setter. No method computes one field from another, so effectiveCost, discount and vatRate are
 * stored as given and never combined with netPrice or deliveryCost here. The class does not
 * implement Serializable, so standard Java serialization of an object graph that holds it throws
 * NotSerializableException.
 */
package com.bellerel.dto.integration.purchase.item;

import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.OrderDetailStatusEnum;

import java.util.Date;

/**
 * Purchase order item exchanged with the ERP integration.
 */
public class IntegrationPurchaseOrderItem {

	private String orderDetailNo;
	private String orderDetailUnit;
	private OrderDetailStatusEnum orderDetailStatus;
	/**
	 * Held by reference: getWareHouse returns the same object that was set, so changes made
	 * through it show up in this item.
	 */
	private IntegrationWareHouse wareHouse;
	private String batch;
	private CommonPriorityEnum priority;
	/**
	 * Quantities are boxed Doubles, so null means unset rather than zero, and unboxing a null one
	 * in arithmetic throws NullPointerException.
	 */
	private Double totalIncomeQuantity;
	private Double excessQuantity;
	/**
	 * All five dates are mutable java.util.Date objects stored and returned without copying.
	 */
	private Date createDate;
	private Date startDeliveryDate;
	private Date finishDeliveryDate;
	private Date confirmedDate;
	private Date completedDate;
	/**
	 * Prices are binary doubles, so a value such as 0.1 is not held exactly and sums of them can
	 * drift in the last digits.
	 */
	private Double netPrice;
	private Double deliveryCost;
	private Double effectiveCost;
	private Double discount;
	/**
	 * Free text; nothing here checks it against a list of currency codes.
	 */
	private String currency;
	/**
	 * Stored as given; this class does not fix whether the rate is a fraction such as 0.18 or a
	 * percentage such as 18.
	 */
	private Double vatRate;

	public String getOrderDetailNo() {
		return orderDetailNo;
	}

	public void setOrderDetailNo(String orderDetailNo) {
		this.orderDetailNo = orderDetailNo;
	}

	public String getOrderDetailUnit() {
		return orderDetailUnit;
	}

	public void setOrderDetailUnit(String orderDetailUnit) {
		this.orderDetailUnit = orderDetailUnit;
	}

	public OrderDetailStatusEnum getOrderDetailStatus() {
		return orderDetailStatus;
	}

	public void setOrderDetailStatus(OrderDetailStatusEnum orderDetailStatus) {
		this.orderDetailStatus = orderDetailStatus;
	}

	public IntegrationWareHouse getWareHouse() {
		return wareHouse;
	}

	public void setWareHouse(IntegrationWareHouse wareHouse) {
		this.wareHouse = wareHouse;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public CommonPriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(CommonPriorityEnum priority) {
		this.priority = priority;
	}

	public Double getTotalIncomeQuantity() {
		return totalIncomeQuantity;
	}

	public void setTotalIncomeQuantity(Double totalIncomeQuantity) {
		this.totalIncomeQuantity = totalIncomeQuantity;
	}

	public Double getExcessQuantity() {
		return excessQuantity;
	}

	public void setExcessQuantity(Double excessQuantity) {
		this.excessQuantity = excessQuantity;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getStartDeliveryDate() {
		return startDeliveryDate;
	}

	public void setStartDeliveryDate(Date startDeliveryDate) {
		this.startDeliveryDate = startDeliveryDate;
	}

	public Date getFinishDeliveryDate() {
		return finishDeliveryDate;
	}

	public void setFinishDeliveryDate(Date finishDeliveryDate) {
		this.finishDeliveryDate = finishDeliveryDate;
	}

	public Date getConfirmedDate() {
		return confirmedDate;
	}

	public void setConfirmedDate(Date confirmedDate) {
		this.confirmedDate = confirmedDate;
	}

	public Date getCompletedDate() {
		return completedDate;
	}

	public void setCompletedDate(Date completedDate) {
		this.completedDate = completedDate;
	}

	public Double getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(Double netPrice) {
		this.netPrice = netPrice;
	}

	public Double getDeliveryCost() {
		return deliveryCost;
	}

	public void setDeliveryCost(Double deliveryCost) {
		this.deliveryCost = deliveryCost;
	}

	public Double getEffectiveCost() {
		return effectiveCost;
	}

	public void setEffectiveCost(Double effectiveCost) {
		this.effectiveCost = effectiveCost;
	}

	public Double getDiscount() {
		return discount;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Double getVatRate() {
		return vatRate;
	}

	public void setVatRate(Double vatRate) {
		this.vatRate = vatRate;
	}
}
