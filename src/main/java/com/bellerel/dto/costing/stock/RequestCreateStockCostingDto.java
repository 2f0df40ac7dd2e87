/*
 * Empty class; nothing is declared in its body.
 */
package com.bellerel.dto.costing.stock;

public class RequestCreateStockCostingDto {
}
