/*
 * Carries optional criteria for looking up delivery items. To the fields inherited from FilterDto
 * it adds an item id, unit, condition and status, plus ids of the delivery, stock record, sales
 * order detail and plant. It holds no logic: each criterion is a plain field with a getter and
 * setter, and all are wrapper, String or enum types, so any criterion a caller leaves unset stays
 * null.
 */
package com.bellerel.dto.delivery.deliveryItem;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.DeliveryItemConditionEnum;
import com.bellerel.enums.DeliveryItemStatusEnum;

public class RequestDeliveryItemFilterDto extends FilterDto {

    /**
     * Integer rather than int, so an id that was not supplied reads as null instead of 0, which
     * keeps "no value" apart from an id of zero.
     */
    private Integer deliveryItemId;
    private String unit;
    private DeliveryItemConditionEnum itemCondition;
    private DeliveryItemStatusEnum itemStatus;
    private Integer deliveryId;
    private Integer stockId;
    private Integer salesOrderDetailId;
    private Integer plantId;

    public Integer getDeliveryItemId() {
        return deliveryItemId;
    }

    public void setDeliveryItemId(Integer deliveryItemId) {
        this.deliveryItemId = deliveryItemId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public DeliveryItemConditionEnum getItemCondition() {
        return itemCondition;
    }

    public void setItemCondition(DeliveryItemConditionEnum itemCondition) {
        this.itemCondition = itemCondition;
    }

    public DeliveryItemStatusEnum getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(DeliveryItemStatusEnum itemStatus) {
        this.itemStatus = itemStatus;
    }

    public Integer getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Integer deliveryId) {
        this.deliveryId = deliveryId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getSalesOrderDetailId() {
        return salesOrderDetailId;
    }

    public void setSalesOrderDetailId(Integer salesOrderDetailId) {
        this.salesOrderDetailId = salesOrderDetailId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
