/*
 * Holds a set of lead-time figures as one mutable, serializable object, with a getter and a setter
 * per field and a toString that prints them all. The figures fall into matching groups for a
 * previous and a next date window: planned and actual average, minimum and maximum, the same again
 * for the prior year, then overall values, targets, percentages and reductions. The class
 * computes, checks and derives nothing. Callers fill the fields through the setters in any order,
 * and readers get back exactly the last value set, or null if none was.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;
import java.util.Date;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null. Because the class implements Serializable, all its instance fields make up its
 * serialized form. Renaming, removing or retyping a field changes that form for any stored or
 * transmitted copies.
 */
public class KPIOverviewSalesOrderLeadTimeDto implements Serializable {
	
	/**
	 * The four range dates are plain java.util.Date references with no link between them. Nothing
	 * here checks that a start comes before its end, or that the previous window comes before the
	 * next one.
	 */
	private Date nextStartRange;
	private Date previousStartRange;
	private Date nextEndRange;
	private Date previousEndRange;
	/**
	 * Week numbers are kept as free text, not as integers. No format or range is enforced, and
	 * toString prints them exactly as given.
	 */
	private String previousWeekNumber;
	private String nextWeekNumber;
	
	// LAST Week 
	private Double previousWeekPlannedAvarageLeadTime;
	/**
	 * Each window has six figures: planned and actual average, minimum and maximum. Nothing keeps
	 * them consistent; for example, a minimum of 5.0 with a maximum of 3.0 is stored and printed
	 * unchanged.
	 */
	private Double previousWeekActualAvarageLeadTime;
	private Double previousWeekPlannedMinLeadTime;
	private Double previousWeekPlannedMaxLeadTime;
	private Double previousWeekActualMinLeadTime;
	private Double previousWeekActualMaxLeadTime;
// NEXT Week
	private Double nextWeekPlannedAvarageLeadTime;
	/**
	 * The next-window block mirrors the previous-window block name for name, differing only in the
	 * prefix. Code that copies one window's figures into the other can pair the properties by
	 * swapping that prefix.
	 */
	private Double nextWeekActualAvarageLeadTime;
	private Double nextWeekPlannedMinLeadTime;
	private Double nextWeekPlannedMaxLeadTime;
	private Double nextWeekActualMinLeadTime;
	private Double nextWeekActualMaxLeadTime;
	// Last Year  Last Week
	private Double lastYearAveragePlannedLeadTimeForPreviousWeek;
	/**
	 * The prior-year blocks order the words differently from the current-week blocks
	 * ("Average…ForPreviousWeek", "PlannedMin…PreviousWeek"). Property names therefore cannot be
	 * built from one pattern across all groups, and each getter must be called by its exact name.
	 */
	private Double lastYearAverageActualLeadTimeForPreviousWeek;
	private Double lastYearPlannedMinLeadTimePreviousWeek;
	private Double lastYearPlannedMaxLeadTimePreviousWeek;
	private Double lastYearActualMinLeadTimePreviousWeek;
	private Double lastYearActualMaxLeadTimePreviousWeek;
	
	//Last Year NEXT Week
	private Double lastYearAveragePlannedLeadTimeNextWeek;
	private Double lastYearAverageActualLeadTimeNextWeek;
	private Double lastYearPlannedMinLeadTimeNextWeek;
	private Double lastYearPlannedMaxLeadTimeNextWeek;
	private Double lastYearActualMinLeadTimeNextWeek;
	private Double lastYearActualMaxLeadTimeNextWeek;
	
