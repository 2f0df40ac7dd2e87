/*
 * Holds one line of a purchase quotation: quantities, dates, units, status, batch and price
 * amounts. Every field type is serializable, so Java serialization can write instances. Most
 * accessors only read or write a field. The getters for requested and quoted quantity, net price,
 * delivery cost and effective price differ: they replace a null field with 0.0 and store that
 * value, so reading them changes the object. The unit price has no such default and can still come
 * back null.
 */
package com.bellerel.dto.purchase.quotation.detail;

import com.bellerel.enums.QuatationStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class PurchaseQuotationDetailDto implements Serializable {

    private Integer purchaseQuotationDetailId;

    private Double requestedQuantity;

    private Double quotedQuantity;

    private Date deliveryDate;

    private Date validUntil;

    private String currency;

    private String baseUnit;

    private String orderUnit;

    private QuatationStatusEnum purchaseQuotationDetailStatus;

    private String batch;

    private Double unitPrice;

    private Double netPrice;

    private Double deliveryCost;

    private Double effectivePrice;

    private Date createDate;

    private Date updateDate;

    public Integer getPurchaseQuotationDetailId() {
        return purchaseQuotationDetailId;
    }

    public void setPurchaseQuotationDetailId(Integer purchaseQuotationDetailId) {
        this.purchaseQuotationDetailId = purchaseQuotationDetailId;
    }

    /**
     * Lazy default: if nothing was set, the field is assigned 0.0 before it is returned, so a
     * caller that unboxes the result never gets null here. For example, after
     * setRequestedQuantity(null), getRequestedQuantity() returns 0.0, and the field holds 0.0 from
     * then on.
     */
    public Double getRequestedQuantity() {
        if (this.requestedQuantity == null) {
            this.requestedQuantity = 0D;
        }
        return requestedQuantity;
    }

    /**
     * Accepts null, but that null lasts only until the next getter call turns it into 0.0.
     */
    public void setRequestedQuantity(Double requestedQuantity) {
        this.requestedQuantity = requestedQuantity;
    }

    public Double getQuotedQuantity() {
        if (this.quotedQuantity == null) {
            this.quotedQuantity = 0D;
        }
        return quotedQuantity;
    }

    public void setQuotedQuantity(Double quotedQuantity) {
        this.quotedQuantity = quotedQuantity;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public void setValidUntil(Date validUntil) {
        this.validUntil = validUntil;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public String getOrderUnit() {
        return orderUnit;
    }

    public void setOrderUnit(String orderUnit) {
        this.orderUnit = orderUnit;
    }

    public QuatationStatusEnum getPurchaseQuotationDetailStatus() {
        return purchaseQuotationDetailStatus;
    }

    public void setPurchaseQuotationDetailStatus(QuatationStatusEnum purchaseQuotationDetailStatus) {
        this.purchaseQuotationDetailStatus = purchaseQuotationDetailStatus;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * Unlike the neighbouring amount getters, this returns the field as stored, so it is null
     * until a price is set.
     */
    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Uses the same null-to-zero default as the quantity getters, as do the delivery cost and
     * effective price getters below. A sum such as getNetPrice() + getDeliveryCost() therefore
     * gives 0.0 on a new object instead of failing on null.
     */
    public Double getNetPrice() {
        if (this.netPrice == null) {
            this.netPrice = 0D;
        }
        return netPrice;
    }

    public void setNetPrice(Double netPrice) {
        this.netPrice = netPrice;
    }

    public Double getDeliveryCost() {
        if (this.deliveryCost == null) {
            this.deliveryCost = 0D;
        }
        return deliveryCost;
    }

    public void setDeliveryCost(Double deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public Double getEffectivePrice() {
        if (this.effectivePrice == null) {
            this.effectivePrice = 0D;
        }
        return effectivePrice;
    }

    public void setEffectivePrice(Double effectivePrice) {
        this.effectivePrice = effectivePrice;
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
