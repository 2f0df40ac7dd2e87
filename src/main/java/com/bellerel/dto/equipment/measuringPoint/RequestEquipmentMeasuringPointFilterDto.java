/*
 * Carries the criteria for filtering equipment measuring points, on top of whatever FilterDto
 * contributes, as a plain serializable bean with one getter and one setter per field. Callers set
 * the fields they want and read them back, and no method checks, combines or converts any value.
 * The object fields start null until set, while the three primitive booleans start false and can
 * never be null. toString renders the field values and then appends the superclass text.
 */
package com.bellerel.dto.equipment.measuringPoint;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;
import java.util.Date;

public class RequestEquipmentMeasuringPointFilterDto extends FilterDto implements Serializable{
    private Integer         equipmentMeasuringPointId;
    /**
     * A primitive boolean, so an unset instance reads false rather than null, and the same holds
     * for countBackwards and active; unlike the wrapper fields, these cannot show that a criterion
     * was left out.
     */
    private boolean         measuringPointIsCounter;
    private String          measurementPosition;
    private Integer         characteristicId;
    private String          characteristic;
    private String          characteristicUnit;
    /**
     * A nullable Double that the accessors pass through unchanged; it stays null until a caller
     * sets it.
     */
    private Double          decimalPlaces;
    private Integer         codeGroupId;
    private Double          counterOverflowReading;
    /**
     * targetValue and targetValueText are separate fields with their own accessors, and setting
     * one leaves the other as it was.
     */
    private Double          targetValue;
    private String          targetValueText;
    private boolean         countBackwards;
    private Integer         annualEstimate;
    private String          equipmentMeasuringPointNo;
    
    /**
     * equipmentId and equipmentName are independent fields, and nothing here keeps them consistent
     * with each other.
     */
    private Integer         equipmentId;
    private String          equipmentName;
    private Integer      equipmentCodeGroupHeaderId;
    private String      equipmentCodeGroupGroupCode;
    private boolean                  active;
    /**
     * The Date getters return the stored object itself, so a caller that mutates the returned Date
     * also changes this DTO.
     */
    private Date                     createDate;
    private Date                     updateDate;
    /**
     * Integer wrappers, so 0 is a real value, distinct from the null of a field that was never
     * set.
     */
    private Integer                  plantId;
    private Integer                  panelId;

    public Double getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(Double targetValue) {
        this.targetValue = targetValue;
    }

    public String getTargetValueText() {
        return targetValueText;
    }

    public void setTargetValueText(String targetValueText) {
        this.targetValueText = targetValueText;
    }

    /**
     * Exposed as isCountBackwards under the JavaBeans is-prefix for primitive booleans; its setter
     * sits further down, after setCounterOverflowReading.
     */
    public boolean isCountBackwards() {
        return countBackwards;
    }

    public Integer getEquipmentMeasuringPointId() {
        return equipmentMeasuringPointId;
    }

    public void setEquipmentMeasuringPointId(Integer equipmentMeasuringPointId) {
        this.equipmentMeasuringPointId = equipmentMeasuringPointId;
    }

    /**
     * The is-prefix added to the field name gives the doubled name isMeasuringPointIsCounter, from
     * which bean tools derive the property name measuringPointIsCounter.
     */
    public boolean isMeasuringPointIsCounter() {
        return measuringPointIsCounter;
    }

    public void setMeasuringPointIsCounter(boolean measuringPointIsCounter) {
        this.measuringPointIsCounter = measuringPointIsCounter;
    }

    public String getMeasurementPosition() {
        return measurementPosition;
    }

    public void setMeasurementPosition(String measurementPosition) {
        this.measurementPosition = measurementPosition;
    }

    public String getCharacteristicUnit() {
        return characteristicUnit;
    }

    public void setCharacteristicUnit(String characteristicUnit) {
        this.characteristicUnit = characteristicUnit;
    }

    public Double getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Double decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public Integer getCodeGroupId() {
        return codeGroupId;
    }

    public void setCodeGroupId(Integer codeGroupId) {
        this.codeGroupId = codeGroupId;
    }

    /**
     * Stored exactly as given, with no check against measuringPointIsCounter or countBackwards.
     */
    public Double getCounterOverflowReading() {
        return counterOverflowReading;
    }

    public void setCounterOverflowReading(Double counterOverflowReading) {
        this.counterOverflowReading = counterOverflowReading;
    }

    public void setCountBackwards(boolean countBackwards) {
        this.countBackwards = countBackwards;
    }

    public Integer getAnnualEstimate() {
        return annualEstimate;
    }

    public void setAnnualEstimate(Integer annualEstimate) {
        this.annualEstimate = annualEstimate;
    }

    public String getEquipmentMeasuringPointNo() {
        return equipmentMeasuringPointNo;
    }

    public void setEquipmentMeasuringPointNo(String equipmentMeasuringPointNo) {
        this.equipmentMeasuringPointNo = equipmentMeasuringPointNo;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getEquipmentCodeGroupHeaderId() {
        return equipmentCodeGroupHeaderId;
    }

    public void setEquipmentCodeGroupHeaderId(Integer equipmentCodeGroupHeaderId) {
        this.equipmentCodeGroupHeaderId = equipmentCodeGroupHeaderId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getEquipmentCodeGroupGroupCode() {
        return equipmentCodeGroupGroupCode;
    }

    public void setEquipmentCodeGroupGroupCode(String equipmentCodeGroupGroupCode) {
        this.equipmentCodeGroupGroupCode = equipmentCodeGroupGroupCode;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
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

    public Integer getCharacteristicId() {
        return characteristicId;
    }

    public void setCharacteristicId(Integer characteristicId) {
        this.characteristicId = characteristicId;
    }

    public String getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(String characteristic) {
        this.characteristic = characteristic;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getPanelId() {
        return panelId;
    }

    public void setPanelId(Integer panelId) {
        this.panelId = panelId;
    }

    @Override
    public String toString() {
        // Concatenates field values in declaration order and wraps most text fields in single
        // quotes. A null characteristic therefore prints as characteristic='null', and a null
        // number prints as, for example, plantId=null. Dates print through Date.toString. The
        // superclass text follows the closing brace and a space, so FilterDto's rendering ends the
        // string.
        return "RequestEquipmentMeasuringPointFilterDto{" +
                "equipmentMeasuringPointId=" + equipmentMeasuringPointId +
                ", measuringPointIsCounter=" + measuringPointIsCounter +
                ", measurementPosition='" + measurementPosition + '\'' +
                ", characteristicId=" + characteristicId +
                ", characteristic='" + characteristic + '\'' +
                ", characteristicUnit='" + characteristicUnit + '\'' +
                ", decimalPlaces=" + decimalPlaces +
                ", codeGroupId=" + codeGroupId +
                ", counterOverflowReading=" + counterOverflowReading +
                ", targetValue=" + targetValue +
                ", targetValueText='" + targetValueText + '\'' +
                ", countBackwards=" + countBackwards +
                ", annualEstimate=" + annualEstimate +
                ", equipmentMeasuringPointNo='" + equipmentMeasuringPointNo + '\'' +
                ", equipmentId=" + equipmentId +
                ", equipmentName=" + equipmentName +
                ", equipmentCodeGroupHeaderId=" + equipmentCodeGroupHeaderId +
                ", equipmentCodeGroupGroupCode='" + equipmentCodeGroupGroupCode + '\'' +
                ", active=" + active +
                ", createDate=" + createDate +
                ", updateDate=" + updateDate +
                ", plantId=" + plantId +
                "} " + super.toString();
    }
}
