/*
 * Pairs one notification detail id with a list of quantities and prints both through toString.
 */
package com.bellerel.dto.stocktransfer.notification;

import java.util.List;

public class RequestDivisionNotificationDto {

	private int stockTransferNotificationDetailId;
	private List<Double> quantityList;
	
	
	public int getStockTransferNotificationDetailId() {
		return stockTransferNotificationDetailId;
	}
	public void setStockTransferNotificationDetailId(int stockTransferNotificationDetailId) {
		this.stockTransferNotificationDetailId = stockTransferNotificationDetailId;
	}
	public List<Double> getQuantityList() {
		return quantityList;
	}
	public void setQuantityList(List<Double> quantityList) {
		this.quantityList = quantityList;
	}
	@Override
	public String toString() {
		// Appends the list's own toString, so a null list prints as "null"; for example, id 7 with
		// an ArrayList holding 2.0 and 3.0 ends in "quantityList=[2.0, 3.0]}".
		return "RequestDivisionNotificationDto{stockTransferNotificationDetailId="
		+ stockTransferNotificationDetailId + ", quantityList=" + quantityList
		+ '}';
	}
	
	
	
}
