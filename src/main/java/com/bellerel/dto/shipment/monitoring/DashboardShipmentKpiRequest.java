/*
 * plantId is a primitive int, so an unset value reads as 0 and cannot be told apart from a plant
 * id of 0.
 */
package com.bellerel.dto.shipment.monitoring;

import com.bellerel.dto.FilterDto;

public class DashboardShipmentKpiRequest extends FilterDto {

    private int plantId;

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }
}
