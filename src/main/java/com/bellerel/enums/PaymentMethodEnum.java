/*
 * Lists how a payment is made, covering credit card, bank transfer, cash, check and one online
 * wallet. Each constant is serialized as its code, and fromText matches that code to turn text
 * back into a constant.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentMethodEnum {
	CREDIT_CARD("CREDIT_CARD", "CREDIT_CARD"),
	BANK_TRANSFER("BANK_TRANSFER", "BANK_TRANSFER"),
	CASH("CASH", "CASH"),
	CHECK("CHECK", "CHECK"),
	PAYPAL("PAYPAL", "PAYPAL");

	private String code;
	private String description;

	PaymentMethodEnum(String code, String description) {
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
	public static PaymentMethodEnum fromText(String text) {
		try {
			// Null or empty text returns null before any comparison is made.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// Matches on code exactly. Because each code equals its constant name, "CASH" gives
			// CASH, while "Cash" or "WIRE" gives null.
			return Arrays.stream(PaymentMethodEnum.values())
					.filter(k -> k.code.equals(text))
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentMethodEnum> getList() {
		try {
			// Returns all five methods in declaration order as a fixed-size list.
			List<PaymentMethodEnum> list = Arrays.asList(PaymentMethodEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
