/*
 * Holds the two inputs of a truck report request, a plate number and a plant id, each null until
 * set.
 */
package com.bellerel.dto.computervision;

public class RequestTruckReportDto {
	private String plateNumber; // Truck plate number
	private Integer plantId;

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
}
