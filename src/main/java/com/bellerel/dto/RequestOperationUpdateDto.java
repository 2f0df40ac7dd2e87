/*
 * Holds the input for updating an existing operation, identified by operationId, with the same
 * editable fields as the create request. Each field is stored and returned as given. The one piece
 * of logic is the getter for neededEmployeePercentage, which fills in 100 when the value is null.
 * No field carries a validation annotation, so this class does not reject a null operation name.
 */
package com.bellerel.dto;

import com.bellerel.dto.operation.OperationWorkstationDto;

import java.util.List;

public class RequestOperationUpdateDto {

    /**
     * operationId is a primitive int, so an update that omits it carries 0 rather than null, and
     * nothing here checks that it is positive.
     */
    private int operationId;
    private String operationNo;
    private String operationName;
    /**
     * Here operationTypeId is a nullable Integer, unlike the primitive int in
     * RequestOperationCreateDto. An update can therefore carry null for the type, whereas a create
     * request always holds a number, which is 0 when omitted.
     */
    private Integer operationTypeId;
    private Double totalSkillValue;
    private Integer plantId;
    /**
     * outsource stays a primitive boolean and reads false when omitted, so an omitted value and an
     * explicit false look the same. By contrast, transfer and postponeNextOperation keep null
     * apart from false.
     */
    private boolean outsource;
    private Integer factoryCalendarId;
    private Double operationCostRate;
    private Double setupCostRate;
    private List<Integer> workStationIdList;
    private Long singleDuration;
    private Integer organizationId;
    private Long singleSetupDuration;
    private String currency;
    private Long maxSingleStandbyDuration;


    /**
     * As with creation, workstations may arrive as plain ids in workStationIdList or as
     * OperationWorkstationDto entries. The two lists are held separately with no cross-check.
     */
    private List<OperationWorkstationDto> operationWorkStationList;
    private String description;
    private Boolean transfer;
    private Boolean postponeNextOperation;
    private Integer locationId;
    private String unit;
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

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getOperationTypeId() {
        return operationTypeId;
    }

    public void setOperationTypeId(Integer operationTypeId) {
        this.operationTypeId = operationTypeId;
    }

    public List<Integer> getWorkStationIdList() {
        return workStationIdList;
    }

    public void setWorkStationIdList(List<Integer> workStationIdList) {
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
        // A null value is replaced with 100 and stored back into the field, so after the first
        // read the object holds 100; 0 or any other number is returned unchanged. For example,
        // setNeededEmployeePercentage(null) followed by getNeededEmployeePercentage() returns 100,
        // and a second call finds the field already set.
        if (neededEmployeePercentage == null)
            this.neededEmployeePercentage = 100;
        return neededEmployeePercentage;
    }

    public void setNeededEmployeePercentage(Integer neededEmployeePercentage) {
        // A null passed here is kept only until the next read through the getter.
        this.neededEmployeePercentage = neededEmployeePercentage;
    }
}
