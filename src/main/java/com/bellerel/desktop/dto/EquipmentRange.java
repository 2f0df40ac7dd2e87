/*
 * Mutable bean for one piece of equipment and its numeric range: identity fields plus minimum and
 * maximum values and thresholds. Only the id and name getters carry DisplayAs, which gives them
 * column names and indexes 0 and 1. The other properties have no such annotation.
 */
package com.bellerel.desktop.dto;

import com.bellerel.desktop.pagination.DisplayAs;

public class EquipmentRange {

    /**
     * equipmentId and equipmentTypeId are primitives, so an unset value reads as 0 rather than
     * null.
     */
    private int equipmentId;
    private int equipmentTypeId;
    private String equipmentNo;
    private String equipmentName;
    /**
     * The four bounds are primitives that start at 0.0. The setters store any double as given,
     * with no check that a minimum stays below its maximum.
     */
    private double minValue;
    private double maxValue;
    private double minThreshold;
    private double maxThreshold;

    @DisplayAs(value = "id", columnName = "EQUIPMENT_ID", index = 0)
    public int getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(int equipmentId) {
        this.equipmentId = equipmentId;
    }

    public int getEquipmentTypeId() {
        return equipmentTypeId;
    }

    public void setEquipmentTypeId(int equipmentTypeId) {
        this.equipmentTypeId = equipmentTypeId;
    }

    public String getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(String equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    @DisplayAs(value = "equipment", columnName = "EQUIPMENT_NAME", index = 1)
    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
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
}
