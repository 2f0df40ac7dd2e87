/*
 * Holds one period's row in a trend notification report for a material: the grouping date label,
 * four quantities by order or workstation source, and four matching cum fields.
 */
package com.bellerel.dto.notificationReport;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class TrendNotificationReportItemDto implements Serializable {

    /**
     * JsonIgnore makes Jackson leave materialId, materialNo and materialName out of JSON output
     * and ignore them on input, so JSON carries only groupDate and the eight quantities. Java
     * serialization still writes these fields, because the class is Serializable.
     */
    @JsonIgnore
    private Integer materialId;

    @JsonIgnore
    private String materialNo;

    @JsonIgnore
    private String materialName;

    /**
     * A String label rather than a date type. Its format comes from the code that builds the item.
     */
    private String groupDate;

    /**
     * A primitive double, so an unset quantity reads 0.0 rather than null.
     */
    private double purchaseOrderNotQuantity;

    private double productionOrderNotQuantity;

    private double salesOrderNotQuantity;

    private double workstationNotQuantity;

    /**
     * The cum fields are stored separately. Nothing here computes them from the per-period fields,
     * so the filling code must set each one and keep them in step.
     */
    private double cumPurchaseOrderNotQuantity;

    private double cumProductionOrderNotQuantity;

    private double cumSalesOrderNotQuantity;

    private double cumWorkstationNotQuantity;

    /**
     * Jackson treats the field, this getter and the setter as one property, so the field's
     * JsonIgnore also hides these accessors. Plain Java callers can still use them.
     */
    public Integer getMaterialId() {
        return materialId;
    }

    public void setMaterialId(Integer materialId) {
        this.materialId = materialId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getGroupDate() {
        return groupDate;
    }

    public void setGroupDate(String groupDate) {
        this.groupDate = groupDate;
    }

    public double getPurchaseOrderNotQuantity() {
        return purchaseOrderNotQuantity;
    }

    public void setPurchaseOrderNotQuantity(double purchaseOrderNotQuantity) {
        this.purchaseOrderNotQuantity = purchaseOrderNotQuantity;
    }

    public double getProductionOrderNotQuantity() {
        return productionOrderNotQuantity;
    }

    public void setProductionOrderNotQuantity(double productionOrderNotQuantity) {
        this.productionOrderNotQuantity = productionOrderNotQuantity;
    }

    public double getSalesOrderNotQuantity() {
        return salesOrderNotQuantity;
    }

    public void setSalesOrderNotQuantity(double salesOrderNotQuantity) {
        this.salesOrderNotQuantity = salesOrderNotQuantity;
    }

    public double getWorkstationNotQuantity() {
        return workstationNotQuantity;
    }

    public void setWorkstationNotQuantity(double workstationNotQuantity) {
        this.workstationNotQuantity = workstationNotQuantity;
    }

    public double getCumPurchaseOrderNotQuantity() {
        return cumPurchaseOrderNotQuantity;
    }

    public void setCumPurchaseOrderNotQuantity(double cumPurchaseOrderNotQuantity) {
        this.cumPurchaseOrderNotQuantity = cumPurchaseOrderNotQuantity;
    }

    public double getCumProductionOrderNotQuantity() {
        return cumProductionOrderNotQuantity;
    }

    public void setCumProductionOrderNotQuantity(double cumProductionOrderNotQuantity) {
        this.cumProductionOrderNotQuantity = cumProductionOrderNotQuantity;
    }

    public double getCumSalesOrderNotQuantity() {
        return cumSalesOrderNotQuantity;
    }

    public void setCumSalesOrderNotQuantity(double cumSalesOrderNotQuantity) {
        this.cumSalesOrderNotQuantity = cumSalesOrderNotQuantity;
    }

    public double getCumWorkstationNotQuantity() {
        return cumWorkstationNotQuantity;
    }

    public void setCumWorkstationNotQuantity(double cumWorkstationNotQuantity) {
        this.cumWorkstationNotQuantity = cumWorkstationNotQuantity;
    }
}
