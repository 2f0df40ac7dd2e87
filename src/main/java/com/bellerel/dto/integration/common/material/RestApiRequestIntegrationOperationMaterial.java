/*
 * Carries the quantities, batch code and unit cost of a material in one operation, on top of what
 * RestApiIntegrationMaterialMaster supplies, through plain getters and setters that need no call
 * order. Most boxed quantities start at 0, but their setters accept null. Only getCurrentQuantity
 * and getDeliveredQuantity turn a null back into 0, and they write that 0 into the field as they
 * read it.
 */
package com.bellerel.dto.integration.common.material;

public class RestApiRequestIntegrationOperationMaterial extends RestApiIntegrationMaterialMaster {

    /**
     * These defaults hold only until a setter runs: after setPlannedQuantity(null),
     * getPlannedQuantity returns null because that getter has no fallback, and the same goes for
     * the completed, goods and excess quantities.
     */
    private Double plannedQuantity = 0d;
    private Double currentQuantity = 0d;
    private Double deliveredQuantity = 0d; //Taslim Miktarı
    private Double completedQuantity = 0d;
    private Double goodsQuantity = 0d;
    private String batchCode;
    /**
     * remainQuantity is a primitive double, unlike the quantities around it, so it reads 0.0 when
     * never set and can never hold null; unitCost below has no initializer but starts at 0.0 for
     * the same reason.
     */
    private double remainQuantity = 0d;
    private double unitCost;
    private Double excessQuantity = 0d; //Fazla Miktar
    /**
     * This is the only boxed number here with no default, so its getter returns null until
     * setCycleProducedRate is called.
     */
    private Double cycleProducedRate;

    public Double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(Double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    /**
     * Reading repairs a null in place: after setCurrentQuantity(null), the first call stores 0.0
     * and returns it, so toString shows null before that call and 0.0 after it.
     */
    public Double getCurrentQuantity() {
        if (currentQuantity == null) {
            currentQuantity = 0d;
        }
        return currentQuantity;
    }

    public void setCurrentQuantity(Double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Double getDeliveredQuantity() {
        if (deliveredQuantity == null) {
            deliveredQuantity = 0d;
        }
        return deliveredQuantity;
    }

    public void setDeliveredQuantity(Double deliveredQuantity) {
        this.deliveredQuantity = deliveredQuantity;
    }

    /**
     * This overload unboxes into the primitive field, so a null argument throws
     * NullPointerException; passing a Double variable selects it, while passing a double value
     * selects the overload below.
     */
    public void setRemainQuantity(Double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public double getRemainQuantity() {
        return remainQuantity;
    }

    public void setRemainQuantity(double remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public Double getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(Double completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public double getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(double unitCost) {
        this.unitCost = unitCost;
    }

    public Double getGoodsQuantity() {
        return goodsQuantity;
    }

    public void setGoodsQuantity(Double goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public Double getExcessQuantity() {
        return excessQuantity;
    }

    public void setExcessQuantity(Double excessQuantity) {
        this.excessQuantity = excessQuantity;
    }

    public Double getCycleProducedRate() {
        return cycleProducedRate;
    }

    public void setCycleProducedRate(Double cycleProducedRate) {
        this.cycleProducedRate = cycleProducedRate;
    }

    @Override
    public String toString() {
        // Only this class's own fields go into the text, without super.toString(), and
        // excessQuantity is not among them.
        return "RequestIntegrationOperationMaterial [plannedQuantity=" + plannedQuantity + ", currentQuantity="
                + currentQuantity + ", deliveredQuantity=" + deliveredQuantity + ", completedQuantity="
                + completedQuantity + ", goodsQuantity=" + goodsQuantity + ", batchCode=" + batchCode
                + ", remainQuantity=" + remainQuantity + ", unitCost=" + unitCost + ", cycleProducedRate="
                + cycleProducedRate + "]";
    }
}
