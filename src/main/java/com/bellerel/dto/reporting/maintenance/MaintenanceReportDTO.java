/*
 * Carries one maintenance report row as a plain mutable bean: counts of orders and notifications,
 * time, cost and rate figures, the location and shift it belongs to, and audit dates. Each field
 * is read and written only through its own getter and setter, and no method computes or checks a
 * value, so any relation between fields, such as a rate and the counts it came from, is kept by
 * the caller. Identity for equals and hashCode comes from the four location ids plus the shift id
 * and shift start, not from the report id or any metric. Two beans for the same place and shift
 * therefore compare equal whatever their figures.
 */
package com.bellerel.dto.reporting.maintenance;

import java.util.Date;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves every number at zero
 * and every date null until setters run.
 */
public class MaintenanceReportDTO {
    /**
     * Takes no part in equals or hashCode, so two beans with different report ids but the same
     * location and shift are still equal.
     */
    private long maintenanceReportId;
    /**
     * Counters in this first group use the Quantity suffix and are separate fields from the
     * similarly named zero-initialised counters further down; setting one never updates the other.
     */
    private int openMaintenanceOrderQuantity;
    private int overdueMaintenanceOrderQuantity;
    private int openMaintenanceNotificationQuantity;
    private int overdueMaintenanceNotificationQuantity;
    private int rejectedMaintenanceOrderQuantity;
    private int rejectedNotificationQuantity;
    /**
     * Figures from here on are doubles with no declared unit or range, and nothing rejects
     * negative, NaN or infinite values, so a quotient over a zero count would be stored as
     * Infinity or NaN unchecked.
     */
    private double mtbf;
    private double mttr;
    private double mttf;
    private double mtta;
    private double sparePartsInventoryTurnover;
    private double costOfMaintenancePerUnitProduced;
    private double totalMaintenanceCost;
    private double replacementAssetValueRate;
    private double responseTime;
    private double repairTime;
    private double totalDowntime;
    private int reworkMaintenanceQuantity;
    /**
     * Rates carry no scale here: the bean does not say whether 0.85 or 85 is meant, so whoever
     * sets them and whoever reads them must agree.
     */
    private double ontimeCompletionRate;
    private double pmComplianceRate;
    private double failureRate;
    private double equipmentDowntimeRate;
    private double emergencyMaintenanceRate;
    /**
     * These four ids, with shiftId and shiftStartTime, form the equality key; an unset id reads as
     * 0, and two beans both left at 0 match on that id.
     */
    private long workstationId;
    private long equipmentId;
    private long functionalLocationId;
    private long plantId;
    private double downtimesPercentages;
    /**
     * Whole hours only, unlike totalMaintenanceHours further down, which is a double and is not
     * linked to this field.
     */
    private int hoursMaintenance;
    /**
     * Dates are java.util.Date references stored and returned as given with no copy, so changing a
     * Date obtained from a getter changes this bean too.
     */
    private Date createDate;
    private Date updateDate;
    /**
     * shiftId is an int while the location ids are long; equals compares all of them with ==.
     */
    private int shiftId;
    /**
     * shiftStartTime is part of equality and hashing but shiftFinishTime is not, so two beans with
     * the same start and different finish times are equal.
     */
    private Date shiftStartTime;
    private Date shiftFinishTime;
    /**
     * A third set of counters, separate from both the Quantity-suffixed group above and the
     * plannedMaintenanceOrders and unplannedMaintenanceOrders fields below.
     */
    private int unplannedMaintenanceQuantity;
    private int plannedMaintenanceQuantity;
    private int breakdownMaintenanceQuantity;
    
    /**
     * Each counter in this group is set to zero explicitly, which Java would do anyway. None of
     * these fields, nor the two hours fields, takes part in equals or hashCode, and none appears
     * in toString.
     */
    private int totalMaintenanceOrders = 0;
    private int openMaintenanceOrders = 0;
    private int overdueMaintenanceOrders = 0;
    private int openMaintenanceNotifications = 0;
    private int overdueMaintenanceNotifications = 0;
    private int rejectedMaintenanceOrders = 0;
    private int rejectedNotifications = 0;
    private int plannedMaintenanceOrders = 0;
    private int unplannedMaintenanceOrders = 0;
    private int completedPlannedMaintenanceOrders = 0;
    private int failures = 0;
    private int breakdownMaintenanceOrders = 0;
    private int emergencyMaintenanceOrders = 0;
    private int correctiveMaintenanceOrders = 0;
    /**
     * Fractional hours, kept apart from the int hoursMaintenance; nothing derives one from the
     * other.
     */
    private double totalMaintenanceHours = 0.0;
    private double emergencyMaintenanceHours = 0.0;

