/*
 * Carries one job order operation as posted to the REST API: material, equipment and auxiliary
 * lists, workstation and operation, reference numbers, timing values, quantities, planned and
 * actual dates, costs, plant and status. It implements Serializable and holds only plain fields
 * with getter and setter pairs. Only productionType is defaulted, to STANDARD, both on read and on
 * write. The other primitive fields read as 0 or false when not supplied, except
 * plannedCycleQuantity and neededPerson, which start at 1. toString joins every field in
 * declaration order.
 */
package com.bellerel.dto.integration.production;

import com.bellerel.dto.integration.common.IntegrationOperation;
import com.bellerel.dto.integration.common.IntegrationWorkStation;
import com.bellerel.dto.integration.common.material.RestApiRequestIntegrationOperationMaterial;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.JobOrderOperationStatusEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization of an instance fails with NotSerializableException if any referenced list,
 * workstation, operation or material object is not itself serializable.
 */
public class RestApiIntegrationJobOrderOrder implements Serializable {

	/**
	 * The element type is RestApiRequestIntegrationOperationMaterial, not the
	 * RequestIntegrationOperationMaterial used by RequestIntegrationJobOrderOperation. Because
	 * generic lists are invariant, a list cannot be assigned directly from one class to the other.
	 */
	private List<RestApiRequestIntegrationOperationMaterial> inputMaterials;
	private List<RestApiRequestIntegrationOperationMaterial> outputMaterials;
	private List<RestApiRequestIntegrationOperationMaterial> equipmentList;
	private List<RestApiRequestIntegrationOperationMaterial> auxList;

	/**
	 * Workstation and operation are nested objects with no default, so either may be null, and
	 * toString prints them through their own toString.
	 */
	private IntegrationWorkStation workStation;
	private String jobOrderOperationReferenceId;// gelen is emri operasyonunu takip etmek için sistemdeki is emri operasyonu referansi
	private String waitingForProdOrderRefNo; // girilen operasyon bekleyecek işin emri
	private CommonPriorityEnum priority;
	/**
	 * The timing fields are primitive longs, so any duration the request leaves out reads as 0 and
	 * cannot be told apart from a real zero.
	 */
	private long setupTime;// saniye
	private long singleCycleDuration;// saniye
	private long moveDuration;// saniye
	private long waitDuration;// saniye
	/**
	 * programmingDuration and plannedDuration carry no unit note, unlike the four fields above,
	 * and nothing in this class converts between them.
	 */
	private long programmingDuration;
	private long plannedDuration;
	private long plannedSingleDuration;// burası standard
	/**
	 * Starts at 1, the only long here with a non-zero default. setPlannedCycleQuantity accepts any
	 * value, including 0 or negatives.
	 */
	private long plannedCycleQuantity = 1;// burası standard
	private long remainCycleQuantity;// burası değişebilir
	private long remainProdOrderQuantity;
	/**
	 * A boxed Integer, so unlike the neighbouring longs an absent frequency stays null and must be
	 * checked before unboxing to avoid a NullPointerException.
	 */
	private Integer processControlFrequency;// kaliteden gelen bilgi
	/**
	 * A double, so fractional repeat counts are accepted, and it reads 0.0 when unset.
	 */
	private double operationRepeat;// kaç kere operasyonu yapacagı bilgisi tekrarı
	private long maxStandByDuration;
	/**
	 * orderNo and batchCode are plain strings with no format check and may be null.
	 */
	private String orderNo;
	private String batchCode;
	/**
	 * Held as a primitive long, not a Date like the date fields below, so it reads 0 when not sent
	 * and this class does not convert it.
	 */
	private long incomingRequestDate;
	private Date plannedStartDate;
	private Date plannedFinishDate;
	private Date actualStartDate;
	private String operationOrderReferenceNo;// yeni üretim emrinde tanımlayıcı
	/**
	 * Primitive boolean, false unless set.
	 */
	private boolean manualPlan;
	/**
	 * jobOrderErpStatus and, below, scheduleDirection are free strings rather than enums, so no
	 * value is checked here.
	 */
	private String jobOrderErpStatus;
	private IntegrationOperation operation;
	private String operationTaskCode;
	private String scheduleDirection;
	/**
	 * Boxed costs keep an absent value as null, distinct from a real 0.0 cost.
	 */
	private Double fixedCost;
	private Double variableCost;
	private Double laborCost;
	private String currency;
	/**
	 * An int plant id, so it reads 0 when not supplied.
	 */
	private int plantId;
	/**
	 * Starts at 1 and is an Integer here, whereas RequestIntegrationJobOrderOperation keeps
	 * neededPerson as a Double with no default. setNeededPerson accepts null.
	 */
	private Integer neededPerson = 1;
	private ProductionTypeEnum productionType;
	/**
	 * No default, so getStatus can return null.
	 */
	private JobOrderOperationStatusEnum status;

