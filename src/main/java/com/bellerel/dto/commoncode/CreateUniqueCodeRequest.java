/*
 * Request carrier for producing a unique code. It holds a plant id, two
 * CommonCodeGenerationTypeEnum values (type and tempType), a group code, stock and equipment ids,
 * and numeric range and counter values. Only plantId is a primitive int; every other field is a
 * nullable object. toString prints all nine fields.
 */
package com.bellerel.dto.commoncode;

import com.bellerel.enums.CommonCodeGenerationTypeEnum;

public class CreateUniqueCodeRequest {
    /**
     * Primitive int, so it reads 0 when never set rather than null, and setPlantId throws
     * NullPointerException if passed a null Integer that must be unboxed.
     */
    private int plantId;
    private CommonCodeGenerationTypeEnum type;
    private String groupCode;
    /**
     * Same enum type as type but a separate field. Nothing here copies one into the other or
     * requires them to match.
     */
    private CommonCodeGenerationTypeEnum tempType;
    private Integer stockId;
    /**
     * fromNumber, toNumber and currentNumber are independent nullable Integers with no range check
     * between them.
     */
    private Integer fromNumber;
    private Integer toNumber;
    private Integer equipmentId;
    private Integer currentNumber;
    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public CommonCodeGenerationTypeEnum getType() {
        return type;
    }

    public void setType(CommonCodeGenerationTypeEnum type) {
        this.type = type;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public CommonCodeGenerationTypeEnum getTempType() {
        return tempType;
    }

    public void setTempType(CommonCodeGenerationTypeEnum tempType) {
        this.tempType = tempType;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getFromNumber() {
        return fromNumber;
    }

    public void setFromNumber(Integer fromNumber) {
        this.fromNumber = fromNumber;
    }

    public Integer getToNumber() {
        return toNumber;
    }

    public void setToNumber(Integer toNumber) {
        this.toNumber = toNumber;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(Integer currentNumber) {
        this.currentNumber = currentNumber;
    }

    /**
     * Includes all nine fields. An unset plantId prints as plantId=0, whereas unset object fields
     * print as null, and groupCode null prints groupCode='null'.
     */
    @Override
    public String toString() {
        return "CreateUniqueCodeRequest{" +
                "plantId=" + plantId +
                ", type=" + type +
                ", groupCode='" + groupCode + '\'' +
                ", tempType=" + tempType +
                ", stockId=" + stockId +
                ", fromNumber=" + fromNumber +
                ", toNumber=" + toNumber +
                ", equipmentId=" + equipmentId +
                ", currentNumber=" + currentNumber +
                '}';
    }
}
