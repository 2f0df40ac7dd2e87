/*
 * Holds purchase-order list request values as private fields, each with one public getter and
 * setter, on top of whatever FilterDto declares. No member computes, validates or converts
 * anything. A value comes back exactly as it was last set, or as the Java default (null for every
 * field here) if never set. Related values such as the date range, the price bounds or the single
 * enum versus its string-list counterpart are stored side by side with no rule linking them. Any
 * such rule must be kept by the code that fills or reads the object.
 */
package com.bellerel.dto;

import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.PurchaseOrderStatusEnum;
import com.bellerel.enums.PurchaseOrderTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * Because it extends FilterDto, an instance also carries FilterDto's members; this class adds
 * storage only and overrides nothing.
 */
public class RequestPorderListFilterDto extends FilterDto {
    /**
     * The order number as text and the numeric porderId just below are stored independently;
     * nothing here keeps them referring to the same order.
     */
    private String porderNo;
    /**
     * Every numeric field is boxed, so unset means null rather than 0; a caller that unboxes, for
     * example int id = getPorderId(), throws NullPointerException when nothing was set.
     */
    private Integer porderId;
    private Integer purchaseOrderDetailId;
    /**
     * startDate and endDate carry no ordering rule here; a startDate later than endDate is stored
     * as given.
     */
    private Date startDate;
    private Date endDate;
    private String stockName;
    private Integer organizationId;
    private String supplierName;
    private String supplierCode;
    private String batch;
    /**
     * minEffectivePrice and maxEffectivePrice may each be null, and a minimum above the maximum is
     * accepted unchanged.
     */
    private Double minEffectivePrice;
    private Double maxEffectivePrice;
    /**
     * Holds one enum value, while purchaseOrderTypeList below holds plain strings; the strings are
     * not checked against the enum's constants, and both may be set at once.
     */
    private PurchaseOrderTypeEnum purchaseOrderType;
    /**
     * Paired with purchaseOrderStatusList in the same way: one typed value and one untyped list,
     * with no rule between them.
     */
    private PurchaseOrderStatusEnum purchaseOrderStatus;


    /**
     * From here to totalEffectivePrice the fields are stored like the rest; nothing derives
     * totalEffectivePrice from totalNetPrice and totalDeliveryCost.
     */
    private Date porderDate;
    private Double totalNetPrice;
    private Double totalDeliveryCost;
    private Double totalEffectivePrice;

    private Integer plantId;
    private CommonPriorityEnum priority;
    private String referenceId;
    private String parity;
    private String requestedByName;
    private String employeeName;
    private String responsiblePersonName;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later changes to the list by either side show through this object.
     */
    private List<String> purchaseOrderStatusList;
    private List<String> purchaseOrderTypeList;
    private Integer purchaseQuotationId;
    private String customerDocumentNo;
    private Date defaultDeliveryDate;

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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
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

    public Date getPorderDate() {
        return porderDate;
    }

    public void setPorderDate(Date porderDate) {
        this.porderDate = porderDate;
    }

    public Integer getPurchaseOrderDetailId() {
        return purchaseOrderDetailId;
    }

    public void setPurchaseOrderDetailId(Integer purchaseOrderDetailId) {
        this.purchaseOrderDetailId = purchaseOrderDetailId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public CommonPriorityEnum getPriority() {
        return priority;
    }

    public void setPriority(CommonPriorityEnum priority) {
        this.priority = priority;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * Returns the stored reference itself, which may be null if never set, so callers should check
     * before iterating.
     */
    public List<String> getPurchaseOrderStatusList() {
        return purchaseOrderStatusList;
    }

    /**
     * No defensive copy is taken; passing null clears the value.
     */
    public void setPurchaseOrderStatusList(List<String> purchaseOrderStatusList) {
        this.purchaseOrderStatusList = purchaseOrderStatusList;
    }

    public List<String> getPurchaseOrderTypeList() {
        return purchaseOrderTypeList;
    }

    public void setPurchaseOrderTypeList(List<String> purchaseOrderTypeList) {
        this.purchaseOrderTypeList = purchaseOrderTypeList;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public Double getMinEffectivePrice() {
        return minEffectivePrice;
    }

    public void setMinEffectivePrice(Double minEffectivePrice) {
        this.minEffectivePrice = minEffectivePrice;
    }

    public Double getMaxEffectivePrice() {
        return maxEffectivePrice;
    }

    public void setMaxEffectivePrice(Double maxEffectivePrice) {
        this.maxEffectivePrice = maxEffectivePrice;
    }

    public String getRequestedByName() {
        return requestedByName;
    }

    public void setRequestedByName(String requestedByName) {
        this.requestedByName = requestedByName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Integer getPurchaseQuotationId() {
        return purchaseQuotationId;
    }

    public void setPurchaseQuotationId(Integer purchaseQuotationId) {
        this.purchaseQuotationId = purchaseQuotationId;
    }

    public String getCustomerDocumentNo() {
        return customerDocumentNo;
    }

    public void setCustomerDocumentNo(String customerDocumentNo) {
        this.customerDocumentNo = customerDocumentNo;
    }

    public Date getDefaultDeliveryDate() {
        return defaultDeliveryDate;
    }

    public void setDefaultDeliveryDate(Date defaultDeliveryDate) {
        this.defaultDeliveryDate = defaultDeliveryDate;
    }

    public String getResponsiblePersonName() {
        return responsiblePersonName;
    }

    /**
     * Like every setter in this class, it assigns without trimming or validating the name.
     */
    public void setResponsiblePersonName(String responsiblePersonName) {
        this.responsiblePersonName = responsiblePersonName;
    }
}
