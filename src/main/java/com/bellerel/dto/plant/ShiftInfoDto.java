/*
 * Describes one shift of a plant: its ids, its name, its start and end clock times as text, its
 * concrete start and end instants, its type, a report range and an order number. Besides getters
 * and setters, copyInstance produces a copy that does not share any mutable Date with the source,
 * so a caller can adjust the copy's times without touching the original. toString renders most
 * fields for logging.
 */
package com.bellerel.dto.plant;

import com.bellerel.enums.ShiftTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class ShiftInfoDto implements Serializable {

    /**
     * Primitive ids default to 0 when never set.
     */
    private int plantId;
    private int shiftId;
    private String name;
    /**
     * These three are plain text; no parsing or format check happens here, and nothing ties them
     * to the Date fields below.
     */
    private String startTime;
    private String endTime;
    private String shiftStartDate;
    /**
     * Mutable Date objects; copyInstance clones them so the copy and the source never hold the
     * same Date.
     */
    private Date shiftStartDateTime;
    private Date shiftEndDateTime;
    private ShiftTypeEnum shiftType;
    /**
     * The report range bounds are also Dates and are cloned by copyInstance in the same way.
     */
    private Date reportStartRange;
    private Date reportStartFinish;
    /**
     * Integer, unlike the int ids, so an unassigned order number stays null and is copied as null.
     */
    private Integer shiftOrderNo;


    /**
     * Copies every field into a new instance: each of the four Dates is cloned, or left null if
     * the source is null, so calling setTime on the copy's start instant leaves the source's start
     * unchanged. Ints, Strings, the enum and the Integer order number cannot be changed in place,
     * so they are assigned directly.
     */
    public ShiftInfoDto copyInstance() {
        ShiftInfoDto result = new ShiftInfoDto();
        result.plantId = this.plantId;
        result.shiftId = this.shiftId;
        result.name = this.name;
        result.startTime = this.startTime;
        result.endTime = this.endTime;
        result.shiftStartDate = this.shiftStartDate;
        // The null test goes through the getter, which returns this same field, so the test and
        // the clone always read the same value.
        result.shiftStartDateTime = getShiftStartDateTime() == null ? null : (Date) this.shiftStartDateTime.clone();
        result.shiftEndDateTime = getShiftEndDateTime() == null ? null : (Date) this.shiftEndDateTime.clone();
        result.reportStartRange = this.reportStartRange == null ? null : (Date) this.reportStartRange.clone();
        result.reportStartFinish = this.reportStartFinish == null ? null : (Date) this.reportStartFinish.clone();
        result.shiftType = this.getShiftType();
        result.setShiftOrderNo(shiftOrderNo);
        return result;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShiftStartDate() {
        return shiftStartDate;
    }

    public void setShiftStartDate(String shiftStartDate) {
        this.shiftStartDate = shiftStartDate;
    }

    public Date getShiftStartDateTime() {
        return shiftStartDateTime;
    }

    public void setShiftStartDateTime(Date shiftStartDateTime) {
        this.shiftStartDateTime = shiftStartDateTime;
    }

    public Date getShiftEndDateTime() {
        return shiftEndDateTime;
    }

    public void setShiftEndDateTime(Date shiftEndDateTime) {
        this.shiftEndDateTime = shiftEndDateTime;
    }


    public ShiftTypeEnum getShiftType () {
    	return shiftType;
    }

	public void setShiftType (ShiftTypeEnum shiftType) {
		this.shiftType = shiftType;
	}


	public Date getReportStartRange() {
		return reportStartRange;
	}


	public void setReportStartRange(Date reportStartRange) {
		this.reportStartRange = reportStartRange;
	}


	public Date getReportStartFinish() {
		return reportStartFinish;
	}


	public void setReportStartFinish(Date reportStartFinish) {
		this.reportStartFinish = reportStartFinish;
	}

    public Integer getShiftOrderNo() {
        return shiftOrderNo;
    }
    

    public void setShiftOrderNo(Integer shiftOrderNo) {
        this.shiftOrderNo = shiftOrderNo;
    }

    /**
     * The order number is left out of this output.
     */
    @Override
    public String toString() {
        return "ShiftInfoDto [plantId=" + plantId + ", shiftId=" + shiftId + ", name=" + name + ", startTime="
                + startTime + ", endTime=" + endTime + ", shiftStartDate=" + shiftStartDate + ", shiftStartDateTime="
                + shiftStartDateTime + ", shiftEndDateTime=" + shiftEndDateTime + ", shiftType=" + shiftType
                + ", reportStartRange=" + reportStartRange + ", reportStartFinish=" + reportStartFinish + "]";
    }
    
    
}
