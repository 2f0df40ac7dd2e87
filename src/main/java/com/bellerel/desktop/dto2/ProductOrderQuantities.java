/*
 * Carries one snapshot of production figures for an employee and a job. These are good, cycle,
 * setup, rework and scrap quantities, schedule values, work, setup and stop durations, the current
 * stops and their causes, the shift, the production state and the one before it, and twenty hsc
 * values. Apart from toString there is no logic: each field is read and written only through its
 * own getter and setter, and nothing ties fields together. Every numeric field except
 * energyConsumption is a primitive that starts at 0, so an unset count cannot be told apart from a
 * real zero.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.WorkStationStateEnum;

import java.util.Date;

public class ProductOrderQuantities {

	/**
	 * Per-employee figures: the employee id, that employee's production cycle count and good
	 * quantity, kept apart from the job-wide cycle counts below.
	 */
	private int employeeId;
	private int employeeProductionCycle;
	/**
	 * Kept as a double, unlike the int cycle counts, so it can hold fractional quantities; its
	 * setter takes a parameter named employeeGoodQuantity but stores it here unchanged.
	 */
	private double employeeTotalGoodQuantityInLogin;
	private int cycleQuantity;
	private int setupCycleQuantity;
	/**
	 * Schedule values are doubles for the employee and for the whole job; the setters take
	 * parameters with other names but assign them directly.
	 */
	private double employeeOnScheduleValue;
	private double onScheduleValue;

	/**
	 * The only boxed numeric field: it stays null until set, so getEnergyConsumption can return
	 * null and a caller unboxing it to double must check first.
	 */
	private Double energyConsumption;

	private int machine2CycleQuantity;
	/**
	 * Stored and returned as the same Date reference that was passed in, so changing that Date
	 * object later also changes what this snapshot holds; shiftStartTime behaves the same way.
	 */
	private Date recordDate;

	private int employeeRework;
	private int employeeScrap;

	/**
	 * Durations are plain longs; this class fixes no unit and converts nothing, so they carry
	 * whatever unit the code filling them uses.
	 */
	private long employeeWorkDuration;
	private long jobWorkDuration;
	private long plannedDuration;

	private long jobSetupDuration;

	/**
	 * Employee and job stop durations come as planned and total pairs; no check here keeps planned
	 * at or below total.
	 */
	private long employeePlannedStopDuration;
	private long employeeTotalStopDuration;

	private long jobPlannedStopDuration;
	private long jobTotalStopDuration;

	/**
	 * Maintenance and indirect stop durations sit apart from the planned and total pairs and are
	 * not added into either total here.
	 */
	private long maintenanceStopDuration;
	private long indirectStopDuration;

	private long shiftStopDuration;
	/**
	 * Ids of the current job stop and its cause; as ints they read 0 when never set.
	 */
	private int jobStopId;
	private int jobStopCauseId;

	/**
	 * Ids of the current employee stop and its cause, also 0 when never set.
	 */
	private int employeeStopId;
	private int employeeStopCauseId;

	private int shiftId;
	private Date shiftStartTime;
	/**
	 * These two states are independent fields: setting productionState does not move the old value
	 * into previousProductionState, so a caller tracking a change must set both. Both stay null
	 * until set.
	 */
	private WorkStationStateEnum productionState;
	private WorkStationStateEnum previousProductionState;
	
	/**
	 * Twenty separate hsc values, hsc1Value to hsc20Value, each with its own getter and setter;
	 * accessors for 1 to 8 sit near the top of the class and those for 9 to 20 after
	 * setEmployeeSetupCycleQuantity.
	 */
	private int hsc1Value;
	private int hsc2Value;
	private int hsc3Value;
	private int hsc4Value;
	private int hsc5Value;
	private int hsc6Value; 
	private int hsc7Value;
	private int hsc8Value;
	private int hsc9Value;
	private int hsc10Value;
	private int hsc11Value;
	private int hsc12Value;
	private int hsc13Value;
	private int hsc14Value;
	private int hsc15Value;
	private int hsc16Value;
	private int hsc17Value; 
	private int hsc18Value;
	private int hsc19Value;
	private int hsc20Value;
	/**
	 * Setup cycles counted for the employee, alongside the job-wide setupCycleQuantity.
	 */
	private int employeeSetupCycleQuantity;
	/**
	 * Plain flag with an is-style getter; false until set.
	 */
	private boolean loadJobFromPLC;
	

	public boolean isLoadJobFromPLC() {
		return loadJobFromPLC;
	}

	public void setLoadJobFromPLC(boolean loadJobFromPLC) {
		this.loadJobFromPLC = loadJobFromPLC;
	}

	public int getHsc1Value() {
		return hsc1Value;
	}

	public void setHsc1Value(int hsc1Value) {
		this.hsc1Value = hsc1Value;
	}

	public int getHsc2Value() {
		return hsc2Value;
	}

	public void setHsc2Value(int hsc2Value) {
		this.hsc2Value = hsc2Value;
	}

	public int getHsc3Value() {
		return hsc3Value;
	}

	public void setHsc3Value(int hsc3Value) {
		this.hsc3Value = hsc3Value;
	}

	public int getHsc4Value() {
		return hsc4Value;
	}

	public void setHsc4Value(int hsc4Value) {
		this.hsc4Value = hsc4Value;
	}

	public int getHsc5Value() {
		return hsc5Value;
	}

	public void setHsc5Value(int hsc5Value) {
		this.hsc5Value = hsc5Value;
	}

	public int getHsc6Value() {
		return hsc6Value;
	}

	public void setHsc6Value(int hsc6Value) {
		this.hsc6Value = hsc6Value;
	}

	public int getHsc7Value() {
		return hsc7Value;
	}

	public void setHsc7Value(int hsc7Value) {
		this.hsc7Value = hsc7Value;
	}

	public int getHsc8Value() {
		return hsc8Value;
	}

	public void setHsc8Value(int hsc8Value) {
		this.hsc8Value = hsc8Value;
	}

	/**
	 * Null until set, like productionState.
	 */
	public WorkStationStateEnum getPreviousProductionState() {
		return previousProductionState;
	}

	public void setPreviousProductionState(WorkStationStateEnum previousProductionState) {
		this.previousProductionState = previousProductionState;
	}

	public WorkStationStateEnum getProductionState() {
		return productionState;
	}

	public void setProductionState(WorkStationStateEnum productionState) {
		this.productionState = productionState;
	}

	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public Date getShiftStartTime() {
		return shiftStartTime;
	}

	public void setShiftStartTime(Date shiftStartTime) {
		this.shiftStartTime = shiftStartTime;
	}

	public int getEmployeeStopId() {
		return employeeStopId;
	}

	public void setEmployeeStopId(int employeeStopId) {
		this.employeeStopId = employeeStopId;
	}

	public int getEmployeeStopCauseId() {
		return employeeStopCauseId;
	}

	public void setEmployeeStopCauseId(int employeeStopCauseId) {
		this.employeeStopCauseId = employeeStopCauseId;
	}

	public long getJobPlannedStopDuration() {
		return jobPlannedStopDuration;
	}

	public void setJobPlannedStopDuration(long jobPlannedStopDuration) {
		this.jobPlannedStopDuration = jobPlannedStopDuration;
	}

	public long getJobTotalStopDuration() {
		return jobTotalStopDuration;
	}

	public void setJobTotalStopDuration(long jobTotalStopDuration) {
		this.jobTotalStopDuration = jobTotalStopDuration;
	}

	public long getShiftStopDuration() {
		return shiftStopDuration;
	}

	public void setShiftStopDuration(long shiftStopDuration) {
		this.shiftStopDuration = shiftStopDuration;
	}

	public int getJobStopId() {
		return jobStopId;
	}

	public void setJobStopId(int jobStopId) {
		this.jobStopId = jobStopId;
	}

	public int getJobStopCauseId() {
		return jobStopCauseId;
	}

	public void setJobStopCauseId(int jobStopCauseId) {
		this.jobStopCauseId = jobStopCauseId;
	}

	public int getEmployeeRework() {
		return employeeRework;
	}

	public void setEmployeeRework(int employeeRework) {
		this.employeeRework = employeeRework;
	}

	public int getEmployeeScrap() {
		return employeeScrap;
	}

	public void setEmployeeScrap(int employeeScrap) {
		this.employeeScrap = employeeScrap;
	}

	public long getEmployeeWorkDuration() {
		return employeeWorkDuration;
	}

	public void setEmployeeWorkDuration(long employeeWorkDuration) {
		this.employeeWorkDuration = employeeWorkDuration;
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public double getEmployeeOnScheduleValue() {
		return employeeOnScheduleValue;
	}

	/**
	 * The parameter name differs from the field, but the value goes straight into
	 * employeeOnScheduleValue.
	 */
	public void setEmployeeOnScheduleValue(double employeeScheduleProductionItem) {
		this.employeeOnScheduleValue = employeeScheduleProductionItem;
	}

	public int getEmployeeProductionCycle() {
		return employeeProductionCycle;
	}

	public void setEmployeeProductionCycle(int employeeProductionCycle) {
		this.employeeProductionCycle = employeeProductionCycle;
	}

	public int getCycleQuantity() {
		return cycleQuantity;
	}

	public void setCycleQuantity(int cycleQuantity) {
		this.cycleQuantity = cycleQuantity;
	}

	public double getOnScheduleValue() {
		return onScheduleValue;
	}

	public void setOnScheduleValue(double scheduleValue) {
		this.onScheduleValue = scheduleValue;
	}

	public int getMachine2CycleQuantity() {
		return machine2CycleQuantity;
	}

	public void setMachine2CycleQuantity(int machine2CycleQuantity) {
		this.machine2CycleQuantity = machine2CycleQuantity;
	}

	public double getEmployeeTotalGoodQuantityInLogin() {
		return employeeTotalGoodQuantityInLogin;
	}

	/**
	 * Stores the argument as the employee's total good quantity without adding it to the previous
	 * value.
	 */
	public void setEmployeeTotalGoodQuantityInLogin(double employeeGoodQuantity) {
		this.employeeTotalGoodQuantityInLogin = employeeGoodQuantity;
	}

	public Date getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(Date recordDate) {
		this.recordDate = recordDate;
	}

	public int getSetupCycleQuantity() {
		return setupCycleQuantity;
	}

	public void setSetupCycleQuantity(int setupCycleQuantity) {
		this.setupCycleQuantity = setupCycleQuantity;
	}

	@Override
	public String toString() {
		// Lists fourteen fields: employee, cycle and schedule values, machine2 cycles, record
		// date, rework, scrap, and work, planned and setup durations. Stop durations and ids,
		// shift, states, energy, the hsc values, both setup cycle quantities and the PLC flag are
		// left out, and the label reads ProductOrderQuantitiesDto. A null recordDate prints as
		// null.
		return "ProductOrderQuantitiesDto{" +
				"employeeId=" + employeeId +
				", employeeProductionCycle=" + employeeProductionCycle +
				", employeeTotalGoodQuantityInLogin=" + employeeTotalGoodQuantityInLogin +
				", cycleQuantity=" + cycleQuantity +
				", employeeOnScheduleValue=" + employeeOnScheduleValue +
				", onScheduleValue=" + onScheduleValue +
				", machine2CycleQuantity=" + machine2CycleQuantity +
				", recordDate=" + recordDate +
				", employeeRework=" + employeeRework +
				", employeeScrap=" + employeeScrap +
				", employeeWorkDuration=" + employeeWorkDuration +
				", jobWorkDuration=" + jobWorkDuration +
				", plannedDuration=" + plannedDuration +
				", jobSetupDuration=" + jobSetupDuration +
				"}";
	}

	public long getJobWorkDuration() {
		return jobWorkDuration;
	}

	public void setJobWorkDuration(long jobWorkDuration) {
		this.jobWorkDuration = jobWorkDuration;
	}

	public long getPlannedDuration() {
		return plannedDuration;
	}

	public void setPlannedDuration(long plannedDuration) {
		this.plannedDuration = plannedDuration;
	}

	public long getJobSetupDuration() {
		return jobSetupDuration;
	}

	/**
	 * The parameter is named setupDuration but it is stored as jobSetupDuration.
	 */
	public void setJobSetupDuration(long setupDuration) {
		this.jobSetupDuration = setupDuration;
	}

	public long getEmployeePlannedStopDuration() {
		return employeePlannedStopDuration;
	}

	public void setEmployeePlannedStopDuration(long employeePlannedStopDuration) {
		this.employeePlannedStopDuration = employeePlannedStopDuration;
	}

	public long getEmployeeTotalStopDuration() {
		return employeeTotalStopDuration;
	}

	public void setEmployeeTotalStopDuration(long employeeTotalStopDuration) {
		this.employeeTotalStopDuration = employeeTotalStopDuration;
	}

	public int getEmployeeSetupCycleQuantity() {
		return employeeSetupCycleQuantity;
	}

	public void setEmployeeSetupCycleQuantity(int employeeSetupCycleQuantity) {
		this.employeeSetupCycleQuantity = employeeSetupCycleQuantity;
	}

	public int getHsc9Value() {
		return hsc9Value;
	}

	public void setHsc9Value(int hsc9Value) {
		this.hsc9Value = hsc9Value;
	}

	public int getHsc10Value() {
		return hsc10Value;
	}

	public void setHsc10Value(int hsc10Value) {
		this.hsc10Value = hsc10Value;
	}

	public int getHsc11Value() {
		return hsc11Value;
	}

	public void setHsc11Value(int hsc11Value) {
		this.hsc11Value = hsc11Value;
	}

	public int getHsc12Value() {
		return hsc12Value;
	}

	public void setHsc12Value(int hsc12Value) {
		this.hsc12Value = hsc12Value;
	}

	public int getHsc13Value() {
		return hsc13Value;
	}

	public void setHsc13Value(int hsc13Value) {
		this.hsc13Value = hsc13Value;
	}

	public int getHsc14Value() {
		return hsc14Value;
	}

	public void setHsc14Value(int hsc14Value) {
		this.hsc14Value = hsc14Value;
	}

	public int getHsc15Value() {
		return hsc15Value;
	}

	public void setHsc15Value(int hsc15Value) {
		this.hsc15Value = hsc15Value;
	}

	public int getHsc16Value() {
		return hsc16Value;
	}

	public void setHsc16Value(int hsc16Value) {
		this.hsc16Value = hsc16Value;
	}

	public int getHsc17Value() {
		return hsc17Value;
	}

	public void setHsc17Value(int hsc17Value) {
		this.hsc17Value = hsc17Value;
	}

	public int getHsc18Value() {
		return hsc18Value;
	}

	public void setHsc18Value(int hsc18Value) {
		this.hsc18Value = hsc18Value;
	}

	public int getHsc19Value() {
		return hsc19Value;
	}

	public void setHsc19Value(int hsc19Value) {
		this.hsc19Value = hsc19Value;
	}

	public int getHsc20Value() {
		return hsc20Value;
	}

	public void setHsc20Value(int hsc20Value) {
		this.hsc20Value = hsc20Value;
	}

	public Double getEnergyConsumption() {
		return energyConsumption;
	}

	/**
	 * Accepts null, which clears a value set earlier.
	 */
	public void setEnergyConsumption(Double energyConsumption) {
		this.energyConsumption = energyConsumption;
	}

	public long getMaintenanceStopDuration() {
		return maintenanceStopDuration;
	}

	/**
	 * Overwrites the stored duration; it is not accumulated.
	 */
	public void setMaintenanceStopDuration(long maintenanceStopDuration) {
		this.maintenanceStopDuration = maintenanceStopDuration;
	}

	public long getIndirectStopDuration() {
		return indirectStopDuration;
	}

	public void setIndirectStopDuration(long indirectStopDuration) {
		this.indirectStopDuration = indirectStopDuration;
	}
}