    // Getters y Setters
    public long getMaintenanceReportId() {
        return maintenanceReportId;
    }

    public void setMaintenanceReportId(long maintenanceReportId) {
        this.maintenanceReportId = maintenanceReportId;
    }

    public int getOpenMaintenanceOrderQuantity() {
        return openMaintenanceOrderQuantity;
    }

    public void setOpenMaintenanceOrderQuantity(int openMaintenanceOrderQuantity) {
        this.openMaintenanceOrderQuantity = openMaintenanceOrderQuantity;
    }

    public int getOverdueMaintenanceOrderQuantity() {
        return overdueMaintenanceOrderQuantity;
    }

    public void setOverdueMaintenanceOrderQuantity(int overdueMaintenanceOrderQuantity) {
        this.overdueMaintenanceOrderQuantity = overdueMaintenanceOrderQuantity;
    }

    public int getOpenMaintenanceNotificationQuantity() {
        return openMaintenanceNotificationQuantity;
    }

    public void setOpenMaintenanceNotificationQuantity(int openMaintenanceNotificationQuantity) {
        this.openMaintenanceNotificationQuantity = openMaintenanceNotificationQuantity;
    }

    public int getOverdueMaintenanceNotificationQuantity() {
        return overdueMaintenanceNotificationQuantity;
    }

    public void setOverdueMaintenanceNotificationQuantity(int overdueMaintenanceNotificationQuantity) {
        this.overdueMaintenanceNotificationQuantity = overdueMaintenanceNotificationQuantity;
    }

    public int getRejectedMaintenanceOrderQuantity() {
        return rejectedMaintenanceOrderQuantity;
    }

    public void setRejectedMaintenanceOrderQuantity(int rejectedMaintenanceOrderQuantity) {
        this.rejectedMaintenanceOrderQuantity = rejectedMaintenanceOrderQuantity;
    }

    public int getRejectedNotificationQuantity() {
        return rejectedNotificationQuantity;
    }

    public void setRejectedNotificationQuantity(int rejectedNotificationQuantity) {
        this.rejectedNotificationQuantity = rejectedNotificationQuantity;
    }

    public double getMtbf() {
        return mtbf;
    }

    public void setMtbf(double mtbf) {
        this.mtbf = mtbf;
    }

    public double getMttr() {
        return mttr;
    }

    public void setMttr(double mttr) {
        this.mttr = mttr;
    }

    public double getMttf() {
        return mttf;
    }

    public void setMttf(double mttf) {
        this.mttf = mttf;
    }

    public double getMtta() {
        return mtta;
    }

