package com.bellerel.dto;

import java.util.List;

/**
 * Request that divides a job order into parts of the given quantities.
 */
public class RequestDivisionJobOrderDto {

	private Integer jobOrderId;
	private List<Double> quantityList;

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public List<Double> getQuantityList() {
		return quantityList;
	}

	public void setQuantityList(List<Double> quantityList) {
		this.quantityList = quantityList;
	}
}
