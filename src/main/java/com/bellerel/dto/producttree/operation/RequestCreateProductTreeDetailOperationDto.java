/*
 * Request payload for creating one operation of a product tree detail, with order, task code,
 * workstation and stock ids, staffing, repeat count, durations, costs, feed direction, and nested
 * program, component and input variable lists. Most accessors pass fields through unchanged.
 * neededPerson starts at 1, and the getters for singleSetupDuration, maxSingleStandbyDuration and
 * operationRepeat replace null with 0, 60000 and 1 and store that value back. Because those
 * defaults are written on first read, a field stays null until its getter runs, so code that reads
 * fields directly can see null where getter callers see the default.
 */
package com.bellerel.dto.producttree.operation;

import com.bellerel.dto.producttree.component.RequestCreateProductTreeDetailComponentDto;
import com.bellerel.dto.producttree.operation.variables.RequestCreateProductTreeOperationInputVariableDto;
import com.bellerel.dto.producttree.workstation.program.RequestCreateProductTreeDetailWorkstationProgramDto;
import com.bellerel.enums.JobOrderOperationFeedDirectionEnum;

import java.io.Serializable;
import java.util.List;

public class RequestCreateProductTreeDetailOperationDto implements Serializable {

    /**
     * Every id in this class is a boxed Integer and arrives as null when not supplied.
     */
    private Integer productTreeDetailOperationId;

    private Double quantity;

    private String description;

    private String operationTaskCode;

    /**
     * The order is held as given; no uniqueness or sequence among sibling operations is checked
     * here.
     */
    private Integer operationOrder;

    /**
     * This field is set to 1 when the object is built, but the setter accepts null and the getter
     * has no fallback, so setNeededPerson(null) makes getNeededPerson() return null rather than 1.
     */
    private Integer neededPerson = 1;

    private Integer productTreeDetailId;

    private List<RequestCreateProductTreeDetailWorkstationProgramDto> productTreeDetailWorkstationProgramList;

    private List<RequestCreateProductTreeDetailComponentDto> componentList;

    private Integer operationId;

    /**
     * This field is spelled workStationId, so its bean property name differs from the
     * workstationId used by the product tree request DTOs, and mapping code has to match this
     * spelling.
     */
    private Integer workStationId;

    private Integer defaultStockId;

    /**
     * This is a nullable Double, as is plannedCycleQuantity below, with no default or range check.
     */
    private Double processControlFrequency;

    private Double plannedCycleQuantity;

    //Ek süreler
    private Long moveTime;
    private Long waitTime;

    /**
     * Like moveTime and waitTime, this field has no default, so its getter returns null when it is
     * unset; this class does not fix the unit of these Longs.
     */
    private Long waitDurationAfter;

    /**
     * The four cost fields and currency are independent nullable values; nothing here adds them up
     * or checks the currency.
     */
    private Double variableCost;

    private Double setupVariableCost;

    private Double fixedCost;

    private Double laborCost;

    private String currency;

    /**
     * This field is boxed, so it may be null as well as true or false, and its getter is getParent
     * rather than isParent.
     */
    private Boolean parent;

    private Long singleDuration;

    private Long singleSetupDuration;

    /**
     * This value is stored as set and is not computed from singleDuration and singleSetupDuration
     * here, so callers that change either one must update it themselves.
     */
    private Long singleTotalDuration;

    private Long maxSingleStandbyDuration;

    // Operasyonun otomatik tekrar etmesi için gereken kez. Default 1.
    private Double operationRepeat;

    /**
     * This field is primitive, so an unset value reads as false.
     */
    private boolean fixedWorkstation;

    /**
     * This field is nullable with no default, as are toolSetupDuration and cleaningDuration on the
     * next lines.
     */
    private Integer delayQuantity;
    private Long toolSetupDuration;
    private Long cleaningDuration;

    private JobOrderOperationFeedDirectionEnum feedDirection;

    /**
     * As with the other two lists, the caller's list instance is kept and returned, and null is
     * not turned into an empty list.
     */
    private List<RequestCreateProductTreeOperationInputVariableDto> inputVariableList;

    public Integer getProductTreeDetailOperationId() {
        return productTreeDetailOperationId;
    }

