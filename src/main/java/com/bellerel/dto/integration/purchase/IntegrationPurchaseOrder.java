/*
 * Serializable data holder for a purchase order header used in integration, carrying the order
 * number, type, vendor account, creator, date, parity text, status and total cost. Three getters,
 * for status, type and total cost, never return null. On the first read of a null field they write
 * a default into the field and return it, so reading changes the object's state. toString reads
 * the fields directly, so its output depends on whether those getters have already run.
 */
package com.bellerel.dto.integration.purchase;

import com.bellerel.dto.integration.common.IntegrationAccount;
import com.bellerel.dto.integration.common.IntegrationEmployee;
import com.bellerel.enums.PurchaseOrderStatusEnum;
import com.bellerel.enums.PurchaseOrderTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class IntegrationPurchaseOrder implements Serializable {

    private String orderNo;
    private PurchaseOrderTypeEnum orderType;
    private IntegrationAccount vendorSupplier;
    private String description;
    private String parity;
    private PurchaseOrderStatusEnum orderStatus;
    private IntegrationEmployee createdBy;
    private Date orderDate;
    private Double totalCost;

    public IntegrationEmployee getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PurchaseOrderStatusEnum getOrderStatus() {
        // A null status becomes CONFIRMED and is kept in the field, so setOrderStatus(null)
        // followed by this call yields CONFIRMED again.
        if (this.orderStatus == null) orderStatus = PurchaseOrderStatusEnum.CONFIRMED;
        return orderStatus;
    }

    public PurchaseOrderTypeEnum getOrderType() {
        // Uses the same lazy default as the status: null is replaced by STANDARD_PURCHASE_ORDER
        // and kept in the field.
        if (this.orderType == null) orderType = PurchaseOrderTypeEnum.STANDARD_PURCHASE_ORDER;
        return orderType;
    }

    public String getParity() {
        return parity;
    }

    public Double getTotalCost() {
        // Null becomes 0.0 and is stored, so callers may unbox the result without a null check,
        // while the setter still accepts null.
        if (this.totalCost == null) totalCost = 0.0;
        return totalCost;
    }

    public IntegrationAccount getVendorSupplier() {
        return vendorSupplier;
    }

    public void setCreatedBy(IntegrationEmployee createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(PurchaseOrderStatusEnum orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(PurchaseOrderTypeEnum orderType) {
        this.orderType = orderType;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public void setVendorSupplier(IntegrationAccount vendorSupplier) {
        this.vendorSupplier = vendorSupplier;
    }

    public Date getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    @Override
    public String toString() {
        // Reads fields rather than getters, so an unset type or status prints as null until
        // getOrderType or getOrderStatus has stored its default; orderDate and totalCost are not
        // printed at all.
        return "IntegrationPurchaseOrder{" +
                "orderNo='" + orderNo + '\'' +
                ", orderType=" + orderType +
                ", vendorSupplier=" + vendorSupplier +
                ", description='" + description + '\'' +
                ", parity='" + parity + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", createdBy=" + createdBy +
                '}';
    }
}
