/*
 * Holds one row of a truck report: the plate, arrival and departure times, pallet figures, brand
 * and pallet colour, and the names of the gate and shipment cameras. Values are stored exactly as
 * set and returned by reference, including the mutable Dates. Nothing is computed inside the
 * class.
 */
package com.bellerel.dto.computervision;

import java.util.Date;

public class ResponseTruckReportDto {
	private String plateNumber;
	private Date arrivalTime;
	private Date departureTime;
	/**
	 * totalPallets and countPerGroup are boxed Doubles, so they read as null until set and can
	 * hold fractional values.
	 */
	private Double totalPallets;
	private String brand;
	private String palletColor;
	private Double countPerGroup;
	private String gateCameraName;
	private String shipmentCameraName;
	/**
	 * Primitive long, so it is 0 until set. It is not derived from arrivalTime and departureTime
	 * here, so whoever fills the row supplies it: an arrival at 09:00:00 and a departure at
	 * 09:30:00 would need 1800 set explicitly.
	 */
	private long durationInSeconds;

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public Date getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public Date getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Date departureTime) {
		this.departureTime = departureTime;
	}

	public Double getTotalPallets() {
		return totalPallets;
	}

	public void setTotalPallets(Double totalPallets) {
		this.totalPallets = totalPallets;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getPalletColor() {
		return palletColor;
	}

	public void setPalletColor(String palletColor) {
		this.palletColor = palletColor;
	}

	public Double getCountPerGroup() {
		return countPerGroup;
	}

	public void setCountPerGroup(Double countPerGroup) {
		this.countPerGroup = countPerGroup;
	}

	public String getGateCameraName() {
		return gateCameraName;
	}

	public void setGateCameraName(String gateCameraName) {
		this.gateCameraName = gateCameraName;
	}

	public String getShipmentCameraName() {
		return shipmentCameraName;
	}

	public void setShipmentCameraName(String shipmentCameraName) {
		this.shipmentCameraName = shipmentCameraName;
	}

	public long getDurationInSeconds() {
		return durationInSeconds;
	}

	public void setDurationInSeconds(long durationInSeconds) {
		this.durationInSeconds = durationInSeconds;
	}

}
