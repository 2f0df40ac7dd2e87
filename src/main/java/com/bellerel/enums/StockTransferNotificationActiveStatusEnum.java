/*
 * Lists the lifecycle states of a stock-transfer notification, with its message as the JSON value;
 * fromText maps text back to a state and getList returns all four.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum StockTransferNotificationActiveStatusEnum {
	
	PLANNED("PLANNED"),
	PROCESSING("PROCESSING"),
	CANCELLED("CANCELLED"),
	COMPLETED("COMPLETED");

	
	

	
	private String message;
	
	
	

	private StockTransferNotificationActiveStatusEnum(final String message) {

		
		this.message = message;
	}

	
    @JsonValue
	public String getMessage() {
		return message;
	}

	

	@JsonCreator
	public static StockTransferNotificationActiveStatusEnum fromText(String text) {

		try {
			// With a single argument, isAllEmpty is true only for null or "", so those return null
			// directly; whitespace such as " " still reaches valueOf, throws, and also yields
			// null.
			if (StringUtils.isAllEmpty(text)) {
				return null;
			}  else {
				return StockTransferNotificationActiveStatusEnum.valueOf(text);
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	@JsonCreator
	public static List<StockTransferNotificationActiveStatusEnum> getList() {

		try {
			List<StockTransferNotificationActiveStatusEnum> list = Arrays.asList(StockTransferNotificationActiveStatusEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}

}
