/*
 * Carries the values for creating an equipment ABC indicator for a plant: an id, a type string, a
 * description and plantId. Each field is set and read through plain accessors, with no validation.
 */
package com.bellerel.dto.equipment.abcIndicatory;

import java.io.Serializable;

/**
 * Java serialization works because every field is an Integer or a String, both of which are
 * serializable. Adding a field of a non-serializable type would make serializing an instance throw
 * NotSerializableException.
 */
public class RequestCreateEquipmentAbcIndicatorDto implements Serializable {
    private Integer equipmentAbcIndicatorId;
    private String equipmentAbcIndicatorType;
    private String equipmentAbcIndicatorDescription;
    private Integer plantId;


    public Integer getEquipmentAbcIndicatorId() {
        return equipmentAbcIndicatorId;
    }

    public void setEquipmentAbcIndicatorId(Integer equipmentAbcIndicatorId) {
        this.equipmentAbcIndicatorId = equipmentAbcIndicatorId;
    }

    public String getEquipmentAbcIndicatorType() {
        return equipmentAbcIndicatorType;
    }

    public void setEquipmentAbcIndicatorType(String equipmentAbcIndicatorType) {
        this.equipmentAbcIndicatorType = equipmentAbcIndicatorType;
    }

    public String getEquipmentAbcIndicatorDescription() {
        return equipmentAbcIndicatorDescription;
    }

    public void setEquipmentAbcIndicatorDescription(String equipmentAbcIndicatorDescription) {
        this.equipmentAbcIndicatorDescription = equipmentAbcIndicatorDescription;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
