/*
 * Records a single stop event: its id, job order and operation ids, start and finish times,
 * planned flag, workstation id, machine status, duration, cause details and shift. The getters and
 * setters store and return values unchanged. Identity is defined by stopId alone: equals and
 * hashCode compare only that field, so sets and map keys treat two stops with the same id as one.
 */
package com.bellerel.dto;

import com.bellerel.enums.MachineStateEnum;

import java.util.Date;

public class StopDto {

	private Integer stopId;
	private Integer jobOrderId;
	private Date startTime;
	private Date finishTime;
	private Integer jobOrderOperationId;
	private boolean planned;
	private Integer workStationId;
	private MachineStateEnum machineStatus;
	/**
	 * Primitive long, so it reads 0 until set; nothing here derives it from startTime and
	 * finishTime.
	 */
	private long stopDuration;
	private int stopCauseId;
	private Date shiftStartDate;
	private int shiftId;
	private String stopCauseName;
	private String stopCauseNo;
	private String stopCauseDepartmant;

	public Integer getStopId() {
		return stopId;
	}

	public void setStopId(Integer stopId) {
		this.stopId = stopId;
	}

	public Integer getJobOrderId() {
		return jobOrderId;
	}

	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}

	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}

	public boolean isPlanned() {
		return planned;
	}

	public void setPlanned(boolean planned) {
		this.planned = planned;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}

	public MachineStateEnum getMachineStatus() {
		return machineStatus;
	}

	public void setMachineStatus(MachineStateEnum machineStatus) {
		this.machineStatus = machineStatus;
	}

	public long getStopDuration() {
		return stopDuration;
	}

	public void setStopDuration(long stopDuration) {
		this.stopDuration = stopDuration;
	}

	public int getStopCauseId() {
		return stopCauseId;
	}

	public void setStopCauseId(int stopCauseId) {
		this.stopCauseId = stopCauseId;
	}

	public Date getShiftStartDate() {
		return shiftStartDate;
	}

	public void setShiftStartDate(Date shiftStartDate) {
		this.shiftStartDate = shiftStartDate;
	}

	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public String getStopCauseName() {
		return stopCauseName;
	}

	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}

	public String getStopCauseDepartmant() {
		return stopCauseDepartmant;
	}

	public void setStopCauseDepartmant(String stopCauseDepartmant) {
		this.stopCauseDepartmant = stopCauseDepartmant;
	}

	public String getStopCauseNo() {
		return stopCauseNo;
	}

	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((stopId == null) ? 0 : stopId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass() rather than instanceof, so a subclass instance never equals a plain StopDto
		// even when the ids match.
		if (getClass() != obj.getClass())
			return false;
		StopDto other = (StopDto) obj;
		// Two stops that both have a null stopId count as equal, so unsaved stops collapse into
		// one entry in a HashSet.
		if (stopId == null) {
			if (other.stopId != null)
				return false;
		} else if (!stopId.equals(other.stopId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Leaves out the cause name, number and department, so two stops that differ only in those
		// fields print the same.
		return "StopDto [stopId=" + stopId + ", jobOrderId=" + jobOrderId + ", startTime=" + startTime + ", finishTime="
				+ finishTime + ", jobOrderOperationId=" + jobOrderOperationId + ", planned=" + planned
				+ ", workStationId=" + workStationId + ", machineStatus=" + machineStatus + ", stopDuration="
				+ stopDuration + ", stopCauseId=" + stopCauseId + ", shiftStartDate=" + shiftStartDate + ", shiftId="
				+ shiftId + "]";
	}

}
