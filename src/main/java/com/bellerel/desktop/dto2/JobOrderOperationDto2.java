/*
 * Holds one job order operation row for the desktop client. Setters fill it and getters read it
 * back. Getters marked with DisplayAs carry a label, a column name and an index for the pagination
 * display. getPlannedStart2 turns the stored planned start Date into text for that display. The
 * class does no checks or derived sums: every value, including the three durations and the two
 * status fields, is stored exactly as set.
 */
package com.bellerel.desktop.dto2;

import com.bellerel.desktop.pagination.DisplayAs;
import com.bellerel.enums.JobOrderOperationStatusEnum;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JobOrderOperationDto2 {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

    /**
     * An Integer, unlike the int ids below, so it reads back as null until set, while the int ids
     * read back as 0.
     */
    private Integer workstationId;
    private int jobOrderOperationId;
    private int jobOrderId;
    private String operationName;
    private int stockToProduceId;
    /**
     * Both list fields are plain text kept beside the single stockToProduceId and
     * stockToProduceNo. Nothing here parses them or keeps them in step with those single values.
     */
    private String stockToProduceIdList;
    private String stockToProduceNoList;
    private String stockToProduceName;
    private String stockToProduceNo;
    private Integer cycleQuantity;
    private String startTime;
    /**
     * Kept apart from jobOrderOperationStatus below; setting one never changes the other.
     */
    private String operationStatus;
    private String workStationNo;
    private String workstationName;
    private double plannedNeededQuantity;
    private JobOrderOperationStatusEnum jobOrderOperationStatus;
    private Date actualStart;
    private Date actualFinish;
    private int prodOrderId;
    private Date plannedStart;
    private double plannedQuantity;

    /**
     * None of the three durations is computed from the others. getSingleTotalDuration returns only
     * what setSingleTotalDuration stored, so 30 and 5 in the other two give 0 here until it is
     * set.
     */
    private long singleTotalDuration;
    private long singleDuration;
    private long singleSetupDuration;

    private String description;
    private String referenceId;
    private String orderNo;
    private int operationId;

    private String jobOrderStatus;
    private String prodOrderRefId;

    public Integer getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(Integer workstationId) {
        this.workstationId = workstationId;
    }

    /**
     * The index fixes the column's place among the DisplayAs getters of this class, which use
     * indexes 0 to 8.
     */
    @DisplayAs(value = "pwo",columnName = "jo.REFERENCE_ID",index = 2)
    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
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

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    @DisplayAs(value = "job-operation",columnName = "JOB_ORDER_OPERATION_ID",index = 0)
    public int getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(int jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    @DisplayAs(value = "material-no",columnName = "STOCK_NO",index = 3)
    public String getStockToProduceNo() {
        return stockToProduceNo;
    }

    public void setStockToProduceNo(String stockToProduceNo) {
        this.stockToProduceNo = stockToProduceNo;
    }

    public int getStockToProduceId() {
        return stockToProduceId;
    }

    public void setStockToProduceId(int stockToProduceId) {
        this.stockToProduceId = stockToProduceId;
    }

    public String getStockToProduceIdList() {
        return stockToProduceIdList;
    }

    public void setStockToProduceIdList(String stockToProduceIdList) {
        this.stockToProduceIdList = stockToProduceIdList;
    }

    public String getStockToProduceNoList() {
        return stockToProduceNoList;
    }

    public void setStockToProduceNoList(String stockToProduceNoList) {
        this.stockToProduceNoList = stockToProduceNoList;
    }

    @DisplayAs(value = "material",columnName = "STOCK_NAME",index = 4)
    public String getStockToProduceName() {
        return stockToProduceName;
    }

    public void setStockToProduceName(String stockToProduceName) {
        this.stockToProduceName = stockToProduceName;
    }

    /**
     * Shares label "quantity" and index 5 with getPlannedNeededQuantity; only the columnName
     * differs.
     */
    @DisplayAs(value = "quantity",columnName = "jo.planned_cycle_quantity",index = 5)
    public Integer getCycleQuantity() {
        return cycleQuantity;
    }

    public void setCycleQuantity(Integer cycleQuantity) {
        this.cycleQuantity = cycleQuantity;
    }

    @DisplayAs(value = "operation",columnName = "OPERATION_NAME",index = 1)
    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public JobOrderOperationStatusEnum getJobOrderOperationStatus() {
        return jobOrderOperationStatus;
    }

    public void setJobOrderOperationStatus(JobOrderOperationStatusEnum jobOrderOperationStatus) {
        this.jobOrderOperationStatus = jobOrderOperationStatus;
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

    public int getProdOrderId() {
        return prodOrderId;
    }

    public void setProdOrderId(int prodOrderId) {
        this.prodOrderId = prodOrderId;
    }

    public Date getPlannedStart() {
        return plannedStart;
    }

    /**
     * The display reads this formatted string, not getPlannedStart, which has no DisplayAs and
     * returns the raw Date.
     */
    @DisplayAs(value = "start-time",columnName = "jo.planned_start_time",index = 6)
    public String getPlannedStart2() {
        // A null planned start gives an empty string rather than an exception, so unscheduled rows
        // show a blank cell.
        if(plannedStart != null){
            return dateFormat.format(plannedStart);
        }else {
            return "";
        }
    }

    public void setPlannedStart(Date plannedStart) {
        this.plannedStart = plannedStart;
    }

    public void setPlannedQuantity(double plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public double getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setSingleTotalDuration(long singleTotalDuration) {
        this.singleTotalDuration = singleTotalDuration;
    }

    public long getSingleTotalDuration() {
        return singleTotalDuration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOperationId() {
        return operationId;
    }

    public void setOperationId(int operationId) {
        this.operationId = operationId;
    }

    @DisplayAs(value = "job-order-status",columnName = "jb.JOB_ORDER_STATUS",index = 8)
    public String getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(String jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    @DisplayAs(value = "workstation",columnName = "jo.WORKSTATION_ID",index = 7)
    public String getWorkStationNo() {
        return workStationNo;
    }

    public void setWorkStationNo(String workStationNo) {
        this.workStationNo = workStationNo;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }

    /**
     * Shares label "quantity" and index 5 with getCycleQuantity; the columnName points at a
     * different source.
     */
    @DisplayAs(value = "quantity",columnName = "prodJobStock.needed_quantity",index = 5)
    public double getPlannedNeededQuantity() {
        return plannedNeededQuantity;
    }

    /**
     * The parameter name differs from the field, but the value lands in plannedNeededQuantity.
     */
    public void setPlannedNeededQuantity(double neededProducedQuantity) {
        this.plannedNeededQuantity= neededProducedQuantity;
    }

    public String getProdOrderRefId() {
        return prodOrderRefId;
    }

    public void setProdOrderRefId(String prodOrderRefId) {
        this.prodOrderRefId = prodOrderRefId;
    }

    @Override
    public String toString() {
        // Labels differ from the field names in places: the prefix reads
        // PanelJobOrderOperationDto, cycleQuantity appears as quantity and plannedNeededQuantity
        // as neededProducedQuantity. Dates print through Date.toString, not through dateFormat.
        return "PanelJobOrderOperationDto [workstationId=" + workstationId + ", jobOrderOperationId="
                + jobOrderOperationId + ", jobOrderId=" + jobOrderId + ", operationName=" + operationName
                + ", stockToProduceId=" + stockToProduceId + ", stockToProduceIdList=" + stockToProduceIdList
                + ", stockToProduceNoList=" + stockToProduceNoList + ", stockToProduceName=" + stockToProduceName
                + ", stockToProduceNo=" + stockToProduceNo + ", quantity=" + cycleQuantity
                + ", startTime=" + startTime + ", operationStatus=" + operationStatus + ", workStationNo="
                + workStationNo + ", workstationName=" + workstationName + ", neededProducedQuantity="
                + plannedNeededQuantity + ", jobOrderOperationStatus=" + jobOrderOperationStatus + ", actualStart="
                + actualStart + ", actualFinish=" + actualFinish
                + ", prodOrderId=" + prodOrderId + ", plannedStart=" + plannedStart
                + ", plannedQuantity=" + plannedQuantity
                + ", singleTotalDuration=" + singleTotalDuration + ", singleDuration=" + singleDuration
                + ", singleSetupDuration=" + singleSetupDuration
                + ", description=" + description + ", referenceId=" + referenceId
                + ", orderNo=" + orderNo + ", operationId=" + operationId
                + ", jobOrderStatus=" + jobOrderStatus + "]";
    }
}
