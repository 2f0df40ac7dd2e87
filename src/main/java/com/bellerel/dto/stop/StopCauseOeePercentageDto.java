/*
 * Holds one stop cause, identified by id and name, together with a stop duration, a planned
 * production time and a percentage, each exposed through a plain getter and setter. No value is
 * derived inside the class.
 */
package com.bellerel.dto.stop;

public class StopCauseOeePercentageDto {

    private Integer stopCauseId;
    private String stopCauseName;
    private long stopDuration;
    private long plannedProductionTime;
    /**
     * Stored only as passed to setPercentage; nothing here computes it from stopDuration or
     * plannedProductionTime, and it stays 0.0 until set.
     */
    private double percentage;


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

    public long getStopDuration() {
        return stopDuration;
    }

    public void setStopDuration(long stopDuration) {
        this.stopDuration = stopDuration;
    }

    public long getPlannedProductionTime() {
        return plannedProductionTime;
    }

    public void setPlannedProductionTime(long plannedProductionTime) {
        this.plannedProductionTime = plannedProductionTime;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
