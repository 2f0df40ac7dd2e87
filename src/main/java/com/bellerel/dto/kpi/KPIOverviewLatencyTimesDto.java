/*
 * Holds a comparison of latency times across a "previous" and a "next" period, each bounded by a
 * start and end Date and labelled with a week-number string. Per period it carries a target, an
 * average, a total, a reduction, a lost percentage and max/min totals. It also holds an overall
 * average for each period, one average across both and an overall lost-percentage average. Values
 * pass through setters and getters unchanged, so every calculation, unit and consistency rule
 * belongs to the code that fills the object. Like the good-quantity holder it is Serializable, and
 * its field types Date, String and Double are serializable too.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;
import java.util.Date;

public class KPIOverviewLatencyTimesDto implements Serializable {

   /**
    * Start bounds are declared before end bounds here, and toString follows that order. The Dates
    * are mutable and kept by reference, so edits to a Date passed in or read out alter this
    * object's range.
    */
   private Date   nextStartRange;
   private Date   previousStartRange;

   private Date   nextEndRange;
   private Date   previousEndRange;

   /**
    * Week numbers are free-form Strings, and no parsing or check ties them to the Date ranges
    * above.
    */
   private String previousWeekNumber;
   private String nextWeekNumber;

   /**
    * All figures are boxed Doubles and may be null, so unboxing an unset one into a double throws
    * NullPointerException.
    */
   private Double previousWeekTarget;
   private Double nextWeekTarget;

   private Double previousWeekAvarage;
   private Double nextWeekAvarage;

   private Double previousWeekTotalLatencyTimes;
   private Double nextWeekTotalLatencyTimes;

   private Double previousWeekLatencyTimesReduction;
   private Double nextWeekLatencyTimesReduction;
   /**
    * Max and min are stored as given. Nothing here checks that min does not exceed max or that the
    * average lies between them.
    */
   private Double nextWeekMaxTotalLatencyTimes;
   private Double nextWeekMinTotalLatencyTimes;

   private Double previousWeekMaxTotalLatencyTimes;
   private Double previousWeekMinTotalLatencyTimes;

   private Double overAllAvarageForPreviousWeek;
   private Double overAllAvarageForNextWeek;

   /**
    * overAllAvarage is separate from the two per-period overall averages and is not recomputed
    * when they change; setting one leaves the others as they were.
    */
   private Double overAllAvarage;

   /**
    * This class fixes no scale for the lost-percentage values. The overall one is an independent
    * field, not derived from the two weekly ones.
    */
   private Double previousWeekLatencyTimesLostPercentage;
   private Double nextWeekLatencyTimesLostPercentage;
   private Double overAllLostPercentageAvarage;


   public Date getNextStartRange() {
      return nextStartRange;
   }


   /**
    * Keeps the caller's Date instance itself, so a later setTime on that instance moves this range
    * bound too.
    */
   public void setNextStartRange( Date nextStartRange ) {
      this.nextStartRange = nextStartRange;
   }


   public Date getPreviousStartRange() {
      return previousStartRange;
   }


   public void setPreviousStartRange( Date previousStartRange ) {
      this.previousStartRange = previousStartRange;
   }


   public Date getNextEndRange() {
      return nextEndRange;
   }


   public void setNextEndRange( Date nextEndRange ) {
      this.nextEndRange = nextEndRange;
   }


   public Date getPreviousEndRange() {
      return previousEndRange;
   }


   public void setPreviousEndRange( Date previousEndRange ) {
      this.previousEndRange = previousEndRange;
   }


   public String getPreviousWeekNumber() {
      return previousWeekNumber;
   }


   /**
    * Stores the given String as is, including null or empty text.
    */
   public void setPreviousWeekNumber( String previousWeekNo ) {
      this.previousWeekNumber = previousWeekNo;
   }


   public String getNextWeekNumber() {
      return nextWeekNumber;
   }


   public void setNextWeekNumber( String nextWeekNo ) {
      this.nextWeekNumber = nextWeekNo;
   }


   public Double getPreviousWeekTarget() {
      return previousWeekTarget;
   }


   public void setPreviousWeekTarget( Double previousWeekTarget ) {
      this.previousWeekTarget = previousWeekTarget;
   }


   public Double getPreviousWeekTotalLatencyTimes() {
      return previousWeekTotalLatencyTimes;
   }


   public void setPreviousWeekTotalLatencyTimes( Double previousWeekTotalLatencyTimes ) {
      this.previousWeekTotalLatencyTimes = previousWeekTotalLatencyTimes;
   }


   public Double getPreviousWeekAvarage() {
      return previousWeekAvarage;
   }


   public void setPreviousWeekAvarage( Double previousWeekAvarage ) {
      this.previousWeekAvarage = previousWeekAvarage;
   }


   public Double getPreviousWeekLatencyTimesReduction() {
      return previousWeekLatencyTimesReduction;
   }


   public void setPreviousWeekLatencyTimesReduction( Double previousWeekLatencyTimesReduction ) {
      this.previousWeekLatencyTimesReduction = previousWeekLatencyTimesReduction;
   }


   public Double getNextWeekTotalLatencyTimes() {
      return nextWeekTotalLatencyTimes;
   }


   public void setNextWeekTotalLatencyTimes( Double nextWeekTotalLatencyTimes ) {
      this.nextWeekTotalLatencyTimes = nextWeekTotalLatencyTimes;
   }


   public Double getNextWeekTarget() {
      return nextWeekTarget;
   }


   public void setNextWeekTarget( Double nextWeekTarget ) {
      this.nextWeekTarget = nextWeekTarget;
   }


   public Double getNextWeekAvarage() {
      return nextWeekAvarage;
   }


   public void setNextWeekAvarage( Double nextWeekAvarage ) {
      this.nextWeekAvarage = nextWeekAvarage;
   }


   public Double getNextWeekLatencyTimesReduction() {
      return nextWeekLatencyTimesReduction;
   }


   public void setNextWeekLatencyTimesReduction( Double nextWeekLatencyTimesReduction ) {
      this.nextWeekLatencyTimesReduction = nextWeekLatencyTimesReduction;
   }


   public Double getOverAllAvarage() {
      return overAllAvarage;
   }


   public void setOverAllAvarage( Double overAllAvarage ) {
      this.overAllAvarage = overAllAvarage;
   }


   public Double getNextWeekMaxTotalLatencyTimes() {
      return nextWeekMaxTotalLatencyTimes;
   }


   public void setNextWeekMaxTotalLatencyTimes( Double nextWeekMaxLatencyTimes ) {
      this.nextWeekMaxTotalLatencyTimes = nextWeekMaxLatencyTimes;
   }


   public Double getNextWeekMinTotalLatencyTimes() {
      return nextWeekMinTotalLatencyTimes;
   }


   public void setNextWeekMinTotalLatencyTimes( Double nextWeekMinLatencyTimes ) {
      this.nextWeekMinTotalLatencyTimes = nextWeekMinLatencyTimes;
   }


   public Double getOverAllAvarageForPreviousWeek() {
      return overAllAvarageForPreviousWeek;
   }


   public void setOverAllAvarageForPreviousWeek( Double overAllAvarageForPrevousWeek ) {
      this.overAllAvarageForPreviousWeek = overAllAvarageForPrevousWeek;
   }


   public Double getOverAllAvarageForNextWeek() {
      return overAllAvarageForNextWeek;
   }


   public void setOverAllAvarageForNextWeek( Double overAllAvarageForNextWeek ) {
      this.overAllAvarageForNextWeek = overAllAvarageForNextWeek;
   }


   public Double getPreviousWeekLatencyTimesLostPercentage() {
      return previousWeekLatencyTimesLostPercentage;
   }


   public void setPreviousWeekLatencyTimesLostPercentage( Double previousWeekLatencyTimesLostPercentage ) {
      this.previousWeekLatencyTimesLostPercentage = previousWeekLatencyTimesLostPercentage;
   }


   public Double getNextWeekLatencyTimesLostPercentage() {
      return nextWeekLatencyTimesLostPercentage;
   }


   public void setNextWeekLatencyTimesLostPercentage( Double nextWeekLatencyTimesLostPercentage ) {
      this.nextWeekLatencyTimesLostPercentage = nextWeekLatencyTimesLostPercentage;
   }


   public Double getOverAllLostPercentageAvarage() {
      return overAllLostPercentageAvarage;
   }


   /**
    * Accepts any Double, including null, NaN or negatives, with no validation before storing.
    */
   public void setOverAllLostPercentageAvarage( Double overAllLostPercentageAvarage ) {
      this.overAllLostPercentageAvarage = overAllLostPercentageAvarage;
   }


   /**
    * The previous-week max and min totals can be read and written here but are absent from
    * toString, so they never appear in its output.
    */
   public Double getPreviousWeekMaxTotalLatencyTimes() {
      return previousWeekMaxTotalLatencyTimes;
   }


   public void setPreviousWeekMaxTotalLatencyTimes( Double previousWeekMaxTotalLatencyTimes ) {
      this.previousWeekMaxTotalLatencyTimes = previousWeekMaxTotalLatencyTimes;
   }


   public Double getPreviousWeekMinTotalLatencyTimes() {
      return previousWeekMinTotalLatencyTimes;
   }


   public void setPreviousWeekMinTotalLatencyTimes( Double previousWeekMinTotalLatencyTimes ) {
      this.previousWeekMinTotalLatencyTimes = previousWeekMinTotalLatencyTimes;
   }


   /**
    * Builds one line in field declaration order, printing Dates via Date.toString in the JVM
    * default time zone and any null field as "null". For example, an unset nextWeekTarget appears
    * as "nextWeekTarget=null" and a value of 3.0 as "nextWeekTarget=3.0". Twenty of the twenty-two
    * fields are included; previousWeekMaxTotalLatencyTimes and previousWeekMinTotalLatencyTimes
    * are not.
    */
   @Override
   public String toString() {
      return "KPIOverviewLatencyTimesDto [nextStartRange=" + nextStartRange + ", previousStartRange=" + previousStartRange
            + ", nextEndRange=" + nextEndRange + ", previousEndRange=" + previousEndRange + ", previousWeekNumber="
            + previousWeekNumber + ", nextWeekNumber=" + nextWeekNumber + ", previousWeekTarget=" + previousWeekTarget
            + ", nextWeekTarget=" + nextWeekTarget + ", previousWeekAvarage=" + previousWeekAvarage + ", nextWeekAvarage="
            + nextWeekAvarage + ", previousWeekTotalLatencyTimes=" + previousWeekTotalLatencyTimes
            + ", nextWeekTotalLatencyTimes=" + nextWeekTotalLatencyTimes + ", previousWeekLatencyTimesReduction="
            + previousWeekLatencyTimesReduction + ", nextWeekLatencyTimesReduction=" + nextWeekLatencyTimesReduction
            + ", nextWeekMaxTotalLatencyTimes=" + nextWeekMaxTotalLatencyTimes + ", nextWeekMinTotalLatencyTimes="
            + nextWeekMinTotalLatencyTimes + ", overAllAvarageForPreviousWeek=" + overAllAvarageForPreviousWeek
            + ", overAllAvarageForNextWeek=" + overAllAvarageForNextWeek + ", overAllAvarage=" + overAllAvarage
            + ", previousWeekLatencyTimesLostPercentage=" + previousWeekLatencyTimesLostPercentage
            + ", nextWeekLatencyTimesLostPercentage=" + nextWeekLatencyTimesLostPercentage + ", overAllLostPercentageAvarage="
            + overAllLostPercentageAvarage + "]";
   }


}
