/*
 * Holds one order line's data as a mutable bean: ids, quantities, dates, pricing figures,
 * dimensions, status and priority, plus nested DTOs for warehouse, plant, stock, order, cost
 * center and project and lists of related production order, reservation and stock transfer
 * notification details. Each member is a private field with a plain getter and setter, and no
 * method computes, validates or converts anything, so every value is exactly what the filling code
 * set. Flat ids and names sit beside nested objects for the same plant, warehouse and stock, and
 * nothing here keeps the two in step. Boxed fields start as null, while the primitive double and
 * boolean fields start as 0.0 and false.
 */
package com.bellerel.dto;

import com.bellerel.dto.costcenter.ResponseCostCenterDto;
import com.bellerel.dto.order.ResponseOrderDto;
import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.prodorder.ResponseProductOrderDetailDto;
import com.bellerel.dto.project.ProjectDto;
import com.bellerel.dto.reservation.ResponseReservationDetailDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.OrderDetailStatusEnum;

import java.util.Date;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance starts with every field at its
 * default and is built up entirely through setters, in any order.
 */
public class ResponseOrderDetailDto {

  /**
   * Boxed Integer, so it stays null until set and a caller that unboxes it before then gets a
   * NullPointerException.
   */
  private Integer               orderDetailId;
  private Integer               stockId;
  /**
   * These three quantities are boxed and unrelated to each other here: the setters accept null,
   * negative or any other value, and no relation among the three is enforced in this class.
   */
  private Double                quantity;
  private Double                plannedQuantity;
  private Double                deliveredQuantity;
  /**
   * Date objects are mutable and the getters return the stored instance itself, so a caller that
   * changes a returned Date changes this object's state as well.
   */
  private Date                  deliveryDate;
  private Date                  actualDeliveryDate;
  private String                unit;

  /**
   * Flat copies of names and ids; they are set separately from the nested warehouse, plant and
   * stock objects below and are not read from them.
   */
  private String                materialName;
  private String                plantName;
  private Integer               plantId;
  private Integer               wareHouseId;
  private String                wareHouseName;
  private Date                  deliveryCompletionDate;

  /**
   * setWarehouse replaces only this reference; wareHouseId and wareHouseName keep whatever values
   * they had, so a mapper must fill both forms if both are expected.
   */
  private ResponseWareHouseDetailDto warehouse;
  private PlantDto            plant;
  private ResponseStockDetailDto      stock;
  private String                batch;
  private ResponseOrderDto      order;
  /**
   * Primitive double, unlike the boxed quantities above: it reads 0.0 when never set, so an unset
   * value cannot be told apart from a real zero.
   */
  private double                completedQuantity;
  private OrderDetailStatusEnum orderDetailStatus;
  private CommonPriorityEnum    priority;

  /**
   * Height and width default to 0.0 while dimensionUnit defaults to null, so an untouched instance
   * reports 0.0 by 0.0 with no unit.
   */
  private double                height;
  private double                width;
  private String                dimensionUnit;
  /**
   * Primitive boolean, false unless set.
   */
  private boolean               directProduction;

  /**
   * The price fields are all stored independently; netPrice is not computed from salePrice,
   * discount or vatRate here, so changing one leaves the others as they were.
   */
  private Double                costPrice;
  private Double                salePrice;
  private Double                discount;
  private String                description;
  private String                referenceId;
  private String                currency;
  private Double                vatRate;
  private Date                  shipmentDate;
  private Date                  confirmedDate;
  private Double                netPrice;
  private Double                deliveryCost;
  private ResponseCostCenterDto costCenter;

  /**
   * Unit net, discount and VAT amounts are likewise held as given, not derived from the rates or
   * prices above, and each stays null until set.
   */
  private Double                unitNetPrice;
  private Double                discountPrice;
  private Double                vatPrice;
  private Double                originalSalesPrice;
  /**
   * Primitive boolean, false unless set, so absence and an explicit false look the same.
   */
  private boolean               stockManagement;
  /**
   * Two separate dates; setting msfDeliveryDate does not move its old value into
   * prevMsfDeliveryDate, so the caller must set both.
   */
  private Date                  msfDeliveryDate;
  private Date                  prevMsfDeliveryDate;
  private Double                missingReservedQuantity;
  private Double                invoicedQuantity;
  private String                vin;
  private String                lastKnownConfiguration;
  private ProjectDto           project;

  private Date orderDate;

  /**
   * The three lists are null until set, and an empty list is distinct from null. The setters keep
   * the reference they receive without copying, so later changes through the caller's list show up
   * here and the getters hand out that same list.
   */
  private List<ResponseProductOrderDetailDto> prodOrderList;
  private List<ResponseReservationDetailDto>  reservationList;
  private List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList;

  public Integer getOrderDetailId() {
    return orderDetailId;
  }

