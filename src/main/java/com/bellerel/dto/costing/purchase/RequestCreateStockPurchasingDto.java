/*
 * Public class with no fields, constructors or methods.
 */
package com.bellerel.dto.costing.purchase;

public class RequestCreateStockPurchasingDto {
}
