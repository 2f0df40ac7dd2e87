/*
 * Holds a plant id and a skip-indirect-stops flag, both nullable wrappers passed through plain
 * getters and setters with no checks.
 */
package com.bellerel.dto;

public class RequestStopListAllDto {
	private Integer plantId;
	private Boolean skipIndirectStops;
	
	
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public Boolean getSkipIndirectStops() {
		return skipIndirectStops;
	}
	public void setSkipIndirectStops(Boolean skipIndirectStops) {
		this.skipIndirectStops = skipIndirectStops;
	}
	
	

}
