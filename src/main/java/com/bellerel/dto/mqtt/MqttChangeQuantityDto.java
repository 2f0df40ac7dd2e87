/*
 * Adds three report fields to the MQTT base message; all are boxed types, so a message that omits
 * stockId leaves it null.
 */
package com.bellerel.dto.mqtt;

/**
 * Produced good quantity reported over MQTT for a job order operation and, optionally, one of its
 * output materials.
 */
public class MqttChangeQuantityDto extends MqttBaseDto {

    private Integer jobOrderOperationId;

    private Integer stockId;

    /**
     * Quantity as a boxed Double; null when the message carries no value.
     */
    private Double quantity;

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        // Prints this class's fields first, then appends the base output, e.g.
        // MqttChangeQuantityDto{jobOrderOperationId=7, stockId=null, quantity=2.0}
        // MqttBaseDto{...}.
        return "MqttChangeQuantityDto{" +
                "jobOrderOperationId=" + jobOrderOperationId +
                ", stockId=" + stockId +
                ", quantity=" + quantity +
                "} " + super.toString();
    }
}
