/*
 * Purchase order line item for the REST API integration, extending IntegrationPurchaseOrderItem
 * with one material field of the request material type. Apart from that field and its accessors,
 * the class only overrides toString.
 */
package com.bellerel.dto.integration.purchase.item;

import com.bellerel.dto.integration.common.material.RestApiRequestIntegrationOperationMaterial;

public class RestApiIntegrationPurchaseOrderItem extends IntegrationPurchaseOrderItem {

    private RestApiRequestIntegrationOperationMaterial material;

    public RestApiRequestIntegrationOperationMaterial getMaterial() {
        return material;
    }

    public void setMaterial(RestApiRequestIntegrationOperationMaterial material) {
        this.material = material;
    }

    @Override
    public String toString() {
        // Builds its text from the material field, each inherited getter it names, then
        // super.toString(), getClass() and hashCode(). The label at the front reads
        // RequestIntegrationPurchaseOrderItem rather than this class's own name, which matters
        // when searching logs for these items.
        return "RequestIntegrationPurchaseOrderItem [material=" + material + ", getTotalIncomeQuantity()="
                + getTotalIncomeQuantity() + ", getCreateDate()=" + getCreateDate() + ", getOrderDetailNo()="
                + getOrderDetailNo() + ", getOrderDetailUnit()=" + getOrderDetailUnit() + ", getOrderDetailStatus()="
                + getOrderDetailStatus() + ", getWareHouse()=" + getWareHouse() + ", getBatch()=" + getBatch()
                + ", getPriority()=" + getPriority() + ", getStartDeliveryDate()=" + getStartDeliveryDate()
                + ", getFinishDeliveryDate()=" + getFinishDeliveryDate() + ", getConfirmedDate()=" + getConfirmedDate()
                + ", getCompletedDate()=" + getCompletedDate() + ", getNetPrice()=" + getNetPrice()
                + ", getDeliveryCost()=" + getDeliveryCost() + ", getEffectiveCost()=" + getEffectiveCost()
                + ", getDiscount()=" + getDiscount() + ", getCurrency()=" + getCurrency() + ", getVatRate()="
                + getVatRate() + ", getExcessQuantity()=" + getExcessQuantity() + ", toString()=" + super.toString()
                + ", getClass()=" + getClass() + ", hashCode()=" + hashCode() + "]";
    }
}
