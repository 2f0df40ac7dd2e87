/*
 * Carries a request to create a pallet automatically for a job order operation. It holds the
 * operation id, the produced quantity, the reporter, the target warehouse and a list of earlier
 * pallet log component requests. Accessors are plain pass-throughs, and toString renders all five
 * fields.
 */
package com.bellerel.dto.pallet;

import com.bellerel.dto.pallet.log.component.RequestCreatePalletLogComponentDto;

import java.io.Serializable;
import java.util.List;

public class AutoPalletRequestDto implements Serializable {

	/**
	 * The ids and the reporter are primitive ints, so an omitted value arrives as 0 rather than
	 * null; producedQuantity likewise starts at 0.0.
	 */
	private int currentJobOrderOperationId;
	private double producedQuantity;
	private int reportedBy;
	private int targetWarehouseId;
	private List<RequestCreatePalletLogComponentDto> previousCreatePalletLogComponentList;

	public int getCurrentJobOrderOperationId() {
		return currentJobOrderOperationId;
	}

	public void setCurrentJobOrderOperationId(int currentJobOrderOperationId) {
		this.currentJobOrderOperationId = currentJobOrderOperationId;
	}

	public double getProducedQuantity() {
		return producedQuantity;
	}

	public void setProducedQuantity(double producedQuantity) {
		this.producedQuantity = producedQuantity;
	}

	public int getReportedBy() {
		return reportedBy;
	}

	public void setReportedBy(int reportedBy) {
		this.reportedBy = reportedBy;
	}

	public int getTargetWarehouseId() {
		return targetWarehouseId;
	}

	public void setTargetWarehouseId(int targetWarehouseId) {
		this.targetWarehouseId = targetWarehouseId;
	}

	public List<RequestCreatePalletLogComponentDto> getPreviousCreatePalletLogComponentList() {
		return previousCreatePalletLogComponentList;
	}

	public void setPreviousCreatePalletLogComponentList(
			List<RequestCreatePalletLogComponentDto> previousCreatePalletLogComponentList) {
		this.previousCreatePalletLogComponentList = previousCreatePalletLogComponentList;
	}

	/**
	 * String concatenation turns a null list into the text null; otherwise it uses the list's own
	 * toString, which for standard list types prints each element's toString.
	 */
	@Override
	public String toString() {
		return "AutoPalletRequestDto [currentJobOrderOperationId=" + currentJobOrderOperationId + ", producedQuantity="
				+ producedQuantity + ", reportedBy=" + reportedBy + ", targetWarehouseId=" + targetWarehouseId
				+ ", previousCreatePalletLogComponentList=" + previousCreatePalletLogComponentList + "]";
	}

}
