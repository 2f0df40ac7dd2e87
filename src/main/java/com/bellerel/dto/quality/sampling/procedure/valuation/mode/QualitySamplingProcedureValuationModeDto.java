/*
 * Holds one sampling procedure valuation mode record as a mutable bean: id, code, text, create and
 * update dates and a plant id, matching the usage indicator DTO field for field. Getters hand back
 * exactly what the setters stored, with no validation, derivation or link between fields, and
 * every field type is Serializable so the object serializes whole.
 */
package com.bellerel.dto.quality.sampling.procedure.valuation.mode;

import java.io.Serializable;
import java.util.Date;

public class QualitySamplingProcedureValuationModeDto implements Serializable {

    /**
     * Boxed Integer, null until a setter assigns it; nothing here keeps ids unique.
     */
    private Integer samplingProcedureValuationModeId;
    private String samplingProcedureValuationModeCode;
    private String samplingProcedureValuationModeText;
    /**
     * createDate and updateDate are set independently, so nothing keeps updateDate at or after
     * createDate, and their getters return the stored Date objects themselves.
     */
    private Date createDate;
    private Date updateDate;
    private Integer plantId;

    public QualitySamplingProcedureValuationModeDto() {
    }

    public Integer getSamplingProcedureValuationModeId() {
        return samplingProcedureValuationModeId;
    }

    public void setSamplingProcedureValuationModeId(Integer samplingProcedureValuationModeId) {
        this.samplingProcedureValuationModeId = samplingProcedureValuationModeId;
    }

    public String getSamplingProcedureValuationModeCode() {
        return samplingProcedureValuationModeCode;
    }

    public void setSamplingProcedureValuationModeCode(String samplingProcedureValuationModeCode) {
        this.samplingProcedureValuationModeCode = samplingProcedureValuationModeCode;
    }

    public String getSamplingProcedureValuationModeText() {
        return samplingProcedureValuationModeText;
    }

    public void setSamplingProcedureValuationModeText(String samplingProcedureValuationModeText) {
        this.samplingProcedureValuationModeText = samplingProcedureValuationModeText;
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
}
