/*
 * Holds one employee's total working and quality efficiency figures as a serializable bean.
 * Working time, stop time and quality efficiency pass through DassCommonUtils.double2Scale in
 * their setters, so the stored values are whatever that helper returns for the given scale. The
 * remaining figures are stored exactly as passed.
 */
package com.bellerel.dto.employee.reporting;

import com.bellerel.core.DassCommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class EmployeeTotalWorkingEfficiencyDto implements Serializable{

    private Integer employeeId;

    private String employeeName;

    private double workingTime;

    private double stopTime;

    private double workingEfficiency;

    private double qualityEfficiency;
    
    private double plannedStop;
    
    private double unplannedStop;
    
    private double goodQuantity;
    
    private double scrapQuantity;
    
    private double reworkQuantity;
    
    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public double getWorkingTime() {
        return workingTime;
    }

    /**
     * Scale 2 is passed here and in setStopTime, while setQualityEfficiency passes 3.
     */
    public void setWorkingTime(double workingTime) {
        this.workingTime = DassCommonUtils.double2Scale(workingTime,2);
    }

    public double getStopTime() {
        return stopTime;
    }

    public void setStopTime(double stopTime) {
        this.stopTime = DassCommonUtils.double2Scale(stopTime,2);
    }

    public double getWorkingEfficiency() {
        return workingEfficiency;
    }

    public void setWorkingEfficiency(double workingEfficiency) {
        this.workingEfficiency = workingEfficiency;
    }

    /**
     * Rounds the stored value to 4 decimal places, half up, on every read. It goes through
     * BigDecimal.valueOf, which works from the double's shortest decimal string, so a stored
     * 0.12345 reads as 0.1235 and 0.5 stays 0.5. The field itself is left unchanged.
     */
    public double getQualityEfficiency() {
        return BigDecimal.valueOf(this.qualityEfficiency).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void setQualityEfficiency(double qualityEfficiency) {
        this.qualityEfficiency = DassCommonUtils.double2Scale(qualityEfficiency,3);
    }

	public double getPlannedStop() {
		return plannedStop;
	}

	/**
	 * Planned and unplanned stop and the three quantities are stored without any rounding, unlike
	 * working time and stop time.
	 */
	public void setPlannedStop(double plannedStop) {
		this.plannedStop = plannedStop;
	}

	public double getUnplannedStop() {
		return unplannedStop;
	}

	public void setUnplannedStop(double unplannedStop) {
		this.unplannedStop = unplannedStop;
	}

	public double getGoodQuantity() {
		return goodQuantity;
	}

	public void setGoodQuantity(double goodQuantity) {
		this.goodQuantity = goodQuantity;
	}

	public double getScrapQuantity() {
		return scrapQuantity;
	}

	public void setScrapQuantity(double scrapQuantity) {
		this.scrapQuantity = scrapQuantity;
	}

	public double getReworkQuantity() {
		return reworkQuantity;
	}

	public void setReworkQuantity(double reworkQuantity) {
		this.reworkQuantity = reworkQuantity;
	}

	
}
