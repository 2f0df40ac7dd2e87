/*
 * Carries the criteria for a search over purchase quotations, adding its own fields to whatever
 * the inherited FilterDto provides. Each field holds one optional condition. All fields are
 * wrapper or reference types, so a condition the caller never sets stays null instead of taking a
 * primitive default such as 0. The getters and setters only read and write their fields, with no
 * checks, copies or defaults, so the object keeps exactly what the caller put in.
 */
package com.bellerel.dto.purchase.quotation;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.QuatationStatusEnum;

import java.util.Date;
import java.util.List;

public class RequestPurchaseQuotationFilterDto extends FilterDto {

    private Integer purchaseQuotationId;

    private String description;

    /**
     * A single status is kept as the enum type, next to the list of statuses held as plain strings
     * further down. These are separate fields, and neither setter reads or changes the other.
     */
    private QuatationStatusEnum purchaseQuotationStatus;

    private Date requiredDate;

    private Integer vendorId;

    private Date createDate;

    private Date updateDate;

    private Integer plantId;

    /**
     * The status values here are strings, not QuatationStatusEnum constants. Nothing in this class
     * checks that they match a constant of that enum.
     */
    private List<String> purchaseQuotationStatusList;

    private String requestedByName;

    private String updatedByName;

    private String responsiblePersonName;

    public Integer getPurchaseQuotationId() {
        return purchaseQuotationId;
    }

    public void setPurchaseQuotationId(Integer purchaseQuotationId) {
        this.purchaseQuotationId = purchaseQuotationId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public QuatationStatusEnum getPurchaseQuotationStatus() {
        return purchaseQuotationStatus;
    }

    public void setPurchaseQuotationStatus(QuatationStatusEnum purchaseQuotationStatus) {
        this.purchaseQuotationStatus = purchaseQuotationStatus;
    }

    public Date getRequiredDate() {
        return requiredDate;
    }

    public void setRequiredDate(Date requiredDate) {
        this.requiredDate = requiredDate;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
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

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    /**
     * Returns the stored list itself, so changes made through this reference also show up in the
     * filter.
     */
    public List<String> getPurchaseQuotationStatusList() {
        return purchaseQuotationStatusList;
    }

    public void setPurchaseQuotationStatusList(List<String> purchaseQuotationStatusList) {
        this.purchaseQuotationStatusList = purchaseQuotationStatusList;
    }

    public String getRequestedByName() {
        return requestedByName;
    }

    public void setRequestedByName(String requestedByName) {
        this.requestedByName = requestedByName;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }

    public void setUpdatedByName(String updatedByName) {
        this.updatedByName = updatedByName;
    }

    public String getResponsiblePersonName() {
        return responsiblePersonName;
    }

    public void setResponsiblePersonName(String responsiblePersonName) {
        this.responsiblePersonName = responsiblePersonName;
    }
}