	/**
	 * The overall group repeats the six-figure shape of the weekly groups, but it is independent
	 * of them. Nothing here recomputes it when a weekly value changes.
	 */
	private Double overallPlannedAvarageLeadTime;
	private Double overallActualAvarageLeadTime;
	private Double overallPlannedMinLeadTime;
	private Double overallPlannedMaxLeadTime;
	private Double overallActualMinLeadTime;
	private Double overallActualMaxLeadTime;
	
/**
 * These two averages are separate properties from overallPlannedAvarageLeadTime and
 * overallActualAvarageLeadTime. Their bean names differ by the capital A in "overAll" and by the
 * missing suffix, so setting one pair leaves the other untouched.
 */
private Double overAllPlannedAvarage;
private Double overAllActualAvarage;

/**
 * The targets are stored alongside the weekly figures without being compared to them. Any check
 * against a target has to be done by whoever reads this object.
 */
private Double previousWeekTarget;
private Double nextWeekTarget;

/**
 * The difference percentages are stored as given. This class fixes no scale (a fraction such as
 * 0.25 or a whole percentage such as 25.0), and no sign convention.
 */
private Double previousWeekPlannedLeadTimeDifferencePercentage;
/**
 * The next-window name puts "Lead" before "Planned" ("nextWeekLeadPlannedTime…"), unlike its
 * previous-window partner. The getter and setter names follow that order exactly.
 */
private Double nextWeekLeadPlannedTimeDifferencePercentage;

private Double previousWeekActualLeadTimeDifferencePercentage;
private Double nextWeekLeadActualTimeDifferencePercentage;

private Double previousWeekPlannedOverAllAvarage;
/**
 * Here "Over" comes before "Planned"/"Actual" ("nextWeekOverPlannedAllAvarage"), while the
 * previous-window partners read "PlannedOverAll". Callers pairing the two windows by name must
 * handle this mismatch.
 */
private Double nextWeekOverPlannedAllAvarage;

private Double previousWeekActualOverAllAvarage;
private Double nextWeekOverActualAllAvarage;

/**
 * Reductions exist only for the next window; there are no previous-window counterparts.
 */
private Double nextWeekPlannedLeadTimeReduction;
private Double nextWeekActualLeadTimeReduction;


	/**
	 * Date getters return the stored Date object itself. Changing the returned object through its
	 * setters therefore changes the value held here.
	 */
	public Date getNextStartRange() {
	return nextStartRange;
}



/**
 * The setter keeps the caller's Date reference rather than a new instance. Later changes the
 * caller makes to that Date show up in this object and in toString.
 */
public void setNextStartRange(Date nextStartRange) {
	this.nextStartRange = nextStartRange;
}



public Date getPreviousStartRange() {
	return previousStartRange;
}



public void setPreviousStartRange(Date previousStartRange) {
	this.previousStartRange = previousStartRange;
}



public Date getNextEndRange() {
	return nextEndRange;
}



public void setNextEndRange(Date nextEndRange) {
	this.nextEndRange = nextEndRange;
}



public Date getPreviousEndRange() {
	return previousEndRange;
}



public void setPreviousEndRange(Date previousEndRange) {
	this.previousEndRange = previousEndRange;
}



