/*
 * Carries one maintenance dashboard result as a flat, serializable bean: filter identifiers,
 * downtime and shift data, order quantities, KPI rates and counts, mean-time figures, chart series
 * lists and card totals. Each field is set and read only through its own getter and setter pair,
 * with no validation, defaults or derived values, so whoever fills the object decides the units
 * and scales. Primitive fields read as zero until set, while the wrapper identifiers, instants,
 * the percentages string and the chart lists read as null. toString renders the values into one
 * bracketed line for logging.
 */
package com.bellerel.dto.dashboard.maintenance;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field takes part in Java serialization,
 * including the chart lists; the elements inside those lists must also be serializable at runtime,
 * or writeObject throws NotSerializableException.
 */
public class ResponseMaintenanceOverviewDto implements Serializable {

	/**
	 * Fixed serialization version stamp; changing it makes streams written with the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	//Filters result
	private Long maintenanceReportId;
	/**
	 * Filter identifiers use wrapper types, so a filter that was not applied stays null instead of
	 * reading as zero, and callers must null-check before unboxing.
	 */
	private Integer workstationId;
	private Integer equipmentId;
	private Integer functionalLocationId;
	private Integer plantId;
	
	//Downtimes
	private String downtimesPercentages;
	/**
	 * Unlike the percentages string above, the maintenance hours are a primitive double, so an
	 * unset value reads as 0.0 rather than null. The string is passed through as-is, so its format
	 * is agreed only between producer and consumer.
	 */
	private double hoursMaintenance;
	/**
	 * Instants are points on the UTC timeline with no zone attached; any local date shown on a
	 * dashboard must be converted by the reader.
	 */
	private Instant createDate;
	private Instant updateDate;

	//Shift
	private Integer shiftId;
	/**
	 * Shift bounds are stored independently, and nothing here checks that the start comes before
	 * the finish or that both are set together.
	 */
	private Instant shiftStartTime;
	private Instant shiftFinishTime;
	
	//Order Quantity
	private int unplannedMaintenanceQuantity;
	/**
	 * Order quantities are plain ints, so a count that was never set cannot be told apart from a
	 * real zero.
	 */
	private int plannedMaintenanceQuantity;
	private int breakdownMaintenanceQuantity;

	// Enhanced Maintenance Performance KPI
	private double onTimeCompletionRate;
	/**
	 * Rates are stored exactly as given, with no clamping to 0..1 or 0..100, so the producer fixes
	 * the scale and every consumer must assume the same one.
	 */
	private double pmComplianceRate;
	private double failureRate;
	private double equipmentDowntimeRate;
	private double emergencyMaintenanceRate;
	/**
	 * Open, overdue and rejected counts are ints that default to 0; no relation between them, such
	 * as overdue not exceeding open, is enforced here.
	 */
	private int openMaintenanceOrderCount;
	private int overdueMaintenanceOrderCount;
	private int openMaintenanceNotificationCount;
	private int overdueMaintenanceNotificationCount;
	private int rejectedWorkOrderCount;
	private int rejectedNotificationCount;

	/**
	 * Mean-time figures are longs, so they hold whole numbers only: a producer that computes them
	 * as decimals must round or truncate first, and the time unit is whatever that producer uses.
	 */
	private long mtbf;
	private long mttr;
	private long mttf;
	private long mtta;
	/**
	 * Turnover and cost per unit are doubles set directly; any division behind them, and the
	 * handling of a zero denominator, happens before the value arrives here.
	 */
	private double sparePartsInventoryTurnover;
	private double costOfMaintenancePerUnitProduced;
	// ! Charts
	private List<MaintenanceOrderByActivityTypeItemDto> maintenanceOrdersByTypeList;
	/**
	 * Chart lists are kept by reference: the setters store the caller's list and the getters hand
	 * back that same object, so later changes made through either side show up in this DTO.
	 */
	private List<MaintenanceOrderByStatusItemDto> maintenanceOrdersByStatusList;
	private List<MaintenanceOrderByWorkstationDto> maintenanceOrdersByWorkstationList;
	private List<MaintenanceOrderByTypeItemDto> maintenanceOrdersByPlannedList;
	private List<MaintenanceOrderByPriorityItemDto> overdueMaintenanceOrderByPriorityList;
	private List<MaintenanceOrderByCategoryDto>maintenanceOrdersByCategoryList;
	/*
	 * Card Overall Metric
	 */
	private double totalMaintenanceCost;
	/**
	 * Card metrics are doubles defaulting to 0.0; as with the rates, their units (currency, hours,
	 * seconds) come from whoever sets them.
	 */
	private double replacementAssetValue;
	private double responseTime;
	private double repairTime;
	private double totalDowntime;
	private double reworkTime;
	
	// Getters and setters 
	
