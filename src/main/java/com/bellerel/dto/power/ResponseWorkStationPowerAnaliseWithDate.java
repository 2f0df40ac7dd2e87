/*
 * Sums up a workstation's power data for a date range: its name, total power and cost, the text
 * units for consumption and cost, and a list of per-entry WorkStationPowerDto records. The fields
 * are set and read through accessors, with no calculation in this class.
 */
package com.bellerel.dto.power;

import java.util.List;

public class ResponseWorkStationPowerAnaliseWithDate {

    private String workStationName;
    /**
     * Boxed Doubles, so totals may be null when nothing was set, unlike the primitive totals of
     * the job order response.
     */
    private Double totalPower;
    private Double totalCost;
    private String unit;
    /**
     * Unit labels are free text carried next to the figures they describe; nothing here converts
     * between units.
     */
    private String energyConsumptionUnit;
    private String powerCostUnit;
    /**
     * The detail entries behind the totals; the list is kept as the same object the caller passed
     * in.
     */
    private List<WorkStationPowerDto> workStationPowerDtos;

    public Double getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(Double totalPower) {
        this.totalPower = totalPower;
    }

    public Double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Double totalCost) {
        this.totalCost = totalCost;
    }

    public List<WorkStationPowerDto> getWorkStationPowerDtos() {
        return workStationPowerDtos;
    }

    public void setWorkStationPowerDtos(List<WorkStationPowerDto> workStationPowerDtos) {
        this.workStationPowerDtos = workStationPowerDtos;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public String getEnergyConsumptionUnit() {
        return energyConsumptionUnit;
    }

    public void setEnergyConsumptionUnit(String energyConsumptionUnit) {
        this.energyConsumptionUnit = energyConsumptionUnit;
    }

    public String getPowerCostUnit() {
        return powerCostUnit;
    }

    public void setPowerCostUnit(String powerCostUnit) {
        this.powerCostUnit = powerCostUnit;
    }
}
