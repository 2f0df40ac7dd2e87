/*
 * Holds one equipment reading: the equipment's id, name and number, its value range and threshold
 * limits, the time and channel of the reading, and the current value. It has only getters and
 * setters. The limits and the current value are primitive doubles that read 0 when unset, so a
 * missing limit looks the same as a limit of zero.
 */
package com.bellerel.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * One equipment reading of an EquipmentDataStream, with the equipment's limits.
 */
public class EquipmentDataMessageDto implements Serializable {

    /**
     * Boxed Integer, so an unset id stays null, unlike the primitive fields below.
     */
    private Integer equipmentId;
    private String equipmentName;
    private String equipmentNo;
    /**
     * The setters accept any values; nothing here requires minValue to stay below maxValue.
     */
    private double minValue;
    private double maxValue;
    /**
     * The thresholds are stored apart from the value range, and nothing checks that they lie
     * inside it.
     */
    private double minThreshold;
    private double maxThreshold;
    /**
     * Each reading keeps its own time, separate from the recordDate of EquipmentDataStream, and
     * nothing here keeps the two equal.
     */
    private Date recordDate;
    /**
     * Primitive int, so an unset channel reads 0.
     */
    private int channelNo;
    private double currentValue;

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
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

    public double getMinThreshold() {
        return minThreshold;
    }

    public void setMinThreshold(double minThreshold) {
        this.minThreshold = minThreshold;
    }

    public double getMaxThreshold() {
        return maxThreshold;
    }

    public void setMaxThreshold(double maxThreshold) {
        this.maxThreshold = maxThreshold;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }
}
