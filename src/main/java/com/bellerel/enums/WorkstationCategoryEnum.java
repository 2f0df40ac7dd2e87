package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * Enum representing different workstation categories.
 */
public enum WorkstationCategoryEnum implements Serializable
{
	/**
	 * Station for performing work with a single machine.
	 */
	MACHINE(1, "MACHINE"),
	
	/**
	 * Station for performing work with labor (manual).
	 */
	LABOR(2, "LABOR"),

	/**
	 * Station for performing work with more than one machines.
	 */
	LINE(3, "LINE"),

	/**
	 * This can be some sort of sensor
	 */
	CENSOR(4, "CENSOR");

	private int id;
	private String message;

	/**
	 * Enum constructor
	 * 
	 * @param id      Category ID
	 * @param message Category Message
	 */
	private WorkstationCategoryEnum(final int id, final String message)
	{
		this.id = id;
		this.message = message;
	}

	/**
	 * Gives the {@link WorkstationCategoryEnum} for the given ID, or null if the ID is unknown.
	 * 
	 * @param workstationCategoryId category ID
	 */
	public static WorkstationCategoryEnum fromInt(int workstationCategoryId)
	{
		// The ids are repeated here by hand, so a new constant needs its own case. Any id outside
		// 1 to 4 returns null.
		switch (workstationCategoryId)
		{
		case 1:
			return MACHINE;
		case 2:
			return LABOR;
		case 3:
			return LINE;
		case 4:
			return CENSOR;

		default:
			return null;
		}
	}

	/**
	 * Gives ID of this {@link WorkstationCategoryEnum}
	 * 
	 * @return ID of this {@link WorkstationCategoryEnum}
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * Gives Message of this {@link WorkstationCategoryEnum}
	 * 
	 * @return Message of this {@link WorkstationCategoryEnum}
	 */
	@JsonValue
	public String getMessage()
	{
		// This is the JSON value, so the CENSOR spelling is what goes over the wire; renaming it
		// changes serialized data.
		return message;
	}

	@JsonCreator
	public static WorkstationCategoryEnum fromText(String text) {
		try {
			// With one argument, null, empty and whitespace-only text default to MACHINE.
			// Non-blank text must match a constant name exactly, case included, or null is
			// returned.
			if (StringUtils.isNoneBlank(text)) {
				return WorkstationCategoryEnum.valueOf(text);
			} else {
				return WorkstationCategoryEnum.MACHINE;
			}
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<WorkstationCategoryEnum> getList() {
		try {
			List<WorkstationCategoryEnum> list = Arrays.asList(WorkstationCategoryEnum.values());

			return list;
		} catch (Exception e) {
			// The fallback is an empty mutable list rather than null.
			return new ArrayList<WorkstationCategoryEnum>();
		}

	}

}
