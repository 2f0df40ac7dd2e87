/*
 * Carries the data for creating one job order from the caller to whatever code consumes it. That
 * includes identity, status, durations, planning dates, workstation and order references, stock
 * use, produce and aux lists, operations, equipment and physical dimensions. Most accessors just
 * store and return a field. The two exceptions are getPosition and getProductionType, which
 * replace a null field with STANDARD the first time they are read. Because those two getters write
 * to the object, the same request can look different in toString before and after they are called.
 */
package com.bellerel.dto;

import com.bellerel.dto.joborder.equipment.RequestCreateJobOrderEquipmentDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;
import com.bellerel.enums.JobOrderPositionStatusEnum;
import com.bellerel.enums.JobOrderStatusEnum;
import com.bellerel.enums.ProductionTypeEnum;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Primitive fields such as orderDetailId, the durations and the booleans always have a value, 0 or
 * false when never set. The boxed fields such as jobOrderId, productTreeId and workstationId stay
 * null until a setter is called.
 */
public class CreateJobOrderRequest implements Serializable {


    /**
     * Boxed, so a request can carry no job order id at all; callers that unbox it to int without a
     * null check will get a NullPointerException.
     */
    private Integer jobOrderId;
    private String receiptNo;
    private String description;
    // iş emri sahadaki durum
    private JobOrderPositionStatusEnum position;
    // bekliyor, devam ediyor, bitti,bitmedi gibi genel duruma bakmak için
    private JobOrderStatusEnum jobOrderStatus;
    /**
     * Primitive int, so it cannot be left empty: a request built without setting it reports 0.
     */
    private int orderDetailId;
    private Integer productTreeId;
    private Integer productTreeDetailId;
    private double expectedQuantity;
    private Integer wareHouseStockId;
    /**
     * The durations are plain longs whose unit this class does not fix. They are stored exactly as
     * given, with no check that totalDuration agrees with the single, setup or standby values.
     */
    private long totalDuration;
    private long singleDuration;
    private long singleSetupDuration;
    private long expectedSetupDuration;
    private long maxSingleStandbyDuration;
    private long singleStandbyDuration;
    /**
     * Starts at 1 rather than Java's default 0, so a request built with the no-arg constructor
     * already has a frequency of 1. The setter still accepts 0 or negative values unchanged.
     */
    private int processControlFrequency = 1;
    /**
     * Also starts at 1 instead of 0; the setter does no range check.
     */
    private int individualCapacity = 1;
    /**
     * Left null until set. getProductionType fills in STANDARD on first read, but toString reads
     * the raw field.
     */
    private ProductionTypeEnum productionType;

    private String referenceId;
    /**
     * The list fields stay null until set, and their getters return the stored list itself, not a
     * copy. Any change a caller makes to the returned list is therefore visible in this request.
     */
    private List<JobOrderStockDto> jobOrderStockUseList;
    private List<JobOrderStockDto> jobOrderStockProduceList;
    private List<JobOrderStockDto> jobOrderStockAuxList;
    private List<JobOrderOperationDto> jobOrderOperations;
    private List<RequestCreateJobOrderEquipmentDto> jobOrderEquipmentList;

    private String stepNo;

    private Integer parentId;
    /**
     * Date objects are mutable and kept by reference, so changing a Date after passing it in also
     * changes this request's start or end date.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Both flags default to false when never set.
     */
    private boolean reverse;
    private boolean fixManualPlan;
    private Integer workstationId;
    private String workstationName;
    private Integer prodOrderId;
    private String batch;
    private String orderNo;
    /**
     * Boxed Double, so getOperationRepeat can return null; unboxing it to double without a check
     * throws a NullPointerException.
     */
    private Double operationRepeat;
    /**
     * Defaults to 0 when never set, unlike processControlFrequency and individualCapacity, which
     * start at 1.
     */
    private int plannedCycleQuantity;

    private String orderIndex;
    private String customerJobOrderStatus;

    /**
     * These three fields have package access, so other classes in com.bellerel.dto can read and
     * write them without going through the accessors.
     */
    double plannedHeight;
    double plannedWidth;
    ResponseStockTrackingDto item;

    private String barcode;
    private String location;
    private Integer locationId;

    /**
     * Defaults to false, so a request counts as not from ERP unless setFromErp(true) is called.
     */
    private boolean fromErp;
    private Integer panelId;

    /**
     * Leaves every field at its declared or Java default, including the two fields that start at
     * 1; callers fill the rest through setters.
     */
    public CreateJobOrderRequest() {
    }

