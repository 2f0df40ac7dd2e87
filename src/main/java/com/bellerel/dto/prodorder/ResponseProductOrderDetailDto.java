/*
 * Holds the full detail of a production order as a flat, mutable bean: identity and parent link,
 * quantities, costs, planned and actual dates, material, plant and warehouse references,
 * dimensions, and nested lists of job orders, operations, reservations and materials. Every field
 * is private and is reached only through a get/set pair with no validation, so callers may fill it
 * in any order. Eight getters replace a null field with zero or an empty list and store that value
 * back, so reading those fields changes the object, and three cost getters also round to four
 * decimal places. Equality and hashing rest on prodOrderId alone.
 */
package com.bellerel.dto.prodorder;

import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.ResponseOrderDetailDto;
import com.bellerel.dto.ResponseWareHouseDetailDto;
import com.bellerel.dto.WorkCenterDto;
import com.bellerel.dto.costcenter.ResponseCostCenterDto;
import com.bellerel.dto.joborder.ResponseJobOrderDto;
import com.bellerel.dto.order.ResponseOrderDto;
import com.bellerel.dto.prodorder.material.ProdOrderMaterialDto;
import com.bellerel.dto.prodorder.material.ResponseProdOrderMaterialDto;
import com.bellerel.dto.project.milestone.MilestoneDto;
import com.bellerel.dto.reservation.ResponseReservationDetailDto;
import com.bellerel.dto.scrap.question.answer.ScrapCauseQuestionAnswerDto;
import com.bellerel.dto.stock.strategy.StockStrategyDto;
import com.bellerel.enums.CommonPriorityEnum;
import com.bellerel.enums.JobOrderStatusEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null,
 * every numeric primitive at zero and autoFillMaterials false until a setter runs.
 */
public class ResponseProductOrderDetailDto implements Serializable {

