/*
 * Carries the criteria for a work-station search as a mutable bean: callers fill only the fields
 * they want to match and leave the rest null. Every field starts null, because object fields
 * default to null whether or not they have an explicit initializer. On top of whatever FilterDto
 * holds, the class adds work-station, warehouse, plant, work-center, panel and location criteria.
 * Its plain getters and setters store values as given, with no validation or copying, and toString
 * prints a fixed subset of the text criteria.
 */
package com.bellerel.dto;

import java.util.Date;
import java.util.List;

/**
 * Each instance also carries the inherited members of FilterDto, but the getters, setters and
 * toString declared here touch only the fields of this class.
 */
public class RequestWorkStationFilterDto extends FilterDto {

	private String workStationNo ;
	
	/**
	 * The id and the number are separate fields that no setter keeps in step, so a caller may set
	 * either, both or neither.
	 */
	private Integer workStationId ;
	
	private String workStationTypeName = null;
	
	private String workStationName = null;
	
	private String wareHouseName = null;
	
	/**
	 * As with the work-station id and number, the warehouse name and id are independent criteria.
	 */
	private Integer wareHouseId = null;
	
	private Integer organizationId = null;
	
	private String workStationStatus = null;
	
	private String description = null;
	
	private String workCenterName = null;
	
	private String employeeFirstName = null;
	
	private String employeeLastName = null;
	
	private String mark = null;
	
	private String model = null;
	
	private String serialNo = null;
	
	private String producer = null;
	
	/**
	 * The capacity, cycle, energy and cost values from here through minCapacity are held as
	 * String, not as numbers. This class does no parsing or range checking, so any numeric
	 * comparison must convert them first.
	 */
	private String capacity = null;
	
	private String cyclePeriod = null;
	
	private String cycleOfcoe = null;
	
	private String kwh = null;
	
	private String kwhCost = null;
	
	private String minCapacity = null;
	
	private String workStationState = null;
	
	private String workstationCategoryName = null;
	
	private String plantName = null;
	
	private Integer plantId = null;
	
	/**
	 * The operation type name and id are again separate criteria with no link between them.
	 */
	private String operationTypeName = null;
	
	private Integer operationTypeId = null;
	
	/**
	 * This is a Boolean, not a boolean, so it has three states: null when unset, true and false.
	 */
	private Boolean panelActive = null;
	
	private String panelIP = null;
	
	/**
	 * Date is mutable and the setter stores the reference it receives, so later changes to the
	 * caller's Date object show up here.
	 */
	private Date panelUpdateDate = null;
	
	private Integer parentId = null;
	
	private Integer workCenterId = null;
	
	/**
	 * Kept alongside the single workCenterId; setting one never touches the other, so a caller
	 * holding both must decide which applies.
	 */
	private List<Integer> workCenterIdList=null;
	
	private Integer locationId;
	
	private String locationName;

	private String outputWarehouse;
	
	private Integer panelId;
	
	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public String getWorkStationTypeName() {
		return workStationTypeName;
	}

