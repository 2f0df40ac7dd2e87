/*
 * Carries one quality activity type: an id, a code, a name, a short text, create and update dates,
 * and the id of its plant. Each accessor only reads or writes its field, with no defaults or
 * checks, so unset values stay null. Declaring Serializable lets Java serialization write
 * instances, and this works because each field is an Integer, String or Date.
 */
package com.bellerel.dto.quality.activity.type;

import java.io.Serializable;
import java.util.Date;

public class QualityActivityTypeDto implements Serializable {

    private Integer qualityActivityTypeId;

    private String qualityActivityTypeCode;

    private String qualityActivityTypeName;

    private String qualityActivityTypeShortText;

    private Date createDate;

    private Date updateDate;

    /**
     * Links the type to a plant by id only. The id is stored as given and is not checked against
     * anything here.
     */
    private Integer plantId;

    public Integer getQualityActivityTypeId() {
        return qualityActivityTypeId;
    }

    public void setQualityActivityTypeId(Integer qualityActivityTypeId) {
        this.qualityActivityTypeId = qualityActivityTypeId;
    }

    public String getQualityActivityTypeCode() {
        return qualityActivityTypeCode;
    }

    public void setQualityActivityTypeCode(String qualityActivityTypeCode) {
        this.qualityActivityTypeCode = qualityActivityTypeCode;
    }

    public String getQualityActivityTypeName() {
        return qualityActivityTypeName;
    }

    public void setQualityActivityTypeName(String qualityActivityTypeName) {
        this.qualityActivityTypeName = qualityActivityTypeName;
    }

    public String getQualityActivityTypeShortText() {
        return qualityActivityTypeShortText;
    }

    public void setQualityActivityTypeShortText(String qualityActivityTypeShortText) {
        this.qualityActivityTypeShortText = qualityActivityTypeShortText;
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
