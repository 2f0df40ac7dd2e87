/*
 * Holds three request values (a plant id, a batch string and an Integer trace number), each null
 * until set and returned unchanged by its getter.
 */
package com.bellerel.dto.oee;

public class RequestFindProductionOrderCycleDurationDto {

	private Integer plantId;
	private String batch;
	private Integer traceNumber;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getBatch() {
		return batch;
	}

	public void setBatch(String batch) {
		this.batch = batch;
	}

	public Integer getTraceNumber() {
		return traceNumber;
	}

	public void setTraceNumber(Integer traceNumber) {
		this.traceNumber = traceNumber;
	}

}
