/*
 * Holds a workstation's average OEE values and their factors as boxed Doubles, so a figure that
 * was not supplied stays null rather than reading 0. It has only getters and setters.
 */
package com.bellerel.dto;

import java.io.Serializable;

/**
 * Average OEE figures of a workstation: OEE1, OEE2 and the availability, performance and quality
 * factors, in percent.
 */
public class OeeAverageReport implements Serializable {

	/**
	 * oee1 and oee2 are stored separately, and nothing here derives either one from the factors
	 * below.
	 */
	private Double oee1;
	private Double oee2;
	private Double availability;
	/**
	 * The two performance figures are independent fields, and neither is computed from the other.
	 */
	private Double actualPerformance;
	private Double workPerformance;
	private Double quality;

	public Double getOee1() {
		return oee1;
	}

	public void setOee1(Double oee1) {
		this.oee1 = oee1;
	}

	public Double getOee2() {
		return oee2;
	}

	public void setOee2(Double oee2) {
		this.oee2 = oee2;
	}

	public Double getAvailability() {
		return availability;
	}

	public void setAvailability(Double availability) {
		this.availability = availability;
	}

	public Double getActualPerformance() {
		return actualPerformance;
	}

	public void setActualPerformance(Double actualPerformance) {
		this.actualPerformance = actualPerformance;
	}

	public Double getWorkPerformance() {
		return workPerformance;
	}

	public void setWorkPerformance(Double workPerformance) {
		this.workPerformance = workPerformance;
	}

	public Double getQuality() {
		return quality;
	}

	public void setQuality(Double quality) {
		this.quality = quality;
	}
}
