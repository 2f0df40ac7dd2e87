/*
 * Carries defect type criteria (id, code, text, create and update dates, plant id and an
 * inspection characteristic id) on top of what FilterDto declares, as a mutable bean whose setters
 * store values unchanged.
 */
package com.bellerel.dto.quality.defect.type;

import com.bellerel.dto.FilterDto;

import java.util.Date;

public class RequestQualityDefectTypeFilterDto extends FilterDto {
	
	private Integer defectTypeId;
	private String defectTypeCode;
	private String defectTypeText;
	private Date createDate;
	private Date updateDate;
	private Integer plantId;
	/**
	 * Every field is a wrapper or reference type and starts as null, so a request that sets only
	 * some criteria leaves the rest null; this class neither checks nor defaults any of them.
	 */
	private Integer qualityInspectionCharacteristicId;

	
	
	public Integer getDefectTypeId() {
		return defectTypeId;
	}
	public void setDefectTypeId(Integer defectTypeId) {
		this.defectTypeId = defectTypeId;
	}
	public String getDefectTypeCode() {
		return defectTypeCode;
	}
	public void setDefectTypeCode(String defectTypeCode) {
		this.defectTypeCode = defectTypeCode;
	}
	public String getDefectTypeText() {
		return defectTypeText;
	}
	public void setDefectTypeText(String defectTypeText) {
		this.defectTypeText = defectTypeText;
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
	public Integer getQualityInspectionCharacteristicId() {
		return qualityInspectionCharacteristicId;
	}
	public void setQualityInspectionCharacteristicId(Integer qualityInspectionCharacteristicId) {
		this.qualityInspectionCharacteristicId = qualityInspectionCharacteristicId;
	}
	
	
}
