/*
 * Holds one day's maintenance figures: total maintenance time, breakdown count and mttrInSeconds,
 * all time values in seconds. It is Serializable, and every field is a String or a primitive, so
 * standard Java serialization can write it.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.io.Serializable;

public class DailyMTTRDto implements Serializable {
	/**
	 * date is a String, so its format is whatever the caller supplies.
	 */
	private String date;
	private long totalMaintenanceTimeInSeconds;
	private int numberOfBreakdowns;
	/**
	 * Set separately from totalMaintenanceTimeInSeconds and numberOfBreakdowns; this class does
	 * not keep it in step with them.
	 */
	private double mttrInSeconds;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getTotalMaintenanceTimeInSeconds() {
		return totalMaintenanceTimeInSeconds;
	}

	public void setTotalMaintenanceTimeInSeconds(long totalMaintenanceTimeInSeconds) {
		this.totalMaintenanceTimeInSeconds = totalMaintenanceTimeInSeconds;
	}

	public int getNumberOfBreakdowns() {
		return numberOfBreakdowns;
	}

	public void setNumberOfBreakdowns(int numberOfBreakdowns) {
		this.numberOfBreakdowns = numberOfBreakdowns;
	}

	public double getMttrInSeconds() {
		return mttrInSeconds;
	}

	public void setMttrInSeconds(double mttrInSeconds) {
		this.mttrInSeconds = mttrInSeconds;
	}

}
