/*
 * Reports power use for one job order on a workstation: total power and cost, job order status,
 * the operation used and the next operation's name, the workstation, a start and finish date, and
 * the stock lists consumed and produced. All values are plain fields set by the caller; this class
 * computes nothing.
 */
package com.bellerel.dto.power;

import com.bellerel.dto.JobOrderStockDto;
import com.bellerel.enums.JobOrderStatusEnum;

import java.util.Date;
import java.util.List;

public class ResponseWorkStationJobOrderPowerConsumption {

    /**
     * Primitive doubles default to 0.0, so totals that were never set read as zero, not as null.
     */
    private double totalPower;
    private double totalCost;
    private JobOrderStatusEnum jobOrderStatus;
    /**
     * Primitive int, while the operation and workstation ids below are Integer and can be null.
     */
    private int jobOrderId;

    private Integer operationUseId;
    private String operationUseName;
    /**
     * Only the name of the next operation is held; there is no id field for it.
     */
    private String operationNameNext;

    private Integer workStationId;
    private String workStationName;

    /**
     * Dates are stored and returned by reference, so changing a returned Date changes this object
     * as well.
     */
    private Date startDate;
    private Date finishDate;

    /**
     * Both lists use the same element type; which list an entry sits in is the only thing that
     * marks it as consumed or produced.
     */
    private List<JobOrderStockDto> jobOrderStockUseList;
    private List<JobOrderStockDto> jobOrderStockProduceList;

    public double getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(double totalPower) {
        this.totalPower = totalPower;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(double totalCost) {
        this.totalCost = totalCost;
    }

    public JobOrderStatusEnum getJobOrderStatus() {
        return jobOrderStatus;
    }

    public void setJobOrderStatus(JobOrderStatusEnum jobOrderStatus) {
        this.jobOrderStatus = jobOrderStatus;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public Integer getOperationUseId() {
        return operationUseId;
    }

    public void setOperationUseId(Integer operationUseId) {
        this.operationUseId = operationUseId;
    }

    public String getOperationUseName() {
        return operationUseName;
    }

    public void setOperationUseName(String operationUseName) {
        this.operationUseName = operationUseName;
    }

    public String getOperationNameNext() {
        return operationNameNext;
    }

    public void setOperationNameNext(String operationNameNext) {
        this.operationNameNext = operationNameNext;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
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
}
