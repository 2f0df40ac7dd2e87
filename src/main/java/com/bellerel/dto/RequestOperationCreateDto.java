/*
 * Holds the input for creating an operation: its name, number and type, durations, cost rates and
 * currency, ids for plant, calendar, location and organization, two forms of workstation
 * assignment, and flags for outsourcing, transfer and postponing the next operation. Fields are
 * plain storage with one getter and one setter each. The only logic is in
 * getNeededEmployeePercentage, which supplies a default of 100. operationName carries a Bean
 * Validation NotNull constraint, which takes effect only when a validator checks the object.
 */
package com.bellerel.dto;

import com.bellerel.dto.operation.OperationWorkstationDto;

import java.util.List;

import javax.validation.constraints.NotNull;

public class RequestOperationCreateDto {

    private String operationNo;
    private Double totalSkillValue;

    /**
     * NotNull rejects only a null name, so an empty or blank string still passes this constraint.
     */
    @NotNull
    private String operationName;
    private Long singleDuration;
    private Long singleSetupDuration;
    private Integer organizationId;
    private Long maxSingleStandbyDuration;
    /**
     * operationTypeId is a primitive int, so a request that omits it yields 0 rather than null;
     * outsource likewise defaults to false.
     */
    private int operationTypeId;
    private String currency;
    private String description;
    private boolean outsource;
    private Integer plantId;
    private Integer factoryCalendarId;
    private Double operationCostRate;
    private Double setupCostRate;
    private Integer locationId;
    /**
     * Workstations can be given both as bare ids in workStationIdList and as
     * OperationWorkstationDto entries. The two lists are stored independently, and nothing here
     * keeps them in step.
     */
    private List<Integer> workStationIdList;
    private List<OperationWorkstationDto> operationWorkStationList;
    /**
     * transfer and postponeNextOperation are Boolean wrappers, so null is possible alongside true
     * and false.
     */
    private Boolean transfer;
    private Boolean postponeNextOperation;
    private String unit;
    /**
     * This field may be null, but the getter below turns null into 100.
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Integer> getWorkStationIdList() {
        return workStationIdList;
    }

    public void setWorkStationIdList(List<Integer> workStationIdList) {
        this.workStationIdList = workStationIdList;
    }

    public int getOperationTypeId() {
        return operationTypeId;
    }

    public void setOperationTypeId(int operationTypeId) {
        this.operationTypeId = operationTypeId;
    }


    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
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

    public Integer getFactoryCalendarId() {
        return factoryCalendarId;
    }

    public void setFactoryCalendarId(Integer factoryCalendarId) {
        this.factoryCalendarId = factoryCalendarId;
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

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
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

    public Integer getNeededEmployeePercentage() {
        // When the field is null, the getter writes 100 into it before returning, so reading has a
        // side effect: after one call on a fresh object the field holds 100 unless the setter
        // later puts null back. For example, an unset value gives 100, a set value of 50 gives 50,
        // and 0 is returned as 0, since only null is replaced.
        if (neededEmployeePercentage == null)
            this.neededEmployeePercentage = 100;
        return neededEmployeePercentage;
    }

    public void setNeededEmployeePercentage(Integer neededEmployeePercentage) {
        // A null passed here does not reach callers of the getter, which replaces it with 100 on
        // the next read.
        this.neededEmployeePercentage = neededEmployeePercentage;
    }
}
