/*
 * Has no fields or methods of its own; instances hold no data.
 */
package com.bellerel.dto.stock.strategy;

public class StockStrategyDto {
}
