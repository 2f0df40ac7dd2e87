/*
 * Holds the cost breakdown of one purchase order item: quantity, separate cost components,
 * discount, gross, net and effective prices, tax figures, currency, incoterms, purchase group and
 * timestamps. It is a plain Serializable holder whose getters return exactly what the setters
 * stored. No price is derived from the components here, so whoever fills the object must keep any
 * relationship between them consistent.
 */
package com.bellerel.dto.purchase.order.item.costing;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Serializable requires every field to be serializable; the current types (boxed
 * numbers, String, Date) all are, and any new field type must be too.
 */
public class PurchaseOrderItemCostingDto implements Serializable {

	private Integer porderItemCostingId;
	/**
	 * Amounts held as primitive double start at 0.0, so a cost that was never set is
	 * indistinguishable from a zero cost.
	 */
	private double quantity;
	private double shippingCost;
	private double freightCost;
	private double packingCost;
	private double insuranceCost;
	private double taxCost;
	private double discountPrice;
	/**
	 * grossPrice is boxed and may be null, unlike the primitive price fields, so callers unboxing
	 * it must check for null first.
	 */
	private Double grossPrice;
	private String currency;
	private String incoTerms;
	private double netPrice;
	private double effectivePrice;
	private double deliveryCost;
	private double customsTaxCost;
	private double customsDutiesCost;
	private String purchaseGroupCode;
	/**
	 * Neither timestamp is filled automatically, unlike the create date on the purchase order
	 * detail request; both stay null until set.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * taxIncludedPrice and taxPercentage are boxed and null when unset, and no code here computes
	 * one from the other.
	 */
	private Double taxIncludedPrice;
	private Double taxPercentage;
	/**
	 * Nullable Boolean, so it carries three states: true, false and unset.
	 */
	private Boolean includeDeliveryCostInTax;

	public Integer getPorderItemCostingId() {
		return porderItemCostingId;
	}

	public void setPorderItemCostingId(Integer porderItemCostingId) {
		this.porderItemCostingId = porderItemCostingId;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public double getShippingCost() {
		return shippingCost;
	}

	public void setShippingCost(double shippingCost) {
		this.shippingCost = shippingCost;
	}

	public double getFreightCost() {
		return freightCost;
	}

	public void setFreightCost(double freightCost) {
		this.freightCost = freightCost;
	}

	public double getPackingCost() {
		return packingCost;
	}

	public void setPackingCost(double packingCost) {
		this.packingCost = packingCost;
	}

	public double getInsuranceCost() {
		return insuranceCost;
	}

	public void setInsuranceCost(double insuranceCost) {
		this.insuranceCost = insuranceCost;
	}

	public double getTaxCost() {
		return taxCost;
	}

	public void setTaxCost(double taxCost) {
		this.taxCost = taxCost;
	}

	public double getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		this.discountPrice = discountPrice;
	}

	/**
	 * Returns null when unset, with no fallback to netPrice or any other field.
	 */
	public Double getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(Double grossPrice) {
		this.grossPrice = grossPrice;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getIncoTerms() {
		return incoTerms;
	}

	public void setIncoTerms(String incoTerms) {
		this.incoTerms = incoTerms;
	}

	public double getNetPrice() {
		return netPrice;
	}

	public void setNetPrice(double netPrice) {
		this.netPrice = netPrice;
	}

	public double getEffectivePrice() {
		return effectivePrice;
	}

	public void setEffectivePrice(double effectivePrice) {
		this.effectivePrice = effectivePrice;
	}

	public double getDeliveryCost() {
		return deliveryCost;
	}

	public void setDeliveryCost(double deliveryCost) {
		this.deliveryCost = deliveryCost;
	}

	public double getCustomsTaxCost() {
		return customsTaxCost;
	}

	public void setCustomsTaxCost(double customsTaxCost) {
		this.customsTaxCost = customsTaxCost;
	}

	public double getCustomsDutiesCost() {
		return customsDutiesCost;
	}

	public void setCustomsDutiesCost(double customsDutiesCost) {
		this.customsDutiesCost = customsDutiesCost;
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

	public Double getTaxIncludedPrice() {
		return taxIncludedPrice;
	}

	public void setTaxIncludedPrice(Double taxIncludedPrice) {
		this.taxIncludedPrice = taxIncludedPrice;
	}

	public Double getTaxPercentage() {
		return taxPercentage;
	}

	public void setTaxPercentage(Double taxPercentage) {
		this.taxPercentage = taxPercentage;
	}

	public Boolean getIncludeDeliveryCostInTax() {
		return includeDeliveryCostInTax;
	}

	public void setIncludeDeliveryCostInTax(Boolean includeDeliveryCostInTax) {
		this.includeDeliveryCostInTax = includeDeliveryCostInTax;
	}

}
