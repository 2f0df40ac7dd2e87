/*
 * Maps one schedule entry of a JSON response through Jackson into a plain bean of int and String
 * values, with no logic beyond getters, setters and toString. Fields carrying @JsonProperty bind
 * to the capitalized JSON key of the same name. The others rely on Jackson's bean-property naming
 * from their getters and setters. Every int is 0 when its key is absent, and Name and ShortName
 * are null.
 */
package com.bellerel.dto.integration.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IntegrationScheduleResponse {

	/**
	 * The explicit key Type binds this private field directly. Field names start with a capital,
	 * so each setter's lowercase parameter (here type) does not shadow its field, and Type = type
	 * writes the field without this.
	 */
	@JsonProperty("Type")
	private int Type;

	@JsonProperty("Name")
	private String Name;

	@JsonProperty("ScheduledPlan")
	private int ScheduledPlan;

	@JsonProperty("PaidFrom")
	private int PaidFrom;

	@JsonProperty("PaidTo")
	private int PaidTo;

	/**
	 * From/To pairs such as DefaultFrom and DefaultTo are stored independently. Nothing here keeps
	 * From below To, so any range rule belongs to the code that reads this object.
	 */
	@JsonProperty("DefaultFrom")
	private int DefaultFrom;

	@JsonProperty("DefaultTo")
	private int DefaultTo;

	@JsonProperty("FixedBreakFrom")
	private int FixedBreakFrom;

	/**
	 * No annotation from here to Color. Jackson does not see private fields under default
	 * settings, so these values travel through getFixedBreakTo/setFixedBreakTo and the like. Their
	 * standard property name has a lowercase first letter, as in fixedBreakTo.
	 */
	private int FixedBreakTo;

	private int IndustrialTresholdArrival;
	private int IndustrialTresholdDeparture;

	private int IndustrialFixedBreakFrom;
	private int IndustrialFixedBreakTo;

	private int Color;

	/**
	 * Annotated again, so ShortName is bound under its capitalized key, like Name.
	 */
	@JsonProperty("ShortName")
	private String ShortName;

	/**
	 * Limit through IndustrialPostShiftLimit carry no annotation. Under default mapper settings
	 * they map to keys derived from their accessors, such as limit and industrialPostShiftLimit,
	 * not to capitalized ones.
	 */
	private int Limit;
	private int FlexiBreakFrom;
	private int FlexiBreakTo;
	private int FlexiCoreTimeFrom;
	private int FlexiCoreTimeTo;
	private int FlexiBreakDuration;
	private int FlexiBreakCondition;
	private int IndustrialToleranceAtArrival;
	private int IndustrialToleranceAtDeparture;

	private int IndustrialShiftNumber;
	private int IndustrialPostShiftLimit;

	/**
	 * Id is annotated. As an int it reads 0 when the key is missing, the same as a real id of 0.
	 */
	@JsonProperty("Id")
	private int Id;

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getScheduledPlan() {
		return ScheduledPlan;
	}

	public void setScheduledPlan(int scheduledPlan) {
		ScheduledPlan = scheduledPlan;
	}

	public int getPaidFrom() {
		return PaidFrom;
	}

	public void setPaidFrom(int paidFrom) {
		PaidFrom = paidFrom;
	}

	public int getPaidTo() {
		return PaidTo;
	}

	public void setPaidTo(int paidTo) {
		PaidTo = paidTo;
	}

	public int getDefaultFrom() {
		return DefaultFrom;
	}

	public void setDefaultFrom(int defaultFrom) {
		DefaultFrom = defaultFrom;
	}

	public int getDefaultTo() {
		return DefaultTo;
	}

	public void setDefaultTo(int defaultTo) {
		DefaultTo = defaultTo;
	}

	public int getFixedBreakFrom() {
		return FixedBreakFrom;
	}

	public void setFixedBreakFrom(int fixedBreakFrom) {
		FixedBreakFrom = fixedBreakFrom;
	}

	public int getFixedBreakTo() {
		return FixedBreakTo;
	}

	public void setFixedBreakTo(int fixedBreakTo) {
		FixedBreakTo = fixedBreakTo;
	}

	public int getIndustrialTresholdArrival() {
		return IndustrialTresholdArrival;
	}

	public void setIndustrialTresholdArrival(int industrialTresholdArrival) {
		IndustrialTresholdArrival = industrialTresholdArrival;
	}

	public int getIndustrialTresholdDeparture() {
		return IndustrialTresholdDeparture;
	}

	public void setIndustrialTresholdDeparture(int industrialTresholdDeparture) {
		IndustrialTresholdDeparture = industrialTresholdDeparture;
	}

	public int getIndustrialFixedBreakFrom() {
		return IndustrialFixedBreakFrom;
	}

	public void setIndustrialFixedBreakFrom(int industrialFixedBreakFrom) {
		IndustrialFixedBreakFrom = industrialFixedBreakFrom;
	}

	public int getIndustrialFixedBreakTo() {
		return IndustrialFixedBreakTo;
	}

	public void setIndustrialFixedBreakTo(int industrialFixedBreakTo) {
		IndustrialFixedBreakTo = industrialFixedBreakTo;
	}

	public int getColor() {
		return Color;
	}

	public void setColor(int color) {
		Color = color;
	}

	public String getShortName() {
		return ShortName;
	}

	public void setShortName(String shortName) {
		ShortName = shortName;
	}

	public int getLimit() {
		return Limit;
	}

	public void setLimit(int limit) {
		Limit = limit;
	}

	public int getFlexiBreakFrom() {
		return FlexiBreakFrom;
	}

	public void setFlexiBreakFrom(int flexiBreakFrom) {
		FlexiBreakFrom = flexiBreakFrom;
	}

	public int getFlexiBreakTo() {
		return FlexiBreakTo;
	}

	public void setFlexiBreakTo(int flexiBreakTo) {
		FlexiBreakTo = flexiBreakTo;
	}

	public int getFlexiCoreTimeFrom() {
		return FlexiCoreTimeFrom;
	}

	public void setFlexiCoreTimeFrom(int flexiCoreTimeFrom) {
		FlexiCoreTimeFrom = flexiCoreTimeFrom;
	}

	public int getFlexiCoreTimeTo() {
		return FlexiCoreTimeTo;
	}

	public void setFlexiCoreTimeTo(int flexiCoreTimeTo) {
		FlexiCoreTimeTo = flexiCoreTimeTo;
	}

	public int getFlexiBreakDuration() {
		return FlexiBreakDuration;
	}

	public void setFlexiBreakDuration(int flexiBreakDuration) {
		FlexiBreakDuration = flexiBreakDuration;
	}

	public int getFlexiBreakCondition() {
		return FlexiBreakCondition;
	}

	public void setFlexiBreakCondition(int flexiBreakCondition) {
		FlexiBreakCondition = flexiBreakCondition;
	}

	public int getIndustrialToleranceAtArrival() {
		return IndustrialToleranceAtArrival;
	}

	public void setIndustrialToleranceAtArrival(int industrialToleranceAtArrival) {
		IndustrialToleranceAtArrival = industrialToleranceAtArrival;
	}

	public int getIndustrialToleranceAtDeparture() {
		return IndustrialToleranceAtDeparture;
	}

	public void setIndustrialToleranceAtDeparture(int industrialToleranceAtDeparture) {
		IndustrialToleranceAtDeparture = industrialToleranceAtDeparture;
	}

	public int getIndustrialShiftNumber() {
		return IndustrialShiftNumber;
	}

	public void setIndustrialShiftNumber(int industrialShiftNumber) {
		IndustrialShiftNumber = industrialShiftNumber;
	}

	public int getIndustrialPostShiftLimit() {
		return IndustrialPostShiftLimit;
	}

	public void setIndustrialPostShiftLimit(int industrialPostShiftLimit) {
		IndustrialPostShiftLimit = industrialPostShiftLimit;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	@Override
	public String toString() {
		// Lists all fields under their capitalized names, which need not match the JSON keys used
		// for the unannotated ones. A missing Name prints as Name=null.
		return "IntegrationScheduleResponse [Type=" + Type + ", Name=" + Name + ", ScheduledPlan=" + ScheduledPlan
				+ ", PaidFrom=" + PaidFrom + ", PaidTo=" + PaidTo + ", DefaultFrom=" + DefaultFrom + ", DefaultTo="
				+ DefaultTo + ", FixedBreakFrom=" + FixedBreakFrom + ", FixedBreakTo=" + FixedBreakTo
				+ ", IndustrialTresholdArrival=" + IndustrialTresholdArrival + ", IndustrialTresholdDeparture="
				+ IndustrialTresholdDeparture + ", IndustrialFixedBreakFrom=" + IndustrialFixedBreakFrom
				+ ", IndustrialFixedBreakTo=" + IndustrialFixedBreakTo + ", Color=" + Color + ", ShortName=" + ShortName
				+ ", Limit=" + Limit + ", FlexiBreakFrom=" + FlexiBreakFrom + ", FlexiBreakTo=" + FlexiBreakTo
				+ ", FlexiCoreTimeFrom=" + FlexiCoreTimeFrom + ", FlexiCoreTimeTo=" + FlexiCoreTimeTo
				+ ", FlexiBreakDuration=" + FlexiBreakDuration + ", FlexiBreakCondition=" + FlexiBreakCondition
				+ ", IndustrialToleranceAtArrival=" + IndustrialToleranceAtArrival
				+ ", IndustrialToleranceAtDeparture=" + IndustrialToleranceAtDeparture + ", IndustrialShiftNumber="
				+ IndustrialShiftNumber + ", IndustrialPostShiftLimit=" + IndustrialPostShiftLimit + ", Id=" + Id + "]";
	}

}
