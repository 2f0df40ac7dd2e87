/*
 * Describes one warehouse and the plant it belongs to. Only the id and name carry DisplayAs
 * annotations, at indexes 0 and 1, while the plant id and plant name have none.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;

public class WarehouseInfo {
	/**
	 * The primitive id reads 0 when unset, whereas plantId is an Integer that reads null when
	 * unset.
	 */
	private int wareHouseId;
	private String wareHouseName;
	private Integer plantId;
	private String plantName;

	@DisplayAs(value = "id", columnName = "WAREHOUSE_ID", index = 0)
	public int getWareHouseId() {
		return wareHouseId;
	}

	public void setWareHouseId(int wareHouseId) {
		this.wareHouseId = wareHouseId;
	}

	@DisplayAs(value = "warehouse", columnName = "WAREHOUSE_NAME", index = 1)
	public String getWareHouseName() {
		return wareHouseName;
	}

	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

}
