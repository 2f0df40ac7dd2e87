/*
 * Holds one quality info record release entry as a mutable bean: id, code, release date, release
 * quantity with its unit, a block function, a block reason, and create and update dates. Each
 * field has one getter and one setter that move the value in or out with no checks, and every
 * field is null until set.
 */
package com.bellerel.dto.quality.quality.info.record.release;

import java.io.Serializable;
import java.util.Date;

public class QualityInfoRecordReleaseDto implements Serializable {

    private Integer qualityInfoRecordReleaseId;
    private String qualityInfoRecordReleaseCode;
    private Date releaseDate;
    /**
     * A boxed Double, so null means no quantity, and any value is binary floating point:
     * quantities of 0.1 and 0.2 added together give 0.30000000000000004, not 0.3.
     */
    private Double releaseQuantity;
    /**
     * Free text kept apart from releaseQuantity; nothing links the two, so a caller changing one
     * must keep the other consistent itself.
     */
    private String quantityUnit;
    private String qualityBlockFunction;
    private String blockReason;
    private Date createDate;
    private Date updateDate;

    public QualityInfoRecordReleaseDto() {
    }

    public Integer getQualityInfoRecordReleaseId() {
        return qualityInfoRecordReleaseId;
    }

    public void setQualityInfoRecordReleaseId(Integer qualityInfoRecordReleaseId) {
        this.qualityInfoRecordReleaseId = qualityInfoRecordReleaseId;
    }

    public String getQualityInfoRecordReleaseCode() {
        return qualityInfoRecordReleaseCode;
    }

    public void setQualityInfoRecordReleaseCode(String qualityInfoRecordReleaseCode) {
        this.qualityInfoRecordReleaseCode = qualityInfoRecordReleaseCode;
    }

    public Date getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public Double getReleaseQuantity() {
        return releaseQuantity;
    }

    public void setReleaseQuantity(Double releaseQuantity) {
        this.releaseQuantity = releaseQuantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getQualityBlockFunction() {
        return qualityBlockFunction;
    }

    public void setQualityBlockFunction(String qualityBlockFunction) {
        this.qualityBlockFunction = qualityBlockFunction;
    }

    public String getBlockReason() {
        return blockReason;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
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
