/*
 * Adds no fields or behaviour of its own and reuses StockVersionDto exactly as inherited.
 */
package com.bellerel.dto.stock.version;

public class RequestCreateStockVersionDto extends StockVersionDto {

	public RequestCreateStockVersionDto() {
		super();
	}
    
    
}
