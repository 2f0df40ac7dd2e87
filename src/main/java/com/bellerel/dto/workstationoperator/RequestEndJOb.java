/*
 * Request to end a job order operation, carrying planned and operator-entered quantities, setup
 * and total durations, operator-entered stock counts keyed by an Integer id, and flags for the
 * request source and for what to skip. Most members are plain fields. The exception is
 * isSkipPallet, which derives its answer from skipProducedOutputMaterial and writes the result
 * back into skipPallet. Read the flags through their getters, because the stored skipPallet may
 * lag behind the derived value.
 */
package com.bellerel.dto.workstationoperator;

import java.io.Serializable;
import java.util.Map;

public class RequestEndJOb implements Serializable {

	/**
	 * Primitive quantities, so a value that is not supplied reads as 0 and is indistinguishable
	 * from an explicit zero.
	 */
	private int plannedQuantity;
	private int operatorEnteredProductionQuantity;
	private boolean endJobWithNewJobOrder;
	private int jobOrderId;
	private int jobOrderOperationId;
	/**
	 * Primitive longs that default to 0; their unit is not fixed by this class.
	 */
	private long actualSetupDuration;
	private long actualTotalDuration;
	/**
	 * May be null when it is never set. The setter keeps the caller's map instance, so later
	 * changes to that map are visible through this DTO.
	 */
	private Map<Integer, Double> operatorEnteredStockCountMap;
	private boolean fromErp;
	private boolean skipProducedOutputMaterial;
	/**
	 * Optional text location; it stays null if it is not supplied.
	 */
	private String location;
	private boolean fromWeb;
	private boolean skipPallet;

	public int getPlannedQuantity() {
		return plannedQuantity;
	}

	public void setPlannedQuantity(int plannedQuantity) {
		this.plannedQuantity = plannedQuantity;
	}

	public int getOperatorEnteredProductionQuantity() {
		return operatorEnteredProductionQuantity;
	}

	public void setOperatorEnteredProductionQuantity(int operatorEnteredProductionQuantity) {
		this.operatorEnteredProductionQuantity = operatorEnteredProductionQuantity;
	}

	public boolean isEndJobWithNewJobOrder() {
		return endJobWithNewJobOrder;
	}

	public void setEndJobWithNewJobOrder(boolean endJobWithNewJobOrder) {
		this.endJobWithNewJobOrder = endJobWithNewJobOrder;
	}

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public void setOperatorEnteredStockCountMap(Map<Integer, Double> operatorEnteredStockCountMap) {
		this.operatorEnteredStockCountMap = operatorEnteredStockCountMap;
	}

	public Map<Integer, Double> getOperatorEnteredStockCountMap() {
		return operatorEnteredStockCountMap;
	}

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public long getActualSetupDuration() {
		return actualSetupDuration;
	}

	public void setActualSetupDuration(long actualSetupDuration) {
		this.actualSetupDuration = actualSetupDuration;
	}

	public long getActualTotalDuration() {
		return actualTotalDuration;
	}

	public void setActualTotalDuration(long actualTotalDuration) {
		this.actualTotalDuration = actualTotalDuration;
	}

	public boolean isFromErp() {
		return fromErp;
	}

	public void setFromErp(boolean fromErp) {
		this.fromErp = fromErp;
	}

	public boolean isSkipProducedOutputMaterial() {
		return skipProducedOutputMaterial;
	}

	public void setSkipProducedOutputMaterial(boolean skipProducedOutputMaterial) {
		this.skipProducedOutputMaterial = skipProducedOutputMaterial;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public boolean isFromWeb() {
		return fromWeb;
	}

	public void setFromWeb(boolean fromWeb) {
		this.fromWeb = fromWeb;
	}

	public boolean isSkipPallet() {
		// skipping the produced output material implies skipping the pallet
		if (!skipPallet && skipProducedOutputMaterial) {
			// The getter mutates the field. With skipPallet false and skipProducedOutputMaterial
			// true, the first call returns true and stores true. Setting
			// skipProducedOutputMaterial back to false afterwards does not clear skipPallet again;
			// only setSkipPallet(false) does.
			skipPallet = true;
		}
		return skipPallet;
	}

	public void setSkipPallet(boolean skipPallet) {
		this.skipPallet = skipPallet;
	}

	@Override
	public String toString() {
		// Reads skipPallet directly, not through isSkipPallet, so it prints the stored value.
		// Before the getter has run, that can be false even when skipProducedOutputMaterial is
		// true. A null location prints as 'null' in quotes.
		return "RequestEndJOb{"
				+ "plannedQuantity=" + plannedQuantity
				+ ", operatorEnteredProductionQuantity=" + operatorEnteredProductionQuantity
				+ ", endJobWithNewJobOrder=" + endJobWithNewJobOrder
				+ ", jobOrderId=" + jobOrderId
				+ ", jobOrderOperationId=" + jobOrderOperationId
				+ ", actualSetupDuration=" + actualSetupDuration
				+ ", actualTotalDuration=" + actualTotalDuration
				+ ", operatorEnteredStockCountMap=" + operatorEnteredStockCountMap
				+ ", fromErp=" + fromErp
				+ ", skipProducedOutputMaterial=" + skipProducedOutputMaterial
				+ ", location='" + location + '\''
				+ ", fromWeb=" + fromWeb
				+ ", skipPallet=" + skipPallet
				+ '}';
	}
}
