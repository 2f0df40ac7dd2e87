/*
 * Defines the alert message kinds as enum constants, each carrying a template string that is
 * exactly its own name. fromText turns incoming text into a constant through valueOf and returns
 * null when the text is null or names no constant. getList exposes every constant as a list in
 * declaration order. No state is shared beyond the constants themselves.
 */
package com.bellerel.enums.notification;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Arrays;
import java.util.List;

public enum AlertMessageTypeEnum {
	SALE_ORDER_RECEIVED("SALE_ORDER_RECEIVED"),
	SALE_ORDER_COMPLETED("SALE_ORDER_COMPLETED"),
	SALE_ORDER_DELIVERED_DATE_DELAY("SALE_ORDER_DELIVERED_DATE_DELAY"),
	STOCK_MINIMUM_QUANTITY("STOCK_MINIMUM_QUANTITY"),
	STOCK_TRANSFERRED_TO_CUSTOMER("STOCK_TRANSFERRED_TO_CUSTOMER"),
	JOB_ORDER_COMPLETED("JOB_ORDER_COMPLETED"),
	UNKNOWN_STOP_0("UNKNOWN_STOP_0"),
	UNKNOWN_STOP_1("UNKNOWN_STOP_1"),
	UNKNOWN_STOP_3("UNKNOWN_STOP_3"),
	UNKNOWN_STOP_5("UNKNOWN_STOP_5"),
	UNKNOWN_STOP_10("UNKNOWN_STOP_10"),
	UNKNOWN_STOP_15("UNKNOWN_STOP_15"),
	SCRAP_QUANTITY_3("SCRAP_QUANTITY_3"),
	SCRAP_QUANTITY_6("SCRAP_QUANTITY_6"),
	SCRAP_QUANTITY_9("SCRAP_QUANTITY_9"),
	BREAKDOWN("BREAKDOWN"),
	NOT_ENOUGH_STOCK("NOT_ENOUGH_STOCK"),
	LATE_PURCHASE_ORDERS("LATE_PURCHASE_ORDERS"),
	LATE_SEMIFINISH_ORDERS("LATE_SEMIFINISH_ORDERS"),
	PURCHASE_ORDER_CANCELLED("PURCHASE_ORDER_CANCELLED"),
	PURCHASE_ORDER_UPDATED("PURCHASE_ORDER_UPDATED"),
	PURCHASE_ORDER_CREATED("PURCHASE_ORDER_CREATED"),
	MAKE_FINAL_REVIEW("MAKE_FINAL_REVIEW"),
	MAINTENANCE_NOTIFICATION_REJECTED("MAINTENANCE_NOTIFICATION_REJECTED"),
	MAINTENANCE_ORDER_COMPLETED("MAINTENANCE_ORDER_COMPLETED"),
	MAINTENANCE_NOTIFICATION_CREATED("MAINTENANCE_NOTIFICATION_CREATED"),
	STOP_CREATED_NOTIFICATION("STOP_CREATED_NOTIFICATION"),
	QUALITY_CHECKLIST_QUESTION_ANSWER_NOK("QUALITY_CHECKLIST_QUESTION_ANSWER_NOK"),
	SHIFT_OEE_REPORT("SHIFT_OEE_REPORT"),
	DAILY_OEE_REPORT("DAILY_OEE_REPORT"),
	JOB_ORDER_EXCEEDED_PLANNED_QUANTITY("JOB_ORDER_EXCEEDED_PLANNED_QUANTITY"),
	STOP_10("STOP_10"),
	WORKING_WITHOUT_JOB_ORDER("WORKING_WITHOUT_JOB_ORDER"),
	MACHINE_STATE_CLOSED_IN_SHIFT("MACHINE_STATE_CLOSED_IN_SHIFT"),
	PLC_ALARM("PLC_ALARM"),
	SALES_ORDER_NOTIFICATION_CONFIRMED("SALES_ORDER_NOTIFICATION_CONFIRMED"),
	STOP_DURATION_EXCEEDED("STOP_DURATION_EXCEEDED"),
	SCRAP_RATE_EXCEEDED("SCRAP_RATE_EXCEEDED"),
	CYCLE_TIME_INCREASED("CYCLE_TIME_INCREASED"),
	OEE_BELOW_THRESHOLD("OEE_BELOW_THRESHOLD"),
	ENERGY_FLUCTUATION_DETECTED("ENERGY_FLUCTUATION_DETECTED"),
	DAILY_OEE_PRODUCTION_REPORT("DAILY_OEE_PRODUCTION_REPORT"),
	AMMONIA_GAS_LEAK_ALARM("AMMONIA_GAS_LEAK_ALARM"),
	ERROR_REPORT("ERROR_REPORT")
;

	/**
	 * Because each template equals its constant's name, valueOf(template) always maps back to the
	 * same constant, and a new constant keeps that round trip only if its template repeats its
	 * name.
	 */
	public final String template;

	private AlertMessageTypeEnum(String template) {
		this.template = template;
	}

	public String getTemplate() {
		return template;
	}

	/**
	 * Matching is exact and case-sensitive: "sale_order_received" or " SALE_ORDER_RECEIVED" give
	 * null. Null text also gives null, because valueOf throws NullPointerException and the catch
	 * absorbs it, so callers must check for null.
	 */
	@JsonCreator
	public static AlertMessageTypeEnum fromText(String text) {
		try {
			return valueOf(text);
		} catch (Exception e) {
			return null;
		}
	}

	
	/**
	 * values() returns a new array on each call and Arrays.asList wraps it in a fixed-size list.
	 * Callers may replace elements without touching the enum, but add or remove throws
	 * UnsupportedOperationException.
	 */
	@JsonCreator
	public static List<AlertMessageTypeEnum> getList() {
		try {
			List<AlertMessageTypeEnum> list = Arrays.asList(AlertMessageTypeEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
