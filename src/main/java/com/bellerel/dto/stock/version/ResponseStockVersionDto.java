/*
 * Extends StockVersionDto with full StockDto and EmployeeDto objects that sit beside the inherited
 * stockId and changedById, and no code here keeps the two forms in agreement.
 */
package com.bellerel.dto.stock.version;

import com.bellerel.dto.StockDto;
import com.bellerel.dto.employee.EmployeeDto;

public class ResponseStockVersionDto extends StockVersionDto {

	public ResponseStockVersionDto() {
		super();
	}

	private StockDto stock;
    
    private EmployeeDto changedBy;

	public StockDto getStock() {
		return stock;
	}

	public void setStock(StockDto stock) {
		this.stock = stock;
	}

	public EmployeeDto getChangedBy() {
		return changedBy;
	}

	public void setChangedBy(EmployeeDto changedBy) {
		this.changedBy = changedBy;
	}

	/**
	 * Only the two nested objects are printed; the inherited version fields do not appear.
	 */
	@Override
	public String toString() {
		return "ResponseStockVersionDto [stock=" + stock + ", changedBy=" + changedBy + "]";
	}
    
	
    
    
}
