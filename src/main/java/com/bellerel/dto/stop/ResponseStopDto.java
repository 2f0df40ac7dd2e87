/*
 * Carries one stop as returned to callers: ids, duration, cost and currency, start and stop times,
 * nested employee, workstation and material objects, machine state, operator note, andon flag,
 * visual order, color and response time. The accessors are plain pairs with no derivation. In
 * particular, duration is stored as given and is not computed here from actualStartTime and
 * actualStopTime. Ids are primitive int, so a missing id reads as 0 rather than null, while
 * actualCost, andon and visualOrder are boxed and can be null.
 */
package com.bellerel.dto.stop;

import com.bellerel.dto.StockDto;
import com.bellerel.dto.employee.EmployeeDto;
import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.MachineStateEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable, so when an instance is serialized the nested employee, workstation and material
 * objects go with it, and their classes must be serializable as well.
 */
public class ResponseStopDto implements Serializable {

	private int stopId;
	private int stopCauseId;
	private String stopCauseName;
	private int jobOrderOperationId;
	private int shiftId;
	/**
	 * A long whose unit is not fixed by this class; the code that sets it and the code that reads
	 * it have to agree on the unit.
	 */
	private long duration;
	private Double actualCost;
	private String currency;
	/**
	 * Nested objects are held by reference, so changes made to the EmployeeDto, WorkStationDto or
	 * StockDto after setting are visible through this object.
	 */
	private EmployeeDto employee;
	private Date actualStartTime;
	private Date actualStopTime;
	private WorkStationDto workStation;
	private MachineStateEnum machineState;
	private String referenceId;
	private StockDto material;
	private String operatorNote;
	private Boolean andon;
	private Integer visualOrder;
	private String color;

	private Date stopResponseTime;
	/**
	 * Primitive int, so it reads 0 when never set, unlike a boxed id that would read null.
	 */
	private int jobOrderId;

	public int getStopId() {
		return stopId;
	}
	public void setStopId(int stopId) {
		this.stopId = stopId;
	}
	public int getStopCauseId() {
		return stopCauseId;
	}
	public void setStopCauseId(int stopCauseId) {
		this.stopCauseId = stopCauseId;
	}
	public String getStopCauseName() {
		return stopCauseName;
	}
	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}
	public int getJobOrderOperationId() {
		return jobOrderOperationId;
	}
	public void setJobOrderOperationId(int jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}
	public int getShiftId() {
		return shiftId;
	}
	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}
	public long getDuration() {
		return duration;
	}
	public void setDuration(long duration) {
		this.duration = duration;
	}

	public Double getActualCost() {
		return actualCost;
	}
	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public EmployeeDto getEmployee() {
		return employee;
	}
	public void setEmployee(EmployeeDto employee) {
		this.employee = employee;
	}
	public Date getActualStartTime() {
		return actualStartTime;
	}
	public void setActualStartTime(Date actualStartTime) {
		this.actualStartTime = actualStartTime;
	}
	public Date getActualStopTime() {
		return actualStopTime;
	}
	public void setActualStopTime(Date actualStopTime) {
		this.actualStopTime = actualStopTime;
	}
	public WorkStationDto getWorkStation() {
		return workStation;
	}
	public void setWorkStation(WorkStationDto workStation) {
		this.workStation = workStation;
	}
	public String getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
	public MachineStateEnum getMachineState() {
		return machineState;
	}
	public void setMachineState(MachineStateEnum machineState) {
		this.machineState = machineState;
	}
	public StockDto getMaterial() {
		return material;
	}
	public void setMaterial(StockDto material) {
		this.material = material;
	}
	public String getOperatorNote() {
		return operatorNote;
	}
	public void setOperatorNote(String operatorNote) {
		this.operatorNote = operatorNote;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public Integer getVisualOrder() {
		return visualOrder;
	}
	public void setVisualOrder(Integer visualOrder) {
		this.visualOrder = visualOrder;
	}
	public Boolean getAndon() {
		return andon;
	}
	public void setAndon(Boolean andon) {
		this.andon = andon;
	}
	public Date getStopResponseTime() {
		return stopResponseTime;
	}
	public void setStopResponseTime(Date stopResponseTime) {
		this.stopResponseTime = stopResponseTime;
	}
	public int getJobOrderId() {
		return jobOrderId;
	}
	public void setJobOrderId(int jobOrderId) {
		this.jobOrderId = jobOrderId;
	}


}
