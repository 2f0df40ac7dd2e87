/*
 * Carries a plant's id, name, a list of FactoryCalendarDto entries and a flat set of int, double
 * and boolean settings as a mutable, serializable bean. It has no logic or validation: each setter
 * stores its argument and the matching getter returns it unchanged, and any range or meaning is
 * left to the code that reads it. Every setting field is a primitive, so an instance that was
 * never filled in reports 0, 0.0 or false rather than null. Callers therefore cannot tell a
 * missing setting from one set to zero or off.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;
import java.util.List;

/**
 * Neither equals nor hashCode is overridden, so instances compare by identity, and two objects
 * holding identical settings are not equal.
 */
public class PlantScheduleDto implements Serializable {
  private int plantId;
  private String plantName;
  /**
   * The only collection field, and the only field besides plantName that is null until set.
   */
  private List<FactoryCalendarDto> factoryCalendarList;
  /**
   * This and the next two day counts are int, so they hold whole days only, and their setters
   * accept any int, including zero and negatives.
   */
  private int requestReservationDelayDay;
  private int prodOrderStartBeforeDay;
  private int semiProdOrderStartBeforeDay;
  /**
   * A primitive double here, while JobOrderStockScheduleDto keeps a nullable Double of the same
   * name. No code in this class links the two.
   */
  private double waitSemiProductPercentage;
  /**
   * The boolean flags default to false, so a flag that was never set reads the same as one
   * explicitly switched off.
   */
  private boolean scheduleActualCaseWaitPurchase;
  private boolean scheduleActualCaseWaitSemiProduct;
  private boolean scheduleActualCaseWaitRequestReservation;
  private boolean scheduleActualCaseWaitEquipment;
  private boolean scheduleSameEquipmentSetupDurationCheck;
  /**
   * Kept as a double, so fractional values survive, and no unit conversion happens in this class.
   */
  private double scheduleSameEquipmentShortSetupDurationMin;
  private int scheduleSetupOptimizationIntervalDay;
  /**
   * Any int is accepted here, including zero or a negative count, and what such a value does is
   * decided by the code that reads it.
   */
  private int scheduleOrderNoMaxIterationCount;
  private int scheduleAllocationLimitDay;
  private boolean schedulePalletBox;
  private double minPalletUsageForPlanningJob;
  private int scheduleConfirmedPurchaseDelayDay;
  private boolean scheduleShiftEmployeeCountCheck;
  private double employeeAssignmentJobOrderStartOffsetMin;
  /**
   * An int with no unit or range check in this class, so its scale is fixed only by the code that
   * fills and reads it.
   */
  private int utcTimeOffset;
  private boolean scheduleStartNextDay;
  private boolean planningSortByTechnologyType;
  private boolean scheduleUseJobPriority;
  private int scheduleHeadCountControlLimitDay;
  private double scheduleHeadCountControlPercentage;
  /**
   * The six dist…Max fields from here down are plain doubles that default to 0.0 with no bounds
   * check, and nothing in this class relates one to another.
   */
  private double distProdOrderDateConsistencyMax;
  private double distOrderNoConsistencyMax;
  private double distPriorityConsistencyMax;
  private double distDeadlineMax;
  private double distTaskOnDefaultTargetMax;
  private double distEquipmentUsageOfTasksMax;
  private boolean scheduleWaitAllSemiProdOrders;

  public int getPlantId() {
    return plantId;
  }

  public void setPlantId(int plantId) {
    this.plantId = plantId;
  }

   public String getPlantName() {
      return plantName;
   }

   public void setPlantName(String plantName) {
      this.plantName = plantName;
   }

  /**
   * Returns the stored list reference itself, so a caller that adds or removes entries changes
   * this object's calendar list as well.
   */
  public List<FactoryCalendarDto> getFactoryCalendarList() {
    return factoryCalendarList;
  }

  /**
   * Stores the given reference without copying and accepts null, so later changes to the caller's
   * list show through getFactoryCalendarList.
   */
  public void setFactoryCalendarList(List<FactoryCalendarDto> factoryCalendarList) {
    this.factoryCalendarList = factoryCalendarList;
  }

  public int getRequestReservationDelayDay() {
      return requestReservationDelayDay;
   }

   public void setRequestReservationDelayDay(int requestReservationDelayDay) {
      this.requestReservationDelayDay = requestReservationDelayDay;
   }

   public int getProdOrderStartBeforeDay() {
      return prodOrderStartBeforeDay;
   }

   public void setProdOrderStartBeforeDay(int prodOrderStartBeforeDay) {
      this.prodOrderStartBeforeDay = prodOrderStartBeforeDay;
   }

