/*
 * Describes a quality inspection setup for stock: an id and code, an inspection type from
 * QualityInspectionTypeEnum, three on/off options, and create and update timestamps. Every option
 * is a wrapper Boolean, so each one can be true, false or null when never set, and callers must
 * handle null before unboxing.
 */
package com.bellerel.dto.stock.quality.inspection.setup;

import com.bellerel.enums.QualityInspectionTypeEnum;

import java.io.Serializable;
import java.util.Date;

public class StockQualityInspectionSetupDto implements Serializable{

	private Integer qualityInspectionSetupId;

    private String qualityInspectionSetupCode;

    private QualityInspectionTypeEnum inspectionType;

    /**
     * Unboxing a null Boolean, as in if (dto.getPostToInspectionStock()), throws
     * NullPointerException, whereas Boolean.TRUE.equals(dto.getPostToInspectionStock()) treats
     * null as false.
     */
    private Boolean postToInspectionStock;

    private Boolean inspectionWithTaskList;

    /**
     * Both timestamps are mutable Date objects, and the getters return the stored instance, so
     * altering one obtained from a getter also alters this DTO.
     */
    private Date createDate;

    private Date updateDate;
    
    private Boolean applyQualityToAll ;

    public Integer getQualityInspectionSetupId() {
        return qualityInspectionSetupId;
    }

    public void setQualityInspectionSetupId(Integer qualityInspectionSetupId) {
        this.qualityInspectionSetupId = qualityInspectionSetupId;
    }

    public String getQualityInspectionSetupCode() {
        return qualityInspectionSetupCode;
    }

    public void setQualityInspectionSetupCode(String qualityInspectionSetupCode) {
        this.qualityInspectionSetupCode = qualityInspectionSetupCode;
    }

    public QualityInspectionTypeEnum getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(QualityInspectionTypeEnum inspectionType) {
        this.inspectionType = inspectionType;
    }

    public Boolean getPostToInspectionStock() {
        return postToInspectionStock;
    }

    public void setPostToInspectionStock(Boolean postToInspectionStock) {
        this.postToInspectionStock = postToInspectionStock;
    }

    public Boolean getInspectionWithTaskList() {
        return inspectionWithTaskList;
    }

    public void setInspectionWithTaskList(Boolean inspectionWithTaskList) {
        this.inspectionWithTaskList = inspectionWithTaskList;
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

	public Boolean getApplyQualityToAll() {
		return applyQualityToAll;
	}

	public void setApplyQualityToAll(Boolean applyQualityToAll) {
		this.applyQualityToAll = applyQualityToAll;
	}

  
}
