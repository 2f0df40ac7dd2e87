/*
 * Carries one inspection lot's report data back to the caller: lot identity, batch, material,
 * plan, inspection type, lot size with its unit, planned and actual dates, and the
 * per-characteristic results. The results form three levels: this lot holds LotResultTypeReportDto
 * groups, and each group holds LotResultReportDto values. All accessors store and return their
 * fields as given, with no defaults or checks, so any field left unset reads as null.
 */
package com.bellerel.dto.quality.inspection.lot.report;

import com.bellerel.enums.QualityInspectionTypeEnum;

import java.util.Date;
import java.util.List;

public class ResponseLotDataDTO {
    private Integer inspectionLotId;
    private String inspectionLotCode;
    private String batch;
    private Integer qualityInspectionPlanId;
    /**
     * Carries no unit of its own; quantityUnit holds the unit this size is expressed in.
     */
    private Double lotSize;
    /**
     * Each entry is a LotResultTypeReportDto, whose difference is rounded to scale 2 when it is
     * set, so the differences read through this list are already rounded.
     */
    private List<LotResultTypeReportDto> lotResultTypeReportDtoList;
    private String referenceKeyParameter;
    /**
     * Planned and actual start and finish are four separate fields. None is derived from another
     * here, so one may be set while the others stay null.
     */
    private Date plannedStartDate;
    private Date plannedFinishedDate;
    private Date actualStartDate;
    private Date actualFinishtDate;
    private String materialNo;
    private String materialName;
    private String quantityUnit;
    /**
     * The plan appears both as qualityInspectionPlanId and as this code plus
     * inspectionPlanDescription; this class does not keep them consistent with one another.
     */
    private String inspectionPlanCode;
    private QualityInspectionTypeEnum inspectionType;
    private String inspectionPlanDescription;

    public Double getLotSize() {
        return lotSize;
    }

    public void setLotSize(Double lotSize) {
        this.lotSize = lotSize;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list change
     * this object's list.
     */
    public List<LotResultTypeReportDto> getLotResultTypeReportDtoList() {
        return lotResultTypeReportDtoList;
    }

    /**
     * Keeps the caller's list reference; a null argument stays null rather than becoming an empty
     * list.
     */
    public void setLotResultTypeReportDtoList(List<LotResultTypeReportDto> lotResultTypeReportDtoList) {
        this.lotResultTypeReportDtoList = lotResultTypeReportDtoList;
    }

    public Integer getInspectionLotId() {
        return inspectionLotId;
    }

    public void setInspectionLotId(Integer inspectionLotId) {
        this.inspectionLotId = inspectionLotId;
    }

    public String getInspectionLotCode() {
        return inspectionLotCode;
    }

    public void setInspectionLotCode(String inspectionLotCode) {
        this.inspectionLotCode = inspectionLotCode;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Integer getQualityInspectionPlanId() {
        return qualityInspectionPlanId;
    }

    public void setQualityInspectionPlanId(Integer qualityInspectionPlanId) {
        this.qualityInspectionPlanId = qualityInspectionPlanId;
    }

    public String getReferenceKeyParameter() {
        return referenceKeyParameter;
    }

    public void setReferenceKeyParameter(String referenceKeyParameter) {
        this.referenceKeyParameter = referenceKeyParameter;
    }

    public Date getPlannedStartDate() {
        return plannedStartDate;
    }

    public void setPlannedStartDate(Date plannedStartDate) {
        this.plannedStartDate = plannedStartDate;
    }

    public Date getPlannedFinishedDate() {
        return plannedFinishedDate;
    }

    public void setPlannedFinishedDate(Date plannedFinishedDate) {
        this.plannedFinishedDate = plannedFinishedDate;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(Date actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public Date getActualFinishtDate() {
        return actualFinishtDate;
    }

    public void setActualFinishtDate(Date actualFinishtDate) {
        this.actualFinishtDate = actualFinishtDate;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getInspectionPlanCode() {
        return inspectionPlanCode;
    }

    public void setInspectionPlanCode(String inspectionPlanCode) {
        this.inspectionPlanCode = inspectionPlanCode;
    }

    public QualityInspectionTypeEnum getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(QualityInspectionTypeEnum inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getInspectionPlanDescription() {
        return inspectionPlanDescription;
    }

    public void setInspectionPlanDescription(String inspectionPlanDescription) {
        this.inspectionPlanDescription = inspectionPlanDescription;
    }
}
