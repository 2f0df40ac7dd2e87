/*
 * Carries capacity figures for one workstation as a plain bean: average, maximum, minimum and a
 * peak threshold, each with pass-through accessors.
 */
package com.bellerel.dto.order;

import java.io.Serializable;

public class SalesOrderEstimateWorkstationCapacityDto implements Serializable {

	private Integer workstationId;
	/**
	 * The four figures are primitive doubles starting at 0.0, while workstationId is boxed and
	 * starts as null, so a missing id shows as null but a missing figure reads as 0.0.
	 */
	private double capacityAvg;
	private double capacityMax;
	private double capacityMin;
	private double peakThreshold; 

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	public double getCapacityAvg() {
		return capacityAvg;
	}

	public void setCapacityAvg(double capacityAvg) {
		this.capacityAvg = capacityAvg;
	}

	public double getCapacityMax() {
		return capacityMax;
	}

	public void setCapacityMax(double capacityMax) {
		this.capacityMax = capacityMax;
	}

	public double getCapacityMin() {
		return capacityMin;
	}

	public void setCapacityMin(double capacityMin) {
		this.capacityMin = capacityMin;
	}

	public double getPeakThreshold() {
		return peakThreshold;
	}

	public void setPeakThreshold(double peakThreshold) {
		this.peakThreshold = peakThreshold;
	}

}