  public void setOrderDetailId(Integer orderDetailId) {
    this.orderDetailId = orderDetailId;
  }

  public Integer getStockId() {
    return stockId;
  }

  public void setStockId(Integer stockId) {
    this.stockId = stockId;
  }

  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public Double getPlannedQuantity() {
    return plannedQuantity;
  }

  public void setPlannedQuantity(Double plannedQuantity) {
    this.plannedQuantity = plannedQuantity;
  }

  public Double getDeliveredQuantity() {
    return deliveredQuantity;
  }

  public void setDeliveredQuantity(Double deliveredQuantity) {
    this.deliveredQuantity = deliveredQuantity;
  }

  public String getMaterialName() {
    return materialName;
  }

  public void setMaterialName(String materialName) {
    this.materialName = materialName;
  }

  public String getPlantName() {
    return plantName;
  }

  public void setPlantName(String plantName) {
    this.plantName = plantName;
  }

  public Integer getPlantId() {
    return plantId;
  }

  public void setPlantId(Integer plantId) {
    this.plantId = plantId;
  }

  public Integer getWareHouseId() {
    return wareHouseId;
  }

  public void setWareHouseId(Integer wareHouseId) {
    this.wareHouseId = wareHouseId;
  }

  public String getWareHouseName() {
    return wareHouseName;
  }

  public void setWareHouseName(String wareHouseName) {
    this.wareHouseName = wareHouseName;
  }

  public ResponseWareHouseDetailDto getWarehouse() {
    return warehouse;
  }

  public void setWarehouse(ResponseWareHouseDetailDto warehouse) {
    this.warehouse = warehouse;
  }

  public PlantDto getPlant() {
    return plant;
  }

  public void setPlant(PlantDto plant) {
    this.plant = plant;
  }

  public ResponseStockDetailDto getStock() {
    return stock;
  }

  public void setStock(ResponseStockDetailDto stock) {
    this.stock = stock;
  }

  public String getBatch() {
    return batch;
  }

  public void setBatch(String batch) {
    this.batch = batch;
  }

  public ResponseOrderDto getOrder() {
    return order;
  }

  public void setOrder(ResponseOrderDto order) {
    this.order = order;
  }

  public Date getDeliveryCompletionDate() {
    return deliveryCompletionDate;
  }

  public void setDeliveryCompletionDate(Date deliveryCompletionDate) {
    this.deliveryCompletionDate = deliveryCompletionDate;
  }

  public Date getDeliveryDate() {
    return deliveryDate;
  }

  public void setDeliveryDate(Date deliveryDate) {
    this.deliveryDate = deliveryDate;
  }

  /**
   * Returns the primitive, so callers always get a number, 0.0 when it was never set.
   */
  public double getCompletedQuantity() {
    return completedQuantity;
  }

  public void setCompletedQuantity(double completedQuantity) {
    this.completedQuantity = completedQuantity;
  }

  public OrderDetailStatusEnum getOrderDetailStatus() {
    return orderDetailStatus;
  }

  public void setOrderDetailStatus(OrderDetailStatusEnum orderDetailStatus) {
    this.orderDetailStatus = orderDetailStatus;
  }

  public CommonPriorityEnum getPriority() {
    return priority;
  }

  public void setPriority(CommonPriorityEnum priority) {
    this.priority = priority;
  }

  public double getHeight() {
    return height;
  }

  public void setHeight(double height) {
    this.height = height;
  }

  public double getWidth() {
    return width;
  }

  public void setWidth(double width) {
    this.width = width;
  }

  public String getDimensionUnit() {
    return dimensionUnit;
  }

  public void setDimensionUnit(String dimensionUnit) {
    this.dimensionUnit = dimensionUnit;
  }

  /**
   * Boolean getter uses the JavaBeans "is" prefix, so the bean property name is directProduction.
   */
  public boolean isDirectProduction() {
    return directProduction;
  }

  public void setDirectProduction(boolean directProduction) {
    this.directProduction = directProduction;
  }

  public Double getCostPrice() {
    return costPrice;
  }

  public void setCostPrice(Double costPrice) {
    this.costPrice = costPrice;
  }

  public Double getSalePrice() {
    return salePrice;
  }

  public void setSalePrice(Double salePrice) {
    this.salePrice = salePrice;
  }

  public Double getDiscount() {
    return discount;
  }