	public Long getMaintenanceReportId() {
		return maintenanceReportId;
	}
	public void setMaintenanceReportId(Long maintenanceReportId) {
		this.maintenanceReportId = maintenanceReportId;
	}
	public Integer getWorkstationId() {
		return workstationId;
	}
	public void setWorkstationId(Integer workstationId) {
		this.workstationId = workstationId;
	}
	public Integer getEquipmentId() {
		return equipmentId;
	}
	public void setEquipmentId(Integer equipmentId) {
		this.equipmentId = equipmentId;
	}
	public Integer getFunctionalLocationId() {
		return functionalLocationId;
	}
	public void setFunctionalLocationId(Integer functionalLocationId) {
		this.functionalLocationId = functionalLocationId;
	}
	public Integer getPlantId() {
		return plantId;
	}
	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}
	public String getDowntimesPercentages() {
		return downtimesPercentages;
	}
	public void setDowntimesPercentages(String downtimesPercentages) {
		this.downtimesPercentages = downtimesPercentages;
	}
	/**
	 * Returns 0.0 when never set, never null.
	 */
	public double getHoursMaintenance() {
		return hoursMaintenance;
	}
	public void setHoursMaintenance(double hoursMaintenance) {
		this.hoursMaintenance = hoursMaintenance;
	}
	public Instant getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Instant createDate) {
		this.createDate = createDate;
	}
	public Instant getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Instant updateDate) {
		this.updateDate = updateDate;
	}
	/**
	 * Returns null when no shift filter was set; unboxing it into an int would throw
	 * NullPointerException.
	 */
	public Integer getShiftId() {
		return shiftId;
	}
	public void setShiftId(Integer shiftId) {
		this.shiftId = shiftId;
	}
	public Instant getShiftStartTime() {
		return shiftStartTime;
	}
	public void setShiftStartTime(Instant shiftStartTime) {
		this.shiftStartTime = shiftStartTime;
	}
	public Instant getShiftFinishTime() {
		return shiftFinishTime;
	}
	public void setShiftFinishTime(Instant shiftFinishTime) {
		this.shiftFinishTime = shiftFinishTime;
	}
	public int getUnplannedMaintenanceQuantity() {
		return unplannedMaintenanceQuantity;
	}
	public void setUnplannedMaintenanceQuantity(int unplannedMaintenanceQuantity) {
		this.unplannedMaintenanceQuantity = unplannedMaintenanceQuantity;
	}
	public int getPlannedMaintenanceQuantity() {
		return plannedMaintenanceQuantity;
	}
	public void setPlannedMaintenanceQuantity(int plannedMaintenanceQuantity) {
		this.plannedMaintenanceQuantity = plannedMaintenanceQuantity;
	}
	public int getBreakdownMaintenanceQuantity() {
		return breakdownMaintenanceQuantity;
	}
	public void setBreakdownMaintenanceQuantity(int breakdownMaintenanceQuantity) {
		this.breakdownMaintenanceQuantity = breakdownMaintenanceQuantity;
	}
	/**
	 * Returns the stored value unchanged; a rate computed as 0/0 by the producer would arrive here
	 * as NaN.
	 */
	public double getOnTimeCompletionRate() {
		return onTimeCompletionRate;
	}
	public void setOnTimeCompletionRate(double onTimeCompletionRate) {
		this.onTimeCompletionRate = onTimeCompletionRate;
	}
	public double getPmComplianceRate() {
		return pmComplianceRate;
	}
	public void setPmComplianceRate(double pmComplianceRate) {
		this.pmComplianceRate = pmComplianceRate;
	}
	public double getFailureRate() {
		return failureRate;
	}
	public void setFailureRate(double failureRate) {
		this.failureRate = failureRate;
	}
	
	public double getEquipmentDowntimeRate() {
		return equipmentDowntimeRate;
	}
	public void setEquipmentDowntimeRate(double equipmentDowntimeRate) {
		this.equipmentDowntimeRate = equipmentDowntimeRate;
	}
	public double getEmergencyMaintenanceRate() {
		return emergencyMaintenanceRate;
	}
	public void setEmergencyMaintenanceRate(double emergencyMaintenanceRate) {
		this.emergencyMaintenanceRate = emergencyMaintenanceRate;
	}
	public int getOpenMaintenanceOrderCount() {
		return openMaintenanceOrderCount;
	}
	public void setOpenMaintenanceOrderCount(int openMaintenanceOrderCount) {
		this.openMaintenanceOrderCount = openMaintenanceOrderCount;
	}
	public int getOverdueMaintenanceOrderCount() {
		return overdueMaintenanceOrderCount;
	}
	public void setOverdueMaintenanceOrderCount(int overdueMaintenanceOrderCount) {
		this.overdueMaintenanceOrderCount = overdueMaintenanceOrderCount;
	}
	public int getOpenMaintenanceNotificationCount() {
		return openMaintenanceNotificationCount;
	}
	public void setOpenMaintenanceNotificationCount(int openMaintenanceNotificationCount) {
		this.openMaintenanceNotificationCount = openMaintenanceNotificationCount;
	}
	public int getOverdueMaintenanceNotificationCount() {
		return overdueMaintenanceNotificationCount;
	}
	public void setOverdueMaintenanceNotificationCount(int overdueMaintenanceNotificationCount) {
		this.overdueMaintenanceNotificationCount = overdueMaintenanceNotificationCount;
	}
	public int getRejectedWorkOrderCount() {
		return rejectedWorkOrderCount;
	}
	public void setRejectedWorkOrderCount(int rejectedWorkOrderCount) {
		this.rejectedWorkOrderCount = rejectedWorkOrderCount;
	}
	public int getRejectedNotificationCount() {
		return rejectedNotificationCount;
	}
	public void setRejectedNotificationCount(int rejectedNotificationCount) {
		this.rejectedNotificationCount = rejectedNotificationCount;
	}
	/**
	 * Returns 0 when never set, which a dashboard cannot tell apart from a computed mean of zero.
	 */
	public long getMtbf() {
		return mtbf;
	}
	public void setMtbf(long mtbf) {
		this.mtbf = mtbf;
	}
	public long getMttr() {
		return mttr;
	}
	public void setMttr(long mttr) {
		this.mttr = mttr;
	}
	public long getMttf() {
		return mttf;
	}
	public void setMttf(long mttf) {
		this.mttf = mttf;
	}
	public long getMtta() {
		return mtta;
	}
	public void setMtta(long mtta) {
		this.mtta = mtta;
	}
	public double getSparePartsInventoryTurnover() {
		return sparePartsInventoryTurnover;
	}
	public void setSparePartsInventoryTurnover(double sparePartsInventoryTurnover) {
		this.sparePartsInventoryTurnover = sparePartsInventoryTurnover;
	}
	public double getCostOfMaintenancePerUnitProduced() {
		return costOfMaintenancePerUnitProduced;
	}
	public void setCostOfMaintenancePerUnitProduced(double costOfMaintenancePerUnitProduced) {
		this.costOfMaintenancePerUnitProduced = costOfMaintenancePerUnitProduced;
	}
	/**
	 * Returns the stored list itself, or null if none was set, so callers iterating it should
	 * guard against null.
	 */
	public List<MaintenanceOrderByActivityTypeItemDto> getMaintenanceOrdersByTypeList() {
		return maintenanceOrdersByTypeList;
	}
	public void setMaintenanceOrdersByTypeList(List<MaintenanceOrderByActivityTypeItemDto> maintenanceOrdersByTypeList) {
		this.maintenanceOrdersByTypeList = maintenanceOrdersByTypeList;
	}
	public List<MaintenanceOrderByStatusItemDto> getMaintenanceOrdersByStatusList() {
		return maintenanceOrdersByStatusList;
	}
	public void setMaintenanceOrdersByStatusList(List<MaintenanceOrderByStatusItemDto> maintenanceOrdersByStatusList) {
		this.maintenanceOrdersByStatusList = maintenanceOrdersByStatusList;
	}
	public List<MaintenanceOrderByWorkstationDto> getMaintenanceOrdersByWorkstationList() {
		return maintenanceOrdersByWorkstationList;
	}
	/**
	 * Stores the given list without copying; passing null clears the series.
	 */
	public void setMaintenanceOrdersByWorkstationList(
			List<MaintenanceOrderByWorkstationDto> maintenanceOrdersByWorkstationList) {
		this.maintenanceOrdersByWorkstationList = maintenanceOrdersByWorkstationList;
	}
	public List<MaintenanceOrderByTypeItemDto> getMaintenanceOrdersByPlannedList() {
		return maintenanceOrdersByPlannedList;
	}
	public void setMaintenanceOrdersByPlannedList(List<MaintenanceOrderByTypeItemDto> maintenanceOrdersByPlannedList) {
		this.maintenanceOrdersByPlannedList = maintenanceOrdersByPlannedList;
	}
	public List<MaintenanceOrderByPriorityItemDto> getOverdueMaintenanceOrderByPriorityList() {
		return overdueMaintenanceOrderByPriorityList;
	}
	public void setOverdueMaintenanceOrderByPriorityList(
			List<MaintenanceOrderByPriorityItemDto> overdueMaintenanceOrderByPriorityList) {
		this.overdueMaintenanceOrderByPriorityList = overdueMaintenanceOrderByPriorityList;
	}
	/**
	 * Plain double accessor; summing many costs as doubles can carry small rounding error into
	 * this total.
	 */
	public double getTotalMaintenanceCost() {
		return totalMaintenanceCost;
	}
	public void setTotalMaintenanceCost(double totalMaintenanceCost) {
		this.totalMaintenanceCost = totalMaintenanceCost;
	}
	public double getReplacementAssetValue() {
		return replacementAssetValue;
	}
	public void setReplacementAssetValue(double replacementAssetValue) {
		this.replacementAssetValue = replacementAssetValue;
	}
	public double getResponseTime() {
		return responseTime;
	}
	public void setResponseTime(double responseTime) {
		this.responseTime = responseTime;
	}
	public double getRepairTime() {
		return repairTime;
	}
	public void setRepairTime(double repairTime) {
		this.repairTime = repairTime;
	}
	public double getTotalDowntime() {
		return totalDowntime;
	}
	public void setTotalDowntime(double totalDowntime) {
		this.totalDowntime = totalDowntime;
	}
	public double getReworkTime() {
		return reworkTime;
	}
	public void setReworkTime(double reworkTime) {
		this.reworkTime = reworkTime;
	}
	/**
	 * Static accessor for the serialization constant, reached through the class rather than an
	 * instance; it always returns 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Accessors for the category chart series follow the same reference semantics as the other
	 * list accessors: no copy, and null when unset.
	 */
	public List<MaintenanceOrderByCategoryDto> getMaintenanceOrdersByCategoryList() {
		return maintenanceOrdersByCategoryList;
	}
	public void setMaintenanceOrdersByCategoryList(List<MaintenanceOrderByCategoryDto> maintenanceOrdersByCategoryList) {
		this.maintenanceOrdersByCategoryList = maintenanceOrdersByCategoryList;
	}
	/**
	 * Builds the text by string concatenation, so null identifiers, instants and lists print as
	 * the word null and never throw; each list prints through List.toString, which calls toString
	 * on every item.
	 */
	@Override
	public String toString() {
		return "ResponseMaintenanceOverviewDto [maintenanceReportId=" + maintenanceReportId + ", workstationId="
				+ workstationId + ", equipmentId=" + equipmentId + ", functionalLocationId=" + functionalLocationId
				+ ", plantId=" + plantId + ", downtimesPercentages=" + downtimesPercentages + ", hoursMaintenance="
				+ hoursMaintenance + ", createDate=" + createDate + ", updateDate=" + updateDate + ", shiftId="
				+ shiftId + ", shiftStartTime=" + shiftStartTime + ", shiftFinishTime=" + shiftFinishTime
				+ ", unplannedMaintenanceQuantity=" + unplannedMaintenanceQuantity + ", plannedMaintenanceQuantity="
				+ plannedMaintenanceQuantity + ", breakdownMaintenanceQuantity=" + breakdownMaintenanceQuantity
				+ ", onTimeCompletionRate=" + onTimeCompletionRate + ", pmComplianceRate=" + pmComplianceRate
				+ ", failureRate=" + failureRate + ", equipmentDowntimeRate=" + equipmentDowntimeRate
				+ ", emergencyMaintenanceRate=" + emergencyMaintenanceRate + ", openMaintenanceOrderCount="
				+ openMaintenanceOrderCount + ", overdueMaintenanceOrderCount=" + overdueMaintenanceOrderCount
				+ ", openMaintenanceNotificationCount=" + openMaintenanceNotificationCount
				+ ", overdueMaintenanceNotificationCount=" + overdueMaintenanceNotificationCount
				+ ", rejectedWorkOrderCount=" + rejectedWorkOrderCount + ", rejectedNotificationCount="
				+ rejectedNotificationCount + ", mtbf=" + mtbf + ", mttr=" + mttr + ", mttf=" + mttf + ", mtta=" + mtta
				+ ", sparePartsInventoryTurnover=" + sparePartsInventoryTurnover + ", costOfMaintenancePerUnitProduced="
				+ costOfMaintenancePerUnitProduced + ", maintenanceOrdersByTypeList=" + maintenanceOrdersByTypeList
				+ ", maintenanceOrdersByStatusList=" + maintenanceOrdersByStatusList
				+ ", maintenanceOrdersByWorkstationList=" + maintenanceOrdersByWorkstationList
				+ ", maintenanceOrdersByPlannedList=" + maintenanceOrdersByPlannedList
				+ ", overdueMaintenanceOrderByPriorityList=" + overdueMaintenanceOrderByPriorityList
				+ ", totalMaintenanceCost=" + totalMaintenanceCost + ", replacementAssetValue=" + replacementAssetValue
				+ ", responseTime=" + responseTime + ", repairTime=" + repairTime + ", totalDowntime=" + totalDowntime
				+ ", reworkTime=" + reworkTime + "]";
	}
	
	
	
}
