/*
 * Groups the readings of one workstation taken at one moment, together with the workstation, work
 * center and plant ids. The readings travel as a list of EquipmentDataMessageDto. All fields are
 * boxed or reference types, so any id or list that was not set stays null.
 */
package com.bellerel.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Equipment readings of one workstation taken at one moment, as sent to the data stream.
 */
public class EquipmentDataStream implements Serializable {

    private Integer workStationId;
    private String workStationName;
    private Integer workCenterId;
    private Integer plantId;
    /**
     * This is the time of the whole batch, and each reading in the list also carries its own
     * recordDate.
     */
    private Date recordDate;
    /**
     * The setter stores the given list itself and the getter returns it, so a caller's later
     * changes to that list show up here.
     */
    private List<EquipmentDataMessageDto> equipmentDataList;

    public Integer getWorkStationId() {
        return workStationId;
    }

    public void setWorkStationId(Integer workStationId) {
        this.workStationId = workStationId;
    }

    public String getWorkStationName() {
        return workStationName;
    }

    public void setWorkStationName(String workStationName) {
        this.workStationName = workStationName;
    }

    public Integer getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(Integer workCenterId) {
        this.workCenterId = workCenterId;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        this.recordDate = recordDate;
    }

    public List<EquipmentDataMessageDto> getEquipmentDataList() {
        return equipmentDataList;
    }

    public void setEquipmentDataList(List<EquipmentDataMessageDto> equipmentDataList) {
        this.equipmentDataList = equipmentDataList;
    }
}
