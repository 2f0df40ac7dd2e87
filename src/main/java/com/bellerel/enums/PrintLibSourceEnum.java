/*
 * Identifies which printing library to use, with ids 1 to 5 and a message that Jackson writes to
 * JSON. fromText accepts only text equal to one of those messages and returns null otherwise.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum PrintLibSourceEnum {
	JAVAFX(1,"JAVAFX"),
	JASPER(2,"JASPER"),
	OPEN_HTML(3,"OPEN_HTML"),
	LOBO(4,"LOBO"),
	JAVA_BASIC(5,"JAVA_BASIC");


	private int id;
	private String message;

	PrintLibSourceEnum(int id,String message) {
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
	public static PrintLibSourceEnum fromText(String text) {
		try {
			// Null and empty text return null without a lookup.
			if (StringUtils.isNotEmpty(text)) {
				// The message match gates valueOf, which succeeds only because each message equals
				// its constant name: "JASPER" gives JASPER and "jasper" gives null.
				if(Arrays.asList(PrintLibSourceEnum.values())
						.stream()
						.filter(k->k.message.equals(text))
						.count()>0) {

					return PrintLibSourceEnum.valueOf(text);
				}
				else return null;

			}
			else return null;

		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PrintLibSourceEnum> getList() {
		try {
			// All five constants in declaration order.
			List<PrintLibSourceEnum> list = Arrays.asList(PrintLibSourceEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
