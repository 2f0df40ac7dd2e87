/*
 * Gathers values for a stop listing: workstation and job order ids, a date range, stop cause
 * details, a department and several flags. Jackson leaves out the fields marked @JsonIgnore when
 * it reads or writes JSON, so those lists and flags can be filled only by Java code calling their
 * setters. All accessors store and return values as given, with no checks on the dates or the
 * lists.
 */
package com.bellerel.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;
import java.util.List;

public class RequestStopListDto {
	
	/**
	 * Spelled workstationId, while the list below is workStationIdList; JSON property names follow
	 * the getters, so keys must match this casing exactly.
	 */
	private Integer workstationId;
	/**
	 * No rule here ties startDate to endDate; either may be null, and startDate may come after
	 * endDate.
	 */
	private Date startDate;
	private Date endDate;
	private Integer jobOrderId;
	private Integer jobOrderOperationId;
	private Integer plantId;
	private Integer stopCauseId;
	/**
	 * Primitive boolean, like stopCauseReport: it can never be null and reads false when never
	 * set, unlike the Boolean flags around it.
	 */
	private boolean waitingComponent;
	private String stopCauseName;
	private List<Integer> workStationIdList;
	private Boolean skipIndirectStops;
	private Boolean checkOverlap;
    private boolean stopCauseReport;
    private Integer stopCauseTypeId;
    private String stopCauseTypeName;
    private Boolean andon;
    private String relatedDepartment;
    @JsonIgnore
    private List<Integer> jobOrderIdList;
    @JsonIgnore
    private Boolean activeStop;
    @JsonIgnore
	private List<Integer> stopCauseIdList;
	@JsonIgnore
	private Boolean unplannedStops;
	@JsonIgnore
	private List<Integer> workcenterIdList;


	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public Integer getJobOrderId() {
		return jobOrderId;
	}
	public void setJobOrderId(Integer jobOrderId) {
		this.jobOrderId = jobOrderId;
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
	public Integer getStopCauseId() {
		return stopCauseId;
	}
	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}
	/**
	 * Uses the is prefix because the field is a primitive boolean; the bean property is still
	 * named waitingComponent.
	 */
	public boolean isWaitingComponent() {
		return waitingComponent;
	}
	public void setWaitingComponent(boolean waitingComponent) {
		this.waitingComponent = waitingComponent;
	}
	public String getStopCauseName() {
		return stopCauseName;
	}
	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}
	/**
	 * Returns the stored list itself rather than a copy, so a change a caller makes to it is seen
	 * by this object; the setter keeps the caller's list in the same way.
	 */
	public List<Integer> getWorkStationIdList() {
		return workStationIdList;
	}
	public void setWorkStationIdList(List<Integer> workStationIdList) {
		this.workStationIdList = workStationIdList;
	}
	public Boolean getSkipIndirectStops() {
		return skipIndirectStops;
	}
	public void setSkipIndirectStops(Boolean skipIndirectStops) {
		this.skipIndirectStops = skipIndirectStops;
	}
	/**
	 * Returned as a Boolean that may be null; unboxing it directly to boolean throws a
	 * NullPointerException when it is unset.
	 */
	public Boolean getCheckOverlap() {
		return checkOverlap;
	}
	public void setCheckOverlap(Boolean checkOverlap) {
		this.checkOverlap = checkOverlap;
	}
	public boolean isStopCauseReport() {
		return stopCauseReport;
	}
	public void setStopCauseReport(boolean stopCauseReport) {
		this.stopCauseReport = stopCauseReport;
	}
	public Integer getStopCauseTypeId() {
		return stopCauseTypeId;
	}
	public void setStopCauseTypeId(Integer stopCauseTypeId) {
		this.stopCauseTypeId = stopCauseTypeId;
	}
	public String getStopCauseTypeName() {
		return stopCauseTypeName;
	}
	public void setStopCauseTypeName(String stopCauseTypeName) {
		this.stopCauseTypeName = stopCauseTypeName;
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


	public List<Integer> getJobOrderIdList() {
		return jobOrderIdList;
	}


	public void setJobOrderIdList(List<Integer> jobOrderIdList) {
		this.jobOrderIdList = jobOrderIdList;
	}


	public Boolean getActiveStop() {
		return activeStop;
	}


	public void setActiveStop(Boolean activeStop) {
		this.activeStop = activeStop;
	}


	public List<Integer> getStopCauseIdList() {
		return stopCauseIdList;
	}


	public void setStopCauseIdList(List<Integer> stopCauseIdList) {
		this.stopCauseIdList = stopCauseIdList;
	}


	public Boolean getUnplannedStops() {
		return unplannedStops;
	}


	public void setUnplannedStops(Boolean unplannedStops) {
		this.unplannedStops = unplannedStops;
	}

	public List<Integer> getWorkcenterIdList() {
		return workcenterIdList;
	}

	public void setWorkcenterIdList(List<Integer> workcenterIdList) {
		this.workcenterIdList = workcenterIdList;
	}
}
