/*
 * Carries one equipment's id with its value range and alarm thresholds. The four limits are
 * primitive doubles and read 0 when they are not set.
 */
package com.bellerel.dto;

/**
 * Equipment values sent when an equipment is saved: its value range and alarm thresholds.
 */
public class RequestEquipmentCreateDto {

	private Integer equipmentId;
	/**
	 * The setters do no checks, so an unset maximum leaves a range of 0 to 0, and min above max is
	 * accepted.
	 */
	private double minValue;
	private double maxValue;
	private double minThreshold;
	private double maxThreshold;

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public double getMinValue() {
		return minValue;
	}

	public void setMinValue(double minValue) {
		this.minValue = minValue;
	}

	public double getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(double maxValue) {
		this.maxValue = maxValue;
	}

	public double getMinThreshold() {
		return minThreshold;
	}

	public void setMinThreshold(double minThreshold) {
		this.minThreshold = minThreshold;
	}

	public double getMaxThreshold() {
		return maxThreshold;
	}

	public void setMaxThreshold(double maxThreshold) {
		this.maxThreshold = maxThreshold;
	}
}
