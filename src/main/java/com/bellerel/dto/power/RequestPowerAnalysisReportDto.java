/*
 * Collects the inputs for a power analysis report: a plant, a start and end date, and four
 * optional lists of ids for workcenters, workstations, equipment categories and equipment. The
 * class stores and returns each value as given and does no checking, filtering or copying.
 */
package com.bellerel.dto.power;

import java.util.Date;
import java.util.List;

public class RequestPowerAnalysisReportDto {

    /**
     * Integer, so an unset plant reads as null.
     */
    private Integer plantId;

    /**
     * No ordering between startDate and endDate is enforced here.
     */
    private Date startDate;

    private Date endDate;

    /**
     * The id lists are kept by reference: a caller that changes its list after calling the setter
     * changes what this object returns. An unset list is null, which is a different value from an
     * empty list.
     */
    private List<Integer> workcenterIdList;

    private List<Integer> workstationIdList;

    private List<Integer> equipmentCategoryIdList;

    private List<Integer> equipmentIdList;

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public List<Integer> getWorkcenterIdList() {
        return workcenterIdList;
    }

    public void setWorkcenterIdList(List<Integer> workcenterIdList) {
        this.workcenterIdList = workcenterIdList;
    }

    public List<Integer> getWorkstationIdList() {
        return workstationIdList;
    }

    public void setWorkstationIdList(List<Integer> workstationIdList) {
        this.workstationIdList = workstationIdList;
    }

    public List<Integer> getEquipmentCategoryIdList() {
        return equipmentCategoryIdList;
    }

    public void setEquipmentCategoryIdList(List<Integer> equipmentCategoryIdList) {
        this.equipmentCategoryIdList = equipmentCategoryIdList;
    }

    public List<Integer> getEquipmentIdList() {
        return equipmentIdList;
    }

    public void setEquipmentIdList(List<Integer> equipmentIdList) {
        this.equipmentIdList = equipmentIdList;
    }

    /**
     * Includes every field; each list is printed through its own toString, and a null list prints
     * as null.
     */
    @Override
    public String toString() {
        return "RequestPowerAnalysisReportDto{" +
                "plantId=" + plantId +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", workcenterIdList=" + workcenterIdList +
                ", workstationIdList=" + workstationIdList +
                ", equipmentCategoryIdList=" + equipmentCategoryIdList +
                ", equipmentIdList=" + equipmentIdList +
                '}';
    }
}
