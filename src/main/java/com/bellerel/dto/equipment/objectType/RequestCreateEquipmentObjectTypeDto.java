/*
 * Holds the values for creating an equipment object type: an id, the type text, a description and
 * a plant id, each with its own getter and setter. It is a plain serializable bean with no checks,
 * so every field starts null and accepts null.
 */
package com.bellerel.dto.equipment.objectType;

import java.io.Serializable;

public class RequestCreateEquipmentObjectTypeDto implements Serializable{

    /**
     * An Integer wrapper, so a create request can leave it null; nothing in this class assigns it.
     */
    private Integer                 equipmentObjectTypeId;
    private String                  equipmentObjectType;
    private String                  equipmentObjectTypeDescription;
    private Integer                 plantId;

    public Integer getEquipmentObjectTypeId() {
        return equipmentObjectTypeId;
    }

    public void setEquipmentObjectTypeId(Integer equipmentObjectTypeId) {
        this.equipmentObjectTypeId = equipmentObjectTypeId;
    }

    public String getEquipmentObjectType() {
        return equipmentObjectType;
    }

    public void setEquipmentObjectType(String equipmentObjectType) {
        this.equipmentObjectType = equipmentObjectType;
    }

    public String getEquipmentObjectTypeDescription() {
        return equipmentObjectTypeDescription;
    }

    public void setEquipmentObjectTypeDescription(String equipmentObjectTypeDescription) {
        this.equipmentObjectTypeDescription = equipmentObjectTypeDescription;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
