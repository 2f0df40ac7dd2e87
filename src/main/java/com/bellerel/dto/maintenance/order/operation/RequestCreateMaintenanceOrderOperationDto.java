package com.bellerel.dto.maintenance.order.operation;

import com.bellerel.dto.equipment.operation.RequestCreateEquipmentOperationDto;
import com.bellerel.enums.MaintenanceActivityTypeEnum;
import com.bellerel.enums.MaintenanceOperationStatusEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Carries the same operation fields as MaintenanceOrderOperationDto plus a nested
 * RequestCreateEquipmentOperationDto. It is Serializable with no declared serialVersionUID, so any
 * change to the field set changes the computed UID and breaks deserializing earlier instances.
 */
public class RequestCreateMaintenanceOrderOperationDto implements Serializable {
	private Integer maintenanceOperationId;
	private Integer maintenanceOrderId;
	private Integer equipmentOperationId;
	private Integer workstationId;
	/**
	 * actualWork, work and duration are primitive doubles, so an unset value arrives as 0.0 and
	 * cannot be told apart from a real zero. costRate, finalCost and actualFinalCost are Double,
	 * so null stands for "not given".
	 */
	private double actualWork;
	private String maintenanceOrderOperationNo;
	/**
	 * The unit strings are stored as given and not converted here. Amounts are comparable only
	 * when their unit strings match.
	 */
	private String actualWorkUnit;
	private double work;
	private Double costRate;
	private String workUnit;
	private double duration;
	private String durationUnit;
	private Date plannedStartDate;

	private Date plannedFinishDate;
	private Integer equipmentId;
	private MaintenanceActivityTypeEnum maintenanceActivityType;
	private Date actualStartDate;

	/**
	 * actualFinishedDate and actualFinishDate are independent fields. Setting one leaves the other
	 * unchanged.
	 */
	private Date actualFinishedDate;
	private Integer planningPlantId;
	private Integer indexNo;
	private Date actualFinishDate;
	private Integer maintenanceEmployeeId;
	private String resultNote;

	/**
	 * These numbers, names and the type travel next to equipmentId and workstationId, and nothing
	 * here checks that they describe the same records.
	 */
	private String equipmentNo;
	private String equipmentName;
	private Integer equipmentType;
	private String workStationNo;
	private String workStationName;
	/**
	 * fromErp is false unless set.
	 */
	private boolean fromErp;
	private Double finalCost;
	private Double actualFinalCost;
	/**
	 * Java serialization walks this reference. When it is non-null, the nested object's class must
	 * itself be Serializable or writing this object throws NotSerializableException.
	 */
	private RequestCreateEquipmentOperationDto requestCreateEquipmentOperationDto;
	private MaintenanceOperationStatusEnum operationStatus;
	/**
	 * requestedBy, completedBy and rejectedBy are nullable Integer ids, null until set and not
	 * checked against operationStatus here.
	 */
	private Integer requestedBy;
	private Integer completedBy;
	private Integer rejectedBy;
	private String problemDefinition;

	/**
	 * @return the maintenanceOperationId
	 */
	public Integer getMaintenanceOperationId() {
		return maintenanceOperationId;
	}

	/**
	 * @param maintenanceOperationId the maintenanceOperationId to set
	 */
	public void setMaintenanceOperationId(Integer maintenanceOperationId) {
		this.maintenanceOperationId = maintenanceOperationId;
	}

	/**
	 * @return the maintenanceOrderId
	 */
	public Integer getMaintenanceOrderId() {
		return maintenanceOrderId;
	}

	/**
	 * @param maintenanceOrderId the maintenanceOrderId to set
	 */
	public void setMaintenanceOrderId(Integer maintenanceOrderId) {
		this.maintenanceOrderId = maintenanceOrderId;
	}

	/**
	 * @return the equipmentOperationId
	 */
	public Integer getEquipmentOperationId() {
		return equipmentOperationId;
	}

	/**
	 * @param equipmentOperationId the equipmentOperationId to set
	 */
	public void setEquipmentOperationId(Integer equipmentOperationId) {
		this.equipmentOperationId = equipmentOperationId;
	}

	/**
	 * @return the workstationId
	 */
	public Integer getWorkstationId() {
		return workstationId;
	}

