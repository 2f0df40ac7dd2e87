/*
 * Holds one row of the inspection lot result recording report: the recording id, the stock and
 * characteristic it concerns, the plan, a result with its valuation, quantities with units,
 * limits, a sample size and a control type. Fields are only assigned and returned through
 * accessors and nothing is derived, so any relation between them, such as a result lying within
 * the limits, is left to whoever fills the bean. toString lays most fields out on one line.
 */
package com.bellerel.dto.quality.kpi;

import com.bellerel.enums.InspectionResultControlTypeEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a wrapper or reference type, so an unfilled column stays null rather than zero or
 * false.
 */
public class ResponseInspectionLotResultRecordReportDto implements Serializable {
    /**
     * The lowercase l in inspectionlotResultRecordingId is repeated in the accessors, so the
     * JavaBeans property name keeps that exact spelling.
     */
    private Integer inspectionlotResultRecordingId;
    private Integer stockId;
    private String stockName;
    private String stockNo;
    private Integer inspectionCharacteristicId;
    private String inspectionCharacteristicName;
    private Date createDate;
    private Integer inspectionPlanId;
    private String inspectionPlanDescription;
    /**
     * result is free text while the limits are Doubles, so nothing here parses the result or
     * compares it with the limits.
     */
    private String result;
    /**
     * valuation is a Boolean object with three states, TRUE, FALSE and null for unset; unboxing a
     * null into a primitive boolean throws NullPointerException.
     */
    private Boolean valuation;
    /**
     * inspect and inspected are nullable Doubles, each paired with its own unit string; no unit
     * conversion happens here, so values in different units are not comparable without outside
     * help.
     */
    private Double inspect;
    private Double inspected;
    private String inspectUnit;
    private String inspectedUnit;
    private String resultUnit;
    /**
     * Nothing keeps lowerLimit at or below upperLimit, either can be null, and both share the
     * single limitUnit string.
     */
    private Double upperLimit;
    private Double lowerLimit;
    private String limitUnit;
    /**
     * sampleSize is a Double with its own unit string, so a fractional size is stored exactly as
     * given.
     */
    private Double sampleSize;
    private String sampleSizeUnit;
    /**
     * controlType holds one enum constant or null, and no default is assigned.
     */
    private InspectionResultControlTypeEnum controlType;

    public String getStockNo() {
        return stockNo;
    }

    public void setStockNo(String stockNo) {
        this.stockNo = stockNo;
    }

    public Integer getInspectionlotResultRecordingId() {
        return inspectionlotResultRecordingId;
    }

    public void setInspectionlotResultRecordingId(Integer inspectionlotResultRecordingId) {
        this.inspectionlotResultRecordingId = inspectionlotResultRecordingId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public Integer getInspectionCharacteristicId() {
        return inspectionCharacteristicId;
    }

    public void setInspectionCharacteristicId(Integer inspectionCharacteristicId) {
        this.inspectionCharacteristicId = inspectionCharacteristicId;
    }

    public String getInspectionCharacteristicName() {
        return inspectionCharacteristicName;
    }

    public void setInspectionCharacteristicName(String inspectionCharacteristicName) {
        this.inspectionCharacteristicName = inspectionCharacteristicName;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Integer getInspectionPlanId() {
        return inspectionPlanId;
    }

    public void setInspectionPlanId(Integer inspectionPlanId) {
        this.inspectionPlanId = inspectionPlanId;
    }

    public String getInspectionPlanDescription() {
        return inspectionPlanDescription;
    }

    public void setInspectionPlanDescription(String inspectionPlanDescription) {
        this.inspectionPlanDescription = inspectionPlanDescription;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Boolean getValuation() {
        return valuation;
    }

    public void setValuation(Boolean valuation) {
        this.valuation = valuation;
    }

    public Double getInspect() {
        return inspect;
    }

    public void setInspect(Double inspect) {
        this.inspect = inspect;
    }

    public Double getInspected() {
        return inspected;
    }

    public void setInspected(Double inspected) {
        this.inspected = inspected;
    }

    public String getInspectUnit() {
        return inspectUnit;
    }

    public void setInspectUnit(String inspectUnit) {
        this.inspectUnit = inspectUnit;
    }

    public String getInspectedUnit() {
        return inspectedUnit;
    }

    public void setInspectedUnit(String inspectedUnit) {
        this.inspectedUnit = inspectedUnit;
    }

    public String getResultUnit() {
        return resultUnit;
    }

    public void setResultUnit(String resultUnit) {
        this.resultUnit = resultUnit;
    }

    public Double getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Double getLowerLimit() {
        return lowerLimit;
    }

    public void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public String getLimitUnit() {
        return limitUnit;
    }

    public void setLimitUnit(String limitUnit) {
        this.limitUnit = limitUnit;
    }

    public Double getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Double sampleSize) {
        this.sampleSize = sampleSize;
    }

    public String getSampleSizeUnit() {
        return sampleSizeUnit;
    }

    public void setSampleSizeUnit(String sampleSizeUnit) {
        this.sampleSizeUnit = sampleSizeUnit;
    }

    public InspectionResultControlTypeEnum getControlType() {
        return controlType;
    }

    public void setControlType(InspectionResultControlTypeEnum controlType) {
        this.controlType = controlType;
    }

    /**
     * String fields are wrapped in single quotes and the others are printed bare, so stockName
     * "Bolt" and upperLimit 5.0 appear as stockName='Bolt' and upperLimit=5.0, while a null string
     * shows as stockName='null'.
     */
    @Override
    public String toString() {
        // controlType is the one field not printed, so two rows that differ only in control type
        // produce identical text.
        return "ResponseInspectionLotResultRecordReportDto{" +
                "inspectionlotResultRecordingId=" + inspectionlotResultRecordingId +
                ", stockId=" + stockId +
                ", stockName='" + stockName + '\'' +
                ", stockNo='" + stockNo + '\'' +
                ", inspectionCharacteristicId=" + inspectionCharacteristicId +
                ", inspectionCharacteristicName='" + inspectionCharacteristicName + '\'' +
                ", createDate=" + createDate +
                ", inspectionPlanId=" + inspectionPlanId +
                ", inspectionPlanDescription='" + inspectionPlanDescription +
                '\'' +
                ", result='" + result + '\'' +
                ", valuation=" + valuation +
                ", inspect=" + inspect +
                ", inspected=" + inspected +
                ", inspectUnit='" + inspectUnit + '\'' +
                ", inspectedUnit='" + inspectedUnit + '\'' +
                ", resultUnit='" + resultUnit + '\'' +
                ", upperLimit=" + upperLimit +
                ", lowerLimit=" + lowerLimit +
                ", limitUnit='" + limitUnit + '\'' +
                ", sampleSize=" + sampleSize +
                ", sampleSizeUnit='" + sampleSizeUnit + '\'' +
                '}';
    }
}
