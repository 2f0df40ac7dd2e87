/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.bellerel.dto.stock.quality;

public class RequestCreateStockQualityDto {
}