	/**
	 * Numeric getters return a Double that is null until its setter is called. Assigning the
	 * result to a primitive double auto-unboxes it and throws NullPointerException when it is
	 * null, so readers should test for null first.
	 */
	public Double getPreviousWeekPlannedAvarageLeadTime() {
	return previousWeekPlannedAvarageLeadTime;
}



/**
 * Numeric setters accept any Double, including null, negative values, NaN and infinities. None of
 * these is rejected or normalised before it is stored.
 */
public void setPreviousWeekPlannedAvarageLeadTime(Double previousWeekPlannedAvarageLeadTime) {
	this.previousWeekPlannedAvarageLeadTime = previousWeekPlannedAvarageLeadTime;
}



public Double getPreviousWeekActualAvarageLeadTime() {
	return previousWeekActualAvarageLeadTime;
}



public void setPreviousWeekActualAvarageLeadTime(Double previousWeekActualAvarageLeadTime) {
	this.previousWeekActualAvarageLeadTime = previousWeekActualAvarageLeadTime;
}



public Double getPreviousWeekPlannedMinLeadTime() {
	return previousWeekPlannedMinLeadTime;
}



public void setPreviousWeekPlannedMinLeadTime(Double previousWeekPlannedMinLeadTime) {
	this.previousWeekPlannedMinLeadTime = previousWeekPlannedMinLeadTime;
}



public Double getPreviousWeekPlannedMaxLeadTime() {
	return previousWeekPlannedMaxLeadTime;
}



public void setPreviousWeekPlannedMaxLeadTime(Double previousWeekPlannedMaxLeadTime) {
	this.previousWeekPlannedMaxLeadTime = previousWeekPlannedMaxLeadTime;
}



public Double getPreviousWeekActualMinLeadTime() {
	return previousWeekActualMinLeadTime;
}



public void setPreviousWeekActualMinLeadTime(Double previousWeekActualMinLeadTime) {
	this.previousWeekActualMinLeadTime = previousWeekActualMinLeadTime;
}



public Double getPreviousWeekActualMaxLeadTime() {
	return previousWeekActualMaxLeadTime;
}



public void setPreviousWeekActualMaxLeadTime(Double previousWeekActualMaxLeadTime) {
	this.previousWeekActualMaxLeadTime = previousWeekActualMaxLeadTime;
}



public Double getNextWeekPlannedAvarageLeadTime() {
	return nextWeekPlannedAvarageLeadTime;
}



public void setNextWeekPlannedAvarageLeadTime(Double nextWeekPlannedAvarageLeadTime) {
	this.nextWeekPlannedAvarageLeadTime = nextWeekPlannedAvarageLeadTime;
}



public Double getNextWeekActualAvarageLeadTime() {
	return nextWeekActualAvarageLeadTime;
}



public void setNextWeekActualAvarageLeadTime(Double nextWeekActualAvarageLeadTime) {
	this.nextWeekActualAvarageLeadTime = nextWeekActualAvarageLeadTime;
}



public Double getNextWeekPlannedMinLeadTime() {
	return nextWeekPlannedMinLeadTime;
}



public void setNextWeekPlannedMinLeadTime(Double nextWeekPlannedMinLeadTime) {
	this.nextWeekPlannedMinLeadTime = nextWeekPlannedMinLeadTime;
}



public Double getNextWeekPlannedMaxLeadTime() {
	return nextWeekPlannedMaxLeadTime;
}



public void setNextWeekPlannedMaxLeadTime(Double nextWeekPlannedMaxLeadTime) {
	this.nextWeekPlannedMaxLeadTime = nextWeekPlannedMaxLeadTime;
}



public Double getNextWeekActualMinLeadTime() {
	return nextWeekActualMinLeadTime;
}



public void setNextWeekActualMinLeadTime(Double nextWeekActualMinLeadTime) {
	this.nextWeekActualMinLeadTime = nextWeekActualMinLeadTime;
}



public Double getNextWeekActualMaxLeadTime() {
	return nextWeekActualMaxLeadTime;
}



public void setNextWeekActualMaxLeadTime(Double nextWeekActualMaxLeadTime) {
	this.nextWeekActualMaxLeadTime = nextWeekActualMaxLeadTime;
}



/**
 * Prior-year getters follow the reordered field names, so "AveragePlanned" here corresponds to
 * "PlannedAvarage" in the current-week getters.
 */
public Double getLastYearAveragePlannedLeadTimeForPreviousWeek() {
	return lastYearAveragePlannedLeadTimeForPreviousWeek;
}



public void setLastYearAveragePlannedLeadTimeForPreviousWeek(Double lastYearAveragePlannedLeadTimeForPreviousWeek) {
	this.lastYearAveragePlannedLeadTimeForPreviousWeek = lastYearAveragePlannedLeadTimeForPreviousWeek;
}



public Double getLastYearAverageActualLeadTimeForPreviousWeek() {
	return lastYearAverageActualLeadTimeForPreviousWeek;
}



public void setLastYearAverageActualLeadTimeForPreviousWeek(Double lastYearAverageActualLeadTimeForPreviousWeek) {
	this.lastYearAverageActualLeadTimeForPreviousWeek = lastYearAverageActualLeadTimeForPreviousWeek;
}



public Double getLastYearPlannedMinLeadTimePreviousWeek() {
	return lastYearPlannedMinLeadTimePreviousWeek;
}



public void setLastYearPlannedMinLeadTimePreviousWeek(Double lastYearPlannedMinLeadTimePreviousWeek) {
	this.lastYearPlannedMinLeadTimePreviousWeek = lastYearPlannedMinLeadTimePreviousWeek;
}



public Double getLastYearPlannedMaxLeadTimePreviousWeek() {
	return lastYearPlannedMaxLeadTimePreviousWeek;
}



public void setLastYearPlannedMaxLeadTimePreviousWeek(Double lastYearPlannedMaxLeadTimePreviousWeek) {
	this.lastYearPlannedMaxLeadTimePreviousWeek = lastYearPlannedMaxLeadTimePreviousWeek;
}



public Double getLastYearActualMinLeadTimePreviousWeek() {
	return lastYearActualMinLeadTimePreviousWeek;
}



public void setLastYearActualMinLeadTimePreviousWeek(Double lastYearActualMinLeadTimePreviousWeek) {
	this.lastYearActualMinLeadTimePreviousWeek = lastYearActualMinLeadTimePreviousWeek;
}



public Double getLastYearActualMaxLeadTimePreviousWeek() {
	return lastYearActualMaxLeadTimePreviousWeek;
}



public void setLastYearActualMaxLeadTimePreviousWeek(Double lastYearActualMaxLeadTimePreviousWeek) {
	this.lastYearActualMaxLeadTimePreviousWeek = lastYearActualMaxLeadTimePreviousWeek;
}



public Double getLastYearAveragePlannedLeadTimeNextWeek() {
	return lastYearAveragePlannedLeadTimeNextWeek;
}



public void setLastYearAveragePlannedLeadTimeNextWeek(Double lastYearAveragePlannedLeadTimeNextWeek) {
	this.lastYearAveragePlannedLeadTimeNextWeek = lastYearAveragePlannedLeadTimeNextWeek;
}



public Double getLastYearAverageActualLeadTimeNextWeek() {
	return lastYearAverageActualLeadTimeNextWeek;
}



public void setLastYearAverageActualLeadTimeNextWeek(Double lastYearAverageActualLeadTimeNextWeek) {
	this.lastYearAverageActualLeadTimeNextWeek = lastYearAverageActualLeadTimeNextWeek;
}



public Double getLastYearPlannedMinLeadTimeNextWeek() {
	return lastYearPlannedMinLeadTimeNextWeek;
}



public void setLastYearPlannedMinLeadTimeNextWeek(Double lastYearPlannedMinLeadTimeNextWeek) {
	this.lastYearPlannedMinLeadTimeNextWeek = lastYearPlannedMinLeadTimeNextWeek;
}



public Double getLastYearPlannedMaxLeadTimeNextWeek() {
	return lastYearPlannedMaxLeadTimeNextWeek;
}



public void setLastYearPlannedMaxLeadTimeNextWeek(Double lastYearPlannedMaxLeadTimeNextWeek) {
	this.lastYearPlannedMaxLeadTimeNextWeek = lastYearPlannedMaxLeadTimeNextWeek;
}



public Double getLastYearActualMinLeadTimeNextWeek() {
	return lastYearActualMinLeadTimeNextWeek;
}



public void setLastYearActualMinLeadTimeNextWeek(Double lastYearActualMinLeadTimeNextWeek) {
	this.lastYearActualMinLeadTimeNextWeek = lastYearActualMinLeadTimeNextWeek;
}



public Double getLastYearActualMaxLeadTimeNextWeek() {
	return lastYearActualMaxLeadTimeNextWeek;
}



public void setLastYearActualMaxLeadTimeNextWeek(Double lastYearActualMaxLeadTimeNextWeek) {
	this.lastYearActualMaxLeadTimeNextWeek = lastYearActualMaxLeadTimeNextWeek;
}



/**
 * This getter and getOverAllPlannedAvarage further down return different fields. A caller that
 * picks the wrong one reads a value that may never have been set and so is null.
 */
public Double getOverallPlannedAvarageLeadTime() {
	return overallPlannedAvarageLeadTime;
}



public void setOverallPlannedAvarageLeadTime(Double overallPlannedAvarageLeadTime) {
	this.overallPlannedAvarageLeadTime = overallPlannedAvarageLeadTime;
}



public Double getOverallActualAvarageLeadTime() {
	return overallActualAvarageLeadTime;
}



public void setOverallActualAvarageLeadTime(Double overallActualAvarageLeadTime) {
	this.overallActualAvarageLeadTime = overallActualAvarageLeadTime;
}



public Double getOverallPlannedMinLeadTime() {
	return overallPlannedMinLeadTime;
}



public void setOverallPlannedMinLeadTime(Double overallPlannedMinLeadTime) {
	this.overallPlannedMinLeadTime = overallPlannedMinLeadTime;
}



public Double getOverallPlannedMaxLeadTime() {
	return overallPlannedMaxLeadTime;
}



public void setOverallPlannedMaxLeadTime(Double overallPlannedMaxLeadTime) {
	this.overallPlannedMaxLeadTime = overallPlannedMaxLeadTime;
}



public Double getOverallActualMinLeadTime() {
	return overallActualMinLeadTime;
}



public void setOverallActualMinLeadTime(Double overallActualMinLeadTime) {
	this.overallActualMinLeadTime = overallActualMinLeadTime;
}



public Double getOverallActualMaxLeadTime() {
	return overallActualMaxLeadTime;
}



public void setOverallActualMaxLeadTime(Double overallActualMaxLeadTime) {
	this.overallActualMaxLeadTime = overallActualMaxLeadTime;
}



/**
 * Reads the separate "overAll" planned average, not overallPlannedAvarageLeadTime. The two can
 * hold different values at the same time.
 */
public Double getOverAllPlannedAvarage() {
	return overAllPlannedAvarage;
}



public void setOverAllPlannedAvarage(Double overAllPlannedAvarage) {
	this.overAllPlannedAvarage = overAllPlannedAvarage;
}



public Double getOverAllActualAvarage() {
	return overAllActualAvarage;
}



public void setOverAllActualAvarage(Double overAllActualAvarage) {
	this.overAllActualAvarage = overAllActualAvarage;
}



