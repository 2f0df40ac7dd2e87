/*
 * A plain production order DTO with a nested list of job orders. Callers fill it with the setters
 * and read it with the getters. Only getMinDelayQuantity does more than return a field: it
 * replaces a null or zero value with 1 when it is read. The job order list is package-private, so
 * classes in the same package can also set it directly without the setter.
 */
package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.enums.ProdOrderStatusEnum;
import com.bellerel.enums.ProdOrderTypeEnum;

import java.util.Date;
import java.util.List;

/**
 * Dates and the job order list are stored and returned by reference, so a caller that changes a
 * Date or the list it passed in or received also changes this DTO.
 */
public class IntegrationProductionOrderDto {
    private String productionOrderReferenceId;
    private String productionOrderUnit;
    private Date prodOrderPlannedStartDate;
    private Date prodOrderPlannedFinishDate;
    private Date dueDate;
    private String priority;
    private IntegrationWareHouse wareHouse;
    /**
     * Costs are primitive doubles, so an unset cost reads as 0.0 and cannot be told apart from a
     * real zero cost.
     */
    private double estimatedCost;
    private double finalCost;
    private String currency;
    private String salesOrderReferenceId;
    private String locationNo;
    /**
     * A primitive int, so a missing plant id reads as 0 instead of null.
     */
    private int plantId;
    private String organizationNo;
    private String organizationName;
    private ProdOrderTypeEnum prodOrderType;
    private ProdOrderStatusEnum prodOrderStatus;
    private String prodOrderErpStatus;
    /**
     * Starts at 1, but the setter can still store null or 0; getMinDelayQuantity repairs those
     * values when the field is read.
     */
    private Integer minDelayQuantity = 1;
    private String source;

    /**
     * Declared without an access modifier, so same-package code can change it without going
     * through the setter.
     */
    List<RestApiIntegrationJobOrderOrder> integrationJobOrderOrderList;

    public String getProductionOrderReferenceId() {
        return productionOrderReferenceId;
    }

    public void setProductionOrderReferenceId(String productionOrderReferenceId) {
        this.productionOrderReferenceId = productionOrderReferenceId;
    }

    public String getProductionOrderUnit() {
        return productionOrderUnit;
    }

    public void setProductionOrderUnit(String productionOrderUnit) {
        this.productionOrderUnit = productionOrderUnit;
    }

    public Date getProdOrderPlannedStartDate() {
        return prodOrderPlannedStartDate;
    }

    public void setProdOrderPlannedStartDate(Date prodOrderPlannedStartDate) {
        this.prodOrderPlannedStartDate = prodOrderPlannedStartDate;
    }

    public Date getProdOrderPlannedFinishDate() {
        return prodOrderPlannedFinishDate;
    }

    public void setProdOrderPlannedFinishDate(Date prodOrderPlannedFinishDate) {
        this.prodOrderPlannedFinishDate = prodOrderPlannedFinishDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public IntegrationWareHouse getWareHouse() {
        return wareHouse;
    }

    public void setWareHouse(IntegrationWareHouse wareHouse) {
        this.wareHouse = wareHouse;
    }

    public double getEstimatedCost() {
        return estimatedCost;
    }

    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public double getFinalCost() {
        return finalCost;
    }

    public void setFinalCost(double finalCost) {
        this.finalCost = finalCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSalesOrderReferenceId() {
        return salesOrderReferenceId;
    }

    public void setSalesOrderReferenceId(String salesOrderReferenceId) {
        this.salesOrderReferenceId = salesOrderReferenceId;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getLocationNo() {
        return locationNo;
    }

    public void setLocationNo(String locationNo) {
        this.locationNo = locationNo;
    }

    public String getOrganizationNo() {
        return organizationNo;
    }

    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public List<RestApiIntegrationJobOrderOrder> getIntegrationJobOrderOrderList() {
        return integrationJobOrderOrderList;
    }

    public void setIntegrationJobOrderOrderList(List<RestApiIntegrationJobOrderOrder> integrationJobOrderOrderList) {
        this.integrationJobOrderOrderList = integrationJobOrderOrderList;
    }

    /**
     * The fix is written back to the field, so a read has a side effect. Null becomes 1 and 0
     * becomes 1, while values such as -3 or 5 are returned unchanged.
     */
    public Integer getMinDelayQuantity() {
        // equals(0) compares against an Integer, so a stored 0 matches here even though it is a
        // boxed value.
        if(minDelayQuantity==null || minDelayQuantity.equals(0))
            minDelayQuantity = 1;
        return minDelayQuantity;
    }

    /**
     * Accepts null or 0 without checks; the getter turns either of those into 1 later.
     */
    public void setMinDelayQuantity(Integer minDelayQuantity) {
        this.minDelayQuantity = minDelayQuantity;
    }

    public String getProdOrderErpStatus() {
        return prodOrderErpStatus;
    }

    public void setProdOrderErpStatus(String prodOrderErpStatus) {
        this.prodOrderErpStatus = prodOrderErpStatus;
    }

    public ProdOrderStatusEnum getProdOrderStatus() {
        return prodOrderStatus;
    }

    public void setProdOrderStatus(ProdOrderStatusEnum prodOrderStatus) {
        this.prodOrderStatus = prodOrderStatus;
    }

    public ProdOrderTypeEnum getProdOrderType() {
        return prodOrderType;
    }

    public void setProdOrderType(ProdOrderTypeEnum prodOrderType) {
        this.prodOrderType = prodOrderType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // Reads minDelayQuantity from the field, not through the getter, so the text can show null
        // or 0 if the getter has not run yet.
        return "IntegrationProductionOrderDto{" +
                "productionOrderReferenceId='" + productionOrderReferenceId + '\'' +
                ", productionOrderUnit='" + productionOrderUnit + '\'' +
                ", prodOrderPlannedStartDate=" + prodOrderPlannedStartDate +
                ", prodOrderPlannedFinishDate=" + prodOrderPlannedFinishDate +
                ", dueDate=" + dueDate +
                ", priority='" + priority + '\'' +
                ", wareHouse=" + wareHouse +
                ", estimatedCost=" + estimatedCost +
                ", finalCost=" + finalCost +
                ", currency='" + currency + '\'' +
                ", salesOrderReferenceId='" + salesOrderReferenceId + '\'' +
                ", locationNo='" + locationNo + '\'' +
                ", plantId=" + plantId +
                ", organizationNo='" + organizationNo + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", prodOrderType=" + prodOrderType +
                ", prodOrderStatus=" + prodOrderStatus +
                ", prodOrderErpStatus='" + prodOrderErpStatus + '\'' +
                ", minDelayQuantity=" + minDelayQuantity +
                ", integrationJobOrderOrderList=" + integrationJobOrderOrderList +
                '}';
    }
}
