/*
 * Carries one maintenance status summary for a workstation, equipment, functional location, plant
 * and shift as a plain mutable bean read and written through getters and setters. Status is held
 * twice, as an enum and as a separate string, and no method keeps the two in step. No equals or
 * hashCode is declared, so instances compare by object identity, unlike MaintenanceReportDTO,
 * which compares by location and shift.
 */
package com.bellerel.dto.reporting.maintenance;

import com.bellerel.enums.MaintenanceStatusEnum;

import java.util.Date;

public class MaintenanceStatusReportDTO {

	/**
	 * Ids here are int, while MaintenanceReportDTO holds the same kinds of ids as long, so copying
	 * from that bean into this one needs a narrowing cast that loses values above the int range.
	 */
	private int maintenanceStatusReportId;
    private int workstationId;
    private MaintenanceStatusEnum maintenanceStatus;
    /**
     * Text form of the status, set independently of maintenanceStatus; it is also the one field
     * that toString leaves out.
     */
    private String maintenanceStatusStr;
    /**
     * Nothing checks that plannedMaintenance stays at or below totalMaintenance, or that either is
     * non-negative.
     */
    private int totalMaintenance;
    private int plannedMaintenance;
    private int equipmentId;
    private int functionalLocationId;
    /**
     * Date references are stored and returned without copying, so mutating a returned Date changes
     * this bean.
     */
    private Date createDate;
    private Date updateDate;
    private int plantId;
    private Date shiftStartTime;
    private int shiftId;
    /**
     * Named shiftEndTime here but shiftFinishTime in MaintenanceReportDTO, so mapping code must
     * pair them by hand.
     */
    private Date shiftEndTime;
	
    public int getMaintenanceStatusReportId() {
		return maintenanceStatusReportId;
	}
	public void setMaintenanceStatusReportId(int maintenanceStatusReportId) {
		this.maintenanceStatusReportId = maintenanceStatusReportId;
	}
	public int getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(int workstationId) {
		this.workstationId = workstationId;
	}
	public MaintenanceStatusEnum getMaintenanceStatus() {
		return maintenanceStatus;
	}
	public void setMaintenanceStatus(MaintenanceStatusEnum maintenanceStatus) {
		this.maintenanceStatus = maintenanceStatus;
	}
	public String getMaintenanceStatusStr() {
		return maintenanceStatusStr;
	}
	public void setMaintenanceStatusStr(String maintenanceStatusStr) {
		this.maintenanceStatusStr = maintenanceStatusStr;
	}
	public int getTotalMaintenance() {
		return totalMaintenance;
	}
	public void setTotalMaintenance(int totalMaintenance) {
		this.totalMaintenance = totalMaintenance;
	}
	public int getPlannedMaintenance() {
		return plannedMaintenance;
	}
	public void setPlannedMaintenance(int plannedMaintenance) {
		this.plannedMaintenance = plannedMaintenance;
	}
	public int getEquipmentId() {
		return equipmentId;
	}
	public void setEquipmentId(int equipmentId) {
		this.equipmentId = equipmentId;
	}
	public int getFunctionalLocationId() {
		return functionalLocationId;
	}
	public void setFunctionalLocationId(int functionalLocationId) {
		this.functionalLocationId = functionalLocationId;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public int getPlantId() {
		return plantId;
	}
	public void setPlantId(int plantId) {
		this.plantId = plantId;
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
	public Date getShiftEndTime() {
		return shiftEndTime;
	}
	public void setShiftEndTime(Date shiftEndTime) {
		this.shiftEndTime = shiftEndTime;
	}
	/**
	 * Prints every field except maintenanceStatusStr, and a null enum or date prints as the word
	 * null.
	 */
	@Override
	public String toString() {
		return "MaintenanceStatusReportDTO [maintenanceStatusReportId=" + maintenanceStatusReportId + ", workstationId="
				+ workstationId + ", maintenanceStatus=" + maintenanceStatus + ", totalMaintenance=" + totalMaintenance
				+ ", plannedMaintenance=" + plannedMaintenance + ", equipmentId=" + equipmentId
				+ ", functionalLocationId=" + functionalLocationId + ", createDate=" + createDate + ", updateDate="
				+ updateDate + ", plantId=" + plantId + ", shiftStartTime=" + shiftStartTime + ", shiftId=" + shiftId
				+ ", shiftEndTime=" + shiftEndTime + "]";
	}
	
}