	/**
	 * Target getters return whatever was last set. For example, after setPreviousWeekTarget(4.0)
	 * this returns 4.0 regardless of any average stored here.
	 */
	public Double getPreviousWeekTarget() {
	return previousWeekTarget;
}



public void setPreviousWeekTarget(Double previousWeekTarget) {
	this.previousWeekTarget = previousWeekTarget;
}



public Double getNextWeekTarget() {
	return nextWeekTarget;
}



public void setNextWeekTarget(Double nextWeekTarget) {
	this.nextWeekTarget = nextWeekTarget;
}



	/**
	 * Percentage getters hand back the stored value without rounding or recalculation. A value set
	 * as 12.3456 comes back as 12.3456.
	 */
	public Double getPreviousWeekPlannedLeadTimeDifferencePercentage() {
	return previousWeekPlannedLeadTimeDifferencePercentage;
}



public void setPreviousWeekPlannedLeadTimeDifferencePercentage(Double previousWeekPlannedLeadTimeDifferencePercentage) {
	this.previousWeekPlannedLeadTimeDifferencePercentage = previousWeekPlannedLeadTimeDifferencePercentage;
}



public Double getNextWeekLeadPlannedTimeDifferencePercentage() {
	return nextWeekLeadPlannedTimeDifferencePercentage;
}



public void setNextWeekLeadPlannedTimeDifferencePercentage(Double nextWeekLeadPlannedTimeDifferencePercentage) {
	this.nextWeekLeadPlannedTimeDifferencePercentage = nextWeekLeadPlannedTimeDifferencePercentage;
}



