/*
 * Maps a JSON event definition whose keys start with capital letters onto a Java bean for Jackson
 * to fill. Thirteen fields name their exact key with @JsonProperty, and the rest are reached only
 * through their accessors. The getters and setters just read and write the field. Primitive fields
 * fall back to 0 or false when a key is absent, while the two Boolean fields stay null, so only
 * those two can tell a missing value from false.
 */
package com.bellerel.dto.integration.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IntegrationEventDefinitionResponse {

	/**
	 * The annotation keeps the capitalized key; without it Jackson would derive a
	 * lowercase-initial name such as id from getId.
	 */
	@JsonProperty("Id")
	private int Id;
	
	@JsonProperty("SystemEventDefinitionId")
	private int SystemEventDefinitionId;
	
	@JsonProperty("LongName")
	private String LongName;
	
	@JsonProperty("ShortName")
	private String ShortName;

	@JsonProperty("CategoryId")
	private int CategoryId;

	@JsonProperty("IconId")
	private int IconId;
	
	@JsonProperty("Group")
	private int Group;
	
	/**
	 * Three independent availability flags, each false when its key is missing, so an absent flag
	 * reads the same as an explicit false.
	 */
	@JsonProperty("AvailableInPaid")
	private boolean AvailableInPaid;
	
	@JsonProperty("AvailableInIndustrial")
	private boolean AvailableInIndustrial;
	
	@JsonProperty("AvailableInFlexi")
	private boolean AvailableInFlexi;
	
	@JsonProperty("Type")
	private int Type;
	
	@JsonProperty("Direction")
	private int Direction;
	
	@JsonProperty("ParameterType")
	private int ParameterType;

	private int VirtualizationType;
	private int ReverseCategoryId;
	private boolean IsNeutral;
	/**
	 * Boolean rather than boolean, so an absent value deserializes to null and callers must check
	 * for null before unboxing.
	 */
	private Boolean IsAutomaticallyApproved;
	private Boolean IsDaysCorrection;

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public int getSystemEventDefinitionId() {
		return SystemEventDefinitionId;
	}

	public void setSystemEventDefinitionId(int systemEventDefinitionId) {
		SystemEventDefinitionId = systemEventDefinitionId;
	}

	public String getLongName() {
		return LongName;
	}

	public void setLongName(String longName) {
		LongName = longName;
	}

	public String getShortName() {
		return ShortName;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public int getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(int categoryId) {
		CategoryId = categoryId;
	}

	public int getIconId() {
		return IconId;
	}

	public void setIconId(int iconId) {
		IconId = iconId;
	}

	public int getGroup() {
		return Group;
	}

	public void setGroup(int group) {
		Group = group;
	}

	public boolean isAvailableInPaid() {
		return AvailableInPaid;
	}

	public void setAvailableInPaid(boolean availableInPaid) {
		AvailableInPaid = availableInPaid;
	}

	public boolean isAvailableInIndustrial() {
		return AvailableInIndustrial;
	}

	public void setAvailableInIndustrial(boolean availableInIndustrial) {
		AvailableInIndustrial = availableInIndustrial;
	}

	public boolean isAvailableInFlexi() {
		return AvailableInFlexi;
	}

	public void setAvailableInFlexi(boolean availableInFlexi) {
		AvailableInFlexi = availableInFlexi;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getDirection() {
		return Direction;
	}

	public void setDirection(int direction) {
		Direction = direction;
	}

	public int getParameterType() {
		return ParameterType;
	}

	public void setParameterType(int parameterType) {
		ParameterType = parameterType;
	}

	public int getVirtualizationType() {
		return VirtualizationType;
	}

	public void setVirtualizationType(int virtualizationType) {
		VirtualizationType = virtualizationType;
	}

	public int getReverseCategoryId() {
		return ReverseCategoryId;
	}

	public void setReverseCategoryId(int reverseCategoryId) {
		ReverseCategoryId = reverseCategoryId;
	}

	public boolean isIsNeutral() {
		return IsNeutral;
	}

	public void setIsNeutral(boolean isNeutral) {
		IsNeutral = isNeutral;
	}

	public Boolean getIsAutomaticallyApproved() {
		return IsAutomaticallyApproved;
	}

	public void setIsAutomaticallyApproved(Boolean isAutomaticallyApproved) {
		IsAutomaticallyApproved = isAutomaticallyApproved;
	}

	public Boolean getIsDaysCorrection() {
		return IsDaysCorrection;
	}

	public void setIsDaysCorrection(Boolean isDaysCorrection) {
		IsDaysCorrection = isDaysCorrection;
	}

	@Override
	public String toString() {
		// Labels follow the capitalized field names, which match the JSON keys for the annotated
		// fields.
		return "IntegrationEventDefinitionResponse [Id=" + Id + ", SystemEventDefinitionId=" + SystemEventDefinitionId
				+ ", LongName=" + LongName + ", ShortName=" + ShortName + ", CategoryId=" + CategoryId + ", IconId="
				+ IconId + ", Group=" + Group + ", AvailableInPaid=" + AvailableInPaid + ", AvailableInIndustrial="
				+ AvailableInIndustrial + ", AvailableInFlexi=" + AvailableInFlexi + ", Type=" + Type + ", Direction="
				+ Direction + ", ParameterType=" + ParameterType + ", VirtualizationType=" + VirtualizationType
				+ ", ReverseCategoryId=" + ReverseCategoryId + ", IsNeutral=" + IsNeutral + ", IsAutomaticallyApproved="
				+ IsAutomaticallyApproved + ", IsDaysCorrection=" + IsDaysCorrection + "]";
	}
	
}