    public void setProductTreeDetailOperationId(Integer productTreeDetailOperationId) {
        this.productTreeDetailOperationId = productTreeDetailOperationId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getOperationOrder() {
        return operationOrder;
    }

    public void setOperationOrder(Integer operationOrder) {
        this.operationOrder = operationOrder;
    }

    public Integer getProductTreeDetailId() {
        return productTreeDetailId;
    }

    public void setProductTreeDetailId(Integer productTreeDetailId) {
        this.productTreeDetailId = productTreeDetailId;
    }

    public List<RequestCreateProductTreeDetailWorkstationProgramDto> getProductTreeDetailWorkstationProgramList() {
        return productTreeDetailWorkstationProgramList;
    }

    public void setProductTreeDetailWorkstationProgramList(List<RequestCreateProductTreeDetailWorkstationProgramDto> productTreeDetailWorkstationProgramList) {
        this.productTreeDetailWorkstationProgramList = productTreeDetailWorkstationProgramList;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public Integer getDefaultStockId() {
        return defaultStockId;
    }

    public void setDefaultStockId(Integer defaultStockId) {
        this.defaultStockId = defaultStockId;
    }

    public Double getProcessControlFrequency() {
        return processControlFrequency;
    }

    public void setProcessControlFrequency(Double processControlFrequency) {
        this.processControlFrequency = processControlFrequency;
    }

    public Double getPlannedCycleQuantity() {
        return plannedCycleQuantity;
    }

    public void setPlannedCycleQuantity(Double plannedCycleQuantity) {
        this.plannedCycleQuantity = plannedCycleQuantity;
    }

    public Boolean getParent() {
        return parent;
    }

    public void setParent(Boolean parent) {
        this.parent = parent;
    }

    public Long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(Long singleDuration) {
        this.singleDuration = singleDuration;
    }

    public Long getSingleSetupDuration() {
        // The null check runs on every call, so after setSingleSetupDuration(null) the next get
        // returns 0 and leaves 0 in the field. Example: a request that never sets this value
        // reports 0 for setup duration, and once this getter has run, a direct field read also
        // sees 0.
        if (singleSetupDuration == null) {
            singleSetupDuration=0L;
        }
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(Long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public Long getSingleTotalDuration() {
        return singleTotalDuration;
    }

    public void setSingleTotalDuration(Long singleTotalDuration) {
        this.singleTotalDuration = singleTotalDuration;
    }

    public Long getMaxSingleStandbyDuration() {
        // This getter falls back to 60000 when the field is null and keeps that value, so the
        // default sticks after the first read. A value set explicitly, including 0, is returned as
        // is.
        if (maxSingleStandbyDuration == null) {
            maxSingleStandbyDuration = 60000L;
        }
        return maxSingleStandbyDuration;
    }

    public void setMaxSingleStandbyDuration(Long maxSingleStandbyDuration) {
        this.maxSingleStandbyDuration = maxSingleStandbyDuration;
    }

    public Double getOperationRepeat() {
        // A null field becomes 1.0 and is stored. A caller that sets 0 or a negative count gets it
        // back unchanged, since only null is replaced.
        if (operationRepeat == null)
            operationRepeat = 1D;
        return operationRepeat;
    }

    public void setOperationRepeat(Double operationRepeat) {
        this.operationRepeat = operationRepeat;
    }

    public List<RequestCreateProductTreeDetailComponentDto> getComponentList() {
        return componentList;
    }

    public void setComponentList(List<RequestCreateProductTreeDetailComponentDto> componentList) {
        this.componentList = componentList;
    }

    public Double getVariableCost() {
        return variableCost;
    }

    public void setVariableCost(Double variableCost) {
        this.variableCost = variableCost;
    }

    public Double getSetupVariableCost() {
        return setupVariableCost;
    }

    public void setSetupVariableCost(Double setupVariableCost) {
        this.setupVariableCost = setupVariableCost;
    }

    public Double getFixedCost() {
        return fixedCost;
    }

    public void setFixedCost(Double fixedCost) {
        this.fixedCost = fixedCost;
    }

    public Double getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(Double laborCost) {
        this.laborCost = laborCost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getNeededPerson() {
        return neededPerson;
    }

    public void setNeededPerson(Integer neededPerson) {
        this.neededPerson = neededPerson;
    }

    public boolean isFixedWorkstation() {
        return fixedWorkstation;
    }

    public void setFixedWorkstation(boolean fixedWorkstation) {
        this.fixedWorkstation = fixedWorkstation;
    }

    public String getOperationTaskCode() {
        return operationTaskCode;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }

    public Integer getDelayQuantity() {
        return delayQuantity;
    }

    public void setDelayQuantity(Integer delayQuantity) {
        this.delayQuantity = delayQuantity;
    }

    public Long getMoveTime() {
        return moveTime;
    }

    public void setMoveTime(Long moveTime) {
        this.moveTime = moveTime;
    }

    public Long getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(Long waitTime) {
        this.waitTime = waitTime;
    }

    public Long getWaitDurationAfter() {
        return waitDurationAfter;
    }

    public void setWaitDurationAfter(Long waitDurationAfter) {
        this.waitDurationAfter = waitDurationAfter;
    }

    public Long getToolSetupDuration() {
        return toolSetupDuration;
    }

    public void setToolSetupDuration(Long toolSetupDuration) {
        this.toolSetupDuration = toolSetupDuration;
    }

    public Long getCleaningDuration() {
        return cleaningDuration;
    }

    public void setCleaningDuration(Long cleaningDuration) {
        this.cleaningDuration = cleaningDuration;
    }

    public JobOrderOperationFeedDirectionEnum getFeedDirection() {
        return feedDirection;
    }

    public void setFeedDirection(JobOrderOperationFeedDirectionEnum feedDirection) {
        this.feedDirection = feedDirection;
    }

    public List<RequestCreateProductTreeOperationInputVariableDto> getInputVariableList() {
        return inputVariableList;
    }

    public void setInputVariableList(List<RequestCreateProductTreeOperationInputVariableDto> inputVariableList) {
        this.inputVariableList = inputVariableList;
    }
}