	/**
	 * Stores STANDARD into the field on first read when it is null, so this getter never returns
	 * null.
	 */
	public ProductionTypeEnum getProductionType() {
		if (productionType == null)
			productionType = ProductionTypeEnum.STANDARD;
		return productionType;
	}

	/**
	 * A null argument is replaced with STANDARD before it is stored, so this setter cannot clear
	 * the field back to null.
	 */
	public void setProductionType(ProductionTypeEnum productionType) {
		if (productionType == null)
			productionType = ProductionTypeEnum.STANDARD;
		this.productionType = productionType;
	}

	public List<RestApiRequestIntegrationOperationMaterial> getInputMaterials() {
		return inputMaterials;
	}

	public void setInputMaterials(List<RestApiRequestIntegrationOperationMaterial> inputMaterials) {
		this.inputMaterials = inputMaterials;
	}

	public List<RestApiRequestIntegrationOperationMaterial> getOutputMaterials() {
		return outputMaterials;
	}

	public void setOutputMaterials(List<RestApiRequestIntegrationOperationMaterial> outputMaterials) {
		this.outputMaterials = outputMaterials;
	}

	public List<RestApiRequestIntegrationOperationMaterial> getEquipmentList() {
		return equipmentList;
	}

	public void setEquipmentList(List<RestApiRequestIntegrationOperationMaterial> equipmentList) {
		this.equipmentList = equipmentList;
	}

	public List<RestApiRequestIntegrationOperationMaterial> getAuxList() {
		return auxList;
	}

	public void setAuxList(List<RestApiRequestIntegrationOperationMaterial> auxList) {
		this.auxList = auxList;
	}

	public IntegrationWorkStation getWorkStation() {
		return workStation;
	}

	public void setWorkStation(IntegrationWorkStation workStation) {
		this.workStation = workStation;
	}

	public String getJobOrderOperationReferenceId() {
		return jobOrderOperationReferenceId;
	}

	public void setJobOrderOperationReferenceId(String jobOrderOperationReferenceId) {
		this.jobOrderOperationReferenceId = jobOrderOperationReferenceId;
	}

	public String getWaitingForProdOrderRefNo() {
		return waitingForProdOrderRefNo;
	}

	public void setWaitingForProdOrderRefNo(String waitingForProdOrderRefNo) {
		this.waitingForProdOrderRefNo = waitingForProdOrderRefNo;
	}

	public CommonPriorityEnum getPriority() {
		return priority;
	}

	public void setPriority(CommonPriorityEnum priority) {
		this.priority = priority;
	}

	public long getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(long setupTime) {
		this.setupTime = setupTime;
	}

	public long getSingleCycleDuration() {
		return singleCycleDuration;
	}

	public void setSingleCycleDuration(long singleCycleDuration) {
		this.singleCycleDuration = singleCycleDuration;
	}

	public long getMoveDuration() {
		return moveDuration;
	}

	public void setMoveDuration(long moveDuration) {
		this.moveDuration = moveDuration;
	}

	public long getWaitDuration() {
		return waitDuration;
	}

	public void setWaitDuration(long waitDuration) {
		this.waitDuration = waitDuration;
	}

	public long getProgrammingDuration() {
		return programmingDuration;
	}

	public void setProgrammingDuration(long programmingDuration) {
		this.programmingDuration = programmingDuration;
	}

	public long getPlannedDuration() {
		return plannedDuration;
	}

	public void setPlannedDuration(long plannedDuration) {
		this.plannedDuration = plannedDuration;
	}

	public long getPlannedSingleDuration() {
		return plannedSingleDuration;
	}

	public void setPlannedSingleDuration(long plannedSingleDuration) {
		this.plannedSingleDuration = plannedSingleDuration;
	}

	public long getPlannedCycleQuantity() {
		return plannedCycleQuantity;
	}

	public void setPlannedCycleQuantity(long plannedCycleQuantity) {
		this.plannedCycleQuantity = plannedCycleQuantity;
	}

	public long getRemainCycleQuantity() {
		return remainCycleQuantity;
	}

	public void setRemainCycleQuantity(long remainCycleQuantity) {
		this.remainCycleQuantity = remainCycleQuantity;
	}

	public long getRemainProdOrderQuantity() {
		return remainProdOrderQuantity;
	}

	public void setRemainProdOrderQuantity(long remainProdOrderQuantity) {
		this.remainProdOrderQuantity = remainProdOrderQuantity;
	}

	public Integer getProcessControlFrequency() {
		return processControlFrequency;
	}

	public void setProcessControlFrequency(Integer processControlFrequency) {
		this.processControlFrequency = processControlFrequency;
	}

	public double getOperationRepeat() {
		return operationRepeat;
	}

	public void setOperationRepeat(double operationRepeat) {
		this.operationRepeat = operationRepeat;
	}

