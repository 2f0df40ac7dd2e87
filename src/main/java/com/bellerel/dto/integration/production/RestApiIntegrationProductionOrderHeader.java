package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.common.IntegrationWareHouse;
import com.bellerel.enums.ProdOrderStatusEnum;
import com.bellerel.enums.ProdOrderTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Carries one production order header across the REST integration. No field is validated, so
 * nulls, blank strings and out-of-order dates pass through unchanged. It implements Serializable
 * without declaring serialVersionUID, so the runtime derives the id from the class shape. Adding,
 * removing or retyping a field makes copies serialized earlier unreadable.
 */
public class RestApiIntegrationProductionOrderHeader implements Serializable {

    private String productionOrderReferenceId;
    private String productionOrderUnit;
    /**
     * The Date fields keep the caller's instance, and the getters hand back that same instance, so
     * changing a returned Date changes this header too. Nothing here checks that the planned start
     * comes before the planned finish or the due date.
     */
    private Date prodOrderPlannedStartDate;
    private Date prodOrderPlannedFinishDate;
    private Date dueDate;

    private String priority;
    private IntegrationWareHouse wareHouse;
    /**
     * Both costs are primitives, so an unset cost reads as 0.0 and looks the same as a real zero.
     * The amounts carry no currency of their own; that comes only from the currency field.
     */
    private double estimatedCost;
    private double finalCost;
    private String currency;
    private String salesOrderReferenceId;
    private String locationNo;
    /**
     * A primitive int, so a header built without a plant reports plantId 0.
     */
    private int plantId;
    private String organizationNo;
    private String organizationName;
    private ProdOrderTypeEnum prodOrderType;
    /**
     * The enum status and the ERP status string are stored independently. Setting one never
     * updates the other.
     */
    private ProdOrderStatusEnum prodOrderStatus;
    private String prodOrderErpStatus;
    /**
     * New instances start at 1, but the setter accepts null. After that the getter returns null,
     * and unboxing it to an int throws NullPointerException.
     */
    private Integer minDelayQuantity = 1;
    
    /**
     * @return the productionOrderReferenceId
     */
    public String getProductionOrderReferenceId() {
        return productionOrderReferenceId;
    }

    /**
     * @param productionOrderReferenceId the productionOrderReferenceId to set
     */
    public void setProductionOrderReferenceId(String productionOrderReferenceId) {
        this.productionOrderReferenceId = productionOrderReferenceId;
    }

    /**
     * @return the productionOrderUnit
     */
    public String getProductionOrderUnit() {
        return productionOrderUnit;
    }

    /**
     * @param productionOrderUnit the productionOrderUnit to set
     */
    public void setProductionOrderUnit(String productionOrderUnit) {
        this.productionOrderUnit = productionOrderUnit;
    }

    /**
     * @return the prodOrderPlannedStartDate
     */
    public Date getProdOrderPlannedStartDate() {
        return prodOrderPlannedStartDate;
    }

    /**
     * @param prodOrderPlannedStartDate the prodOrderPlannedStartDate to set
     */
    public void setProdOrderPlannedStartDate(Date prodOrderPlannedStartDate) {
        this.prodOrderPlannedStartDate = prodOrderPlannedStartDate;
    }

    /**
     * @return the prodOrderPlannedFinishDate
     */
    public Date getProdOrderPlannedFinishDate() {
        return prodOrderPlannedFinishDate;
    }

    /**
     * @param prodOrderPlannedFinishDate the prodOrderPlannedFinishDate to set
     */
    public void setProdOrderPlannedFinishDate(Date prodOrderPlannedFinishDate) {
        this.prodOrderPlannedFinishDate = prodOrderPlannedFinishDate;
    }

    /**
     * @return the dueDate
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * @param dueDate the dueDate to set
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * @return the priority
     */
    public String getPriority() {
        return priority;
    }

    /**
     * @param priority the priority to set
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    /**
     * @return the wareHouse
     */
    public IntegrationWareHouse getWareHouse() {
        return wareHouse;
    }

    /**
     * @param wareHouse the wareHouse to set
     */
    public void setWareHouse(IntegrationWareHouse wareHouse) {
        this.wareHouse = wareHouse;
    }

