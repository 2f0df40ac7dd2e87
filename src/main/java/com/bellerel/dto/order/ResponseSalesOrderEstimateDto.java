/*
 * Wraps the estimate items as one list; it stays null until set, and the getter returns the stored
 * reference.
 */
package com.bellerel.dto.order;

import java.io.Serializable;
import java.util.List;

public class ResponseSalesOrderEstimateDto implements Serializable {
	private List<SalesOrderEstimateItemDto> itemList;

	public List<SalesOrderEstimateItemDto> getItemList() {
		return itemList;
	}

	public void setItemList(List<SalesOrderEstimateItemDto> itemList) {
		this.itemList = itemList;
	}

}
