/*
 * Filter request for maintenance reasons that adds a plant id to the FilterDto criteria.
 */
package com.bellerel.dto.maintenance.reason;

import com.bellerel.dto.FilterDto;

public class RequestMaintenanceReasonFilterDto extends FilterDto {

	private Integer plantId;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
}
