/*
 * Holds the cost figures for one notification detail purchase: net price, delivery cost, effective
 * price, customs tax and duties, delivery terms, currency, purchase group code, and create and
 * update timestamps. No arithmetic happens here. effectivePrice is stored exactly as set and is
 * never computed from the other amounts, so whoever fills this object has to keep the figures
 * consistent. All members are plain getter and setter pairs.
 */
package com.bellerel.dto.stocktransfer.notification.detail.purchase.cost;

import java.io.Serializable;
import java.util.Date;

public class StockTransferNotificationDetailPurchaseCostDto implements Serializable {

	private Integer stockTransferNotificationDetailPurchaseCostId;
	/**
	 * Amounts are boxed Double, so an unset amount is null rather than 0.0, and adding them up
	 * without a null check throws NullPointerException on unboxing.
	 */
	private Double netPrice;
	private Double deliveryCost;
	private Double effectivePrice; //Toplam Tutar
	private Double customsTaxCost; //Gümrük Vergisi
	private Double customsDutiesCost; //Ek mali yükümlülükler
	private String incoTerms; //Teslim Şartları
	private String currency;
	private String purchaseGroupCode;

	/**
	 * Both dates are kept as the caller's Date references, not copies, so changing a passed Date
	 * afterwards changes the value held here.
	 */
	private Date createDate;
	private Date updateDate;

	public Integer getStockTransferNotificationDetailPurchaseCostId() {
		return stockTransferNotificationDetailPurchaseCostId;
	}
	public void setStockTransferNotificationDetailPurchaseCostId(Integer stockTransferNotificationDetailPurchaseCostId) {
		this.stockTransferNotificationDetailPurchaseCostId = stockTransferNotificationDetailPurchaseCostId;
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
	public Double getEffectivePrice() {
		return effectivePrice;
	}
	public void setEffectivePrice(Double effectivePrice) {
		this.effectivePrice = effectivePrice;
	}
	public Double getCustomsTaxCost() {
		return customsTaxCost;
	}
	public void setCustomsTaxCost(Double customsTaxCost) {
		this.customsTaxCost = customsTaxCost;
	}
	public Double getCustomsDutiesCost() {
		return customsDutiesCost;
	}
	public void setCustomsDutiesCost(Double customsDutiesCost) {
		this.customsDutiesCost = customsDutiesCost;
	}
	public String getIncoTerms() {
		return incoTerms;
	}
	public void setIncoTerms(String incoTerms) {
		this.incoTerms = incoTerms;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getPurchaseGroupCode() {
		return purchaseGroupCode;
	}
	public void setPurchaseGroupCode(String purchaseGroupCode) {
		this.purchaseGroupCode = purchaseGroupCode;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}






}
