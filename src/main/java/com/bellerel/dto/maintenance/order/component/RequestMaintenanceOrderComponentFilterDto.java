/*
 * Filter request narrowing maintenance order components to a plant and an order, on top of
 * whatever criteria the FilterDto parent carries.
 */
package com.bellerel.dto.maintenance.order.component;

import com.bellerel.dto.FilterDto;

public class RequestMaintenanceOrderComponentFilterDto extends FilterDto {

	private Integer plantId;
	private Integer maintenanceOrderId;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getMaintenanceOrderId() {
		return maintenanceOrderId;
	}

	public void setMaintenanceOrderId(Integer maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}
}
