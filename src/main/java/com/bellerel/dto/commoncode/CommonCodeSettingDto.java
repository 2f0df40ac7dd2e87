/*
 * Mutable settings record for code generation. It holds a startup code string, three numeric
 * counters, an external flag, a CommonCodeGenerationTypeEnum, and plant, stock and equipment ids.
 * The accessors read and write the fields directly. toString builds a one-line text form for
 * logging.
 */
package com.bellerel.dto.commoncode;

import com.bellerel.enums.CommonCodeGenerationTypeEnum;

public class CommonCodeSettingDto {
    private Integer commonCodeSettingId;
    private String startupCode;
    /**
     * currentNumber, fromNumber and toNumber each have their own setter, and this class applies no
     * relation between them, so any combination, including null, can be stored.
     */
    private Integer currentNumber;
    private Integer fromNumber;
    private Integer toNumber;
    /**
     * The accessors are named getExternal and setExternal, not isExternal, so JavaBeans
     * introspection exposes the property as "external" and a mapper that relies on it uses that
     * key.
     */
    private Boolean isExternal;
    private CommonCodeGenerationTypeEnum type;
    private Integer plantId;
    private Integer stockId;
    private Integer equipmentId;

    public Integer getCommonCodeSettingId() {
        return commonCodeSettingId;
    }

    public void setCommonCodeSettingId(Integer commonCodeSettingId) {
        this.commonCodeSettingId = commonCodeSettingId;
    }

    public String getStartupCode() {
        return startupCode;
    }

    public void setStartupCode(String startupCode) {
        this.startupCode = startupCode;
    }

    public Integer getCurrentNumber() {
        return currentNumber;
    }

    public void setCurrentNumber(Integer currentNumber) {
        this.currentNumber = currentNumber;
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

    public Boolean getExternal() {
        return isExternal;
    }

    public void setExternal(Boolean external) {
        isExternal = external;
    }

    public CommonCodeGenerationTypeEnum getType() {
        return type;
    }

    public void setType(CommonCodeGenerationTypeEnum type) {
        this.type = type;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    /**
     * Lists every field except stockId and equipmentId. A null string shows as the text null
     * inside the quotes, so startupCode "AB" prints startupCode='AB' and null prints
     * startupCode='null'.
     */
    @Override
    public String toString() {
        return "CommonCodeSettingDto{" +
                "commonCodeSettingId=" + commonCodeSettingId +
                ", startupCode='" + startupCode + '\'' +
                ", currentNumber=" + currentNumber +
                ", fromNumber=" + fromNumber +
                ", toNumber=" + toNumber +
                ", isExternal=" + isExternal +
                ", type=" + type +
                ", plantId=" + plantId +
                '}';
    }
}
