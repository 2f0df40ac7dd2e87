/*
 * Defines four work-package priority states, each with an id and a message that Jackson writes as
 * the JSON value; fromText reads that text back and getList supplies the states for selection.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public enum ProjectWorkPackagePriortyStatusEnum {

	REQUEST(1, "REQUEST"),
	PROCESSING(2, "PROCESSING"),
	COMPLETED(3, "COMPLETED"),
	CANCELLED(4, "CANCELLED");

	private int id;

	private String message;

	private ProjectWorkPackagePriortyStatusEnum(final int id, final String message) {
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
	 * Enum constants are single shared instances, so this setter changes the id for every holder
	 * of the constant; setMessage likewise changes the JSON text and what fromText accepts.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@JsonCreator
	public static ProjectWorkPackagePriortyStatusEnum fromText(String text) {

		try {
			// Null or empty text yields null without reaching the lookup.
			if (!StringUtils.isNotEmpty(text)) {
				return null;
			} else if (!(Arrays.asList(ProjectWorkPackagePriortyStatusEnum.values()).stream()
					.filter(k -> k.message.equals(text)).count() > 0)) {
				return null;
			} else {
				return ProjectWorkPackagePriortyStatusEnum.valueOf(text);
			}
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<ProjectWorkPackagePriortyStatusEnum> getList() {

		try {
			// As declared, the ids run from 1 to 4, so the id 7 filter keeps all four states in
			// declaration order.
			List<ProjectWorkPackagePriortyStatusEnum> list = Arrays.asList(ProjectWorkPackagePriortyStatusEnum.values())
					.stream().filter(k -> k.getId() != 7).collect(Collectors.toList());
			return list;
		} catch (Exception e) {
			return null;
		}
	}

}
