/*
 * Holds a comparison of good quantity across two periods, a "previous" and a "next" one, each
 * bounded by a start and end Date and labelled with a week-number string. For each period it
 * carries a target, totals, an average, a reduction, a lost percentage and max/min figures, plus
 * three overall averages and an overall lost percentage. Every value arrives through a setter and
 * leaves through a getter unchanged, and nothing is computed or cross-checked here. Whoever fills
 * the object therefore keeps the figures consistent with each other. It implements Serializable,
 * and every field type it uses (Date, String and Double) is serializable itself.
 */
package com.bellerel.dto.kpi;

import java.io.Serializable;
import java.util.Date;

public class KPIOverviewGoodQuantityDto implements Serializable {

   /**
    * The four range bounds are mutable Date objects stored by reference, and neither setters nor
    * getters copy them. Changing a Date after handing it in, or after reading it out, therefore
    * changes this object's range as well.
    */
   private Date   nextStartRange;
   private Date   nextEndRange;

   private Date   previousStartRange;
   private Date   previousEndRange;

   /**
    * Week numbers are kept as Strings rather than numbers, so no range check or numeric ordering
    * applies. The text is stored and printed exactly as supplied.
    */
   private String previousWeekNumber;
   private String nextWeekNumber;

   /**
    * Every figure uses boxed Double, so null is a legal "not set" value. A caller unboxing it into
    * a primitive double gets a NullPointerException.
    */
   private Double previousWeekTarget;
   private Double nextWeekTarget;

   /**
    * The plain total quantities sit beside the good-quantity totals as independent fields. Nothing
    * here keeps good quantity within total quantity.
    */
   private Double nextWeekTotalQuantity;
   private Double previousWeekTotalQuantity;

   private Double previousWeekTotalGoodQuantity;
   private Double nextWeekTotalGoodQuantity;

   private Double previousWeekAvarage;
   private Double previousWeekGoodQuantityReduction;
   /**
    * This class fixes no scale for the three lost-percentage fields. Whether a value is a fraction
    * or already multiplied by 100 depends entirely on the code that sets it.
    */
   private Double previousWeekGoodQuantityLostPercentage;
   private Double nextWeekGoodQuantityLostPercentage;
   private Double overAllGoodQuantityLostPercentage;

   private Double nextWeekAvarage;
   private Double nextWeekGoodQuantityReduction;
   private Double nextWeekMaxGoodQuantity;
   private Double nextWeekMinGoodQuantity;

   private Double previousWeekMaxGoodQuantity;
   private Double previousWeekMinGoodQuantity;
   
   /**
    * overAllAvarage and the two per-period overall averages are independent values that the class
    * never derives from one another. Setting the weekly averages leaves these three unchanged.
    */
   private Double overAllAvarage;
   private Double overAllAvarageForPreviousWeek;
   private Double overAllAvarageForNextWeek;


   public Date getNextStartRange() {
      return nextStartRange;
   }


   /**
    * Stores the given Date reference directly, and passing null clears the bound.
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


   /**
    * Accepts null as well as any double, including NaN, infinity or negatives, with no range or
    * sign rule enforced.
    */
   public void setPreviousWeekTarget( Double previousWeekTarget ) {
      this.previousWeekTarget = previousWeekTarget;
   }


   public Double getPreviousWeekAvarage() {
      return previousWeekAvarage;
   }


   public void setPreviousWeekAvarage( Double previousWeekAvarage ) {
      this.previousWeekAvarage = previousWeekAvarage;
   }


   public Double getPreviousWeekGoodQuantityReduction() {
      return previousWeekGoodQuantityReduction;
   }


