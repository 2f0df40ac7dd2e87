/*
 * Names the accounts a payment can be drawn from or paid into, each with a code and a description
 * that hold the same text. Jackson serializes a constant as its code and fromText reads it back by
 * matching that code, so the code is the value that must stay stable.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.mysql.cj.util.StringUtils;

import java.util.Arrays;
import java.util.List;

public enum PaymentAccountEnum {
	COMPANY_BANK_ACCOUNT("COMPANY_BANK_ACCOUNT", "COMPANY_BANK_ACCOUNT"),
	PETTY_CASH("PETTY_CASH", "PETTY_CASH"),
	PAYPAL_ACCOUNT("PAYPAL_ACCOUNT", "PAYPAL_ACCOUNT"),
	CREDIT_ACCOUNT("CREDIT_ACCOUNT", "CREDIT_ACCOUNT"),
	CRYPTO_WALLET("CRYPTO_WALLET", "CRYPTO_WALLET"),
	OTHER("OTHER", "OTHER");

	private String code;
	private String description;

	PaymentAccountEnum(String code, String description) {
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
	public static PaymentAccountEnum fromText(String text) {
		try {
			// The null-or-empty check comes from the MySQL connector's StringUtils and returns
			// null for both cases.
			if (StringUtils.isNullOrEmpty(text)) {
				return null;
			}
			// The match is exact and case-sensitive and stops at the first constant in declaration
			// order. An unmatched code such as "BANK" yields null through orElse.
			return Arrays.stream(PaymentAccountEnum.values())
					.filter(k -> k.code.equals(text)) // Description yerine Code'a göre filtrele
					.findFirst()
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	@JsonCreator
	public static List<PaymentAccountEnum> getList() {
		try {
			// Fixed-size list of all six accounts in declaration order.
			List<PaymentAccountEnum> list = Arrays.asList(PaymentAccountEnum.values());
			return list;
		} catch (Exception e) {
			return null;
		}
	}
}
