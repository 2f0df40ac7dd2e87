/*
 * Records the total stop time and energy for one stop summary report. The report is keyed by job
 * operation, shift, shift time, machine state and workstation. matchesStopSchedule compares those
 * five keys with a MachineStateData entry to decide whether this summary belongs to it. The report
 * id, total time, energy and last update date take no part in that match.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.enums.MachineStateEnum;

import java.util.Date;

public class StopSummary2 {

	private int reportId;
	private int jobOrderOperationId;
	private int shiftId;
	private long shiftTime;
	private Date lastUpdateDate;
	private long totalTime;
	private double energyConsumption;
	private MachineStateEnum machineState;
	private int workStationId;

	public long getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}
	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}
	/**
	 * Stores the given Date reference as is; the parameter name lastEditDate differs from the
	 * field.
	 */
	public void setLastUpdateDate(Date lastEditDate) {
		this.lastUpdateDate = lastEditDate;
	}
	public int getReportId() {
		return reportId;
	}
	/**
	 * The parameter is named stopSummaryId but it is stored as reportId.
	 */
	public void setReportId(int stopSummaryId) {
		this.reportId = stopSummaryId;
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
	public long getShiftTime() {
		return shiftTime;
	}
	/**
	 * The parameter is named shiftStartTime but it is stored as shiftTime, the value
	 * matchesStopSchedule compares with the schedule's shift start.
	 */
	public void setShiftTime(long shiftStartTime) {
		this.shiftTime = shiftStartTime;
	}
	public MachineStateEnum getMachineState() {
		return machineState;
	}
	public void setMachineState(MachineStateEnum machineState) {
		this.machineState = machineState;
	}
	public double getEnergyConsumption() {
		return energyConsumption;
	}
	public void setEnergyConsumption(double energyConsumption) {
		this.energyConsumption = energyConsumption;
	}

	public int getWorkStationId() {
		return workStationId;
	}

	public void setWorkStationId(int workStationId) {
		this.workStationId = workStationId;
	}

	/**
	 * All five keys must be equal, and the machine state is compared with ==. Two summaries with
	 * operation 7, shift 2, the same state, workstation 3 and equal shift times both match the
	 * same entry even if one has totalTime 0 and the other 5400. A null sch throws
	 * NullPointerException.
	 */
	public boolean matchesStopSchedule(MachineStateData sch) {
			return
					(getJobOrderOperationId() == sch.getJobOrderOperationId())
							&& (getShiftId() == sch.getShiftId())
							&& (getMachineState() == sch.getMachineStatus())
							&& (getWorkStationId() == sch.getWorkStationId())
							&& (getShiftTime() == (sch.getShiftStartDate()));
	}


	@Override
	public String toString() {
		// Prints the report id under the label stopSummaryId and leaves out energy consumption and
		// workstation id.
		return "StopSummaryObject{" +
				"stopSummaryId=" + reportId +
				", jobOrderOperationId=" + jobOrderOperationId +
				", machineState=" + machineState +
				", shiftId=" + shiftId +
				", shiftTime=" + shiftTime +
				", lastUpdateDate=" + lastUpdateDate +
				", totalTime=" + totalTime +
				'}';
	}
}