    public Integer getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(Integer jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Lazily defaults the field: if it is still null, STANDARD is written into position and then
     * returned. Later reads therefore return STANDARD without another check, and toString shows
     * STANDARD rather than null from then on.
     */
    public JobOrderPositionStatusEnum getPosition() {
        if (position == null) {
            position = JobOrderPositionStatusEnum.STANDARD;
        }
        return position;
    }

    /**
     * Accepts null; after setPosition(null) the next getPosition call writes STANDARD back into
     * the field.
     */
    public void setPosition(JobOrderPositionStatusEnum position) {
        this.position = position;
    }

    public JobOrderStatusEnum getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public Integer getProductTreeId() {
        return productTreeId;
    }

    public void setProductTreeId(Integer productTreeId) {
        this.productTreeId = productTreeId;
    }

    public Integer getProductTreeDetailId() {
        return productTreeDetailId;
    }

    public void setProductTreeDetailId(Integer productTreeDetailId) {
        this.productTreeDetailId = productTreeDetailId;
    }

    public double getExpectedQuantity() {
        return expectedQuantity;
    }

    public void setExpectedQuantity(double expectedQuantity) {
        this.expectedQuantity = expectedQuantity;
    }

    public List<JobOrderStockDto> getJobOrderStockUseList() {
        return jobOrderStockUseList;
    }

    public void setJobOrderStockUseList(List<JobOrderStockDto> jobOrderStockUseList) {
        this.jobOrderStockUseList = jobOrderStockUseList;
    }

    public List<JobOrderStockDto> getJobOrderStockProduceList() {
        return jobOrderStockProduceList;
    }

    public void setJobOrderStockProduceList(List<JobOrderStockDto> jobOrderStockProduceList) {
        this.jobOrderStockProduceList = jobOrderStockProduceList;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    public Integer getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(Integer prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Double getOperationRepeat() {
        return operationRepeat;
    }

    public void setOperationRepeat(Double operationRepeat) {
        this.operationRepeat = operationRepeat;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getSingleDuration() {
        return singleDuration;
    }

    public void setSingleDuration(long singleDuration) {
        this.singleDuration = singleDuration;
    }

    public long getSingleSetupDuration() {
        return singleSetupDuration;
    }

    public void setSingleSetupDuration(long singleSetupDuration) {
        this.singleSetupDuration = singleSetupDuration;
    }

    public long getExpectedSetupDuration() {
        return expectedSetupDuration;
    }

    public void setExpectedSetupDuration(long expectedSetupDuration) {
        this.expectedSetupDuration = expectedSetupDuration;
    }

    public long getMaxSingleStandbyDuration() {
        return maxSingleStandbyDuration;
    }

    public void setMaxSingleStandbyDuration(long maxSingleStandbyDuration) {
        this.maxSingleStandbyDuration = maxSingleStandbyDuration;
    }

    public long getSingleStandbyDuration() {
        return singleStandbyDuration;
    }

    public void setSingleStandbyDuration(long singleStandbyDuration) {
        this.singleStandbyDuration = singleStandbyDuration;
    }

    public List<JobOrderOperationDto> getJobOrderOperations() {
        return jobOrderOperations;
    }

    public void setJobOrderOperations(List<JobOrderOperationDto> jobOrderOperations) {
        this.jobOrderOperations = jobOrderOperations;
    }

    public int getProcessControlFrequency() {
        return processControlFrequency;
    }

    public void setProcessControlFrequency(int processControlFrequency) {
        this.processControlFrequency = processControlFrequency;
    }

    public List<RequestCreateJobOrderEquipmentDto> getJobOrderEquipmentList() {
        return jobOrderEquipmentList;
    }

    public void setJobOrderEquipmentList(List<RequestCreateJobOrderEquipmentDto> jobOrderEquipmentList) {
        this.jobOrderEquipmentList = jobOrderEquipmentList;
    }

    public List<JobOrderStockDto> getJobOrderStockAuxList() {
        return jobOrderStockAuxList;
    }

    public void setJobOrderStockAuxList(List<JobOrderStockDto> jobOrderStockAuxList) {
        this.jobOrderStockAuxList = jobOrderStockAuxList;
    }

    public int getPlannedCycleQuantity() {
        return plannedCycleQuantity;
    }

    public void setPlannedCycleQuantity(int plannedCycleQuantity) {
        this.plannedCycleQuantity = plannedCycleQuantity;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getCustomerJobOrderStatus() {
        return customerJobOrderStatus;
    }

    public void setCustomerJobOrderStatus(String customerJobOrderStatus) {
        this.customerJobOrderStatus = customerJobOrderStatus;
    }

    public int getIndividualCapacity() {
        return individualCapacity;
    }

    public void setIndividualCapacity(int individualCapacity) {
        this.individualCapacity = individualCapacity;
    }

    /**
     * Boxed Integer, so it may be null when no warehouse stock is linked.
     */
    public Integer getWareHouseStockId() {
        return wareHouseStockId;
    }

    public void setWareHouseStockId(Integer wareHouseStockId) {
        this.wareHouseStockId = wareHouseStockId;
    }

    /**
     * Read and written through these accessors or, from within the same package, directly on the
     * fields.
     */
    public double getPlannedHeight() {
        return plannedHeight;
    }

    public void setPlannedHeight(double plannedHeight) {
        this.plannedHeight = plannedHeight;
    }

    public double getPlannedWidth() {
        return plannedWidth;
    }

    public void setPlannedWidth(double plannedWidth) {
        this.plannedWidth = plannedWidth;
    }

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    public ResponseStockTrackingDto getItem() {
        return item;
    }

    public void setItem(ResponseStockTrackingDto item) {
        this.item = item;
    }

    /**
     * Uses the same lazy default as getPosition: a null productionType is replaced by STANDARD,
     * stored in the field, and returned. For example, a fresh request prints productionType=null
     * in toString, but after one call here it prints the STANDARD constant.
     */
    public ProductionTypeEnum getProductionType() {
        if (productionType == null) {
            productionType = ProductionTypeEnum.STANDARD;
        }
        return productionType;
    }

    public void setProductionType(ProductionTypeEnum productionType) {
        this.productionType = productionType;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getStepNo() {
        return stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public boolean isFixManualPlan() {
        return fixManualPlan;
    }

    public void setFixManualPlan(boolean fixManualPlan) {
        this.fixManualPlan = fixManualPlan;
    }

    public boolean isFromErp() {
        return fromErp;
    }

    public void setFromErp(boolean fromErp) {
        this.fromErp = fromErp;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    /**
     * Reads every field directly, not through the getters, so the lazily defaulted position and
     * productionType print as null until their getters have run. Nested lists and item are printed
     * through their own toString, so the output grows with the size of the stock, operation and
     * equipment lists.
     */
    @Override
    public String toString() {
        return "CreateJobOrderRequest{" +
                "jobOrderId=" + jobOrderId +
                ", receiptNo='" + receiptNo + '\'' +
                ", description='" + description + '\'' +
                ", position=" + position +
                ", jobOrderStatus=" + jobOrderStatus +
                ", orderDetailId=" + orderDetailId +
                ", productTreeId=" + productTreeId +
                ", productTreeDetailId=" + productTreeDetailId +
                ", expectedQuantity=" + expectedQuantity +
                ", wareHouseStockId=" + wareHouseStockId +
                ", totalDuration=" + totalDuration +
                ", singleDuration=" + singleDuration +
                ", singleSetupDuration=" + singleSetupDuration +
                ", expectedSetupDuration=" + expectedSetupDuration +
                ", maxSingleStandbyDuration=" + maxSingleStandbyDuration +
                ", singleStandbyDuration=" + singleStandbyDuration +
                ", processControlFrequency=" + processControlFrequency +
                ", individualCapacity=" + individualCapacity +
                ", productionType=" + productionType +
                ", referenceId='" + referenceId + '\'' +
                ", jobOrderStockUseList=" + jobOrderStockUseList +
                ", jobOrderStockProduceList=" + jobOrderStockProduceList +
                ", jobOrderStockAuxList=" + jobOrderStockAuxList +
                ", jobOrderOperations=" + jobOrderOperations +
                ", jobOrderEquipmentList=" + jobOrderEquipmentList +
                ", stepNo='" + stepNo + '\'' +
                ", parentId=" + parentId +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", reverse=" + reverse +
                ", fixManualPlan=" + fixManualPlan +
                ", workstationId=" + workstationId +
                ", workstationName='" + workstationName + '\'' +
                ", prodOrderId=" + prodOrderId +
                ", batch='" + batch + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", operationRepeat=" + operationRepeat +
                ", plannedCycleQuantity=" + plannedCycleQuantity +
                ", orderIndex='" + orderIndex + '\'' +
                ", customerJobOrderStatus='" + customerJobOrderStatus + '\'' +
                ", plannedHeight=" + plannedHeight +
                ", plannedWidth=" + plannedWidth +
                ", item=" + item +
                ", barcode='" + barcode + '\'' +
                ", location='" + location + '\'' +
                ", locationId=" + locationId +
                ", fromErp=" + fromErp +
                ", panelId=" + panelId +
                '}';
    }
}
