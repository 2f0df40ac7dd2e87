/*
 * Wraps one planner group string behind a getter and setter, with no validation.
 */
package com.bellerel.dto.equipment.plannerGroup;

import java.io.Serializable;

public class ResponseEquipmentPlannerGroupDto implements Serializable {

	private String plannerGroup;

	public String getPlannerGroup() {
		return plannerGroup;
	}

	public void setPlannerGroup(String plannerGroup) {
		this.plannerGroup = plannerGroup;
	}
}
