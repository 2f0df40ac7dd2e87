/*
 * Carries one stock line of a job order as a mutable, serializable bean: ids, stock naming, an
 * optional group, and quantities and percentages, each read and written only through its own
 * getter and setter. Equality and hashing look at stockId, stockName and stockNo only. The other
 * twelve fields play no part when instances are compared or placed in hash-based collections.
 */
package com.bellerel.dto.shopfloor;

import java.io.Serializable;
import java.util.Objects;

/**
 * New instances hold 0 in every int and double field and null in every boxed and String field.
 * Code reading the boxed getters must allow for null, because unboxing a null Double or Integer
 * into a primitive throws NullPointerException.
 */
public class JobOrderStockScheduleDto implements Serializable {
  /**
   * jobOrderStockId is not part of equals, so two rows with different jobOrderStockId values but
   * the same stock id, name and number compare equal.
   */
  private int jobOrderStockId;
  private int stockId;
  private String stockName;
  private String stockNo;
  private int jobOrderOperationId;
  /**
   * A nullable Double, unlike the primitive double of the same name in PlantScheduleDto, so here
   * null stays distinct from 0.0.
   */
  private Double waitSemiProductPercentage;
  private int stockTypeId;
  private Double maxOrderSizePerWeek;
  private Integer supplierLeadTimeDay;
  /**
   * neededQuantity and mixingPercentage are primitives that default to 0.0, so an unset value
   * cannot be told apart from an explicit zero.
   */
  private double neededQuantity;
  private Double minSchReadyReservationPercentage;
  private Double minSchReadyStockQuantity;
  /**
   * stockGroupId is boxed and may be null, while stockGroupName is a separate String, and nothing
   * in this class keeps the two consistent.
   */
  private Integer stockGroupId;
  private double mixingPercentage;
  private String stockGroupName;


  public int getJobOrderStockId() {
    return jobOrderStockId;
  }

  public void setJobOrderStockId(int jobOrderStockId) {
    this.jobOrderStockId = jobOrderStockId;
  }


  public int getStockId() {
    return stockId;
  }

  public void setStockId(int stockId) {
    this.stockId = stockId;
  }


  public String getStockName() {
    return stockName;
  }

  public void setStockName(String stockName) {
    this.stockName = stockName;
  }


  public String getStockNo() {
    return stockNo;
  }

  public void setStockNo(String stockNo) {
    this.stockNo = stockNo;
  }


  public int getJobOrderOperationId() {
    return jobOrderOperationId;
  }

  public void setJobOrderOperationId(int jobOrderOperationId) {
    this.jobOrderOperationId = jobOrderOperationId;
  }


  public Double getWaitSemiProductPercentage() {
    return waitSemiProductPercentage;
  }

  public void setWaitSemiProductPercentage(Double waitSemiProductPercentage) {
    this.waitSemiProductPercentage = waitSemiProductPercentage;
  }


  public int getStockTypeId() {
    return stockTypeId;
  }

  public void setStockTypeId(int stockTypeId) {
    this.stockTypeId = stockTypeId;
  }


  public Double getMaxOrderSizePerWeek() {
    return maxOrderSizePerWeek;
  }

  public void setMaxOrderSizePerWeek(Double maxOrderSizePerWeek) {
    this.maxOrderSizePerWeek = maxOrderSizePerWeek;
  }


  public Integer getSupplierLeadTimeDay() {
    return supplierLeadTimeDay;
  }

  public void setSupplierLeadTimeDay(Integer supplierLeadTimeDay) {
    this.supplierLeadTimeDay = supplierLeadTimeDay;
  }


  public double getNeededQuantity() {
    return neededQuantity;
  }

  public void setNeededQuantity(double neededQuantity) {
    this.neededQuantity = neededQuantity;
  }


  public Double getMinSchReadyReservationPercentage() {
    return minSchReadyReservationPercentage;
  }

  public void setMinSchReadyReservationPercentage(Double minSchReadyReservationPercentage) {
    this.minSchReadyReservationPercentage = minSchReadyReservationPercentage;
  }


  public Double getMinSchReadyStockQuantity() {
    return minSchReadyStockQuantity;
  }

  public void setMinSchReadyStockQuantity(Double minSchReadyStockQuantity) {
    this.minSchReadyStockQuantity = minSchReadyStockQuantity;
  }


  public Integer getStockGroupId() {
    return stockGroupId;
  }

  public void setStockGroupId(Integer stockGroupId) {
    this.stockGroupId = stockGroupId;
  }


  public double getMixingPercentage() {
    return mixingPercentage;
  }

  public void setMixingPercentage(double mixingPercentage) {
    this.mixingPercentage = mixingPercentage;
  }


  public String getStockGroupName() {
    return stockGroupName;
  }

  public void setStockGroupName(String stockGroupName) {
    this.stockGroupName = stockGroupName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison, rather than instanceof, means a subclass instance never equals a
    // JobOrderStockScheduleDto, even when all three compared fields match.
    if (o == null || getClass() != o.getClass()) return false;
    JobOrderStockScheduleDto that = (JobOrderStockScheduleDto) o;
    // Example: stockId 5, stockName Bolt and stockNo B-1 equal another instance with the same
    // three values even if neededQuantity is 10 in one and 40 in the other, so a HashSet keeps
    // only the first. Objects.equals lets a null name or number match null.
    return stockId == that.stockId && Objects.equals(stockName, that.stockName) && Objects.equals(stockNo, that.stockNo);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal objects share a hash. Changing stockId,
    // stockName or stockNo while the object sits in a HashSet or serves as a HashMap key leaves it
    // in the wrong bucket, and lookups miss it.
    return Objects.hash(stockId, stockName, stockNo);
  }
}
