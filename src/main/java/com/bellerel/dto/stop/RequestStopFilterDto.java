/*
 * Collects optional criteria for filtering stops, extending FilterDto with ids, names, a start and
 * finish time, material fields, flags and id lists. Boxed fields stay null until set, whereas
 * stopCauseReport is a primitive and always has a value, false by default. getEmployeeName is the
 * only accessor with logic, because it rewrites the stored name as it reads it. Every other
 * accessor just stores or returns its field.
 */
package com.bellerel.dto.stop;

import com.bellerel.dto.FilterDto;

import java.util.Date;
import java.util.List;

public class RequestStopFilterDto extends FilterDto {

	private Integer stopId;
	private Integer stopCauseId;
	private String stopCauseName;
	private Integer jobOrderOperationId;
	private Integer shiftId;
	private Integer employeeId;
	/**
	 * Start and finish times are independent fields; either can be set without the other.
	 */
	private Date actualStartTime;
	private Date actualFinishTime;
	private Integer workStationId;

	private String workStationName;
	private String employeeName;

	private Integer plantId;
	private String referenceId;
	private String materialNo;
	private String materialName;
	/**
	 * andon, skipIndirectStops and activeStop are boxed Booleans, each with three states and null
	 * when never set.
	 */
	private Boolean andon;

	/**
	 * workStationIdList and jobOrderIdList are stored and returned by reference, so changes made
	 * to the caller's list show up here.
	 */
	private List<Integer> workStationIdList;

	private Boolean skipIndirectStops;

	/**
	 * Primitive boolean, unlike the other flags, so it cannot be null and defaults to false; that
	 * is why its getter uses the is-prefix instead of get.
	 */
	private boolean stopCauseReport;

	private Integer stopCauseTypeId;
	private String stopCauseTypeName;

	private List<Integer> jobOrderIdList;

	private Boolean activeStop;
	private String operatorNote;

	public String getWorkStationName() {
		return workStationName;
	}
	public void setWorkStationName(String workStationName) {
		this.workStationName = workStationName;
	}
	public String getEmployeeName() {
		// Removes every plain space character, not only leading or trailing ones, and writes the
		// result back into the field. The stored value therefore changes on the first read, and
		// later reads return the stripped form; for example, "A B C" becomes "ABC". Tabs and other
		// whitespace are left in place, and a null name is skipped and returned as null.
		if(this.employeeName != null){
			this.employeeName=this.employeeName.replace(" ", "");
		}
		return employeeName;
	}
	/**
	 * Stores the name unaltered; spaces are stripped only later, when getEmployeeName is called.
	 */
	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public Integer getStopId() {
		return stopId;
	}
	public void setStopId(Integer stopId) {
		this.stopId = stopId;
	}
	public Integer getStopCauseId() {
		return stopCauseId;
	}
	public void setStopCauseId(Integer stopCauseId) {
		this.stopCauseId = stopCauseId;
	}
	public String getStopCauseName() {
		return stopCauseName;
	}
	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}
	public Integer getJobOrderOperationId() {
		return jobOrderOperationId;
	}
	public void setJobOrderOperationId(Integer jobOrderOperationId) {
		this.jobOrderOperationId = jobOrderOperationId;
	}
	public Integer getShiftId() {
		return shiftId;
	}
	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	public Integer getEmployeeId() {
		return employeeId;
	}
	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}
	public Date getActualStartTime() {
		return actualStartTime;
	}
	public void setActualStartTime(Date actualStartTime) {
		this.actualStartTime = actualStartTime;
	}
	public Date getActualFinishTime() {
		return actualFinishTime;
	}
	public void setActualFinishTime(Date actualFinishTime) {
		this.actualFinishTime = actualFinishTime;
	}
	public Integer getWorkStationId() {
		return workStationId;
	}
	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public String getReferenceId() {
		return referenceId;
	}
	public void setReferenceId(String referenceId) {
		this.referenceId = referenceId;
	}
	public String getMaterialNo() {
		return materialNo;
	}
	public void setMaterialNo(String materialNo) {
		this.materialNo = materialNo;
	}
	public String getMaterialName() {
		return materialName;
	}
	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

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
	public String getOperatorNote() {
		return operatorNote;
	}
	public void setOperatorNote(String operatorNote) {
		this.operatorNote = operatorNote;
	}



}
