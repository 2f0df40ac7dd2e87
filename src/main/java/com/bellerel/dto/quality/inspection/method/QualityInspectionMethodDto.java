/*
 * Carries one quality inspection method between layers as a plain bean: private fields are written
 * and read only through paired setters and getters, with no validation, defaults or derived
 * values. Because it implements Serializable, an instance can go through Java object
 * serialization, and its field types allow that, since enums and Date are serializable.
 */
package com.bellerel.dto.quality.inspection.method;

import com.bellerel.enums.QualityInspectionMethodStatusEnum;

import java.io.Serializable;
import java.util.Date;

public class QualityInspectionMethodDto implements Serializable {
    private Integer inspectionMethodId;
    private String inspectionMethodCode;
    private String inspectionMethodName;
    /**
     * Each Date setter stores the caller's object itself rather than a copy, so a later change to
     * that Date through another reference also changes this bean.
     */
    private Date validFrom;
    /**
     * Holds one constant of the status enum or null; no default status is assigned, so a freshly
     * built bean reports null.
     */
    private QualityInspectionMethodStatusEnum inspectionMethodStatus;
    private String description;
    private Date createDate;
    private Date updateDate;



    public Integer getInspectionMethodId() {
        return inspectionMethodId;
    }

    public void setInspectionMethodId(Integer inspectionMethodId) {
        this.inspectionMethodId = inspectionMethodId;
    }

    public String getInspectionMethodCode() {
        return inspectionMethodCode;
    }

    public void setInspectionMethodCode(String inspectionMethodCode) {
        this.inspectionMethodCode = inspectionMethodCode;
    }

    public String getInspectionMethodName() {
        return inspectionMethodName;
    }

    public void setInspectionMethodName(String inspectionMethodName) {
        this.inspectionMethodName = inspectionMethodName;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public QualityInspectionMethodStatusEnum getInspectionMethodStatus() {
        return inspectionMethodStatus;
    }

    public void setInspectionMethodStatus(QualityInspectionMethodStatusEnum inspectionMethodStatus) {
        this.inspectionMethodStatus = inspectionMethodStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