	public long getMaxStandByDuration() {
		return maxStandByDuration;
	}

	public void setMaxStandByDuration(long maxStandByDuration) {
		this.maxStandByDuration = maxStandByDuration;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getBatchCode() {
		return batchCode;
	}

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public long getIncomingRequestDate() {
		return incomingRequestDate;
	}

	public void setIncomingRequestDate(long incomingRequestDate) {
		this.incomingRequestDate = incomingRequestDate;
	}

	public Date getPlannedStartDate() {
		return plannedStartDate;
	}

	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	public Date getPlannedFinishDate() {
		return plannedFinishDate;
	}

	public void setPlannedFinishDate(Date plannedFinishDate) {
		this.plannedFinishDate = plannedFinishDate;
	}

	public Date getActualStartDate() {
		return actualStartDate;
	}

	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	public String getOperationOrderReferenceNo() {
		return operationOrderReferenceNo;
	}

	public void setOperationOrderReferenceNo(String operationOrderReferenceNo) {
		this.operationOrderReferenceNo = operationOrderReferenceNo;
	}

	public boolean isManualPlan() {
		return manualPlan;
	}

	public void setManualPlan(boolean manualPlan) {
		this.manualPlan = manualPlan;
	}

	public String getJobOrderErpStatus() {
		return jobOrderErpStatus;
	}

	public void setJobOrderErpStatus(String jobOrderErpStatus) {
		this.jobOrderErpStatus = jobOrderErpStatus;
	}

	public IntegrationOperation getOperation() {
		return operation;
	}

	public void setOperation(IntegrationOperation operation) {
		this.operation = operation;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public String getScheduleDirection() {
		return scheduleDirection;
	}

	public void setScheduleDirection(String scheduleDirection) {
		this.scheduleDirection = scheduleDirection;
	}

	public Double getFixedCost() {
		return fixedCost;
	}

	public void setFixedCost(Double fixedCost) {
		this.fixedCost = fixedCost;
	}

	public Double getVariableCost() {
		return variableCost;
	}

	public void setVariableCost(Double variableCost) {
		this.variableCost = variableCost;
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

	public int getPlantId() {
		return plantId;
	}

	public void setPlantId(int plantId) {
		this.plantId = plantId;
	}

	public Integer getNeededPerson() {
		return neededPerson;
	}

	public void setNeededPerson(Integer neededPerson) {
		this.neededPerson = neededPerson;
	}

	public JobOrderOperationStatusEnum getStatus() {
		return status;
	}

	public void setStatus(JobOrderOperationStatusEnum status) {
		this.status = status;
	}

	/**
	 * Labels its output RestApiIntegrationProductionOrder rather than the class name, so search
	 * logs for that text. productionType prints as null when neither the getter nor the setter has
	 * run yet.
	 */
	@Override
	public String toString() {
		return "RestApiIntegrationProductionOrder [inputMaterials=" + inputMaterials + ", outputMaterials="
				+ outputMaterials + ", equipmentList=" + equipmentList + ", auxList=" + auxList + ", workStation="
				+ workStation + ", jobOrderOperationReferenceId=" + jobOrderOperationReferenceId
				+ ", waitingForProdOrderRefNo=" + waitingForProdOrderRefNo + ", priority=" + priority + ", setupTime="
				+ setupTime + ", singleCycleDuration=" + singleCycleDuration + ", moveDuration=" + moveDuration
				+ ", waitDuration=" + waitDuration + ", programmingDuration=" + programmingDuration
				+ ", plannedDuration=" + plannedDuration + ", plannedSingleDuration=" + plannedSingleDuration
				+ ", plannedCycleQuantity=" + plannedCycleQuantity + ", remainCycleQuantity=" + remainCycleQuantity
				+ ", remainProdOrderQuantity=" + remainProdOrderQuantity + ", processControlFrequency="
				+ processControlFrequency + ", operationRepeat=" + operationRepeat + ", maxStandByDuration="
				+ maxStandByDuration + ", orderNo=" + orderNo + ", batchCode=" + batchCode + ", incomingRequestDate="
				+ incomingRequestDate + ", plannedStartDate=" + plannedStartDate + ", plannedFinishDate="
				+ plannedFinishDate + ", actualStartDate=" + actualStartDate + ", operationOrderReferenceNo="
				+ operationOrderReferenceNo + ", manualPlan=" + manualPlan + ", jobOrderErpStatus=" + jobOrderErpStatus
				+ ", operation=" + operation + ", operationTaskCode=" + operationTaskCode + ", scheduleDirection="
				+ scheduleDirection + ", fixedCost=" + fixedCost + ", variableCost=" + variableCost + ", laborCost="
				+ laborCost + ", currency=" + currency + ", plantId=" + plantId + ", neededPerson=" + neededPerson
				+ ", productionType=" + productionType + ", status=" + status + "]";
	}

}
