/*
 * Request payload for creating a product tree: identifiers, revision, validity dates, status and
 * type, cost figures and a nested list of detail requests. It has no logic of its own. Every
 * getter returns its field as stored and every setter overwrites it, so fields left unset arrive
 * as null (objects) or false (primitive flags). Lists and Dates are kept by reference, so later
 * changes a caller makes to the objects it passed in show up in this DTO.
 */
package com.bellerel.dto.producttree;

import com.bellerel.dto.producttree.detail.RequestCreateProductTreeDetailDto;
import com.bellerel.enums.ProductTreeStatusEnum;
import com.bellerel.enums.ProductTreeTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RequestCreateProductTreeDto implements Serializable {


    /**
     * Both ids are boxed, so an absent value is null rather than 0, and code that reads them must
     * check for null before unboxing.
     */
    private Integer productTreeId;
    private Integer materialId;


    /**
     * This flag is primitive, so it is false when not set and a request cannot tell "not sent"
     * apart from "false". The same holds for reverse and autoFillMaterials.
     */
    private boolean control;

    private String revisionNo;

    /**
     * No ordering between startDate and expiryDate is enforced here; both are held as given,
     * including null.
     */
    private Date startDate;

    private Date expiryDate;

    private Date lastModeDate;

    private ProductTreeStatusEnum status;

    private String description;

    /**
     * The setter keeps the caller's list instance rather than a copy, and the getter hands back
     * that same instance, so adding to the returned list changes this request; a null list stays
     * null.
     */
    private List<RequestCreateProductTreeDetailDto> productTreeDetailList;

    private Integer plantId;

    private Integer workstationId;

    private boolean reverse;

    /**
     * The costs are nullable Doubles with no default, and currency is a free string; nothing here
     * links the two or rounds the values.
     */
    private Double estimatedCost;

    private Double finalCost;

    private String currency;

    private boolean autoFillMaterials;
    private Integer organizationId;


    private String productTreeRefId;

    /**
     * This field is nullable and has no range check, so any value, including a negative one,
     * passes through this class.
     */
    private Double percentage;

    private ProductTreeTypeEnum productTreeType;

    /**
     * Unlike the other flags this one is boxed, so it has three states (true, false, null). Its
     * getter is named getDefaultProductTree rather than isDefaultProductTree, and bean-style tools
     * derive the property name from that getter.
     */
    private Boolean defaultProductTree;

    public Integer getProductTreeId() {
        return productTreeId;
    }

    public void setProductTreeId(Integer productTreeId) {
        this.productTreeId = productTreeId;
    }

    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }


    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public String getRevisionNo() {
        return revisionNo;
    }

    public void setRevisionNo(String revisionNo) {
        this.revisionNo = revisionNo;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Date getLastModeDate() {
        return lastModeDate;
    }

    public void setLastModeDate(Date lastModeDate) {
        this.lastModeDate = lastModeDate;
    }

    public ProductTreeStatusEnum getStatus() {
        return status;
    }

    public void setStatus(ProductTreeStatusEnum status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RequestCreateProductTreeDetailDto> getProductTreeDetailList() {
        return productTreeDetailList;
    }

    public void setProductTreeDetailList(List<RequestCreateProductTreeDetailDto> productTreeDetailList) {
        this.productTreeDetailList = productTreeDetailList;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public Double getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(Double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public Double getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(Double finalCost) {
        this.finalCost = finalCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isAutoFillMaterials() {
        return autoFillMaterials;
    }

    public void setAutoFillMaterials(boolean autoFillMaterials) {
        this.autoFillMaterials = autoFillMaterials;
    }

    public Integer getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Integer organizationId) {
        this.organizationId = organizationId;
    }

    public String getProductTreeRefId() {
        return productTreeRefId;
    }

    public void setProductTreeRefId(String productTreeRefId) {
        this.productTreeRefId = productTreeRefId;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public ProductTreeTypeEnum getProductTreeType() {
        return productTreeType;
    }

    public void setProductTreeType(ProductTreeTypeEnum productTreeType) {
        this.productTreeType = productTreeType;
    }

    public Boolean getDefaultProductTree() {
        return defaultProductTree;
    }

    public void setDefaultProductTree(Boolean defaultProductTree) {
        this.defaultProductTree = defaultProductTree;
    }
}
