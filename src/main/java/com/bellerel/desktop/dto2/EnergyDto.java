/*
 * Carries one set of energy-meter readings for a workstation, together with the job order, shift
 * and equipment they belong to, as a plain bean of fields with getters and setters. Every field is
 * a wrapper or reference type, so each starts as null, and a null means the value was never set.
 * Numbers and their unit strings sit side by side. Nothing here converts, checks or derives one
 * value from another, so whoever fills the object decides what the units and the range values are.
 */
package com.bellerel.desktop.dto2;

import org.joda.time.DateTime;

public class EnergyDto {

    /**
     * Identifiers of the workstation, job order, shift and equipment the readings are tied to; any
     * of them may be null, and nothing here checks that they refer to one another.
     */
    private Integer workstationId;

    private Integer jobOrderId;

    private Integer shiftId;

    private Integer equipmentId;

    /**
     * vtrf and atrf are plain Integer values that no other field or method in this class reads.
     */
    private Integer vtrf;

    private Integer atrf;

    /**
     * Held as a raw Integer; nothing here interprets its value.
     */
    private Integer deviceWorkingInfo;

    /**
     * Per-phase voltages, and the currents below, are held as Double next to the voltageUnit and
     * currentUnit strings; they are linked to those strings only by name, and nothing checks that
     * the unit is set.
     */
    private Double voltagePhase1;

    private Double voltagePhase2;

    private Double voltagePhase3;

    private Double currentPhase1;

    private Double currentPhase2;

    private Double currentPhase3;

    /**
     * Kept as given; this class does not compute it from activePower and the apparent power, so
     * the stored values need not agree.
     */
    private Double cosphi;

    private Double activePower;

    /**
     * inductivePower and capacitivePower are Integer while resultantReactivePower is Double, so
     * code copying between them must convert, and a fractional value does not fit these two
     * fields.
     */
    private Integer inductivePower;

    private Integer capacitivePower;

    /**
     * Both resultant values are stored as given, not worked out from the phase readings or from
     * the inductive and capacitive fields.
     */
    private Double resultantReactivePower;

    private Double resultantApparentPower;

    private Double frequency;

    /**
     * A raw Integer like deviceWorkingInfo; no method here reads it.
     */
    private Integer connectionInfo;

    /**
     * Phase-to-phase voltages, kept apart from the per-phase values above and not derived from
     * them.
     */
    private Double voltagePhase12;

    private Double voltagePhase13;

    private Double voltagePhase23;

    private Double currentNeutral;

    /**
     * Import and export counters are separate fields for each kind of energy; no net figure is
     * stored, so a caller that wants one subtracts them itself.
     */
    private Double activeEnergyImport;

    private Double inductiveReactiveEnergyImport;

    private Double capacitiveReactiveEnergyImport;

    private Double activeEnergyExport;

    private Double inductiveReactiveEnergyExport;

    private Double capacitiveReactiveEnergyExport;

    /**
     * apparentEnergy is the only Long, so it cannot hold a fractional reading, unlike the Double
     * energy counters above.
     */
    private Long apparentEnergy;

    /**
     * Unit labels are free-form Strings set independently of the numbers; changing a number's
     * scale without changing its matching unit string leaves the two out of step.
     */
    private String activeEnergyConsumptionUnit;

    private String reactiveEnergyUnit;

    private String currentUnit;

    private String voltageUnit;

    private String activePowerUnit;

    private String reactivePowerUnit;

    private String apparentPowerUnit;

    /**
     * Joda DateTime values are immutable, so the instance stored by a setter cannot be changed
     * afterwards through the caller's reference.
     */
    private DateTime createDate;

    /**
     * rangeStartDate and rangeEndDate are named as the bounds for the InRange fields; nothing here
     * checks that start precedes end or that the totals match the range.
     */
    private DateTime rangeStartDate;

    private DateTime rangeEndDate;

    /**
     * Stored independently of shiftId; nothing here checks that the two describe the same shift.
     */
    private DateTime shiftStartDate;

    /**
     * Held alongside the energy counters; no method compares it with createDate or resets
     * anything.
     */
    private DateTime lastResetDate;

    /**
     * A bare Double whose label lives in energyCostUnit; nothing computes it from the energy
     * fields.
     */
    private Double energyCost;

