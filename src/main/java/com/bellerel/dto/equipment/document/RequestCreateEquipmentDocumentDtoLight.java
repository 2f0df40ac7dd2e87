/*
 * Holds one equipment measurement reading (counter value, valuation code, regression figures)
 * together with its equipment, workstation, plant, shift and analysis settings, as a request
 * payload bound by Jackson through short JSON keys. Most members are plain accessors over private
 * fields. Two getters compute their result instead: getCreateDate returns the current instant, and
 * getUniqueCode builds a key from workstation id, equipment id and measurement time and writes it
 * back to its field. setUniqueCode also ignores its argument and stores a current-time key.
 * toString reads the raw fields, so it shows stored values rather than what those getters return.
 */
package com.bellerel.dto.equipment.document;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotNull;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Apart from createDate and uniqueCode, each getter returns its field and each setter stores its
 * argument as is; Date arguments are kept by reference, so a caller that later mutates a passed
 * Date also changes what this object holds.
 */
public class RequestCreateEquipmentDocumentDtoLight implements Serializable {

    @JsonProperty("measDocId")
    private Integer measurementDocumentId;
    @JsonProperty("measDt")
    private Date measurementDate;
    /**
     * A primitive double, so an unset reading is 0.0 rather than null, unlike the Double fields
     * below.
     */
    @JsonProperty("cntRead")
    private double counterReading;
    @JsonProperty("valCd")
    private String valuationCode;
    @JsonProperty("param")
    private String parameter;
    @JsonProperty("wcId")
    @JsonIgnore
    private Integer workCenterId;
    /**
     * Primitive boolean, so it reads as false until set.
     */
    @JsonProperty("act")
    private boolean active;
    /**
     * Stored by setCreateDate and printed by toString, but getCreateDate never reads it.
     */
    @JsonProperty("crDt")
    private Date createDate;
    @JsonProperty("updDt")
    private Date updateDate;
    /**
     * bias, coefficient, regressionValue and meanSquareError are nullable Doubles that this class
     * only carries; nothing here computes them or checks them against each other.
     */
    @JsonProperty("bias")
    private Double bias;
    @JsonProperty("coef")
    private Double coefficient;
    @JsonProperty("regVal")
    private Double regressionValue;
    @JsonProperty("msErr")
    private Double meanSquareError;
    @NotNull
    @JsonProperty("eqId")
    private Integer equipmentId;
    @JsonProperty("eqMeasPtId")
    private Integer equipmentMeasuringPointId;
    @JsonProperty("empId")
    @JsonIgnore
    private Integer employeeId;
    @JsonProperty("wsId")
    @JsonIgnore
    private Integer workStationId;
    @JsonProperty("eqCodeGrpHdrId")
    private Integer equipmentCodeGroupHeaderId;
    @JsonProperty("joOpId")
    @JsonIgnore
    private Integer jobOrderOperationId;
    @JsonProperty("plId")
    @JsonIgnore
    private Integer plantId;
    @JsonProperty("machSt")
    @JsonIgnore
    private String machineState;
    @JsonProperty("wsSt")
    @JsonIgnore
    private String workstationState;
    @JsonProperty("joPrSt")
    @JsonIgnore
    private String jobOrderProductionState;
    @JsonProperty("wsNo")
    @JsonIgnore
    private String workStationNo;
    @JsonProperty("wsNm")
    @JsonIgnore
    private String workStationName;
    @JsonProperty("wcNo")
    @JsonIgnore
    private String workCenterNo;
    @JsonProperty("wcNm")
    @JsonIgnore
    private String workCenterName;
    @JsonProperty("plNm")
    @JsonIgnore
    private String plantName;
    @JsonProperty("eqNm")
    private String equipmentName;
    @JsonProperty("eqNo")
    private String equipmentNo;
    @JsonProperty("cust")
    private String customer;
    /**
     * Starts at 0 rather than null, so an object that never had this set reports 0; the setter can
     * still store null.
     */
    @JsonProperty("prodStId")
    @JsonIgnore
    private Integer producedStockId = 0;
    @JsonProperty("prodStNm")
    @JsonIgnore
    private String producedStockName;
    @JsonProperty("prodStNo")
    @JsonIgnore
    private String producedStockNo;
    @JsonProperty("stId")
    @JsonIgnore
    private Integer stockId;
    /**
     * year and monthYear are plain strings; no format is parsed or enforced here.
     */
    @JsonProperty("year")
    private String year;
    @JsonProperty("monYr")
    private String monthYear;
    @JsonProperty("orgId")
    @JsonIgnore
    private String organizationId;
    @JsonProperty("orgNo")
    @JsonIgnore
    private String organizationNo;
    @JsonProperty("orgNm")
    @JsonIgnore
    private String organizationName;
    /**
     * Shift start and finish are stored as given, with no check that start comes before finish.
     */
    @JsonProperty("shftStTm")
    @JsonIgnore
    private Date shiftStartTime;
    @JsonProperty("shftEndTm")
    @JsonIgnore
    private Date shiftFinishTime;
    /**
     * Written only by getUniqueCode and setUniqueCode, so it is null until one of them has run and
     * otherwise holds whichever code was computed last.
     */
    @JsonProperty("unqCd")
    private String uniqueCode;
    /**
     * These three flags are Boolean objects, so null is a separate state from false and callers
     * that unbox them must handle it.
     */
    @JsonProperty("trendCalcAct")
    private Boolean trendCalculationActive;
    @JsonProperty("anomDetAct")
    private Boolean anomalyDetectionActive;
    @JsonProperty("crAutoMaintOrdNot")
    private Boolean createAutoMaintenanceOrderNotification;
    /**
     * Error limits per minute, hour and shift are nullable Integers; nothing here enforces them or
     * relates them to each other.
     */
    @JsonProperty("maxErrCntHr")
    private Integer maxErrorCountInHour;
    @JsonProperty("maxErrCntMin")
    private Integer maxErrorCountInMin;
    @JsonProperty("maxErrCntShft")
    private Integer maxErrorCountInShift;
    /**
     * Current and changed cycle quantities are nullable Doubles stored without any arithmetic
     * between them.
     */
    @JsonProperty("currCycQty")
    private Double currentCycleQuantity;
    @JsonProperty("chngCycQty")
    private Double changedCycleQuantity;
    @JsonProperty("goodCnt")
    private Boolean goodCount;

