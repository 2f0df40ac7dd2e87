/*
 * Carries the produced, scrap and rework quantities of one job order stock, plus the last PLC
 * counter value and a cycle produce rate. The three quantities are primitive doubles that read 0
 * when unset. The counter and the rate are boxed Doubles that stay null, so a missing counter can
 * be told apart from a zero one.
 */
package com.bellerel.dto;

import java.io.Serializable;

/**
 * Quantities of one job order stock (material) of a running job, as monitored and written back to
 * the job order stock.
 */
public class WebsocketJobMonitoringDto implements Serializable {

	private Integer jobOrderStockId;
	/**
	 * The produced, scrap and rework amounts are set independently, and nothing here ties one to
	 * another.
	 */
	private double producedQuantity;
	private double scrapQuantity;
	private double reworkQuantity;
	private Double plcLastCounterValue;
	private Double cycleProduceRate;

	public Integer getJobOrderStockId() {
		return jobOrderStockId;
	}

	public void setJobOrderStockId(Integer jobOrderStockId) {
		this.jobOrderStockId = jobOrderStockId;
	}

	public double getProducedQuantity() {
		return producedQuantity;
	}

	public void setProducedQuantity(double producedQuantity) {
		this.producedQuantity = producedQuantity;
	}

	public double getScrapQuantity() {
		return scrapQuantity;
	}

	public void setScrapQuantity(double scrapQuantity) {
		this.scrapQuantity = scrapQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	public Double getPlcLastCounterValue() {
		return plcLastCounterValue;
	}

	public void setPlcLastCounterValue(Double plcLastCounterValue) {
		this.plcLastCounterValue = plcLastCounterValue;
	}

	public Double getCycleProduceRate() {
		return cycleProduceRate;
	}

	public void setCycleProduceRate(Double cycleProduceRate) {
		this.cycleProduceRate = cycleProduceRate;
	}
}
