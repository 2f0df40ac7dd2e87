/*
 * Receives one user's presence calculation response from JSON through Jackson, keeping the
 * top-level values plus four lists of nested records. Most fields bind to capitalized keys through
 * @JsonProperty. DailyCalculation repeats the Events and CalculationDetails lists for each day,
 * reusing the same nested types as the top level. Category, CalculationDetail, CalculationItem and
 * Violation declare no fields, so their list elements keep no values. Dates stay as strings and
 * are never parsed here.
 */
package com.bellerel.dto.integration.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class IntegrtationPresenceResponse {

	@JsonProperty("UserId")
	private int UserId;

	/**
	 * Lists are null, not empty, when their key is absent from the JSON, so callers iterating them
	 * must check for null first.
	 */
	@JsonProperty("Categories")
	private List<Category> Categories;

	@JsonProperty("CalculationDetails")
	private List<CalculationDetail> CalculationDetails;

	@JsonProperty("DailyCalculations")
	private List<DailyCalculation> DailyCalculations;

	@JsonProperty("Events")
	private List<Event> Events;

	/**
	 * Kept as the raw JSON string, so any date format is left to the code that parses it.
	 */
	@JsonProperty("CalculationStartDate")
	private String CalculationStartDate;

	public int getUserId() {
		return UserId;
	}

	public void setUserId(int userId) {
		UserId = userId;
	}

	public List<Category> getCategories() {
		return Categories;
	}

	public void setCategories(List<Category> categories) {
		Categories = categories;
	}

	public List<CalculationDetail> getCalculationDetails() {
		return CalculationDetails;
	}

	public void setCalculationDetails(List<CalculationDetail> calculationDetails) {
		CalculationDetails = calculationDetails;
	}

	public List<DailyCalculation> getDailyCalculations() {
		return DailyCalculations;
	}

	public void setDailyCalculations(List<DailyCalculation> dailyCalculations) {
		DailyCalculations = dailyCalculations;
	}

	public List<Event> getEvents() {
		return Events;
	}

	public void setEvents(List<Event> events) {
		Events = events;
	}

	public String getCalculationStartDate() {
		return CalculationStartDate;
	}

	public void setCalculationStartDate(String calculationStartDate) {
		CalculationStartDate = calculationStartDate;
	}

	@Override
	public String toString() {
		// Nested lists print through each element's toString. The field-less types fall back to
		// Object.toString, giving class-name-and-hash text.
		return "IntegrtationPresenceResponse [UserId=" + UserId + ", Categories=" + Categories + ", CalculationDetails="
				+ CalculationDetails + ", DailyCalculations=" + DailyCalculations + ", Events=" + Events
				+ ", CalculationStartDate=" + CalculationStartDate + "]";
	}

	// ---------------- Sub Entities ----------------

	public static class Category {
	}

	/**
	 * Like every nested type here, this class is static, so Jackson can create list elements
	 * without an enclosing response instance.
	 */
	public static class CalculationDetail {
	}

	/**
	 * One element of DailyCalculations per day. Date is kept as a string, and the two schedule ids
	 * are ints that read 0 when absent.
	 */
	public static class DailyCalculation {

		@JsonProperty("Date")
		private String Date;

		@JsonProperty("ScheduleId")
		private int ScheduleId;

		@JsonProperty("Schedule2Id")
		private int Schedule2Id;

		@JsonProperty("Holiday")
		private boolean Holiday;

		/**
		 * Weekend1 and Weekend2 have no annotation. Jackson reaches them through
		 * isWeekend1/setWeekend1 and isWeekend2/setWeekend2, which under default naming give the
		 * keys weekend1 and weekend2. A missing key leaves them false.
		 */
		private boolean Weekend1;
		private boolean Weekend2;

		@JsonProperty("Events")
		private List<Event> Events;

		@JsonProperty("CalculationItems")
		private List<CalculationItem> CalculationItems;

		@JsonProperty("Violations")
		private List<Violation> Violations;

		@JsonProperty("Counters")
		private List<Counter> Counters;

		/**
		 * Unannotated. Its accessors isIsCalculationValid and setIsCalculationValid give Jackson
		 * the property name isCalculationValid under default naming, and an absent key leaves it
		 * false.
		 */
		private boolean IsCalculationValid;

		@JsonProperty("CalculationDetails")
		private List<CalculationDetail> CalculationDetails;

		public String getDate() {
			return Date;
		}

		public void setDate(String date) {
			Date = date;
		}

		public int getScheduleId() {
			return ScheduleId;
		}

		public void setScheduleId(int scheduleId) {
			ScheduleId = scheduleId;
		}

		public int getSchedule2Id() {
			return Schedule2Id;
		}

		public void setSchedule2Id(int schedule2Id) {
			Schedule2Id = schedule2Id;
		}

		public boolean isHoliday() {
			return Holiday;
		}

		public void setHoliday(boolean holiday) {
			Holiday = holiday;
		}

		public boolean isWeekend1() {
			return Weekend1;
		}

		public void setWeekend1(boolean weekend1) {
			Weekend1 = weekend1;
		}

		public boolean isWeekend2() {
			return Weekend2;
		}

		public void setWeekend2(boolean weekend2) {
			Weekend2 = weekend2;
		}

		public List<Event> getEvents() {
			return Events;
		}

		public void setEvents(List<Event> events) {
			Events = events;
		}

		public List<CalculationItem> getCalculationItems() {
			return CalculationItems;
		}

		public void setCalculationItems(List<CalculationItem> calculationItems) {
			CalculationItems = calculationItems;
		}

		public List<Violation> getViolations() {
			return Violations;
		}

		public void setViolations(List<Violation> violations) {
			Violations = violations;
		}

		public List<Counter> getCounters() {
			return Counters;
		}

		public void setCounters(List<Counter> counters) {
			Counters = counters;
		}

		public boolean isIsCalculationValid() {
			return IsCalculationValid;
		}

		public void setIsCalculationValid(boolean isCalculationValid) {
			IsCalculationValid = isCalculationValid;
		}

		public List<CalculationDetail> getCalculationDetails() {
			return CalculationDetails;
		}

		public void setCalculationDetails(List<CalculationDetail> calculationDetails) {
			CalculationDetails = calculationDetails;
		}

		@Override
		public String toString() {
			return "DailyCalculation [Date=" + Date + ", ScheduleId=" + ScheduleId + ", Schedule2Id=" + Schedule2Id
					+ ", Holiday=" + Holiday + ", Weekend1=" + Weekend1 + ", Weekend2=" + Weekend2 + ", Events="
					+ Events + ", CalculationItems=" + CalculationItems + ", Violations=" + Violations + ", Counters="
					+ Counters + ", IsCalculationValid=" + IsCalculationValid + ", CalculationDetails="
					+ CalculationDetails + "]";
		}

	}

	/**
	 * Shared by the top-level Events list and each day's Events list. Time, Value and
	 * OriginalEventId are ints that read 0 when missing, while EventId stays null.
	 */
	public static class Event {

		@JsonProperty("Time")
		private int Time;

		@JsonProperty("EventId")
		private String EventId;

		@JsonProperty("Value")
		private int Value;

		@JsonProperty("OriginalEventId")
		private int OriginalEventId;

		public int getTime() {
			return Time;
		}

		public void setTime(int time) {
			Time = time;
		}

		public String getEventId() {
			return EventId;
		}

		public void setEventId(String eventId) {
			EventId = eventId;
		}

		public int getValue() {
			return Value;
		}

		public void setValue(int value) {
			Value = value;
		}

		public int getOriginalEventId() {
			return OriginalEventId;
		}

		public void setOriginalEventId(int originalEventId) {
			OriginalEventId = originalEventId;
		}

		@Override
		public String toString() {
			return "Event [Time=" + Time + ", EventId=" + EventId + ", Value=" + Value + ", OriginalEventId="
					+ OriginalEventId + "]";
		}

	}

	public static class CalculationItem {
	}

	public static class Violation {
	}

	/**
	 * Counter fields have no annotation, so Jackson maps them through getId/setId and
	 * getValue/setValue. Under default naming the keys are id and value, and both read 0 when
	 * absent.
	 */
	public static class Counter {

		private int Id;
		private int Value;

		public int getId() {
			return Id;
		}

		public void setId(int id) {
			Id = id;
		}

		public int getValue() {
			return Value;
		}

		public void setValue(int value) {
			Value = value;
		}

		@Override
		public String toString() {
			return "Counter [Id=" + Id + ", Value=" + Value + "]";
		}

	}
}