    public Integer getMeasurementDocumentId() {
        return measurementDocumentId;
    }

    public void setMeasurementDocumentId(Integer measurementDocumentId) {
        this.measurementDocumentId = measurementDocumentId;
    }

    public Date getMeasurementDate() {
        return measurementDate;
    }

    public void setMeasurementDate(Date measurementDate) {
        this.measurementDate = measurementDate;
    }

    /**
     * Returns 0.0 when no reading was set, because the field is primitive.
     */
    public double getCounterReading() {
        return counterReading;
    }

    public void setCounterReading(double counterReading) {
        this.counterReading = counterReading;
    }

    public String getValuationCode() {
        return valuationCode;
    }

    public void setValuationCode(String valuationCode) {
        this.valuationCode = valuationCode;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // Always reports the current UTC time, not the stored field
    public Date getCreateDate() {
        // DateTime.now in UTC converted to a Date yields the same instant as in any other zone,
        // since Date holds only epoch milliseconds; each call returns a new, later-or-equal value.
        return DateTime.now(DateTimeZone.UTC).toDate();
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getEquipmentMeasuringPointId() {
        return equipmentMeasuringPointId;
    }

    public void setEquipmentMeasuringPointId(Integer equipmentMeasuringPointId) {
        this.equipmentMeasuringPointId = equipmentMeasuringPointId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Integer employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getEquipmentCodeGroupHeaderId() {
        return equipmentCodeGroupHeaderId;
    }

    public void setEquipmentCodeGroupHeaderId(Integer equipmentCodeGroupHeaderId) {
        this.equipmentCodeGroupHeaderId = equipmentCodeGroupHeaderId;
    }

    public Integer getJobOrderOperationId() {
        return jobOrderOperationId;
    }

    public void setJobOrderOperationId(Integer jobOrderOperationId) {
        this.jobOrderOperationId = jobOrderOperationId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Double getBias() {
        return bias;
    }

    public void setBias(Double bias) {
        this.bias = bias;
    }

    public Double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(Double coefficient) {
        this.coefficient = coefficient;
    }

    public Double getRegressionValue() {
        return regressionValue;
    }

    public void setRegressionValue(Double regressionValue) {
        this.regressionValue = regressionValue;
    }

    public Double getMeanSquareError() {
        return meanSquareError;
    }

    public void setMeanSquareError(Double meanSquareError) {
        this.meanSquareError = meanSquareError;
    }

    /**
     * The workstation id also forms the first part of the unique code; when it is null the code
     * starts with the text "null".
     */
    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public String getMachineState() {
        return machineState;
    }

    public void setMachineState(String machineState) {
        this.machineState = machineState;
    }

    public String getWorkstationState() {
        return workstationState;
    }

    public void setWorkstationState(String workstationState) {
        this.workstationState = workstationState;
    }

    public String getJobOrderProductionState() {
        return jobOrderProductionState;
    }

    public void setJobOrderProductionState(String jobOrderProductionState) {
        this.jobOrderProductionState = jobOrderProductionState;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public String getWorkStationNo() {
        return workStationNo;
    }

    public void setWorkStationNo(String workStationNo) {
        this.workStationNo = workStationNo;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public String getWorkCenterNo() {
        return workCenterNo;
    }

    public void setWorkCenterNo(String workCenterNo) {
        this.workCenterNo = workCenterNo;
    }

    public String getWorkCenterName() {
        return workCenterName;
    }

    public void setWorkCenterName(String workCenterName) {
        this.workCenterName = workCenterName;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * Returns 0 for a fresh object because of the field initializer, not null.
     */
    public Integer getProducedStockId() {
        return producedStockId;
    }

    public void setProducedStockId(Integer producedStockId) {
        this.producedStockId = producedStockId;
    }

    public String getProducedStockName() {
        return producedStockName;
    }

    public void setProducedStockName(String producedStockName) {
        this.producedStockName = producedStockName;
    }

    public String getProducedStockNo() {
        return producedStockNo;
    }

    public void setProducedStockNo(String producedStockNo) {
        this.producedStockNo = producedStockNo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationNo() {
        return organizationNo;
    }

    public void setOrganizationNo(String organizationNo) {
        this.organizationNo = organizationNo;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Date getShiftStartTime() {
        return shiftStartTime;
    }

    public void setShiftStartTime(Date shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    public Date getShiftFinishTime() {
        return shiftFinishTime;
    }

    public void setShiftFinishTime(Date shiftFinishTime) {
        this.shiftFinishTime = shiftFinishTime;
    }

    // Built from workstation, equipment and measurement time
    public String getUniqueCode() {
        // Recomputed and written back on every call, replacing any earlier value, including one
        // stored by setUniqueCode. Null ids concatenate as the text "null", and a null
        // measurementDate makes getTime() throw NullPointerException. Example: workStationId 7,
        // equipmentId 12 and a measurementDate of 1000 epoch milliseconds give "7-12-1000".
        uniqueCode = getWorkStationId() + "-" + getEquipmentId() + "-" + getMeasurementDate().getTime() + "";
        return uniqueCode;
    }

    // The given value is ignored; the code is derived from the current time
    public void setUniqueCode(String uniqueCode) {
        // Unlike the getter, this uses the current clock, not measurementDate, so the two can
        // produce different codes for the same object. The stored current-time code lasts only
        // until the next getUniqueCode call overwrites it. Example: workStationId 7 and
        // equipmentId 12 give "7-12-" followed by the current epoch milliseconds.
        this.uniqueCode = getWorkStationId() + "-" + getEquipmentId() + "-" + new Date().getTime() + "";
    }

    public Boolean getTrendCalculationActive() {
        return trendCalculationActive;
    }

    public void setTrendCalculationActive(Boolean trendCalculationActive) {
        this.trendCalculationActive = trendCalculationActive;
    }

    public Boolean getAnomalyDetectionActive() {
        return anomalyDetectionActive;
    }

    public void setAnomalyDetectionActive(Boolean anomalyDetectionActive) {
        this.anomalyDetectionActive = anomalyDetectionActive;
    }

    public Boolean getCreateAutoMaintenanceOrderNotification() {
        return createAutoMaintenanceOrderNotification;
    }

    public void setCreateAutoMaintenanceOrderNotification(Boolean createAutoMaintenanceOrderNotification) {
        this.createAutoMaintenanceOrderNotification = createAutoMaintenanceOrderNotification;
    }

    public Integer getMaxErrorCountInHour() {
        return maxErrorCountInHour;
    }

    public void setMaxErrorCountInHour(Integer maxErrorCountInHour) {
        this.maxErrorCountInHour = maxErrorCountInHour;
    }

    public Integer getMaxErrorCountInMin() {
        return maxErrorCountInMin;
    }

    public void setMaxErrorCountInMin(Integer maxErrorCountInMin) {
        this.maxErrorCountInMin = maxErrorCountInMin;
    }

    public Integer getMaxErrorCountInShift() {
        return maxErrorCountInShift;
    }

    public void setMaxErrorCountInShift(Integer maxErrorCountInShift) {
        this.maxErrorCountInShift = maxErrorCountInShift;
    }

    public Double getCurrentCycleQuantity() {
        return currentCycleQuantity;
    }

    public void setCurrentCycleQuantity(Double currentCycleQuantity) {
        this.currentCycleQuantity = currentCycleQuantity;
    }

    public Double getChangedCycleQuantity() {
        return changedCycleQuantity;
    }

    public void setChangedCycleQuantity(Double changedCycleQuantity) {
        this.changedCycleQuantity = changedCycleQuantity;
    }

    public Boolean getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Boolean goodCount) {
        this.goodCount = goodCount;
    }

    @Override
    public String toString() {
        // Appends the fields directly instead of calling getters, so it has no side effects on
        // uniqueCode and does not throw when measurementDate is null; String fields are wrapped in
        // single quotes.
        final StringBuilder sb = new StringBuilder("RequestCreateEquipmentDocumentDtoLight{");
        sb.append("measurementDocumentId=").append(measurementDocumentId);
        sb.append(", measurementDate=").append(measurementDate);
        sb.append(", counterReading=").append(counterReading);
        sb.append(", valuationCode='").append(valuationCode).append('\'');
        sb.append(", parameter='").append(parameter).append('\'');
        sb.append(", workCenterId=").append(workCenterId);
        sb.append(", active=").append(active);
        // Prints the stored createDate field, which can differ from the current time that
        // getCreateDate returns.
        sb.append(", createDate=").append(createDate);
        sb.append(", updateDate=").append(updateDate);
        sb.append(", bias=").append(bias);
        sb.append(", coefficient=").append(coefficient);
        sb.append(", regressionValue=").append(regressionValue);
        sb.append(", meanSquareError=").append(meanSquareError);
        sb.append(", equipmentId=").append(equipmentId);
        sb.append(", equipmentMeasuringPointId=").append(equipmentMeasuringPointId);
        sb.append(", employeeId=").append(employeeId);
        sb.append(", workStationId=").append(workStationId);
        sb.append(", equipmentCodeGroupHeaderId=").append(equipmentCodeGroupHeaderId);
        sb.append(", jobOrderOperationId=").append(jobOrderOperationId);
        sb.append(", plantId=").append(plantId);
        sb.append(", machineState='").append(machineState).append('\'');
        sb.append(", workstationState='").append(workstationState).append('\'');
        sb.append(", jobOrderProductionState='").append(jobOrderProductionState).append('\'');
        sb.append(", workStationNo='").append(workStationNo).append('\'');
        sb.append(", workStationName='").append(workStationName).append('\'');
        sb.append(", workCenterNo='").append(workCenterNo).append('\'');
        sb.append(", workCenterName='").append(workCenterName).append('\'');
        sb.append(", plantName='").append(plantName).append('\'');
        sb.append(", equipmentName='").append(equipmentName).append('\'');
        sb.append(", equipmentNo='").append(equipmentNo).append('\'');
        sb.append(", customer='").append(customer).append('\'');
        sb.append(", producedStockId=").append(producedStockId);
        sb.append(", producedStockName='").append(producedStockName).append('\'');
        sb.append(", producedStockNo='").append(producedStockNo).append('\'');
        sb.append(", stockId=").append(stockId);
        sb.append(", year='").append(year).append('\'');
        sb.append(", monthYear='").append(monthYear).append('\'');
        sb.append(", organizationId='").append(organizationId).append('\'');
        sb.append(", organizationNo='").append(organizationNo).append('\'');
        sb.append(", organizationName='").append(organizationName).append('\'');
        sb.append(", shiftStartTime=").append(shiftStartTime);
        sb.append(", shiftFinishTime=").append(shiftFinishTime);
        // Shows the last code written by getUniqueCode or setUniqueCode, or null if neither has
        // run yet.
        sb.append(", uniqueCode='").append(uniqueCode).append('\'');
        sb.append(", trendCalculationActive=").append(trendCalculationActive);
        sb.append(", anomalyDetectionActive=").append(anomalyDetectionActive);
        sb.append(", createAutoMaintenanceOrderNotification=").append(createAutoMaintenanceOrderNotification);
        sb.append(", maxErrorCountInHour=").append(maxErrorCountInHour);
        sb.append(", maxErrorCountInMin=").append(maxErrorCountInMin);
        sb.append(", maxErrorCountInShift=").append(maxErrorCountInShift);
        sb.append(", currentCycleQuantity=").append(currentCycleQuantity);
        sb.append(", changedCycleQuantity=").append(changedCycleQuantity);
        sb.append(", goodCount=").append(goodCount);
        sb.append('}');
        return sb.toString();
    }
}
