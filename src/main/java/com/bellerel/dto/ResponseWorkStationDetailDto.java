/*
 * Extends the workstation data with details a reader needs beside it: work center names, the
 * assigned employee's id and names, location, plant, category, input and output warehouses,
 * material groups and capacities. Every member is a plain property whose setter stores the
 * reference it is given and whose getter returns that same reference. Nothing here checks that the
 * nested objects agree with each other or with the inherited fields.
 */
package com.bellerel.dto;

import com.bellerel.dto.location.LocationDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.workstation.WorkStationCapacityDto;
import com.bellerel.dto.workstation.WorkStationCategoryDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.dto.workstation.WorkstationMaterialGroupDto;

import java.util.List;

public class ResponseWorkStationDetailDto extends WorkStationDto {

	/**
	 * Work center name, number and type name are flat copies kept beside the nested workCenter
	 * object below; the class does not keep the two in step.
	 */
	private String workCenterName;
	private String workCenterNo;
	private String workcenterTypeName;
	/**
	 * Employee names sit beside the nullable employeeId, and each is set independently.
	 */
	private String employeeFirstName;
	private String employeeLastName;
	private LocationDto location;
	private PlantDto plant;
	private WorkStationCategoryDto workStationCategory;
	private WorkCenterDto workCenter;
	/**
	 * Primitive double, so it reads 0.0 until set. The underscore is part of the accessor names,
	 * so bean tooling derives a property name that keeps it.
	 */
	private double max_BufferQuantity;
	private Integer employeeId;
	/**
	 * Two warehouse slots share one type; warehouse and outputWarehouse are independent references
	 * and may point to the same object or both be null.
	 */
	private ResponseWareHouseDetailDto warehouse;
	private ResponseWareHouseDetailDto outputWarehouse;
	/**
	 * The list is stored as given, not copied, so the caller's later additions or removals show
	 * through the getter.
	 */
	private List<WorkstationMaterialGroupDto> workstationMaterialGroupList;
	/**
	 * Integer wrapper, so null means no value was set, unlike max_BufferQuantity, which falls back
	 * to 0.0.
	 */
	private Integer individualCapacity;
	/**
	 * Kept by reference like the material group list, and null until set.
	 */
	private List<WorkStationCapacityDto> workstationCapacityList;

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}

	public String getWorkCenterNo() {
		return workCenterNo;
	}

	public void setWorkCenterNo(String workCenterNo) {
		this.workCenterNo = workCenterNo;
	}

	public String getWorkcenterTypeName() {
		return workcenterTypeName;
	}

	public void setWorkcenterTypeName(String workcenterTypeName) {
		this.workcenterTypeName = workcenterTypeName;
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

	public PlantDto getPlant() {
		return plant;
	}

	public void setPlant(PlantDto plant) {
		this.plant = plant;
	}

	public WorkStationCategoryDto getWorkStationCategory() {
		return workStationCategory;
	}

	public void setWorkStationCategory(WorkStationCategoryDto workStationCategory) {
		this.workStationCategory = workStationCategory;
	}

	public WorkCenterDto getWorkCenter() {
		return workCenter;
	}

	public void setWorkCenter(WorkCenterDto workCenter) {
		this.workCenter = workCenter;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public ResponseWareHouseDetailDto getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(ResponseWareHouseDetailDto warehouse) {
		this.warehouse = warehouse;
	}

	public double getMax_BufferQuantity() {
		return max_BufferQuantity;
	}

	public void setMax_BufferQuantity(double max_BufferQuantity) {
		this.max_BufferQuantity = max_BufferQuantity;
	}

	public LocationDto getLocation() {
		return location;
	}

	public void setLocation(LocationDto location) {
		this.location = location;
	}

	public List<WorkstationMaterialGroupDto> getWorkstationMaterialGroupList() {
		return workstationMaterialGroupList;
	}

	public void setWorkstationMaterialGroupList(List<WorkstationMaterialGroupDto> workstationMaterialGroupList) {
		this.workstationMaterialGroupList = workstationMaterialGroupList;
	}

	public ResponseWareHouseDetailDto getOutputWarehouse() {
		return outputWarehouse;
	}

	public void setOutputWarehouse(ResponseWareHouseDetailDto outputWarehouse) {
		this.outputWarehouse = outputWarehouse;
	}

	public Integer getIndividualCapacity() {
		return individualCapacity;
	}

	public void setIndividualCapacity(Integer individualCapacity) {
		this.individualCapacity = individualCapacity;
	}

	public List<WorkStationCapacityDto> getWorkstationCapacityList() {
		return workstationCapacityList;
	}

	public void setWorkstationCapacityList(List<WorkStationCapacityDto> workstationCapacityList) {
		this.workstationCapacityList = workstationCapacityList;
	}

}
