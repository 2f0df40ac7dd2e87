/*
 * Collects the criteria for fetching inspection lot report data. It adds a lot id and code, a
 * reference key, an inspection date window, a plant id and a plan description to what FilterDto
 * already holds. Each accessor stores or returns its field unchanged and applies no defaults, so
 * any criterion never set reads back as null.
 */
package com.bellerel.dto.quality.inspection.lot.report;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestLotDataDTO extends FilterDto{
    private Integer inspectionLotId;
    private String referenceKeyParameter;
    private String inspectionLotCode;
    private Date inspectionStartDate;
    /**
     * Start and end are stored independently; this class does not check that the start comes
     * before the end.
     */
    private Date inspectionEndDate;
    private Integer plantId;
    /**
     * Starts with a capital letter, but its getter and setter use the name
     * inspectionPlanDescription, which is what accessor-based bean tools see.
     */
    private String InspectionPlanDescription;

    public Date getInspectionStartDate() {
        return inspectionStartDate;
    }

    public void setInspectionStartDate(Date inspectionStartDate) {
        this.inspectionStartDate = inspectionStartDate;
    }

    public Date getInspectionEndDate() {
        return inspectionEndDate;
    }

    public void setInspectionEndDate(Date inspectionEndDate) {
        this.inspectionEndDate = inspectionEndDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Integer getInspectionLotId() {
        return inspectionLotId;
    }

    public void setInspectionLotId(Integer inspectionLotId) {
        this.inspectionLotId = inspectionLotId;
    }

    public String getReferenceKeyParameter() {
        return referenceKeyParameter;
    }

    public void setReferenceKeyParameter(String referenceKeyParameter) {
        this.referenceKeyParameter = referenceKeyParameter;
    }

    public String getInspectionLotCode() {
        return inspectionLotCode;
    }

    public void setInspectionLotCode(String inspectionLotCode) {
        this.inspectionLotCode = inspectionLotCode;
    }

    public String getInspectionPlanDescription() {
        return InspectionPlanDescription;
    }

    public void setInspectionPlanDescription(String inspectionPlanDescription) {
        InspectionPlanDescription = inspectionPlanDescription;
    }
}
