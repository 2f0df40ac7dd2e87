/*
 * Enumerates the common alert categories, each with a numeric id from 1 to 5 and a message equal
 * to its name. Jackson writes a constant as its message through getMessage, and fromText reads
 * that text back. Since message and name match, the JSON value round-trips, and fromText falls
 * back to CUSTOM_NOTIFICATION instead of returning null.
 */
package com.bellerel.enums.notification;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum CommonAlertTypeEnum {
	CUSTOM_NOTIFICATION(1,"CUSTOM_NOTIFICATION"),
	STOP_CAUSE_NOTIFICATION(2,"STOP_CAUSE_NOTIFICATION"),
	SCRAP_CAUSE_NOTIFICATION(3,"SCRAP_CAUSE_NOTIFICATION"),
	REWORK_CAUSE_NOTIFICATION(4,"REWORK_CAUSE_NOTIFICATION"),
	WORKSTATION_OEE_NOTIFICATION(5, "WORKSTATION_OEE_NOTIFICATION");

	/**
	 * Ids follow declaration order from 1 to 5. fromText ignores them, so lookups go by name only.
	 */
	private int id;
	
	private String message;

	CommonAlertTypeEnum(int id, String message) {
		this.id = id;
		this.message = message;
	}

	public int getId() {
		return id;
	}

	@JsonValue
	public String getMessage() {
		return message;
	}


	/**
	 * Null text makes allNotNull false and skips valueOf. An unknown name such as "FOO" throws
	 * inside valueOf and lands in the catch. Both paths yield CUSTOM_NOTIFICATION.
	 */
	@JsonCreator
	public static CommonAlertTypeEnum fromText(String text) {
		try {
			if (ObjectUtils.allNotNull(text)) {
				return valueOf(text);
			} 
			return CUSTOM_NOTIFICATION;
		} catch (Exception e) {
			return CUSTOM_NOTIFICATION;
		}
	}

	
	@JsonCreator
	public static List<CommonAlertTypeEnum> getList() {
		try {
			List<CommonAlertTypeEnum> list = Arrays.asList(CommonAlertTypeEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
	
}
