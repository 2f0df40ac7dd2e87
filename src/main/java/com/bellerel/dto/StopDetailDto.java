/*
 * Describes one machine stop or stop-cause summary: job order and operation ids, actual and ideal
 * durations, cause id, number and name, occurrence count, share percentage, cost, colour, machine
 * state and the related workstation. Except for the percentage getter, the members are plain
 * stored properties. It carries two separate planned flags, one primitive and one Boolean, and two
 * overloads of setPlanned, each writing a different one.
 */
package com.bellerel.dto;

import com.bellerel.dto.workstation.WorkStationDto;
import com.bellerel.enums.MachineStateEnum;

import java.math.BigDecimal;
import java.util.Date;

public class StopDetailDto {

	private Integer jobOrderId;
	private Integer jobOrderOperationId;
	private long actualStopDuration;
	private long idealStopDuration;
	/**
	 * Read by isPlanned() and written by setPlanned(boolean). It is separate from the Boolean
	 * planned field below, so setting one leaves the other unchanged.
	 */
	private boolean isPlanned = false;
	private int stopCouseId;
	private String stopCauseNo;
	private String stopCauseName;
	/**
	 * Primitive int, so a cause that never had its count set reports 0 occurrences.
	 */
	private int stopCouseCount;
	private Date createDate;
	private Date endDate;
	private String color;
	private double stopCausePercentage;
	/**
	 * Read by getPlanned() and written by setPlanned(Boolean); it stays null until set, while
	 * isPlanned defaults to false.
	 */
	private Boolean planned;
	private String currency;
	private Double actualCost;
	private WorkStationDto workStation;
	private MachineStateEnum machineState;
	private int totalCount;
	private Integer visualOrder;
	private Boolean andon;
	private String relatedDepartment;
	

	public WorkStationDto getWorkStation() {
		return workStation;
	}

	public void setWorkStation(WorkStationDto workStation) {
		this.workStation = workStation;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public long getActualStopDuration() {
		return actualStopDuration;
	}

	public void setActualStopDuration(long actualStopDuration) {
		this.actualStopDuration = actualStopDuration;
	}

	public long getIdealStopDuration() {
		return idealStopDuration;
	}

	public void setIdealStopDuration(long idealStopDuration) {
		this.idealStopDuration = idealStopDuration;
	}

	public boolean isPlanned() {
		return isPlanned;
	}

	/**
	 * Overload resolution chooses this method for a primitive argument such as setPlanned(true). A
	 * Boolean object or a null literal goes to setPlanned(Boolean).
	 */
	public void setPlanned(boolean planned) {
		isPlanned = planned;
	}

	public int getStopCouseId() {
		return stopCouseId;
	}

	public void setStopCouseId(int stopCouseId) {
		this.stopCouseId = stopCouseId;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	public int getStopCouseCount() {
		return stopCouseCount;
	}

	public void setStopCouseCount(int stopCouseCount) {
		this.stopCouseCount = stopCouseCount;
	}

	public double getStopCausePercentage() {
		// Rounds only on read; the stored double keeps full precision. BigDecimal.valueOf uses the
		// double's shortest decimal text, so 12.34565 rounds half up at four places to 12.3457 and
		// 0.123449 to 0.1234. A NaN or infinite value makes BigDecimal.valueOf throw
		// NumberFormatException.
		return BigDecimal.valueOf(this.stopCausePercentage).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	public void setStopCausePercentage(double stopCausePercentage) {
		this.stopCausePercentage = stopCausePercentage;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Boolean getPlanned() {
		return planned;
	}

	/**
	 * The boxed overload reaches only the nullable planned field; isPlanned() will not reflect
	 * values set here.
	 */
	public void setPlanned(Boolean planned) {
		this.planned = planned;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Double getActualCost() {
		return actualCost;
	}

	public void setActualCost(Double actualCost) {
		this.actualCost = actualCost;
	}

	public MachineStateEnum getMachineState() {
		return machineState;
	}

	public void setMachineState(MachineStateEnum machineState) {
		this.machineState = machineState;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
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

	public String getRelatedDepartment() {
		return relatedDepartment;
	}

	public void setRelatedDepartment(String relatedDepartment) {
		this.relatedDepartment = relatedDepartment;
	}

	@Override
	public String toString() {
		// Prints the raw unrounded stopCausePercentage and the primitive isPlanned field only.
		// Cost, dates, workstation, machine state and the Boolean planned are left out.
		return "StopDetailDto [jobOrderId=" + jobOrderId + ", actualStopDuration=" + actualStopDuration
				+ ", idealStopDuration=" + idealStopDuration + ", isPlanned=" + isPlanned + ", stopCouseId="
				+ stopCouseId + ", stopCauseName=" + stopCauseName + ", stopCouseCount=" + stopCouseCount
				+ ", stopCausePercentage=" + stopCausePercentage + "]";
	}

}
