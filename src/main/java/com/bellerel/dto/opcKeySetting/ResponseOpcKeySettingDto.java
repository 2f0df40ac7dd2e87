/*
 * Extends a key setting with the related workstation and plant objects, next to the inherited
 * plantId and workstationId. Nothing here keeps the nested objects and the ids in step.
 */
package com.bellerel.dto.opcKeySetting;

import com.bellerel.dto.plant.PlantDto;
import com.bellerel.dto.workstation.WorkStationDto;

public class ResponseOpcKeySettingDto extends OpcKeySettingDto{
    private WorkStationDto workStation;
    private PlantDto plant;

    public WorkStationDto getWorkStation() {
        return workStation;
    }

    public void setWorkStation(WorkStationDto workStation) {
        this.workStation = workStation;
    }

    public PlantDto getPlant() {
        return plant;
    }

    public void setPlant(PlantDto plant) {
        this.plant = plant;
    }
}
