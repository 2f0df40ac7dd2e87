/*
 * Carries one job order's power figures for a workstation at a given date, as plain fields with
 * getters and setters.
 */
package com.bellerel.dto.power;

import java.util.Date;

public class RequestPowerConsumptionSummaryDto {

    /**
     * Integer, so a request without a job order can leave it null.
     */
    private Integer jobOrderId;
    /**
     * Primitive int, so an unset workstation reads as 0 rather than null.
     */
    private int workstationId;
    private Date currentDate;
    /**
     * Boxed Doubles, so either figure may be null when it was never supplied.
     */
    private Double coast;
    private Double power;

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Double getCoast() {
        return coast;
    }

    public void setCoast(Double coast) {
        this.coast = coast;
    }

    public Double getPower() {
        return power;
    }

    public void setPower(Double power) {
        this.power = power;
    }
}
