/*
 * Carries the values for creating a unit-of-measure record: alternative and base unit strings, a
 * numerator and denominator pair, a unit type enum, timestamps, and three nullable ids for
 * equipment, work station and stock. It is a Serializable bean with only unvalidated getters and
 * setters, so nothing here checks which owner ids are set or that the denominator is nonzero.
 */
package com.bellerel.dto.measuringUnit;

import com.bellerel.enums.MeasureUnitTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class RequestCreateMeasuringUnitDto implements Serializable {

    /**
     * Boxed, so it stays null until assigned.
     */
    private Integer stockUnitMeasureId;
    private String alternativeUnit;
    /**
     * The numerator and denominator are primitive doubles that default to 0.0. Dividing by a zero
     * denominator in double arithmetic yields Infinity or NaN rather than throwing an exception.
     */
    private double denominator;
    private double numerator;
    private String baseUnit;
    private Date createDate;
    private Date updateDate;
    private MeasureUnitTypeEnum unitType;
    /**
     * The three owner ids are boxed and independent: any mix of them may be null, and setting one
     * never clears another.
     */
    private Integer equipmentId;
    private Integer workStationId;
    private Integer stockId;

    public RequestCreateMeasuringUnitDto() {
    }

    public Integer getStockUnitMeasureId() {
        return stockUnitMeasureId;
    }

    public void setStockUnitMeasureId(Integer stockUnitMeasureId) {
        this.stockUnitMeasureId = stockUnitMeasureId;
    }

    public String getAlternativeUnit() {
        return alternativeUnit;
    }

    public void setAlternativeUnit(String alternativeUnit) {
        this.alternativeUnit = alternativeUnit;
    }

    public double getDenominator() {
        return denominator;
    }

    public void setDenominator(double denominator) {
        this.denominator = denominator;
    }

    public double getNumerator() {
        return numerator;
    }

    public void setNumerator(double numerator) {
        this.numerator = numerator;
    }

    public String getBaseUnit() {
        return baseUnit;
    }

    public void setBaseUnit(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public Date getCreateDate() {
        return createDate;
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

    public MeasureUnitTypeEnum getUnitType() {
        return unitType;
    }

    public void setUnitType(MeasureUnitTypeEnum unitType) {
        this.unitType = unitType;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }
}
