/*
 * Carries one job-order operation's scheduling, production-order, material, equipment, quantity,
 * reservation and shift values as private fields, each exposed through a plain getter and setter
 * that neither validate, convert nor derive anything. Setters keep the argument as given and
 * getters return that same reference, so Date, Set and List values stay shared between this object
 * and any caller that passed or read them. No field has an initializer: primitive fields read 0 or
 * false until set, while wrapper, String, Date and collection fields read null. The accessors are
 * independent of one another, so they may be called in any order.
 */
package com.bellerel.dto;

import com.bellerel.dto.employee.assingment.ResponseEmployeeAssignmentDto;
import com.bellerel.dto.reservation.ResponseReservationDetailDto;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Declares no constructor, so instances come from the implicit no-argument constructor and receive
 * every value through setters afterwards.
 */
public class JobOrderForWorkCenterDto {
    /**
     * Integer rather than int, so an unset id reads null; unboxing it, as in int id =
     * dto.getResourceId(), throws NullPointerException until a value has been set.
     */
    private Integer resourceId;
    private Integer jobOrderId;
    private String name;
    /**
     * The schedule dates are independent fields; no setter checks that startDate precedes
     * setupFinishDate or endDate, so any ordering between them must be kept by the caller.
     */
    private Date startDate;
    private Date endDate;
    private Date setupFinishDate;
    private Date erpStartDate;
    private Date erpEndDate;
    private String status;
    private Integer prodOrderId;
    private String orderNo;
    /**
     * Primitive long, so a duration that was never assigned reads 0 and cannot be told apart from
     * an explicit zero.
     */
    private long totalDuration;
    /**
     * Primitive boolean with an is-prefixed getter, which JavaBeans introspection and Jackson both
     * expose as the property named divided.
     */
    private boolean divided;
    /**
     * Stored as int, so values above Integer.MAX_VALUE cannot be held; nothing here relates it to
     * singleDuration or totalDuration, which are set separately.
     */
    private int individualCapacity;
    private long singleDuration;
    private String operationName;
    /**
     * Double wrapper, so null means no value was supplied, and unboxing it into a double before a
     * null check throws NullPointerException.
     */
    private Double totalSkillValue;
    private Integer jobOrderOperationId;
    private String jobOrderOperationStatus;
    private Integer jobOrderOperationOrder;
    private boolean parentOperation;
    private String prodOrderReferenceId;
    private Date prodOrderScheduledStartDate;
    private Date prodOrderScheduledFinishDate;
    private Integer nextJobOrderOperationId;
    private String materialNo;
    private String materialGroup;
    private Date prodOrderStartDate;
    private Date prodOrderFinishDate;
    private Date prodOrderErpFinishDate;
    /**
     * plannedQuantity, msfPlannedQuantity and producedQuantity are primitive doubles that default
     * to 0.0, while erpRemainingQuantity is a nullable Double, so arithmetic mixing them needs a
     * null check on that one only.
     */
    private double plannedQuantity;
    private double msfPlannedQuantity;
    private long msfPlannedDuration;
    private String equipmentName;
    private String equipmentNo;
    private Double neededPerson;
    /**
     * Typed as a Set, so under the Set contract each workstation id is held at most once; the
     * setter keeps the caller's instance and the getter returns it, so additions made on either
     * side show up on both.
     */
    private Set<Integer> alternativeWorkStationList;
    private boolean manualPlanned;
    private String operationTaskCode;
    private double producedQuantity;
    private Double erpRemainingQuantity;
    private String prodOrderMaterialNo;
    private String prodOrderType;
    private String prodOrderPriority;
    private String workstationName;
    private Double minSchReadyReservationPercentage;
    private String jobOrderOperationPriority;
    private String jobOrderOperationMsfPriority;
    /**
     * Boolean wrapper with three states, null, true and false; because it is not primitive its
     * getter uses the get prefix, which JavaBeans requires for non-primitive types.
     */
    private Boolean erpPushedSuccessfully;
    /**
     * Both changeover values are nullable Long, unlike the primitive singleSetupDuration, so here
     * null and 0 are distinct states.
     */
    private Long machineChangeOver;
    private Long toolChangeOver;
    private boolean dynamicSetupDuration;
    private long singleSetupDuration;
    /**
     * Both lists stay null until their setter is called, so code iterating them has to handle null
     * as well as an empty list.
     */
    private List<ResponseReservationDetailDto> stockReservationList;
    private List<ResponseEmployeeAssignmentDto> employeeAssignmentList;
    /**
     * These final production-order dates are separate from prodOrderStartDate, prodOrderFinishDate
     * and prodOrderErpFinishDate; setting one group never updates the other.
     */
    private Date finalProdOrderStartDate;
    private Date finalProdOrderFinishDate;
    private Date finalProdOrderErpFinishDate;
    private Integer shiftId;
    private String shiftName;

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored Date itself, not a copy; since java.util.Date is mutable, calling setTime
     * on the result changes this object's start date too.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date object are
     * visible through getStartDate.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getSetupFinishDate() {
        return setupFinishDate;
    }

