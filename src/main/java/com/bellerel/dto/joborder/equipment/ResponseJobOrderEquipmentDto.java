package com.bellerel.dto.joborder.equipment;

import java.io.Serializable;

/**
 * Equipment assigned to a job order, with how many items it holds per cycle.
 */
public class ResponseJobOrderEquipmentDto implements Serializable {

	private Integer capacity;

	public Integer getCapacity() {
		return capacity;
	}

	public void setCapacity(Integer capacity) {
		this.capacity = capacity;
	}
}
