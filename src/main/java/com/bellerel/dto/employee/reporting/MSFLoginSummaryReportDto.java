/*
 * Carries one row of an employee login-summary report: employee, shift, workstation, job order and
 * operation identifiers, login and logout dates, quantities, stop and setup durations, energy
 * figures and a list of stop-reason items. Callers fill it through setters and read it back
 * through getters, and no method depends on another's call order. Most accessors pass values
 * through unchanged, but getOnSchedule rounds on read, and getEnergyConsumption and getEnergyCost
 * turn a null into 0.0 and store it. Because the class implements Serializable, its serialized
 * form also includes the stop-reason list and that list's elements.
 */
package com.bellerel.dto.employee.reporting;

import com.bellerel.dto.ResponseEmployeeStopItemDto;
import com.bellerel.enums.JobOrderStatusEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

public class MSFLoginSummaryReportDto implements Serializable {

	/**
	 * The primitive int identifiers default to 0 until a setter runs, so an id that was never set
	 * cannot be told apart from an id of 0.
	 */
	private int productionOrderQuantityId;
	private int employeeLoginSummaryId;
	private int employeeId;
	private String employeeNo;
	private String employeeFullName;
	private int shiftId;
	private int workstationId;
	private int jobOrderId;
	private Date loginDate;
	private Date logoutDate;
	private double actualWork;
	private double plannedWork;
	private Date createDate;
	private double goodQuantity;
	private double scrapQuantity;
	private double reworkQuantity;
	/**
	 * Held at full precision; only getOnSchedule rounds it, so toString and any code reading the
	 * field directly see the unrounded value.
	 */
	private double onSchedule;
	private double plannedStop;
	private double stopDuration;
	private double unPlannedStop;
	private double mulfunction;
	private Date rangeStart;
	private Date rangeFinish;
	private long jobOrderDuration;
	private long jobOrderStop;
	private long jobOrderPlannedStop;
	private long jobOrderUnPlannedStop;
	private long jobOrderSmallUnPlannedStop;
	private int jobOrderOperationId;
	private long setupTime;
	private long plannedSetupTime;
	private double onScheduleJobOrder;
	private long jobSetupDuration;

	private int cycleQuantity;
	/**
	 * Boxed so the two energy values can be null until set; their getters replace null with 0.0 on
	 * first read and keep that value in the field.
	 */
	private Double energyConsumption;
	private Double energyCost;
	/**
	 * Unlike the energy fields, nothing here defaults this Boolean, so getIsWorkingTime returns
	 * null when it was never set.
	 */
	private Boolean isWorkingTime;

	private long normDuration;

	/**
	 * Package-private rather than private, so classes in the same package can read or replace the
	 * list without going through the accessors.
	 */
	List<ResponseEmployeeStopItemDto> employeeStopReasonList;

	private String referenceId;
	private String orderNo;
	/**
	 * Boxed and returned as is, so it can be null; a caller that unboxes it into a long gets a
	 * NullPointerException in that case.
	 */
	private Long programmingDuration;
	private long singleTotalDuration;
	private String workStationName;
	private String operationNo;
	private String operationName;
	private JobOrderStatusEnum jobOrderStatus;
	private long singleCycleDuration;

	private String energyConsumptionUnit;
	private String powerCostUnit;

	private int workstationOperatorId;

	public int getProductionOrderQuantityId() {
		return productionOrderQuantityId;
	}

	public void setProductionOrderQuantityId(int productionOrderQuantityId) {
		this.productionOrderQuantityId = productionOrderQuantityId;
	}

	public int getEmployeeLoginSummaryId() {
		return employeeLoginSummaryId;
	}

	public void setEmployeeLoginSummaryId(int employeeLoginSummaryId) {
		this.employeeLoginSummaryId = employeeLoginSummaryId;
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public int getWorkstationId() {
		return workstationId;
	}

	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}

	public int getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Date getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	public Date getLogoutDate() {
		return logoutDate;
	}

	public void setLogoutDate(Date logoutDate) {
		this.logoutDate = logoutDate;
	}

	public double getActualWork() {
		return actualWork;
	}

	public void setActualWork(double actualWork) {
		this.actualWork = actualWork;
	}

	public double getPlannedWork() {
		return plannedWork;
	}

