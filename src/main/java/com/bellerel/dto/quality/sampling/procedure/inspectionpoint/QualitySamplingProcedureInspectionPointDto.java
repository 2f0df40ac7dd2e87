/*
 * Holds one sampling procedure inspection point record as a mutable bean: id, code, text, create
 * and update dates, a plant id and two control frequency values. Every field is private, starts
 * null and is reached only through its getter and setter, none of which validates input or touches
 * another field. All field types are Serializable, so the object serializes whole.
 */
package com.bellerel.dto.quality.sampling.procedure.inspectionpoint;

import java.io.Serializable;
import java.util.Date;

public class QualitySamplingProcedureInspectionPointDto implements Serializable {

    private Integer samplingProcedurePointId;
    private String samplingProcedurePointCode;
    private String samplingProcedurePointText;
    private Date createDate;
    private Date updateDate;
    private Integer plantId;
    /**
     * A Long, so null means no duration; the class fixes no unit for the number and no method
     * relates it to controlFrequencyQuantity.
     */
    private Long controlFrequencyDuration;
    /**
     * A Double holding binary floating point; the setters let either frequency field be set alone,
     * both together, or neither.
     */
    private Double controlFrequencyQuantity;

    public QualitySamplingProcedureInspectionPointDto() {
    }

    public Integer getSamplingProcedurePointId() {
        return samplingProcedurePointId;
    }

    public void setSamplingProcedurePointId(Integer samplingProcedurePointId) {
        this.samplingProcedurePointId = samplingProcedurePointId;
    }

    public String getSamplingProcedurePointCode() {
        return samplingProcedurePointCode;
    }

    public void setSamplingProcedurePointCode(String samplingProcedurePointCode) {
        this.samplingProcedurePointCode = samplingProcedurePointCode;
    }

    public String getSamplingProcedurePointText() {
        return samplingProcedurePointText;
    }

    public void setSamplingProcedurePointText(String samplingProcedurePointText) {
        this.samplingProcedurePointText = samplingProcedurePointText;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Integer getPlantId() {
        return plantId;
    }

    public void setPlantId(Integer plantId) {
        this.plantId = plantId;
    }

    public Long getControlFrequencyDuration() {
        return controlFrequencyDuration;
    }

    public void setControlFrequencyDuration(Long controlFrequencyDuration) {
        this.controlFrequencyDuration = controlFrequencyDuration;
    }

    public Double getControlFrequencyQuantity() {
        return controlFrequencyQuantity;
    }

    public void setControlFrequencyQuantity(Double controlFrequencyQuantity) {
        this.controlFrequencyQuantity = controlFrequencyQuantity;
    }
}
