/*
 * Carries the master data of one operation: its number and name, timing values, cost rates, skill
 * total, type, plant, flags and unit settings. It is passed around as a mutable bean. Most
 * accessors just read or write a field, but two getters fill in a default when the field is null
 * and store it, so reading them changes the object. Unlike the report rows, it does not implement
 * Serializable.
 */
package com.bellerel.dto;

import com.bellerel.dto.plant.PlantDto;

public class OperationDto {
    /**
     * The primitive id defaults to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int operationId;
    private String operationNo;
    /**
     * Durations are boxed Long and may be null; their unit is whatever the producer uses.
     */
    private Long singleDuration;
    private Long singleSetupDuration;
    private Integer organizationId;
    private Long maxSingleStandbyDuration;


    private String operationName;
    /**
     * Cost rates are boxed Double and may be null; the currency they are in is held separately
     * below.
     */
    private Double operationCostRate;
    private Double setupCostRate;

    private String description;
    private Double totalSkillValue;
    private OperationTypeDto operationType;
    private PlantDto plant;
    /**
     * outsource is a primitive defaulting to false, while transfer and postponeNextOperation are
     * boxed and can be null.
     */
    private boolean outsource;
    private Boolean transfer;
    private Boolean postponeNextOperation;
    private String currency;
    private String unit;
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

    /**
     * Replaces a null transfer with false and writes it back, so this getter never returns null;
     * for example, after setTransfer(null) the next call returns false and the field itself is now
     * false.
     */
    public Boolean getTransfer() {
        if (this.transfer == null)
            this.transfer = false;
        return transfer;
    }

    public void setTransfer(Boolean transfer) {
        this.transfer = transfer;
    }

    /**
     * Unlike getTransfer, this returns null when unset, so a caller that unboxes it to boolean
     * gets a NullPointerException.
     */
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
     * Treats a null percentage as 100 and stores it, so a fresh object returns 100 and keeps 100
     * afterwards; an explicit 0 or 50 is returned unchanged, and nothing limits the range.
     */
    public Integer getNeededEmployeePercentage() {
        if (this.neededEmployeePercentage == null)
            this.neededEmployeePercentage = 100;
        return neededEmployeePercentage;
    }

    public void setNeededEmployeePercentage(Integer neededEmployeePercentage) {
        this.neededEmployeePercentage = neededEmployeePercentage;
    }
}