   public int getSemiProdOrderStartBeforeDay() {
      return semiProdOrderStartBeforeDay;
   }

   public void setSemiProdOrderStartBeforeDay(int semiProdOrderStartBeforeDay) {
      this.semiProdOrderStartBeforeDay = semiProdOrderStartBeforeDay;
   }

   public double getWaitSemiProductPercentage() {
      return waitSemiProductPercentage;
   }

   public void setWaitSemiProductPercentage(double waitSemiProductPercentage) {
      this.waitSemiProductPercentage = waitSemiProductPercentage;
   }

   public boolean isScheduleActualCaseWaitPurchase() {
      return scheduleActualCaseWaitPurchase;
   }

   public void setScheduleActualCaseWaitPurchase(boolean scheduleActualCaseWaitPurchase) {
      this.scheduleActualCaseWaitPurchase = scheduleActualCaseWaitPurchase;
   }

   public boolean isScheduleActualCaseWaitSemiProduct() {
      return scheduleActualCaseWaitSemiProduct;
   }

   public void setScheduleActualCaseWaitSemiProduct(boolean scheduleActualCaseWaitSemiProduct) {
      this.scheduleActualCaseWaitSemiProduct = scheduleActualCaseWaitSemiProduct;
   }

   public boolean isScheduleActualCaseWaitRequestReservation() {
      return scheduleActualCaseWaitRequestReservation;
   }

   public void setScheduleActualCaseWaitRequestReservation(boolean scheduleActualCaseWaitRequestReservation) {
      this.scheduleActualCaseWaitRequestReservation = scheduleActualCaseWaitRequestReservation;
   }

   public boolean isScheduleActualCaseWaitEquipment() {
      return scheduleActualCaseWaitEquipment;
   }

   public void setScheduleActualCaseWaitEquipment(boolean scheduleActualCaseWaitEquipment) {
      this.scheduleActualCaseWaitEquipment = scheduleActualCaseWaitEquipment;
   }

   public boolean isScheduleSameEquipmentSetupDurationCheck() {
      return scheduleSameEquipmentSetupDurationCheck;
   }

   public void setScheduleSameEquipmentSetupDurationCheck(boolean scheduleSameEquipmentSetupDurationCheck) {
      this.scheduleSameEquipmentSetupDurationCheck = scheduleSameEquipmentSetupDurationCheck;
   }

   public double getScheduleSameEquipmentShortSetupDurationMin() {
      return scheduleSameEquipmentShortSetupDurationMin;
   }

   public void setScheduleSameEquipmentShortSetupDurationMin(double scheduleSameEquipmentShortSetupDurationMin) {
      this.scheduleSameEquipmentShortSetupDurationMin = scheduleSameEquipmentShortSetupDurationMin;
   }

   public int getScheduleSetupOptimizationIntervalDay() {
      return scheduleSetupOptimizationIntervalDay;
   }

   public void setScheduleSetupOptimizationIntervalDay(int scheduleSetupOptimizationIntervalDay) {
      this.scheduleSetupOptimizationIntervalDay = scheduleSetupOptimizationIntervalDay;
   }

   public int getScheduleOrderNoMaxIterationCount() {
      return scheduleOrderNoMaxIterationCount;
   }

   public void setScheduleOrderNoMaxIterationCount(int scheduleOrderNoMaxIterationCount) {
      this.scheduleOrderNoMaxIterationCount = scheduleOrderNoMaxIterationCount;
   }

   public int getScheduleAllocationLimitDay() {
      return scheduleAllocationLimitDay;
   }

   public void setScheduleAllocationLimitDay(int scheduleAllocationLimitDay) {
      this.scheduleAllocationLimitDay = scheduleAllocationLimitDay;
   }

   /**
    * Read through an is-prefixed getter, as is every boolean flag in this class except
    * scheduleWaitAllSemiProdOrders.
    */
   public boolean isSchedulePalletBox() {
      return schedulePalletBox;
   }

   public void setSchedulePalletBox(boolean schedulePalletBox) {
      this.schedulePalletBox = schedulePalletBox;
   }

   public double getMinPalletUsageForPlanningJob() {
      return minPalletUsageForPlanningJob;
   }

   public void setMinPalletUsageForPlanningJob(double minPalletUsageForPlanningJob) {
      this.minPalletUsageForPlanningJob = minPalletUsageForPlanningJob;
   }

   public int getScheduleConfirmedPurchaseDelayDay() {
      return scheduleConfirmedPurchaseDelayDay;
   }

   public void setScheduleConfirmedPurchaseDelayDay(int scheduleConfirmedPurchaseDelayDay) {
      this.scheduleConfirmedPurchaseDelayDay = scheduleConfirmedPurchaseDelayDay;
   }

