/*
 * Mutable, serializable bean for one equipment measurement record, with fifty-two private fields
 * and a direct getter and setter for each. No method validates, converts or derives a value. Ids
 * of the related equipment, measuring point, workstation, work center, plant, employee, stock and
 * job order operation sit beside their display numbers and names, and nothing here keeps an id in
 * step with its name. Dates are stored and returned by reference, so a caller that changes a
 * returned Date changes this record as well.
 */
package com.bellerel.dto.equipment.document;

import java.io.Serializable;
import java.util.Date;

/**
 * Measurement document of an equipment: a counter reading taken at a moment, with the workstation,
 * job order, material and shift it was taken in.
 */
public class RequestCreateEquipmentDocumentDto implements Serializable {

	/**
	 * Boxed Integer: null until set, so a record without an id can be told apart from one with id
	 * 0.
	 */
	private Integer measurementDocumentId;
	private Date measurementDate;
	/**
	 * Raw reading as a boxed Double; nothing here compares it with an earlier reading or with the
	 * cycle quantities below.
	 */
	private Double counterReading;
	private String valuationCode;
	private String parameter;
	private Integer workCenterId;
	/**
	 * The only primitive field, so it defaults to false and its getter is isActive; every other
	 * flag in this class is a boxed Boolean that can be null.
	 */
	private boolean active;
	/**
	 * createDate and updateDate are plain stored values; no setter stamps them with the current
	 * time.
	 */
	private Date createDate;
	private Date updateDate;
	/**
	 * bias, coefficient, regressionValue and meanSquareError are stored exactly as supplied; no
	 * method in this class computes them or checks them against counterReading.
	 */
	private Double bias;
	private Double coefficient;
	private Double regressionValue;
	private Double meanSquareError;
	private Integer equipmentId;
	/**
	 * No check ties this id to equipmentId, so a mismatched pair is stored as given.
	 */
	private Integer equipmentMeasuringPointId;
	private Integer employeeId;
	private Integer workStationId;
	private Integer equipmentCodeGroupHeaderId;
	private Integer jobOrderOperationId;
	private Integer plantId;
	/**
	 * machineState, workstationState and jobOrderProductionState are free Strings rather than
	 * enums, so any text, including null, is accepted.
	 */
	private String machineState;
	private String workstationState;
	private String jobOrderProductionState;
	/**
	 * Display numbers and names are separate copies; changing workStationId does not update
	 * workStationNo or workStationName, and the same holds for the work center, plant and
	 * equipment fields.
	 */
	private String workStationNo;
	private String workStationName;
	private String workCenterNo;
	private String workCenterName;
	private String plantName;
	private String equipmentName;
	private String equipmentNo;
	private String customer;
	/**
	 * producedStockId and stockId are separate fields; neither is filled from the other.
	 */
	private Integer producedStockId;
	private String producedStockName;
	private String producedStockNo;
	private Integer stockId;
	/**
	 * year and monthYear are text, so no date format is enforced and any sorting of them goes by
	 * characters, not by calendar.
	 */
	private String year;
	private String monthYear;
	/**
	 * Held as a String, unlike the Integer ids elsewhere in this class, so it compares as text.
	 */
	private String organizationId;
	private String organizationNo;
	private String organizationName;
	/**
	 * Shift start and finish are independent; nothing checks that the finish comes after the
	 * start.
	 */
	private Date shiftStartTime;
	private Date shiftFinishTime;
	/**
	 * Free text; this class does nothing to make the value unique.
	 */
	private String uniqueCode;
	/**
	 * Boxed flags: null, true and false are three distinct states, and unboxing a null one into a
	 * boolean throws NullPointerException.
	 */
	private Boolean trendCalculationActive;
	private Boolean anomalyDetectionActive;
	private Boolean createAutoMaintenanceOrderNotification;
	/**
	 * Per-minute, per-hour and per-shift limits are independent boxed Integers; nothing checks
	 * that they grow with the period, so a minute limit of 10 beside an hour limit of 5 is
	 * accepted.
	 */
	private Integer maxErrorCountInHour;
	private Integer maxErrorCountInMin;
	private Integer maxErrorCountInShift;
	/**
	 * currentCycleQuantity and changedCycleQuantity are stored separately; no method derives one
	 * from the other.
	 */
	private Double currentCycleQuantity;
	private Double changedCycleQuantity;
	/**
	 * Boxed Boolean, so it may be null and its getter is getGoodCount rather than isGoodCount.
	 */
	private Boolean goodCount;

	public Integer getMeasurementDocumentId() {
		return measurementDocumentId;
	}

