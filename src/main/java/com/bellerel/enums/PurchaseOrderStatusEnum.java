/*
 * Lists purchase-order states whose message is written as the JSON value; fromText maps incoming
 * text back to a state, and getList returns the subset offered for general selection.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public enum PurchaseOrderStatusEnum {
	
	REQUESTED("REQUESTED"),
	WAITING("WAITING"),
	DELETED("DELETED"),
	SENT("SENT"),
	CONFIRMED("CONFIRMED"),
	IN_PROCESS("IN_PROCESS"),
	COMPLETED("COMPLETED"),
	PARTIAL_COMPLETED("PARTIAL_COMPLETED"),
	CANCELED("CANCELED"),
	WAITING_FOR_QUALITY("WAITING_FOR_QUALITY"),
	WAITING_FOR_PAYMENT("WAITING_FOR_PAYMENT"),
	COMBINED("COMBINED");

	
	

	
	private String message;
	
	
	

	private PurchaseOrderStatusEnum(final String message) {

		
		this.message = message;
	}

	
    @JsonValue
	public String getMessage() {
		return message;
	}

	

	@JsonCreator
	public static PurchaseOrderStatusEnum fromText(String text) {

		try {
			// Null or empty text returns null before any lookup.
			if (!StringUtils.isNotEmpty(text)) {
				return null;
			}else if(text.equals("CANCELLED")) {
				return PurchaseOrderStatusEnum.CANCELED;
			} else {
				return PurchaseOrderStatusEnum.valueOf(text);
			}
		} catch (Exception e) {
			return null;
		}
	}
	
	@JsonCreator
	public static List<PurchaseOrderStatusEnum> getList() {

		try {
			// Drops DELETED and SENT by their messages, leaving ten of the twelve states in
			// declaration order.
			List<PurchaseOrderStatusEnum> list = Arrays.asList(PurchaseOrderStatusEnum.values()).stream().filter(k -> (k.getMessage().equals("DELETED") == false && k.getMessage().equals("SENT") == false)).collect(Collectors.toList());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
	

}