    public void setSetupFinishDate(Date setupFinishDate) {
        this.setupFinishDate = setupFinishDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public boolean isDivided() {
        return divided;
    }

    public void setDivided(boolean divided) {
        this.divided = divided;
    }

    public int getIndividualCapacity() {
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    public long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(long singleDuration) {
        this.singleDuration = singleDuration;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public String getJobOrderOperationStatus() {
        return jobOrderOperationStatus;
    }

    public void setJobOrderOperationStatus(String jobOrderOperationStatus) {
        this.jobOrderOperationStatus = jobOrderOperationStatus;
    }

    public Integer getJobOrderOperationOrder() {
        return jobOrderOperationOrder;
    }

    public void setJobOrderOperationOrder(Integer jobOrderOperationOrder) {
        this.jobOrderOperationOrder = jobOrderOperationOrder;
    }

    public boolean isParentOperation() {
        return parentOperation;
    }

    public void setParentOperation(boolean parentOperation) {
        this.parentOperation = parentOperation;
    }

    public String getProdOrderReferenceId() {
        return prodOrderReferenceId;
    }

    public void setProdOrderReferenceId(String prodOrderReferenceId) {
        this.prodOrderReferenceId = prodOrderReferenceId;
    }

    public Date getProdOrderScheduledStartDate() {
        return prodOrderScheduledStartDate;
    }

    public void setProdOrderScheduledStartDate(Date prodOrderScheduledStartDate) {
        this.prodOrderScheduledStartDate = prodOrderScheduledStartDate;
    }

    public Date getProdOrderScheduledFinishDate() {
        return prodOrderScheduledFinishDate;
    }

    public void setProdOrderScheduledFinishDate(Date prodOrderScheduledFinishDate) {
        this.prodOrderScheduledFinishDate = prodOrderScheduledFinishDate;
    }

    public Double getTotalSkillValue() {
        return totalSkillValue;
    }

    public void setTotalSkillValue(Double totalSkillValue) {
        this.totalSkillValue = totalSkillValue;
    }

    public Integer getNextJobOrderOperationId() {
        return nextJobOrderOperationId;
    }

    public void setNextJobOrderOperationId(Integer nextJobOrderOperationId) {
        this.nextJobOrderOperationId = nextJobOrderOperationId;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public Date getErpStartDate() {
        return erpStartDate;
    }

    public void setErpStartDate(Date erpStartDate) {
        this.erpStartDate = erpStartDate;
    }

    public Date getErpEndDate() {
        return erpEndDate;
    }

    public void setErpEndDate(Date erpEndDate) {
        this.erpEndDate = erpEndDate;
    }

    public Date getProdOrderStartDate() {
        return prodOrderStartDate;
    }

    public void setProdOrderStartDate(Date prodOrderStartDate) {
        this.prodOrderStartDate = prodOrderStartDate;
    }

    public Date getProdOrderFinishDate() {
        return prodOrderFinishDate;
    }

    public void setProdOrderFinishDate(Date prodOrderFinishDate) {
        this.prodOrderFinishDate = prodOrderFinishDate;
    }

    public Date getProdOrderErpFinishDate() {
        return prodOrderErpFinishDate;
    }

    public void setProdOrderErpFinishDate(Date prodOrderErpFinishDate) {
        this.prodOrderErpFinishDate = prodOrderErpFinishDate;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getMsfPlannedQuantity() {
        return msfPlannedQuantity;
    }

    public void setMsfPlannedQuantity(double msfPlannedQuantity) {
        this.msfPlannedQuantity = msfPlannedQuantity;
    }

    public long getMsfPlannedDuration() {
        return msfPlannedDuration;
    }

    public void setMsfPlannedDuration(long msfPlannedDuration) {
        this.msfPlannedDuration = msfPlannedDuration;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public Double getNeededPerson() {
        return neededPerson;
    }

    public void setNeededPerson(Double neededPerson) {
        this.neededPerson = neededPerson;
    }

    /**
     * Returns the live set, or null if it was never set; adding an id to the result changes both
     * the set held here and the instance originally passed to the setter.
     */
    public Set<Integer> getAlternativeWorkStationList() {
        return alternativeWorkStationList;
    }

    public void setAlternativeWorkStationList(Set<Integer> alternativeWorkStationList) {
        this.alternativeWorkStationList = alternativeWorkStationList;
    }

    public boolean isManualPlanned() {
        return manualPlanned;
    }

    public void setManualPlanned(boolean manualPlanned) {
        this.manualPlanned = manualPlanned;
    }

    public String getOperationTaskCode() {
        return operationTaskCode;
    }

    public void setOperationTaskCode(String operationTaskCode) {
        this.operationTaskCode = operationTaskCode;
    }

    public double getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(double producedQuantity) {
        this.producedQuantity = producedQuantity;
    }

    /**
     * Returns null when no value was supplied, whereas getProducedQuantity returns 0.0 in the same
     * situation.
     */
    public Double getErpRemainingQuantity() {
        return erpRemainingQuantity;
    }

    public void setErpRemainingQuantity(Double erpRemainingQuantity) {
        this.erpRemainingQuantity = erpRemainingQuantity;
    }

    public String getProdOrderMaterialNo() {
        return prodOrderMaterialNo;
    }

    public void setProdOrderMaterialNo(String prodOrderMaterialNo) {
        this.prodOrderMaterialNo = prodOrderMaterialNo;
    }

    public String getProdOrderType() {
        return prodOrderType;
    }

    public void setProdOrderType(String prodOrderType) {
        this.prodOrderType = prodOrderType;
    }

    public String getProdOrderPriority() {
        return prodOrderPriority;
    }

    public void setProdOrderPriority(String prodOrderPriority) {
        this.prodOrderPriority = prodOrderPriority;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    /**
     * Accepts any Double, including null, negative numbers or values above 100; no percentage
     * range is enforced.
     */
    public Double getMinSchReadyReservationPercentage() {
        return minSchReadyReservationPercentage;
    }

    public void setMinSchReadyReservationPercentage(Double minSchReadyReservationPercentage) {
        this.minSchReadyReservationPercentage = minSchReadyReservationPercentage;
    }

    public String getJobOrderOperationPriority() {
        return jobOrderOperationPriority;
    }

    public void setJobOrderOperationPriority(String jobOrderOperationPriority) {
        this.jobOrderOperationPriority = jobOrderOperationPriority;
    }

    public String getJobOrderOperationMsfPriority() {
        return jobOrderOperationMsfPriority;
    }

    public void setJobOrderOperationMsfPriority(String jobOrderOperationMsfPriority) {
        this.jobOrderOperationMsfPriority = jobOrderOperationMsfPriority;
    }

    /**
     * Returns null when no result was recorded;
     * Boolean.TRUE.equals(dto.getErpPushedSuccessfully()) yields false for that case without
     * risking an unboxing NullPointerException.
     */
    public Boolean getErpPushedSuccessfully() {
        return erpPushedSuccessfully;
    }

    public void setErpPushedSuccessfully(Boolean erpPushedSuccessfully) {
        this.erpPushedSuccessfully = erpPushedSuccessfully;
    }

    /**
     * Returns the stored list directly, so adding or removing reservations through it alters this
     * object's contents.
     */
    public List<ResponseReservationDetailDto> getStockReservationList() {
        return stockReservationList;
    }

    public void setStockReservationList(List<ResponseReservationDetailDto> stockReservationList) {
        this.stockReservationList = stockReservationList;
    }

    public Long getMachineChangeOver() {
        return machineChangeOver;
    }

    public void setMachineChangeOver(Long machineChangeOver) {
        this.machineChangeOver = machineChangeOver;
    }

    public Long getToolChangeOver() {
        return toolChangeOver;
    }

    public void setToolChangeOver(Long toolChangeOver) {
        this.toolChangeOver = toolChangeOver;
    }

    public List<ResponseEmployeeAssignmentDto> getEmployeeAssignmentList() {
        return employeeAssignmentList;
    }

    public void setEmployeeAssignmentList(List<ResponseEmployeeAssignmentDto> employeeAssignmentList) {
        this.employeeAssignmentList = employeeAssignmentList;
    }

    public boolean isDynamicSetupDuration() {
        return dynamicSetupDuration;
    }

    public void setDynamicSetupDuration(boolean dynamicSetupDuration) {
        this.dynamicSetupDuration = dynamicSetupDuration;
    }

    /**
     * Primitive long stored independently of isDynamicSetupDuration; setting either one never
     * changes the other.
     */
    public long getSingleSetupDuration() {
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public Date getFinalProdOrderStartDate() {
        return finalProdOrderStartDate;
    }

    public void setFinalProdOrderStartDate(Date finalProdOrderStartDate) {
        this.finalProdOrderStartDate = finalProdOrderStartDate;
    }

    public Date getFinalProdOrderFinishDate() {
        return finalProdOrderFinishDate;
    }

    public void setFinalProdOrderFinishDate(Date finalProdOrderFinishDate) {
        this.finalProdOrderFinishDate = finalProdOrderFinishDate;
    }

    public Date getFinalProdOrderErpFinishDate() {
        return finalProdOrderErpFinishDate;
    }

    public void setFinalProdOrderErpFinishDate(Date finalProdOrderErpFinishDate) {
        this.finalProdOrderErpFinishDate = finalProdOrderErpFinishDate;
    }

    /**
     * shiftId is a nullable Integer and shiftName a separate String; setting one never fills in
     * the other, so a consistent pair depends on the caller setting both.
     */
    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }
}
