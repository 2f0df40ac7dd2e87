/*
 * Holds one Integer, the number of individual capacities, which stays null until its setter runs,
 * so unboxing it unset throws NullPointerException.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;

public class TargetCapacityDto implements Serializable {

	private Integer numberOfIndividualCapacities;

	public Integer getNumberOfIndividualCapacities() {
		return numberOfIndividualCapacities;
	}

	public void setNumberOfIndividualCapacities(Integer numberOfIndividualCapacities) {
		this.numberOfIndividualCapacities = numberOfIndividualCapacities;
	}
}
