/*
 * Collects the figures for a delivery dashboard: headline delivery and fill-rate metrics, the
 * report window, and five lists of chart rows, each row type a static nested class. No metric is
 * computed or checked here. Primitive metrics read 0 when never set, while dates and lists read
 * null, so a reader can tell an unset list from an empty one but not an unset metric from a real
 * zero.
 */
package com.bellerel.dto.dashboard.scp;

import java.util.Date;
import java.util.List;

public class ScpDashboardDto {

  /**
   * No range is enforced on the three percentages, so their scale, for example 95.0 versus 0.95,
   * is set entirely by the caller.
   */
  private double onTimeDeliveryPercentage;
  private double lineFillRatePercentage;
  private double volumeFillRatePercentage;
  /**
   * totalOrders is an int while totalLineOrders is a double, so the two counts are of different
   * numeric types when compared or divided.
   */
  private int totalOrders;
  private double totalLineOrders;
  private double averageDaysToDeliver;
  /**
   * These overall quantities are doubles, while the monthly rows hold int quantities. Summing
   * months into these totals widens implicitly, but copying a total back into a row needs an
   * explicit cast.
   */
  private double quantityOrdered;
  private double quantityDelivered;

  private Date reportStartDate;
  private Date reportEndDate;

  /**
   * Each list stays null until set and is returned as the same reference, so a caller that edits a
   * returned list edits this object's state.
   */
  private List<PerformanceByMonth> performanceByMonths;
  private List<CustomerPerformance> customerPerformances;
  private List<OrderedQuantityByCategory> orderedQuantitiesByCategory;
  private List<FillRateByCategory> fillRatesByCategory;
  private List<TopCustomerByTotalOrders> topCustomersByTotalOrders;

  // Nested classes for these lists
  public static class PerformanceByMonth {
    /**
     * month is free-form text with no enforced format or ordering, so the caller decides how rows
     * are labelled and sorted.
     */
    private String month;
    private int deliveredQuantity;
    private int orderedQuantity;

    /**
     * Only this constructor is declared, so there is no no-argument constructor. Delivered comes
     * before ordered, and since both are int, swapped arguments compile without complaint.
     */
    public PerformanceByMonth(String month, int deliveredQuantity, int orderedQuantity) {
      this.month = month;
      this.deliveredQuantity = deliveredQuantity;
      this.orderedQuantity = orderedQuantity;
    }

    public String getMonth() {
      return month;
    }

    public void setMonth(String month) {
      this.month = month;
    }

    public int getDeliveredQuantity() {
      return deliveredQuantity;
    }

    public void setDeliveredQuantity(int deliveredQuantity) {
      this.deliveredQuantity = deliveredQuantity;
    }

    public int getOrderedQuantity() {
      return orderedQuantity;
    }

    public void setOrderedQuantity(int orderedQuantity) {
      this.orderedQuantity = orderedQuantity;
    }
  }

  /**
   * Per-customer copy of the three headline percentages. Like the top-level ones, they are
   * primitives with no range check.
   */
  public static class CustomerPerformance {
    private String customerName;

    private double onTimeDeliveryPercentage;
    private double lineFillRatePercentage;
    private double volumeFillRatePercentage;

    /**
     * All three percentages are doubles, so passing them out of order compiles without error. The
     * order here is on-time, then line fill, then volume fill.
     */
    public CustomerPerformance(String customerName, double onTimeDeliveryPercentage, double lineFillRatePercentage, double volumeFillRatePercentage) {
      this.customerName = customerName;
      this.onTimeDeliveryPercentage = onTimeDeliveryPercentage;
      this.lineFillRatePercentage = lineFillRatePercentage;
      this.volumeFillRatePercentage = volumeFillRatePercentage;
    }

    public String getCustomerName() {
      return customerName;
    }

    public void setCustomerName(String customerName) {
      this.customerName = customerName;
    }

    public double getOnTimeDeliveryPercentage() {
      return onTimeDeliveryPercentage;
    }

    public void setOnTimeDeliveryPercentage(double onTimeDeliveryPercentage) {
      this.onTimeDeliveryPercentage = onTimeDeliveryPercentage;
    }

    public double getLineFillRatePercentage() {
      return lineFillRatePercentage;
    }

    public void setLineFillRatePercentage(double lineFillRatePercentage) {
      this.lineFillRatePercentage = lineFillRatePercentage;
    }

    public double getVolumeFillRatePercentage() {
      return volumeFillRatePercentage;
    }

    public void setVolumeFillRatePercentage(double volumeFillRatePercentage) {
      this.volumeFillRatePercentage = volumeFillRatePercentage;
    }
  }

  /**
   * One category's ordered quantity, held as a double. categoryName is not checked for uniqueness,
   * so the list may hold the same category twice.
   */
  public static class OrderedQuantityByCategory {
    private String categoryName;
    private double quantity;

    public OrderedQuantityByCategory(String categoryName, double quantity) {
      this.categoryName = categoryName;
      this.quantity = quantity;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public double getQuantity() {
      return quantity;
    }

    public void setQuantity(double quantity) {
      this.quantity = quantity;
    }
  }

  /**
   * One category's fill rate. Nothing links it to OrderedQuantityByCategory, so the two category
   * lists may differ in names or order.
   */
  public static class FillRateByCategory {
    private String categoryName;
    private double fillRatePercentage;

