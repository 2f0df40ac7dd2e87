/*
 * Gathers a workstation's production context at one moment into one serializable record. It holds
 * the location (plant, workstation, work center), the machine and production state, the shift and
 * operator, the job order and operation, and lists of input variables, produced stock, component
 * batches and measured output values. It also holds cycle quantities and a creation time. Every
 * member is a plain field with a getter and setter, and no method computes or checks anything, so
 * values are read exactly as they were set.
 */
package com.bellerel.dto.aiData;

import com.bellerel.dto.JobOrderStockDataLight;
import com.bellerel.dto.equipment.document.RequestCreateEquipmentDocumentDtoLight;
import com.bellerel.dto.joborder.operation.variables.JobOrderOperationInputVariableDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDtoLight;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Snapshot of a workstation's production context (plant, workstation, shift, operator, job order,
 * materials and measured output values) collected for AI analysis.
 */
public class AIDataDto implements Serializable {

	/**
	 * Each location level comes as an id plus a number or name; the ids are boxed Integers and
	 * stay null when the source gives none.
	 */
	private Integer plantId;
	private String plantName;
	private Integer workStationId;
	private String workStationNo;
	private String workStationName;
	private Integer workCenterId;
	private String workCenterNo;
	private String workCenterName;
	/**
	 * Both states are free text rather than enums, so any string is accepted and no set of allowed
	 * values is enforced here.
	 */
	private String machineState;
	private String productionState;
	private Integer shiftId;
	private String shiftName;
	/**
	 * Shift start and finish are full Date values, and nothing checks that finish follows start or
	 * that createDate falls between them.
	 */
	private Date shiftStartTime;
	private Date shiftFinishTime;
	/**
	 * The operator is kept as an id, a number, and separate first and last names.
	 */
	private Integer employeeId;
	private String employeeNo;
	private String employeeFirstName;
	private String employeeLastName;
	private String jobOrderReferenceNo;
	private Integer jobOrderOperationId;
	private String operationName;
	private String operationTaskCode;
	/**
	 * jobOrderProductionState is a separate field from productionState above, and nothing here
	 * keeps the two consistent.
	 */
	private String jobOrderProductionState;
	private String operationNo;
	private String orderNo;
	/**
	 * Only this list starts as an empty ArrayList, so its getter returns a non-null list until the
	 * setter is given null; the three lists below start as null.
	 */
	private List<JobOrderOperationInputVariableDto> inputVariableList = new ArrayList<>();
	private List<JobOrderStockDataLight> produceList;
	private List<WorkStationComponentDtoLight> componentBatchList;
	private List<RequestCreateEquipmentDocumentDtoLight> outputValueList;
	/**
	 * Boxed Boolean with three states: true, false, and null when unset.
	 */
	private Boolean goodCount;
	/**
	 * Both cycle quantities are boxed and stay null unless set, and nothing here relates the
	 * changed quantity to the current one.
	 */
	private Double changedCycleQuantity;
	private Double currentCycleQuantity;
	/**
	 * The record's own timestamp, kept apart from the shift start and finish times.
	 */
	private Date createDate;

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public String getWorkStationNo() {
		return workStationNo;
	}

	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public String getWorkCenterNo() {
		return workCenterNo;
	}

	public void setWorkCenterNo(String workCenterNo) {
		this.workCenterNo = workCenterNo;
	}

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}

	public String getMachineState() {
		return machineState;
	}

	public void setMachineState(String machineState) {
		this.machineState = machineState;
	}

	public String getProductionState() {
		return productionState;
	}

	public void setProductionState(String productionState) {
		this.productionState = productionState;
	}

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

	public Date getShiftStartTime() {
		return shiftStartTime;
	}

	public void setShiftStartTime(Date shiftStartTime) {
		this.shiftStartTime = shiftStartTime;
	}

	public Date getShiftFinishTime() {
		return shiftFinishTime;
	}

	public void setShiftFinishTime(Date shiftFinishTime) {
		this.shiftFinishTime = shiftFinishTime;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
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

	public String getJobOrderReferenceNo() {
		return jobOrderReferenceNo;
	}

	public void setJobOrderReferenceNo(String jobOrderReferenceNo) {
		this.jobOrderReferenceNo = jobOrderReferenceNo;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public String getOperationTaskCode() {
		return operationTaskCode;
	}

	public void setOperationTaskCode(String operationTaskCode) {
		this.operationTaskCode = operationTaskCode;
	}

	public String getJobOrderProductionState() {
		return jobOrderProductionState;
	}

	public void setJobOrderProductionState(String jobOrderProductionState) {
		this.jobOrderProductionState = jobOrderProductionState;
	}

	public String getOperationNo() {
		return operationNo;
	}

	public void setOperationNo(String operationNo) {
		this.operationNo = operationNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Returns the stored list itself, so callers can add variables to it without calling the
	 * setter.
	 */
	public List<JobOrderOperationInputVariableDto> getInputVariableList() {
		return inputVariableList;
	}

	/**
	 * Replaces the whole list, and passing null discards the empty default.
	 */
	public void setInputVariableList(List<JobOrderOperationInputVariableDto> inputVariableList) {
		this.inputVariableList = inputVariableList;
	}

	/**
	 * Returns null until a list is set, unlike getInputVariableList.
	 */
	public List<JobOrderStockDataLight> getProduceList() {
		return produceList;
	}

	public void setProduceList(List<JobOrderStockDataLight> produceList) {
		this.produceList = produceList;
	}

	public List<WorkStationComponentDtoLight> getComponentBatchList() {
		return componentBatchList;
	}

	public void setComponentBatchList(List<WorkStationComponentDtoLight> componentBatchList) {
		this.componentBatchList = componentBatchList;
	}

	/**
	 * Also null until set; the element type is the light equipment document DTO.
	 */
	public List<RequestCreateEquipmentDocumentDtoLight> getOutputValueList() {
		return outputValueList;
	}

	public void setOutputValueList(List<RequestCreateEquipmentDocumentDtoLight> outputValueList) {
		this.outputValueList = outputValueList;
	}

	/**
	 * Named with get rather than is because the type is a boxed Boolean; bean rules still map it
	 * to the property goodCount.
	 */
	public Boolean getGoodCount() {
		return goodCount;
	}

	public void setGoodCount(Boolean goodCount) {
		this.goodCount = goodCount;
	}

	public Double getChangedCycleQuantity() {
		return changedCycleQuantity;
	}

	public void setChangedCycleQuantity(Double changedCycleQuantity) {
		this.changedCycleQuantity = changedCycleQuantity;
	}

	public Double getCurrentCycleQuantity() {
		return currentCycleQuantity;
	}

	public void setCurrentCycleQuantity(Double currentCycleQuantity) {
		this.currentCycleQuantity = currentCycleQuantity;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
