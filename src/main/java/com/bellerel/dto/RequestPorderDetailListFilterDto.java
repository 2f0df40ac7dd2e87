/*
 * Gathers the criteria for listing purchase order detail rows: identifiers, codes and names given
 * as strings, dates, money totals with a minimum and maximum effective price, quantities, and enum
 * values for type, status and priority alongside string lists of the same. Each field is a
 * nullable object reference with a plain getter and setter, so an unset criterion reads as null.
 * No method validates, trims or combines values. It extends FilterDto and defines no toString,
 * equals or hashCode of its own.
 */
package com.bellerel.dto;

import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.PurchaseOrderStatusEnum;
import com.bellerel.enums.PurchaseOrderTypeEnum;

import java.util.Date;
import java.util.List;

public class RequestPorderDetailListFilterDto extends FilterDto {

    /**
     * porderNo and porderId both identify the purchase order, one as text and one as a numeric id.
     * They are held independently, and nothing forces them to agree.
     */
    private String porderNo;
    private Integer porderId;
    /**
     * Likewise, a detail row can be named by purchaseOrderDetailId or by purchaseOrderDetailCode,
     * or as part of a group through purchaseOrderDetailIdList, and all three are stored
     * separately.
     */
    private Integer purchaseOrderDetailId;
    private String purchaseOrderDetailCode;
    /**
     * startDate and endDate are stored as java.util.Date references, and no check keeps startDate
     * before endDate. Because the setters keep the caller's object, later changes to that Date
     * show through the getters.
     */
    private Date startDate;
    private Date endDate;
    private String stockName;
    private String stockNo;
    private String warehouseName;
    private String employeeName;
    private String supplier;
    private String vendorNo;
    private String batch;
    /**
     * Totals are Double wrappers and may be null. minTotalEffectivePrice and
     * maxTotalEffectivePrice are separate from the single totalEffectivePrice value, and no check
     * keeps the minimum at or below the maximum.
     */
    private Double totalNetPrice;
    private Double totalDeliveryCost;
    private Double totalEffectivePrice;
    private Double minTotalEffectivePrice;
    private Double maxTotalEffectivePrice;
    /**
     * Type, status and priority exist both as single enum fields and, further down, as lists of
     * strings. The enum fields accept only defined constants, while the string lists accept any
     * text.
     */
    private PurchaseOrderTypeEnum purchaseOrderType;
    private PurchaseOrderStatusEnum purchaseOrderStatus;
    private String plantName;
    private String requestedByName;
    private Date porderDate;
    private Integer plantId;
    private CommonPriorityEnum priority;
    private String referenceId;
    private Integer jobOrderOperationId;
    private String operationName;
    /**
     * Boolean wrappers such as outsource, fixedPrice, hasExcessQuantity and forSalesOrder can be
     * null as well as true or false, which keeps an unset flag apart from false.
     */
    private Boolean outsource;
    private Double quantity;
    private Double reservedQuantity;
    private Date deliveryDate;
    private String description;
    private Boolean fixedPrice;
    private Boolean hasExcessQuantity;
    private Boolean forSalesOrder;
    private Date updateDate;

    /**
     * These lists are stored and returned by reference, so later changes a caller makes to a list
     * it passed in, or to a list returned by a getter, are seen by this object. A null list and an
     * empty list are distinct values.
     */
    private List<String> purchaseOrderStatusList;
    private List<String> purchaseOrderTypeList;
    private List<String> priorityList;
    private List<Integer> purchaseOrderDetailIdList;

    /**
     * The document, stock, parent stock, responsible person and reference fields are free-text
     * strings with no length or format rule here.
     */
    private String customerDocumentNo;
    private String customerStockNo;
    private String parentStockName;
    private String parentStockNo;
    private String responsiblePersonName;
    private String prodOrderRefId;
    private String orderDetailRefId;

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
     * priority holds one CommonPriorityEnum constant, while priorityList holds several values as
     * plain strings.
     */
    public CommonPriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(CommonPriorityEnum priority) {
        this.priority = priority;
    }

