/*
 * Carries one quality cause type: its id, code, name, description, create and update dates, and
 * plant id. The accessors only read and write the fields, with no defaults or checks, so anything
 * not set stays null. Every field is an Integer, String or Date, so Java serialization can write
 * instances, as the Serializable declaration allows.
 */
package com.bellerel.dto.quality.cause.type;

import java.io.Serializable;
import java.util.Date;

public class QualityCauseTypeDto implements Serializable {

    private Integer qualityCauseTypeId;

    private String qualityCauseTypeCode;

    private String qualityCauseTypeName;

    /**
     * Holds a free description, where the activity type DTO has a short text instead. The setter
     * stores any string as given, null or empty included.
     */
    private String qualityCauseTypeDescription;

    private Date createDate;

    private Date updateDate;

    private Integer plantId;

    public Integer getQualityCauseTypeId() {
        return qualityCauseTypeId;
    }

    public void setQualityCauseTypeId(Integer qualityCauseTypeId) {
        this.qualityCauseTypeId = qualityCauseTypeId;
    }

    public String getQualityCauseTypeCode() {
        return qualityCauseTypeCode;
    }

    public void setQualityCauseTypeCode(String qualityCauseTypeCode) {
        this.qualityCauseTypeCode = qualityCauseTypeCode;
    }

    public String getQualityCauseTypeName() {
        return qualityCauseTypeName;
    }

    public void setQualityCauseTypeName(String qualityCauseTypeName) {
        this.qualityCauseTypeName = qualityCauseTypeName;
    }

    public String getQualityCauseTypeDescription() {
        return qualityCauseTypeDescription;
    }

    public void setQualityCauseTypeDescription(String qualityCauseTypeDescription) {
        this.qualityCauseTypeDescription = qualityCauseTypeDescription;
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