	public void setWorkStationTypeName(String workStationTypeName) {
		this.workStationTypeName = workStationTypeName;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	public String getWorkStationStatus() {
		return workStationStatus;
	}

	public void setWorkStationStatus(String workStationStatus) {
		this.workStationStatus = workStationStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}

	public String getEmployeeFirstName() {
		return employeeFirstName;
	}

	public void setEmployeeFirstName(String employeeFirstName) {
		this.employeeFirstName = employeeFirstName;
	}

	public String getEmployeeLastName() {
		return employeeLastName;
	}

	public void setEmployeeLastName(String employeeLastName) {
		this.employeeLastName = employeeLastName;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getProducer() {
		return producer;
	}

	public void setProducer(String producer) {
		this.producer = producer;
	}

	public String getWorkStationState() {
		return workStationState;
	}

	public void setWorkStationState(String workStationState) {
		this.workStationState = workStationState;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public String getCyclePeriod() {
		return cyclePeriod;
	}

	public void setCyclePeriod(String cyclePeriod) {
		this.cyclePeriod = cyclePeriod;
	}

	public String getCycleOfcoe() {
		return cycleOfcoe;
	}

	public void setCycleOfcoe(String cycleOfcoe) {
		this.cycleOfcoe = cycleOfcoe;
	}

	public String getKwh() {
		return kwh;
	}

	public void setKwh(String kwh) {
		this.kwh = kwh;
	}

	public String getKwhCost() {
		return kwhCost;
	}

	public void setKwhCost(String kwhCost) {
		this.kwhCost = kwhCost;
	}

	public String getMinCapacity() {
		return minCapacity;
	}

	public void setMinCapacity(String minCapacity) {
		this.minCapacity = minCapacity;
	}

	public String getWorkstationCategoryName() {
		return workstationCategoryName;
	}

	public void setWorkstationCategoryName(String workstationCategoryName) {
		this.workstationCategoryName = workstationCategoryName;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getOperationTypeName() {
		return operationTypeName;
	}

	public void setOperationTypeName(String operationTypeName) {
		this.operationTypeName = operationTypeName;
	}

	public Integer getOperationTypeId() {
		return operationTypeId;
	}

	public void setOperationTypeId(Integer operationTypeId) {
		this.operationTypeId = operationTypeId;
	}
		
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public List<Integer> getWorkCenterIdList() {
		return workCenterIdList;
	}

	/**
	 * Stores the caller's list itself, not a copy, so adding to or clearing that list afterwards
	 * changes this filter too; null is accepted.
	 */
	public void setWorkCenterIdList(List<Integer> workCenterIdList) {
		this.workCenterIdList = workCenterIdList;
	}

	
	
	/**
	 * @return the wareHouseName
	 */
	public String getWareHouseName() {
		return wareHouseName;
	}

	/**
	 * @param wareHouseName the wareHouseName to set
	 */
	public void setWareHouseName(String wareHouseName) {
		this.wareHouseName = wareHouseName;
	}

	/**
	 * @return the wareHouseId
	 */
	public Integer getWareHouseId() {
		return wareHouseId;
	}

	/**
	 * @param wareHouseId the wareHouseId to set
	 */
	public void setWareHouseId(Integer wareHouseId) {
		this.wareHouseId = wareHouseId;
	}
	
	/**
	 * Returns the wrapper, so unboxing it into a boolean throws NullPointerException when the
	 * field is unset.
	 */
	public Boolean getPanelActive() {
		return panelActive;
	}

	public void setPanelActive(Boolean panelActive) {
		this.panelActive = panelActive;
	}

	public String getPanelIP() {
		return panelIP;
	}

	public void setPanelIP(String panelIP) {
		this.panelIP = panelIP;
	}

	public Date getPanelUpdateDate() {
		return panelUpdateDate;
	}

	public void setPanelUpdateDate(Date panelUpdateDate) {
		this.panelUpdateDate = panelUpdateDate;
	}

		
	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getOutputWarehouse() {
		return outputWarehouse;
	}

	public void setOutputWarehouse(String outputWarehouse) {
		this.outputWarehouse = outputWarehouse;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public Integer getPanelId() {
		return panelId;
	}

	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}

	/**
	 * Builds the text by plain concatenation, so null fields print as the word null. It prints 21
	 * fields, the text criteria from workStationNo to plantName. The id fields, warehouse name,
	 * operation type name, panel, location and outputWarehouse values and workCenterIdList are
	 * left out. Nothing inherited from FilterDto is printed, because super.toString() is not
	 * called. A new field appears here only if it is added to this expression by hand.
	 */
	@Override
	public String toString() {
		return "RequestWorkStationFilterDto [workStationNo=" + workStationNo + ", workStationTypeName="
				+ workStationTypeName + ", workStationName=" + workStationName + ", workStationStatus="
				+ workStationStatus + ", description=" + description + ", workCenterName=" + workCenterName
				+ ", employeeFirstName=" + employeeFirstName + ", employeeLastName=" + employeeLastName + ", mark="
				+ mark + ", model=" + model + ", serialNo=" + serialNo + ", producer=" + producer + ", capacity="
				+ capacity + ", cyclePeriod=" + cyclePeriod + ", cycleOfcoe=" + cycleOfcoe + ", kwh=" + kwh
				+ ", kwhCost=" + kwhCost + ", minCapacity=" + minCapacity + ", workStationState=" + workStationState
				+ ", workstationCategoryName=" + workstationCategoryName + ", plantName=" + plantName + "]";
	}

	
	
	
}
