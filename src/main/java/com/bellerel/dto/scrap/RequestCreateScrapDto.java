/*
 * Extends ScrapDto with the material, warehouse and workstation ids that a save needs; each is a
 * boxed Integer, so an unset id is null rather than 0.
 */
package com.bellerel.dto.scrap;

/**
 * Request that saves or updates a scrap or rework record.
 */
public class RequestCreateScrapDto extends ScrapDto {

	private Integer materialId;
	private Integer wareHouseId;
	private Integer workstationId;

	public Integer getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	public Integer getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}
}
