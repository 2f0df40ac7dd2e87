/*
 * Carries the editable data of one operation as a mutable bean whose getters and setters pass
 * values through unchanged. It holds the same fields as ResponseOperationFilterListDto except
 * operationStatus, and adds workStationIdList, whose elements are whole WorkStationDto objects.
 * The needed-employee percentage is the only field given a default, and that default is applied by
 * its getter. Because the fields are independent, callers fill them in any order, and nothing in
 * the class checks that the two workstation lists agree.
 */
package com.bellerel.dto;

import com.bellerel.dto.location.LocationDto;
import com.bellerel.dto.operation.OperationWorkstationDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.workstation.WorkStationDto;

import java.util.List;

public class ResponseOperationUpdateDto {

	/**
	 * Primitive int, so an unset id reads as 0 rather than null, and id 0 cannot be told apart
	 * from a missing id.
	 */
	private int operationId;
	private String operationNo;
	private String operationName;

	private String currency;
	private OperationTypeDto operationType;
	private Double totalSkillValue;
	/**
	 * Stored separately from operationWorkStationList below; setting one never changes the other,
	 * so a caller that needs both must fill both.
	 */
	private List<WorkStationDto> workStationIdList;
	private Double operationCostRate;
	private Double setupCostRate;
	private String description;
	/**
	 * Primitive boolean defaulting to false. transfer and postponeNextOperation are Boolean
	 * wrappers that stay null until set, and unboxing one of them while null throws
	 * NullPointerException.
	 */
	private boolean outsource;
	/**
	 * The three durations are nullable Long values with no unit conversion in this class, so null
	 * (unset) is distinct from 0.
	 */
	private Long singleDuration;
	private Long singleSetupDuration;
	private Long maxSingleStandbyDuration;
	private PlantDto plant;
	private List<OperationWorkstationDto> operationWorkStationList;
	private Boolean transfer;
	private Boolean postponeNextOperation;
	private LocationDto location;
	private String unit;
	private Integer organizationId;

	/*
	 * below field is the percentage of employee needed to be assigned to task,
	 * defaults to 100 when not set
	 */
	private Integer neededEmployeePercentage;

	public int getOperationId() {
		return operationId;
	}

	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}

	public String getOperationNo() {
		return operationNo;
	}

	public void setOperationNo(String operationNo) {
		this.operationNo = operationNo;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public PlantDto getPlant() {
		return plant;
	}

	public void setPlant(PlantDto plant) {
		this.plant = plant;
	}

	public OperationTypeDto getOperationType() {
		return operationType;
	}

	public void setOperationType(OperationTypeDto operationType) {
		this.operationType = operationType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the stored reference itself, so a caller that edits the returned list edits this
	 * object's list as well; the same holds for getOperationWorkStationList.
	 */
	public List<WorkStationDto> getWorkStationIdList() {
		return workStationIdList;
	}

	public void setWorkStationIdList(List<WorkStationDto> workStationIdList) {
		this.workStationIdList = workStationIdList;
	}

	public List<OperationWorkstationDto> getOperationWorkStationList() {
		return operationWorkStationList;
	}

	public void setOperationWorkStationList(List<OperationWorkstationDto> operationWorkStationList) {
		this.operationWorkStationList = operationWorkStationList;
	}

	public boolean isOutsource() {
		return outsource;
	}

	public void setOutsource(boolean outsource) {
		this.outsource = outsource;
	}

	public Double getTotalSkillValue() {
		return totalSkillValue;
	}

	public void setTotalSkillValue(Double totalSkillValue) {
		this.totalSkillValue = totalSkillValue;
	}

	public Boolean getTransfer() {
		return transfer;
	}

	public void setTransfer(Boolean transfer) {
		this.transfer = transfer;
	}

	public Boolean getPostponeNextOperation() {
		return postponeNextOperation;
	}

	public void setPostponeNextOperation(Boolean postponeNextOperation) {
		this.postponeNextOperation = postponeNextOperation;
	}

	public Double getOperationCostRate() {
		return operationCostRate;
	}

	public void setOperationCostRate(Double operationCostRate) {
		this.operationCostRate = operationCostRate;
	}

	public Double getSetupCostRate() {
		return setupCostRate;
	}

	public void setSetupCostRate(Double setupCostRate) {
		this.setupCostRate = setupCostRate;
	}

	public Long getSingleDuration() {
		return singleDuration;
	}

	public void setSingleDuration(Long singleDuration) {
		this.singleDuration = singleDuration;
	}

	public Long getSingleSetupDuration() {
		return singleSetupDuration;
	}

	public void setSingleSetupDuration(Long singleSetupDuration) {
		this.singleSetupDuration = singleSetupDuration;
	}

	public Long getMaxSingleStandbyDuration() {
		return maxSingleStandbyDuration;
	}

	public void setMaxSingleStandbyDuration(Long maxSingleStandbyDuration) {
		this.maxSingleStandbyDuration = maxSingleStandbyDuration;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public LocationDto getLocation() {
		return location;
	}

	public void setLocation(LocationDto location) {
		this.location = location;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	/**
	 * Applies the default lazily: when the field is null this read stores 100 into it before
	 * returning, so the getter changes state. For example, a new object returns 100 here; after
	 * setNeededEmployeePercentage(75) it returns 75; after setNeededEmployeePercentage(null) the
	 * next read writes and returns 100 again.
	 */
	public Integer getNeededEmployeePercentage() {
		if (neededEmployeePercentage == null) {
			neededEmployeePercentage = 100;
		}
		return neededEmployeePercentage;
	}

	public void setNeededEmployeePercentage(Integer neededEmployeePercentage) {
		this.neededEmployeePercentage = neededEmployeePercentage;
	}

}
