/*
 * Gives a finer-grained payment status than PaymentStatusEnum's four states. It covers manager
 * approval or rejection, awaiting, completed or failed payment, review, cancellation by the user,
 * and refund. Each constant carries a code that Jackson writes out and fromText matches, plus a
 * description holding the same text.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentStatusDetailsEnum {
	PENDING_APPROVAL("PENDING_APPROVAL", "PENDING_APPROVAL"),
	APPROVED_BY_MANAGER("APPROVED_BY_MANAGER", "APPROVED_BY_MANAGER"),
	AWAITING_PAYMENT("AWAITING_PAYMENT", "AWAITING_PAYMENT"),
	PAYMENT_COMPLETED("PAYMENT_COMPLETED", "PAYMENT_COMPLETED"),
	PAYMENT_FAILED("PAYMENT_FAILED", "PAYMENT_FAILED"),
	UNDER_REVIEW("UNDER_REVIEW", "UNDER_REVIEW"),
	REJECTED_BY_MANAGER("REJECTED_BY_MANAGER", "REJECTED_BY_MANAGER"),
	CANCELLED_BY_USER("CANCELLED_BY_USER", "CANCELLED_BY_USER"),
	REFUNDED("REFUNDED", "REFUNDED");

	private String code;
	private String description;

	PaymentStatusDetailsEnum(String code, String description) {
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
	public static PaymentStatusDetailsEnum fromText(String text) {
		try {
			// Null or empty text short-circuits to null.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// The lookup is a linear scan by code. "UNDER_REVIEW" returns UNDER_REVIEW, while a
			// value from the simpler status set, such as "PENDING", matches nothing here and
			// returns null.
			return Arrays.stream(PaymentStatusDetailsEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentStatusDetailsEnum> getList() {
		try {
			// Fixed-size list of all nine detailed statuses in declaration order.
			List<PaymentStatusDetailsEnum> list = Arrays.asList(PaymentStatusDetailsEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