   public boolean isScheduleShiftEmployeeCountCheck() {
      return scheduleShiftEmployeeCountCheck;
   }

   public void setScheduleShiftEmployeeCountCheck(boolean scheduleShiftEmployeeCountCheck) {
      this.scheduleShiftEmployeeCountCheck = scheduleShiftEmployeeCountCheck;
   }

   public double getEmployeeAssignmentJobOrderStartOffsetMin() {
      return employeeAssignmentJobOrderStartOffsetMin;
   }

   public void setEmployeeAssignmentJobOrderStartOffsetMin(double employeeAssignmentJobOrderStartOffsetMin) {
      this.employeeAssignmentJobOrderStartOffsetMin = employeeAssignmentJobOrderStartOffsetMin;
   }

   public int getUtcTimeOffset() {
      return utcTimeOffset;
   }

   public void setUtcTimeOffset(int utcTimeOffset) {
      this.utcTimeOffset = utcTimeOffset;
   }

   public boolean isScheduleStartNextDay() {
      return scheduleStartNextDay;
   }

   public void setScheduleStartNextDay(boolean scheduleStartNextDay) {
      this.scheduleStartNextDay = scheduleStartNextDay;
   }

   public boolean isPlanningSortByTechnologyType() {
      return planningSortByTechnologyType;
   }

   public void setPlanningSortByTechnologyType(boolean planningSortByTechnologyType) {
      this.planningSortByTechnologyType = planningSortByTechnologyType;
   }

   public boolean isScheduleUseJobPriority() {
      return scheduleUseJobPriority;
   }

   public void setScheduleUseJobPriority(boolean scheduleUseJobPriority) {
      this.scheduleUseJobPriority = scheduleUseJobPriority;
   }

   public int getScheduleHeadCountControlLimitDay() {
      return scheduleHeadCountControlLimitDay;
   }

   public void setScheduleHeadCountControlLimitDay(int scheduleHeadCountControlLimitDay) {
      this.scheduleHeadCountControlLimitDay = scheduleHeadCountControlLimitDay;
   }

   public double getScheduleHeadCountControlPercentage() {
      return scheduleHeadCountControlPercentage;
   }

   public void setScheduleHeadCountControlPercentage(double scheduleHeadCountControlPercentage) {
      this.scheduleHeadCountControlPercentage = scheduleHeadCountControlPercentage;
   }

   public double getDistProdOrderDateConsistencyMax() {
      return distProdOrderDateConsistencyMax;
   }

   public void setDistProdOrderDateConsistencyMax(double distProdOrderDateConsistencyMax) {
      this.distProdOrderDateConsistencyMax = distProdOrderDateConsistencyMax;
   }

   public double getDistOrderNoConsistencyMax() {
      return distOrderNoConsistencyMax;
   }

   public void setDistOrderNoConsistencyMax(double distOrderNoConsistencyMax) {
      this.distOrderNoConsistencyMax = distOrderNoConsistencyMax;
   }

   public double getDistPriorityConsistencyMax() {
      return distPriorityConsistencyMax;
   }

   public void setDistPriorityConsistencyMax(double distPriorityConsistencyMax) {
      this.distPriorityConsistencyMax = distPriorityConsistencyMax;
   }

   public double getDistDeadlineMax() {
      return distDeadlineMax;
   }

   public void setDistDeadlineMax(double distDeadlineMax) {
      this.distDeadlineMax = distDeadlineMax;
   }

   public double getDistTaskOnDefaultTargetMax() {
      return distTaskOnDefaultTargetMax;
   }

   public void setDistTaskOnDefaultTargetMax(double distTaskOnDefaultTargetMax) {
      this.distTaskOnDefaultTargetMax = distTaskOnDefaultTargetMax;
   }

   public double getDistEquipmentUsageOfTasksMax() {
      return distEquipmentUsageOfTasksMax;
   }

   public void setDistEquipmentUsageOfTasksMax(double distEquipmentUsageOfTasksMax) {
      this.distEquipmentUsageOfTasksMax = distEquipmentUsageOfTasksMax;
   }

   /**
    * Unlike the other boolean flags, this one is read through a get-prefixed method. JavaBeans
    * introspection accepts both forms for a boolean property, but code that calls the getter by
    * name must use get here.
    */
   public boolean getScheduleWaitAllSemiProdOrders() {
      return scheduleWaitAllSemiProdOrders;
   }

   public void setScheduleWaitAllSemiProdOrders(boolean scheduleWaitAllSemiProdOrders) {
      this.scheduleWaitAllSemiProdOrders = scheduleWaitAllSemiProdOrders;
   }
}