   public void setPreviousWeekGoodQuantityReduction( Double previousWeekGoodQuantityReduction ) {
      this.previousWeekGoodQuantityReduction = previousWeekGoodQuantityReduction;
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


   public Double getNextWeekGoodQuantityReduction() {
      return nextWeekGoodQuantityReduction;
   }


   public void setNextWeekGoodQuantityReduction( Double nextWeekGoodQuantityReduction ) {
      this.nextWeekGoodQuantityReduction = nextWeekGoodQuantityReduction;
   }


   public Double getOverAllAvarage() {
      return overAllAvarage;
   }


   public void setOverAllAvarage( Double overAllAvarage ) {
      this.overAllAvarage = overAllAvarage;
   }


   public Double getPreviousWeekTotalGoodQuantity() {
      return previousWeekTotalGoodQuantity;
   }


   public void setPreviousWeekTotalGoodQuantity( Double previousWeekTotalGoodQuantity ) {
      this.previousWeekTotalGoodQuantity = previousWeekTotalGoodQuantity;
   }


   public Double getNextWeekTotalGoodQuantity() {
      return nextWeekTotalGoodQuantity;
   }


   public void setNextWeekTotalGoodQuantity( Double nextWeekTotalGoodQuantity ) {
      this.nextWeekTotalGoodQuantity = nextWeekTotalGoodQuantity;
   }


   public Double getNextWeekMaxGoodQuantity() {
      return nextWeekMaxGoodQuantity;
   }


   public void setNextWeekMaxGoodQuantity( Double nextWeekMaxGoodQuantity ) {
      this.nextWeekMaxGoodQuantity = nextWeekMaxGoodQuantity;
   }


   public Double getNextWeekMinGoodQuantity() {
      return nextWeekMinGoodQuantity;
   }


   public void setNextWeekMinGoodQuantity( Double nextWeekMinGoodQuantity ) {
      this.nextWeekMinGoodQuantity = nextWeekMinGoodQuantity;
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


   public Double getPreviousWeekMaxGoodQuantity() {
      return previousWeekMaxGoodQuantity;
   }


   public void setPreviousWeekMaxGoodQuantity( Double previousWeekMaxGoodQuantity ) {
      this.previousWeekMaxGoodQuantity = previousWeekMaxGoodQuantity;
   }


   public Double getPreviousWeekMinGoodQuantity() {
      return previousWeekMinGoodQuantity;
   }


   public void setPreviousWeekMinGoodQuantity( Double previousWeekMinGoodQuantity ) {
      this.previousWeekMinGoodQuantity = previousWeekMinGoodQuantity;
   }


   public Double getPreviousWeekGoodQuantityLostPercentage() {
      return previousWeekGoodQuantityLostPercentage;
   }


   public void setPreviousWeekGoodQuantityLostPercentage( Double previousWeekGoodQuantityLostPercentage ) {
      this.previousWeekGoodQuantityLostPercentage = previousWeekGoodQuantityLostPercentage;
   }


   public Double getNextWeekGoodQuantityLostPercentage() {
      return nextWeekGoodQuantityLostPercentage;
   }


   public void setNextWeekGoodQuantityLostPercentage( Double nextWeekGoodQuantityLostPercentage ) {
      this.nextWeekGoodQuantityLostPercentage = nextWeekGoodQuantityLostPercentage;
   }


   public Double getOverAllGoodQuantityLostPercentage() {
      return overAllGoodQuantityLostPercentage;
   }


   public void setOverAllGoodQuantityLostPercentage( Double overAllGoodQuantityLostPercentage ) {
      this.overAllGoodQuantityLostPercentage = overAllGoodQuantityLostPercentage;
   }


   /**
    * These two total-quantity values follow the same plain read/write pattern but are left out of
    * toString below.
    */
   public Double getNextWeekTotalQuantity() {
      return nextWeekTotalQuantity;
   }


   public void setNextWeekTotalQuantity( Double nextWeekTotalQuantity ) {
      this.nextWeekTotalQuantity = nextWeekTotalQuantity;
   }


   public Double getPreviousWeekTotalQuantity() {
      return previousWeekTotalQuantity;
   }


   public void setPreviousWeekTotalQuantity( Double previousWeekTotalQuantity ) {
      this.previousWeekTotalQuantity = previousWeekTotalQuantity;
   }


   /**
    * Lists fields in declaration order, starting with the ranges and week numbers. Dates print
    * through Date.toString in the JVM default time zone and a null field prints as "null", so 12.5
    * shows as "previousWeekTarget=12.5" and an unset value as "previousWeekTarget=null". The five
    * fields nextWeekTotalQuantity, previousWeekTotalQuantity and the three lost percentages are
    * not in the string, so they never show in output built from it.
    */
   @Override
   public String toString() {
      return "KPIOverviewGoodQuantityDto [nextStartRange=" + nextStartRange + ", nextEndRange=" + nextEndRange
            + ", previousStartRange=" + previousStartRange + ", previousEndRange=" + previousEndRange
            + ", previousWeekNumber=" + previousWeekNumber + ", nextWeekNumber=" + nextWeekNumber + ", previousWeekTarget="
            + previousWeekTarget + ", nextWeekTarget=" + nextWeekTarget + ", previousWeekTotalGoodQuantity="
            + previousWeekTotalGoodQuantity + ", nextWeekTotalGoodQuantity=" + nextWeekTotalGoodQuantity
            + ", previousWeekAvarage=" + previousWeekAvarage + ", previousWeekGoodQuantityReduction="
            + previousWeekGoodQuantityReduction + ", nextWeekAvarage=" + nextWeekAvarage + ", nextWeekGoodQuantityReduction="
            + nextWeekGoodQuantityReduction + ", nextWeekMaxGoodQuantity=" + nextWeekMaxGoodQuantity
            + ", nextWeekMinGoodQuantity=" + nextWeekMinGoodQuantity + ", previousWeekMaxGoodQuantity="
            + previousWeekMaxGoodQuantity + ", previousWeekMinGoodQuantity=" + previousWeekMinGoodQuantity + ", overAllAvarage="
            + overAllAvarage + ", overAllAvarageForPreviousWeek=" + overAllAvarageForPreviousWeek
            + ", overAllAvarageForNextWeek=" + overAllAvarageForNextWeek + "]";
   }

}
