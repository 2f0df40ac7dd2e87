/*
 * Carries purchase cost figures for one stock transfer detail, together with incoterms, currency,
 * purchase group code and create and update timestamps. Nothing is computed or checked: each
 * setter stores its argument and each getter returns it.
 */
package com.bellerel.dto.stocktransfer.detail.purchase.cost;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type here (Integer, Double, String, Date) is itself serializable, so the whole
 * object can be written with Java serialization.
 */
public class StockTransferDetailPurchaseCostDto implements Serializable {

    private Integer stockTransferDetailPurchaseCostId;
    /**
     * All amounts are Double, so each can be null, and arithmetic on a null one throws a
     * NullPointerException when it unboxes.
     */
    private Double netPrice;
    private Double deliveryCost;
    /**
     * effectivePrice is stored as supplied; nothing here derives it from netPrice, deliveryCost or
     * the customs costs.
     */
    private Double effectivePrice;
    private Double customsTaxCost;
    private Double customsDutiesCost;
    private String incoTerms;
    private String currency;
    private String  purchaseGroupCode;
    private Date createDate;
    private Date updateDate;

    public Integer getStockTransferDetailPurchaseCostId() {
        return stockTransferDetailPurchaseCostId;
    }

    /**
     * The parameter name differs from the field, but the value is written to
     * stockTransferDetailPurchaseCostId, the same field the getter above reads.
     */
    public void setStockTransferDetailPurchaseCostId(Integer stockTransferDetailId) {
        this.stockTransferDetailPurchaseCostId = stockTransferDetailId;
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
