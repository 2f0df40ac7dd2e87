/*
 * Serializable response pairing a maintenance reason's numeric id with its description text; both
 * are reference types and stay null until set, and the accessors read and write them directly.
 */
package com.bellerel.dto.maintenance.reason;

import java.io.Serializable;

public class ResponseMaintenanceReasonDto implements Serializable {

	private Integer maintenanceReasonId;
	private String description;

	public Integer getMaintenanceReasonId() {
		return maintenanceReasonId;
	}

	public void setMaintenanceReasonId(Integer maintenanceReasonId) {
		this.maintenanceReasonId = maintenanceReasonId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