    /**
     * @return the estimatedCost
     */
    public double getEstimatedCost() {
        return estimatedCost;
    }

    /**
     * @param estimatedCost the estimatedCost to set
     */
    public void setEstimatedCost(double estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    /**
     * @return the finalCost
     */
    public double getFinalCost() {
        return finalCost;
    }

    /**
     * @param finalCost the finalCost to set
     */
    public void setFinalCost(double finalCost) {
        this.finalCost = finalCost;
    }

    /**
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @return the salesOrderReferenceId
     */
    public String getSalesOrderReferenceId() {
        return salesOrderReferenceId;
    }

    /**
     * @param salesOrderReferenceId the salesOrderReferenceId to set
     */
    public void setSalesOrderReferenceId(String salesOrderReferenceId) {
        this.salesOrderReferenceId = salesOrderReferenceId;
    }

    /**
     * @return the locationNo
     */
    public String getLocationNo() {
        return locationNo;
    }

    /**
     * @param locationNo the locationNo to set
     */
    public void setLocationNo(String locationNo) {
        this.locationNo = locationNo;
    }

    /**
     * @return the plantId
     */
    public int getPlantId() {
        return plantId;
    }

    /**
     * @param plantId the plantId to set
     */
    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    /**
     * @return the organizationNo
     */
    public String getOrganizationNo() {
        return organizationNo;
    }

    /**
     * @param organizationNo the organizationNo to set
     */
    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    /**
     * @return the organizationName
     */
    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * @param organizationName the organizationName to set
     */
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * @return the prodOrderType
     */
    public ProdOrderTypeEnum getProdOrderType() {
        return prodOrderType;
    }

    /**
     * @param prodOrderType the prodOrderType to set
     */
    public void setProdOrderType(ProdOrderTypeEnum prodOrderType) {
        this.prodOrderType = prodOrderType;
    }

    /**
     * @return the prodOrderStatus
     */
    public ProdOrderStatusEnum getProdOrderStatus() {
        return prodOrderStatus;
    }

    /**
     * @param prodOrderStatus the prodOrderStatus to set
     */
    public void setProdOrderStatus(ProdOrderStatusEnum prodOrderStatus) {
        this.prodOrderStatus = prodOrderStatus;
    }

    /**
     * @return the prodOrderErpStatus
     */
    public String getProdOrderErpStatus() {
        return prodOrderErpStatus;
    }

    /**
     * @param prodOrderErpStatus the prodOrderErpStatus to set
     */
    public void setProdOrderErpStatus(String prodOrderErpStatus) {
        this.prodOrderErpStatus = prodOrderErpStatus;
    }

    /**
     * @return the minDelayQuantity
     */
    public Integer getMinDelayQuantity() {
        return minDelayQuantity;
    }

    /**
     * @param minDelayQuantity the minDelayQuantity to set
     */
    public void setMinDelayQuantity(Integer minDelayQuantity) {
        this.minDelayQuantity = minDelayQuantity;
    }

    @Override
    public String toString() {
        // Prints every field. The warehouse appears through its own toString, and as null when
        // unset.
        return "RestApiIntegrationProductionOrderHeader [productionOrderReferenceId="
                + productionOrderReferenceId + ", productionOrderUnit=" + productionOrderUnit
                + ", prodOrderPlannedStartDate=" + prodOrderPlannedStartDate + ", prodOrderPlannedFinishDate="
                + prodOrderPlannedFinishDate + ", dueDate=" + dueDate + ", priority=" + priority + ", wareHouse="
                + wareHouse + ", estimatedCost=" + estimatedCost + ", finalCost=" + finalCost + ", currency=" + currency
                + ", salesOrderReferenceId=" + salesOrderReferenceId + ", locationNo=" + locationNo + ", plantId="
                + plantId + ", organizationNo=" + organizationNo + ", organizationName=" + organizationName
                + ", prodOrderType=" + prodOrderType + ", prodOrderStatus=" + prodOrderStatus + ", prodOrderErpStatus="
                + prodOrderErpStatus + ", minDelayQuantity=" + minDelayQuantity + "]";
    }
}
