/*
 * Holds one report entry about a workstation's current data and machine state for a job order and
 * stock. It carries a stored text value along with sum, average, count, minimum, maximum, total
 * time and quantities. Each value is set and read independently through plain accessors; nothing
 * here derives one field from another.
 */
package com.bellerel.dto;

import com.bellerel.enums.MachineStateEnum;

import java.io.Serializable;

/**
 * Every field except machineState and currentData is primitive, so an unfilled report shows 0 for
 * ids, counts, quantities and time rather than null.
 */
public class CurrentDataReportDto implements Serializable {
    private MachineStateEnum machineState;
    private int workstationId;
    private int jobOrderId;
    private String currentData;
    /**
     * The sum, average and count are stored separately, and currentAverage is not computed from
     * currentSum divided by currentCount. A caller that changes one must update the others itself
     * to keep them consistent.
     */
    private double currentSum;
    private double currentAverage;
    private int currentCount;
    /**
     * Both start at 0, not at extreme values, so a report whose min and max were never set reads
     * minValue=0 and maxValue=0.
     */
    private double minValue;
    private double maxValue;
    private long totalTime;
    private int operationQuantity;
    private int productQuantity;
    private int stockId;

    public CurrentDataReportDto() {
    }

    public MachineStateEnum getMachineState() {
        return machineState;
    }

    public void setMachineState(MachineStateEnum machineState) {
        this.machineState = machineState;
    }

    public int getWorkstationId() {
        return workstationId;
    }

    public void setWorkstationId(int workstationId) {
        this.workstationId = workstationId;
    }

    public int getJobOrderId() {
        return jobOrderId;
    }

    public void setJobOrderId(int jobOrderId) {
        this.jobOrderId = jobOrderId;
    }

    public String getCurrentData() {
        return currentData;
    }

    public void setCurrentData(String currentData) {
        this.currentData = currentData;
    }

    public double getCurrentSum() {
        return currentSum;
    }

    public void setCurrentSum(double currentSum) {
        this.currentSum = currentSum;
    }

    public double getCurrentAverage() {
        return currentAverage;
    }

    public void setCurrentAverage(double currentAverage) {
        this.currentAverage = currentAverage;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public int getOperationQuantity() {
        return operationQuantity;
    }

    public void setOperationQuantity(int operationQuantity) {
        this.operationQuantity = operationQuantity;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public int getStockId() {
        return stockId;
    }

    public void setStockId(int stockId) {
        this.stockId = stockId;
    }

    /**
     * Builds the string from the fields directly; machineState prints as null when it was never
     * set.
     */
    @Override
    public String toString() {
        return "CurrentDataReportDto{" +
                "machineState=" + machineState +
                ", workstationId=" + workstationId +
                ", jobOrderId=" + jobOrderId +
                ", currentData='" + currentData + '\'' +
                ", currentSum=" + currentSum +
                ", currentAverage=" + currentAverage +
                ", currentCount=" + currentCount +
                ", minValue=" + minValue +
                ", maxValue=" + maxValue +
                ", totalTime=" + totalTime +
                ", operationQuantity=" + operationQuantity +
                ", productQuantity=" + productQuantity +
                '}';
    }
}