  /**
   * The only field read by equals and hashCode, so two instances with the same id are equal even
   * when every other field differs; changing it while the object sits in a hash-based collection
   * leaves it filed under the old hash.
   */
  private Integer prodOrderId;
  private Integer parentProdOrderId;
  private String batch;
  private String receiptNo;
  private Integer organizationId;
  private String orderUnit;
  private String baseUnit;
  private String locationNo;
  private String barcode;
  /**
   * A wrapper that may be null, unlike deliveryQuantity and the other primitive quantities below,
   * which always hold a number.
   */
  private Double quantity;
  private String referenceId;
  /**
   * Stored exactly as set; only getEstimatedCost defaults a null to zero and rounds the value it
   * returns.
   */
  private Double estimatedCost;
  private Double finalCost;
  private String currency;
  private Double grQuantity;
  private Date scheduledStartTime;
  private Date erpPlannedFinishDate;
  private Date scheduledFinishTime;
  private Double plannedQuantity;
  /**
   * Unlike estimatedCost and finalCost, its getter does no defaulting or rounding, so it can
   * return null.
   */
  private Double actualCost;
  private String description;
  private Integer productTreeId;
  private Date createDate;
  private String mileStoneRefId;
  private Date startDate;
  private StockStrategyDto stockStrategy;
  private Date finishDate;
  private Date actualStart;
  private Double minimumDelayQuantityBetweenOperation;
  private Date actualFinish;
  private Date originalPlannedStartDate;
  private Date originalPlannedFinishDate;
  /**
   * The getter hands back this same list reference, so changes a caller makes to the returned list
   * show up in this object.
   */
  private List<ResponseJobOrderDto> jobOrderList;
  /**
   * Its getter and that of toolSetupTime turn null into 0L and store it, so neither getter ever
   * returns null.
   */
  private Long totalCleaningTime;
  private Long toolSetupTime;
  private String prodOrderType;
  private String productTreeVersion;
  private String prodOrderStatus;
  private Integer orderDetailId;
  private String orderDetailRefId;
  /**
   * wareHouseId, warehouseName and the warehouse object are set separately; nothing in this class
   * keeps them consistent with each other.
   */
  private Integer wareHouseId;
  /**
   * materialName, materialName2 and materialName3 are independent strings, and toString prints
   * only the first.
   */
  private String materialName;
  private String materialName2;
  private String materialName3;
  private String materialNo;
  private Integer materialId;
  private String plantName;
  private Integer plantId;
  private String warehouseName;
  private String salesOrderDetailRefId;
  private ResponseOrderDetailDto orderDetail;
  private ResponseWareHouseDetailDto warehouse;
  private ResponseOrderDto saleOrder;
  private List<JobOrderOperationDto> jobOrderOperationList;
  /**
   * Primitive, so it reads 0.0 until set and can never be null.
   */
  private double deliveryQuantity;
  /**
   * Starts null, but its getter creates and stores an empty list on first read, so callers always
   * get a list they can add to.
   */
  private List<ResponseReservationDetailDto> reservationList;
  /**
   * Primitive with no range check; the setter accepts any double, including negatives.
   */
  private double extraProducedQuantityPercentage;
  private CommonPriorityEnum priority;
  /**
   * Holds a different element type from prodOrderMaterialDetailList; the two lists are set
   * separately and never derived from each other.
   */
  private List<ProdOrderMaterialDto> prodOrderMaterialList;
  /**
   * Like reservationList, created empty on first read by its getter.
   */
  private List<ScrapCauseQuestionAnswerDto> checkList;
  private WorkCenterDto workCenter;
  private Double innerDiameter;
  private Double outerDiameter;
  private Double length;
  private Double density;
  private Double weight;
  private String weightUnit;
  private Double height;
  private Double width;
  private ResponseCostCenterDto costCenter;
  /**
   * Primitive boolean read through isAutoFillMaterials, so it defaults to false rather than null.
   */
  private boolean autoFillMaterials;
  /**
   * milestone, milestoneId, milestoneName and mileStoneRefId are stored independently; setting one
   * does not update the others.
   */
  private MilestoneDto milestone;
  private Integer milestoneId;
  private String milestoneName;
  private Double averageDiameter;
  /**
   * Third of the cost fields whose getter defaults a null to zero and rounds to four places.
   */
  private Double unitFinalCost;
  private Integer scrapId;
  private Date orderRangeStartDate;
  private Date orderRangeFinishDate;
  /**
   * These Boolean flags allow three states: null, true and false. Their getters return them
   * unchanged, so a caller that unboxes a null one into a boolean gets a NullPointerException.
   */
  private Boolean erpPushedSuccessfully;
  private Boolean forSalesOrder;
  private Boolean forProdOrder;
  private Boolean forSales;
  private Boolean dateUpdatedFromSchedule;
  /**
   * The explicit 0L initializers on the three duration fields give the same value Java would
   * assign by default.
   */
  private long plannedTotalDuration = 0L;
  private long actualTotalDuration = 0L;
  private long remainingTotalDuration = 0l;
  private Double excessQuantity;
  private Boolean allowUpdateFromErpIntegration;
  private List<ResponseProdOrderMaterialDto> prodOrderMaterialDetailList;
  private Date erpOriginalFinishDate;
  /**
   * Its getter defaults a null to zero but, unlike finalCost, returns the stored value without
   * rounding.
   */
  private Double totalFinalCost;
  private Double totalActualCost;
  /**
   * Primitive, so it cannot be null, whereas totalActualCost can.
   */
  private double remainingCost;
  /**
   * The current-operation fields down to currentJobOrderOperationTaskCode are plain values set
   * from outside; this class never derives them from jobOrderOperationList.
   */
  private Integer currentJobOrderOperationId;
  private String currentJobOrderOperationOrderNo;
  private String currentJobOrderOperationName;
  private Date lastCompletedJobOrderOperationDate;
  private JobOrderStatusEnum currentJobOrderStatus;
  /**
   * Primitive with no bounds check, so any double the caller passes is kept as given.
   */
  private double completionPercentage;
  private String currentJobOrderOperationNo;
  private String currentJobOrderOperationTaskCode;

  public CommonPriorityEnum getPriority() {
    return priority;
  }

  public void setPriority(CommonPriorityEnum priority) {
    this.priority = priority;
  }

