package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Enum representing different work station states.
 */
public enum WorkStationStateEnum
{

	/**
	 * Station is producing
	 */
	PRODUCTION(1, "PRODUCTION",100),

	/**
	 * Station is stopped
	 */
	STOPPED(2, "STOPPED", 80),

	/**
	 * Station is down for Maintenance
	 */
	MAINTENANCE(3, "MAINTENANCE", 80),

	/**
	 * Station is not doing any thing in particular but is ready to work
	 */
	WAITING_FOR_JOB(4, "WAITING_FOR_JOB", 70),

	/**
	 * Station is not available
	 */
	CLOSED(5, "CLOSED", 0),

	/**
	 * Machine was done with last job and is being Setup for next Job
	 */
	SETUP(6, "SETUP", 60),

	/**
	 * Station is stopped. Reason is unknown
	 */
	UNKNOWN_STOPPED(7, "UNKNOWN_STOPPED", 75),
	
	/**
	 * Station is in the process of manipulation
	 */
	MANIPULATION(8, "MANIPULATION", 65),
	
	/**
	 * Station is in SETUP but is taking more time than expected
	 */
	SETUP_OVERTIME(9, "SETUP_OVERTIME", 61),
	
	/**
	 * Station is waiting for Labor
	 */
	WAITING_FOR_LABOR(10, "WAITING_FOR_LABOR", 70),
	
	/**
	 * Station is waiting for Maintenance team
	 */
	WAITING_FOR_MAINTENANCE(11, "WAITING_FOR_MAINTENANCE", 70),
	
	/**
	 * Station is waiting for Quality team
	 */
	WAITING_FOR_QUALITY(12, "WAITING_FOR_QUALITY", 70),
	
	/**
	 * Station is working without a job order
	 */
	WORKING_WITHOUT_JOB_ORDER(13, "WORKING_WITHOUT_JOB_ORDER", 99);
	

	/**
	 * Ids run 1 to 13 in declaration order.
	 */
	private int id;
	private String message;
	/**
	 * Values range from 0 (CLOSED) to 100 (PRODUCTION). Several states share 70 or 80, so sorting
	 * by priority alone leaves ties.
	 */
	private int priority;

	private WorkStationStateEnum(final int id, final String message, final int priority)
	{

		this.id = id;
		this.message = message;
		this.priority = priority;
	}

	/**
	 * Gives ID of this {@link WorkStationStateEnum}
	 * 
	 * @return ID of this {@link WorkStationStateEnum}
	 */
	public int getId()
	{
		return id;
	}

	/**
	 * Gives Message of this {@link WorkStationStateEnum}
	 * 
	 * @return Message of this {@link WorkStationStateEnum}
	 */
	public String getMessage()
	{
		// There is no @JsonValue, so Jackson writes name(); it equals message for every constant.
		return message;
	}
	
	/**
	 * Gives priority of this {@link WorkStationStateEnum}
	 * 
	 * @return priority of this {@link WorkStationStateEnum}
	 */
	public int getPriority()
	{
		return priority;
	}
	
	/**
	 * Text must match a constant name exactly, case included. Null, empty or unmatched text is
	 * caught and returns null.
	 */
	@JsonCreator
	public static WorkStationStateEnum fromText(String text)
	{
		try
		{
			return WorkStationStateEnum.valueOf(text);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	@JsonCreator
	public static List<WorkStationStateEnum> getList()
	{
		try
		{
			// The list is fixed-size and backed by the values() array.
			List<WorkStationStateEnum> list = Arrays.asList(WorkStationStateEnum.values());

			return list;
		}
		catch (Exception e)
		{
			// The fallback is an empty mutable list rather than null.
			return new ArrayList<WorkStationStateEnum>();
		}

	}

}