    private String energyCostUnit;

    /**
     * Good, scrap and rework counts are Double here, like their InRange counterparts, while
     * EventMessageDto carries the same three counts as Integer, so copying between the two needs a
     * conversion.
     */
    private Double goodQuantity;

    private Double scrapQuantity;

    private Double reworkQuantity;

    /**
     * The InRange fields are named for the period between rangeStartDate and rangeEndDate; they
     * are separate from the running totals above, and setting one never updates the other.
     */
    private Double activeEnergyImportInRange;

    private Double inductiveReactiveEnergyImportInRange;

    private Double activePowerInRange;

    private Double reactivePowerInRange;

    private Double goodQuantityInRange;

    private Double scrapQuantityInRange;

    private Double reworkQuantityInRange;
    
    /**
     * Range cost has no unit field of its own; only energyCostUnit sits near it.
     */
    private Double costInRange;

    private Double apparentPowerInRange;

    /**
     * Getters return the stored wrapper, possibly null; assigning the result to a primitive, as in
     * int id = dto.getWorkstationId(), throws NullPointerException when the field was never set.
     */
    public Integer getWorkstationId() {
        return workstationId;
    }

    /**
     * Setters store the argument as is, null included, with no range or sign check, so a negative
     * current or a null reading is accepted.
     */
    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getShiftId() {
        return shiftId;
    }

