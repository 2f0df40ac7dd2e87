/*
 * Carries one operation's data as a plain mutable bean: identity and naming, type, skill and cost
 * values with their currency, durations, plant, location, organization, workstation assignments
 * and unit. Each field has a matching getter and setter, and values pass through unchanged, apart
 * from the needed-employee percentage, whose getter fills in a default when the field is null. The
 * fields are independent of one another: nothing here keeps plant, location or the workstation
 * list consistent, and callers may fill the object field by field in any order.
 */
package com.bellerel.dto;

import com.bellerel.dto.location.LocationDto;
import com.bellerel.dto.operation.OperationWorkstationDto;
import com.bellerel.dto.plant.PlantDto;

import java.util.List;

public class ResponseOperationFilterListDto {

	/**
	 * Primitive int, so an id that was never set reads as 0 rather than null, and a caller cannot
	 * tell a missing id from id 0 through the getter.
	 */
	private int operationId;
	private String operationNo;
	private String operationName;
	private OperationTypeDto operationType;
	/**
	 * Primitive boolean that starts as false. transfer and postponeNextOperation below are Boolean
	 * wrappers that may be null, and unboxing a null one into a boolean throws
	 * NullPointerException.
	 */
	private boolean outsource;
	private Double totalSkillValue;
	private Boolean transfer;
	private Boolean postponeNextOperation;
	/**
	 * Both cost rates are nullable Double values; no conversion happens in this class, and the
	 * currency string below is stored as a separate field.
	 */
	private Double operationCostRate;
	private Double setupCostRate;

	private String operationStatus;
	private String currency;
	private String description;
	/**
	 * Durations are Long wrappers with no unit conversion here, so null means unset and is
	 * distinct from 0.
	 */
	private Long singleDuration;
	private LocationDto location;
	private Long singleSetupDuration;
	private Integer organizationId;
	private Long maxSingleStandbyDuration;
	private PlantDto plant;
	/**
	 * The setter stores the caller's list reference and the getter returns that same reference, so
	 * changes made to the returned list show up in this object.
	 */
	private List<OperationWorkstationDto> operationWorkStationList;
	private String unit;

	/*
	 * below field is the percentage of employee needed to be assigned to task,
	 * defaults to 100 when not set
	 */
	private Integer neededEmployeePercentage;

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

	public OperationTypeDto getOperationType() {
		return operationType;
	}

	public void setOperationType(OperationTypeDto operationType) {
		this.operationType = operationType;
	}

	public String getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getOperationId() {
		return operationId;
	}

	public void setOperationId(int operationId) {
		this.operationId = operationId;
	}

	public PlantDto getPlant() {
		return plant;
	}

	public void setPlant(PlantDto plant) {
		this.plant = plant;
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

	public List<OperationWorkstationDto> getOperationWorkStationList() {
		return operationWorkStationList;
	}

	public void setOperationWorkStationList(List<OperationWorkstationDto> operationWorkStationList) {
		this.operationWorkStationList = operationWorkStationList;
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
	 * Applies the default lazily: a read that finds null writes 100 into the field and returns it,
	 * so calling the getter changes state. After setNeededEmployeePercentage(null) the next read
	 * again yields 100; after setNeededEmployeePercentage(50) it yields 50.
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
