/*
 * Holds one sampling procedure usage indicator record as a mutable bean with an id, a code, a
 * text, create and update dates and a plant id. Each getter returns its field as stored and each
 * setter overwrites it with no checking, so null, empty text or a repeated code all pass through
 * unchanged. Every field is null after the no-arg constructor.
 */
package com.bellerel.dto.quality.sampling.procedure.usage.indicator;

import java.io.Serializable;
import java.util.Date;

public class QualitySamplingProcedureUsageIndicatorDto implements Serializable {

    private Integer samplingProcedureUsageIndicatorId;
    private String samplingProcedureUsageIndicatorCode;
    private String samplingProcedureUsageIndicatorText;
    /**
     * The stored Date is returned as the same object, not a copy, so a caller that mutates it also
     * changes this record.
     */
    private Date createDate;
    private Date updateDate;
    private Integer plantId;

    public QualitySamplingProcedureUsageIndicatorDto() {
    }

    public Integer getSamplingProcedureUsageIndicatorId() {
        return samplingProcedureUsageIndicatorId;
    }

    public void setSamplingProcedureUsageIndicatorId(Integer samplingProcedureUsageIndicatorId) {
        this.samplingProcedureUsageIndicatorId = samplingProcedureUsageIndicatorId;
    }

    public String getSamplingProcedureUsageIndicatorCode() {
        return samplingProcedureUsageIndicatorCode;
    }

    public void setSamplingProcedureUsageIndicatorCode(String samplingProcedureUsageIndicatorCode) {
        this.samplingProcedureUsageIndicatorCode = samplingProcedureUsageIndicatorCode;
    }

    public String getSamplingProcedureUsageIndicatorText() {
        return samplingProcedureUsageIndicatorText;
    }

    public void setSamplingProcedureUsageIndicatorText(String samplingProcedureUsageIndicatorText) {
        this.samplingProcedureUsageIndicatorText = samplingProcedureUsageIndicatorText;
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
