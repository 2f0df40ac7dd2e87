/*
 * Adds no members to PurchaseOrderItemCostingDto; all its state is inherited.
 */
package com.bellerel.dto.purchase.order.item.costing;

public class RequestCreatePurchaseOrderItemCostingDto extends PurchaseOrderItemCostingDto {
}