    public FillRateByCategory(String categoryName, double fillRatePercentage) {
      this.categoryName = categoryName;
      this.fillRatePercentage = fillRatePercentage;
    }

    public String getCategoryName() {
      return categoryName;
    }

    public void setCategoryName(String categoryName) {
      this.categoryName = categoryName;
    }

    public double getFillRatePercentage() {
      return fillRatePercentage;
    }

    public void setFillRatePercentage(double fillRatePercentage) {
      this.fillRatePercentage = fillRatePercentage;
    }
  }

  /**
   * A customer's order count as an int. The list's ranking and length are left to the caller,
   * since nothing here sorts or trims it.
   */
  public static class TopCustomerByTotalOrders {
    private String customerName;
    private int totalOrders;

    /**
     * Like the other row classes, it declares only an all-arguments constructor, so there is no
     * no-argument constructor.
     */
    public TopCustomerByTotalOrders(String customerName, int totalOrders) {
      this.customerName = customerName;
      this.totalOrders = totalOrders;
    }

    public String getCustomerName() {
      return customerName;
    }

    public void setCustomerName(String customerName) {
      this.customerName = customerName;
    }

    public int getTotalOrders() {
      return totalOrders;
    }

    public void setTotalOrders(int totalOrders) {
      this.totalOrders = totalOrders;
    }
  }

  // Getters and Setters for top-level metrics
  public double getOnTimeDeliveryPercentage() {
    return onTimeDeliveryPercentage;
  }

  public void setOnTimeDeliveryPercentage(double onTimeDeliveryPercentage) {
    this.onTimeDeliveryPercentage = onTimeDeliveryPercentage;
  }

  public double getLineFillRatePercentage() {
    return lineFillRatePercentage;
  }

  public void setLineFillRatePercentage(double lineFillRatePercentage) {
    this.lineFillRatePercentage = lineFillRatePercentage;
  }

  public double getVolumeFillRatePercentage() {
    return volumeFillRatePercentage;
  }

  public void setVolumeFillRatePercentage(double volumeFillRatePercentage) {
    this.volumeFillRatePercentage = volumeFillRatePercentage;
  }

  public int getTotalOrders() {
    return totalOrders;
  }

  public void setTotalOrders(int totalOrders) {
    this.totalOrders = totalOrders;
  }

  public double getTotalLineOrders() {
    return totalLineOrders;
  }

  public void setTotalLineOrders(double totalLineOrders) {
    this.totalLineOrders = totalLineOrders;
  }

  public double getAverageDaysToDeliver() {
    return averageDaysToDeliver;
  }

  public void setAverageDaysToDeliver(double averageDaysToDeliver) {
    this.averageDaysToDeliver = averageDaysToDeliver;
  }

  public double getQuantityOrdered() {
    return quantityOrdered;
  }

  public void setQuantityOrdered(double quantityOrdered) {
    this.quantityOrdered = quantityOrdered;
  }

  public double getQuantityDelivered() {
    return quantityDelivered;
  }

  public void setQuantityDelivered(double quantityDelivered) {
    this.quantityDelivered = quantityDelivered;
  }

  public Date getReportStartDate() {
    return reportStartDate;
  }

  /**
   * The Date passed in is stored and later returned as the same object, so copy it first if it
   * will be modified.
   */
  public void setReportStartDate(Date reportStartDate) {
    this.reportStartDate = reportStartDate;
  }

  public Date getReportEndDate() {
    return reportEndDate;
  }

  /**
   * Nothing checks that the end date falls after the start date.
   */
  public void setReportEndDate(Date reportEndDate) {
    this.reportEndDate = reportEndDate;
  }

  // Getters and Setters for nested list collections
  public List<PerformanceByMonth> getPerformanceByMonths() {
    return performanceByMonths;
  }

  /**
   * Stored as given: passing null leaves the list null, while passing an empty list marks it as
   * set but empty.
   */
  public void setPerformanceByMonths(List<PerformanceByMonth> performanceByMonths) {
    this.performanceByMonths = performanceByMonths;
  }

  public List<CustomerPerformance> getCustomerPerformances() {
    return customerPerformances;
  }

  public void setCustomerPerformances(List<CustomerPerformance> customerPerformances) {
    this.customerPerformances = customerPerformances;
  }

  public List<OrderedQuantityByCategory> getOrderedQuantitiesByCategory() {
    return orderedQuantitiesByCategory;
  }

  public void setOrderedQuantitiesByCategory(List<OrderedQuantityByCategory> orderedQuantitiesByCategory) {
    this.orderedQuantitiesByCategory = orderedQuantitiesByCategory;
  }

  public List<FillRateByCategory> getFillRatesByCategory() {
    return fillRatesByCategory;
  }

  public void setFillRatesByCategory(List<FillRateByCategory> fillRatesByCategory) {
    this.fillRatesByCategory = fillRatesByCategory;
  }

  public List<TopCustomerByTotalOrders> getTopCustomersByTotalOrders() {
    return topCustomersByTotalOrders;
  }

  public void setTopCustomersByTotalOrders(List<TopCustomerByTotalOrders> topCustomersByTotalOrders) {
    this.topCustomersByTotalOrders = topCustomersByTotalOrders;
  }
}
