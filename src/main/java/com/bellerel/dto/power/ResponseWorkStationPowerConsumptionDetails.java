/*
 * Holds a workstation's daily and monthly power consumption cost as two nullable Double fields
 * with getters and setters.
 */
package com.bellerel.dto.power;

public class ResponseWorkStationPowerConsumptionDetails {

    /**
     * Null until set, so a missing figure can be told apart from a cost of zero.
     */
    private Double powerConsumptionCostDaily;
    private Double powerConsumptionCostMonthly;

    public Double getPowerConsumptionCostDaily() {
        return powerConsumptionCostDaily;
    }

    public void setPowerConsumptionCostDaily(Double powerConsumptionCostDaily) {
        this.powerConsumptionCostDaily = powerConsumptionCostDaily;
    }

    public Double getPowerConsumptionCostMonthly() {
        return powerConsumptionCostMonthly;
    }

    public void setPowerConsumptionCostMonthly(Double powerConsumptionCostMonthly) {
        this.powerConsumptionCostMonthly = powerConsumptionCostMonthly;
    }
}
