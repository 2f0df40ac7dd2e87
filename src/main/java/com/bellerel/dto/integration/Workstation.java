/*
 * Describes a workstation with ids for itself, its plant, warehouse and workcenter, and fills gaps
 * with fixed fallbacks. Three id getters turn null into 1, and the number getter turns a blank
 * into "DEFAULT WS", each storing the fallback back into the field. The name gets its fallback in
 * the setter instead, so a name that is never set stays null. Two instance methods build fresh
 * workstations and ignore the state of the object they are called on.
 */
package com.bellerel.dto.integration;

import org.apache.commons.lang3.StringUtils;

public class Workstation {

	private Integer workstationId;
	private String workstationName;
	private String workstationNo;
	private Integer warehouseId;
	private Integer plantId;
	private Integer workcenterId;
	
	public Integer getWorkstationId() {
		if (this.workstationId == null)
			this.workstationId = 1;
		
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}
	public String getWorkstationName() {
		return workstationName;
	}
	public void setWorkstationName(String workstationName) {
		// isAllBlank with one argument is true for null, empty or whitespace-only text, so
		// setWorkstationName("  ") stores "DEFAULT WS".
		if (StringUtils.isAllBlank(workstationName)) {
			workstationName = "DEFAULT WS";
		}
		this.workstationName = workstationName;
	}
	public String getWorkstationNo() {
		if (StringUtils.isAllBlank(workstationNo)) {
			this.workstationNo = "DEFAULT WS";
		}
		return workstationNo;
	}
	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}
	public Integer getWarehouseId() {
		if (this.warehouseId == null) {
			this.warehouseId = 1;
		}
		return warehouseId;
	}
	public void setWarehouseId(Integer warehouseId) {
		this.warehouseId = warehouseId;
	}
	public Integer getPlantId() {
		if (this.plantId == null) {
			this.plantId = 1;
		}
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Workstation getDefaultWorkstation() {
		Workstation workstation = new Workstation();
		workstation.setPlantId(1);
		workstation.setWarehouseId(1);
		workstation.setWorkstationId(1);
		workstation.setWorkstationName("workstationName");
		workstation.setWorkstationNo("workstationNo");
		
		return workstation;
	}
	
	/**
	 * For (5, 2, 3) this yields plantId 2, warehouseId 3, workstationId 5, name workstationName5
	 * and number workstationNo5.
	 */
	public Workstation getDefaultWorkstation(int workstationId, int plantId, int warehouseId) {
		Workstation workstation = new Workstation();
		workstation.setPlantId(plantId);
		workstation.setWarehouseId(warehouseId);
		workstation.setWorkstationId(workstationId);
		workstation.setWorkstationName("workstationName" + workstationId); 
		workstation.setWorkstationNo("workstationNo" + workstationId); 
		
		return workstation;
	}
	
	public Integer getWorkcenterId() {
		return workcenterId;
	}
	public void setWorkcenterId(Integer workcenterId) {
		this.workcenterId = workcenterId;
	}
	
	@Override
	public String toString() {
		// Fields are read directly, so a null id prints as null until its getter has replaced it
		// with 1.
		return "Workstation [workstationId=" + workstationId + ", workstationName=" + workstationName
				+ ", workstationNo=" + workstationNo + ", warehouseId=" + warehouseId + ", plantId=" + plantId + "]";
	}
	
}
