/*
 * Holds one quality inspection type as a plain bean of an id, a code, a text and two timestamps,
 * each read and written through its own accessor with no checks; every setter accepts null.
 */
package com.bellerel.dto.quality.inspection.type;

import java.util.Date;

/**
 * This class does not implement Serializable, unlike its sibling DTOs, so Java object
 * serialization of an instance fails with NotSerializableException.
 */
public class QualityInspectionTypeDto {
    private Integer inspectionTypeId;
    private String inspectionTypeCode;
    private String inspectionTypeText;
    private Date createDate;
    private Date updateDate;

    public Integer getInspectionTypeId() {
        return inspectionTypeId;
    }

    public void setInspectionTypeId(Integer inspectionTypeId) {
        this.inspectionTypeId = inspectionTypeId;
    }

    public String getInspectionTypeCode() {
        return inspectionTypeCode;
    }

    public void setInspectionTypeCode(String inspectionTypeCode) {
        this.inspectionTypeCode = inspectionTypeCode;
    }

    public String getInspectionTypeText() {
        return inspectionTypeText;
    }

    public void setInspectionTypeText(String inspectionTypeText) {
        this.inspectionTypeText = inspectionTypeText;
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
}
