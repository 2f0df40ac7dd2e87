/*
 * Extends the material record with the quantities, batch and unit cost of a material used in an
 * operation request. All quantity fields start at 0.0, but the Double setters accept null, and
 * only the current and delivered getters turn null back into 0.0. It inherits equals and hashCode,
 * so matching still goes by materialCode and exact class.
 */
package com.bellerel.dto.integration.common.material;

public class RequestIntegrationOperationMaterial extends IntegrationMaterial {

    private Double plannedQuantity = 0.0D;
    private Double currentQuantity = 0.0D;
    private Double deliveredQuantity = 0.0D;
    private Double completedQuantity = 0.0D;
    private Double goodsQuantity = 0.0D;
    private String batchCode;
    /**
     * Kept as primitives, so remainQuantity and unitCost can never be null, and unitCost starts at
     * 0.0.
     */
    private double remainQuantity = 0.0D;
    private double unitCost;
    private Double excessQuantity = 0.0D;

    public RequestIntegrationOperationMaterial() {
    }

    public Double getPlannedQuantity() {
        return this.plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    /**
     * Setting null and then reading gives 0.0, which is stored back into the field;
     * getPlannedQuantity and the other plain getters would return null instead.
     */
    public Double getCurrentQuantity() {
        if (this.currentQuantity == null) {
            this.currentQuantity = 0.0D;
        }

        return this.currentQuantity;
    }

    public void setCurrentQuantity(Double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getBatchCode() {
        return this.batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Double getDeliveredQuantity() {
        if (this.deliveredQuantity == null) {
            this.deliveredQuantity = 0.0D;
        }

        return this.deliveredQuantity;
    }

    public void setDeliveredQuantity(Double deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }

    /**
     * This Double overload unboxes into the primitive field, so passing null throws a
     * NullPointerException; a call with a primitive double picks the other overload.
     */
    public void setRemainQuantity(Double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public double getRemainQuantity() {
        return this.remainQuantity;
    }

    public void setRemainQuantity(double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public Double getCompletedQuantity() {
        return this.completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public double getUnitCost() {
        return this.unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public Double getGoodsQuantity() {
        return this.goodsQuantity;
    }

    public void setGoodsQuantity(Double goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public Double getExcessQuantity() {
        return this.excessQuantity;
    }

    public void setExcessQuantity(Double excessQuantity) {
        this.excessQuantity = excessQuantity;
    }

    /**
     * Lists only this class's fields except excessQuantity, and none of the inherited material
     * fields such as materialCode.
     */
    public String toString() {
        return "RequestIntegrationOperationMaterial [plannedQuantity=" + this.plannedQuantity + ", currentQuantity=" + this.currentQuantity + ", deliveredQuantity=" + this.deliveredQuantity + ", completedQuantity=" + this.completedQuantity + ", goodsQuantity=" + this.goodsQuantity + ", batchCode=" + this.batchCode + ", remainQuantity=" + this.remainQuantity + ", unitCost=" + this.unitCost + "]";
    }
}
