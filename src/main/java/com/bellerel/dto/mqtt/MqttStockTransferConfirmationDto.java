/*
 * Adds a notification detail id and a quantity to the MQTT base fields; toString prints both ahead
 * of the base class output.
 */
package com.bellerel.dto.mqtt;

/**
 * Confirmation or cancellation of a stock transfer notification detail sent over MQTT.
 */
public class MqttStockTransferConfirmationDto extends MqttBaseDto {

    private Integer stockTransferNotificationDetailId;

    /**
     * Boxed Double, so a message may leave the quantity null rather than zero.
     */
    private Double quantity;

    public Integer getStockTransferNotificationDetailId() {
        return stockTransferNotificationDetailId;
    }

    public void setStockTransferNotificationDetailId(Integer stockTransferNotificationDetailId) {
        this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    @Override
    public String toString() {
        return "MqttStockTransferConfirmationDto{" +
                "stockTransferNotificationDetailId=" + stockTransferNotificationDetailId +
                ", quantity=" + quantity +
                "} " + super.toString();
    }
}