  public Integer getProdOrderId() {
    return prodOrderId;
  }

  public void setProdOrderId(Integer prodOrderId) {
    this.prodOrderId = prodOrderId;
  }

  public Integer getParentProdOrderId() {
    return parentProdOrderId;
  }

  public void setParentProdOrderId(Integer parentProdOrderId) {
    this.parentProdOrderId = parentProdOrderId;
  }

  public String getBatch() {
    return batch;
  }

  public void setBatch(String batch) {
    this.batch = batch;
  }

  public String getReceiptNo() {
    return receiptNo;
  }

  public void setReceiptNo(String receiptNo) {
    this.receiptNo = receiptNo;
  }

  public String getOrderUnit() {
    return orderUnit;
  }

  public void setOrderUnit(String orderUnit) {
    this.orderUnit = orderUnit;
  }

  public String getBaseUnit() {
    return baseUnit;
  }

  public void setBaseUnit(String baseUnit) {
    this.baseUnit = baseUnit;
  }

  public Double getQuantity() {
    return quantity;
  }

  public void setQuantity(Double quantity) {
    this.quantity = quantity;
  }

  public Double getGrQuantity() {
    return grQuantity;
  }

  public void setGrQuantity(Double grQuantity) {
    this.grQuantity = grQuantity;
  }

  public Double getPlannedQuantity() {
    return plannedQuantity;
  }