	public void setPlannedWork(double plannedWork) {
		this.plannedWork = plannedWork;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public double getGoodQuantity() {
		return goodQuantity;
	}

	public void setGoodQuantity(double goodQuantity) {
		this.goodQuantity = goodQuantity;
	}

	public double getScrapQuantity() {
		return scrapQuantity;
	}

	public void setScrapQuantity(double scrapQuantity) {
		this.scrapQuantity = scrapQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	/**
	 * BigDecimal.valueOf builds the decimal from Double.toString, so rounding works on the printed
	 * digits: 0.12345 becomes 0.1235 and 0.12344 becomes 0.1234. HALF_UP rounds ties away from
	 * zero, so -0.00005 gives -0.0001. A stored NaN or infinity makes BigDecimal.valueOf throw
	 * NumberFormatException.
	 */
	public double getOnSchedule() {

		return BigDecimal.valueOf(onSchedule).setScale(4, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * The value is stored without rounding, so repeated set and get calls never round more than
	 * once; each read rounds the original value afresh.
	 */
	public void setOnSchedule(double onSchedule) {

		this.onSchedule = onSchedule;
	}

	public double getPlannedStop() {
		return plannedStop;
	}

	public void setPlannedStop(double plannedStop) {
		this.plannedStop = plannedStop;
	}

	public double getUnPlannedStop() {
		return unPlannedStop;
	}

	public void setUnPlannedStop(double unPlannedStop) {
		this.unPlannedStop = unPlannedStop;
	}

	public double getMulfunction() {
		return mulfunction;
	}

	public void setMulfunction(double mulfunction) {
		this.mulfunction = mulfunction;
	}

	public double getStopDuration() {
		return stopDuration;
	}

	public void setStopDuration(double stopDuration) {
		this.stopDuration = stopDuration;
	}

	public Date getRangeStart() {
		return rangeStart;
	}

	public void setRangeStart(Date rangeStart) {
		this.rangeStart = rangeStart;
	}

	public Date getRangeFinish() {
		return rangeFinish;
	}

	public void setRangeFinish(Date rangeFinish) {
		this.rangeFinish = rangeFinish;
	}

	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public long getJobOrderStop() {
		return jobOrderStop;
	}

	public void setJobOrderStop(long jobOrderStop) {
		this.jobOrderStop = jobOrderStop;
	}

	public long getJobOrderPlannedStop() {
		return jobOrderPlannedStop;
	}

	public void setJobOrderPlannedStop(long jobOrderPlannedStop) {
		this.jobOrderPlannedStop = jobOrderPlannedStop;
	}

	public long getJobOrderUnPlannedStop() {
		return jobOrderUnPlannedStop;
	}

	public void setJobOrderUnPlannedStop(long jobOrderUnPlannedStop) {
		this.jobOrderUnPlannedStop = jobOrderUnPlannedStop;
	}

	public long getJobOrderDuration() {
		return jobOrderDuration;
	}

	public void setJobOrderDuration(long jobOrderDuration) {
		this.jobOrderDuration = jobOrderDuration;
	}

	public List<ResponseEmployeeStopItemDto> getEmployeeStopReasonList() {
		return employeeStopReasonList;
	}

	/**
	 * The caller's list reference is kept as given, so later changes the caller makes to that list
	 * show up here, and changes made through the getter's result reach the caller. Null is
	 * accepted.
	 */
	public void setEmployeeStopReasonList(List<ResponseEmployeeStopItemDto> employeeStopReasonList) {
		this.employeeStopReasonList = employeeStopReasonList;
	}

	public long getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(long setupTime) {
		this.setupTime = setupTime;
	}

	public long getPlannedSetupTime() {
		return plannedSetupTime;
	}

	public void setPlannedSetupTime(long plannedSetupTime) {
		this.plannedSetupTime = plannedSetupTime;
	}

	public double getOnScheduleJobOrder() {
		return onScheduleJobOrder;
	}

	public void setOnScheduleJobOrder(double onScheduleJobOrder) {
		this.onScheduleJobOrder = onScheduleJobOrder;
	}

	public long getJobSetupDuration() {
		return jobSetupDuration;
	}

	public void setJobSetupDuration(long jobSetupDuration) {
		this.jobSetupDuration = jobSetupDuration;
	}

	public int getCycleQuantity() {
		return cycleQuantity;
	}

	public void setCycleQuantity(int cycleQuantity) {
		this.cycleQuantity = cycleQuantity;
	}

	public String getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}

	public String getEmployeeFullName() {
		return employeeFullName;
	}

	public void setEmployeeFullName(String employeeFullName) {
		this.employeeFullName = employeeFullName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public Long getProgrammingDuration() {
		return programmingDuration;
	}

	public void setProgrammingDuration(Long programmingDuration) {
		this.programmingDuration = programmingDuration;
	}

	public long getJobOrderSmallUnPlannedStop() {
		return jobOrderSmallUnPlannedStop;
	}

	public void setJobOrderSmallUnPlannedStop(long jobOrderSmallUnPlannedStop) {
		this.jobOrderSmallUnPlannedStop = jobOrderSmallUnPlannedStop;
	}

	public long getSingleTotalDuration() {
		return singleTotalDuration;
	}

	public void setSingleTotalDuration(long singleTotalDuration) {
		this.singleTotalDuration = singleTotalDuration;
	}

	public String getWorkStationName() {
		return workStationName;
	}

	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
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

	public JobOrderStatusEnum getJobOrderStatus() {
		return jobOrderStatus;
	}

	public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
		this.jobOrderStatus = jobOrderStatus;
	}

	/**
	 * This getter writes to the field. After the first call the field holds 0.0, so callers
	 * reading through the getter never see null. A later setEnergyConsumption(null) clears it
	 * again until the next read.
	 */
	public Double getEnergyConsumption() {
		if (this.energyConsumption == null) {
			this.energyConsumption = 0d;
		}
		return energyConsumption;
	}

	public void setEnergyConsumption(Double energyConsumption) {
		this.energyConsumption = energyConsumption;
	}

	public long getNormDuration() {
		return normDuration;
	}

	public void setNormDuration(long normDuration) {
		this.normDuration = normDuration;
	}

	public long getSingleCycleDuration() {
		return singleCycleDuration;
	}

	public void setSingleCycleDuration(long singleCycleDuration) {
		this.singleCycleDuration = singleCycleDuration;
	}

	/**
	 * This getter returns the stored Boolean as is, including null, with no default.
	 */
	public Boolean getIsWorkingTime() {
		return isWorkingTime;
	}

	public void setIsWorkingTime(Boolean isWorkingTime) {
		this.isWorkingTime = isWorkingTime;
	}

	/**
	 * Same lazy default as getEnergyConsumption: a null cost becomes 0.0, is stored back, and is
	 * returned as 0.0.
	 */
	public Double getEnergyCost() {
		if (this.energyCost == null) {
			this.energyCost = 0d;
		}
		return energyCost;
	}

	public void setEnergyCost(Double energyCost) {
		this.energyCost = energyCost;
	}

	public String getEnergyConsumptionUnit() {
		return energyConsumptionUnit;
	}

	public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
		this.energyConsumptionUnit = energyConsumptionUnit;
	}

	public String getPowerCostUnit() {
		return powerCostUnit;
	}

	public void setPowerCostUnit(String powerCostUnit) {
		this.powerCostUnit = powerCostUnit;
	}

	public int getWorkstationOperatorId() {
		return workstationOperatorId;
	}

	public void setWorkstationOperatorId(int workstationOperatorId) {
		this.workstationOperatorId = workstationOperatorId;
	}

	/**
	 * The string covers only the identifiers, dates, work, quantity and stop fields from
	 * employeeLoginSummaryId through mulfunction. It leaves out productionOrderQuantityId, names,
	 * range dates, job-order durations, energy values and the stop-reason list, and it prints
	 * onSchedule unrounded.
	 */
	@Override
	public String toString() {
		return "MSFLoginSummaryReportDto [employeeLoginSummaryId=" + employeeLoginSummaryId + ", employeeId="
				+ employeeId + ", shiftId=" + shiftId + ", workstationId=" + workstationId + ", jobOrderId="
				+ jobOrderId + ", loginDate=" + loginDate + ", logoutDate=" + logoutDate + ", actualWork=" + actualWork
				+ ", plannedWork=" + plannedWork + ", createDate=" + createDate + ", goodQuantity=" + goodQuantity
				+ ", scrapQuantity=" + scrapQuantity + ", reworkQuantity=" + reworkQuantity + ", onSchedule="
				+ onSchedule + ", plannedStop=" + plannedStop + ", stopDuration=" + stopDuration + ", unPlannedStop="
				+ unPlannedStop + ", mulfunction=" + mulfunction + "]";
	}

}
