/*
 * Represents whether a panel is active, closed or not reachable, with ids 1 to 3 and a message
 * that Jackson writes as the JSON value. fromText parses by constant name and returns null when it
 * cannot.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public enum PanelStatusTypeEnum {

	ACTIVE(1,"ACTIVE"),
	CLOSED(2,"CLOSED"),
	NOT_REACHABLE(3,"NOT_REACHABLE");


	private int id;
	private String message;

	PanelStatusTypeEnum(int id,String message) {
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

	@JsonCreator
	public static PanelStatusTypeEnum fromText(String text) {
		try {
			// Null short-circuits to null. Non-null text must exactly match a constant name such
			// as "NOT_REACHABLE", and anything else, including an empty string, makes valueOf
			// throw, so the catch returns null.
			if (ObjectUtils.allNotNull(text)) {
				return PanelStatusTypeEnum.valueOf(text);
			}
			else return null;

		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PanelStatusTypeEnum> getList() {
		try {
			List<PanelStatusTypeEnum> list = Arrays.asList(PanelStatusTypeEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