  public void setPlannedQuantity(Double plannedQuantity) {
    this.plannedQuantity = plannedQuantity;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Date getCreateDate() {
    return createDate;
  }

  public void setCreateDate(Date createDate) {
    this.createDate = createDate;
  }

  public Date getStartDate() {
    return startDate;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public Date getFinishDate() {
    return finishDate;
  }

  public void setFinishDate(Date finishDate) {
    this.finishDate = finishDate;
  }

  public Date getActualStart() {
    return actualStart;
  }

  public void setActualStart(Date actualStart) {
    this.actualStart = actualStart;
  }

  public Date getActualFinish() {
    return actualFinish;
  }

  public void setActualFinish(Date actualFinish) {
    this.actualFinish = actualFinish;
  }

  public List<ResponseJobOrderDto> getJobOrderList() {
    return jobOrderList;
  }

  public void setJobOrderList(List<ResponseJobOrderDto> jobOrderList) {
    this.jobOrderList = jobOrderList;
  }

  public String getProdOrderType() {
    return prodOrderType;
  }

  public void setProdOrderType(String prodOrderType) {
    this.prodOrderType = prodOrderType;
  }

  public String getProdOrderStatus() {
    return prodOrderStatus;
  }

  public void setProdOrderStatus(String prodOrderStatus) {
    this.prodOrderStatus = prodOrderStatus;
  }

  public Integer getOrderDetailId() {
    return orderDetailId;
  }

  public void setOrderDetailId(Integer orderDetailId) {
    this.orderDetailId = orderDetailId;
  }

  public Integer getPlantId() {
    return plantId;
  }

  public void setPlantId(Integer plantId) {
    this.plantId = plantId;
  }

  public Integer getMaterialId() {
    return materialId;
  }

  public void setMaterialId(Integer materialId) {
    this.materialId = materialId;
  }

  public Integer getWareHouseId() {
    return wareHouseId;
  }

  public void setWareHouseId(Integer wareHouseId) {
    this.wareHouseId = wareHouseId;
  }

  public String getMaterialName() {
    return materialName;
  }

  public void setMaterialName(String materialName) {
    this.materialName = materialName;
  }

  public String getMaterialName2() {
    return materialName2;
  }

  public void setMaterialName2(String materialName2) {
    this.materialName2 = materialName2;
  }

  public String getMaterialName3() {
    return materialName3;
  }

  public void setMaterialName3(String materialName3) {
    this.materialName3 = materialName3;
  }

  public String getPlantName() {
    return plantName;
  }

  public void setPlantName(String plantName) {
    this.plantName = plantName;
  }

  public String getWarehouseName() {
    return warehouseName;
  }

  public void setWarehouseName(String warehouseName) {
    this.warehouseName = warehouseName;
  }

  public ResponseOrderDetailDto getOrderDetail() {
    return orderDetail;
  }

  public void setOrderDetail(ResponseOrderDetailDto orderDetail) {
    this.orderDetail = orderDetail;
  }

  public ResponseWareHouseDetailDto getWarehouse() {
    return warehouse;
  }

  public void setWarehouse(ResponseWareHouseDetailDto warehouse) {
    this.warehouse = warehouse;
  }

  public ResponseOrderDto getSaleOrder() {
    return saleOrder;
  }

  public void setSaleOrder(ResponseOrderDto saleOrder) {
    this.saleOrder = saleOrder;
  }

  public double getDeliveryQuantity() {
    return deliveryQuantity;
  }

  public void setDeliveryQuantity(double deliveryQuantity) {
    this.deliveryQuantity = deliveryQuantity;
  }

  public List<ResponseReservationDetailDto> getReservationList() {
    // Creating the list lazily means this getter never returns null, even after
    // setReservationList(null); the next read then installs a fresh empty list.
    if (this.reservationList == null) {
      this.reservationList = new ArrayList<>();
    }
    return reservationList;
  }

  public void setReservationList(List<ResponseReservationDetailDto> reservationList) {
    // Stores the given reference as is, null included, without copying it.
    this.reservationList = reservationList;
  }

  public String getMaterialNo() {
    return materialNo;
  }

  public void setMaterialNo(String materialNo) {
    this.materialNo = materialNo;
  }

  public double getExtraProducedQuantityPercentage() {
    return extraProducedQuantityPercentage;
  }

  public void setExtraProducedQuantityPercentage(double extraProducedQuantityPercentage) {
    this.extraProducedQuantityPercentage = extraProducedQuantityPercentage;
  }

  public Integer getProductTreeId() {
    return productTreeId;
  }

  public void setProductTreeId(Integer productTreeId) {
    this.productTreeId = productTreeId;
  }

  public List<ProdOrderMaterialDto> getProdOrderMaterialList() {
    return prodOrderMaterialList;
  }

  public void setProdOrderMaterialList(List<ProdOrderMaterialDto> prodOrderMaterialList) {
    this.prodOrderMaterialList = prodOrderMaterialList;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  public Date getScheduledStartTime() {
    return scheduledStartTime;
  }

  public void setScheduledStartTime(Date scheduledStartTime) {
    this.scheduledStartTime = scheduledStartTime;
  }

  public Date getScheduledFinishTime() {
    return scheduledFinishTime;
  }

  public void setScheduledFinishTime(Date scheduledFinishTime) {
    this.scheduledFinishTime = scheduledFinishTime;
  }

  public Double getEstimatedCost() {
    // A null cost is read as zero, and the zero is written back into the field, so after the first
    // call the field holds 0.0 instead of null.
    if (this.estimatedCost == null) {
      this.estimatedCost = 0D;
    }
    // valueOf goes through the double's decimal string, so rounding acts on the digits a double
    // prints with. For example, 12.34565 becomes 12.3457, 0.00005 becomes 0.0001, and -1.23455
    // becomes -1.2346, because HALF_UP rounds ties away from zero.
    BigDecimal bd = BigDecimal.valueOf(this.estimatedCost);
    // A NaN or infinite cost makes valueOf throw NumberFormatException here, because such a value
    // has no BigDecimal form.
    bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
    // Only the returned copy is rounded; the field keeps full precision, so repeated reads round
    // the same stored value each time and do not compound the rounding.
    return bd.doubleValue();
  }

  public void setEstimatedCost(Double estimatedCost) {
    // Stores the raw value, unrounded and possibly null; rounding and null defaulting happen only
    // when the getter reads it.
    this.estimatedCost = estimatedCost;
  }

  public Double getFinalCost() {
    // Follows the same null-to-zero write-back and four-place HALF_UP rounding as
    // getEstimatedCost, so 7.00005 is returned as 7.0001.
    if (this.finalCost == null) {
      this.finalCost = 0D;
    }
    BigDecimal bd = BigDecimal.valueOf(this.finalCost);
    bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
    return bd.doubleValue();
  }

  /**
   * Like the estimated cost, the value is stored unrounded and is rounded only on read.
   */
  public void setFinalCost(Double finalCost) {
    this.finalCost = finalCost;
  }

  public String getCurrency() {
    return currency;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public Double getActualCost() {
    // Returned exactly as stored, with no default and no rounding, so callers must handle null
    // here.
    return actualCost;
  }

  public void setActualCost(Double actualCost) {
    this.actualCost = actualCost;
  }

  public Double getInnerDiameter() {
    return innerDiameter;
  }

  public void setInnerDiameter(Double innerDiameter) {
    this.innerDiameter = innerDiameter;
  }

  public Double getOuterDiameter() {
    return outerDiameter;
  }

  public void setOuterDiameter(Double outerDiameter) {
    this.outerDiameter = outerDiameter;
  }

  public Double getLength() {
    return length;
  }

  public void setLength(Double length) {
    this.length = length;
  }

  public Double getDensity() {
    return density;
  }

  public void setDensity(Double density) {
    this.density = density;
  }

  public Double getWeight() {
    return weight;
  }

  public void setWeight(Double weight) {
    this.weight = weight;
  }

  public String getWeightUnit() {
    return weightUnit;
  }

  public void setWeightUnit(String weightUnit) {
    this.weightUnit = weightUnit;
  }

  public Double getHeight() {
    return height;
  }

  public void setHeight(Double height) {
    this.height = height;
  }

  public Double getWidth() {
    return width;
  }

  public void setWidth(Double width) {
    this.width = width;
  }

  public ResponseCostCenterDto getCostCenter() {
    return costCenter;
  }

  public void setCostCenter(ResponseCostCenterDto costCenter) {
    this.costCenter = costCenter;
  }

  /**
   * Because the field is a primitive boolean, this accessor uses the is prefix rather than get.
   */
  public boolean isAutoFillMaterials() {
    return autoFillMaterials;
  }

  public void setAutoFillMaterials(boolean autoFillMaterials) {
    this.autoFillMaterials = autoFillMaterials;
  }

  public String getLocationNo() {
    return locationNo;
  }

  public void setLocationNo(String locationNo) {
    this.locationNo = locationNo;
  }

  public String getBarcode() {
    return barcode;
  }

  public void setBarcode(String barcode) {
    this.barcode = barcode;
  }

  public MilestoneDto getMilestone() {
    return milestone;
  }

  public void setMilestone(MilestoneDto milestone) {
    this.milestone = milestone;
  }

  public Integer getMilestoneId() {
    return milestoneId;
  }

  public void setMilestoneId(Integer milestoneId) {
    this.milestoneId = milestoneId;
  }

  public String getMilestoneName() {
    return milestoneName;
  }

  public void setMilestoneName(String milestoneName) {
    this.milestoneName = milestoneName;
  }

  public Double getAverageDiameter() {
    return averageDiameter;
  }

  public void setAverageDiameter(Double averageDiameter) {
    this.averageDiameter = averageDiameter;
  }

  public Double getUnitFinalCost() {
    // Same rounding path as the other cost getters: null becomes 0.0 and is stored, then 2.71828
    // is returned as 2.7183.
    if (this.unitFinalCost == null) {
      this.unitFinalCost = 0D;
    }
    BigDecimal bd = BigDecimal.valueOf(this.unitFinalCost);
    bd = bd.setScale(4, BigDecimal.ROUND_HALF_UP);
    return bd.doubleValue();
  }

  public void setUnitFinalCost(Double unitFinalCost) {
    this.unitFinalCost = unitFinalCost;
  }

  public Date getErpPlannedFinishDate() {
    return erpPlannedFinishDate;
  }

  public void setErpPlannedFinishDate(Date erpPlannedFinishDate) {
    this.erpPlannedFinishDate = erpPlannedFinishDate;
  }

  public String getMileStoneRefId() {
    return mileStoneRefId;
  }

  public void setMileStoneRefId(String mileStoneRefId) {
    this.mileStoneRefId = mileStoneRefId;
  }

  public Integer getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(Integer organizationId) {
    this.organizationId = organizationId;
  }

  public List<JobOrderOperationDto> getJobOrderOperationList() {
    return jobOrderOperationList;
  }

  public void setJobOrderOperationList(List<JobOrderOperationDto> jobOrderOperationList) {
    this.jobOrderOperationList = jobOrderOperationList;
  }

  public Integer getScrapId() {
    return scrapId;
  }

  public void setScrapId(Integer scrapId) {
    this.scrapId = scrapId;
  }

  public StockStrategyDto getStockStrategy() {
    return stockStrategy;
  }

  public void setStockStrategy(StockStrategyDto stockStrategy) {
    this.stockStrategy = stockStrategy;
  }

  public Double getMinimumDelayQuantityBetweenOperation() {
    return minimumDelayQuantityBetweenOperation;
  }

  public void setMinimumDelayQuantityBetweenOperation(Double minimumDelayQuantityBetweenOperation) {
    this.minimumDelayQuantityBetweenOperation = minimumDelayQuantityBetweenOperation;
  }

  public List<ResponseProdOrderMaterialDto> getProdOrderMaterialDetailList() {
    return prodOrderMaterialDetailList;
  }

  public void setProdOrderMaterialDetailList(
      List<ResponseProdOrderMaterialDto> prodOrderMaterialDetailList) {
    this.prodOrderMaterialDetailList = prodOrderMaterialDetailList;
  }

  public Date getErpOriginalFinishDate() {
    return erpOriginalFinishDate;
  }

  public void setErpOriginalFinishDate(Date erpOriginalFinishDate) {
    this.erpOriginalFinishDate = erpOriginalFinishDate;
  }

  public Double getTotalFinalCost() {
    // Defaults and stores zero for null, but returns the stored value unrounded, so 3.141592 comes
    // back as 3.141592.
    if (totalFinalCost == null) {
      totalFinalCost = 0D;
    }
    return totalFinalCost;
  }

  public void setTotalFinalCost(Double totalFinalCost) {
    this.totalFinalCost = totalFinalCost;
  }

  public Double getTotalActualCost() {
    // No default is applied, so this can return null while getTotalFinalCost cannot.
    return totalActualCost;
  }

  public void setTotalActualCost(Double totalActualCost) {
    this.totalActualCost = totalActualCost;
  }

  public Date getOriginalPlannedStartDate() {
    return originalPlannedStartDate;
  }

  public void setOriginalPlannedStartDate(Date originalPlannedStartDate) {
    this.originalPlannedStartDate = originalPlannedStartDate;
  }

  public Date getOriginalPlannedFinishDate() {
    return originalPlannedFinishDate;
  }

  public void setOriginalPlannedFinishDate(Date originalPlannedFinishDate) {
    this.originalPlannedFinishDate = originalPlannedFinishDate;
  }

  public Date getOrderRangeStartDate() {
    return orderRangeStartDate;
  }

  public void setOrderRangeStartDate(Date orderRangeStartDate) {
    this.orderRangeStartDate = orderRangeStartDate;
  }

  public Date getOrderRangeFinishDate() {
    return orderRangeFinishDate;
  }

  public void setOrderRangeFinishDate(Date orderRangeFinishDate) {
    this.orderRangeFinishDate = orderRangeFinishDate;
  }

  public Boolean getForSalesOrder() {
    return forSalesOrder;
  }

  public void setForSalesOrder(Boolean forSalesOrder) {
    this.forSalesOrder = forSalesOrder;
  }

  public Boolean getForProdOrder() {
    return forProdOrder;
  }

  public void setForProdOrder(Boolean forProdOrder) {
    this.forProdOrder = forProdOrder;
  }

  public Boolean getForSales() {
    return forSales;
  }

  public void setForSales(Boolean forSales) {
    this.forSales = forSales;
  }

  public Boolean getErpPushedSuccessfully() {
    return erpPushedSuccessfully;
  }

  public void setErpPushedSuccessfully(Boolean erpPushedSuccessfully) {
    this.erpPushedSuccessfully = erpPushedSuccessfully;
  }

  public long getPlannedTotalDuration() {
    return plannedTotalDuration;
  }

  public void setPlannedTotalDuration(long plannedTotalDuration) {
    this.plannedTotalDuration = plannedTotalDuration;
  }

  public long getActualTotalDuration() {
    return actualTotalDuration;
  }

  public void setActualTotalDuration(long actualTotalDuration) {
    this.actualTotalDuration = actualTotalDuration;
  }

  public long getRemainingTotalDuration() {
    return remainingTotalDuration;
  }

  public void setRemainingTotalDuration(long remainingTotalDuration) {
    this.remainingTotalDuration = remainingTotalDuration;
  }

  public double getRemainingCost() {
    // Primitive, so it returns 0.0 when the field was never set.
    return remainingCost;
  }

  public void setRemainingCost(double remainingCost) {
    this.remainingCost = remainingCost;
  }

  public Integer getCurrentJobOrderOperationId() {
    return currentJobOrderOperationId;
  }

  public void setCurrentJobOrderOperationId(Integer currentJobOrderOperationId) {
    this.currentJobOrderOperationId = currentJobOrderOperationId;
  }

  public String getCurrentJobOrderOperationOrderNo() {
    return currentJobOrderOperationOrderNo;
  }

  public void setCurrentJobOrderOperationOrderNo(String currentJobOrderOperationOrderNo) {
    this.currentJobOrderOperationOrderNo = currentJobOrderOperationOrderNo;
  }

  public String getCurrentJobOrderOperationName() {
    return currentJobOrderOperationName;
  }

  public void setCurrentJobOrderOperationName(String currentJobOrderOperationName) {
    this.currentJobOrderOperationName = currentJobOrderOperationName;
  }

  public Date getLastCompletedJobOrderOperationDate() {
    return lastCompletedJobOrderOperationDate;
  }

  public void setLastCompletedJobOrderOperationDate(Date lastCompletedJobOrderOperationDate) {
    this.lastCompletedJobOrderOperationDate = lastCompletedJobOrderOperationDate;
  }

  public JobOrderStatusEnum getCurrentJobOrderStatus() {
    return currentJobOrderStatus;
  }

  public void setCurrentJobOrderStatus(JobOrderStatusEnum currentJobOrderStatus) {
    this.currentJobOrderStatus = currentJobOrderStatus;
  }

  public double getCompletionPercentage() {
    // Returns whatever was set; no value is computed here from the job order data.
    return completionPercentage;
  }

  public void setCompletionPercentage(double completionPercentage) {
    this.completionPercentage = completionPercentage;
  }

  public String getCurrentJobOrderOperationNo() {
    return currentJobOrderOperationNo;
  }

  public void setCurrentJobOrderOperationNo(String currentJobOrderOperationNo) {
    this.currentJobOrderOperationNo = currentJobOrderOperationNo;
  }

  public String getCurrentJobOrderOperationTaskCode() {
    return currentJobOrderOperationTaskCode;
  }

  public void setCurrentJobOrderOperationTaskCode(String currentJobOrderOperationTaskCode) {
    this.currentJobOrderOperationTaskCode = currentJobOrderOperationTaskCode;
  }

  public Long getTotalCleaningTime() {
    // A null Long is replaced by 0L and kept, so the return value is never null and unboxing it is
    // free of NullPointerException.
    if (totalCleaningTime == null) {
      this.totalCleaningTime = 0L;
    }
    return totalCleaningTime;
  }

  public void setTotalCleaningTime(Long totalCleaningTime) {
    this.totalCleaningTime = totalCleaningTime;
  }

  public Long getToolSetupTime() {
    // Same null-to-zero write-back as getTotalCleaningTime.
    if (toolSetupTime == null) {
      this.toolSetupTime = 0L;
    }
    return toolSetupTime;
  }

  public void setToolSetupTime(Long toolSetupTime) {
    this.toolSetupTime = toolSetupTime;
  }

  public Boolean getDateUpdatedFromSchedule() {
    return dateUpdatedFromSchedule;
  }

  public void setDateUpdatedFromSchedule(Boolean dateUpdatedFromSchedule) {
    this.dateUpdatedFromSchedule = dateUpdatedFromSchedule;
  }

  public Double getExcessQuantity() {
    return excessQuantity;
  }

  public void setExcessQuantity(Double excessQuantity) {
    this.excessQuantity = excessQuantity;
  }

  public String getProductTreeVersion() {
    return productTreeVersion;
  }

  public void setProductTreeVersion(String productTreeVersion) {
    this.productTreeVersion = productTreeVersion;
  }


  public List<ScrapCauseQuestionAnswerDto> getCheckList() {
    // Lazily creates and stores an empty list, so callers can append answers without a null check,
    // even after setCheckList(null).
    if (checkList == null) {
      checkList = new ArrayList<>();
    }
    return checkList;
  }

  public void setCheckList(List<ScrapCauseQuestionAnswerDto> checkList) {
    // Stores the given list reference directly, null included.
    this.checkList = checkList;
  }

  public Boolean getAllowUpdateFromErpIntegration() {
    return allowUpdateFromErpIntegration;
  }

  public void setAllowUpdateFromErpIntegration(Boolean allowUpdateFromErpIntegration) {
    this.allowUpdateFromErpIntegration = allowUpdateFromErpIntegration;
  }

  public String getSalesOrderDetailRefId() {
    return salesOrderDetailRefId;
  }

  public void setSalesOrderDetailRefId(String salesOrderDetailRefId) {
    this.salesOrderDetailRefId = salesOrderDetailRefId;
  }

  public WorkCenterDto getWorkCenter() {
    return workCenter;
  }

  public void setWorkCenter(WorkCenterDto workCenter) {
    this.workCenter = workCenter;
  }

  public String getOrderDetailRefId() {
    return orderDetailRefId;
  }

  public void setOrderDetailRefId(String orderDetailRefId) {
    this.orderDetailRefId = orderDetailRefId;
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Uses only prodOrderId, matching equals. Integer's hash is its own value, so id 42 gives 31 *
    // 1 + 42 = 73, and a null id gives 31.
    result = prime * result + ((prodOrderId == null) ? 0 : prodOrderId.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // Comparing exact runtime classes means an instance of a subclass never equals an instance of
    // this class, even when the ids match.
    if (getClass() != obj.getClass()) {
      return false;
    }
    ResponseProductOrderDetailDto other = (ResponseProductOrderDetailDto) obj;
    // Two orders whose ids are both null compare equal, whatever their other fields hold.
    if (prodOrderId == null) {
      if (other.prodOrderId != null) {
        return false;
      }
    } else if (!prodOrderId.equals(other.prodOrderId)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Prints a fixed subset of fields straight from the fields, without going through the getters,
    // so a null cost prints as null rather than 0, and nested objects and jobOrderList print
    // through their own toString. Fields not listed here, such as costs, dimensions and milestone
    // data, never appear in the output.
    return "ResponseProductOrderDetailDto [prodOrderId=" + prodOrderId + ", batch=" + batch
        + ", receiptNo=" + receiptNo + ", orderUnit=" + orderUnit + ", baseUnit=" + baseUnit
        + ", quantity=" + quantity + ", grQuantity=" + grQuantity + ", plannedQuantity="
        + plannedQuantity + ", description=" + description + ", createDate=" + createDate
        + ", startDate=" + startDate + ", finishDate=" + finishDate + ", actualStart=" + actualStart
        + ", actualFinish=" + actualFinish + ", jobOrderList=" + jobOrderList + ", prodOrderType="
        + prodOrderType + ", prodOrderStatus=" + prodOrderStatus + ", orderDetailId="
        + orderDetailId + ", wareHouseId=" + wareHouseId + ", materialName=" + materialName
        + ", materialId=" + materialId + ", plantName=" + plantName + ", plantId=" + plantId
        + ", warehouseName=" + warehouseName + ", orderDetail=" + orderDetail
        + ", orderRangeStartDate=" + orderRangeStartDate + ", orderRangeFinishDate="
        + orderRangeFinishDate + "]";
  }

}