    public void setShiftId(Integer shiftId) {
        this.shiftId = shiftId;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getVtrf() {
        return vtrf;
    }

    public void setVtrf(Integer vtrf) {
        this.vtrf = vtrf;
    }

    public Integer getAtrf() {
        return atrf;
    }

    public void setAtrf(Integer atrf) {
        this.atrf = atrf;
    }

    public Integer getDeviceWorkingInfo() {
        return deviceWorkingInfo;
    }

    public void setDeviceWorkingInfo(Integer deviceWorkingInfo) {
        this.deviceWorkingInfo = deviceWorkingInfo;
    }

    public Double getVoltagePhase1() {
        return voltagePhase1;
    }

    public void setVoltagePhase1(Double voltagePhase1) {
        this.voltagePhase1 = voltagePhase1;
    }

    public Double getVoltagePhase2() {
        return voltagePhase2;
    }

    public void setVoltagePhase2(Double voltagePhase2) {
        this.voltagePhase2 = voltagePhase2;
    }

    public Double getVoltagePhase3() {
        return voltagePhase3;
    }

    public void setVoltagePhase3(Double voltagePhase3) {
        this.voltagePhase3 = voltagePhase3;
    }

    public Double getCurrentPhase1() {
        return currentPhase1;
    }

    public void setCurrentPhase1(Double currentPhase1) {
        this.currentPhase1 = currentPhase1;
    }

    public Double getCurrentPhase2() {
        return currentPhase2;
    }

    public void setCurrentPhase2(Double currentPhase2) {
        this.currentPhase2 = currentPhase2;
    }

    public Double getCurrentPhase3() {
        return currentPhase3;
    }

    public void setCurrentPhase3(Double currentPhase3) {
        this.currentPhase3 = currentPhase3;
    }

    public Double getCosphi() {
        return cosphi;
    }

    public void setCosphi(Double cosphi) {
        this.cosphi = cosphi;
    }

    public Double getActivePower() {
        return activePower;
    }

    public void setActivePower(Double activePower) {
        this.activePower = activePower;
    }

    public Integer getInductivePower() {
        return inductivePower;
    }

    public void setInductivePower(Integer inductivePower) {
        this.inductivePower = inductivePower;
    }

    public Integer getCapacitivePower() {
        return capacitivePower;
    }

    public void setCapacitivePower(Integer capacitivePower) {
        this.capacitivePower = capacitivePower;
    }

    public Double getResultantReactivePower() {
        return resultantReactivePower;
    }

    public void setResultantReactivePower(Double resultantReactivePower) {
        this.resultantReactivePower = resultantReactivePower;
    }

    public Double getResultantApparentPower() {
        return resultantApparentPower;
    }

    public void setResultantApparentPower(Double resultantApparentPower) {
        this.resultantApparentPower = resultantApparentPower;
    }

    public Double getFrequency() {
        return frequency;
    }

    public void setFrequency(Double frequency) {
        this.frequency = frequency;
    }

    public Integer getConnectionInfo() {
        return connectionInfo;
    }

    public void setConnectionInfo(Integer connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    public Double getVoltagePhase12() {
        return voltagePhase12;
    }

    public void setVoltagePhase12(Double voltagePhase12) {
        this.voltagePhase12 = voltagePhase12;
    }

    public Double getVoltagePhase13() {
        return voltagePhase13;
    }

    public void setVoltagePhase13(Double voltagePhase13) {
        this.voltagePhase13 = voltagePhase13;
    }

    public Double getVoltagePhase23() {
        return voltagePhase23;
    }

    public void setVoltagePhase23(Double voltagePhase23) {
        this.voltagePhase23 = voltagePhase23;
    }

    public Double getCurrentNeutral() {
        return currentNeutral;
    }

    public void setCurrentNeutral(Double currentNeutral) {
        this.currentNeutral = currentNeutral;
    }

    public Double getActiveEnergyImport() {
        return activeEnergyImport;
    }

    public void setActiveEnergyImport(Double activeEnergyImport) {
        this.activeEnergyImport = activeEnergyImport;
    }

    public Double getInductiveReactiveEnergyImport() {
        return inductiveReactiveEnergyImport;
    }

    public void setInductiveReactiveEnergyImport(Double inductiveReactiveEnergyImport) {
        this.inductiveReactiveEnergyImport = inductiveReactiveEnergyImport;
    }

    public Double getCapacitiveReactiveEnergyImport() {
        return capacitiveReactiveEnergyImport;
    }

    public void setCapacitiveReactiveEnergyImport(Double capacitiveReactiveEnergyImport) {
        this.capacitiveReactiveEnergyImport = capacitiveReactiveEnergyImport;
    }

    public Double getActiveEnergyExport() {
        return activeEnergyExport;
    }

    public void setActiveEnergyExport(Double activeEnergyExport) {
        this.activeEnergyExport = activeEnergyExport;
    }

    public Double getInductiveReactiveEnergyExport() {
        return inductiveReactiveEnergyExport;
    }

    public void setInductiveReactiveEnergyExport(Double inductiveReactiveEnergyExport) {
        this.inductiveReactiveEnergyExport = inductiveReactiveEnergyExport;
    }

    public Double getCapacitiveReactiveEnergyExport() {
        return capacitiveReactiveEnergyExport;
    }

    public void setCapacitiveReactiveEnergyExport(Double capacitiveReactiveEnergyExport) {
        this.capacitiveReactiveEnergyExport = capacitiveReactiveEnergyExport;
    }

    public Long getApparentEnergy() {
        return apparentEnergy;
    }

    public void setApparentEnergy(Long apparentEnergy) {
        this.apparentEnergy = apparentEnergy;
    }

    public String getActiveEnergyConsumptionUnit() {
        return activeEnergyConsumptionUnit;
    }

    public void setActiveEnergyConsumptionUnit(String activeEnergyConsumptionUnit) {
        this.activeEnergyConsumptionUnit = activeEnergyConsumptionUnit;
    }

    public DateTime getCreateDate() {
        return createDate;
    }

    public void setCreateDate(DateTime createDate) {
        this.createDate = createDate;
    }

    public DateTime getRangeStartDate() {
        return rangeStartDate;
    }

    public void setRangeStartDate(DateTime rangeStartDate) {
        this.rangeStartDate = rangeStartDate;
    }

    public DateTime getRangeEndDate() {
        return rangeEndDate;
    }

    public void setRangeEndDate(DateTime rangeEndDate) {
        this.rangeEndDate = rangeEndDate;
    }

    public DateTime getShiftStartDate() {
        return shiftStartDate;
    }

    public void setShiftStartDate(DateTime shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public DateTime getLastResetDate() {
        return lastResetDate;
    }

    public void setLastResetDate(DateTime lastResetDate) {
        this.lastResetDate = lastResetDate;
    }

    public Double getEnergyCost() {
        return energyCost;
    }

    public void setEnergyCost(Double energyCost) {
        this.energyCost = energyCost;
    }

    public String getEnergyCostUnit() {
        return energyCostUnit;
    }

    public void setEnergyCostUnit(String energyCostUnit) {
        this.energyCostUnit = energyCostUnit;
    }

    public Double getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(Double goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public Double getScrapQuantity() {
        return scrapQuantity;
    }

    public void setScrapQuantity(Double scrapQuantity) {
        this.scrapQuantity = scrapQuantity;
    }

    public Double getReworkQuantity() {
        return reworkQuantity;
    }

    public void setReworkQuantity(Double reworkQuantity) {
        this.reworkQuantity = reworkQuantity;
    }

    public Double getActiveEnergyImportInRange() {
        return activeEnergyImportInRange;
    }

    public void setActiveEnergyImportInRange(Double activeEnergyImportInRange) {
        this.activeEnergyImportInRange = activeEnergyImportInRange;
    }

    public Double getInductiveReactiveEnergyImportInRange() {
        return inductiveReactiveEnergyImportInRange;
    }

    public void setInductiveReactiveEnergyImportInRange(Double inductiveReactiveEnergyImportInRange) {
        this.inductiveReactiveEnergyImportInRange = inductiveReactiveEnergyImportInRange;
    }

    public Double getActivePowerInRange() {
        return activePowerInRange;
    }

    public void setActivePowerInRange(Double activePowerInRange) {
        this.activePowerInRange = activePowerInRange;
    }

    public Double getReactivePowerInRange() {
        return reactivePowerInRange;
    }

    public void setReactivePowerInRange(Double reactivePowerInRange) {
        this.reactivePowerInRange = reactivePowerInRange;
    }

    public Double getGoodQuantityInRange() {
        return goodQuantityInRange;
    }

    public void setGoodQuantityInRange(Double goodQuantityInRange) {
        this.goodQuantityInRange = goodQuantityInRange;
    }

    public Double getScrapQuantityInRange() {
        return scrapQuantityInRange;
    }

    public void setScrapQuantityInRange(Double scrapQuantityInRange) {
        this.scrapQuantityInRange = scrapQuantityInRange;
    }

    public Double getReworkQuantityInRange() {
        return reworkQuantityInRange;
    }

    public void setReworkQuantityInRange(Double reworkQuantityInRange) {
        this.reworkQuantityInRange = reworkQuantityInRange;
    }

    public Double getCostInRange() {
        return costInRange;
    }

    public void setCostInRange(Double costInRange) {
        this.costInRange = costInRange;
    }

    public Double getApparentPowerInRange() {
        return apparentPowerInRange;
    }

    public void setApparentPowerInRange(Double apparentPowerInRange) {
        this.apparentPowerInRange = apparentPowerInRange;
    }

    public String getReactiveEnergyUnit() {
        return reactiveEnergyUnit;
    }

    public void setReactiveEnergyUnit(String reactiveEnergyUnit) {
        this.reactiveEnergyUnit = reactiveEnergyUnit;
    }

    public String getCurrentUnit() {
        return currentUnit;
    }

    public void setCurrentUnit(String currentUnit) {
        this.currentUnit = currentUnit;
    }

    public String getVoltageUnit() {
        return voltageUnit;
    }

    public void setVoltageUnit(String voltageUnit) {
        this.voltageUnit = voltageUnit;
    }

    public String getActivePowerUnit() {
        return activePowerUnit;
    }

    public void setActivePowerUnit(String activePowerUnit) {
        this.activePowerUnit = activePowerUnit;
    }

    public String getReactivePowerUnit() {
        return reactivePowerUnit;
    }

    public void setReactivePowerUnit(String reactivePowerUnit) {
        this.reactivePowerUnit = reactivePowerUnit;
    }

    public String getApparentPowerUnit() {
        return apparentPowerUnit;
    }

    public void setApparentPowerUnit(String apparentPowerUnit) {
        this.apparentPowerUnit = apparentPowerUnit;
    }

    @Override
    public String toString() {
        // Prints only workstationId, voltagePhase1, currentPhase1, activeEnergyImport and
        // createDate, so log lines built from it hide every other reading; a blank object prints
        // each of the five as null.
        return "EnergyDto{" +
                "workstationId=" + workstationId +
                ", voltagePhase1=" + voltagePhase1 +
                ", currentPhase1=" + currentPhase1 +
                ", activeEnergyImport=" + activeEnergyImport +
                ", createDate=" + createDate +
                '}';
    }
}