    public Integer getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }

    public String getPurchaseOrderDetailCode() {
        return purchaseOrderDetailCode;
    }

    public void setPurchaseOrderDetailCode(String purchaseOrderDetailCode) {
        this.purchaseOrderDetailCode = purchaseOrderDetailCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }

    public String getPorderNo() {
        return porderNo;
    }

    public void setPorderNo(String porderNo) {
        this.porderNo = porderNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public PurchaseOrderTypeEnum getPurchaseOrderType() {
        return purchaseOrderType;
    }

    public void setPurchaseOrderType(PurchaseOrderTypeEnum purchaseOrderType) {
        this.purchaseOrderType = purchaseOrderType;
    }

    public PurchaseOrderStatusEnum getPurchaseOrderStatus() {
        return purchaseOrderStatus;
    }

    public void setPurchaseOrderStatus(PurchaseOrderStatusEnum purchaseOrderStatus) {
        this.purchaseOrderStatus = purchaseOrderStatus;
    }

    public Integer getPorderId() {
        return porderId;
    }

    public void setPorderId(Integer porderId) {
        this.porderId = porderId;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getRequestedByName() {
        return requestedByName;
    }

    public void setRequestedByName(String requestedByName) {
        this.requestedByName = requestedByName;
    }

    /**
     * porderDate is a single date separate from the startDate and endDate pair, and it is also
     * held by reference.
     */
    public Date getPorderDate() {
        return porderDate;
    }

    public void setPorderDate(Date porderDate) {
        this.porderDate = porderDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * This getter returns the Boolean wrapper, so a caller that unboxes it into a boolean gets a
     * NullPointerException when the value was never set.
     */
    public Boolean getOutsource() {
        return outsource;
    }

    public void setOutsource(Boolean outsource) {
        this.outsource = outsource;
    }

    /**
     * quantity and reservedQuantity are independent nullable Doubles, and nothing here keeps the
     * reserved amount within the quantity.
     */
    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public Double getReservedQuantity() {
        return reservedQuantity;
    }

    public void setReservedQuantity(Double reservedQuantity) {
        this.reservedQuantity = reservedQuantity;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getFixedPrice() {
        return fixedPrice;
    }

    public void setFixedPrice(Boolean fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public Boolean getHasExcessQuantity() {
        return hasExcessQuantity;
    }

    public void setHasExcessQuantity(Boolean hasExcessQuantity) {
        this.hasExcessQuantity = hasExcessQuantity;
    }

    /**
     * This getter returns the stored list itself rather than a copy, so adding to or removing from
     * the result changes this filter.
     */
    public List<String> getPurchaseOrderStatusList() {
        return purchaseOrderStatusList;
    }

    public void setPurchaseOrderStatusList(List<String> purchaseOrderStatusList) {
        this.purchaseOrderStatusList = purchaseOrderStatusList;
    }

    public List<String> getPurchaseOrderTypeList() {
        return purchaseOrderTypeList;
    }

    public void setPurchaseOrderTypeList(List<String> purchaseOrderTypeList) {
        this.purchaseOrderTypeList = purchaseOrderTypeList;
    }

    public List<String> getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(List<String> priorityList) {
        this.priorityList = priorityList;
    }

    public String getVendorNo() {
        return vendorNo;
    }

    public void setVendorNo(String vendorNo) {
        this.vendorNo = vendorNo;
    }

    /**
     * This is the lower bound for the effective price, independent of the exact
     * totalEffectivePrice and of the upper bound; either bound may be null.
     */
    public Double getMinTotalEffectivePrice() {
        return minTotalEffectivePrice;
    }

    public void setMinTotalEffectivePrice(Double minTotalEffectivePrice) {
        this.minTotalEffectivePrice = minTotalEffectivePrice;
    }

    public Double getMaxTotalEffectivePrice() {
        return maxTotalEffectivePrice;
    }

    public void setMaxTotalEffectivePrice(Double maxTotalEffectivePrice) {
        this.maxTotalEffectivePrice = maxTotalEffectivePrice;
    }

    /**
     * The id list can be set alongside the single purchaseOrderDetailId, and both are kept and
     * returned as given.
     */
    public List<Integer> getPurchaseOrderDetailIdList() {
        return purchaseOrderDetailIdList;
    }

    public void setPurchaseOrderDetailIdList(List<Integer> purchaseOrderDetailIdList) {
        this.purchaseOrderDetailIdList = purchaseOrderDetailIdList;
    }

    public Boolean getForSalesOrder() {
        return forSalesOrder;
    }

    public void setForSalesOrder(Boolean forSalesOrder) {
        this.forSalesOrder = forSalesOrder;
    }

    /**
     * updateDate is another Date kept by reference, so the caller's object is shared rather than
     * copied.
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public String getCustomerDocumentNo() {
        return customerDocumentNo;
    }

    public void setCustomerDocumentNo(String customerDocumentNo) {
        this.customerDocumentNo = customerDocumentNo;
    }

    public String getCustomerStockNo() {
        return customerStockNo;
    }

    public void setCustomerStockNo(String customerStockNo) {
        this.customerStockNo = customerStockNo;
    }

    public String getParentStockName() {
        return parentStockName;
    }

    public void setParentStockName(String parentStockName) {
        this.parentStockName = parentStockName;
    }

    public String getParentStockNo() {
        return parentStockNo;
    }

    public void setParentStockNo(String parentStockNo) {
        this.parentStockNo = parentStockNo;
    }

    public String getResponsiblePersonName() {
        return responsiblePersonName;
    }

    public void setResponsiblePersonName(String responsiblePersonName) {
        this.responsiblePersonName = responsiblePersonName;
    }

    public String getProdOrderRefId() {
        return prodOrderRefId;
    }

    public void setProdOrderRefId(String prodOrderRefId) {
        this.prodOrderRefId = prodOrderRefId;
    }

    /**
     * Like prodOrderRefId, orderDetailRefId is kept as a string and never parsed into a number.
     */
    public String getOrderDetailRefId() {
        return orderDetailRefId;
    }

    public void setOrderDetailRefId(String orderDetailRefId) {
        this.orderDetailRefId = orderDetailRefId;
    }
}