  public void setDiscount(Double discount) {
    this.discount = discount;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Double getVatRate() {
    return vatRate;
  }

  public void setVatRate(Double vatRate) {
    this.vatRate = vatRate;
  }

  public Date getShipmentDate() {
    return shipmentDate;
  }

  public void setShipmentDate(Date shipmentDate) {
    this.shipmentDate = shipmentDate;
  }

  public Date getConfirmedDate() {
    return confirmedDate;
  }

  public void setConfirmedDate(Date confirmedDate) {
    this.confirmedDate = confirmedDate;
  }

  public Double getNetPrice() {
    return netPrice;
  }

  public void setNetPrice(Double netPrice) {
    this.netPrice = netPrice;
  }

  public Double getDeliveryCost() {
    return deliveryCost;
  }

  public void setDeliveryCost(Double deliveryCost) {
    this.deliveryCost = deliveryCost;
  }

  /**
   * Returns the nested cost center object as stored, or null if none was set.
   */
  public ResponseCostCenterDto getCostCenter() {
    return costCenter;
  }

  public void setCostCenter(ResponseCostCenterDto costCenter) {
    this.costCenter = costCenter;
  }

  public Double getUnitNetPrice() {
    return unitNetPrice;
  }

  public void setUnitNetPrice(Double unitNetPrice) {
    this.unitNetPrice = unitNetPrice;
  }

  public Double getDiscountPrice() {
    return discountPrice;
  }

  public void setDiscountPrice(Double discountPrice) {
    this.discountPrice = discountPrice;
  }

  public Double getVatPrice() {
    return vatPrice;
  }

  public void setVatPrice(Double vatPrice) {
    this.vatPrice = vatPrice;
  }

  public Double getOriginalSalesPrice() {
    return originalSalesPrice;
  }

  public void setOriginalSalesPrice(Double originalSalesPrice) {
    this.originalSalesPrice = originalSalesPrice;
  }

  /**
   * Same "is" naming as isDirectProduction; the bean property name is stockManagement.
   */
  public boolean isStockManagement() {
    return stockManagement;
  }

  public void setStockManagement(boolean stockManagement) {
    this.stockManagement = stockManagement;
  }

  public Date getMsfDeliveryDate() {
    return msfDeliveryDate;
  }

  public void setMsfDeliveryDate(Date msfDeliveryDate) {
    this.msfDeliveryDate = msfDeliveryDate;
  }

  public Date getPrevMsfDeliveryDate() {
    return prevMsfDeliveryDate;
  }

  public void setPrevMsfDeliveryDate(Date prevMsfDeliveryDate) {
    this.prevMsfDeliveryDate = prevMsfDeliveryDate;
  }

  public List<ResponseProductOrderDetailDto> getProdOrderList() {
    return prodOrderList;
  }

  /**
   * Stores the given list reference as-is; passing null clears it.
   */
  public void setProdOrderList(List<ResponseProductOrderDetailDto> prodOrderList) {
    this.prodOrderList = prodOrderList;
  }

  public List<ResponseReservationDetailDto> getReservationList() {
    return reservationList;
  }

  public void setReservationList(List<ResponseReservationDetailDto> reservationList) {
    this.reservationList = reservationList;
  }

  public List<ResponseStockTransferNotificationDetailDto> getStockTransferNotificationDetailList() {
    return stockTransferNotificationDetailList;
  }

  public void setStockTransferNotificationDetailList(List<ResponseStockTransferNotificationDetailDto> stockTransferNotificationDetailList) {
    this.stockTransferNotificationDetailList = stockTransferNotificationDetailList;
  }

  /**
   * Boxed, so it may return null; unboxing it into a double without a null check throws a
   * NullPointerException.
   */
  public Double getMissingReservedQuantity() {
    return missingReservedQuantity;
  }

  public void setMissingReservedQuantity(Double missingReservedQuantity) {
    this.missingReservedQuantity = missingReservedQuantity;
  }

  /**
   * Like the other quantities, nothing ties this to quantity or deliveredQuantity.
   */
  public Double getInvoicedQuantity() {
    return invoicedQuantity;
  }

  public void setInvoicedQuantity(Double invoicedQuantity) {
    this.invoicedQuantity = invoicedQuantity;
  }

  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }

  public String getLastKnownConfiguration() {
    return lastKnownConfiguration;
  }

  public void setLastKnownConfiguration(String lastKnownConfiguration) {
    this.lastKnownConfiguration = lastKnownConfiguration;
  }

  /**
   * Returns the nested project object as stored, or null when none was set.
   */
  public ProjectDto getProject() {
    return project;
  }

  public void setProject(ProjectDto project) {
    this.project = project;
  }

  /**
   * Separate from deliveryDate and deliveryCompletionDate; none of these three setters changes the
   * other two.
   */
  public Date getActualDeliveryDate() {
    return actualDeliveryDate;
  }

  public void setActualDeliveryDate(Date actualDeliveryDate) {
    this.actualDeliveryDate = actualDeliveryDate;
  }

  public Date getOrderDate() {
    return orderDate;
  }

  /**
   * Held independently of the nested order object; setOrder does not change this date, so the two
   * may differ if set from different sources.
   */
  public void setOrderDate(Date orderDate) {
    this.orderDate = orderDate;
  }
}
