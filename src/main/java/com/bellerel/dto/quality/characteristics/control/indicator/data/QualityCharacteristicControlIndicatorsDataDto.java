/*
 * Carries one control indicator record for a quality characteristic as a plain mutable bean: an
 * integer id and code, a decimal-places value with its unit text, lower and upper limit values, a
 * target value, create and update timestamps and a plant id. The private fields are set and read
 * only through matching accessor pairs, with no checks between them. toString joins all ten fields
 * into one line for logging.
 */
package com.bellerel.dto.quality.characteristics.control.indicator.data;

import java.io.Serializable;
import java.util.Date;

public class QualityCharacteristicControlIndicatorsDataDto implements Serializable {
	
	private Integer characteristicControlIndicatorDataId;
	private String characteristicControlIndicatorDataCode;
	/**
	 * Held as a Double rather than an integer, so a fractional value is stored exactly as given;
	 * nothing here rounds it or relates it to the limits below.
	 */
	private Double decimalPlaces;
	private String decimalPlacesUnit;
	/**
	 * No ordering between the lower limit, upper limit and target value is enforced; a caller may
	 * set any of them in any order, or leave any of them null.
	 */
	private Double lowerSpecificLimit;
	private Double upperLimit;
	private Double targetValue;
	private Date createDate;
	private Date updateDate;
	private Integer plantId;
	
	public Integer getCharacteristicControlIndicatorDataId() {
		return characteristicControlIndicatorDataId;
	}
	public void setCharacteristicControlIndicatorDataId(Integer characteristicControlIndicatorDataId) {
		this.characteristicControlIndicatorDataId = characteristicControlIndicatorDataId;
	}
	public String getCharacteristicControlIndicatorDataCode() {
		return characteristicControlIndicatorDataCode;
	}
	public void setCharacteristicControlIndicatorDataCode(String characteristicControlIndicatorDataCode) {
		this.characteristicControlIndicatorDataCode = characteristicControlIndicatorDataCode;
	}
	public Double getDecimalPlaces() {
		return decimalPlaces;
	}
	public void setDecimalPlaces(Double decimalPlaces) {
		this.decimalPlaces = decimalPlaces;
	}
	public String getDecimalPlacesUnit() {
		return decimalPlacesUnit;
	}
	public void setDecimalPlacesUnit(String decimalPlacesUnit) {
		this.decimalPlacesUnit = decimalPlacesUnit;
	}
	public Double getLowerSpecificLimit() {
		return lowerSpecificLimit;
	}
	public void setLowerSpecificLimit(Double lowerSpecificLimit) {
		this.lowerSpecificLimit = lowerSpecificLimit;
	}
	public Double getUpperLimit() {
		return upperLimit;
	}
	public void setUpperLimit(Double upperLimit) {
		this.upperLimit = upperLimit;
	}
	public Double getTargetValue() {
		return targetValue;
	}
	public void setTargetValue(Double targetValue) {
		this.targetValue = targetValue;
	}
	public Date getCreateDate() {
		return createDate;
	}
	/**
	 * The Date reference is stored as passed, not copied, so later changes to that Date object
	 * show through getCreateDate; the same holds for updateDate.
	 */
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
	@Override
	public String toString() {
		return "QualityCharacteristicControlIndicatorsDataDto [characteristicControlIndicatorDataId="
				+ characteristicControlIndicatorDataId + ", characteristicControlIndicatorDataCode="
				+ characteristicControlIndicatorDataCode + ", decimalPlaces=" + decimalPlaces + ", decimalPlacesUnit="
				+ decimalPlacesUnit + ", lowerSpecificLimit=" + lowerSpecificLimit + ", upperLimit=" + upperLimit
				+ ", targetValue=" + targetValue + ", createDate=" + createDate + ", updateDate=" + updateDate
				+ ", plantId=" + plantId + "]";
	}
}