	/**
	 * @param workstationId the workstationId to set
	 */
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}

	/**
	 * @return the actualWork
	 */
	public double getActualWork() {
		return actualWork;
	}

	/**
	 * @param actualWork the actualWork to set
	 */
	public void setActualWork(double actualWork) {
		this.actualWork = actualWork;
	}

	/**
	 * @return the actualWorkUnit
	 */
	public String getActualWorkUnit() {
		return actualWorkUnit;
	}

	/**
	 * @param actualWorkUnit the actualWorkUnit to set
	 */
	public void setActualWorkUnit(String actualWorkUnit) {
		this.actualWorkUnit = actualWorkUnit;
	}

	/**
	 * @return the work
	 */
	public double getWork() {
		return work;
	}

	/**
	 * @param work the work to set
	 */
	public void setWork(double work) {
		this.work = work;
	}

	/**
	 * @return the workUnit
	 */
	public String getWorkUnit() {
		return workUnit;
	}

	/**
	 * @param workUnit the workUnit to set
	 */
	public void setWorkUnit(String workUnit) {
		this.workUnit = workUnit;
	}

	/**
	 * @return the duration
	 */
	public double getDuration() {
		return duration;
	}

	/**
	 * @param duration the duration to set
	 */
	public void setDuration(double duration) {
		this.duration = duration;
	}

	/**
	 * @return the durationUnit
	 */
	public String getDurationUnit() {
		return durationUnit;
	}

	/**
	 * @param durationUnit the durationUnit to set
	 */
	public void setDurationUnit(String durationUnit) {
		this.durationUnit = durationUnit;
	}

	/**
	 * @return the plannedStartDate
	 */
	public Date getPlannedStartDate() {
		// The stored Date is returned without a copy. Changes the caller makes to it change this
		// object.
		return plannedStartDate;
	}

	/**
	 * @param plannedStartDate the plannedStartDate to set
	 */
	public void setPlannedStartDate(Date plannedStartDate) {
		this.plannedStartDate = plannedStartDate;
	}

	/**
	 * @return the plannedFinishDate
	 */
	public Date getPlannedFinishDate() {
		return plannedFinishDate;
	}

	/**
	 * @param plannedFinishDate the plannedFinishDate to set
	 */
	public void setPlannedFinishDate(Date plannedFinishDate) {
		this.plannedFinishDate = plannedFinishDate;
	}

	/**
	 * @return the equipmentId
	 */
	public Integer getEquipmentId() {
		return equipmentId;
	}

	/**
	 * @param equipmentId the equipmentId to set
	 */
	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	/**
	 * @return the maintenanceActivityType
	 */
	public MaintenanceActivityTypeEnum getMaintenanceActivityType() {
		return maintenanceActivityType;
	}

	/**
	 * @param maintenanceActivityType the maintenanceActivityType to set
	 */
	public void setMaintenanceActivityType(MaintenanceActivityTypeEnum maintenanceActivityType) {
		this.maintenanceActivityType = maintenanceActivityType;
	}

	/**
	 * @return the actualStartDate
	 */
	public Date getActualStartDate() {
		return actualStartDate;
	}

	/**
	 * @param actualStartDate the actualStartDate to set
	 */
	public void setActualStartDate(Date actualStartDate) {
		this.actualStartDate = actualStartDate;
	}

	/**
	 * @return the actualFinishedDate
	 */
	public Date getActualFinishedDate() {
		return actualFinishedDate;
	}

	/**
	 * @param actualFinishedDate the actualFinishedDate to set
	 */
	public void setActualFinishedDate(Date actualFinishedDate) {
		this.actualFinishedDate = actualFinishedDate;
	}

	/**
	 * @return the planningPlantId
	 */
	public Integer getPlanningPlantId() {
		return planningPlantId;
	}

	/**
	 * @param planningPlantId the planningPlantId to set
	 */
	public void setPlanningPlantId(Integer planningPlantId) {
		this.planningPlantId = planningPlantId;
	}

	/**
	 * @return the indexNo
	 */
	public Integer getIndexNo() {
		return indexNo;
	}

	/**
	 * @param indexNo the indexNo to set
	 */
	public void setIndexNo(Integer indexNo) {
		this.indexNo = indexNo;
	}

	/**
	 * @return the actualFinishDate
	 */
	public Date getActualFinishDate() {
		return actualFinishDate;
	}

	/**
	 * @param actualFinishDate the actualFinishDate to set
	 */
	public void setActualFinishDate(Date actualFinishDate) {
		this.actualFinishDate = actualFinishDate;
	}

	/**
	 * @return the maintenanceEmployeeId
	 */
	public Integer getMaintenanceEmployeeId() {
		return maintenanceEmployeeId;
	}

	/**
	 * @param maintenanceEmployeeId the maintenanceEmployeeId to set
	 */
	public void setMaintenanceEmployeeId(Integer maintenanceEmployeeId) {
		this.maintenanceEmployeeId = maintenanceEmployeeId;
	}

	/**
	 * @return the resultNote
	 */
	public String getResultNote() {
		return resultNote;
	}

	/**
	 * @param resultNote the resultNote to set
	 */
	public void setResultNote(String resultNote) {
		this.resultNote = resultNote;
	}

	/**
	 * @return the equipmentNo
	 */
	public String getEquipmentNo() {
		return equipmentNo;
	}

	/**
	 * @param equipmentNo the equipmentNo to set
	 */
	public void setEquipmentNo(String equipmentNo) {
		this.equipmentNo = equipmentNo;
	}

	/**
	 * @return the equipmentName
	 */
	public String getEquipmentName() {
		return equipmentName;
	}

	/**
	 * @param equipmentName the equipmentName to set
	 */
	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	/**
	 * @return the equipmentType
	 */
	public Integer getEquipmentType() {
		return equipmentType;
	}

	/**
	 * @param equipmentType the equipmentType to set
	 */
	public void setEquipmentType(Integer equipmentType) {
		this.equipmentType = equipmentType;
	}

	/**
	 * @return the workStationNo
	 */
	public String getWorkStationNo() {
		return workStationNo;
	}

	/**
	 * @param workStationNo the workStationNo to set
	 */
	public void setWorkStationNo(String workStationNo) {
		this.workStationNo = workStationNo;
	}

	/**
	 * @return the workStationName
	 */
	public String getWorkStationName() {
		return workStationName;
	}

	/**
	 * @param workStationName the workStationName to set
	 */
	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}

	/**
	 * @return the fromErp
	 */
	public boolean isFromErp() {
		return fromErp;
	}

	/**
	 * @param fromErp the fromErp to set
	 */
	public void setFromErp(boolean fromErp) {
		this.fromErp = fromErp;
	}

	/**
	 * @return the maintenanceOrderOperationNo
	 */
	public String getMaintenanceOrderOperationNo() {
		return maintenanceOrderOperationNo;
	}

	/**
	 * @param maintenanceOrderOperationNo the maintenanceOrderOperationNo to set
	 */
	public void setMaintenanceOrderOperationNo(String maintenanceOrderOperationNo) {
		this.maintenanceOrderOperationNo = maintenanceOrderOperationNo;
	}

	public RequestCreateEquipmentOperationDto getRequestCreateEquipmentOperationDto() {
		return requestCreateEquipmentOperationDto;
	}

	/**
	 * The nested object is stored by reference, not copied. Changes the caller makes to it
	 * afterwards are visible through this object.
	 */
	public void setRequestCreateEquipmentOperationDto(
			RequestCreateEquipmentOperationDto requestCreateEquipmentOperationDto) {
		this.requestCreateEquipmentOperationDto = requestCreateEquipmentOperationDto;
	}

	/**
	 * @return the costRate
	 */
	public Double getCostRate() {
		return costRate;
	}

	/**
	 * @param costRate the costRate to set
	 */
	public void setCostRate(Double costRate) {
		this.costRate = costRate;
	}

	public Double getFinalCost() {
		return finalCost;
	}

	public void setFinalCost(Double finalCost) {
		this.finalCost = finalCost;
	}

	public Double getActualFinalCost() {
		return actualFinalCost;
	}

	public void setActualFinalCost(Double actualFinalCost) {
		this.actualFinalCost = actualFinalCost;
	}

	public MaintenanceOperationStatusEnum getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(MaintenanceOperationStatusEnum operationStatus) {
		this.operationStatus = operationStatus;
	}

	public Integer getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(Integer requestedBy) {
		this.requestedBy = requestedBy;
	}

	public Integer getCompletedBy() {
		return completedBy;
	}

	public void setCompletedBy(Integer completedBy) {
		this.completedBy = completedBy;
	}

	public Integer getRejectedBy() {
		return rejectedBy;
	}

	public void setRejectedBy(Integer rejectedBy) {
		this.rejectedBy = rejectedBy;
	}

	public String getProblemDefinition() {
		return problemDefinition;
	}

	public void setProblemDefinition(String problemDefinition) {
		this.problemDefinition = problemDefinition;
	}

	@Override
	public String toString() {
		// The format has twenty-nine %s slots matched by position to twenty-nine arguments. A new
		// field needs both a slot and an argument in the same place: a missing argument throws
		// MissingFormatArgumentException, and an extra one is silently dropped. costRate,
		// finalCost, actualFinalCost, operationStatus, requestedBy, completedBy, rejectedBy and
		// problemDefinition are not printed. The nested object is printed through its own
		// toString.
		return String.format(
				"RequestCreateMaintenanceOrderOperationDto [maintenanceOperationId=%s, maintenanceOrderId=%s, equipmentOperationId=%s, workstationId=%s, actualWork=%s, maintenanceOrderOperationNo=%s, actualWorkUnit=%s, work=%s, workUnit=%s, duration=%s, durationUnit=%s, plannedStartDate=%s, plannedFinishDate=%s, equipmentId=%s, maintenanceActivityType=%s, actualStartDate=%s, actualFinishedDate=%s, planningPlantId=%s, indexNo=%s, actualFinishDate=%s, maintenanceEmployeeId=%s, resultNote=%s, equipmentNo=%s, equipmentName=%s, equipmentType=%s, workStationNo=%s, workStationName=%s, fromErp=%s, requestCreateEquipmentOperationDto=%s]",
				maintenanceOperationId, maintenanceOrderId, equipmentOperationId, workstationId, actualWork,
				maintenanceOrderOperationNo, actualWorkUnit, work, workUnit, duration, durationUnit, plannedStartDate,
				plannedFinishDate, equipmentId, maintenanceActivityType, actualStartDate, actualFinishedDate,
				planningPlantId, indexNo, actualFinishDate, maintenanceEmployeeId, resultNote, equipmentNo,
				equipmentName, equipmentType, workStationNo, workStationName, fromErp,
				requestCreateEquipmentOperationDto);
	}

}
