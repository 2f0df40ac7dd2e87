/*
 * Carries the figures reported when a job ends over MQTT: the job order operation, the material,
 * the good, scrap and rework quantities, a cycle count and a flag about ending the job order.
 * Every field is a boxed type, so each stays null until set and a receiver can tell a missing
 * value from zero.
 */
package com.bellerel.dto.mqtt;

public class MqttEndJobDto extends MqttBaseDto {

    private Integer jobOrderOperationId;

    private String materialCode;

    private Double producedGoodQuantity;

    private Double producedScrapQuantity;

    private Double producedReworkQuantity;

    /**
     * The cycle count is an Integer while the other produced amounts are Double, so only the good,
     * scrap and rework fields can hold fractional quantities.
     */
    private Integer producedCycleQuantity;

    /**
     * This is a boxed Boolean that stays null when not sent. Unboxing it into a boolean in calling
     * code throws NullPointerException in that case.
     */
    private Boolean endCurrentJobOrder;

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public Double getProducedGoodQuantity() {
        return producedGoodQuantity;
    }

    public void setProducedGoodQuantity(Double producedGoodQuantity) {
        this.producedGoodQuantity = producedGoodQuantity;
    }

    public Double getProducedScrapQuantity() {
        return producedScrapQuantity;
    }

    public void setProducedScrapQuantity(Double producedScrapQuantity) {
        this.producedScrapQuantity = producedScrapQuantity;
    }

    public Double getProducedReworkQuantity() {
        return producedReworkQuantity;
    }

    public void setProducedReworkQuantity(Double producedReworkQuantity) {
        this.producedReworkQuantity = producedReworkQuantity;
    }

    public Integer getProducedCycleQuantity() {
        return producedCycleQuantity;
    }

    public void setProducedCycleQuantity(Integer producedCycleQuantity) {
        this.producedCycleQuantity = producedCycleQuantity;
    }

    public Boolean getEndCurrentJobOrder() {
        return endCurrentJobOrder;
    }

    public void setEndCurrentJobOrder(Boolean endCurrentJobOrder) {
        this.endCurrentJobOrder = endCurrentJobOrder;
    }

    @Override
    public String toString() {
        return "MqttEndJobDto{" +
                "jobOrderOperationId=" + jobOrderOperationId +
                ", materialCode='" + materialCode + '\'' +
                ", producedGoodQuantity=" + producedGoodQuantity +
                ", producedScrapQuantity=" + producedScrapQuantity +
                ", producedReworkQuantity=" + producedReworkQuantity +
                ", producedCycleQuantity=" + producedCycleQuantity +
                ", endCurrentJobOrder=" + endCurrentJobOrder +
                '}';
    }
}
