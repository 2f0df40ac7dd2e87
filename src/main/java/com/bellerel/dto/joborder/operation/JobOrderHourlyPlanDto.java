/*
 * Holds one planning record for a time range, keyed by shift, workstation, job order and job order
 * operation ids, with planned, good, scrap and rework quantities and a planned stop duration. It
 * only stores values through getters and setters and computes nothing. It implements Serializable
 * so it can pass through Java serialization.
 */
package com.bellerel.dto.joborder.operation;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field type (Integer, Date, double, long) is serializable, so a whole instance can be
 * written and read back without extra handling.
 */
public class JobOrderHourlyPlanDto implements Serializable
{

    /**
     * The id fields are Integer wrappers, so they stay null until set; unboxing one into an int
     * before it is set throws NullPointerException.
     */
    private Integer shiftId;

    private Date shiftStartDate;

    private Date shiftEndDate;

    /**
     * rangeStart and rangeEnd are kept apart from the shift start and end. Nothing here checks
     * that the range lies inside the shift or that a start comes before its end.
     */
    private Date rangeStart;

    private Date rangeEnd;

    private Integer workstationId;

    private Integer jobOrderId;

    private Integer jobOrderOperationId;

    /**
     * The quantities default to 0.0 and take any double, negative included. No rule here ties
     * good, scrap and rework to the planned amount.
     */
    private double plannedQuantity;

    private double goodQuantity;

    private double scrapQuantity;

    private double reworkQuantity;

    /**
     * A primitive long that defaults to 0. This class fixes no unit, so writer and reader must
     * agree on one.
     */
    private long plannedStopDuration;


    public Integer getShiftId()
    {
        return shiftId;
    }

    public void setShiftId(Integer shiftId)
    {
        this.shiftId = shiftId;
    }

    public Date getShiftStartDate()
    {
        return shiftStartDate;
    }

    public void setShiftStartDate(Date shiftStartDate)
    {
        this.shiftStartDate = shiftStartDate;
    }

    public Date getShiftEndDate()
    {
        return shiftEndDate;
    }

    public void setShiftEndDate(Date shiftEndDate)
    {
        this.shiftEndDate = shiftEndDate;
    }

    public Date getRangeStart()
    {
        return rangeStart;
    }

    /**
     * Keeps the given Date object itself; Date is mutable, so changing it afterwards also changes
     * this record. The other Date setters behave the same way.
     */
    public void setRangeStart(Date rangeStart)
    {
        this.rangeStart = rangeStart;
    }

    public Date getRangeEnd()
    {
        return rangeEnd;
    }

    public void setRangeEnd(Date rangeEnd)
    {
        this.rangeEnd = rangeEnd;
    }

    public Integer getWorkstationId()
    {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId)
    {
        this.workstationId = workstationId;
    }

    public Integer getJobOrderId()
    {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId)
    {
        this.jobOrderId = jobOrderId;
    }

    public Integer getJobOrderOperationId()
    {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId)
    {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public double getPlannedQuantity()
    {
        return plannedQuantity;
    }

    public void setPlannedQuantity(double plannedQuantity)
    {
        this.plannedQuantity = plannedQuantity;
    }

    public double getGoodQuantity()
    {
        return goodQuantity;
    }

    public void setGoodQuantity(double goodQuantity)
    {
        this.goodQuantity = goodQuantity;
    }

    public double getScrapQuantity()
    {
        return scrapQuantity;
    }

    public void setScrapQuantity(double scrapQuantity)
    {
        this.scrapQuantity = scrapQuantity;
    }

    public double getReworkQuantity()
    {
        return reworkQuantity;
    }

    public void setReworkQuantity(double reworkQuantity)
    {
        this.reworkQuantity = reworkQuantity;
    }

    public long getPlannedStopDuration()
    {
        return plannedStopDuration;
    }

    public void setPlannedStopDuration(long plannedStopDuration)
    {
        this.plannedStopDuration = plannedStopDuration;
    }

    /**
     * Prints all thirteen fields in declaration order. Dates go through Date.toString, and unset
     * wrapper or Date fields print as null.
     */
    @Override
    public String toString()
    {
        return "JobOrderHourlyPlanDto{" +
                "shiftId=" + shiftId +
                ", shiftStartDate=" + shiftStartDate +
                ", shiftEndDate=" + shiftEndDate +
                ", rangeStart=" + rangeStart +
                ", rangeEnd=" + rangeEnd +
                ", workstationId=" + workstationId +
                ", jobOrderId=" + jobOrderId +
                ", jobOrderOperationId=" + jobOrderOperationId +
                ", plannedQuantity=" + plannedQuantity +
                ", goodQuantity=" + goodQuantity +
                ", scrapQuantity=" + scrapQuantity +
                ", reworkQuantity=" + reworkQuantity +
                ", plannedStopDuration=" + plannedStopDuration +
                '}';
    }
}