	public Double getPreviousWeekActualLeadTimeDifferencePercentage() {
	return previousWeekActualLeadTimeDifferencePercentage;
}



public void setPreviousWeekActualLeadTimeDifferencePercentage(Double previousWeekActualLeadTimeDifferencePercentage) {
	this.previousWeekActualLeadTimeDifferencePercentage = previousWeekActualLeadTimeDifferencePercentage;
}



public Double getNextWeekLeadActualTimeDifferencePercentage() {
	return nextWeekLeadActualTimeDifferencePercentage;
}



public void setNextWeekLeadActualTimeDifferencePercentage(Double nextWeekLeadActualTimeDifferencePercentage) {
	this.nextWeekLeadActualTimeDifferencePercentage = nextWeekLeadActualTimeDifferencePercentage;
}



/**
 * The per-window "OverAll" averages are distinct from both the overall group and the overAll pair.
 * All three families are stored independently.
 */
public Double getPreviousWeekPlannedOverAllAvarage() {
	return previousWeekPlannedOverAllAvarage;
}



public void setPreviousWeekPlannedOverAllAvarage(Double previousWeekPlannedOverAllAvarage) {
	this.previousWeekPlannedOverAllAvarage = previousWeekPlannedOverAllAvarage;
}



public Double getNextWeekOverPlannedAllAvarage() {
	return nextWeekOverPlannedAllAvarage;
}



public void setNextWeekOverPlannedAllAvarage(Double nextWeekOverPlannedAllAvarage) {
	this.nextWeekOverPlannedAllAvarage = nextWeekOverPlannedAllAvarage;
}



public Double getPreviousWeekActualOverAllAvarage() {
	return previousWeekActualOverAllAvarage;
}



public void setPreviousWeekActualOverAllAvarage(Double previousWeekActualOverAllAvarage) {
	this.previousWeekActualOverAllAvarage = previousWeekActualOverAllAvarage;
}



public Double getNextWeekOverActualAllAvarage() {
	return nextWeekOverActualAllAvarage;
}



public void setNextWeekOverActualAllAvarage(Double nextWeekOverActualAllAvarage) {
	this.nextWeekOverActualAllAvarage = nextWeekOverActualAllAvarage;
}



/**
 * Reduction values are stored as set. Nothing ties them to the difference between a next-week
 * average and any other field here.
 */
public Double getNextWeekPlannedLeadTimeReduction() {
	return nextWeekPlannedLeadTimeReduction;
}



public void setNextWeekPlannedLeadTimeReduction(Double nextWeekPlannedLeadTimeReduction) {
	this.nextWeekPlannedLeadTimeReduction = nextWeekPlannedLeadTimeReduction;
}



public Double getNextWeekActualLeadTimeReduction() {
	return nextWeekActualLeadTimeReduction;
}



public void setNextWeekActualLeadTimeReduction(Double nextWeekActualLeadTimeReduction) {
	this.nextWeekActualLeadTimeReduction = nextWeekActualLeadTimeReduction;
}



