/*
 * Mutable holder for a single plant id; a new instance holds null until the setter is called.
 */
package com.bellerel.dto.project;

public class RequestCreateAutoProjectDto {
    private Integer plantId;

    public Integer getPlantId() {
        return this.plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
