/*
 * Carries search criteria for equipment lookups, adding equipment, workstation, location and flag
 * fields to whatever FilterDto supplies. Almost every accessor is a plain read or write of its
 * field. The exception is getPlantId: while plantId is null it falls back to planningPlatId and
 * stores that value, so reading the plant id can change the object's state. toString reads fields
 * directly and so never triggers that fallback.
 */
package com.bellerel.dto;

public class RequestEquipmentFilterDto extends FilterDto {

	private String equipmentNo;
	private String equipmentName;
	private String description;
	private Integer plantId;
	private Integer planningPlatId;
	private Integer workstationId;
	private Integer maintenanceFunctionalLocationId;
	private Integer parentEquipmentId;
	/**
	 * The Boolean flags are wrappers, so each has three states: true, false and null. This class
	 * gives no meaning to null; that is left to whatever builds the query from the filter.
	 */
	private Boolean trendCalculationActive;
	private Boolean anomalyDetectionActive;
	private Boolean createAutoMaintenanceOrderNotification;
	private Integer panelId;
	private Boolean inboundScanner;
	private Boolean outboundScanner;
	
	
	
	private Integer equipmentId;
	private String workstationNo;
	private String workstationName;
	private String maintenanceFunctionalLocation;
	private String workcenterName;
	private String workcenterTypeName;
	private String equipmentCategory;
	/**
	 * Integer and Boolean wrappers again, so an unset warehouse id or scanner or labeler flag is
	 * null, not 0 or false.
	 */
	private Integer installedwarehouseId;
	private Boolean scanner;
	private Boolean labeler;

	public String getEquipmentNo() {
		return equipmentNo;
	}

	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Prefers an explicitly set plantId and otherwise uses planningPlatId. Any code that reads the
	 * plant id should go through this getter rather than the field, or it will miss the fallback.
	 */
	public Integer getPlantId() {
		if(plantId==null) {
			// Assigns the field itself, not just the return value, so the fallback sticks. With
			// plantId null and planningPlatId 7, the first call stores and returns 7. A later
			// setPlanningPlatId(9) still leaves getPlantId at 7 until setPlantId is called. If
			// both are null, null is stored and a planning id set afterwards is still picked up.
			plantId=planningPlatId; 
		}
		return plantId;
	}

	
	

	/**
	 * Passing null here clears any value pinned by the fallback, so the next getPlantId call
	 * copies planningPlatId again.
	 */
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Integer getPlanningPlatId() {
		return planningPlatId;
	}

	/**
	 * Changing this after getPlantId has already copied a non-null value does not affect the plant
	 * id.
	 */
	public void setPlanningPlatId(Integer planningPlatId) {
		this.planningPlatId = planningPlatId;
	}

	public Integer getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	

	public Integer getMaintenanceFunctionalLocationId() {
		return maintenanceFunctionalLocationId;
	}

	public void setMaintenanceFunctionalLocationId(Integer maintenanceFunctionalLocationId) {
		this.maintenanceFunctionalLocationId = maintenanceFunctionalLocationId;
	}

	public Integer getParentEquipmentId() {
		return parentEquipmentId;
	}

	public void setParentEquipmentId(Integer parentEquipmentId) {
		this.parentEquipmentId = parentEquipmentId;
	}

	public Boolean getTrendCalculationActive() {
		return trendCalculationActive;
	}

	public void setTrendCalculationActive(Boolean trendCalculationActive) {
		this.trendCalculationActive = trendCalculationActive;
	}

	public Boolean getAnomalyDetectionActive() {
		return anomalyDetectionActive;
	}

	public void setAnomalyDetectionActive(Boolean anomalyDetectionActive) {
		this.anomalyDetectionActive = anomalyDetectionActive;
	}

	public Boolean getCreateAutoMaintenanceOrderNotification() {
		return createAutoMaintenanceOrderNotification;
	}

	public void setCreateAutoMaintenanceOrderNotification(Boolean createAutoMaintenanceOrderNotification) {
		this.createAutoMaintenanceOrderNotification = createAutoMaintenanceOrderNotification;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public String getWorkstationNo() {
		return workstationNo;
	}

	public void setWorkstationNo(String workstationNo) {
		this.workstationNo = workstationNo;
	}

	public String getWorkstationName() {
		return workstationName;
	}

	public void setWorkstationName(String workstationName) {
		this.workstationName = workstationName;
	}

	public String getMaintenanceFunctionalLocation() {
		return maintenanceFunctionalLocation;
	}

	public void setMaintenanceFunctionalLocation(String maintenanceFunctionalLocation) {
		this.maintenanceFunctionalLocation = maintenanceFunctionalLocation;
	}

	public String getWorkcenterName() {
		return workcenterName;
	}

	public void setWorkcenterName(String workcenterName) {
		this.workcenterName = workcenterName;
	}

	public String getWorkcenterTypeName() {
		return workcenterTypeName;
	}

	public void setWorkcenterTypeName(String workcenterTypeName) {
		this.workcenterTypeName = workcenterTypeName;
	}

	public String getEquipmentCategory() {
		return equipmentCategory;
	}

	public void setEquipmentCategory(String equipmentCategory) {
		this.equipmentCategory = equipmentCategory;
	}

	public Integer getInstalledwarehouseId() {
		return installedwarehouseId;
	}

	public void setInstalledwarehouseId(Integer installedwarehouseId) {
		this.installedwarehouseId = installedwarehouseId;
	}

	public Boolean getScanner() {
		return scanner;
	}

	public void setScanner(Boolean scanner) {
		this.scanner = scanner;
	}

	public Boolean getLabeler() {
		return labeler;
	}

	public void setLabeler(Boolean labeler) {
		this.labeler = labeler;
	}

	public Boolean getInboundScanner() {
		return inboundScanner;
	}

	public void setInboundScanner(Boolean inboundScanner) {
		this.inboundScanner = inboundScanner;
	}

	public Boolean getOutboundScanner() {
		return outboundScanner;
	}

	public void setOutboundScanner(Boolean outboundScanner) {
		this.outboundScanner = outboundScanner;
	}

	@Override
	public String toString() {
		// Built from the fields rather than the getters, so calling it never copies planningPlatId
		// into plantId. It lists only the first group of criteria through
		// createAutoMaintenanceOrderNotification. panelId, the scanner flags and the fields from
		// equipmentId onward do not appear in the output.
		return "RequestEquipmentFilterDto [equipmentNo=" + equipmentNo + ", equipmentName=" + equipmentName
				+ ", description=" + description + ", planningPlatId=" + plantId + ", workstationId="
				+ workstationId + ", maintenanceFuntionalLocationId=" + maintenanceFunctionalLocationId
				+ ", parentEquipmentId=" + parentEquipmentId + ", trendCalculationActive="
				+ trendCalculationActive + ", anomalyDetectionActive=" + anomalyDetectionActive
				+ ", createAutoMaintenanceOrderNotification=" + createAutoMaintenanceOrderNotification + "]";
	}
	
	
	
}
