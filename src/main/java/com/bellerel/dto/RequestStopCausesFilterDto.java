/*
 * Holds optional stop-cause lookup values on top of what it inherits from FilterDto: identifiers
 * and names, a status enum, performance and auto-activation flags, and shift, plant, work center,
 * panel and workstation ids. Each accessor stores or returns its field unchanged, so no
 * validation, defaulting or trimming happens here. Every field is a reference type, so anything
 * never set stays null, and a reader can tell an absent value from one given as false or zero.
 */
package com.bellerel.dto;

import com.bellerel.enums.StopCauseStatusEnum;

public class RequestStopCausesFilterDto extends FilterDto{
	/**
	 * Kept as a String, unlike the Integer type, shift, plant and other ids below, so callers must
	 * pass it in text form.
	 */
	private String stopCauseId;
	private String stopCauseNo;
	private Integer stopCauseTypeId;
	private String stopCauseTypeName;
    private String stopCauseName;
	private String secondCauseName;
    private String description;
    /**
     * This flag and the three after it are Boolean wrappers rather than primitives, so each has
     * three states: true, false, or null when not supplied.
     */
    private Boolean planned;
    /**
     * Takes only the constants of StopCauseStatusEnum, or null.
     */
    private StopCauseStatusEnum status;
    private Boolean affectJobOrderPerformance;
    private Boolean affectEmployeePerformance;
    private Boolean autoActive;
    private Integer shiftId;
    private Integer plantId;
    private String plantName;
    private Integer workCenterId;
    private Integer workCenterTypeId;
    private Integer panelId;
    private Integer workStationId;
    
    
	public String getStopCauseId() {
		return stopCauseId;
	}
	public void setStopCauseId(String stopCauseId) {
		this.stopCauseId = stopCauseId;
	}
	public String getStopCauseNo() {
		return stopCauseNo;
	}
	public void setStopCauseNo(String stopCauseNo) {
		this.stopCauseNo = stopCauseNo;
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
	public String getStopCauseName() {
		return stopCauseName;
	}
	public void setStopCauseName(String stopCauseName) {
		this.stopCauseName = stopCauseName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Returns the Boolean as stored, so a caller that unboxes it into a boolean gets a
	 * NullPointerException when it was never set.
	 */
	public Boolean getPlanned() {
		return planned;
	}
	public void setPlanned(Boolean planned) {
		this.planned = planned;
	}
	public StopCauseStatusEnum getStatus() {
		return status;
	}
	public void setStatus(StopCauseStatusEnum status) {
		this.status = status;
	}
	public Integer getShiftId() {
		return shiftId;
	}
	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public String getPlantName() {
		return plantName;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public Boolean getAffectJobOrderPerformance() {
		return affectJobOrderPerformance;
	}
	public void setAffectJobOrderPerformance(Boolean affectJobOrderPerformance) {
		this.affectJobOrderPerformance = affectJobOrderPerformance;
	}
	public Boolean getAffectEmployeePerformance() {
		return affectEmployeePerformance;
	}
	public void setAffectEmployeePerformance(Boolean affectEmployeePerformance) {
		this.affectEmployeePerformance = affectEmployeePerformance;
	}
	public Boolean getAutoActive() {
		return autoActive;
	}
	public void setAutoActive(Boolean autoActive) {
		this.autoActive = autoActive;
	}
	public Integer getWorkCenterId() {
		return workCenterId;
	}
	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}
	public Integer getWorkCenterTypeId() {
		return workCenterTypeId;
	}
	public void setWorkCenterTypeId(Integer workCenterTypeId) {
		this.workCenterTypeId = workCenterTypeId;
	}
	public Integer getPanelId() {
		return panelId;
	}
	public void setPanelId(Integer panelId) {
		this.panelId = panelId;
	}
	public String getSecondCauseName() {
		return secondCauseName;
	}
	public void setSecondCauseName(String secondCauseName) {
		this.secondCauseName = secondCauseName;
	}
	public Integer getWorkStationId() {
		return workStationId;
	}
	public void setWorkStationId(Integer workStationId) {
		this.workStationId = workStationId;
	}
	
	
    
	
	
    
    
}
