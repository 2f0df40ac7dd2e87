/*
 * Collects the criteria for fetching scheduled jobs: work centre and station, plant, organisation,
 * material, shift, simulation and two date windows. Apart from the production-order type, which
 * starts as ALL, every criterion starts null and is only stored and returned by its accessors.
 * toString renders part of this state for logging.
 */
package com.bellerel.dto.schedule.gantt;

import com.bellerel.enums.ScheduleProdOrderTypeEnum;

import java.util.Date;

public class RequestScheduledJobFilterDto {

	private Integer workCenterId;
	private Integer workStationId;
	private Date startDate;
	private Date finishDate;
	private Integer plantId;
	private Integer workCenterTypeId;
	/**
	 * workCenterTypeName and workCenterName are declared Integer, and their accessors take and
	 * return Integer, so callers must pass numbers, not text.
	 */
	private Integer workCenterTypeName;
	private Integer workCenterName;
	/**
	 * erpStartDate and erpFinishDate form a second date window kept apart from startDate and
	 * finishDate. Nothing here orders either pair or checks that start comes before finish.
	 */
	private Date erpStartDate;
	private Integer scheduleSimulationId;
	private Date erpFinishDate;
	/**
	 * Starts as ALL, so a filter built without calling the setter carries that value. The setter
	 * stores whatever it gets, so passing null replaces the default with null.
	 */
	private ScheduleProdOrderTypeEnum scheduleProdOrderType = ScheduleProdOrderTypeEnum.ALL;
	private Integer organizationId;
	private Date lastScheduleDate;
	private Integer materialId;
	private Integer shiftId;

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}

	public Integer getWorkStationId() {
		return workStationId;
	}

	/**
	 * The parameter is spelled workstationId but writes workStationId, the field that the getter
	 * and toString read.
	 */
	public void setWorkStationId(Integer workstationId) {
		this.workStationId = workstationId;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Date getErpStartDate() {
		return erpStartDate;
	}

	public void setErpStartDate(Date erpStartDate) {
		this.erpStartDate = erpStartDate;
	}

	public Date getErpFinishDate() {
		return erpFinishDate;
	}

	public void setErpFinishDate(Date erpFinishDate) {
		this.erpFinishDate = erpFinishDate;
	}

	public Integer getWorkCenterTypeId() {
		return workCenterTypeId;
	}

	public void setWorkCenterTypeId(Integer workCenterTypeId) {
		this.workCenterTypeId = workCenterTypeId;
	}

	public Integer getWorkCenterTypeName() {
		return workCenterTypeName;
	}

	public void setWorkCenterTypeName(Integer workCenterTypeName) {
		this.workCenterTypeName = workCenterTypeName;
	}

	public Integer getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(Integer workCenterName) {
		this.workCenterName = workCenterName;
	}

	public ScheduleProdOrderTypeEnum getScheduleProdOrderType() {
		return scheduleProdOrderType;
	}

	public void setScheduleProdOrderType(ScheduleProdOrderTypeEnum scheduleProdOrderType) {

		this.scheduleProdOrderType = scheduleProdOrderType;
	}

	public Integer getScheduleSimulationId() {
		return scheduleSimulationId;
	}

	public void setScheduleSimulationId(Integer scheduleSimulationId) {
		this.scheduleSimulationId = scheduleSimulationId;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public Date getLastScheduleDate() {
		return lastScheduleDate;
	}

	public void setLastScheduleDate(Date lastScheduleDate) {
		this.lastScheduleDate = lastScheduleDate;
	}

	public Integer getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Integer materialId) {
		this.materialId = materialId;
	}

	public Integer getShiftId() {
		return shiftId;
	}

	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}

	/**
	 * Prints only the first eleven fields, from workCenterId to scheduleProdOrderType.
	 * scheduleSimulationId, organizationId, lastScheduleDate, materialId and shiftId never appear
	 * in the output, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "RequestScheduledJobFilterDto [workCenterId=" + workCenterId + ", workStationId=" + workStationId
				+ ", startDate=" + startDate + ", finishDate=" + finishDate + ", plantId=" + plantId
				+ ", workCenterTypeId=" + workCenterTypeId + ", workCenterTypeName=" + workCenterTypeName
				+ ", workCenterName=" + workCenterName + ", erpStartDate=" + erpStartDate + ", erpFinishDate="
				+ erpFinishDate + ", scheduleProdOrderType=" + scheduleProdOrderType + "]";
	}

}
