/*
 * Holds the approval state of a payment: pending, approved or rejected. Each constant carries a
 * code and a description with the same text, and Jackson writes the code while fromText reads it
 * back.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentApprovalStatusEnum {
	PENDING("PENDING", "PENDING"),
	APPROVED("APPROVED", "APPROVED"),
	REJECTED("REJECTED", "REJECTED");

	private String code;
	private String description;

	PaymentApprovalStatusEnum(String code, String description) {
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
	public static PaymentApprovalStatusEnum fromText(String text) {
		try {
			// Null or empty text returns null before the stream runs.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// The lookup compares against code, not the constant name, so renaming a constant
			// keeps parsing intact as long as its code stays the same. Lower-case "approved" finds
			// no match and returns null.
			return Arrays.stream(PaymentApprovalStatusEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentApprovalStatusEnum> getList() {
		try {
			List<PaymentApprovalStatusEnum> list = Arrays.asList(PaymentApprovalStatusEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
