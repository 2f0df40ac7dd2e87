/*
 * Carries a quantity and a defect quantity for one job order on one workstation as a plain bean.
 */
package com.bellerel.desktop.dto2;

public class JobOrderQuantityDto {

    /**
     * Primitive fields start at 0 and cannot be null, so an unset id cannot be told apart from id
     * 0.
     */
    private int workstationId;

    private int jobOrderId;

    /**
     * Both quantities are double and set independently; nothing checks that defectQuantity stays
     * within quantity or above zero.
     */
    private double quantity;

    private double defectQuantity;

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getDefectQuantity() {
        return defectQuantity;
    }

    public void setDefectQuantity(double defectQuantity) {
        this.defectQuantity = defectQuantity;
    }

    @Override
    public String toString() {
        return "JobOrderQuantityDto{" +
                "workstationId=" + workstationId +
                ", jobOrderId=" + jobOrderId +
                ", quantity=" + quantity +
                ", defectQuantity=" + defectQuantity +
                '}';
    }
}
