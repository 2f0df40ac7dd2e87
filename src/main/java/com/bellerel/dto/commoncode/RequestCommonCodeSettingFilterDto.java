/*
 * Filter criteria for searching code generation settings. It extends FilterDto and adds nullable
 * id, startup code, external flag, generation type, plant, stock and equipment fields with direct
 * accessors. Unlike CommonCodeSettingDto, it carries no numeric counter fields.
 */
package com.bellerel.dto.commoncode;

import com.bellerel.dto.FilterDto;
import com.bellerel.enums.CommonCodeGenerationTypeEnum;

import java.io.Serializable;

/**
 * Implements Serializable, so every field added here must itself be serializable. The current
 * Integer, String, Boolean and enum fields all are.
 */
public class RequestCommonCodeSettingFilterDto extends FilterDto implements Serializable {
    private Integer commonCodeSettingId;
    private String startupCode;
    /**
     * The accessors are named getExternal and setExternal, so bean introspection names the
     * property "external", matching CommonCodeSettingDto.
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

    public Integer getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Integer equipmentId) {
        this.equipmentId = equipmentId;
    }

    public Integer getStockId() {
        return stockId;
    }

    public void setStockId(Integer stockId) {
        this.stockId = stockId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public CommonCodeGenerationTypeEnum getType() {
        return type;
    }

    public void setType(CommonCodeGenerationTypeEnum type) {
        this.type = type;
    }

    /**
     * Returns the boxed value. null, meaning never set, is distinct from false.
     */
    public Boolean getExternal() {
        return isExternal;
    }

    public void setExternal(Boolean external) {
        isExternal = external;
    }

    public String getStartupCode() {
        return startupCode;
    }

    public void setStartupCode(String startupCode) {
        this.startupCode = startupCode;
    }
}