    public void setMtta(double mtta) {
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

    public double getTotalMaintenanceCost() {
        return totalMaintenanceCost;
    }

    public void setTotalMaintenanceCost(double totalMaintenanceCost) {
        this.totalMaintenanceCost = totalMaintenanceCost;
    }

    public double getReplacementAssetValueRate() {
        return replacementAssetValueRate;
    }

    public void setReplacementAssetValueRate(double replacementAssetValueRate) {
        this.replacementAssetValueRate = replacementAssetValueRate;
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

    public int getReworkMaintenanceQuantity() {
        return reworkMaintenanceQuantity;
    }

    public void setReworkMaintenanceQuantity(int reworkMaintenanceQuantity) {
        this.reworkMaintenanceQuantity = reworkMaintenanceQuantity;
    }

    public double getOntimeCompletionRate() {
        return ontimeCompletionRate;
    }

    public void setOntimeCompletionRate(double ontimeCompletionRate) {
        this.ontimeCompletionRate = ontimeCompletionRate;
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

    /**
     * Stored as given; it is not computed from failures, totalMaintenanceHours or any other field
     * here.
     */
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

    public long getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(long workstationId) {
        this.workstationId = workstationId;
    }

    public long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public long getFunctionalLocationId() {
        return functionalLocationId;
    }

    public void setFunctionalLocationId(long functionalLocationId) {
        this.functionalLocationId = functionalLocationId;
    }

    public long getPlantId() {
        return plantId;
    }

    public void setPlantId(long plantId) {
        this.plantId = plantId;
    }

    public double getDowntimesPercentages() {
        return downtimesPercentages;
    }

    public void setDowntimesPercentages(double downtimesPercentages) {
        this.downtimesPercentages = downtimesPercentages;
    }

    public int getHoursMaintenance() {
        return hoursMaintenance;
    }

    /**
     * Takes an int, so a fractional hour total must be rounded or truncated by the caller before
     * it is stored.
     */
    public void setHoursMaintenance(int hoursMaintenance) {
        this.hoursMaintenance = hoursMaintenance;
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

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }

    public Date getShiftStartTime() {
        return shiftStartTime;
    }

    /**
     * Changing the shift start of a bean already held in a HashSet, or used as a HashMap key,
     * changes its hash code, and the collection may then fail to find it; set this before
     * inserting.
     */
    public void setShiftStartTime(Date shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    public Date getShiftFinishTime() {
        return shiftFinishTime;
    }

    public void setShiftFinishTime(Date shiftFinishTime) {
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

    public int getTotalMaintenanceOrders() {
        return totalMaintenanceOrders;
    }

    /**
     * Not derived from the planned, unplanned, breakdown or other counters, and nothing checks
     * that those parts add up to this total.
     */
    public void setTotalMaintenanceOrders(int totalMaintenanceOrders) {
        this.totalMaintenanceOrders = totalMaintenanceOrders;
    }

    public int getOpenMaintenanceOrders() {
        return openMaintenanceOrders;
    }

    public void setOpenMaintenanceOrders(int openMaintenanceOrders) {
        this.openMaintenanceOrders = openMaintenanceOrders;
    }

    public int getOverdueMaintenanceOrders() {
        return overdueMaintenanceOrders;
    }

    public void setOverdueMaintenanceOrders(int overdueMaintenanceOrders) {
        this.overdueMaintenanceOrders = overdueMaintenanceOrders;
    }

    public int getOpenMaintenanceNotifications() {
        return openMaintenanceNotifications;
    }

    public void setOpenMaintenanceNotifications(int openMaintenanceNotifications) {
        this.openMaintenanceNotifications = openMaintenanceNotifications;
    }

    public int getOverdueMaintenanceNotifications() {
        return overdueMaintenanceNotifications;
    }

    public void setOverdueMaintenanceNotifications(int overdueMaintenanceNotifications) {
        this.overdueMaintenanceNotifications = overdueMaintenanceNotifications;
    }

    public int getRejectedMaintenanceOrders() {
        return rejectedMaintenanceOrders;
    }

    public void setRejectedMaintenanceOrders(int rejectedMaintenanceOrders) {
        this.rejectedMaintenanceOrders = rejectedMaintenanceOrders;
    }

    public int getRejectedNotifications() {
        return rejectedNotifications;
    }

    public void setRejectedNotifications(int rejectedNotifications) {
        this.rejectedNotifications = rejectedNotifications;
    }

    public int getPlannedMaintenanceOrders() {
        return plannedMaintenanceOrders;
    }

    public void setPlannedMaintenanceOrders(int plannedMaintenanceOrders) {
        this.plannedMaintenanceOrders = plannedMaintenanceOrders;
    }

    public int getUnplannedMaintenanceOrders() {
        return unplannedMaintenanceOrders;
    }

    public void setUnplannedMaintenanceOrders(int unplannedMaintenanceOrders) {
        this.unplannedMaintenanceOrders = unplannedMaintenanceOrders;
    }

    public int getCompletedPlannedMaintenanceOrders() {
        return completedPlannedMaintenanceOrders;
    }

    public void setCompletedPlannedMaintenanceOrders(int completedPlannedMaintenanceOrders) {
        this.completedPlannedMaintenanceOrders = completedPlannedMaintenanceOrders;
    }

    public int getFailures() {
        return failures;
    }

    public void setFailures(int failures) {
        this.failures = failures;
    }

    public int getBreakdownMaintenanceOrders() {
        return breakdownMaintenanceOrders;
    }

    public void setBreakdownMaintenanceOrders(int breakdownMaintenanceOrders) {
        this.breakdownMaintenanceOrders = breakdownMaintenanceOrders;
    }

    public int getEmergencyMaintenanceOrders() {
        return emergencyMaintenanceOrders;
    }

    public void setEmergencyMaintenanceOrders(int emergencyMaintenanceOrders) {
        this.emergencyMaintenanceOrders = emergencyMaintenanceOrders;
    }

    public int getCorrectiveMaintenanceOrders() {
        return correctiveMaintenanceOrders;
    }

    public void setCorrectiveMaintenanceOrders(int correctiveMaintenanceOrders) {
        this.correctiveMaintenanceOrders = correctiveMaintenanceOrders;
    }

    public double getTotalMaintenanceHours() {
        return totalMaintenanceHours;
    }

    public void setTotalMaintenanceHours(double totalMaintenanceHours) {
        this.totalMaintenanceHours = totalMaintenanceHours;
    }

    public double getEmergencyMaintenanceHours() {
        return emergencyMaintenanceHours;
    }

    public void setEmergencyMaintenanceHours(double emergencyMaintenanceHours) {
        this.emergencyMaintenanceHours = emergencyMaintenanceHours;
    }

    /**
     * Builds a single bracketed line naming each field from maintenanceReportId through
     * breakdownMaintenanceQuantity. The zero-initialised counters and the two hours fields are
     * left out, and null dates print as the word null.
     */
    @Override
    public String toString() {
        return "MaintenanceReportDTO [maintenanceReportId=" + maintenanceReportId + ", openMaintenanceOrderQuantity="
                + openMaintenanceOrderQuantity + ", overdueMaintenanceOrderQuantity=" + overdueMaintenanceOrderQuantity
                + ", openMaintenanceNotificationQuantity=" + openMaintenanceNotificationQuantity
                + ", overdueMaintenanceNotificationQuantity=" + overdueMaintenanceNotificationQuantity
                + ", rejectedMaintenanceOrderQuantity=" + rejectedMaintenanceOrderQuantity
                + ", rejectedNotificationQuantity=" + rejectedNotificationQuantity + ", mtbf=" + mtbf + ", mttr=" + mttr
                + ", mttf=" + mttf + ", mtta=" + mtta + ", sparePartsInventoryTurnover=" + sparePartsInventoryTurnover
                + ", costOfMaintenancePerUnitProduced=" + costOfMaintenancePerUnitProduced + ", totalMaintenanceCost="
                + totalMaintenanceCost + ", replacementAssetValueRate=" + replacementAssetValueRate + ", responseTime="
                + responseTime + ", repairTime=" + repairTime + ", totalDowntime=" + totalDowntime
                + ", reworkMaintenanceQuantity=" + reworkMaintenanceQuantity + ", ontimeCompletionRate="
                + ontimeCompletionRate + ", pmComplianceRate=" + pmComplianceRate + ", failureRate=" + failureRate
                + ", equipmentDowntimeRate=" + equipmentDowntimeRate + ", emergencyMaintenanceRate="
                + emergencyMaintenanceRate + ", workstationId=" + workstationId + ", equipmentId=" + equipmentId
                + ", functionalLocationId=" + functionalLocationId + ", plantId=" + plantId + ", downtimesPercentages="
                + downtimesPercentages + ", hoursMaintenance=" + hoursMaintenance + ", createDate=" + createDate
                + ", updateDate=" + updateDate + ", shiftId=" + shiftId + ", shiftStartTime=" + shiftStartTime
                + ", shiftFinishTime=" + shiftFinishTime + ", unplannedMaintenanceQuantity="
                + unplannedMaintenanceQuantity + ", plannedMaintenanceQuantity=" + plannedMaintenanceQuantity
                + ", breakdownMaintenanceQuantity=" + breakdownMaintenanceQuantity + "]";
    }

    @Override
    public boolean equals(Object o) {
        // Same reference short-circuits to true before any field is read.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // MaintenanceReportDTO, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        MaintenanceReportDTO that = (MaintenanceReportDTO) o;
        // Example: two beans with workstationId 3, equipmentId 7, functionalLocationId 2, plantId
        // 1, shiftId 4 and shift starts holding the same millisecond value are equal even if one
        // has mtbf 10.5 and the other 0. Objects.equals also treats two null shift starts as
        // equal.
        return workstationId == that.workstationId &&
                equipmentId == that.equipmentId &&
                functionalLocationId == that.functionalLocationId &&
                plantId == that.plantId &&
                shiftId == that.shiftId &&
                Objects.equals(shiftStartTime, that.shiftStartTime);
    }

    /**
     * Hashes exactly the six fields equals compares, which keeps equal beans sharing a hash code;
     * a new key field must be added to both methods.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the six values into an array and combines them with the 31-multiplier
        // formula of Arrays.hashCode; a null shiftStartTime contributes 0.
        return Objects.hash(workstationId, equipmentId, functionalLocationId, plantId, shiftId, shiftStartTime);
    }
}