	/**
	 * The week-number accessors come last although the fields are declared near the top. Accessor
	 * order has no effect; only toString follows declaration order.
	 */
	public String getPreviousWeekNumber() {
	return previousWeekNumber;
}



public void setPreviousWeekNumber(String previousWeekNumber) {
	this.previousWeekNumber = previousWeekNumber;
}



public String getNextWeekNumber() {
	return nextWeekNumber;
}



public void setNextWeekNumber(String nextWeekNumber) {
	this.nextWeekNumber = nextWeekNumber;
}



	/**
	 * Prints every field in declaration order, as "name=value" pairs inside brackets after the
	 * class name. A field added to the class does not appear here until it is added to this
	 * expression by hand.
	 */
	@Override
	public String toString() {
		// String concatenation prints a null field as "null". A Double prints through
		// Double.toString, so 12.5 appears as "12.5" and 12000000.0 as "1.2E7". A Date prints
		// through Date.toString, which uses the default time zone of the running JVM.
		return "KPIOverviewSalesOrderLeadTimeDto [nextStartRange=" + nextStartRange + ", previousStartRange="
				+ previousStartRange + ", nextEndRange=" + nextEndRange + ", previousEndRange=" + previousEndRange
				+ ", previousWeekNumber=" + previousWeekNumber + ", nextWeekNumber=" + nextWeekNumber
				+ ", previousWeekPlannedAvarageLeadTime=" + previousWeekPlannedAvarageLeadTime
				+ ", previousWeekActualAvarageLeadTime=" + previousWeekActualAvarageLeadTime
				+ ", previousWeekPlannedMinLeadTime=" + previousWeekPlannedMinLeadTime
				+ ", previousWeekPlannedMaxLeadTime=" + previousWeekPlannedMaxLeadTime
				+ ", previousWeekActualMinLeadTime=" + previousWeekActualMinLeadTime
				+ ", previousWeekActualMaxLeadTime=" + previousWeekActualMaxLeadTime
				+ ", nextWeekPlannedAvarageLeadTime=" + nextWeekPlannedAvarageLeadTime
				+ ", nextWeekActualAvarageLeadTime=" + nextWeekActualAvarageLeadTime + ", nextWeekPlannedMinLeadTime="
				+ nextWeekPlannedMinLeadTime + ", nextWeekPlannedMaxLeadTime=" + nextWeekPlannedMaxLeadTime
				+ ", nextWeekActualMinLeadTime=" + nextWeekActualMinLeadTime + ", nextWeekActualMaxLeadTime="
				+ nextWeekActualMaxLeadTime + ", lastYearAveragePlannedLeadTimeForPreviousWeek="
				+ lastYearAveragePlannedLeadTimeForPreviousWeek + ", lastYearAverageActualLeadTimeForPreviousWeek="
				+ lastYearAverageActualLeadTimeForPreviousWeek + ", lastYearPlannedMinLeadTimePreviousWeek="
				+ lastYearPlannedMinLeadTimePreviousWeek + ", lastYearPlannedMaxLeadTimePreviousWeek="
				+ lastYearPlannedMaxLeadTimePreviousWeek + ", lastYearActualMinLeadTimePreviousWeek="
				+ lastYearActualMinLeadTimePreviousWeek + ", lastYearActualMaxLeadTimePreviousWeek="
				+ lastYearActualMaxLeadTimePreviousWeek + ", lastYearAveragePlannedLeadTimeNextWeek="
				+ lastYearAveragePlannedLeadTimeNextWeek + ", lastYearAverageActualLeadTimeNextWeek="
				+ lastYearAverageActualLeadTimeNextWeek + ", lastYearPlannedMinLeadTimeNextWeek="
				+ lastYearPlannedMinLeadTimeNextWeek + ", lastYearPlannedMaxLeadTimeNextWeek="
				+ lastYearPlannedMaxLeadTimeNextWeek + ", lastYearActualMinLeadTimeNextWeek="
				+ lastYearActualMinLeadTimeNextWeek + ", lastYearActualMaxLeadTimeNextWeek="
				+ lastYearActualMaxLeadTimeNextWeek + ", overallPlannedAvarageLeadTime=" + overallPlannedAvarageLeadTime
				+ ", overallActualAvarageLeadTime=" + overallActualAvarageLeadTime + ", overallPlannedMinLeadTime="
				+ overallPlannedMinLeadTime + ", overallPlannedMaxLeadTime=" + overallPlannedMaxLeadTime
				+ ", overallActualMinLeadTime=" + overallActualMinLeadTime + ", overallActualMaxLeadTime="
				+ overallActualMaxLeadTime + ", overAllPlannedAvarage=" + overAllPlannedAvarage
				+ ", overAllActualAvarage=" + overAllActualAvarage + ", previousWeekTarget=" + previousWeekTarget
				+ ", nextWeekTarget=" + nextWeekTarget + ", previousWeekPlannedLeadTimeDifferencePercentage="
				+ previousWeekPlannedLeadTimeDifferencePercentage + ", nextWeekLeadPlannedTimeDifferencePercentage="
				+ nextWeekLeadPlannedTimeDifferencePercentage + ", previousWeekActualLeadTimeDifferencePercentage="
				+ previousWeekActualLeadTimeDifferencePercentage + ", nextWeekLeadActualTimeDifferencePercentage="
				+ nextWeekLeadActualTimeDifferencePercentage + ", previousWeekPlannedOverAllAvarage="
				+ previousWeekPlannedOverAllAvarage + ", nextWeekOverPlannedAllAvarage=" + nextWeekOverPlannedAllAvarage
				+ ", previousWeekActualOverAllAvarage=" + previousWeekActualOverAllAvarage
				+ ", nextWeekOverActualAllAvarage=" + nextWeekOverActualAllAvarage
				+ ", nextWeekPlannedLeadTimeReduction=" + nextWeekPlannedLeadTimeReduction
				+ ", nextWeekActualLeadTimeReduction=" + nextWeekActualLeadTimeReduction + "]";
	}
	





	
	

}
