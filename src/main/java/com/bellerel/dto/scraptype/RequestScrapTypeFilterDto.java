/*
 * Carries the criteria of a scrap-type request as nine fields with plain getters and setters,
 * added to whatever FilterDto supplies. Every field is a wrapper or reference type, so each can
 * stay null where a primitive could not. Nothing here validates the values or relates them to one
 * another, and toString reports only these nine fields.
 */
package com.bellerel.dto.scraptype;

import com.bellerel.dto.FilterDto;

import java.io.Serializable;

/**
 * Java serialization rules apply here: if FilterDto is not itself Serializable, its fields are
 * skipped when this object is serialized, and FilterDto then needs an accessible no-argument
 * constructor for deserialization.
 */
public class RequestScrapTypeFilterDto extends FilterDto implements Serializable {

	private Integer scrapTypeId;
	private String scrapCode;
	private String scrapDescription;
	/**
	 * typeRework and typeScrap are Boolean, not boolean, so each has three states: true, false and
	 * null. Unboxing a null one into a boolean throws NullPointerException.
	 */
	private Boolean typeRework;
	private Boolean typeScrap;
	private Integer plantId;
	private String employeeNo;
	private Integer workStatationId;
	private Integer workCenterId;

	public Integer getScrapTypeId() {
		return scrapTypeId;
	}

	public void setScrapTypeId(Integer scrapTypeId) {
		this.scrapTypeId = scrapTypeId;
	}

	public String getScrapCode() {
		return scrapCode;
	}

	public void setScrapCode(String scrapCode) {
		this.scrapCode = scrapCode;
	}

	public String getScrapDescription() {
		return scrapDescription;
	}

	public void setScrapDescription(String scrapDescription) {
		this.scrapDescription = scrapDescription;
	}

	public Boolean getTypeRework() {
		return typeRework;
	}

	public void setTypeRework(Boolean typeRework) {
		this.typeRework = typeRework;
	}

	public Boolean getTypeScrap() {
		return typeScrap;
	}

	public void setTypeScrap(Boolean typeScrap) {
		this.typeScrap = typeScrap;
	}

	public Integer getPlantId() {
		return plantId;
	}

	public void setPlantId(Integer plantId) {
		this.plantId = plantId;
	}

	public String getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(String employeeNo) {
		this.employeeNo = employeeNo;
	}

	public Integer getWorkStatationId() {
		return workStatationId;
	}

	public void setWorkStatationId(Integer workStatationId) {
		this.workStatationId = workStatationId;
	}

	public Integer getWorkCenterId() {
		return workCenterId;
	}

	public void setWorkCenterId(Integer workCenterId) {
		this.workCenterId = workCenterId;
	}
	
	@Override
	public String toString() {
		// Built by string concatenation, so a null field prints as the text null. Fields inherited
		// from FilterDto never appear, because super.toString is not called.
		return "RequestScrapTypeFilterDto [scrapTypeId=" + scrapTypeId + ", scrapCode=" + scrapCode
				+ ", scrapDescription=" + scrapDescription + ", typeRework=" + typeRework + ", typeScrap=" + typeScrap
				+ ", plantId=" + plantId + ", employeeNo=" + employeeNo + ", workStatationId=" + workStatationId
				+ ", workCenterId=" + workCenterId + "]";
	}	
}
