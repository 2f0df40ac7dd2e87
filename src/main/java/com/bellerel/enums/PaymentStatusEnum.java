/*
 * Records the overall state of a payment as pending, completed, cancelled or failed. Each constant
 * pairs a code, used in JSON and by fromText, with a description of the same text.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentStatusEnum {
	PENDING("PENDING", "PENDING"),
	COMPLETED("COMPLETED", "COMPLETED"),
	CANCELLED("CANCELLED", "CANCELLED"),
	FAILED("FAILED", "FAILED");

	private String code;
	private String description;

	PaymentStatusEnum(String code, String description) {
		this.code = code;
		this.description = description;
	}

	@JsonValue
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	@JsonCreator
	public static PaymentStatusEnum fromText(String text) {
		try {
			// Null or empty input gives null without searching.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// Only an exact code match counts, so "CANCELED" with one L returns null because this
			// enum spells it CANCELLED.
			return Arrays.stream(PaymentStatusEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentStatusEnum> getList() {
		try {
			// All four statuses in declaration order, as a fixed-size list.
			List<PaymentStatusEnum> list = Arrays.asList(PaymentStatusEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