	public void setMeasurementDocumentId(Integer measurementDocumentId) {
		this.measurementDocumentId = measurementDocumentId;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getMeasurementDate() {
		return measurementDate;
	}

	public void setMeasurementDate(Date measurementDate) {
		this.measurementDate = measurementDate;
	}

	public Double getCounterReading() {
		return counterReading;
	}

	public void setCounterReading(Double counterReading) {
		this.counterReading = counterReading;
	}

	public String getValuationCode() {
		return valuationCode;
	}

	public void setValuationCode(String valuationCode) {
		this.valuationCode = valuationCode;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	/**
	 * Uses the is prefix because the field is a primitive boolean; JavaBeans-based tools read the
	 * property as active.
	 */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public Double getBias() {
		return bias;
	}

	public void setBias(Double bias) {
		this.bias = bias;
	}

	public Double getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(Double coefficient) {
		this.coefficient = coefficient;
	}

	public Double getRegressionValue() {
		return regressionValue;
	}

	public void setRegressionValue(Double regressionValue) {
		this.regressionValue = regressionValue;
	}

	public Double getMeanSquareError() {
		return meanSquareError;
	}

	public void setMeanSquareError(Double meanSquareError) {
		this.meanSquareError = meanSquareError;
	}

	public Integer getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}

	public Integer getEquipmentMeasuringPointId() {
		return equipmentMeasuringPointId;
	}

	public void setEquipmentMeasuringPointId(Integer equipmentMeasuringPointId) {
		this.equipmentMeasuringPointId = equipmentMeasuringPointId;
	}

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public Integer getEquipmentCodeGroupHeaderId() {
		return equipmentCodeGroupHeaderId;
	}

	public void setEquipmentCodeGroupHeaderId(Integer equipmentCodeGroupHeaderId) {
		this.equipmentCodeGroupHeaderId = equipmentCodeGroupHeaderId;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getMachineState() {
		return machineState;
	}

	public void setMachineState(String machineState) {
		this.machineState = machineState;
	}

	public String getWorkstationState() {
		return workstationState;
	}

	public void setWorkstationState(String workstationState) {
		this.workstationState = workstationState;
	}

	public String getJobOrderProductionState() {
		return jobOrderProductionState;
	}

	public void setJobOrderProductionState(String jobOrderProductionState) {
		this.jobOrderProductionState = jobOrderProductionState;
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

	public String getPlantName() {
		return plantName;
	}

	public void setPlantName(String plantName) {
		this.plantName = plantName;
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

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public Integer getProducedStockId() {
		return producedStockId;
	}

	public void setProducedStockId(Integer producedStockId) {
		this.producedStockId = producedStockId;
	}

	public String getProducedStockName() {
		return producedStockName;
	}

	public void setProducedStockName(String producedStockName) {
		this.producedStockName = producedStockName;
	}

	public String getProducedStockNo() {
		return producedStockNo;
	}

	public void setProducedStockNo(String producedStockNo) {
		this.producedStockNo = producedStockNo;
	}

	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getMonthYear() {
		return monthYear;
	}

	public void setMonthYear(String monthYear) {
		this.monthYear = monthYear;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getOrganizationNo() {
		return organizationNo;
	}

	public void setOrganizationNo(String organizationNo) {
		this.organizationNo = organizationNo;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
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

	public String getUniqueCode() {
		return uniqueCode;
	}

	public void setUniqueCode(String uniqueCode) {
		this.uniqueCode = uniqueCode;
	}

	public Boolean getTrendCalculationActive() {
		return trendCalculationActive;
	}

	public void setTrendCalculationActive(Boolean trendCalculationActive) {
		this.trendCalculationActive = trendCalculationActive;
	}

	public Boolean getAnomalyDetectionActive() {
		return anomalyDetectionActive;
	}

	public void setAnomalyDetectionActive(Boolean anomalyDetectionActive) {
		this.anomalyDetectionActive = anomalyDetectionActive;
	}

	public Boolean getCreateAutoMaintenanceOrderNotification() {
		return createAutoMaintenanceOrderNotification;
	}

	public void setCreateAutoMaintenanceOrderNotification(Boolean createAutoMaintenanceOrderNotification) {
		this.createAutoMaintenanceOrderNotification = createAutoMaintenanceOrderNotification;
	}

	public Integer getMaxErrorCountInHour() {
		return maxErrorCountInHour;
	}

	public void setMaxErrorCountInHour(Integer maxErrorCountInHour) {
		this.maxErrorCountInHour = maxErrorCountInHour;
	}

	public Integer getMaxErrorCountInMin() {
		return maxErrorCountInMin;
	}

	public void setMaxErrorCountInMin(Integer maxErrorCountInMin) {
		this.maxErrorCountInMin = maxErrorCountInMin;
	}

	public Integer getMaxErrorCountInShift() {
		return maxErrorCountInShift;
	}

	public void setMaxErrorCountInShift(Integer maxErrorCountInShift) {
		this.maxErrorCountInShift = maxErrorCountInShift;
	}

	public Double getCurrentCycleQuantity() {
		return currentCycleQuantity;
	}

	public void setCurrentCycleQuantity(Double currentCycleQuantity) {
		this.currentCycleQuantity = currentCycleQuantity;
	}

	public Double getChangedCycleQuantity() {
		return changedCycleQuantity;
	}

	public void setChangedCycleQuantity(Double changedCycleQuantity) {
		this.changedCycleQuantity = changedCycleQuantity;
	}

	public Boolean getGoodCount() {
		return goodCount;
	}

	public void setGoodCount(Boolean goodCount) {
		this.goodCount = goodCount;
	}
}
