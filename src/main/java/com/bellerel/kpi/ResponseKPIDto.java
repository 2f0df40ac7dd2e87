/*
 * Result object for KPI queries. It echoes the plant and the first and second date ranges of a
 * request, and adds a target with per-range averages, totals and difference percentages. The class
 * only holds values and computes none of them. Whoever fills it must set each first/second metric
 * to match its date range and must set the overAll values separately, since nothing here derives
 * them from the two halves. The compare range of RequestKPIFilterDto has no field here, so any
 * comparison result must arrive through the difference values. Numeric fields are primitive
 * doubles: one never set reads 0.0 and cannot be told apart from a real zero, while plantId and
 * the dates stay null when unset. Every field type is Serializable, which is what lets the object
 * serialize.
 */
package com.bellerel.kpi;

import java.io.Serializable;
import java.util.Date;

/**
 * A field of a non-serializable type would make Java serialization of this object throw
 * NotSerializableException.
 */
public class ResponseKPIDto implements Serializable{

	/**
	 * Stays null when unset, unlike the double metrics below.
	 */
	private Integer plantId;
	
	private Date firstStartRangeDate;
	
	private Date firstEndRangeDate;
	
	private Date secondStartRangeDate;
	
	private Date secondEndRangeDate;
	
	/**
	 * Stored as given. No comparison against the averages or totals happens in this class.
	 */
	private double target;
	
	/**
	 * Each first or second prefix pairs a metric with the date range of the same prefix above. The
	 * overAll fields are independent values, not sums or means computed here.
	 */
	private double firstAvaragePercentageValue;
	
	private double secondAvaragePercentageValue;
	
	private double overAllAvaragePercentageValue;
	
	private double firstTotalValue;
	
	private double secondTotalValue;
	
	private double overAllTotalValue;
	
	/**
	 * Both difference percentages are stored exactly as set. This class applies no formula, so
	 * their base and sign are whatever the caller computed.
	 */
	private double firstDifferencePercentageValue;
	
	private double secondDifferencePercentageValue;

	
	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public Date getFirstStartRangeDate() {
		return firstStartRangeDate;
	}

	/**
	 * The Date reference is kept rather than copied, so later changes to that Date object show up
	 * here.
	 */
	public void setFirstStartRangeDate(Date firstStartRangeDate) {
		this.firstStartRangeDate = firstStartRangeDate;
	}

	public Date getFirstEndRangeDate() {
		return firstEndRangeDate;
	}

	public void setFirstEndRangeDate(Date firstEndRangeDate) {
		this.firstEndRangeDate = firstEndRangeDate;
	}

	public Date getSecondStartRangeDate() {
		return secondStartRangeDate;
	}

	public void setSecondStartRangeDate(Date secondStartRangeDate) {
		this.secondStartRangeDate = secondStartRangeDate;
	}

	public Date getSecondEndRangeDate() {
		return secondEndRangeDate;
	}

	public void setSecondEndRangeDate(Date secondEndRangeDate) {
		this.secondEndRangeDate = secondEndRangeDate;
	}

	public double getTarget() {
		return target;
	}

	public void setTarget(double target) {
		this.target = target;
	}

	public double getFirstAvaragePercentageValue() {
		return firstAvaragePercentageValue;
	}

	public void setFirstAvaragePercentageValue(double firstAvaragePercentageValue) {
		this.firstAvaragePercentageValue = firstAvaragePercentageValue;
	}

	public double getSecondAvaragePercentageValue() {
		return secondAvaragePercentageValue;
	}

	public void setSecondAvaragePercentageValue(double secondAvaragePercentageValue) {
		this.secondAvaragePercentageValue = secondAvaragePercentageValue;
	}

	public double getOverAllAvaragePercentageValue() {
		return overAllAvaragePercentageValue;
	}

	public void setOverAllAvaragePercentageValue(double overAllAvaragePercentageValue) {
		this.overAllAvaragePercentageValue = overAllAvaragePercentageValue;
	}

	public double getFirstTotalValue() {
		return firstTotalValue;
	}

	public void setFirstTotalValue(double firstTotalValue) {
		this.firstTotalValue = firstTotalValue;
	}

	public double getSecondTotalValue() {
		return secondTotalValue;
	}

	public void setSecondTotalValue(double secondTotalValue) {
		this.secondTotalValue = secondTotalValue;
	}

	public double getOverAllTotalValue() {
		return overAllTotalValue;
	}

	public void setOverAllTotalValue(double overAllTotalValue) {
		this.overAllTotalValue = overAllTotalValue;
	}

	public double getFirstDifferencePercentageValue() {
		return firstDifferencePercentageValue;
	}

	public void setFirstDifferencePercentageValue(double firstDifferencePercentageValue) {
		this.firstDifferencePercentageValue = firstDifferencePercentageValue;
	}

	public double getSecondDifferencePercentageValue() {
		return secondDifferencePercentageValue;
	}

	public void setSecondDifferencePercentageValue(double secondDifferencePercentageValue) {
		this.secondDifferencePercentageValue = secondDifferencePercentageValue;
	}

	/**
	 * Lists every field in declaration order, which helps check that both ranges and their metrics
	 * were filled.
	 */
	@Override
	public String toString() {
		return "ResponseKPIDto [plantId=" + plantId + ", firstStartRangeDate=" + firstStartRangeDate
				+ ", firstEndRangeDate=" + firstEndRangeDate + ", secondStartRangeDate=" + secondStartRangeDate
				+ ", secondEndRangeDate=" + secondEndRangeDate + ", target=" + target
				+ ", firstAvaragePercentageValue=" + firstAvaragePercentageValue + ", secondAvaragePercentageValue="
				+ secondAvaragePercentageValue + ", overAllAvaragePercentageValue=" + overAllAvaragePercentageValue
				+ ", firstTotalValue=" + firstTotalValue + ", secondTotalValue=" + secondTotalValue
				+ ", overAllTotalValue=" + overAllTotalValue + ", firstDifferencePercentageValue="
				+ firstDifferencePercentageValue + ", secondDifferencePercentageValue="
				+ secondDifferencePercentageValue + "]";
	}
	
}
