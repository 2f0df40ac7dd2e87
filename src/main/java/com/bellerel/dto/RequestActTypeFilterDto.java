/*
 * Adds activity-type name, number and plant criteria to the inherited filter fields; all three are
 * nullable and set through plain setters.
 */
package com.bellerel.dto;

public class RequestActTypeFilterDto extends FilterDto {
    private String actTypeName;
    private String actTypeNo;
    /**
     * Boxed, so it stays null when no plant is given.
     */
    private Integer plantId;

    public String getActTypeName() {
        return actTypeName;
    }

    public void setActTypeName(String actTypeName) {
        this.actTypeName = actTypeName;
    }

    public String getActTypeNo() {
        return actTypeNo;
    }

    public void setActTypeNo(String actTypeNo) {
        this.actTypeNo = actTypeNo;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }
}
