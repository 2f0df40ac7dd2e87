/*
 * Names one stop cause type by id and name and tags it with a group from
 * EmployeeGenericGroupTypeEnum.
 */
package com.bellerel.dto;

import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.io.Serializable;

/**
 * Type (group) of stop causes, with the department the type belongs to.
 */
public class StopCauseTypeDto implements Serializable {

	private Integer stopCauseTypeId;
	private String stopCauseTypeName;
	/**
	 * This group value is the only link to a group or department in this class, and it stays null
	 * when unset.
	 */
	private EmployeeGenericGroupTypeEnum groupType;

	public Integer getStopCauseTypeId() {
		return stopCauseTypeId;
	}

	public void setStopCauseTypeId(Integer stopCauseTypeId) {
		this.stopCauseTypeId = stopCauseTypeId;
	}

	public String getStopCauseTypeName() {
		return stopCauseTypeName;
	}

	public void setStopCauseTypeName(String stopCauseTypeName) {
		this.stopCauseTypeName = stopCauseTypeName;
	}

	public EmployeeGenericGroupTypeEnum getGroupType() {
		return groupType;
	}

	public void setGroupType(EmployeeGenericGroupTypeEnum groupType) {
		this.groupType = groupType;
	}
}
